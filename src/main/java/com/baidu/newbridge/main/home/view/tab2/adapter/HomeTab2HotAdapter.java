/*
 * Renders the type-3 home card: a horizontal row of five chips above a ranking list, plus an "all"
 * link that opens the full rank page. Tapping a chip stores its position in selectedIndex,
 * restyles every chip, swaps the list to the matching data in the card's detail model, and scrolls
 * the chip toward the row's centre. selectedIndex is one adapter-wide value that indexes
 * titleList, the cases of changeContentView and the router tab in adapterView in parallel, so all
 * three must stay in the same order. changeMonitor writes monitor flags into the five lists of the
 * last bound model, and those values show on the next bind.
 */
package com.baidu.newbridge.main.home.view.tab2.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.utils.StringUtil;
import com.baidu.crm.customui.add.AddLinearLayout;
import com.baidu.newbridge.main.home.model.HomeFundCompanyModel;
import com.baidu.newbridge.main.home.model.HomeHotCompanyModel;
import com.baidu.newbridge.main.home.view.company.HomeBottomType;
import com.baidu.newbridge.main.home.view.tab2.model.HomeTab2ItemModel;
import com.baidu.newbridge.main.home.view.tab2.view.HomeTab2HotListView;
import com.baidu.newbridge.monitor.event.MonitorChangeEvent;
import com.baidu.xin.aiqicha.R;

import java.util.ArrayList;
import java.util.List;

public class HomeTab2HotAdapter extends BaseHomeTab2Adapter {

    /**
     * The order of these labels fixes indices 0 to 4, which changeContentView and the "all" link's
     * tab choice also use, so reordering or inserting a label means updating both.
     */
    public List<String> titleList = new ArrayList<>();
    /**
     * Held on the adapter rather than the ViewHolder, so every card this adapter binds shows the
     * same tab. It starts at 0, and refreshData sets it back to 0.
     */
    public int selectedIndex = 0;

    public HomeTab2HotAdapter(boolean isNewHome) {
        super(isNewHome);
        titleList.add("企业热榜");
        titleList.add("人物热榜");
        titleList.add("新融资企业");
        titleList.add("最新注册企业");
        titleList.add("最新入驻企业");
    }

    @Override
    public int getViewLayoutId() {
        return R.layout.item_home_new_tab2_hot;
    }

    @Override
    public Object createViewHolder(int position, View convertView, ViewGroup parentView, int cardIndex) {
        return new ViewHolder(convertView, isNewHome);
    }

    @Override
    public boolean isItemType(HomeTab2ItemModel model) {
        // Type 2 cards go to HomeTab2InterestAdapter.
        return model.getType() == 3;
    }

    @Override
    public boolean onItemClick(Context context, HomeTab2ItemModel model) {
        return false;
    }

    /**
     * Last model given to adapterView. It is assigned before the null check, so it can be null,
     * and changeMonitor edits its lists in place.
     */
    public HomeTab2ItemModel itemModel;

    @Override
    public void adapterView(Object holder, HomeTab2ItemModel model, View parentView, ViewGroup parent, int position, int cardIndex) {
        itemModel = model;
        ViewHolder viewHolder = (ViewHolder) holder;
        if (model == null || model.getDetail() == null) {
            return;
        }
        HomeTab2ItemModel.DetailModel detailModel = model.getDetail();
        // The chips are rebuilt on every bind so that a recycled view never holds more than
        // titleList.size() chips.
        viewHolder.titleLayout.removeAllViews();
        for (int i = 0; i < titleList.size(); i++) {
            // This copy is captured for scrollCenter. The selection itself is read from the view
            // tag.
            final int index = i;
            TextView titleTv = createTitleTv(parentView.getContext(), titleList.get(i), i, v -> {
                // The tag holds the chip position, set by createTitleTv's wrapper listener just
                // before this one runs.
                selectedIndex = (int) v.getTag();
                int childCount = viewHolder.titleLayout.getChildCount();
                // Every chip is restyled against the new selectedIndex, which clears the old
                // highlight.
                for (int j = 0; j < childCount; j++) {
                    TextView childTv = (TextView) viewHolder.titleLayout.getChildAt(j);
                    setTextColor(j, childTv);
                }
                changeContentView(
                        viewHolder,
                        parentView,
                        detailModel
                );
                scrollCenter(index, viewHolder.titleLayout, viewHolder.horizontalView);
            });
            viewHolder.titleLayout.addViewInLayout(titleTv, (LinearLayout.LayoutParams) titleTv.getLayoutParams());
        }
        // Shows the content for the current selectedIndex, which may be non-zero if a tab was
        // picked before this rebind.
        changeContentView(viewHolder, parentView, detailModel);
        viewHolder.allTv.setOnClickListener(v -> {
            BARouterModel routerModel = new BARouterModel("rank");
            routerModel.setPage("list");
            // The company tab is the default for index 0 and any index outside 1 to 4. For
            // example, selectedIndex 2 opens the FINANCE tab of the rank list page.
            String type = HomeBottomType.SEARCH_COMPANY.getTag();
            if (selectedIndex == 1) {
                type = HomeBottomType.SEARCH_PERSON.getTag();
            } else if (selectedIndex == 2) {
                type = HomeBottomType.FINANCE.getTag();
            } else if (selectedIndex == 3) {
                type = HomeBottomType.REGISTER.getTag();
            } else if (selectedIndex == 4) {
                type = HomeBottomType.CLIME.getTag();
            }
            routerModel.setTab(type);
            BARouter.start(parentView.getContext(), routerModel);
        });
    }

