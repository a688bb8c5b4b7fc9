/*
 * GET request parameter that carries a single pid string.
 */
package com.baidu.newbridge.company.request.param;

import com.baidu.newbridge.utils.net.GetParams;

public class CompanyBackDialogParam extends GetParams {

    public String pid;
}
