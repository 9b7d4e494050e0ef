/*
 * Holds paging input and results and derives row bounds from them. Page size and limit are capped
 * by maxPageSize, which each capping setter refreshes from the configuration bean when an
 * application context exists. Start and end indexes are 1-based and computed from curPage and
 * pageSize when unset, while processLimit and processOffset give a zero-based limit and offset,
 * preferring explicit values only when both are set.
 */
package com.huawei.innovation.rdm.coresdk.basic.vo;

import cn.hutool.core.util.ObjectUtil;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.huawei.iit.sdk.common.config.XDMBasicParamConfig;
import com.huawei.iit.sdk.common.util.ApplicationContextUtil;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

import javax.validation.constraints.Min;

import lombok.Data;
import lombok.ToString;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <b><code>RDMPageVO</code></b>
 * <p>
 * RDM分页请求对象.
 */
@ApiModel
@Schema
@Data
@ToString
public class RDMPageVO {

    /**
     * 日志对象.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(RDMPageVO.class);

    /**
     * Defaults to 1000 and is never read from JSON; declared before pageSize, so that field's
     * initializer sees 1000.
     */
    @ApiModelProperty(value = "最大分页数")
    @Schema(description = "最大分页数")
    @JsonIgnore
    int maxPageSize = 1000;

    /**
     * 当前页.
     */
    @Min(1)
    @ApiModelProperty(value = "当前页")
    @Schema(description = "当前页")
    private int curPage = 1;

    /**
     * 每页大小.
     */
    @Min(1)
    @ApiModelProperty(value = "每页大小")
    @Schema(description = "每页大小")
    private int pageSize = maxPageSize;

    /**
     * 总行数.
     */
    @ApiModelProperty(value = "总行数")
    @Schema(description = "总行数")
    private int totalRows;

    /**
     * 总页数.
     */
    @ApiModelProperty(value = "总页数")
    @Schema(description = "总页数")
    private int totalPages;

    /**
     * 起始索引.
     */
    @JsonIgnore
    @ApiModelProperty(value = "起始索引")
    @Schema(description = "起始索引")
    private int startIndex;

    /**
     * 结束索引.
     */
    @JsonIgnore
    @ApiModelProperty(value = "结束索引")
    @Schema(description = "结束索引")
    private int endIndex;

    /**
     * 每页显示条目数量，limit和offset均传正确的数值时才起作用，且优先级高于pageSize和curPage.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @Min(1)
    @ApiModelProperty(value = "每页显示条目数量，limit和offset均传正确的数值时才起作用，且优先级高于pageSize和curPage")
    @Schema(description = "每页显示条目数量，limit和offset均传正确的数值时才起作用，且优先级高于pageSize和curPage")
    private Integer limit;

    /**
     * 偏移量，limit和offset均传正确的数值时才起作用，且优先级高于pageSize和curPage.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @Min(0)
    @ApiModelProperty(value = "偏移量，limit和offset均传正确的数值时才起作用，且优先级高于pageSize和curPage")
    @Schema(description = "偏移量，limit和offset均传正确的数值时才起作用，且优先级高于pageSize和curPage")
    private Integer offset;

    public RDMPageVO(int curPage, int pageSize) {
        this.curPage = curPage;
        // Loads the configured cap before applying it, so 5000 becomes the configured maximum, or
        // 1000 when no context exists.
        setMaxPageSize();
        this.pageSize = pageSize > maxPageSize ? maxPageSize : pageSize;
    }

    public RDMPageVO() {
    }

    /**
     * Only the upper bound is enforced; zero or negative values are stored as given.
     */
    public void setPageSize(int pageSize) {
        setMaxPageSize();
        this.pageSize = pageSize > maxPageSize ? maxPageSize : pageSize;
    }

    private void setMaxPageSize() {
        if (ApplicationContextUtil.getApplicationContext() == null) {
            return;
        }
        XDMBasicParamConfig xdmBasicParamConfig = ApplicationContextUtil.getBean(XDMBasicParamConfig.class);
        if (Objects.nonNull(xdmBasicParamConfig)) {
            this.maxPageSize = xdmBasicParamConfig.getMaxPageSize();
        }
    }

    @JsonIgnore
    public void setTotalCount(long totalCount) {
        // A count of zero leaves totalRows and totalPages untouched. Pages use ceiling division:
        // 25 rows at 10 per page give (25 + 9) / 10 = 3.
        if (totalCount != 0) {
            setTotalRows((int) totalCount);
            setTotalPages(((int) totalCount + getPageSize() - 1) / getPageSize());
        }
    }

    @JsonIgnore
    public long getStartIndex() {
        // A startIndex of 0 means unset and yields a 1-based row: page 3 of size 10 starts at 21.
        return startIndex == 0 ? ((long) (getCurPage() - 1) * getPageSize() + 1) : startIndex;
    }

    @JsonIgnore
    public long getEndIndex() {
        long totalCount = endIndex - startIndex;
        // The span is taken from the raw fields and checked first: startIndex 1 and endIndex 2000
        // with a cap of 1000 give 1001.
        if (totalCount > maxPageSize) {
            LOGGER.error("The endIndex param is too large, default page size {} will be used.", maxPageSize);
            return startIndex + maxPageSize;
        } else if (endIndex == 0) {
            // An unset endIndex gives the last row of the current page: page 3 of size 10 ends at
            // 30.
            return (long) getCurPage() * getPageSize();
        } else if (endIndex - 1 > totalRows) {
            // An endIndex beyond the known rows is clipped: endIndex 60 with 50 rows gives 50.
            return totalRows;
        } else {
            return endIndex;
        }
    }

    /**
     * 特殊处理，当limit或offset为空时返回pageSize.
     *
     * @return limit
     */
    public Integer processLimit() {
        // Both must be present; a lone limit or offset is ignored and paging falls back to
        // pageSize.
        if (ObjectUtil.isNotNull(limit) && ObjectUtil.isNotNull(offset)) {
            return limit;
        } else {
            return getPageSize();
        }
    }

    public void setLimit(int limit) {
        setMaxPageSize();
        // Same cap as pageSize, with the result boxed into the nullable field.
        this.limit = limit > maxPageSize ? maxPageSize : limit;
    }

    /**
     * 特殊处理，当limit或offset为空时返回pageSize*(curPage-1).
     *
     * @return offset
     */
    public Integer processOffset() {
        if (ObjectUtil.isNotNull(limit) && ObjectUtil.isNotNull(offset)) {
            return offset;
        } else {
            // Zero-based, unlike startIndex: page 3 of size 10 skips 20 rows.
            return getPageSize() * (getCurPage() - 1);
        }
    }
}
