/*
 * Holds one monitoring daily-report detail in public fields and offers its per-object report list
 * to a paged list view as a single, fully loaded page. Each report item carries risk groups, and
 * each risk group turns its detail entries into DynamicContentData display objects. A risk group's
 * getDynamicContentDataList drives this by calling getDynamicContentData on every detail with the
 * group's riskType. The results are cached in transient fields, so each is built once per instance
 * and is left out by serializers that honor transient.
 */
package com.baidu.newbridge.monitor.model;

import com.baidu.crm.customui.listview.page.IPageModel;
import com.baidu.crm.utils.ListUtil;
import com.baidu.newbridge.monitor.view.model.DynamicContentData;
import com.baidu.newbridge.utils.KeepAttr;

import java.util.ArrayList;
import java.util.List;

/**
 * 监控日报详情
 */
public class DailyDetailModel implements IPageModel<DailyDetailModel.DailyDetailItemModel>, KeepAttr {

    public String reportDate;
    public String reportEndDate;
    public int newsCnt;
    public int objCnt;
    public List<DailyDetailItemModel> reportList;
    public DateRangeModel lastDateRange;
    public DateRangeModel nextDateRange;

    public DateRangeModel getLastDateRange() {
        return lastDateRange;
    }

    public int getNewsCnt() {
        return newsCnt;
    }

    public DateRangeModel getNextDateRange() {
        return nextDateRange;
    }

    public int getObjCnt() {
        return objCnt;
    }

    public String getReportDate() {
        return reportDate;
    }

    public String getReportEndDate() {
        return reportEndDate;
    }

    public List<DailyDetailItemModel> getReportList() {
        return reportList;
    }

    public void setLastDateRange(DateRangeModel lastDateRange) {
        this.lastDateRange = lastDateRange;
    }

    public void setNewsCnt(int newsCnt) {
        this.newsCnt = newsCnt;
    }

    public void setNextDateRange(DateRangeModel nextDateRange) {
        this.nextDateRange = nextDateRange;
    }

    public void setObjCnt(int objCnt) {
        this.objCnt = objCnt;
    }

    public void setReportDate(String reportDate) {
        this.reportDate = reportDate;
    }

    public void setReportEndDate(String reportEndDate) {
        this.reportEndDate = reportEndDate;
    }

    public void setReportList(List<DailyDetailItemModel> reportList) {
        this.reportList = reportList;
    }

    /**
     * Total count and current page are both fixed at 0. Together with isPageLoadAll returning
     * true, the pager is handed reportList as the only page, with every page reported as loaded.
     */
    @Override
    public int getAllListCount() {
        return 0;
    }

    @Override
    public int getCurrentPage() {
        return 0;
    }

    /**
     * Returns the reportList reference itself, which is null until it is set.
     */
    @Override
    public List<DailyDetailItemModel> getPageDataList() {
        return reportList;
    }

    @Override
    public boolean isPageLoadAll() {
        return true;
    }

    /**
     * A start and end date pair, stored as strings.
     */
    public static class DateRangeModel implements KeepAttr {
        public String reportDate;
        public String reportEndDate;

        public String getReportDate() {
            return reportDate;
        }

        public String getReportEndDate() {
            return reportEndDate;
        }

        public void setReportDate(String reportDate) {
            this.reportDate = reportDate;
        }

        public void setReportEndDate(String reportEndDate) {
            this.reportEndDate = reportEndDate;
        }
    }

    /**
     * One monitored object in the report, with its display fields and the risk groups found for
     * it.
     */
    public static class DailyDetailItemModel implements KeepAttr {
        public int idtype;
        public String newsDesc;
        public String objLogo;
        public String objLogoWord;
        public String objName;
        public String personId;
        public String pid;
        public List<DailyDetailItemRiskModel> riskList;

        public int getIdtype() {
            return idtype;
        }

        public String getNewsDesc() {
            return newsDesc;
        }

        public String getObjLogo() {
            return objLogo;
        }

        public String getObjLogoWord() {
            return objLogoWord;
        }

        public String getObjName() {
            return objName;
        }

        public String getPersonId() {
            return personId;
        }

        public String getPid() {
            return pid;
        }

        public List<DailyDetailItemRiskModel> getRiskList() {
            return riskList;
        }

        public void setIdtype(int idtype) {
            this.idtype = idtype;
        }

        public void setNewsDesc(String newsDesc) {
            this.newsDesc = newsDesc;
        }

        public void setObjLogo(String objLogo) {
            this.objLogo = objLogo;
        }

        public void setObjLogoWord(String objLogoWord) {
            this.objLogoWord = objLogoWord;
        }

        public void setObjName(String objName) {
            this.objName = objName;
        }

        public void setPersonId(String personId) {
            this.personId = personId;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public void setRiskList(List<DailyDetailItemRiskModel> riskList) {
            this.riskList = riskList;
        }
    }

    /**
     * One risk group under an object. It holds the raw riskDetail entries and lazily derives
     * display data from them.
     */
    public static class DailyDetailItemRiskModel implements KeepAttr {
        public String riskLevel;
        public String riskName;
        public int riskCnt;
        public String riskType;
        public List<DailyDetailItemRiskDetailModel> riskDetail;
        public String levelColor;
        /**
         * Cache filled by getDynamicContentDataList. The same objects are also cached by each
         * detail, so both references point at shared instances.
         */
        public transient List<DynamicContentData> dynamicContentDataList;
        /**
         * A display expand flag. It is never derived from the data and starts as false.
         */
        public transient boolean open;

