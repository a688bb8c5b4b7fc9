/*
 * Shows a titled "related persons" card of person entries in a horizontal list. Each entry has a
 * head image, the name, a count of companies held now or formerly, and up to two province rows
 * that each name one enterprise. The view starts hidden. setData either keeps it hidden or
 * installs a new HorizontalAdapter over the given list and writes the total into the title. A
 * click on an entry opens that person's detail through the holder's onItemClick. A click on the
 * view itself routes to the search page's relationPerson view with the search word held at that
 * moment, so setSearchWord must be called before such a click to send a key.
 */
package com.baidu.newbridge.search.normal.view.company;

import android.content.Context;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.crm.te.scan.R;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.NumberUtils;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.utils.StringUtil;
import com.baidu.newbridge.company.view.CostumeHorizontalRecyclerView;
import com.baidu.newbridge.module.ModuleHandler;
import com.baidu.newbridge.search.normal.model.SearchCompanyInfoModel;
import com.baidu.newbridge.utils.SizeUtils;
import com.baidu.newbridge.utils.span.SpanStringUtils;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.newbridge.view.RightSpacesItemDecoration;
import com.baidu.newbridge.view.imageview.TextHeadImage;

import java.util.List;

public class RelationPersonView extends BaseView {

    /**
     * An inner class, so it can call the enclosing view's getContext() for inflation, sizing and
     * navigation; it reads the list reference it was given and makes no copy.
     */
    public class HorizontalAdapter extends RecyclerView.Adapter<RelationPersonView.HorizontalAdapter.ViewHolder> {

        /**
         * May be null; getItemCount then reports 0 and onBindViewHolder returns early.
         */
        public List<SearchCompanyInfoModel.PersonheadBean.ListBean> list;

        public HorizontalAdapter(List<SearchCompanyInfoModel.PersonheadBean.ListBean> list) {
            this.list = list;
        }

