/*
 * Holds one from/to id pair as strings; Lombok @Data generates accessors, equals and toString.
 */
package com.huawei.it.rdm.dma.vo;

import lombok.Data;

@Data
public class DamEntityIdMapping {
    private String fromLeId;
    private String toLeId;
}
