package com.baidu.newbridge.view.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器：按 categoryName 显示一组 DatasBean，滚动停下的那一项为选中项。
 */
public class PickerScrollView extends NumberPicker {
    private List<GetConfigReq.DatasBean> dataList = new ArrayList<>();
    private OnSelectListener onSelectListener;

    public PickerScrollView(Context context) {
        this(context, null);
    }

    public PickerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setWrapSelectorWheel(false);
        setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (onSelectListener != null && getSelect() != null) {
                onSelectListener.onSelect(getSelect());
            }
        });
    }

    public void setData(List<GetConfigReq.DatasBean> list) {
        dataList = list == null ? new ArrayList<>() : list;
        String[] names = new String[Math.max(1, dataList.size())];
        names[0] = "";
        for (int i = 0; i < dataList.size(); i++) {
            names[i] = dataList.get(i).getCategoryName();
        }
        // 换数据前先清掉旧的显示值，避免新范围与旧数组长度不一致
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(names.length - 1);
        setDisplayedValues(names);
        setValue(0);
    }

    /**
     * 选中第 position 项（不触发选择回调）
     */
    public void setSelected(int position) {
        if (position >= 0 && position < dataList.size()) {
            setValue(position);
        }
    }

    public GetConfigReq.DatasBean getSelect() {
        int index = getValue();
        if (index >= 0 && index < dataList.size()) {
            return dataList.get(index);
        }
        return null;
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public interface OnSelectListener {
        void onSelect(GetConfigReq.DatasBean datasBean);
    }
}
