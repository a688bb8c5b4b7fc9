/*
 * Shows a voice input panel that captures speech through the shared recognizer and reports
 * cancellations and errors to a result callback. The constructor inflates the layout, finds and
 * themes the views (initView), and wires taps (initClickEvent). Opening the panel calls
 * startEnterAnim, then runInitAnim, which calls startVoice; that hands voiceMainThreadCallback and
 * the JSON from generateRecogParams to the recognizer. The changeTo* methods and the gesture
 * handlers move mCurrentStatus between VoicePanelStatus values and update the texts, colours and
 * settings link to match. getErrorCode maps the current status to the code that every cancel path
 * passes to listener.onFail. runExitAnim fades the panel out and unregisters the activity
 * callback, and clearPanelStatus resets recognition, timer, flags and texts for the next use.
 */
package com.baidu.swan.open.asr.voice2text;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewPropertyAnimator;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.AnyThread;
import androidx.annotation.MainThread;
import androidx.annotation.StringRes;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import com.baidu.swan.apps.camera.SwanAppCameraManager;
import com.baidu.swan.apps.framework.ISwanFrameContainer;
import com.baidu.swan.apps.ioc.SwanAppRuntime;
import com.baidu.swan.apps.llm.api.StartVoiceRecognitionApi;
import com.baidu.swan.apps.network.SwanAppNetworkUtils;
import com.baidu.swan.apps.permission.RequestPermissionListener;
import com.baidu.swan.apps.permission.SwanAppPermission;
import com.baidu.swan.apps.publisher.PublishParamsKt;
import com.baidu.swan.apps.runtime.Swan;
import com.baidu.swan.apps.util.SwanAppActivityUtils;
import com.baidu.swan.apps.util.SwanAppUIUtils;
import com.baidu.swan.open.asr.R;
import com.baidu.swan.open.asr.ioc.ISwanOpenAsr;
import com.baidu.swan.open.asr.ioc.SwanOpenAsr;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

/**
 * 语音面板整体布局
 */
@SuppressLint("ViewConstructor")
public final class VoicePanelRootView extends FrameLayout {

    /**
     * Log tag for this view.
     */
    public static final String TAG = "VoicePanelRootView";

    // 最大监听超时时间
    public static final long MAX_VOICE_INPUT_TIME = 58 * 1000;

    /**
     * Duration in milliseconds of the fade and slide animations in runInitAnim and runExitAnim.
     */
    public static final long ANIM_DURATION = 250;

    /**
     * Single holder instance; the Companion class has only a private constructor and no members.
     */
    public static final Companion Companion = new Companion();

    /**
     * Host context used to load animations, resources and drawables; window flags are changed only
     * when it is an Activity.
     */
    public Context swanActivity;

    // 录音结果回调
    public StartVoiceRecognitionApi.IVoiceRecognitionResultCallback listener;


    /**
     * Chooses the "touch" or "dnn" vad mode in generateRecogParams and enables moveToCancel and
     * continueListening; clearPanelStatus resets it to false.
     */
    public boolean isLongPress;

    /**
     * Raw Y of the last ACTION_DOWN seen by onInterceptTouchEvent, starting at -1; both touch
     * handlers measure movement from it.
     */
    public float mLastY;

    /**
     * Vertical distance in pixels, set from 39 dp in the constructor, that a move must exceed
     * before this view intercepts the gesture.
     */
    public int moveThreshold;

    // 遮罩

    public View voicePanelMask;

    // 根部局

    public ViewGroup voicePanelRoot;

    // 底部半屏部分

    public RelativeLayout halfPanelRoot;

    // 提示文本

    public VoiceResultTextView mainText;

    /**
     * Secondary hint line; it also shows the countdown from showCountDown and the processing text
     * from stopVoiceRecognition.
     */
    public TextView subText;

    // 圆形按钮

    public ImageView innerVoiceButton;

    // 音量变化

    public VoiceWaveView wavingView;

    // 设置

    public LinearLayout settingContainer;

    /**
     * Label inside settingContainer; it reads either the network-settings text or the
     * permission-settings text, depending on which changeTo* method ran last.
     */
    public TextView settingTextView;

    // 关闭按钮

    public ImageView closePanelView;

    // 遮罩

    public View alphaView;

    // 录音状态
    public volatile VoicePanelStatus mCurrentStatus;

    // 按钮动画

    public String buttonAnimation;

    // 当前的语音识别结果

    public String currentSpeechResult;

    /**
     * Timer created by initTimer; cancelTimer cancels it and sets it to null.
     */
    public Timer timeOutTimer;

    /**
     * Task scheduled on timeOutTimer; cancelTimer cancels it and clears the reference together
     * with the timer.
     */
    public TimerTask timeOutTask;

    /**
     * Countdown value formatted into subText by showCountDown; cancelTimer and clearPanelStatus
     * both reset it to 10.
     */
    public int countDownTime;

    /**
     * When true, changeToNoHear shows the end texts, changeToListening does nothing, and
     * stopVoiceRecognition skips the processing text; clearPanelStatus resets it.
     */
    public boolean isTimeOut;

    /**
     * Frame container read from Swan in the constructor; activityCallback is registered on it by
     * registerActivityCallback and unregistered by runExitAnim.
     */
    public ISwanFrameContainer frameContainer;


    /**
     * Set by onTouchEvent while the finger is below the down position; on UP or CANCEL a true
     * value closes the panel.
     */
    public boolean isDownScroll;

    /**
     * Set by showCountDown so changeToListening and continueListening leave the countdown text in
     * subText alone; clearPanelStatus clears it.
     */
    public boolean isInCountDown;

    /**
     * Night-mode switch state read once in initView; setPanelBackground also uses it to pick night
     * colours and drawables.
     */
    public boolean isNightMode;

    /**
     * Records whether the window already had FLAG_KEEP_SCREEN_ON when setScreenOn ran, so
     * clearPanelStatus removes the flag only if this panel added it.
     */
    public boolean previousScreenOnState;

