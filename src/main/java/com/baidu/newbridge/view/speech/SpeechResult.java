package com.baidu.newbridge.view.speech;

import com.baidu.newbridge.utils.KeepAttr;

public class SpeechResult implements KeepAttr {
    private String result;
    private long endTime;
    private long startTime;
    private String fileName;
    private String filePath;
    private int resultCode;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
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

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }
}
