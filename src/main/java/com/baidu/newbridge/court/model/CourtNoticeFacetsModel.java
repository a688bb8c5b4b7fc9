package com.baidu.newbridge.court.model;

import com.baidu.newbridge.utils.KeepAttr;
import java.util.List;

/**
 * 开庭公告筛选项：案由、开庭年份、身份
 */
public class CourtNoticeFacetsModel implements KeepAttr {
    private ItemModel causeCode2;
    private ItemModel year;
    private ItemModel roleCode;

    public ItemModel getCauseCode2() {
        return causeCode2;
    }

    public ItemModel getYear() {
        return year;
    }

    public ItemModel getRoleCode() {
        return roleCode;
    }

    public static class ItemModel implements KeepAttr {
        private List<ValuesModel> values;

        public List<ValuesModel> getValues() {
            return values;
        }
    }

    public static class ValuesModel implements KeepAttr {
        private String name;
        private String value;
        private String count;
        private int isFilter;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public String getCount() {
            return count;
        }

        public int getIsFilter() {
            return isFilter;
        }
    }
}