        @NonNull
        @Override
        public RelationPersonView.HorizontalAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflating with a null parent drops the layout root's own params, which is why
            // explicit LayoutParams are set just below.
            View view = LayoutInflater.from(getContext()).inflate(com.baidu.xin.aiqicha.R.layout.item_company_list_person_new, null);
            // two items share the screen width minus the margins
            int w = (ScreenUtil.getDisplayWidth(getContext()) - ScreenUtil.dip2px(45)) / 2;
            // For example, with a 1080 px display width and dip2px(45) returning 135, w = (1080 -
            // 135) / 2 = 472 after integer division.
            view.setLayoutParams(new ViewGroup.LayoutParams(w, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RelationPersonView.HorizontalAdapter.ViewHolder(view);
        }


        @Override
        public void onBindViewHolder(@NonNull RelationPersonView.HorizontalAdapter.ViewHolder holder, int position) {
            // Guards against a null list or a position at or past its end, leaving the holder
            // untouched.
            if (list == null) {
                return;
            }
            if (list.size() <= position) {
                return;
            }
            final SearchCompanyInfoModel.PersonheadBean.ListBean listBean = list.get(position);
            // Stored before the null check, so a recycled holder never keeps the previous person;
            // for a null entry openDetail then does nothing.
            holder.listBean = listBean;
            if (listBean == null) {
                return;
            }
            holder.headImage.showHeadImg(listBean.getLogo(), listBean.getPersonName());
            holder.title.setText(Html.fromHtml(StringUtil.replaceEmTag(listBean.getPersonName())));

            // Starts empty, so when the selected count is 0 the text view is cleared but still
            // made VISIBLE.
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
            // isHistory == 1 selects the former-employment total with the "曾任职" prefix; any other
            // value uses the current total with "任职". Both pass through NumberUtils.maxNumber with
            // a limit of 999 and the #FF8200 color.
            if (listBean.getIsHistory() == 1) {
                if (listBean.getCountNum().getAsHistoryAllEnterprisesTotal() > 0) {
                    stringBuilder = SpanStringUtils.appendString(
                            "曾任职 ",
                            NumberUtils.maxNumber(listBean.getCountNum().getAsHistoryAllEnterprisesTotal(), 999),
                            "#FF8200");
                    stringBuilder.append(" 家企业");
                }
            } else {
                if (listBean.getCountNum().getHasCompanyTotal() > 0) {
                    stringBuilder = SpanStringUtils.appendString(
                            "任职 ",
                            NumberUtils.maxNumber(listBean.getCountNum().getHasCompanyTotal(), 999),
                            "#FF8200");
                    stringBuilder.append(" 家企业");
                }
            }
            holder.companyNum.setText(stringBuilder);
            holder.companyNum.setVisibility(VISIBLE);

            // Only the first two relation entries are shown. An empty or null list hides both rows
            // with INVISIBLE, which keeps their space so card height does not change; one entry
            // shows row 1 only.
            List<SearchCompanyInfoModel.PersonheadBean.ListBean.RelationEntsModel> countryList = listBean.getRelationEnts();
            if (ListUtil.isEmpty(countryList)) {
                holder.address1.setVisibility(View.INVISIBLE);
                holder.address2.setVisibility(View.INVISIBLE);

                holder.layoutList1.setVisibility(View.INVISIBLE);
                holder.layoutList2.setVisibility(View.INVISIBLE);
            } else if (countryList.size() == 1) {
                holder.address1.setVisibility(View.VISIBLE);
                holder.address2.setVisibility(View.INVISIBLE);

                holder.layoutList1.setVisibility(View.VISIBLE);
                holder.layoutList2.setVisibility(View.INVISIBLE);

                SearchCompanyInfoModel.PersonheadBean.ListBean.RelationEntsModel model = listBean.getRelationEnts().get(0);
                // Province counts use a limit of 99, lower than the 999 used for the company
                // total.
                String num = NumberUtils.maxNumber(model.getCount(), 99);
                SpannableStringBuilder stringBuilder1 = SpanStringUtils.appendString(model.getProvince() + " ", num, "#FFFF1111");
                stringBuilder1.append(" 家");
                holder.address1.setText(stringBuilder1);
                holder.comList1.setText(model.getEntName());

                // The "other" marker appears only when the count exceeds 1: a count of 1 makes it
                // GONE, while 5 shows it.
                if (model.getCount() > 1) {
                    holder.other1.setVisibility(View.VISIBLE);
                } else {
                    holder.other1.setVisibility(View.GONE);
                }
            } else {
                // Two or more entries fill both rows from indices 0 and 1; entries from index 2
                // onward are never displayed.
                holder.address1.setVisibility(View.VISIBLE);
                holder.address2.setVisibility(View.VISIBLE);

                holder.layoutList1.setVisibility(View.VISIBLE);
                holder.layoutList2.setVisibility(View.VISIBLE);

                SearchCompanyInfoModel.PersonheadBean.ListBean.RelationEntsModel model1 = listBean.getRelationEnts().get(0);
                String num = NumberUtils.maxNumber(model1.getCount(), 99);
                SpannableStringBuilder stringBuilder1 = SpanStringUtils.appendString(model1.getProvince() + " ", num, "#FFFF1111");
                stringBuilder1.append(" 家");
                holder.address1.setText(stringBuilder1);
                holder.comList1.setText(model1.getEntName());
                if (model1.getCount() > 1) {
                    holder.other1.setVisibility(View.VISIBLE);
                } else {
                    holder.other1.setVisibility(View.GONE);
                }

                SearchCompanyInfoModel.PersonheadBean.ListBean.RelationEntsModel model2 = listBean.getRelationEnts().get(1);
                String num1 = NumberUtils.maxNumber(model2.getCount(), 99);
                SpannableStringBuilder stringBuilder2 = SpanStringUtils.appendString(model2.getProvince() + " ", num1, "#FFFF1111");
                stringBuilder2.append(" 家");
                holder.address2.setText(stringBuilder2);
                holder.comList2.setText(model2.getEntName());
                // Same rule as row 1, applied to the second entry's count.
                if (model2.getCount() > 1) {
                    holder.other2.setVisibility(View.VISIBLE);
                } else {
                    holder.other2.setVisibility(View.GONE);
                }
            }
        }


        @Override
        public int getItemCount() {
            return list == null ? 0 : list.size();
        }

        /**
         * Caches the child views found once per inflated item, plus the person currently bound,
         * which onBindViewHolder replaces on every bind.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            public TextHeadImage headImage;
            public TextView title;
            public TextView companyNum;
            public TextView address1;
            public TextView address2;
            public TextView comList1;
            public TextView comList2;
            public TextView other1;
            public TextView other2;
            public SearchCompanyInfoModel.PersonheadBean.ListBean listBean;
            public View layoutList1;
            public View layoutList2;

            public ViewHolder(View itemView) {
                super(itemView);

                headImage = itemView.findViewById(com.baidu.xin.aiqicha.R.id.item_company_person_head);
                title = itemView.findViewById(com.baidu.xin.aiqicha.R.id.item_company_person_title);
                companyNum = itemView.findViewById(com.baidu.xin.aiqicha.R.id.item_company_person_company_num);
                address1 = itemView.findViewById(com.baidu.xin.aiqicha.R.id.item_address1);
                address2 = itemView.findViewById(com.baidu.xin.aiqicha.R.id.item_address2);
                comList1 = itemView.findViewById(com.baidu.xin.aiqicha.R.id.item_address_list1);
                comList2 = itemView.findViewById(com.baidu.xin.aiqicha.R.id.item_address_list2);
                other1 = itemView.findViewById(com.baidu.xin.aiqicha.R.id.item_address_other1);
                other2 = itemView.findViewById(com.baidu.xin.aiqicha.R.id.item_address_other2);
                layoutList1 = itemView.findViewById(com.baidu.xin.aiqicha.R.id.layout_list1);
                layoutList2 = itemView.findViewById(com.baidu.xin.aiqicha.R.id.layout_list2);
                SizeUtils.changeWH(headImage);

                // The listener is created once per holder and reads listBean at click time, so
                // rebinding needs no new listener.
                itemView.setOnClickListener(new RelationPersonClickListener(this));
            }

            /**
             * Does nothing when no person is bound. Otherwise it opens the boss detail for the
             * bound personId with flags false and true, then records the "company_related_person"
             * click event.
             */
            private void openDetail(View v) {
                if (listBean == null) {
                    return;
                }
                ModuleHandler.openBossDetail(getContext(), listBean.getPersonId(), false, true);
                UBCTrackUtils.traceClick(getContext(), "company_related_person");
            }

            /**
             * Static entry point used by RelationPersonClickListener, which holds the holder and
             * the clicked view.
             */
            public static void onItemClick(ViewHolder holder, View view) {
                holder.openDetail(view);
            }
        }
    }

