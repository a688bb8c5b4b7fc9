/*
 * Stand-in for the package-management (PMS) SDK; nothing is downloaded.
 */
package com.baidu.searchbox.pms.init;

import com.baidu.searchbox.pms.callback.DefaultPackageCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * One package-list request: the channels to ask for, when it runs.
 */
public class RequestParams {
    private final List<Channel> channels = new ArrayList<>();
    private String runType;
    private String runNode;

    public void addChannel(Channel channel) {
        channels.add(channel);
    }

    public void setRunType(String runType) {
        this.runType = runType;
    }

    public void setRunNode(String runNode) {
        this.runNode = runNode;
    }

    /**
     * A channel of packages and the callback that receives its list.
     */
    public static class Channel {
        private final String channelId;
        private final String packageName;
        private final DefaultPackageCallback callback;

        public Channel(String channelId, String packageName, DefaultPackageCallback callback) {
            this.channelId = channelId;
            this.packageName = packageName;
            this.callback = callback;
        }
    }
}
