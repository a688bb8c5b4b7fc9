package com.baidu.newbridge.view.picker.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.newbridge.view.picker.IViewProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚动选择列表的适配器。列表首尾各补 selectedItemOffset 个空行，使第一项和最后一项也能滚到选中位置；
 * 选中位置是可见区域里第 selectedItemOffset 行（从 0 数）。
 */
public class ScrollPickerAdapter<T> extends RecyclerView.Adapter<ScrollPickerAdapter.PickerHolder> {
    private final Context context;
    private List<T> dataList = new ArrayList<>();
    private int selectedItemOffset = 1;
    private int visibleItemNumber = 3;
    private int divideLineColor = Color.TRANSPARENT;
    private IViewProvider<T> viewProvider;
    private View.OnClickListener onClickListener;
    private RecyclerView recyclerView;
    private int selectedPosition;

    private ScrollPickerAdapter(Context context) {
        this.context = context;
    }

    public int getSelectedItemOffset() {
        return selectedItemOffset;
    }

    public int getVisibleItemNumber() {
        return visibleItemNumber;
    }

    public int getDivideLineColor() {
        return divideLineColor;
    }

    /**
     * 当前选中的数据下标
     */
    public void setSelectedPosition(int position) {
        if (position < 0 || position >= dataList.size()) {
            return;
        }
        selectedPosition = position;
        if (recyclerView == null || viewProvider == null) {
            return;
        }
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            int adapterPosition = recyclerView.getChildAdapterPosition(child);
            viewProvider.updateView(child, adapterPosition == selectedPosition + selectedItemOffset);
        }
    }

    /**
     * 选中行的视图；还没布局出来时为 null
     */
    public View getSelectedItemView() {
        if (recyclerView == null || recyclerView.getLayoutManager() == null) {
            return null;
        }
        return recyclerView.getLayoutManager().findViewByPosition(selectedPosition + selectedItemOffset);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public PickerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(viewProvider.resLayout(), parent, false);
        return new PickerHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PickerHolder holder, int position) {
        int dataIndex = position - selectedItemOffset;
        T data = dataIndex >= 0 && dataIndex < dataList.size() ? dataList.get(dataIndex) : null;
        viewProvider.onBindView(dataIndex, holder.itemView, data);
        viewProvider.updateView(holder.itemView, data != null && dataIndex == selectedPosition);
        holder.itemView.setOnClickListener(data == null ? null : onClickListener);
    }

    @Override
    public int getItemCount() {
        return dataList.size() + selectedItemOffset * 2;
    }

    public static class PickerHolder extends RecyclerView.ViewHolder {
        public PickerHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public static class ScrollPickerAdapterBuilder<T> {
        private final ScrollPickerAdapter<T> adapter;

        public ScrollPickerAdapterBuilder(Context context) {
            adapter = new ScrollPickerAdapter<>(context);
        }

        public ScrollPickerAdapterBuilder<T> setDataList(List<T> list) {
            adapter.dataList = list == null ? new ArrayList<>() : list;
            return this;
        }

        public ScrollPickerAdapterBuilder<T> selectedItemOffset(int offset) {
            adapter.selectedItemOffset = offset;
            return this;
        }

        public ScrollPickerAdapterBuilder<T> visibleItemNumber(int number) {
            adapter.visibleItemNumber = number;
            return this;
        }

        public ScrollPickerAdapterBuilder<T> setDivideLineColor(String color) {
            adapter.divideLineColor = Color.parseColor(color);
            return this;
        }

        public ScrollPickerAdapterBuilder<T> setItemViewProvider(IViewProvider<T> provider) {
            adapter.viewProvider = provider;
            return this;
        }

        public ScrollPickerAdapterBuilder<T> setOnClickListener(View.OnClickListener listener) {
            adapter.onClickListener = listener;
            return this;
        }

        public ScrollPickerAdapter<T> build() {
            return adapter;
        }
    }
}
