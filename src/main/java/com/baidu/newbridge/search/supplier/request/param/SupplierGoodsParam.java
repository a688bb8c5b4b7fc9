/*
 * Request body for a supplier goods query: the outer type only holds a nested InnerParam, which
 * carries the search text, brand and category filters, a price range, ordering and paging values.
 * A caller fills an InnerParam and attaches it with setParam before sending.
 */
package com.baidu.newbridge.search.supplier.request.param;

import com.baidu.newbridge.utils.KeepAttr;

import java.util.List;

public class SupplierGoodsParam implements KeepAttr {
    private InnerParam param;

    public InnerParam getParam() {
        return param;
    }

    public void setParam(InnerParam param) {
        this.param = param;
    }

    /**
     * The int fields start at 0 and the String and List fields at null, except pageSize, which
     * starts at 10.
     */
    public static class InnerParam implements KeepAttr {
        private String pid;
        private String query;
        /**
         * Brand and category filters are kept as the lists passed in, not copied.
         */
        private List<String> brand;
        private List<String> cate;
        /**
         * curPage and startNum are stored separately; setting one never updates the other, so a
         * caller that sends both keeps them consistent itself.
         */
        private int curPage;
        /**
         * Rows per page unless setPageSize changes it.
         */
        private int pageSize = 10;
        /**
         * Both price bounds are kept as strings and are not parsed or checked against each other
         * here.
         */
        private String endPrice;
        /**
         * An int whose meaning is not defined in this type; it defaults to 0.
         */
        private int orderField;
        private int startNum;
        private String startPrice;
        /**
         * An int flag that defaults to 0 unless set.
         */
        private int hasPrice;

        public List<String> getBrand() {
            return brand;
        }

        public List<String> getCate() {
            return cate;
        }

        public int getCurPage() {
            return curPage;
        }

        public String getEndPrice() {
            return endPrice;
        }

        public int getHasPrice() {
            return hasPrice;
        }

        public int getOrderField() {
            return orderField;
        }

        public int getPageSize() {
            return pageSize;
        }

        public String getPid() {
            return pid;
        }

        public String getQuery() {
            return query;
        }

        public int getStartNum() {
            return startNum;
        }

        public String getStartPrice() {
            return startPrice;
        }

        public void setBrand(List<String> brand) {
            this.brand = brand;
        }

        public void setCate(List<String> cate) {
            this.cate = cate;
        }

        public void setCurPage(int curPage) {
            this.curPage = curPage;
        }

        public void setEndPrice(String endPrice) {
            this.endPrice = endPrice;
        }

        public void setHasPrice(int hasPrice) {
            this.hasPrice = hasPrice;
        }

        public void setOrderField(int orderField) {
            this.orderField = orderField;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public void setQuery(String query) {
            this.query = query;
        }

        public void setStartNum(int startNum) {
            this.startNum = startNum;
        }

        public void setStartPrice(String startPrice) {
            this.startPrice = startPrice;
        }
    }
}
