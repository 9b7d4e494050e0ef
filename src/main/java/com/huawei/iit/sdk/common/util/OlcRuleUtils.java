/*
 * Rewrites a JSON rule document whose "rules" array holds objects that each carry a "group" with a
 * "name" and a "flow" object, and writes a throttled reply to an HTTP response. setFlowParam sets
 * enabled, rateLimit and timeInterval on the first rule whose group name matches. setOlcRuleParam
 * takes a config object keyed by group name and, through getNewRuleObject and setAlgParam,
 * overrides only the fields that config supplies. Both return the whole document serialized again.
 * getBlockedMsg and writeDefaultBlockedPage send status 429 with a JSON content type and the
 * message text as the body.
 */
package com.huawei.iit.sdk.common.util;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.huawei.it.rdm.common.StringUtils;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.Objects;

import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * OlcRuleUtils
 */
public class OlcRuleUtils {
    private static final Logger log = LoggerFactory.getLogger(OlcRuleUtils.class);
    /**
     * Status code used for every reply written by getBlockedMsg.
     */
    public static final int TOO_MANY_REQUEST = 429;

    /**
     * 配置规则参数
     *
     * @param jsonString 原始字符串
     * @param targetGroupName 目标组名
     * @param enableValue 开关
     * @param rateLimitValue 限流阈值
     * @param timeInterval 时间间隔
     * @return JSON字符串
     */
    public static String setFlowParam(String jsonString, String targetGroupName, String enableValue,
        String rateLimitValue, String timeInterval) {
        // Precondition: the input must hold a "rules" array, and each rule must hold a "group" and
        // a "flow" object, or a null is dereferenced. Non-numeric rateLimitValue or timeInterval
        // makes Integer.valueOf throw NumberFormatException. Boolean.valueOf yields true only for
        // "true" in any case. For example "yes", "100" and "60" give enabled false, rateLimit 100
        // and timeInterval 60.
        JSONObject jsonObject = JSONObject.parseObject(jsonString);
        JSONArray rules = jsonObject.getJSONArray("rules");
        for (int i = 0; i < rules.size(); i++) {
            JSONObject rule = rules.getJSONObject(i);
            String groupName = rule.getJSONObject("group").getString("name");
            // The break below means only the first rule with a matching group name changes. Later
            // rules in the same group keep their old flow.
            if (StringUtils.isEqual(groupName, targetGroupName)) {
                // 替换参数
                JSONObject newFlow = JSONObject.parseObject(rule.getJSONObject("flow").toString())
                    .fluentPut("enabled", Boolean.valueOf(enableValue))
                    .fluentPut("rateLimit", Integer.valueOf(rateLimitValue))
                    .fluentPut("timeInterval", Integer.valueOf(timeInterval));
                // The flow and the rule are copied by serializing and parsing again, so the edits
                // go into new objects. The copy then replaces the old entry in the array.
                JSONObject newRule = JSONObject.parseObject(rule.toString()).fluentPut("flow", newFlow);
                rules.set(i, newRule);
                break;
            }
        }
        // The array was changed in place, so putting it back under "rules" leaves the content the
        // same before the document is serialized.
        return jsonObject.fluentPut("rules", rules).toJSONString();
    }

    /**
     * 被流控的反馈
     *
     * @param response HttpServletResponse
     * @param blockMsg msg
     * @throws IOException exception
     */
    public static void getBlockedMsg(HttpServletResponse response, String blockMsg) throws IOException {
        // A null or empty message falls back to the text "Blocked by olc".
        if (StringUtils.isEmpty(blockMsg)) {
            writeDefaultBlockedPage(response, "Blocked by olc", TOO_MANY_REQUEST);
        } else {
            writeDefaultBlockedPage(response, blockMsg, TOO_MANY_REQUEST);
        }
    }

    /**
     * 被流控后反馈
     *
     * @param response HttpServletResponse
     * @param msg 信息
     * @param code code
     * @throws IOException exception
     */
    public static void writeDefaultBlockedPage(HttpServletResponse response, String msg, int code) throws IOException {
        // Status, content type and encoding are set before getWriter so the writer uses UTF-8.
        // Try-with-resources closes the writer once the message is written.
        response.setStatus(code);
        response.setHeader("Content-type", "application/json;charset=UTF-8");
        response.setCharacterEncoding("UTF-8");
        try (PrintWriter out = response.getWriter()) {
            // 返回反馈给client的消息内容
            out.print(msg);
            out.flush();
        }
    }

