package com.baidu.newbridge.court.model;

import com.baidu.newbridge.utils.KeepAttr;

import java.util.List;

/**
 * 开庭公告里的一方当事人：身份（如原告、被告）及其名下的名称列表
 */
public class PlaintiffModel implements KeepAttr {
    private String role;
    private List<NameArrModel> nameArr;

    public String getRole() {
        return role;
    }

    public List<NameArrModel> getNameArr() {
        return nameArr;
    }

    /**
     * 一个当事人名称；有 pid 的可点开公司详情，resultLabel 以 color 颜色标在名称后
     */
    public static class NameArrModel implements KeepAttr {
        private String name;
        private String pid;
        private String resultLabel;
        private String color;

        public String getName() {
            return name;
        }

        public String getPid() {
            return pid;
        }

        public String getResultLabel() {
            return resultLabel;
        }

        public String getColor() {
            return color;
        }
    }
}
