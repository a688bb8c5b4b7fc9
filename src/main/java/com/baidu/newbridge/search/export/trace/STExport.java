/*
 * Holds string constants for tracking events on a data export page: page id, page prefix, and
 * labels for bottom buttons, rights sections and the email field.
 */
package com.baidu.newbridge.search.export.trace;

public class STExport {

    public static final String PAGE_ID = "data_export_page";    // 创建的 page id
    public static final String PAGE = "数据导出-";
    public static final String PAY = "底部按钮-支付button";
    public static final String EXPORT = "底部按钮-导出button";
    public static final String BEFORE = "底部按钮-";
    public static final String NORMAL_RIGHT = "普通用户权益部分";
    public static final String SVIP_RIGHT = "超级会员权益部分";
    public static final String VIP_RIGHT = "普通会员权益部分";
    public static final String EMAIL = "邮箱输入框";

}
