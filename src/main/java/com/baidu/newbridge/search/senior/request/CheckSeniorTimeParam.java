/*
 * An empty request parameter type whose only trait is implementing KeepAttr.
 */
package com.baidu.newbridge.search.senior.request;

import com.baidu.newbridge.utils.KeepAttr;

public class CheckSeniorTimeParam implements KeepAttr {

}
