package com.baidu.newbridge.businesscard.model;

import com.baidu.newbridge.businesscard.request.param.EditBusinessCardParam;
import com.baidu.newbridge.utils.KeepAttr;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

/**
 * 名片详情：名片详情、编辑名片和扫描名片的返回；编辑页拿它与表单数据比较是否改过
 */
public class EditBusinessCardModel implements KeepAttr, Serializable {
    /**
     * 名片 id，编辑返回非 0 表示已有重复名片
     */
    private long id;
    private String name;
    private String position;
    private String entName;
    private List<String> phone;
    /**
     * 固定电话
     */
    private List<String> tPhone;
    private String email;
    private String addr;
    private String remark;
    private String logoUrl;
    /**
     * 名片上的企业
     */
    private CardEntInfoModel cardEntInfo;
    /**
     * 关联企业
     */
    private RelatedCardEntListModel relatedCardEntList;

    /**
     * 用编辑参数里的各项生成名片
     */
    public static EditBusinessCardModel createModel(EditBusinessCardParam param) {
        EditBusinessCardModel model = new EditBusinessCardModel();
        if (param == null) {
            return model;
        }
        model.setName(param.getName());
        model.setPosition(param.getPosition());
        model.setEntName(param.getEntName());
        model.setPhone(param.getPhone());
        model.settPhone(param.gettPhone());
        model.setEmail(param.getEmail());
        model.setAddr(param.getAddr());
        model.setRemark(param.getRemark());
        model.setLogoUrl(param.getLogoUrl());
        return model;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getEntName() {
        return entName;
    }

    public void setEntName(String entName) {
        this.entName = entName;
    }

    public List<String> getPhone() {
        return phone;
    }

    public void setPhone(List<String> phone) {
        this.phone = phone;
    }

    public List<String> gettPhone() {
        return tPhone;
    }

    public void settPhone(List<String> tPhone) {
        this.tPhone = tPhone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public CardEntInfoModel getCardEntInfo() {
        return cardEntInfo;
    }

    public RelatedCardEntListModel getRelatedCardEntList() {
        return relatedCardEntList;
    }

    /**
     * 只比较编辑页能改的各项（不比 id 和企业信息）
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof EditBusinessCardModel)) {
            return false;
        }
        EditBusinessCardModel that = (EditBusinessCardModel) o;
        return Objects.equals(name, that.name) && Objects.equals(position, that.position)
                && Objects.equals(entName, that.entName) && Objects.equals(phone, that.phone)
                && Objects.equals(tPhone, that.tPhone) && Objects.equals(email, that.email)
                && Objects.equals(addr, that.addr) && Objects.equals(remark, that.remark)
                && Objects.equals(logoUrl, that.logoUrl);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, position, entName, phone, tPhone, email, addr, remark, logoUrl);
    }
}
