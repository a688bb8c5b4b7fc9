/*
 * Builds the "more conditions" panel. fillConditionData turns each ConditionItemModel into a row
 * and stacks the rows in moreLayout: a MultiSelectListView when any value has second-level
 * options, otherwise a GridSelectView. When hot words are given, it also appends a collapsible
 * advanced block whose rows need login. Every row is recorded in conditionItemViews, and its
 * selection changes come back through updateOkState, which decides whether the view button is
 * enabled and selected. A selected view button either hands each row's selection list to the
 * multi-select listener or calls confirmCondition. setSeniorSearch must be called before
 * fillConditionData, because bindClickListeners reads the flag only once.
 */
package com.baidu.newbridge.search.normal.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.newbridge.login.LoginHelper;
import com.baidu.newbridge.search.normal.listener.AutoTextItemClickListener;
import com.baidu.newbridge.search.normal.condition.BaseConditionView;
import com.baidu.newbridge.search.normal.condition.key.ConditionKey;
import com.baidu.newbridge.search.normal.condition.listener.ConditionClickListener;
import com.baidu.newbridge.search.normal.condition.listener.MultiConditionSelectListener;
import com.baidu.newbridge.search.normal.model.CheckableItem;
import com.baidu.newbridge.search.normal.model.ConditionItemModel;
import com.baidu.newbridge.search.senior.request.SearchTimeModel;
import com.baidu.newbridge.search.senior.request.SearchTimeRequest;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.utils.net.ResultCallback;
import com.baidu.newbridge.utils.user.UserManager;
import com.baidu.newbridge.view.CustomAlertDialog;
import com.baidu.xin.aiqicha.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 按条件查tab筛选更多条件view
 */
public class ConditionMoreView extends BaseConditionView {
    /**
     * 重置
     */
    private TextView resetButton;
    /**
     * 查看
     */
    private TextView okButton;
    /**
     * 重置点击监听
     */
    private View.OnClickListener resetClickListener;
    /**
     * 多选条件点击查看监听
     */
    private MultiConditionSelectListener multiSelectListener;
    /**
     * 更多里的所有筛选项
     */
    private LinearLayout moreLayout;
    /**
     * 所有筛选项view列表
     */
    private List<ConditionItemView> conditionItemViews = new ArrayList<>();
    /**
     * 存储高级筛选项view的集合
     */
    private List<ConditionItemView> seniorItemViews = new ArrayList<>();
    /**
     * 滚动视图
     */
    private ScrollView scrollView;
    /**
     * 查看中条件数显示
     */
    private TextView countText;
    /**
     * Holds the result count and the loading image; it is hidden when setCountText gets an empty
     * count and shown again by hideLoading.
     */
    private ConstraintLayout countLayout;
    /**
     * When true, the view button starts disabled and is enabled only while some row has a
     * selection, instead of staying enabled and toggling its selected state.
     */
    private boolean seniorSearch;
    /**
     * 加载中图片
     */
    private ImageView loadingImage;
    /**
     * Spins loadingImage one turn per second, repeating until hideLoading cancels it.
     */
    private ObjectAnimator loadingAnimator;
    /**
     * 高级筛选item
     */
    private View seniorItem;
    /**
     * Kept from the constructor and used to build row views in createMultiSelectView and
     * createGridView.
     */
    private Context context;

    public ConditionMoreView(@NonNull Context context) {
        this(context, null);
    }

    public ConditionMoreView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConditionMoreView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public View.OnClickListener getOnResetClickListener() {
        return resetClickListener;
    }

    /**
     * 重置筛选条件监听回调
     */
    public void setOnResetClickListener(OnClickListener resetClickListener) {
        this.resetClickListener = resetClickListener;
    }

    public MultiConditionSelectListener getOnMultiConditionSelectListener() {
        return multiSelectListener;
    }

    /**
     * 多选筛选监听回调
     */
    public void setOnMultiConditionSelectListener(MultiConditionSelectListener multiConditionSelectListener) {
        this.multiSelectListener = multiConditionSelectListener;
    }

