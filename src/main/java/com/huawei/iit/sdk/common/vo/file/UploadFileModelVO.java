/*
 * Carries the form fields of a file-upload request for a model attribute: model, attribute,
 * application and user identifiers, one or many multipart files, and upload options. Lombok's
 * @Data generates the other accessors but keeps the hand-written getFiles and setFiles, which copy
 * the array in both directions. isDirectLink derives the upload mode from uploadType. The Swagger
 * annotations only describe the fields for API documentation.
 */
package com.huawei.iit.sdk.common.vo.file;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Arrays;

import javax.annotation.Nullable;

import lombok.Data;

import org.springframework.web.multipart.MultipartFile;

@ApiModel("UploadFileModelVO")
@Data
@Schema(name = "UploadFileModelVO")
public class UploadFileModelVO {
    /**
     * Only this field is renamed for JSON, to model_number; the others keep their Java names.
     */
    @ApiModelProperty(value = "模型编码", required = true)
    @Schema(description = "模型编码", required = true)
    @JsonProperty("model_number")
    private String modelNumber;

    @ApiModelProperty(value = "模型名称", required = true)
    @Schema(description = "模型名称", required = true)
    private String modelName;

    @ApiModelProperty("数据类型")
    @Schema(description = "数据类型")
    private String dataType;

    @ApiModelProperty(value = "属性名称", required = true)
    @Schema(description = "属性名称", required = true)
    private String attributeName;

    @ApiModelProperty(value = "应用Id", required = true)
    @Schema(description = "应用Id", required = true)
    private String applicationId;

    @ApiModelProperty("用户名")
    @Schema(description = "用户名")
    private String username;

    @ApiModelProperty(value = "文件列表", required = true)
    @Schema(description = "文件列表", required = true)
    private MultipartFile[] files;

    @ApiModelProperty(value = "文件")
    @Schema(description = "文件")
    private MultipartFile file;

    @ApiModelProperty(value = "存储类型")
    @Schema(description = "存储类型")
    private Integer storageType;

    @ApiModelProperty(value = "实例类型id")
    @Schema(description = "实例类型id")
    private String instanceId;

    /**
     * 扩展属性标识
     */
    @ApiModelProperty(value = "扩展属性标识")
    @Schema(description = "扩展属性标识")
    private String exaAttr;

    /**
     * 是否加密的
     */
    @ApiModelProperty(value = "是加密的")
    @Schema(description = "是加密的")
    private Boolean encrypted = false;

    /**
     * 3d模型文件是否解析，默认值true
     */
    @ApiModelProperty(value = "3d模型文件是否解析，默认值true")
    @Schema(description = "3d模型文件是否解析，默认值true")
    private Boolean autoResolution = true;

    /**
     * 密级
     */
    @ApiModelProperty(value = "密级")
    @Schema(description = "密级")
    private String secretLevel;

    @ApiModelProperty(value = "文件上传类型，DIRECT_LINK：直链上传，OUTBOUND_LINK：外链上传")
    @Schema(description = "文件上传类型，DIRECT_LINK：直链上传，OUTBOUND_LINK：外链上传")
    private String uploadType;

    @ApiModelProperty(value = "分类节点id")
    @Schema(description = "分类节点id")
    private String clsNodeId;

    @JsonIgnore
    public boolean isDirectLink() {
        return !"OUTBOUND_LINK".equals(this.uploadType);
    }

    /**
     * Returns a shallow copy, so callers can reorder or replace elements without touching this
     * object's array, though the MultipartFile objects themselves are shared.
     */
    public @Nullable MultipartFile[] getFiles() {
        return this.files == null ? null : this.files.clone();
    }

    /**
     * Stores a copy so later changes to the caller's array do not reach this object; null stays
     * null.
     */
    public void setFiles(MultipartFile[] files) {
        this.files = files == null ? null : files.clone();
    }

}
