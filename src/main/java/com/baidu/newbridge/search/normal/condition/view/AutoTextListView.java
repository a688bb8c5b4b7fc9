/*
 * Lays out selectable text chips in wrapped horizontal rows inside a vertical LinearLayout and
 * tracks which ones are checked. setData builds one TextView per item and places each one through
 * addTextView. addTextView keeps each row's remaining width in the row's tag and opens a new row
 * through createLayoutView when a chip does not fit, stopping once maxLines rows exist. A click
 * runs clickItem, then changeCheckBg, then setTextViewBg, which keeps selectList in step with each
 * model's checked flag and swaps the chip's colors. A NumberEditView range input can follow the
 * chips when setExtraEdit was called before setData, and style setters only affect chips built by
 * a later setData.
 */
package com.baidu.newbridge.search.normal.condition.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.add.AddLinearLayout;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.utils.ViewUtils;
import com.baidu.newbridge.search.normal.condition.key.ConditionKey;
import com.baidu.newbridge.search.normal.condition.listener.OnCheckClickListener;
import com.baidu.newbridge.search.normal.condition.listener.OnNumberEditChangeListener;
import com.baidu.newbridge.search.normal.condition.listener.OnNumberEditSelectListener;
import com.baidu.newbridge.search.normal.listener.OnAutoTextItemClickListener;
import com.baidu.newbridge.search.normal.listener.OnAutoTextItemSelectListener;
import com.baidu.newbridge.search.normal.model.ConditionItemModel;
import com.baidu.newbridge.search.normal.model.HotWordViewModel;
import com.baidu.newbridge.search.normal.model.ValueSpaceData;
import com.baidu.xin.aiqicha.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 自动换行显示按钮
 */
public class AutoTextListView extends LinearLayout {

    /**
     * 背景
     */
    private @DrawableRes
    int textBg = R.drawable.auto_list_text_view_item_bg;
    /**
     * 选中后的背景
     */
    private @DrawableRes
    int selectTextBg = R.drawable.auto_list_text_view_item_checked_bg;

    /**
     * Checked chips get this color together with selectTextBg; it is read from resources while the
     * field is initialized.
     */
    private @ColorInt
    int selectTextColor = getResources().getColor(com.baidu.crm.splash.R.color.customer_theme_color);

    /**
     * Passed to TextView.setTextSize(float), which reads the value as sp.
     */
    private int textSize = 14;

    /**
     * Upper width limit for each chip in pixels, converted from 118 dp; createTextView ignores
     * values of 0 or less.
     */
    private int maxWidth = ScreenUtil.dip2px(118);

    /**
     * 0 means no minimum, because createTextView only applies values above 0.
     */
    private int minWidth = 0;

    /**
     * Horizontal inner padding of a chip, applied to both its left and right sides.
     */
    private int paddingLeft = ScreenUtil.dip2px(getContext(), 12);

    /**
     * Vertical inner padding of a chip, applied to both its top and bottom.
     */
    private int paddingTop = ScreenUtil.dip2px(getContext(), 7);

    private @ColorInt
    int textColor = getResources().getColor(R.color._FF1F1F1F);

    /**
     * Receives the clicked model, or numberEditModel when a range is confirmed.
     */
    private OnAutoTextItemClickListener onAutoTextItemClickListener;

    /**
     * Receives the live selectList itself, not the copy built by getSelectList.
     */
    private OnAutoTextItemSelectListener onAutoTextItemSelectListener;

    /**
     * 选中的项
     */
    private volatile List<HotWordViewModel> selectList = new ArrayList<>();

    /**
     * Last list passed to setData; resetView does nothing while it is null, and updateData needs
     * it non-empty.
     */
    private List<? extends HotWordViewModel> dataList;

    /**
     * One entry per created chip, in creation order, with the chip's model in its tag; items
     * skipped in setData have no entry, so indexes here can differ from dataList.
     */
    private List<TextView> textViews = new ArrayList<>();

    /**
     * When false, changeCheckBg clears every other chip before applying a click, so at most one
     * chip stays checked.
     */
    private boolean selectMore;

    /**
     * Left and right padding of every row; it is also subtracted twice from the row width budget.
     */
    private int itemPaddingLeft = ScreenUtil.dip2px(getContext(), 17);

