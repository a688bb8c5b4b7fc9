/*
 * Shows a single-choice company picker: a text label with an arrow that opens a drop-down list
 * over a tap-to-dismiss backdrop. setData fills the adapter and preselects the first entry.
 * Tapping the label calls showPop, and a list tap runs changeSelectedItem, which moves the checked
 * flag, updates the label, closes the list and notifies the OnSelectChangeListener. The current
 * choice lives in selectItem, and getSelectItemValue reads it back as an integer string for
 * callers.
 */
package com.baidu.newbridge.main.mine.invoice.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.NumberUtils;
import com.baidu.newbridge.search.normal.condition.adapter.SingleListAdapter;
import com.baidu.newbridge.search.normal.model.ConditionItemModel;
import com.baidu.xin.aiqicha.R;

import java.util.List;

/**
 * 发票，公司单选下拉视图
 */
public class InvoiceCompanySelectView extends BaseView {

    public ListView listView;
    public TextView selectText;
    public ImageView arrowImage;
    public SingleListAdapter singleListAdapter;
    public OnSelectChangeListener onSelectChangeListener;
    /**
     * Current choice; null until setData receives a non-empty list.
     */
    public ConditionItemModel.ConditionSubItemModel selectItem;
    public View selectLayout;
    public View emptyView;

    public InvoiceCompanySelectView(@NonNull Context context) {
        super(context);
    }

    public InvoiceCompanySelectView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public InvoiceCompanySelectView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.view_invoice_select_layout;
    }

    @Override
    public void init(Context context) {
        listView = findViewById(R.id.listView);
        selectLayout = findViewById(R.id.select_layout);
        emptyView = findViewById(R.id.emptyView);
        arrowImage = findViewById(R.id.arrowImage);
        selectText = findViewById(R.id.select_text);
        // Tapping the label opens the list; tapping the backdrop (emptyView) closes it again.
        selectText.setOnClickListener(v -> showPop());
        emptyView.setOnClickListener(v -> closePop());
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                changeSelectedItem(position);
            }
        });
    }

    /**
     * 关闭弹层
     */
    private void closePop() {
        emptyView.setVisibility(GONE);
        listView.setVisibility(GONE);
        arrowImage.setImageResource(R.drawable.condition_down_gray);
        // Removes the theme tint that showPop applies, so the gray arrow shows in its own colors.
        arrowImage.setColorFilter(null);
        selectText.setTextColor(getResources().getColor(R.color.text_black));
    }

    /**
     * 选中时更新
     */
    public void changeSelectedItem(int position) {
        // Needs setData to have run first, because the adapter is created there. Clearing every
        // flag before checking one keeps exactly one row marked as selected.
        for (ConditionItemModel.ConditionSubItemModel model : singleListAdapter.getData()) {
            model.setChecked(false);
        }
        selectItem = (ConditionItemModel.ConditionSubItemModel) singleListAdapter.getItem(position);
        selectItem.setChecked(true);
        singleListAdapter.notifyDataSetChanged();
        selectText.setText(selectItem.getName());
        closePop();
        // This listener fires only here, so the preselection made in setData never reaches it.
        if (onSelectChangeListener != null) {
            onSelectChangeListener.onSelect(selectItem);
        }
    }

    /**
     * 获取选中的值
     */
    public String getSelectItemValue() {
        if (selectItem == null) {
            // With no selection this returns "0" instead of reading the model.
            return "0";
        }
        // The float from parserFloat is truncated by intValue, so a value parsed as 12.7f becomes
        // "12".
        return String.valueOf(NumberUtils.parserFloat(selectItem.getValue(), 0.0F).intValue());
    }

    /**
     * 展示弹层
     */
    private void showPop() {
        // setData hides the arrow when there is only one entry, so a single-company list never
        // opens.
        if (arrowImage.getVisibility() != View.VISIBLE) {
            return;
        }
        emptyView.setVisibility(VISIBLE);
        listView.setVisibility(VISIBLE);
        arrowImage.setImageResource(R.drawable.condition_up_blue);
        arrowImage.setColorFilter(getResources().getColor(R.color.customer_theme_color), PorterDuff.Mode.SRC_ATOP);
        selectText.setTextColor(getResources().getColor(R.color.customer_theme_color));
    }

    /**
     * 获取选择框的高度
     */
    public int getSelectLayoutHeight() {
        if (selectLayout == null) {
            return 0;
        }
        // Measured height is 0 until the layout has been measured, so call this after layout to
        // get a real value.
        return selectLayout.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
    }

    /**
     * 设置数据
     */
    public void setData(List<ConditionItemModel.ConditionSubItemModel> data) {
        if (ListUtil.isEmpty(data)) {
            // Null or empty data hides the whole view and returns early, leaving any earlier
            // adapter and selection in place.
            setVisibility(GONE);
            return;
        }
        // The first entry becomes the default choice and is checked without notifying the
        // listener.
        selectItem = data.get(0);
        selectItem.setChecked(true);
        selectText.setText(selectItem.getName());
        setVisibility(VISIBLE);
        singleListAdapter = new SingleListAdapter(getContext(), data);
        singleListAdapter.setShowImgStyle(true);
        listView.setAdapter(singleListAdapter);
        if (singleListAdapter.getCount() == 1) {
            arrowImage.setVisibility(GONE);
        } else {
            arrowImage.setVisibility(VISIBLE);
        }
    }

    /**
     * 设置选中变化监听
     */
    public void setOnSelectChangeListener(OnSelectChangeListener onSelectChangeListener) {
        this.onSelectChangeListener = onSelectChangeListener;
    }

}
