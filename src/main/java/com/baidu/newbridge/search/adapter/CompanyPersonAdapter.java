/*
 * Builds the horizontally scrolling person cards in a company search result, each one a sixth of
 * the screen wide, with a head image, the person's name and counts of companies held, legally
 * represented and controlled. getItemView inflates a fresh layout for every item and fills it only
 * when the item is non-null. The company-count highlight starts at character index 4 and covers as
 * many characters as the total has digits, e.g. 2 for a total of 12, or 1 for the "0" shown when
 * counts are missing. Clicking a card opens the person detail page by person id and records a
 * tracking event.
 */
package com.baidu.newbridge.search.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.newbridge.company.view.adapter.HorizontalItemAdapter;
import com.baidu.newbridge.module.ModuleHandler;
import com.baidu.newbridge.search.model.SearchCompanyInfoModel;
import com.baidu.newbridge.utils.data.StringUtil;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.utils.tracking.TrackUtil;
import com.baidu.newbridge.view.imageview.TextHeadImage;
import com.baidu.xin.aiqicha.R;

import java.util.List;

public class CompanyPersonAdapter extends HorizontalItemAdapter<SearchCompanyInfoModel.PersonheadBean.ListBean> {
    public CompanyPersonAdapter(Context context, List list) {
        super(context, list);
        // Width is the screen width divided by 3, then by 2, minus 6; on a 1080 px display that is
        // 360, then 180, then 174 px.
        setItemWidth(ScreenUtil.getDisplayWidth(context) / 3 / 2 - 6);
    }

    @Override
    protected View getItemView(final SearchCompanyInfoModel.PersonheadBean.ListBean item, int position) {
        View view = inflateView(R.layout.item_company_list_person);
        TextHeadImage head = (TextHeadImage) view.findViewById(R.id.item_company_person_head);
        TextView name = (TextView) view.findViewById(R.id.item_company_person_title);
        TextView company_num = (TextView) view.findViewById(R.id.item_company_person_company_num);
        TextView legal_num = (TextView) view.findViewById(R.id.item_company_person_legal_num);

        LinearLayout controlCompanyLayout = view.findViewById(R.id.item_company_control_company_layout);
        TextView controlCompanyNum = view.findViewById(R.id.item_company_control_company_num);

        if (item != null) {
            // The head image's text fallback is the first character of the name, or null when the
            // name is empty.
            head.showHeadImg(item.getLogo(), TextUtils.isEmpty(item.getPersonName()) ? null : item.getPersonName().substring(0, 1));
            name.setText(Html.fromHtml(StringUtil.formatHtml(item.getPersonName())));
            // highlight the company count inside the formatted text
            company_num.setText(StringUtil.highlight(StringUtil.format(context.getString(R.string.company_num),
                    new Object[]{item.getCountNum() == null ? "0" : item.getCountNum().getHasCompanyTotal() + ""}), 4,
                    item.getCountNum() == null ? 1 : String.valueOf(item.getCountNum().getHasCompanyTotal()).length()));
            // Missing counts show a dash; otherwise the total gets the 家 suffix, e.g. 3 becomes
            // "3家".
            legal_num.setText(item.getCountNum() == null ? "-" : (item.getCountNum().getAsLegalPersonTotal() + "家"));

            // The controlled-company row is made visible on both branches and only its text
            // differs: a dash when counts are missing or the holder total is zero.
            if (item.getCountNum() != null && item.getCountNum().getAsHolderTotal() != 0) {
                controlCompanyLayout.setVisibility(View.VISIBLE);
                controlCompanyNum.setText(item.getCountNum().getAsHolderTotal() + "家");
            } else {
                controlCompanyLayout.setVisibility(View.VISIBLE);
                controlCompanyNum.setText("-");
            }

        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item can be null because binding skips null items, so a click on such a card
                // does nothing.
                if (item == null) {
                    return;
                }
                ModuleHandler.openPersonDetail(context, item.getPersonId());
                TrackUtil.track("app_50005"
                , "company_related_click"
                , "personId"
                , item.getPersonId());
            }
        });
        return view;
    }
}
