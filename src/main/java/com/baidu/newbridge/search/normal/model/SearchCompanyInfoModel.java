/*
 * Holds one page of company search results, plus side sections for matching people and for brands
 * and investors, and a large card, as public fields with getters and setters. Most methods only
 * pass values through. The rest turn raw values into display text, such as "-" for zero counts, a
 * capped result total and default role titles, or build small lists on first use and keep them in
 * transient fields. The outer class answers the IPageModel paging questions from pageNum,
 * totalPageNum, totalNumFound and resultList, while isEmpty looks only at the person and brand
 * sections.
 */
package com.baidu.newbridge.search.normal.model;

import android.text.TextUtils;
import android.view.View;

import com.baidu.crm.customui.listview.page.IPageModel;
import com.baidu.crm.utils.GsonUtils;
import com.baidu.crm.utils.NumberUtils;
import com.baidu.newbridge.search.normal.model.boss.BossAsTagModel;
import com.baidu.newbridge.search.normal.model.card.BigCardModel;
import com.baidu.newbridge.utils.KeepAttr;
import com.baidu.crm.utils.ListUtil;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 企业列表搜索数据模型
 */
public class SearchCompanyInfoModel implements KeepAttr, IPageModel {
    /**
     * Per-tier result totals. Only their own getters read them in this file, so paging and the
     * bottom total depend on totalNumFound and totalPageNum instead.
     */
    public int loginUserTotalNum;
    public int nologinTotalNum;
    public int svipTotalNum;
    public int svipNewTotalNum;
    public int svipProTotalNum;
    /**
     * Current page, returned by getCurrentPage and compared with totalPageNum in isPageLoadAll.
     */
    public int pageNum;
    /**
     * Two getter and setter pairs, getQType/setQType and getqType/setqType, read and write this
     * same field.
     */
    public int qType;
    /**
     * Integer total kept apart from totalNumFound; getAllListCount parses totalNumFound and never
     * reads this value.
     */
    public int totalNum;
    /**
     * Page count that decides isPageLoadAll; the string totalPage is a separate value that plays
     * no part in paging here.
     */
    public int totalPageNum;
    /**
     * Raw total as text, shown through getTotalNumFound and parsed by getAllListCount.
     */
    public String totalNumFound;
    public String userType;
    public String totalPage;
    public String queryStr;
    public String illegalOrgInfo;
    /**
     * Rows handed out by getPageDataList; isEmpty does not consult them.
     */
    public List<ResultListBean> resultList;
    /**
     * Person section, one of the two sections isEmpty inspects.
     */
    public PersonheadBean personhead;
    /**
     * Brand and investor section, the other section isEmpty inspects.
     */
    public BrandandinvestorBean brandandinvestor;
    /**
     * Large card data, which isEmpty ignores.
     */
    public BigCardModel bigCard;


    /**
     * Person section with its own total, page and size next to the list, kept independent of the
     * outer pageNum.
     */
    public static class PersonheadBean implements KeepAttr {
        public int total;
        public int page;
        public int size;
        public List<ListBean> list;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One matched person with linked companies, partners and role counters.
         */
        public static class ListBean implements KeepAttr {
            public String pid;
            public String personName;
            public String entName;
            public String personId;
            public String logo;
            public String positionTitle;
            /**
             * Stored as a plain int; nothing in this file interprets it.
             */
            public int isHistory;
            /**
             * Source of the tags built by CountNumBean.getAsTagList.
             */
            public CountNumBean countNum;
            public List<RelationEntsModel> relationEnts;
            public List<PartnerListInfoBean> partnerListInfo;

            public String getPid() {
                return pid;
            }

            public void setPid(String pid) {
                this.pid = pid;
            }

            public String getPersonName() {
                return personName;
            }

            public void setPersonName(String personName) {
                this.personName = personName;
            }

            public String getEntName() {
                return entName;
            }

            public void setEntName(String entName) {
                this.entName = entName;
            }

            public String getPersonId() {
                return personId;
            }

