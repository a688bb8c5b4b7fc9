/*
 * Request parameter that carries a list of Long values in the field param.
 */
package com.baidu.newbridge.company.im.request;

import com.baidu.newbridge.utils.KeepAttr;

import java.util.List;

public class SessionUserInfoParam implements KeepAttr {

    public List<Long> param;

}
