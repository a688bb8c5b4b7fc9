/*
 * Builds option trees for condition filters and keeps the selection state on each option.
 * getConditionMap and getLocationConditionMap take a ConditionModel and prepend a default option
 * to its value lists in place. They also give each first-level option a copy of itself at the head
 * of its sed list, then return the items keyed by the constants below, in insertion order.
 * getBrandConditionMap instead builds new items from brand facet counts, checking the option whose
 * value matches an earlier selection. setKey pushes a ConditionKey, and parent links, only into
 * values present at the time it runs.
 */
package com.baidu.newbridge.search.model;

import android.text.TextUtils;

import com.baidu.newbridge.search.condition.key.ConditionKey;
import com.baidu.newbridge.search.model.brand.BrandModel;
import com.baidu.newbridge.utils.KeepAttr;
import com.baidu.crm.utils.ListUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ConditionItemModel implements KeepAttr {
    /**
     * Keys of the returned maps; MARK_TYPE and APPLY_YEAR are also the keys read from keyValuesMap
     * when re-checking earlier brand selections.
     */
    public static final String PROVINCE_CODE = "provinceCode";
    public static final String INDUSTRY_CODE1 = "industryCode1";
    public static final String INDUSTRY_CODE2 = "industryCode2";
    public static final String SEARCH_TYPE = "searchtype";
    public static final String REG_CAP_LEVEL = "regCapLevel";
    public static final String START_YEAR = "startYear";
    public static final String OPEN_STATUS = "openStatus";
    public static final String DIS_CREDITED = "discredited";
    public static final String DISTANCE = "distance";
    public static final String MARK_TYPE = "markType";
    public static final String CITY_CODE = "cityCode";
    public static final String APPLY_YEAR = "applyYear";
    public static final String MARK_RANGE = "markRange";
    private String name;
    /**
     * First-level options; each may hold a second level in its sed list.
     */
    private List<ConditionSubItemModel> values;
    /**
     * transient, so Java serialization and Gson's default settings skip it; only setKey fills it.
     */
    private transient ConditionKey key;

    public ConditionKey getKey() {
        return key;
    }

    /**
     * Each current value's own setKey carries the key on into its sed list; values added after
     * this call get no key until it runs again.
     */
    public void setKey(ConditionKey key) {
        this.key = key;
        if (!ListUtil.isEmpty(values)) {
            for (ConditionSubItemModel subItemModel : values) {
                subItemModel.setKey(key);
            }
        }
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ConditionSubItemModel> getValues() {
        return values;
    }

    public void setValues(List<ConditionSubItemModel> values) {
        this.values = values;
    }

    /**
     * Default head for the area list (isArea true) or the industry list. It starts checked and
     * flagged isAll, with the same value string as the 不限 default.
     */
    public static ConditionSubItemModel createSubItemModel(boolean isArea) {
        ConditionSubItemModel subItemModel = new ConditionSubItemModel();
        if (isArea) {
            subItemModel.setName("全部区域");
        } else {
            subItemModel.setName("全部行业");
        }
        subItemModel.setValue("000000");
        subItemModel.setChecked(true);
        subItemModel.setAll(true);
        return subItemModel;
    }

    /**
     * Same shape as createSubItemModel but named 不限; used as the head of the single-level lists.
     */
    public static ConditionSubItemModel createSubItemModelNoLimit() {
        ConditionSubItemModel subItemModel = new ConditionSubItemModel();
        subItemModel.setName("不限");
        subItemModel.setChecked(true);
        subItemModel.setValue("000000");
        subItemModel.setAll(true);
        return subItemModel;
    }

    /**
     * Mutates conditionModel in place, so a second call on the same model prepends a second
     * default to each list. All seven items and their value lists must be non-null, or a
     * NullPointerException is thrown.
     */
    public static Map<String, ConditionItemModel> getConditionMap(ConditionModel conditionModel) {
        Map<String, ConditionItemModel> map = new LinkedHashMap<>();
        addDefaultConditionData(conditionModel);
        ConditionItemModel provinceModel = conditionModel.getProvinceCode();
        List<ConditionSubItemModel> provinceValues = provinceModel.getValues();
        // Every province gets a copy of itself flagged isAll at the head of its sed list,
        // including the default just put at index 0. For example, a province with sed [x, y] ends
        // with [copy, x, y], and one with null sed gets a new one-element list.
        for (int i = 0; i < provinceValues.size(); i++) {
            ConditionSubItemModel subItemModel = provinceValues.get(i);
            List<ConditionSubItemModel> subItemModels = subItemModel.getSed();
            ConditionSubItemModel nextSubItemModel = new ConditionSubItemModel();
            nextSubItemModel.setAll(true);
            nextSubItemModel.setName(subItemModel.getName());
            nextSubItemModel.setValue(subItemModel.getValue());
            if (subItemModels != null) {
                subItemModels.add(0, nextSubItemModel);
            } else {
                List<ConditionSubItemModel> list = new ArrayList<>();
                list.add(0, nextSubItemModel);
                subItemModel.setSed(list);
            }
        }
        map.put(PROVINCE_CODE, provinceModel);
        ConditionItemModel industryCode1 = conditionModel.getIndustryCode1();
        List<ConditionSubItemModel> industryCode1Models = industryCode1.getValues();
        for (int i = 0; i < industryCode1Models.size(); i++) {
            ConditionSubItemModel subItemModel = industryCode1Models.get(i);
            List<ConditionSubItemModel> subItemModels = subItemModel.getSed();
            ConditionSubItemModel nextSubItemModel = new ConditionSubItemModel();
            nextSubItemModel.setAll(true);
            nextSubItemModel.setName(subItemModel.getName());
            nextSubItemModel.setValue(subItemModel.getValue());
            if (subItemModels != null) {
                // Unlike the province loop, the copy is skipped when sed already holds an option
                // with the same name, so repeated calls do not stack copies inside one industry's
                // sed.
                if (!isContain(subItemModels, nextSubItemModel)) {
                    subItemModels.add(0, nextSubItemModel);
                }
            } else {
                List<ConditionSubItemModel> list = new ArrayList<>();
                list.add(0, nextSubItemModel);
                subItemModel.setSed(list);
            }
        }
        // The LinkedHashMap returns items in the order of these puts when iterated.
        map.put(INDUSTRY_CODE1, industryCode1);
        map.put(SEARCH_TYPE, conditionModel.getSearchtype());
        map.put(REG_CAP_LEVEL, conditionModel.getRegCapLevel());
        map.put(START_YEAR, conditionModel.getStartYear());
        map.put(OPEN_STATUS, conditionModel.getOpenStatus());
        map.put(DIS_CREDITED, conditionModel.getDiscredited());
        return map;
    }

    /**
     * Matches by name only, null-safely through TextUtils.equals, so options with equal names but
     * different values count as present. Returns false for an empty list or a null item.
     */
    private static boolean isContain(List<ConditionSubItemModel> list, ConditionSubItemModel subItemModel) {
        if (ListUtil.isEmpty(list) || subItemModel == null) {
            return false;
        }
        boolean isExist = false;
        for (int i = 0; i < list.size(); i++) {
            ConditionSubItemModel model = list.get(i);
            if (TextUtils.equals(model.name, subItemModel.name)) {
                isExist = true;
                break;
            }
        }
        return isExist;
    }

    /**
     * Same industry handling as getConditionMap, but with no province item and a freshly built
     * distance item last; conditionModel is still changed in place.
     */
    public static Map<String, ConditionItemModel> getLocationConditionMap(ConditionModel conditionModel) {
        Map<String, ConditionItemModel> map = new LinkedHashMap<>();
        // This also prepends defaults to searchtype and discredited, which the returned map leaves
        // out, so those items must be non-null too.
        addLocationDefaultConditionData(conditionModel);
        ConditionItemModel industryCode1 = conditionModel.getIndustryCode1();
        List<ConditionSubItemModel> industryCode1Models = industryCode1.getValues();
        for (int i = 0; i < industryCode1Models.size(); i++) {
            ConditionSubItemModel subItemModel = industryCode1Models.get(i);
            List<ConditionSubItemModel> subItemModels = subItemModel.getSed();
            ConditionSubItemModel nextSubItemModel = new ConditionSubItemModel();
            nextSubItemModel.setAll(true);
            nextSubItemModel.setName(subItemModel.getName());
            nextSubItemModel.setValue(subItemModel.getValue());
            if (subItemModels != null) {
                if (!isContain(subItemModels, nextSubItemModel)) {
                    subItemModels.add(0, nextSubItemModel);
                }
            } else {
                List<ConditionSubItemModel> list = new ArrayList<>();
                list.add(0, nextSubItemModel);
                subItemModel.setSed(list);
            }
        }
        map.put(INDUSTRY_CODE1, industryCode1);
        map.put(REG_CAP_LEVEL, conditionModel.getRegCapLevel());
        map.put(START_YEAR, conditionModel.getStartYear());
        map.put(OPEN_STATUS, conditionModel.getOpenStatus());
        map.put(DISTANCE, createDisSubItemModel());
        return map;
    }

    /**
     * Each call puts one new default at index 0 of seven lists, ahead of the options already
     * there.
     */
    private static void addDefaultConditionData(ConditionModel conditionModel) {
        conditionModel.getProvinceCode().getValues().add(0, createSubItemModel(true));
        conditionModel.getIndustryCode1().getValues().add(0, createSubItemModel(false));

        conditionModel.getSearchtype().getValues().add(0, createSubItemModelNoLimit());
        conditionModel.getRegCapLevel().getValues().add(0, createSubItemModelNoLimit());
        conditionModel.getStartYear().getValues().add(0, createSubItemModelNoLimit());
        conditionModel.getOpenStatus().getValues().add(0, createSubItemModelNoLimit());
        conditionModel.getDiscredited().getValues().add(0, createSubItemModelNoLimit());
    }

    /**
     * Same as addDefaultConditionData without the province list.
     */
    private static void addLocationDefaultConditionData(ConditionModel conditionModel) {
        conditionModel.getIndustryCode1().getValues().add(0, createSubItemModel(false));
        conditionModel.getSearchtype().getValues().add(0, createSubItemModelNoLimit());
        conditionModel.getRegCapLevel().getValues().add(0, createSubItemModelNoLimit());
        conditionModel.getStartYear().getValues().add(0, createSubItemModelNoLimit());
        conditionModel.getOpenStatus().getValues().add(0, createSubItemModelNoLimit());
        conditionModel.getDiscredited().getValues().add(0, createSubItemModelNoLimit());
    }

    /**
     * One option. Checked state lives in AutoTextItem through the inherited setChecked, and the
     * transient fields are skipped by Java serialization and Gson's defaults, so only code sets
     * them.
     */
    public static class ConditionSubItemModel extends AutoTextItem implements KeepAttr {
        private String name;
        private String value;
        private List<ConditionSubItemModel> sed;
        private transient ConditionKey key;
        private transient boolean isAll;
        /**
         * Set by the parent's setKey to the option whose sed list holds this one; top-level
         * options keep null.
         */
        private transient ConditionSubItemModel parentCondition;

        public ConditionSubItemModel() {

        }

        public ConditionSubItemModel getParentCondition() {
            return parentCondition;
        }

        public void setParentCondition(ConditionSubItemModel parentCondition) {
            this.parentCondition = parentCondition;
        }

        public boolean isAll() {
            return isAll;
        }

        public void setAll(boolean isAll) {
            this.isAll = isAll;
        }

        /**
         * Unlike the outer getKey, returns only the key's name, or null before any key is set.
         */
        public String getKey() {
            if (key == null) {
                return null;
            }
            return key.getName();
        }

        /**
         * Children get the key's parent when it has one, else the key itself, and each child's
         * setKey repeats the rule one level down. For example, key K with parent P gives the sed
         * items P, and their own sed items P's parent, or P if it has none. A null key throws when
         * sed is non-empty, because key.getParent() is read.
         */
        public void setKey(ConditionKey key) {
            this.key = key;
            if (!ListUtil.isEmpty(sed)) {
                for (ConditionSubItemModel subItem : sed) {
                    if (key.getParent() == null) {
                        subItem.setKey(key);
                    } else {
                        subItem.setKey(key.getParent());
                    }
                    subItem.setParentCondition(this);
                }
            }
        }

        public String getName() {
            return name;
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

        public List<ConditionSubItemModel> getSed() {
            return sed;
        }

        public void setSed(List<ConditionSubItemModel> sed) {
            this.sed = sed;
        }

        /**
         * Returns name, so labels built with counts, such as "X(12)", are the content text.
         */
        @Override
        public String getContent() {
            return name;
        }
    }

    /**
     * Builds a new distance item in the map's order; only the 默认距离 entry starts checked and
     * flagged isAll. The item gets no name and no key.
     */
    public static ConditionItemModel createDisSubItemModel() {
        ConditionItemModel itemModel = new ConditionItemModel();
        List<ConditionSubItemModel> valueModels = new ArrayList<>();
        Map<String, String> distanceMap = getDefaultDisData();
        Iterator<Map.Entry<String, String>> iterator = distanceMap.entrySet().iterator();
        while (iterator.hasNext()) {
            ConditionSubItemModel subItemModel = new ConditionSubItemModel();
            Map.Entry<String, String> entry = iterator.next();
            String name = entry.getKey();
            String value = entry.getValue();
            subItemModel.setName(name);
            subItemModel.setValue(value);
            if ("默认距离".equals(name)) {
                subItemModel.setChecked(true);
                subItemModel.setAll(true);
            } else {
                subItemModel.setChecked(false);
            }
            valueModels.add(subItemModel);
        }
        itemModel.setValues(valueModels);
        return itemModel;
    }

    /**
     * LinkedHashMap keeps the put order, so the options come out in exactly the order they are put
     * here, default first.
     */
    private static LinkedHashMap<String, String> getDefaultDisData() {
        LinkedHashMap<String, String> distanceMap = new LinkedHashMap<>();
        distanceMap.put("默认距离", "2");
        distanceMap.put("1公里", "1");
        distanceMap.put("3公里", "3");
        distanceMap.put("5公里", "5");
        distanceMap.put("10公里", "10");
        return distanceMap;
    }

    /**
     * Returns an empty map for a null facetBean. Apply year, then mark type, is added only when
     * its bean is present and has values. keyValuesMap must be non-null whenever a section has
     * values.
     */
    public static Map<String, ConditionItemModel> getBrandConditionMap(BrandModel.FacetBean facetBean, Map<String, ConditionSubItemModel> keyValuesMap) {
        Map<String, ConditionItemModel> map = new LinkedHashMap<>();
        if (facetBean == null) {
            return map;
        }
        BrandModel.YearBean applyYear = facetBean.getApplyYear();
        if (applyYear != null) {
            ConditionItemModel conditionItemModel = getApplyYearItemModel(applyYear, keyValuesMap);
            if (conditionItemModel != null) {
                map.put(APPLY_YEAR, conditionItemModel);
            }
        }
        BrandModel.TypeBean markType = facetBean.getMarkType();
        if (markType != null) {
            ConditionItemModel conditionItemModel = getMarkTypeItemModel(markType, keyValuesMap);
            if (conditionItemModel != null) {
                map.put(MARK_TYPE, conditionItemModel);
            }
        }
        return map;
    }

    private static ConditionItemModel getMarkTypeItemModel(BrandModel.TypeBean typeBean, Map<String, ConditionSubItemModel> keyValuesMap) {
        List<BrandModel.ValueBean> list = typeBean.getValues();
        if (ListUtil.isEmpty(list)) {
            return null;
        }
        ConditionItemModel typeItemModel = new ConditionItemModel();
        List<ConditionSubItemModel> valueModels = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            BrandModel.ValueBean valueBean = list.get(i);
            ConditionSubItemModel subItemModel = new ConditionSubItemModel();
            // The label is name plus count in brackets, e.g. name X with count 12 gives "X(12)".
            // An option whose value equals the one stored under MARK_TYPE is checked; getValue()
            // must be non-null because equals is called on it.
            subItemModel.setName(valueBean.getName() + "(" + valueBean.getCount() + ")");
            subItemModel.setValue(valueBean.getValue());
            ConditionSubItemModel oldItemModel = keyValuesMap.get(MARK_TYPE);
            if (oldItemModel != null && subItemModel.getValue().equals(oldItemModel.getValue())) {
                subItemModel.setChecked(true);
            }
            valueModels.add(subItemModel);
        }
        // The 全部 default goes to index 0 after the loop and is left unchecked even when no option
        // matched.
        valueModels.add(0, createDefaultModel());
        typeItemModel.setValues(valueModels);
        return typeItemModel;
    }

    /**
     * Name and value are both 全部 and isAll is set; setChecked is not called.
     */
    private static ConditionSubItemModel createDefaultModel() {
        ConditionSubItemModel defaultModel = new ConditionSubItemModel();
        defaultModel.setValue("全部");
        defaultModel.setName("全部");
        defaultModel.setAll(true);
        return defaultModel;
    }

    private static ConditionItemModel getApplyYearItemModel(BrandModel.YearBean typeBean, Map<String, ConditionSubItemModel> keyValuesMap) {
        List<BrandModel.YearValueBean> list = typeBean.getValues();
        if (ListUtil.isEmpty(list)) {
            return null;
        }
        ConditionItemModel typeItemModel = new ConditionItemModel();
        List<ConditionSubItemModel> valueModels = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            BrandModel.YearValueBean valueBean = list.get(i);
            ConditionSubItemModel subItemModel = new ConditionSubItemModel();
            // The label appends 年 and the count, e.g. name N with count 5 gives "N年(5)". The + ""
            // turns the value into its string form, so the match against the stored selection is
            // by text.
            subItemModel.setName(valueBean.getName() + "年(" + valueBean.getCount() + ")");
            subItemModel.setValue(valueBean.getValue() + "");
            ConditionSubItemModel oldItemModel = keyValuesMap.get(APPLY_YEAR);
            if (oldItemModel != null && subItemModel.getValue().equals(oldItemModel.getValue())) {
                subItemModel.setChecked(true);
            }
            valueModels.add(subItemModel);
        }
        valueModels.add(0, createDefaultModel());
        typeItemModel.setValues(valueModels);
        return typeItemModel;
    }
}
