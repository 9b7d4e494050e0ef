/*
 * Serializable holder for the object key of an uploaded image, with Lombok-generated accessors.
 */
package com.huawei.iit.sdk.common.vo.file;

import java.io.Serializable;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class UploadImageResult implements Serializable {

    private static final long serialVersionUID = 5722215975178635171L;

    private String objectKey;

}
