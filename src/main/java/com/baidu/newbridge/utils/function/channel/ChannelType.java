/*
 * Holds the integer ids that channels return from getChannelType and that listeners receive,
 * running from 1 to 12 with no gaps, so each value must stay distinct.
 */
package com.baidu.newbridge.utils.function.channel;

/**
 * channel 类型
 */
public class ChannelType {

    public static final int TYPE_ERROR = 1;
    public static final int TYPE_EDIT = 2;
    public static final int TYPE_CLAIM = 3;
    public static final int TYPE_REPORT = 4;
    public static final int TYPE_COPY = 5;
    public static final int TYPE_SHEQU = 6;
    public static final int TYPE_BRIEF = 7;
    public static final int TYPE_BUSINESS = 8;
    public static final int TYPE_DOWN_REPORT = 9;
    public static final int TYPE_DOWN_PIC = 10;
    public static final int TYPE_SAVE_PIC = 11;
    public static final int TYPE_SAVE_FILE = 12;

}
