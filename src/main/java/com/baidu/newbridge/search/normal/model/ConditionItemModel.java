/*
 * Models search filter conditions: each ConditionItemModel is one filter with a name, a view type
 * and a list of sub items, and its nested ConditionSubItemModel nodes form a tree of options that
 * track checked, clicked and partial selections. Static factories build conditions from brand
 * facet and brand project responses and from fixed label-to-code tables, using insertion-ordered
 * maps so display order is kept. Once a condition is filled, setConditionKey pushes the key and
 * view type down the tree and links each child to its parent. Selection methods then walk that
 * tree downward (setSelect, reset, setClickItem) and upward (setParentSelect). Transient fields
 * hold UI state that Gson neither writes nor reads.
 */
package com.baidu.newbridge.search.normal.model;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.StringUtil;
import com.baidu.crm.utils.log.LogUtil;
import com.baidu.newbridge.search.normal.condition.key.ConditionKey;
import com.baidu.newbridge.search.normal.model.brand.BrandModel;
import com.baidu.newbridge.search.normal.model.brandproject.BrandProjectConditionModel;
import com.baidu.newbridge.utils.KeepAttr;
import com.baidu.newbridge.utils.tracking.request.RCVExtData;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 筛选条件数据
 */
public class ConditionItemModel implements KeepAttr {


    /**
     * Keys under which conditions and their selections are stored; APPLY_YEAR and MARK_TYPE key
     * the map built by getBrandConditionMap and are also the keys read back from the selection map
     * when echoing earlier choices.
     */
    public static final String RISK_TYPE = "riskType";
    public static final String SORT = "sort";
    public static final String TRACK_OBJ = "trackObj";
    public static final String TRACK_OBJ_SUB = "trackObjSub";
    public static final String YEAR = "year";
    public static final String DIS_CREDITED = "discredited";
    public static final String ASSET_TYPE = "assetType";
    public static final String ASSET_TREND = "assetTrend";
    public static final String REG_CAP_LEVEL = "regCapLevel";
    public static final String OPEN_STATUS = "openStatus";
    public static final String REGION_CODES = "regionCodes";
    public static final String REG_CAP = "regCap";
    public static final String SHAREHOLD_RATIO = "shareholdRatio";
    public static final String DISCOVER_TIME = "discoverTime";
    public static final String DISTANCE = "distance";
    public static final String MARK_RANGE = "markRange";
    public static final String RECORD_TIME = "recordTime";


    /**
     * Further condition keys; BRAND_TYPE and BRAND_YEAR key the map returned by
     * getBrandProjectConditionData.
     */
    public static final String ROLE_CODE = "roleCode";
    public static final String PROVINCE_CODE = "provinceCode";
    public static final String INDUSTRY_CODE1 = "industryCode1";
    public static final String INDUSTRY_CODE2 = "industryCode2";
    public static final String CITY_CODE = "cityCode";
    public static final String SEARCH_TYPE = "searchtype";
    public static final String START_YEAR = "startYear";
    public static final String START_DATE = "startDate";
    public static final String CAUSE_CODE_2 = "causeCode2";
    public static final String APPLY_YEAR = "applyYear";
    public static final String MARK_TYPE = "markType";
    public static final String BRAND_TYPE = "brand_type";
    public static final String BRAND_YEAR = "brand_year";

    public String key;
    /**
     * Copied into every direct sub item as its view type by setConditionKey, so it has to be set
     * before that call.
     */
    public String type;
    /**
     * Read through getName, which falls back to text when this is null or empty.
     */
    public String name;
    public String columns;
    public int checkbox;
    public String hasBoolFilter;
    public int regionNeedPvip;
    /**
     * Filled from the JSON field vipicon because of the SerializedName mapping.
     */
    @SerializedName("vipicon")
    public String vipIcon;
    public boolean selected;//是否被选择
    public boolean checked;//子条件是否被点击
    /**
     * Alternate list of sub items; getValues returns it only when values is null or empty.
     */
    public List<ConditionSubItemModel> options;
    public List<ConditionSubItemModel> values;
    public String keyword;
    public String text;
    public ValueSpaceData valueSpaceData;//数字录入空间值
    /**
     * Transient, so Gson skips it; set through setConditionKey, which also updates every sub item.
     */
    public transient ConditionKey conditionKey;
    public transient boolean isExclusionAll;//是否互斥不能包括全部
    //是否可扩展对该条件的操作
    public transient int extraEditType;
    //是否可编辑(true:调用getExtraEditType)
    public transient boolean extraEdit;
    public transient boolean isSeniorCondition;//是否进阶筛选
    //没有选择时自动选中默认选项
    public transient boolean isSelectDefaultOnNoSelect;

