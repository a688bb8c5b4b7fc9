/*
 * One report reason: its display name and whether the user selected it, read by NewReportDialog on
 * commit.
 */
package com.baidu.newbridge.main.dialog;

public class NewReportModel {
    public String name;
    public boolean select;

    public String getName() {
        return this.name;
    }

    public boolean isSelect() {
        return this.select;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
