/*
 * Shows home-page shortcut items as two rows in one horizontally scrolling RecyclerView, where
 * each adapter item is a column holding a top and a bottom model. Data arrives either from
 * requestData or from onLocalDataSuccess, and both pass through bindData. bindData filters the
 * list, toggles container, pairs items into columns with convertRows and creates or refills the
 * adapter. A scroll listener moves shadowView by the share of the strip scrolled, and NewsManager
 * reports remind changes that updateRemindFlag writes into the adapter's models. init must run
 * before any data is bound, since it creates the recycler and newsManager.
 */
package com.baidu.newbridge.main.home.view.jingang;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.crm.customui.recycle.BARecyclerView;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.HttpCallback;
import com.baidu.newbridge.JinGangData;
import com.baidu.crm.utils.ListUtil;
import com.baidu.newbridge.MarketJinGangRequest;
import com.baidu.newbridge.NewsManager;
import com.baidu.newbridge.OnRemindChangeListener;
import com.baidu.newbridge.R;
import com.baidu.newbridge.RequestHandle;
import com.baidu.newbridge.StatisticsUtils;
import com.baidu.newbridge.StringUtils;
import com.baidu.newbridge.main.home.adapter.NewJinGangViewAdapter;
import com.baidu.newbridge.main.home.model.ConvertMarketJinGangModel;
import com.baidu.newbridge.main.home.model.MarketJinGangModel;
import com.baidu.newbridge.main.home.view.base.BaseHomeView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class NewMarketJinGangView extends BaseHomeView<JinGangData> {

    public BARecyclerView recyclerView;
    public NewJinGangViewAdapter adapter;
    public NewsManager newsManager;
    public ConstraintLayout container;
    public View shadowView;

    /**
     * Full travel of the shadow indicator in pixels: at the end of the scroll range its left
     * margin reaches this value.
     */
    public int indicatorStep = ScreenUtil.dip2px(22.0F);

    public NewMarketJinGangView(@NonNull Context context) {
        super(context);
    }

    public NewMarketJinGangView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NewMarketJinGangView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.view_new_home_jin_gang;
    }

    @Override
    public void init(Context context) {
        setOrientation(VERTICAL);
        setBackgroundResource(R.drawable.home_s_jingang_bg_bk);
        initRecycler();
        shadowView = findViewById(R.id.shadow_view);
        container = findViewById(R.id.container);
        newsManager = new NewsManager(getContext());
        newsManager.setOnRemindChangeListener(new OnRemindChangeListener() {
            @Override
            public void onRemindChange(String id, boolean isRemind) {
                // Exceptions from updateRemindFlag are caught and printed here, so a remind update
                // never propagates out of the listener.
                try {
                    updateRemindFlag(id, isRemind);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Refreshing on start lets the remind flags catch up with changes made while the view was
        // not started.
        refreshNewsManager();
    }

    public final void refreshNewsManager() {
        if (newsManager == null) {
            return;
        }
        newsManager.refresh();
    }

    /**
     * Only models whose id matches and whose remindType is "1" change, and both rows of every
     * column are checked, so every copy of the id is updated. isSee true stores "1" and false
     * stores "0". An empty id, a missing adapter or empty data returns false and changes nothing.
     * Otherwise the method returns whether anything changed, and the adapter is redrawn once, only
     * in that case.
     */
    public final boolean updateRemindFlag(String jumpId, boolean isSee) {
        boolean isEdit = false;
        if (TextUtils.isEmpty(jumpId)) {
            return isEdit;
        }
        if (adapter == null) {
            return isEdit;
        }
        if (ListUtil.isEmpty(adapter.getData())) {
            return isEdit;
        }
        for (ConvertMarketJinGangModel convertMarketJinGangModel : adapter.getData()) {
            MarketJinGangModel topItemModel = convertMarketJinGangModel.getTopItemModel();
            MarketJinGangModel bottomItemModel = convertMarketJinGangModel.getBottomItemModel();
            if (topItemModel != null && StringUtils.isEquals(jumpId, topItemModel.getId())
                    && StringUtils.isEquals("1", topItemModel.getRemindType())) {
                topItemModel.setUnreadRemindFlag(isSee ? "1" : "0");
                isEdit = true;
            }
            if (bottomItemModel != null && StringUtils.isEquals(jumpId, bottomItemModel.getId())
                    && StringUtils.isEquals("1", bottomItemModel.getRemindType())) {
                bottomItemModel.setUnreadRemindFlag(isSee ? "1" : "0");
                isEdit = true;
            }
        }
        if (isEdit) {
            adapter.notifyDataSetChanged();
        }
        return isEdit;
    }


    @Override
    public void onLoadDataFail() {
    }

    @Override
    public RequestHandle requestData() {
        MarketJinGangRequest request = new MarketJinGangRequest(getContext());
        return request.requestJinGangList(new HttpCallback<List<MarketJinGangModel>>() {

            @Override
            public void onSuccess(List<MarketJinGangModel> list) {
                try {
                    // The list is bound first, then wrapped in JinGangData for onTaskSuccess. The
                    // news manager is refreshed last so that remind flags land on the newly bound
                    // models.
                    bindData(list);
                    JinGangData jinGangData = new JinGangData();
                    jinGangData.setList(list);
                    onTaskSuccess(jinGangData);
                    refreshNewsManager();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String errorMsg) {
                // Errors go to onTaskFail without touching the bound items here.
                onTaskFail(errorMsg);
            }
        });
    }

    /**
     * 原始数据 - [新数据]
     */
    public final List<ConvertMarketJinGangModel> convertRows(List<MarketJinGangModel> rows) {
        // Worked example for 19 items: pages of 8, 8 and 3. The first page gives 4 top and 4
        // bottom, the second 4 and 4, and the third 2 top and 1 bottom. That makes 10 top and 9
        // bottom, so there are 10 columns and the last one has no bottom model.
        final int ROW_ITEM_SIZE = 8;//每屏幕的条目个数
        final List<MarketJinGangModel> topList = new ArrayList<>();//第一排
        final List<MarketJinGangModel> bottomList = new ArrayList<>();//第二排
        //按照每屏的条目 给数据分组 1,2,3,4,5,6,7,8
        final List<List<MarketJinGangModel>> partition = partition(rows, ROW_ITEM_SIZE);
        for (int i = 0; i < partition.size(); i++) {
            List<MarketJinGangModel> itemRowList = partition.get(i);//每页数据 例如1,2,3,4,5,6,7,8
            final int rowSize = itemRowList.size();
            // The first page always puts its first four items on top, even when it holds fewer
            // than eight. With 6 items the top row gets 4 and the bottom 2; with 3 items all go on
            // top.
            if (i == 0) {
                //第一页特殊，上排固定4个
                int topSize = 4;
                splitTopBottom(topSize, itemRowList, topList, bottomList);
            } else {
                // Later pages split in half, with the odd item going to the top row: 5 items give
                // 3 top and 2 bottom.
                final int topSize = rowSize / 2;
                if (rowSize % 2 == 0) {
                    //偶数
                    splitTopBottom(topSize, itemRowList, topList, bottomList);
                } else {
                    //奇数（多了一个)
                    splitTopBottom(topSize + 1, itemRowList, topList, bottomList);
                }
            }
        }
        //把上下两排数据合并到 一个Model里面
        List<ConvertMarketJinGangModel> list = new ArrayList<>();
        // Columns run to the length of the longer row, so a shorter row leaves the remaining
        // columns with a null top or bottom model, which updateRemindFlag checks for.
        final int max = Math.max(topList.size(), bottomList.size());
        for (int i = 0; i < max; i++) {
            ConvertMarketJinGangModel convertMarketJinGangModel = new ConvertMarketJinGangModel();
            if (i < topList.size()) {
                convertMarketJinGangModel.setTopItemModel(topList.get(i));
            }
            if (i < bottomList.size()) {
                convertMarketJinGangModel.setBottomItemModel(bottomList.get(i));
            }
            list.add(convertMarketJinGangModel);
        }
        return list;
    }

    /**
     * 拆分上下两排
     */
    public final void splitTopBottom(int topSize, List<MarketJinGangModel> itemRowList,
                                List<MarketJinGangModel> topList, List<MarketJinGangModel> bottomList) {
        // Keeps page order within each row: the first topSize items go on top and the rest below,
        // and a topSize at or above the page size puts all of them on top.
        for (int j = 0; j < itemRowList.size(); j++) {
            MarketJinGangModel model = itemRowList.get(j);
            if (j < topSize) {
                //添加到上排
                topList.add(model);
            } else {
                //添加到下排
                bottomList.add(model);
            }
        }
    }

    /**
     * 拆分list
     */
    public final List<List<MarketJinGangModel>> partition(List<MarketJinGangModel> list, int groupSize) {
        int totalSize = list.size();
        // Ceiling division: 19 items in groups of 8 give (19 + 7) / 8 = 3 groups, and an empty
        // list gives none.
        int indexCount = (totalSize + groupSize - 1) / groupSize;
        List<List<MarketJinGangModel>> lists = new ArrayList<>(indexCount);
        for (int i = 0; i < indexCount; i++) {
            int fromIndex = i * groupSize;
            int endIndex = (i + 1) * groupSize;
            if (endIndex >= totalSize) {
                endIndex = totalSize;
            }
            // subList returns views backed by the input list, so the groups stay valid only while
            // that list is not structurally changed; convertRows consumes them at once.
            lists.add(list.subList(fromIndex, endIndex));
        }
        return lists;
    }

    /**
     * Divides to two decimal places with half-up rounding, so 1 / 3 gives 0.33 and 2 / 3 gives
     * 0.67. A zero divisor throws inside the try, and the result is then 0.
     */
    public final double safeDivide(int v1, int v2) {
        try {
            BigDecimal b1 = new BigDecimal(Integer.toString(v1));
            BigDecimal b2 = new BigDecimal(Integer.toString(v2));
            return b1.divide(b2, 2, BigDecimal.ROUND_HALF_UP).doubleValue();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public final void initRecycler() {
        recyclerView = (BARecyclerView) findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            private int scrollX = 0;

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // The try also covers adapter, which is still null until the first bindData
                // creates it.
                try {
                    // scrollX is a running sum of dx since the listener was added, floored at
                    // zero; it is never read back from the RecyclerView.
                    scrollX += dx;
                    scrollX = Math.max(scrollX, 0);
                    // Full travel counts only the columns beyond the first four. With 10 columns
                    // of 90px, totalLen is 540, so a scrollX of 270 gives 0.5 and a left margin of
                    // half indicatorStep.
                    int totalLen = (adapter.getData().size() - 4) * adapter.getItemWidth();
                    double step = safeDivide(scrollX, totalLen);
                    final ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) shadowView.getLayoutParams();
                    layoutParams.leftMargin = (int) (step * indicatorStep);
                    shadowView.requestLayout();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public final boolean bindData(List<MarketJinGangModel> list) {
        // An empty list hides the whole view and leaves the adapter holding its previous data.
        if (ListUtil.isEmpty(list)) {
            setVisibility(GONE);
            return false;
        } else {
            setVisibility(VISIBLE);
        }
        List<MarketJinGangModel> dataList = new ArrayList<>();
        for (MarketJinGangModel model : list) {
            // Items with an http jump URL are kept; any other item is kept only when its version
            // parses to zero or less.
            if (!TextUtils.isEmpty(model.getJumpUrl())
                    && model.getJumpUrl().startsWith("http")) {
                dataList.add(model);
            } else if (StringUtils.parseInt(model.getVersion()) <= 0) {
                dataList.add(model);
            }
            // The show event is tracked for every incoming item with this exact title, before and
            // regardless of the filter above, so a dropped item still records it.
            if ("供需集市".equals(model.getTitle())) {
                StatisticsUtils.trackShow("home", "金刚位-供需集市展现",
                        "sid", model.getSid());
            }
        }
        // container is shown only when more than eight items survive the filter, which is the page
        // size used by convertRows.
        if (dataList.size() <= 8) {
            container.setVisibility(GONE);
        } else {
            container.setVisibility(VISIBLE);
        }
        List<ConvertMarketJinGangModel> convertRows = convertRows(dataList);
        // The adapter is created once, on the first non-empty bind, and given newsManager; later
        // binds only replace its data.
        if (adapter == null) {
            adapter = new NewJinGangViewAdapter(getContext(), convertRows);
            adapter.setNewsManger(newsManager);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.setData(convertRows);
        }
        return true;
    }

    @Override
    public void onLocalDataSuccess(JinGangData jinGangData) {
        // Null local data is ignored, leaving the view as it was.
        if (jinGangData != null) {
            bindData(jinGangData.getList());
        }
    }

}