    /**
     * 产生品牌保护类型
     **/
    public static ConditionItemModel createBrandTypeSubItemModel(List<BrandProjectConditionModel.TypeBean> result) {
        // Returns a condition with an empty values list when result is null or empty, never null.
        ConditionItemModel conditionItemModel = new ConditionItemModel();
        List<ConditionSubItemModel> values = new ArrayList<>();
        if (!ListUtil.isEmpty(result)) {
            //遍历,清除重复值
            Map<String, String> resultMap = new LinkedHashMap<>();
            // Keyed by the type key, so a repeated key keeps its first position but takes the last
            // name: [(a,X),(b,Y),(a,Z)] gives a→Z followed by b→Y.
            for (BrandProjectConditionModel.TypeBean typeBean : result) {
                resultMap.put(typeBean.getKey(), typeBean.getName());
            }

            //转换为子条件
            for (Map.Entry<String, String> entry : resultMap.entrySet()) {
                ConditionSubItemModel subItemModel = new ConditionSubItemModel();
                String type = entry.getKey();
                String name = entry.getValue();
                subItemModel.setName(name);
                // The type key becomes the sub item's value and the name becomes its label.
                subItemModel.setValue(type);
                values.add(subItemModel);
            }
        }
        // Only values is set here; options stays null.
        conditionItemModel.setValues(values);
        return conditionItemModel;
    }

    /**
     * 产生品牌保护年份列表
     **/
    public static ConditionItemModel createBrandYearSubItemModel(List<String> result) {
        // Duplicate years are dropped while first-seen order is kept, e.g. [2019, 2020, 2019]
        // gives 2019 then 2020; each year string is both name and value.
        ConditionItemModel conditionItemModel = new ConditionItemModel();
        List<ConditionSubItemModel> values = new ArrayList<>();
        if (!ListUtil.isEmpty(result)) {
            //遍历,清除重复值
            LinkedHashMap<String, String> resultMap = new LinkedHashMap<>();
            for (String item : result) {
                resultMap.put(item, item);
            }
            //转换为子条件
            for (Map.Entry<String, String> entry : resultMap.entrySet()) {
                ConditionSubItemModel subItemModel = new ConditionSubItemModel();
                String type = entry.getKey();
                String name = entry.getValue();
                subItemModel.setName(type);
                subItemModel.setValue(name);
                values.add(subItemModel);
            }
        }
        // The same list instance is stored as both options and values, so a change made through
        // one is seen through the other.
        conditionItemModel.setOptions(values);
        conditionItemModel.setValues(values);
        return conditionItemModel;
    }

    public static ConditionSubItemModel createDefaultModel() {
        // Builds the 全部 entry with that text as both name and value and isAll set; checked is not
        // set here, unlike the entries made by createSubItemModel and createDisSubItemModel. Each
        // call returns a new object.
        ConditionSubItemModel dynamicValue = new ConditionSubItemModel();
        dynamicValue.setValue("全部");
        dynamicValue.setName("全部");
        dynamicValue.setAll(true);
        return dynamicValue;
    }

    public static ConditionItemModel createDisSubItemModel() {
        // getDefaultDisData maps labels to codes, the reverse of the brand type map, so the key
        // becomes the name and the map value becomes the sub item's value.
        ConditionItemModel conditionItemModel = new ConditionItemModel();
        List<ConditionSubItemModel> values = new ArrayList<>();
        LinkedHashMap<String, String> resultMap = getDefaultDisData();
        for (Map.Entry<String, String> entry : resultMap.entrySet()) {
            ConditionSubItemModel subItemModel = new ConditionSubItemModel();
            String name = entry.getKey();
            String type = entry.getValue();
            subItemModel.setName(name);
            subItemModel.setValue(type);
            // Only the 默认距离 entry starts checked and is flagged as the all option; every other
            // distance is explicitly unchecked.
            if ("默认距离".equals(name)) {
                subItemModel.setChecked(true);
                subItemModel.setAll(true);
            } else {
                subItemModel.setChecked(false);
            }
            values.add(subItemModel);
        }
        // Only values is set; options stays null.
        conditionItemModel.setValues(values);
        return conditionItemModel;
    }

