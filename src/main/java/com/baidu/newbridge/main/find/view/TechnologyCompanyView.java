/*
 * Builds one card of a "find" feed showing technology-enterprise figures and the latest such
 * company. addContentView inflates the card, fills the header and subtitle counts from a
 * FindValuesModel, and fills the company rows from its FindEntInfoModel. It then attaches click
 * handlers: the company name opens company detail, the legal person opens person detail, the
 * certification block opens a TechAuthLevelDialog, the phone starts a call, and the card itself
 * opens a list URL. Each handler that acts records a "findHome" tracking event named after the
 * model's display label.
 */
package com.baidu.newbridge.main.find.view;

import android.content.Context;
import android.content.DialogInterface;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.newbridge.company.model.CompanyInfoModel;
import com.baidu.newbridge.ColorTextUtils;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.utils.tracking.TrackUtil;
import com.baidu.newbridge.TechAuthLevelDialog;
import com.baidu.newbridge.PhoneCallHelper;
import com.baidu.newbridge.main.find.model.FindEntInfoModel;
import com.baidu.newbridge.main.find.model.FindValuesModel;
import com.baidu.newbridge.PageRouter2;
import com.baidu.newbridge.search.normal.view.tag.CompanyTagView;
import com.baidu.newbridge.ActivityResultUtil;
import com.baidu.newbridge.view.imageview.TextHeadImage;
import com.baidu.walletsdk.R;

/**
 * 科技企业片最新数据
 */
public final class TechnologyCompanyView extends FindBaseItemView {

    /**
     * Each constructor only forwards to the matching FindBaseItemView constructor; this class
     * keeps no fields of its own.
     */
    public TechnologyCompanyView(Context context) {
        super(context);
    }

