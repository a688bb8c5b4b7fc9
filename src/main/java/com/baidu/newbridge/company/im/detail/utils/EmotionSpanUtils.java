/*
 * Turns chat text into styled SpannableStrings and shows the call prompt for phone numbers in that
 * text. buildSpannableText first replaces bracketed tokens that EmotionResources knows with image
 * spans. It then marks every run of '1' plus ten digits with a clickable, recolored span. Tapping
 * such a number calls openCallDialog, which shows a bottom-aligned dialog: its call item dials
 * through CallUtils and its cancel item only dismisses. Both click handlers pass the view to
 * SensorsDataAutoTrackHelper after acting. All methods are static and keep no state.
 */
package com.baidu.newbridge.company.im.detail.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.baidu.newbridge.R;
import com.baidu.crm.customui.dialog.CustomAlertDialog;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.EmotionImageSpan;
import com.baidu.newbridge.EmotionResources;
import com.baidu.crm.utils.function.CallUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EmotionSpanUtils {


    /**
     * 是否含有表情
     *
     * @param value
     */
    public static boolean hasEmotion(String value) {
        // Returns true for any bracketed run, such as "ok [abc]", even when EmotionResources has
        // no image for it; null returns false.
        if (value == null) {
            return false;
        }
        final SpannableString msp = new SpannableString(value);
        Matcher typeMatcher = Pattern.compile("(\\[[^\\]]*\\])").matcher(msp);
        return typeMatcher.find();
    }

    /**
     * 生成表情Span
     *
     * @param resID
     * @param isTranspant
     * @return
     */
    public static EmotionImageSpan createEmotionSpan(@NonNull Context con, int resID, boolean isTranspant,
                                        int size) {
        // The default size is 20 dp wide by 16 dp tall. A nonzero size sets the height to that
        // pixel value and the width to it plus 4 dp, so size 30 gives height 30 and width 30 plus
        // 4 dp in pixels.
        int width = ScreenUtil.dip2px(con, 20);
        int height = ScreenUtil.dip2px(con, 16);
        if (size != 0) {
            height = size;
            width = size + ScreenUtil.dip2px(4);
        }
        Drawable drawable = con.getResources().getDrawable(resID);
        drawable.setBounds(0, 0, width, height);
        EmotionImageSpan span = new EmotionImageSpan(drawable);
        span.setTransparent(isTranspant);
        return span;
    }


    /**
     * Dials first, then closes the dialog, then reports the clicked view to tracking.
     */
    @SensorsDataInstrumented
    public static void onCallItemClick(Context context, String phone, final CustomAlertDialog
            alertDialog, View v) {
        CallUtils.call(context, phone);
        alertDialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    public static void onCancelClick(final CustomAlertDialog alertDialog, View v) {
        alertDialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Emotion spans go on first, then phone spans on the same SpannableString, so both kinds share
     * one object. Content must be non-null for the phone step; ChatMessage checks for empty text
     * before calling.
     */
    public static SpannableString buildSpannableText(final Context context, String content) {
        SpannableString spannableString = buildEmotionText(context, content);
        spannableString = linkifyPhoneNumbers(context, spannableString);
        return spannableString;
    }

    public static SpannableString buildEmotionText(Context con, String value) {
        return buildEmotionText(con, value, false, 0);
    }

    /**
     * 生成表情SpannableString
     *
     * @param value
     * @param isTranspant
     * @param heightPx    高度，如果为0，那么表情图片使用默认大小
     * @return SpannableString
     */
    public static SpannableString buildEmotionText(Context con, String value, boolean
            isTranspant, int heightPx) {
        if (value == null) {
            return null;
        }
        final SpannableString spannableString = new SpannableString(value);
        // Each match is the shortest bracket pair with no ']' inside, brackets included. In
        // "hi[smile]!" the flag is "[smile]" starting at 2, and the span covers 2 to 9.
        Matcher typeMatcher =
                Pattern.compile("(\\[[^\\]]*\\])").matcher(spannableString);
        while (typeMatcher.find()) {
            String emotionFlag = typeMatcher.group();
            int startIndex =
                    typeMatcher.start();
            int resID =
                    EmotionResources.getResId(emotionFlag);
            // A result of -1 means no image for that flag, and the text stays as typed.
            if (resID != -1) {
                spannableString.setSpan(createEmotionSpan(con, resID, isTranspant, heightPx),
                        startIndex,
                        startIndex + emotionFlag.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // Transparent mode also paints the P4_1 color behind the whole string, not just the
        // emotions.
        if (isTranspant) {
            //返回关键词高亮的结果
            spannableString.setSpan(new BackgroundColorSpan(con.getResources()
                            .getColor(R.color.P4_1)), 0,
                    spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    public static SpannableString linkifyPhoneNumbers(final Context context,
                                                       SpannableString spannableString) {
        // Matches any 11-digit run starting with 1, even inside a longer digit string: in
        // "212345678901", find() returns "12345678901" from index 1.
        Matcher matcher = Pattern.compile("(1[\\d]{10})").matcher(spannableString);
        while (matcher.find()) {
            final String phoneNumber = matcher.group();
            boolean shouldTrim = phoneNumber.startsWith("+") ? phoneNumber.length() > 24 : phoneNumber.length() > 23;
            if (!shouldTrim) {
                final int phoneNumberStartIndex = matcher.start();
                // Taps reach this span only if the showing TextView uses a movement method such as
                // LinkMovementMethod.
                ClickableSpan callPhone = new ClickableSpan() {
                    @SensorsDataInstrumented
                    @Override
                    public void onClick(@NonNull View widget) {
                        openCallDialog(context, phoneNumber);
                        SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                    }
                };
                spannableString.setSpan(callPhone,
                        phoneNumberStartIndex, phoneNumberStartIndex + phoneNumber.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Colors the number with commonlib_blue_1 and turns underlining off, over the same
                // range as the click span.
                UnderlineSpan phoneColor = new UnderlineSpan() {
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        ds.setColor(context.getResources().getColor(R.color.commonlib_blue_1));
                        ds.setUnderlineText(false);
                    }
                };
                spannableString.setSpan(phoneColor,
                        phoneNumberStartIndex, phoneNumberStartIndex + phoneNumber.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannableString;
    }

    /**
     * Inflates chat_call_dialog_layout, labels the call item with the prefix plus the number, and
     * pins the dialog to the bottom.
     */
    public static void showCallDialog(Context context, String phoneNum) {
        final CustomAlertDialog alertDialog = new CustomAlertDialog(context);
        alertDialog.setBackground(R.color.transparent);
        View contentView = LayoutInflater.from(context).inflate(R.layout.chat_call_dialog_layout,
                null);
        TextView callItemTxt = contentView.findViewById(R.id.call);
        TextView cancelTxt = contentView.findViewById(R.id.cancel);
        callItemTxt.setOnClickListener(v -> onCallItemClick(context, phoneNum, alertDialog, v));
        String call = "呼叫  ";
        callItemTxt.setText(call + phoneNum);
        cancelTxt.setOnClickListener(v -> onCancelClick(alertDialog, v));
        alertDialog.setView(contentView);
        alertDialog.setGravity(Gravity.BOTTOM);
        alertDialog.show();
        // Full-width layout is applied through the window after show(); getWindow can return null,
        // so it is checked.
        Window window = alertDialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(layoutParams);
        }
    }

    /**
     * Thin wrapper that only delegates to showCallDialog.
     */
    public static void openCallDialog(final Context context, final String phoneNum) {
        showCallDialog(context, phoneNum);
    }
}
