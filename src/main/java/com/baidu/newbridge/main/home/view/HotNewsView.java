/*
 * Builds the home page hot news card entirely in code: a bold title, one reusable item view per
 * news entry, and a trailing "see more" row. News lists come either from a network request in
 * refreshView or from a cache model in bindData, and both feed setData. setData keeps the child
 * order as title, items, then the more row. It reuses existing item views by index, inserts new
 * ones just before the more row, and hides any surplus. An empty or null list hides the whole
 * card.
 */
package com.baidu.newbridge.main.home.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.barouter.Router;
import com.baidu.newbridge.main.base.BaseHomeView;
import com.baidu.newbridge.main.home.model.HotNewsCacheModel;
import com.baidu.newbridge.main.home.model.HotNewsModel;
import com.baidu.newbridge.main.home.request.HomeDataRequest;
import com.baidu.crm.utils.ListUtil;
import com.baidu.newbridge.utils.net.HttpCallback;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.utils.tracking.TrackUtil;
import com.baidu.xin.aiqicha.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页行业热点新闻
 */
public class HotNewsView extends BaseHomeView<HotNewsCacheModel> {
    private List<HotNewsItemView> itemViews;
    private LinearLayout moreLayout;

    public HotNewsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HotNewsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void showContent() {

    }

    @Override
    protected void refreshView() {
        // A fresh request object is created on every refresh, and "index" is passed as the list
        // kind.
        HomeDataRequest request = new HomeDataRequest(getContext());
        request.requestList("index", new HttpCallback<ArrayList<HotNewsModel>>() {
            @Override
            public void onSuccess(ArrayList<HotNewsModel> list) {
                try {
                    // A null list is routed through onFail, so it is handled like a network
                    // failure by handleError.
                    if (list == null) {
                        onFail("服务异常");
                        return;
                    }
                    setData(list);
                    HotNewsCacheModel cacheModel = new HotNewsCacheModel();
                    cacheModel.setList(list);
                    handleSuccess(cacheModel);
                } catch (Exception e) {
                    // A failure while binding is only printed, so handleSuccess is not reached for
                    // that response.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String errMsg) {
                handleError(errMsg);
            }
        });
    }

    @Override
    protected void bindData(HotNewsCacheModel data) {
        // A missing cache entry keeps whatever is already displayed.
        if (data == null) {
            return;
        }
        setData(data.getList());
    }

    @Override
    protected int getLayoutId(Context context) {
        // No layout resource is supplied; init adds the children in code instead.
        return 0;
    }

    @Override
    protected void init(Context context) {
        // Must exist before setData runs, since setData indexes into it to reuse item views.
        itemViews = new ArrayList<>();
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundResource(R.drawable.bg_boss_detail_card);
        // Top padding only; the more row supplies its own bottom padding.
        setPadding(0, ScreenUtil.dip2px(17), 0, 0);
        addTitleView();
    }

    /**
     * 添加标题
     */
    private void addTitleView() {
        TextView titleView = new TextView(getContext());
        titleView.setText("行业热点新闻");
        titleView.setTextSize(16);
        titleView.setTextColor(getResources().getColor(R.color.general_black));
        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titleView.setPadding(ScreenUtil.dip2px(13), 0, 0, ScreenUtil.dip2px(3));
        addView(titleView);
    }

    /**
     * Public factory used by setData for each item view that does not exist yet.
     */
    public HotNewsItemView createItemView() {
        return new HotNewsItemView(getContext());
    }

    /**
     * 设置数据
     */
    private void setData(List<HotNewsModel> list) {
        // Covers null and empty lists alike by hiding the whole card.
        if (ListUtil.isEmpty(list)) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        for (int i = 0; i < list.size(); i++) {
            HotNewsItemView itemView;
            // Reuses an existing item by position. A reused item that an earlier, shorter list hid
            // becomes visible again through its own setData.
            if (i < itemViews.size()) { //可以复用
                itemView = itemViews.get(i);
            } else {
                itemView = createItemView();
                itemViews.add(itemView);
                if (moreLayout == null) {
                    addView(itemView);
                } else {
                    // Inserting at childCount - 1 keeps the more row last. Example: with the
                    // title, 3 items and the more row (5 children), a 4th item goes in at index 4.
                    addView(itemView, getChildCount() - 1);
                }
            }
            itemView.setData(list.get(i));
        }
        // Example: after a 5-item list, a 3-item list hides items at indices 3 and 4 but keeps
        // them for later reuse.
        if (list.size() < itemViews.size()) {
            for (int i = list.size(); i < itemViews.size(); i++) {
                itemViews.get(i).setVisibility(GONE);
            }
        }
        if (moreLayout == null) {
            // Added after the first non-empty list, so the first batch of items was appended
            // directly and the more row follows them.
            addMoreButton();
        }
    }

    /**
     * 添加查看更多
     */
    private void addMoreButton() {
        moreLayout = new LinearLayout(getContext());
        moreLayout.setOrientation(LinearLayout.HORIZONTAL);
        moreLayout.setGravity(Gravity.CENTER);
        moreLayout.setPadding(0, ScreenUtil.dip2px(15), 0, ScreenUtil.dip2px(15));
        moreLayout.setBackgroundResource(R.drawable.bg_boss_detail_card_bottom);
        TextView moreView = new TextView(getContext());
        moreView.setText("查看更多");
        moreView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        moreView.setTextColor(getResources().getColor(R.color.text_color_black));
        moreView.setTextSize(12);
        moreLayout.addView(moreView);
        ImageView moreImageView = new ImageView(getContext());
        moreImageView.setImageResource(R.drawable.icon_more);
        LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(ScreenUtil.dip2px(14), ScreenUtil.dip2px(14));
        imageParams.leftMargin = ScreenUtil.dip2px(5);
        moreImageView.setLayoutParams(imageParams);
        moreLayout.addView(moreImageView);
        // A tap opens the news list route and records a tracking event.
        moreLayout.setOnClickListener(v -> onMoreClick());
        addView(moreLayout);
    }

    private void onMoreClick() {
        jumpToNewsList();
        TrackUtil.track("home", "更多行业热点新闻点击 ");
    }

    /**
     * 跳转到新闻列表
     */
    private void jumpToNewsList() {
        Router.route(getContext(), "NEWS_LIST");
    }
}