            public void setPersonId(String personId) {
                this.personId = personId;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public String getPositionTitle() {
                return positionTitle;
            }

            public void setPositionTitle(String positionTitle) {
                this.positionTitle = positionTitle;
            }

            public int getIsHistory() {
                return isHistory;
            }

            public void setIsHistory(int isHistory) {
                this.isHistory = isHistory;
            }

            public CountNumBean getCountNum() {
                return countNum;
            }

            public void setCountNum(CountNumBean countNum) {
                this.countNum = countNum;
            }

            public List<RelationEntsModel> getRelationEnts() {
                return relationEnts;
            }

            public void setRelationEnts(List<RelationEntsModel> relationEnts) {
                this.relationEnts = relationEnts;
            }

            public List<PartnerListInfoBean> getPartnerListInfo() {
                return partnerListInfo;
            }

            public void setPartnerListInfo(List<PartnerListInfoBean> partnerListInfo) {
                this.partnerListInfo = partnerListInfo;
            }

            /**
             * A company tied to the person, with an id, a count, a name and a province.
             */
            public static class RelationEntsModel implements KeepAttr {
                public String bid;
                public int count;
                public String entName;
                public String province;

                public String getBid() {
                    return bid;
                }

                public void setBid(String bid) {
                    this.bid = bid;
                }

                public int getCount() {
                    return count;
                }

                public void setCount(int count) {
                    this.count = count;
                }

                public String getEntName() {
                    return entName;
                }

                public void setEntName(String entName) {
                    this.entName = entName;
                }

                public String getProvince() {
                    return province;
                }

                public void setProvince(String province) {
                    this.province = province;
                }
            }

            /**
             * A partner of the person, with the same id, name, company and logo fields as the
             * person entry itself.
             */
            public static class PartnerListInfoBean implements KeepAttr {
                public String entName;
                public String logo;
                public String personId;
                public String personName;
                public String pid;

                public String getEntName() {
                    return entName;
                }

                public void setEntName(String entName) {
                    this.entName = entName;
                }

                public String getLogo() {
                    return logo;
                }

                public void setLogo(String logo) {
                    this.logo = logo;
                }

                public String getPersonId() {
                    return personId;
                }

                public void setPersonId(String personId) {
                    this.personId = personId;
                }

                public String getPersonName() {
                    return personName;
                }

                public void setPersonName(String personName) {
                    this.personName = personName;
                }

                public String getPid() {
                    return pid;
                }

                public void setPid(String pid) {
                    this.pid = pid;
                }
            }

            /**
             * Role counters for a person. Each keeps 0 unless set, and getAsTagList turns five of
             * them into at most two tags.
             */
            public static class CountNumBean implements KeepAttr {
                public int partnerTotal;
                public int asHistoryFinalBenefitTotal;
                public int asHistoryActualControllerTotal;
                public int asShareholderTotal;
                public int asHistoryLegalPersonTotal;
                public int hasCompanyTotal;
                public int asDirectorTotal;
                public int asLegalPersonTotal;
                public int asHistoryDirectorTotal;
                public int asHistoryAllEnterprisesTotal;
                public int asHistoryShareholderTotal;
                public int asHolderTotal;
                /**
                 * Cache for getAsTagList. It is transient, so Java serialization and default Gson
                 * settings leave it out, and only getAsTagList or setAsTagModels fill it.
                 */
                public transient List<BossAsTagModel> asTagModels;

                public int getPartnerTotal() {
                    return partnerTotal;
                }

                public void setPartnerTotal(int partnerTotal) {
                    this.partnerTotal = partnerTotal;
                }

                public int getAsHistoryFinalBenefitTotal() {
                    return asHistoryFinalBenefitTotal;
                }

                public void setAsHistoryFinalBenefitTotal(int asHistoryFinalBenefitTotal) {
                    this.asHistoryFinalBenefitTotal = asHistoryFinalBenefitTotal;
                }

                public int getAsHistoryActualControllerTotal() {
                    return asHistoryActualControllerTotal;
                }

                public void setAsHistoryActualControllerTotal(int asHistoryActualControllerTotal) {
                    this.asHistoryActualControllerTotal = asHistoryActualControllerTotal;
                }

                public int getAsShareholderTotal() {
                    return asShareholderTotal;
                }

                public void setAsShareholderTotal(int asShareholderTotal) {
                    this.asShareholderTotal = asShareholderTotal;
                }

                public int getAsHistoryLegalPersonTotal() {
                    return asHistoryLegalPersonTotal;
                }

                public void setAsHistoryLegalPersonTotal(int asHistoryLegalPersonTotal) {
                    this.asHistoryLegalPersonTotal = asHistoryLegalPersonTotal;
                }

                public int getHasCompanyTotal() {
                    return hasCompanyTotal;
                }

                public void setHasCompanyTotal(int hasCompanyTotal) {
                    this.hasCompanyTotal = hasCompanyTotal;
                }

                public int getAsDirectorTotal() {
                    return asDirectorTotal;
                }

                public void setAsDirectorTotal(int asDirectorTotal) {
                    this.asDirectorTotal = asDirectorTotal;
                }

                public int getAsLegalPersonTotal() {
                    return asLegalPersonTotal;
                }

                public void setAsLegalPersonTotal(int asLegalPersonTotal) {
                    this.asLegalPersonTotal = asLegalPersonTotal;
                }

                public int getAsHistoryDirectorTotal() {
                    return asHistoryDirectorTotal;
                }

                public void setAsHistoryDirectorTotal(int asHistoryDirectorTotal) {
                    this.asHistoryDirectorTotal = asHistoryDirectorTotal;
                }

                public int getAsHistoryAllEnterprisesTotal() {
                    return asHistoryAllEnterprisesTotal;
                }

                public void setAsHistoryAllEnterprisesTotal(int asHistoryAllEnterprisesTotal) {
                    this.asHistoryAllEnterprisesTotal = asHistoryAllEnterprisesTotal;
                }

                public int getAsHistoryShareholderTotal() {
                    return asHistoryShareholderTotal;
                }

                public void setAsHistoryShareholderTotal(int asHistoryShareholderTotal) {
                    this.asHistoryShareholderTotal = asHistoryShareholderTotal;
                }

                public int getAsHolderTotal() {
                    return asHolderTotal;
                }

                public void setAsHolderTotal(int asHolderTotal) {
                    this.asHolderTotal = asHolderTotal;
                }

                /**
                 * Builds the tags once and returns the cached list on later calls, so counters
                 * changed afterwards through setters show up only if the cache is reset with
                 * setAsTagModels(null). The addModel calls run in priority order, and addModel
                 * keeps only the first two positive counts. For example, legal person 0,
                 * shareholder 3, director 2 and final benefit 5 give [曾任股东 3, 曾任高管 2], and the
                 * final benefit count is dropped. The partner, actual controller, current-role and
                 * company totals never produce tags. When all five counts are zero, an empty
                 * non-null list is cached and returned from then on.
                 */
                public List<BossAsTagModel> getAsTagList() {
                    if (asTagModels != null) {
                        return asTagModels;
                    }
                    // Assigned before the addModel calls because addModel reads this field's size
                    // and appends to it.
                    asTagModels = new ArrayList<>();
                    addModel("曾任法定代表人", asHistoryLegalPersonTotal);
                    addModel("曾任股东", asHistoryShareholderTotal);
                    addModel("曾任高管", asHistoryDirectorTotal);
                    addModel("曾为最终受益人", asHistoryFinalBenefitTotal);
                    addModel("历史控股企业", asHolderTotal);
                    return asTagModels;
                }

                // 最多保留两个数量大于 0 的标签
                private void addModel(String name, int number) {
                    if (asTagModels.size() < 2 && number > 0) {
                        asTagModels.add(new BossAsTagModel(name, number));
                    }
                }


                /**
                 * Returns the field as is, which stays null until getAsTagList or setAsTagModels
                 * has run; use getAsTagList when a built list is needed.
                 */
                public List<BossAsTagModel> getAsTagModels() {
                    return asTagModels;
                }

                /**
                 * A non-null value becomes what getAsTagList returns, skipping the build; null
                 * makes the next getAsTagList rebuild from the counters.
                 */
                public void setAsTagModels(List<BossAsTagModel> asTagModels) {
                    this.asTagModels = asTagModels;
                }
            }
        }


    }


