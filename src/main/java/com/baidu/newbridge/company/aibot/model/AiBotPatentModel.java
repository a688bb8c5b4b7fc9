package com.baidu.newbridge.company.aibot.model;

import com.baidu.crm.customui.pop.BAListPopItemModel;
import com.baidu.newbridge.utils.KeepAttr;

import java.util.ArrayList;
import java.util.List;

/**
 * 专利咨询的类型列表，供下拉框选择
 */
public class AiBotPatentModel implements KeepAttr {
    private List<PatentItem> patentList;

    public List<BAListPopItemModel> getPatentList() {
        return patentList == null ? null : new ArrayList<>(patentList);
    }

    public static class PatentItem extends BAListPopItemModel implements KeepAttr {
        private String name;

        public String getName() {
            return name;
        }

        @Override
        public CharSequence getSelectText() {
            return name;
        }
    }
}