    /**
     * 加载筛选条件数据
     *
     * @param data     筛选项所有数据
     * @param hotWords 高级筛选项数据
     */
    @Override
    protected void setConditionData(List<ConditionItemModel> data, List<ConditionItemModel>
            hotWords) {
        // Does the same work as the public fillConditionData.
        fillConditionData(data, hotWords);
    }

    /**
     * 获取所有选中的筛选条件项
     */
    @Override
    protected List<ConditionItemModel.ConditionSubItemModel> getSelectCondition() {
        // Returns only one value per row; see getConditionSubItemModels.
        return getConditionSubItemModels();
    }

    @Override
    protected int getLayoutId(Context context) {
        return R.layout.layout_condition_more;
    }

    /**
     * 获取选中的筛选条件项
     */
    private List<ConditionItemModel.ConditionSubItemModel> getConditionSubItemModels() {
        // Collects one value per row: the last entry of its selection list. A row is skipped when
        // it reports nothing or when that last entry is the all item. For example, a row whose
        // selection is [A, B] contributes only B, and a multi-select row with its all item checked
        // contributes nothing.
        List<ConditionItemModel.ConditionSubItemModel> models = new ArrayList<>();
        for (ConditionItemView conditionItemView : conditionItemViews) {
            List<ConditionItemModel.ConditionSubItemModel> data = conditionItemView.getSelectModel();
            if (ListUtil.isEmpty(data)) {
                continue;
            }
            ConditionItemModel.ConditionSubItemModel conditionSubItemModel = data.get(data.size() - 1);
            if (conditionSubItemModel.isAll()) {
                continue;
            }
            models.add(conditionSubItemModel);
        }
        return models;
    }

    /**
     * Must be set before fillConditionData. bindClickListeners reads it once when deciding whether
     * to disable the view button, and updateOkState reads it on every change.
     */
    public void setSeniorSearch(boolean seniorSearch) {
        this.seniorSearch = seniorSearch;
    }

    /**
     * 获取更多多选条件项的筛选项
     */
    public List<List<ConditionItemModel.ConditionSubItemModel>> getMultiConditionSubItemModels() {
        // Unlike getConditionSubItemModels, this keeps each row's whole selection list, one inner
        // list per row that has a selection, in row order. An empty outer list means nothing is
        // chosen, which updateOkState relies on.
        List<List<ConditionItemModel.ConditionSubItemModel>> models = new ArrayList<>();
        for (ConditionItemView conditionItemView : conditionItemViews) {
            List<ConditionItemModel.ConditionSubItemModel> data = conditionItemView.getSelectModel();
            if (ListUtil.isEmpty(data)) {
                continue;
            }
            models.add(data);
        }
        return models;
    }

    @Override
    protected void scrollToTop() {
        // Calls loadData on every row, which in both row types here clears their choices, then
        // scrolls the list back to the top.
        for (ConditionItemView conditionItemView : conditionItemViews) {
            conditionItemView.loadData();
        }
        scrollView.fullScroll(ScrollView.FOCUS_UP);
    }

    @Override
    protected void init(Context context) {
        scrollView = findViewById(R.id.condition_more_scrollview);
        moreLayout = findViewById(R.id.condition_more_layout);
        resetButton = findViewById(R.id.reset);
        okButton = findViewById(R.id.ok);
        countText = findViewById(R.id.condition_count);
        countLayout = findViewById(R.id.condition_count_layout);
        loadingImage = findViewById(R.id.loading_image);
        // Animates the rotation property from the image's current value to 360 degrees. RESTART
        // makes each repeat jump back and turn again.
        loadingAnimator = ObjectAnimator.ofFloat(loadingImage, "rotation", 360);
        loadingAnimator.setDuration(1000);
        loadingAnimator.setRepeatCount(ValueAnimator.INFINITE);
        loadingAnimator.setRepeatMode(ValueAnimator.RESTART);
        loadingAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
    }

