/*
 * Feeds the home bottom list with new financing events. refreshView loads the events, converts
 * them and passes the result to bindModel, with failures sent to handleError. The conversion maps
 * each event onto a HomeBottomItemData row with three label and value pairs: publish date, funding
 * round and investors. Unlike NewClaimView, the constructors start no task, so data arrives only
 * through refreshView or the base class.
 */
package com.baidu.newbridge.main.home.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.newbridge.main.home.model.HomeBottomItemData;
import com.baidu.newbridge.main.home.model.HomeEventModel;
import com.baidu.newbridge.main.home.model.HomeNewEventCacheModel;
import com.baidu.newbridge.utils.net.NetCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 类的职责: 新增融资
 */
public class NewEventView extends BaseBottomListView<HomeNewEventCacheModel> {

    public NewEventView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NewEventView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void refreshView() {
        request.loadEvent(new NetCallback<ArrayList<HomeEventModel>>() {
            @Override
            public void onSuccess(ArrayList<HomeEventModel> response) {
                // Like the claim view, this passes null to bindModel when the response is null.
                bindModel(convertToCacheModel(response));
            }

            @Override
            public void onFailure(String errMsg) {
                handleError(errMsg);
            }
        });
    }

    public HomeNewEventCacheModel convertToCacheModel(List<HomeEventModel> list) {
        HomeNewEventCacheModel cacheModel = new HomeNewEventCacheModel();
        // A null list yields null. An empty list yields a model whose list is empty.
        if (list == null) {
            return null;
        }
        List<HomeBottomItemData> dataList = new ArrayList<>();
        // The list is attached first and filled in place, so every converted event is included.
        cacheModel.setList(dataList);
        for (HomeEventModel model : list) {
            HomeBottomItemData item = new HomeBottomItemData();
            item.setTitle(model.getEntName());
            item.setLogo(model.getEntLogo());
            item.setLogoWord(model.getEntLogoWord());
            item.setMsg1("发布时间：");
            item.setContent1(model.getFundingDate());
            item.setMsg2("融资轮次：");
            item.setContent2(model.getSeries());
            item.setMsg3("投资机构：");
            item.setContent3(model.getInvestor());
            // The pid is copied per event, alongside the company name, logo and logo word.
            item.setPid(model.getPid());
            dataList.add(item);
        }
        return cacheModel;
    }
}
