/*
 * Wrapper holding a list of BossGroupItemModel entries, exposed through a plain getter and setter.
 */
package com.baidu.newbridge.boss.model;

import com.baidu.newbridge.utils.KeepAttr;

import java.util.List;

public class BossGroupModel implements KeepAttr {

    public List<BossGroupItemModel> list;

    public List<BossGroupItemModel> getList() {
        return list;
    }

    public void setList(List<BossGroupItemModel> list) {
        this.list = list;
    }
}
