package com.baidu.newbridge.expert.model;

import com.baidu.newbridge.comment.adapter.IQuestionItem;
import com.baidu.newbridge.utils.KeepAttr;

import java.util.List;

public class ExpertRoomItemModel implements KeepAttr {
    private String tab;
    private String subTab;
    private List<ListModel> list;

    public String getTab() {
        return tab;
    }

    public String getSubTab() {
        return subTab;
    }

    public List<ListModel> getList() {
        return list;
    }

    /**
     * 一条专家视频，在详情页列表里作为视频行（TYPE_VIDEO）
     */
    public static class ListModel implements KeepAttr, IQuestionItem {
        private String cover;
        private String title;
        private String src;
        private String authorPhoto;
        private String author;
        private String authorTitle;
        private String content;
        private int addTime;
        private String thumb;
        private String time;
        private String dataId;
        private String subTab;
        /**
         * 播放次数
         */
        private String viewed;

        @Override
        public int getViewType() {
            return TYPE_VIDEO;
        }

        public String getViewed() {
            return viewed;
        }

        public String getCover() {
            return cover;
        }

        public String getTitle() {
            return title;
        }

        public String getSrc() {
            return src;
        }

        public String getAuthorPhoto() {
            return authorPhoto;
        }

        public String getAuthor() {
            return author;
        }

        public String getAuthorTitle() {
            return authorTitle;
        }

        public String getContent() {
            return content;
        }

        public int getAddTime() {
            return addTime;
        }

        public String getThumb() {
            return thumb;
        }

        public String getTime() {
            return time;
        }

        public String getDataId() {
            return dataId;
        }

        public String getSubTab() {
            return subTab;
        }
    }
}