    /**
     * Brand and investor section with its own page, size and total; isEmpty treats the whole
     * result as non-empty when this list has any entry.
     */
    public static class BrandandinvestorBean implements KeepAttr {
        public int page;
        public int size;
        public int total;
        public List<ListBean> list;

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One brand or investor entry. Several getters return display text instead of the stored
         * number, so callers that need the number must read the public field.
         */
        public static class ListBean implements KeepAttr {
            public String pid;
            public String brief;
            public String entLogo;
            public String groupUrl;
            public String name;
            public int brandId;
            public String groupId;
            public String mainCompany;
            public int investorCount;
            public String type;
            public String entLogoWord;
            public String entName;
            public String latestRound;
            public int memberCount;
            public int investedCount;
            public String linkUrl;

            /**
             * Only this count gets a text getter with "-" for zero; investEventCnt and fundCnt
             * come back as raw ints.
             */
            public int projectSimilarCnt;
            public int investEventCnt;
            public int fundCnt;
            /**
             * Declared with a wildcard, so nothing in this file depends on the shape of its
             * elements.
             */
            public List<?> fundList;

            public String getPid() {
                return pid;
            }

            public void setPid(String pid) {
                this.pid = pid;
            }

            public String getBrief() {
                return brief;
            }

            public void setBrief(String brief) {
                this.brief = brief;
            }

