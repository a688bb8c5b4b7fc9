/*
 * Stand-in for the growth data collector (install, channel, clipboard reports); this stand-in logs them.
 */
package com.baidu.searchbox.datacollector.growth.model;

/**
 * A launch report: start type, source, channels and the scheme that opened the app.
 */
public class ChannelData {
    private final String type;
    private final String source;
    private final String launchChannel;
    private final String downChannel;
    private final String schema;

    ChannelData(Builder builder) {
        type = builder.type;
        source = builder.source;
        launchChannel = builder.launchChannel;
        downChannel = builder.downChannel;
        schema = builder.schema;
    }

    @Override
    public String toString() {
        return "type=" + type + " source=" + source + " launch_ch=" + launchChannel
                + " down_ch=" + downChannel + " schema=" + schema;
    }

    public static class Builder {
        private final String type;
        private String source;
        private String launchChannel;
        private String downChannel;
        private String schema;

        public Builder(String type) {
            this.type = type;
        }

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

        public ChannelData build() {
            return new ChannelData(this);
        }
    }
}
