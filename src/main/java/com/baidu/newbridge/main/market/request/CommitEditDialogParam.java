/*
 * Holds a single text value in one public, mutable content field.
 */
package com.baidu.newbridge.main.market.request;

import com.baidu.newbridge.utils.KeepAttr;

public class CommitEditDialogParam implements KeepAttr {

    public String content;

}
