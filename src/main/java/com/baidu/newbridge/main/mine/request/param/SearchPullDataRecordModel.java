package com.baidu.newbridge.main.mine.request.param;

import com.baidu.crm.customui.listview.page.IPageModel;
import com.baidu.newbridge.utils.KeepAttr;

import java.util.List;

/**
 * 导出记录分页数据 /export/exportlistAjax
 */
public class SearchPullDataRecordModel implements IPageModel<SearchPullDataRecordModel.ItemMode>, KeepAttr {

    private int page;

    private int total;

    private boolean hasMore;

    private List<ItemMode> list;

    public List<ItemMode> getList() {
        return list;
    }

    @Override
    public int getCurrentPage() {
        return page;
    }

    @Override
    public int getAllListCount() {
        return total;
    }

    @Override
    public List<ItemMode> getPageDataList() {
        return list;
    }

    @Override
    public boolean isPageLoadAll() {
        return !hasMore;
    }

    /**
     * 一条导出记录：status 为导出状态，checked 为列表中的勾选状态（仅本地）
     */
    public static class ItemMode implements KeepAttr {

        private String recordid;

        private int status;

        private transient boolean checked;

        public String getRecordid() {
            return recordid;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
