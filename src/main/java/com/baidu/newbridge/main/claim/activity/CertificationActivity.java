/*
 * Drives a company-claim certification screen with up to two certification items. Each item has a
 * status row and an action button. On start, and again each time the activity is restarted, it
 * asks CertificationPresenter for the current statuses and renders them through changeStatus1 and
 * changeStatus2. Tapping a button asks the presenter for a further task. Results come back through
 * onSuccess, which routes by runtime type. A status list updates the two rows, a bank-URL model
 * opens a web page, and a QR-code model shows a dialog whose image can be saved to the gallery.
 * The presenter, pid and claimType must be set in initActivity before any of these calls run.
 */
package com.baidu.newbridge.main.claim.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.crm.customui.dialog.CustomAlertDialog;
import com.baidu.crm.utils.secret.Base64Util;
import kotlin.jvm.internal.TypeIntrinsics;
import com.baidu.newbridge.common.LoadingBaseActivity;
import com.baidu.newbridge.main.claim.model.CertificationStatusModel;
import com.baidu.newbridge.main.claim.model.RealTaskByBankUrlModel;
import com.baidu.newbridge.main.claim.model.RealTaskByLegalPersonQRCodeModel;
import com.baidu.newbridge.main.claim.presenter.CertificationPresenter;
import com.baidu.newbridge.main.claim.request.certificaiton.CertificationView;
import com.baidu.newbridge.utils.ImageUtils;
import com.baidu.newbridge.utils.click.ClickUtils;
import com.baidu.xin.aiqicha.R;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.text.StringsKt;

/**
 * Implements CertificationView so the presenter can hand results back through onSuccess, which
 * keeps every UI update in this class.
 */
public final class CertificationActivity extends LoadingBaseActivity implements CertificationView {

    /**
     * The Companion type declares no members, so this instance carries no shared state.
     */
    public static final Companion Companion = new Companion();
    /**
     * Key used with getIntParam in initActivity to read the claim type from the launching intent.
     */
    public static final String INTENT_CLAIM_TYPE = "claimType";
    /**
     * Created in initActivity, and every presenter call site checks it for null before use.
     */
    public CertificationPresenter mPresenter;
    /**
     * Read from the "pid" intent parameter and passed unchanged to every presenter request.
     */
    public String pid;
    /**
     * Claim type from the intent; 1 switches the screen to a single-item layout, and any other
     * value, including null, keeps both items.
     */
    public Integer claimType = 0;

    public LinearLayout layout2;
    public TextView text1;
    public TextView certificateTv1;
    public TextView certificateTv2;
    public ImageView image1;
    public LinearLayout statusLayout1;
    public LinearLayout statusLayout2;
    public ImageView statusIv1;
    public ImageView statusIv2;
    public TextView statusTv1;
    public TextView statusTv2;
    /**
     * Last status code applied to each row; the switch statements re-derive the UI from these
     * codes rather than reading them back.
     */
    public int status1;
    public int status2;
    /**
     * Lookup cache filled by _$_findCachedViewById and emptied by _$_clearFindViewByIdCache.
     */
    public Map<Integer, View> _$_findViewCache = new LinkedHashMap<>();

