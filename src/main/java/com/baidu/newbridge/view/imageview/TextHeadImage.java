/*
 * Shows a person's or company's avatar as either an image with rounded corners or a text badge on
 * a colored rounded background, with an optional video icon that makes the whole view clickable to
 * open a video player. init inflates the layout, binds the image, text and icon children, and
 * keeps one mutable GradientDrawable that showHeadText and setHeadTextBgColor recolor and
 * setCorner rounds. showHeadImg(headUrl, name) picks the mode, and showing one child hides the
 * other. Badge text size is derived from the view's width, and is computed after layout when that
 * width is not yet known.
 */
package com.baidu.newbridge.view.imageview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.imageview.CornerImageViewV2;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.utils.device.NetworkUtils;
import com.baidu.newbridge.company.video.CompanyVideoView;
import com.baidu.newbridge.ImageScaleTypes;
import com.facebook.drawee.drawable.ScalingUtils;
import com.baidu.newbridge.net.BridgeGatewayApi;
import com.baidu.xin.aiqicha.R;

public class TextHeadImage extends FrameLayout {

    /**
     * Mutated in init so that changing its color or radius here does not alter other users of the
     * same drawable resource.
     */
    public GradientDrawable drawable;

    public CornerImageViewV2 mHeadImg;
    public TextView mHeadText;
    public ImageView videoIv;
    /**
     * Fallback image for showHeadImg when there is neither a usable URL nor a name.
     */
    public int defaultAvatar = R.drawable.avatar_sample;
    /**
     * Palette for text badges, indexed by the first character's code modulo the palette's ten
     * entries.
     */
    public String[] colorList = { "#e79178", "#ae98c6", "#c8b7d8", "#afc8ee", "#8ca3cc", "#adddf3", "#6bb5ce",
            "#6daae2", "#90cfb7", "#e8ab6f" };

    public TextHeadImage(@NonNull Context context) {
        super(context);
        init(context);
    }

    public TextHeadImage(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TextHeadImage(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // With attachToRoot true, inflate returns this widget itself, so the lookups below and the
        // layer type at the end apply to this view.
        View view = LayoutInflater.from(context).inflate(R.layout.view_text_head_img, this, true);
        mHeadImg = view.findViewById(R.id.head_img_iv);
        mHeadText = view.findViewById(R.id.head_img_tv);
        videoIv = view.findViewById(R.id.video_iv);
        mHeadImg.setCorner(ScreenUtil.dip2px(context, 5.0f));
        mHeadImg.setImgScaleType(ImageScaleTypes.ScaleType.DEFAULT);
        drawable = ((GradientDrawable) getResources().getDrawable(R.drawable.head_img_background).mutate());
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    public int getDefaultAvatar() {
        return defaultAvatar;
    }

    public CornerImageViewV2 getHeadImg() {
        return mHeadImg;
    }
    public TextView getHeadText(){
        return mHeadText;
    }
    public void hindText() {
        mHeadText.setVisibility(GONE);
    }

    /**
     * radiusSize is used as the icon's width and height in dp. The cast requires video_iv to sit
     * inside a RelativeLayout in the inflated layout. When showBoss is set, the icon is pinned to
     * the bottom and uses the other icon resource.
     */
    public void setCompanyDetailVideoUrl(int radiusSize, boolean showBoss, CompanyVideoView videoView,
                                         final String videoUrl, final String name, final View.OnClickListener listener) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) videoIv.getLayoutParams();
        params.height = ScreenUtil.dip2px((float) radiusSize);
        params.width = ScreenUtil.dip2px((float) radiusSize);
        if (showBoss) {
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            videoIv.setBackgroundResource(R.drawable.icon_headtext_video_new);
        } else {
            videoIv.setBackgroundResource(R.drawable.icon_video_company_detail_head);
        }
        videoIv.setLayoutParams(params);
        setVideoUrl(videoView, videoUrl, name, listener);
    }

