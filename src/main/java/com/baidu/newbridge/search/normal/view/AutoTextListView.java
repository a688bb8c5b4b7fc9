/*
 * Lays out checkable items as tag-style TextViews that wrap into horizontal rows, can add a
 * numeric range editor after them, and tracks which items are checked. setData builds the rows and
 * measures each view. addViewToRow places the view and keeps the remaining pixel width of a row in
 * that row's tag. It opens a new row through createRow when the next view does not fit, and stops
 * once maxLines rows exist. Clicks go through onItemClick and toggleItem, and updateItemStyle
 * restyles a view and keeps selectList in step with each item's checked flag. setCondition and the
 * size, width and padding setters are read while views are built, so they must be called before
 * setData.
 */
package com.baidu.newbridge.search.normal.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.barouter.result.ResultCallback;
import com.baidu.newbridge.login.LoginHelper;
import com.baidu.newbridge.search.normal.condition.key.ConditionKey;
import com.baidu.newbridge.search.normal.condition.listener.NumberEditChangeListener;
import com.baidu.newbridge.search.normal.condition.listener.NumberEditSelectListener;
import com.baidu.newbridge.search.normal.listener.AutoTextItemClickListener;
import com.baidu.newbridge.search.normal.listener.OnAutoTextItemSelectListener;
import com.baidu.newbridge.search.normal.model.CheckableItem;
import com.baidu.newbridge.search.normal.model.ConditionItemModel;
import com.baidu.newbridge.search.normal.model.ValueSpaceData;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.utils.function.ViewUtils;
import com.baidu.newbridge.utils.user.UserManager;
import com.baidu.xin.aiqicha.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 自动换行列表
 */
public class AutoTextListView extends LinearLayout {

    /**
     * Range editor placed after the items when showNumberEdit is set; it stays null otherwise,
     * which resetNumberEdit checks for.
     */
    private NumberEditView numberEditView;
    private int numberEditType;
    private boolean showNumberEdit;
    /**
     * Created by setCondition. It carries the condition key and, once the range editor reports a
     * value, the start and end that getSelectList appends.
     */
    private ConditionItemModel.ConditionSubItemModel subItemModel;
    /**
     * When true, a click from a signed-out user opens login first, and the item toggles only after
     * a successful result.
     */
    private boolean checkLogin;

    public void setCheckLogin(boolean checkLogin) {
        this.checkLogin = checkLogin;
    }

    public OnAutoTextItemSelectListener getOnAutoTextItemSelectListener() {
        return onItemSelectListener;
    }

    public void setOnAutoTextItemSelectListener(OnAutoTextItemSelectListener onItemSelectListener) {
        this.onItemSelectListener = onItemSelectListener;
    }

