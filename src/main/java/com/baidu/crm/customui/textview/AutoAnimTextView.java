/*
 * Swaps a text view's content with a one-line scroll: the old and new strings are shown stacked on
 * two lines, the top padding is animated upward by one line height over 500 ms, and at the end
 * only the new string remains with padding reset. setData filters out empty or unchanged input and
 * chooses between an instant swap and the animation. startAnimAtLineHeight reads the line height,
 * and startAnim owns the animation and its cleanup.
 */
package com.baidu.crm.customui.textview;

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

    public void setData(String text) {
        setData(text, true);
    }

    public void setData(String text, boolean anim) {
        if (!TextUtils.isEmpty(text) && !text.equals(getText().toString())) {
            CharSequence oldText = getText();
            //首次或者一样不需要动画
            if (TextUtils.isEmpty(oldText) || oldText.equals(text)) {
                setText(text);
                return;
            }
            if (anim) {
                setText(getText().toString() + "\n" + text);
                // A zero line height gives nothing to scroll by, so the start is deferred with
                // post and the height is read again when the posted runnable executes.
                if (getLineHeight() == 0) {
                    this.post(() -> startAnimAtLineHeight(text));
                } else {
                    startAnimAtLineHeight(text);
                }
            } else {
                setText(text);
            }
        }

    }

    private void startAnimAtLineHeight(final String text) {
        startAnim(this, getLineHeight(), text);
    }

    private void startAnim(final TextView textView, final int height, final String text) {
        // Clearing the listener before cancelling keeps the earlier animation's end callback from
        // writing its stale text over the new one.
        if (textView.getAnimation() != null) {
            textView.getAnimation().setAnimationListener(null);
            textView.getAnimation().cancel();
        }
        Animation animation = new Animation() {
            @Override
            public void applyTransformation(float x, Transformation t) {
                // x runs from 0 to 1, so with a line height of 40 the top padding goes 0, then -20
                // halfway, then -40 at the end, sliding the old first line out of view.
                textView.setPadding(0, (int) (height * -1 * x), 0, 0);
            }
        };
        animation.setDuration(500);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Replacing the two-line text and zeroing the padding at the same moment leaves
                // the new line at the position where it ended the animation.
                textView.setText(text);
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

    public AutoAnimTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoAnimTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
