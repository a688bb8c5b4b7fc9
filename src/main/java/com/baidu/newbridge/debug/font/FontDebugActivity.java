/*
 * Debug screen for trying a global text scale with a SeekBar. Each progress step is mapped to a
 * scale, truncated to two decimals and stored in the static fontScale. The text in this window is
 * then resized at once by walking its view tree. On back, if the scale differs from the value on
 * entry, every other open activity is updated: WebViewActivity instances are recreated and the
 * rest have their TextViews resized. preFont records the scale last applied, because setTextSize
 * divides by it.
 */
package com.baidu.newbridge.debug.font;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.baidu.crm.utils.NumberUtils;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.activity.web.WebViewActivity;
import com.baidu.newbridge.common.LoadingBaseActivity;
import com.baidu.xin.aiqicha.R;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.Stack;

public class FontDebugActivity extends LoadingBaseActivity {

    public TextView showText;
    public SeekBar seekBar;

    /**
     * preFont is the divisor setTextSize uses, and lastFont is the scale at entry, used to detect
     * a change on back.
     */
    public float preFont = 1.0f;
    public float lastFont = 1.0f;
    /**
     * Static, so the chosen scale outlives this screen and is read again the next time it opens.
     */
    public static float fontScale = 1.0f;

    /**
     * Truncates toward zero to two decimals with a dot separator. The ".00" pattern gives ".57"
     * for 0.5714, so a leading "0" is added to make "0.57"; 1.5 gives "1.50".
     */
    public static String getValueStr(double doubleValue) {
        DecimalFormat df = new DecimalFormat(".00", DecimalFormatSymbols.getInstance(Locale.US));
        df.setRoundingMode(RoundingMode.DOWN);
        String text = df.format(doubleValue);
        if (text != null && text.startsWith(".")) {
            text = "0" + text;
        }
        return text;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_font_debug;
    }

    @Override
    public void initActivity() {
        setTitleText("字体大小测试");
        showText = (TextView) findViewById(R.id.showText);
        seekBar = (SeekBar) findViewById(R.id.seekBar);
        preFont = fontScale;
        lastFont = fontScale;
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Progress 0 maps to 0.5714286 and each step adds 1/70, about 0.0143.
                float value = 0.5714286f + (i / 70f);
                String text = getValueStr(value);
                // Parsing the truncated text makes fontScale hold exactly the two-decimal value
                // that is shown.
                fontScale = NumberUtils.parserFloat(text, 1);
                showText.setText(text + "倍大小");
                View view = FontDebugActivity.this.getWindow().getDecorView();
                setTextSize(view);
                // Updated only after the resize, so each change divides by the scale that was in
                // effect before it.
                preFont = fontScale;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // Inverse of the progress formula. The stored scale was truncated to two decimals, which is
        // under 0.7 of a step, so half of that is added back before rounding to the nearest step.
        int pro = Math.round((fontScale - 0.5714286f) * 70f + 0.35f);
        seekBar.setProgress(pro);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onBackPressed() {
        // If the scale is unchanged, no other activity is touched.
        if (lastFont != fontScale) {
            Stack<Activity> stacks = BaseFragActivity.getActivityStack();
            // Walks the stack from the newest activity to the oldest.
            for (int i = stacks.size() - 1; i >= 0; i--) {
                Activity activity = stacks.get(i);
                if (activity instanceof FontDebugActivity) {
                    continue;
                }
                if (activity instanceof WebViewActivity) {
                    // Web pages are recreated rather than having their views walked.
                    activity.recreate();
                    continue;
                }
                // Reset before each activity, so their text is divided by the entry scale and not
                // by the last value set on this screen.
                preFont = lastFont;
                View view = activity.getWindow().getDecorView();
                setTextSize(view);
            }
        }
        super.onBackPressed();
    }

    private void setTextSize(View view) {
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            float currPixel = textView.getTextSize();
            // The current pixel size is divided by preFont, converted to sp with the screen
            // density and set again as the new size.
            float targePixel = currPixel / preFont;
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            float size = ScreenUtil.px2sp(targePixel, dm.density);
            textView.setTextSize(size);
        } else if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            // Depth-first recursion into every child, so nested TextViews are reached too.
            for (int i = 0; i < childCount; i++) {
                View childView = viewGroup.getChildAt(i);
                setTextSize(childView);
            }
        }
    }

}
