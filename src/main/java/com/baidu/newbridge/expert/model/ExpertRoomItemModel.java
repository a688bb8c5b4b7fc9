package com.baidu.newbridge.expert.model;

import com.baidu.newbridge.utils.KeepAttr;

public class ExpertRoomItemModel implements KeepAttr {
    private String tab;

    public String getTab() {
        return tab;
    }

    public static class ListModel implements KeepAttr {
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
