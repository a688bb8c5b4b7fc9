/*
 * A transparent, undimmed dialog that plays one Lottie animation from assets and closes itself
 * when the animation ends. Callers use show(dataName, imgName), which stores the asset names
 * before showing because onCreate reads them to build the paths. Dialog runs onCreate only on the
 * first show, so names passed later to the same instance are not applied.
 */
package com.baidu.newbridge.comment.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.xin.aiqicha.R;

public class LottieDialog extends Dialog {

    public String dataName;
    public String imgName;

    public LottieDialog(Context context) {
        super(context, R.style.Bridge_TransparentDialogStyle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LottieAnimationView lottieAnimationView = new LottieAnimationView(getContext());
        // The view is square and sized to 60% of the display width, so a 1080 px wide display
        // gives 648 x 648.
        int width = (int) (ScreenUtil.getDisplayWidth(getContext()) * 0.6f);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(width, width);
        lottieAnimationView.setLayoutParams(layoutParams);
        RelativeLayout relativeLayout = new RelativeLayout(getContext());
        relativeLayout.addView(lottieAnimationView);
        setContentView(relativeLayout);
        lottieAnimationView.playAnimation();
        lottieAnimationView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                dismiss();
            }
        });
        setCanceledOnTouchOutside(true);
        // Images come from lottie/<imgName> and the animation from lottie/<dataName>.json in
        // assets.
        lottieAnimationView.setImageAssetsFolder("lottie/" + imgName);
        lottieAnimationView.setAnimation("lottie/" + dataName + ".json");
        getWindow().setBackgroundDrawableResource(R.color.bridge_transparent);
        getWindow().setDimAmount(0.0f);
    }

    public void show(String dataName, String imgName) {
        this.dataName = dataName;
        this.imgName = imgName;
        show();
    }
}
