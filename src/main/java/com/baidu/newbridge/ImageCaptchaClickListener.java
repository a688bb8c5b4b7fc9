/*
 * Click listener holding an ImageCaptchaView and a Context. On each click it passes both, along
 * with the clicked view, to ImageCaptchaView.onSubmitClick.
 */
package com.baidu.newbridge;

import android.content.Context;
import android.view.View;

import com.baidu.newbridge.company.view.ImageCaptchaView;

public final class ImageCaptchaClickListener implements View.OnClickListener {
    public final ImageCaptchaView captchaView;
    public final Context context;

    public ImageCaptchaClickListener(ImageCaptchaView captchaView, Context context) {
        this.captchaView = captchaView;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        ImageCaptchaView.onSubmitClick(this.captchaView, context, view);
    }
}
