/*
 * Sets a JVM-wide fastjson2 flag once, when this bean is created, so that fastjson2 ignores
 * Jackson annotations.
 */
package com.huawei.iit.sdk.common.config;

import com.alibaba.fastjson2.JSONFactory;

import javax.annotation.PostConstruct;

import org.springframework.stereotype.Component;

@Component
public class FastJsonConfig {
    @PostConstruct
    public void init() {
        JSONFactory.setUseJacksonAnnotation(false);
    }
}