    /**
     * Zero or less means no row limit. The limit is only checked when createRow runs, so it
     * affects the next setData.
     */
    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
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
        setOrientation(VERTICAL);
    }

    private AutoTextItemClickListener onItemClickListener;

    public void setOnAutoTextItemClickListener(AutoTextItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Must come before setData, because the range editor is only built when showNumberEdit is true
     * and its callback writes into the subItemModel created here. Calling it again replaces the
     * model and drops any range entered before.
     */
    public void setCondition(boolean showNumberEdit, int numberEditType, ConditionKey key) {
        this.showNumberEdit = showNumberEdit;
        this.numberEditType = numberEditType;
        this.subItemModel = new ConditionItemModel.ConditionSubItemModel();
        this.subItemModel.setKey(key);
    }

    /**
     * Returns a new list, so callers can change it without touching selectList. The range sub-item
     * counts when either bound is non-empty: for example, start "10" with an empty end is still
     * added.
     */
    public List<CheckableItem> getSelectList() {
        List<CheckableItem> result = new ArrayList<>();
        result.addAll(this.selectList);
        if (subItemModel != null) {
            ValueSpaceData valueSpaceData = subItemModel.getValueSpaceData();
            if (valueSpaceData != null && (!TextUtils.isEmpty(valueSpaceData.end) || !TextUtils.isEmpty(valueSpaceData.start))) {
                result.add(subItemModel);
            }
        }
        return result;
    }

    /**
     * Rebuilds everything from scratch. Selection, the view list and the rows are cleared first,
     * because createTextView adds default items to selectList and every new view to textViews
     * while the rows are built.
     */
    public void setData(List<? extends CheckableItem> dataList) {
        this.dataList = dataList;
        this.selectList.clear();
        this.textViews.clear();
        removeAllViews();
        if (ListUtil.isEmpty(dataList)) {
            return;
        }
        LinearLayout linearLayout = createRow();
        for (CheckableItem item : dataList) {
            //加上有分割线(10dp)
            linearLayout = addViewToRow(createTextView(item), linearLayout);
            // A null row means maxLines rows are full, so the remaining items are skipped.
            if (linearLayout == null) {
                break;
            }
        }
        if (showNumberEdit) {
            numberEditView = new NumberEditView(getContext());
            numberEditView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            numberEditView.setEditType(numberEditType);
            numberEditView.setOnNumberEditSelectListener(new NumberEditSelectListener() {
                @Override
                public void onSelected(String start, String end) {
                    ValueSpaceData valueSpaceData = new ValueSpaceData();
                    valueSpaceData.start = start;
                    valueSpaceData.end = end;
                    // The range is stored on subItemModel, which is kept apart from selectList;
                    // only getSelectList merges the two.
                    subItemModel.setValueSpaceData(valueSpaceData);
                    if (onItemSelectListener != null) {
                        onItemSelectListener.onItemSelect(selectList);
                    }
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(subItemModel);
                    }
                }
            });
            numberEditView.setOnNumberEditChangeListener(new NumberEditChangeListener() {
                @Override
                public void onChanged(boolean hasValue) {
                }
            });
            // If the rows ran out, linearLayout is null here, and addViewToRow leaves the range
            // editor out.
            addViewToRow(numberEditView, linearLayout);
        }
    }

    /**
     * Places one view in the given row or a new one, and returns the row the next view should go
     * into, or null when no further row may be created. Example at 1080 px width and density 3: a
     * new row starts at 1080 - 2*51 = 978. A first 300 px view leaves 678. A second one costs 300
     * plus a 30 px gap and leaves 348. A 400 px view would give -82, so it moves to a new row and
     * leaves 578 there.
     */
    private LinearLayout addViewToRow(View view, LinearLayout linearLayout) {
        if (linearLayout == null) {
            return null;
        }
        int viewWidth = ViewUtils.measureWidth(view);
        int marginSize = 10;
        //当前行剩余空间(第一次为整行空间)
        int remainSize = (int) linearLayout.getTag();
        int spaceSize = ScreenUtil.dip2px(getContext(), marginSize);
        LayoutParams layoutParams = (LayoutParams) view.getLayoutParams();
        //行首的 view 不加左边距
        if (linearLayout.getChildCount() > 0) {
            // Every view after the first in a row pays for the gap before it as well as for its
            // own width.
            remainSize -= (spaceSize + viewWidth);
            layoutParams.setMargins(spaceSize, 0, 0, 0);
        } else {
            remainSize -= viewWidth;
            layoutParams.setMargins(0, 0, 0, 0);
        }
        if (remainSize < 0) {
            //满一行了
            remainSize = ScreenUtil.getDisplayWidth(getContext()) - linearLayout.getPaddingLeft() - linearLayout.getPaddingRight();
            //当前行已有内容, 放到下一行,
            if (linearLayout.getChildCount() != 0) {
                linearLayout = createRow();
                // The recursive call works on an empty row, so it either fits the view or takes
                // the branch below. It therefore recurses at most once, and returns null if
                // createRow already did.
                return addViewToRow(view, linearLayout);
            } else {
                // 当前行位空，且此时宽度已放不下,设置宽撑满,新建下一行
                linearLayout.addView(view, new LayoutParams(remainSize, LayoutParams.WRAP_CONTENT));
                linearLayout = createRow();
                if (linearLayout == null) {
                    return null;
                }
            }
        } else {
            linearLayout.addView(view);
        }
        // Stores the updated remaining width on the row that receives the next view.
        linearLayout.setTag(remainSize);
        return linearLayout;
    }

    private int maxLines;
    private boolean selectMore;

    public void setSelectMore(boolean selectMore) {
        this.selectMore = selectMore;
    }

    /**
     * Restores the initial state: default items are checked again and any entered range is
     * cleared.
     */
    public void reset() {
        clearSelection(true);
        resetNumberEdit();
    }

    //支持取消默认的逻辑
    public void clearSelection(boolean checkDefault) {
        if (dataList == null) {
            return;
        }
        int defaultIndex = -1;
        CheckableItem defaultItem = null;
        selectList.clear();
        for (int i = 0; i < dataList.size() && i < textViews.size(); i++) {
            CheckableItem item = dataList.get(i);
            if (item.isChecked()) {
                item.setChecked(false);
                updateItemStyle(textViews.get(i), item);
            }
            if (item.isDefaultSelect()) {
                defaultIndex = i;
                defaultItem = item;
            }
        }
        if (defaultItem != null && checkDefault) {
            //选择默认选择
            defaultItem.setChecked(true);
            updateItemStyle(textViews.get(defaultIndex), defaultItem);
        }
    }

    private void resetNumberEdit() {
        if (numberEditView != null) {
            numberEditView.reset();
        }
        if (subItemModel != null) {
            subItemModel.setValueSpaceData(null);
        }
    }

    /**
     * Returns null once maxLines rows exist (zero or less means unlimited); this is how the row
     * limit reaches setData. The first row has no top padding, and later rows use
     * rowPaddingVertical as the gap above them. The tag starts as the usable row width in pixels,
     * e.g. 1080 - 2*51 = 978.
     */
    private LinearLayout createRow() {
        if (maxLines > 0 && getChildCount() >= maxLines) {
            return null;
        }
        LinearLayout linearLayout = new LinearLayout(getContext());
        if (getChildCount() == 0) {
            linearLayout.setPadding(rowPaddingHorizontal, 0, rowPaddingHorizontal, 0);
        } else {
            linearLayout.setPadding(rowPaddingHorizontal, rowPaddingVertical, rowPaddingHorizontal, 0);
        }
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        //默认剩余空间为整屏幕宽度减去左右边距
        linearLayout.setTag(ScreenUtil.getDisplayWidth(getContext()) - rowPaddingHorizontal * 2);
        addView(linearLayout);
        return linearLayout;
    }

    /**
     * An overload separate from View.setPadding. Values are in pixels and only apply to rows
     * created afterwards.
     */
    public void setPadding(int paddingHorizontal, int paddingVertical) {
        this.rowPaddingHorizontal = paddingHorizontal;
        this.rowPaddingVertical = paddingVertical;
    }

    private int textBgRes = R.drawable.auto_list_text_view_item_bg;
    private int textSelectBgRes = R.drawable.auto_list_text_view_item_checked_bg;
    private int textSelectColor = getResources().getColor(R.color.customer_theme_color);
    /**
     * Text size is in sp and the widths are in dp, both converted when a view is built; the
     * padding fields below are already in pixels.
     */
    private int textSize = 14;
    private int maxWidth = 118;
    private int minWidth = 0;
    private int textPaddingHorizontal = ScreenUtil.dip2px(getContext(), 12.0F);
    private int textPaddingVertical = ScreenUtil.dip2px(getContext(), 7.0F);
    private int textColor = getResources().getColor(R.color._FF1F1F1F);

    private OnAutoTextItemSelectListener onItemSelectListener;
    /**
     * Mirrors the checked items and is maintained only through updateItemStyle, so every change to
     * an item's checked flag must be followed by that call.
     */
    private List<CheckableItem> selectList = new ArrayList<>();
    /**
     * Paired by index with dataList; clearSelection relies on this to restyle the matching view.
     */
    private List<TextView> textViews = new ArrayList<>();

    private List<? extends CheckableItem> dataList;

    private int rowPaddingHorizontal = ScreenUtil.dip2px(getContext(), 17.0F);
    private int rowPaddingVertical = ScreenUtil.dip2px(getContext(), 15.0F);

    /**
     * Builds one item view. A default item is checked here, so after setData the defaults are
     * already in selectList. The view is added to textViews before it is placed, even if no row is
     * left for it.
     */
    private TextView createTextView(CheckableItem item) {
        TextView textView = new TextView(getContext());
        textView.setText(item.getContent());
        textView.setTextSize(textSize);
        textView.setLines(1);
        textView.setGravity(Gravity.CENTER);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        if (item.isDefaultSelect()) {
            item.setChecked(true);
        }
        updateItemStyle(textView, item);
        if (maxWidth > 0) {
            textView.setMaxWidth(ScreenUtil.dip2px(getContext(), maxWidth));
        }
        if (minWidth > 0) {
            textView.setMinWidth(ScreenUtil.dip2px(getContext(), minWidth));
        }
        textView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        textView.setPadding(textPaddingHorizontal, textPaddingVertical, textPaddingHorizontal, textPaddingVertical);
        textView.setOnClickListener(v -> onItemClick(textView, item, v));
        textViews.add(textView);
        return textView;
    }

    @SensorsDataInstrumented
    private void onItemClick(TextView textView, CheckableItem item, View view) {
        if (checkLogin && !UserManager.getInstance().isLogin()) {
            //弹出登录
            LoginHelper.startLogin(getContext(), null, new ResultCallback() {
                @Override
                public void onResult(int resultCode, Intent result) {
                    // Toggles only after a successful login; any other result leaves the item as
                    // it was.
                    if (resultCode == Activity.RESULT_OK) {
                        toggleItem(textView, item);
                    }
                }
            });
        } else {
            toggleItem(textView, item);
        }
        // The click is tracked whether or not login was needed.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * The new state is read before clearSelection, because in single-select mode that call
     * unchecks this item too; otherwise a checked item would be checked again instead of released.
     * Clicking the checked item therefore leaves nothing selected, since defaults are not restored
     * here.
     */
    private void toggleItem(TextView textView, CheckableItem item) {
        boolean selected = !item.isChecked();
        if (!selectMore) {
            clearSelection(false);
        }
        item.setChecked(selected);
        updateItemStyle(textView, item);
        if (onItemSelectListener != null) {
            onItemSelectListener.onItemSelect(selectList);
        }
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(item);
        }
    }

    /**
     * Adds or removes the item in selectList according to its flag and swaps the background and
     * text color. So the color and background setters also reach existing views the next time they
     * are restyled.
     */
    private void updateItemStyle(TextView textView, CheckableItem item) {
        if (item.isChecked()) {
            selectList.add(item);
            textView.setBackgroundResource(textSelectBgRes);
            textView.setTextColor(textSelectColor);
        } else {
            selectList.remove(item);
            textView.setBackgroundResource(textBgRes);
            textView.setTextColor(textColor);
        }
    }

    public void setTextBgRes(int textBgRes) {
        this.textBgRes = textBgRes;
    }

    public void setTextSelectBgRes(int textSelectBgRes) {
        this.textSelectBgRes = textSelectBgRes;
    }

    /**
     * Read only in createTextView, like the width and padding setters, so it affects views built
     * by the next setData.
     */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setTextSelectColor(int textSelectColor) {
        this.textSelectColor = textSelectColor;
    }

    public void setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
    }

    public void setMinWidth(int minWidth) {
        this.minWidth = minWidth;
    }

    public void setTextPadding(int horizontal, int vertical) {
        this.textPaddingHorizontal = horizontal;
        this.textPaddingVertical = vertical;
    }
}