    public CostumeHorizontalRecyclerView recyclerView;
    public TextView titleTv;
    /**
     * Read only when the view itself is clicked; stays null if setSearchWord was never called.
     */
    public String searchWord;

    public RelationPersonView(@NonNull Context context) {
        super(context);
    }

    public RelationPersonView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RelationPersonView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return com.baidu.xin.aiqicha.R.layout.view_relation_person;
    }

    @Override
    public void init(Context context) {
        titleTv = findViewById(R.id.title_tv);
        recyclerView = findViewById(com.baidu.xin.aiqicha.R.id.recycler_view);
        recyclerView.setSelfTouch(true);
        // The list is laid out horizontally, and RightSpacesItemDecoration is given a 6 dp
        // spacing.
        recyclerView.setNestedScrollingEnabled(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new RightSpacesItemDecoration(ScreenUtil.dip2px(6)));
        // Clicks on the card outside the entries open the search route's relationPerson page,
        // keyed by the current searchWord, and record the "relevant_person" event.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                BARouterModel model = new BARouterModel("search");
                model.setPage("relationPerson");
                model.addParams("searchKey", searchWord);
                BARouter.start(getContext(), model);
                UBCTrackUtils.traceClick(getContext(), "relevant_person");
            }
        });
        // Hidden until setData receives a non-empty list.
        setVisibility(GONE);
    }

    public void setData(SearchCompanyInfoModel.PersonheadBean data) {
        // A null model or an empty or null list hides the whole card and leaves the previous
        // adapter in place.
        if (data == null || ListUtil.isEmpty(data.getList())) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            // Each call installs a new adapter over the model's list, replacing the earlier one
            // instead of updating it.
            recyclerView.setAdapter(new HorizontalAdapter(data.getList()));
            // The title shows getTotal() from the model rather than the list size, so it can
            // exceed the number of entries shown.
            titleTv.setText("相关人员(" + data.getTotal() + ")");
        }
    }

    /**
     * Only stores the value; the route click reads it later, so there is no required order between
     * this and setData.
     */
    public void setSearchWord(String searchWord) {
        this.searchWord = searchWord;
    }
}
