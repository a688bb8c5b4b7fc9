package com.baidu.newbridge.company.model;

import com.baidu.newbridge.utils.KeepAttr;
import java.util.List;

public class CallStatusModel implements KeepAttr {
    private List<CallStatusModel.DisplayContent> displayContent;
    private int timeLimit;

    public List<CallStatusModel.DisplayContent> getDisplayContent() {
        return displayContent;
    }

    public int getTimeLimit() {
        return timeLimit;
    }

    public static class DisplayContent implements KeepAttr {
        private String text;
        private String value;

        public String getText() {
            return text;
        }

        public String getValue() {
            return value;
        }
    }
}
