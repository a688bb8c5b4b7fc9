/*
 * Carries parameters for a Gaussian blur effect and serialises them as JSON for the player. A
 * Builder sets defaults and the private constructor copies them once; afterwards the setters
 * change individual fields, and radius can only be chosen through the Builder. extraData reads the
 * fields on every call, so setter changes made after build appear in the next JSON string.
 */
package com.baidu.cyberplayer.sdk.filter;

import com.baidu.cyberplayer.sdk.DuMediaPlayConstants;
import com.baidu.cyberplayer.sdk.Keep;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 视频黑边高斯模糊
 */
@Keep
public class GaussBlurBgConfig extends FilterConfig {
    public static final String TAG = "GaussBlurBgConfig";
    public boolean mGaussEnable;
    public float mRadius;
    public int mStartPos;
    public int mEndPos;
    public int mScaleMode = -1;
    public int mGaussWidthThreshold;

    /**
     * Named values for mScaleMode; the Builder default of -1 matches none of them.
     */
    public static final int SCALE_MODE_RESIZE_ASPECT = 1;
    public static final int SCALE_MODE_RESIZE_ASPECT_FILL = 2;
    public static final int SCALE_MODE_RESIZE_ASPECT_FILL_CROP_BOTTOM = 7;
    public static final int SCALE_MODE_RESIZE_ASPECT_FILL_CROP_TOP_BOTTOM = 8;

    private GaussBlurBgConfig(Builder builder) {
        mGaussEnable = builder.enable;
        mRadius = builder.radius;
        mStartPos = builder.startPos;
        mEndPos = builder.endPos;
        mScaleMode = builder.scaleMode;
        mGaussWidthThreshold = builder.gaussWidthThreshold;
    }

    @Override
    public DuMediaPlayConstants.DuMediaEffectFilter type() {
        return DuMediaPlayConstants.DuMediaEffectFilter.VIDEO_GAUSS_BG_BLUR;
    }

    @Override
    public String extraData() {
        JSONObject extraJson = new JSONObject();
        try {
            JSONObject json = new JSONObject();
            // The boolean is written as 1 or 0 rather than true or false.
            json.put("gauss_enable", mGaussEnable ? 1 : 0);
            json.put("radius", mRadius);
            json.put("start_pos", mStartPos);
            json.put("end_pos", mEndPos);
            json.put("scale_mode", mScaleMode);
            json.put("width_threshold", mGaussWidthThreshold);
            extraJson.put("extra", json);
        } catch (JSONException ignored) {
        }
        return extraJson.toString();
    }

    public void setEndPos(int endPos) {
        mEndPos = endPos;
    }

    public void setGaussEnable(boolean gaussEnable) {
        mGaussEnable = gaussEnable;
    }

    public void setGaussWidthThreshold(int gaussWidthThreshold) {
        mGaussWidthThreshold = gaussWidthThreshold;
    }

    public void setScaleMode(int scaleMode) {
        mScaleMode = scaleMode;
    }

    public void setStartPos(int startPos) {
        mStartPos = startPos;
    }

    /**
     * Each setter returns the same Builder for chaining; build copies the current values, so one
     * Builder can produce several configs.
     */
    public static class Builder {
        public boolean enable;
        public float radius;
        public int startPos;
        public int endPos;
        public int scaleMode;
        public int gaussWidthThreshold;

        /**
         * Defaults: blur on, radius 1.0, start 0, end -1, scale mode -1 and width threshold 120.
         */
        public Builder() {
            enable = true;
            radius = 1.0f;
            startPos = 0;
            endPos = -1;
            scaleMode = -1;
            gaussWidthThreshold = 120;
        }

        public GaussBlurBgConfig build() {
            return new GaussBlurBgConfig(this);
        }

        public Builder endPos(int endPos) {
            this.endPos = endPos;
            return this;
        }

        public Builder gaussEnable(boolean enable) {
            this.enable = enable;
            return this;
        }

        public Builder gaussWidthThreshold(int gaussWidthThreshold) {
            this.gaussWidthThreshold = gaussWidthThreshold;
            return this;
        }

        public Builder radius(float radius) {
            this.radius = radius;
            return this;
        }

        public Builder scaleMode(int scaleMode) {
            this.scaleMode = scaleMode;
            return this;
        }

        public Builder startPos(int startPos) {
            this.startPos = startPos;
            return this;
        }
    }
}
