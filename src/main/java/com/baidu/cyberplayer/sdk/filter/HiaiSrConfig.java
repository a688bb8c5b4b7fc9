/*
 * Configures the HIAI_SR effect filter with nothing but an on/off flag. The Builder keeps its own
 * enable field, false by default, and the private constructor copies it into the enable field
 * inherited by the config. extraData returns an empty string, so this filter sends no extra
 * parameters.
 */
package com.baidu.cyberplayer.sdk.filter;

import com.baidu.cyberplayer.sdk.DuMediaPlayConstants;
import com.baidu.cyberplayer.sdk.Keep;

public class HiaiSrConfig extends BaseSrConfig {

    @Keep
    public static class Builder extends BaseSrConfig.Builder<Builder> {
        public boolean enable = false;

        public Builder() {
            super();
        }

        @Override
        public HiaiSrConfig build() {
            return new HiaiSrConfig(this);
        }

        @Override
        public Builder enable(boolean enable) {
            this.enable = enable;
            return this;
        }

        @Override
        public Builder self() {
            return this;
        }
    }

    private HiaiSrConfig(Builder builder) {
        enable = builder.enable;
    }

    @Override
    public DuMediaPlayConstants.DuMediaEffectFilter type() {
        return DuMediaPlayConstants.DuMediaEffectFilter.HIAI_SR;
    }

    @Override
    public String extraData() {
        return "";
    }
}
