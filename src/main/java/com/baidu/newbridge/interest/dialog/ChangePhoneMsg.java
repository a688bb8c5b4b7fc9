/*
 * EventBus event carrying the newly submitted number after a successful change.
 */
package com.baidu.newbridge.interest.dialog;

public class ChangePhoneMsg {
    public String newPhone;


    public ChangePhoneMsg() {
    }


}
