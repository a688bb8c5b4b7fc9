/*
 * Shows person search results as fixed-width cards in a RecyclerView. Each card has a head image,
 * the name, a count of companies the person works at or worked at, and up to two province rows of
 * related companies. The adapter keeps its own copy of the list, and setData replaces it whole
 * with a full redraw. onCreateViewHolder inflates a card whose ViewHolder looks up the views and
 * wires the tap handler once. Binding stores the current entry on the holder, and a tap opens that
 * person's detail page through ModuleHandler.
 */
package com.baidu.newbridge.search.normal.adapter;

import android.content.Context;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.NumberUtils;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.utils.StringUtil;
import com.baidu.newbridge.module.ModuleHandler;
import com.baidu.newbridge.search.normal.model.SearchCompanyInfoModel;
import com.baidu.newbridge.utils.span.SpanStringUtils;
import com.baidu.newbridge.view.imageview.TextHeadImage;
import com.baidu.xin.aiqicha.R;

import java.util.ArrayList;
import java.util.List;

public class CompanyPersonAdapter extends RecyclerView.Adapter<CompanyPersonAdapter.ViewHolder> {

    public Context context;
    /**
     * Always a fresh ArrayList made by the constructor, so setData can clear it without affecting
     * the caller's list.
     */
    public List<SearchCompanyInfoModel.PersonheadBean.ListBean> dataSource;

    /**
     * A null list gives an empty adapter instead of a null field.
     */
    public CompanyPersonAdapter(Context context, List<SearchCompanyInfoModel.PersonheadBean.ListBean> dataSource) {
        this.context = context;
        this.dataSource = new ArrayList<>();
        if (dataSource != null) {
            this.dataSource.addAll(dataSource);
        }
    }

    @Override
    public int getItemCount() {
        return dataSource == null ? 0 : dataSource.size();
    }