    /**
     * Same as the six-argument form with showBoss false.
     */
    public void setCompanyDetailVideoUrl(int radiusSize, CompanyVideoView videoView,
                                         final String videoUrl, final String name, final View.OnClickListener listener) {
        setCompanyDetailVideoUrl(radiusSize,false,videoView,videoUrl,name,listener);
    }

    /**
     * Applies one radius to the image and the text background. The border overlay needs
     * View.setForeground, which exists from API 23, so older devices get no border; each call
     * builds a fresh mutated copy.
     */
    public void setCorner(int radiusSize) {
        mHeadImg.setCorner(radiusSize);
        drawable.setCornerRadius(radiusSize);
        View view = findViewById(R.id.layout_head_text);
        if (view != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            GradientDrawable drawable = (GradientDrawable) getResources().getDrawable(R.drawable.bg_text_head_border)
                    .mutate();
            drawable.setCornerRadius(radiusSize);
            view.setForeground(drawable);
        }
    }

    /**
     * Later fallbacks in showHeadImg read this field, and the image view also gets it as its
     * placeholder.
     */
    public void setDefaultAvatar(int defaultAvatar) {
        this.defaultAvatar = defaultAvatar;
        if (mHeadImg != null) {
            mHeadImg.setDefaultImg(defaultAvatar);
        }
    }

    public void setHeadTextBackground(Drawable background) {
        if (mHeadText == null || background == null) {
            return;
        }
        mHeadText.setBackground(background);
    }

    /**
     * A value of 0 is treated as "no color" and ignored. This recolors the shared drawable, which
     * the next showHeadText call overwrites with a palette color.
     */
    public void setHeadTextBgColor(@ColorInt int bgColor) { // 背景
        if (mHeadText == null || bgColor == 0) {
            return;
        }
        drawable.setColor(bgColor);
    }

    /**
     * Size is in scaled units; showHeadText later replaces it with a pixel size derived from the
     * width.
     */
    public void setHeadTextSize(int size) {
        mHeadText.setTextSize(size);
    }

    public void setImageScaleType(ScalingUtils.ScaleType scaleType) {
        mHeadImg.setImgScaleType(scaleType);
    }

    /**
     * An empty URL or a null player removes the click handler and hides the icon. Otherwise a
     * click loads the URL and a title built from name into the player, passes the current network
     * state, shows the player, and then forwards the click to listener.
     */
    public void setVideoUrl(final CompanyVideoView videoView, final String videoUrl, final String name,
                            final View.OnClickListener listener) {
        if (TextUtils.isEmpty(videoUrl) || videoView == null) {
            setOnClickListener(null);
            setClickable(false);
            videoIv.setVisibility(View.GONE);
        } else {
            videoIv.setVisibility(View.VISIBLE);
            setOnClickListener(v -> {
                videoView.setData(videoUrl, "秒懂企业：" + name + "视频简介", null,
                        NetworkUtils.isNetConnected(getContext()));
                videoView.setVisibility(View.VISIBLE);
                if (listener != null) {
                    listener.onClick(v);
                }
            });
        }
    }

    /**
     * Order of choice: a URL starting with "http" (which includes https) is shown as an image;
     * otherwise a non-empty name becomes a text badge; otherwise the fixed logo path is joined to
     * the gateway host; otherwise the default avatar is shown.
     */
    public void showHeadImg(String headUrl, String name) {
        if (!TextUtils.isEmpty(headUrl) && headUrl.startsWith("http")) {
            showHeadImg(headUrl);
        } else {
            if (!TextUtils.isEmpty(name)) {
                showHeadText(name);
            } else if ("/static/pc/photo/logo.png".equals(headUrl)) { // 空值默认logo
                showHeadImg(BridgeGatewayApi.getB2BHost() + headUrl);
            } else {
                showHeadImg(defaultAvatar);
            }
        }
    }

