package com.baidu.newbridge.zxing.overlay.ai.model;

/**
 * 识图结果的分组标题：品牌组或企业组，以及该组的数量
 */
public class AiListTitleData {
    private boolean brand;
    private int num;

    public boolean isBrand() {
        return brand;
    }

    public void setBrand(boolean brand) {
        this.brand = brand;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
