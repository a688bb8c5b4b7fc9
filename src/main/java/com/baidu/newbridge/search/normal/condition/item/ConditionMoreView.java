/*
 * Builds a scrollable "more filters" panel from condition models and manages its confirm button.
 * onCrateView or setViewData turns each model into an item view: a MultiSelectListView when any
 * value has a sub-list, otherwise a GridSelectView. These go into containerLayout, followed by an
 * optional advanced section that is inflated and appended last. Item clicks reach callBackClick,
 * which enables the ok button while any item has a selection; ok only calls confirmCondition while
 * selected, and the loading spinner and setCountText also drive that flag. init must have filled
 * the view fields, and setStyle and setSeniorSearch must be called, before the item views are
 * built.
 */
package com.baidu.newbridge.search.normal.condition.item;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.crm.customui.dialog.CustomAlertDialog;
import com.baidu.crm.customui.scrollview.MaxHeightScrollView;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.NumberUtils;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.utils.ViewUtils;
import com.baidu.newbridge.common.LoadingBaseActivity;
import com.baidu.newbridge.module.ModuleHandler;
import com.baidu.newbridge.search.normal.activity.SearchResultActivity;
import com.baidu.newbridge.search.normal.condition.BaseConditionView;
import com.baidu.newbridge.search.normal.condition.key.ConditionKey;
import com.baidu.newbridge.search.normal.condition.listener.OnCheckSuccessListener;
import com.baidu.newbridge.search.normal.model.ConditionItemModel;
import com.baidu.newbridge.search.normal.model.HotWordViewModel;
import com.baidu.newbridge.search.normal.model.ValueSpaceData;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.newbridge.utils.user.AccountUtils;
import com.baidu.xin.aiqicha.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 更多筛选
 */
public class ConditionMoreView extends BaseConditionView {

