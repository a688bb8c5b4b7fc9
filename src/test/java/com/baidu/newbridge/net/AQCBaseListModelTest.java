package com.baidu.newbridge.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.baidu.crm.customui.listview.page.IPageModel;
import com.baidu.newbridge.main.home.model.HomeFlowItemModel;
import com.baidu.newbridge.main.home.model.HomeFlowModel;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class AQCBaseListModelTest {

    @Test
    public void homeFlowPageHandsItsListAndPagingToThePageList() {
        // As the home feed does: the fetched items go into a HomeFlowModel passed on as a page
        AQCBaseListModel<HomeFlowItemModel> model = new HomeFlowModel();
        List<HomeFlowItemModel> data = new ArrayList<>();
        data.add(new HomeFlowItemModel());
        model.setList(data);
        model.setPage(2);
        model.setTotal(15);

        IPageModel<HomeFlowItemModel> page = model;
        assertSame(data, page.getPageDataList());
        assertEquals(2, page.getCurrentPage());
        assertEquals(15, page.getAllListCount());
        assertFalse(page.isPageLoadAll());
    }

    @Test
    public void calculateLoadAllIsTrueOnlyFromTheLastPage() {
        AQCBaseListModel<String> model = new AQCBaseListModel<>();
        model.setPageCount(3);
        model.setPage(2);
        model.calculateLoadAll();
        assertFalse(model.isPageLoadAll());

        model.setPage(3);
        model.calculateLoadAll();
        assertTrue(model.isPageLoadAll());
    }

    @Test
    public void listPageModelTakesItsTotalFromThePageObject() {
        AQCBaseListPageModel<String> model = new AQCBaseListPageModel<>();
        assertEquals(0, model.getAllListCount());

        AQCPageModel pageModel = new AQCPageModel();
        pageModel.setTotal(4);
        model.setPage(pageModel);
        assertEquals(4, model.getAllListCount());
    }
}
