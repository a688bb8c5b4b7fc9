package com.baidu.newbridge.company.model;

import com.baidu.newbridge.boss.risk.model.BossSummaryCountModel;
import com.baidu.newbridge.utils.KeepAttr;

public class RiskModel implements KeepAttr {
    private RiskModel.RiskItemModel selfRisk;
    private RiskItemModel unionRisk;
    private RiskItemModel historyRisk;
    private RiskItemModel changeRisk;
    private String riskIndex;
    private int showType;
    private boolean showHistoryRisk;
    private String allTotal;

    public RiskModel.RiskItemModel getSelfRisk() {
        return selfRisk;
    }

    public RiskItemModel getUnionRisk() {
        return unionRisk;
    }

    public RiskItemModel getHistoryRisk() {
        return historyRisk;
    }

    public RiskItemModel getChangeRisk() {
        return changeRisk;
    }

    public String getRiskIndex() {
        return riskIndex;
    }

    public int getShowType() {
        return showType;
    }

    public boolean isShowHistoryRisk() {
        return showHistoryRisk;
    }

    public String getAllTotal() {
        return allTotal;
    }

    public static class RiskItemModel implements KeepAttr {
        private int total;
        private RiskModel.RiskItemDetailModel showItem;
        private String pid;
        private String url;
        private boolean historyRisk;
        private String title;
        private int bgResId;
        private boolean showRedLine;
        private BossSummaryCountModel importantRisk;
        private BossSummaryCountModel elseItem;
        private int showType;

        public int getTotal() {
            return total;
        }

        public RiskModel.RiskItemDetailModel getShowItem() {
            return showItem;
        }

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public boolean isHistoryRisk() {
            return historyRisk;
        }

        public void setHistoryRisk(boolean historyRisk) {
            this.historyRisk = historyRisk;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getBgResId() {
            return bgResId;
        }

        public void setBgResId(int bgResId) {
            this.bgResId = bgResId;
        }

        public boolean isShowRedLine() {
            return showRedLine;
        }

        public void setShowRedLine(boolean showRedLine) {
            this.showRedLine = showRedLine;
        }

        public BossSummaryCountModel getImportantRisk() {
            return importantRisk;
        }

        public BossSummaryCountModel getElseItem() {
            return elseItem;
        }

        public int getShowType() {
            return showType;
        }

        public void setShowType(int showType) {
            this.showType = showType;
        }
    }

    public static class RiskItemDetailModel implements KeepAttr {
        private String title;
        private int num;

        public String getTitle() {
            return title;
        }

        public int getNum() {
            return num;
        }
    }
}
