package com.baidu.newbridge.view.picker;

import com.baidu.newbridge.utils.KeepAttr;

public class GetConfigReq implements KeepAttr {

    public static class DatasBean implements KeepAttr {
        private int id;
        private String categoryName;
        private String value;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
