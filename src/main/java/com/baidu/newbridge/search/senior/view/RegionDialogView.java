/*
 * Builds a full-width region picker that slides between two pages inside a horizontal scroll
 * container. The first page lists regions and can be filtered by typed text, and a narrower second
 * page shows finer subdivisions of one tapped region. init binds the views and buttons, then
 * onCrateView or setData loads the items and wires the two pages together, so the page fields stay
 * null until data arrives. Checked state lives on the shared item models, which getSelectList and
 * getSelectCondition read to build the result. Leaving the second page is refused with a toast
 * when more than 20 region codes are chosen.
 */
package com.baidu.newbridge.search.senior.view;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.main.chat.view.KeyboardStateObserver;
import com.baidu.newbridge.search.normal.condition.BaseConditionView;
import com.baidu.newbridge.search.normal.condition.listener.OnMultiSelectListener;
import com.baidu.newbridge.search.normal.model.ConditionItemModel;
import com.baidu.newbridge.search.senior.utils.SearchUtils;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.xin.aiqicha.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 描述：地域弹层view
 */
public class RegionDialogView extends BaseConditionView {

    public ConstraintLayout titleLayout, inputLayout;
    public TextView titleTv, preciseDivisionTv, confirmTv;
    public ImageView closeIv, clearIv;
    public EditText inputEdt;
    /**
     * Both page fields stay null until initViewPager runs with a non-empty item list, which is why
     * other methods check them for null.
     */
    public RegionFirstPageView firstPageView;
    public RegionSecondPageView secondPageView;
    public NonScrollableHorizontalScrollView viewPager;

    /**
     * Top-level items of the first condition given to onCrateView; their checked flags are the
     * source of every selection this view reports.
     */
    public List<ConditionItemModel.ConditionSubItemModel> itemModels;
    public View.OnClickListener closeListener;
    public OnMultiSelectListener onMultiSelectListener;
    public LinearLayout emptyLayout;
    // 标识第一和二个页 0为第一个页，1位第二个页
    public int curPage;
    // 是否需要显示输入框
    public boolean showInputEdt = false;

    // 是否为首页搜索样式
    public boolean isSearch = false;

    // 地域控件是否需要显示pvip标签
    public boolean showPvipTag = false;

    public RegionDialogView(Context context) {
        super(context);
        // Each constructor sets the same two base-class options, so the dialog behaves alike
        // however it is created.
        setShowMultipleName(true);
        setAddAllItemData(false);
    }

