package com.baidu.crm.utils.clip;

/**
 * The first clip on the system clipboard: its label and its text.
 */
public class ClipBoardData {

    private final String label;
    private final String text;

    public ClipBoardData(String label, String text) {
        this.label = label;
        this.text = text;
    }

    public String getLabel() {
        return label;
    }

    public String getText() {
        return text;
    }
}
