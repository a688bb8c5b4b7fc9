/*
 * Shows a tip bar about a company's authorization letter, with text and buttons chosen by the
 * claim status passed to setData, and runs the upload flow from it. A tap opens the upload dialog
 * when status is 0 or the rejection dialog when status is 4, and the rejection dialog's resubmit
 * button opens the same upload dialog. The upload dialog reads the image URL from an embedded
 * UpLoadAuthorizationView and sends it with the model's pid through RightsManagerRequest. On
 * success it calls the registered UploadListener and then dismisses itself. setData should run
 * before any tap so that the status and the model are set.
 */
package com.baidu.newbridge.interest.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.baidu.crm.customui.baseview.BaseLinearView;
import com.baidu.crm.customui.dialog.CustomAlertDialog;
import com.baidu.crm.te.scan.R;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.interest.model.ClaimCompanyItemModel;
import com.baidu.newbridge.interest.request.RightsManagerRequest;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.utils.span.SpanStringUtils;

public class RightsManagerTipView extends BaseLinearView {

    public static final int TYPE_NORMAL = 0;//显示上传按钮
    public static final int TYPE_REJECTED = 4;//被驳回  显示重新上传按钮及查看原因按钮
    public static final int TYPE_SUCCESS = 2;//申领成功  不显示
    public static final int TYPE_GOING = 6;//审核中

    /**
     * Only setData assigns this, and the click handler reads it to pick a dialog; it starts at 0,
     * so a tap before setData opens the upload dialog, whose submit then does nothing because no
     * model is stored.
     */
    public int status;

    public TextView titleTv;
    public TextView contentTv;
    public TextView operationTv;
    public ImageView arrowIv;
    public UploadListener mUploadListener;
    public ClaimCompanyItemModel mClaimCompanyItemModel;

    /**
     * The owner implements this callback, and refreshData invokes it after a successful upload.
     */
    public interface UploadListener {
        void setUploadListener();
    }

    public RightsManagerTipView(@NonNull Context context) {
        super(context);
    }

