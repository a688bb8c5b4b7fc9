/*
 * Binds FindCommunityModel results to rows showing a company name, an optional logo, a source
 * label and a divider. Each bind attaches a fresh click listener to the row layout that holds that
 * bind's item, and a click reaches the OnItemClickListener if one is set. Display rules are
 * applied in adapterView on every bind, so recycled rows are fully reset, apart from rows whose
 * item is null.
 */
package com.baidu.newbridge.company.community.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;
import com.baidu.crm.utils.StringUtil;
import com.baidu.newbridge.main.find.model.FindCommunityModel;
import com.baidu.newbridge.view.imageview.TextHeadImage;
import com.baidu.xin.aiqicha.R;

import java.util.List;

/**
 * description: 搜索公司adapter
 */
public class CommunitySendSelectCompanyAdapter extends BridgeBaseAdapter<FindCommunityModel> {
    public boolean hkCompanyShow = false;
    public OnItemClickListener onItemClickListener;

    public CommunitySendSelectCompanyAdapter(Context context, List<FindCommunityModel> datas) {
        super(context, datas);
    }

    /**
     * Does nothing when no listener has been set.
     */
    private void onItemClicked(FindCommunityModel item, View view) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClickListener(item);
        }
    }

    @Override
    public int getViewLayoutId(int position, int type) {
        return R.layout.item_community_select_company;
    }

    @Override
    public void adapterView(Object holder, int position, View convertView, ViewGroup parent, int type) {
        final FindCommunityModel item = getItem(position);
        if (item == null){
            return;
        }
        ViewHolder viewHolder = (ViewHolder) holder;
        // The name passes through StringUtil.replaceEmTag and is then parsed with Html.fromHtml,
        // so markup in the name is rendered instead of shown as literal text.
        viewHolder.name.setText(Html.fromHtml(StringUtil.replaceEmTag(item.getEntName())));
        // The icon is hidden only when both the logo URL and the logo word are empty. Either one
        // alone is enough to show it.
        if (TextUtils.isEmpty(item.getEntLogo()) && TextUtils.isEmpty(item.getEntLogoWord())) {
            viewHolder.icon.setVisibility(View.GONE);
        } else {
            viewHolder.icon.showHeadImg(item.getEntLogo(), item.getEntLogoWord());
            viewHolder.icon.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(item.getSource())){
            viewHolder.label.setVisibility(View.VISIBLE);
            viewHolder.label.setText(item.getSource());
        }else {
            viewHolder.label.setVisibility(View.GONE);
        }
        // The last row never has a divider. Other rows show one only when their icon is visible,
        // so a row without a logo has no divider below it.
        if (position == mData.size()-1){
            viewHolder.line.setVisibility(View.GONE);
        }else {
            if (viewHolder.icon.getVisibility() == View.VISIBLE) {
                viewHolder.line.setVisibility(View.VISIBLE);
            }else {
                viewHolder.line.setVisibility(View.GONE);
            }
        }
        // A new listener on each bind captures this bind's final item and replaces the listener a
        // recycled row carried from before.
        viewHolder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClicked(item, v);
            }
        });
    }

    @Override
    public Object createViewHolder(int position, View convertView, ViewGroup parent, int type) {
        return new ViewHolder(convertView);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public class ViewHolder {
        public TextView name;
        public TextView label;
        public TextHeadImage icon;
        public View line;
        public ConstraintLayout layout;
        public ViewHolder(View view) {
            name = (TextView) view.findViewById(R.id.company_name_tv);
            label = (TextView) view.findViewById(R.id.label_tv);
            icon = (TextHeadImage) view.findViewById(R.id.icon_img_iv);
            line = view.findViewById(R.id.line);
            layout = (ConstraintLayout) view.findViewById(R.id.layout);
        }
    }

    /**
     * Receives the tapped company's model from onItemClicked.
     */
    public interface OnItemClickListener {
        void onItemClickListener(FindCommunityModel model);
    }
}
