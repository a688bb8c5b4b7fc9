/*
 * Describes one upload task. A Builder gathers the task's identity, file list and limits, and
 * fills priority, compression, maximum zip size, maximum upload count and network type with
 * defaults (the limits come from the VoyagerConfigManager singleton) unless a setter overrides
 * them. build() then copies every builder field into a new TaskData through the private
 * constructor. The outcome fields (result, finish time, object key, file meta, upload count) are
 * never set by the builder and stay at Java defaults until their setters run. All fields are
 * public, so code may also read or write them directly.
 */
package com.baidu.voyager.impl.task;

import com.baidu.voyager.impl.config.VoyagerConfigManager;

import java.util.ArrayList;
import java.util.UUID;

import org.json.JSONObject;

/**
 * 任务数据模型
 * {@link Builder} 默认参数：
 * priority=0, zipSrc=true,
 * maxZipSize={@link VoyagerConfigManager#getSingTaskMaxSize()}
 * maxUploadCount={@link VoyagerConfigManager#getSingleTaskMaxCount()}
 * networkType={@link VoyagerConfigManager#getNetworkType()}
 */
public class TaskData {

    /**
     * Task Attribute
     * @see Builder
     */
    //任务id
    public String mTaskId;
    //任务创建时间
    public long mTaskCreateTime;
    //业务类型
    public String mBizType;
    //待上传的文件列表
    public ArrayList<String> mPathList;
    //是否需要压缩
    public boolean mZipSrc;
    //任务优先级
    public int mPriority;
    //扩展信息，可选
    public JSONObject mExtInfo;
    //任务运行时最大上传次数
    public int mMaxUploadCount;
    //任务压缩时最大zip包size
    public long mMaxZipSize;
    //任务执行时的网络类型要求
    public int mNetworkType;

    /**
     * Task Result Attribute
     */
    //task result
    public boolean mTaskResult;
    //finish time
    public long mTaskFinishTime;
    //任务上传时的dfs object key
    public String mObjectKey;
    //上传的文件元信息
    public JSONObject mFileMeta;
    //上传多少次导致的task result
    public int mUploadCount;

    /**
     * Task Data Builder
     * 需要配置的参数：
     * 1. bizType -- 业务类型
     * 2. pathList -- 待上传文件列表
     * 3. extInfo -- 业务扩展信息（可选）
     */
    public static class Builder {

        public String taskId;
        public long createTime;
        public String bizType;
        public ArrayList<String> pathList;
        public boolean zipSrc;
        public int priority;
        public JSONObject extInfo;
        public int maxUploadCount;
        public long maxZipSize;
        public int networkType;

        /**
         * The caller supplies the id and creation time, and the remaining attributes get the same
         * defaults as the two-argument list constructor.
         */
        public Builder(String taskId, String bizType, ArrayList<String> pathList, long createTime) {
            this.taskId = taskId;
            this.createTime = createTime;
            this.bizType = bizType;
            this.pathList = pathList;
            priority = 0;
            zipSrc = true;
            // Limits are read from the config singleton when the builder is created, so a later
            // config change does not reach builders that already exist.
            maxZipSize = VoyagerConfigManager.getInstance().getSingTaskMaxSize();
            maxUploadCount = VoyagerConfigManager.getInstance().getSingleTaskMaxCount();
            networkType = VoyagerConfigManager.getInstance().getNetworkType();
        }

        /**
         * Only the id and business type are set here. pathList and extInfo stay null; createTime,
         * priority, maxZipSize, maxUploadCount and networkType stay 0; and zipSrc stays false,
         * because no config defaults are read.
         */
        public Builder(String taskId, String bizType) {
            this.taskId = taskId;
            this.bizType = bizType;
        }