    public RightsManagerTipView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RightsManagerTipView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return com.baidu.xin.aiqicha.R.layout.view_rights_manager_tip;
    }

    @Override
    public void init(Context context) {
        titleTv = (TextView) findViewById(R.id.title_tv);
        contentTv = (TextView) findViewById(R.id.content_tv);
        operationTv = (TextView) findViewById(com.baidu.xin.aiqicha.R.id.operation_tv);
        arrowIv = (ImageView) findViewById(com.baidu.xin.aiqicha.R.id.arrow_iv);

        // Taps do nothing for status 2, status 6 or any value not matched here.
        setOnClickListener(v -> {
            if (status == TYPE_NORMAL) {
                showUploadDialog();

            } else if (status == TYPE_REJECTED) {
                showRejectedDialog();

            }
        });

    }

    public void setUploadListener(UploadListener uploadListener) {
        mUploadListener = uploadListener;
    }

    public void refreshData() {
        if (mUploadListener != null) {
            mUploadListener.setUploadListener();
        }
    }

    /**
     * The model must not be null, because its status is read at once. The view is made visible
     * first, so status 2 is the only case that hides it, and a status not listed below keeps the
     * texts and visibilities left by an earlier call.
     */
    public void setData(ClaimCompanyItemModel claimCompanyItemModel) {
        mClaimCompanyItemModel = claimCompanyItemModel;
        status = claimCompanyItemModel.getStatus();
        setVisibility(VISIBLE);
        if (status == TYPE_NORMAL) {
            titleTv.setText("为保障企业信息安全，请及时\n上传授权书信息，便于管理您的企业");
            contentTv.setVisibility(GONE);
            operationTv.setText("立即上传");
            operationTv.setVisibility(VISIBLE);
            arrowIv.setVisibility(VISIBLE);

        } else if (status == TYPE_REJECTED) {
            titleTv.setText(SpanStringUtils.appendString("授权书", "被驳回", "#FFFF1111"));
            // The rejection reason stored here is read back later by showRejectedDialog as its
            // message.
            contentTv.setText(claimCompanyItemModel.getReason());
            contentTv.setVisibility(VISIBLE);
            operationTv.setText("查看原因");
            operationTv.setVisibility(VISIBLE);
            arrowIv.setVisibility(VISIBLE);

        } else if (status == TYPE_GOING) {
            titleTv.setText(SpanStringUtils.appendString("授权书", "审核中", "#FFF79100"));
            contentTv.setText("工作人员正在审核，请耐心等待!");
            contentTv.setVisibility(VISIBLE);
            operationTv.setVisibility(GONE);
            arrowIv.setVisibility(GONE);

        } else if (status == TYPE_SUCCESS) {
            setVisibility(GONE);

        }
    }

    /**
     * 上传授权书
     */
    public void showUploadDialog() {
        CustomAlertDialog customAlertDialog = new CustomAlertDialog(getContext());
        customAlertDialog.setTitle("上传授权书");
        View uploadView = LayoutInflater.from(getContext())
                .inflate(com.baidu.xin.aiqicha.R.layout.dialog_upload_template, null);
        UpLoadAuthorizationView upLoadCertificateView = uploadView.findViewById(com.baidu.xin.aiqicha.R.id.upload_certificate_view);
        customAlertDialog.setView(uploadView);

        // Keeps the dialog open after 提交 is pressed, so it stays up when no image was chosen or
        // the request does not succeed; only uploadRequest's success callback closes it.
        customAlertDialog.setOnClickPositivieButtonDismiss(false);
        upLoadCertificateView.setDownloadTvClickListener(v -> {
        });
        customAlertDialog.setNegativeButton("取消", (dialog, which) -> {
        });
        customAlertDialog.setPositiveButton("提交", (dialog, which) -> {
            String imgUrl = upLoadCertificateView.getImageUrl();
            // A null or empty URL means nothing has been uploaded yet, so a toast asks for the
            // letter and no request is sent.
            if (!TextUtils.isEmpty(imgUrl))
                uploadRequest(imgUrl, customAlertDialog);
            else
                ToastUtil.showToastCenter("请上传授权书");
        });
        customAlertDialog.show();
    }

    /**
     * 上传授权書请求
     */
    private void uploadRequest(String imgUrl, CustomAlertDialog customAlertDialog) {
        // Without a model there is no pid to send, so the press does nothing and the dialog stays
        // open.
        if (mClaimCompanyItemModel == null) {
            return;
        }
        RightsManagerRequest rightsManagerRequest = new RightsManagerRequest(getContext());
        // Only onSuccess is overridden here, so the dialog is closed only when that callback runs.
        rightsManagerRequest.uploadAuthorization(mClaimCompanyItemModel.getPid(), imgUrl, new NetworkRequestCallBack<Void>() {
            @Override
            public void onSuccess(Void data) {
                // Notifies the owner before closing the dialog; this view's own status and texts
                // are not changed here.
                refreshData();
                customAlertDialog.dismiss();
                ToastUtil.showToastCenter("授权书已提交，请耐心等待审核!");
            }
        });

    }

    /**
     * 被驳回的弹窗
     */
    public void showRejectedDialog() {
        CustomAlertDialog customAlertDialog = new CustomAlertDialog(getContext());
        customAlertDialog.setTitle("审核驳回");
        // The message is whatever setData put into contentTv, which for status 4 is the rejection
        // reason.
        customAlertDialog.setMessage(contentTv.getText().toString());
        customAlertDialog.setNegativeButton("取消", (dialog, which) -> {
        });
        // Resubmitting reuses the normal upload dialog, so both paths send through uploadRequest.
        customAlertDialog.setPositiveButton("重新上传", (dialog, which) -> showUploadDialog());
        customAlertDialog.show();
    }

    public int getStatus() {
        return status;
    }

    public ClaimCompanyItemModel getClaimCompanyItemModel() {
        return mClaimCompanyItemModel;
    }

}
