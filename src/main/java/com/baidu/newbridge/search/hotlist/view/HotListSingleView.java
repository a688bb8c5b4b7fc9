package com.baidu.newbridge.search.hotlist.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;

import com.baidu.crm.utils.ListUtil;
import com.baidu.newbridge.main.home.view.company.HomeBottomType;
import com.baidu.newbridge.search.hotlist.adapter.HotListViewAdapter;
import com.baidu.newbridge.search.hotlist.model.HotListViewItemModel;
import com.baidu.newbridge.search.hotlist.model.HotListViewPagerModel;
import com.baidu.newbridge.search.hotlist.request.HotListRequest;
import com.baidu.newbridge.utils.data.manger.DataManger;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;

import java.util.List;

/**
 * 空结果页里的单张热榜：按类型（企业 / 人物）只显示热榜中的一份，没有数据时隐藏。
 */
public class HotListSingleView extends HotListView {
    public boolean userAnim;

    public HotListSingleView(Context context) {
        super(context);
    }

    public HotListSingleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 打开后第一次显示数据时淡入。
     */
    public void setUserAnim(boolean userAnim) {
        this.userAnim = userAnim;
    }

    /**
     * 先用缓存显示，再请求最新的热榜；成功后覆盖缓存并刷新。
     */
    public void getData(HomeBottomType type) {
        setVisibility(GONE);
        HotListViewPagerModel pagerModel = DataManger.getInstance().get(HotListViewPagerModel.class);
        if (pagerModel != null) {
            show(pagerModel, type);
        }
        new HotListRequest(getContext()).getHotList(new NetworkRequestCallBack<HotListViewPagerModel>() {
            @Override
            public void onSuccess(HotListViewPagerModel result) {
                if (result != null) {
                    DataManger.getInstance().save(result);
                    show(result, type);
                }
            }
        });
    }

    private void show(HotListViewPagerModel model, HomeBottomType type) {
        List<HotListViewItemModel> list = type == HomeBottomType.SEARCH_PERSON ? model.getPerson() : model.getEnt();
        if (ListUtil.isEmpty(list)) {
            setVisibility(GONE);
            return;
        }
        if (adapter == null || this.type != type) {
            setData(new HotListViewAdapter(getContext(), list), type);
        } else {
            notifyDataSetChanged(list);
        }
        boolean firstShow = getVisibility() != VISIBLE;
        setVisibility(VISIBLE);
        if (userAnim && firstShow) {
            AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
            animation.setDuration(300);
            startAnimation(animation);
        }
    }
}
