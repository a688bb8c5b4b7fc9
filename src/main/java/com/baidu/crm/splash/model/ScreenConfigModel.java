/*
 * Holds one splash-screen configuration as a plain Gson data object. Each public field is bound by
 * its @SerializedName key to the JSON entry of the same name, and the getters and setters only
 * read and write those fields. No method checks ranges or combinations, so the value meanings in
 * the field comments are left to the code that reads the object. Gson fills the fields directly by
 * reflection rather than through the setters, so a key absent from the JSON leaves its field at
 * the Java default: null for strings, 0 for numbers and false for the boolean.
 */
package com.baidu.crm.splash.model;

import com.google.gson.annotations.SerializedName;

/**
 * Fields are public and mutable, so direct assignment and the setters have the same effect and
 * neither path validates anything.
 */
public class ScreenConfigModel {
    /**
     * 闪屏图片展示图片地址
     */
    @SerializedName("b2bAndroidScreenShowUrl")
    public String b2bAndroidScreenShowUrl;
    /**
     * 闪屏图片点击跳转的链接（不填则默认无跳转）
     */
    @SerializedName("b2bJumpUrl")
    public String b2bJumpUrl;
    /**
     * 闪屏图片点击跳转的链接 打开方式 默认0再app里面打开 1使用浏览器打开
     */
    @SerializedName("b2bJumpUrlOpenType")
    public int b2bJumpUrlOpenType;
    /**
     * 是否需要登录
     */
    @SerializedName("needLoignForJumpUrl")
    public int needLoignForJumpUrl;
    /**
     * 版本 版本不一致则代表该闪屏图片需要被再次展示
     */
    @SerializedName("version")
    public String version;
    /**
     * 闪屏图片展示的最大次数 0：无限制 n:最多展n次
     */
    @SerializedName("b2bScreenShowTimes")
    public long b2bScreenShowTimes;
    /**
     * 闪屏图片过期时间（不填默认0，表示永久有效）
     */
    @SerializedName("b2bScreenShowEndTime")
    public long b2bScreenShowEndTime;
    /**
     * 闪屏图片最大跳过时间 单位：s ，0s跳过不显示
     */
    @SerializedName("b2bScreenShowCountDown")
    public int b2bScreenShowCountDown;
    /**
     * 是否展示闪屏图片：0：默认关闭 1：开启闪屏图片展示
     */
    @SerializedName("b2bScreenShowOn")
    public int b2bScreenShowOn;
    /**
     * 跳转按钮的标题
     */
    @SerializedName("b2bScreenJumpBtnTitle")
    public String b2bScreenJumpBtnTitle;


    /**
     * 闪屏图片展示的天数 0：无限制
     */
    @SerializedName("b2bScreenShowDays")
    public int b2bScreenShowDays;
    /**
     * 闪屏图片在n天内最多展示的次数 0：无限制
     */
    @SerializedName("b2bScreenShowTimesInDays")
    public int b2bScreenShowTimesInDays;
    /**
     * 版本号 0:表示无限制 n：该系统的Android版本需大于该版本值（例如该版本为6.0.1 这个值需要配置为601）否则都不需要显示闪屏图片；该系统的Android版本等于该版本 则需要显示闪屏图片
     */
    @SerializedName("b2bScreenShowVersionNo")
    public long b2bScreenShowVersionNo;
    /**
     * 是否使用纯Java版本的Fresco，如果使用C++版本（即NativeLib）请设置为False，否则设置为True
     */
    @SerializedName("useJavaOnlyFresco")
    public boolean useJavaOnlyFresco;
    /**
     * No value meanings for this int are defined in this class, and an absent key yields 0, which
     * cannot be told apart from an explicit 0 sent by the server.
     */
    @SerializedName("b2bScreenShowType")
    public int b2bScreenShowType;
    /**
     * The annotation string, not the field name, is the JSON key, so it must match the payload
     * exactly as written here. Renaming the field does not affect parsing, but editing the
     * annotation would.
     */
    @SerializedName("b2bScreenShowAndriodVersion")
    public String b2bScreenShowAndriodVersion;
    /**
     * Stored unchecked, so values other than the two listed styles pass through unchanged.
     */
    @SerializedName("b2bScreenJumpBtnStyle")
    public int b2bScreenJumpBtnStyle;//跳转按钮的样式 0 圆形 1方形

    /**
     * Getters return each field as stored, with no defaulting or conversion. A missing URL key
     * comes back as null, so callers must check for null before loading or opening it.
     */
    public String getB2bAndroidScreenShowUrl() {
        return b2bAndroidScreenShowUrl;
    }

    public String getB2bJumpUrl() {
        return b2bJumpUrl;
    }

    public int getB2bJumpUrlOpenType() {
        return b2bJumpUrlOpenType;
    }

