package com.baidu.newbridge.main.home.model;

import com.baidu.newbridge.utils.KeepAttr;
import java.util.List;

/**
 * 首页信息流的一项 /apps/getHotRecommendV2Ajax
 */
public class HomeFlowItemModel implements KeepAttr {
    private String id;
    private String itemId;
    private int type;
    private String title;
    private String detailUrl;
    private String publishSrc;
    private Long publishTime;
    private List<String> imgList;
    private String cover;
    private String time;
    private String author;
    private String firstClassify;
    private String secondClassify;
    private String threadId;
    private List<String> keywords;
    private boolean isCompany;
    private List<Object> material;
    private String replyContent;
    private String userName;
    private String userAvatar;
    private String subtab;
    private CorrelationInfoModel correlationInfo;
    private List<CorrelationLabel> correlationLabel;

    public String getId() {
        return id;
    }

    public String getItemId() {
        return itemId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public String getPublishSrc() {
        return publishSrc;
    }

    public Long getPublishTime() {
        return publishTime;
    }

    public List<String> getImgList() {
        return imgList;
    }

    public String getCover() {
        return cover;
    }

    public String getTime() {
        return time;
    }

    public String getAuthor() {
        return author;
    }

    public String getFirstClassify() {
        return firstClassify;
    }

    public String getSecondClassify() {
        return secondClassify;
    }

    public String getThreadId() {
        return threadId;
    }

    public List<String> getKeywords() {
        return keywords;
    }

    public boolean isCompany() {
        return isCompany;
    }

    public void setCompany(boolean company) {
        isCompany = company;
    }

    public List<Object> getMaterial() {
        return material;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public String getSubtab() {
        return subtab;
    }

    public CorrelationInfoModel getCorrelationInfo() {
        return correlationInfo;
    }

    public List<CorrelationLabel> getCorrelationLabel() {
        return correlationLabel;
    }

    /**
     * 信息流标签：关联的企业（type 2）或人物（type 1）
     */
    public static class CorrelationLabel implements KeepAttr {
        private String id;
        private String name;
        private int type;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }
    }
}
