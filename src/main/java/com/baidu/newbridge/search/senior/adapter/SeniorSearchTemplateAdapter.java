/*
 * Binds saved advanced-search templates into list rows, where each row shows a template name and
 * the template's conditions as key–value lines. Each bind parses the model's JSON content into
 * SeniorSearchSaveTemplateModel items. It shows at most three of them unless the row is expanded.
 * Tapping a row hands the parsed conditions to the use listener. Delete asks for confirmation,
 * sends a network request, and on success removes the item, posts a TemplateDeleteEvent and
 * notifies the delete listener.
 */
package com.baidu.newbridge.search.senior.adapter;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.commonkit.httprequester.internal.GsonHelper;
import com.baidu.crm.customui.dialog.CustomAlertDialog;
import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.search.senior.event.TemplateDeleteEvent;
import com.baidu.newbridge.search.senior.model.SeniorSearchSaveTemplateModel;
import com.baidu.newbridge.search.senior.model.SeniorSearchTemplateModel;
import com.baidu.newbridge.search.senior.request.SeniorRequest;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.xin.aiqicha.R;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class SeniorSearchTemplateAdapter extends BridgeBaseAdapter<SeniorSearchTemplateModel> {
    /**
     * Sends the delete request. It is built once per adapter and shared by every row's
     * confirmation dialog.
     */
    private SeniorRequest request;
    private TemplateDeleteListener templateDeleteListener;
    private UseTemplateListener useTemplateListener;

    public SeniorSearchTemplateAdapter(Context context, List<SeniorSearchTemplateModel> data) {
        super(context, data);
        // Built from the base adapter's mContext, so it comes after super has run.
        request = new SeniorRequest(mContext);
    }

    @Override
    public int getViewLayoutId(int type, int groupPosition) {
        return R.layout.item_senior_search_template;
    }

    @Override
    public Object createViewHolder(int type, View convertView, ViewGroup convertViewGroup, int groupPosition) {
        return new ViewHolder(convertView);
    }

    @Override
    public void adapterView(final Object holder, final int position, View convertView, ViewGroup convertViewGroup, int type) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Rows are reused, so the divider and arrow are reset to defaults before this model's
        // state is applied.
        viewHolder.line.setVisibility(View.VISIBLE);
        viewHolder.moreIv.setVisibility(View.GONE);
        final SeniorSearchTemplateModel model = getItem(position);
        if (model != null) {
            // The flagged fromHtml overload needs API 24 or later. Older devices show the raw
            // name, markup included.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Spanned name = Html.fromHtml(model.getName(), Html.FROM_HTML_MODE_LEGACY);
                // If the markup parses to empty text, the raw name is shown so the title is not
                // left blank.
                if (!TextUtils.isEmpty(name)) {
                    viewHolder.nameTv.setText(name);
                } else {
                    viewHolder.nameTv.setText(model.getName());
                }
            } else {
                viewHolder.nameTv.setText(model.getName());
            }
            // Clears condition lines left over from whatever model this reused row showed before.
            viewHolder.contentLayout.removeAllViews();
            // Content is parsed again on every bind. A null or empty result skips the lines and
            // hides the arrow.
            List<SeniorSearchSaveTemplateModel> saveTemplateModelList = GsonHelper.fromJson(model.getContent(), new TypeToken<List<SeniorSearchSaveTemplateModel>>() {
            }.getType());
            if (!ListUtil.isEmpty(saveTemplateModelList)) {
                // The arrow flag is stored on the model so it survives rebinds. It is derived only
                // from the list size.
                if (saveTemplateModelList.size() > 3) {
                    model.setShowMoreIv(true);
                } else {
                    model.setShowMoreIv(false);
                }
                // With five conditions, a collapsed row shows min(3, 5) = 3 lines and an expanded
                // row shows all 5. With two conditions, both states show 2.
                int len = model.isOpen() ? saveTemplateModelList.size() : Math.min(3, saveTemplateModelList.size());
                for (int i = 0; i < len; i++) {
                    SeniorSearchSaveTemplateModel item = saveTemplateModelList.get(i);
                    if (item != null) {
                        viewHolder.contentLayout.addView(createContentView(item.getValText(), item.getText()));
                    }
                }
            } else {
                model.setShowMoreIv(false);
            }

            // With the arrow's selected state, the same icon can show expanded versus collapsed.
            viewHolder.moreIv.setVisibility(model.isShowMoreIv() ? View.VISIBLE : View.GONE);
            viewHolder.moreIv.setSelected(model.isOpen());
            // The last row keeps the divider's space but hides it. INVISIBLE is used rather than
            // GONE so row height stays the same.
            if (position == mData.size() - 1) {
                viewHolder.line.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.line.setVisibility(View.VISIBLE);
            }

            viewHolder.moreIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the model's open flag changes. notifyDataSetChanged then rebinds the
                    // rows so this one redraws with the new line count.
                    model.setOpen(!model.isOpen());
                    notifyDataSetChanged();
                }
            });
            viewHolder.deleteTv.setOnClickListener(v -> deleteTemplate(model, v));
            // The whole row passes the parsed list, which may be null or empty, straight to the
            // listener.
            viewHolder.rootLayout.setOnClickListener(v -> useTemplate(saveTemplateModelList, v));
        }
    }

    private View createContentView(String valText, String text) {
        // Inflated without a parent so the caller can add it to contentLayout itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_sensior_search_template_item_content, null);
        TextView valTv = view.findViewById(R.id.keyTv);
        TextView textTv = view.findViewById(R.id.contentTv);
        // Appends a full-width colon after the key, so "Region" is shown as "Region：".
        valTv.setText(valText + "：");
        textTv.setText(text);
        return view;
    }


    /**
     * Only opens the confirmation dialog. Nothing is deleted until the user confirms there.
     */
    private void deleteTemplate(final SeniorSearchTemplateModel model,View view) {
        showDeleteDialog(model);
    }

    private void useTemplate(final List<SeniorSearchSaveTemplateModel> list,View view) {
        if (useTemplateListener != null) {
            useTemplateListener.onUseTemplate(list);
        }
    }

    private void showDeleteDialog(final SeniorSearchTemplateModel model) {
        final CustomAlertDialog dialog = new CustomAlertDialog(mContext);
        dialog.setHintTitle();
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_delete_template, null);
        view.findViewById(R.id.okTv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (request != null) {
                    // The adapter's context must be a BaseFragActivity, or this cast throws. The
                    // activity shows and hides the loading dialog around the request.
                    final BaseFragActivity activity = (BaseFragActivity) mContext;
                    if (activity != null) {
                        activity.showDialog("");
                    }
                    // Deletes by the template id. A failure only dismisses the loading dialog, so
                    // the row stays in the list.
                    request.deleteSeniorSearchHistory(model.getId(), new NetworkRequestCallBack<Void>() {
                        @Override
                        public void onFail(int errNo, String errMsg) {
                            super.onFail(errNo, errMsg);
                            if (activity != null) {
                                activity.dismissDialog();
                            }
                        }

                        @Override
                        public void onSuccess(Void value) {
                            // Removes the row locally first. The event and listener then let other
                            // screens react to the deletion.
                            deleteItem(model);
                            ToastUtil.showToastCenter("删除成功");
                            EventBus.getDefault().post(new TemplateDeleteEvent());
                            if (templateDeleteListener != null) {
                                templateDeleteListener.onTemplateDelete(model);
                            }
                            if (activity != null) {
                                activity.dismissDialog();
                            }
                        }
                    });
                }
                // Closes the confirmation as soon as the request is sent, without waiting for the
                // response. The loading dialog covers the wait.
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.cancelTv).setOnClickListener(v -> dialog.dismiss());
        dialog.setView(view);
        dialog.show();
    }

    public void setTemplateDeleteListener(TemplateDeleteListener templateDeleteListener) {
        this.templateDeleteListener = templateDeleteListener;
    }

    public void setUseTemplateListener(UseTemplateListener useTemplateListener) {
        this.useTemplateListener = useTemplateListener;
    }

    /**
     * Caches each row's views once so adapterView can rebind them without looking them up again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout contentLayout;
        private TextView nameTv;
        private TextView deleteTv;
        private TextView useTv;
        private View line;
        private ConstraintLayout rootLayout;
        private ImageView moreIv;

        public ViewHolder(View itemView) {
            super(itemView);
            contentLayout = itemView.findViewById(R.id.contentLayout);
            nameTv = itemView.findViewById(R.id.nameTv);
            deleteTv = itemView.findViewById(R.id.deleteTv);
            useTv = itemView.findViewById(R.id.useTv);
            line = itemView.findViewById(R.id.line);
            rootLayout = itemView.findViewById(R.id.rootLayout);
            moreIv = itemView.findViewById(R.id.moreIv);
        }
    }

    /**
     * Receives the parsed conditions of the tapped template.
     */
    public interface UseTemplateListener {
        void onUseTemplate(List<SeniorSearchSaveTemplateModel> saveTemplateModelList);
    }

    /**
     * Called after the server confirms a deletion and the item has been removed from the list.
     */
    public interface TemplateDeleteListener {
        void onTemplateDelete(SeniorSearchTemplateModel model);
    }
}
