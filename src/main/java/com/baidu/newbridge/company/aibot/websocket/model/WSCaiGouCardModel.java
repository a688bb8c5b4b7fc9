package com.baidu.newbridge.company.aibot.websocket.model;

import com.baidu.newbridge.utils.KeepAttr;

import java.util.List;

/**
 * 采购需求卡片：提问与可选项
 */
public class WSCaiGouCardModel implements KeepAttr {
    private String question;
    private List<OptionsModel> options;

    public String getQuestion() {
        return question;
    }

    public List<OptionsModel> getOptions() {
        return options;
    }

    public static class OptionsModel implements KeepAttr {
        private String name;
        private String desc;
        private boolean selected;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDesc() {
            return desc;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