    /**
     * Stores the code, then sets the first row's button text, enabled state, status icon and
     * message, null-checking every view so a missing view is skipped.
     */
    private final void changeStatus1(int status1) {
        this.status1 = status1;
        // Code 2 means passed and disables the button, code 4 means failed and lets the user edit,
        // and code 6 means under review.
        switch (status1) {
            // Any other code, such as 0, falls here: the button offers to certify now and the
            // status row is hidden.
            default:
                TextView certificateTv1 = this.certificateTv1;
                if (certificateTv1 != null) {
                    certificateTv1.setText("立即认证");
                }
                TextView certificateTv1View = this.certificateTv1;
                if (certificateTv1View != null) {
                    certificateTv1View.setEnabled(true);
                }
                LinearLayout statusLayout1 = this.statusLayout1;
                if (statusLayout1 != null) {
                    statusLayout1.setVisibility(View.GONE);
                }
                break;
            // Passed: the button is disabled, so it can no longer start a new request.
            case 2:
                TextView certificateTv12 = this.certificateTv1;
                if (certificateTv12 != null) {
                    certificateTv12.setText("已认证");
                }
                TextView certificateTv1View2 = this.certificateTv1;
                if (certificateTv1View2 != null) {
                    certificateTv1View2.setEnabled(false);
                }
                LinearLayout statusLayout12 = this.statusLayout1;
                if (statusLayout12 != null) {
                    statusLayout12.setVisibility(View.VISIBLE);
                }
                ImageView statusIv1 = this.statusIv1;
                if (statusIv1 != null) {
                    statusIv1.setImageResource(R.drawable.icon_certification_status_2);
                }
                TextView statusTv1 = this.statusTv1;
                if (statusTv1 != null) {
                    statusTv1.setText("真实性认证通过");
                }
                break;
            // Failed: the button stays enabled and offers to view and modify, while the row shows
            // the failure message.
            case 4:
                TextView certificateTv13 = this.certificateTv1;
                if (certificateTv13 != null) {
                    certificateTv13.setText("查看并修改");
                }
                TextView certificateTv1View3 = this.certificateTv1;
                if (certificateTv1View3 != null) {
                    certificateTv1View3.setEnabled(true);
                }
                LinearLayout statusLayout13 = this.statusLayout1;
                if (statusLayout13 != null) {
                    statusLayout13.setVisibility(View.VISIBLE);
                }
                ImageView statusIv13 = this.statusIv1;
                if (statusIv13 != null) {
                    statusIv13.setImageResource(R.drawable.icon_certification_status_3);
                }
                TextView statusTv13 = this.statusTv1;
                if (statusTv13 != null) {
                    statusTv13.setText("真实性认证未通过，请重新认证");
                }
                break;
            // Under review: the button stays enabled to view progress, and the row shows the
            // pending icon.
            case 6:
                TextView certificateTv14 = this.certificateTv1;
                if (certificateTv14 != null) {
                    certificateTv14.setText("查看进展");
                }
                TextView certificateTv1View4 = this.certificateTv1;
                if (certificateTv1View4 != null) {
                    certificateTv1View4.setEnabled(true);
                }
                LinearLayout statusLayout14 = this.statusLayout1;
                if (statusLayout14 != null) {
                    statusLayout14.setVisibility(View.VISIBLE);
                }
                ImageView statusIv14 = this.statusIv1;
                if (statusIv14 != null) {
                    statusIv14.setImageResource(R.drawable.icon_certification_status_1);
                }
                TextView statusTv14 = this.statusTv1;
                if (statusTv14 != null) {
                    statusTv14.setText("已提交真实性认证，审核中");
                }
                break;
        }
    }

    /**
     * Same code-to-UI mapping as changeStatus1, applied to the second row's views; onSuccess only
     * calls it when claimType is not 1.
     */
    private final void changeStatus2(int status2) {
        this.status2 = status2;
        switch (status2) {
            default:
                TextView certificateTv2 = this.certificateTv2;
                if (certificateTv2 != null) {
                    certificateTv2.setText("立即认证");
                }
                TextView certificateTv2View = this.certificateTv2;
                if (certificateTv2View != null) {
                    certificateTv2View.setEnabled(true);
                }
                LinearLayout statusLayout2 = this.statusLayout2;
                if (statusLayout2 != null) {
                    statusLayout2.setVisibility(View.GONE);
                }
                break;
            case 2:
                TextView certificateTv22 = this.certificateTv2;
                if (certificateTv22 != null) {
                    certificateTv22.setText("已认证");
                }
                TextView certificateTv2View2 = this.certificateTv2;
                if (certificateTv2View2 != null) {
                    certificateTv2View2.setEnabled(false);
                }
                LinearLayout statusLayout22 = this.statusLayout2;
                if (statusLayout22 != null) {
                    statusLayout22.setVisibility(View.VISIBLE);
                }
                ImageView statusIv2 = this.statusIv2;
                if (statusIv2 != null) {
                    statusIv2.setImageResource(R.drawable.icon_certification_status_2);
                }
                TextView statusTv2 = this.statusTv2;
                if (statusTv2 != null) {
                    statusTv2.setText("真实性认证通过");
                }
                break;
            case 4:
                TextView certificateTv23 = this.certificateTv2;
                if (certificateTv23 != null) {
                    certificateTv23.setText("查看并修改");
                }
                TextView certificateTv2View3 = this.certificateTv2;
                if (certificateTv2View3 != null) {
                    certificateTv2View3.setEnabled(true);
                }
                LinearLayout statusLayout23 = this.statusLayout2;
                if (statusLayout23 != null) {
                    statusLayout23.setVisibility(View.VISIBLE);
                }
                ImageView statusIv23 = this.statusIv2;
                if (statusIv23 != null) {
                    statusIv23.setImageResource(R.drawable.icon_certification_status_3);
                }
                TextView statusTv23 = this.statusTv2;
                if (statusTv23 != null) {
                    statusTv23.setText("真实性认证未通过，请重新认证");
                }
                break;
            case 6:
                TextView certificateTv24 = this.certificateTv2;
                if (certificateTv24 != null) {
                    certificateTv24.setText("查看进展");
                }
                TextView certificateTv2View4 = this.certificateTv2;
                if (certificateTv2View4 != null) {
                    certificateTv2View4.setEnabled(true);
                }
                LinearLayout statusLayout24 = this.statusLayout2;
                if (statusLayout24 != null) {
                    statusLayout24.setVisibility(View.VISIBLE);
                }
                ImageView statusIv24 = this.statusIv2;
                if (statusIv24 != null) {
                    statusIv24.setImageResource(R.drawable.icon_certification_status_1);
                }
                TextView statusTv24 = this.statusTv2;
                if (statusTv24 != null) {
                    statusTv24.setText("已提交真实性认证，审核中");
                }
                break;
        }
    }

