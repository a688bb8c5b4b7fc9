/*
 * Defines integer codes for the kind of content shared: H5 link, picture and mini program,
 * numbered 0 to 2.
 */
package com.baidu.crm.te.share.data;

public class BAShareDataType {

    /**
     * h5 url链接
     */
    public static final int H5 = 0;

    /**
     * 图片
     */
    public static final int PIC = 1;

    /**
     * 小程序
     */
    public static final int MINI_PROGRAM = 2;

}