    public int getB2bScreenJumpBtnStyle() {
        return b2bScreenJumpBtnStyle;
    }

    public String getB2bScreenJumpBtnTitle() {
        return b2bScreenJumpBtnTitle;
    }

    public String getB2bScreenShowAndriodVersion() {
        return b2bScreenShowAndriodVersion;
    }

    public int getB2bScreenShowCountDown() {
        return b2bScreenShowCountDown;
    }

    public int getB2bScreenShowDays() {
        return b2bScreenShowDays;
    }

    /**
     * Returned as the raw long from the JSON with no unit conversion, and it is 0 when the key is
     * absent.
     */
    public long getB2bScreenShowEndTime() {
        return b2bScreenShowEndTime;
    }

    public int getB2bScreenShowOn() {
        return b2bScreenShowOn;
    }

    /**
     * This total is a long, while the per-period count from getB2bScreenShowTimesInDays is an int,
     * so comparisons between them widen the int.
     */
    public long getB2bScreenShowTimes() {
        return b2bScreenShowTimes;
    }

    public int getB2bScreenShowTimesInDays() {
        return b2bScreenShowTimesInDays;
    }

    public int getB2bScreenShowType() {
        return b2bScreenShowType;
    }

    public long getB2bScreenShowVersionNo() {
        return b2bScreenShowVersionNo;
    }

    public int getNeedLoignForJumpUrl() {
        return needLoignForJumpUrl;
    }

    public String getVersion() {
        return version;
    }

    /**
     * Returns false when the JSON omits the key, which selects the non-Java-only case described on
     * the field.
     */
    public boolean isUseJavaOnlyFresco() {
        return useJavaOnlyFresco;
    }

    /**
     * Setters assign without any checks, so a caller can store values outside the ranges the field
     * comments describe.
     */
    public void setB2bAndroidScreenShowUrl(String b2bAndroidScreenShowUrl) {
        this.b2bAndroidScreenShowUrl = b2bAndroidScreenShowUrl;
    }

    public void setB2bJumpUrl(String b2bJumpUrl) {
        this.b2bJumpUrl = b2bJumpUrl;
    }

    public void setB2bJumpUrlOpenType(int b2bJumpUrlOpenType) {
        this.b2bJumpUrlOpenType = b2bJumpUrlOpenType;
    }

    public void setB2bScreenJumpBtnStyle(int b2bScreenJumpBtnStyle) {
        this.b2bScreenJumpBtnStyle = b2bScreenJumpBtnStyle;
    }

    public void setB2bScreenJumpBtnTitle(String b2bScreenJumpBtnTitle) {
        this.b2bScreenJumpBtnTitle = b2bScreenJumpBtnTitle;
    }

    public void setB2bScreenShowAndriodVersion(String b2bScreenShowAndriodVersion) {
        this.b2bScreenShowAndriodVersion = b2bScreenShowAndriodVersion;
    }

    public void setB2bScreenShowCountDown(int b2bScreenShowCountDown) {
        this.b2bScreenShowCountDown = b2bScreenShowCountDown;
    }

    public void setB2bScreenShowDays(int b2bScreenShowDays) {
        this.b2bScreenShowDays = b2bScreenShowDays;
    }

    public void setB2bScreenShowEndTime(long b2bScreenShowEndTime) {
        this.b2bScreenShowEndTime = b2bScreenShowEndTime;
    }

    public void setB2bScreenShowOn(int b2bScreenShowOn) {
        this.b2bScreenShowOn = b2bScreenShowOn;
    }

    public void setB2bScreenShowTimes(long b2bScreenShowTimes) {
        this.b2bScreenShowTimes = b2bScreenShowTimes;
    }

    public void setB2bScreenShowTimesInDays(int b2bScreenShowTimesInDays) {
        this.b2bScreenShowTimesInDays = b2bScreenShowTimesInDays;
    }

    public void setB2bScreenShowType(int b2bScreenShowType) {
        this.b2bScreenShowType = b2bScreenShowType;
    }

    /**
     * Takes a long to match the field type, so the numeric version encoding described on the field
     * is stored as given.
     */
    public void setB2bScreenShowVersionNo(long b2bScreenShowVersionNo) {
        this.b2bScreenShowVersionNo = b2bScreenShowVersionNo;
    }

    public void setNeedLoignForJumpUrl(int needLoignForJumpUrl) {
        this.needLoignForJumpUrl = needLoignForJumpUrl;
    }

    public void setUseJavaOnlyFresco(boolean useJavaOnlyFresco) {
        this.useJavaOnlyFresco = useJavaOnlyFresco;
    }

    /**
     * Only stores the string. Any comparison with a previously shown version to decide whether to
     * show the splash again happens outside this class.
     */
    public void setVersion(String version) {
        this.version = version;
    }


}
