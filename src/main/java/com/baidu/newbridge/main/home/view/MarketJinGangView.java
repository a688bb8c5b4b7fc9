/*
 * Shows a horizontal row of quick-entry cells loaded through HomeRequest.loadJinGang. setData
 * matches cells to items by index: it reuses existing children, creates missing ones and removes
 * extra ones from the end. After that, updateBackgrounds gives the row rounded end pieces. Each
 * cell's tag holds its item model, and onItemClick reads that tag to navigate with ClickUtils.
 */
package com.baidu.newbridge.main.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.newbridge.main.base.BaseHomeView;
import com.baidu.newbridge.main.home.model.MarketJinGangModel;
import com.baidu.newbridge.main.home.request.HomeRequest;
import com.baidu.newbridge.utils.click.ClickUtils;
import com.baidu.crm.utils.ListUtil;
import com.baidu.newbridge.utils.net.NetCallback;
import com.baidu.xin.aiqicha.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class MarketJinGangView extends BaseHomeView<MarketJinGangModel> {

    public MarketJinGangView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MarketJinGangView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId(Context context) {
        return 0;
    }

    @Override
    protected void init(Context context) {
        setOrientation(HORIZONTAL);
        // Gives the whole row the card background, behind the per-cell backgrounds set later.
        setBackgroundResource(R.drawable.bg_boss_detail_card);
    }

    @Override
    protected void refreshView() {
        // On success the row is rebuilt before handleSuccess runs; on failure only handleError is
        // called and the current cells stay.
        new HomeRequest(getContext()).loadJinGang(new NetCallback<MarketJinGangModel>() {
            @Override
            public void onSuccess(MarketJinGangModel response) {
                setData(response);
                handleSuccess(response);
            }

            @Override
            public void onFailure(String errMsg) {
                handleError(errMsg);
            }
        });
    }

    @Override
    protected void bindData(MarketJinGangModel model) {
        setData(model);
    }

    private void setData(MarketJinGangModel model) {
        // A null model or an empty list hides the row but leaves the existing children in place.
        if (model == null || ListUtil.isEmpty(model.getList())) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        // For example, with 3 children and 5 items, cells 0 to 2 are reused and createItemView
        // adds cells 3 and 4.
        for (int i = 0; i < model.getList().size(); i++) {
            MarketJinGangModel.MarketJinGangItemModel itemModel = (MarketJinGangModel.MarketJinGangItemModel) model.getList().get(i);
            MarketJinGangItemView itemView;
            if (i < getChildCount()) {
                itemView = (MarketJinGangItemView) getChildAt(i);
            } else {
                itemView = createItemView();
            }
            itemView.setData(itemModel);
            // The tag is what onItemClick reads, so it must be updated along with the data.
            itemView.setTag(itemModel);
        }
        // For example, with 5 children and 3 items, the loop removes index 4 and then index 3.
        if (getChildCount() > model.getList().size()) {
            // remove from the end so indices stay valid
            for (int i = getChildCount() - 1; i >= model.getList().size(); i--) {
                removeViewAt(i);
            }
        }
        updateBackgrounds();
    }

    /**
     * One cell gets the full card background. With two cells they get left and right pieces, and
     * with three they get left, normal and right.
     */
    private void updateBackgrounds() {
        if (getChildCount() == 1) {
            getChildAt(0).setBackgroundResource(R.drawable.bg_boss_detail_card);
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            if (i == 0) {
                getChildAt(i).setBackgroundResource(R.drawable.bg_boss_detail_card_left);
            } else if (i == getChildCount() - 1) {
                getChildAt(i).setBackgroundResource(R.drawable.bg_boss_detail_card_right);
            } else {
                getChildAt(i).setBackgroundResource(R.drawable.bg_boss_detail_card_normal);
            }
        }
    }

    private MarketJinGangItemView createItemView() {
        MarketJinGangItemView itemView = new MarketJinGangItemView(getContext());
        // A width of 0 with weight 1 makes every cell take an equal share of the row.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.weight = 1;
        itemView.setLayoutParams(params);
        itemView.setOnClickListener(this::onItemClick);
        addView(itemView);
        return itemView;
    }

    /**
     * item点击事件
     */
    @SensorsDataInstrumented
    private void onItemClick(View view) {
        // If there is no tag, the cell skips navigation but the click is still tracked. Both paths
        // call trackViewOnClick.
        MarketJinGangModel.MarketJinGangItemModel item = (MarketJinGangModel.MarketJinGangItemModel) view.getTag();
        if (item == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        ClickUtils.jumpTo(getContext(), item.getVajraPositionJumpUrl(), item.getVajraPositionCopyWriting());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected void showContent() {
    }
}
