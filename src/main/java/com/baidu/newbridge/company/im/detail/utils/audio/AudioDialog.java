/*
 * A recording overlay that inflates its layout through BaseView and switches its child views
 * between a volume display, a tip message and a countdown text. init loads a show AnimationSet and
 * a hide AnimationSet and binds the children, so the child-view fields stay null until init has
 * run. AudioRecords drives it in order: recordStart plays the show animation after show(),
 * recordAudioStatus and recordImageSound follow the live recording, recordLastTime replaces the
 * tip with the final countdown, and recordCancel takes the view away.
 */
package com.baidu.newbridge.company.im.detail.utils.audio;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.baseview.BaseView;
import android.view.animation.AnimationUtils;
import com.baidu.newbridge.R;

public class AudioDialog extends BaseView {

    public ImageView volumeIcon;
    public TextView tipText;
    public TextView timeText;
    public ImageView stateIcon;
    /**
     * Loaded in init from an animation resource and cast to AnimationSet, so that resource must
     * define a set.
     */
    public AnimationSet showAnimation;
    /**
     * Its listener, added in init, sets the view GONE once the animation finishes.
     */
    public AnimationSet hideAnimation;

    public AudioDialog(@NonNull Context context) {
        super(context);
    }

    public AudioDialog(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AudioDialog(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final void hide(){
        setVisibility(View.GONE);
    }

    /**
     * The flag is not read: every call starts the hide animation, and the listener set in init
     * then hides the view.
     */
    public final void playHideAnimation(boolean dontAnimate) {
        startAnimation(hideAnimation);
    }

    public void dismissWithAnimation(){
        playHideAnimation(false);
    }

    @Override
    public void init(Context context) {
        showAnimation = (AnimationSet)AnimationUtils.loadAnimation(getContext(), R.anim.im_audio_dialog_show);
        hideAnimation = (AnimationSet)AnimationUtils.loadAnimation(getContext(), R.anim.im_audio_dialog_hide);
        // When the hide animation ends, the view is set GONE at once and again through hide() on a
        // later pass of the message loop.
        hideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {}
            @Override
            public void onAnimationEnd(Animation animation) {
                setVisibility(View.GONE);
                post(new Runnable() {
                    @Override
                    public void run() {
                        hide();
                    }
                });
            }
            @Override
            public void onAnimationRepeat(Animation animation) {}
        });

        // Binds the children from the inflated layout; any record method called before this point
        // finds null fields.
        volumeIcon = (ImageView) findViewById(2131296725);
        tipText = (TextView) findViewById(2131296728);
        stateIcon = (ImageView) findViewById(2131296726);
        timeText = findViewById(2131296727);
        // Clears the foreground image so that only the background chosen by recordAudioStatus is
        // visible.
        volumeIcon.setImageDrawable(null);
    }

    /**
     * Maps a level to one of four backgrounds: 0 and 1 share the lowest image, 2 and 3 each have
     * their own, and 4, 5 and any other value use the highest. AudioRecords passes decibels/6, so
     * 29 dB gives 4.
     */
    public void recordAudioStatus(int i) {
        switch (i) {
            case 0:
                volumeIcon.setBackgroundResource(2131231154);
                break;
            case 1:
                volumeIcon.setBackgroundResource(2131231154);
                break;
            case 2:
                volumeIcon.setBackgroundResource(2131231155);
                break;
            case 3:
                volumeIcon.setBackgroundResource(2131231156);
                break;
            case 4:
                volumeIcon.setBackgroundResource(2131231157);
                break;
            case 5:
                volumeIcon.setBackgroundResource(2131231157);
                break;
            default:
                volumeIcon.setBackgroundResource(2131231157);
                break;
        }
    }

    /**
     * Used by AudioRecords both on cancel and on a normal stop.
     */
    public void recordCancel() {
        hide();
        playHideAnimation(true);
    }

    /**
     * true shows the volume icon with the recording tip and icon; false hides the volume icon and
     * shows the tip and icon used while paused. Either way the countdown text is hidden.
     */
    public void recordImageSound(boolean showVolume) {
        stateIcon.setVisibility(View.VISIBLE);
        timeText.setVisibility(View.GONE);
        tipText.setVisibility(View.VISIBLE);
        if (showVolume) {
            volumeIcon.setVisibility(View.VISIBLE);
            tipText.setText(2131755420);
            stateIcon.setImageResource(2131231153);
        } else {
            volumeIcon.setVisibility(View.GONE);
            tipText.setText(2131755417);
            stateIcon.setImageResource(2131231152);
        }
    }

    /**
     * Shows the remaining seconds in place of the tip: for example, "5" shows "5s后停止录音".
     */
    public void recordLastTime(String time) {
        volumeIcon.setVisibility(View.VISIBLE);
        stateIcon.setVisibility(View.VISIBLE);
        tipText.setVisibility(View.GONE);
        timeText.setVisibility(View.VISIBLE);
        timeText.setText(time + "s后停止录音");
    }

    /**
     * Animates the view in and puts the children into the active-recording state.
     */
    public void recordStart() {
        startAnimation(showAnimation);
        recordImageSound(true);
    }

    public void show(){
        setVisibility(View.VISIBLE);
    }

    @Override
    public int getLayoutId(Context context) {
        return 2131493148;
    }
}
