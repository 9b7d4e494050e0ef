/*
 * Groups three lists of from/to id pair objects; Lombok @Data generates accessors, equals and
 * toString, and the lists stay null until set.
 */
package com.huawei.it.rdm.dma.vo;

import java.util.List;

import lombok.Data;

@Data
public class DamUpdateIds {
    private List<DamEntityIdMapping> logicEntityIds;
    private List<DamStandardMapping> dataStandardIds;
    private List<DamAttrIdMapping> attrIds;
}
