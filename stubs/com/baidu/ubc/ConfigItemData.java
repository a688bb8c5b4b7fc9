/*
 * Stand-in for the UBC analytics SDK (events and flows); this stand-in logs them.
 */
package com.baidu.ubc;

/**
 * The configuration of one event id.
 */
public class ConfigItemData {
    final String id;
    final boolean isSwitch;
    final boolean isReal;
    final boolean isSend;
    final boolean isDefaultConfig;
    final int timeOut;

    ConfigItemData(Builder builder) {
        id = builder.id;
        isSwitch = builder.isSwitch;
        isReal = builder.isReal;
        isSend = builder.isSend;
        isDefaultConfig = builder.isDefaultConfig;
        timeOut = builder.timeOut;
    }

    public static class Builder {
        private String id;
        private boolean isSwitch;
        private boolean isReal;
        private boolean isSend;
        private boolean isDefaultConfig;
        private int timeOut;

        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        public Builder setSwitch(boolean isSwitch) {
            this.isSwitch = isSwitch;
            return this;
        }

        public Builder setReal(boolean isReal) {
            this.isReal = isReal;
            return this;
        }

        public Builder setIsSend(boolean isSend) {
            this.isSend = isSend;
            return this;
        }

        public Builder setDefaultConfig(boolean isDefaultConfig) {
            this.isDefaultConfig = isDefaultConfig;
            return this;
        }

        public Builder setTimeOut(int timeOut) {
            this.timeOut = timeOut;
            return this;
        }

        public ConfigItemData build() {
            return new ConfigItemData(this);
        }
    }
}
