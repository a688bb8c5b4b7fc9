package com.baidu.newbridge.search.normal.condition.item;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.search.normal.condition.BaseConditionView;
import com.baidu.newbridge.search.normal.condition.adapter.SingleListAdapter;
import com.baidu.newbridge.search.normal.model.ConditionItemModel;

import java.util.ArrayList;
import java.util.List;

/*
 * 单层ListView结构的条件UI：单选，点击即确定
 */
public class SingleListView extends BaseConditionView {

    public ListView listView;
    public SingleListAdapter adapter;
    public ConditionItemModel.ConditionSubItemModel selectModel; //已选择项
    public AdapterView.OnItemClickListener selectListener;
    public View footView;
    public int imageRes;
    public boolean showImgStyle;
    public boolean showBottomRadius;

    public SingleListView(@NonNull Context context) {
        super(context);
    }

    public SingleListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SingleListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        // 0: the list is added in code by init()
        return 0;
    }

    @Override
    public void init(Context context) {
        listView = new ListView(context);
        listView.setDivider(null);
        listView.setBackgroundColor(Color.WHITE);
        listView.setOnItemClickListener((parent, view, position, id) -> onItemClick(parent, view, position, id));
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Footer rows sit past the adapter's items and are not options.
        if (adapter == null || position >= adapter.getCount()) {
            return;
        }
        changeSelectedItem(position, true);
        callBackClick(adapter.getData().get(position).getValue());
        if (selectListener != null) {
            selectListener.onItemClick(parent, view, position, id);
        }
    }

    @Override
    public void onCrateView(List<ConditionItemModel> normalConditionList, List<ConditionItemModel> seniorConditionList) {
        // Only the first model's values are listed, as in ConditionListView.
        List<ConditionItemModel.ConditionSubItemModel> values = normalConditionList.get(0).getValues();
        adapter = new SingleListAdapter(getContext(), values);
        adapter.setImageRes(imageRes);
        adapter.setShowImgStyle(showImgStyle);
        adapter.setShowBottomRadius(showBottomRadius);
        listView.setAdapter(adapter);
        selectModel = null;
        if (!ListUtil.isEmpty(values)) {
            for (ConditionItemModel.ConditionSubItemModel item : values) {
                if (item.isChecked()) {
                    selectModel = item;
                    break;
                }
            }
        }
    }

    /**
     * 选中第position项
     *
     * @param callBack true：用户选择，回调给外部；false：仅回填选中状态与Tab文字
     */
    public void changeSelectedItem(int position, boolean callBack) {
        if (adapter == null || adapter.getData() == null || position < 0 || position >= adapter.getData().size()) {
            return;
        }
        List<ConditionItemModel.ConditionSubItemModel> list = adapter.getData();
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setChecked(i == position);
        }
        selectModel = list.get(position);
        adapter.notifyDataSetChanged();
        confirmCondition(callBack);
    }

    /**
     * 选中列表外的一项（如自定义金额）：列表各项取消选中，该项作为选择结果
     */
    public void changeSelectedItem(ConditionItemModel.ConditionSubItemModel model) {
        if (model == null) {
            return;
        }
        if (adapter != null && adapter.getData() != null) {
            for (ConditionItemModel.ConditionSubItemModel item : adapter.getData()) {
                item.setChecked(false);
            }
            adapter.notifyDataSetChanged();
        }
        model.setChecked(true);
        selectModel = model;
        confirmCondition();
    }

    @Override
    public void onResetView() {
        // Back to the first item (the All item when there is one) without a callback.
        changeSelectedItem(0, false);
    }

    @Override
    public List<List<ConditionItemModel.ConditionSubItemModel>> getSelectCondition() {
        // An "all" choice means no filter and reports nothing, as in ConditionListView.
        List<List<ConditionItemModel.ConditionSubItemModel>> selectCondition = new ArrayList<>();
        if (selectModel != null && !selectModel.isAll()) {
            List<ConditionItemModel.ConditionSubItemModel> item = new ArrayList<>();
            item.add(selectModel);
            selectCondition.add(item);
        }
        return selectCondition;
    }

    public void setImageRes(int imageRes) {
        this.imageRes = imageRes;
        if (adapter != null) {
            adapter.setImageRes(imageRes);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 图片样式：选中项显示对勾图片，每项显示分割线
     */
    public void setShowImgStyle(boolean showImgStyle) {
        this.showImgStyle = showImgStyle;
        if (adapter != null) {
            adapter.setShowImgStyle(showImgStyle);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 列表底部是否为圆角
     */
    public void setShowBottomRadius(boolean showBottomRadius) {
        this.showBottomRadius = showBottomRadius;
        if (adapter != null) {
            adapter.setShowBottomRadius(showBottomRadius);
        }
        if (showBottomRadius) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(Color.WHITE);
            float radius = ScreenUtil.dip2px(8.0f);
            drawable.setCornerRadii(new float[]{0, 0, 0, 0, radius, radius, radius, radius});
            listView.setBackground(drawable);
        } else {
            listView.setBackgroundColor(Color.WHITE);
        }
    }

    /**
     * 列表底部追加的视图（如自定义输入区）
     */
    public void setFootView(View footView) {
        if (this.footView != null) {
            listView.removeFooterView(this.footView);
        }
        this.footView = footView;
        if (footView != null) {
            listView.addFooterView(footView, null, false);
        }
    }

    /**
     * 列表项点击时额外通知
     */
    public void setSelectListener(AdapterView.OnItemClickListener selectListener) {
        this.selectListener = selectListener;
    }
}
