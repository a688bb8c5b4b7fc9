/*
 * Holds one booster run's report: the business key, timeout, start and sample flags, and two JSON
 * objects for CPU frequency data and CPU description. Callers store the origin frequencies under
 * origin_cpu_freq and each sample under its own name. calculateSampleFlag then checks that every
 * per-core sample taken within the timeout is at least the origin value. Int fields stay -1 until
 * set.
 */
package com.baidu.cpu.booster.stats;

import android.os.Build;
import android.text.TextUtils;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * description: 数据上传打点
 */
public class CpuBoosterStats implements StatsConstants {

    //业务key
    public String business;
    //超时时间
    public int timeOut;
    //cpu booster 启动flag
    //cpu booster 采样flag【1 调频成功，0 调频失败】
    public int startFlag;
    /**
     * Set by calculateSampleFlag to 1 (boost held) or 0 (boost failed); -1 means not yet
     * calculated.
     */
    public int sampleFlag;

    public JSONObject mCpuFreqData;
    public JSONObject mCpuInfo;

    public CpuBoosterStats() {
        business = "";
        // While timeOut is -1, no sample_time can fall in the 0..timeOut window, so
        // calculateSampleFlag skips every sample.
        timeOut = -1;
        startFlag = -1;
        sampleFlag = -1;
        mCpuInfo = new JSONObject();
        mCpuFreqData = new JSONObject();
    }

    public String getBusiness() {
        return business;
    }

    public int getTimeOut() {
        return timeOut;
    }

    public int getStartFlag() {
        return startFlag;
    }

    public int getSampleFlag() {
        return sampleFlag;
    }

    public JSONObject getCpuFreqData() {
        return mCpuFreqData;
    }

    public JSONObject getCpuInfo() {
        return mCpuInfo;
    }

    public void setBusiness(String business) {
        this.business = business;
    }

    public void setTimeOut(int timeOut) {
        this.timeOut = timeOut;
    }

    public void setStartFlag(int startFlag) {
        this.startFlag = startFlag;
    }

    public void setSampleFlag(int sampleFlag) {
        this.sampleFlag = sampleFlag;
    }

    public void setOriginCpuFreq(JSONObject jsonObject) {
        try {
            // Fixed key, so a second call replaces the earlier origin data.
            mCpuFreqData.put("origin_cpu_freq", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only names containing sample_cpu_freq_ are checked by calculateSampleFlag; passing
     * origin_cpu_freq as the name would overwrite the origin entry.
     */
    public void setCpuFreqSample(String name, JSONObject jsonObject) {
        try {
            //采样数据
            mCpuFreqData.put(name, jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void setCpuInfoJson(int coreNumber, String cores, String hardware, String model, JSONObject maxMinFreq) {
        //cpu信息
        try {
            mCpuInfo.put("cpu_cores", coreNumber);
            mCpuInfo.put("cpu_big_little", cores);
            mCpuInfo.put("cpu_type", hardware);
            mCpuInfo.put("cpu_model", model);
            mCpuInfo.put("max_min_cpu_freq", maxMinFreq);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 计算CPU采样flag
     */
    public void calculateSampleFlag() {
        if (null == mCpuFreqData) {
            setSampleFlag(0);
            return;
        }
        try {
            JSONObject jsonObject = mCpuFreqData.optJSONObject("origin_cpu_freq");
            // The origin entry counts toward length, so one key or fewer means no samples were
            // recorded. Only keys are counted, so samples stored without an origin pass this
            // check, and any sample inside the window then fails because the origin is null.
            if (mCpuFreqData.length() <= 1) {
                //cpu采样数据不存在, 采样失败
                setSampleFlag(0);
                return;
            }
            Iterator iterator = mCpuFreqData.keys();
            while (iterator.hasNext()) {
                String name = (String) iterator.next();
                // Skips the origin entry and any other key without the sample_cpu_freq_ substring.
                if (TextUtils.isEmpty(name) || !name.contains("sample_cpu_freq_")) {
                    continue;
                }
                JSONObject js = mCpuFreqData.optJSONObject(name);
                if (js == null) {
                    continue;
                }
                int sampleTime = js.optInt("sample_time", -1);
                // With timeOut 3000, a sample whose sample_time is 3500, or is missing and
                // defaults to -1, is ignored; only samples within 0..3000 can fail the run.
                if (sampleTime >= 0 && sampleTime <= getTimeOut()) {
                    if (!compareSampleAndOriginCpuFreq(js, jsonObject)) {
                        //存在低于原始频率的采样，调频失败
                        setSampleFlag(0);
                        return;
                    }
                }
            }
            //采样频率均不低于原始频率，调频成功
            setSampleFlag(1);
        } catch (Exception e) {
            // If an exception occurs, sampleFlag keeps whatever value it had before.
            e.printStackTrace();
        }
    }


    /**
     * 对比采样频率是否均不低于原始频率
     */
    private boolean compareSampleAndOriginCpuFreq(JSONObject sampleJson, JSONObject originJson) {
        if (sampleJson == null || originJson == null) {
            return false;
        }
        // Walks the origin's cores only, so a core present only in the sample is ignored. A core
        // missing from the sample defaults to 0mHz and fails unless its origin is also 0.
        Iterator iterator = originJson.keys();
        while (iterator.hasNext()) {
            String cpuCore = (String) iterator.next();
            if (!compare(sampleJson.optString(cpuCore, "0mHz"), originJson.optString(cpuCore, "0mHz"))) {
                return false;
            }
        }
        return true;
    }

    /**
     * 单核频率对比
     */
    private boolean compare(String sample, String origin) {
        if (sample == null || origin == null) {
            return false;
        }
        String newSample = sample.replace("mHz", "");
        String newOrigin = origin.replace("mHz", "");
        try {
            // For example, "1800mHz" against "1500mHz" gives 1800 - 1500 = 300 >= 0, so it passes;
            // equal frequencies pass too.
            return (Integer.parseInt(newSample) - Integer.parseInt(newOrigin) >= 0);
        } catch (Throwable e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 从属性中获取机型信息
     */
    public String getDeviceInfo() {
        // Comma-joined brand, manufacturer, model and "Android" plus the release string.
        return Build.BRAND + "," + Build.MANUFACTURER + "," + Build.MODEL + ",Android " + Build.VERSION.RELEASE;
    }

}
