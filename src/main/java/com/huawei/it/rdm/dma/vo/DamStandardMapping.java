/*
 * Holds one from/to id pair as strings; Lombok @Data generates accessors, equals and toString.
 */
package com.huawei.it.rdm.dma.vo;

import lombok.Data;

@Data
public class DamStandardMapping {
    private String fromSdId;
    private String toSdId;
}
