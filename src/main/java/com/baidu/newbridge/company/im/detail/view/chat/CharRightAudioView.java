/*
 * Shows a sent voice message bubble, like the received one but without read state or a red point.
 * setData writes the duration and sizes the bubble from it. A tap downloads the audio through the
 * message's presenter and plays the local file. The player's start and stop callbacks swap the
 * voice icon between a looping frame animation and a static image. The bubble background is set in
 * code at creation.
 */
package com.baidu.newbridge.company.im.detail.view.chat;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.android.imsdk.chatmessage.messages.AudioMsg;
import com.baidu.android.imsdk.chatmessage.messages.ChatMsg;
import com.baidu.newbridge.AnimCallback;
import com.baidu.newbridge.AudioPlayCallback;
import com.baidu.newbridge.ChatPresenter;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.R;
import com.baidu.newbridge.company.im.detail.model.ChatMessage;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class CharRightAudioView extends ChatRightView {
    public LinearLayout contentLayout;
    public TextView durationText;
    public ImageView voiceIcon;
    /**
     * Kept from startAnim so that stopAnim can stop the same drawable.
     */
    public AnimationDrawable animDrawable;

    public CharRightAudioView(@NonNull Context context) {
        super(context);
        initView();
    }

    public CharRightAudioView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CharRightAudioView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    @Override
    public int getLayoutID() {
        return 2131493942;
    }

    @Override
    public View getLayoutView(Context context) {
        return null;
    }

    public final void initView() {
        contentLayout = findViewById(R.id.content_layout);
        durationText = findViewById(R.id.duration);
        voiceIcon = findViewById(R.id.voice_icon);
        // Set after the lookup, so this background overrides any background from the layout.
        contentLayout.setBackgroundResource(2131233772);
        contentLayout.setOnClickListener(this::onContentClick);
        contentLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showPopView(contentLayout, null, false, false);
                // Returning true consumes the long press, so no click follows; the third popup
                // flag is false here, where the received bubble passes true.
                return true;
            }
        });
    }

    @SensorsDataInstrumented
    private void onContentClick(View v) {
        ChatMessage message = (ChatMessage) mCurrentModel;
        ChatMsg chatMsg = message.getChatMsg();
        ChatPresenter presenter = message.getPresenter();
        // Without a presenter the tap only records the click event.
        if (presenter != null) {
            presenter.getAudioDownloader().download(chatMsg, getContext(), new AudioPlayCallback() {
                @Override
                public void onFail(int code) {
                    // The bubble is re-enabled whether the download fails or succeeds.
                    contentLayout.setEnabled(true);
                }

                @Override
                public void onSuccess(String localUrl) {
                    // Playback starts from the downloaded local path before the bubble is
                    // re-enabled.
                    playAudio(localUrl);
                    contentLayout.setEnabled(true);
                }

                @Override
                public void onProgress(int progress) {
                }
            });
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public final void playAudio(String path) {
        ChatMessage message = (ChatMessage) mCurrentModel;
        ChatPresenter presenter = message.getPresenter();
        long msgId = message.getChatMsg().getMsgId();
        // The player is keyed by message id, and its callbacks switch the icon animation.
        presenter.getAudioPlayer().play(msgId, path, new AnimCallback() {
            @Override
            public void onStart() {
                startAnim();
            }

            @Override
            public void onStop() {
                stopAnim();
            }
        });
    }


    @Override
    public void setData(ChatMsg chatMsg, ChatMsg preMsg) {
        // Bubble width for a 60-second clip and the minimum width, both in pixels.
        final int AUDIO_MESSAGE_LAYOUT_WIDTH = ScreenUtil.dip2px(176);
        final int DEFAULT_AUDIO_MESSAGE_LAYOUT_WIDTH = ScreenUtil.dip2px(70);
        // Other model types leave the view unchanged.
        if (!(chatMsg instanceof ChatMessage)) {
            return;
        }
        ChatMessage message = (ChatMessage) chatMsg;
        AudioMsg audioMsg = (AudioMsg) message.getChatMsg();
        durationText.setText(audioMsg.getDuration() + "\"");
        // bubble width grows with the duration, but never below the minimum width
        int temp = AUDIO_MESSAGE_LAYOUT_WIDTH * audioMsg.getDuration() / 60;
        // For example, 45 seconds gives dip2px(176)*45/60, about 132dp; 5 seconds gives about
        // 14dp, so the 70dp minimum is used.
        contentLayout.getLayoutParams().width = Math.max(temp, DEFAULT_AUDIO_MESSAGE_LAYOUT_WIDTH);
    }


    public void startAnim() {
        // The image is cleared so the animated background shows, and the frames loop until
        // stopAnim.
        voiceIcon.setImageDrawable(null);
        voiceIcon.setBackgroundResource(R.drawable.im_voice_play_right);
        animDrawable = (AnimationDrawable) voiceIcon.getBackground();
        animDrawable.setOneShot(false);
        // Starts only if not already running, so a repeated onStart does not restart the frames.
        if (!animDrawable.isRunning()) {
            animDrawable.start();
        }
    }

    public void stopAnim() {
        if (animDrawable != null && animDrawable.isRunning()) {
            animDrawable.stop();
        }
        // Restores the static icon and clears the animated background.
        voiceIcon.setImageResource(2131231166);
        voiceIcon.setBackgroundResource(0);
    }
}