            public String getEntLogo() {
                return entLogo;
            }

            public void setEntLogo(String entLogo) {
                this.entLogo = entLogo;
            }

            public String getGroupUrl() {
                return groupUrl;
            }

            public void setGroupUrl(String groupUrl) {
                this.groupUrl = groupUrl;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getBrandId() {
                return brandId;
            }

            public void setBrandId(int brandId) {
                this.brandId = brandId;
            }

            public String getGroupId() {
                return groupId;
            }

            public void setGroupId(String groupId) {
                this.groupId = groupId;
            }

            public String getMainCompany() {
                return mainCompany;
            }

            public void setMainCompany(String mainCompany) {
                this.mainCompany = mainCompany;
            }

            /**
             * Display text for the count: 0 becomes "-" and any other value its decimal string, so
             * 12 gives "12" and -1 gives "-1". The setter still takes an int.
             */
            public String getInvestorCount() {
                return investorCount == 0 ? "-" : String.valueOf(investorCount);
            }

            public void setInvestorCount(int investorCount) {
                this.investorCount = investorCount;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getEntLogoWord() {
                return entLogoWord;
            }

            public void setEntLogoWord(String entLogoWord) {
                this.entLogoWord = entLogoWord;
            }

            public String getEntName() {
                return entName;
            }

            public void setEntName(String entName) {
                this.entName = entName;
            }

            /**
             * Null or empty round text becomes "-"; any other text, whitespace included, is
             * returned unchanged.
             */
            public String getLatestRound() {
                return TextUtils.isEmpty(latestRound) ? "-" : latestRound;
            }

            public void setLatestRound(String latestRound) {
                this.latestRound = latestRound;
            }

            /**
             * Same rule as getInvestorCount: 0 shows as "-", 8 shows as "8".
             */
            public String getMemberCount() {
                return memberCount == 0 ? "-" : String.valueOf(memberCount);
            }

            public void setMemberCount(int memberCount) {
                this.memberCount = memberCount;
            }

            /**
             * Returned as a raw int, so unlike the member and investor counts a zero stays 0.
             */
            public int getInvestedCount() {
                return investedCount;
            }

            public void setInvestedCount(int investedCount) {
                this.investedCount = investedCount;
            }

            public String getLinkUrl() {
                return linkUrl;
            }

            public void setLinkUrl(String linkUrl) {
                this.linkUrl = linkUrl;
            }

            /**
             * Zero becomes "-" and other values their decimal text, for example 4 gives "4".
             */
            public String getProjectSimilarCnt() {
                return projectSimilarCnt == 0 ? "-" : String.valueOf(projectSimilarCnt);
            }

            public void setProjectSimilarCnt(int projectSimilarCnt) {
                this.projectSimilarCnt = projectSimilarCnt;
            }

            public int getInvestEventCnt() {
                return investEventCnt;
            }

            public void setInvestEventCnt(int investEventCnt) {
                this.investEventCnt = investEventCnt;
            }

            public int getFundCnt() {
                return fundCnt;
            }

            public void setFundCnt(int fundCnt) {
                this.fundCnt = fundCnt;
            }

            public List<?> getFundList() {
                return fundList;
            }

            public void setFundList(List<?> fundList) {
                this.fundList = fundList;
            }
        }
    }


    /**
     * One company row of the main result list.
     */
    public static class ResultListBean implements KeepAttr {
        public int isClaim;
        public String entName;
        public String logoWord;
        public String scope;
        public String entType;
        public String domicile;
        public String pid;
        public String legalPerson;
        public String legalPersonId;
        public String personLogo;
        public String personLogoWord;
        public String personTitle;
        /**
         * Risk counters; RiskBean.getTotal derives its total from two of them.
         */
        public RiskBean risk;
        public String phoneInfo;
        public String regCap;
        public String hkid;
        /**
         * Compared with 1 in getPersonTitle to pick the default title.
         */
        public int isHkComp;
        /**
         * Dates are kept as text and not parsed anywhere in this class.
         */
        public String validityFrom;
        public String startDate;
        public String bid;
        public String isMonitor;
        public String titleName;
        public String openStatus;
        public String titleLegal;
        public String titleDomicile;
        public String videoPath;// 视频url
        /**
         * Keyed labels held in a LinkedHashMap, which iterates in insertion order, so labels come
         * out in the order they were put in, not hash order.
         */
        public LinkedHashMap<String, OpeningBean> labels;
        public String appJumpUrl;

