package com.baidu.newbridge.main.mine.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;
import com.baidu.crm.customui.swipemenu.SwipeMenuLayout;
import com.baidu.crm.utils.ListUtil;
import com.baidu.newbridge.main.mine.request.param.SearchPullDataRecordModel;
import com.baidu.xin.aiqicha.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 导出记录列表：编辑模式下点击行勾选，非编辑模式下侧滑菜单可删除、重新导出
 */
public class PullDataRecordAdapter extends BridgeBaseAdapter<SearchPullDataRecordModel.ItemMode> {

    public interface LoadingCallback {
        void onLoading(boolean loading);
    }

    public interface OnSelectChangedListener {
        /**
         * @param selectedCount 已勾选条数
         * @param isSelectable  列表中是否有可勾选的行
         */
        void onSelectChanged(int selectedCount, boolean isSelectable);
    }

    public interface PullDataRecordListener {
        void deleteListener(SearchPullDataRecordModel.ItemMode itemMode, SwipeMenuLayout swipeMenuLayout);

        void againListener(SearchPullDataRecordModel.ItemMode itemMode);
    }

    public LoadingCallback loadingCallback;
    public PullDataRecordListener pullDataRecordListener;
    public OnSelectChangedListener onSelectChangedListener;
    public boolean editMode;

    public PullDataRecordAdapter(Context context, List<SearchPullDataRecordModel.ItemMode> list, LoadingCallback loadingCallback) {
        super(context, list);
        this.loadingCallback = loadingCallback;
    }

    public void setPullDataRecordListener(PullDataRecordListener pullDataRecordListener) {
        this.pullDataRecordListener = pullDataRecordListener;
    }

    public void setOnSelectChangedListener(OnSelectChangedListener onSelectChangedListener) {
        this.onSelectChangedListener = onSelectChangedListener;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    public void selectAll(boolean isSelected) {
        List<SearchPullDataRecordModel.ItemMode> data = getData();
        if (!ListUtil.isEmpty(data)) {
            for (SearchPullDataRecordModel.ItemMode itemMode : data) {
                itemMode.setChecked(isSelected);
            }
        }
        notifyDataSetChanged();
        dispatchSelectChanged();
    }

    public List<String> getSelectedItemIds() {
        List<String> ids = new ArrayList<>();
        List<SearchPullDataRecordModel.ItemMode> data = getData();
        if (!ListUtil.isEmpty(data)) {
            for (SearchPullDataRecordModel.ItemMode itemMode : data) {
                if (itemMode.isChecked()) {
                    ids.add(itemMode.getRecordid());
                }
            }
        }
        return ids;
    }

    /**
     * 列表非空且每一行都已勾选
     */
    public boolean isAllSelectableSelected() {
        List<SearchPullDataRecordModel.ItemMode> data = getData();
        if (ListUtil.isEmpty(data)) {
            return false;
        }
        for (SearchPullDataRecordModel.ItemMode itemMode : data) {
            if (!itemMode.isChecked()) {
                return false;
            }
        }
        return true;
    }

    private void dispatchSelectChanged() {
        if (onSelectChangedListener != null) {
            onSelectChangedListener.onSelectChanged(getSelectedItemIds().size(), !ListUtil.isEmpty(getData()));
        }
    }

    @Override
    public int getViewLayoutId(int position, int viewType) {
        return R.layout.item_pull_data_record;
    }

    @Override
    public Object createViewHolder(int position, View convertView, ViewGroup parent, int viewType) {
        return new ViewHolder(convertView);
    }

    @Override
    public void adapterView(Object viewHolder, int position, View convertView, ViewGroup parent, int viewType) {
        final ViewHolder holder = (ViewHolder) viewHolder;
        final SearchPullDataRecordModel.ItemMode itemMode = getItem(position);
        holder.recordTv.setText(itemMode.getRecordid());
        holder.selectIv.setVisibility(editMode ? View.VISIBLE : View.GONE);
        holder.selectIv.setSelected(itemMode.isChecked());
        // 编辑模式下不能侧滑
        holder.swipeMenuLayout.setSwipeEnable(!editMode);
        convertView.setOnClickListener(v -> {
            if (editMode) {
                itemMode.setChecked(!itemMode.isChecked());
                holder.selectIv.setSelected(itemMode.isChecked());
                dispatchSelectChanged();
            }
        });
        holder.againTv.setOnClickListener(v -> {
            if (pullDataRecordListener != null) {
                pullDataRecordListener.againListener(itemMode);
            }
        });
        holder.deleteTv.setOnClickListener(v -> {
            if (pullDataRecordListener != null) {
                pullDataRecordListener.deleteListener(itemMode, holder.swipeMenuLayout);
            }
        });
    }

    public static class ViewHolder {
        public SwipeMenuLayout swipeMenuLayout;
        public ImageView selectIv;
        public TextView recordTv;
        public TextView againTv;
        public TextView deleteTv;

        public ViewHolder(View view) {
            swipeMenuLayout = view.findViewById(R.id.swipe_menu_layout);
            selectIv = view.findViewById(R.id.select_iv);
            recordTv = view.findViewById(R.id.record_tv);
            againTv = view.findViewById(R.id.again_tv);
            deleteTv = view.findViewById(R.id.delete_tv);
        }
    }
}
