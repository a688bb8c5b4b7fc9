/*
 * Turns the condition selections of the search screens, given as a list of groups of
 * ConditionSubItemModel, into request parameters. createParamMap builds a map from keys to value
 * lists. createParam and createSeniorParam serialise such a map to JSON, and createUbcTrackParam
 * builds a flat map of strings. Location and industry items are merged under shared keys by the
 * recursive helpers addValues and addRegionCodes, while range values are turned into
 * ValueSpaceData by parserReg, parserTime and parserTime2. Each static method first offers its
 * call to the static interceptor $ic and returns the interceptor's result when it gives one.
 */
package com.baidu.newbridge.search.senior.utils;

import android.text.TextUtils;

import com.baidu.commonkit.httprequester.internal.GsonHelper;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.NumberUtils;
import com.baidu.newbridge.search.normal.model.ConditionItemModel;
import com.baidu.newbridge.search.normal.model.ValueSpaceData;
import com.baidu.newbridge.search.senior.model.SeniorTechEntModel;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchUtils {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Serialises the map from createParamMap to JSON, so both share every merging and range rule.
     */
    public static String createParam(List<List<ConditionItemModel.ConditionSubItemModel>> conditionList) {
        Interceptable $ic2 = $ic;
        if ($ic2 != null) {
            InterceptResult invokeL = $ic2.invokeL(65539, null, conditionList);
            if (invokeL != null) {
                return (String) invokeL.objValue;
            }
        }
        return GsonHelper.toJson(createParamMap(conditionList));
    }

    /**
     * Builds a map for tracking. Here provinceCode, industryCode1, startYear and regCap hold JSON
     * arrays, any other key holds its raw value string, and keys with an empty value are left out.
     * Unlike the other builders, cityCode and industryCode2 are not merged and fall through to the
     * raw-value branch.
     */
    public static Map<String, Object> createUbcTrackParam(List<List<ConditionItemModel.ConditionSubItemModel>> conditionList) {
        InterceptResult invokeL;
        Interceptable $ic2 = $ic;
        if ($ic2 != null && (invokeL = $ic2.invokeL(65542, null, conditionList)) != null) {
            return (Map) invokeL.objValue;
        }
        Map<String, Object> resultParamsMap = new HashMap<>();
        // Any exception while walking the items is printed and swallowed, so the caller gets the
        // entries put before it instead of an exception.
        try {
            for (List<ConditionItemModel.ConditionSubItemModel> list : conditionList) {
                // One list is made per group. Each JSON-valued key in the group is re-serialised
                // from this growing list, so two provinceCode items in one group leave a JSON
                // array of both items under that key.
                List<Object> valueList = new ArrayList<>();
                for (ConditionItemModel.ConditionSubItemModel item : list) {
                    String key = item.getKey();
                    String value = item.getValue();
                    if ("provinceCode".equals(key)) {
                        // The whole item object is serialised here, not just its value.
                        valueList.add(item);
                        resultParamsMap.put(key, GsonHelper.toJson(valueList));
                    } else if ("industryCode1".equals(key)) {
                        valueList.add(item);
                        resultParamsMap.put(key, GsonHelper.toJson(valueList));
                    } else if ("startYear".equals(key)) {
                        if (item.getValueSpaceData() != null) {
                            valueList.add(item.getValueSpaceData());
                        } else {
                            valueList.add(parserTime(item.getValue()));
                        }
                        resultParamsMap.put(key, GsonHelper.toJson(valueList));
                    } else if ("regCap".equals(key)) {
                        ValueSpaceData valueSpaceData = item.getValueSpaceData();
                        if (valueSpaceData != null) {
                            // A range with both ends empty adds nothing, but the key is still put,
                            // as an empty JSON array.
                            if (!TextUtils.isEmpty(valueSpaceData.end) || !TextUtils.isEmpty(valueSpaceData.start)) {
                                valueList.add(valueSpaceData);
                            }
                        } else {
                            ValueSpaceData valueSpaceData2 = parserReg(item.getValue());
                            if (valueSpaceData2 == null) {
                                valueList.addAll(item.getSelectValue());
                            } else {
                                valueList.add(valueSpaceData2);
                            }
                        }
                        resultParamsMap.put(key, GsonHelper.toJson(valueList));
                    } else if (!TextUtils.isEmpty(value)) {
                        resultParamsMap.put(key, value);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultParamsMap;
    }

    /**
     * Uses the same grouping and merging as createParamMap, with two differences. A startDate
     * value not in start:end form falls back to the selected values instead of the raw string.
     * Items whose view type is accreditationsSelect are wrapped in a SeniorTechEntModel that
     * carries their hasBoolFilter flag. The result is the JSON of that map.
     */
    public static String createSeniorParam(List<List<ConditionItemModel.ConditionSubItemModel>> conditionList) {
        Interceptable $ic2 = $ic;
        if ($ic2 != null) {
            InterceptResult invokeL = $ic2.invokeL(65541, null, conditionList);
            if (invokeL != null) {
                return (String) invokeL.objValue;
            }
        }
        Map<String, Object> resultParamsMap = new HashMap<>();
        for (List<ConditionItemModel.ConditionSubItemModel> list : conditionList) {
            List<Object> valueList = new ArrayList<>();
            for (ConditionItemModel.ConditionSubItemModel item : list) {
                String key = item.getKey();
                if ("cityCode".equals(key) || "provinceCode".equals(key)) {
                    // cityCode and provinceCode items share the provinceCode list. addValues
                    // appends to the list already stored, so values from every group accumulate
                    // instead of replacing each other.
                    resultParamsMap.put("provinceCode", addValues(item, (List) resultParamsMap.get("provinceCode")));
                    if ("provinceCode".equals(key)) {
                        // Only provinceCode items feed regionCodes. addRegionCodes collects the
                        // sub-items with region codes, which addValues skips.
                        resultParamsMap.put("regionCodes", addRegionCodes(item, (List) resultParamsMap.get("regionCodes")));
                    }
                } else if ("industryCode1".equals(key) || "industryCode2".equals(key)) {
                    resultParamsMap.put("industryCode1", addValues(item, (List) resultParamsMap.get("industryCode1")));
                } else if ("startYear".equals(key)) {
                    if (item.getValueSpaceData() != null) {
                        valueList.add(item.getValueSpaceData());
                    } else {
                        valueList.add(parserTime(item.getValue()));
                    }
                    resultParamsMap.put(key, valueList);
                } else if ("startDate".equals(key)) {
                    if (item.getValueSpaceData() != null) {
                        valueList.add(item.getValueSpaceData());
                    } else {
                        ValueSpaceData valueSpaceData = parserTime2(item.getValue());
                        if (valueSpaceData == null) {
                            valueList.addAll(item.getSelectValue());
                        } else {
                            valueList.add(valueSpaceData);
                        }
                    }
                    resultParamsMap.put(key, valueList);
                } else {
                    ValueSpaceData valueSpaceData2 = item.getValueSpaceData();
                    if (valueSpaceData2 != null) {
                        if (!TextUtils.isEmpty(valueSpaceData2.end) || !TextUtils.isEmpty(valueSpaceData2.start)) {
                            valueList.add(valueSpaceData2);
                        }
                    } else {
                        ValueSpaceData valueSpaceData3 = parserReg(item.getValue());
                        if (valueSpaceData3 == null) {
                            valueList.addAll(item.getSelectValue());
                        } else {
                            valueList.add(valueSpaceData3);
                        }
                    }
                    if ("accreditationsSelect".equals(item.getViewType())) {
                        SeniorTechEntModel model = new SeniorTechEntModel();
                        model.setHasBoolFilter(item.getHasBoolFilter());
                        model.setValue(valueList);
                        resultParamsMap.put(key, model);
                    } else {
                        resultParamsMap.put(key, valueList);
                    }
                }
            }
        }
        return GsonHelper.toJson(resultParamsMap);
    }

    /**
     * Builds the parameter map from groups of condition items. Location and industry keys are
     * merged across all groups. For every other key, the value list is created once per group, so
     * items in the same group append to and are stored as one shared list. A later group with the
     * same key replaces the earlier entry.
     */
    public static HashMap<String, List<Object>> createParamMap(List<List<ConditionItemModel.ConditionSubItemModel>> conditionList) {
        Interceptable $ic2 = $ic;
        if ($ic2 != null) {
            InterceptResult invokeL = $ic2.invokeL(65540, null, conditionList);
            if (invokeL != null) {
                return (HashMap) invokeL.objValue;
            }
        }
        HashMap<String, List<Object>> params = new HashMap<>();
        for (List<ConditionItemModel.ConditionSubItemModel> list : conditionList) {
            List<Object> valueList = new ArrayList<>();
            for (ConditionItemModel.ConditionSubItemModel item : list) {
                String key = item.getKey();
                item.getSelectList();
                item.getOptions();
                if ("cityCode".equals(key) || "provinceCode".equals(key)) {
                    params.put("provinceCode", addValues(item, params.get("provinceCode")));
                    if ("provinceCode".equals(key)) {
                        params.put("regionCodes", addRegionCodes(item, params.get("regionCodes")));
                    }
                } else if ("industryCode1".equals(key) || "industryCode2".equals(key)) {
                    params.put("industryCode1", addValues(item, params.get("industryCode1")));
                } else if ("startYear".equals(key)) {
                    // A ready-made range wins. Otherwise the value is read as a range of years
                    // before now and converted, which adds null when it does not parse.
                    if (item.getValueSpaceData() != null) {
                        valueList.add(item.getValueSpaceData());
                    } else {
                        valueList.add(parserTime(item.getValue()));
                    }
                    params.put(key, valueList);
                } else if ("startDate".equals(key)) {
                    if (item.getValueSpaceData() != null) {
                        valueList.add(item.getValueSpaceData());
                    } else {
                        ValueSpaceData valueSpaceData = parserTime2(item.getValue());
                        if (valueSpaceData == null) {
                            // An unparsed startDate value is kept as the raw string here.
                            valueList.add(item.getValue());
                        } else {
                            valueList.add(valueSpaceData);
                        }
                    }
                    params.put(key, valueList);
                } else {
                    ValueSpaceData valueSpaceData2 = item.getValueSpaceData();
                    if (valueSpaceData2 != null) {
                        // A range with neither end set adds nothing, but the key is still put,
                        // possibly with an empty list.
                        if (!TextUtils.isEmpty(valueSpaceData2.end) || !TextUtils.isEmpty(valueSpaceData2.start)) {
                            valueList.add(valueSpaceData2);
                        }
                    } else {
                        // A value like 100-500 becomes the range 100 to 500; any other value falls
                        // back to the selected values.
                        ValueSpaceData valueSpaceData3 = parserReg(item.getValue());
                        if (valueSpaceData3 == null) {
                            valueList.addAll(item.getSelectValue());
                        } else {
                            valueList.add(valueSpaceData3);
                        }
                    }
                    params.put(key, valueList);
                }
            }
        }
        return params;
    }

    /**
     * Splits on a hyphen and uses the first two parts as start and end, so 100-500 gives start 100
     * and end 500. It returns null for an empty string or a single part. Both 100 and 100- give
     * null, because split drops trailing empty parts, while -500 gives an empty start and an end
     * of 500. Parts after the second are ignored.
     */
    public static ValueSpaceData parserReg(String param) {
        InterceptResult invokeL;
        Interceptable $ic2 = $ic;
        if ($ic2 != null && (invokeL = $ic2.invokeL(65543, null, param)) != null) {
            return (ValueSpaceData) invokeL.objValue;
        }
        if (TextUtils.isEmpty(param)) {
            return null;
        }
        String[] values = param.split("-");
        if (values != null && values.length >= 2) {
            ValueSpaceData result = new ValueSpaceData();
            result.start = values[0];
            result.end = values[1];
            return result;
        }
        return null;
    }

    /**
     * Reads a range of years before now and turns it into calendar years. With current year Y, 1-5
     * gives start Y-5 and end Y-1, so the ends swap. An end of 0 sets start to 0, so 5-0 yields
     * start 0 and end Y-5. A negative parsed number leaves its side unset, and empty or
     * single-part input gives null.
     */
    public static ValueSpaceData parserTime(String param) {
        InterceptResult invokeL;
        Interceptable $ic2 = $ic;
        if ($ic2 != null && (invokeL = $ic2.invokeL(65544, null, param)) != null) {
            return (ValueSpaceData) invokeL.objValue;
        }
        if (TextUtils.isEmpty(param)) {
            return null;
        }
        String[] times = param.split("-");
        if (times == null || times.length < 2) {
            return null;
        }
        ValueSpaceData result = new ValueSpaceData();
        int startTime = NumberUtils.parserInt(times[0]);
        int endTime = NumberUtils.parserInt(times[1]);
        // Calendar.get(1) reads the YEAR field of the current date.
        int year = Calendar.getInstance().get(1);
        if (startTime >= 0) {
            result.end = String.valueOf(year - startTime);
        }
        if (endTime > 0) {
            result.start = String.valueOf(year - endTime);
        } else if (endTime == 0) {
            result.start = "0";
        }
        return result;
    }

    /**
     * Works like parserReg but splits on a colon: a:b gives start a and end b, copied unchanged
     * with no number check. Empty or single-part input gives null.
     */
    public static ValueSpaceData parserTime2(String value) {
        InterceptResult invokeL;
        Interceptable $ic2 = $ic;
        if ($ic2 != null && (invokeL = $ic2.invokeL(65545, null, value)) != null) {
            return (ValueSpaceData) invokeL.objValue;
        }
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        String[] times = value.split(":");
        if (times.length < 2) {
            return null;
        }
        ValueSpaceData result = new ValueSpaceData();
        result.start = times[0];
        result.end = times[1];
        return result;
    }

    /**
     * Every method is static and the class keeps no state, so an instance does nothing beyond the
     * interceptor hook.
     */
    public SearchUtils() {
        Interceptable $ic2 = $ic;
        if ($ic2 != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            $ic2.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                initContext.thisArg = this;
                $ic2.invokeInitBody(65536, initContext);
                return;
            }
        }
    }

    /**
     * Appends the codes of items without region codes to list, creating the list when it is null,
     * and returns it so the caller can store it back. A fully selected item adds its own value.
     * Otherwise a non-empty selection list is walked recursively, skipping children that have
     * region codes; failing both, the item's own value is added. For example, a province with
     * chosen cities A (no region codes) and B (with region codes) adds only A's value.
     */
    public static List<Object> addValues(ConditionItemModel.ConditionSubItemModel item, List<Object> list) {
        Interceptable $ic2 = $ic;
        if ($ic2 != null) {
            InterceptResult invokeLL = $ic2.invokeLL(65538, null, item, list);
            if (invokeLL != null) {
                return (List) invokeLL.objValue;
            }
        }
        List<Object> valueList = list;
        if (valueList == null) {
            valueList = new ArrayList<>();
        }
        if (item.isSelectAll()) {
            if (!item.isHasRegionCodes()) {
                valueList.add(item.getValue());
            }
        } else if (!ListUtil.isEmpty(item.getSelectList())) {
            for (ConditionItemModel.ConditionSubItemModel model : item.getSelectList()) {
                if (!model.isHasRegionCodes()) {
                    addValues(model, valueList);
                }
            }
        } else if (!item.isHasRegionCodes()) {
            valueList.add(item.getValue());
        }
        return valueList;
    }

    /**
     * Mirrors addValues for items that do have region codes, with the same list reuse. Unlike
     * addValues, it recurses into every selected child and lets each child's own flag decide. In
     * the example above, only B's value is added, and region-coded items nested below a child
     * without region codes are also reached.
     */
    public static List<Object> addRegionCodes(ConditionItemModel.ConditionSubItemModel item, List<Object> list) {
        Interceptable $ic2 = $ic;
        if ($ic2 != null) {
            InterceptResult invokeLL = $ic2.invokeLL(65537, null, item, list);
            if (invokeLL != null) {
                return (List) invokeLL.objValue;
            }
        }
        if (list == null) {
            list = new ArrayList<>();
        }
        if (item.isSelectAll()) {
            if (item.isHasRegionCodes()) {
                list.add(item.getValue());
            }
        } else if (!ListUtil.isEmpty(item.getSelectList())) {
            for (ConditionItemModel.ConditionSubItemModel model : item.getSelectList()) {
                addRegionCodes(model, list);
            }
        } else if (item.isHasRegionCodes()) {
            list.add(item.getValue());
        }
        return list;
    }
}