        /**
         * Integer codes passed through as received; this class does not interpret them.
         */
        public List<Integer> levelAtaxer;
        public List<SelfIntelBean> selfIntel;
        public List<HitReasonBean> hitReason;
        /**
         * Labels as a list of key and OpeningBean pairs, a second form beside the labels map that
         * reuses the same OpeningBean type.
         */
        public List<NewLabelBean> newLabels;
        public String entLogo;
        public BehaviorLabelModel behaviorLabel;


        public BehaviorLabelModel getBehaviorLabel() {
            return behaviorLabel;
        }

        public void setBehaviorLabel(BehaviorLabelModel behaviorLabel) {
            this.behaviorLabel = behaviorLabel;
        }

        public String getEntLogo() {
            return entLogo;
        }

        public void setEntLogo(String entLogo) {
            this.entLogo = entLogo;
        }

        public String getAppJumpUrl() {
            return appJumpUrl;
        }

        public void setAppJumpUrl(String appJumpUrl) {
            this.appJumpUrl = appJumpUrl;
        }

        public String getOpenStatus() {
            return openStatus;
        }

        public void setOpenStatus(String openStatus) {
            this.openStatus = openStatus;
        }

        public LinkedHashMap<String, OpeningBean> getLabels() {
            return labels;
        }

        public void setLabels(LinkedHashMap<String, OpeningBean> label) {
            this.labels = label;
        }

        public String getVideoPath() {
            return videoPath;
        }

        public void setVideoPath(String videoPath) {
            this.videoPath = videoPath;
        }

        public String getEntName() {
            return entName;
        }

        public void setEntName(String entName) {
            this.entName = entName;
        }

        public String getScope() {
            return scope;
        }

        public void setScope(String scope) {
            this.scope = scope;
        }

        public String getEntType() {
            return entType;
        }

        public void setEntType(String entType) {
            this.entType = entType;
        }

        public String getDomicile() {
            return domicile;
        }

        public void setDomicile(String domicile) {
            this.domicile = domicile;
        }

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getLegalPerson() {
            return legalPerson;
        }

        public void setLegalPerson(String legalPerson) {
            this.legalPerson = legalPerson;
        }

        /**
         * Exposed as personId while the backing field is legalPersonId, so this getter and the
         * setter below both work on legalPersonId.
         */
        public String getPersonId() {
            return legalPersonId;
        }

        public void setPersonId(String legalPersonId) {
            this.legalPersonId = legalPersonId;
        }

        public String getPersonLogo() {
            return personLogo;
        }

        public void setPersonLogo(String personLogo) {
            this.personLogo = personLogo;
        }

        public String getPersonLogoWord() {
            return personLogoWord;
        }

        public void setPersonLogoWord(String personLogoWord) {
            this.personLogoWord = personLogoWord;
        }

        /**
         * Falls back to a default title when personTitle is null or empty. isHkComp 1 gives "董事长",
         * and any other value, 0 included, gives "法定代表人". A non-empty stored title is returned
         * unchanged whatever isHkComp holds.
         */
        public String getPersonTitle() {
            if (TextUtils.isEmpty(personTitle)) {
                return isHkComp == 1 ? "董事长" : "法定代表人";
            }
            return personTitle;
        }

        public void setPersonTitle(String personTitle) {
            this.personTitle = personTitle;
        }

        public RiskBean getRisk() {
            return risk;
        }

        public void setRisk(RiskBean risk) {
            this.risk = risk;
        }

        public String getPhoneInfo() {
            return phoneInfo;
        }

        public void setPhoneInfo(String phoneInfo) {
            this.phoneInfo = phoneInfo;
        }

        public String getRegCap() {
            return regCap;
        }

        public void setRegCap(String regCap) {
            this.regCap = regCap;
        }

        public String getHkid() {
            return hkid;
        }

        public void setHkid(String hkid) {
            this.hkid = hkid;
        }

        public int getIsHkComp() {
            return isHkComp;
        }

        public void setIsHkComp(int isHkComp) {
            this.isHkComp = isHkComp;
        }

        public String getValidityFrom() {
            return validityFrom;
        }