    /**
     * Top padding of every row except the first, which gives the gap between rows.
     */
    private int itemPaddingTop = ScreenUtil.dip2px(getContext(), 15);

    /**
     * Above 0 it fixes each chip's height in pixels; otherwise the height wraps the content.
     */
    private int textHeight;

    /**
     * Can veto a click; it is given a callback that replays the click without asking again.
     */
    private OnCheckClickListener onCheckClickListener;

    /**
     * Largest number of rows; 0 or less means no limit. The range-input row counts toward it.
     */
    private int maxLines;

    // 数字输入框
    private boolean extraEdit;

    /**
     * Created by setData only when extraEdit is set.
     */
    private NumberEditView numberEditView;

    /**
     * Holds the range typed into numberEditView; setExtraEdit creates it together with setting
     * extraEdit.
     */
    private ConditionItemModel.ConditionSubItemModel numberEditModel;

    // “全部”项与其他项互斥
    private boolean isExclusionAll;

    /**
     * Total width in pixels used for row budgets; when 0 or less, the display width is used
     * instead.
     */
    private int viewWidth;

    // 检查登陆
    private boolean checkLogin;

    /**
     * Gap between chips in one row; 0 or less falls back to 10 dp.
     */
    private int marginLeft;

    /**
     * When editWidth is above 0, the range input sits in a wrap_content row whose budget is
     * editWidth.
     */
    private int editWidth, editHeight;

    /**
     * Forwarded to NumberEditView.setEditType.
     */
    private int extraEditType;

    /**
     * Line limit for each chip's text; longer text is cut with an ellipsis at the end.
     */
    private int textMaxLines = 1;

    /**
     * When set, the "all" item is checked again whenever the selection becomes empty.
     */
    private boolean isSelectDefaultOnNoSelect;

