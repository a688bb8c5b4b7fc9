package com.baidu.newbridge.company.model;

import com.baidu.newbridge.utils.KeepAttr;
import java.util.List;

public class CompanySummaryModel implements KeepAttr {
    private CompRelationData compRelationData;
    private List<ProjectData> projectData;
    private List<InvestData> investData;
    private List<GroupBean> group;
    private DirectorsListData directorsData;
    private ShareholdersListData shareholdersData;

    public CompRelationData getCompRelationData() {
        return compRelationData;
    }

    public List<ProjectData> getProjectData() {
        return projectData;
    }

    public List<InvestData> getInvestData() {
        return investData;
    }

    public List<GroupBean> getGroup() {
        return group;
    }

    public DirectorsListData getDirectorsData() {
        return directorsData;
    }

    public ShareholdersListData getShareholdersData() {
        return shareholdersData;
    }

    /**
     * 高管：total 为总人数，list 为首屏展示的人员
     */
    public static class DirectorsListData implements KeepAttr {
        private int total;
        private List<DirectorsDataItem> list;

        public int getTotal() {
            return total;
        }

        public List<DirectorsDataItem> getList() {
            return list;
        }
    }

    /**
     * 股东：total 为总数，list 为首屏展示的股东，changeFields 可改写标题
     */
    public static class ShareholdersListData implements KeepAttr {
        private int total;
        private List<ShareholdersData> list;
        private ChangeFields changeFields;

        public int getTotal() {
            return total;
        }

        public List<ShareholdersData> getList() {
            return list;
        }

        public ChangeFields getChangeFields() {
            return changeFields;
        }
    }

    public static class ChangeFields implements KeepAttr {
        private String head;
        private String pageTitle;

        public String getHead() {
            return head;
        }

        public String getPageTitle() {
            return pageTitle;
        }
    }

    public static class GroupBean implements KeepAttr {
        private String groupLogo;
        private String groupLogoWord;
        private String groupName;
        private String memberCount;
        private String investorCount;
        private String gid;

        public String getGroupLogo() {
            return groupLogo;
        }

        public String getGroupLogoWord() {
            return groupLogoWord;
        }

        public String getGroupName() {
            return groupName;
        }

        public String getMemberCount() {
            return memberCount;
        }

        public String getInvestorCount() {
            return investorCount;
        }

        public String getGid() {
            return gid;
        }
    }

    public static class InvestData implements KeepAttr {
        private String logo;
        private String logoWord;
        private String investorName;
        private String investEventNum;
        private String fundManagementNum;
        private String investorId;

        public String getLogo() {
            return logo;
        }

        public String getLogoWord() {
            return logoWord;
        }

        public String getInvestorName() {
            return investorName;
        }

        public String getInvestEventNum() {
            return investEventNum;
        }

        public String getFundManagementNum() {
            return fundManagementNum;
        }

        public String getInvestorId() {
            return investorId;
        }
    }

    public static class ProjectData implements KeepAttr {
        private String logo;
        private String logoWord;
        private String name;
        private String financeRoundTimes;
        private String similarsNum;
        private String pid;
        private String id;

        public String getLogo() {
            return logo;
        }

        public String getLogoWord() {
            return logoWord;
        }

        public String getName() {
            return name;
        }

        public String getFinanceRoundTimes() {
            return financeRoundTimes;
        }

        public String getSimilarsNum() {
            return similarsNum;
        }

        public String getPid() {
            return pid;
        }

        public String getId() {
            return id;
        }
    }

    public static class ShareholdersData implements KeepAttr {
        private String logo;
        private String logoWord;
        private String name;
        private String personId;
        private String pid;
        private String subRate;
        private int compNum;
        private int investmentNum;
        private List<LabelsBean> labels;

        public String getLogo() {
            return logo;
        }

        public String getLogoWord() {
            return logoWord;
        }

        public String getName() {
            return name;
        }

        public String getPersonId() {
            return personId;
        }

        public String getPid() {
            return pid;
        }

        public String getSubRate() {
            return subRate;
        }

        public int getCompNum() {
            return compNum;
        }

        public int getInvestmentNum() {
            return investmentNum;
        }

        public List<LabelsBean> getLabels() {
            return labels;
        }
    }

    public static class DirectorsDataItem implements KeepAttr {
        private String logo;
        private String logoWord;
        private String personId;
        private String name;
        private String title;
        private int compNum;

        public String getLogo() {
            return logo;
        }

        public String getLogoWord() {
            return logoWord;
        }

        public String getPersonId() {
            return personId;
        }

        public String getName() {
            return name;
        }

        public String getTitle() {
            return title;
        }

        public int getCompNum() {
            return compNum;
        }
    }

    public static class CompRelationData implements KeepAttr {
        private int compRelationTags;
        private int stockStructureTags;
        private int stockChartTags;
        private int relationsMapTags;
        private int glfTags;
        private int finalBenefitTags;
        private int doubtControlTags;

        public int getCompRelationTags() {
            return compRelationTags;
        }

        public int getStockStructureTags() {
            return stockStructureTags;
        }

        public int getStockChartTags() {
            return stockChartTags;
        }

        public int getRelationsMapTags() {
            return relationsMapTags;
        }

        public int getGlfTags() {
            return glfTags;
        }

        public int getFinalBenefitTags() {
            return finalBenefitTags;
        }

        public int getDoubtControlTags() {
            return doubtControlTags;
        }
    }

    public static class LabelsBean implements KeepAttr {
        private String key;

        public String getKey() {
            return key;
        }
    }
}
