/*
 * Binds sort options to list rows, marking the selected one through its text state and a visible
 * check image, and turns row taps into a single-selection change. During binding, each row's click
 * target is tagged with its SortModel. The ViewHolder's click handler reads that tag, clears every
 * other model's selection, refreshes the list and passes the model to the registered
 * OnSortSelectListener.
 */
package com.baidu.newbridge.search.normal.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;
import com.baidu.xin.aiqicha.R;

import java.util.List;

/**
 * dialog排序适配器
 */
public class SearchSortAdapter extends BridgeBaseAdapter<SortModel> {

    /**
     * 选中标记图片
     */
    private int imageRes;
    /**
     * Called after a tap has already updated the selection; may be null.
     */
    private OnSortSelectListener onSortSelectListener;

    public SearchSortAdapter(Context context, List<SortModel> data) {
        super(context, data);
    }

    @Override
    public int getViewLayoutId(int position, int viewType) {
        return R.layout.item_search_sort_view;
    }

    @Override
    public Object createViewHolder(int position, View convertView, ViewGroup viewGroup, int viewType) {
        return new ViewHolder(convertView);
    }
    /**
     *绑定item数据
     */
    @Override
    public void adapterView(Object holder, int position, View view, ViewGroup viewGroup, int viewType) {
        ViewHolder vHolder = (ViewHolder) holder;
        SortModel model = getItem(position);
        vHolder.sort.setText(model.getText());
        vHolder.sort.setSelected(model.isSelect());
        // A value of 0 means no image was set, so the layout's own image is kept.
        if (imageRes != 0) {
            vHolder.img.setImageResource(imageRes);
        }
        vHolder.img.setVisibility(model.isSelect() ? View.VISIBLE : View.GONE);
        // The divider is hidden under the last row only.
        vHolder.line.setVisibility(position == getCount() - 1 ? View.GONE : View.VISIBLE);
        // Rebinding refreshes the tag, so a recycled row's click handler gets the model that row
        // now shows.
        vHolder.layout.setTag(model);
    }

    public OnSortSelectListener getOnSortSelectListener() {
        return onSortSelectListener;
    }

    /**
     * 选中标志图片
     */
    public void setImageRes(int imageRes) {
        this.imageRes = imageRes;
    }

    /**
     * 点击监听
     */
    public void setOnSortSelectListener(OnSortSelectListener onSortSelectListener) {
        this.onSortSelectListener = onSortSelectListener;
    }

    /**
     * dailog 弹窗UI ，排序列表item
     */
    public class ViewHolder {
        private View line;
        private ImageView img;
        private TextView sort;
        private View layout;

        public ViewHolder(View view) {
            img = (ImageView) view.findViewById(R.id.img);
            sort = (TextView) view.findViewById(R.id.sort);
            line = view.findViewById(R.id.line);
            layout = view.findViewById(R.id.layout);
            // The listener is attached once per holder and reads the model from the tag at click
            // time.
            layout.setOnClickListener(v -> onItemClick(v));
        }
        /**
         * 排序item 点击事件
         */
        private void onItemClick(View v) {
            SortModel model = (SortModel) v.getTag();
            // Single selection: every model is cleared before the tapped one is set, and then the
            // list is redrawn.
            for (SortModel model1 : getData()) {
                model1.setSelect(false);
            }
            model.setSelect(true);
            notifyDataSetChanged();
            if (onSortSelectListener != null) {
                onSortSelectListener.onSelect(model);
            }
        }
    }
}
