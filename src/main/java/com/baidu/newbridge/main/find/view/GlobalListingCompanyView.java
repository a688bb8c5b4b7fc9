/*
 * Find-page card for listed companies: for each value carrying company info it inflates a block
 * with the headline count, an optional monthly increase, and the company's logo, name, tags,
 * registered capital, listing date, sector, market value and industry. Tapping the company name
 * opens that company's detail page when a pid is present; tapping elsewhere in the block opens the
 * value's list url. Both taps record an analytics event before the auto-track report.
 */
package com.baidu.newbridge.main.find.view;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.baidu.newbridge.ActivityResultUtil;
import com.baidu.newbridge.ColorTextUtils;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.PageRouter2;
import com.baidu.newbridge.R;
import com.baidu.newbridge.StatisticsUtil;
import com.baidu.newbridge.main.find.model.FindEntInfoModel;
import com.baidu.newbridge.main.find.model.FindValuesModel;
import com.baidu.newbridge.search.normal.view.tag.CompanyTagView;
import com.baidu.newbridge.view.imageview.TextHeadImage;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class GlobalListingCompanyView extends FindBaseItemView {
    public GlobalListingCompanyView(Context context) {
        super(context);
    }

    public GlobalListingCompanyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GlobalListingCompanyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View addContentView(FindValuesModel findValuesModel) {
        // Inflated with a null parent, so the root's XML layout parameters are not applied and the
        // container's defaults are used when it is added.
        final View view = LayoutInflater.from(this.getContext()).inflate(R.layout.item_find_listing_company_layout, null);
        // These lookups are used without null checks, so the layout must contain every one of
        // these ids.
        final TextView countTv = view.findViewById(R.id.count_tv);
        final TextView subCountTv = view.findViewById(R.id.sub_count_tv);
        final TextHeadImage logoImage = view.findViewById(R.id.logo_iv);
        final TextView companyNameTv = view.findViewById(R.id.company_name_tv);
        final CompanyTagView tagView = view.findViewById(R.id.tag_view);
        final TextView registerCapitalTv = view.findViewById(R.id.register_capital_tv);
        final TextView listingDateTv = view.findViewById(R.id.listing_date_tv);
        final TextView listingTypeTv = view.findViewById(R.id.listing_type_tv);
        final TextView marketCapTv = view.findViewById(R.id.market_cap_tv);
        final TextView industryTv = view.findViewById(R.id.industry_tv);

        // The corner radius is given in dp and converted to pixels for the current screen.
        logoImage.setCorner(ScreenUtil.dip2px(7.83f));

        final SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // Same text rule as FindCountView: a null label gives empty text and a null total shows 0.
        spannableStringBuilder.append(findValuesModel.getDisplayLabel() == null ? "" : findValuesModel.getDisplayLabel());
        spannableStringBuilder.append(ColorTextUtils.getColoredText(String.valueOf(
                findValuesModel.getTotalNumber() == null ? 0 : findValuesModel.getTotalNumber()), "#1C5BFF"));
        countTv.setText(spannableStringBuilder);
        // The increase line is hidden when numChange is null; e.g. numChange 5 shows "本月新增"
        // followed by a blue 5.
        if (findValuesModel.getNumChange() == null) {
            subCountTv.setVisibility(GONE);
        } else {
            subCountTv.setVisibility(VISIBLE);
            final SpannableStringBuilder subSpannableStringBuilder = new SpannableStringBuilder();
            subSpannableStringBuilder.append("本月新增");
            subSpannableStringBuilder.append(ColorTextUtils.getColoredText(String.valueOf(
                    findValuesModel.getNumChange() == null ? 0 : findValuesModel.getNumChange()), "#1C5BFF"));
            subCountTv.setText(subSpannableStringBuilder);
        }
        // FindBaseItemView calls this only for values with company info, but the check still
        // guards direct callers, leaving the inflated fields at their layout defaults.
        final FindEntInfoModel entInfoModel = findValuesModel.getEntInfo();
        if (entInfoModel != null) {
            logoImage.showHeadImg(entInfoModel.getEntLogo(), entInfoModel.getEntLogoWord());
            companyNameTv.setText(entInfoModel.getEntName());
            tagView.setData(entInfoModel.getLabels());
            registerCapitalTv.setText(entInfoModel.getRegCap());
            listingDateTv.setText(entInfoModel.getListDate());
            listingTypeTv.setText(entInfoModel.getListSector());
            marketCapTv.setText(entInfoModel.getTotPcny());
            // An empty or null industry shows "-"; the other fields are set as given.
            industryTv.setText(TextUtils.isEmpty(entInfoModel.getSecuritiesIndustry()) ? "-" : entInfoModel.getSecuritiesIndustry());
        }
        // The name view has its own listener, so a tap on it does not also trigger the block's
        // listener; without a pid the tap only reaches the auto-track report.
        companyNameTv.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(entInfoModel == null ? null : entInfoModel.getPid())) {
                ActivityResultUtil.toCompanyDetail(this.getContext(), (entInfoModel == null ? null : entInfoModel.getPid()));
                StatisticsUtil.onEventWithValue("findHome", findValuesModel.getDisplayLabel() + "-企业点击",
                        "pid", entInfoModel.getPid());
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // A tap anywhere else in the block opens the list url and logs the label followed by "点击".
        view.setOnClickListener(v -> {
            PageRouter2.openUrl(this.getContext(), findValuesModel.getJumpListURLAPP(), "");
            StatisticsUtil.onEvent("findHome", findValuesModel.getDisplayLabel() + "点击");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        return view;
    }
}
