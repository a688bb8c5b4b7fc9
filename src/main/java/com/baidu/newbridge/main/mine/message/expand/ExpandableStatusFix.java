/*
 * Contract for reading and replacing an object's StatusType value.
 */
package com.baidu.newbridge.main.mine.message.expand;

public interface ExpandableStatusFix {

    StatusType getStatus();

    void setStatus(StatusType statusType);
}
