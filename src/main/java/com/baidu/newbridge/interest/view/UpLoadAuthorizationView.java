/*
 * Wraps an image-upload view with a download link that opens the authorization page through
 * BARouter, and exposes the uploaded image URL to the dialog that hosts it. init must run before
 * getImageUrl, because init is where the inner upload view is looked up.
 */
package com.baidu.newbridge.interest.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.xin.aiqicha.R;

public class UpLoadAuthorizationView extends BaseView {

    public UpLoadCertificateView mUpLoadCertificateView;
    /**
     * An optional extra handler that runs after navigation; while it is null, a tap only opens the
     * page.
     */
    public View.OnClickListener mOnClickListener;
    public TextView mDownloadTv;

    public UpLoadAuthorizationView(@NonNull Context context) {
        super(context);
    }

    public UpLoadAuthorizationView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UpLoadAuthorizationView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public int getLayoutId(Context context) {
        return R.layout.view_upload_authorization;
    }

    @Override
    public void init(Context context) {
        mUpLoadCertificateView = findViewById(R.id.upload_view);
        mDownloadTv = findViewById(R.id.download_tv);

        // Navigation always happens first, then the listener set with setDownloadTvClickListener
        // runs, if there is one.
        mDownloadTv.setOnClickListener(v -> {
            BARouterModel barouterModel = new BARouterModel("rights");
            barouterModel.setPage("authorization");
            BARouter.start(getContext(), barouterModel);
            if (mOnClickListener != null) {
                mOnClickListener.onClick(v);
            }
        });

    }

    /**
     * Delegates to the inner certificate view, so the URL is whatever that view holds;
     * RightsManagerTipView treats a null or empty result as no upload.
     */
    public String getImageUrl() {
        return mUpLoadCertificateView.getImageUrl();
    }

    public void setDownloadTvClickListener(View.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }
}
