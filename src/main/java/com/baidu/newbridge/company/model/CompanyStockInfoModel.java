package com.baidu.newbridge.company.model;

import com.baidu.newbridge.utils.KeepAttr;

public class CompanyStockInfoModel implements KeepAttr {
    private SecuritieData securitie;

    public SecuritieData getSecuritie() {
        return securitie;
    }

    public static class SecuritieData implements KeepAttr {
        private String aStockName;
        private String aStockCode;

        public String getAStockName() {
            return aStockName;
        }

        public String getAStockCode() {
            return aStockCode;
        }
    }
}
