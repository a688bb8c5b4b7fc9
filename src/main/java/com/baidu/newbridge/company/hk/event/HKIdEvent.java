/*
 * Holds a single public hkId string and implements the KeepAttr interface.
 */
package com.baidu.newbridge.company.hk.event;

import com.baidu.newbridge.utils.KeepAttr;

public class HKIdEvent implements KeepAttr {

    public String hkId;

}
