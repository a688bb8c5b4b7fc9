/*
 * Binds trademark search results to rows built from item_brand. adapterView fills a ViewHolder's
 * cached views from one BrandModel.ListBean and attaches a click listener that opens the mark's
 * detail page and sends a tracking event. searchType, set by setType from a filter JSON, decides
 * which of the name, owner and agent fields are rendered as highlighted HTML and which tracking
 * event a click sends. Rows bound before setType is called keep their earlier highlighting until
 * they are bound again, but clicks read searchType when they happen.
 */
package com.baidu.newbridge.search.normal.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.StringUtil;
import com.baidu.newbridge.net.BridgeGatewayApi;
import com.baidu.newbridge.search.normal.activity.SearchBrandListActivity;
import com.baidu.newbridge.search.normal.model.brand.BrandModel;
import com.baidu.newbridge.utils.click.ClickUtils;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.newbridge.view.imageview.TextHeadImage;
import com.baidu.xin.aiqicha.R;
import com.google.gson.Gson;

import java.util.List;
import java.util.Map;

public class BrandAdapter extends BridgeBaseAdapter<BrandModel.ListBean> {

    // 搜索类型 0:综合搜索  1:品牌名 2:申请人 3:代理机构
    public String searchType = "0";
    /**
     * Used only by setType to parse the filter JSON.
     */
    public Gson gson = new Gson();

    public BrandAdapter(Context mContext, List<BrandModel.ListBean> list) {
        super(mContext, list);
    }

    @Override
    public int getViewLayoutId(int position, int viewType) {
        return R.layout.item_brand;
    }

    @Override
    public Object createViewHolder(int position, View contentView, ViewGroup parent, int viewType) {
        return new ViewHolder(contentView);
    }

