/*
 * Stand-in for the growth data collector (install, channel, clipboard reports); this stand-in logs them.
 */
package com.baidu.searchbox.datacollector.growth.model;

/**
 * An activation report: the install channel.
 */
public class ActiveData {
    private final String channel;

    ActiveData(String channel) {
        this.channel = channel;
    }

    @Override
    public String toString() {
        return "channel=" + channel;
    }

    public static class Builder {
        private final String channel;

        public Builder(String channel) {
            this.channel = channel;
        }

        public ActiveData build() {
            return new ActiveData(channel);
        }
    }
}
