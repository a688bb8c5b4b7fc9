package com.baidu.newbridge.businesscard.request.param;

import com.baidu.newbridge.businesscard.model.EditBusinessCardModel;
import com.baidu.newbridge.utils.KeepAttr;

import java.util.List;

/**
 * 编辑名片的参数：type 见 EditBusinessCardType，更新时带 id
 */
public class EditBusinessCardParam implements KeepAttr {
    private String type;
    private String id;
    private String name;
    private String position;
    private String entName;
    private List<String> phone;
    private List<String> tPhone;
    private String email;
    private String addr;
    private String remark;
    private String logoUrl;

    /**
     * 取编辑页填的各项
     */
    public void setData(EditBusinessCardModel model) {
        if (model == null) {
            return;
        }
        name = model.getName();
        position = model.getPosition();
        entName = model.getEntName();
        phone = model.getPhone();
        tPhone = model.gettPhone();
        email = model.getEmail();
        addr = model.getAddr();
        remark = model.getRemark();
        logoUrl = model.getLogoUrl();
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPosition() {
        return position;
    }

    public String getEntName() {
        return entName;
    }

    public List<String> getPhone() {
        return phone;
    }

    public List<String> gettPhone() {
        return tPhone;
    }

    public String getEmail() {
        return email;
    }

    public String getAddr() {
        return addr;
    }

    public String getRemark() {
        return remark;
    }

    public String getLogoUrl() {
        return logoUrl;
    }
}
