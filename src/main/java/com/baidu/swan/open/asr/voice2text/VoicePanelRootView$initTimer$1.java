/*
 * Drives the panel's listening countdown as a TimerTask. Each run posts to the UI thread through
 * subText, where run$lambda_0 shows the count and decrements countDownTime. When the count drops
 * below 1 the session ends: with no recognized text it cancels recognition, shows the no-hear
 * view, resets the count to 10 and cancels timeOutTimer; with text it passes the result to the
 * listener's onSuccess and runs the exit animation. All of this state lives on the
 * VoicePanelRootView and is shared with its recognizer callbacks.
 */
package com.baidu.swan.open.asr.voice2text;

import android.text.TextUtils;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import com.baidu.swan.open.asr.ioc.ISwanOpenAsr;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.Timer;
import java.util.TimerTask;

public final class VoicePanelRootView$initTimer$1 extends TimerTask {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public VoicePanelRootView this$0;

    public VoicePanelRootView$initTimer$1(VoicePanelRootView voicePanelRootView) {
        super();
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = {voicePanelRootView};
            newInitContext.initArgs = objArr;
            interceptable.invokeUnInit(65536, newInitContext);
            int i = newInitContext.flag;
            if ((i & 1) != 0) {
                int i2 = i & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.this$0 = voicePanelRootView;
    }

    @Override
    public void run() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            // Posting through the text view moves the work onto the UI thread; if subText is null
            // the tick is dropped and countDownTime does not move.
            TextView textView = this.this$0.subText;
            if (textView != null) {
                final VoicePanelRootView voicePanelRootView = this.this$0;
                textView.post(new Runnable() {
                    @Override
                    public final void run() {
                        VoicePanelRootView$initTimer$1.run$lambda_0(voicePanelRootView);
                    }
                });
            }
        }
    }

    // Runs on the UI thread once per timer tick to update the countdown.
    public static final void run$lambda_0(VoicePanelRootView voicePanelRootView) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(65538, null, voicePanelRootView) == null) {
            Intrinsics.checkNotNullParameter(voicePanelRootView, "this$0");
            // The count is shown before it is decremented; starting from 10, as reset below, the
            // tenth tick takes it from 1 to 0 and ends the session.
            voicePanelRootView.showCountDown();
            voicePanelRootView.countDownTime = voicePanelRootView.countDownTime - 1;
            if (voicePanelRootView.countDownTime < 1) {
                // isTimeOut records that time ran out; the asr.ready handler sets it back to
                // false.
                voicePanelRootView.isTimeOut = true;
                voicePanelRootView.isInCountDown = false;
                if (TextUtils.isEmpty(voicePanelRootView.currentSpeechResult)) {
                    ISwanOpenAsr iSwanOpenAsr = voicePanelRootView.voiceRecog;
                    if (iSwanOpenAsr != null) {
                        iSwanOpenAsr.cancelVoiceRecognition();
                    }
                    voicePanelRootView.changeToNoHear();
                    // The count goes back to 10 for the next session, and the timer is cancelled
                    // so no more ticks arrive.
                    voicePanelRootView.countDownTime = 10;
                    Timer timer = voicePanelRootView.timeOutTimer;
                    if (timer != null) {
                        timer.cancel();
                        return;
                    }
                    return;
                }
                voicePanelRootView.getListener().onSuccess(voicePanelRootView.currentSpeechResult);
                voicePanelRootView.runExitAnim();
            }
        }
    }
}