    public static final int STYLE_NEW_COMP = 1;
    public LinearLayout containerLayout;
    /**
     * Holds every item view built from both the main list and the advanced list, in insertion
     * order. getFirstVisibleViewKey, reset and selection gathering all iterate it, and only
     * setViewData clears it.
     */
    public List<ConditionItemView> itemViewList = new ArrayList<>();
    /**
     * Holds the subset of items whose model isSeniorCondition; each of these also gets
     * setCheckSvip(true).
     */
    public List<ConditionItemView> itemSeniorViewList = new ArrayList<>();
    public View seniorItem; // 高级搜索
    public MaxHeightScrollView scrollView;
    public View reset;
    public TextView ok;
    // load开关
    public ImageView loadingView;
    public ObjectAnimator animator;
    // 底部布局，负责保证ScrollView的paddingBottom
    public View bottomView;
    // 高级搜索提示相关
    public View conditionTipLayout;
    public View loginLayout; // 未登陆高级搜索提示布局
    public int textBg;
    public int selectTextBg;
    public int selectTextColor;
    public View.OnClickListener onResetClickListener;
    public boolean isSeniorSearch; // 是否高级搜索
    public View seniorView;
    public List<ConditionItemModel> dataList;
    public Context mContext;
    /**
     * A one-shot listener that sets containerLayout's bottom padding to the measured height of
     * bottomView, so the last item can scroll clear of the bottom bar. It then unregisters itself
     * from bottomView's observer, so the padding is applied once.
     */
    public ViewTreeObserver.OnGlobalLayoutListener listener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            containerLayout.setPadding(containerLayout.getPaddingLeft(), containerLayout.getPaddingTop(),
                    containerLayout.getPaddingRight(), ViewUtils.measureHeight(bottomView));
            bottomView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    };

    /**
     * Each constructor keeps the context in mContext, which is later used to build the item views.
     */
    public ConditionMoreView(@NonNull Context context) {
        super(context);
        mContext = context;
    }

    public ConditionMoreView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public ConditionMoreView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    /**
     * Scans the items from the bottom up and returns the tag of the first one whose top edge is at
     * or above the title bar line. With a 150px title and item tops at -200, 100 and 400, the item
     * at 400 is passed and the middle item's tag is returned. Untagged items are skipped, and the
     * result is null when no item has reached the line.
     */
    public String getFirstVisibleViewKey() {
        int titleHeight = ScreenUtil.dip2px(70);
        LoadingBaseActivity context = (LoadingBaseActivity) getContext();
        if (context != null) {
            titleHeight = context.getTitleBarHeight();
        }
        for (int i = itemViewList.size() - 1; i >= 0; i--) {
            final ConditionItemView view = itemViewList.get(i);
            if (view == null) {
                continue;
            }
            final String tag = (String) view.getTag();
            if (TextUtils.isEmpty(tag)) {
                continue;
            }
            // After the call, rect[1] holds the screen y of the view's top edge.
            int[] rect = new int[2];
            view.getLocationOnScreen(rect);
            if (rect[1] <= titleHeight) {
                return tag;
            }
        }
        return null;
    }

    /**
     * 获取到了初始化的数据
     */
    public List<ConditionItemModel> getDataList() {
        return dataList;
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.layout_condition_more;
    }

    @Override
    public void init(Context context) {
        scrollView = findViewById(R.id.condition_more_scrollview);
        containerLayout = findViewById(R.id.condition_more_layout);
        reset = findViewById(R.id.reset);
        ok = findViewById(R.id.ok);
        loadingView = findViewById(R.id.loading_image);
        conditionTipLayout = findViewById(R.id.condition_tip_layout);
        loginLayout = findViewById(R.id.login_layout);
        bottomView = findViewById(R.id.bottom_layout);
        // Spins loadingView one full turn per second, repeating endlessly (-1 repeats forever) and
        // restarting each turn. showLoadingView starts it and hideLoadingView cancels it.
        animator = ObjectAnimator.ofFloat(loadingView, "rotation", 360);
        animator.setDuration(1000);
        animator.setRepeatCount(-1);
        animator.setRepeatMode(ObjectAnimator.RESTART);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        // The selected state of ok acts as its enabled flag, so confirming is allowed until a
        // count or senior-search mode clears it.
        ok.setSelected(true);
    }

    /**
     * Clears the target layout but only appends to itemViewList, so the caller must clear the
     * lists first; the advanced items then land after the main ones. Models that yield no view are
     * skipped. The line under the last added item is hidden with hindLine.
     */
    private void addItemView(LinearLayout layout, List<ConditionItemModel> list, boolean checkLogin) {
        layout.removeAllViews();
        ConditionItemView lastItemView = null;
        for (ConditionItemModel model : list) {
            ConditionItemView itemView = createItem(model);
            if (itemView == null) {
                continue;
            }
            // checkLogin is true only for the advanced list.
            itemView.setCheckLogin(checkLogin);
            layout.addView(itemView);
            itemViewList.add(itemView);
            lastItemView = itemView;
            if (model.isSeniorCondition()) {
                itemSeniorViewList.add(itemView);
                itemView.setCheckSvip(true);
            }
        }
        if (lastItemView != null) {
            lastItemView.hindLine();
        }
    }

    /**
     * Finds the first item tagged "startDate" that is a GridSelectView and calls clearLeftEdit on
     * it. It runs when the new-company dialog is dismissed.
     */
    private void clearNumberEditLeft() {
        for (ConditionItemView view : itemViewList) {
            if (TextUtils.equals("startDate", (String) view.getTag()) && view instanceof GridSelectView) {
                ((GridSelectView) view).clearLeftEdit();
                return;
            }
        }
    }

    /**
     * Reads textBg, selectTextBg and selectTextColor, so setStyle must run before items are built.
     * The compact style is used for two or fewer values, and multi-select applies when checkbox is
     * 1. The condition key string becomes the tag that getFirstVisibleViewKey and
     * clearNumberEditLeft look up.
     */
    private GridSelectView createGridSelectView(ConditionItemModel model) {
        GridSelectView gridSelectView = new GridSelectView(mContext);
        gridSelectView.setTextSize(12);
        gridSelectView.setTextPadding(ScreenUtil.dip2px(7), ScreenUtil.dip2px(6));
        gridSelectView.setMarginLeft(ScreenUtil.dip2px(8));
        gridSelectView.setStyle(textBg, selectTextBg, selectTextColor);
        gridSelectView.setChangeStyle(model.getValues().size() <= 2);
        gridSelectView.setSelectMore(model.getCheckbox() == 1);
        gridSelectView.setExclusionAll(model.isExclusionAll());
        gridSelectView.setSelectDefaultOnNoSelect(model.isSelectDefaultOnNoSelect());
        ConditionKey key = model.getConditionKey();
        gridSelectView.setExtraEdit(model.isExtraEdit(), model.getExtraEditType(), key);
        gridSelectView.setEditWidth(ScreenUtil.dip2px(220), ScreenUtil.dip2px(30));
        gridSelectView.setValueSpaceData(model.getValueSpaceData());
        // The check callback only records tracking and always answers false.
        gridSelectView.setOnCheckClickListener(
                (subItem, successListener) -> onGridItemCheck(model, subItem, successListener));
        gridSelectView.setOnAutoTextItemClickListener(this::onGridItemClick);
        gridSelectView.setTitle(model.getName());
        gridSelectView.setData(model.getValues());
        if (key != null) {
            gridSelectView.setTag(key.getKey());
        }
        return gridSelectView;
    }

    /**
     * Returns null for a null model or an empty value list, and addItemView then skips that entry.
     */
    private ConditionItemView createItem(ConditionItemModel itemModel) {
        if (itemModel == null || ListUtil.isEmpty(itemModel.getValues())) {
            return null;
        }
        if (isMultiList(itemModel)) {
            return createMultiSelectView(itemModel);
        } else {
            return createGridSelectView(itemModel);
        }
    }

    private MultiSelectListView createMultiSelectView(ConditionItemModel itemModel) {
        MultiSelectListView multiSelectListView = new MultiSelectListView(mContext);
        multiSelectListView.setData(itemModel);
        multiSelectListView.setOnConditionClickListener((key, value) -> onMultiItemClick(itemModel, key, value));
        if (itemModel != null) {
            ConditionKey key = itemModel.getConditionKey();
            if (key != null) {
                multiSelectListView.setTag(key.getKey());
            }
        }
        return multiSelectListView;
    }

    /**
     * Collects each item's non-empty selection but drops any whose first entry isAll, so an item
     * left on its "all" option adds nothing. getMultiConditionSubItemModels keeps those entries
     * instead.
     */
    private List<List<ConditionItemModel.ConditionSubItemModel>> getConditionSubItemModels() {
        List<List<ConditionItemModel.ConditionSubItemModel>> selectList = new ArrayList<>();
        for (ConditionItemView itemView : itemViewList) {
            List<ConditionItemModel.ConditionSubItemModel> selectItem = itemView.getSelectModel();
            if (!ListUtil.isEmpty(selectItem)) {
                if (ListUtil.isEmpty(selectItem) || ListUtil.isEmpty(selectItem) || !selectItem.get(0).isAll()) {
                    selectList.add(selectItem);
                }
            }
        }
        return selectList;
    }

    /**
     * 多选item的处理
     *
     * @param itemModel
     * @param key
     */
    private void onMultiItemClick(ConditionItemModel itemModel, ConditionKey key, String value) {
        // Routing the value through callBackClick refreshes the ok state; tracking happens only
        // for senior conditions.
        callBackClick(value);
        if (itemModel.isSeniorCondition()) {
            trace(key.getKey(), value);
        }
    }

    /**
     * Called on every setViewData, this replaces the earlier click listeners instead of stacking
     * them. In senior-search mode ok starts unselected, so confirming waits for a selection or a
     * positive count.
     */
    private void initListener() {
        reset.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Items are cleared before the external reset listener is told, so that listener
                // sees the reset state.
                resetView();
                if (onResetClickListener != null) {
                    onResetClickListener.onClick(v);
                }
            }
        });
        ok.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ok.isSelected()) {
                    return;
                }
                confirmCondition();
            }
        });
        if (isSeniorSearch) {
            ok.setSelected(false);
        }
    }

    private void onAdvanceLoginClick(View v) {
        ModuleHandler.login(getContext(), null, null);
    }

    /**
     * Always returns false, so the grid goes on with its normal check handling; the only side
     * effect is tracking for senior conditions.
     */
    private boolean onGridItemCheck(ConditionItemModel itemModel, HotWordViewModel model,
            OnCheckSuccessListener successListener) {
        if (model instanceof ConditionItemModel.ConditionSubItemModel) {
            ConditionItemModel.ConditionSubItemModel ssItem = (ConditionItemModel.ConditionSubItemModel) model;
            if (itemModel.isSeniorCondition()) {
                trace(ssItem.getKey(), ssItem.getName());
            }
        }
        return false;
    }

    /**
     * The model is cast straight to ConditionSubItemModel. A "startDate" click whose value-space
     * start falls in the last 30 days opens the new-company prompt.
     */
    private void onGridItemClick(HotWordViewModel model) {
        callBackClick(model.getContent());
        ConditionItemModel.ConditionSubItemModel ssItem = (ConditionItemModel.ConditionSubItemModel) model;
        if ("startDate".equals(ssItem.getKey())) {
            ValueSpaceData data = ssItem.getValueSpaceData();
            if (data != null && !TextUtils.isEmpty(data.start) && isInLast30Days(data.start)) {
                showToNewCompDialog();
            }
        }
    }

    /**
     * Opens the advancedSearch route with a fixed payEntry parameter, then logs the click.
     */
    private void onTipClick(View v) {
        BARouterModel routerModel = new BARouterModel("advancedSearch");
        routerModel.addParams("payEntry", Integer.valueOf(2605211));
        BARouter.start(getContext(), routerModel);
        UBCTrackUtils.traceClick(getContext(), "transfer_to_highsearch");
    }

    private void onNewCompanyConfirm(DialogInterface dialog, int which) {
        BARouterModel routerModel = new BARouterModel("newCompany");
        BARouter.start(getContext(), routerModel);
    }

    /**
     * Whichever way the dialog closes, the startDate item's left edit is cleared.
     */
    private void onNewCompanyDismiss(DialogInterface dialog) {
        clearNumberEditLeft();
    }

    /**
     * Parses yyyy-MM-dd to midnight and is true only when that instant is strictly after now minus
     * 30 days and strictly before now. A date 10 days back gives true, and today gives true
     * because midnight has passed. Exactly 30 days back gives false, because its midnight is
     * earlier than the cutoff, which keeps the current time of day. An unparseable string prints
     * its trace and gives false.
     */
    private boolean isInLast30Days(String date) {
        boolean in = false;
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            Date date1 = simpleDateFormat.parse(date);
            Calendar now = Calendar.getInstance();
            Calendar minusTime = Calendar.getInstance();
            minusTime.add(Calendar.DATE, -30);
            if (date1.after(minusTime.getTime()) && date1.before(now.getTime())) {
                in = true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return in;
    }

    /**
     * An item counts as multi-level when at least one value has a non-empty getSed list.
     */
    private boolean isMultiList(ConditionItemModel itemModel) {
        if (ListUtil.isEmpty(itemModel.getValues())) {
            return false;
        }
        for (ConditionItemModel.ConditionSubItemModel conditionSubItemModel : itemModel.getValues()) {
            if (!ListUtil.isEmpty(conditionSubItemModel.getSed())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Hides the login prompt once the account is logged in, and only when an advanced section was
     * built. onResume calls it, so returning from login updates the panel.
     */
    private void setLoginLayoutGone() {
        if (seniorView == null) {
            return;
        }
        if (loginLayout != null && loginLayout.getVisibility() == VISIBLE
                && AccountUtils.getInstance().isLoginVaild()) {
            loginLayout.setVisibility(GONE);
            measureBottomLayout();
        }
    }

    /**
     * 跳转到新公司
     */
    private void showToNewCompDialog() {
        // Touching outside does not close the dialog; the negative button just closes it, and the
        // positive one routes to newCompany.
        CustomAlertDialog customDialog = new CustomAlertDialog(getContext());
        customDialog.setHintTitle();
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.setMessage("查询近30天内成立企业\n前往新企查询\n");
        customDialog.setNegativeButton("取消", null);
        customDialog.setPositiveButton("立即前往", this::onNewCompanyConfirm);
        customDialog.setOnDismissListener(this::onNewCompanyDismiss);
        customDialog.show();
    }

    /**
     * Logs one fixed event name whatever the key and value, and only when hosted in a
     * SearchResultActivity.
     */
    private void trace(String key, String value) {
        if (getContext() instanceof SearchResultActivity) {
            UBCTrackUtils.traceClick(mContext, "advanced_filter");
        }
    }

    @Override
    public void onCrateView(List<ConditionItemModel> list, List<ConditionItemModel> advanceSearchList) {
        this.dataList = list;
        setBackgroundResource(R.color.white);
        bottomView.setBackgroundResource(R.color.white);
        setViewData(list, advanceSearchList);
    }

    /**
     * Order matters here. Both lists are cleared once, so main and advanced items accumulate
     * together. setAdvanceData runs after addItemView because addItemView's removeAllViews would
     * otherwise drop the appended senior section.
     */
    public void setViewData(List<ConditionItemModel> list, List<ConditionItemModel> advancedList) {
        this.dataList = list;
        itemViewList.clear();
        itemSeniorViewList.clear();
        addItemView(containerLayout, list, false);
        initListener();
        setAdvanceData(advancedList);
    }

    /**
     * 设置高级搜索需要登录等
     */
    public void setAdvanceData(List<ConditionItemModel> list) {
        // With no advanced conditions, no senior section is built and seniorView stays as it was.
        if (ListUtil.isEmpty(list)) {
            measureBottomLayout();
            return;
        }
        seniorView = LayoutInflater.from(getContext()).inflate(R.layout.senior_search_item_layout, null, false);
        final LinearLayout senseLayout = seniorView.findViewById(R.id.senior_layout);
        final ImageView arrow = seniorView.findViewById(R.id.arrow);
        seniorItem = seniorView.findViewById(R.id.senior_item);
        // The header toggles the section body and swaps the arrow between its expand and collapse
        // icons.
        seniorItem.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (senseLayout.getVisibility() == VISIBLE) {
                    senseLayout.setVisibility(GONE);
                    arrow.setImageResource(R.drawable.ic_expand_more);
                } else {
                    senseLayout.setVisibility(VISIBLE);
                    arrow.setImageResource(R.drawable.ic_expand_less);
                }
            }
        });
        addItemView(senseLayout, list, true);
        // The login prompt shows only while the account is not logged in.
        if (!AccountUtils.getInstance().isLoginVaild()) {
            loginLayout.setVisibility(VISIBLE);
        } else {
            loginLayout.setVisibility(GONE);
        }
        loginLayout.setOnClickListener(this::onAdvanceLoginClick);
        containerLayout.addView(seniorView);
        // The body starts expanded, but the whole section stays hidden until the first pre-draw
        // while this panel is visible. It is then shown through post.
        senseLayout.setVisibility(VISIBLE);
        seniorView.setVisibility(GONE);
        arrow.setImageResource(R.drawable.ic_expand_less);
        measureBottomLayout();
        // The listener stays registered across pre-draws until the panel is visible, and it always
        // returns true so drawing is never cancelled.
        getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (getVisibility() == VISIBLE) {
                    getViewTreeObserver().removeOnPreDrawListener(this);
                    post(new Runnable() {
                        @Override
                        public void run() {
                            seniorView.setVisibility(VISIBLE);
                        }
                    });
                }
                return true;
            }
        });
    }

    public View.OnClickListener getOnResetClickListener() {
        return onResetClickListener;
    }

    public void setOnResetClickListener(View.OnClickListener onResetClickListener) {
        this.onResetClickListener = onResetClickListener;
    }

    /**
     * Resets every item, senior ones included, then scrolls back to the top.
     */
    @Override
    public void onResetView() {
        for (ConditionItemView itemView : itemViewList) {
            itemView.resetView();
        }
        scrollView.fullScroll(FOCUS_UP);
    }

    /**
     * Looks up the same view held in bottomView and hides it.
     */
    public void setBottomGone() {
        findViewById(R.id.bottom_layout).setVisibility(GONE);
    }

    /**
     * Resets only the advanced items and leaves the main ones as they are.
     */
    public void resetSenior() {
        if (ListUtil.isEmpty(itemSeniorViewList)) {
            return;
        }
        for (ConditionItemView seniorItem : itemSeniorViewList) {
            seniorItem.resetView();
        }
    }

    /**
     * True as soon as any advanced item has a selected entry that is not the "all" option.
     */
    public boolean isSelectSenior() {
        for (ConditionItemView senior : itemSeniorViewList) {
            for (ConditionItemModel.ConditionSubItemModel model : senior.getSelectModel()) {
                if (!model.isAll()) {
                    return true;
                }
            }
        }
        return false;
    }

    public int measureBottomLayout() {
        // 无UI效果
        return 0;
    }

    /**
     * Re-checks login state each time the host resumes.
     */
    @Override
    public void onResume() {
        setLoginLayoutGone();
    }

    /**
     * Sets the label and, through the selected flag, whether ok can confirm.
     */
    public void setOkBtnText(String btnText, boolean enable) {
        ok.setText(btnText);
        ok.setSelected(enable);
    }

    public void setOkBtnText(String btnText) {
        ok.setText(btnText);
    }

    @Override
    public List<List<ConditionItemModel.ConditionSubItemModel>> getSelectCondition() {
        return getConditionSubItemModels();
    }

    /**
     * While the spinner shows, ok is left alone because showLoadingView already disabled it.
     * Otherwise ok is enabled when any item has a non-empty selection, "all" entries included.
     */
    @Override
    public void callBackClick(String value) {
        super.callBackClick(value);
        if (loadingView.getVisibility() == VISIBLE) {
            return;
        }
        List<List<ConditionItemModel.ConditionSubItemModel>> models = getMultiConditionSubItemModels();
        ok.setSelected(!ListUtil.isEmpty(models));
    }

    /**
     * Unlike getConditionSubItemModels, this keeps selections whose first entry is "all".
     */
    public List<List<ConditionItemModel.ConditionSubItemModel>> getMultiConditionSubItemModels() {
        List<List<ConditionItemModel.ConditionSubItemModel>> selectList = new ArrayList<>();
        for (ConditionItemView itemView : itemViewList) {
            List<ConditionItemModel.ConditionSubItemModel> selectItem = itemView.getSelectModel();
            if (!ListUtil.isEmpty(selectItem)) {
                selectList.add(selectItem);
            }
        }
        return selectList;
    }

    public void setLoginLayoutVisibility(int visibility) {
        loginLayout.setVisibility(visibility);
    }

    /**
     * ok is disabled while a result count is loading, and only when both spinner objects exist.
     */
    public void showLoadingView() {
        if (loadingView != null && animator != null) {
            loadingView.setVisibility(VISIBLE);
            animator.start();
            ok.setSelected(false);
        }
    }

    /**
     * Re-enables ok; setCountText calls this first and may then disable ok again based on the
     * count.
     */
    public void hideLoadingView() {
        if (loadingView != null && animator != null) {
            loadingView.setVisibility(GONE);
            ok.setSelected(true);
            animator.cancel();
            measureBottomLayout();
        }
    }

    /**
     * An empty num shows the placeholder label and disables ok. "0" shows "查看 0 家企业" and disables
     * ok, while "120" shows "查看 120 家企业" and enables it.
     */
    public void setCountText(String num) {
        hideLoadingView();
        if (TextUtils.isEmpty(num)) {
            ok.setText("查看 ... 家企业");
            ok.setSelected(false);
        } else {
            if (NumberUtils.parserInt(num) <= 0) {
                ok.setText("查看 " + num + " 家企业");
                ok.setSelected(false);
            } else {
                ok.setText("查看 " + num + " 家企业");
                ok.setSelected(true);
            }
        }
    }

    /**
     * Must be set before setViewData, because initListener reads it.
     */
    public void setSeniorSearch(boolean seniorSearch) {
        isSeniorSearch = seniorSearch;
    }

    /**
     * Must be called before items are built, because createGridSelectView reads these values.
     */
    public void setStyle(int textBg, int selectTextBg, int selectTextColor) {
        this.selectTextBg = selectTextBg;
        this.textBg = textBg;
        this.selectTextColor = selectTextColor;
    }

    /**
     * 设置提示的父布局可见
     */
    public void setTipViewVisibility() {
        // Once shown, tapping the tip opens advanced search through onTipClick.
        conditionTipLayout.setVisibility(VISIBLE);
        conditionTipLayout.setOnClickListener(this::onTipClick);
    }
}
