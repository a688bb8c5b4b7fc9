/*
 * Fills rows of the map fuzzy-search result list from AOI company models, one per company.
 * adapterView casts the holder and fetches the model with getItem. It then writes the name, legal
 * person, start date, capital, industry, phone and tags into the row. Tapping a row calls
 * openItemDetail, which opens the company detail page by pid and logs the click with that pid.
 */
package com.baidu.newbridge.location.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;
import com.baidu.crm.utils.StringUtil;
import com.baidu.newbridge.location.model.MapSearchAoiEntListItemModel;
import com.baidu.newbridge.module.ModuleHandler;
import com.baidu.newbridge.search.normal.view.tag.CompanyTagView;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.newbridge.view.imageview.TextHeadImage;
import com.baidu.xin.aiqicha.R;

import java.util.List;

/**
 * @describe 地图模糊搜索
 */

public class MapFastSearchListAdapter extends BridgeBaseAdapter<MapSearchAoiEntListItemModel> {
    public MapFastSearchListAdapter(Context context, List<MapSearchAoiEntListItemModel> data) {
        super(context, data);
    }

    @Override
    public Object createViewHolder(int position, View convertView, ViewGroup parent, int itemType) {
        ViewHolder viewHolder = new ViewHolder(convertView);
        return viewHolder;
    }

    @Override
    public void adapterView(Object holder, int position, View itemView, ViewGroup parent, int itemType) {
        ViewHolder holder1 = (ViewHolder) holder;
        // getItem is cast to the model type. A null result skips binding, leaving a recycled row's
        // old content.
        final MapSearchAoiEntListItemModel model = (MapSearchAoiEntListItemModel) getItem(position);
        if (model == null) {
            return;
        }
        // The lambda captures this bind's model, so each tap uses the company the row currently
        // shows.
        itemView.setOnClickListener(v -> openItemDetail(model, v));
        holder1.headIv.showHeadImg(model.getEntLogo(), model.getLogoWord());
        String name = StringUtil.replaceEmTag(model.getEntName());
        // A name that is empty after replaceEmTag shows a dash instead of a blank title.
        if (!TextUtils.isEmpty(name)) {
            holder1.titleTv.setText(Html.fromHtml(name));
        } else {
            holder1.titleTv.setText("-");
        }
        // The label is fixed here, unlike the map company list, which takes it from the model.
        holder1.personTitleTv.setText("法定代表人：");
        holder1.legalPersonTv.setText(Html.fromHtml(StringUtil.replaceEmTag(model.getLegalPerson())));
        holder1.setUpTimeTv.setText(model.getStartDate());
        // Only the value 1 switches the label to share capital; every other value shows registered
        // capital.
        if (model.getIsHkComp() == 1) {
            holder1.moneyTitleTv.setText("法定股本：");
        } else {
            holder1.moneyTitleTv.setText("注册资本：");
        }
        holder1.registerMoneyTv.setText(model.getRegCap());
        holder1.tradeTv.setText(model.getIndustry());
        holder1.phoneTv.setText(model.getPhone());
        // The tags are reset before new data because rows are reused. They are disabled so taps
        // reach the row listener.
        holder1.statusLayout.setMaxLines(2);
        holder1.statusLayout.reset();
        holder1.statusLayout.setEnabled(false);
        holder1.statusLayout.setData(model.getLabels());
    }

    @Override
    public int getViewLayoutId(int position, int itemType) {
        return R.layout.item_map_fast_search_list;
    }

    /**
     * The same pid opens the detail page and is attached to the click event, so the log names the
     * company opened.
     */
    private void openItemDetail(MapSearchAoiEntListItemModel model, View v) {
        ModuleHandler.openCompanyDetail(mContext, model.getPid());
        UBCTrackUtils.traceClick(mContext, "item_click","pid", model.getPid());
    }

    /**
     * Holds one row's child views, found once when the row is created.
     */
    public class ViewHolder {
        public TextHeadImage headIv;
        public TextView titleTv;
        public CompanyTagView statusLayout;
        public TextView personTitleTv;
        public TextView setUpTimeTv;
        public TextView tradeTv;
        public TextView phoneTv;

        public ViewHolder(View view) {
            // moneyTitleTv, legalPersonTv and registerMoneyTv are declared at the end of this
            // class. Java allows assigning them here regardless of field order.
            moneyTitleTv = (TextView) view.findViewById(R.id.text_money_title);
            personTitleTv = (TextView) view.findViewById(R.id.text_person_title);
            headIv = (TextHeadImage) view.findViewById(R.id.item_company_head);
            titleTv = (TextView) view.findViewById(R.id.item_company_title);
            statusLayout = (CompanyTagView) view.findViewById(R.id.item_company_status);
            legalPersonTv = (TextView) view.findViewById(R.id.item_company_legal_person);
            setUpTimeTv = (TextView) view.findViewById(R.id.item_company_set_up_time);
            registerMoneyTv = (TextView) view.findViewById(R.id.item_company_register_money);
            tradeTv = (TextView) view.findViewById(R.id.item_company_trade);
            phoneTv = (TextView) view.findViewById(R.id.item_company_phone);
            headIv.setDefaultAvatar(R.drawable.company_default_logo);
        }

        public TextView  moneyTitleTv;
        public TextView legalPersonTv;
        public TextView registerMoneyTv;
    }
}