    /**
     * 选择筛选条件下方查看按钮和结果数
     */
    public void setCountText(String count) {
        // There are three cases. An empty count hides the count area and deselects the view
        // button. "0" shows the zero but deselects the button. Any other text, such as "12", is
        // shown and selects the button. Only the non-empty cases end the spinner.
        if (TextUtils.isEmpty(count)) {
            countLayout.setVisibility(GONE);
            okButton.setSelected(false);
        } else {
            countText.setText(count);
            if ("0".equals(count)) {
                okButton.setSelected(false);
            } else {
                okButton.setSelected(true);
            }
            hideLoading();
        }
    }

    /**
     * 设置多选之后查看的状态
     */
    public void setOkSelectedStatus(boolean selected) {
        okButton.setSelected(selected);
    }

    public void showLoading() {
        // The null checks cover calls made before init has looked up the views. The count text is
        // hidden so the spinner takes its place.
        if (loadingImage != null && loadingAnimator != null) {
            loadingImage.setVisibility(VISIBLE);
            countText.setVisibility(GONE);
            loadingAnimator.start();
        }
    }

    public void hideLoading() {
        if (loadingImage != null && loadingAnimator != null) {
            // Also re-shows countLayout, which setCountText hides on an empty count.
            countLayout.setVisibility(VISIBLE);
            loadingImage.setVisibility(GONE);
            countText.setVisibility(VISIBLE);
            loadingAnimator.cancel();
        }
    }

    /**
     * 设置底部间距
     */
    public void setBottomPadding(int padding) {
        // Converts the given dp to px and applies it to the bottom only, keeping the other three
        // sides.
        moreLayout.setPadding(moreLayout.getPaddingLeft(), moreLayout.getPaddingTop(), moreLayout.getPaddingRight(),
                ScreenUtil.dip2px(padding));
    }

    public void hideBottomLayout() {
        findViewById(R.id.bottom_layout).setVisibility(GONE);
    }

    /**
     * 添加更多条件项
     *
     * @param data     筛选项所有数据
     * @param hotWords 高级筛选项数据
     */
    public void fillConditionData(List<ConditionItemModel> data,
                                  List<ConditionItemModel> hotWords) {
        // Order matters: addItems first removes every child of moreLayout, so the advanced block
        // appended by setAdvanceData must come afterwards to survive and to sit below the ordinary
        // rows.
        addItems(moreLayout, data, false);
        bindClickListeners();
        setAdvanceData(hotWords);
    }

    private void addItems(LinearLayout parent, List<ConditionItemModel> data, boolean checkLogin) {
        // Models that yield no view are skipped. Each created row is added both to the parent and
        // to conditionItemViews, so advanced rows count toward selections too. Rows marked senior
        // are also kept in seniorItemViews.
        parent.removeAllViews();
        ConditionItemView lastItemView = null;
        for (ConditionItemModel conditionItemModel : data) {
            ConditionItemView itemView = createItemView(conditionItemModel);
            if (itemView == null) {
                continue;
            }
            itemView.setCheckLogin(checkLogin);
            parent.addView(itemView);
            conditionItemViews.add(itemView);
            if (conditionItemModel.isSeniorCondition()) {
                seniorItemViews.add(itemView);
            }
            lastItemView = itemView;
        }
        // Only the final row gets clearSelection, which in both row types hides its divider line.
        // When no rows were created, nothing changes.
        if (lastItemView != null) {
            lastItemView.clearSelection();
        }
    }