    // 标记是否触发过完播后抬起手指取消的事件
    public boolean hasSendCloseEvent;

    /**
     * When true, changeToListening keeps the current main text instead of resetting it to the
     * listening prompt; clearPanelStatus resets it.
     */
    public boolean hasTextUpScreen;


    /**
     * Recognizer used for start, stop and cancel; startVoice fills it with SwanOpenAsr.INSTANCE on
     * first use.
     */
    public ISwanOpenAsr voiceRecog;

    /**
     * Callback handed to the recognizer in startVoice; it is created at the end of the
     * constructor.
     */
    public VoicePanelRootView$voiceMainThreadCallback$1 voiceMainThreadCallback;

    /**
     * Callback registered on and unregistered from frameContainer; it is created at the end of the
     * constructor.
     */
    public VoicePanelRootView$activityCallback$1 activityCallback;

    /**
     * Builds the recognizer options that startVoice passes as a string. A long press selects the
     * "touch" vad mode and any other start selects "dnn"; the remaining keys are fixed values. If
     * a put throws, listener.onFail receives the code for the current status, and the partly
     * filled object is still returned.
     */
    @AnyThread
    public final JSONObject generateRecogParams() {
        JSONObject params = new JSONObject();
        try {
            if (isLongPress) {
                params.put("vad", "touch");
            } else {
                params.put("vad", "dnn");
            }
            params.put("vad.endpoint-timeout", 700);
            params.put("mic.volume-freq", 6);
            params.put("disable-punctuation", true);
            params.put("punctuation-mode", 2);
        } catch (Exception e) {
            listener.onFail(getErrorCode());
            if (PublishParamsKt.getDEBUG()) {
                e.printStackTrace();
            }
        }

        return params;

    }

    /**
     * Detaches this view from its parent on a later pass of the view's message queue rather than
     * during the current call, so it can be invoked from animation or touch callbacks. If the
     * parent is missing or not a ViewGroup, nothing happens.
     */
    final void removeView() {
        post(new Runnable() {
            public void run() {
                VoicePanelRootView voicePanelRootView = VoicePanelRootView.this;
                ViewParent parent = voicePanelRootView.getParent();
                if (!(parent instanceof ViewGroup)) {
                    parent = null;
                }

                ViewGroup viewGroup = (ViewGroup) parent;
                if (viewGroup != null) {
                    viewGroup.removeView(voicePanelRootView);
                }
            }
        });

    }

    /**
     * Writes the remaining countdown into subText using the string resource as a format. If the
     * app context or the text is null, the format falls back to "%d", so a countDownTime of 7
     * shows "7". Only an empty resource skips the text. isInCountDown is set in every case.
     */
    final void showCountDown() {
        Application context = SwanAppRuntime.getAppContext();
        String format = null;
        if (context != null) {
            CharSequence text = context.getText(R.string.voice_panel_count_down_text);
            if (text != null) {
                format = text.toString();
            }
        }

        // Fallback format used when the resource text could not be read.
        if (format == null) {
            format = "%d";
        }

        if (!TextUtils.isEmpty(format)) {
            TextView textView = subText;
            if (textView != null) {
                textView.setText(String.format(format, countDownTime));
            }
        }

        // Set even when no text was written, so later listening updates still leave subText alone.
        isInCountDown = true;


    }

    // 从右侧进入的按钮动画
    private boolean isEnterFromRightButtonAnim() {
        // A null buttonAnimation matches neither style, so no button animation plays in either
        // direction.
        return TextUtils.equals(buttonAnimation, "enterFromRight");
    }


    private boolean isScaleOutButtonAnim() {
        return TextUtils.equals(buttonAnimation, "scaleOut");
    }


    /**
     * Plays the exit counterpart of the animation chosen in startEnterAnim on both the button and
     * the wave view. For any value other than "enterFromRight" or "scaleOut", nothing plays.
     */
    private final void startOutAnim() {
        if (isEnterFromRightButtonAnim()) {
            if (innerVoiceButton != null) {
                innerVoiceButton
                        .startAnimation(AnimationUtils.loadAnimation(swanActivity, R.anim.voice_panel_btn_out_to_right));
            }

            if (wavingView != null) {
                wavingView
                        .startAnimation(AnimationUtils.loadAnimation(swanActivity, R.anim.voice_panel_btn_out_to_right));
            }
        } else {
            if (isScaleOutButtonAnim()) {
                if (innerVoiceButton != null) {
                    innerVoiceButton
                            .startAnimation(AnimationUtils.loadAnimation(swanActivity, R.anim.voice_panel_btn_scale_out));
                }

                if (wavingView != null) {
                    wavingView
                            .startAnimation(AnimationUtils.loadAnimation(swanActivity, R.anim.voice_panel_btn_scale_out));
                }
            }

        }
    }

    /**
     * Starts recognition, unless the status is READY, in which case it does nothing. Without a
     * network connection it switches to the NO_NET screen and does not call the recognizer.
     * Otherwise it resets the status to IDLE, shows the waiting text and passes the callback and
     * option string to the recognizer.
     */
    final void startVoice() {

        if (mCurrentStatus == VoicePanelStatus.READY) {
            return;
        }

        if (!SwanAppNetworkUtils.isNetworkConnected()) {
            changeToNoNet();
        } else {
            mCurrentStatus = VoicePanelStatus.IDLE;
            VoiceResultTextView textView = mainText;
            if (textView != null) {
                textView.setContentText(getResourceText(R.string.voice_waiting_main_text));
            }

            if (voiceRecog == null) {
                // Fills the recognizer field with the shared instance on first use; later calls
                // reuse it.
                voiceRecog = SwanOpenAsr.INSTANCE;
            }

            ISwanOpenAsr iSwanOpenAsr = voiceRecog;
            if (iSwanOpenAsr != null) {
                iSwanOpenAsr.startVoiceRecognition(voiceMainThreadCallback, generateRecogParams().toString());
            }
        }
    }

