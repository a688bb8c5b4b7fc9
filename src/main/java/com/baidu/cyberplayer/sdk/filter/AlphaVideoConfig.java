/*
 * Describes the alpha-video effect as a filter config that carries only the shared on/off flag,
 * set through the nested Builder, which starts disabled.
 */
package com.baidu.cyberplayer.sdk.filter;

import com.baidu.cyberplayer.sdk.DuMediaPlayConstants;
import com.baidu.cyberplayer.sdk.Keep;

@Keep
public class AlphaVideoConfig extends FilterConfig {

    public static final String TAG = "AlphaVideoConfig";

    public AlphaVideoConfig(Builder builder) {
        this.enable = builder.enable;
    }

    @Override
    public DuMediaPlayConstants.DuMediaEffectFilter type() {
        return DuMediaPlayConstants.DuMediaEffectFilter.ALPHA_VIDEO;
    }

    @Override
    public String extraData() {
        // Empty rather than null, so content() still writes an "extra" key next to "enable".
        return "";
    }

    @Keep
    public static class Builder {
        public boolean enable;

        public Builder() {
            this.enable = false;
        }

        public Builder enable(boolean enable) {
            this.enable = enable;
            return this;
        }

        public AlphaVideoConfig build() {
            return new AlphaVideoConfig(this);
        }
    }
}
