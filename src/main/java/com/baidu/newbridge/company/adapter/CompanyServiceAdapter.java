/*
 * Binds the company service grid: each item shows an icon, a capped count, an optional coloured
 * subtitle badge and a title whose enabled look follows the item's availability. adapterView
 * stores the item as a tag on the clickable layout. The holder's click handler reads it back and
 * passes it to click, which logs the tap, stamps the adapter's pid on the item, and then either
 * calls the more listener or makes the item jump. The colours from setNumColor and
 * setSubTitleColor are applied only when a row is bound, and only when they are nonzero. The row
 * view bound for the "assets" item is kept so callers can reach it.
 */
package com.baidu.newbridge.company.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.crm.customui.imageview.AImageView;
import com.baidu.crm.customui.imageview.CornerImageView;
import com.baidu.crm.customui.recycle.RecycleBaseAdapter;
import com.baidu.crm.utils.NumberUtils;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.utils.StringUtil;
import com.baidu.crm.utils.color.ColorUtils;
import com.baidu.newbridge.company.model.CompanyServiceModel;
import com.baidu.newbridge.company.view.listener.OnMoreDidClickListener;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.xin.aiqicha.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 公司服务adapter
 *
 */
public class CompanyServiceAdapter extends RecycleBaseAdapter<CompanyServiceModel.CompanyServiceChildren> {

    public View assetsView;
    public String parentName;
    public String pid;
    public OnMoreDidClickListener onMoreClickListener;
    /**
     * Id of the "more" entry: adapterView gives it a local drawable instead of a URL image, and
     * click routes it to onMoreClickListener instead of jumping.
     */
    public static String kMoreItemId = "more";

    public CompanyServiceAdapter(Context context, List<CompanyServiceModel.CompanyServiceChildren> list) {
        super(context, list);
    }

    @Override
    public int getViewLayoutId(int position, int viewType) {
        return R.layout.item_new_company_service_layout;
    }

    @Override
    public Object createViewHolder(int viewType, View parent, ViewGroup group, int position) {
        return new ViewHolder(parent);
    }

