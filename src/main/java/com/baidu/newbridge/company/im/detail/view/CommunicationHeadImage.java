/*
 * Shows a round avatar as either a loaded image or a short text badge, using one inflated layout
 * that holds a CircleImageView and a TextView. Each show call that does not return early hides one
 * of the two and shows the other. The overloads that take both an image and a text use the image
 * URL first, then the text, then the default avatar resource. The four-argument overload stores a
 * target size in imageWidth and imageHeight. Later string-image calls keep using that size for
 * resized loading until it is changed.
 */
package com.baidu.newbridge.company.im.detail.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.imageview.CircleImageView;
import com.baidu.newbridge.ImageScaleTypes;
import com.baidu.newbridge.R;

public class CommunicationHeadImage extends FrameLayout {
    public CircleImageView headImage;
    public TextView headText;
    /**
     * Used both as the placeholder and as the fallback image; setDefaultAvatar keeps headImage in
     * step with it.
     */
    public int defaultAvatar = 2131231108;
    /**
     * Target load size, used only when both are non-zero; the values persist across later
     * showHeadImg calls.
     */
    public int imageWidth;
    public int imageHeight;

    public CommunicationHeadImage(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public CommunicationHeadImage(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CommunicationHeadImage(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(2131493190, this, true);
        headImage = view.findViewById(R.id.head_image);
        headText = view.findViewById(R.id.head_text);
        // Every constructor calls initView, so the placeholder here is the field's initial value
        // until setDefaultAvatar replaces it.
        headImage.setDefaultImg(defaultAvatar);
        headImage.setImgScaleType(ImageScaleTypes.ScaleType.CENTER_CROP);
    }

    public int getDefaultAvatar() {
        return defaultAvatar;
    }

    public TextView getHeadText() {
        return headText;
    }

    public void setBorder(int width, int color) {
        headImage.setBorder(width, color);
    }

    public void setDefaultAvatar(int defaultAvatar) {
        this.defaultAvatar = defaultAvatar;
        if (headImage != null) {
            headImage.setDefaultImg(defaultAvatar);
        }
    }

    public void setHeadTextBackground(Drawable drawable) {
        if (headText != null && drawable != null) {
            headText.setBackground(drawable);
        }
    }

    public void setNeedHeader() {
        headImage.setNeedHeader(true);
    }

    public void showHeadImg(int res) {
        // A zero resource id means none, so the current view state is left as it was.
        if (res == 0) {
            return;
        }
        headText.setVisibility(GONE);
        headImage.setVisibility(VISIBLE);
        headImage.setImageResource(res);
    }

    public void showHeadPhoneText(String text) {
        // show only the last four characters of a longer phone text
        if (!TextUtils.isEmpty(text) && text.length() > 4) {
            // For example, "13812345678" shows "5678"; text of four or fewer characters, empty or
            // null is set as given.
            headText.setText(text.substring(text.length() - 4));
        } else {
            headText.setText(text);
        }
        headImage.setVisibility(GONE);
        headText.setVisibility(VISIBLE);
    }

    public void showHeadText(String text) {
        if (!TextUtils.isEmpty(text)) {
            // Only the first character is kept, e.g. "Hello" becomes "H"; empty or null text is
            // set as it is.
            headText.setText(text.substring(0, 1));
        } else {
            headText.setText(text);
        }
        headImage.setVisibility(GONE);
        headText.setVisibility(VISIBLE);
    }

    public void showHeadImg(String headImage) {
        showHeadImg(headImage, true);
    }

    public void showHeadImg(String headImage, boolean resBind) {
        if (TextUtils.isEmpty(headImage)) {
            headText.setVisibility(GONE);
            this.headImage.setVisibility(VISIBLE);
            Uri uri = Uri.parse("res:///" + defaultAvatar);
            this.headImage.setImageURI(uri);
            return;
        }
        headText.setVisibility(GONE);
        this.headImage.setVisibility(VISIBLE);
        // A size is passed only when both dimensions were set, e.g. by the four-argument overload;
        // otherwise the view loads at its own size.
        if (imageWidth != 0 && imageHeight != 0) {
            this.headImage.setImageURI(headImage, imageWidth, imageHeight);
            return;
        }
        this.headImage.setImageURI(headImage);
    }

    public void showHeadImg(String headImage, String text) {
        // The image URL wins over the text initial, and the default avatar is used only when both
        // are empty.
        if (!TextUtils.isEmpty(headImage)) {
            showHeadImg(headImage);
        } else if (!TextUtils.isEmpty(text)) {
            showHeadText(text);
        } else {
            showHeadImg(defaultAvatar);
        }
    }

    public void showHeadImg(String headImage, String text,int width,int height) {
        // The size is stored before dispatching, so it also applies to any later
        // showHeadImg(String) call.
        imageWidth = width;
        imageHeight = height;
        if (!TextUtils.isEmpty(headImage)) {
            showHeadImg(headImage);
        } else if (!TextUtils.isEmpty(text)) {
            showHeadText(text);
        } else {
            showHeadImg(defaultAvatar);
        }
    }

}
