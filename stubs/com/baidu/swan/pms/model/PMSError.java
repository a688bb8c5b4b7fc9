/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.pms.model;

/**
 * An error the package server reports for one request.
 */
public class PMSError {
    public int errorNo;
    public String errorMsg;
    public String errorDetail;

    public PMSError(int errorNo, String errorMsg) {
        this.errorNo = errorNo;
        this.errorMsg = errorMsg;
    }

    public void setErrorDetail(String errorDetail) {
        this.errorDetail = errorDetail;
    }
}