    public RegionDialogView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setShowMultipleName(true);
        setAddAllItemData(false);
    }

    public RegionDialogView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setShowMultipleName(true);
        setAddAllItemData(false);
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.view_region_dialog;
    }

    @Override
    public void init(Context context) {
        setBackgroundResource(R.color.white);
        viewPager = findViewById(R.id.view_pager);
        titleLayout = findViewById(R.id.title_layout);
        titleTv = findViewById(R.id.title_tv);
        closeIv = findViewById(R.id.close_iv);
        inputLayout = findViewById(R.id.input_layout);
        inputEdt = findViewById(R.id.input_edt);
        clearIv = findViewById(R.id.clear_iv);
        emptyLayout = findViewById(R.id.empty_layout);
        // Hidden until text exists; afterTextChanged toggles it on every edit.
        clearIv.setVisibility(View.GONE);
        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (closeListener != null) {
                    closeListener.onClick(v);
                }
            }
        });
        // 清除输入内容
        clearIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires afterTextChanged, which refilters the first page with
                // an empty string and hides this button again.
                inputEdt.setText("");
            }
        });
        // 注册输入事件
        inputEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Before data is loaded firstPageView is null, so typing then only toggles the
                // clear button.
                if (firstPageView != null) {
                    firstPageView.showFilterData(s.toString());
                }
                clearIv.setVisibility(TextUtils.isEmpty(s) ? GONE : VISIBLE);
            }
        });
        // 初始化按钮
        initBtn();
    }

    @Override
    public void onCrateView(List<ConditionItemModel> list, List<ConditionItemModel> selectData) {
        // Only the first condition in the list is used, and an empty list throws here; selectData
        // is not read.
        ConditionItemModel itemModel = list.get(0);
        itemModels = itemModel.getValues();
        // Only the value 1 turns the pvip tag on for the second page; any other value leaves it
        // off.
        showPvipTag = itemModel.isRegionNeedPvip() == 1;
        // 初始化视图
        initViewPager();
    }

    /**
     * 初始化ViewPager
     */
    private void initViewPager() {
        // With no items neither page is wired, so both page fields stay null.
        if (ListUtil.isEmpty(this.itemModels)) {
            return;
        }
        // 初始化第一页面
        firstPageView = findViewById(R.id.region_first_page);
        firstPageView.getLayoutParams().width = ScreenUtil.getDisplayWidth(getContext());
        firstPageView.setData(this.itemModels);
        firstPageView.setOnRegionItemClickListener(model -> switchToSecondPage(model));
        firstPageView.setOnRegionSearchEmptyListener(visibility -> emptyLayout.setVisibility(visibility));
        // 初始化第二页面
        secondPageView = findViewById(R.id.region_second_page);
        secondPageView.setSearch(isSearch);
        // 关联RegionFirstPageView和RegionSecondPageView
        firstPageView.setRegionSecondPageView(secondPageView);
        // Integer arithmetic: on a 1080-pixel display, 1080 / 3 = 360, times 2 gives a 720-pixel
        // second page.
        int width = ScreenUtil.getDisplayWidth(getContext()) / 3 * 2;
        secondPageView.getLayoutParams().width = width;
        secondPageView.setShowPvipTag(showPvipTag);
        // Checks on the second page change the shared models, so the first page redraws to show
        // them.
        secondPageView.setOnRegionItemClickListener(model -> {
            // 更新第一页面的勾选状态
            firstPageView.viewNotify();
        });
    }

    /**
     * 切换到第二页
     *
     * @param subItems 选中的地域
     */
    private void switchToSecondPage(ConditionItemModel.ConditionSubItemModel subItems) {
        // A null model is ignored and the current page is kept.
        if (subItems != null) {
            secondPageView.setData(subItems);
            // Data is reloaded on every call, but hiding the input, tracking, and scrolling happen
            // only when moving from the first page.
            if (curPage == 0) {
                if (inputLayout.getVisibility() == VISIBLE) {
                    inputLayout.setVisibility(View.GONE);
                }
                UBCTrackUtils.traceClick(getContext(), "transfer_to_miniarea");
                curPage = 1;
                int width = secondPageView.getLayoutParams().width;
                // Scrolls by the second page's width, for example 720 pixels with the width
                // computed above.
                viewPager.smoothScrollTo(width, 0);
            }
            preciseDivisionTv.setText("返回省市区");
        }
    }

    /**
     * 返回到第一页
     */
    private void backToFirstPage() {
        // Stays on the second page when checkCount fails, so the user must uncheck items first.
        if (checkCount()) {
            curPage = 0;
            viewPager.smoothScrollTo(0, 0);
            // The input returns only if setShowInputEdt enabled it.
            if (showInputEdt && inputLayout.getVisibility() != VISIBLE) {
                inputLayout.setVisibility(VISIBLE);
            }
            preciseDivisionTv.setText("街道社区精准划分");
        }
    }

    /**
     * 初始化按钮
     */
    private void initBtn() {
        confirmTv = findViewById(R.id.confirm);
        preciseDivisionTv = findViewById(R.id.precise_division);
        findViewById(R.id.reset).setOnClickListener(v -> resetView());
        confirmTv.setOnClickListener(v -> {
            // From the second page confirm tries to go back first; even if checkCount refuses, the
            // condition is still confirmed and reported.
            if (curPage != 0) {
                UBCTrackUtils.traceClick(getContext(), "miniarea_return");
                backToFirstPage();
            }
            confirmCondition();
            if (onMultiSelectListener != null) {
                // The listener receives the checked top-level items, not the flattened list built
                // by getSelectCondition.
                onMultiSelectListener.onSelect(getSelectList());
            }
        });
        preciseDivisionTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same button toggles direction: it goes back from the second page and
                // otherwise asks the first page to move forward.
                if (curPage != 0) {
                    backToFirstPage();
                } else if (firstPageView != null) {
                    firstPageView.toSecondPage();
                }
            }
        });
    }

    /**
     * 关闭按钮点击回调
     */
    public void setCloseListener(OnClickListener listener) {
        this.closeListener = listener;
    }

    /**
     * 勾选回调
     */
    public void setOnMultiSelectListener(OnMultiSelectListener onMultiSelectListener) {
        this.onMultiSelectListener = onMultiSelectListener;
    }

    @Override
    public List<List<ConditionItemModel.ConditionSubItemModel>> getSelectCondition() {
        // Always returns exactly one group holding the flattened selection, possibly empty.
        List<List<ConditionItemModel.ConditionSubItemModel>> lists = new ArrayList<>();
        List<ConditionItemModel.ConditionSubItemModel> conditions = new ArrayList<>();
        // 获取选择列表
        List<ConditionItemModel.ConditionSubItemModel> selectList = getSelectList();
        getSelectCondition(selectList, conditions);
        lists.add(conditions);
        return lists;
    }

    private List<ConditionItemModel.ConditionSubItemModel> getSelectList() {
        List<ConditionItemModel.ConditionSubItemModel> list = new ArrayList<>();
        if (itemModels != null) {
            for (ConditionItemModel.ConditionSubItemModel model : itemModels) {
                if (model.isChecked()) {
                    list.add(model);
                }
            }
        }
        return list;
    }

    /**
     * Recursive flattening: an item with no children (empty getSed) is kept; a parent marked
     * selectAll is kept whole instead of its children; otherwise its selectList is descended, and
     * a parent with children but an empty selectList is kept itself. For example, province A with
     * selectAll plus province B whose selectList holds cities X and Y yields A, X, Y.
     */
    private void getSelectCondition(List<ConditionItemModel.ConditionSubItemModel> model, List<ConditionItemModel.ConditionSubItemModel> conditions) {
        if (model != null) {
            for (ConditionItemModel.ConditionSubItemModel subModel : model) {
                if (ListUtil.isEmpty(subModel.getSed())) {
                    conditions.add(subModel);
                } else {
                    if (subModel.isSelectAll()) {
                        conditions.add(subModel);
                    } else if (!ListUtil.isEmpty(subModel.getSelectList())) {
                        getSelectCondition(subModel.getSelectList(), conditions);
                    } else {
                        conditions.add(subModel);
                    }
                }
            }
        }
    }

    @Override
    public void onResetView() {
        // An exception from either reset is printed and swallowed; if the first page throws, the
        // second page is not reset.
        try {
            if (firstPageView != null) {
                firstPageView.resetView();
            }
            if (secondPageView != null) {
                secondPageView.resetView();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Wraps the single model so it goes through the same path as onCrateView.
     */
    public void setData(ConditionItemModel itemModel) {
        List<ConditionItemModel> models = new ArrayList<>();
        models.add(itemModel);
        onCrateView(models, null);
    }

    /**
     * 设置是否显示输入框
     */
    public void setShowInputEdt(boolean showInputEdt) {
        this.showInputEdt = showInputEdt;
        // Must run after init, since inputLayout is bound there, and the context must be an
        // Activity or the cast throws. A keyboard height of 100 or less is treated as closed and
        // drops focus from the input.
        if (showInputEdt) {
            inputLayout.setVisibility(View.VISIBLE);
            new KeyboardStateObserver((Activity) getContext()).init().setHeightListener(height -> {
                if (height <= 100) {
                    inputEdt.clearFocus();
                }
            });
        } else {
            inputLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 设置弹层标题
     */
    public void setTitle(String title) {
        // A null or empty title hides the whole title row.
        if (!TextUtils.isEmpty(title)) {
            titleLayout.setVisibility(View.VISIBLE);
            titleTv.setText(title);
        } else {
            titleLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 设置是否为首页搜索地域弹框样式
     */
    public void setSearch(boolean search) {
        // Kept for initViewPager when set before data arrives, and pushed at once to an existing
        // second page.
        isSearch = search;
        if (secondPageView != null) {
            secondPageView.setSearch(search);
        }
    }

    /**
     * 检查参数是否合法
     */
    private boolean checkCount() {
        // Reads the codes under regionCodes from the map SearchUtils builds from the flattened
        // selection, and any empty step passes. For example, 21 codes show the toast and return
        // false, while 20 return true.
        List<List<ConditionItemModel.ConditionSubItemModel>> selectCondition = getSelectCondition();
        if (ListUtil.isEmpty(selectCondition)) {
            return true;
        }
        HashMap<String, List<Object>> paramMap = SearchUtils.createParamMap(selectCondition);
        if (ListUtil.isEmpty(paramMap)) {
            return true;
        }
        List<Object> codeList = paramMap.get("regionCodes");
        if (ListUtil.isEmpty(codeList)) {
            return true;
        }
        if (codeList.size() > 20) {
            ToastUtil.showToastShortCenter("您最大可选择20个社区！");
            return false;
        }
        return true;
    }

    /**
     * 第一个视图通知
     */
    private void firstPageViewNotify() {
        // Redraws the first page only when it has been created.
        if (firstPageView != null) {
            firstPageView.viewNotify();
        }
    }
}