    /**
     * A null context counts as not granted. Below API 23 audio permission is granted at install
     * time, so the method returns true without a runtime check.
     */
    @MainThread
    public final boolean hasAudioPermission(Context activity) {
        if (activity == null) {
            return false;
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        } else {
            // Sdk version >=23 need checkSelfPermission.
            return activity.checkSelfPermission(Manifest.permission.RECORD_AUDIO)
                    == PackageManager.PERMISSION_GRANTED;
        }
    }

    /**
     * Mask, gradient view and close button all cancel in the same way: listener.onFail receives
     * the code for the status at the moment of the tap, and then the exit animation runs. A tap on
     * the round button stops recognition in READY. It restarts through runInitAnim from BREAK or
     * NO_HEAR, from NO_NET only when the network is back, and from NO_RECORD_PERMISSION only when
     * permission is now granted; in any other status it does nothing.
     */
    @SuppressLint("ClickableViewAccessibility")
    public final void initClickEvent() {
        View view = voicePanelMask;
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    listener.onFail(getErrorCode());
                    VoicePanelRootView.this.runExitAnim();
                }
            });
        }

        if (alphaView != null) {
            alphaView.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    listener.onFail(getErrorCode());
                    runExitAnim();
                }
            });
        }

        // Adds a pressed look to the close button, with 0.4 and 1.0 passed as its two values.
        SwanAppUIUtils.addPressedState(closePanelView, 0.4f, 1.0f);
        if (closePanelView != null) {
            closePanelView.setOnClickListener(new OnClickListener() {

                public void onClick(View v) {
                    listener.onFail(getErrorCode());
                    runExitAnim();
                }
            });
        }
        if (halfPanelRoot != null) {
            // consumes clicks so they do not reach the mask behind the panel
            halfPanelRoot.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {

                }
            });
        }
        if (innerVoiceButton != null) {
            innerVoiceButton.setOnClickListener(new OnClickListener() {

                public void onClick(View v) {
                    // In READY a tap ends listening instead of restarting it.
                    if (mCurrentStatus == VoicePanelStatus.READY) {
                        stopVoiceRecognition();
                        return;
                    }
                    if (mCurrentStatus == VoicePanelStatus.BREAK || mCurrentStatus == VoicePanelStatus.NO_HEAR) {
                        if (mainText != null) {
                            mainText.setContentText(getResourceText(R.string.voice_listening_main_text));
                        }
                        if (subText != null) {
                            subText.setText(getResourceText(R.string.voice_listening_sub_text));
                        }
                        runInitAnim();
                    } else if (mCurrentStatus == VoicePanelStatus.NO_NET) {
                        // While still offline the tap is ignored and the no-network texts remain.
                        if (SwanAppNetworkUtils.isNetworkConnected()) {
                            if (mainText != null) {
                                mainText.setContentText(getResourceText(R.string.voice_listening_main_text));
                            }
                            if (subText != null) {
                                subText.setText(getResourceText(R.string.voice_listening_sub_text));
                            }
                            runInitAnim();
                        }
                    } else if (mCurrentStatus == VoicePanelStatus.NO_RECORD_PERMISSION
                            && hasAudioPermission(swanActivity)) {
                        if (mainText != null) {
                            mainText.setContentText(getResourceText(R.string.voice_listening_main_text));
                        }
                        if (subText != null) {
                            subText.setText(getResourceText(R.string.voice_listening_sub_text));
                        }
                        runInitAnim();
                    }
                }
            });
        }
        // The wave view is made non-clickable, so it does not consume taps itself.
        if (wavingView != null) {
            wavingView.setClickable(false);
        }
    }

    /**
     * Any earlier timer is cancelled first, so only one countdown runs at a time.
     */
    final void initTimer() {

        cancelTimer();
        timeOutTimer = new Timer();
        TimerTask timerTask = new VoicePanelRootView$initTimer$1(this);

        timeOutTask = timerTask;
        Timer timer = timeOutTimer;
        if (timer != null) {
            // The first tick fires 48 000 ms after scheduling and the rest follow every 1000 ms;
            // ten ticks after the delay add up to the 58 000 ms of MAX_VOICE_INPUT_TIME.
            timer.schedule(timerTask, 48 * 1000, 1000);
        }

    }

    /**
     * Stops both the timer and its task, drops the references so initTimer builds new ones, and
     * restores the countdown start value of 10.
     */
    final void cancelTimer() {

        Timer timer = timeOutTimer;
        if (timer != null) {
            timer.cancel();
        }

        TimerTask timerTask = timeOutTask;

        if (timerTask != null) {
            timerTask.cancel();
        }

        timeOutTimer = null;
        timeOutTask = null;
        countDownTime = 10;
    }

    /**
     * Returns the panel to its initial state after a session. It cancels recognition, releases the
     * recognizer's item callback, clears both texts and the speech result, and stops the wave
     * animation. It then resets status, countdown and flags, stops the timer, clears mainText's
     * own state and asks AudioSettings to resume other audio.
     */
    final void clearPanelStatus() {

        if (voiceRecog != null) {
            voiceRecog.cancelVoiceRecognition();
        }

        ISwanOpenAsr iSwanOpenAsr = voiceRecog;
        if (iSwanOpenAsr != null) {
            iSwanOpenAsr.releaseVoiceItemCallback();
        }

        VoiceResultTextView textView = mainText;
        if (textView != null) {
            textView.setContentText("");
        }

        TextView textView2 = subText;
        if (textView2 != null) {
            textView2.setText("");
        }

        mCurrentStatus = VoicePanelStatus.IDLE;
        hasTextUpScreen = false;
        currentSpeechResult = "";
        VoiceWaveView voiceWaveView = wavingView;
        if (voiceWaveView != null) {
            voiceWaveView.cancelAnim();
        }

        countDownTime = 10;
        isTimeOut = false;
        isInCountDown = false;
        isLongPress = false;
        // Removes the keep-screen-on flag only when setScreenOn added it, so a flag the window
        // already had is kept.
        if (!previousScreenOnState) {
            Context context = swanActivity;

            Activity activity;
            if (context instanceof Activity) {
                activity = (Activity) context;
            } else {
                activity = null;
            }

            if (activity != null) {
                Window window = activity.getWindow();
                if (window != null) {
                    // 128 is the value of WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON.
                    window.clearFlags(128);
                }
            }
        }

        cancelTimer();
        VoiceResultTextView textView3 = mainText;
        if (textView3 != null) {
            textView3.clearStatus();
        }

        AudioSettings.Companion.getInstance().resumeOtherAudio();
        // Once set, this flag stays true; nothing in this class resets it.
        if (!hasSendCloseEvent) {
            hasSendCloseEvent = true;
        }
    }

    /**
     * Creates the panel with no attributes and the default style.
     */
    public VoicePanelRootView(Context context, StartVoiceRecognitionApi.IVoiceRecognitionResultCallback listener) {
        this(context, listener, null);
    }

    /**
     * Creates the panel with the given attributes and a default style attribute of 0.
     */
    public VoicePanelRootView(Context context, StartVoiceRecognitionApi.IVoiceRecognitionResultCallback listener,
            AttributeSet attr) {
        this(context, listener, attr, 0);
    }


    /**
     * The context and listener are stored before inflating, because initView and the click
     * handlers use them. initView must run before initClickEvent, since the listeners attach to
     * the views that initView finds. The two callback objects are created last and are used only
     * after construction, by startVoice and by registerActivityCallback.
     */
    public VoicePanelRootView(Context swanActivity, StartVoiceRecognitionApi.IVoiceRecognitionResultCallback listener,
            AttributeSet attr, int defStyleAttr) {
        super(swanActivity, attr, defStyleAttr);
        this.swanActivity = swanActivity;
        this.listener = listener;
        mCurrentStatus = VoicePanelStatus.IDLE;
        currentSpeechResult = "";
        countDownTime = 10;
        frameContainer = Swan.get().getSwanFrameContainer();
        mLastY = -1.0f;
        moveThreshold = SwanAppUIUtils.dp2px(39.0f);
        // Inflates the panel layout directly into this FrameLayout.
        LayoutInflater.from(swanActivity).inflate(R.layout.aiapps_voice_panel, this);
        initView();
        initClickEvent();
        activityCallback = new VoicePanelRootView$activityCallback$1(this);
        voiceMainThreadCallback = new VoicePanelRootView$voiceMainThreadCallback$1(this);
    }


    /**
     * Looks up every child view and applies the day or night theme. The gradient view gets a
     * top-to-bottom gradient, and the half panel, sub text and close icon take matching colours.
     * The root starts fully transparent so runInitAnim can fade it in.
     */
    private final void initView() {
        isNightMode = SwanAppRuntime.getNightModeRuntime().getNightModeSwitcherState();
        voicePanelRoot = (ViewGroup) findViewById(R.id.voice_panel_root);
        voicePanelMask = findViewById(R.id.voice_panel_mask);
        halfPanelRoot = (RelativeLayout) findViewById(R.id.voice_half_panel_root);
        mainText = (VoiceResultTextView) findViewById(R.id.voice_panel_main_text);
        subText = (TextView) findViewById(R.id.voice_panel_sub_text);
        innerVoiceButton = (ImageView) findViewById(R.id.voice_panel_button);
        wavingView = (VoiceWaveView) findViewById(R.id.voice_panel_waving_view);
        settingContainer = (LinearLayout) findViewById(R.id.voice_panel_setting_container);
        settingTextView = (TextView) findViewById(R.id.voice_panel_setting_text);
        closePanelView = (ImageView) findViewById(R.id.voice_panel_close);
        alphaView = findViewById(R.id.v_transition);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        gradientDrawable.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
        if (isNightMode) {
            int[] iArr = new int[2];
            iArr[0] = getResources().getColor(R.color.voice_panel_alpha_view_start_color_night);
            iArr[1] = getResources().getColor(R.color.voice_panel_alpha_view_end_color_night);
            gradientDrawable.setColors(iArr);
            if (halfPanelRoot != null) {
                halfPanelRoot.setBackgroundColor(getResources().getColor(R.color.voice_panel_alpha_view_end_color_night));
            }
            if (subText != null) {
                subText.setTextColor(getResources().getColor(R.color.voice_panel_sub_text_color_night));
            }
            ImageView imageView = closePanelView;
            if (imageView != null) {
                imageView.setImageResource(R.drawable.voice_panel_close_night);
            }

        } else {
            // -1 is opaque white as an ARGB int, so the day gradient ends in white, matching the
            // half panel background set just below.
            gradientDrawable.setColors(new int[]{getResources().getColor(R.color.voice_panel_alpha_view_start_color), -1});
            if (halfPanelRoot != null) {
                halfPanelRoot.setBackgroundColor(-1);
            }
            if (subText != null) {
                subText.setTextColor(getResources().getColor(R.color.voice_panel_sub_text_color));
            }
        }
        if (alphaView != null) {
            alphaView.setBackground(gradientDrawable);
        }
        if (voicePanelRoot != null) {
            // Keeps the panel invisible until runInitAnim fades it in.
            voicePanelRoot.setAlpha(0.0f);
        }
    }

    /**
     * Returns the callback that receives failures.
     */
    public final StartVoiceRecognitionApi.IVoiceRecognitionResultCallback getListener() {
        return this.listener;
    }

    /**
     * Returns the host context given to the constructor.
     */
    public final Context getSwanActivity() {
        return this.swanActivity;
    }

    /**
     * Maps the current status to the code passed to listener.onFail. NO_NET gives 1004,
     * NO_RECORD_PERMISSION 1003, NO_HEAR 1006 and BREAK 1007. READY and FINISH both give 1005, and
     * IDLE or any other status gives 1010.
     */
    public final int getErrorCode() {
        VoicePanelStatus voicePanelStatus = this.mCurrentStatus;

        if (voicePanelStatus == VoicePanelStatus.NO_NET) {
            return 1004;
        } else if (voicePanelStatus == VoicePanelStatus.NO_RECORD_PERMISSION) {
            return 1003;
        } else if (voicePanelStatus == VoicePanelStatus.NO_HEAR) {
            return 1006;

        } else {
            if (voicePanelStatus == VoicePanelStatus.BREAK) {
                return 1007;

            } else if (voicePanelStatus == VoicePanelStatus.READY) {
                return 1005;

            } else {
                return voicePanelStatus == VoicePanelStatus.FINISH ? 1005 : 1010;

            }
        }
    }

    /**
     * Returns the button animation style set through setButtonAnimation, or null if none was set.
     */
    public final String getButtonAnimation() {
        return buttonAnimation;
    }

    /**
     * Returns the frame container read from Swan in the constructor.
     */
    public final ISwanFrameContainer getFrameContainer() {
        return frameContainer;
    }

    /**
     * Applies a colour scheme to the sub text, wave line and button background. In day mode the
     * arguments are used as given. In night mode the cancel text colour maps to its night variant
     * and any other colour maps to the night sub text colour, and the button drawable is chosen by
     * wave colour. For example, moveToCancel passes "#F85756", which selects the red night shape.
     */
    private final void setPanelBackground(int textColor, String wavingColor, int drawableId) {
        int color;
        if (isNightMode) {
            if (textColor == R.color.voice_panel_sub_text_move_to_cancel_color) {
                color = R.color.voice_panel_sub_text_move_to_cancel_color_night;
            } else {
                color = R.color.voice_panel_sub_text_color_night;
            }
        } else {
            color = textColor;
        }

        if (subText != null) {
            subText.setTextColor(swanActivity.getResources().getColor(color));
        }

        if (wavingView != null) {
            wavingView.setLineColor(wavingColor);
        }
        if (isNightMode) {
            if (TextUtils.equals(wavingColor, "#756DFF")) {
                drawableId = R.drawable.voice_panel_press_btn_light_blue_shape_night;
            } else {
                drawableId = R.drawable.voice_panel_press_btn_light_red_shape_night;
            }

        }

        if (innerVoiceButton != null) {
            innerVoiceButton.setBackground(swanActivity.getDrawable(drawableId));
        }
    }

    /**
     * Opens the system details page for the host app's package so the user can grant the record
     * permission there.
     */
    private final void openPermissionPage(Context context) {
        if (context != null) {
            Intent intent = new Intent();
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
            SwanAppActivityUtils.startActivitySafely(context, intent);
        }
    }

    /**
     * Registers activityCallback on the frame container; runExitAnim unregisters it.
     */
    public final void registerActivityCallback() {
        ISwanFrameContainer iSwanFrameContainer = frameContainer;
        if (iSwanFrameContainer != null) {
            iSwanFrameContainer.registerCallback(activityCallback);
        }
    }

    /**
     * Reports success straight away when the record permission is already held. Otherwise it
     * requests it with code 7203. A result with a different code fails with 2, and any denied
     * entry fails with 1. If no entry is denied, including an empty results array, the request
     * succeeds.
     */
    private final void requestRecordPermission(Activity activity, RequestPermissionListener listener) {
        if (SwanAppCameraManager.getIns().hasRecordPermission(activity)) {
            listener.onAuthorizedSuccess("permission has already granted");
        } else {
            final int requestCode = 7203;
            String[] permissions = {"android.permission.RECORD_AUDIO"};
            SwanAppPermission.getInstance()
                    .requestPermissions(activity, requestCode, permissions,
                            (resultCode, resultPermissions, results) -> {
                                if (resultCode != requestCode) {
                                    listener.onAuthorizedFailed(2, "request permission fail");
                                    return;
                                }
                                for (int result : results) {
                                    if (result == PackageManager.PERMISSION_DENIED) {
                                        listener.onAuthorizedFailed(1, "user denied");
                                        return;
                                    }
                                }
                                listener.onAuthorizedSuccess("permission has already granted");
                            });
        }
    }

    /**
     * Requests the record permission, wrapping onPermissionResult and this panel in a listener
     * object that receives the outcome.
     */
    public final void requestVoicePermissionAndStartVoice(Activity activity,
            final Function0<Unit> onPermissionResult) {
        requestRecordPermission(activity, new VoicePanelRootView$requestVoicePermissionAndStartVoice$1(onPermissionResult, this));

    }

    /**
     * Sets the flag that selects the long-press vad mode and enables the slide-to-cancel colours.
     */
    public final void setLongPress(boolean isLongPress) {
        this.isLongPress = isLongPress;
    }

    /**
     * Switches to the interrupted state. It restores the blue look, stops the wave, shows the
     * break texts, cancels recognition and hides the settings link. A later tap on the round
     * button restarts listening from this state.
     */
    @MainThread
    public final void changeToBreakStatus() {

        setPanelBackground(R.color.voice_panel_sub_text_color, "#756DFF",
                R.drawable.voice_panel_press_btn_light_blue_shape);
        VoiceWaveView voiceWaveView = wavingView;
        if (voiceWaveView != null) {
            voiceWaveView.cancelAnim();
        }

        VoiceResultTextView textView = mainText;
        if (textView != null) {
            textView.setContentText(getResourceText(R.string.voice_panel_listening_break));
        }

        TextView textView2 = subText;
        if (textView2 != null) {
            textView2.setText(getResourceText(R.string.voice_no_hear_sub_text));
        }

        mCurrentStatus = VoicePanelStatus.BREAK;

        ISwanOpenAsr iSwanOpenAsr = voiceRecog;
        if (iSwanOpenAsr != null) {
            iSwanOpenAsr.cancelVoiceRecognition();
        }

        TextView textView3 = mainText;
        if (textView3 != null) {
            textView3.setVisibility(View.VISIBLE);
        }

        LinearLayout linearLayout = settingContainer;
        if (linearLayout != null) {
            linearLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Switches to the offline state. It stops the wave, shows the no-network texts, and points the
     * settings link at the system settings screen. The click listener is replaced on every call,
     * so only one is ever attached.
     */
    @MainThread
    public final void changeToNoNet() {

        VoiceWaveView wavingView2 = wavingView;
        if (wavingView2 != null) {
            wavingView2.cancelAnim();
        }

        mCurrentStatus = VoicePanelStatus.NO_NET;
        TextView textView = mainText;
        if (textView != null) {
            textView.setVisibility(View.VISIBLE);
        }

        VoiceResultTextView voiceResultTextView = mainText;
        if (voiceResultTextView != null) {
            voiceResultTextView.setContentText(
                    getResourceText(R.string.voice_no_net_main_text));
        }

        TextView textView2 = subText;
        if (textView2 != null) {
            textView2.setText(getResourceText(R.string.voice_no_net_sub_text));
        }

        LinearLayout linearLayout = settingContainer;
        if (linearLayout != null) {
            linearLayout.setVisibility(View.VISIBLE);
        }

        LinearLayout settingView = settingContainer;
        if (settingView != null) {
            settingView.setOnClickListener(v -> SwanAppActivityUtils.startActivitySafely(swanActivity,
                    new Intent("android.settings.SETTINGS")));
        }

        TextView textView3 = settingTextView;
        if (textView3 != null) {
            textView3.setText(getResourceText(R.string.voice_panel_setting_net_text));
        }
    }


    /**
     * Switches to the missing-permission state. The settings link opens the app details page, and
     * a later tap on the button restarts only once hasAudioPermission returns true.
     */
    @MainThread
    public final void changeToNoPermission() {

        VoiceWaveView voiceWaveView = wavingView;
        if (voiceWaveView != null) {
            voiceWaveView.cancelAnim();
        }
        mCurrentStatus = VoicePanelStatus.NO_RECORD_PERMISSION;
        TextView textView = mainText;
        if (textView != null) {
            textView.setVisibility(View.VISIBLE);
        }

        VoiceResultTextView voiceResultTextView = mainText;
        if (voiceResultTextView != null) {
            voiceResultTextView.setContentText(
                    getResourceText(R.string.voice_no_permission_main_text));
        }

        TextView textView2 = subText;
        if (textView2 != null) {
            textView2.setText(getResourceText(R.string.voice_no_permission_sub_text));
        }

        LinearLayout linearLayout = settingContainer;
        if (linearLayout != null) {
            linearLayout.setVisibility(View.VISIBLE);
        }

        LinearLayout settingView = settingContainer;
        if (settingView != null) {
            settingView.setOnClickListener(v -> openPermissionPage(swanActivity));
        }

        TextView textView3 = settingTextView;
        if (textView3 != null) {
            textView3.setText(getResourceText(R.string.voice_panel_setting_text));
        }
    }


    /**
     * Switches to the nothing-heard state and drops any partial result. When isTimeOut is set, the
     * end texts are shown; otherwise the start texts are shown.
     */
    @MainThread
    public final void changeToNoHear() {

        VoiceWaveView voiceWaveView = wavingView;
        if (voiceWaveView != null) {
            voiceWaveView.cancelAnim();
        }

        currentSpeechResult = "";
        mCurrentStatus = VoicePanelStatus.NO_HEAR;
        TextView textView = mainText;
        if (textView != null) {
            textView.setVisibility(View.VISIBLE);
        }

        if (isTimeOut) {
            VoiceResultTextView voiceResultTextView = mainText;
            if (voiceResultTextView != null) {
                voiceResultTextView.setContentText(
                        getResourceText(R.string.voice_no_hear_main_text_end));
            }

            TextView textView2 = subText;
            if (textView2 != null) {
                textView2.setText(getResourceText(R.string.voice_no_hear_sub_text_end));
            }
        } else {
            VoiceResultTextView voiceResultTextView2 = mainText;
            if (voiceResultTextView2 != null) {
                voiceResultTextView2.setContentText(
                        getResourceText(R.string.voice_no_hear_main_text_start));
            }

            TextView textView3 = subText;
            if (textView3 != null) {
                textView3.setText(getResourceText(R.string.voice_no_hear_sub_text));
            }
        }

        LinearLayout linearLayout = settingContainer;
        if (linearLayout != null) {
            linearLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Restores the listening prompt, but only outside READY and before a timeout. It keeps a
     * result already shown in mainText and a running countdown in subText.
     */
    @MainThread
    public final void changeToListening() {

        if (mCurrentStatus != VoicePanelStatus.READY && !isTimeOut) {
            TextView textView = mainText;
            if (textView != null) {
                textView.setVisibility(View.VISIBLE);
            }

            if (!hasTextUpScreen) {
                VoiceResultTextView voiceResultTextView = mainText;
                if (voiceResultTextView != null) {
                    voiceResultTextView.setContentText(
                            getResourceText(R.string.voice_listening_main_text));
                }
            }
            if (!isInCountDown) {
                TextView textView2 = subText;
                if (textView2 != null) {
                    textView2.setText(getResourceText(R.string.voice_listening_sub_text));
                }
            }
            LinearLayout linearLayout = settingContainer;
            if (linearLayout != null) {
                linearLayout.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Only for a long press: turns the panel red and shows the release-to-cancel hint while the
     * finger is in the cancel zone.
     */
    @MainThread
    public final void moveToCancel() {

        if (isLongPress) {
            setPanelBackground(R.color.voice_panel_sub_text_move_to_cancel_color, "#F85756",
                    R.drawable.voice_panel_press_btn_light_red_shape);
            TextView textView = subText;
            if (textView != null) {
                textView.setText(getResourceText(R.string.voice_listening_long_press_sub_text_cancel));
            }

            VoiceWaveView voiceWaveView = wavingView;
            if (voiceWaveView != null) {
                voiceWaveView.cancelAnim();
            }

        }

    }

    /**
     * The status is set to FINISH before the code is read, so listener.onFail always receives 1005
     * here.
     */
    @MainThread
    public final void pressUpToCancel() {

        mCurrentStatus = VoicePanelStatus.FINISH;
        listener.onFail(getErrorCode());
        runExitAnim();
    }

    /**
     * Undoes moveToCancel when the finger moves back. This happens only for a long press in READY
     * with no countdown running, and restores the blue look and the saying hint.
     */
    public final void continueListening() {

        if (isLongPress && !isInCountDown) {
            if (mCurrentStatus == VoicePanelStatus.READY) {
                setPanelBackground(R.color.voice_panel_sub_text_color, "#756DFF",
                        R.drawable.voice_panel_press_btn_light_blue_shape);
                TextView textView = subText;
                if (textView != null) {
                    textView.setText(getResourceText(R.string.voice_listening_long_press_sub_text_saying));
                }
            }

        }

    }

    /**
     * Plays the entry animation chosen by buttonAnimation on the button and the wave view, then
     * starts the panel through runInitAnim. For an unknown or null style only runInitAnim runs.
     */
    @MainThread
    public final void startEnterAnim() {
        if (isEnterFromRightButtonAnim()) {
            if (innerVoiceButton != null) {
                innerVoiceButton.startAnimation(
                        AnimationUtils.loadAnimation(swanActivity, R.anim.voice_panel_btn_in_from_right));
            }

            if (wavingView != null) {
                wavingView.startAnimation(
                        AnimationUtils.loadAnimation(swanActivity, R.anim.voice_panel_btn_in_from_right));
            }
            runInitAnim();

        } else {

            if (isScaleOutButtonAnim()) {
                if (innerVoiceButton != null) {
                    innerVoiceButton.startAnimation(
                            AnimationUtils.loadAnimation(swanActivity, R.anim.voice_panel_btn_scale_in));
                }

                if (wavingView != null) {
                    wavingView.startAnimation(
                            AnimationUtils.loadAnimation(swanActivity, R.anim.voice_panel_btn_scale_in));
                }

            }
            runInitAnim();

        }

    }

    /**
     * Resets the blue look and the wave, starts recognition, fades the root from its current alpha
     * to 1, and slides the half panel to translationY 0. Only the fade carries an end listener,
     * which is created from this panel.
     */
    @MainThread
    public final void runInitAnim() {
        setPanelBackground(R.color.voice_panel_sub_text_color, "#756DFF",
                R.drawable.voice_panel_press_btn_light_blue_shape);
        VoiceWaveView voiceWaveView = wavingView;

        if (voiceWaveView != null) {
            voiceWaveView.cancelAnim();
        }

        startVoice();
        if (voicePanelRoot != null) {
            ViewPropertyAnimator alpha = voicePanelRoot.animate().alpha(1f);
            if (alpha != null) {
                ViewPropertyAnimator duration = alpha.setDuration(ANIM_DURATION);
                if (duration != null) {
                    ViewPropertyAnimator interpolator = duration.setInterpolator(new AccelerateDecelerateInterpolator());
                    if (interpolator != null) {
                        interpolator.setListener(new VoicePanelRootView$runInitAnim$1$1(this));
                    }

                    if (interpolator != null) {
                        interpolator.start();
                    }

                }

            }

        }

        if (halfPanelRoot != null) {
            ViewPropertyAnimator translationY = halfPanelRoot.animate().translationY(0f);
            if (translationY != null) {
                ViewPropertyAnimator duration2 = translationY.setDuration(ANIM_DURATION);
                if (duration2 != null) {
                    ViewPropertyAnimator interpolator2 = duration2.setInterpolator(new AccelerateDecelerateInterpolator());
                    if (interpolator2 != null) {
                        interpolator2.start();
                    }
                }

            }
        }
    }

    /**
     * Stops the wave, plays the button exit animation, and fades both the root and the half panel
     * to 0, each with its own end listener. The activity callback is unregistered immediately,
     * without waiting for the animations to finish.
     */
    @MainThread
    public final void runExitAnim() {

        VoiceWaveView voiceWaveView = wavingView;
        if (voiceWaveView != null) {
            voiceWaveView.cancelAnim();
        }

        startOutAnim();
        if (voicePanelRoot != null) {
            ViewPropertyAnimator alpha = voicePanelRoot.animate().alpha(0f);
            if (alpha != null) {
                ViewPropertyAnimator duration = alpha.setDuration(ANIM_DURATION);
                if (duration != null) {
                    ViewPropertyAnimator interpolator = duration.setInterpolator(new AccelerateDecelerateInterpolator());
                    if (interpolator != null) {
                        interpolator.setListener(new VoicePanelRootView$runExitAnim$1$1(this));
                    }

                    if (interpolator != null) {
                        interpolator.start();
                    }

                }
            }
        }

        if (halfPanelRoot != null) {
            ViewPropertyAnimator alpha2 = halfPanelRoot.animate().alpha(0f);
            if (alpha2 != null) {
                ViewPropertyAnimator duration2 = alpha2.setDuration(ANIM_DURATION);
                if (duration2 != null) {
                    ViewPropertyAnimator interpolator2 = duration2.setInterpolator(new AccelerateDecelerateInterpolator());
                    if (interpolator2 != null) {
                        interpolator2.setListener(new VoicePanelRootView$runExitAnim$2$1(this));
                    }

                    if (interpolator2 != null) {
                        interpolator2.start();
                    }
                }

            }
        }

        ISwanFrameContainer iSwanFrameContainer = frameContainer;
        if (iSwanFrameContainer != null) {
            iSwanFrameContainer.unregisterCallback(activityCallback);
        }

    }

    /**
     * Handles back only while the panel root is VISIBLE (value 0) and the view is attached. In
     * that case it reports the status code, starts the exit animation and returns true; otherwise
     * it returns false and the host handles back.
     */
    @MainThread
    public final boolean handleBackPressed() {
        boolean z = false;
        ViewGroup viewGroup = voicePanelRoot;
        if (viewGroup != null && viewGroup.getVisibility() == 0) {
            z = true;
        }
        if (!z || getParent() == null) {
            return false;
        }
        listener.onFail(getErrorCode());
        runExitAnim();
        return true;
    }

    /**
     * Lets taps reach the child views and takes over only vertical drags. DOWN records the start Y
     * and returns false. MOVE intercepts once the distance passes moveThreshold: with a threshold
     * of 117 px, a move from 500 to 620 is intercepted (120 > 117), while a move to 600 is not.
     * After that, later events go to onTouchEvent.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // multi-touch is never intercepted
        if (ev.getPointerCount() > 1) {
            return false;
        }
        float rawY = ev.getRawY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = rawY;
                isDownScroll = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                // Both upward and downward drags are intercepted; onTouchEvent then tells them
                // apart.
                return Math.abs(rawY - mLastY) > moveThreshold;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // isDownScroll is reset on DOWN, so UP is claimed here only after onTouchEvent has
                // seen a downward move.
                return isDownScroll;
            default:
                return false;
        }
    }

    /**
     * Tracks a drag that onInterceptTouchEvent handed over. Each MOVE records whether the finger
     * is below the down position, so the direction at release decides the outcome; an upward drag
     * is released without closing.
     */
    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                isDownScroll = event.getRawY() - mLastY > 0.0f;
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!isDownScroll) {
                    return false;
                }
                // swiping down closes the panel
                listener.onFail(getErrorCode());
                runExitAnim();
                // Cleared so the next gesture starts without a pending close.
                isDownScroll = false;
                return true;
            default:
                return false;
        }
    }

    /**
     * Stores the entry and exit animation style; "enterFromRight" and "scaleOut" are the values
     * this class reacts to.
     */
    public final void setButtonAnimation(String str) {
        this.buttonAnimation = str;
    }

    /**
     * Keeps the screen on while the panel is open. If the window already had the flag, the method
     * only remembers that and returns. Otherwise it adds the flag and remembers false, so
     * clearPanelStatus removes it later. With a context that is not an Activity, it remembers
     * false and changes nothing.
     */
    public final void setScreenOn() {
        Context context = swanActivity;
        Activity activity = null;
        Activity activity2 = context instanceof Activity ? (Activity) context
                : null;
        int i = 0;
        if (activity2 != null) {
            Window window = activity2.getWindow();
            WindowManager.LayoutParams attributes = window != null ? window.getAttributes() : null;
            if (attributes != null) {
                i = attributes.flags;
            }
        }
        if ((i & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0) {
            this.previousScreenOnState = true;
            return;
        }
        this.previousScreenOnState = false;
        Context context2 = swanActivity;
        if (context2 instanceof Activity) {
            activity = (Activity) context2;
        }
        if (activity != null) {
            Window window2 = activity.getWindow();
            if (window2 != null) {
                window2.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        }
    }

    /**
     * From IDLE it goes straight to the nothing-heard screen without calling the recognizer. In
     * any other status it stops the wave, shows the processing text unless timed out, and asks the
     * recognizer to stop.
     */
    @MainThread
    public final void stopVoiceRecognition() {

        if (mCurrentStatus == VoicePanelStatus.IDLE) {
            changeToNoHear();

        } else {
            VoiceWaveView voiceWaveView = wavingView;
            if (voiceWaveView != null) {
                voiceWaveView.cancelAnim();
            }

            if (!isTimeOut) {
                TextView textView = subText;
                if (textView != null) {
                    textView.setText(getResourceText(R.string.voice_panel_processing_text));
                }

            }

            if (voiceRecog != null) {
                voiceRecog.stopVoiceRecognition();

            }

        }

    }

    /**
     * Reads a string from the application context rather than from swanActivity, so the text does
     * not depend on which host context was passed in.
     */
    private final String getResourceText(@StringRes int resourceId) {
        return SwanAppRuntime.getAppContext().getText(resourceId).toString();
    }

    /**
     * Reads "volume-percent" from the recognizer's JSON and clamps negative values to 0. For
     * example, {"volume-percent":42} gives 42 and {"volume-percent":-5} gives 0. Empty input,
     * malformed JSON and a missing key all give 0.
     */
    final int getVolume(String param) {
        if (TextUtils.isEmpty(param)) {
            return 0;
        }
        try {
            JSONObject parObj = new JSONObject(param != null ? param : "");
            return Math.max(parObj.optInt("volume-percent", 0), 0);
        } catch (Exception e) {
            if (PublishParamsKt.getDEBUG()) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    /**
     * Returns the first entry of origin_result.result.word, so
     * {"origin_result":{"result":{"word":["hi","ho"]}}} gives "hi". Empty input, a missing object
     * or array, an empty array and malformed JSON all give "".
     */
    final String getWord(String param) {
        if (TextUtils.isEmpty(param)) {
            return "";
        }
        try {
            JSONObject parObj = new JSONObject(param != null ? param : "");
            JSONObject originObj = parObj.optJSONObject("origin_result");
            JSONObject resultObj = originObj != null ? originObj.optJSONObject("result") : null;
            // A length of -1 marks a missing result or word array, so it falls through to ""
            // together with an empty array.
            int wordLength = resultObj != null && resultObj.optJSONArray("word") != null ? resultObj.optJSONArray("word").length() : -1;
            if (wordLength > 0) {
                return (resultObj != null && resultObj.optJSONArray("word") != null) ? resultObj.optJSONArray("word").getString(0) : "";
            }
        } catch (Exception e) {

            if (PublishParamsKt.getDEBUG()) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * Empty holder type behind the static Companion field; its private constructor limits creation
     * to this class.
     */
    public static final class Companion {
        private Companion() {
        }
    }

}
