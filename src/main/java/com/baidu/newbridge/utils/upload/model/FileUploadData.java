package com.baidu.newbridge.utils.upload.model;

/**
 * 上传流程各步共用的数据：本地文件与取到的凭证
 */
public class FileUploadData {
    private String fileName;
    private String filePath;
    private FileTokenModel fileModel;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public FileTokenModel getFileModel() {
        return fileModel;
    }

    public void setFileModel(FileTokenModel fileModel) {
        this.fileModel = fileModel;
    }
}
