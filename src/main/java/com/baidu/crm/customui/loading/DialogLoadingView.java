/*
 * A loading indicator that plays an animated GIF with an optional message and is toggled by show
 * and dismiss. init looks up the image and text views in the inflated layout. The static
 * loadingStyle is read in init and again in each show; it picks one of two GIFs and, when it is 1,
 * resizes the image. Because the flag is static, a change affects every instance shown afterwards,
 * but the resize applies only to views initialised while it was 1.
 */
package com.baidu.crm.customui.loading;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.R;
import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.crm.customui.imageview.AImageView;
import com.baidu.crm.utils.ScreenUtil;

public class DialogLoadingView extends BaseView {

    public AImageView aImageView;
    public TextView msgTv;
    /**
     * A value of 1 selects the alternate GIF and fixed image size; 0 and any other value use the
     * default GIF.
     */
    public static int loadingStyle = 0;//0 ->默认  1 -> 另一种加载动画

    public DialogLoadingView(@NonNull Context context) {
        super(context);
    }

    public DialogLoadingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DialogLoadingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.page_data_loader_loading_progressbar_newbridge;
    }

    @Override
    public void init(Context context) {
        aImageView = findViewById(R.id.dialog_loading_image);
        msgTv = findViewById(R.id.dialog_loading_msg);

        if (loadingStyle == 1) {
            // These dip sizes are converted to pixels for the current screen density.
            aImageView.getLayoutParams().width = ScreenUtil.dip2px(149.64f);
            aImageView.getLayoutParams().height = ScreenUtil.dip2px(41.7f);
        }
    }

    public void show() {
        show(null);
    }

    public void show(String msg) {
        // A null or empty message hides the text entirely.
        if (TextUtils.isEmpty(msg)) {
            msgTv.setVisibility(GONE);
        } else {
            msgTv.setVisibility(VISIBLE);

            msgTv.setText(msg);

            // With a message, the background container becomes transparent with 5dp padding; a
            // later show without a message does not restore it.
            View view = findViewById(R.id.bg_progress_white);
            view.setBackgroundResource(R.color.transparent);
            int padding = ScreenUtil.dip2px(5);
            view.setPadding(padding, padding, padding, padding);
        }
        if (loadingStyle == 1) {
            aImageView.loadResGif(R.drawable.img_page_loading_aqc);
        } else {
            aImageView.loadResGif(R.drawable.pop_dialog_loading);
        }
        setVisibility(VISIBLE);
    }

    /**
     * Only hides the view; the next show loads the GIF again.
     */
    public void dismiss() {
        setVisibility(GONE);
    }

}
