/*
 * Shows a focus tip animation on a company view when the server allows it, then hides it after
 * three seconds. The Lottie view is hidden at construction. requestData marks the CompanyTask
 * finished at once and asks for the tip. On a status of 0 it shows the animation and schedules
 * hideTipDelayed, which hides the view again and calls finishFocusTip.
 */
package com.baidu.newbridge.company.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.baidu.newbridge.company.model.FocusTipModel;
import com.baidu.newbridge.utils.net.HttpCallback;
import com.baidu.newbridge.utils.task.CompanyTask;
import com.baidu.xin.aiqicha.R;

public class FocusTipView extends BaseCompanyView {

    private LottieAnimationView lottieView;

    public FocusTipView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initLottie();
    }

    public FocusTipView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLottie();
    }

    @Override
    protected void requestData(CompanyTask companyTask) {
        // Marked before the request, so this view never holds up the task, whatever the response.
        companyTask.markFinished();
        request.getFocusTip(new HttpCallback<FocusTipModel>() {
            @Override
            public void onSuccess(FocusTipModel focusTipModel) {
                // Any non-zero status leaves the tip hidden.
                if (focusTipModel.getStatus() == 0) {
                    lottieView.setVisibility(VISIBLE);
                    lottieView.a();
                    hideTipDelayed();
                }
            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
            }
        });
    }

    @Override
    protected int getLayoutId(Context context) {
        return R.layout.focus_tip_view;
    }

    private void initLottie() {
        lottieView = findViewById(R.id.focus_tip_lottie);
        lottieView.setImageAssetsFolder("lottie/lottie_focus_image");
        lottieView.setAnimation("lottie/lottie_focus_image.json");
        lottieView.setVisibility(GONE);
    }

    private void hideTipDelayed() {
        // The no-argument Handler uses the looper of the thread running onSuccess; 3000 ms is how
        // long the tip stays shown.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                lottieView.e();
                lottieView.setVisibility(GONE);
                request.finishFocusTip();
            }
        }, 3000);
    }
}
