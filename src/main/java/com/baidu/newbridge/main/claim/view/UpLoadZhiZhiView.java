/*
 * Upload panel for the business licence and the ID-card images. It wraps a ClaimUploadView and
 * forwards that view's events to one outer listener. The confirm button is enabled only while both
 * URLs are non-empty; updateConfirmState recomputes this after each successful upload and after
 * setData or setYingUrl. Confirm and close can come from this view's own buttons or from the inner
 * view, and both paths call the same outer listener when one is set.
 */
package com.baidu.newbridge.main.claim.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.xin.aiqicha.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class UpLoadZhiZhiView extends BaseView {
    public ClaimUploadView uploadView;
    public TextView confirmButton;
    /**
     * Outer listener set by setUpLoadListener. It may be null; each forward checks it, so events
     * that arrive before it is set are dropped.
     */
    public ClaimUploadView.UpLoadListener uploadListener;

    public UpLoadZhiZhiView(@NonNull Context context) {
        super(context);
    }

    public UpLoadZhiZhiView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public UpLoadZhiZhiView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.up_load_zz_view;
    }

    @Override
    public void init(Context context) {
        ImageView closeView = findViewById(R.id.close_iv);
        uploadView = findViewById(R.id.claim_upload_view);
        confirmButton = findViewById(R.id.confirm_btn_tv);
        // Confirm passes the inner view's current URLs. Only the button's enabled state keeps an
        // empty URL from being sent this way.
        confirmButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (uploadListener != null) {
                    uploadListener.onConfirm(uploadView.getYingUrl(), uploadView.getShenUrl());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        closeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (uploadListener != null) {
                    uploadListener.close();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        uploadView.setUpLoadListener(new ClaimUploadView.UpLoadListener() {
            @Override
            public void onUploadSuccess(String yingUrl, String shenUrl) {
                // The URLs passed to this callback are ignored; the state is read back from the
                // inner view.
                updateConfirmState();
            }

            @Override
            public void onUploadFailed(String msg) {
                if (uploadListener != null) {
                    uploadListener.onUploadFailed(msg);
                }
            }

            @Override
            public void onConfirm(String yingUrl, String shenUrl) {
                if (uploadListener != null) {
                    uploadListener.onConfirm(yingUrl, shenUrl);
                }
            }

            @Override
            public void close() {
                if (uploadListener != null) {
                    uploadListener.close();
                }
            }
        });
    }

    /**
     * 设置上传的监听
     *
     * @param uploadListener listener
     */
    public void setUpLoadListener(ClaimUploadView.UpLoadListener uploadListener) {
        this.uploadListener = uploadListener;
    }

    public final void updateConfirmState() {
        // Example: a licence URL with a null ID-card URL gives false. TextUtils.isEmpty treats
        // null and the empty string alike.
        confirmButton.setEnabled(!TextUtils.isEmpty(uploadView.getYingUrl())
                && !TextUtils.isEmpty(uploadView.getShenUrl()));
    }

    /**
     * 设置图片
     *
     * @param yingPath 营业执照
     * @param shenPath 法人身份证
     */
    public void setData(String yingPath, String shenPath) {
        uploadView.setData(yingPath, shenPath);
        updateConfirmState();
    }

    /**
     * 设置营业执照的url
     *
     * @param yingUrl 营业执照
     */
    public void setYingUrl(String yingUrl) {
        uploadView.setYingUrl(yingUrl);
        updateConfirmState();
    }

    public void resetView() {
        // Passes null for both paths through setData, which also recomputes the confirm state.
        setData(null, null);
    }
}
