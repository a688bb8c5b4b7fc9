/*
 * Binds map-range company models into rows for the multi-company map list. Each row shows the
 * logo, highlighted name and legal person, start date, capital, address, industry, distance and
 * tag labels. adapterView pulls the bean by position and attaches a CompanyItemClickListener that
 * holds this adapter and the bean. That listener reads the adapter's mContext to open the
 * company's link. ViewHolder looks up the row's child views once per created row so later binds
 * reuse them.
 */
package com.baidu.newbridge.location.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;
import com.baidu.crm.utils.StringUtil;
import com.baidu.newbridge.location.model.MapRangeModel;
import com.baidu.newbridge.search.normal.model.SearchCompanyInfoModel;
import com.baidu.newbridge.search.normal.view.tag.CompanyTagView;
import com.baidu.newbridge.view.imageview.TextHeadImage;
import com.baidu.xin.aiqicha.R;

import java.util.List;

/**
 * 多公司列表适配器
 */

public class MapCompanyListAdapter extends BridgeBaseAdapter<MapRangeModel.ListBean> {

    public MapCompanyListAdapter(Context context, List<MapRangeModel.ListBean> data) {
        super(context, data);
    }

    @Override
    public int getViewLayoutId(int position, int itemType) {
        return R.layout.item_map_company_list;
    }

    /**
     * The holder is made from the inflated row, so findViewById runs once per row rather than on
     * every bind.
     */
    @Override
    public Object createViewHolder(int position, View convertView, ViewGroup parent, int itemType) {
        ViewHolder viewHolder = new ViewHolder(convertView);
        return viewHolder;
    }

    /**
     * A null bean returns early. A recycled row then keeps its previous text and click listener.
     */
    @Override
    public void adapterView(Object holder, int position, View itemView, ViewGroup parent, int itemType) {
        MapRangeModel.ListBean itemModel = getData().get(position);
        if (itemModel == null) {
            return;
        }
        // Re-set on every bind so a reused row opens the company it now shows, not the one it
        // showed before.
        itemView.setOnClickListener(new CompanyItemClickListener(this, itemModel));
        setCompanyData((ViewHolder)holder,itemModel);
    }

    private void setCompanyData(ViewHolder holder, MapRangeModel.ListBean bean) {
        holder.tradeTitleTv.setVisibility(View.GONE);
        holder.tradeTv.setVisibility(View.GONE);
        holder.headIv.showHeadImg(bean.getEntLogo(), bean.getLogoWord());
        // replaceEmTag rewrites the search highlight tags, and Html.fromHtml turns the result into
        // styled text. Matched words in the name stay marked.
        holder.titleTv.setText(Html.fromHtml(StringUtil.replaceEmTag(bean.getEntName())));
        // The model supplies the label and a full-width colon is appended. For example, a title of
        // 法定代表人 becomes 法定代表人：.
        holder.personTitleTv.setText(bean.getPersonTitle()+"：");
        holder.legalPersonTv.setText(Html.fromHtml(StringUtil.replaceEmTag(bean.getLegalPerson())));
        holder.setUpTimeTv.setText(bean.getStartDate());
        holder.registerMoneyTv.setText(bean.getRegCap());
        holder.webAddressTv.setText(bean.getRegAddr());
        holder.tradeTv.setText(bean.getIndustryCode1());
        // Distance is shown in metres as given by the model. For example, 350 becomes 距定位350米.
        holder.disTv.setText("距定位" + bean.getDistance() + "米");
        // An isHkComp value of 1 labels the capital as share capital and hides the industry rows.
        // Any other value uses the registered-capital label and shows them. This branch decides
        // the final visibility set at the top of the method.
        if (bean.getIsHkComp() == 1) {
            holder.moneyTitleTv.setText("法定股本：");
            holder.tradeTitleTv.setVisibility(View.GONE);
            holder.tradeTv.setVisibility(View.GONE);
        } else {
            holder.moneyTitleTv.setText("注册资本：");
            holder.tradeTitleTv.setVisibility(View.VISIBLE);
            holder.tradeTv.setVisibility(View.VISIBLE);
        }
        List<SearchCompanyInfoModel.ResultListBean.NewLabelBean> newLabelBeanList = bean.getNewLabels();
        holder.statusLayout.setMaxLines(2);
        // The tag view is reset before setData because the row may be recycled and still hold the
        // previous company's tags.
        holder.statusLayout.reset();
        // Disabled so the tags do not take taps and the row listener gets the click.
        holder.statusLayout.setEnabled(false);
        holder.statusLayout.setData(newLabelBeanList);
    }

    /**
     * Caches the child views of one item_map_company_list row; text1, text3 and text4 are the
     * label texts for person, money and industry.
     */
    public class ViewHolder {
        public TextHeadImage headIv;
        public TextView titleTv;
        public CompanyTagView statusLayout;
        public TextView personTitleTv;
        public TextView legalPersonTv;
        public TextView setUpTimeTv;
        public TextView moneyTitleTv;
        public TextView registerMoneyTv;
        public ImageView searchIconIv;
        public LinearLayout rootLayout;
        public TextView tradeTitleTv;
        public TextView tradeTv;
        public TextView disTv;
        public TextView webAddressTv;

        public ViewHolder(View itemView) {
            personTitleTv = (TextView) itemView.findViewById(R.id.text1);
            moneyTitleTv = (TextView) itemView.findViewById(R.id.text3);
            tradeTitleTv = (TextView) itemView.findViewById(R.id.text4);
            headIv = (TextHeadImage) itemView.findViewById(R.id.item_company_head);
            titleTv = (TextView) itemView.findViewById(R.id.item_company_title);
            statusLayout = (CompanyTagView) itemView.findViewById(R.id.item_company_status);
            legalPersonTv = (TextView) itemView.findViewById(R.id.item_company_legal_person);
            setUpTimeTv = (TextView) itemView.findViewById(R.id.item_company_set_up_time);
            registerMoneyTv = (TextView) itemView.findViewById(R.id.item_company_register_money);
            webAddressTv = (TextView) itemView.findViewById(R.id.item_company_web_address);
            searchIconIv = (ImageView) itemView.findViewById(R.id.item_text4);
            rootLayout = (LinearLayout) itemView.findViewById(R.id.item_company_root_view);
            tradeTv = (TextView) itemView.findViewById(R.id.item_company_trade);
            disTv = (TextView) itemView.findViewById(R.id.item_company_dis);
            // Fallback logo used by the head view for companies shown without a logo.
            headIv.setDefaultAvatar(R.drawable.company_default_logo);
        }
    }

}
