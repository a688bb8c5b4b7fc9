/*
 * Shows one condition as a titled set of choosable items held in an AutoTextListView, passing most
 * settings straight through to that list. setData chooses the layout from the value count: two or
 * fewer values put the title beside the items, more put it above them. getSelectModel reads the
 * list's selected items back as ConditionSubItemModel objects, and loadData resets the list.
 */
package com.baidu.newbridge.search.normal.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.newbridge.search.normal.listener.AutoTextItemClickListener;
import com.baidu.newbridge.search.normal.listener.ItemDeleteListener;
import com.baidu.newbridge.search.normal.condition.key.ConditionKey;
import com.baidu.newbridge.search.normal.model.CheckableItem;
import com.baidu.newbridge.search.normal.model.ConditionItemModel;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.xin.aiqicha.R;

import java.util.ArrayList;
import java.util.List;

public class GridSelectView extends ConditionItemView {
    private TextView titleText;
    private TextView textView;
    private AutoTextListView autoTextListView;
    private ItemDeleteListener deleteListener;
    private List<? extends CheckableItem> dataList;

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
    public void loadData() {
        // Delegates to the list's reset; ConditionMoreView.scrollToTop calls this on every row.
        autoTextListView.reset();
    }

    @Override
    public List<ConditionItemModel.ConditionSubItemModel> getSelectModel() {
        // Every selected item is cast to ConditionSubItemModel, so setData must be given that
        // type, as createGridView does; any other CheckableItem would throw ClassCastException
        // here.
        List<ConditionItemModel.ConditionSubItemModel> data = new ArrayList<>();
        List<CheckableItem> selectList = autoTextListView.getSelectList();
        for (CheckableItem checkableItem : selectList) {
            data.add(((ConditionItemModel.ConditionSubItemModel) checkableItem));
        }
        return data;
    }

    @Override
    public void clearSelection() {
        // Hides the divider line below the row; ConditionMoreView calls this only on the last row.
        // INVISIBLE keeps the line's space.
        findViewById(R.id.grid_line).setVisibility(INVISIBLE);
    }

    public void setOnAutoTextItemClickListener(AutoTextItemClickListener autoTextItemClickListener) {
        autoTextListView.setOnAutoTextItemClickListener(autoTextItemClickListener);
    }

    @Override
    public void setCheckLogin(boolean checkLogin) {
        super.setCheckLogin(checkLogin);
        // Stored by the superclass and also handed to the list view.
        autoTextListView.setCheckLogin(checkLogin);
    }

    public void setMaxLines(int maxLines) {
        autoTextListView.setMaxLines(maxLines);
    }

    public void setSelectMore(boolean isMore) {
        autoTextListView.setSelectMore(isMore);
    }

    public void setCondition(boolean isExtraEdit, int editType, ConditionKey key) {
        autoTextListView.setCondition(isExtraEdit, editType, key);
    }

    public void initListSpacing() {
        autoTextListView.setPadding(ScreenUtil.dip2px(getContext(), 17f), ScreenUtil.dip2px(getContext(), 10f));
    }

    @Override
    protected int getLayoutId(Context context) {
        return R.layout.grid_selct_layout;
    }

    @Override
    protected void init(Context context) {
        titleText = findViewById(R.id.text1);
        textView = findViewById(R.id.text);
        autoTextListView = findViewById(R.id.auto_text_view);
        // Defaults set once here; createGridView later sets the text size again.
        autoTextListView.setTextColor(getResources().getColor(R.color.text_black));
        autoTextListView.setTextSelectBgRes(R.drawable.multi_select_list_text_view_item_checked_bg);
        autoTextListView.setTextSize(12);
        autoTextListView.setMaxWidth(0);
        autoTextListView.setMinWidth(57);
        initListSpacing();
    }

    public ItemDeleteListener getOnDeleteListener() {
        return deleteListener;
    }

    public void setOnDeleteListener(ItemDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public void setTitle(String title) {
        textView.setText(title);
        titleText.setText(title);
    }

    public void setData(List<? extends CheckableItem> data) {
        // The list is kept for getDataList and handed to the list view before visibility is
        // decided. An empty list hides the whole row.
        dataList = data;
        autoTextListView.setData(data);
        if (ListUtil.isEmpty(data)) {
            setVisibility(GONE);
        } else {
            // Example: two values give hideTitle true, while three or more give false.
            boolean hideTitle = data.size() <= 2;
            updateTitleVisibility(hideTitle);
            setVisibility(VISIBLE);
        }
    }

    private void updateTitleVisibility(boolean hideTitle) {
        // Inline title: list padding is cleared and a left margin of 82dp starts the items beside
        // titleText. Otherwise the title sits above, with margin 0 and 16dp of bottom padding. The
        // margin is changed on the existing layout params object.
        if (hideTitle) {
            textView.setVisibility(GONE);
            titleText.setVisibility(VISIBLE);
            autoTextListView.setPadding(0, 0, 0, 0);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) autoTextListView.getLayoutParams();
            layoutParams.leftMargin = ScreenUtil.dip2px(82f);
        } else {
            textView.setVisibility(VISIBLE);
            titleText.setVisibility(GONE);
            autoTextListView.setPadding(0, 0, 0, ScreenUtil.dip2px(16f));
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) autoTextListView.getLayoutParams();
            layoutParams.leftMargin = 0;
        }
    }

    public void setTextSize(int textSize) {
        autoTextListView.setTextSize(textSize);
    }

    public List<? extends CheckableItem> getDataList() {
        // Never returns null; before setData it returns an empty list.
        return dataList == null ? new ArrayList<>() : dataList;
    }

    public void setTextColor(int color) {
        autoTextListView.setTextColor(color);
    }
}
