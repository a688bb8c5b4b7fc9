package com.baidu.newbridge.company.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.baseview.BaseLinearView;
import com.baidu.crm.customui.textview.copy.CopyTextView;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.xin.aiqicha.R;

/**
 * Horizontal row of a 12dp icon followed by copyable text, with an optional trailing edit label
 * added on demand. Children are added in call order, which fixes their left-to-right placement.
 */
public class ImageTextView extends BaseLinearView {
    public CopyTextView content;
    public ImageView imageView;
    public int textLeftPadding = 3;
    public TextView edit;
    public int editTextColor;
    public boolean isNewDetail;

    public ImageTextView(@NonNull Context context) {
        super(context);
    }

    public ImageTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void createContent() {
        content = new CopyTextView(getContext());
        content.setTextColor(getResources().getColorStateList(R.color.select_text_color_blue_new));
        content.setTextSize(12);
        content.setOpenCopy(false);
        content.setPadding(ScreenUtil.dip2px(2.61f), 0, 0, 0);
        addView(content);
    }

    private void createImage() {
        imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ScreenUtil.dip2px(12), ScreenUtil.dip2px(12));
        imageView.setLayoutParams(layoutParams);
        addView(imageView);
    }

    private void setIconOnClickListener(View.OnClickListener onClickListener) {
        if (imageView == null) {
            return;
        }
        imageView.setOnClickListener(onClickListener);
    }

    /**
     * A repeat call reuses the existing label and changes only its text and listener. Color and
     * padding are fixed when the label is first created, so setEditTextColor, setNewDetail and
     * setTextLeftPadding must come before the first addEdit to affect it.
     */
    public void addEdit(String text, View.OnClickListener onClickListener) {
        if (edit != null) {
            edit.setText(text);
            edit.setOnClickListener(onClickListener);
            return;
        }
        edit = new TextView(getContext());
        edit.setText(text);
        // editTextColor is a color resource id. 0 means unset and falls through to the isNewDetail
        // defaults.
        if (editTextColor != 0) {
            edit.setTextColor(getResources().getColor(editTextColor));
        } else if (isNewDetail) {
            edit.setTextColor(getResources().getColor(R.color._FFFF8200));
        } else {
            edit.setTextColor(getResources().getColor(R.color._FFFF802C));
        }
        edit.setTextSize(12);
        edit.setPadding(ScreenUtil.dip2px(textLeftPadding), 0, 0, 0);
        edit.setOnClickListener(onClickListener);
        addView(edit);
    }

    public CopyTextView getContentView() {
        return content;
    }

    public ImageView getImageView() {
        return imageView;
    }

    @Override
    public int getLayoutId(Context context) {
        return 0;
    }

    @Override
    public void init(Context context) {
        setOrientation(LinearLayout.HORIZONTAL);
        setPadding(ScreenUtil.dip2px(7f), 0, 0, 0);
        setGravity(Gravity.CENTER_VERTICAL);
        // Image is added before content so the icon sits left of the text.
        createImage();
        createContent();
    }

    public void setEditTextColor(int editTextColor) {
        this.editTextColor = editTextColor;
    }

    public void setEditVisible(boolean visible) {
        if (edit == null) {
            return;
        }
        if (visible) {
            edit.setVisibility(VISIBLE);
        } else {
            edit.setVisibility(GONE);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        content.setEnabled(enabled);
    }

    public void setImageText(String text, String copyText, @DrawableRes int imgId, @ColorRes int colorId, View.OnClickListener textListener, View.OnClickListener iconListener) {
        setImageText(text, copyText, imgId, colorId);
        // A "-" or empty copy text hides the whole row and attaches no listeners. A copy text of
        // "title" attaches the listeners but still ends hidden.
        if ("-".equals(copyText) || TextUtils.isEmpty(copyText)) {
            setVisibility(GONE);
        } else {
            setTextOnClickListener(textListener);
            setIconOnClickListener(iconListener);
            setVisibility(VISIBLE);
            if ("title".equals(copyText)) {
                setVisibility(GONE);
            }
        }
    }

    public void setImageText(String text, String copyText, @DrawableRes int imgId, @ColorRes int colorId) {
        content.setText(text);
        content.setCopyText(copyText);
        // Non-positive ids fall back to the theme color, so 0 can be passed to mean default.
        if (colorId <= 0) {
            colorId = com.baidu.crm.splash.R.color.customer_theme_color;
        }
        content.setTextColor(getResources().getColor(colorId));
        imageView.setImageResource(imgId);
    }

    public void setLongPressCopy() {
        content.setOpenCopy(true);
    }

    public void setNewDetail(boolean isNewDetail) {
        this.isNewDetail = isNewDetail;
    }

    public void setSingleLine() {
        content.setSingleLine();
        content.setEllipsize(TextUtils.TruncateAt.END);
    }

    public void setTextLeftPadding(int textLeftPadding) {
        this.textLeftPadding = textLeftPadding;
        // Replaces the 2.61dp padding set in createContent. An edit label that already exists
        // keeps its old padding.
        content.setPadding(ScreenUtil.dip2px(textLeftPadding), 0, 0, 0);
    }

    public void setTextOnClickListener(View.OnClickListener onClickListener) {
        if (content == null) {
            return;
        }
        content.setOnClickListener(onClickListener);
    }
}