        public void setValidityFrom(String validityFrom) {
            this.validityFrom = validityFrom;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public String getBid() {
            return bid;
        }

        public void setBid(String bid) {
            this.bid = bid;
        }

        public List<Integer> getLevelAtaxer() {
            return levelAtaxer;
        }

        public void setLevelAtaxer(List<Integer> levelAtaxer) {
            this.levelAtaxer = levelAtaxer;
        }

        public List<SelfIntelBean> getSelfIntel() {
            return selfIntel;
        }

        public void setSelfIntel(List<SelfIntelBean> selfIntel) {
            this.selfIntel = selfIntel;
        }

        public List<HitReasonBean> getHitReason() {
            return hitReason;
        }

        public void setHitReason(List<HitReasonBean> hitReason) {
            this.hitReason = hitReason;
        }

        public List<NewLabelBean> getNewLabels() {
            return newLabels;
        }

        public void setNewLabels(List<NewLabelBean> newLabels) {
            this.newLabels = newLabels;
        }

        public String getLogoWord() {
            return logoWord;
        }

        public void setLogoWord(String logoWord) {
            this.logoWord = logoWord;
        }

        public String getIsMonitor() {
            return isMonitor;
        }

        public void setIsMonitor(String isMonitor) {
            this.isMonitor = isMonitor;
        }

        public String getTitleName() {
            return titleName;
        }

        public void setTitleName(String titleName) {
            this.titleName = titleName;
        }

        public String getTitleLegal() {
            return titleLegal;
        }

        public void setTitleLegal(String titleLegal) {
            this.titleLegal = titleLegal;
        }

        public String getTitleDomicile() {
            return titleDomicile;
        }

        public void setTitleDomicile(String titleDomicile) {
            this.titleDomicile = titleDomicile;
        }

        public int getIsClaim() {
            return isClaim;
        }

        public void setIsClaim(int isClaim) {
            this.isClaim = isClaim;
        }

        /**
         * Display data for one label: text, colors, icon, style, links and optional detail
         * entries.
         */
        public static class OpeningBean implements KeepAttr {
            public String link;
            /**
             * Kept beside link; this class does not choose between the two.
             */
            public String applink;
            public String text;
            public String key;
            public String fontColor;
            public String bgColor;
            public String gid;
            public String groupName;
            public String icon;
            public String style;
            public String tipMessage;
            /**
             * Detail entries, each of which converts its own content on demand.
             */
            public List<OpeningContentBean> contentList;
            public List<String> names;

            /**
             * Set by code that renders the label. It is transient, so default serialization skips
             * it, and it is null on a freshly parsed object until assigned.
             */
            public transient View.OnClickListener onClickListener;

            public View.OnClickListener getOnClickListener() {
                return onClickListener;
            }

            public void setOnClickListener(View.OnClickListener onClickListener) {
                this.onClickListener = onClickListener;
            }

            public String getApplink() {
                return applink;
            }

            public void setApplink(String applink) {
                this.applink = applink;
            }

            public String getLink() {
                return link;
            }

            public void setLink(String link) {
                this.link = link;
            }

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }

            public String getKey() {
                return key;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public String getFontColor() {
                return fontColor;
            }

            public void setFontColor(String fontColor) {
                this.fontColor = fontColor;
            }

            public String getBgColor() {
                return bgColor;
            }

            public void setBgColor(String bgColor) {
                this.bgColor = bgColor;
            }

            public String getGid() {
                return gid;
            }

            public void setGid(String gid) {
                this.gid = gid;
            }

            public String getGroupName() {
                return groupName;
            }

            public void setGroupName(String groupName) {
                this.groupName = groupName;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public List<OpeningContentBean> getContentList() {
                return contentList;
            }

            public void setContentList(List<OpeningContentBean> contentList) {
                this.contentList = contentList;
            }

            public List<String> getNames() {
                return names;
            }

            public void setNames(List<String> names) {
                this.names = names;
            }

            public String getStyle() {
                return style;
            }

            public void setStyle(String style) {
                this.style = style;
            }

            public String getTipMessage() {
                return tipMessage;
            }

            public void setTipMessage(String tipMessage) {
                this.tipMessage = tipMessage;
            }
        }

        /**
         * Key and label pair held in newLabels.
         */
        public static class NewLabelBean implements KeepAttr {
            public OpeningBean value;
            public String key;

            public OpeningBean getValue() {
                return value;
            }

            public void setValue(OpeningBean value) {
                this.value = value;
            }

            public String getKey() {
                return key;
            }

            public void setKey(String key) {
                this.key = key;
            }
        }

        /**
         * Name and value pair held in hitReason.
         */
        public static class HitReasonBean implements KeepAttr {
            public String name;
            public String value;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }

        public static class TagsBean implements KeepAttr {
            public String laTaxer;

            public String getLaTaxer() {
                return laTaxer;
            }

            public void setLaTaxer(String laTaxer) {
                this.laTaxer = laTaxer;
            }
        }

        /**
         * One detail entry of a label. content is declared as Object so it can hold any JSON
         * value, and the two getters convert it on demand.
         */
        public static class OpeningContentBean implements KeepAttr {
            public String url;
            public Object content;
            public String title;
            public String link;

            /**
             * Caches for getContentStr and getContentList. Each is filled once and then kept, so
             * content must be set before either getter is first called.
             */
            public transient String contentStrCache;
            public transient List<String> contentListCache;

            /**
             * Writes content to JSON with GsonUtils and reads that text back as a list of strings,
             * then caches the result. For example, content holding the strings a and b comes back
             * as a list of a and b. A null result is not cached, so the conversion runs again on
             * the next call.
             */
            public List<String> getContentList() {
                if (contentListCache == null) {
                    // content 可能是任意 JSON，转成字符串列表后缓存
                    String json = GsonUtils.toJson(content);
                    contentListCache = GsonUtils.fromJson(json, new TypeToken<List<String>>() {
                    }.getType());
                }
                return contentListCache;
            }

            /**
             * Caches the JSON text that GsonUtils.toJson produces for content. While content is
             * null it returns null and caches nothing, so content set later is still picked up.
             */
            public String getContentStr() {
                if (contentStrCache == null && content != null) {
                    contentStrCache = GsonUtils.toJson(content);
                }
                return contentStrCache;
            }

            public String getLink() {
                return link;
            }

            public void setLink(String link) {
                this.link = link;
            }


            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            /**
             * Code can set only a list of strings here, though the field accepts any value.
             */
            public void setContent(List<String> content) {
                this.content = content;
            }
        }
    }

    /**
     * Risk counters of a company.
     */
    public static class RiskBean implements KeepAttr {
        public int changeNoticeTotal;
        public int selfRiskTotal;
        public int unionRiskTotal;
        /**
         * Stored value that getTotal does not read; it has no setter and can only be changed
         * through the public field.
         */
        public int total;

        public int getChangeNoticeTotal() {
            return changeNoticeTotal;
        }

        public void setChangeNoticeTotal(int changeNoticeTotal) {
            this.changeNoticeTotal = changeNoticeTotal;
        }

        public int getSelfRiskTotal() {
            return selfRiskTotal;
        }

        public void setSelfRiskTotal(int selfRiskTotal) {
            this.selfRiskTotal = selfRiskTotal;
        }

        public int getUnionRiskTotal() {
            return unionRiskTotal;
        }

        public void setUnionRiskTotal(int unionRiskTotal) {
            this.unionRiskTotal = unionRiskTotal;
        }

        /**
         * Derived, not stored: returns selfRiskTotal + unionRiskTotal and ignores both total and
         * changeNoticeTotal, so 2 and 3 give 5 even when total holds 9.
         */
        public int getTotal() {
            return selfRiskTotal + unionRiskTotal;
        }
    }

    /**
     * Change record with content and date kept as text.
     */
    public static class SelfIntelBean implements KeepAttr {
        public String changeContent;
        public String changeDate;

        public String getChangeContent() {
            return changeContent;
        }

        public void setChangeContent(String changeContent) {
            this.changeContent = changeContent;
        }

        public String getChangeDate() {
            return changeDate;
        }

        public void setChangeDate(String changeDate) {
            this.changeDate = changeDate;
        }
    }

    /**
     * Leaves every field at its default: zero for ints and null for strings, lists and sections.
     */
    public SearchCompanyInfoModel() {
    }

    public int getQType() {
        return qType;
    }

    public void setQType(int qType) {
        this.qType = qType;
    }

    /**
     * Page count as text, separate from totalPageNum, which is what isPageLoadAll uses.
     */
    public String getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(String totalPage) {
        this.totalPage = totalPage;
    }

    public int getLoginUserTotalNum() {
        return loginUserTotalNum;
    }

    public void setLoginUserTotalNum(int loginUserTotalNum) {
        this.loginUserTotalNum = loginUserTotalNum;
    }

    public int getNologinTotalNum() {
        return nologinTotalNum;
    }

    public void setNologinTotalNum(int nologinTotalNum) {
        this.nologinTotalNum = nologinTotalNum;
    }

    public int getSvipTotalNum() {
        return svipTotalNum;
    }

    public void setSvipTotalNum(int svipTotalNum) {
        this.svipTotalNum = svipTotalNum;
    }

    public int getSvipNewTotalNum() {
        return svipNewTotalNum;
    }

    public void setSvipNewTotalNum(int svipNewTotalNum) {
        this.svipNewTotalNum = svipNewTotalNum;
    }

    public int getSvipProTotalNum() {
        return svipProTotalNum;
    }

    public void setSvipProTotalNum(int svipProTotalNum) {
        this.svipProTotalNum = svipProTotalNum;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    /**
     * 获取底部总数
     */
    public String getTotalNumFound() {
        // Null or empty text shows as "0".
        if (TextUtils.isEmpty(totalNumFound)) {
            return "0";
        }
        // The cap goes by character count, not numeric value: text of eight or more characters
        // becomes "1000万+", so "12345678" is capped while "9999999" is returned as is. Shorter
        // text passes through unchanged, with no check that it is numeric.
        if (totalNumFound.length() >= 8) {
            StringBuilder sb = new StringBuilder();
            sb.append("1000万+");
            return sb.toString();
        }
        return totalNumFound;
    }

    public void setTotalNumFound(String totalNumFound) {
        this.totalNumFound = totalNumFound;
    }

    public int getTotalPageNum() {
        return totalPageNum;
    }

    public void setTotalPageNum(int totalPageNum) {
        this.totalPageNum = totalPageNum;
    }

    public String getQueryStr() {
        return queryStr;
    }

    public void setQueryStr(String queryStr) {
        this.queryStr = queryStr;
    }

    /**
     * Same list that getPageDataList returns.
     */
    public List<ResultListBean> getResultList() {
        return resultList;
    }

    public void setResultList(List<ResultListBean> resultList) {
        this.resultList = resultList;
    }

    public String getIllegalOrgInfo() {
        return illegalOrgInfo;
    }

    public void setIllegalOrgInfo(String illegalOrgInfo) {
        this.illegalOrgInfo = illegalOrgInfo;
    }

    public PersonheadBean getPersonhead() {
        return personhead;
    }

    public void setPersonhead(PersonheadBean personhead) {
        this.personhead = personhead;
    }

    public BrandandinvestorBean getBrandandinvestor() {
        return brandandinvestor;
    }

    public void setBrandandinvestor(BrandandinvestorBean brandandinvestor) {
        this.brandandinvestor = brandandinvestor;
    }

    /**
     * Raw integer total, independent of the totalNumFound text used for paging and display.
     */
    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public BigCardModel getBigCard() {
        return bigCard;
    }

    public void setBigCard(BigCardModel bigCard) {
        this.bigCard = bigCard;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    /**
     * Second accessor pair for qType, behaving the same as getQType/setQType.
     */
    public int getqType() {
        return qType;
    }

    public void setqType(int qType) {
        this.qType = qType;
    }

    /**
     * 搜索列表是否为空--包括人脉、品牌
     */
    public boolean isEmpty() {
        // Only the brand and person lists decide the answer; resultList and bigCard do not. A
        // response with ten company rows but no people or brands is still reported as empty.
        if (brandandinvestor != null && !ListUtil.isEmpty(brandandinvestor.getList())) {
            return false;
        }
        // A null section is skipped before its list is checked, so a missing section never blocks
        // a true result.
        if (personhead != null && !ListUtil.isEmpty(personhead.getList())) {
            return false;
        }
        return true;
    }

    @Override
    public int getAllListCount() {
        // Parses the raw totalNumFound, not getTotalNumFound, so the "1000万+" display text never
        // reaches the parser.
        return NumberUtils.parserInt(totalNumFound);
    }

    /**
     * Returns pageNum as stored, with no shift between zero-based and one-based counting.
     */
    @Override
    public int getCurrentPage() {
        return pageNum;
    }

    @Override
    public List getPageDataList() {
        // Only the company rows are paged here; the person and brand sections are not part of this
        // list.
        return resultList;
    }

    @Override
    public boolean isPageLoadAll() {
        // Loading counts as complete once pageNum reaches the page count: with totalPageNum read
        // back as 3, pageNum 2 gives false and pageNum 3 gives true. Because the test is >=, a
        // pageNum past the end also counts as complete, and so does any non-negative pageNum when
        // the page count is 0.
        int totalPage = NumberUtils.parserInt(totalPageNum);
        return pageNum >= totalPage;
    }
}
