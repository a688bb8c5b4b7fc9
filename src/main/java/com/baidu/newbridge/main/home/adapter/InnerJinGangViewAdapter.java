/*
 * Feeds a RecyclerView with MarketJinGangModel entries, each shown as a card with an icon, a
 * title, an optional badge image and a red point. Each new ViewHolder computes the card width from
 * the screen width and stores it in the shared itemWidth field, which getItemWidth exposes. The
 * public setData replaces the list and the click callback and redraws everything. onBindViewHolder
 * passes the row's views to the private setData, which fills them and attaches a click handler.
 * That handler notifies the callback, follows the entry's jump URL, clears a consumed red point,
 * records history and logs the tap.
 */
package com.baidu.newbridge.main.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.crm.customui.imageview.CornerImageView;
import com.scwang.smart.refresh.layout.util.SmartUtil;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.ImageScaleTypes;
import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.main.home.manger.floor.FloorHisDataManager;
import com.baidu.newbridge.main.home.model.MarketJinGangModel;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.newbridge.webopen.WebOpenAppRouter;
import com.baidu.xin.aiqicha.R;

import java.util.List;

public class InnerJinGangViewAdapter extends RecyclerView.Adapter<InnerJinGangViewAdapter.ViewHolder> {
    private List<MarketJinGangModel> mData; // 存放数据的List
    private Context context;
    /**
     * Stays 0 until the first ViewHolder is built on a screen whose reported width is above 0;
     * each later holder writes the same value again.
     */
    private int itemWidth = 0;
    private OnItemClickCallback callback;

    public InnerJinGangViewAdapter(Context context, List<MarketJinGangModel> mData) {
        this.context = context;
        this.mData = mData;
    }

    public List<MarketJinGangModel> getData() {
        return mData;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so binding never runs against a null list.
        return mData == null ? 0 : mData.size();
    }

    public int getItemWidth() {
        return itemWidth;
    }

    /**
     * The only place the callback is set; with the constructor alone, clicks skip the callback and
     * still navigate.
     */
    public void setData(List<MarketJinGangModel> data, OnItemClickCallback callback) {
        this.mData = data;
        this.callback = callback;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Any exception while binding is printed and swallowed, leaving the row with whatever it
        // showed before.
        try {
            MarketJinGangModel model = mData.get(position);
            if (model != null) {
                setData(holder.icon, holder.title, holder.unReadCount, holder.newMsg, holder.point, model, holder.topLayout);
                // The last row gets 81dp of bottom padding and every other row 10dp, e.g. with 8
                // entries only position 7 gets 81dp.
                int paddingBottom = position == getItemCount() - 1 ? 81 : 10;
                holder.content.setPadding(holder.content.getPaddingLeft(), holder.content.getPaddingTop(), holder.content.getPaddingRight(), SmartUtil.dp2px(paddingBottom));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_new_inner_market_jin_gang, parent, false);
        return new ViewHolder(view);
    }

    /**
     * This private overload fills one card's views; it is separate from the public setData that
     * swaps the whole list.
     */
    private void setData(CornerImageView icon, TextView title, TextView unReadCount, CornerImageView newMsg, View point,
                         final MarketJinGangModel model, View topLayout) {
        if (model != null) {
            topLayout.setVisibility(View.VISIBLE);
            icon.setImageURI(model.getImgUrl());
            // The size is 11dp scaled by baseTextScale and converted to pixels, hence
            // COMPLEX_UNIT_PX; with a scale of 1.2 the text is 13.2dp.
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.dip2px(11 * BaseFragActivity.baseTextScale));
            title.setText(model.getTitle());
            // INVISIBLE rather than GONE keeps the badge's space, so cards with and without a
            // badge keep the same layout.
            if (TextUtils.isEmpty(model.getBadgeIcon())) {
                newMsg.setVisibility(View.INVISIBLE);
            } else {
                newMsg.setVisibility(View.VISIBLE);
                newMsg.setImageURI(model.getBadgeIcon());
            }
            // The red point shows only when the unread flag is non-empty and not "0" and
            // remindType is "1"; unReadCount ends INVISIBLE in every branch.
            if (TextUtils.isEmpty(model.getUnreadRemindFlag()) || model.getUnreadRemindFlag().equals("0") || TextUtils.isEmpty(model.getRemindType())) {
                unReadCount.setVisibility(View.INVISIBLE);
                point.setVisibility(View.INVISIBLE);
            } else {
                if (model.getRemindType().equals("2")) {
                    unReadCount.setVisibility(View.INVISIBLE);
                    point.setVisibility(View.INVISIBLE);
                } else if (model.getRemindType().equals("1")) {
                    point.setVisibility(View.VISIBLE);
                    unReadCount.setVisibility(View.INVISIBLE);
                } else {
                    unReadCount.setVisibility(View.INVISIBLE);
                    point.setVisibility(View.INVISIBLE);
                }
            }
            // A new listener is set on each bind so it captures this row's model instead of one
            // from an earlier binding of the recycled view.
            topLayout.setOnClickListener(v -> {
                if (callback != null) {
                    callback.onItemClicked();
                }
                new WebOpenAppRouter().jump(context, model.getJumpUrl());
                // Only a red-point entry, with flag "1" and type "1", is marked read; the model is
                // changed in place and the full refresh rebinds the card, which hides the point.
                if ("1".equals(model.getUnreadRemindFlag()) && "1".equals(model.getRemindType())) {
                    model.setUnreadRemindFlag("0");
                    notifyDataSetChanged();
                }
                // Each tapped entry is handed to the floor history manager before the click is
                // logged.
                FloorHisDataManager.getInstance().addHistoryData(model);
                UBCTrackUtils.traceClick(context, "home", "kingkong_dialog", "name", model.getTitle());
            });
        } else {
            topLayout.setVisibility(View.GONE);
        }
    }

    public interface OnItemClickCallback {
        void onItemClicked();
    }

    /**
     * An inner class so its constructor can write the adapter's itemWidth field and read its
     * context.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private CornerImageView icon, newMsg;
        private TextView title, unReadCount;
        private View content, topLayout, point;

        private ViewHolder(View itemView) {
            super(itemView);
            content = itemView.findViewById(R.id.item_content);
            topLayout = itemView.findViewById(R.id.top_layout);
            icon = itemView.findViewById(R.id.jin_gang_icon);
            title = itemView.findViewById(R.id.jin_gang_title);
            unReadCount = itemView.findViewById(R.id.jin_gang_un_read_count);
            newMsg = itemView.findViewById(R.id.jin_gang_new_msg);
            point = itemView.findViewById(R.id.jin_gang_red_point);
            icon.setDefaultImg(R.drawable.default_img);
            icon.setImgScaleType(ImageScaleTypes.ScaleType.ICON);
            newMsg.setCorner(0);
            newMsg.setImgScaleType(ImageScaleTypes.ScaleType.BADGE);

            // 按屏幕宽度一行均分4个，扣除两侧边距
            int widthPix = ScreenUtil.getDisplayWidth(context);
            float density = context.getResources().getDisplayMetrics().density;
            if (widthPix > 0) {
                // The pixel width is turned into dp, 27dp of side margin is removed, the rest is
                // split four ways and converted back to pixels; e.g. 1080px at density 3 is 360dp,
                // minus 27 is 333dp, giving 83.25dp per card.
                itemWidth = ScreenUtil.dip2px(((widthPix / density) - 27) / 4);
                content.getLayoutParams().width = itemWidth;
            }
        }
    }
}
