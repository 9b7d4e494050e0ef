/*
 * Checks OlcRuleUtils on a flow-control rule document with three rules, two of them in group g1.
 * setFlowParam rewrites only the first g1 rule's flow, and setOlcRuleParam merges per-group
 * settings into every matching rule. The blocked-reply helpers write a status, content type and
 * body to the response. Inputs are written with single quotes and then turned into double quotes
 * to keep the Java strings readable.
 */
package com.huawei.iit.sdk.common.util;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpServletResponse;

class OlcRuleUtilsTest {
    private static final String FLOW = "{'enabled':false,'rateLimit':10,'timeInterval':1,'timeUnit':'s',"
            + "'calculateAlg':{'algParam':{'maxWal':1.0,'minWal':0.1}}}";

    /**
     * Rules at index 0 and 2 share group g1 and the rule at index 1 is in g2; all three start with
     * the same flow.
     */
    private static final String RULES = ("{'name':'olc','rules':["
            + "{'id':1,'group':{'name':'g1'},'flow':" + FLOW + "},"
            + "{'id':2,'group':{'name':'g2'},'flow':" + FLOW + "},"
            + "{'id':3,'group':{'name':'g1'},'flow':" + FLOW + "}]}").replace('\'', '"');

    private static JSONObject flow(String json, int index) {
        JSONArray rules = JSONObject.parseObject(json).getJSONArray("rules");
        return rules.getJSONObject(index).getJSONObject("flow");
    }

    @Test
    void flowParamChangesOnlyTheFirstMatchingRule() {
        // The string arguments "TRUE", "50" and "2" end up in the JSON as boolean true and the
        // numbers 50 and 2.
        String result = OlcRuleUtils.setFlowParam(RULES, "g1", "TRUE", "50", "2");

        // timeUnit keeps "s", since only enabled, rate limit and interval are given.
        assertThat(flow(result, 0)).containsEntry("enabled", true).containsEntry("rateLimit", 50)
                .containsEntry("timeInterval", 2).containsEntry("timeUnit", "s");
        assertThat(flow(result, 1)).isEqualTo(flow(RULES, 1));
        assertThat(flow(result, 2)).isEqualTo(flow(RULES, 2));
        assertThat(JSONObject.parseObject(result).getString("name")).isEqualTo("olc");
    }

    @Test
    void ruleParamOverridesGivenKeysOfEveryMatch() {
        // The settings under g1 are rateLimit 7, a blank timeUnit, and an algParam with minWal
        // 0.5, which in the flow sits under calculateAlg.
        String config = "{\"g1\":{\"rateLimit\":7,\"timeUnit\":\" \",\"algParam\":{\"minWal\":0.5}}}";
        String result = OlcRuleUtils.setOlcRuleParam(RULES, config);

        // Both g1 rules get rateLimit 7 while enabled stays false and the blank timeUnit leaves
        // "s". The nested algParam gains minWal 0.5 yet keeps maxWal 1.0, so nested objects are
        // merged rather than replaced.
        for (int index : new int[] {0, 2}) {
            assertThat(flow(result, index)).containsEntry("rateLimit", 7).containsEntry("enabled", false)
                    .containsEntry("timeUnit", "s");
            JSONObject algParam = flow(result, index).getJSONObject("calculateAlg").getJSONObject("algParam");
            assertThat(algParam.getDouble("minWal")).isEqualTo(0.5);
            assertThat(algParam.getDouble("maxWal")).isEqualTo(1.0);
        }
        assertThat(flow(result, 1)).isEqualTo(flow(RULES, 1));
        // With unparseable rules and a blank config, the input string comes back unchanged.
        assertThat(OlcRuleUtils.setOlcRuleParam("not json", " ")).isEqualTo("not json");
    }

    @Test
    void blockedReplyIs429WithTheMessageOrDefault() throws Exception {
        MockHttpServletResponse response = new MockHttpServletResponse();
        // An empty message gives status 429 and the default body "Blocked by olc", with a JSON
        // UTF-8 content type.
        OlcRuleUtils.getBlockedMsg(response, "");
        assertThat(response.getStatus()).isEqualTo(429);
        assertThat(response.getContentAsString()).isEqualTo("Blocked by olc");
        assertThat(response.getHeader("Content-type")).isEqualTo("application/json;charset=UTF-8");

        MockHttpServletResponse custom = new MockHttpServletResponse();
        // A given message is written as it is, and the Chinese text survives because the charset
        // is UTF-8.
        OlcRuleUtils.getBlockedMsg(custom, "{\"msg\":\"稍后再试\"}");
        assertThat(custom.getContentAsString()).isEqualTo("{\"msg\":\"稍后再试\"}");

        MockHttpServletResponse page = new MockHttpServletResponse();
        // writeDefaultBlockedPage uses the status it is given instead of 429.
        OlcRuleUtils.writeDefaultBlockedPage(page, "busy", 503);
        assertThat(page.getStatus()).isEqualTo(503);
        assertThat(page.getContentAsString()).isEqualTo("busy");
    }
}
