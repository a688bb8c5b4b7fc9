/*
 * Wraps an AutoTextListView as a titled grid of selectable condition items, forwarding data,
 * styling and selection calls to it. Setting data decides visibility and, for a non-empty title,
 * which of two title views and VIP badges are used. Item checks pass through an optional external
 * listener, then may require login and a membership check before the list is told of success. The
 * outcome of the check returns through GridSelectView$2, and plain item clicks are relayed through
 * GridSelectView$1. Several setters dereference the inner list without a null check, so they need
 * init to have run first.
 */
package com.baidu.newbridge.search.normal.condition.item;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.dialog.CustomAlertDialog;
import com.baidu.crm.customui.imageview.CornerImageView;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.location.activity.MapViewActivity;
import com.baidu.newbridge.module.ModuleHandler;
import com.baidu.newbridge.order.pay.manger.PayType;
import com.baidu.newbridge.order.pay.manger.SVIPManager;
import com.baidu.newbridge.order.pay.model.CheckConfig;
import com.baidu.newbridge.search.normal.condition.key.ConditionKey;
import com.baidu.newbridge.search.normal.condition.listener.OnCheckClickListener;
import com.baidu.newbridge.search.normal.condition.listener.OnCheckSuccessListener;
import com.baidu.newbridge.search.normal.condition.view.AutoTextListView;
import com.baidu.newbridge.search.normal.listener.OnAutoTextItemClickListener;
import com.baidu.newbridge.search.normal.listener.OnDeleteListener;
import com.baidu.newbridge.search.normal.model.ConditionItemModel;
import com.baidu.newbridge.search.normal.model.HotWordViewModel;
import com.baidu.newbridge.search.normal.model.ValueSpaceData;
import com.baidu.newbridge.utils.user.AccountUtils;
import com.baidu.xin.aiqicha.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 点阵选择
 */
public class GridSelectView extends ConditionItemView {
    /**
     * Methods that call this without a null check throw if used before init assigns it.
     */
    public AutoTextListView autoTextListView;
    public TextView text, text1;
    /**
     * Kept so changeStyle can tell whether any title was given.
     */
    public String title;
    public OnDeleteListener onDeleteListener;
    public OnCheckClickListener onCheckClickListener;
    public OnAutoTextItemClickListener onAutoTextItemClickListener;
    public boolean isChangeStyle;
    /**
     * May be null, in which case getDataList substitutes an empty list.
     */
    public List<? extends HotWordViewModel> dataList;
    /**
     * Only stored and returned here; nothing in this view reads it otherwise.
     */
    public boolean isAll;
    /**
     * Reassigned by changeStyle, so setVipImageUrl acts on whichever badge the latest setData
     * chose.
     */
    public CornerImageView vipIv;

    public GridSelectView(@NonNull Context context) {
        super(context);
    }