    public TechnologyCompanyView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public TechnologyCompanyView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    /**
     * Each call inflates a new view without a parent, fills it from findValuesModel and returns
     * it. The views below are effectively final locals, so the click lambdas can capture them.
     */
    @Override
    public View addContentView(FindValuesModel findValuesModel) {
        View view = LayoutInflater.from(getContext()).inflate(2131494488, null);
        TextView countTv = view.findViewById(2131297405);
        TextView subCountTv = view.findViewById(2131300521);
        TextHeadImage logoImv = view.findViewById(2131298757);
        TextView companyNameTv = view.findViewById(2131297334);
        CompanyTagView tagView = view.findViewById(2131300699);
        TextView legalNameTv = view.findViewById(2131298588);
        TextView titleTv = view.findViewById(R.id.text1);
        TextView startTimeTv = view.findViewById(2131300459);
        ConstraintLayout layout3 = view.findViewById(2131297166);
        ImageView arrowIv1 = view.findViewById(2131296612);
        TextView certificationLevelTv = view.findViewById(2131297167);
        TextView addressTv = view.findViewById(2131296420);
        TextView phoneTv = view.findViewById(2131299368);
        // The logo corner radius is 7.83dp, converted to pixels for the current screen density.
        logoImv.setCorner(ScreenUtil.dip2px(7.83f));
//        标题数字个数
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // The header is the display label followed by the total in the highlight color. A null
        // label becomes empty and a null total becomes "0", so label "A" with total 1200 reads
        // "A1200" with only 1200 colored.
        spannableStringBuilder.append(findValuesModel.getDisplayLabel() == null ? "" : findValuesModel.getDisplayLabel()).
                append(ColorTextUtils.getColorText(findValuesModel.getTotalNumber() == null ? "0" : String.valueOf(findValuesModel.getTotalNumber()), "#1C5BFF"));
        countTv.setText(spannableStringBuilder);
//        副标题
        if (findValuesModel.getNumChange() == null) {
            subCountTv.setVisibility(View.GONE);
        } else {
            subCountTv.setVisibility(View.VISIBLE);
            SpannableStringBuilder subSpanString = new SpannableStringBuilder().append("本月新增").
                    append(ColorTextUtils.getColorText(findValuesModel.getNumChange() == null ? "0" : String.valueOf(findValuesModel.getNumChange()), "#1C5BFF"));
            subCountTv.setText(subSpanString);
        }
        FindEntInfoModel startupInfo = findValuesModel.getEntInfo();
        // Without entInfo no logo, tags or texts are set, yet every click listener below is still
        // attached.
        if (startupInfo != null) {
//            显示logo
            logoImv.showHeadImg(startupInfo.getEntLogo(), startupInfo.getEntLogoWord());
//            corpName nullable
            companyNameTv.setText(startupInfo.getEntName());
//            tags
            tagView.setData(startupInfo.getLabels());
            // 法定代表人 (legal representative) is used only when the title is null; an empty title is
            // shown as is.
            titleTv.setText(startupInfo.getPersonTitle() == null ? "法定代表人" : startupInfo.getPersonTitle());
            legalNameTv.setText(startupInfo.getLegalPerson());
            startTimeTv.setText(startupInfo.getStartDate());
            certificationLevelTv.setText(startupInfo.getTechAuthLevel());
            addressTv.setText(startupInfo.getRegAddr());
        }
//        corpName
        companyNameTv.setOnClickListener(v -> {
            // startupInfo may be null inside the listener. The null check plus isEmpty makes a tap
            // with no pid do nothing, with no navigation and no tracking.
            if (!TextUtils.isEmpty(startupInfo == null ? null : startupInfo.getPid())) {
                ActivityResultUtil.startCompanyDetail(getContext(), startupInfo == null ? null : startupInfo.getPid());
                TrackUtil.track("findHome", findValuesModel.getDisplayLabel() + "-企业点击");
            }
        });
//        法定代表人点击
        legalNameTv.setOnClickListener(v -> {
            // As with the name, a tap with a missing or empty personId neither opens a page nor
            // tracks.
            if (!TextUtils.isEmpty(startupInfo == null ? null : startupInfo.getPersonId())) {
                ActivityResultUtil.startPersonDetail(getContext(), startupInfo == null ? null : startupInfo.getPersonId());
                TrackUtil.track("findHome", findValuesModel.getDisplayLabel() + "-法定代表人点击");
            }
        });
//        认证级别
        layout3.setOnClickListener(v -> {
            // This dialog opens even when startupInfo is null, passing a null pid with the model's
            // entType. The arrow is selected only while the dialog is shown.
            new TechAuthLevelDialog(getContext()).show(startupInfo == null ? null : startupInfo.getPid(), findValuesModel.getEntType(), new TechAuthLevelDialog.OnDialogListener() {
                @Override
                public void onShow() {
                    arrowIv1.setSelected(true);
                }

                @Override
                public void onDismiss(DialogInterface dialog) {
                    arrowIv1.setSelected(false);
                }
            });
            // Tracked on every tap of the certification block, with no pid check.
            TrackUtil.track("findHome", findValuesModel.getDisplayLabel() + "-认证级别点击");
        });
//        电话点击
        phoneTv.setOnClickListener(view1 -> {
            // A new helper is made per tap, with setShowDialog(false) and a fixed from-code, page
            // id and event prefix. It receives a CompanyInfoModel whose fields come from
            // startupInfo, or are all null when it is missing.
            PhoneCallHelper phoneHelper = new PhoneCallHelper();
            phoneHelper.setShowDialog(false);
            phoneHelper.setFromCode(25122212);
            phoneHelper.setPageId("findHome");
            phoneHelper.setEventPrefix("发现首页-");
            CompanyInfoModel companyInfoModel = new CompanyInfoModel();
            companyInfoModel.setPid(startupInfo == null ? null : startupInfo.getPid());
            companyInfoModel.setOpenStatus(startupInfo == null ? null : startupInfo.getOpenStatus());
            companyInfoModel.setEntName(startupInfo == null ? null : startupInfo.getEntName());
            companyInfoModel.setEntLogo(startupInfo == null ? null : startupInfo.getEntLogo());
            companyInfoModel.setEntLogoWord(startupInfo == null ? null : startupInfo.getEntLogoWord());
            phoneHelper.call(getContext(), companyInfoModel);
            TrackUtil.track("findHome", findValuesModel.getDisplayLabel() + "-电话点击");
        });
//        添加点击事件
        view.setOnClickListener(v -> {
            // Taps on the card outside the name, legal person, certification block and phone reach
            // this listener and open the model's list URL.
            PageRouter2.openUrl(getContext(), findValuesModel.getJumpListURLAPP(), "");
            TrackUtil.track("findHome", findValuesModel.getDisplayLabel() + "点击");
        });
        return view;
    }
}
