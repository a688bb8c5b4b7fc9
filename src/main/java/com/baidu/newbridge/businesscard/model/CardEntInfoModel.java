/*
 * Holds one company's card data as public fields with matching getters and setters, so callers can
 * fill it field by field and pass it on through Java serialization. Most values are plain strings.
 * The labels sit in an ordered map of style/text pairs, and the rich-text title lives only in
 * memory.
 */
package com.baidu.newbridge.businesscard.model;

import android.text.Spanned;

import com.baidu.newbridge.utils.KeepAttr;

import java.io.Serializable;
import java.util.LinkedHashMap;

public class CardEntInfoModel implements KeepAttr, Serializable {

    public String entLogo;

    /**
     * 企业的logo
     */
    public String getEntLogo() {
        return entLogo;
    }

    public String entLogoWord;

    /**
     * 默认为企业简称，没有简称则取企业名称前两个字
     */
    public String getEntLogoWord() {
        return entLogoWord;
    }

    public String entName;

    /**
     * 企业名
     */
    public String getEntName() {
        return entName;
    }

    /**
     * Can be null when no labels were set. Iteration follows insertion order because LabelsBean is
     * a LinkedHashMap.
     */
    public LabelsBean labels;

    /**
     * 名称下的标签
     */
    public LabelsBean getLabels() {
        return labels;
    }

    public String legalPerson;

    /**
     * 法定代表人、董事长、负责人、创始人
     */
    public String getLegalPerson() {
        return legalPerson;
    }

    public String personTitle;

    /**
     * 当前用户在该企业的职位
     */
    public String getPersonTitle() {
        return personTitle;
    }

    public String pid;

    /**
     * 企业的pid
     */
    public String getPid() {
        return pid;
    }

    public String regCapital;

    /**
     * 企业的注册资本
     */
    public String getRegCapital() {
        return regCapital;
    }

    public String startDate;

    /**
     * 企业的成立时间
     */
    public String getStartDate() {
        return startDate;
    }

    /**
     * Marked transient, so Java serialization skips it. A deserialized copy has a null title until
     * setTitle is called again.
     */
    public transient Spanned title;

    /**
     * 标题的富文本模型
     */
    public Spanned getTitle() {
        return title;
    }

    public void setEntLogo(String entLogo) {
        this.entLogo = entLogo;
    }

    public void setEntLogoWord(String entLogoWord) {
        this.entLogoWord = entLogoWord;
    }

    public void setEntName(String entName) {
        this.entName = entName;
    }

    public void setLabels(LabelsBean labels) {
        this.labels = labels;
    }

    public void setLegalPerson(String legalPerson) {
        this.legalPerson = legalPerson;
    }

    public void setPersonTitle(String personTitle) {
        this.personTitle = personTitle;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setRegCapital(String regCapital) {
        this.regCapital = regCapital;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setTitle(Spanned title) {
        this.title = title;
    }

    /**
     * One label entry: two free strings, both null until their setters run.
     */
    public static class LabelBean implements KeepAttr, Serializable {

        public String style;
        public String text;

        public String getStyle() {
            return style;
        }

        public String getText() {
            return text;
        }

        public void setStyle(String style) {
            this.style = style;
        }

        public void setText(String text) {
            this.text = text;
        }

    }

    /**
     * An ordered map keyed by string. A repeated key replaces the LabelBean value but keeps the
     * key's first position. It adds no members of its own, so it inherits LinkedHashMap's
     * serializability.
     */
    public static class LabelsBean extends LinkedHashMap<String, LabelBean> implements KeepAttr {

    }
}
