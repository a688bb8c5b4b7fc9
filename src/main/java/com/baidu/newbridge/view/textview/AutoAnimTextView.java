/*
 * Text view that swaps its text with a short upward roll. setData appends the new string as a
 * second line, and startAnim then lifts the text by one line height using negative top padding
 * before settling on the new string alone. When the line height is still zero, the roll is
 * deferred with post so it runs after layout has measured the line. Any running roll is cancelled
 * before a new one starts.
 */
package com.baidu.newbridge.view.textview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

public class AutoAnimTextView extends AppCompatTextView {

    public AutoAnimTextView(Context context) {
        super(context);
    }

    public AutoAnimTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoAnimTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setData(String str) {
        setData(str, true);
    }

    public void setData(final String str, boolean anim) {
        // Empty input, or text equal to what is already shown, is ignored, so repeated calls with
        // the same value do nothing.
        if (TextUtils.isEmpty(str) || str.equals(getText().toString())) {
            return;
        }
        final CharSequence text = getText();
        // With nothing shown yet there is no old line to roll away, so the new text is set
        // directly.
        if (TextUtils.isEmpty(text) || text.equals(str)) {
            setText(str);
            return;
        }
        if (anim) {
            setText(getText().toString() + "\n" + str);
            final TextView textView = this;
            // The roll distance is one line, so the new line ends exactly where the old one
            // started.
            int height = getLineHeight();
            if (height == 0) {
                post(() -> startAnim(textView, getLineHeight(), str));
            } else {
                startAnim(textView, height, str);
            }
        } else {
            setText(str);
        }
    }

    private void startAnim(final TextView textView, final int height, final String str) {
        if (textView.getAnimation() != null) {
            textView.getAnimation().cancel();
        }
        // Top padding goes from 0 to minus one line height, sliding the old line out above. With a
        // 40 px line, halfway through the padding is -20.
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                textView.setPadding(0, (int) (-1 * height * interpolatedTime), 0, 0);
            }
        };
        animation.setDuration(500);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // At the end the two-line text is replaced by the new string alone and the padding
                // is reset, so the view rests on a single line.
                textView.setText(str);
                textView.setPadding(0, 0, 0, 0);
                textView.setAnimation(null);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        textView.setAnimation(animation);
        textView.startAnimation(animation);
    }
}