        public Builder(String bizType, ArrayList<String> pathList) {
            // A random UUID string has 36 characters including four hyphens, so removing them
            // leaves a 32-character hex id.
            this.taskId = UUID.randomUUID().toString().replace("-", "");
            // Creation time is wall-clock milliseconds taken when the builder is made, not when
            // build() runs.
            this.createTime = System.currentTimeMillis();
            priority = 0;
            zipSrc = true;
            maxZipSize = VoyagerConfigManager.getInstance().getSingTaskMaxSize();
            maxUploadCount = VoyagerConfigManager.getInstance().getSingleTaskMaxCount();
            networkType = VoyagerConfigManager.getInstance().getNetworkType();
            this.bizType = bizType;
            this.pathList = pathList;
        }

        /**
         * Each setter returns this so calls can be chained before build().
         */
        public Builder setPriority(int priority) {
            this.priority = priority;
            return this;
        }

        public Builder setZipSrc(boolean zipSrc) {
            this.zipSrc = zipSrc;
            return this;
        }

        public Builder setExtInfo(JSONObject extInfo) {
            this.extInfo = extInfo;
            return this;
        }

        public Builder setMaxUploadCount(int maxUploadCount) {
            this.maxUploadCount = maxUploadCount;
            return this;
        }

        public Builder setMaxZipSize(long maxZipSize) {
            this.maxZipSize = maxZipSize;
            return this;
        }

        public Builder setNetworkType(int networkType) {
            this.networkType = networkType;
            return this;
        }

        /**
         * Every call makes a new TaskData, but all of them hold the builder's same pathList and
         * extInfo objects.
         */
        public TaskData build() {
            return new TaskData(this);
        }
    }

    private TaskData(Builder builder) {
        this.mTaskId = builder.taskId;
        this.mTaskCreateTime = builder.createTime;
        this.mBizType = builder.bizType;
        // The list is stored by reference, so later changes to the caller's list show through
        // getPathList().
        this.mPathList = builder.pathList;
        this.mZipSrc = builder.zipSrc;
        this.mPriority = builder.priority;
        this.mExtInfo = builder.extInfo;
        this.mMaxUploadCount = builder.maxUploadCount;
        this.mMaxZipSize = builder.maxZipSize;
        this.mNetworkType = builder.networkType;
    }

    public String getTaskId() {
        return mTaskId;
    }

    public long getTaskCreateTime() {
        return mTaskCreateTime;
    }

    public String getBizType() {
        return mBizType;
    }

    public ArrayList<String> getPathList() {
        return mPathList;
    }

    public boolean isZipSrc() {
        return mZipSrc;
    }

    public int getPriority() {
        return mPriority;
    }

    public JSONObject getExtInfo() {
        return mExtInfo;
    }

    /**
     * Replaces the extension info on this task only; the builder's field keeps its own reference.
     */
    public void setExtInfo(JSONObject extInfo) {
        this.mExtInfo = extInfo;
    }

    public int getMaxUploadCount() {
        return mMaxUploadCount;
    }

    public long getMaxZipSize() {
        return mMaxZipSize;
    }

    public void setMaxZipSize(long maxZipSize) {
        this.mMaxZipSize = maxZipSize;
    }

    public int getNetworkType() {
        return mNetworkType;
    }

    /**
     * Stays false until setTaskResult is called, since the builder never sets it.
     */
    public boolean getTaskResult() {
        return mTaskResult;
    }

    public void setTaskResult(boolean taskResult) {
        this.mTaskResult = taskResult;
    }

    public long getTaskFinishTime() {
        return mTaskFinishTime;
    }

    public void setTaskFinishTime(long taskFinishTime) {
        this.mTaskFinishTime = taskFinishTime;
    }

    public String getObjectKey() {
        return mObjectKey;
    }

    public void setObjectKey(String objectKey) {
        this.mObjectKey = objectKey;
    }

    public JSONObject getFileMeta() {
        return mFileMeta;
    }

    public void setFileMeta(JSONObject fileMeta) {
        this.mFileMeta = fileMeta;
    }

    public int getUploadCount() {
        return mUploadCount;
    }

    /**
     * Records how many upload attempts produced the stored result; nothing here compares it with
     * mMaxUploadCount.
     */
    public void setUploadCount(int uploadCount) {
        this.mUploadCount = uploadCount;
    }
}
