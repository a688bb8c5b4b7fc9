/*
 * Gives the authorization upload panel its own layout and wires the views found there. The
 * download link routes to the "rights" module's "authorization" page, then calls the inherited
 * mOnClickListener. A tap on the view_bg_1 background opens the inner certificate view's image
 * picker, then calls mOnUploadClickListener. Once the inner view reports a successful upload, the
 * background and camera icon are hidden. getImageUrl reads the URL from the inner view, which
 * holds it.
 */
package com.baidu.newbridge.interest.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.newbridge.interest.interfaces.OnImageUploadListener;
import com.baidu.xin.aiqicha.R;

/**
 * Hosts an upload area and a download link. Both click handlers do their own work first and only
 * then call the optional external listener. The upload-template dialog holds this view, which the
 * rights page takes as the plain UpLoadAuthorizationView.
 */
public class UpLoadAuthorizationView1 extends UpLoadAuthorizationView {
    /**
     * Optional callback for the upload area, called after the picker dialog is shown; when it is
     * null, only the picker opens.
     */
    public View.OnClickListener mOnUploadClickListener;

    public UpLoadAuthorizationView1(@NonNull Context context) {
        super(context);
    }

    public UpLoadAuthorizationView1(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UpLoadAuthorizationView1(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        // This layout must contain upload_view, download_tv, view_bg_1 and image_camera, because
        // init dereferences each lookup straight away.
        return R.layout.view_upload_authorization1;
    }


    /**
     * Returns null until an upload succeeds, and null again after a failed one, because the inner
     * view clears its URL on failure.
     */
    public String getImageUrl() {
        return mUpLoadCertificateView.getImageUrl();
    }

    @Override
    public void init(Context context) {
        // Fills the inherited fields from this view's own layout instead of the parent's.
        mUpLoadCertificateView = findViewById(R.id.upload_view);
        mDownloadTv = findViewById(R.id.download_tv);
        mDownloadTv.setOnClickListener(this::handleDownloadClick);
        findViewById(R.id.view_bg_1).setOnClickListener(this::handleUploadClick);
        // Replaces any listener already set on the inner view, since it keeps only one.
        mUpLoadCertificateView.setOnImageUploadListener(new OnImageUploadListener() {
            @Override
            public void onUploadSuccess() {
                // Neither view is made visible again in this file, so after the first success they
                // stay hidden.
                findViewById(R.id.view_bg_1).setVisibility(INVISIBLE);
                findViewById(R.id.image_camera).setVisibility(INVISIBLE);
            }
        });
    }

    private void handleDownloadClick(View v) {
        BARouterModel routerModel = new BARouterModel("rights");
        routerModel.setPage("authorization");
        BARouter.start(getContext(), routerModel);
        // Set through setDownloadTvClickListener; the route starts first, whether or not a
        // listener is set.
        if (mOnClickListener != null) {
            mOnClickListener.onClick(v);
        }
    }


    private void handleUploadClick(View v) {
        mUpLoadCertificateView.showSelectDialog();
        if (mOnUploadClickListener != null) {
            mOnUploadClickListener.onClick(v);
        }
    }

    public void setDownloadTvClickListener(View.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    public void setOnUploadClickListener(View.OnClickListener onClickListener) {
        this.mOnUploadClickListener = onClickListener;
    }
}
