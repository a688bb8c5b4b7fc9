package com.baidu.newbridge.company.service.registered.model;

import com.baidu.newbridge.utils.KeepAttr;

import java.util.List;

/**
 * 工商变更历史的一类（名称、注册资本、注册地址、经营范围）：total 为总条数，list 为记录
 */
public class RegisterNormal implements KeepAttr {
    private Integer total;
    private List<RegisterNormalItem> list;

    public Integer getTotal() {
        return total;
    }

    public List<RegisterNormalItem> getList() {
        return list;
    }
}
