/*
 * Declares the DialogUtils class, which has no members.
 */
package com.baidu.newbridge.utils.dialog;

public class DialogUtils
{
}
