/*
 * Plain holder for two int counts, exportNum and canexportNum, and two strings, email and
 * exportUrl; unset counts read as 0, unset strings as null, and nothing relates the two counts.
 */
package com.baidu.newbridge.search.model;

import com.baidu.newbridge.utils.KeepAttr;

public class PullCountModel implements KeepAttr {
    private int exportNum;
    private int canexportNum;
    private String email;
    private String exportUrl;

    public int getExportNum() {
        return exportNum;
    }

    public void setExportNum(int exportNum) {
        this.exportNum = exportNum;
    }

    public int getCanexportNum() {
        return canexportNum;
    }

    public void setCanexportNum(int canexportNum) {
        this.canexportNum = canexportNum;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getExportUrl() {
        return exportUrl;
    }

    public void setExportUrl(String exportUrl) {
        this.exportUrl = exportUrl;
    }
}
