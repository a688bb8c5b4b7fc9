/*
 * Binds question items into rows that share one layout: a title, the user name with content, an
 * optional first image and a list of related company names. adapterView passes each item to
 * adapterData with showLine false only for the last row, which hides the divider under the final
 * item. Page id, event keys and the image switch are plain fields set through the setters and read
 * during binding, so a change takes effect on rows bound after it. Tapping a row opens the talk
 * detail page for the item bound to it.
 */
package com.baidu.newbridge.comment.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.crm.customui.imageview.CornerImageView;
import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.comment.model.QuestionItemModel;
import com.baidu.newbridge.comment.view.tag.CompanyNameView;
import com.baidu.xin.aiqicha.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 企业的问答
 */

public class CompanyQuestionAdapter extends BridgeBaseAdapter<QuestionItemModel> {
    /**
     * Defaults to true; when false, the image stays hidden even for items that have material.
     */
    public boolean showImage = true;
    /**
     * setPageId stores eventKey; nameEventKey is passed with pageId to the company name view on
     * each bind.
     */
    public String pageId, eventKey, nameEventKey;

    public CompanyQuestionAdapter(Context mContext, List<QuestionItemModel> list) {
        super(mContext, list);
    }

    @Override
    public int getViewLayoutId(int itemType, int viewType) {
        return R.layout.view_company_hot_comment_item;
    }

    @Override
    public Object createViewHolder(int viewType, View convertView, ViewGroup parent, int pos) {
        return new ViewHolder(convertView);
    }

    /**
     * showLine controls only the divider; adapterView decides it from the row's position.
     */
    public void adapterData(Object holder, QuestionItemModel data, boolean showLine) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.itemModel = data;

        viewHolder.title.setText(data.getTitle());
        // The content line appears only when both content and user name are non-empty, shown as
        // the name, a full-width colon, then the content.
        if (!TextUtils.isEmpty(data.getContent()) && !TextUtils.isEmpty(data.getUname())) {
            viewHolder.content.setText(data.getUname() + "：" + data.getContent());
            viewHolder.content.setVisibility(View.VISIBLE);
        } else {
            viewHolder.content.setVisibility(View.GONE);
        }
        if (ListUtil.isEmpty(data.getMaterial()) || !showImage) {
            viewHolder.image.setVisibility(View.GONE);
        } else {
            viewHolder.image.setVisibility(View.VISIBLE);
            viewHolder.image.setImageURI(data.getMaterial().get(0));
        }

        if (!showLine) {
            viewHolder.line.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.line.setVisibility(View.VISIBLE);
        }

        // A new map is built on each bind, so the names view always receives the nid of the item
        // being bound.
        Map<Object, Object> params = new HashMap<>();
        params.put("nid", data.getNid());
        viewHolder.names.setPageId(pageId, nameEventKey, params);
        viewHolder.names.setNid(data.getNid());
        viewHolder.names.setData(data.getNames());

    }

    @Override
    public void adapterView(Object holder, int position, View convertView, ViewGroup parent, int viewType) {
        // Example with four items: positions 0, 1 and 2 get showLine true and position 3 gets
        // false, so only the last row hides its divider.
        adapterData(holder, (QuestionItemModel) getItem(position), position != getCount() - 1);
    }

    public void setPageId(String pageId, String eventKey) {
        this.pageId = pageId;
        this.eventKey = eventKey;
    }

    public void setNameEventKey(String nameEventKey) {
        this.nameEventKey = nameEventKey;
    }

    public void setShowImage(boolean showImage) {
        this.showImage = showImage;
    }

    /**
     * A non-static inner class, so it can read the adapter's pageId, nameEventKey and mContext.
     */
    public class ViewHolder {
        public TextView title;
        public TextView content;
        public CornerImageView image;
        public QuestionItemModel itemModel;
        public View layout;
        public CompanyNameView names;
        public View line;

        private ViewHolder(View itemView) {
            line = itemView.findViewById(R.id.line);
            layout = itemView.findViewById(R.id.item_layout);
            image = itemView.findViewById(R.id.image);
            this.title = itemView.findViewById(R.id.title);
            this.content = itemView.findViewById(R.id.content);
            names = itemView.findViewById(R.id.company_name);
            layout.setOnClickListener(v -> onItemClick(v));
            // This runs at holder creation, before any bind, so itemModel is always null here and
            // nid goes in as an empty string. adapterData sets pageId, nameEventKey and the bound
            // item's nid again on every bind.
            Map<Object, Object> params = new HashMap<>();
            params.put("nid", itemModel == null ? "" : itemModel.getNid());
            names.setPageId(pageId, nameEventKey, params);
            // The 7dp corner radius is converted to pixels with ScreenUtil.dip2px.
            image.setCorner(ScreenUtil.dip2px(7));
        }

        private void onItemClick(View view) {
            // itemModel is read at click time and is null before the first bind, so the click then
            // does nothing.
            if (itemModel == null) {
                return;
            }
            // Opens the talk module's detail page, keyed by the bound item's nid.
            BARouterModel barouterModel = new BARouterModel("talk");
            barouterModel.setPage("detail");
            barouterModel.addParams("nid", itemModel.getNid());
            BARouter.start(mContext, barouterModel);
            if (!TextUtils.isEmpty(pageId)) {

            }
        }

    }
}
