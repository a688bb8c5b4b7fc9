/*
 * Fetches the label details for one pid and label value, then shows them in a custom alert dialog.
 * show stores the context, pid and label value in fields and starts the request. The callback
 * TechnologyCompanyDialog$getLabel$1 passes the result to createDialog, which reads the same
 * stored context. The dialog's views are filled from the model and get listeners for closing, the
 * source label and the bottom button. Calling show again overwrites the stored fields, so a
 * request still in flight builds its dialog with the newer context.
 */
package com.baidu.newbridge.main.find.view;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.crm.customui.dialog.CustomAlertDialog;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.DialogDismissListener3;
import com.baidu.newbridge.TechnologyCompanyClickListener;
import com.baidu.newbridge.TechnologyLabelClickListener;
import com.baidu.newbridge.common.LoadingBaseActivity;
import com.baidu.newbridge.main.find.model.TechnologyCompanyLabelModel;
import com.baidu.newbridge.main.find.request.FindRequest;
import com.baidu.newbridge.utils.click.ClickUtils;
import com.baidu.newbridge.utils.span.SpanStringUtils;
import kotlin.jvm.internal.Intrinsics;
import com.baidu.xin.aiqicha.R;

public final class TechnologyCompanyDialog {
    /**
     * Set only by show; getLabel and the click handlers check it and throw if it is null.
     */
    public Context mContext;
    public String mLabelValue;
    public String mPid;

    public String pageId;

    public final String getPageId() {
        return this.pageId;
    }

    public final void setPageId(String str) {
        this.pageId = str;
    }

    // Close button: dismisses the dialog
    public static final void createDialog$lambda_0(CustomAlertDialog customAlertDialog, View view) {
        Intrinsics.checkNotNullParameter(customAlertDialog, "$mDialog");
        customAlertDialog.dismiss();
    }

    // Source label: opens the source URL
    public static final void createDialog$lambda_1(TechnologyCompanyDialog technologyCompanyDialog, TechnologyCompanyLabelModel technologyCompanyLabelModel, View view) {
        Intrinsics.checkNotNullParameter(technologyCompanyDialog, "this$0");
        Intrinsics.checkNotNullParameter(technologyCompanyLabelModel, "$labelModel");
        Context context = technologyCompanyDialog.mContext;
        // The context is read at click time, so it is whatever the most recent show call stored.
        Intrinsics.checkNotNull(context);
        ClickUtils.openH5(context, technologyCompanyLabelModel.getSourceUrl(), "", false, false);
    }

    // Bottom button: opens the jump URL
    public static final void createDialog$lambda_2(TechnologyCompanyDialog technologyCompanyDialog, TechnologyCompanyLabelModel technologyCompanyLabelModel, View view) {
        Intrinsics.checkNotNullParameter(technologyCompanyDialog, "this$0");
        Intrinsics.checkNotNullParameter(technologyCompanyLabelModel, "$labelModel");
        Context context = technologyCompanyDialog.mContext;
        Intrinsics.checkNotNull(context);
        ClickUtils.openH5AutoB2BUrl(context, technologyCompanyLabelModel.getJumpURL(), technologyCompanyLabelModel.getTechEntType());
    }

    private final void getLabel() {
        Context context = this.mContext;
        // Only a LoadingBaseActivity shows the loading indicator. Any other context runs the
        // request without one, and the callback receives null.
        LoadingBaseActivity loadingBaseActivity = context instanceof LoadingBaseActivity ? (LoadingBaseActivity) context : null;
        if (loadingBaseActivity != null) {
            loadingBaseActivity.showDialog("");
        }
        Context requestContext = this.mContext;
        // Non-null here because show calls getLabel only after its own null check.
        Intrinsics.checkNotNull(requestContext);
        FindRequest findRequest = new FindRequest(requestContext);
        // The callback keeps this dialog and the activity so it can build the dialog and close the
        // loading indicator when the response arrives.
        findRequest.technologyCompanyLabel(this.mPid, this.mLabelValue, new TechnologyCompanyDialog$getLabel$1(this, loadingBaseActivity));
    }

    public final void show(Context context, String pid, String labelValue) {
        this.mContext = context;
        this.mPid = pid;
        this.mLabelValue = labelValue;
        // With a null context the fields are still overwritten, but no request is made and nothing
        // is shown.
        if (context != null) {
            getLabel();
        }
    }

    final void createDialog(TechnologyCompanyLabelModel labelModel) {
        // Inflated with no parent, so this inflation ignores the layout attributes on the root of
        // dialog_technology_company.
        View inflate = LayoutInflater.from(this.mContext).inflate(R.layout.dialog_technology_company, (ViewGroup) null);
        View findViewById = inflate.findViewById(com.baidu.crm.te.scan.R.id.title_tv);
        // Each lookup is checked, so a layout lacking any of these seven ids throws here before
        // anything is shown.
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.title_tv)");
        TextView textView = (TextView) findViewById;
        View findViewById2 = inflate.findViewById(R.id.release_date_tv);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.release_date_tv)");
        TextView textView2 = (TextView) findViewById2;
        View findViewById3 = inflate.findViewById(R.id.expiration_date_tv);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.expiration_date_tv)");
        TextView textView3 = (TextView) findViewById3;
        View findViewById4 = inflate.findViewById(R.id.level_tv);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "view.findViewById(R.id.level_tv)");
        TextView textView4 = (TextView) findViewById4;
        View findViewById5 = inflate.findViewById(R.id.from_tv);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "view.findViewById(R.id.from_tv)");
        TextView textView5 = (TextView) findViewById5;
        View findViewById6 = inflate.findViewById(R.id.definition_tv);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "view.findViewById(R.id.definition_tv)");
        TextView textView6 = (TextView) findViewById6;
        View findViewById7 = inflate.findViewById(R.id.btn_tv);
        Intrinsics.checkNotNullExpressionValue(findViewById7, "view.findViewById(R.id.btn_tv)");
        TextView textView7 = (TextView) findViewById7;
        textView.setText(labelModel.getTechEntType());
        textView2.setText(labelModel.getPublishDate());
        textView3.setText(labelModel.getEndDate());
        textView4.setText(labelModel.getTechAuthLevel());
        textView6.setText(labelModel.getLabelDesc());
        textView7.setText(labelModel.getButtonText());
        // A source title becomes a 12.18 dp square icon, a space and the title, for example icon +
        // " " + title. An empty or null title shows "-" instead.
        if (!TextUtils.isEmpty(labelModel.getSourceTitle())) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            Context context = this.mContext;
            Intrinsics.checkNotNull(context);
            spannableStringBuilder.append(SpanStringUtils.getImg(context, R.drawable.icon_technology_company_lebal, ScreenUtil.dip2px(12.18f), ScreenUtil.dip2px(12.18f)));
            spannableStringBuilder.append((CharSequence) " ");
            spannableStringBuilder.append(labelModel.getSourceTitle());
            textView5.setText(spannableStringBuilder);
        } else {
            textView5.setText("-");
        }
        final CustomAlertDialog customAlertDialog = new CustomAlertDialog(this.mContext);
        customAlertDialog.setHintTitle();
        customAlertDialog.setView(inflate);
        ((ImageView) inflate.findViewById(R.id.close_iv)).setOnClickListener(new DialogDismissListener3(customAlertDialog));
        // The source label stays clickable even when it shows "-". The bottom button gets its own
        // listener built from the same model.
        textView5.setOnClickListener(new TechnologyLabelClickListener(this, labelModel));
        textView7.setOnClickListener(new TechnologyCompanyClickListener(this, labelModel));
        customAlertDialog.show();
    }
}
