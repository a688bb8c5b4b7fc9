/*
 * Query parameters for one click report. The fixed values, the timestamp, the random number and
 * the device id are all filled when the object is created, so each instance keeps its own.
 */
package com.baidu.newbridge.utils.tracking.request;

import com.baidu.newbridge.utils.device.OAIDUtils;
import com.baidu.newbridge.utils.net.GetParams;

public class RCVClickParam extends GetParams {

    /**
     * type : click
     */
    public String tp = "click";

    public String st = "xin";
    public String t = String.valueOf(System.currentTimeMillis());
    /**
     * A random integer from 0 to 99999.
     */
    public String ra = String.valueOf((int) (Math.random() * 100000));
    public String cuid = OAIDUtils.getCuid();
    /**
     * Android
     */
    public String cn = "Android";

    public String pg;

    public String ld;

    public String tl;

    public String ext;

    public String url;

    public String bd;

}
