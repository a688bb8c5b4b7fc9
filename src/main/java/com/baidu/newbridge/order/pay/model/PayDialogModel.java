/*
 * Holds the data behind a payment dialog, filled from JSON by Gson, as the SerializedName
 * annotations show. getDefGoods uses a boolean to choose between two parallel item lists,
 * goodsdata and pvipGoodsdata, and records the chosen item's position on it. The text getters
 * share the copywriting map, which is keyed by a type number in string form. getTitle and
 * getSubtitle fall back to key "4", getPvipTitle and getPvipSubTitle fall back to key "6", and
 * getTitle(PayGoodsData) looks up the item's own type. A non-empty explicit field always wins over
 * these fallbacks.
 */
package com.baidu.newbridge.order.pay.model;

import android.text.TextUtils;

import com.baidu.newbridge.utils.KeepAttr;
import com.baidu.crm.utils.ListUtil;
import com.google.gson.annotations.SerializedName;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * 支付弹框
 */

public class PayDialogModel implements KeepAttr {
    public boolean isPopUp;
    /**
     * Gson reads this flag from the JSON key "ispopupV2", so the annotation value, not the field
     * name, decides which key maps here.
     */
    @SerializedName("ispopupV2")
    public boolean isPopupV2;
    /**
     * getDefGoods reads this list when its flag is true, and getGoodsdata returns the same list,
     * so index changes made by getDefGoods show up here.
     */
    public List<PayGoodsData> goodsdata;
    /**
     * getDefGoods reads this list when its flag is false.
     */
    public List<PayGoodsData> pvipGoodsdata;
    public String svipRightsDescUrl;
    public String pvipRightsDescUrl;
    public int payType;
    public String newSvipGiveFriendUrl;
    public String newPvipGiveFriendUrl;
    public List<List<PayTextModel>> desc;
    public List<PayNotableItemModel> notableDesc;
    public String notableIcon;
    /**
     * Entries are keyed by the decimal string of a type number, such as "4" or "6", and a
     * LinkedHashMap keeps key order. Every lookup here uses String.valueOf of an int, so a key
     * like "04" would never match.
     */
    public LinkedHashMap<String, PayDialogTitleModel> copywriting;
    public CentralDescModel centralDescData;
    public BottomDescModel bottomDescData;
    public String title;
    public String subtitle;
    public String pvipTitle;
    public String pvipSubTitle;
    public String extraData;
    public String appsid;
    public String activeEndTime;
    /**
     * The JSON key "pvipActiveEndTime" maps here. Without the annotation, Gson would look for
     * "pVipActiveEndTime", matching the field's spelling.
     */
    @SerializedName("pvipActiveEndTime")
    public String pVipActiveEndTime;
    public String activeDialogBg;
    public String activeDialogPvipBg;
    public String demourl;
    /**
     * Starts at 1. Because Gson builds this class through its no-argument constructor, the 1
     * survives when the JSON omits the key, while an explicit value in the JSON replaces it.
     */
    public int showType = 1;
    public PayUnitedMemberPortalModel unitedMemberPortalData;
    public String unitedUrl;
    public SkuRightModel newEntRights;
    public PayRightsModel rights;

    public String getActiveDialogBg() {
        return activeDialogBg;
    }

    public String getActiveDialogPvipBg() {
        return activeDialogPvipBg;
    }

    public String getActiveEndTime() {
        return activeEndTime;
    }

    public String getAppsid() {
        return appsid;
    }

    public BottomDescModel getBottomDescData() {
        return bottomDescData;
    }

    public CentralDescModel getCentralDescData() {
        return centralDescData;
    }

    public LinkedHashMap<String, PayDialogTitleModel> getCopywriting() {
        return copywriting;
    }

