package com.baidu.newbridge.company.hk.model;

import com.baidu.newbridge.utils.KeepAttr;

import java.util.List;

/**
 * 港股企业概况：高管与股东，各自带总数和首屏列表
 */
public class HKStockCompanyInfoModel implements KeepAttr {
    private ManagerModel manager;
    private HolderModel holder;

    public ManagerModel getManager() {
        return manager;
    }

    public HolderModel getHolder() {
        return holder;
    }

    public static class ManagerModel implements KeepAttr {
        private int total;
        private List<ManagerChildModel> list;

        public int getTotal() {
            return total;
        }

        public List<ManagerChildModel> getList() {
            return list;
        }
    }

    public static class HolderModel implements KeepAttr {
        private int total;
        private List<HolderChildModel> list;

        public int getTotal() {
            return total;
        }

        public List<HolderChildModel> getList() {
            return list;
        }
    }

    public static class ManagerChildModel implements KeepAttr {
        private String logo;
        private String logoWord;
        private String personName;
        private String positionTitle;

        public String getLogo() {
            return logo;
        }

        public String getLogoWord() {
            return logoWord;
        }

        public String getPersonName() {
            return personName;
        }

        public String getPositionTitle() {
            return positionTitle;
        }
    }

    public static class HolderChildModel implements KeepAttr {
        private String logo;
        private String logoWord;
        private String shareholderNameCn;
        private String shareHoldRatio;

        public String getLogo() {
            return logo;
        }

        public String getLogoWord() {
            return logoWord;
        }

        public String getShareholderNameCn() {
            return shareholderNameCn;
        }

        public String getShareHoldRatio() {
            return shareHoldRatio;
        }
    }
}
