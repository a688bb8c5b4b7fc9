/*
 * Binds history entries of type "news" or "report" to one row layout holding an optional cover
 * image, a source label and a title, and opens a web page on tap. Both types share the layout and
 * the holder. They differ only in the URL that onItemClick builds, where report entries get an
 * extra type parameter.
 */
package com.baidu.newbridge.history.adapter.sub;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.crm.customui.imageview.CornerImageView;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.history.adapter.BaseHistoryAdapter;
import com.baidu.newbridge.history.model.HistoryItemModel;
import com.baidu.newbridge.utils.click.ClickUtils;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.xin.aiqicha.R;

public class NewsHistoryAdapter extends BaseHistoryAdapter{

    @Override
    public boolean isItemType(HistoryItemModel model) {
        return "news".equals(model.getType()) || "report".equals(model.getType());
    }

    @Override
    public int getViewLayoutId(int viewType) {
        return R.layout.item_history_news_layout;
    }

    @Override
    public Object createViewHolder(int type, View view, ViewGroup parent, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    public void adapterView(Object holder, HistoryItemModel data, View convertView, ViewGroup parent, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // With no images the view is hidden. Because holders are reused, the else branch must set
        // the view visible again, or a recycled row would keep it hidden.
        if (ListUtil.isEmpty(data.getImgList())) {
            viewHolder.image.setVisibility(View.GONE);
        } else {
            String imageUrl = data.getImgList().get(0);
            if (!TextUtils.isEmpty(imageUrl) && !imageUrl.startsWith("http")) {
                imageUrl = "https:" + imageUrl;
            }
            viewHolder.image.setImageURI(imageUrl);
            viewHolder.image.setVisibility(View.VISIBLE);
        }
        viewHolder.origin.setText(data.getPublishsrc());
        viewHolder.title.setText(data.getTitle());
    }

    @Override
    public boolean onItemClick(Context context, HistoryItemModel data) {
        // Builds a relative path from the yuqing id. For example, id 42 gives
        // "/m/yuqing?yuqingId=42", and a report entry gives "/m/yuqing?yuqingId=42&type=report".
        String url = "/m/yuqing?yuqingId=" + data.getYuqingId();
        if ("report".equals(data.getType())) {
            url += "&type=report";
        }
        ClickUtils.openH5AutoB2BUrl(context, url, "爱企查");
        // Only the "all" tab traces the click, and no item parameters are sent with it.
        if (isTab("all")) {
            UBCTrackUtils.traceClick(context, "all_news");
        }
        return true;
    }

    public class ViewHolder{
        public CornerImageView image;
        public TextView title;
        public TextView origin;

        private ViewHolder(View view) {
            image = view.findViewById(R.id.image);
            title = view.findViewById(R.id.title);
            origin = view.findViewById(R.id.origin);
            // Rounds the image corners by 8dp converted to pixels for the current screen; this is
            // set once, when the holder is created.
            image.setCorner(ScreenUtil.dip2px(8.0F));
        }
    }
}