    /**
     * 生成子条件
     *
     * @param isRegion 是否是地区条件
     */
    public static ConditionSubItemModel createSubItemModel(boolean isRegion) {
        // The region and industry variants share the value 000000 and differ only in their label.
        ConditionSubItemModel subItemModel = new ConditionSubItemModel();
        subItemModel.setName(isRegion ? "全部区域" : "全部行业");
        subItemModel.setValue("000000");
        // Starts checked and marked as the all option.
        subItemModel.setChecked(true);
        subItemModel.setAll(true);
        return subItemModel;
    }

    /*
     * 申请年份
     * */
    public static ConditionItemModel getApplyYearItemModel(BrandModel.YearBean applyYear, Map<String, List<ConditionSubItemModel>> selectCode) {

        // Returns null when there are no year values, and getBrandConditionMap then leaves
        // APPLY_YEAR out of its map.
        List<BrandModel.YearValueBean> values = applyYear.getValues();
        if (ListUtil.isEmpty(values)) {
            return null;
        }
        ConditionItemModel conditionItemModel = new ConditionItemModel();
        List<ConditionSubItemModel> subItemModels = new ArrayList<>();
        for (int i = 0; i < values.size(); i++) {
            BrandModel.YearValueBean valueBean = values.get(i);
            ConditionSubItemModel subItemModel = new ConditionSubItemModel();
            // Label is the name, 年, then the count in parentheses: name 2021 with count 15 gives
            // 2021年(15); appending an empty string turns the raw value into a string.
            subItemModel.setName(valueBean.getName() + "年(" + valueBean.getCount() + ")");
            subItemModel.setValue(valueBean.getValue() + "");
            // Only the first stored APPLY_YEAR selection is compared, so at most the one matching
            // year is checked even when several selections were stored.
            List<ConditionSubItemModel> list = selectCode.get(ConditionItemModel.APPLY_YEAR);
            //回显选择的
            if (!ListUtil.isEmpty(list) && subItemModel.getValue().equals(list.get(0).getValue())) {
                subItemModel.setChecked(true);
            }
            subItemModels.add(subItemModel);
        }
        //添加全部
        subItemModels.add(0, ConditionItemModel.createDefaultModel());

        // values holds 全部 at index 0, inserted after the loop so it takes no part in the echo
        // check, followed by the years in response order; options is left null.
        conditionItemModel.setValues(subItemModels);
        return conditionItemModel;
    }

    /*
     * 品牌保护--获取条件
     * */
    public static Map<String, ConditionItemModel> getBrandConditionMap(BrandModel.FacetBean facetBean,
                                                                       Map<String, List<ConditionSubItemModel>> selectCode) {
        //维持位置的顺序
        LinkedHashMap<String, ConditionItemModel> conditionData = new LinkedHashMap<>();
        // A null facet gives an empty map rather than null.
        if (facetBean != null) {
            // Apply year is put before mark type and the LinkedHashMap keeps that order for the
            // caller; a facet part that is null or has no values is skipped.
            BrandModel.YearBean applyYear = facetBean.getApplyYear();
            if (applyYear != null) {
                ConditionItemModel applyYearItemModel = getApplyYearItemModel(applyYear, selectCode);
                if (applyYearItemModel != null) {
                    conditionData.put(APPLY_YEAR, applyYearItemModel);
                }
            }
            BrandModel.TypeBean markType = facetBean.getMarkType();
            if (markType != null) {
                ConditionItemModel markTypeItemModel = getMarkTypeItemModel(markType, selectCode);
                if (markTypeItemModel != null) {
                    conditionData.put(MARK_TYPE, markTypeItemModel);
                }
            }
        }
        return conditionData;
    }

    /**
     * Same steps as getApplyYearItemModel for the mark type facet: null when there are no values,
     * labels as name(count), the first stored MARK_TYPE selection echoed as checked, then 全部
     * inserted at index 0. The value is taken as is, without the string conversion used for years.
     */
    public static ConditionItemModel getMarkTypeItemModel(BrandModel.TypeBean markType, Map<String, List<ConditionSubItemModel>> selectCode) {
        List<BrandModel.ValueBean> values = markType.getValues();
        if (ListUtil.isEmpty(values)) {
            return null;
        }
        ConditionItemModel conditionItemModel = new ConditionItemModel();
        List<ConditionSubItemModel> subItemModels = new ArrayList<>();
        for (int i = 0; i < values.size(); i++) {
            BrandModel.ValueBean valueBean = values.get(i);
            ConditionSubItemModel subItemModel = new ConditionSubItemModel();
            subItemModel.setName(valueBean.getName() + "(" + valueBean.getCount() + ")");
            subItemModel.setValue(valueBean.getValue());
            List<ConditionSubItemModel> list = selectCode.get(ConditionItemModel.MARK_TYPE);
            //回显选择的
            if (!ListUtil.isEmpty(list) && subItemModel.getValue().equals(list.get(0).getValue())) {
                subItemModel.setChecked(true);
            }
            subItemModels.add(subItemModel);
        }
        //添加全部
        subItemModels.add(0, ConditionItemModel.createDefaultModel());

        conditionItemModel.setValues(subItemModels);
        return conditionItemModel;
    }

