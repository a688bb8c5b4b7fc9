/*
 * Holds one status event with its id, category, mode, status, progress, finished flag, index, icon
 * URL and error. It is filled from JSON and passed between processes as a Parcelable.
 * parseJson(String) turns the text into a JSONObject and fills the fields through the object
 * overload, then keeps the raw text as the source. The Parcel constructor reads the fields in the
 * same order writeToParcel writes them, and CREATOR rebuilds instances through that constructor.
 * The getters for category, status and source replace null with a default, so callers can test
 * those values without null checks.
 */
package com.baidu.swan.open.tts.model;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.swan.apps.util.SwanAppJSONUtils;

import org.json.JSONObject;

/**
 * TTS 事件通知
 */
public class SwanTTSNotify implements Parcelable {
    /**
     * isSwanCategory matches categories that begin with this prefix, for example "swanapp_news".
     */
    public static final String SWAN_CATEGORY_PREFIX = "swanapp";
    public String mId;
    public String mCategory;
    public String mMode;
    public String mTtsStatus;
    public int mProgress;
    public int mTotalProgress;
    /**
     * Raw finished flag: "1" means finished, "3" means auto finished, and any other value means
     * neither.
     */
    public String mFinished;

    public static final String STATUS_TTS_FINISH = "1";
    public static final String STATUS_TTS_AUTO_FINISH = "3";

    /**
     * Possible values of mTtsStatus; isPlaying is the only check in this class, and it tests
     * "playing".
     */
    public static final String TTS_STATUS_PAUSED = "paused";
    public static final String TTS_STATUS_PLAYING = "playing";
    public static final String TTS_STATUS_IDLE = "idle";
    public String mIndex;
    /**
     * Original JSON text when the object is built by parseJson(String); in other cases it stays
     * null until set, and getSource then returns "{}".
     */
    public String mSource;
    public String mIconImageUrl;
    public int mErrno;
    public String mErrMsg;

    public String getId() {
        return this.mId;
    }

    public void setId(String id) {
        this.mId = id;
    }

    @NonNull
    public String getCategory() {
        // Null becomes "", so isSwanCategory cannot throw when no category is set.
        String str = this.mCategory;
        return str == null ? "" : str;
    }

    public void setCategory(String category) {
        this.mCategory = category;
    }

    @NonNull
    public String getTtsStatus() {
        String str = this.mTtsStatus;
        return str == null ? "" : str;
    }

    public void setTtsStatus(String status) {
        this.mTtsStatus = status;
    }

    @SuppressLint("KotlinPropertyAccess")
    public void setFinished(String finished) {
        this.mFinished = finished;
    }

    public boolean isSwanCategory() {
        return getCategory().startsWith("swanapp");
    }

    public boolean isPlaying() {
        // getTtsStatus never returns null, so a missing status simply compares as not playing.
        return TextUtils.equals(getTtsStatus(), "playing");
    }

    @SuppressLint("KotlinPropertyAccess")
    public boolean isFinished() {
        return "1".equals(this.mFinished);
    }

    public boolean isAutoFinished() {
        return "3".equals(this.mFinished);
    }

    public boolean isMatchAppKey(@Nullable String appKey) {
        String id = getId();
        // True only when both values are non-null and the id begins with appKey. For example, id
        // "abc_1" matches "abc", and a null appKey gives false. An empty appKey matches any
        // non-null id.
        return (id == null || appKey == null || !id.startsWith(appKey)) ? false : true;
    }

    public String getMode() {
        return this.mMode;
    }

    public void setMode(String mode) {
        this.mMode = mode;
    }

    public int getProgress() {
        return this.mProgress;
    }

    public void setProgress(int progress) {
        this.mProgress = progress;
    }

    public int getTotalProgress() {
        return this.mTotalProgress;
    }

    public void setTotalProgress(int totalProgress) {
        this.mTotalProgress = totalProgress;
    }

    public String getIndex() {
        return this.mIndex;
    }

    public void setIndex(String index) {
        this.mIndex = index;
    }

