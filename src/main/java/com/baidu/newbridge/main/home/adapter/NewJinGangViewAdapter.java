/*
 * Binds a grid of home-screen entry items, each with an icon, a title, an optional badge image and
 * a red dot, and handles taps on them. A tap is tracked, then either opens a bottom dialog or
 * routes to the item's jump URL. The dialog lists the entries of allData that follow the "more"
 * item. Only dataList is bound to rows, while allData is read only when the dialog is built, so
 * allData must be set through setAllData or setData before a "more" tap can show anything. The
 * dialog and adapter fields hold the dialog most recently opened and its inner grid adapter.
 */
package com.baidu.newbridge.main.home.adapter;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.crm.customui.dialog.DialogConfig;
import com.baidu.crm.customui.dialog.DialogUtils;
import com.baidu.crm.customui.imageview.CornerImageView;
import com.scwang.smart.refresh.layout.util.SmartUtil;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.ImageScaleTypes;
import com.baidu.newbridge.main.home.manger.floor.FloorHisDataManager;
import com.baidu.newbridge.main.home.model.MarketJinGangModel;
import com.baidu.newbridge.main.home.util.Util;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.newbridge.webopen.WebOpenAppRouter;
import com.baidu.xin.aiqicha.R;

import java.util.ArrayList;
import java.util.List;

public class NewJinGangViewAdapter extends RecyclerView.Adapter<NewJinGangViewAdapter.ViewHolder> {
    /**
     * Heights in dp used by getHeightByDataCount: header space, one grid row, and bottom space of
     * the dialog list.
     */
    private static final float HEADER_HEIGHT = 45.24f;
    private static final float ROW_HEIGHT = 60.9f;
    private static final float BOTTOM_HEIGHT = 22.62f;
    public Context context;
    public List<MarketJinGangModel> allData;
    public List<MarketJinGangModel> dataList;
    public InnerJinGangViewAdapter adapter;
    public Dialog dialog;
    private static final int SPAN_COUNT = 4;
    public int moreIndex;