    public GridSelectView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GridSelectView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.grid_selct_layout;
    }

    @Override
    public void resetView() {
        autoTextListView.resetView();
    }

    @Override
    public List<ConditionItemModel.ConditionSubItemModel> getSelectModel() {
        List<ConditionItemModel.ConditionSubItemModel> selectModels = new ArrayList<>();
        for (HotWordViewModel hotWordViewModel : autoTextListView.getSelectList()) {
            // Each selected item must be a ConditionSubItemModel, or this cast throws
            // ClassCastException.
            selectModels.add((ConditionItemModel.ConditionSubItemModel) hotWordViewModel);
        }
        return selectModels;
    }

    public List<? extends HotWordViewModel> getDataList() {
        // Never returns null, but the empty list is a fresh one each call, so adding to it changes
        // nothing here.
        return dataList == null ? new ArrayList<>() : dataList;
    }

    public void hint() {
        // INVISIBLE keeps the view's layout space, unlike the GONE used by setData and setTitle.
        setVisibility(INVISIBLE);
    }

    public void show() {
        // 如果有一个数据显示出来
        if (autoTextListView.getChildCount() > 0) {
            // Never hides the view, so an empty list leaves the current visibility unchanged.
            setVisibility(VISIBLE);
        }
    }

    @Override
    public void hindLine() {
    }

    @Override
    public void init(Context context) {
        text1 = (TextView) findViewById(R.id.text1);
        text = (TextView) findViewById(R.id.text);
        vipIv = (CornerImageView) findViewById(R.id.vip_iv);
        // The list must be found before the styling calls below, each of which configures it.
        autoTextListView = (AutoTextListView) findViewById(R.id.auto_text_view);
        autoTextListView.setTextColor(getResources().getColor(R.color._000311));
        autoTextListView.setTextSelectBgRes(R.drawable.multi_select_list_text_view_item_checked_bg);
        autoTextListView.setTextBgRes(R.drawable.auto_list_text_view_item_bg);
        autoTextListView.setTextSize(12);
        // The external listener runs first on every check, even when login or membership checks
        // follow.
        autoTextListView.setOnCheckClickListener((model, listener) -> {
            if (onCheckClickListener != null) {
                onCheckClickListener.onClick(model, listener);
            }
            // When isCheckSvip() is false the check passes at once with true; every other path
            // returns false and reports success later through listener.onSuccess().
            if (!isCheckSvip()) {
                return true;
            }
            // 未登录时先提示登录，登录成功后再检查会员
            if (!AccountUtils.getInstance().isLoginVaild()) {
                // Login is required before checkSvip, and the dialog is only shown here; the click
                // itself reports false.
                CustomAlertDialog dialog = new CustomAlertDialog(getContext());
                dialog.setTitle("\u8bf7\u767b\u5f55");
                dialog.setContentGravity(Gravity.CENTER);
                dialog.setMessage("\u9ad8\u7ea7\u641c\u7d22\u67e5\u8be2\u6570\u636e\u9879\u8f83\u591a\uff0c\u4e3a\u4fdd\u8bc1\u67e5\u8be2\u901f\u5ea6\uff0c\u8bf7\u767b\u5f55\u540e\u67e5\u8be2");
                dialog.setPositiveButton("\u7acb\u5373\u767b\u5f55", (dialogInterface, which) ->
                        ModuleHandler.login(getContext(), null, (resultCode, data) -> {
                            // Only RESULT_OK goes on to the membership check; any other result
                            // leaves the item unapplied.
                            if (resultCode == Activity.RESULT_OK) {
                                checkSvip(listener);
                            }
                        }));
                dialog.setNegativeButton("\u53d6\u6d88", null);
                dialog.show();
                return false;
            }
            return checkSvip(listener);
        });
        autoTextListView.setOnAutoTextItemClickListener(new GridSelectView$1(this));
        // Runs last so this default padding holds until setLayoutPadding is called later.
        setItemLayoutPadding();
    }

    public void clearLeftEdit() {
        if (autoTextListView != null) {
            autoTextListView.clearLeftEdit();
        }
    }

    /**
     * 是否全部
     */
    public void setAll(boolean all) {
        isAll = all;
    }

    public boolean isAll() {
        return isAll;
    }

    /**
     * 是否能选择多个
     */
    public void setSelectMore(boolean isMore) {
        autoTextListView.setSelectMore(isMore);
    }

    public void setSelectDefaultOnNoSelect(boolean select) {
        autoTextListView.setSelectDefaultOnNoSelect(select);
    }

    public void setTitle(String title) {
        // Both title views get the text; which one shows is chosen by changeStyle when setData
        // runs.
        this.title = title;
        text.setText(title);
        text1.setText(title);
        // A non-empty title does not make the views visible again; that happens only through
        // changeStyle.
        if (TextUtils.isEmpty(title)) {
            text.setVisibility(GONE);
            text1.setVisibility(GONE);
        }
    }

    /**
     * 是否切换标题样式
     */
    public void setChangeStyle(boolean isChangeStyle) {
        // Takes effect only at the next setData with a non-empty list, since only setData calls
        // changeStyle.
        this.isChangeStyle = isChangeStyle;
    }

    public void setOnDeleteListener(OnDeleteListener onDeleteListener) {
        this.onDeleteListener = onDeleteListener;
    }

    public OnDeleteListener getOnDeleteListener() {
        return onDeleteListener;
    }

    public void setOnAutoTextItemClickListener(OnAutoTextItemClickListener onAutoTextItemClickListener) {
        this.onAutoTextItemClickListener = onAutoTextItemClickListener;
    }

    public void setOnCheckClickListener(OnCheckClickListener onCheckClickListener) {
        this.onCheckClickListener = onCheckClickListener;
    }

    @Override
    public void setCheckLogin(boolean isCheck) {
        super.setCheckLogin(isCheck);
        // Passed to both the base view and the inner list so both see the same setting.
        autoTextListView.setCheckLogin(isCheck);
    }

    public void setStyle(int defBgRes, int checkBgRes, int checkCorol) {
        if (autoTextListView != null) {
            // Zero means keep the current value, so each of the three settings can be changed on
            // its own.
            if (defBgRes != 0) {
                autoTextListView.setTextBgRes(defBgRes);
            }
            if (checkBgRes != 0) {
                autoTextListView.setTextSelectBgRes(checkBgRes);
            }
            if (checkCorol != 0) {
                autoTextListView.setTextSelectColor(checkCorol);
            }
        }
    }

    private void changeStyle() {
        // With an empty title nothing changes, leaving whichever badge and title views were chosen
        // before.
        if (!TextUtils.isEmpty(title)) {
            if (isChangeStyle) {
                text.setVisibility(GONE);
                text1.setVisibility(VISIBLE);
                // Switches the badge reference along with the title view, so a VIP image set
                // afterwards lands next to the visible title.
                vipIv = (CornerImageView) findViewById(R.id.vip_iv1);
            } else {
                vipIv = (CornerImageView) findViewById(R.id.vip_iv);
                text.setVisibility(VISIBLE);
                text1.setVisibility(GONE);
            }
        }
    }

    public void setExclusionAll(boolean isAll) {
        autoTextListView.setExclusionAll(isAll);
    }

    public void setData(List<? extends HotWordViewModel> dataList) {
        this.dataList = dataList;
        // Null or empty hides the whole view and skips changeStyle, but the list is still passed
        // on below.
        if (ListUtil.isEmpty(dataList)) {
            setVisibility(GONE);
        } else {
            changeStyle();
            setVisibility(VISIBLE);
        }
        autoTextListView.setData(dataList);
    }

    public void setEditWidth(int editWidth, int height) {
        if (autoTextListView != null) {
            autoTextListView.setEditWidth(editWidth, height);
        }
    }

    public void setLayoutPadding(int hor, int ver) {
        if (autoTextListView != null) {
            autoTextListView.setLayoutPadding(hor, ver);
        }
    }

    public void setViewWidth(int width) {
        if (autoTextListView != null) {
            autoTextListView.setViewWidth(width);
        }
    }

    public void setMinWidth(int minWidth) {
        if (autoTextListView != null) {
            autoTextListView.setMinWidth(minWidth);
        }
    }

    public void setMaxWidth(int maxWidth) {
        if (autoTextListView != null) {
            autoTextListView.setMaxWidth(maxWidth);
        }
    }

    public void setTextHeight(int textHeight) {
        if (autoTextListView != null) {
            autoTextListView.setTextHeight(textHeight);
        }
    }

    public void setTextPadding(int hor, int ver) {
        if (autoTextListView != null) {
            autoTextListView.setTextPadding(hor, ver);
        }
    }

    public void setMarginLeft(int leftMargin) {
        if (autoTextListView != null) {
            autoTextListView.setMarginLeft(leftMargin);
        }
    }

    public void notifyDataSetChanged() {
        autoTextListView.notifyDataSetChanged();
    }

    public void setItemLayoutPadding() {
        // Converts 15 dp horizontal and 7.8 dp vertical to pixels; at density 2.0 the horizontal
        // value is 30 px.
        autoTextListView.setLayoutPadding(ScreenUtil.dip2px(getContext(), 15.0f),
                ScreenUtil.dip2px(getContext(), 7.8f));
    }

    public void updateData(List<? extends HotWordViewModel> textList) {
        if (autoTextListView != null) {
            autoTextListView.updateData(textList);
        }
    }

    public void updateValueSpaceData(ValueSpaceData data) {
        if (autoTextListView != null) {
            autoTextListView.updateValueSpaceData(data);
        }
    }

    public void setValueSpaceData(ValueSpaceData data) {
        autoTextListView.setValueSpaceData(data);
    }

    public void setMaxLines(int maxLines) {
        autoTextListView.setMaxLines(maxLines);
    }

    public void setExtraEdit(boolean enableEdit, int width, ConditionKey conditionKey) {
        autoTextListView.setExtraEdit(enableEdit, width, conditionKey);
    }

    public void setTextSize(int size) {
        autoTextListView.setTextSize(size);
    }


    public void setTextColor(int textColor) {
        autoTextListView.setTextColor(textColor);
    }

    public void setTextMaxLines(int lines) {
        if (autoTextListView != null) {
            autoTextListView.setTextMaxLines(lines);
        }
    }

    public void setVipImageUrl(String url) {
        // A null or empty URL hides the badge instead of loading an image.
        if (!TextUtils.isEmpty(url)) {
            vipIv.setVisibility(VISIBLE);
            vipIv.setImageURI(url);
        } else {
            vipIv.setVisibility(GONE);
        }
    }

    private boolean checkSvip(OnCheckSuccessListener listener) {
        // Default entry value, replaced only when the host context is a MapViewActivity.
        int enter = 6;
        if (getContext() instanceof MapViewActivity) {
            enter = ((MapViewActivity) getContext()).getActIntEntry(7);
        }
        CheckConfig checkConfig = new CheckConfig();
        checkConfig.setPayType(PayType.FILTER.getType());
        checkConfig.setEnter(enter);
        // Allows a cached membership result instead of a fresh query each time.
        checkConfig.setUseCache(true);
        checkConfig.setCallBack(new GridSelectView$2(this, listener));
        SVIPManager.getInstance().checkAndPay(checkConfig);
        // Always false; any success reaches the list only through the callback, and only for a
        // VIP.
        return false;
    }

}