    @Override
    public void adapterView(Object holder, int position, View parent, ViewGroup group, int viewType) {
        ViewHolder viewHolder = (ViewHolder) holder;
        CompanyServiceModel.CompanyServiceChildren data = getItem(position);
        if (StringUtil.isEquals(data.getId(), kMoreItemId)) {
            viewHolder.image.setImageResource(R.drawable.company_stock_more_new);
        } else {
            viewHolder.image.setImageURI(data.getImgUrl());
        }
        // The total is parsed as a float and truncated, so an empty value, text that cannot be
        // parsed (falling back to 0) or a fraction like "0.5" hides the count, while "12.7" shows
        // 12.
        if (TextUtils.isEmpty(data.getTotal()) || NumberUtils.parserFloat(data.getTotal(), 0f).intValue() == 0) {
            viewHolder.num.setVisibility(View.GONE);
        } else {
            int num = NumberUtils.parserFloat(data.getTotal(), 0f).intValue();
            viewHolder.num.setVisibility(View.VISIBLE);
            // The count is passed to NumberUtils.maxNumber with 99999999 as the upper limit.
            viewHolder.num.setText(NumberUtils.maxNumber(num, 99999999));
            // A zero numColor means setNumColor was never called, so the layout's own text colour
            // stays.
            if (numColor != 0) {
                viewHolder.num.setTextColor(numColor);
            }
        }
        if (!TextUtils.isEmpty(data.getSubName())) {
            viewHolder.subTitleLayout.setVisibility(View.VISIBLE);
            viewHolder.subTitle.setText(data.getSubName());
            // A new rounded background is built on every bind; if subTitleColor is 0 it gets no
            // fill colour.
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.RECTANGLE);
            drawable.setCornerRadius(ScreenUtil.dip2px(2.61f));
            if (subTitleColor != 0) {
                drawable.setColor(subTitleColor);
            }
            viewHolder.subTitle.setBackground(drawable);
            if (numColor != 0) {
                viewHolder.subTitle.setTextColor(numColor);
            }
            TextView titleTv = viewHolder.title;
            // With a subtitle the title's bottom padding drops to 0, and without one it is
            // 10.44dp; both branches set it because holders are reused.
            titleTv.setPadding(titleTv.getPaddingLeft(), titleTv.getPaddingTop(), titleTv.getPaddingRight(), 0);
        } else {
            TextView titleTv = viewHolder.title;
            titleTv.setPadding(titleTv.getPaddingLeft(), titleTv.getPaddingTop(), titleTv.getPaddingRight(), ScreenUtil.dip2px(10.44f));
            viewHolder.subTitleLayout.setVisibility(View.GONE);
        }
        viewHolder.tagIv.setImageURI(data.getTagUrl());
        viewHolder.title.setText(data.getName());
        boolean available = data.getAvailable() == 1;
        viewHolder.title.setEnabled(available);
        // The item is tagged on both views under tag_first; the holder's listener reads it from
        // layout.
        viewHolder.layout.setTag(R.id.tag_first, data);
        viewHolder.subTitleLayout.setTag(R.id.tag_first, data);
        // The row view of the item whose id is "assets" is remembered for getAssetsView; until
        // such an item is bound it stays null.
        if ("assets".equals(data.getId())) {
            assetsView = parent;
        }
    }

    public View getAssetsView() {
        return assetsView;
    }

    /**
     * Runs for every tap on an item's layout, including items whose title is disabled; the
     * tracking event is sent before any navigation.
     */
    private void click(CompanyServiceModel.CompanyServiceChildren data) {
        trackUbc(data);
        // the grid's company: an item's own pid is transient and lost where the model came as JSON (the more page)
        data.setPid(pid);
        if (kMoreItemId.equals(data.getId())) {
            // Without a listener, tapping the more entry only logs the click.
            if (onMoreClickListener != null) {
                onMoreClickListener.onClickMore(data.getId());
            }
        } else {
            // the jump result is ignored
            data.jump(mContext, (int resultCode, Intent intent) -> {
            });
        }
    }

    /**
     * 设置父级命名
     */
    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public class ViewHolder {
        public AImageView image;
        public TextView title;
        public TextView num;
        public View layout;
        public CornerImageView tagIv;
        public TextView subTitle;
        public View subTitleLayout;

        public ViewHolder(View view) {
            image = (AImageView) view.findViewById(R.id.image);
            title = (TextView) view.findViewById(R.id.title);
            num = (TextView) view.findViewById(R.id.num);
            layout = view.findViewById(R.id.layout);
            tagIv = view.findViewById(R.id.tagIv);
            subTitle = view.findViewById(R.id.sub_title);
            subTitleLayout = view.findViewById(R.id.sub_title_layout);
            layout.setOnClickListener(v -> handleClick(v));
        }

        private void handleClick(View view) {
            // The item comes from the tag written in adapterView, so it is whatever this holder
            // last bound.
            CompanyServiceModel.CompanyServiceChildren vData = (CompanyServiceModel.CompanyServiceChildren) view.getTag(R.id.tag_first);
            click(vData);
        }
    }

    /**
     * 0 means no colour has been set, and adapterView then leaves text colours untouched.
     */
    public int numColor;

    public void setNumColor(String numColor) {
        try {
            // The value is expected without a leading '#', e.g. "F08743" becomes "#F08743"; any
            // parse failure falls back to a fixed grey.
            this.numColor = ColorUtils.parseColor("#" + numColor);
        } catch (Exception e) {
            this.numColor = ColorUtils.parseColor("#848691");
        }
    }

    public int subTitleColor;

    public void setSubTitleColor(String subTitleColor) {
        try {
            // Null or empty input becomes white, and input that cannot be parsed also ends as
            // white, so after this call the value is never 0.
            this.subTitleColor = ColorUtils.parseColor("#" + (TextUtils.isEmpty(subTitleColor) ? "ffffff" : subTitleColor));
        } catch (Exception e) {
            this.subTitleColor = ColorUtils.parseColor("#ffffff");
        }
    }

    private void trackUbc(CompanyServiceModel.CompanyServiceChildren item) {
        Map<String, Object> map = new HashMap<>();
        // Sent as the "nine_square" click event with the item's title and name.
        map.put("title", item.getPTitle());
        map.put("name", item.getName());
        UBCTrackUtils.traceClick(mContext, "nine_square", map);
    }

    public void setOnMoreClickListener(OnMoreDidClickListener onMoreClickListener) {
        this.onMoreClickListener = onMoreClickListener;
    }

    /**
     * 设置pid
     */
    public void setPid(String pid) {
        // This pid overwrites the pid of each clicked item in click.
        this.pid = pid;
    }
}