    /**
     * Chooses goodsdata when isSvip is true and pvipGoodsdata otherwise, and returns null when
     * ListUtil.isEmpty reports that list empty. It returns the first item whose getIshow() is 1,
     * after stamping that item's list position with setIndex; if no item has it, the first item is
     * returned. Example: with [A(ishow 0), B(ishow 1), C(ishow 1)], A gets index 0, B gets index 1
     * and B is returned, and C is never reached.
     */
    public PayGoodsData getDefGoods(boolean isSvip) {
        List<PayGoodsData> list = isSvip ? goodsdata : pvipGoodsdata;
        if (ListUtil.isEmpty(list)) {
            return null;
        }
        PayGoodsData payGoodsData = list.get(0);
        // The first item is stamped with index 0 before the scan, so it carries an index even when
        // the loop returns a different item.
        payGoodsData.setIndex(0);
        // The counter moves in step with the loop, so the stamped index equals the item's position
        // in the list.
        int i = 0;
        for (PayGoodsData goods : list) {
            if (goods.getIshow() == 1) {
                goods.setIndex(i);
                return goods;
            }
            i++;
        }
        return payGoodsData;
    }

    public String getDemourl() {
        return demourl;
    }

    public List<List<PayTextModel>> getDesc() {
        return desc;
    }

    public String getExtraData() {
        return extraData;
    }

    public List<PayGoodsData> getGoodsdata() {
        return goodsdata;
    }

    public SkuRightModel getNewEntRights() {
        return newEntRights;
    }

    public String getNewPvipGiveFriendUrl() {
        return newPvipGiveFriendUrl;
    }

    public String getNewSvipGiveFriendUrl() {
        return newSvipGiveFriendUrl;
    }

    public List<PayNotableItemModel> getNotableDesc() {
        return notableDesc;
    }

    public String getNotableIcon() {
        return notableIcon;
    }

    public String getPVipActiveEndTime() {
        return pVipActiveEndTime;
    }

    public int getPayType() {
        return payType;
    }

    public List<PayGoodsData> getPvipGoodsdata() {
        return pvipGoodsdata;
    }

    public String getPvipRightsDescUrl() {
        return pvipRightsDescUrl;
    }

    /**
     * Uses the subtitle of the copywriting entry under key "6" only when pvipSubTitle is empty. If
     * that entry is absent, the empty pvipSubTitle itself is returned, whether null or "".
     */
    public String getPvipSubTitle() {
        if (TextUtils.isEmpty(this.pvipSubTitle) && !ListUtil.isEmpty(this.copywriting)) {
            PayDialogTitleModel payDialogTitleModel = this.copywriting.get(String.valueOf(6));
            if (payDialogTitleModel != null) {
                return payDialogTitleModel.getSubtitle();
            }
        }
        return this.pvipSubTitle;
    }

    /**
     * Same fallback as getPvipSubTitle, but it returns the title of the key "6" entry.
     */
    public String getPvipTitle() {
        if (TextUtils.isEmpty(this.pvipTitle) && !ListUtil.isEmpty(this.copywriting)) {
            PayDialogTitleModel payDialogTitleModel = this.copywriting.get(String.valueOf(6));
            if (payDialogTitleModel != null) {
                return payDialogTitleModel.getTitle();
            }
        }
        return this.pvipTitle;
    }

    public PayRightsModel getRights() {
        return this.rights;
    }

    public int getShowType() {
        return this.showType;
    }

    /**
     * Uses the subtitle of the key "4" entry when subtitle is empty. It returns the stored value,
     * null or "", when that entry is absent.
     */
    public String getSubtitle() {
        if (TextUtils.isEmpty(this.subtitle) && !ListUtil.isEmpty(this.copywriting)) {
            PayDialogTitleModel payDialogTitleModel = this.copywriting.get(String.valueOf(4));
            if (payDialogTitleModel != null) {
                return payDialogTitleModel.getSubtitle();
            }
        }
        return this.subtitle;
    }

    public String getSvipRightsDescUrl() {
        return svipRightsDescUrl;
    }

    /**
     * Looks up copywriting by the item's type turned into a string, so type 4 reads key "4".
     * Returns null when the item or the map is null, or when there is no entry for that key. It
     * ignores the title field entirely.
     */
    public PayDialogTitleModel getTitle(PayGoodsData payGoodsData) {
        if (payGoodsData != null && copywriting != null) {
            return copywriting.get(String.valueOf(payGoodsData.getType()));
        }
        return null;
    }

