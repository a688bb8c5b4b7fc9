/*
 * Builds the JSON request parameters for a link search from grouped filter selections, using the
 * helpers below to expand nested selections and turn "a-b" strings into ranges. createParam walks
 * each group, folds city and province into one "provinceCode" list and both industry levels into
 * "industryCode1", and stores every other key's conditions as a list. addValues recurses through a
 * selection tree. parserReg splits a numeric range and parserTime turns a day-offset range into
 * calendar dates counted back from the current time.
 */
package com.baidu.newbridge.linksearch.utils;

import android.text.TextUtils;

import com.baidu.commonkit.httprequester.internal.GsonHelper;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.NumberUtils;
import com.baidu.crm.utils.date.DateUtil;
import com.baidu.newbridge.search.normal.model.ConditionItemModel;
import com.baidu.newbridge.search.normal.model.ValueSpaceData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LinkSearchUtils {

    /**
     * create
     *
     * @param list 列表
     * @return
     */
    public static String createParam(List<List<ConditionItemModel.ConditionSubItemModel>> list) {
        // An empty or null input still serializes this empty map, so callers get a JSON object
        // rather than null.
        Map<String, List<Object>> param = new HashMap<>();
        if (ListUtil.isEmpty(list)) {
            return GsonHelper.toJson(param);
        }
        for (List<ConditionItemModel.ConditionSubItemModel> subItemModels : list) {
            // One condition list is created per group and is shared by every item in that group,
            // so a key that appears in a later group replaces the earlier group's list.
            List<Object> conds = new ArrayList<>();
            for (ConditionItemModel.ConditionSubItemModel itemModel : subItemModels) {
                String key = itemModel.getKey();
                List<ConditionItemModel.ConditionSubItemModel> models = itemModel.getSelectList();
                List<ConditionItemModel.ConditionSubItemModel> options = itemModel.getOptions();
                if ("cityCode".equals(key) || "provinceCode".equals(key)) {
                    // City and province both accumulate into the existing "provinceCode" list, so
                    // the selected codes from every group end up in one array.
                    param.put("provinceCode", addValues(itemModel, param.get("provinceCode")));
                } else if ("industryCode1".equals(key) || "industryCode2".equals(key)) {
                    param.put("industryCode1", addValues(itemModel, param.get("industryCode1")));
                } else if ("recordTime".equals(key)) {
                    if (itemModel.getValueSpaceData() != null) {
                        conds.add(itemModel.getValueSpaceData());
                    } else {
                        // Without an explicit range, a value such as "7-30" is read as days before
                        // today.
                        conds.add(parserTime(itemModel.getValue()));
                    }
                    param.put(key, conds);
                } else {
                    ValueSpaceData valueSpaceData = itemModel.getValueSpaceData();
                    if (valueSpaceData != null) {
                        // A range with both bounds empty is dropped, so an untouched custom range
                        // adds no condition.
                        if (!TextUtils.isEmpty(valueSpaceData.end) || !TextUtils.isEmpty(valueSpaceData.start)) {
                            conds.add(valueSpaceData);
                        }
                    } else {
                        // Values shaped like "10-50" become a start/end range; anything else falls
                        // back to the item's selected values.
                        ValueSpaceData spaceData = parserReg(itemModel.getValue());
                        if (spaceData == null) {
                            conds.addAll(itemModel.getSelectValue());
                        } else {
                            conds.add(spaceData);
                        }
                    }
                    param.put(key, conds);
                }
            }
        }
        return GsonHelper.toJson(param);
    }

    /**
     * 添加值
     *
     * @param itemModel 子项
     * @param values    值
     */
    public static List<Object> addValues(ConditionItemModel.ConditionSubItemModel itemModel, List<Object> values) {
        if (values == null) {
            values = new ArrayList<>();
        }
        // A fully selected parent contributes only its own value, not one value per child.
        if (itemModel.isSelectAll()) {
            values.add(itemModel.getValue());
        } else if (!ListUtil.isEmpty(itemModel.getSelectList())) {
            for (ConditionItemModel.ConditionSubItemModel model : itemModel.getSelectList()) {
                // Recursion collects leaf values, so a province with two selected cities adds the
                // two city values.
                addValues(model, values);
            }
        } else {
            values.add(itemModel.getValue());
        }
        return values;
    }

    /**
     * 解析区间
     *
     * @param point
     * @return
     */
    public static ValueSpaceData parserReg(String point) {
        if (TextUtils.isEmpty(point)) {
            return null;
        }
        String[] ranges = point.split("-");
        if (ranges == null || ranges.length < 2) {
            return null;
        }
        ValueSpaceData spaceData = new ValueSpaceData();
        spaceData.start = ranges[0];
        spaceData.end = ranges[1];
        return spaceData;
    }

    /**
     * 解析时间
     *
     * @param point
     * @return
     */
    public static ValueSpaceData parserTime(String point) {
        if (TextUtils.isEmpty(point)) {
            return null;
        }
        String[] ranges = point.split("-");
        if (ranges == null || ranges.length < 2) {
            return null;
        }
        ValueSpaceData spaceData = new ValueSpaceData();
        long oneDay = 86400000L;
        int start = NumberUtils.parserInt(ranges[0]);
        int end = NumberUtils.parserInt(ranges[1]);
        spaceData.end = DateUtil.longToStringTime(System.currentTimeMillis() - oneDay * start, "yyyy-MM-dd");
        spaceData.start = DateUtil.longToStringTime(System.currentTimeMillis() - oneDay * end, "yyyy-MM-dd");
        return spaceData;
    }
}
