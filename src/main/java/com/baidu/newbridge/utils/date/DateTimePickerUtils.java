/*
 * Declares the DateTimePickerUtils class, which has no members.
 */
package com.baidu.newbridge.utils.date;

public class DateTimePickerUtils
{
}
