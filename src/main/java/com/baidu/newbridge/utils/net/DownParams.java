package com.baidu.newbridge.utils.net;

/**
 * 下载请求参数：文件保存的目录与文件名
 */
public class DownParams {

    private String downLoadFileName;

    private String downLoadFilePath;

    public String getDownLoadFileName() {
        return downLoadFileName;
    }

    public void setDownLoadFileName(String downLoadFileName) {
        this.downLoadFileName = downLoadFileName;
    }

    public String getDownLoadFilePath() {
        return downLoadFilePath;
    }

    public void setDownLoadFilePath(String downLoadFilePath) {
        this.downLoadFilePath = downLoadFilePath;
    }
}
