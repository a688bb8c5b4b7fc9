package com.baidu.newbridge.newcompany.model;

import com.baidu.newbridge.utils.KeepAttr;
import java.util.List;

public class NewCompNumModel implements KeepAttr {
    private String total;
    private List<NewCompNumModel.ItemModel> list;

    public String getTotal() {
        return total;
    }

    public List<NewCompNumModel.ItemModel> getList() {
        return list;
    }

    public static class ItemModel implements KeepAttr {
        private String text;
        private int count;
        private String label;
        private String firstValue;

        public String getText() {
            return text;
        }

        public int getCount() {
            return count;
        }

        public String getLabel() {
            return label;
        }

        public String getFirstValue() {
            return firstValue;
        }
    }
}
