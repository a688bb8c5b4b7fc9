/*
 * Builds a compact horizontal chip of a 12dp icon followed by a one-line text that can carry
 * separate copy text, and switches the whole chip between a selected, enabled look and an
 * unselected, disabled one. init creates the two children and applies the default background and
 * text color. The setImageText overloads then fill in the text, copy text and icon, attach one
 * click listener to the chip, text and icon, and set the selected state from the copy text or an
 * email list. Each method first offers its arguments to the static $ic hook and skips its own body
 * when that hook returns a result.
 */
package com.baidu.newbridge.company.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.baseview.BaseLinearView;
import com.baidu.crm.customui.textview.copy.CopyTextView;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.company.model.CompanyInfoModel;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.xin.aiqicha.R;

import java.util.List;

public class IconTextView extends BaseLinearView {
    // Hotfix hook: when set, a non-null result from it replaces the method body.
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Drawable resource id of the chip background, set by init and replaced by
     * setViewBackgroundResource.
     */
    public int bgResId;
    public CopyTextView content;
    public ImageView imageView;
    /**
     * A color resource id, not a color value; setImageText resolves it as a color state list, so
     * the selected and enabled states change the text color.
     */
    public int textColor;

    @Override
    public int getLayoutId(Context context) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048577, this, context);
            if (result != null) {
                return result.intValue;
            }
        }
        // Without a hook result this returns 0, since the children are built in code by init.
        return 0;
    }

    public IconTextView(@NonNull Context context) {
        super(context);
    }

    public IconTextView(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public IconTextView(@NonNull Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    @Override
    public void init(Context context) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048578, this, context) == null) {
            // These defaults must be set before createContent runs, because it reads textColor to
            // color the new text view.
            this.bgResId = R.drawable.bg_icon_text_view;
            this.textColor = R.color.select_text_color_blue_new;
            // Left padding becomes 7dp, the top padding is kept, and right and bottom are set to
            // zero.
            setPadding(ScreenUtil.dip2px(7.0f), getPaddingTop(), 0, 0);
            // The icon is added before the text, so it sits on the left.
            setOrientation(HORIZONTAL);
            setGravity(Gravity.CENTER_VERTICAL);
            createImage();
            createContent();
            setBackgroundResource(this.bgResId);
        }
    }

    private void createImage() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(65540, this) == null) {
            this.imageView = new ImageView(getContext());
            // The icon box is a fixed 12dp square, and the 1dp top margin shifts it down within
            // the row.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ScreenUtil.dip2px(12.0f), ScreenUtil.dip2px(12.0f));
            layoutParams.topMargin = ScreenUtil.dip2px(1.0f);
            this.imageView.setLayoutParams(layoutParams);
            addView(this.imageView);
        }
    }

    private void createContent() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(65539, this) == null) {
            this.content = new CopyTextView(getContext());
            // Resolved here as a single color; setImageText later applies the state list for the
            // same resource id.
            this.content.setTextColor(getResources().getColor(this.textColor));
            this.content.setTextSize(12.0f);
            this.content.setPadding(ScreenUtil.dip2px(3.0f), 0, ScreenUtil.dip2px(6.0f), 0);
            this.content.setMaxLines(1);
            this.content.setEllipsize(TextUtils.TruncateAt.END);
            // Copy starts switched off; setLongPressCopy turns it on.
            this.content.setOpenCopy(false);
            addView(this.content);
        }
    }

    public void setImageText(String text, String copyText, int iconResId, View.OnClickListener onClickListener) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLLIL(1048580, this, text, copyText, iconResId, onClickListener) != null) {
            return;
        }
        // Text, copy text and icon are set first, and then the copy text decides the state. For
        // example, "-" or "" leaves the chip unselected and attaches no new listener, though any
        // listener set earlier stays. "abc" attaches onClickListener to the chip, text and icon
        // and selects the chip.
        setImageText(text, copyText, iconResId);
        if ("-".equals(copyText) || TextUtils.isEmpty(copyText)) {
            setViewSelected(false);
        } else {
            setOnClickListener(onClickListener);
            setTextOnClickListener(onClickListener);
            setIconOnClickListener(onClickListener);
            setViewSelected(true);
        }
        // A "title" value keeps the listeners but shows the view unselected.
        if ("title".equals(copyText)) {
            setViewSelected(false);
        }
    }

    public void setImageText(String text, String copyText, int iconResId) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLLI(1048579, this, text, copyText, iconResId) != null) {
            return;
        }
        this.content.setText(text);
        this.content.setCopyText(copyText);
        // Reapplied on every call, so a textColor stored through setTextColor takes effect here as
        // a state list that follows selection.
        this.content.setTextColor(getResources().getColorStateList(this.textColor));
        // The icon is set as the view's background rather than its image, so it fills the 12dp
        // box. getDrawable throws if iconResId is not a valid resource.
        this.imageView.setBackground(getContext().getResources().getDrawable(iconResId));
    }

    public void setImageText(String text, List<CompanyInfoModel.EmailInfo> list, int iconResId, View.OnClickListener onClickListener) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLLIL(1048581, this, text, list, iconResId, onClickListener) != null) {
            return;
        }
        // Copy text starts empty. Unlike the String overload, this one attaches listeners even
        // when the list is empty.
        setImageText(text, "", iconResId);
        setOnClickListener(onClickListener);
        setTextOnClickListener(onClickListener);
        setIconOnClickListener(onClickListener);
        if (ListUtil.isEmpty(list)) {
            setViewSelected(false);
        } else {
            setViewSelected(true);
        }
        // Only a single email becomes the copy text. One entry of "-" unselects the chip, and one
        // real address becomes the copy text. Two entries leave the chip selected with empty copy
        // text. A single null entry also leaves it selected.
        if (!ListUtil.isEmpty(list) && list.size() == 1) {
            CompanyInfoModel.EmailInfo emailInfo = list.get(0);
            if (emailInfo != null) {
                if ("-".equals(emailInfo.getEmail())) {
                    setViewSelected(false);
                } else {
                    this.content.setCopyText(emailInfo.getEmail());
                }
            }
        }
    }

    public void setTextColor(int textColor) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeI(1048583, this, textColor) != null) {
            return;
        }
        // This only stores the id. The visible color changes on the next setImageText call, so
        // call this before it.
        this.textColor = textColor;
    }

    public void setViewBackgroundResource(int bgResId) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeI(1048585, this, bgResId) != null) {
            return;
        }
        this.bgResId = bgResId;
        // Unlike setTextColor, this applies the new background at once.
        setBackgroundResource(bgResId);
    }

    public ImageView getImageView() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return (ImageView) result.objValue;
            }
        }
        return this.imageView;
    }

    public void setTextOnClickListener(View.OnClickListener onClickListener) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048584, this, onClickListener) != null) {
            return;
        }
        CopyTextView copyTextView = this.content;
        // The text listener is attached whether or not this view is enabled. A disabled text
        // ignores clicks until setViewSelected(true) enables it.
        if (copyTextView != null) {
            copyTextView.setOnClickListener(onClickListener);
        }
    }

    private void setIconOnClickListener(View.OnClickListener onClickListener) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(65541, this, onClickListener) != null) {
            return;
        }
        ImageView icon = this.imageView;
        // The same rule applies here: the icon listener is attached whether or not this view is
        // enabled.
        if (icon != null) {
            icon.setOnClickListener(onClickListener);
        }
    }

    public void setViewSelected(boolean selected) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeZ(1048586, this, selected) != null) {
            return;
        }
        // Both flags change together on the text, the icon and the chip itself. The text's color
        // state list reacts to the selected flag.
        this.content.setSelected(selected);
        this.imageView.setSelected(selected);
        this.content.setEnabled(selected);
        this.imageView.setEnabled(selected);
        setSelected(selected);
        setEnabled(selected);
    }

    public void setLongPressCopy() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048582, this) == null) {
            // Turns back on the copy feature that createContent switched off. The text view must
            // already exist, so call this only after init.
            this.content.setOpenCopy(true);
        }
    }
}
