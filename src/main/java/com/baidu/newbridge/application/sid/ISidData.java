/*
 * Describes a set of sid ids plus an isDependSid flag.
 */
package com.baidu.newbridge.application.sid;

public interface ISidData {
    String getDefaultId();

    String getDuiZhaoId();

    String[] getShiYanId();

    boolean isDependSid();
}
