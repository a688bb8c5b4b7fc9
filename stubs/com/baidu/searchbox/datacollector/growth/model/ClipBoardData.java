/*
 * Stand-in for the growth data collector (install, channel, clipboard reports); this stand-in logs them.
 */
package com.baidu.searchbox.datacollector.growth.model;

import org.json.JSONObject;

/**
 * A clipboard (word command) launch report.
 */
public class ClipBoardData {
    private final String source;
    private final String launchChannel;
    private final String downChannel;
    private final String schema;
    private final JSONObject extend;

    ClipBoardData(Builder builder) {
        source = builder.source;
        launchChannel = builder.launchChannel;
        downChannel = builder.downChannel;
        schema = builder.schema;
        extend = builder.extend;
    }

    @Override
    public String toString() {
        return "source=" + source + " launch_ch=" + launchChannel + " down_ch=" + downChannel
                + " schema=" + schema + " ext=" + extend;
    }

    public static class Builder {
        private String source;
        private String launchChannel;
        private String downChannel;
        private String schema;
        private JSONObject extend;

        public Builder setSource(String source) {
            this.source = source;
            return this;
        }

        public Builder setLaunchChannel(String launchChannel) {
            this.launchChannel = launchChannel;
            return this;
        }

        public Builder setDownChannel(String downChannel) {
            this.downChannel = downChannel;
            return this;
        }

        public Builder setSchema(String schema) {
            this.schema = schema;
            return this;
        }

        public Builder setExtend(JSONObject extend) {
            this.extend = extend;
            return this;
        }

        public ClipBoardData build() {
            return new ClipBoardData(this);
        }
    }
}
