package com.baidu.newbridge.company.property.model;

import com.baidu.newbridge.utils.KeepAttr;

public class ClueItemObjModel implements KeepAttr {
    private String key;
    private ClueItemObjModel.Value content;

    public String getKey() {
        return key;
    }

    public ClueItemObjModel.Value getContent() {
        return content;
    }

    public static class Value implements KeepAttr {
        private String link;
        private String name;

        public String getLink() {
            return link;
        }

        public String getName() {
            return name;
        }
    }
}
