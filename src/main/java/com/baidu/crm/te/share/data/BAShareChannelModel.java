/*
 * Holds one share channel in a public field, which the getter and setter read and write directly.
 */
package com.baidu.crm.te.share.data;

import com.baidu.crm.te.share.channel.BAShareBaseChannel;

public class BAShareChannelModel {

    public BAShareBaseChannel channel;

    public BAShareBaseChannel getChannel() {
        return channel;
    }

    public void setChannel(BAShareBaseChannel channel) {
        this.channel = channel;
    }
}
