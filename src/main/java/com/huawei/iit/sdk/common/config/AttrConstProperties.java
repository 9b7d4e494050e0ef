/*
 * Binds properties under the "attribute.const.pattern" prefix; by default the pattern accepts
 * "yyyy-MM-dd HH:mm:ss" text with an optional " GMT +n" or " GMT -n" suffix.
 */
package com.huawei.iit.sdk.common.config;

import lombok.Data;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

@Data
@Component
@ConfigurationProperties(prefix = "attribute.const.pattern")
public class AttrConstProperties {
    private String regexDefaultDateVal = "\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}( GMT (\\+|-)\\d+)?";
}
