/*
 * Wraps one page of post results: the list of FindTieZiItemModel items and a PageModel giving the
 * page number, page size and total count.
 */
package com.baidu.newbridge.main.find.model;

import com.baidu.newbridge.utils.KeepAttr;

import java.util.List;

public final class FindTieZiModel implements KeepAttr {

    /**
     * Stored as given. It may be null or shorter than pageSize, and nothing here checks its length
     * against the page numbers.
     */
    private List<FindTieZiItemModel> dataList;
    private PageModel page;

    public final List<FindTieZiItemModel> getDataList() {
        return this.dataList;
    }

    public final PageModel getPage() {
        return this.page;
    }

    public final void setDataList(List<FindTieZiItemModel> dataList) {
        this.dataList = dataList;
    }

    public final void setPage(PageModel page) {
        this.page = page;
    }

    /**
     * Paging numbers as boxed Integers, so each may be null. Nothing here keeps them consistent
     * with dataList or with each other.
     */
    public static final class PageModel  implements KeepAttr{

        private Integer currPage;
        private Integer pageSize;
        private Integer totalCount;

        public final Integer getCurrPage() {
            return this.currPage;
        }

        public final Integer getPageSize() {
            return this.pageSize;
        }

        public final Integer getTotalCount() {
            return this.totalCount;
        }

        public final void setCurrPage(Integer currPage) {
            this.currPage = currPage;
        }

        public final void setPageSize(Integer pageSize) {
            this.pageSize = pageSize;
        }

        public final void setTotalCount(Integer totalCount) {
            this.totalCount = totalCount;
        }
    }

}