    /**
     * 展示头像或名称第一个字
     * 
     * @param headUrl
     *            头像地址
     * @param name
     *            名称
     */
    public void showHeadImgOrFirstText(String headUrl, String name) {
        String firstName;
        // Names of length one, empty names and null pass through unchanged; a null or empty name
        // then falls back to an image in showHeadImg.
        if (!TextUtils.isEmpty(name) && name.length() > 1) {
            firstName = name.substring(0, 1);
        } else {
            firstName = name;
        }
        showHeadImg(headUrl, firstName);
    }

    public void showHeadPhoneText(String headerText) {
        // Keeps at most the last four characters; for example, "13812345678" shows "5678". The
        // background and text size are left as they are.
        if (TextUtils.isEmpty(headerText) || headerText.length() <= 4) {
            mHeadText.setText(headerText);
        } else {
            mHeadText.setText(headerText.substring(headerText.length() - 4));
        }
        mHeadImg.setVisibility(View.GONE);
        mHeadText.setVisibility(View.VISIBLE);
    }

    public void showHeadText(String headerText) {
        if (TextUtils.isEmpty(headerText)) {
            return;
        }
        // A char is never negative, so the index falls in 0–9. For example, 'A' is 65, and 65 % 10
        // = 5 selects "#adddf3".
        int index = headerText.charAt(0) % colorList.length;
        drawable.setColor(Color.parseColor(colorList[index]));
        mHeadText.setBackground(drawable);
        mHeadText.setText(headerText);
        // Before layout, getWidth() is 0, so a declared width in pixels is tried instead
        // (wrap_content and match_parent are negative constants, not widths).
        int width = getWidth();
        if (width == 0 && getLayoutParams() != null && getLayoutParams().width > 0) {
            width = getLayoutParams().width;
        }
        // For example, a width of 100 px gives 60 px text for a single character and 35 px for
        // longer text.
        if (width != 0) {
            if (headerText.length() == 1) {
                mHeadText.setTextSize(TypedValue.COMPLEX_UNIT_PX, width * 0.6f);
            } else {
                mHeadText.setTextSize(TypedValue.COMPLEX_UNIT_PX, width * 0.35f);
            }
        } else {
            // 宽度未知时等布局完成后再计算字号
            post(() -> {
                // Runs after layout. If the width is still 0 here, the text size becomes 0.
                int viewWidth = getWidth();
                if (viewWidth == 0 && getLayoutParams() != null && getLayoutParams().width > 0) {
                    viewWidth = getLayoutParams().width;
                }
                if (headerText.length() == 1) {
                    mHeadText.setTextSize(TypedValue.COMPLEX_UNIT_PX, viewWidth * 0.6f);
                } else {
                    mHeadText.setTextSize(TypedValue.COMPLEX_UNIT_PX, viewWidth * 0.35f);
                }
            });
        }
        mHeadImg.setVisibility(View.GONE);
        mHeadText.setVisibility(View.VISIBLE);
    }

    private void showHeadImg(String url, boolean isLogoDefault) {
        if (TextUtils.isEmpty(url)) {
            Uri uri = Uri.parse("res:///" + defaultAvatar);
            mHeadImg.setImageURI(uri);
        } else {
            mHeadText.setVisibility(View.GONE);
            mHeadImg.setVisibility(View.VISIBLE);
            mHeadImg.setImageURI(url);
        }
    }

    /**
     * An id of 0 means no resource, so nothing is changed.
     */
    private void showHeadImg(int defaultAvatar) {
        if (defaultAvatar == 0) {
            return;
        }
        mHeadText.setVisibility(View.GONE);
        mHeadImg.setVisibility(View.VISIBLE);
        mHeadImg.setImageResource(defaultAvatar);
    }

    /**
     * Single entry point for URL images, passing true for the flag.
     */
    private void showHeadImg(String url) {
        showHeadImg(url, true);
    }


}