        /**
         * Builds the list only while the cache is null and riskDetail has entries. A null or empty
         * riskDetail returns null and leaves the cache null, so a later call tries again. For
         * example, two details with riskType "x" give a list of two entries, each with key type
         * "x".
         */
        public List<DynamicContentData> getDynamicContentDataList() {
            if (dynamicContentDataList == null && !ListUtil.isEmpty(riskDetail)) {
                dynamicContentDataList = new ArrayList<>();
                for (DailyDetailItemRiskDetailModel dailyDetailItemRiskDetailModel : riskDetail) {
                    // A detail that already built its data returns that cached object, ignoring
                    // the riskType passed here. That object keeps whatever key type it was first
                    // given.
                    DynamicContentData dynamicContentData = dailyDetailItemRiskDetailModel.getDynamicContentData(riskType);
                    // The span type is set after the detail returns its object. It therefore also
                    // overwrites the span type of any object supplied through the detail's
                    // setDynamicContentData.
                    dynamicContentData.setSpanType(3);
                    dynamicContentDataList.add(dynamicContentData);
                }
            }
            return dynamicContentDataList;
        }

        public String getLevelColor() {
            return levelColor;
        }

        public int getRiskCnt() {
            return riskCnt;
        }

        public List<DailyDetailItemRiskDetailModel> getRiskDetail() {
            return riskDetail;
        }

        public String getRiskLevel() {
            return riskLevel;
        }

        public String getRiskName() {
            return riskName;
        }

        public String getRiskType() {
            return riskType;
        }

        public boolean isOpen() {
            return open;
        }

        /**
         * Replaces the cache. Setting it to null makes the next getter call rebuild the list,
         * which reuses each detail's cached object.
         */
        public void setDynamicContentDataList(List<DynamicContentData> dynamicContentDataList) {
            this.dynamicContentDataList = dynamicContentDataList;
        }

        public void setLevelColor(String levelColor) {
            this.levelColor = levelColor;
        }

        /**
         * Changes only this group's flag. The open state inside each detail's DynamicContentData
         * is not touched.
         */
        public void setOpen(boolean open) {
            this.open = open;
        }

        public void setRiskCnt(int riskCnt) {
            this.riskCnt = riskCnt;
        }

        public void setRiskDetail(List<DailyDetailItemRiskDetailModel> riskDetail) {
            this.riskDetail = riskDetail;
        }

        public void setRiskLevel(String riskLevel) {
            this.riskLevel = riskLevel;
        }

        public void setRiskName(String riskName) {
            this.riskName = riskName;
        }

        public void setRiskType(String riskType) {
            this.riskType = riskType;
        }
    }

    /**
     * One detail line under a risk group: description lines plus the links for that entry.
     */
    public static class DailyDetailItemRiskDetailModel implements KeepAttr {
        public List<String> desc;
        /**
         * Built on the first getDynamicContentData call, or supplied through the setter, and
         * reused after that.
         */
        public transient DynamicContentData dynamicContentData;
        public String pcUrl;
        public String smartUrl;
        public String wiseUrl;

        public List<String> getDesc() {
            return desc;
        }

        /**
         * Returns the cached object if one exists, whatever keyType is passed. Otherwise it
         * creates the object once with the description lines, closed state, text size 12, wiseUrl
         * and the given key type. pcUrl and smartUrl are not carried over.
         */
        public DynamicContentData getDynamicContentData(String keyType) {
            if (dynamicContentData != null) {
                return dynamicContentData;
            }
            dynamicContentData = new DynamicContentData();
            dynamicContentData.setChangeContent(desc);
            dynamicContentData.setOpen(false);
            dynamicContentData.setTextSize(12);
            dynamicContentData.setWiseUrl(wiseUrl);
            dynamicContentData.setKeyType(keyType);
            return dynamicContentData;
        }

        public String getPcUrl() {
            return pcUrl;
        }

        public String getSmartUrl() {
            return smartUrl;
        }

        public String getWiseUrl() {
            return wiseUrl;
        }

        public void setDesc(List<String> desc) {
            this.desc = desc;
        }

        /**
         * An object set here is returned as-is by later getDynamicContentData calls, skipping the
         * defaults applied at build time.
         */
        public void setDynamicContentData(DynamicContentData dynamicContentData) {
            this.dynamicContentData = dynamicContentData;
        }

        /**
         * Forwards the open state to the cached display object. Calls made before that object
         * exists do nothing and are not remembered.
         */
        public void setOpen(boolean open) {
            if (dynamicContentData == null) {
                return;
            }
            dynamicContentData.setOpen(open);
        }

        public void setPcUrl(String pcUrl) {
            this.pcUrl = pcUrl;
        }

        public void setSmartUrl(String smartUrl) {
            this.smartUrl = smartUrl;
        }

        public void setWiseUrl(String wiseUrl) {
            this.wiseUrl = wiseUrl;
        }
    }
}
