/*
 * Receives speech recognizer events for a VoicePanelRootView and reposts each onto the UI thread
 * with SwanAppUtils.runOnUiThread, where static helpers update the panel.
 * executeVoiceItem$lambda_2 dispatches on the event name: asr.ready starts listening and the
 * timer, asr.volume drives the wave view, and asr.partial stores and shows text. asr.finish
 * delivers the stored text or shows no-hear, asr.error maps its error code to the no-net or
 * no-hear view, and asr.cancel and unregister stop the timer. A mic initialization failure only
 * sets the status to ERROR. The handlers share panel fields such as mCurrentStatus,
 * currentSpeechResult, hasTextUpScreen, isLongPress and isTimeOut with the countdown task and
 * lifecycle callbacks.
 */
package com.baidu.swan.open.asr.voice2text;

import android.text.TextUtils;

import kotlin.jvm.internal.Intrinsics;
import com.baidu.swan.apps.publisher.PublishParamsKt;
import com.baidu.swan.apps.util.SwanAppUtils;
import com.baidu.swan.open.asr.VoiceRecognitionCallback;
import com.baidu.swan.open.asr.ioc.ISwanOpenAsr;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import org.json.JSONObject;

public final class VoicePanelRootView$voiceMainThreadCallback$1 implements VoiceRecognitionCallback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public VoicePanelRootView this$0;

    public VoicePanelRootView$voiceMainThreadCallback$1(VoicePanelRootView voicePanelRootView) {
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
    public void onMicInitializeFailed(int i) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeI(1048577, this, i) == null) {
            final VoicePanelRootView voicePanelRootView = this.this$0;
            // Only the status change is posted, so the write to mCurrentStatus happens on the UI
            // thread like every other panel update in this class.
            SwanAppUtils.runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    VoicePanelRootView$voiceMainThreadCallback$1.onMicInitializeFailed$lambda_0(voicePanelRootView);
                }
            });
        }
    }

    public static final void onMicInitializeFailed$lambda_0(VoicePanelRootView voicePanelRootView) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(65540, null, voicePanelRootView) == null) {
            Intrinsics.checkNotNullParameter(voicePanelRootView, "this$0");
            // No view change or listener call follows, so the panel keeps showing its last view
            // while its status reads ERROR.
            voicePanelRootView.mCurrentStatus = VoicePanelStatus.ERROR;
        }
    }

    @Override
    public void executeVoiceItem(final String str, final String str2) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048576, this, str, str2) == null) {
            final VoicePanelRootView voicePanelRootView = this.this$0;
            // The event name and parameter string are captured for the runnable; nothing is
            // examined on the calling thread.
            SwanAppUtils.runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    VoicePanelRootView$voiceMainThreadCallback$1.executeVoiceItem$lambda_2(str, str2, voicePanelRootView);
                }
            });
        }
    }

    // Handles one recognizer event on the UI thread; any failure closes the panel with an error.
    public static final void executeVoiceItem$lambda_2(String str, String str2, VoicePanelRootView voicePanelRootView) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLL(65539, null, str, str2, voicePanelRootView) == null) {
            // str3 receives the error code parsed for asr.error; it stays empty when the params
            // lack an error key or fail to parse.
            String str3 = "";
            Intrinsics.checkNotNullParameter(voicePanelRootView, "this$0");
            try {
                if (PublishParamsKt.getDEBUG()) {
                    new StringBuilder().append("Thread: ").append(Thread.currentThread().getName()).append(" name: ")
                            .append(str).append("  params: ").append(str2).append(", currentStatus: ")
                            .append(voicePanelRootView.mCurrentStatus);
                }
                // A null event name does nothing, and names not listed reach default and are
                // ignored.
                if (str != null) {
                    switch (str) {
                        case "asr.cancel": {
                            if (PublishParamsKt.getDEBUG()) {
                                new StringBuilder().append("asr.cancel").append(voicePanelRootView.mCurrentStatus);
                            }
                            VoiceWaveView voiceWaveView2 = voicePanelRootView.wavingView;
                            if (voiceWaveView2 != null) {
                                voiceWaveView2.cancelAnim();
                            }
                            // Cancel stops the wave animation and timer and clears
                            // hasTextUpScreen, leaving mCurrentStatus and currentSpeechResult as
                            // they were.
                            voicePanelRootView.cancelTimer();
                            voicePanelRootView.hasTextUpScreen = false;
                            break;
                        }
                        case "asr.finish":
                            if (PublishParamsKt.getDEBUG()) {
                                new StringBuilder().append("asr.finish").append(voicePanelRootView.mCurrentStatus);
                            }
                            // FINISH is set before the outcome is chosen, so it holds whether the
                            // result is delivered or no-hear is shown.
                            voicePanelRootView.mCurrentStatus = VoicePanelStatus.FINISH;
                            if (TextUtils.isEmpty(voicePanelRootView.currentSpeechResult)) {
                                // If a long press is still marked, the flag is cleared and
                                // recognition cancelled before the no-hear view is shown.
                                if (voicePanelRootView.isLongPress) {
                                    voicePanelRootView.isLongPress = false;
                                    ISwanOpenAsr iSwanOpenAsr = voicePanelRootView.voiceRecog;
                                    if (iSwanOpenAsr != null) {
                                        iSwanOpenAsr.cancelVoiceRecognition();
                                    }
                                }
                                voicePanelRootView.changeToNoHear();
                            } else {
                                // Stored text becomes the final result: the listener gets it and
                                // the panel runs its exit animation.
                                voicePanelRootView.getListener().onSuccess(voicePanelRootView.currentSpeechResult);
                                voicePanelRootView.runExitAnim();
                            }
                            // Both branches stop the timer, so the countdown does not go on
                            // ticking after finish.
                            voicePanelRootView.cancelTimer();
                            break;
                        case "asr.partial": {
                            // getWord reads the text from the params; an empty result keeps the
                            // previous text, so after a partial of "hel" a blank partial still
                            // shows "hel".
                            String word = voicePanelRootView.getWord(str2);
                            if (!TextUtils.isEmpty(word)) {
                                voicePanelRootView.currentSpeechResult = word;
                            }
                            VoiceResultTextView voiceResultTextView = voicePanelRootView.mainText;
                            if (voiceResultTextView != null) {
                                voiceResultTextView.setContentText(voicePanelRootView.currentSpeechResult);
                            }
                            // hasTextUpScreen becomes true even when this partial brought no new
                            // text.
                            voicePanelRootView.hasTextUpScreen = true;
                            break;
                        }
                        case "asr.error":
                            if (PublishParamsKt.getDEBUG()) {
                                new StringBuilder().append("asr.error").append(voicePanelRootView.mCurrentStatus);
                            }
                            try {
                                // Null params become an empty string, whose parse throws and is
                                // caught, so str3 stays empty.
                                JSONObject jSONObject = new JSONObject(str2 == null ? "" : str2);
                                if (jSONObject.has("error")) {
                                    String string = jSONObject.getString("error");
                                    Intrinsics.checkNotNullExpressionValue(string, "errorJson.getString(VoiceConstants.ERROR_KEY)");
                                    str3 = string;
                                }
                            } catch (Exception e) {
                                if (PublishParamsKt.getDEBUG()) {
                                    e.printStackTrace();
                                }
                            }
                            // Three exact codes go to no-hear before the prefix test. Traced:
                            // "0302" gives no-hear, "0201" has prefix "02" and gives no-net,
                            // "1234" gives no-hear, and "" or a one-character code gives no-hear.
                            if (Intrinsics.areEqual(str3, "0301") || Intrinsics.areEqual(str3, "0302") || Intrinsics.areEqual(str3, "0404")) {
                                voicePanelRootView.changeToNoHear();
                            } else if (str3.length() >= 2) {
                                // The length test above guarantees the two characters that
                                // substring needs.
                                String substring = str3.substring(0, 2);
                                Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                                // Error codes starting with "02" are network failures
                                if (Intrinsics.areEqual(substring, "02")) {
                                    voicePanelRootView.changeToNoNet();
                                } else {
                                    voicePanelRootView.changeToNoHear();
                                }
                            } else {
                                voicePanelRootView.changeToNoHear();
                            }
                            // Every error outcome stops the timer and clears hasTextUpScreen;
                            // mCurrentStatus is not changed here.
                            voicePanelRootView.cancelTimer();
                            voicePanelRootView.hasTextUpScreen = false;
                            break;
                        case "asr.ready":
                            // Ready clears the per-session flags first, so shown text or a timeout
                            // from an earlier session does not carry into this one.
                            voicePanelRootView.hasTextUpScreen = false;
                            voicePanelRootView.isTimeOut = false;
                            voicePanelRootView.changeToListening();
                            voicePanelRootView.mCurrentStatus = VoicePanelStatus.READY;
                            // After the vibration, initTimer starts the countdown; asr.finish,
                            // asr.error, asr.cancel and unregister each call cancelTimer to stop
                            // it.
                            VibratorUtils.INSTANCE.makeVibrate(voicePanelRootView.halfPanelRoot);
                            voicePanelRootView.initTimer();
                            break;
                        case "asr.volume": {
                            VoiceWaveView voiceWaveView = voicePanelRootView.wavingView;
                            if (voiceWaveView != null) {
                                // The level that getVolume reads from the params drives the wave
                                // animation; no status or text changes.
                                voiceWaveView.startAnim(voicePanelRootView.getVolume(str2));
                            }
                            break;
                        }
                        case "unregister":
                            if (PublishParamsKt.getDEBUG()) {
                                new StringBuilder().append("unregister").append(voicePanelRootView.mCurrentStatus);
                            }
                            // Same cleanup as asr.cancel, except the wave animation is not
                            // cancelled.
                            voicePanelRootView.cancelTimer();
                            voicePanelRootView.hasTextUpScreen = false;
                            break;
                        default:
                            break;
                    }
                }
            } catch (Exception e2) {
                if (PublishParamsKt.getDEBUG()) {
                    e2.getMessage();
                }
                // Any exception from the handlers above, including one thrown by the listener's
                // onSuccess or a view update, ends in onFail with the panel's error code and an
                // exit animation.
                voicePanelRootView.getListener().onFail(voicePanelRootView.getErrorCode());
                voicePanelRootView.runExitAnim();
            }
        }
    }
}