    /**
     * 创建条目
     */
    private TextView createTitleTv(Context context, String title, final int position, View.OnClickListener listener) {
        TextView tv = new TextView(context);
        tv.setText(title);
        tv.setTextSize(12);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The first chip sits flush left and the others get a 7dp gap. The last chip also gets a
        // 15dp right margin so it does not touch the end of the scroll row.
        if (position == 0) {
            layoutParams.leftMargin = 0;
        } else {
            layoutParams.leftMargin = ScreenUtil.dip2px(7);
        }
        if (position == titleList.size() - 1) {
            layoutParams.rightMargin = ScreenUtil.dip2px(15);
        }
        // The initial style comes from selectedIndex at creation time.
        setTextColor(position, tv);
        tv.setBackgroundResource(R.drawable.bg_home_tab2_hot_title);
        tv.setLayoutParams(layoutParams);
        if (isNewHome) {
            tv.setPadding(ScreenUtil.dip2px(10), ScreenUtil.dip2px(6), ScreenUtil.dip2px(10), ScreenUtil.dip2px(6));
        } else {
            tv.setPadding(ScreenUtil.dip2px(10), ScreenUtil.dip2px(8), ScreenUtil.dip2px(10), ScreenUtil.dip2px(8));
        }
        // The tag is set on click, not at creation, and the outer listener relies on it being set
        // before it is called.
        tv.setOnClickListener(v -> {
            v.setTag(position);
            if (listener != null)
                listener.onClick(v);
        });
        return tv;
    }

    public static class ViewHolder {

        public AddLinearLayout titleLayout;
        public HorizontalScrollView horizontalView;
        public HomeTab2HotListView contentLayout;
        public View allTv;

        public ViewHolder(View convertView, boolean isNewHome) {
            allTv = convertView.findViewById(R.id.all_tv);
            titleLayout = convertView.findViewById(R.id.title_layout);
            contentLayout = convertView.findViewById(R.id.content_layout);
            horizontalView = convertView.findViewById(R.id.horizontalView);
            // The list gets its home style here, before any data is set on it.
            contentLayout.setNewHome(isNewHome);
        }
    }

    private void changeContentView(ViewHolder viewHolder, View parentView, HomeTab2ItemModel.DetailModel model) {
        // Hot lists go through setData and the other lists through setFundData, each with its tab
        // index. A selectedIndex outside 0 to 4 matches no case and leaves the list empty.
        viewHolder.contentLayout.removeAllViews();
        switch (selectedIndex) {
            case 1:
                List<HomeHotCompanyModel> personHotSearch = model.getPersonHotSearch();
                viewHolder.contentLayout.setData(personHotSearch, 1);
                break;
            case 2:
                List<HomeFundCompanyModel> latestFunding = model.getLatestFunding();
                viewHolder.contentLayout.setFundData(latestFunding, 2);
                break;
            case 3:
                List<HomeFundCompanyModel> latestRegister = model.getLatestRegister();
                viewHolder.contentLayout.setFundData(latestRegister, 3);
                break;
            case 4:
                List<HomeFundCompanyModel> latestClaim = model.getLatestClaim();
                viewHolder.contentLayout.setFundData(latestClaim, 4);
                break;
            case 0:
                List<HomeHotCompanyModel> compHotSearch = model.getCompHotSearch();
                viewHolder.contentLayout.setData(compHotSearch, 0);
                break;
        }
    }

    @Override
    public void refreshData() {
        // Only the selection is reset. Chips and content stay as drawn until the next adapterView.
        selectedIndex = 0;
    }

    public void changeMonitor(MonitorChangeEvent event) {
        // All five lists are updated whichever tab is showing. No view is refreshed here.
        if (itemModel == null || itemModel.getDetail() == null) {
            return;
        }
        HomeTab2ItemModel.DetailModel detail = itemModel.getDetail();
        List<HomeHotCompanyModel> compHotSearch = detail.getCompHotSearch();
        changeHotMonitor(compHotSearch, event);
        List<HomeHotCompanyModel> personHotSearch = detail.getPersonHotSearch();
        changeHotMonitor(personHotSearch, event);
        List<HomeFundCompanyModel> latestClaim = detail.getLatestClaim();
        changeComMonitor(latestClaim, event);
        List<HomeFundCompanyModel> latestRegister = detail.getLatestRegister();
        changeComMonitor(latestRegister, event);
        List<HomeFundCompanyModel> latestFunding = detail.getLatestFunding();
        changeComMonitor(latestFunding, event);
    }

