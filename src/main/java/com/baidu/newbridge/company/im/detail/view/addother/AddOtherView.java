/*
 * Panel with camera and gallery buttons. Each button starts a routed screen and, on an accepted
 * result, passes the returned image path to the PicSendListener as a one-element array. The
 * constructors do not inflate anything, so buttons are wired only once initView has been called.
 * getCustomHeight reads from the inflated root, so it also depends on initView having run first.
 */
package com.baidu.newbridge.company.im.detail.view.addother;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.barouter.model.BARouterModel;
import com.baidu.barouter.BARouter;
import com.baidu.barouter.result.ResultCallback;
import com.baidu.newbridge.CustomView;
import com.baidu.newbridge.activity.image.PicturePickActivity;
import com.baidu.newbridge.PicSendListener;
import com.baidu.newbridge.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;

public class AddOtherView extends FrameLayout implements CustomView {

    public View customView;
    /**
     * Receives picked image paths; while it is null, picks are dropped without notice.
     */
    public PicSendListener sendPicListener;

    public AddOtherView(@NonNull Context context) {
        super(context);
    }

    public AddOtherView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AddOtherView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void initView(Context context) {
        // Inflates into this view and attaches the result; the root found next is what
        // getCustomHeight measures.
        LayoutInflater.from(context).inflate(2131493941, this, true);
        customView = findViewById(R.id.root);
        findViewById(R.id.camera).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // The camera route returns the captured file path in the INTENT_IMAGE_URL extra.
                BARouterModel routerModel = new BARouterModel("camera");
                BARouter.start(context, routerModel, new ResultCallback() {
                    @Override
                    public void onResult(int resultCode, Intent data) {
                        // Only RESULT_OK with data sends the picture; a null data does nothing.
                        if (data != null && resultCode == Activity.RESULT_OK) {
                            handleCameraIntent(data);
                        } else if (data != null) {
                            // drop the captured file when the camera result is not accepted
                            String picPath = data.getStringExtra("INTENT_IMAGE_URL");
                            File file = new File(picPath);
                            if (file.exists()) {
                                file.delete();
                            }
                        }
                    }
                });
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        findViewById(R.id.picture).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // The gallery route is started by name, and its result path uses
                // PicturePickActivity's INTENT_IMAGE_PATH key, not the camera extra.
                BARouter.start(context, "picture", new ResultCallback() {
                    @Override
                    public void onResult(int resultCode, Intent data) {
                        if (resultCode == Activity.RESULT_OK && data != null) {
                            handlePictureIntent(data);
                        }
                    }
                });
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    public final void handleCameraIntent(Intent intent) {
        String imagePath = intent.getStringExtra("INTENT_IMAGE_URL");
        sendPicture(imagePath);
    }

    public final void handlePictureIntent(Intent data) {
        String imagePath = data.getStringExtra(PicturePickActivity.INTENT_IMAGE_PATH);
        sendPicture(imagePath);
    }

    public final void sendPicture(String picUrl) {
        // Empty or null paths are never forwarded.
        if (TextUtils.isEmpty(picUrl)) {
            return;
        }
        if (sendPicListener != null && !TextUtils.isEmpty(picUrl)) {
            // For example, "/sdcard/a.jpg" is sent as {"/sdcard/a.jpg"}.
            sendPicListener.onSendPic(new String[]{picUrl});
        }
    }

    public PicSendListener getSendPicListener() {
        return sendPicListener;
    }

    public void setSendPicListener(PicSendListener sendPicListener) {
        this.sendPicListener = sendPicListener;
    }

    @Override
    public int getCustomHeight() {
        // Returns the layout-params height, which can be a constant such as MATCH_PARENT or
        // WRAP_CONTENT rather than a pixel count.
        return customView.getLayoutParams().height;
    }
}
