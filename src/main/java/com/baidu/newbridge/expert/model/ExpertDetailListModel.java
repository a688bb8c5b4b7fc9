package com.baidu.newbridge.expert.model;

import com.baidu.crm.customui.listview.page.IPageModel;
import com.baidu.newbridge.comment.adapter.IQuestionItem;
import com.baidu.newbridge.utils.KeepAttr;

import java.util.List;

/**
 * 专家视频详情列表的一页：视频行在前、评论在后；isOver 为 true 时不再加载下一页
 */
public class ExpertDetailListModel implements IPageModel<IQuestionItem>, KeepAttr {
    private List<IQuestionItem> list;
    private boolean isOver;

    public List<IQuestionItem> getList() {
        return list;
    }

    public void setList(List<IQuestionItem> list) {
        this.list = list;
    }

    public boolean isOver() {
        return isOver;
    }

    public void setOver(boolean over) {
        isOver = over;
    }

    /**
     * 不指定页码，由列表自己计页
     */
    @Override
    public int getCurrentPage() {
        return 0;
    }

    /**
     * 总数未知
     */
    @Override
    public int getAllListCount() {
        return 0;
    }

    @Override
    public List<IQuestionItem> getPageDataList() {
        return list;
    }

    @Override
    public boolean isPageLoadAll() {
        return isOver;
    }
}