    private void changeHotMonitor(List<HomeHotCompanyModel> hotCompanyModelList, MonitorChangeEvent event) {
        if (ListUtil.isEmpty(hotCompanyModelList)) {
            return;
        }
        for (HomeHotCompanyModel model : hotCompanyModelList) {
            // The branch is chosen per model: companies match pid or pidList, and persons match
            // personId or hidList. A single-id match breaks the outer loop at the first hit. A
            // list match breaks only the inner loop, so with pidList [a, b] both company a and
            // company b are flagged.
            if (!TextUtils.isEmpty(event.pid) && !model.isPerson()) {
                if (StringUtil.isEquals(model.getId(), event.pid)) {
                    model.setMonitor(event.isMonitor ? 1 : 0);
                    break;
                }
            } else if (!ListUtil.isEmpty(event.pidList) && !model.isPerson()) {
                for (String s : event.pidList) {
                    if (StringUtil.isEquals(model.getId(), s)) {
                        model.setMonitor(event.isMonitor ? 1 : 0);
                        break;
                    }
                }
            } else if (!TextUtils.isEmpty(event.personId) && model.isPerson()) {
                if (StringUtil.isEquals(model.getId(), event.personId)) {
                    model.setMonitor(event.isMonitor ? 1 : 0);
                    break;
                }
            } else if (!ListUtil.isEmpty(event.hidList) && model.isPerson()) {
                for (String s : event.hidList) {
                    if (StringUtil.isEquals(model.getId(), s)) {
                        model.setMonitor(event.isMonitor ? 1 : 0);
                        break;
                    }
                }
            }
        }
    }

    private void changeComMonitor(List<HomeFundCompanyModel> modelList, MonitorChangeEvent event) {
        if (ListUtil.isEmpty(modelList)) {
            return;
        }
        // These lists hold only companies, so an event carrying just person ids changes nothing.
        if (TextUtils.isEmpty(event.pid) && ListUtil.isEmpty(event.pidList)) {
            return;
        }
        for (HomeFundCompanyModel model : modelList) {
            if (!TextUtils.isEmpty(event.pid)) {
                if (StringUtil.isEquals(model.getId(), event.pid)) {
                    model.setMonitor(event.isMonitor ? 1 : 0);
                    break;
                }
            } else if (!ListUtil.isEmpty(event.pidList)) {
                for (String s : event.pidList) {
                    if (StringUtil.isEquals(model.getId(), s)) {
                        model.setMonitor(event.isMonitor ? 1 : 0);
                        break;
                    }
                }
            }
        }
    }

    private void setTextColor(int index, TextView tv) {
        if (selectedIndex == index) {
            // The new home changes only the colour and leaves the typeface as it is. The old home
            // also switches between bold and normal.
            if (isNewHome) {
                tv.setTextColor(Color.parseColor("#1C5BFF"));
            } else {
                tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tv.setTextColor(Color.parseColor("#2972FA"));
            }
        } else {
            if (isNewHome) {
                tv.setTextColor(Color.parseColor("#000311"));
            } else {
                tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv.setTextColor(Color.parseColor("#1F1F1F"));
            }
        }
    }

    private void scrollCenter(final int position, final AddLinearLayout addViewLinearLayout, final HorizontalScrollView horizontalView) {
        // 等待title已经完全绘制出来再去获取目的地子view在title中的位置
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            //获得想要居中的view
            View view = addViewLinearLayout.getChildAt(position);
            //获得这个view在屏幕中的坐标
            final int[] location_view = new int[2];
            // getChildAt(position) must return a chip; position comes from the loop over
            // titleList, which matches the chip count.
            view.getLocationOnScreen(location_view);
            //获得第一个子view在屏幕中的坐标
            final int[] location_parent = new int[2];
            addViewLinearLayout.getChildAt(0).getLocationOnScreen(location_parent);
            //计算使这个view居中所需的偏移值
            int width = addViewLinearLayout.getMeasuredWidth();
            int itemWidth = view.getMeasuredWidth();
            // The offset is taken from the first child, so it is a position in the row and is
            // scrolled to, not by. Example: row width 600 and chip width 100 give centerWidth 250,
            // and a chip starting 500px right of the first gives moveX 250.
            int centerWidth = (width / 2) - (itemWidth / 2);
            // moveX is negative for chips near the left end, and smoothScrollTo keeps the target
            // within the scrollable range.
            int moveX = (location_view[0] - location_parent[0]) - centerWidth;
            //平滑滚动到居中位置
            horizontalView.smoothScrollTo(moveX, 0);
        });
    }
}
