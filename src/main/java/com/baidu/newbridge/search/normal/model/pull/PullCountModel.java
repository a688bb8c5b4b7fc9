/*
 * Holds export quota figures, a receiving email, an export link and a tip, with separate limit and
 * remaining counts for three membership tiers. The two type-based getters pick a tier: 1 means
 * vip, 2 means svip, and any other value means the basic tier. The yearly counts and the tip have
 * getters but no setters here.
 */
package com.baidu.newbridge.search.normal.model.pull;

import com.baidu.newbridge.utils.KeepAttr;

public class PullCountModel implements KeepAttr {

    // 接收邮箱
    private String email;
    // 导出链接
    private String exportUrl;
    // 最大导出数量
    private int numLimit;
    // 可导出数量
    private int canexportNum;
    // vip最大导出数量
    private int vipNumLimit;
    // vip可导出数量
    private int vipCanexportNum;
    // svip最大导出数量
    private int svipNumLimit;
    // svip可导出数量
    private int svipCanexportNum;
    // 已导出数量
    private int exportNum;
    // 年度可导出数量（不大于 0 表示不限）
    private int yearCanexportNum;
    // 年度已导出数量
    private int yearExportNum;
    // 查询说明文字
    private String tip;

    /**
     * Returns the remaining exports for a tier. For example, type 2 returns svipCanexportNum,
     * while type 0 or 5 falls through to canexportNum.
     */
    public int getCanExpertNum(int type) {
        if(type == 1){
            return vipCanexportNum;
        }else if(type == 2){
            return svipCanexportNum;
        }
        return canexportNum;
    }

    public int getCanexportNum() {
        return canexportNum;
    }

    public String getEmail() {
        return email;
    }

    /**
     * Uses the same tier choice as getCanExpertNum, but for the maximum. Type 1 gives vipNumLimit,
     * and any value other than 1 or 2 gives numLimit.
     */
    public int getExpertLimitCount(int type) {
        if(type == 1){
            return vipNumLimit;
        }else if(type == 2){
            return svipNumLimit;
        }
        return numLimit;
    }

    public int getExportNum() {
        return exportNum;
    }

    /**
     * A result of 0 or below means no yearly cap, so callers must check for it before comparing
     * with getYearExportNum.
     */
    public int getYearCanexportNum() {
        return yearCanexportNum;
    }

    public int getYearExportNum() {
        return yearExportNum;
    }

    public String getTip() {
        return tip;
    }

    public String getExportUrl() {
        return exportUrl;
    }

    public int getNumLimit() {
        return numLimit;
    }

    public int getSvipCanexportNum() {
        return svipCanexportNum;
    }

    public int getSvipNumLimit() {
        return svipNumLimit;
    }

    public int getVipCanexportNum() {
        return vipCanexportNum;
    }

    public int getVipNumLimit() {
        return vipNumLimit;
    }

    public void setCanexportNum(int canexportNum) {
        this.canexportNum = canexportNum;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setExportNum(int exportNum) {
        this.exportNum = exportNum;
    }

    public void setExportUrl(String exportUrl) {
        this.exportUrl = exportUrl;
    }

    public void setNumLimit(int numLimit) {
        this.numLimit = numLimit;
    }

    public void setSvipCanexportNum(int svipCanexportNum) {
        this.svipCanexportNum = svipCanexportNum;
    }

    public void setSvipNumLimit(int svipNumLimit) {
        this.svipNumLimit = svipNumLimit;
    }

    public void setVipCanexportNum(int vipCanexportNum) {
        this.vipCanexportNum = vipCanexportNum;
    }

    public void setVipNumLimit(int vipNumLimit) {
        this.vipNumLimit = vipNumLimit;
    }

}
