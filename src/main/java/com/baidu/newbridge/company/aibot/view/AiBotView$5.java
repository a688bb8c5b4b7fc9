/*
 * Speech input listener for the bot view. When speech starts it registers itself with
 * SpeechListenerUtils, and when speech stops with non-empty recognized text it sends that text
 * over the socket as type 1 and hides the reply bar.
 */
package com.baidu.newbridge.company.aibot.view;

import android.text.TextUtils;

import com.baidu.newbridge.SpeechListenerUtils;
import com.baidu.newbridge.view.speech.OnSpeechListener;
import com.baidu.newbridge.view.speech.SpeechResult;

/**
 * 语音输入
 */
public class AiBotView$5 implements OnSpeechListener {
    public final AiBotView this$0;

    public AiBotView$5(AiBotView aiBotView) {
        this.this$0 = aiBotView;
    }

    @Override
    public void onSpeechStart() {
        SpeechListenerUtils.registerSpeechListener(this);
    }

    /**
     * Partial results and errors are ignored, so only the final result is sent.
     */
    @Override
    public void onSpeech(String str, String fromType, String streamKey, int oper, int loadFrequency) {
    }

    @Override
    public void onSpeechError(String str, SpeechResult speechResult) {
    }

    @Override
    public void onSpeechStop(SpeechResult speechResult) {
        if (!(speechResult == null || TextUtils.isEmpty(speechResult.getResult()))) {
            AiBotView.getSocketManager(this.this$0).sendMsg(speechResult.getResult(), 1);
            AiBotView.getInputView(this.this$0).setReplyGone();
        }
    }
}
