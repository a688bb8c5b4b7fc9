/*
 * An abstract vertical home list that shows up to five company rows from a list model, or an
 * empty-state tip when there is nothing to show. Data comes in through bindData (the base-class
 * binding path) or bindModel; both end in setData, and bindModel also reports success or error.
 * setData reuses existing CompanyItemView children by position, creates missing ones and trims
 * extras from the end. The empty-state ViewLoading is built once, kept in loadingView, and added
 * or removed as the list flips between empty and filled. Tapping a row opens the company detail
 * page by pid and records tracking.
 */
package com.baidu.newbridge.main.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.newbridge.main.base.BaseHomeView;
import com.baidu.newbridge.main.home.model.HomeBottomItemData;
import com.baidu.newbridge.main.home.model.HomeListBaseCacheModel;
import com.baidu.newbridge.main.home.request.HomeDataRequest;
import com.baidu.newbridge.router.CompanyRouter;
import com.baidu.crm.utils.ListUtil;
import com.baidu.newbridge.utils.loading.ViewLoading;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.utils.tracking.TrackingUtils;
import com.baidu.xin.aiqicha.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public abstract class BaseBottomListView<T> extends BaseHomeView<T> {

    protected HomeDataRequest request;
    /**
     * Null until the first empty list reaches showEmpty; after that the same instance is reused.
     */
    protected ViewLoading loadingView;

    public BaseBottomListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseBottomListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void showContent() {
    }

    @Override
    protected void init(Context context) {
        request = new HomeDataRequest(getContext());
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
    }

    @Override
    protected int getLayoutId(Context context) {
        // No layout resource; every child is added in code, either the rows from setData or the
        // empty-state view.
        return 0;
    }

    @Override
    protected void bindData(T model) {
        if (model == null) {
            return;
        }
        // The cast assumes T is a HomeListBaseCacheModel; any other model type throws
        // ClassCastException.
        HomeListBaseCacheModel listModel = (HomeListBaseCacheModel) model;
        setData(listModel.getList());
    }


    public void bindModel(HomeListBaseCacheModel model) {
        try {
            if (model == null) {
                // A null model shows the error message and leaves the current rows untouched.
                handleError("服务异常");
                return;
            }
            setData(model.getList());
            handleSuccess(model);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置数据
     */
    protected void setData(List<HomeBottomItemData> data) {
        if (ListUtil.isEmpty(data)) {
            showEmpty();
            return;
        }
        // For example, 8 items become the first 5 through subList, which is a view over the
        // original list and not a copy.
        if (data.size() > 5) {
            // 只保留5条数据
            data = data.subList(0, 5);
        }
        // The empty view has to go before the loop, because the loop casts every child at an index
        // below the data size to CompanyItemView.
        hideLoading();
        for (int i = 0; i < data.size(); i++) {
            HomeBottomItemData itemData = data.get(i);
            CompanyItemView itemView;
            if (i < getChildCount()) {
                itemView = (CompanyItemView) getChildAt(i);
            } else {
                itemView = createItemView();
                addView(itemView);
            }
            itemView.bindHeader(itemData.getLogo(), itemData.getLogoWord(), itemData.getTitle(), itemData.isShowImage(), view -> onItemClick(itemData, view));
            itemView.bindDetails(itemData.getMsg1(), itemData.getContent1(), itemData.getMsg2(), itemData.getContent2(), itemData.getMsg3(), itemData.getContent3());
        }
        // Removing from the end keeps the lower indices stable. For example, with 5 children and 3
        // items, index 4 is removed and then index 3.
        if (getChildCount() > data.size()) {
            // 从末尾移除多余的条目
            for (int j = getChildCount() - 1; j >= data.size(); j--) {
                removeViewAt(j);
            }
        }
    }

    @SensorsDataInstrumented
    private void onItemClick(HomeBottomItemData data, View view) {
        openCompany(data);
        // The tracking call runs after navigation has started.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private CompanyItemView createItemView() {
        return new CompanyItemView(getContext());
    }

    protected void openCompany(HomeBottomItemData data) {
        CompanyRouter.openCompanyDetail(getContext(), data.getPid());
        TrackingUtils.trackWithParam("home", "企业信息点击", "pid", data.getPid());
    }

    protected void showEmpty() {
        // This also clears all company rows, so the next non-empty setData builds fresh item
        // views.
        removeAllViews();
        if (loadingView == null) {
            loadingView = new ViewLoading(getContext());
            LinearLayout.LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.topMargin = ScreenUtil.dip2px(70f);
            params.bottomMargin = ScreenUtil.dip2px(70f);
            loadingView.setLayoutParams(params);
            loadingView.setStyle(ViewLoading.STYLE_ICON);
        }
        // Right after removeAllViews the parent is normally null; the check keeps addView from
        // being handed a view that already has a parent.
        if (loadingView.getParent() == null) {
            addView(loadingView);
        }
        loadingView.showTipFlush("暂无相关企业", R.drawable.home_list_empty, false);
    }

    protected void hideLoading() {
        if (loadingView != null) {
            removeView(loadingView);
        }
    }
}
