/*
 * Checks that the library's configuration beans pick up the properties set in HostApplicationTest
 * and fall back to their defaults for unset keys. It also checks that FastJSON serialization
 * ignores Jackson annotations.
 */
package com.huawei.iit.sdk.common.config;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson2.JSON;
import com.huawei.iit.sdk.common.HostApplicationTest;
import com.huawei.iit.sdk.common.vo.file.UploadFileModelVO;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

class ConfigBeansTest extends HostApplicationTest {
    @Autowired
    private XDMBasicParamConfig config;

    @Autowired
    private AttrConstProperties attrConstProperties;

    @Test
    void configBeansReadTheirKeysAndDefaults() {
        // The base class's max_batch_size=200 shows up as getMaxPageSize. No property here sets
        // the values checked next, so they are the beans' defaults.
        assertThat(config.getMaxPageSize()).isEqualTo(200);
        assertThat(config.getMaxBatchSizeByCondition()).isEqualTo(5000);
        assertThat(config.getUserConfigType()).isEqualTo("W3FULLNAME");
        assertThat(config.getMaxOffset()).isEqualTo(50000);
        assertThat(config.isEnableReduceJoin()).isFalse();
        assertThat(config.isShouldUseRdmDeleteFlag()).isFalse();
        assertThat(config.getTextMaxLength()).isEqualTo(512L);
        assertThat(attrConstProperties.getRegexDefaultDateVal()).isEqualTo("[0-9]{8}");

        // FastJsonConfig switched off Jackson annotations, so @JsonProperty("model_number") is not used
        UploadFileModelVO model = new UploadFileModelVO();
        model.setModelNumber("M-1");
        assertThat(JSON.toJSONString(model)).contains("\"modelNumber\":\"M-1\"").doesNotContain("model_number");
    }
}