    public PayUnitedMemberPortalModel getUnitedMemberPortalData() {
        return this.unitedMemberPortalData;
    }

    public String getUnitedUrl() {
        return this.unitedUrl;
    }

    public boolean isPopUp() {
        return this.isPopUp;
    }

    public boolean isPopupV2() {
        return this.isPopupV2;
    }

    public void setActiveDialogBg(String activeDialogBg) {
        this.activeDialogBg = activeDialogBg;
    }

    public void setActiveDialogPVipBg(String activeDialogPvipBg) {
        this.activeDialogPvipBg = activeDialogPvipBg;
    }

    public void setActiveEndTime(String activeEndTime) {
        this.activeEndTime = activeEndTime;
    }

    public void setAppsid(String appsid) {
        this.appsid = appsid;
    }

    public void setBottomDescData(BottomDescModel bottomDescModel) {
        this.bottomDescData = bottomDescModel;
    }

    public void setCentralDescData(CentralDescModel centralDescModel) {
        this.centralDescData = centralDescModel;
    }

    public void setCopywriting(LinkedHashMap<String, PayDialogTitleModel> linkedHashMap) {
        this.copywriting = linkedHashMap;
    }

    public void setDemourl(String demourl) {
        this.demourl = demourl;
    }

    public void setDesc(List<List<PayTextModel>> list) {
        this.desc = list;
    }

    public void setExtraData(String extraData) {
        this.extraData = extraData;
    }

    public void setGoodsdata(List<PayGoodsData> list) {
        this.goodsdata = list;
    }

    public void setNewEntRights(SkuRightModel skuRightModel) {
        this.newEntRights = skuRightModel;
    }

    public void setNewPvipGiveFriendUrl(String newPvipGiveFriendUrl) {
        this.newPvipGiveFriendUrl = newPvipGiveFriendUrl;
    }

    public void setNewSvipGiveFriendUrl(String newSvipGiveFriendUrl) {
        this.newSvipGiveFriendUrl = newSvipGiveFriendUrl;
    }

    public void setNotableDesc(List<PayNotableItemModel> list) {
        this.notableDesc = list;
    }

    public void setNotableIcon(String notableIcon) {
        this.notableIcon = notableIcon;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setPopUp(boolean isPopUp) {
        this.isPopUp = isPopUp;
    }

    public void setPopupV2(boolean isPopupV2) {
        this.isPopupV2 = isPopupV2;
    }

    public void setPvipGoodsdata(List<PayGoodsData> list) {
        this.pvipGoodsdata = list;
    }

    public void setPvipRightsDescUrl(String pvipRightsDescUrl) {
        this.pvipRightsDescUrl = pvipRightsDescUrl;
    }

    public void setPvipSubTitle(String pvipSubTitle) {
        this.pvipSubTitle = pvipSubTitle;
    }

    public void setPvipTitle(String pvipTitle) {
        this.pvipTitle = pvipTitle;
    }

    public void setRights(PayRightsModel payRightsModel) {
        this.rights = payRightsModel;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setSvipRightsDescUrl(String svipRightsDescUrl) {
        this.svipRightsDescUrl = svipRightsDescUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUnitedMemberPortalData(PayUnitedMemberPortalModel payUnitedMemberPortalModel) {
        this.unitedMemberPortalData = payUnitedMemberPortalModel;
    }

    public void setUnitedUrl(String unitedUrl) {
        this.unitedUrl = unitedUrl;
    }

    public void setpVipActiveEndTime(String pVipActiveEndTime) {
        this.pVipActiveEndTime = pVipActiveEndTime;
    }

    /**
     * Counterpart of getSubtitle for the title: the key "4" entry supplies a fallback only when
     * title is empty, and a non-empty title wins even if copywriting holds that entry.
     */
    public String getTitle() {
        if (TextUtils.isEmpty(this.title) && !ListUtil.isEmpty(this.copywriting)) {
            PayDialogTitleModel payDialogTitleModel = this.copywriting.get(String.valueOf(4));
            if (payDialogTitleModel != null) {
                return payDialogTitleModel.getTitle();
            }
        }
        return this.title;
    }
}
