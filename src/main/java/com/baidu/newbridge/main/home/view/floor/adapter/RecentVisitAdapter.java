/*
 * Shows recently visited history items as rows with a rounded head image and a name. Each bind
 * saves the model on the recycled view holder, and a tap on the row layout then opens that item's
 * app jump URL. The same holder hides its label while a row is dragged and shows it again on
 * release.
 */
package com.baidu.newbridge.main.home.view.floor.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.crm.customui.recycle.RecycleBaseAdapter;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.history.model.HistoryItemModel;
import com.baidu.newbridge.main.home.view.move.OnDragItemTouchListener;
import com.baidu.newbridge.view.imageview.TextHeadImage;
import com.baidu.newbridge.webopen.WebOpenAppRouter;
import com.baidu.xin.aiqicha.R;

import java.util.List;

public class RecentVisitAdapter extends RecycleBaseAdapter<HistoryItemModel> {
    public RecentVisitAdapter(Context context, List<HistoryItemModel> list) {
        super(context, list);
    }

    @Override
    public void adapterView(Object tag, int position, View convertView, ViewGroup parent, int viewType) {
        ViewHolder viewHolder = (ViewHolder) tag;
        HistoryItemModel item = getItem(position);
        // A null item returns early, so the holder keeps the model, image and text of whatever it
        // showed before.
        if (item == null) {
            return;
        }
        viewHolder.itemModel = item;
        // The head image gets both the logo and the logo word, so the view has a text value as
        // well as the picture.
        viewHolder.img.showHeadImg(item.getLogo(), item.getLogoWord());
        viewHolder.textView.setText(item.getName());
    }

    @Override
    public Object createViewHolder(int position, View convertView, ViewGroup parent, int viewType) {
        return new ViewHolder(convertView);
    }

    @Override
    public int getViewLayoutId(int position, int viewType) {
        return R.layout.item_recent_visit;
    }

    private class ViewHolder implements OnDragItemTouchListener {
        private TextView textView;
        private TextHeadImage img;
        private View layout;
        private HistoryItemModel itemModel;

        private ViewHolder(View view) {
            textView = (TextView) view.findViewById(R.id.text);
            img = (TextHeadImage) view.findViewById(R.id.img);
            layout = view.findViewById(R.id.recent_visit_item_layout);
            // The corner radius is given in dp and turned into pixels for the current screen, so
            // the rounding looks the same on screens of different density.
            img.setCorner(ScreenUtil.dip2px(7.83f));
            layout.setOnClickListener(view1 -> {
                jumpToItem(view1);
            });
        }

        /**
         * The null check covers a holder that has not been bound yet; in that case a tap does
         * nothing.
         */
        private void jumpToItem(View view) {
            if (itemModel != null) {
                new WebOpenAppRouter().jump(mContext, itemModel.getAppJumpUrl());
            }
        }

        @Override
        public boolean onRelease(int tag, int position, Object data) {
            // Shows the label again after the drag ends; the false result is the same for every
            // release.
            textView.setVisibility(View.VISIBLE);
            return false;
        }

        @Override
        public void onTouch(int nextPosition, int position) {
        }

        @Override
        public void onStartDrag(int itemId, Object data) {
            // The label is hidden only while dragging, and onRelease is the only place that shows
            // it again.
            textView.setVisibility(View.INVISIBLE);
        }
    }

}