    @NonNull
    public String getSource() {
        String str = this.mSource;
        return str == null ? "{}" : str;
    }

    public void setSource(String source) {
        this.mSource = source;
    }

    @Nullable
    public String getIconImageUrl() {
        return this.mIconImageUrl;
    }

    public void setIconImageUrl(String iconImageUrl) {
        this.mIconImageUrl = iconImageUrl;
    }

    public int getErrno() {
        return this.mErrno;
    }

    public void setErrno(int errno) {
        this.mErrno = errno;
    }

    @Nullable
    public String getErrMsg() {
        return this.mErrMsg;
    }

    public void setErrMsg(String errMsg) {
        this.mErrMsg = errMsg;
    }

    public SwanTTSNotify() {
    }

    @Nullable
    public static SwanTTSNotify parseJson(String jsonStr) {
        // When the object overload returns null, no source is set and null is passed back to the
        // caller.
        SwanTTSNotify parseJson = parseJson(SwanAppJSONUtils.parseString(jsonStr));
        if (parseJson != null) {
            parseJson.setSource(jsonStr);
        }
        return parseJson;
    }

    @Nullable
    public static SwanTTSNotify parseJson(@Nullable JSONObject json) {
        if (json == null) {
            return null;
        }
        // Missing keys fall back to optString's "" and optInt's 0, so absent strings read as empty
        // rather than null and absent numbers read as 0. The source is not set here.
        SwanTTSNotify playQueue = new SwanTTSNotify();
        playQueue.setId(json.optString("id"));
        playQueue.setCategory(json.optString("category"));
        playQueue.setMode(json.optString("mode"));
        playQueue.setTtsStatus(json.optString("ttsStatus"));
        playQueue.setProgress(json.optInt("progress"));
        playQueue.setTotalProgress(json.optInt("totalProgress"));
        playQueue.setFinished(json.optString("finished"));
        playQueue.setIndex(json.optString("index"));
        playQueue.setIconImageUrl(json.optString("iconImageUrl"));
        playQueue.setErrno(json.optInt("errno"));
        playQueue.setErrMsg(json.optString("errmsg"));
        return playQueue;
    }

    /**
     * Reads fields in the same order and with the same types that writeToParcel writes. Adding or
     * reordering a field means changing both methods, or every later value shifts.
     */
    public SwanTTSNotify(Parcel in) {
        this.mId = in.readString();
        this.mCategory = in.readString();
        this.mMode = in.readString();
        this.mTtsStatus = in.readString();
        this.mProgress = in.readInt();
        this.mTotalProgress = in.readInt();
        this.mFinished = in.readString();
        this.mIndex = in.readString();
        this.mSource = in.readString();
        this.mIconImageUrl = in.readString();
        this.mErrno = in.readInt();
        this.mErrMsg = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mId);
        dest.writeString(this.mCategory);
        dest.writeString(this.mMode);
        dest.writeString(this.mTtsStatus);
        dest.writeInt(this.mProgress);
        dest.writeInt(this.mTotalProgress);
        dest.writeString(this.mFinished);
        dest.writeString(this.mIndex);
        dest.writeString(this.mSource);
        dest.writeString(this.mIconImageUrl);
        dest.writeInt(this.mErrno);
        dest.writeString(this.mErrMsg);
    }

    @Override
    @NonNull
    public String toString() {
        // mSource and mIconImageUrl are left out of this text.
        return "SwanTTSNotify{id='" + this.mId + "', category='" + this.mCategory + "', mode='" + this.mMode + "', ttsStatus='" + this.mTtsStatus + "', progress=" + this.mProgress + ", totalProgress=" + this.mTotalProgress + ", finished='" + this.mFinished + "', index='" + this.mIndex + "', errno='" + this.mErrno + "', errmsg='" + this.mErrMsg + "'}";
    }

    /**
     * Required by the Parcelable contract; it delegates to SwanTTSNotifyCreator, which calls the
     * Parcel constructor.
     */
    public static final Parcelable.Creator<SwanTTSNotify> CREATOR = new SwanTTSNotifyCreator();
}
