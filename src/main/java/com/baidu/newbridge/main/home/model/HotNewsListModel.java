/*
 * Holds one hot-news item as the client receives it: reading count, source, title, content,
 * publish time, jump URL, images, keywords, sentiment score and tag, and the people and companies
 * linked to the story. The public fields and their getters and setters carry the data as plain
 * state. getCompanyAndBossCommonModelList merges the person list and the bidlist into one list of
 * CompanyAndBossCommonModel entries tagged "boss" or "company". It builds that list on the first
 * call where either source is non-empty, then keeps it in a transient field for later calls.
 */
package com.baidu.newbridge.main.home.model;

import com.baidu.crm.customui.listview.page.IPageModel;
import com.baidu.crm.utils.ListUtil;
import com.baidu.newbridge.utils.KeepAttr;

import java.util.ArrayList;
import java.util.List;

public class HotNewsListModel implements KeepAttr, IPageModel {
    /**
     * A primitive long, so it reads 0 rather than null when the value is never set.
     */
    public long reading;//阅读数
    public String topicFrom;//来源
    public String topicTitle; //标题
    public String topicContent;//内容
    public String publishTime;//发布时间
    public String jumpUrl;
    public List<String> imgList; //图片列表
    public List<String> keywords;//关键字
    public String newsCode;//新闻编号
    public String incident;//内容

    public List<BidlistBean> getBidlist() {
        return bidlist;
    }

    public void setBidlist(List<BidlistBean> bidlist) {
        this.bidlist = bidlist;
    }

    public List<BidlistBean> bidlist;

    /**
     * Reads and writes the field newPerson, so the accessor name and the field name differ.
     */
    public List<Person> getPerson() {
        return newPerson;
    }

    public void setPerson(List<Person> newPerson) {
        this.newPerson = newPerson;
    }

    public List<Person> newPerson;

    /**
     * A boxed Double, unlike reading, so it can be null when no score was set.
     */
    public void setEmotionScore(Double emotionScore) {
        this.emotionScore = emotionScore;
    }

    public Double getEmotionScore() {
        return emotionScore;
    }

    public Double emotionScore;//情感分数

    public void setEmotionTag(String emotionTag) {
        this.emotionTag = emotionTag;
    }

    public String getEmotionTag() {
        return emotionTag;
    }

    public String emotionTag; //情感标签

    public void setNewsCode(String newsCode) {
        this.newsCode = newsCode;
    }

    public String getNewsCode() {
        return newsCode;
    }

    public void setKeywords(List<String> keywords) {
        this.keywords = keywords;
    }

    public List<String> getKeywords() {
        return keywords;
    }

    public void setIncident(String incident) {
        this.incident = incident;
    }

    public String getIncident() {
        return incident;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setImgList(List<String> imgList) {
        this.imgList = imgList;
    }

    public List<String> getImgList() {
        return imgList;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setTopicContent(String topicContent) {
        this.topicContent = topicContent;
    }

    public String getTopicContent() {
        return topicContent;
    }

    public void setTopicTitle(String topicTitle) {
        this.topicTitle = topicTitle;
    }

    public String getTopicTitle() {
        return topicTitle;
    }

    public void setTopicFrom(String topicFrom) {
        this.topicFrom = topicFrom;
    }

    public String getTopicFrom() {
        return topicFrom;
    }

    public void setReading(long reading) {
        this.reading = reading;
    }

    public long getReading() {
        return reading;
    }

    public String matchType;//带有特殊字段点的（股票相关、管理层相关、投资流切新闻）才会有值
    public String publishDay; //发布时间天（利空、利好）
    public String companyName;//公司名字（热搜新闻）
    /**
     * Marked transient, so it is left out of serialization and exists only as a cache filled by
     * its getter.
     */
    public transient List<CompanyAndBossCommonModel> companyAndBossCommonModelList;//热搜新闻关联的boss和关联的公司

    public List<CompanyAndBossCommonModel> getCompanyAndBossCommonModelList() {
        // The list is built only while the cache is still null and at least one source list has
        // items. If both are null or empty, the method returns null and repeats this check on the
        // next call. For example, 2 persons and 1 bidlist entry give a list of 3: the two bosses
        // first, then the company.
        if (companyAndBossCommonModelList == null &&
                (!ListUtil.isEmpty(getPerson()) || !ListUtil.isEmpty(getBidlist()))) {
            //转换为通用数据类
            companyAndBossCommonModelList = new ArrayList<>();
            // Bosses are added before companies, each group in its source order.
            List<Person> bossList = getPerson();
            if (!ListUtil.isEmpty(bossList)) {
                for (Person item : bossList) {
                    // Null entries are skipped, so the result can be shorter than the two source
                    // lists combined.
                    if (item != null) {
                        CompanyAndBossCommonModel model = new CompanyAndBossCommonModel();
                        model.setId(item.getPersonId());
                        model.setName(item.getPersonName());
                        model.setType("boss");
                        companyAndBossCommonModelList.add(model);
                    }
                }
            }
            // Companies are appended after all bosses, with pid used as the common id.
            List<BidlistBean> companyList = getBidlist();
            if (!ListUtil.isEmpty(companyList)) {
                for (BidlistBean item : companyList) {
                    if (item != null) {
                        CompanyAndBossCommonModel model = new CompanyAndBossCommonModel();
                        model.setId(item.getPid());
                        model.setName(item.getName());
                        model.setType("company");
                        companyAndBossCommonModelList.add(model);
                    }
                }
            }
        }
        // Once built, the cached list is returned as it is. Later calls to setPerson or setBidlist
        // do not change it.
        return companyAndBossCommonModelList;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getMatchType() {
        return matchType;
    }

    public void setMatchType(String matchType) {
        this.matchType = matchType;
    }

    public String getPublishDay() {
        return publishDay;
    }

    public void setPublishDay(String publishDay) {
        this.publishDay = publishDay;
    }

    @Override
    public int getAllListCount() {
        return 0;
    }

    @Override
    public int getCurrentPage() {
        return 0;
    }

    @Override
    public List getPageDataList() {
        return null;
    }

    @Override
    public boolean isPageLoadAll() {
        return false;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    /**
     * Only personId and personName are carried into the common model, as its id and name.
     */
    public static class Person implements KeepAttr {
        public String personName;//人名

        public String personId;//人物id

        public String getPersonId() {
            return personId;
        }

        public String getPersonName() {
            return personName;
        }

        public void setPersonId(String personId) {
            this.personId = personId;
        }

        public void setPersonName(String personName) {
            this.personName = personName;
        }
    }

    /**
     * Linked company entry; pid becomes the common model id and name its name, under type
     * "company".
     */
    public static class BidlistBean implements KeepAttr {
        public String name;
        public String pid;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }
    }

}
