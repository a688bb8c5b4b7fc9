package com.baidu.newbridge.main.home.view.jingang;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.crm.customui.recycle.BARecyclerView;
import com.baidu.newbridge.R;
import com.baidu.newbridge.TrackUtil;
import com.baidu.newbridge.JinGangCacheModel;
import com.baidu.newbridge.RequestCallback;
import com.baidu.newbridge.RemindChangeListener;
import com.baidu.newbridge.HomeRequest;
import com.baidu.newbridge.PreferenceUtil;
import com.baidu.newbridge.JinGangNewsManager;
import com.baidu.crm.utils.ListUtil;
import com.baidu.newbridge.main.home.adapter.NewJinGangViewAdapter;
import com.baidu.newbridge.main.home.model.ConvertMarketJinGangModel;
import com.baidu.newbridge.main.home.model.MarketJinGangModel;
import com.baidu.newbridge.main.home.view.base.BaseHomeView;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.utils.StringUtil;
import com.baidu.newbridge.AppStatus;
import com.baidu.newbridge.RequestTask;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 金刚位
 */
public class MarketJinGangView extends BaseHomeView<JinGangCacheModel> {
    public BARecyclerView recyclerView;
    public static final String SHOW_ANIMATION_GUIDE_TIME = "SHOW_ANIMATION_GUIDE_TIME";
    public NewJinGangViewAdapter adapter;
    public View indicatorView;
    public int leftOffset = ScreenUtil.dip2px(22);
    public JinGangNewsManager newsManager;
    public int itemStep;
    public boolean canAutoScroll = true;

    public MarketJinGangView(@NonNull Context context) {
        super(context);
    }