    @Override
    public void adapterView(Object holder, int position, View contentView, ViewGroup parent,
                            int viewType) {
        // Any exception thrown while binding is caught and ignored, so a failing row stays partly
        // filled instead of breaking the list.
        try {
            final ViewHolder viewHolder = (ViewHolder) holder;
            final BrandModel.ListBean bean = mData.get(position);
            // A null entry returns before any view is set, so the row keeps whatever its views
            // already show.
            if (bean == null) {
                return;
            }
            // Only the first row shows bgView; every other position hides it explicitly, so a view
            // bound earlier at position 0 does not keep it.
            if (position == 0) {
                viewHolder.bgView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.bgView.setVisibility(View.GONE);
            }
            viewHolder.head.showHeadImg(bean.getMarkLogo(), bean.getMarkLogoWord());
            // The register number goes through StringUtil.replaceEmTag and Html.fromHtml for every
            // search type, so its highlight markup always renders.
            viewHolder.register.setText(Html.fromHtml(StringUtil.replaceEmTag(bean.getMarkRegNo())));
            viewHolder.date.setText(bean.getApplyDate());
            viewHolder.category.setText(bean.getMarkType());
            // The field matching the search scope keeps its highlight as HTML and the other two
            // are stripped with replaceEmTagByEmpty. For "0" all three are highlighted; for "2"
            // only the owner is. Any value outside "0" to "3" leaves these three views untouched.
            if ("0".equals(searchType)) {
                viewHolder.title.setText(Html.fromHtml(StringUtil.replaceEmTag(bean.getMarkName())));
                viewHolder.name.setText(Html.fromHtml(StringUtil.replaceEmTag(bean.getMarkOwner())));
                viewHolder.agency.setText(Html.fromHtml(StringUtil.replaceEmTag(bean.getMarkAgent())));
            } else if ("1".equals(searchType)) {
                viewHolder.title.setText(Html.fromHtml(StringUtil.replaceEmTag(bean.getMarkName())));
                viewHolder.name.setText(StringUtil.replaceEmTagByEmpty(bean.getMarkOwner()));
                viewHolder.agency.setText(StringUtil.replaceEmTagByEmpty(bean.getMarkAgent()));
            } else if ("2".equals(searchType)) {
                viewHolder.title.setText(StringUtil.replaceEmTagByEmpty(bean.getMarkName()));
                viewHolder.name.setText(Html.fromHtml(StringUtil.replaceEmTag(bean.getMarkOwner())));
                viewHolder.agency.setText(StringUtil.replaceEmTagByEmpty(bean.getMarkAgent()));
            } else if ("3".equals(searchType)) {
                viewHolder.title.setText(StringUtil.replaceEmTagByEmpty(bean.getMarkName()));
                viewHolder.name.setText(StringUtil.replaceEmTagByEmpty(bean.getMarkOwner()));
                viewHolder.agency.setText(Html.fromHtml(StringUtil.replaceEmTag(bean.getMarkAgent())));
            }
            // Only the first status entry is shown; the badge is hidden when the list is empty,
            // the entry is null or its text is empty.
            List<BrandModel.MarkStatusBean> markStatus = bean.getMarkStatus();
            if (ListUtil.isEmpty(markStatus)) {
                viewHolder.status.setVisibility(View.GONE);
            } else {
                BrandModel.MarkStatusBean markStatusBean = markStatus.get(0);
                if (markStatusBean == null || TextUtils.isEmpty(markStatusBean.getText())) {
                    viewHolder.status.setVisibility(View.GONE);
                } else {
                    viewHolder.status.setVisibility(View.VISIBLE);
                    viewHolder.status.setText(markStatusBean.getText());
                }
            }
            // The listener is set again on every bind, so it always refers to the bean of the
            // current position.
            contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The detail URL is the B2B gateway host followed by the item's relative app
                    // detail path.
                    String url = BridgeGatewayApi.getB2BHost() + bean.getAppDetailUrl();
                    ClickUtils.openH5(mContext, url, "爱企查", false);
                    // Inside SearchBrandListActivity the event follows the current searchType,
                    // with "0" and any unknown value sending intelligent_item. Any other host
                    // screen always sends trademark_list_item.
                    if (mContext instanceof SearchBrandListActivity) {
                        if ("1".equals(searchType)) {
                            UBCTrackUtils.traceClick(mContext, "brand_name_item");
                        } else if ("2".equals(searchType)) {
                            UBCTrackUtils.traceClick(mContext, "applicant_item");
                        } else if ("3".equals(searchType)) {
                            UBCTrackUtils.traceClick(mContext, "agency_item");
                        } else {
                            UBCTrackUtils.traceClick(mContext, "intelligent_item");
                        }
                    } else {
                        UBCTrackUtils.traceClick(mContext, "trademark_list_item");
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * An empty or null string leaves searchType unchanged, as does a map that ListUtil reports as
     * empty.
     */
    public void setType(String filterJson) {
        if (!TextUtils.isEmpty(filterJson)) {
            Map map = gson.fromJson(filterJson, Map.class);
            if (!ListUtil.isEmpty(map)) {
                // Gson parses JSON numbers in an untyped Map as Double, hence the cast chain. For
                // example, {"markRange":3} gives 3.0, then 3, then "3", which selects agent
                // highlighting.
                searchType = String.valueOf((int) (double) map.get("markRange"));
            }
        }
    }

    /**
     * Holds the row's views, looked up once from the item_brand layout when the holder is created,
     * so binding does not search the view tree again.
     */
    public class ViewHolder {
        public TextHeadImage head;
        public TextView title;
        public TextView register;
        public TextView date;
        public TextView category;
        public TextView name;
        public TextView agency;
        public TextView status;
        public View bgView;

        public ViewHolder(final View contentView) {
            head = (TextHeadImage) contentView.findViewById(R.id.item_brand_head);
            title = (TextView) contentView.findViewById(R.id.item_brand_title);
            register = (TextView) contentView.findViewById(R.id.item_brand_register);
            date = (TextView) contentView.findViewById(R.id.item_brand_date);
            category = (TextView) contentView.findViewById(R.id.item_brand_category);
            name = (TextView) contentView.findViewById(R.id.item_brand_company_name);
            agency = (TextView) contentView.findViewById(R.id.item_brand_agency);
            status = (TextView) contentView.findViewById(R.id.item_brand_status);
            bgView = contentView.findViewById(R.id.bg_view);
        }

    }
}
