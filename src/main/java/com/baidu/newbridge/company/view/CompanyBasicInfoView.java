/*
 * Shows a company's industry, scale and insurance count as columns, hides itself when too little
 * data is present, and turns taps into navigation to the company's register page. setData fills
 * the columns and stores pid, which startRegisterPage needs before any tap can navigate.
 * alignLine2ToScreenX stores a target screen x and, once posted, applyLine2Alignment pads the root
 * layout's right side, but only while the scale column is hidden. The help icon opens a dialog
 * showing entScaleRemark, which setData replaces when the model carries its own remark.
 */
package com.baidu.newbridge.company.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.crm.customui.dialog.CustomAlertDialog;
import com.baidu.newbridge.company.model.CompanyInfoModel;
import com.baidu.newbridge.company.service.registered.model.RegisterInsuranceInfo;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.xin.aiqicha.R;

public class CompanyBasicInfoView extends BaseView {
    public TextView companySizeTv;
    public ImageView helpIv;
    public TextView industryNameTv;
    public TextView insuranceNumTv;
    public TextView insuranceYearTv;
    public View line1;
    public View line2;
    /**
     * Screen x set by alignLine2ToScreenX; zero or negative turns alignment off.
     */
    public int line2TargetScreenX;
    /**
     * Set only by setData; while null or empty, every register-page tap is ignored.
     */
    public String pid;
    public LinearLayout rootLayout;
    public LinearLayout sizeLayout;
    /**
     * Default help text for the scale categories, replaced by setData when the model supplies a
     * non-empty remark.
     */
    public String entScaleRemark = "基于大数据模型，结合不同行业企业的经营数据，如企业的资产总额、经营利润、人员规模等(其中上市/发债企业以合并报表口径)计算形成的L(大型)、M(中型)、S(小型)和XS(微型)四类企业规模分类体系（部分缺乏判定指标或新成立的企业不纳入计算范畴)。";

    public CompanyBasicInfoView(@NonNull Context context) {
        super(context);
    }

