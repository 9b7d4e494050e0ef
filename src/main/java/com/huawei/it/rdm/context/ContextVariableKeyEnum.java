/*
 * Lists the named variables stored per thread by ContextVariableManager, each tagged with where
 * its value comes from: request headers, service method calls, path, parameters, or temporary
 * results of data filling. The source and raw key together form the storage key, so the same raw
 * key under two sources never collides. SERVICE keys are further scoped by ContextVariableManager
 * to the service call currently on its stack.
 */
package com.huawei.it.rdm.context;

/**
 * 上下文变量key枚举
 */
public enum ContextVariableKeyEnum {
    // header中的变量
    TENANT(ContextVariableSourceType.HEADER, "tenantId"),
    CREATOR(ContextVariableSourceType.HEADER, "creator"),
    MODIFIER(ContextVariableSourceType.HEADER, "modifier"),
    RETURN_FORMAT(ContextVariableSourceType.HEADER, "TRANSFORM-RESBODY-FORMAT"),
    IGNORE_RESERVED(ContextVariableSourceType.HEADER, "X-IGNORE-RESERVED"),
    USER_TIME_ZONE(ContextVariableSourceType.HEADER, "X-Dme-Timezone"),
    // method 操作中的变量
    PRESENT_DETAIL_MODELS(ContextVariableSourceType.SERVICE, "param.presentDetailModels"),
    PRESENT_DETAIL_ALL(ContextVariableSourceType.SERVICE, "param.presentDetailAll"),
    ID_TO_NULL_ATTRS_MAP(ContextVariableSourceType.SERVICE, "param.idToNullAttrsMap"),
    REMOVED_CLS_ATTRS_INFO_CACHE(ContextVariableSourceType.SERVICE, "param.removedClsAttrsInfoCache"),
    REMOVED_MASTER_CLS_ATTRS_INFO_CACHE(ContextVariableSourceType.SERVICE, "param.removedMasterClsAttrsInfoCache"),
    EXA_VALUE_SETS(ContextVariableSourceType.SERVICE, "param.exaValueSets"),
    SAVE_AS_MASTER_NULL_ATTRS_MAP(ContextVariableSourceType.SERVICE, "param.saveAsMasterNullAttrsMap"),
    SAVE_AS_VERSION_NULL_ATTRS_MAP(ContextVariableSourceType.SERVICE, "param.saveAsVersionNullAttrsMap"),
    METHOD_NAME(ContextVariableSourceType.SERVICE, "methodName"),
    IS_SYNC_DATA(ContextVariableSourceType.SERVICE, "isSyncData"),
    IS_CUSTOM_SERVICE(ContextVariableSourceType.SERVICE, "isCustomService"),
    // 分页信息变量
    CUR_PAGE(ContextVariableSourceType.PATH, "curPage"),
    PAGE_SIZE(ContextVariableSourceType.PATH, "pageSize"),
    LIMIT(ContextVariableSourceType.PARAM, "limit"),
    OFFSET(ContextVariableSourceType.PARAM, "offset"),
    // 数据填充中间临时结果
    EXA_DEFINITION_LINK_INFOS(ContextVariableSourceType.TEMP, "exaDefinitionLinkInfos"),
    REFERENCE_TYPE_CACHE(ContextVariableSourceType.TEMP, "referenceTypeCache"),
    PARENT_TYPE_DEFINITION_NAME_MAP(ContextVariableSourceType.TEMP, "parentTypeDefinitionNameMap"),
    TENANT_CACHE(ContextVariableSourceType.TEMP, "tenantCache"),
    SUB_C_LASS_NAME_CACHE(ContextVariableSourceType.TEMP, "subCLassNameCache"),
    SHOULD_LEFT_JOIN_TYPE_DEFINITION(ContextVariableSourceType.TEMP, "shouldJoinTypeDefinition");
    /**
     * Both fields are set once by the constructor and only read afterwards.
     */
    private ContextVariableSourceType source;
    private String key;

    public static String getVariableKey(ContextVariableKeyEnum key) {
        // Joins the source name and raw key with a dot, e.g. TENANT gives "HEADER.tenantId" and
        // LIMIT gives "PARAM.limit".
        return key.source.name() + "." + key.key;
    }

    ContextVariableKeyEnum(ContextVariableSourceType source, String key) {
        this.source = source;
        this.key = key;
    }

    public ContextVariableSourceType getSource() {
        return source;
    }

    public String getKey() {
        return key;
    }
}
