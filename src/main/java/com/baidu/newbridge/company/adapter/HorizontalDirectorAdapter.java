/*
 * Builds one card per key person of a company for a horizontal strip, showing the avatar, trimmed
 * name, title and a count of companies the person is linked to, and opens the person's detail page
 * on tap when a person id exists. setParam supplies the total person count, the company id and the
 * company view. The total decides whether the last card shows a "look all" entry, and the pid and
 * company name form the H5 path that entry opens. createView inflates a new view for every item.
 */
package com.baidu.newbridge.company.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.company.model.CompanySummaryModel;
import com.baidu.newbridge.company.view.BaseCompanyView;
import com.baidu.newbridge.company.view.adapter.HorizontalItemAdapter;
import com.baidu.newbridge.module.ModuleHandler;
import com.baidu.newbridge.utils.click.ClickUtils;
import com.baidu.newbridge.utils.span.SpanStringUtils;
import com.baidu.newbridge.view.imageview.TextHeadImage;
import com.baidu.xin.aiqicha.R;

import java.util.List;

/**
 * 主要人员
 */
public class HorizontalDirectorAdapter extends HorizontalItemAdapter<CompanySummaryModel.DirectorsDataItem> {
    public String pid;
    public int total;
    public BaseCompanyView mCompanyView;

    /**
     * 构造方法
     *
     * @param context  上下文
     * @param dataList 数据源
     */
    public HorizontalDirectorAdapter(Context context, List<CompanySummaryModel.DirectorsDataItem> dataList) {
        super(context, dataList);
        setWidth(0f);
    }

    /**
     * total can differ from the list size; it is compared with 10, while the list size only picks
     * the last card.
     */
    public void setParam(int total, String pid, BaseCompanyView baseCompanyView) {
        this.total = total;
        this.pid = pid;
        mCompanyView = baseCompanyView;
    }

    @Override
    public View createView(final CompanySummaryModel.DirectorsDataItem item, final int position) {
        View view = inflateView(R.layout.item_company_director_view);
        TextHeadImage mImage = view.findViewById(R.id.image);
        mImage.setDefaultAvatar(R.drawable.img_boss_default);
        mImage.setCorner(ScreenUtil.dip2px(context, 4f));
        mImage.showHeadImg(item.getLogo(), item.getLogoWord());
        TextView nameTv = (TextView) view.findViewById(R.id.name1);
        // The name is enabled only when a person id exists, matching openDirectorDetail, which
        // ignores taps without one.
        nameTv.setEnabled(!TextUtils.isEmpty(item.getPersonId()));
        // A null name is skipped, leaving the layout's default text; other names are trimmed of
        // surrounding spaces.
        if (item.getName() != null) {
            nameTv.setText(item.getName().trim());
        }

        TextView titleTv = (TextView) view.findViewById(R.id.subRate);
        titleTv.setText(item.getTitle());

        TextView companySum = (TextView) view.findViewById(R.id.desc);
        // A zero count hides the line with INVISIBLE, so cards keep an equal height.
        if (item.getCompNum() == 0) {
            companySum.setVisibility(View.INVISIBLE);
        } else {
            companySum.setVisibility(View.VISIBLE);
            // For a count of 5 this builds the text TA有 5 家企业, with the count segment passed
            // alongside the colour #F08743.
            SpannableStringBuilder stringBuilder = SpanStringUtils.appendString("TA有 ", item.getCompNum() + " 家",
                    "#F08743");
            stringBuilder.append("企业");
            companySum.setText(stringBuilder);
        }
        LinearLayout lookAllLayout = (LinearLayout) view.findViewById(R.id.look_all_layout);
        // Only the last card shows "look all", and only when total is above 10. For example, a
        // total of 25 with 10 loaded items shows it at position 9, while a total of 10 never shows
        // it. The listener is attached either way, but a GONE view receives no taps.
        if (total > 10 && !ListUtil.isEmpty(getData()) && getData().size() - 1 == position) {
            lookAllLayout.setVisibility(View.VISIBLE);
        } else {
            lookAllLayout.setVisibility(View.GONE);
        }
        lookAllLayout.setOnClickListener(v -> openMoreDirectors(v));
        view.setOnClickListener(v -> openDirectorDetail(item, v));
        return view;
    }

    private void openMoreDirectors(View view) {
        String entName = mCompanyView != null ? mCompanyView.getCompanyName() : null;
        // The company name is encoded with Uri.encode and left empty when missing, so spaces or &
        // in a name do not break the query; pid is appended as is.
        String url = "/m/directors?pack=applets&pid=" + pid + "&entName="
                + (TextUtils.isEmpty(entName) ? "" : Uri.encode(entName));
        ClickUtils.openH5AutoB2BUrl(context, url, "主要人员", true);
    }

    private void openDirectorDetail(CompanySummaryModel.DirectorsDataItem item, View view) {
        if (TextUtils.isEmpty(item.getPersonId())) {
            return;
        }
        ModuleHandler.openBossDetail(context, item.getPersonId(), false, true);
    }
}