    /**
     * Reads the intent parameters, creates the presenter, looks up the views and wires the two
     * buttons; initData and onRestart rely on the presenter created here.
     */
    @Override
    public void initActivity() {
        setTitleText("认领企业");
        // getIntParam returns an Integer, which may be null; later uses map null to 0 or treat it
        // as "not 1".
        Integer intParam = getIntParam(INTENT_CLAIM_TYPE);
        this.claimType = intParam;
        pid = getStringParam("pid");
        mPresenter = new CertificationPresenter(this);
        layout2 = (LinearLayout) findViewById(R.id.layout2);
        text1 = (TextView) findViewById(com.baidu.walletsdk.R.id.text1);
        certificateTv1 = (TextView) findViewById(R.id.certificate_tv_1);
        certificateTv2 = (TextView) findViewById(R.id.certificate_tv_2);
        statusLayout1 = (LinearLayout) findViewById(R.id.status_layout_1);
        statusLayout2 = (LinearLayout) findViewById(R.id.status_layout_2);
        statusIv1 = (ImageView) findViewById(R.id.status_iv_1);
        statusIv2 = (ImageView) findViewById(R.id.status_iv_2);
        statusTv1 = (TextView) findViewById(R.id.status_tv_1);
        statusTv2 = (TextView) findViewById(R.id.status_tv_2);
        image1 = (ImageView) findViewById(R.id.image1);
        // With claim type 1 the second item's layout is hidden, and the intro text and header
        // image are swapped, leaving one certification step.
        if (intParam != null && intParam.intValue() == 1) {
            LinearLayout linearLayout = layout2;
            if (linearLayout != null) {
                linearLayout.setVisibility(View.GONE);
            }
            TextView textView = text1;
            if (textView != null) {
                textView.setText("以下通过后即可完成企业认领");
            }
            ImageView imageView = image1;
            if (imageView != null) {
                imageView.setImageResource(R.drawable.img_claim_comp_0);
            }
        }
        // Each listener reads mPresenter and pid when the button is clicked, not when it is
        // registered.
        TextView textView2 = certificateTv1;
        if (textView2 != null) {
            textView2.setOnClickListener(view -> initActivity$lambda_0(this, view));
        }
        TextView textView3 = certificateTv2;
        if (textView3 != null) {
            textView3.setOnClickListener(view -> initActivity$lambda_1(this, view));
        }
    }

    /**
     * First button: asks the presenter for the bank-verification task, whose
     * RealTaskByBankUrlModel result arrives in onSuccess.
     */
    public static final void initActivity$lambda_0(CertificationActivity certificationActivity, View view) {
        CertificationPresenter certificationPresenter = certificationActivity.mPresenter;
        if (certificationPresenter != null) {
            certificationPresenter.getRealTaskByBankUrl(certificationActivity.pid);
        }
    }