    public CompanyBasicInfoView(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public CompanyBasicInfoView(@NonNull Context context, @Nullable AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.view_company_basic_info;
    }

    @Override
    public void init(Context context) {
        // init runs from the super constructor, before field initializers, so the default is set here too
        this.entScaleRemark = "基于大数据模型，结合不同行业企业的经营数据，如企业的资产总额、经营利润、人员规模等(其中上市/发债企业以合并报表口径)计算形成的L(大型)、M(中型)、S(小型)和XS(微型)四类企业规模分类体系（部分缺乏判定指标或新成立的企业不纳入计算范畴)。";
        this.rootLayout = (LinearLayout) findViewById(R.id.root_layout);
        this.industryNameTv = (TextView) findViewById(R.id.industry_name_tv);
        this.line1 = findViewById(R.id.line1);
        this.line2 = findViewById(R.id.line2);
        this.helpIv = (ImageView) findViewById(R.id.help_iv);
        this.sizeLayout = (LinearLayout) findViewById(R.id.size_layout);
        this.companySizeTv = (TextView) findViewById(R.id.company_size_tv);
        this.insuranceNumTv = (TextView) findViewById(R.id.insurance_num_tv);
        this.insuranceYearTv = (TextView) findViewById(R.id.insurance_year_tv);
        this.helpIv.setOnClickListener(v -> showCompanySizeDialog());
        // A tap anywhere else on the view behaves like the size column (scroll_type 1); industry
        // uses 2 and insurance uses 3.
        setOnClickListener(v -> startRegisterPage(false, 1));
        findViewById(R.id.industry_layout).setOnClickListener(v -> {
            startRegisterPage(false, 2);
            UBCTrackUtils.traceClick(getContext(), "industry");
        });
        findViewById(R.id.size_layout).setOnClickListener(v -> {
            startRegisterPage(false, 1);
            UBCTrackUtils.traceClick(getContext(), "entScale");
        });
        findViewById(R.id.insurance_layout).setOnClickListener(v -> {
            startRegisterPage(false, 3);
            UBCTrackUtils.traceClick(getContext(), "insuranceNum");
        });
        // Same scroll target as the insurance column, but also asks the register page to show the
        // insurance number dialog.
        findViewById(R.id.insurance_trend_iv).setOnClickListener(v -> {
            startRegisterPage(true, 3);
            UBCTrackUtils.traceClick(getContext(), "trend");
        });
    }

    private void showCompanySizeDialog() {
        CustomAlertDialog dialog = new CustomAlertDialog(getContext());
        dialog.setTitle("企业规模");
        dialog.setMessage(this.entScaleRemark, R.color._848691, true);
        dialog.setMessageTextSize(14);
        // Single acknowledge button with no listener of its own.
        dialog.setPositiveButton("我知道了", null);
        dialog.setPositiveButtonColorRes(R.color._1C5BFF);
        dialog.show();
    }

    public void alignLine2ToScreenX(int line2TargetScreenX) {
        this.line2TargetScreenX = line2TargetScreenX;
        // Posting defers the work until after pending layout, so the widths and screen location
        // read in applyLine2Alignment are measured values.
        post(this::applyLine2Alignment);
    }

    // When the size column is hidden, pads the right side so line2 lands on the target screen x
    private void applyLine2Alignment() {
        try {
            // A zero width means the view is not laid out yet; 0 is View.VISIBLE, so this runs
            // only when line2 shows and line1 (the scale column divider) is hidden.
            if (this.line2TargetScreenX > 0 && getWidth() > 0 && this.line2.getWidth() > 0 && this.line2.getVisibility() == 0 && this.line1.getVisibility() != 0) {
                int[] location = new int[2];
                this.rootLayout.getLocationOnScreen(location);
                // Right padding is rootWidth minus line2Width minus twice the distance from the
                // root's left edge to the target, floored at 0; e.g. root at x=0, width 1000,
                // line2 width 2, target 300 gives 1000-2-600 = 398.
                this.rootLayout.setPadding(0, this.rootLayout.getPaddingTop(), Math.max((this.rootLayout.getWidth() - this.line2.getWidth()) - ((this.line2TargetScreenX - location[0]) * 2), 0), this.rootLayout.getPaddingBottom());
            }
        } catch (Exception e) {
            // Any failure is logged and leaves the padding as it was.
            e.printStackTrace();
        }
    }

    private void startRegisterPage(boolean showInsuranceNumDialog, int scrollType) {
        // Without a pid there is no page to open, so the tap does nothing.
        if (!TextUtils.isEmpty(this.pid)) {
            BARouterModel model = new BARouterModel("companyDetail");
            model.setPage("register");
            model.addParams("pid", this.pid);
            model.addParams("scroll_type", Integer.valueOf(scrollType));
            model.addParams("show_insurance_num_dialog", Boolean.valueOf(showInsuranceNumDialog));
            BARouter.start(getContext(), model);
        }
    }

    public void setData(CompanyInfoModel companyInfoModel) {
        View view;
        if (companyInfoModel == null) {
            setVisibility(View.GONE);
            return;
        }
        // Counts missing sections among insurance, industry name and scale; e.g. empty industry
        // and empty scale give 2, so the whole view is hidden. A scale of "-" is not counted here,
        // yet its column is hidden below.
        int emptyCount = (companyInfoModel.isRegisterInsuranceInfoEmpty() ? 1 : 0) + (TextUtils.isEmpty(companyInfoModel.getIndustryCode2Name()) ? 1 : 0);
        if (TextUtils.isEmpty(companyInfoModel.getEntScale())) {
            emptyCount++;
        }
        if (emptyCount >= 2) {
            setVisibility(View.GONE);
            return;
        }
        // Reached only when the view is shown; the hidden paths return early and keep any earlier
        // pid.
        this.pid = companyInfoModel.getPid();
        if (!TextUtils.isEmpty(companyInfoModel.getEntScaleRemark())) {
            this.entScaleRemark = companyInfoModel.getEntScaleRemark();
        }
        setVisibility(View.VISIBLE);
        this.industryNameTv.setText(getDisplayText(companyInfoModel.getIndustryCode2Name()));
        String entScale = companyInfoModel.getEntScale();
        if (TextUtils.isEmpty(entScale) || "-".equals(entScale)) {
            this.line1.setVisibility(View.GONE);
            this.sizeLayout.setVisibility(View.GONE);
            // Called directly rather than posted, so on a view not yet laid out the width guards
            // skip it; alignLine2ToScreenX posts a later pass.
            applyLine2Alignment();
        } else {
            this.line1.setVisibility(View.VISIBLE);
            this.sizeLayout.setVisibility(View.VISIBLE);
            this.companySizeTv.setText(entScale);
            view = this.rootLayout;
            // Clears right padding that an earlier alignment pass may have added, since the scale
            // column is back.
            view.setPadding(0, view.getPaddingTop(), 0, this.rootLayout.getPaddingBottom());
        }
        RegisterInsuranceInfo insuranceInfo = companyInfoModel.getInsuranceInfo();
        if (insuranceInfo != null) {
            // The number is shown as returned, with no "-" fallback.
            this.insuranceNumTv.setText(insuranceInfo.getInsuranceNum());
            String year = insuranceInfo.getYear();
            if (TextUtils.isEmpty(year) || "-".equals(year)) {
                this.insuranceYearTv.setVisibility(View.GONE);
                return;
            }
            this.insuranceYearTv.setVisibility(View.VISIBLE);
            this.insuranceYearTv.setText(year);
            return;
        }
        // No insurance info at all: show a dash and hide the year.
        this.insuranceNumTv.setText("-");
        this.insuranceYearTv.setVisibility(View.GONE);
    }

    /**
     * Maps null or empty text to "-" so a column never shows blank.
     */
    private String getDisplayText(String str) {
        return TextUtils.isEmpty(str) ? "-" : str;
    }
}
