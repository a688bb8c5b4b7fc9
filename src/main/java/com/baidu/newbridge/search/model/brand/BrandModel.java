package com.baidu.newbridge.search.model.brand;

import com.baidu.newbridge.utils.KeepAttr;
import java.util.List;

public class BrandModel implements KeepAttr {
    private String total;

    public String getTotal() {
        return total;
    }

    public static class FacetBean implements KeepAttr {
        private BrandModel.YearBean applyYear;
        private BrandModel.TypeBean markType;

        public BrandModel.YearBean getApplyYear() {
            return applyYear;
        }

        public BrandModel.TypeBean getMarkType() {
            return markType;
        }
    }

    public static class TypeBean implements KeepAttr {
        private String key;
        private String name;
        private List<BrandModel.ValueBean> values;

        public String getKey() {
            return key;
        }

        public String getName() {
            return name;
        }

        public List<BrandModel.ValueBean> getValues() {
            return values;
        }
    }

    public static class YearBean implements KeepAttr {
        private List<BrandModel.YearValueBean> values;

        public List<BrandModel.YearValueBean> getValues() {
            return values;
        }
    }

    public static class ValueBean implements KeepAttr {
        private String name;
        private String count;
        private String value;

        public String getName() {
            return name;
        }

        public String getCount() {
            return count;
        }

        public String getValue() {
            return value;
        }
    }

    public static class YearValueBean implements KeepAttr {
        private String name;
        private String count;
        private String value;

        public String getName() {
            return name;
        }

        public String getCount() {
            return count;
        }

        public String getValue() {
            return value;
        }
    }
}