    public NewJinGangViewAdapter(Context context, List<MarketJinGangModel> list) {
        this.context = context;
        this.dataList = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(context).inflate(R.layout.item_new_market_jin_gang, parent, false);
        return new ViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Any exception during binding, such as a position past the end of dataList, is printed
        // and the row keeps whatever it showed before.
        try {
            MarketJinGangModel data = dataList.get(position);
            // Null entries are not passed on, so the holder's views stay as they were last bound.
            if (null != data) {
                setData(holder.icon, holder.title, holder.unReadCount, holder.newMsg, holder.point, data,
                        holder.content);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setData(CornerImageView iconView, TextView titleView, TextView unReadCountView, CornerImageView newMsgView, View point, MarketJinGangModel model, View root) {
        if (null != model) {
            root.setVisibility(View.VISIBLE);
            iconView.setImageURI(model.getImgUrl());
            // Size is set in pixels from 12dp times the app-wide text scale; with a scale of 1.2
            // the title is 14.4dp converted to px.
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.dip2px(12f * BaseFragActivity.baseTextScale));
            titleView.setText(model.getTitle());
            // An empty badge URL hides the badge view, because a recycled holder may still show
            // the previous item's badge.
            if (TextUtils.isEmpty(model.getBadgeIcon())) {
                newMsgView.setVisibility(View.GONE);
            } else {
                newMsgView.setVisibility(View.VISIBLE);
                newMsgView.setImageURI(model.getBadgeIcon());
            }
            // The red dot appears only when the flag is non-empty and not "0" and remindType is
            // "1"; types "2", missing and any other value hide it. The unread count view is hidden
            // in every branch.
            if (TextUtils.isEmpty(model.getUnreadRemindFlag()) || model.getUnreadRemindFlag().equals("0") || TextUtils.isEmpty(model.getRemindType())) {
                unReadCountView.setVisibility(View.GONE);
                point.setVisibility(View.GONE);
            } else if (model.getRemindType().equals("2")) {
                unReadCountView.setVisibility(View.GONE);
                point.setVisibility(View.GONE);
            } else if (model.getRemindType().equals("1")) {
                point.setVisibility(View.VISIBLE);
                unReadCountView.setVisibility(View.GONE);
            } else {
                unReadCountView.setVisibility(View.GONE);
                point.setVisibility(View.GONE);
            }
            // A new listener is attached on each bind so the click acts on the model now shown in
            // this recycled row.
            root.setOnClickListener(new JinGangItemClickListener(this, model));
        } else {
            root.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public View content;
        public CornerImageView icon;
        public TextView title;
        public TextView unReadCount;
        public CornerImageView newMsg;
        public View point;

        private ViewHolder(View v) {
            super(v);
            content = v.findViewById(R.id.item_content);
            icon = v.findViewById(R.id.jin_gang_icon);
            title = v.findViewById(R.id.jin_gang_title);
            unReadCount = v.findViewById(R.id.jin_gang_un_read_count);
            newMsg = v.findViewById(R.id.jin_gang_new_msg);
            point = v.findViewById(R.id.jin_gang_red_point);
            icon.setDefaultImg(R.drawable.default_img);
            icon.setImgScaleType(ImageScaleTypes.ScaleType.ICON);
            newMsg.setCorner(0);
            newMsg.setImgScaleType(ImageScaleTypes.ScaleType.BADGE);
        }
    }

    /**
     * Static nested listener that keeps an explicit reference to the adapter and the bound model,
     * then forwards the tap to handleItemClick.
     */
    private static class JinGangItemClickListener implements View.OnClickListener {
        private final NewJinGangViewAdapter adapter;
        private final MarketJinGangModel model;

        public JinGangItemClickListener(NewJinGangViewAdapter adapter, MarketJinGangModel model) {
            this.adapter = adapter;
            this.model = model;
        }

        @Override
        public void onClick(View v) {
            this.adapter.handleItemClick(model, v);
        }
    }

    private void handleItemClick(MarketJinGangModel model, View v) {
        UBCTrackUtils.traceClick(context, "home", "kingkong", "name", model.getTitle());
        // The "more" item opens the dialog built from allData rather than routing anywhere.
        if ("more".equals(model.getId())) {
            showMoreJinGangDialog(context, allData);
        } else {
            new WebOpenAppRouter().jump(context, model.getJumpUrl());
            // Only a reminder with flag "1" and remindType "1" is cleared on tap: the flag becomes
            // "0" and the full rebind runs setData again, which hides the dot.
            if ("1".equals(model.getUnreadRemindFlag())) {
                if ("1".equals(model.getRemindType())) {
                    //头标：点击清除
                    model.setUnreadRemindFlag("0");
                    notifyDataSetChanged();
                }
            }
            // 首页-历史浏览记录
            FloorHisDataManager.getInstance().addHistoryData(model);
        }
    }

    /**
     * Dismisses the dialog from the latest showMoreJinGangDialog call; this listener is attached
     * only inside that dialog's view.
     */
    private void handleCloseClick(View v) {
        dialog.dismiss();
    }

    private static class CloseClickListener implements View.OnClickListener {
        private final NewJinGangViewAdapter adapter;

        private CloseClickListener(NewJinGangViewAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onClick(View v) {
            this.adapter.handleCloseClick(v);
        }
    }

    /**
     * Returns silently when context or allData is missing or empty.
     */
    private void showMoreJinGangDialog(Context context, List<MarketJinGangModel> allData) {
        if (null == context || null == allData || allData.isEmpty()) {
            return;
        }
        // Finds the first "more" entry; every entry after it goes into the dialog.
        int moreIndex = -1;
        for (int i = 0; i < allData.size(); i++) {
            MarketJinGangModel model = allData.get(i);
            if ("more".equals(model.getId())) {
                moreIndex = i;
                break;
            }
        }
        // Nothing is shown when no "more" entry exists or it is last. With 10 items and "more" at
        // index 9 it returns; at index 6, items 7 to 9 (three entries) are shown.
        if (moreIndex < 0 || moreIndex >= allData.size() - 1) {
            return;
        }
        // The subList view is copied so the dialog's list does not depend on later changes to
        // allData.
        List<MarketJinGangModel> moreDataList = new ArrayList<>(allData.subList(moreIndex + 1, allData.size()));
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_bottom_jinggang_content, null);
        RecyclerView moreList = view.findViewById(R.id.recyclerView);
        moreList.setLayoutManager(new GridLayoutManager(context, SPAN_COUNT));
        moreList.setAdapter(new InnerJinGangViewAdapter(context, moreDataList));
        DialogConfig config = new DialogConfig();
        config.setFullScreen(true);
        config.setContentView(view);
        dialog = DialogUtils.createBottomDialog(context, config);
        int height = getHeightByDataCount(moreDataList.size());
        int realHeight = Util.INSTANCE.getRealScreenHeight(context);
        ViewGroup.LayoutParams params = moreList.getLayoutParams();
        // List height is capped at 80% of the real screen height; on a 2000px screen a computed
        // 1800px becomes 1600px.
        if (height <= realHeight * 0.8) {
            params.height = height;
        } else {
            params.height = (int) (realHeight * 0.8);
        }
        moreList.setLayoutParams(params);
        // The inner adapter is read back from the RecyclerView and stored in the field. Its
        // callback closes the dialog after any item there is clicked.
        adapter = (InnerJinGangViewAdapter) moreList.getAdapter();
        if (null != adapter) {
            adapter.setData(moreDataList, new InnerJinGangViewAdapter.OnItemClickCallback() {
                @Override
                public void onItemClicked() {
                    dialog.dismiss();
                }
            });
        }
        view.findViewById(R.id.imClose).setOnClickListener(new CloseClickListener(this));
        dialog.show();
        UBCTrackUtils.traceShow(context, "home", "more_app");
    }

    // Grid rows of SPAN_COUNT items plus header and bottom space, converted from dp
    private int getHeightByDataCount(int dataCount) {
        return SmartUtil.dp2px((int) Math.ceil((float) dataCount / SPAN_COUNT) * ROW_HEIGHT + HEADER_HEIGHT + BOTTOM_HEIGHT);
    }

    public InnerJinGangViewAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(InnerJinGangViewAdapter adapter) {
        this.adapter = adapter;
    }

    public List<MarketJinGangModel> getAllData() {
        return allData;
    }

    public void setAllData(List<MarketJinGangModel> allData) {
        this.allData = allData;
    }

    public List<MarketJinGangModel> getData() {
        return dataList;
    }

    /**
     * Replaces both the bound list and the list used by the dialog, then rebinds every row.
     */
    public void setData(List<MarketJinGangModel> data, List<MarketJinGangModel> allData) {
        this.dataList = data;
        this.allData = allData;
        notifyDataSetChanged();
    }

    public int getMoreIndex() {
        return moreIndex;
    }

    public void setMoreIndex(int moreIndex) {
        this.moreIndex = moreIndex;
    }
}