    //品牌--搜索范围筛选条件
    public static Map<String, ConditionItemModel> getBrandProjectConditionData(BrandProjectConditionModel mBrandProjectConditionModel) {
        //维持位置的顺序
        LinkedHashMap<String, ConditionItemModel> conditionData = new LinkedHashMap<>();
        // Both keys are put whenever the model is not null, even when its lists are empty, because
        // the two factories never return null.
        if (mBrandProjectConditionModel != null) {
            conditionData.put(BRAND_TYPE, createBrandTypeSubItemModel(mBrandProjectConditionModel.getType()));
            conditionData.put(BRAND_YEAR, createBrandYearSubItemModel(mBrandProjectConditionModel.getStartYear()));
        }
        return conditionData;
    }

    //申请日期排序
    public static LinkedHashMap<String, String> getDefaultDateSortData() {
        // Labels map to sort codes in display order; iterating the map gives 默认排序 first with code
        // 0.
        LinkedHashMap<String, String> resultMap = new LinkedHashMap<>();
        resultMap.put("默认排序", "0");
        resultMap.put("申请日期升序", "1");
        resultMap.put("申请日期降序", "2");
        return resultMap;
    }

    //注册资本、成立日期排序
    public static LinkedHashMap<String, String> getDefaultAdvanceSortData() {
        // Same layout as the date sort table, with codes 0 to 4 covering registered capital and
        // founding date, each ascending and descending.
        LinkedHashMap<String, String> resultMap = new LinkedHashMap<>();
        resultMap.put("默认排序", "0");
        resultMap.put("注册资本升序", "1");
        resultMap.put("注册资本降序", "2");
        resultMap.put("成立日期升序", "3");
        resultMap.put("成立日期降序", "4");
        return resultMap;
    }

    //默认距离
    public static LinkedHashMap<String, String> getDefaultDisData() {
        // Insertion order, not code order, sets the display order: the codes come out as 2, 1, 3,
        // 5, 10.
        LinkedHashMap<String, String> resultMap = new LinkedHashMap<>();
        resultMap.put("默认距离", "2");
        resultMap.put("1公里", "1");
        resultMap.put("3公里", "3");
        resultMap.put("5公里", "5");
        resultMap.put("10公里", "10");
        return resultMap;
    }