    /**
     * Second button: asks for the legal-person QR-code task, which comes back to onSuccess as
     * RealTaskByLegalPersonQRCodeModel.
     */
    public static final void initActivity$lambda_1(CertificationActivity certificationActivity, View view) {
        CertificationPresenter certificationPresenter = certificationActivity.mPresenter;
        if (certificationPresenter != null) {
            certificationPresenter.getRealTaskByLegalPersonQRCode(certificationActivity.pid);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_certification;
    }

    /**
     * First status load; a null claimType is sent as 0, and the final argument is true here but
     * false in onRestart.
     */
    @Override
    public void initData() {
        CertificationPresenter certificationPresenter = mPresenter;
        if (certificationPresenter != null) {
            String str = pid;
            Integer num = claimType;
            certificationPresenter.getCertificationStatus(str, num == null ? 0 : num.intValue(), true);
        }
    }

    /**
     * Reloads statuses when the user returns, for example after finishing a step in the opened web
     * page, so the rows reflect any change.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        CertificationPresenter certificationPresenter = mPresenter;
        if (certificationPresenter != null) {
            String str = pid;
            Integer num = claimType;
            certificationPresenter.getCertificationStatus(str, num == null ? 0 : num.intValue(), false);
        }
    }

    /**
     * Single callback for every presenter result, told apart only by the object's runtime type;
     * objects of any other type are ignored.
     */
    @Override
    public void onSuccess(Object obj) {
        if (TypeIntrinsics.isMutableList(obj)) {
            List list = TypeIntrinsics.isMutableList(obj) ? (List) obj : null;
            if (list != null) {
                // An empty list leaves both rows as they are.
                if (list.size() < 1) {
                    return;
                }
                // Element 0 is cast to CertificationStatusModel, so the presenter must deliver
                // that type; it always feeds the first row.
                changeStatus1(((CertificationStatusModel) list.get(0)).getStatus());
                Integer num = claimType;
                // The second row updates only when claimType is not 1 and a second element exists;
                // for example, claimType 0 with a two-item list updates both rows, while claimType
                // 1 updates only the first.
                if ((num == null || num.intValue() != 1) && list.size() >= 2) {
                    changeStatus2(((CertificationStatusModel) list.get(1)).getStatus());
                    return;
                }
                return;
            }
            return;
        }
        // Task results: the bank model opens its URL, and the QR model opens the dialog; each
        // helper returns early on an empty string.
        if (obj instanceof RealTaskByBankUrlModel) {
            toCertification(((RealTaskByBankUrlModel) obj).getWiseUrl());
        } else if (obj instanceof RealTaskByLegalPersonQRCodeModel) {
            showQRCodeDialog(((RealTaskByLegalPersonQRCodeModel) obj).getBase64Qrcode());
        }
    }

    /**
     * Builds the QR dialog from a Base64 PNG string, with or without a data-URI prefix; an empty
     * or null string shows nothing.
     */
    private final void showQRCodeDialog(String str) {
        if (TextUtils.isEmpty(str)) {
            return;
        }
        CustomAlertDialog customAlertDialog = new CustomAlertDialog(this);
        // Transparent background so only the inflated QR layout is visible.
        customAlertDialog.setBackground(com.baidu.crm.te.scan.R.color.transparent);
        customAlertDialog.setHintTitle();
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_certificaiton_qr_code, null);
        ((ImageView) inflate.findViewById(R.id.close_iv)).setOnClickListener(view -> showQRCodeDialog$lambda_2(customAlertDialog, view));
        ImageView imageView = (ImageView) inflate.findViewById(R.id.qr_code_iv);
        // Strip the data URI prefix, keeping only the Base64 payload
        if (StringsKt.startsWith(str, "data:image/png;base64,", false)) {
            // Splitting on commas and taking index 1 keeps the payload; for
            // "data:image/png;base64,QUJD" the result is "QUJD".
            str = (String) StringsKt.split(str, new String[]{","}, false, 0).get(1);
        }
        // Decoded bytes go straight to BitmapFactory; the same Bitmap instance is displayed and
        // later handed to the save action.
        byte[] decode = Base64Util.decode(str);
        Bitmap decodeByteArray = BitmapFactory.decodeByteArray(decode, 0, decode.length);
        imageView.setImageBitmap(decodeByteArray);
        ((ImageView) inflate.findViewById(R.id.save_iv)).setOnClickListener(view -> showQRCodeDialog$lambda_3(this, decodeByteArray, view));
        // The view must be attached before show() so the close, image and save controls appear in
        // the dialog.
        customAlertDialog.setView(inflate);
        customAlertDialog.show();
    }

    /**
     * Close button handler; it only dismisses the dialog it captured.
     */
    public static final void showQRCodeDialog$lambda_2(CustomAlertDialog customAlertDialog, View view) {
        customAlertDialog.dismiss();
    }

    /**
     * Save button handler; it writes the exact bitmap shown in the dialog, without decoding the
     * string again.
     */
    public static final void showQRCodeDialog$lambda_3(CertificationActivity certificationActivity, Bitmap bitmap, View view) {
        ImageUtils.saveBitmapToGallery(certificationActivity, bitmap);
    }

    /**
     * Opens the bank-verification URL in a web page; an empty or null URL does nothing, and the
     * third argument is passed as an empty string.
     */
    private final void toCertification(String str) {
        if (TextUtils.isEmpty(str)) {
            return;
        }
        ClickUtils.openH5(this, str, "");
    }

    /**
     * Holds no fields or methods; the private constructor limits creation to the static Companion
     * field.
     */
    public static final class Companion {
        private Companion() {
        }
    }

    /**
     * Empties the view cache so the next lookup goes back to findViewById.
     */
    public void _$_clearFindViewByIdCache() {
        this._$_findViewCache.clear();
    }

    /**
     * Returns a view by id, serving later calls from the cache after the first successful lookup.
     */
    public View _$_findCachedViewById(int id) {
        Map<Integer, View> map = this._$_findViewCache;
        View view = map.get(Integer.valueOf(id));
        // A cache miss falls back to findViewById.
        if (view == null) {
            View findViewById = findViewById(id);
            // Only non-null results are stored, so an id with no view is searched again on each
            // call and returns null.
            if (findViewById != null) {
                map.put(Integer.valueOf(id), findViewById);
                return findViewById;
            }
            return null;
        }
        return view;
    }
}
