/*
 * Paging request that keeps the parent's index and offset logic but redeclares current page and
 * page size with defaults of 1 and 10, passing page size writes through the parent's cap.
 */
package com.huawei.innovation.rdm.coresdk.basic.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import io.swagger.v3.oas.annotations.media.Schema;

import javax.validation.constraints.Min;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <b><code>BasicRDMPageVO</code></b>
 * <p>
 * 基础分页请求VO.
 */
@ApiModel
@Schema
@Data
@EqualsAndHashCode(callSuper = true)
@ToString
public class BasicRDMPageVO extends RDMPageVO {

    /**
     * 日志对象.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(BasicRDMPageVO.class);

    /**
     * 以下字段为RDMPageVO重写字段，主要是为了修改默认值，支持基础的入参校验。
     *
     * @see RDMPageVO
     */
    @Min(1)
    @ApiModelProperty(value = "当前页", required = true)
    @Schema(description = "当前页", required = true)
    private int curPage = 1;

    @Min(1)
    @ApiModelProperty(value = "每页大小", required = true)
    @Schema(description = "每页大小", required = true)
    private int pageSize = 10;

    /**
     * Goes through RDMPageVO.setPageSize, so the configured cap applies here too.
     */
    @Override
    public void setPageSize(int pageSize) {
        super.setPageSize(pageSize);
        // Parent computations call the overridable getPageSize, which reads this class's field, so
        // copying the capped value back is what makes the cap count: with a cap of 1000, 5000
        // becomes 1000.
        this.pageSize = super.getPageSize();
    }
}
