/*
 * Holds player options as a JSON tree: plain top-level keys give default values, a ".groups"
 * object maps group ids to option overrides, and an ordered ".rules" array picks a group from
 * caller conditions. Content comes in through setContent or either updateContent variant, and each
 * of these, on success, refreshes mGroupsObj, mRuleArr and mOptsInAllGroups from mJsonObj. The
 * getters read those caches together with mJsonObj. A conditional get runs resolveRules, which
 * takes the first rule whose conditions all pass checkCondition. It then reads the key from that
 * rule's group; with no matching rule it reads the key from the top level.
 */
package com.baidu.cyberplayer.sdk.playconfig;

import android.text.TextUtils;

import com.baidu.cyberplayer.sdk.CyberLog;
import com.baidu.cyberplayer.sdk.Utils;
import com.baidu.cyberplayer.sdk.utils.MD5Util;
import com.baidu.cyberplayer.sdk.utils.StringUtils;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonPlayerConfig extends PlayerConfig {
    /**
     * When $ic is set, each method first passes its call, with a fixed numeric id, to $ic. A
     * non-null result is returned in place of running the method body.
     */
    public static Interceptable $ic;
    public static final String TAG = "PlayerConfigManager";
    public transient FieldHolder $fh;
    /**
     * Cached ".groups" object of mJsonObj, mapping each group id to an object of option overrides;
     * it is reassigned after every successful content change.
     */
    public JSONObject mGroupsObj;
    /**
     * Raw text last passed to setContent as a string; it is assigned before parsing, so it also
     * holds text that failed to parse.
     */
    public String mJsonContent;
    public JSONObject mJsonObj;
    public Set<String> mOptsInAllGroups = new HashSet<String>();
    /**
     * Memo from a concatenated condition string to its MD5 group id, so makeGroupKey hashes each
     * distinct condition list only once per instance.
     */
    public Map<String, String> mCondition2group = new HashMap<String, String>();
    /**
     * Cached ".rules" array; its order matters because resolveRules returns the first rule that
     * matches.
     */
    public JSONArray mRuleArr;

    public JsonPlayerConfig(String tag) {
        super(tag);
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[]{tag};
            interceptable.invokeUnInit(65536, context);
            if ((context.flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
            }
        }
    }

    /**
     * Rebuilds the set of every option key that appears in any group. resolveRules skips rule
     * matching for keys outside this set. setContent and both updateContent variants call this,
     * so later merges extend the set.
     */
    private void cacheAllOptsInGroups() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(65537, this) != null) {
            return;
        }
        mOptsInAllGroups.clear();
        if (mGroupsObj != null) {
            Iterator<String> groupKeys = mGroupsObj.keys();
            if (groupKeys != null) {
                while (groupKeys.hasNext()) {
                    String grop = groupKeys.next();
                    JSONObject groupObj = mGroupsObj.optJSONObject(grop);
                    Iterator<String> confInGroupKeys = groupObj.keys();
                    if (confInGroupKeys != null) {
                        while (confInGroupKeys.hasNext()) {
                            String confKey = confInGroupKeys.next();
                            mOptsInAllGroups.add(confKey);
                        }
                    }
                }
            }
        }
    }

    /**
     * Tests one condition. It is true if condValue appears as a whole ';'-separated item in
     * ruleValue, or if ruleValue is a "min_max" pair and condValue, read as a number, lies within
     * it inclusive. An empty value on either side never matches.
     */
    private boolean checkCondition(String condKey, String ruleValue, String condValue) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeLLL =
                    interceptable.invokeLLL(65538, this, condKey, ruleValue, condValue);
            if (invokeLLL != null) {
                return invokeLLL.booleanValue;
            }
        }
        if (TextUtils.isEmpty(ruleValue) || TextUtils.isEmpty(condValue)) {
            return false;
        }
        // 特殊处理networkType的值映射
        if (TextUtils.equals(condKey, "network_type")) {
            // For network_type, "mobile" on either side expands to "4g;5g", so a rule "mobile"
            // matches a condition "5g".
            if (ruleValue.contains("mobile")) {
                ruleValue = ruleValue.replace("mobile", "4g;5g");
            }
            if (condValue.contains("mobile")) {
                condValue = condValue.replace("mobile", "4g;5g");
            }
        }
        // 前后加上分割符号，防止 wifia 返回true
        if (";".concat(ruleValue).concat(";").contains(";".concat(condValue).concat(";"))) {
            return true;
        }
        // 尝试用范围值处理
        if (condValue.matches("^[0-9]+(.[0-9]+)?$")) {
            String[] rangeArr = ruleValue.split("_");
            if (rangeArr != null && rangeArr.length == 2) {
                try {
                    float minVal = Float.parseFloat(rangeArr[0]);
                    float maxVal = Float.parseFloat(rangeArr[1]);
                    float condVal = Float.parseFloat(condValue);
                    if (condVal >= minVal && condVal <= maxVal) {
                        return true;
                    }
                } catch (Exception e) {
                }
            }
        }
        return false;
    }

    /**
     * Derives a group id by joining each key and value in the map's insertion order and hashing
     * the result with MD5; for example {network_type=wifi} hashes "network_typewifi". The same
     * pairs in a different order yield a different id.
     */
    private String makeGroupKey(LinkedHashMap<String, String> conditions) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL =
                    interceptable.invokeL(65539, this, conditions);
            if (invokeL != null) {
                return (String)invokeL.objValue;
            }
        }
        StringBuilder keyBuilder = new StringBuilder();
        for (Map.Entry<String, String> condition : conditions.entrySet()) {
            keyBuilder.append(condition.getKey());
            keyBuilder.append(condition.getValue());
        }
        String condKey = keyBuilder.toString();
        String groupKey = null;
        if (mCondition2group.containsKey(condKey)) {
            groupKey = mCondition2group.get(condKey);
        } else {
            groupKey = MD5Util.string2md5(condKey);
            mCondition2group.put(condKey, groupKey);
        }

        return groupKey;
    }

    /**
     * Writes one option. With no conditions it becomes a top-level key. Otherwise it goes into the
     * group whose id makeGroupKey derives from the conditions, and a rule linking those conditions
     * to that group is appended to ".rules". Repeated calls with the same conditions therefore
     * share one group, but each call adds another rule.
     */
    private void mergeContent(JSONObject jsonObj, String key, String value,
                              LinkedHashMap<String, String> conditions) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLLLL(65540, this, jsonObj, key, value,
                conditions) != null) {
            return;
        }
        if (jsonObj == null) {
            return;
        }
        try {
            if (conditions == null || conditions.isEmpty()) {
                jsonObj.put(key, value);
                return;
            }
            // groups
            JSONObject grpObj = null;
            if (jsonObj.has(".groups")) {
                grpObj = jsonObj.optJSONObject(".groups");
            } else {
                grpObj = new JSONObject();
            }
            String grpKey = makeGroupKey(conditions);
            JSONObject confObj = null;
            if (grpObj.has(grpKey)) {
                confObj = grpObj.optJSONObject(grpKey);
            } else {
                confObj = new JSONObject();
            }
            confObj.put(key, value);
            grpObj.putOpt(grpKey, confObj);
            jsonObj.putOpt(".groups", grpObj);
            // rules
            JSONArray ruleArr = null;
            if (jsonObj.has(".rules")) {
                ruleArr = jsonObj.optJSONArray(".rules");
            } else {
                ruleArr = new JSONArray();
            }
            JSONObject ruleObj = new JSONObject();
            ruleObj.put(".group", grpKey);
            JSONObject condObj = new JSONObject();
            for (Map.Entry<String, String> condition : conditions.entrySet()) {
                condObj.put(condition.getKey(), condition.getValue());
            }
            ruleObj.putOpt(".conditions", condObj);
            ruleArr.put(ruleObj);
            jsonObj.putOpt(".rules", ruleArr);
        } catch (Exception e) {
        }
    }

    // 将src中除.rules、.groups外的键值以字符串形式写入dst
    private void mergeJSONObject(JSONObject dst, JSONObject src) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLL(65541, this, dst, src) != null) {
            return;
        }
        if (dst == null || src == null) {
            return;
        }
        try {
            Iterator<String> keys = src.keys();
            String key = null;
            while (keys.hasNext()) {
                key = keys.next();
                if (TextUtils.equals(".rules", key) || TextUtils.equals(".groups", key)) {
                    continue;
                }
                // optString turns numbers, booleans and nested objects into their string form, and
                // a key already present in dst is overwritten.
                dst.put(key, src.optString(key));
            }
        } catch (Exception e) {
        }
    }

    /**
     * Debug-only log of a lookup result; outside debug mode it returns before building any string.
     */
    private void printInfo(String key, String value, String group, Map<String, String> conds) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLLLL(65542, this, key, value, group,
                conds) != null) {
            return;
        }
        if (!Utils.isAppInDebugMode()) {
            return;
        }

        StringBuilder condsBuilder = new StringBuilder();
        if (conds != null && conds.size() > 0) {
            for (Map.Entry<String, String> cond : conds.entrySet()) {
                condsBuilder.append(cond.getKey() + ": " + cond.getValue());
            }
        }
        String condStr = condsBuilder.toString();
        CyberLog.d(TAG, "#tag# " + getTag() + " | " + key + ": " +
                value + " | #group# " + group + " | #conditions# " + condStr);
    }

    /**
     * Returns the id of the first rule, in array order, whose every condition key is present in
     * conditions and passes checkCondition. Extra keys from the caller are ignored, and a rule
     * with an empty condition object matches any non-empty conditions. Returns "" when there is no
     * content, no conditions, no groups or no rules, when key is in no group, or when no rule
     * matches.
     */
    private String resolveRules(String key, Map<String, String> conditions) {
        String group = "";
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeLL =
                    interceptable.invokeLL(65543, this, key, conditions);
            if (invokeLL != null) {
                return (String)invokeLL.objValue;
            }
        }
        try {
            if (mJsonObj == null || conditions == null || conditions.isEmpty()) {
                return group;
            }
            if (mGroupsObj == null || mRuleArr == null) {
                return group;
            }

            // Skipping keys that are absent from every group avoids the rule scan. A match can
            // still select a group that lacks this key; the getters then fall back to the default.
            if (!mOptsInAllGroups.contains(key)) {
                return group;
            }

            int ruleCnt = mRuleArr.length();
            for (int ruleIdx = 0; ruleIdx < ruleCnt; ++ruleIdx) {
                JSONObject ruleObj = mRuleArr.optJSONObject(ruleIdx);
                group = ruleObj.optString(".group");
                JSONObject condObj = ruleObj.optJSONObject(".conditions");
                if (TextUtils.isEmpty(group) || condObj == null) {
                    continue;
                }
                Iterator<String> keys = condObj.keys();
                if (keys != null) {
                    boolean ok = true;
                    String condKey = null;
                    while (keys.hasNext()) {
                        condKey = keys.next();
                        if (!conditions.containsKey(condKey)) {
                            ok = false;
                            break;
                        }
                        String ruleValue = condObj.optString(condKey);
                        String condValue = conditions.get(condKey);
                        if (!checkCondition(condKey, ruleValue, condValue)) {
                            ok = false;
                            break;
                        }
                    }
                    if (ok) {
                        return group;
                    }
                }
            }
        } catch (Exception e) {
        }
        return "";
    }

    /**
     * Unconditional lookup: with null conditions resolveRules returns "", so the top-level value
     * is used.
     */
    @Override
    public int get(String key,
                   int defaultVal) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeLI =
                    interceptable.invokeLI(1048576, this, key, defaultVal);
            if (invokeLI != null) {
                return invokeLI.intValue;
            }
        }
        return get(key, defaultVal, null);
    }

    @Override
    public String getContent() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV =
                    interceptable.invokeV(1048580, this);
            if (invokeV != null) {
                return (String)invokeV.objValue;
            }
        }
        // Serialises the current merged tree, so changes made through updateContent appear here.
        return (mJsonObj == null ? null : mJsonObj.toString());
    }

    @Override
    public void setContent(Object content) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048581, this,
                content) != null) {
            return;
        }
        if (content == null) {
            return;
        }

        if (content instanceof JSONObject) {
            mJsonObj = (JSONObject) content;
        } else {
            mJsonContent = (String) content;
            try {
                mJsonObj = new JSONObject(mJsonContent);
            } catch (Exception e) {
                return;
            }
        }

        if (mJsonObj == null) {
            return;
        }

        // Both caches must be refreshed along with the key set; otherwise resolveRules would read
        // stale groups and rules.
        mGroupsObj = mJsonObj.optJSONObject(".groups");
        mRuleArr = mJsonObj.optJSONArray(".rules");
        // cache
        cacheAllOptsInGroups();
    }

    @Override
    public void updateContent(String key, String value,
                              LinkedHashMap<String, String> cond) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLLL(1048583, this, key,
                value, cond) != null) {
            return;
        }
        if (mJsonObj == null) {
            mJsonObj = new JSONObject();
        }
        mergeContent(mJsonObj, key, value, cond);
        mGroupsObj = mJsonObj.optJSONObject(".groups");
        mRuleArr = mJsonObj.optJSONArray(".rules");
        cacheAllOptsInGroups();
    }

    /**
     * Resolves a group for the conditions. With no match it parses the top-level value. With a
     * match it reads only that group, so a group that lacks the key gives whatever
     * parseIntegerSafely returns for an empty string, not the top-level value.
     */
    @Override
    public int get(String key,
                   int defaultVal, Map<String, String> cond) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeLIL =
                    interceptable.invokeLIL(1048577, this, key, defaultVal,
                            cond);
            if (invokeLIL != null) {
                return invokeLIL.intValue;
            }
        }
        if (mJsonObj == null) {
            return defaultVal;
        }
        String group = resolveRules(key, cond);
        if (TextUtils.isEmpty(group)) {
            // 未命中规则，使用默认提取
            return StringUtils.parseIntegerSafely(mJsonObj.optString(key), defaultVal);
        }
        // 找group对应conf
        if (mGroupsObj == null) {
            return defaultVal;
        }
        JSONObject targetObj = mGroupsObj.optJSONObject(group);
        if (targetObj != null) {
            return StringUtils.parseIntegerSafely(targetObj.optString(key), defaultVal);
        }
        return defaultVal;
    }

    @Override
    public void updateContent(String content) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048582, this,
                content) != null) {
            return;
        }
        if (TextUtils.isEmpty(content)) {
            return;
        }
        if (mJsonObj == null) {
            setContent(content);
        } else {
            try {
                JSONObject newObj = new JSONObject(content);
                // 新老合并
                mergeJSONObject(mJsonObj, newObj);
                JSONObject newGroupsObj = newObj.optJSONObject(".groups");
                if (newGroupsObj != null) {
                    JSONObject groupsObj = mJsonObj.optJSONObject(".groups");
                    if (groupsObj == null) {
                        mJsonObj.putOpt(".groups", newGroupsObj);
                    } else {
                        Iterator<String> groupKeys = newGroupsObj.keys();
                        while (groupKeys.hasNext()) {
                            String grpKey = groupKeys.next();
                            JSONObject newGrpObj = newGroupsObj.optJSONObject(grpKey);
                            JSONObject grpObj = groupsObj.optJSONObject(grpKey);
                            if (grpObj == null) {
                                groupsObj.put(grpKey, newGrpObj);
                            } else {
                                mergeJSONObject(grpObj, newGrpObj);
                                groupsObj.put(grpKey, grpObj);
                            }
                        }
                        mJsonObj.putOpt(".groups", groupsObj);
                    }
                }
                JSONArray newRulesArr = newObj.optJSONArray(".rules");
                if (newRulesArr != null) {
                    JSONArray rulesArr = mJsonObj.optJSONArray(".rules");
                    if (rulesArr == null) {
                        mJsonObj.putOpt(".rules", newRulesArr);
                    } else {
                        int cnt = newRulesArr.length();
                        for (int i = 0; i < cnt; ++i) {
                            rulesArr.put(newRulesArr.opt(i));
                        }
                        mJsonObj.putOpt(".rules", rulesArr);
                    }
                }
                mGroupsObj = mJsonObj.optJSONObject(".groups");
                mRuleArr = mJsonObj.optJSONArray(".rules");
                cacheAllOptsInGroups();
            } catch (Exception e) {
            }
        }
    }

    @Override
    public String get(String key,
                      String defaultVal) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeLL =
                    interceptable.invokeLL(1048578, this, key, defaultVal);
            if (invokeLL != null) {
                return (String)invokeLL.objValue;
            }
        }
        return get(key, defaultVal, null);
    }

    /**
     * Same resolution as the int overload. An empty value, at the top level or in the matched
     * group, is replaced by defaultVal; an empty value in the matched group never falls back to
     * the top level.
     */
    @Override
    public String get(String key,
                      String defaultVal, Map<String, String> cond) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeLLL =
                    interceptable.invokeLLL(1048579, this, key, defaultVal,
                            cond);
            if (invokeLLL != null) {
                return (String)invokeLLL.objValue;
            }
        }

        if (mJsonObj == null) {
            return defaultVal;
        }
        String group = resolveRules(key, cond);
        if (TextUtils.isEmpty(group)) {
            // 未命中规则，使用默认提取
            String retVal = mJsonObj.optString(key);
            printInfo(key, retVal, group, cond);
            return TextUtils.isEmpty(retVal) ? defaultVal : retVal;
        }
        // 找group对应conf
        if (mGroupsObj == null) {
            return defaultVal;
        }
        JSONObject targetObj = mGroupsObj.optJSONObject(group);
        String retVal = defaultVal;
        if (targetObj != null) {
            String confVal = targetObj.optString(key);
            printInfo(key, confVal, group, cond);
            retVal = TextUtils.isEmpty(confVal) ? defaultVal : confVal;
        }
        return retVal;
    }
}
