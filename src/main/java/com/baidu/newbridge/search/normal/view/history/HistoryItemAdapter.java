/*
 * Shows search history entries in a list, binding each row through a view holder that keeps the
 * row's model and its click handlers. Tapping a row routes to the entry's jump URL. In edit mode
 * the delete icon replaces the date, and tapping it sends a delete request keyed by the entry,
 * reporting success to a registered listener. setEdit flips the mode and rebinds the visible rows.
 */
package com.baidu.newbridge.search.normal.view.history;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;
import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.history.model.HistoryItemModel;
import com.baidu.newbridge.history.request.HistoryRequest;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.view.imageview.TextHeadImage;
import com.baidu.newbridge.webopen.WebOpenAppRouter;
import com.baidu.xin.aiqicha.R;

import java.util.List;

/**
 * 历史记录adapter
 */
public class HistoryItemAdapter extends BridgeBaseAdapter<HistoryItemModel> {
    /**
     * Read only at bind time, so changing it directly without setEdit leaves rows already drawn in
     * the old mode.
     */
    public boolean isEdit;
    /**
     * May stay null; a successful delete then updates nothing outside this adapter.
     */
    public OnHistoryDeleteListener onHistoryDeleteListener;

    public static final int TYPE_COMPANY = 0;
    public static final int TYPE_PERSON = 1;

    public void setOnHistoryDeleteListener(OnHistoryDeleteListener onHistoryDeleteListener) {
        this.onHistoryDeleteListener = onHistoryDeleteListener;
    }

    public HistoryItemAdapter(Context context, List<HistoryItemModel> data) {
        super(context, data);
    }

    @Override
    public int getViewLayoutId(int position, int type) {
        // Every position and view type inflates the same row layout, so one holder class fits all
        // rows.
        return R.layout.item_history_company;
    }

    @Override
    public Object createViewHolder(int position, View view, ViewGroup group, int type) {
        return new CompanyHolder(view);
    }

    @Override
    public void adapterView(Object holder, int position, View view, ViewGroup parent, int type) {
        try {
            HistoryItemModel itemModel = getItem(position);
            // The cast holds because createViewHolder always returns a CompanyHolder.
            CompanyHolder companyHolder = (CompanyHolder) holder;
            companyHolder.logo.showHeadImg(itemModel.getLogo(), itemModel.getLogoWord());
            companyHolder.name.setText(itemModel.getName());
            // Reassigned on each bind so that a reused view's click handlers, attached once in the
            // constructor, act on the model now shown.
            companyHolder.item = itemModel;
            // Edit mode shows the delete icon and hides the date; otherwise the reverse, with the
            // date text refreshed.
            if (isEdit) {
                companyHolder.delete.setVisibility(View.VISIBLE);
                companyHolder.time.setVisibility(View.GONE);
            } else {
                companyHolder.delete.setVisibility(View.GONE);
                companyHolder.time.setVisibility(View.VISIBLE);
                companyHolder.time.setText(itemModel.getDate());
            }
        } catch (Exception e) {
            // Any failure while binding is only printed, which can leave the row partly filled.
            e.printStackTrace();
        }
    }

    public class CompanyHolder {
        public TextHeadImage logo;
        public TextView name;
        public TextView time;
        public ImageView delete;
        public HistoryItemModel item;

        private CompanyHolder(View view) {
            logo = view.findViewById(R.id.logo);
            name = view.findViewById(R.id.name);
            time = view.findViewById(R.id.time);
            delete = view.findViewById(R.id.delete);
            // Handlers are set once per inflated view and read item at click time.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    jumpToApp(view);
                }
            });
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    deleteHistory(view);
                }
            });
        }

        private void jumpToApp(View view) {
            new WebOpenAppRouter().jump(mContext, item.getAppJumpUrl());
        }

        /**
         * mContext must be a BaseFragActivity, because both dialog calls cast to it. The loading
         * dialog opens before the request and is closed here only on failure.
         */
        private void deleteHistory(View view) {
            ((BaseFragActivity) mContext).showDialog(null);
            new HistoryRequest(mContext).delete(item.getKey(), new NetworkRequestCallBack() {
                @Override
                public void onSuccess(Object result) {
                    if (onHistoryDeleteListener != null) {
                        // Passes the held model so the listener can drop that entry.
                        onHistoryDeleteListener.onDelete(item);
                    }
                }

                @Override
                public void onFail(String error) {
                    ((BaseFragActivity) mContext).dismissDialog();
                }
            });
        }
    }

    public void setEdit(boolean isEdit) {
        this.isEdit = isEdit;
        // Redraws the rows so each one runs adapterView again with the new mode.
        notifyDataSetChanged();
    }
}
