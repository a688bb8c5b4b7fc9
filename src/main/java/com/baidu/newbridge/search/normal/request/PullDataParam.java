/*
 * Carries four string values on top of the GetParams base class, each read and written through a
 * plain getter and setter with no checks or defaults.
 */
package com.baidu.newbridge.search.normal.request;

import com.baidu.newbridge.utils.net.GetParams;

public class PullDataParam extends GetParams {

    /**
     * Stays null until setEmail is called, and no validation is done here.
     */
    private String email;
    private String exportkey;
    private String ext;
    private String type;

    public String getEmail() {
        return email;
    }

    public String getExportkey() {
        return exportkey;
    }

    public String getExt() {
        return ext;
    }

    public String getType() {
        return type;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setExportkey(String exportkey) {
        this.exportkey = exportkey;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setType(String type) {
        this.type = type;
    }
}