    /**
     * 按配置信息替换规则参数
     *
     * @param jsonString 原始字符串
     * @param ruleConfig 配置信息
     * @return JSON字符串
     */
    public static String setOlcRuleParam(String jsonString, String ruleConfig) {
        // A blank config returns the input string as it is, without parsing it.
        if (StringUtils.isBlank(ruleConfig)) {
            return jsonString;
        }

        JSONObject jsonObject = JSONObject.parseObject(jsonString);
        JSONArray rules = jsonObject.getJSONArray("rules");
        JSONObject ruleObject = JSONObject.parseObject(ruleConfig);
        // Unlike setFlowParam there is no break. Every rule whose group name has an entry in the
        // config is replaced, including several rules in one group.
        for (int i = 0; i < rules.size(); i++) {
            JSONObject rule = rules.getJSONObject(i);
            String groupName = rule.getJSONObject("group").getString("name");
            // Groups that have no entry in the config keep their rule unchanged.
            JSONObject groupRule = ruleObject.getJSONObject(groupName);
            if (Objects.nonNull(groupRule)) {
                // 替换参数
                JSONObject newRule = getNewRuleObject(groupRule, rule);
                rules.set(i, newRule);
            }
        }
        return jsonObject.fluentPut("rules", rules).toJSONString();
    }

    /**
     * Builds a copy of the flow and overrides each field only when the config value is non-null,
     * or non-blank for the strings. For example, a config of {"rateLimit":50} changes rateLimit
     * alone and keeps enabled, timeInterval, timeUnit and flowControlMode. It returns a copy of
     * the rule holding the new flow.
     */
    private static JSONObject getNewRuleObject(JSONObject configObject, JSONObject rule) {
        JSONObject newFlow = JSONObject.parseObject(rule.getJSONObject("flow").toString());
        if (Objects.nonNull(configObject.getBoolean("enabled"))) {
            newFlow.fluentPut("enabled", configObject.getBoolean("enabled"));
        }
        if (Objects.nonNull(configObject.getInteger("rateLimit"))) {
            newFlow.fluentPut("rateLimit", configObject.getInteger("rateLimit"));
        }
        if (Objects.nonNull(configObject.getInteger("timeInterval"))) {
            newFlow.fluentPut("timeInterval", configObject.getInteger("timeInterval"));
        }
        if (StringUtils.isNotBlank(configObject.getString("timeUnit"))) {
            newFlow.fluentPut("timeUnit", configObject.getString("timeUnit"));
        }
        if (StringUtils.isNotBlank(configObject.getString("flowControlMode"))) {
            newFlow.fluentPut("flowControlMode", configObject.getString("flowControlMode"));
        }
        setAlgParam(configObject, newFlow);
        return JSONObject.parseObject(rule.toString()).fluentPut("flow", newFlow);
    }

    /**
     * Runs only when the config has an "algParam" object. The flow must then contain
     * calculateAlg.algParam. Each of the four numbers present is written into that nested object,
     * which belongs to the freshly parsed copy, so the source rule is left alone.
     */
    private static void setAlgParam(JSONObject configObject, JSONObject newFlow) {
        JSONObject algParam = configObject.getJSONObject("algParam");
        if (Objects.nonNull(algParam)) {
            JSONObject algParamObject = newFlow.getJSONObject("calculateAlg").getJSONObject("algParam");
            if (Objects.nonNull(algParam.getDouble("maxWal"))) {
                algParamObject.fluentPut("maxWal", algParam.getDouble("maxWal"));
            }
            if (Objects.nonNull(algParam.getDouble("minWal"))) {
                algParamObject.fluentPut("minWal", algParam.getDouble("minWal"));
            }
            if (Objects.nonNull(algParam.getDouble("maxResource"))) {
                algParamObject.fluentPut("maxResource", algParam.getDouble("maxResource"));
            }
            if (Objects.nonNull(algParam.getDouble("minResource"))) {
                algParamObject.fluentPut("minResource", algParam.getDouble("minResource"));
            }
        }
    }
}
