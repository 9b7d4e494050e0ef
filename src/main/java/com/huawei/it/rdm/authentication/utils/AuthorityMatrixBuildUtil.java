/*
 * Builds maps from a method or interface name to its set of authority strings, each map read from
 * one classpath properties resource. The four public builders differ only in the resource path
 * they pass to loadProperties, which opens the resource, loads it and hands the entries to
 * assembleAuthorityMap. A value of the form ${name} is replaced by the application-context
 * property of that name before it is split on commas. Every call rereads the resource and returns
 * a new map.
 */
package com.huawei.it.rdm.authentication.utils;

import com.huawei.iit.sdk.common.util.ApplicationContextUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AuthorityMatrixBuildUtil {
    private static final Logger log = LoggerFactory.getLogger(AuthorityMatrixBuildUtil.class);

    /**
     * 通过properties构造权限矩阵数据
     * @return 权限矩阵
     */
    public static Map<String, Set<String>> buildAuthorityMatrix(){
        // 加载配置文件到资源管理器中
        return loadProperties("/authorityMatrix.properties");
    }
    /**
     * 通过properties构造权限矩阵数据
     * @return 权限矩阵
     */
    public static Map<String, Set<String>> buildMachineInterfaceMatrix(){
        // 加载配置文件到资源管理器中
        return loadProperties("/machineInterface.properties");
    }
    /**
     * 通过properties构造权限矩阵数据CM
     * @return 权限矩阵
     */
    public static Map<String, Set<String>> buildMachineInterfaceMatrixCM(){
        return loadProperties("/runTimeMachineInterface.properties");
    }

    /**
     * 通过properties构造权限矩阵数据(Hcs)
     * @return 权限矩阵
     */
    public static Map<String, Set<String>> buildAuthorityMatrixHcs(){
        // 加载配置文件到资源管理器中
        return loadProperties("/authorityMatrixHcs.properties");
    }

    /**
     * Returns an empty map when the resource is absent or reading it fails, so callers never get
     * null; the logged message names authorityMatrix.properties whatever path was given.
     */
    private static Map<String, Set<String>> loadProperties(String path) {
        Properties properties = new Properties();
        Map<String, Set<String>> authorityMap = new HashMap<>();
        try (InputStream inStream = AuthorityMatrixBuildUtil.class.getResourceAsStream(path)) {
            if (inStream != null) {
                properties.load(inStream);
                assembleAuthorityMap(properties, authorityMap);
            }
        } catch (IOException ex) {
            log.error("Fail to load authorityMatrix.properties!");
        }
        return authorityMap;
    }

    private static void assembleAuthorityMap(Properties properties, Map<String, Set<String>> authorityMap) {
        Set<Object> keys = properties.keySet();
        for (Object key : keys) {
            String methodName = key.toString();
            // 获取权限并将其转为set
            String property = properties.getProperty(methodName);
            // 检查权限字符串是否为空，是则跳过
            if (StringUtils.isEmpty(property)){
                continue;
            }
            // 如果配置文件使用的是占位符，则从应用上下文中读取对应的配置值
            if (property.startsWith("${") && property.endsWith("}")) {
                // Strips the two-character prefix and the closing brace, e.g. ${auth.admin} looks
                // up auth.admin; a placeholder that resolves to an empty value is dropped by the
                // next check.
                property = ApplicationContextUtil.getStringProperty(property.substring(2, property.length() - 1));
            }
            if (StringUtils.isNotEmpty(property)){
                // Entries are split as written, without trimming, so "a, b" yields "a" and " b";
                // duplicate entries collapse in the set.
                String[] authorities = property.split("\\,");
                Set<String> authoritySet = new HashSet<>(Arrays.asList(authorities));
                authorityMap.put(methodName, authoritySet);
            }
        }
    }
}
