/*
 * Builds the request body for a company claim application: an outer object holding one
 * ClaimCompanyParams under the field param, which Gson can serialize using its SerializedName
 * annotation. The outer getters and setters forward to that nested object, and the getters return
 * null, false or the default marker 2 when param is null. DataBean carries the material lists plus
 * a type number, and is attached through setData. The check flag travels alongside but is
 * transient, so it stays on the client.
 */
package com.baidu.newbridge.main.claim.request.param;

import android.text.TextUtils;

import com.baidu.newbridge.utils.KeepAttr;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 认证申请
 **/
public class ClaimCompanyParam implements KeepAttr {

    /**
     * Created in the constructor. Every setter except setCheck dereferences it without a null
     * test, so it must not be replaced with null before they run.
     */
    public ClaimCompanyParams param;

    public ClaimCompanyParam() {
        param = new ClaimCompanyParams();
    }


    /**
     * 认证类型标识
     */
    public int getAuditMarker() {
        // Falls back to 2, the same value ClaimCompanyParams gives auditMarker by default.
        if (param == null) {
            return 2;
        }
        return param.getAuditMarker();
    }

    public void setAuditMarker(int auditMarker) {
        param.auditMarker = auditMarker;
    }

    /**
     * 验证码
     */
    public String getCaptcha() {
        if (param == null) {
            return null;
        }
        return param.getCaptcha();
    }

    public void setCaptcha(String captcha) {
        param.captcha = captcha;
    }

    /**
     * 电话
     */
    public String getMobile() {
        if (param == null) {
            return null;
        }
        return param.getMobile();
    }

    public void setMobile(String mobile) {
        param.mobile = mobile;
    }

    /**
     * 公司pid
     */
    public String getPid() {
        if (param == null) {
            return null;
        }
        return param.pid;
    }

    public void setPid(String pid) {
        param.pid = pid;
    }

    /**
     * 认证资料
     */
    public List<String> getShenFenZheng() {
        // Both levels may be null, since data is only set through setData; either one missing
        // yields null rather than an empty list.
        if (param == null || param.getData() == null) {
            return null;
        }
        return param.getData().getShenfenzheng();
    }

    public void setData(DataBean data) {
        param.setData(data);
    }

    /**
     * 认证资料
     */
    public List<String> getYingYeZhiZhao() {
        if (param == null || param.getData() == null) {
            return null;
        }
        return param.getData().getYingyezhizhao();
    }

    /**
     * 需要对填写的信息进行校验
     */
    public boolean isCheck() {
        // With no nested params nothing has been marked for validation, so the answer is false.
        if (param == null) {
            return false;
        }
        return param.getCheck();
    }

    public void setCheck(boolean check) {
        // Unlike the other setters, this one silently ignores the call when param is null.
        if (param != null) {
            param.check = check;
        }
    }

    public static class ClaimCompanyParams implements KeepAttr {
        /**
         * Being transient keeps Gson from writing this flag into the request, so it only steers
         * client-side validation.
         */
        public transient boolean check;

        /**
         * 认证类型标识
         */
        @SerializedName(value = "auditmarker")
        public int auditMarker = 2;
        public String captcha;
        public String mobile;
        public String pid;
        /**
         * Origin value sent with every request unless a caller overwrites the public field.
         */
        public String from = "APP";
        public DataBean data;

        /**
         * Private, so only code inside ClaimCompanyParam can create instances with new, as its
         * constructor does.
         */
        private ClaimCompanyParams() {
        }

        public int getAuditMarker() {
            return auditMarker;
        }

        public void setAuditMarker(int auditmarker) {
            this.auditMarker = auditmarker;
        }

        public String getCaptcha() {
            return captcha;
        }

        public void setCaptcha(String captcha) {
            this.captcha = captcha;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public boolean getCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }

    /**
     * Holds the material attached to the claim. The String setters below build fresh lists, while
     * the List overloads store what they are given.
     */
    public static class DataBean implements KeepAttr {
        public int liceType;
        public List<String> shenfenzheng;
        public List<String> yingyezhizhao;


        public int getLiceType() {
            return liceType;
        }

        public void setLiceType(int liceType) {
            this.liceType = liceType;
        }

        public List<String> getShenfenzheng() {
            return shenfenzheng;
        }

        /**
         * Wraps one value in a new list: "a" gives ["a"], while null or "" gives an empty list,
         * never null. Any previous list is replaced rather than appended to.
         */
        public void setShenfenzheng(String shenfenzheng) {
            List<String> list = new ArrayList<>();
            if (!TextUtils.isEmpty(shenfenzheng)) {
                list.add(shenfenzheng);
            }
            this.shenfenzheng = list;
        }

        public List<String> getYingyezhizhao() {
            return yingyezhizhao;
        }

        public void setYingyezhizhao(String yingyezhizhao) {
            List<String> list = new ArrayList<>();
            if (!TextUtils.isEmpty(yingyezhizhao)) {
                list.add(yingyezhizhao);
            }
            this.yingyezhizhao = list;
        }

        /**
         * Stores the caller's list reference directly, so later changes to that list show up in
         * the request.
         */
        public void setShenfenzheng(List<String> shenfenzheng) {
            this.shenfenzheng = shenfenzheng;
        }

        public void setYingyezhizhao(List<String> yingyezhizhao) {
            this.yingyezhizhao = yingyezhizhao;
        }
    }

}
