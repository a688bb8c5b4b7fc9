/*
 * Holds the identity of a business caller (biz name, app name, device id and an optional version)
 * and turns it into a JSON string.
 */
package com.baidu.ubc;

import org.json.JSONException;
import org.json.JSONObject;

public class BizInfoData {

    public static final boolean DEBUG = false;

    public static final String KEY_BIZ_NAME = "name";
    public static final String KEY_BIZ_UID = "uid";
    public static final String KEY_BIZ_APP = "app";
    public static final String KEY_BIZ_VERSION = "version";

    public String mBizName;

    public String mAppName;

    public String mDeviceId;
    
    public String mVersion;

	public BizInfoData(String bizName, String appName, String id) {
		mBizName = bizName;
		mAppName = appName;
		mDeviceId = id;
	}
	
	public BizInfoData(String bizName, String appName, String id, String version) {
		mBizName = bizName;
		mAppName = appName;
		mDeviceId = id;
		mVersion = version;
	}

	public String getAppName() {
		return mAppName;
	}

	public String getBizName() {
		return mBizName;
	}
	
	public String getDeviceId() {
		return mDeviceId;
	}

	public String getVersion() {
		return mVersion;
	}

	public void setVersion(String version) {
		this.mVersion = version;
	}

	/**
	 * Device id goes under "uid". Because org.json drops a key whose put value is null, new
	 * BizInfoData("a","b","c") gives name "a", app "b" and uid "c" with no version key. A
	 * JSONException leaves a partly filled object that is still returned.
	 */
	public String toJsonString() {
		JSONObject object = new JSONObject();
		try {
			object.put(KEY_BIZ_NAME, mBizName);
			object.put(KEY_BIZ_APP, mAppName);
			object.put(KEY_BIZ_UID, mDeviceId);
            object.put(KEY_BIZ_VERSION, mVersion);
		} catch (JSONException e) {
		}
		return object.toString();
	}

}
