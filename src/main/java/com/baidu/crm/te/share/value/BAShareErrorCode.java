package com.baidu.crm.te.share.value;

/**
 * Why a share failed, with the text shown to the user.
 */
public enum BAShareErrorCode {
    SHARE_FAIL(-1, "分享失败"),
    NOT_WECHAT(-2, "您还未安装微信客户端"),
    NOT_SUPPORT(-3, "当前微信版本不支持此分享"),
    VERSON_LOW_WECHAT(-4, "微信版本过低");

    private final int code;
    private final String msg;

    BAShareErrorCode(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