    public MarketJinGangView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MarketJinGangView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.view_market_jin_gang;
    }

    /**
     * 拆分成指定大小
     */
    public final List<List<MarketJinGangModel>> splitIntoRows(List<MarketJinGangModel> list, int size) {
        int total = list.size();//总条数
        // Ceiling division. For example, 19 items at size 8 give 3 rows: [0,8), [8,16), [16,19).
        // The rows are subList views over the given list.
        int rowCount = (int) Math.ceil(total / (size * 1.0));//换行个数
        List<List<MarketJinGangModel>> rowList = new ArrayList<>(rowCount);
        for (int i = 0; i < rowCount; i++) {
            int curRowStart = i * size;//开始索引
            int curRowEnd = (i + 1) * size;//结束索引
            if (curRowEnd >= total) {
                curRowEnd = total;
            }
            rowList.add(list.subList(curRowStart, curRowEnd));
        }
        return rowList;
    }

    /**
     * Sets the unread flag on every item with this id and remindType "1" in three lists: the
     * column models, the adapter's full list, and the inner adapter's list. Returns true if any
     * item changed, and only then refreshes both adapters. An empty id or no column data returns
     * false, and any exception returns the result reached so far.
     */
    public final boolean updateRemindFlag(String id, boolean remindFlag) {
        boolean result = false;
        try {
            if (TextUtils.isEmpty(id)) {
                return result;
            }
            String unReadFlag = "0";
            if (remindFlag) {
                unReadFlag = "1";
            }
            if (adapter == null) {
                return result;
            }
            if (ListUtil.isEmpty(adapter.getData())) {
                return result;
            }
            for (ConvertMarketJinGangModel model : adapter.getData()) {
                MarketJinGangModel topItemModel = model.getTopItemModel();
                MarketJinGangModel bottomItemModel = model.getBottomItemModel();
                if (topItemModel != null) {
                    if (StringUtil.isEquals(id, topItemModel.getId())) {
                        if (StringUtil.isEquals("1", topItemModel.getRemindType())) {
                            topItemModel.setUnreadRemindFlag(unReadFlag);
                            result = true;
                        }
                    }
                }
                if (bottomItemModel != null) {
                    if (StringUtil.isEquals(id, bottomItemModel.getId())) {
                        if (StringUtil.isEquals("1", bottomItemModel.getRemindType())) {
                            bottomItemModel.setUnreadRemindFlag(unReadFlag);
                            result = true;
                        }
                    }
                }
            }
            if (adapter != null) {
                List<MarketJinGangModel> allData = adapter.getAllData();
                if (allData != null) {
                    for (MarketJinGangModel model : allData) {
                        if (model == null) {
                            continue;
                        }
                        if (StringUtil.isEquals(id, model.getId())) {
                            if (StringUtil.isEquals("1", model.getRemindType())) {
                                model.setUnreadRemindFlag(unReadFlag);
                                result = true;
                            }
                        }
                    }
                }
            }

            if (adapter.getAdapter() != null) {
                List<MarketJinGangModel> unSplitDatas = adapter.getAdapter().getData();
                if (unSplitDatas != null) {
                    for (MarketJinGangModel model : unSplitDatas) {
                        if (model == null) {
                            continue;
                        }
                        if (StringUtil.isEquals(id, model.getId())) {
                            if (StringUtil.isEquals("1", model.getRemindType())) {
                                model.setUnreadRemindFlag(unReadFlag);
                                result = true;
                            }
                        }
                    }
                }
            }

            if (result) {
                adapter.notifyDataSetChanged();

                if (adapter.getAdapter() != null) {
                    adapter.getAdapter().notifyDataSetChanged();
                }

            }
        } catch (Exception e) {

        }
        return result;
    }

    @Override
    public void init(Context context) {
        setOrientation(VERTICAL);
        setBackgroundResource(R.drawable.home_jingang_bg);
        initRecyclerView();
        indicatorView = findViewById(R.id.indicator_view);
        ConstraintLayout indicatorGroup = (ConstraintLayout) findViewById(R.id.indicator_group_view);
        newsManager = new JinGangNewsManager(getContext());
        newsManager.setRemindChangeListener(new RemindChangeListener() {
            @Override
            public void onRemindChange(String id, boolean remindFlag) {
                try {
                    updateRemindFlag(id, remindFlag);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Distance for the guide nudge. For example, with a 1080px screen where dp2px(22)=66 and
        // dp2px(5)=15: (1080-66)/8 = 126 with integer division, plus 15, gives 141px.
        itemStep = ((ScreenUtil.getDisplayWidth(context) - ScreenUtil.dip2px(22)) / 8) + ScreenUtil.dip2px(5);
    }

    @Override
    public void onStart() {
        super.onStart();
        stopNewsTimer();
    }

    @Override
    public void onLoadDataFail() {

    }

    @Override
    public RequestTask requestData() {
        HomeRequest homeRequest = new HomeRequest(getContext());
        return homeRequest.requestJinGangList(false, new RequestCallback<List<MarketJinGangModel>>() {
            @Override
            public void onFail(String message) {
                onTaskFail(message);
            }

            @Override
            public void onSuccess(List<MarketJinGangModel> data) {
                try {
                    setData(data);
                    JinGangCacheModel homeData = new JinGangCacheModel();
                    homeData.setList(data);
                    onTaskSuccess(homeData);
                    stopNewsTimer();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public boolean setData(List<MarketJinGangModel> list) {
        // A null or empty list hides the whole view and skips the guide animation. Cached data
        // follows the same rule.
        if (ListUtil.isEmpty(list)) {
            setVisibility(View.GONE);
            return false;
        }
        setVisibility(View.VISIBLE);
        List<MarketJinGangModel> modelList = new ArrayList<>();
        int subToIndex = -1;
        for (int i = 0; i < list.size(); i++) {
            MarketJinGangModel model = list.get(i);
            // Items are kept up to and including the "more" entry. If it is missing or first, the
            // cut falls at index 7, which keeps the first 8. For example, "more" at index 11 keeps
            // 12 items.
            if ("more".equals(model.getId())) {
                subToIndex = i;
                break;
            }
        }
        if (subToIndex <= 0) {
            subToIndex = 7;
        }
        // 数据不足时只取到列表末尾
        int subEnd = Math.min(subToIndex + 1, list.size());
        if (!list.subList(0, subEnd).isEmpty()) {
            for (MarketJinGangModel model : list.subList(0, subEnd)) {
                // Web links are always kept. Other items are kept only when
                // StringUtil.compareVersion returns zero or less for their version.
                if (!TextUtils.isEmpty(model.getJumpUrl()) && model.getJumpUrl().startsWith("http")) {
                    modelList.add(model);
                } else if (StringUtil.compareVersion(model.getVersion()) <= 0) {
                    modelList.add(model);
                }

                // This event fires for every item in range with this title, even one the filter
                // above drops.
                if ("供需集市".equals(model.getTitle())) {
                    TrackUtil.onEventWithParam("home", "金刚位-供需集市展现", "sid", model.getSid());
                }
            }
        }
        //分到两行后需要将数据进行重组
        List<ConvertMarketJinGangModel> convertMarketJinGangModels = buildConvertModels(modelList);
        if (adapter == null) {
            adapter = new NewJinGangViewAdapter(getContext(), convertMarketJinGangModels);
            adapter.setNewsManger(newsManager);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.setData(convertMarketJinGangModels, list);
        }
        // The uncut list is handed to the adapter after either branch.
        adapter.setData(list);

        startGuideAnimation();
        return true;
    }

    public final List<ConvertMarketJinGangModel> buildConvertModels(List<MarketJinGangModel> modelList) {
        List<MarketJinGangModel> topItemModels = new ArrayList<>();//上1排
        List<MarketJinGangModel> bottomItemModels = new ArrayList<>();//下1排
        // Packs items into a two-row grid. The first 8 items always put 4 on top and the rest
        // below. Each later group of 8 is halved, with the odd item on top. For example, 13 items:
        // 8 split 4/4, then 5 split 3/2, giving 7 top, 6 bottom and 7 columns.
        List<List<MarketJinGangModel>> rows = splitIntoRows(modelList, 8);
        for (int lineIndex = 0; lineIndex < rows.size(); lineIndex++) {
            List<MarketJinGangModel> line = rows.get(lineIndex);
            //每排的数量
            int size = line.size();
            int moduleNum = 0;
            if (lineIndex == 0) {
                moduleNum = 4;
                // If the first group has 4 or fewer items, all of them go to the top row.
                distributeItems(moduleNum, line, topItemModels, bottomItemModels);
            } else {
                moduleNum = size / 2;
                if (size % 2 == 0) {//正好平分
                    distributeItems(moduleNum, line, topItemModels, bottomItemModels);
                } else {//分成多的一排为前面一排
                    moduleNum += 1;
                    distributeItems(moduleNum, line, topItemModels, bottomItemModels);
                }
            }
        }
        List<ConvertMarketJinGangModel> result = new ArrayList<>();
        // Each column pairs the same index from both rows. When the rows differ in length, the
        // last column has no bottom item.
        int num = Math.max(topItemModels.size(), bottomItemModels.size());
        for (int i = 0; i < num; i++) {
            ConvertMarketJinGangModel model = new ConvertMarketJinGangModel();
            if (i < topItemModels.size()) {
                model.setTopItemModel(topItemModels.get(i));
            }
            if (i < bottomItemModels.size()) {
                model.setBottomItemModel(bottomItemModels.get(i));
            }
            result.add(model);
        }
        return result;
    }

    /**
     * 分配前n个到上面，剩余的到下面
     */
    public final void distributeItems(int num, List<MarketJinGangModel> line, List<MarketJinGangModel> topItemModels, List<MarketJinGangModel> bottomItemModels) {
        for (int i = 0; i < line.size(); i++) {
            MarketJinGangModel marketJinGangModel = line.get(i);
            if (i < num) {
                topItemModels.add(marketJinGangModel);
            } else {
                bottomItemModels.add(marketJinGangModel);
            }

        }
    }

    /**
     * Rounds half-up to 2 places. For example, 70/200 gives 0.35. A zero divisor throws inside the
     * try, which returns 0.0.
     */
    public final double safeDivide(int a, int b) {
        try {
            BigDecimal big1 = new BigDecimal(Integer.toString(a));
            BigDecimal big2 = new BigDecimal(Integer.toString(b));
            return big1.divide(big2, 2, BigDecimal.ROUND_HALF_UP).doubleValue();//保留2位小数，四舍五入
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0.0;
    }

    public final void initRecyclerView() {
        recyclerView = (BARecyclerView) findViewById(R.id.recyclerView);
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        recyclerView.setLayoutManager(manager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public int scrollX;

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                try {
                    scrollX += dx;
                    scrollX = Math.max(scrollX, 0);//向左滑动时会出现负数
                    // Scroll range beyond the first 4 columns. For example, 6 columns of 200px
                    // give 400. With exactly 4 columns the range is 0, which gives a percent of
                    // 0.0.
                    int totalScrollX = (adapter.getData().size() - 4) * adapter.getItemWidth();

                    double currentPercent = safeDivide(scrollX, totalScrollX);
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) indicatorView.getLayoutParams();
                    // Moves the indicator by the scrolled fraction of leftOffset. For example, 200
                    // of 400 scrolled gives 0.5 × dp2px(22).
                    params.leftMargin = (int) (currentPercent * leftOffset);
                    indicatorView.requestLayout();

                    // After 20px of total scroll the guide no longer runs, and the shown code
                    // never sets this back to true.
                    if (scrollX >= 20) {
                        canAutoScroll = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public final void stopNewsTimer(){
        if (newsManager == null) {
            return;
        }
        newsManager.stopTimer();
    }

    /**
     * 开始引导动画
     */
    public final void startGuideAnimation() {
        long lastShowTime = PreferenceUtil.getLong(SHOW_ANIMATION_GUIDE_TIME, 0);
        // 14 days in ms is 1,209,600,000, which still fits in an int. With no stored time (0) the
        // check always passes.
        if (System.currentTimeMillis() - lastShowTime > 14 * 24 * 60 * 60 * 1000) {
            // Drops any pending start so that repeated setData calls queue only one guide, 2s
            // later.
            animHandler.removeMessages(66);
            animHandler.sendEmptyMessageDelayed(66, 2000);
        }
    }

    public Handler animHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case 66:
                    // Message 66 scrolls forward one step over 300ms. Message 88 scrolls back
                    // 500ms later, and only then is the show time saved. If 66 is skipped, nothing
                    // is saved and the guide is tried again on the next setData.
                    if (canAutoScroll && AppStatus.allowGuideAnimation) {
                        recyclerView.smoothScrollBy(itemStep, 0, new AccelerateDecelerateInterpolator(), 300);
                        animHandler.sendEmptyMessageDelayed(88, 500);
                    }
                    break;
                case 88:
                    recyclerView.smoothScrollBy(-itemStep, 0, new AccelerateDecelerateInterpolator(), 300);
                    PreferenceUtil.putLong(SHOW_ANIMATION_GUIDE_TIME, System.currentTimeMillis());
                    break;
            }
            return false;
        }
    });

    @Override
    public void onLocalDataSuccess(JinGangCacheModel cacheData) {
        if (cacheData != null && cacheData instanceof JinGangCacheModel) {
            JinGangCacheModel jinGangViewModel = (JinGangCacheModel) cacheData;
            setData(jinGangViewModel.getList());
        }
    }
}