    public ConditionItemModel() {
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        // A name that is null or of zero length, per TextUtils.isEmpty, falls back to text, which
        // may itself be null.
        if (TextUtils.isEmpty(name)) {
            return this.text;
        }
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getColumns() {
        return columns;
    }

    public void setColumns(String columns) {
        this.columns = columns;
    }

    public List<ConditionSubItemModel> getValues() {
        // Falls back to options when values is null or empty, so passing an empty list to
        // setValues still exposes options.
        if (ListUtil.isEmpty(values)) {
            return options;
        }
        return values;
    }

    public int getCheckbox() {
        return checkbox;
    }

    public void setCheckbox(int checkbox) {
        this.checkbox = checkbox;
    }

    public String getHasBoolFilter() {
        return hasBoolFilter;
    }

    public void setHasBoolFilter(String hasBoolFilter) {
        this.hasBoolFilter = hasBoolFilter;
    }

    /**
     * Returns the raw int flag, not a boolean.
     */
    public int isRegionNeedPvip() {
        return regionNeedPvip;
    }

    public void setRegionNeedPvip(int regionNeedPvip) {
        this.regionNeedPvip = regionNeedPvip;
    }

    public String getVipIcon() {
        return vipIcon;
    }

    public void setVipIcon(String vipIcon) {
        this.vipIcon = vipIcon;
    }

    public void setValues(List<ConditionSubItemModel> values) {
        this.values = values;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getText() {
        return text;
    }

    public void setOptions(List<ConditionSubItemModel> options) {
        this.options = options;
    }

    public ValueSpaceData getValueSpaceData() {
        return valueSpaceData;
    }

    public void setValueSpaceData(ValueSpaceData valueSpaceData) {
        this.valueSpaceData = valueSpaceData;
    }

    public ConditionKey getConditionKey() {
        return conditionKey;
    }

    public void setConditionKey(ConditionKey conditionKey) {
        // Pushes the key and this condition's type into every direct item of both values and
        // options; each item's setKey then passes the key further down and sets parent links.
        // Items added after this call get neither, so the lists and type must be filled first.
        this.conditionKey = conditionKey;
        if (!ListUtil.isEmpty(this.values)) {
            for (ConditionSubItemModel subItemModel : this.values) {
                subItemModel.setKey(conditionKey);
                subItemModel.setViewType(this.type);
            }
        }
        if (!ListUtil.isEmpty(options)) {
            for (ConditionSubItemModel subItemModel : this.options) {
                subItemModel.setKey(conditionKey);
                subItemModel.setViewType(this.type);
            }
        }

    }

    /**
     * Searches depth first in getValues order; within each item its descendants are checked before
     * the item's own value, so a child sharing a value with its parent is returned instead of the
     * parent. Returns null when nothing matches or the list is empty.
     */
    public ConditionSubItemModel getItemById(String value) {
        if (!ListUtil.isEmpty(getValues())) {
            for (ConditionSubItemModel subItemModel : getValues()) {
                // 先在下级条件中查找
                if (!ListUtil.isEmpty(subItemModel.getSed())) {
                    ConditionSubItemModel itemById = subItemModel.getItemById(value);
                    if (itemById != null) {
                        return itemById;
                    }
                }
                // Covers items without children, for which the nested getItemById returns null
                // even when their own value matches.
                if (StringUtil.isEquals(subItemModel.getValue(), value)) {
                    return subItemModel;
                }
            }
        }
        return null;
    }

    public boolean isExclusionAll() {
        return isExclusionAll;
    }

    public void setExclusionAll(boolean exclusionAll) {
        isExclusionAll = exclusionAll;
    }

    public int getExtraEditType() {
        return extraEditType;
    }

    public void setExtraEditType(int extraEditType) {
        this.extraEditType = extraEditType;
    }

    public boolean isExtraEdit() {
        return extraEdit;
    }

    public void setExtraEdit(boolean extraEdit) {
        this.extraEdit = extraEdit;
    }

    public boolean isSeniorCondition() {
        return isSeniorCondition;
    }

    public void setSeniorCondition(boolean seniorCondition) {
        // Every item in getValues gets the same senior flag; only when it is true does each item
        // also receive new tracking data holding this condition's name, a 1-based position and the
        // item's name. Clearing the flag leaves earlier tracking data in place.
        isSeniorCondition = seniorCondition;
        if (!ListUtil.isEmpty(getValues())) {
            int index = 1;
            for (ConditionSubItemModel value : getValues()) {
                value.setSenior(seniorCondition);
                if (seniorCondition) {
                    RCVExtData rcvExtData = new RCVExtData();
                    rcvExtData.setAn(getName());
                    rcvExtData.setIdx(String.valueOf(index));
                    rcvExtData.setTitle(value.getName());
                    value.setRcvExtData(rcvExtData);
                }
                // Counts every item, so the third item gets idx 3 and positions always match list
                // order.
                index++;
            }
        }
    }

    public boolean isSelectDefaultOnNoSelect() {
        return isSelectDefaultOnNoSelect;
    }

    public void setSelectDefaultOnNoSelect(boolean selectDefaultOnNoSelect) {
        isSelectDefaultOnNoSelect = selectDefaultOnNoSelect;
    }

    /**
     * 条件子项
     */
    /**
     * Selected sub items are sorted by value before they are sent, so the same selection always
     * gives the same filter text.
     */
    public static class ConditionSubItemModel extends HotWordViewModel implements KeepAttr, Comparable<ConditionSubItemModel> {
        /**
         * Set from the parent condition's type by setConditionKey.
         */
        public String viewType;
        public String name;
        public String value;
        public String text;
        public List<ConditionSubItemModel> options;
        /**
         * Child items; getSed falls back to options when this is empty, and the tree walks below
         * all go through getSed.
         */
        public List<ConditionSubItemModel> sed;
        public String hasBoolFilter;
        public ValueSpaceData valueSpaceData;
        public int count;//条件的数量
        /**
         * Transient fields are skipped by Gson and only carry state built on the client.
         */
        public transient int valueType; //该条件下的值的选择模式
        public transient boolean isClick; //是否点击进入下一层
        public transient boolean isAll; //是否是全部子选项
        public transient boolean isSenior;//是否进阶筛选项
        public boolean hasRegionCodes; //是否有地区条件
        /**
         * Read by isSelectAll for an item that has selections but no children.
         */
        public transient boolean indeterminate; //是否是不确定状态
        public transient boolean isShowName; //是否显示name 的值
        public transient String showName;
        /**
         * Set by setKey, which also hands this key, or its sub key, to the children.
         */
        public transient ConditionKey key;
        public transient boolean isShowTabName = true; //是否用首页显示TabName

        @Override
        public int compareTo(ConditionSubItemModel other) {
            // Orders by value as plain strings, reading a null value or a null other as empty;
            // string order puts 10 before 2 and an empty value before any non-empty one.
            String a = value == null ? "" : value;
            String b = other == null || other.value == null ? "" : other.value;
            return a.compareTo(b);
        }
        /**
         * Every new item starts with 1.
         */
        public transient int checkBox = 1; //是否有选择框
        public transient RCVExtData rcvExtData;
        public transient int order; //排序
        /**
         * Set on each child by setKey; setParentSelect walks up through it.
         */
        public transient ConditionSubItemModel parentCondition; //父条件
        /**
         * Starts empty and holds the children currently selected; equality by value decides
         * contains and remove on this list.
         */
        public transient List<ConditionSubItemModel> selectList = new ArrayList<>();
        public transient List<ConditionSubItemModel> searchList;

        public ConditionSubItemModel() {
        }

        public String getShowName() {
            return showName;
        }

        public void setShowName(String showName) {
            this.showName = showName;
        }

        public boolean getIsShowName() {
            return isShowName;
        }

        public void setIsShowName(boolean showName) {
            isShowName = showName;
        }

        public ValueSpaceData getValueSpaceData() {
            return valueSpaceData;
        }

        public void setValueSpaceData(ValueSpaceData valueSpaceData) {
            this.valueSpaceData = valueSpaceData;
        }

        public String getName() {
            // Same fallback to text as the outer getName.
            if (TextUtils.isEmpty(name)) {
                return this.text;
            }
            return name;
        }

        public List<ConditionSubItemModel> getOptions() {
            return options;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setOptions(List<ConditionSubItemModel> options) {
            this.options = options;
        }

        public String getHasBoolFilter() {
            return hasBoolFilter;
        }

        public void setHasBoolFilter(String hasBoolFilter) {
            this.hasBoolFilter = hasBoolFilter;
        }

        public boolean isClick() {
            return isClick;
        }

        public void setClick(boolean click) {
            isClick = click;
            if (isClick) {
                LogUtil.d("---", "");
            }
        }

        public boolean isHasRegionCodes() {
            return hasRegionCodes;
        }

        public void setHasRegionCodes(boolean hasRegionCodes) {
            this.hasRegionCodes = hasRegionCodes;
        }

        public ConditionKey getConditionKey() {
            return key;
        }

        public String getKey() {
            // Null until setKey has run.
            if (key == null) {
                return null;
            }
            return key.getKey();
        }

        public void setKey(ConditionKey key) {
            // Children receive the key's sub key when it has one, otherwise the same key, and each
            // child gets this item as its parent; the call recurses through every level of sed and
            // options.
            this.key = key;
            if (!ListUtil.isEmpty(sed)) {
                for (ConditionSubItemModel subItemModel : this.sed) {
                    subItemModel.setKey(key.getSubKey() == null ? key : key.getSubKey());
                    subItemModel.setParentCondition(this);
                }
            }
            if (!ListUtil.isEmpty(options)) {
                for (ConditionSubItemModel subItemModel : this.options) {
                    subItemModel.setKey(key.getSubKey() == null ? key : key.getSubKey());
                    subItemModel.setParentCondition(this);
                }
            }
        }

        public boolean isAll() {
            return isAll;
        }

        public void setAll(boolean all) {
            isAll = all;
        }

        public List<ConditionSubItemModel> getSed() {
            // Children come from sed, or from options when sed is null or empty.
            if (ListUtil.isEmpty(sed)) {
                return options;
            }
            return sed;
        }

        public void setSed(List<ConditionSubItemModel> sed) {
            this.sed = sed;
        }

        public String getViewType() {
            return viewType;
        }

        public void setViewType(String viewType) {
            this.viewType = viewType;
        }

        public void reset() {
            // 取消选中
            setChecked(false);
            // Clearing selectList and recursing through getSed leaves the whole subtree unchecked
            // with no selections; indeterminate and click state are not touched.
            selectList.clear();
            List<ConditionSubItemModel> cList = getSed();
            if (!ListUtil.isEmpty(cList)) {
                for (ConditionSubItemModel conditionSubItemModel : cList) {
                    conditionSubItemModel.reset();
                }
            }
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            // Items whose values match by StringUtil.isEquals compare equal even when they are
            // different objects; otherwise the inherited equality decides.
            if (obj instanceof ConditionSubItemModel) {
                ConditionSubItemModel subItemModel = (ConditionSubItemModel) obj;
                if (StringUtil.isEquals(subItemModel.getValue(), getValue())) {
                    return true;
                }
            }
            return super.equals(obj);
        }

        @Override
        public int hashCode() {
            return super.hashCode();
        }

        @Override
        public String getContent() {
            return getName();
        }

        public boolean isSelectAll() {
            // A leaf that has selections counts as fully selected unless it is marked
            // indeterminate.
            if (!ListUtil.isEmpty(selectList) && ListUtil.isEmpty(getSed())) { //生成的item中的第一个,通过除了选中状态的其他来判断
                return !indeterminate;
            }
            // An item with children is fully selected only when it has as many selections as
            // children and every selected child is itself fully selected; with 3 children, 3
            // selections and one partial child the result is false.
            if (!ListUtil.isEmpty(selectList) && !ListUtil.isEmpty(getSed())) {
                if (selectList.size() == getSed().size()) {
                    for (ConditionSubItemModel model : selectList) {
                        if (!model.isSelectAll()) {
                            return false;
                        }
                    }
                    return true;
                }
                return false;
            }
            // With no selections, the item's own checked state decides.
            return isChecked();
        }

        public void addSelect(ConditionSubItemModel model) {
            // Removing first and then appending keeps one entry per value and moves the item to
            // the end; a null selectList makes this do nothing.
            if (selectList != null) {
                selectList.remove(model);
                selectList.add(model);
            }
        }

        public void addSelectAll(List<ConditionSubItemModel> models) {
            // Same remove-then-append for each model in turn, so when models repeats a value, that
            // value ends up at the position of its last occurrence.
            if (selectList != null) {
                for (ConditionSubItemModel model : models) {
                    selectList.remove(model);
                    selectList.add(model);
                }
            }
        }

        public List<ConditionSubItemModel> getSelectList() {
            return selectList;
        }

        public void setSelectList(List<ConditionSubItemModel> selectList) {
            this.selectList = selectList;
        }

        public List<String> getSelectValue() {
            // A fully selected item reports only its own value in place of its children: with all
            // 4 children selected the result is that item's single value, with 2 of 4 it is those
            // 2 children's values in selectList order.
            List<String> result = new ArrayList<>();
            boolean isSelectAll = isSelectAll();
            if (isSelectAll) {
                result.add(value);
            } else {
                for (ConditionSubItemModel model : selectList) {
                    result.add(model.value);
                }
            }
            return result;
        }

        public ConditionSubItemModel getParentCondition() {
            return parentCondition;
        }

        public void setParentCondition(ConditionSubItemModel parentCondition) {
            this.parentCondition = parentCondition;
        }

        public boolean isIndeterminate() {
            return indeterminate;
        }

        public void setIndeterminate(boolean indeterminate) {
            this.indeterminate = indeterminate;
        }

        public boolean isSenior() {
            return isSenior;
        }

        public void setSenior(boolean senior) {
            isSenior = senior;
        }

        public boolean isShowTabName() {
            return isShowTabName;
        }

        public void setIsShowTabName(boolean showTabName) {
            isShowTabName = showTabName;
        }

        public RCVExtData getRcvExtData() {
            return rcvExtData;
        }

        public void setRcvExtData(RCVExtData rcvExtData) {
            this.rcvExtData = rcvExtData;
        }

        public int getOrder() {
            return order;
        }

        public void setOrder(int order) {
            this.order = order;
        }

        public ConditionSubItemModel getItemById(String value) {
            if (!ListUtil.isEmpty(getSed())) {
                for (ConditionSubItemModel subItemModel : getSed()) {
                    if (StringUtil.isEquals(subItemModel.getValue(), value)) {
                        return subItemModel;
                    }
                    if (!ListUtil.isEmpty(subItemModel.getSed())) {
                        ConditionSubItemModel itemById = subItemModel.getItemById(value);
                        if (itemById != null) {
                            return itemById;
                        }
                    }
                }
                if (StringUtil.isEquals(value, getValue())) {
                    return this;
                }
            }
            return null;
        }

        public int getCheckBox() {
            return checkBox;
        }

        public void setCheckBox(int checkBox) {
            this.checkBox = checkBox;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setParentSelect(boolean isSelect) {
            // Walks up the parent chain. Selecting adds this item to the parent's list once and
            // checks the parent; deselecting removes it and leaves the parent checked only while
            // its list is non-empty. Each level repeats the step with the same flag until an item
            // without a parent is reached.
            if (parentCondition != null) {
                if (isSelect) {
                    if (!parentCondition.getSelectList().contains(this)) {
                        parentCondition.getSelectList().add(this);
                    }
                    parentCondition.setChecked(true);
                } else if (ListUtil.isEmpty(getSelectList())) {
                    parentCondition.getSelectList().remove(this);
                    parentCondition.setChecked(!ListUtil.isEmpty(parentCondition.getSelectList()));
                }
                parentCondition.setParentSelect(isSelect);
            }
        }

        public void setSelect(boolean isSelect) {
            // Walks the full child list from getSed rather than the search list.
            setSelect(isSelect, false);
        }

        public void setSelect(boolean isSelect, boolean useSearchList) {
            // Sets this item checked or unchecked and applies the same flag to every child of the
            // chosen list, recursively; deselecting first clears selectList, and selecting adds
            // each child to selectList when it is not already there.
            setChecked(isSelect);
            if (!isSelect) {
                getSelectList().clear();
            }
            // getSearchList returns searchList when it is non-empty, so only those items are
            // touched; otherwise it falls back to getSed and the whole child list is walked.
            if (useSearchList) {
                if (!ListUtil.isEmpty(getSearchList())) {
                    for (ConditionSubItemModel conditionSubItemModel : getSearchList()) {
                        if (isSelect && !getSelectList().contains(conditionSubItemModel)) {
                            getSelectList().add(conditionSubItemModel);
                        }
                        conditionSubItemModel.setSelect(isSelect, useSearchList);
                    }
                }
            } else if (!ListUtil.isEmpty(getSed())) {
                for (ConditionSubItemModel conditionSubItemModel : getSed()) {
                    if (isSelect && !getSelectList().contains(conditionSubItemModel)) {
                        getSelectList().add(conditionSubItemModel);
                    }
                    conditionSubItemModel.setSelect(isSelect, useSearchList);
                }
            }
        }

        public List<ConditionSubItemModel> getSearchList() {
            // Falls back to getSed when searchList is null or empty, so an empty search list acts
            // the same as none.
            if (ListUtil.isEmpty(searchList)) {
                return getSed();
            }
            return searchList;
        }

        public void setSearchList(List<ConditionSubItemModel> searchList) {
            this.searchList = searchList;
        }

        public int getValueType() {
            return valueType;
        }

        public void setValueType(int valueType) {
            this.valueType = valueType;
        }

        public void setClickItem(boolean useSearchList) {
            // Marks this item clicked, clears the click flag on its children and grandchildren,
            // then marks the first child and that child's first child clicked; deeper levels are
            // left as they are.
            setClick(true);
            if (useSearchList) {
                if (!ListUtil.isEmpty(getSearchList())) {
                    for (ConditionSubItemModel subItemModel : getSearchList()) {
                        subItemModel.setClick(false);
                        if (!ListUtil.isEmpty(subItemModel.getSearchList())) {
                            for (ConditionSubItemModel conditionSubItemModel : subItemModel.getSearchList()) {
                                conditionSubItemModel.setClick(false);
                            }
                        }
                    }
                    // Indexing at 0 is only reached after the emptiness check above, so the list
                    // has at least one item here.
                    getSearchList().get(0).setClick(true);
                    if (!ListUtil.isEmpty(getSearchList().get(0).getSearchList())) {
                        getSearchList().get(0).getSearchList().get(0).setClick(true);
                    }
                }
            } else if (!ListUtil.isEmpty(getSed())) {
                for (ConditionSubItemModel subItemModel : getSed()) {
                    subItemModel.setClick(false);
                    if (!ListUtil.isEmpty(subItemModel.getSed())) {
                        for (ConditionSubItemModel conditionSubItemModel : subItemModel.getSed()) {
                            conditionSubItemModel.setClick(false);
                        }
                    }
                }
                getSed().get(0).setClick(true);
                if (!ListUtil.isEmpty(getSed().get(0).getSed())) {
                    getSed().get(0).getSed().get(0).setClick(true);
                }
            }
        }
    }

}
