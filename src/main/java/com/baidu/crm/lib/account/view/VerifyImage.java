/*
 * A verification-code image box that shows one of three states in a single frame: the loaded
 * bitmap, an error view, or a spinning loader. showLoading hides the image and the error view and
 * starts the spinner. setImage and showError each show their own view, hide the other one and stop
 * the spinner. The loading state is read back from the spinner's visibility, which
 * CircleLoadingView sets to VISIBLE on start and GONE on stop. Callers can attach a click handler
 * to the error view.
 */
package com.baidu.crm.lib.account.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.lib.account.R;

/**
 * @ClassName VerifyImage
 * @Description 验证码图片
 */
public class VerifyImage extends FrameLayout {
    private ImageView imageView;
    
    private TextView errorView;
    private CircleLoadingView progressView;

    public VerifyImage(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public VerifyImage(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.login_verify_layout, this, true);
        imageView = findViewById(R.id.image);
        errorView = findViewById(R.id.error_view);
        progressView = findViewById(R.id.progress);
    }

    public boolean isLoading() {
        // Returns true from showLoading until setImage or showError runs, because stopLoading sets
        // the spinner to GONE.
        return progressView.getVisibility() == View.VISIBLE;
    }

    public void setImage(Bitmap bitmap) {
        // A null bitmap counts as a failed load, so it switches to the error state and leaves the
        // old bitmap in the hidden image view.
        if (bitmap == null) {
            showError();
            return;
        }
        imageView.setImageBitmap(bitmap);
        imageView.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
        // Stopping the spinner also makes isLoading return false from here on.
        progressView.stopLoading();
    }

    public void showError() {
        errorView.setVisibility(View.VISIBLE);
        imageView.setVisibility(View.GONE);
        progressView.stopLoading();
    }

    public void showLoading(){
        imageView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        progressView.startLoading();
    }

    public void setOnErrorClick(OnClickListener listener) {
        errorView.setOnClickListener(listener);
    }
}
