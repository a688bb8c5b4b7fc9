/*
 * Request fields for one page of historical key personnel; size starts at "10" and the other
 * fields start null.
 */
package com.baidu.newbridge.company.fun.mainperson.request;

import com.baidu.newbridge.utils.net.GetParams;

public class ComMainPersonHistoryParam extends GetParams {
    public String page;
    public String pid;
    public String type;
    public String size = "10";
}