    /**
     * Every constructor ends in init, so rows always stack vertically.
     */
    public AutoTextListView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public AutoTextListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AutoTextListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Each child is one row, so rows stack from top to bottom.
        setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * 设置数据
     */
    public void setData(final List<? extends HotWordViewModel> dataList) {
        // Views and selection are cleared, but the models keep their checked flags; setTextViewBg
        // adds checked ones back to selectList while each chip is built.
        this.dataList = dataList;
        selectList.clear();
        textViews.clear();
        removeAllViews();
        // A null or empty list leaves the view empty, and no range input is added either.
        if (ListUtil.isEmpty(dataList)) {
            return;
        }
        // text view
        AddLinearLayout layoutView = createLayoutView();
        for (final HotWordViewModel t : dataList) {
            // Items with empty content get no chip and no entry in textViews.
            if (TextUtils.isEmpty(t.getContent())) {
                continue;
            }
            // The returned row is where the next chip goes, and it may be a newly opened row.
            layoutView = addTextView(createTextView(t), layoutView);
            // 无法添加直接退出循环
            if (layoutView == null) {
                // Null means maxLines rows already exist, so the remaining items are dropped.
                break;
            }
        }
        if (extraEdit) {
            numberEditView = new NumberEditView(getContext());
            numberEditView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            numberEditView.setEditType(extraEditType);
            // Fills in a range stored earlier, for example through setValueSpaceData before
            // setData.
            final ValueSpaceData spaceData = numberEditModel.getValueSpaceData();
            if (null != spaceData) {
                numberEditView.setText(spaceData.start, spaceData.end);
            }
            // On confirm the typed bounds are stored, then both listeners fire; selectList never
            // contains numberEditModel, which only getSelectList adds.
            numberEditView.setOnNumberEditSelectListener(new OnNumberEditSelectListener() {
                @Override
                public void onSelect(String start, String end) {
                    ValueSpaceData valueSpaceData = new ValueSpaceData();
                    valueSpaceData.start = start;
                    valueSpaceData.end = end;
                    numberEditModel.setValueSpaceData(valueSpaceData);
                    if (null != onAutoTextItemSelectListener) {
                        onAutoTextItemSelectListener.onSelect(selectList);
                    }
                    if (null != onAutoTextItemClickListener) {
                        onAutoTextItemClickListener.onClick(numberEditModel);
                    }
                }
            });
            numberEditView.setOnNumberEditChangeListener(new OnNumberEditChangeListener() {
                @Override
                public void onChange(boolean isEmpty) {
                    // In single-select mode, typing a range clears the chips without restoring the
                    // default item, so a chip and a range are not selected together.
                    if (!isSelectMore()) {
                        resetView(false);
                    }
                }
            });
            // The range input always starts a row of its own.
            layoutView = createLayoutView();
            if (editWidth > 0 && null != layoutView) {
                // The budget becomes editWidth instead of the full row width, so addTextView fits
                // the input against that width.
                layoutView.setTag(editWidth);
                numberEditView.setEditHeight(editWidth, editHeight);
                // 多列正常显示（不居中）
                numberEditView.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            // Placed through the same width check as the chips.
            addTextView(numberEditView, layoutView);
        }
    }

    /**
     * 创建添加textview的layout，超过最大行数时返回null
     */
    private AddLinearLayout createLayoutView() {
        // Returns null once the row count reaches maxLines, and callers treat that as "stop
        // adding".
        if (maxLines > 0 && getChildCount() >= maxLines) {
            return null;
        }
        AddLinearLayout layoutView = new AddLinearLayout(getContext());
        // Only rows after the first get itemPaddingTop.
        if (getChildCount() == 0) {
            layoutView.setPadding(itemPaddingLeft, 0, itemPaddingLeft, 0);
        } else {
            layoutView.setPadding(itemPaddingLeft, itemPaddingTop, itemPaddingLeft, 0);
        }
        layoutView.setOrientation(LinearLayout.HORIZONTAL);
        // The tag starts as the row's usable width, for example 1080 − 2×51 − 0 − 0 = 978 px for
        // viewWidth 1080, itemPaddingLeft 51 and no padding on this view.
        if (viewWidth > 0) {
            layoutView.setTag(viewWidth - itemPaddingLeft * 2 - getPaddingLeft() - getPaddingRight());
        } else {
            layoutView.setTag(ScreenUtil.getDisplayWidth(getContext()) - itemPaddingLeft * 2 - getPaddingLeft() - getPaddingRight());
        }
        // The row is attached at once, so the next createLayoutView call counts it toward
        // maxLines.
        addView(layoutView);
        return layoutView;
    }

    /**
     * 添加text view，layout的tag保存该行剩余宽度
     */
    private AddLinearLayout addTextView(View textView, AddLinearLayout layoutView) {
        // A null row passes through as null, so setData's loop ends.
        if (null == layoutView) {
            return null;
        }
        // 估算剩余宽度
        int viewWidth = ViewUtils.measureWidth(textView);
        int layoutTag = (int) layoutView.getTag();
        int margin = marginLeft > 0 ? marginLeft : ScreenUtil.dip2px(getContext(), 10);
        int newTag;
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
        // Only chips after the first in a row pay the margin. With a budget of 978, chips 300 wide
        // and a margin of 30, the budget drops to 678, then 348, then 18, and a fourth chip would
        // give −312, so it moves to a new row.
        if (layoutView.getChildCount() > 0) {
            newTag = layoutTag - (viewWidth + margin);
            layoutParams.setMargins(margin, 0, 0, 0);
        } else {
            newTag = layoutTag - viewWidth;
            layoutParams.setMargins(0, 0, 0, 0);
        }
        // 是否需要添加新的layout view
        if (newTag < 0) {
            // 全项占用：宽度为整行宽度
            int width;
            // The full usable row width is computed from this row's own padding.
            if (this.viewWidth > 0) {
                width = this.viewWidth - layoutView.getPaddingLeft() - layoutView.getPaddingRight() - getPaddingLeft() - getPaddingRight();
            } else {
                width = ScreenUtil.getDisplayWidth(getContext()) - layoutView.getPaddingLeft() - layoutView.getPaddingRight() - getPaddingLeft() - getPaddingRight();
            }
            newTag = width;
            // A chip wider than an empty row is given the whole row width, and the next item gets
            // a fresh row whose budget becomes that width.
            if (layoutView.getChildCount() == 0) {
                layoutView.addViewInLayout(textView, new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
                layoutView = createLayoutView();
            } else {
                // Tries again on a new, empty row, so the retry either fits or takes the branch
                // above; a null row ends the retry with null.
                return addTextView(textView, createLayoutView());
            }
        } else {
            layoutView.addViewInLayout(textView, layoutParams);
        }
        if (layoutView != null) {
            // Stores the remaining width for the next chip placed on this row.
            layoutView.setTag(newTag);
        }
        return layoutView;
    }

    private TextView createTextView(final HotWordViewModel t) {
        TextView subTextView = new TextView(getContext());
        subTextView.setText(t.getContent());
        subTextView.setTextSize(textSize);
        subTextView.setMaxLines(textMaxLines);
        subTextView.setGravity(Gravity.CENTER);
        // The model is kept in the tag; resetView, notifyDataSetChanged and updateData read it
        // back from here.
        subTextView.setTag(t);
        // 省略符
        subTextView.setEllipsize(TextUtils.TruncateAt.END);
        // Items marked as default start checked, so selectList holds them right after setData.
        if (t.isDefaultSelect()) {
            t.setChecked(true);
        }
        // Styles the chip and also adds it to or removes it from selectList.
        setTextViewBg(subTextView, t);
        if (maxWidth > 0) {
            subTextView.setMaxWidth(maxWidth);
        }
        if (minWidth > 0) {
            subTextView.setMinWidth(minWidth);
        }
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        if (textHeight > 0) {
            layoutParams.height = textHeight;
        }
        layoutParams.gravity = Gravity.CENTER;
        subTextView.setLayoutParams(layoutParams);
        // 文字padding
        subTextView.setPadding(paddingLeft, paddingTop, paddingLeft, paddingTop);
        // User clicks always go through the onCheckClickListener check.
        subTextView.setOnClickListener(v -> handleCreateTextViewClick(subTextView, t, v));
        textViews.add(subTextView);
        return subTextView;
    }

    private void handleCreateTextViewClick(TextView view, HotWordViewModel t, View v) {
        // Click path that runs the check.
        clickItem(view, t, true);
    }

    private void handleClickItemNoCheck(TextView view, HotWordViewModel t) {
        // Replay path passed to onCheckClickListener, so an approved click is not checked twice.
        clickItem(view, t, false);
    }

    /**
     * 刷新选择项
     */
    public void notifyDataSetChanged() {
        // Rebuilds selectList from the models' current checked flags, for models changed from
        // outside.
        if (!ListUtil.isEmpty(dataList) && !ListUtil.isEmpty(textViews)) {
            selectList.clear();
            for (int i = 0; i < textViews.size(); i++) {
                final TextView textView = textViews.get(i);
                setTextViewBg(textView, (HotWordViewModel) textView.getTag());
            }
        }
    }

    /**
     * text view 被点击
     */
    private void clickItem(TextView textView, HotWordViewModel t, boolean checkClick) {
        // When the listener returns false the click is dropped; it may later run the replay
        // callback itself.
        if (null != onCheckClickListener && checkClick) {
            // 有点击校验且需要校验，校验通过后回调时不再校验
            if (!onCheckClickListener.onClick(t, () -> handleClickItemNoCheck(textView, t))) {
                // 失败
                return;
            }
        }
        // State changes before the listeners run, so they see the updated selectList.
        changeCheckBg(textView, t);
        if (null != onAutoTextItemSelectListener) {
            onAutoTextItemSelectListener.onSelect(selectList);
        }
        if (null != onAutoTextItemClickListener) {
            onAutoTextItemClickListener.onClick(t);
        }
    }

    /**
     * 改变背景
     */
    private void changeCheckBg(TextView textView, HotWordViewModel t) {
        // checked is the new state. When checking, resetView(false) clears the others; when
        // unchecking, resetView(true) re-checks the default item, and the clicked item's own state
        // is set afterwards.
        boolean checked = !t.isChecked();
        if (!selectMore) {
            resetView(!checked);
            resetEdit();
        }
        // In exclusion mode, clicking the "all" item clears everything else, and clicking any
        // other item unchecks "all".
        if (t instanceof ConditionItemModel.ConditionSubItemModel && isExclusionAll) {
            if (((ConditionItemModel.ConditionSubItemModel) t).isAll()) {
                resetView(!checked);
                resetEdit();
            } else {
                selectFirst(false);
            }
        }
        // Applied after the resets so they cannot overwrite it.
        t.setChecked(checked);
        setTextViewBg(textView, t);
        // If nothing is left checked, "all" is checked again.
        if (isSelectDefaultOnNoSelect && ListUtil.isEmpty(selectList)) {
            selectFirst(true);
        }
    }

    /**
     * Apart from the clear calls, this is the only place selectList changes; the contains check
     * keeps each model in it only once.
     */
    private void setTextViewBg(TextView view, HotWordViewModel t) {
        if (t.isChecked()) {
            if (!selectList.contains(t)) {
                selectList.add(t);
            }
            view.setBackgroundResource(selectTextBg);
            view.setTextColor(selectTextColor);
        } else {
            selectList.remove(t);
            view.setBackgroundResource(textBg);
            view.setTextColor(textColor);
        }
    }

    public void setOnAutoTextItemClickListener(OnAutoTextItemClickListener onAutoTextItemClickListener) {
        this.onAutoTextItemClickListener = onAutoTextItemClickListener;
    }

    public void setOnAutoTextItemSelectListener(OnAutoTextItemSelectListener onAutoTextItemSelectListener) {
        this.onAutoTextItemSelectListener = onAutoTextItemSelectListener;
    }

    public OnAutoTextItemSelectListener getOnAutoTextItemSelectListener() {
        return onAutoTextItemSelectListener;
    }

    /**
     * Returns a copy, plus numberEditModel when either bound of its range is non-empty.
     */
    public List<HotWordViewModel> getSelectList() {
        List<HotWordViewModel> list = new ArrayList<>();
        list.addAll(selectList);
        if (null != numberEditModel) {
            ValueSpaceData valueSpaceData = numberEditModel.getValueSpaceData();
            if (null != valueSpaceData && (!TextUtils.isEmpty(valueSpaceData.end) || !TextUtils.isEmpty(valueSpaceData.start))) {
                list.add(numberEditModel);
            }
        }
        return list;
    }

    /**
     * Style setters such as this one only affect chips built by a later setData.
     */
    public void setTextBgRes(@DrawableRes int textBg) {
        this.textBg = textBg;
    }

    public void setTextSelectBgRes(@DrawableRes int selectTextBg) {
        this.selectTextBg = selectTextBg;
    }

    public void setTextSelectColor(@ColorInt int selectTextColor) {
        this.selectTextColor = selectTextColor;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
    }

    public void setMinWidth(int minWidth) {
        this.minWidth = minWidth;
    }

    public void setTextPadding(int left, int top) {
        this.paddingLeft = left;
        this.paddingTop = top;
    }

    public void setTextColor(@ColorInt int textColor) {
        this.textColor = textColor;
    }

    public void setSelectMore(boolean selectMore) {
        this.selectMore = selectMore;
    }

    public boolean isSelectMore() {
        return selectMore;
    }

    public boolean isExtraEdit() {
        return extraEdit;
    }

    public void setLayoutPadding(int left, int top) {
        this.itemPaddingLeft = left;
        this.itemPaddingTop = top;
    }

    public void setTextHeight(int height) {
        this.textHeight = height;
    }

    public void setOnCheckClickListener(OnCheckClickListener onCheckClickListener) {
        this.onCheckClickListener = onCheckClickListener;
    }

    /**
     * Takes effect on the next setData.
     */
    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
    }

    public void setExclusionAll(boolean exclusionAll) {
        this.isExclusionAll = exclusionAll;
    }

    public void setViewWidth(int viewWidth) {
        this.viewWidth = viewWidth;
    }

    public boolean isCheckLogin() {
        return checkLogin;
    }

    public void setCheckLogin(boolean checkLogin) {
        this.checkLogin = checkLogin;
    }

    public void setMarginLeft(int marginLeft) {
        this.marginLeft = marginLeft;
    }

    /**
     * Updates only the stored model; the input's text is left as it is, unlike
     * updateValueSpaceData.
     */
    public void setValueSpaceData(ValueSpaceData valueSpaceData) {
        if (null != numberEditModel) {
            numberEditModel.setValueSpaceData(valueSpaceData);
        }
    }

    /**
     * 更新输入框
     */
    public void updateValueSpaceData(ValueSpaceData valueSpaceData) {
        // 更新输入框
        if (null != numberEditModel) {
            numberEditModel.setValueSpaceData(valueSpaceData);
        }
        // A null value clears the stored range but leaves the input's text unchanged.
        if (null != numberEditView && null != valueSpaceData) {
            numberEditView.updateText(valueSpaceData.start, valueSpaceData.end);
        }
    }

    /**
     * Full reset: the default item is restored and the range is cleared.
     */
    public void resetView() {
        resetView(true);
        resetEdit();
    }

    /**
     * With selectDefault false, every chip ends up unchecked.
     */
    public void resetView(boolean selectDefault) {
        if (null == dataList) {
            return;
        }
        selectList.clear();
        int position = -1;
        HotWordViewModel defaultCheckModel = null;
        for (int i = 0; i < textViews.size(); i++) {
            final TextView textView = textViews.get(i);
            final HotWordViewModel t = (HotWordViewModel) textView.getTag();
            if (t.isChecked()) {
                t.setChecked(false);
            }
            setTextViewBg(textView, t);
            // If several items are marked as default, the last one in textViews wins.
            if (t.isDefaultSelect()) {
                defaultCheckModel = t;
                position = i;
            }
        }
        if (null != defaultCheckModel && selectDefault) {
            defaultCheckModel.setChecked(true);
            setTextViewBg(textViews.get(position), defaultCheckModel);
        } else if (isSelectDefaultOnNoSelect && selectDefault) {
            selectFirst(true);
        }
    }

    /**
     * Each call creates a new model and drops any stored range; it must be called before setData
     * to get the input row.
     */
    public void setExtraEdit(boolean extraEdit, int type, ConditionKey key) {
        this.extraEdit = extraEdit;
        this.extraEditType = type;
        numberEditModel = new ConditionItemModel.ConditionSubItemModel();
        numberEditModel.setKey(key);
    }

    private void resetEdit() {
        if (null != numberEditView) {
            numberEditView.reset();
        }
        // 重置额外输入
        if (null != numberEditModel) {
            // Clearing the stored range removes numberEditModel from getSelectList.
            numberEditModel.setValueSpaceData(null);
        }
    }

    /**
     * 清空左侧输入框
     */
    public void clearLeftEdit() {
        if (null != numberEditView) {
            numberEditView.clearLeftEdit();
        }
    }

    private void resetNumber() {
        if (null != numberEditView) {
            numberEditView.reset();
        }
    }

    /**
     * 选中或取消“全部”项
     */
    private void selectFirst(boolean select) {
        // Changes every chip whose model is a ConditionSubItemModel with isAll() true, wherever it
        // sits in the list.
        for (TextView view : textViews) {
            Object tag = view.getTag();
            if (tag instanceof ConditionItemModel.ConditionSubItemModel) {
                ConditionItemModel.ConditionSubItemModel model = (ConditionItemModel.ConditionSubItemModel) tag;
                if (model.isAll()) {
                    model.setChecked(select);
                    setTextViewBg(view, model);
                }
            }
        }
    }

    public void setTextMaxLines(int textMaxLines) {
        this.textMaxLines = textMaxLines;
    }

    public void setSelectDefaultOnNoSelect(boolean selectDefaultOnNoSelect) {
        isSelectDefaultOnNoSelect = selectDefaultOnNoSelect;
    }

    /**
     * Takes effect on the next setData, and only when width is above 0.
     */
    public void setEditWidth(int width, int height) {
        editWidth = width;
        editHeight = height;
    }

    /**
     * Matches chips by content text and only ever checks them, never unchecks; the passed models
     * themselves are not kept.
     */
    public void updateData(List<? extends HotWordViewModel> dataList) {
        if (ListUtil.isEmpty(dataList) || ListUtil.isEmpty(this.dataList)) {
            return;
        }
        List<String> checkList = new ArrayList<>();
        for (final HotWordViewModel t : dataList) {
            if (t.isChecked()) {
                checkList.add(t.getContent());
            }
        }
        if (ListUtil.isEmpty(checkList)) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            // Every row is assumed to be an AddLinearLayout, as createLayoutView builds them.
            AddLinearLayout childView = (AddLinearLayout) getChildAt(i);
            if (null != childView && childView.getChildCount() > 0) {
                for (int j = 0; j < childView.getChildCount(); j++) {
                    View itemView = childView.getChildAt(j);
                    if (itemView instanceof TextView) {
                        TextView textView = (TextView) itemView;
                        HotWordViewModel t = (HotWordViewModel) textView.getTag();
                        if (null != t && checkList.contains(t.getContent())) {
                            t.setChecked(true);
                            setTextViewBg(textView, t);
                        }
                    }
                }
            }
        }
    }
}