    /**
     * Replaces every row, and null empties the list. notifyDataSetChanged rebinds all visible
     * cards.
     */
    public void setData(List<SearchCompanyInfoModel.PersonheadBean.ListBean> list) {
        dataSource.clear();
        if (list != null) {
            dataSource.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Cards are forced to 147 dp wide with content height. They were inflated without a
        // parent, so no layout params come from the XML root.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ScreenUtil.dip2px(147.0F), ViewGroup.LayoutParams.WRAP_CONTENT);
        holder.itemView.setLayoutParams(layoutParams);
        setData(dataSource.get(position),holder);
    }

    /**
     * The entry is stored on the holder before the null check, so a null entry makes the click
     * handler return early. For a non-null entry, getCountNum() is dereferenced without a check
     * and must not be null.
     */
    private void setData(SearchCompanyInfoModel.PersonheadBean.ListBean listBean,ViewHolder holder) {
        holder.listBean = listBean;
        if (listBean != null) {
            holder.headImage.showHeadImg(listBean.getLogo(), listBean.getPersonName());
            holder.title.setText(Html.fromHtml(StringUtil.replaceEmTag(listBean.getPersonName())));
            SpannableStringBuilder stringBuilder;
            // When isHistory is exactly 1, the former-positions total is shown with the prefix
            // "曾任职". Any other value shows the current total with the prefix "任职".
            if (listBean.getIsHistory() == 1){
                if (listBean.getCountNum().getAsHistoryAllEnterprisesTotal() > 0){
                    // Worked example: a total of 12 gives "曾任职 " + NumberUtils.maxNumber(12, 999)
                    // + " 家企业", with the number part coloured #FFFF1111 by
                    // SpanStringUtils.appendString.
                    stringBuilder = SpanStringUtils.appendString(
                            "曾任职 ",
                            NumberUtils.maxNumber(listBean.getCountNum().getAsHistoryAllEnterprisesTotal(),999),
                            "#FFFF1111"
                    );
                    stringBuilder.append(" 家企业");
                }else {
                    // A total of zero or below gives empty text, yet the count view is still made
                    // visible below, so it shows blank.
                    stringBuilder = new SpannableStringBuilder();
                }
            }else {
                if (listBean.getCountNum().getHasCompanyTotal() > 0){
                    stringBuilder = SpanStringUtils.appendString(
                            "任职 ",
                            NumberUtils.maxNumber(listBean.getCountNum().getHasCompanyTotal(),999),
                            "#FFFF1111"
                    );
                    stringBuilder.append(" 家企业");
                }else {
                    stringBuilder = new SpannableStringBuilder();
                }
            }
            holder.companyNum.setText(stringBuilder);
            holder.companyNum.setVisibility(View.VISIBLE);
            List<SearchCompanyInfoModel.PersonheadBean.ListBean.RelationEntsModel> models = listBean.getRelationEnts();
            // A null or empty list hides both rows with INVISIBLE, which keeps their space in the
            // layout. One entry shows only the first row. Two or more show the first two entries
            // and ignore the rest.
            if (ListUtil.isEmpty(models)){
                holder.address1.setVisibility(View.INVISIBLE);
                holder.address2.setVisibility(View.INVISIBLE);
                holder.layoutList1.setVisibility(View.INVISIBLE);
                holder.layoutList2.setVisibility(View.INVISIBLE);
            }else if (models.size() == 1){
                holder.address1.setVisibility(View.VISIBLE);
                holder.address2.setVisibility(View.INVISIBLE);
                holder.layoutList1.setVisibility(View.VISIBLE);
                holder.layoutList2.setVisibility(View.INVISIBLE);
                SearchCompanyInfoModel.PersonheadBean.ListBean.RelationEntsModel model =
                        listBean.getRelationEnts().get(0);
                // The per-province count goes through maxNumber with a limit of 99. It is then
                // shown as the province, a space, the coloured count and " 家". For example, a
                // count of 3 gives "<province> 3 家".
                String num = NumberUtils.maxNumber(model.getCount(),99);
                // getProvince() is concatenated directly, so a null province would appear as the
                // text "null".
                SpannableStringBuilder stringBuilder1 = SpanStringUtils.appendString(model.getProvince() + " ",num,"#FFFF1111");
                stringBuilder1.append(" 家");
                holder.address1.setText(stringBuilder1);
                holder.comList1.setText(model.getEntName());
                // other1 appears only when the province holds more than one company, because
                // comList1 names just one entry, getEntName().
                if (model.getCount() > 1){
                    holder.other1.setVisibility(View.VISIBLE);
                }else {
                    holder.other1.setVisibility(View.GONE);
                }
            }else {
                holder.address1.setVisibility(View.VISIBLE);
                holder.address2.setVisibility(View.VISIBLE);
                holder.layoutList1.setVisibility(View.VISIBLE);
                holder.layoutList2.setVisibility(View.VISIBLE);
                // Index 0 is rendered exactly as in the single-entry branch. The same steps then
                // repeat for index 1 into address2, comList2 and other2.
                SearchCompanyInfoModel.PersonheadBean.ListBean.RelationEntsModel model =
                        listBean.getRelationEnts().get(0);
                String num = NumberUtils.maxNumber(model.getCount(),99);
                SpannableStringBuilder stringBuilder1 = SpanStringUtils.appendString(model.getProvince() + " ",num,"#FFFF1111");
                stringBuilder1.append(" 家");
                holder.address1.setText(stringBuilder1);
                holder.comList1.setText(model.getEntName());
                if (model.getCount() > 1){
                    holder.other1.setVisibility(View.VISIBLE);
                }else {
                    holder.other1.setVisibility(View.GONE);
                }
                model =
                        listBean.getRelationEnts().get(1);
                num = NumberUtils.maxNumber(model.getCount(),99);
                stringBuilder1 = SpanStringUtils.appendString(model.getProvince() + " ",num,"#FFFF1111");
                stringBuilder1.append(" 家");
                holder.address2.setText(stringBuilder1);
                holder.comList2.setText(model.getEntName());
                if (model.getCount() > 1){
                    holder.other2.setVisibility(View.VISIBLE);
                }else {
                    holder.other2.setVisibility(View.GONE);
                }
            }
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with a null parent, which is why binding sets the layout params itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_company_list_person, null);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public SearchCompanyInfoModel.PersonheadBean.ListBean listBean;
        public TextHeadImage headImage;
        public TextView title;
        public TextView companyNum;
        public TextView address1,address2,comList1,comList2,other1,other2;
        public View layoutList1,layoutList2;

        public ViewHolder(View itemView) {
            super(itemView);
            headImage = itemView.findViewById(R.id.item_company_person_head);
            title = itemView.findViewById(R.id.item_company_person_title);
            companyNum = itemView.findViewById(R.id.item_company_person_company_num);
            address1 = itemView.findViewById(R.id.item_address1);
            address2 = itemView.findViewById(R.id.item_address2);
            comList1 = itemView.findViewById(R.id.item_address_list1);
            comList2 = itemView.findViewById(R.id.item_address_list2);
            other1 = itemView.findViewById(R.id.item_address_other1);
            other2 = itemView.findViewById(R.id.item_address_other2);
            layoutList1 = itemView.findViewById(R.id.layout_list1);
            layoutList2 = itemView.findViewById(R.id.layout_list2);
            // Only one click listener is attached, and it reads whatever entry the holder was last
            // bound to.
            itemView.setOnClickListener(v -> openPersonDetail(v));
        }

        /**
         * Taps are ignored when no entry is bound. Otherwise the person's detail opens by person
         * id through ModuleHandler.openBossDetail, with the two boolean flags fixed at false and
         * true.
         */
        private void openPersonDetail(View view) {
           if (listBean == null) {
                return;
            }
            ModuleHandler.openBossDetail(context,
                    listBean.getPersonId(), false,true);
        }
    }
}
