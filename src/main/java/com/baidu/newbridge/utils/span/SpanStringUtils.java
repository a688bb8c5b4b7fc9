/*
 * Builds styled Android text pieces (colored, sized, bold or italic, clickable, or image) as
 * SpannableString or SpannableStringBuilder values that callers show in text views or join into
 * longer texts. Each static method wraps its input in a new spannable and attaches spans over the
 * whole text or a given range, and no state is shared between calls. Color strings go through
 * Color.parseColor inside try blocks, so a color that fails to parse leaves the text uncolored
 * instead of throwing. Most text methods return null, or an empty SpannableString for the click
 * variants, when the main text is empty. Image methods put one span over a single space character.
 */
package com.baidu.newbridge.utils.span;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.baidu.crm.utils.NumberUtils;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.monitor.model.DynamicTagModel;
import com.baidu.crm.utils.ListUtil;

import java.util.List;

public class SpanStringUtils {
    /**
     * Appends str as plain text and str2 in textColor. It returns null when str2 is empty, even if
     * str has text. Example: ("Total: ", "12", "#FF0000") gives "Total: 12" with only "12" red.
     * EXCLUSIVE_EXCLUSIVE means text later inserted at either edge of "12" does not take the
     * color.
     */
    public static SpannableStringBuilder appendString(String str, String str2, String textColor) {
        if (TextUtils.isEmpty(str2)) {
            return null;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (!TextUtils.isEmpty(str)) {
            builder.append(str);
        }
        SpannableString span1 = new SpannableString(str2);
        try {
            // If parseColor fails, the catch swallows it and str2 is still appended, shown in the
            // view's default color.
            span1.setSpan(new ForegroundColorSpan(Color.parseColor(textColor)), 0, str2.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
        }
        builder.append(span1);
        return builder;
    }

    /**
     * Reverses the layout of the other overloads: str is the styled head (StyleSpan with a
     * Typeface constant such as Typeface.BOLD, plus color) and str2 is an unstyled tail. It
     * returns null when str is empty.
     */
    public static SpannableStringBuilder appendString(String str, String str2, String textColor, int type) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (!TextUtils.isEmpty(str)) {
            SpannableString span1 = new SpannableString(str);
            // The style span is set outside the try, so the head keeps its style even when the
            // color fails to parse.
            span1.setSpan(new StyleSpan(type), 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            try {
                span1.setSpan(new ForegroundColorSpan(Color.parseColor(textColor)), 0, str.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (Exception e) {
            }
            builder.append(span1);
        }

        if (!TextUtils.isEmpty(str2)) {
            builder.append(str2);
        }
        return builder;
    }

    /**
     * Builds prefix, colored middle and suffix; only str2 is required.
     * SpannableStringBuilder.append keeps the span's INCLUSIVE_EXCLUSIVE flag, so text inserted
     * right before str2 later takes the color, while text inserted right after it does not.
     */
    public static SpannableStringBuilder appendString(String str, String str2, String str3, String textColor) {
        if (TextUtils.isEmpty(str2)) {
            return null;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (!TextUtils.isEmpty(str)) {
            builder.append(str);
        }

        SpannableString span1 = new SpannableString(str2);
        try {
            span1.setSpan(new ForegroundColorSpan(Color.parseColor(textColor)), 0, str2.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
        }
        builder.append(span1);

        if (!TextUtils.isEmpty(str3)) {
            builder.append(str3);
        }
        return builder;
    }

    /**
     * Styles str2 with a Typeface style, an absolute size in pixels (AbsoluteSizeSpan without the
     * dip flag) and a color, then appends it after the plain str. A failed color parse still
     * leaves the style and size in place.
     */
    public static SpannableStringBuilder appendString(String str, String str2, String textColor, int textSize, int type) {
        if (TextUtils.isEmpty(str2)) {
            return null;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (!TextUtils.isEmpty(str)) {
            builder.append(str);
        }
        SpannableString span1 = new SpannableString(str2);
        span1.setSpan(new StyleSpan(type), 0, str2.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span1.setSpan(new AbsoluteSizeSpan(textSize), 0, str2.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        try {
            span1.setSpan(new ForegroundColorSpan(Color.parseColor(textColor)), 0, str2.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
        }
        builder.append(span1);
        return builder;
    }

    /**
     * Colors the whole string; null for empty input.
     */
    public static SpannableString getString(String str, String textColor) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        SpannableString span1 = new SpannableString(str);
        try {
            span1.setSpan(new ForegroundColorSpan(Color.parseColor(textColor)), 0, str.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
        }
        return span1;
    }

    /**
     * Sets the whole string to textSize pixels; null for empty input.
     */
    public static SpannableString getString(String str, int textSize) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        SpannableString span1 = new SpannableString(str);
        span1.setSpan(new AbsoluteSizeSpan(textSize), 0, str.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span1;
    }

    /**
     * Size is applied before the try, so a failed color parse still yields sized text.
     */
    public static SpannableString getString(String str, int textSize, String textColor) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        SpannableString span1 = new SpannableString(str);
        span1.setSpan(new AbsoluteSizeSpan(textSize), 0, str.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        try {
            span1.setSpan(new ForegroundColorSpan(Color.parseColor(textColor)), 0, str.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
        }
        return span1;
    }

    /**
     * The size span runs from start to the end, while the color covers the whole string. Example:
     * ("¥128", 1, 40, "#333333") shows "128" at 40px, "¥" at the view's size, and all four
     * characters in that color. start must lie within 0..length, or setSpan throws
     * IndexOutOfBoundsException.
     */
    public static SpannableString getString(String str, int start, int textSize, String textColor) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        SpannableString span1 = new SpannableString(str);
        span1.setSpan(new AbsoluteSizeSpan(textSize), start, str.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        try {
            span1.setSpan(new ForegroundColorSpan(Color.parseColor(textColor)), 0, str.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
        }
        return span1;
    }

    /**
     * An empty textColor skips the color span entirely rather than going through a parse that
     * fails. The style span is added last, across the whole text.
     */
    public static SpannableString getString(String str, int textSize, String textColor, int type) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        SpannableString span1 = new SpannableString(str);
        span1.setSpan(new AbsoluteSizeSpan(textSize), 0, str.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        if (!TextUtils.isEmpty(textColor)) {
            try {
                span1.setSpan(new ForegroundColorSpan(Color.parseColor(textColor)), 0, str.length(),
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            } catch (Exception e) {
            }
        }
        span1.setSpan(new StyleSpan(type), 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span1;
    }

    /**
     * Both colors are set in one try: if textColor fails, the background is never set; if only
     * bgColor fails, the foreground color stays.
     */
    public static SpannableString getString(String str, String textColor, String bgColor) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        SpannableString span1 = new SpannableString(str);
        try {
            span1.setSpan(new ForegroundColorSpan(Color.parseColor(textColor)), 0, str.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            span1.setSpan(new BackgroundColorSpan(Color.parseColor(bgColor)), 0, str.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
        }
        return span1;
    }

    /**
     * Returns an empty SpannableString instead of null, so callers can append the result without a
     * check. A TextView only sends ClickableSpan clicks when a movement method such as
     * LinkMovementMethod is set on it.
     */
    public static SpannableString getClickSpan(String str, final View.OnClickListener listener) {
        if (TextUtils.isEmpty(str)) {
            return new SpannableString("");
        }
        SpannableString span1 = new SpannableString(str);
        span1.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // A null listener leaves the span in place, but clicks do nothing.
                if (listener != null) {
                    listener.onClick(widget);
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Overriding without calling super skips ClickableSpan's default link color and
                // underline, so the text keeps the paint's own color and has no underline.
                ds.setUnderlineText(false);
            }
        }, 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span1;
    }

    /**
     * Same click behavior as the two-argument form, plus a ForegroundColorSpan over the same
     * range; a failed color parse leaves the clickable text in the paint's color.
     */
    public static SpannableString getClickSpan(String str, String textColor, final View.OnClickListener listener) {
        if (TextUtils.isEmpty(str)) {
            return new SpannableString("");
        }
        SpannableString span = new SpannableString(str);
        span.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (listener != null) {
                    listener.onClick(widget);
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        try {
            span.setSpan(new ForegroundColorSpan(Color.parseColor(textColor)), 0, str.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
        }
        return span;
    }

    /**
     * Adds a Typeface style span over the same range as the click span.
     */
    public static SpannableString getClickSpan(String str, int type, final View.OnClickListener listener) {
        if (TextUtils.isEmpty(str)) {
            return new SpannableString("");
        }
        SpannableString span1 = new SpannableString(str);
        span1.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (listener != null) {
                    listener.onClick(widget);
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span1.setSpan(new StyleSpan(type), 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span1;
    }

    /**
     * Combines click handling with Typeface.NORMAL, a color and a pixel size. Only the color step
     * is guarded by try.
     */
    public static SpannableString getClickSpan(String str, String textColor, int textSize, final View.OnClickListener listener) {
        SpannableString span1 = new SpannableString(str);
        span1.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (listener != null) {
                    listener.onClick(widget);
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span1.setSpan(new StyleSpan(Typeface.NORMAL), 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        try {
            span1.setSpan(new ForegroundColorSpan(Color.parseColor(textColor)), 0, str.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
        }
        span1.setSpan(new AbsoluteSizeSpan(textSize), 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span1;
    }

    /**
     * Delegates with a topMargin of 0.
     */
    public static SpannableString getClickImgSpan(Context context, int imgId, int imgHeight, int leftRightMargin,
                                                  final View.OnClickListener listener) {
        return getClickImgSpan(context, imgId, imgHeight, leftRightMargin, 0, listener);
    }

    /**
     * Scales the drawable to imgHeight while keeping its aspect ratio, with integer division.
     * Example: a minimum size of 48x24 and an imgHeight of 30 give 48*30/24 = 60 px wide. The
     * image span and the click span both cover the one space character, so tapping the image fires
     * the listener.
     */
    public static SpannableString getClickImgSpan(Context context, int imgId, int imgHeight, int leftRightMargin,
                                                  int topMargin, final View.OnClickListener listener) {
        Drawable drawable = context.getResources().getDrawable(imgId);
        int width = drawable.getMinimumWidth() * imgHeight / drawable.getMinimumHeight();
        ImageSpanAlignCenter bitmapSpan = new ImageSpanAlignCenter(drawable, width, imgHeight);
        // leftRightMargin goes to setLeft and topMargin to setSkewY on the span.
        bitmapSpan.setLeft(leftRightMargin);
        bitmapSpan.setSkewY(topMargin);
        SpannableString spannableString = new SpannableString(" ");
        spannableString.setSpan(bitmapSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (listener != null) {
                    listener.onClick(widget);
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Underlined clickable span covering the text from {@code start} up to {@code endOffset} characters before its end.
     */
    public static SpannableString getClickSpan(String str, int start, int endOffset, final View.OnClickListener listener) {
        if (TextUtils.isEmpty(str)) {
            return new SpannableString("");
        }
        SpannableString span1 = new SpannableString(str);
        // The span covers start up to length minus endOffset. Example: "Agree to Terms." (15
        // chars) with start 9 and endOffset 1 covers indices 9 to 14, "Terms", leaving the period
        // outside. A range outside the string makes setSpan throw IndexOutOfBoundsException.
        span1.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (listener != null) {
                    listener.onClick(widget);
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // underlineThickness exists only from API 29. Older devices get the default
                // thickness.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    ds.underlineThickness = 1.5f;
                }
                // super is not called, so the default link color is not applied; only the
                // underline is turned on.
                ds.setUnderlineText(true);
            }
        }, start, str.length() - endOffset, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span1;
    }

    /**
     * Aspect-ratio width, clamped to at least 1 px. Example: a 10x40 drawable at height 3 gives
     * 30/40 = 0, which becomes 1.
     */
    public static SpannableString getImg(Context context, int imgId, int imgHeight) {
        Drawable drawable = context.getResources().getDrawable(imgId);
        int width = drawable.getMinimumWidth() * imgHeight / drawable.getMinimumHeight();
        ImageSpanAlignCenter bitmapSpan = new ImageSpanAlignCenter(drawable, Math.max(1, width), imgHeight);
        SpannableString spannableString = new SpannableString(" ");
        spannableString.setSpan(bitmapSpan, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Uses the given width and height as is, with no aspect-ratio scaling.
     */
    public static SpannableString getImg(Context context, int imgId, int imgWidth, int imgHeight) {
        Drawable drawable = context.getResources().getDrawable(imgId);
        ImageSpanAlignCenter bitmapSpan = new ImageSpanAlignCenter(drawable, imgWidth, imgHeight);
        SpannableString spannableString = new SpannableString(" ");
        spannableString.setSpan(bitmapSpan, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Sizes the image through getBitmapSpan: 16dp high, with a fixed left value of 6.
     */
    public static SpannableString getImg(Context context, int imgId) {
        Drawable drawable = context.getResources().getDrawable(imgId);
        SpannableString spannableString = new SpannableString(" ");
        spannableString.setSpan(getBitmapSpan(context, drawable), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public static ImageSpanAlignCenter getBitmapSpan(Context context, Drawable drawable) {
        // 16dp is turned into pixels for the current screen, and the width follows the drawable's
        // ratio. Example: at density 3 the height is 48 px, and a 32x16 drawable becomes 96 px
        // wide.
        int height = ScreenUtil.dip2px(context, 16.0f);
        int width = drawable.getMinimumWidth() * height / drawable.getMinimumHeight();
        ImageSpanAlignCenter bitmapSpan = new ImageSpanAlignCenter(drawable, width, height);
        bitmapSpan.setLeft(6);
        return bitmapSpan;
    }

    /**
     * Applies one Typeface style over the whole text; null for empty input.
     */
    public static SpannableString getStyleString(String text, int type) {
        if (!TextUtils.isEmpty(text)) {
            SpannableString span = new SpannableString(text);
            span.setSpan(new StyleSpan(type), 0, text.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            return span;
        }
        return null;
    }

    /**
     * An empty textColor skips the color span, and a fontSize of 0 or less skips the size span, so
     * the view's own size applies.
     */
    public static SpannableString getStyleString(String text, int fontSize, String textColor, int type) {
        if (!TextUtils.isEmpty(text)) {
            SpannableString span = new SpannableString(text);
            span.setSpan(new StyleSpan(type), 0, text.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (!TextUtils.isEmpty(textColor)) {
                try {
                    span.setSpan(new ForegroundColorSpan(Color.parseColor(textColor)), 0, text.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (Exception e) {
                }
            }
            if (fontSize > 0) {
                span.setSpan(new AbsoluteSizeSpan(fontSize), 0, text.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            return span;
        }
        return null;
    }

    /**
     * Unlike the four-argument form, the size span is always added, even for a fontSize of 0 or
     * less.
     */
    public static SpannableString getStyleString(String text, int fontSize, int type) {
        if (!TextUtils.isEmpty(text)) {
            SpannableString span = new SpannableString(text);
            span.setSpan(new StyleSpan(type), 0, text.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new AbsoluteSizeSpan(fontSize), 0, text.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            return span;
        }
        return null;
    }

    /**
     * Works in two passes. The first concatenates every non-empty tag text. The second walks the
     * list with the same skip rule, so index stays aligned with the joined string. Example: tags
     * "A", "" and "BC" give "ABC"; the first tag styles 0..1 and the third styles 1..3. Returns
     * null for a null or empty list.
     */
    public static SpannableString getStringCenter(List<DynamicTagModel> dos) {
        if (ListUtil.isEmpty(dos)) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        for (DynamicTagModel tagModel : dos) {
            if (!TextUtils.isEmpty(tagModel.getText())) {
                builder.append(tagModel.getText());
            }
        }
        SpannableString span = new SpannableString(builder.toString());
        int index = 0;
        for (DynamicTagModel tagModel : dos) {
            if (!TextUtils.isEmpty(tagModel.getText())) {
                int start = index;
                int end = index + tagModel.getText().length();
                if (!TextUtils.isEmpty(tagModel.getFontsize())) {
                    // The font size string is turned into an int by NumberUtils.parserInt and
                    // passed to CustomVerticalCenterSpan over this tag's slice.
                    span.setSpan(new CustomVerticalCenterSpan(NumberUtils.parserInt(tagModel.getFontsize())),
                            start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                }
                if (!TextUtils.isEmpty(tagModel.getColor())) {
                    try {
                        // EXCLUSIVE_INCLUSIVE lets text inserted at the end of a slice take that
                        // tag's color. Its start is exclusive, so text inserted at the start does
                        // not.
                        span.setSpan(new ForegroundColorSpan(Color.parseColor(tagModel.getColor())),
                                start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    } catch (Exception e) {
                    }
                }
                // index moves forward only for tags with text, matching the first loop's skip
                // rule.
                index = end;
            }
        }
        return span;
    }
}
