package com.baidu.newbridge.view.speech;

import com.baidu.newbridge.utils.KeepAttr;

public class SpeechResult implements KeepAttr {
    private boolean result;
    private long endTime;
    private long startTime;
    private String fileName;
    private int resultCode;

    public boolean getResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }
}
