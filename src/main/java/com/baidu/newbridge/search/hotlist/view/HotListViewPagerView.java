/*
 * Shows two swipeable pages of hot-list entries, the first built from the model's ent list and the
 * second from its person list, in a ViewPager2 whose pages are shifted so the next one peeks in.
 * getData first renders any model cached in DataManger, then always requests fresh data and, on
 * success, caches and re-renders it. setData builds the pages and adapter on its first successful
 * call, registering each page in viewMap, and later calls refresh those same pages through
 * viewMap. This view and the optional title TextView are hidden together when there is no data or
 * rendering throws.
 */
package com.baidu.newbridge.search.hotlist.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.main.home.view.company.HomeBottomType;
import com.baidu.newbridge.search.hotlist.adapter.HotListPagerAdapter;
import com.baidu.newbridge.search.hotlist.adapter.HotListViewAdapter;
import com.baidu.newbridge.search.hotlist.model.HotListViewPagerModel;
import com.baidu.newbridge.search.hotlist.request.HotListRequest;
import com.baidu.newbridge.utils.data.manger.DataManger;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.xin.aiqicha.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HotListViewPagerView extends BaseView {
    public ViewPager2 mViewPager;
    public HotListPagerAdapter mAdapter;
    /**
     * Filled only by createView, so after mAdapter is set it holds both SEARCH_COMPANY and
     * SEARCH_PERSON, which the refresh branch of setData relies on.
     */
    public Map<HomeBottomType, HotListView> viewMap = new HashMap<>();
    /**
     * Optional header kept in step with this view's visibility; stays null unless
     * getData(TextView) is used.
     */
    public TextView titleTv;

    public HotListViewPagerView(Context context) {
        super(context);
    }

    public HotListViewPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HotListViewPagerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private HotListView createView(HomeBottomType type, HotListViewAdapter adapter) {
        HotListView hotListView = new HotListView(getContext());
        hotListView.setData(adapter, type);
        viewMap.put(type, hotListView);
        return hotListView;
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.view_hot_list;
    }

    @Override
    public void init(Context context) {
        // Stays hidden until setData finds at least one non-empty list.
        setVisibility(GONE);
        mViewPager = findViewById(R.id.view_pager);
        // For example, a 1080 px wide display gives (int) 388.8 = 388 minus 10dp in pixels; the
        // transformer shifts a page at position 1 left by that amount, then right by 15dp.
        final int translateX = (int) (ScreenUtil.getDisplayWidth(context) * 0.36f) - ScreenUtil.dip2px(10f);
        // Shift pages so that the neighbouring page peeks in from the side
        mViewPager.setPageTransformer((page, position) ->
                page.setTranslationX(translateX * position * -1.0f + ScreenUtil.dip2px(15f)));
        // Keeps the neighbouring pages attached so they are already laid out while peeking in.
        mViewPager.setOffscreenPageLimit(2);
    }

    /**
     * Stores the title before loading so setData can show or hide it with this view.
     */
    public void getData(TextView titleTv) {
        this.titleTv = titleTv;
        getData();
    }

    public void getData() {
        // Cached data is shown at once; the network request below still runs and replaces it.
        HotListViewPagerModel pagerModel = DataManger.getInstance().get(HotListViewPagerModel.class);
        if (pagerModel != null) {
            setData(pagerModel);
        }
        new HotListRequest(getContext()).getHotList(new NetworkRequestCallBack<HotListViewPagerModel>() {
            @Override
            public void onSuccess(HotListViewPagerModel result) {
                // A null result leaves whatever is already shown untouched instead of hiding it.
                if (result != null) {
                    DataManger.getInstance().save(result);
                    setData(result);
                }
            }
        });
    }

    private void setData(HotListViewPagerModel model) {
        try {
            if (model == null) {
                setVisibility(GONE);
                setTitleVisibility(GONE);
                return;
            }
            // Shown if at least one list has items, so one page may be empty.
            if (ListUtil.isEmpty(model.getEnt()) && ListUtil.isEmpty(model.getPerson())) {
                setVisibility(GONE);
                setTitleVisibility(GONE);
                return;
            }
            setVisibility(VISIBLE);
            setTitleVisibility(VISIBLE);
            // Page order is fixed here: company first, person second.
            if (mAdapter == null) {
                List<HotListView> viewList = new ArrayList<>();
                viewList.add(createView(HomeBottomType.SEARCH_COMPANY, new HotListViewAdapter(getContext(), model.getEnt())));
                viewList.add(createView(HomeBottomType.SEARCH_PERSON, new HotListViewAdapter(getContext(), model.getPerson())));
                mAdapter = new HotListPagerAdapter(getContext(), viewList);
                mViewPager.setAdapter(mAdapter);
            } else {
                // Reuses the existing pages and only swaps their lists, keeping the adapter and
                // the current page.
                viewMap.get(HomeBottomType.SEARCH_COMPANY).notifyDataSetChanged(model.getEnt());
                viewMap.get(HomeBottomType.SEARCH_PERSON).notifyDataSetChanged(model.getPerson());
            }
        } catch (Exception e) {
            // Any failure while binding hides the whole block rather than showing partial content.
            e.printStackTrace();
            setVisibility(GONE);
            setTitleVisibility(GONE);
        }
    }

    private void setTitleVisibility(int visibility) {
        if (titleTv != null) {
            titleTv.setVisibility(visibility);
        }
    }
}
