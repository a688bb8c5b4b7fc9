/*
 * Binds saved floor history entries, each with a name and an image, into a list whose item layout
 * can be clicked and dragged. Each bind stores the current model on the view holder, so a click
 * acts on whatever item the recycled row shows at that moment. A click opens the item's URL,
 * re-adds the item to the shared history manager, and then notifies an optional outside listener.
 * During a drag the holder hides the label and shows it again on release.
 */
package com.baidu.newbridge.main.home.view.floor.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.crm.customui.imageview.AImageView;
import com.baidu.crm.customui.recycle.RecycleBaseAdapter;
import com.baidu.newbridge.main.home.manger.floor.FloorHisDataManager;
import com.baidu.newbridge.main.home.manger.floor.FloorHistoryModel;
import com.baidu.newbridge.main.home.view.move.OnDragItemTouchListener;
import com.baidu.newbridge.webopen.WebOpenAppRouter;
import com.baidu.xin.aiqicha.R;

import java.util.List;

public class HistoryJinGangAdapter extends RecycleBaseAdapter<FloorHistoryModel> {
    public HistoryJinGangAdapter(Context context, List<FloorHistoryModel> list) {
        super(context, list);
    }

    @Override
    public void adapterView(Object tag, int position, View convertView, ViewGroup parent, int viewType) {
        // The tag is the object returned by createViewHolder for this row, so the cast always
        // matches this adapter's own holder.
        ViewHolder viewHolder = (ViewHolder) tag;
        FloorHistoryModel item = getItem(position);
        viewHolder.textView.setText(item.getName());
        viewHolder.img.setImageURI(item.getImg());
        // The holder keeps the bound model because the click handler runs later and must use the
        // item this recycled row now shows, not the one it was created for.
        viewHolder.itemModel = item;
    }

    @Override
    public Object createViewHolder(int position, View convertView, ViewGroup parent, int viewType) {
        return new ViewHolder(convertView);
    }

    @Override
    public int getViewLayoutId(int position, int viewType) {
        return R.layout.item_floor_two_jingang;
    }

    /**
     * The holder also receives drag callbacks, so it both handles taps and changes its own label's
     * visibility while the row is moved.
     */
    private class ViewHolder implements OnDragItemTouchListener {
        private TextView textView;
        private AImageView img;
        private View layout;
        private FloorHistoryModel itemModel;

        private ViewHolder(View view) {
            textView = (TextView) view.findViewById(R.id.text);
            img = (AImageView) view.findViewById(R.id.img);
            layout = view.findViewById(R.id.floor_his_item_layout);
            layout.setOnClickListener(view1 -> {
                jumpToItem(view1);
            });
        }

        /**
         * The jump runs first and the history update second, and the outside listener is told
         * last, so it sees the history already updated.
         */
        private void jumpToItem(View view) {
            new WebOpenAppRouter().jump(mContext, itemModel.getUrl());
            FloorHisDataManager.getInstance().addHistoryData(itemModel, false);
            if (onClickListener != null) {
                // The listener gets null instead of the clicked view, so it must not use its
                // argument.
                onClickListener.onClick(null);
            }
        }

        @Override
        public boolean onRelease(int tag, int position, Object data) {
            textView.setVisibility(View.VISIBLE);
            return false;
        }

        @Override
        public void onTouch(int nextPosition, int position) {
        }

        @Override
        public void onStartDrag(int itemId, Object data) {
            textView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The listener is optional, and jumpToItem checks it for null before each call.
     */
    private View.OnClickListener onClickListener;

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