    /**
     * 设置高级筛选数据
     *
     * @param hotWords 高级筛选项数据
     */
    public void setAdvanceData(List<ConditionItemModel> hotWords) {
        // With hot words, this inflates the advanced block, wires its header click, fills its rows
        // with login checks on and appends it to moreLayout. Without hot words, it only sets a
        // 60dp bottom padding.
        if (!ListUtil.isEmpty(hotWords)) {
            View seniorView = LayoutInflater.from(getContext()).inflate(R.layout.senior_search_item_layout, null,
                    false);
            LinearLayout seniorLayout = seniorView.findViewById(R.id.senior_layout);
            ImageView arrowImage = seniorView.findViewById(R.id.arrow);
            seniorItem = seniorView.findViewById(R.id.senior_item);
            // A tap either asks a logged-out user to log in, or asks the server whether filtering
            // is still allowed before toggling.
            seniorItem.setOnClickListener(v -> {
                if (!UserManager.getInstance().isLogin()) {
                    showLoginDialog(seniorView);
                } else {
                    toggleSeniorLayout(seniorLayout, arrowImage);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            // The block is hidden while its rows are added, then made visible with the up arrow at
            // the end, so it starts expanded.
            seniorLayout.setVisibility(GONE);
            addItems(seniorLayout, hotWords, true);

            // Logged-out users see the login bar, and the block gets 50dp of bottom padding, which
            // is cleared once login succeeds.
            if (!UserManager.getInstance().isLogin()) {
                findViewById(R.id.login_layout).setVisibility(VISIBLE);
                seniorView.setPadding(0, 0, 0, ScreenUtil.dip2px(50f));
                findViewById(R.id.login_layout).setOnClickListener(view -> loginForSeniorItem(seniorView, view));
            }
            moreLayout.addView(seniorView);
            seniorLayout.setVisibility(VISIBLE);
            arrowImage.setImageResource(R.drawable.icon_search_arrow_up);
        } else {
            setBottomPadding(60);
        }
    }

    @SensorsDataInstrumented
    private void loginForSeniorItem(View seniorView, View view) {
        // Reached from the login bar. On success, only the bar and the padding are reset; the
        // block is not toggled.
        LoginHelper.login(getContext(), null, (resultCode, data) -> onLoginResult(seniorView, resultCode, data));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void onLoginResult(View seniorView, int resultCode, Intent data) {
        // Any other result code, such as a cancelled login, leaves the login bar and the padding
        // in place.
        if (resultCode == Activity.RESULT_OK) {
            findViewById(R.id.login_layout).setVisibility(GONE);
            seniorView.setPadding(0, 0, 0, 0);
        }
    }

    private void toggleSeniorLayout(LinearLayout seniorLayout, ImageView arrowImage) {
        // Every toggle sends a new request, and the layout changes only inside its success
        // callback.
        new SearchTimeRequest().request(new ResultCallback<SearchTimeModel>() {
            @Override
            public void onSuccess(SearchTimeModel result) {
                // If canFilterNum is above zero, visibility flips and the arrow swaps. Zero or
                // less shows a dialog quoting filterNum. A null result or a failed request changes
                // nothing.
                if (result != null && result.canFilterNum > 0) {
                    if (seniorLayout.getVisibility() == VISIBLE) {
                        seniorLayout.setVisibility(GONE);
                        arrowImage.setImageResource(R.drawable.icon_search_arrow_down);
                    } else {
                        seniorLayout.setVisibility(VISIBLE);
                        arrowImage.setImageResource(R.drawable.icon_search_arrow_up);
                    }
                } else if (result != null) {
                    CustomAlertDialog alertDialog = new CustomAlertDialog(getContext());
                    alertDialog.setTitle("高级筛选");
                    alertDialog.setContentGravity(Gravity.CENTER);
                    alertDialog.setMessage("今日已使用" + result.filterNum + "次高级筛选功能，24点后可重新获得使用机会");
                    alertDialog.setPositiveButton("知道了", null);
                    alertDialog.show();
                }
            }

            @Override
            public void onFail(int errNo, String errMsg) {
            }
        });
    }

    /**
     * 创建子项view
     */
    private ConditionItemView createItemView(ConditionItemModel itemModel) {
        // Null models and models with no values give null, which addItems skips.
        if (itemModel == null || ListUtil.isEmpty(itemModel.getValues())) {
            return null;
        }
        // If any value has second-level options, the whole row becomes a dialog-based
        // MultiSelectListView; otherwise the values are shown as a grid.
        if (hasSubValues(itemModel)) {
            return createMultiSelectView(itemModel);
        }
        return createGridView(itemModel);
    }

    /**
     * 是否有子项包含二级选项
     */
    private boolean hasSubValues(ConditionItemModel itemModel) {
        if (ListUtil.isEmpty(itemModel.getValues())) {
            return false;
        }
        for (ConditionItemModel.ConditionSubItemModel subItemModel : itemModel.getValues()) {
            if (!ListUtil.isEmpty(subItemModel.getSed())) {
                return true;
            }
        }
        return false;
    }

    private MultiSelectListView createMultiSelectView(ConditionItemModel itemModel) {
        // Selection changes from its dialog arrive as ConditionClickListener calls and are
        // forwarded to updateOkState with the joined names.
        MultiSelectListView multiSelectListView = new MultiSelectListView(context);
        multiSelectListView.setData(itemModel);
        multiSelectListView.setOnConditionClickListener(new ConditionClickListener() {
            @Override
            public void onClick(ConditionKey key, String tag) {
                updateOkState(tag);
            }
        });
        return multiSelectListView;
    }

    private GridSelectView createGridView(ConditionItemModel itemModel) {
        GridSelectView gridSelectView = new GridSelectView(context);
        gridSelectView.setTextSize(12);
        // A checkbox value of exactly 1 enables choosing several values; any other value passes
        // false.
        gridSelectView.setSelectMore(itemModel.getCheckbox() == 1);
        gridSelectView.setTitle(itemModel.getName());
        gridSelectView.setCondition(itemModel.isExtraEdit(), itemModel.getExtraEditType(), itemModel.getKey());
        gridSelectView.setOnAutoTextItemClickListener(new AutoTextItemClickListener() {
            @Override
            public void onItemClick(CheckableItem item) {
                // Each tap forwards the tapped item's text to updateOkState.
                updateOkState(item.getContent());
            }
        });
        gridSelectView.setData(itemModel.getValues());
        return gridSelectView;
    }

    private void bindClickListeners() {
        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Resets first, then lets the outer listener react to the cleared state.
                resetCondition();
                if (resetClickListener != null) {
                    resetClickListener.onClick(v);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Clicks on an unselected button only get tracked. Otherwise the multi-select
                // listener, if set, receives every row's selection list, and confirmCondition runs
                // when no listener is set.
                if (okButton.isSelected()) {
                    if (multiSelectListener != null) {
                        multiSelectListener.onMultiSelect(getMultiConditionSubItemModels());
                    } else {
                        confirmCondition();
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // In senior mode the button starts disabled until updateOkState sees a selection.
        if (seniorSearch) {
            okButton.setEnabled(false);
        }
    }

    @Override
    protected void updateOkState(String tag) {
        // Example: with no row selected the list is empty. Senior mode then disables the button,
        // while normal mode keeps it enabled but unselected, so its clicks are ignored.
        super.updateOkState(tag);
        List<List<ConditionItemModel.ConditionSubItemModel>> data = getMultiConditionSubItemModels();
        if (seniorSearch) {
            okButton.setEnabled(!ListUtil.isEmpty(data));
        } else {
            okButton.setEnabled(true);
            okButton.setSelected(!ListUtil.isEmpty(data));
        }
    }

    /**
     * 显示登录对话框
     */
    private void showLoginDialog(View seniorView) {
        // Shown when a logged-out user taps the advanced header; only the positive button starts
        // login.
        CustomAlertDialog alertDialog = new CustomAlertDialog(getContext());
        alertDialog.setTitle("请登录");
        alertDialog.setContentGravity(Gravity.CENTER);
        alertDialog.setMessage("高级筛选查询数据项较多，为保证查询速度，请登录后查询");
        alertDialog.setPositiveButton("立即登录", (dialog, which) -> onLoginDialogClick(seniorView, dialog, which));
        alertDialog.setNegativeButton("取消", null);
        alertDialog.show();
    }

    @SensorsDataInstrumented
    private void onLoginDialogClick(View seniorView, DialogInterface dialog, int which) {
        // On success, the login bar is hidden and the header click is replayed, so the header's
        // click handler runs again. Then the 50dp padding is cleared.
        LoginHelper.login(getContext(), null, (resultCode, data) -> {
            if (resultCode == Activity.RESULT_OK) {
                findViewById(R.id.login_layout).setVisibility(GONE);
                seniorItem.performClick();
                seniorView.setPadding(0, 0, 0, 0);
            }
        });
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
