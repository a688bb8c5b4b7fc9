/*
 * Shows a hold-to-talk speech input overlay for a chat screen and sends the recognised text to an
 * outer OnSpeechListener. Touch events from the speech button drive it. A press asks for the
 * record-audio permission and, once it is granted, starts the SpeechManger and shows the overlay.
 * Moving outside the button switches to cancel mode, releasing stops recognition, and a tap shows
 * a too-short message. Recognition text streams into the content view, trimmed from the front to
 * fit. A once-per-second handler countdown submits the current text when it runs out. The
 * cancelIng flag is shared by the touch callbacks, the handler and the speech callbacks, and it
 * blocks results while a cancel is under way.
 */
package com.baidu.newbridge.main.chat.view;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.crm.customui.imageview.AImageView;
import com.baidu.crm.utils.PrivacyManger;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.utils.StringUtil;
import com.baidu.crm.utils.permission.PermissionListener;
import com.baidu.crm.utils.permission.PermissionManager;
import com.baidu.crm.utils.permission.PermissionOptions;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.view.speech.OnSpeechListener;
import com.baidu.newbridge.view.speech.OnTouchMoveListener;
import com.baidu.newbridge.view.speech.SpeechManger;
import com.baidu.newbridge.view.speech.SpeechResult;
import com.baidu.walletsdk.R;

import java.util.List;

public class ChatSpeechView extends BaseView {
    /**
     * The first six constants are the overlay texts. PLEASE_SPECK, NO_CLEAT_VOICE and SPECK_SHORT
     * double as placeholders: the countdown treats content equal to any of them as no recognised
     * speech.
     */
    public static final String LONG_PRESS_AND_SPECK = "长按下方按钮重新发起语音";
    public static final String SEND_OR_CANCEL = "松手发送 上滑取消";
    public static final String CANCEL_SEND = "松手取消发送";
    public static final String SPECK_SHORT = "按住说话时间太短";
    public static final String PLEASE_SPECK = "请说，我在听";
    public static final String NO_CLEAT_VOICE = "未识别到清晰语音";

    public TextView contentTv;
    public TextView tipTv;
    /**
     * Set while the finger is outside the button or after a too-short tap. While set, recognition
     * updates and errors are not shown, results are not forwarded, and a late permission grant
     * does not start recording.
     */
    public boolean cancelIng;
    /**
     * Seconds left before auto-send. It is reset to 60 only in showSpeechStart, and it is not
     * reset when a cancel gesture is undone.
     */
    public int downTime = 60;
    /**
     * Message 0 is the only message used, and each handled message is one tick. From 60, the first
     * tick comes at once and each later tick comes 1000 ms after the one before, so downTime is 10
     * about 49 s in and reaches 1 at about 58 s. The next tick then takes the submit branch.
     */
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            if (downTime > 1) {
                downTime--;
                if (downTime <= 10 && downTime > 0) {
                    // The countdown tip appears only for the last ten values, 10 down to 1.
                    tipTv.setText(downTime + "秒后将发送问题");
                }
                handler.sendEmptyMessageDelayed(0, 1000);
            } else {
                // The text shown on screen is the result. It is forwarded directly, so auto-send
                // does not wait for the recognizer's own stop callback.
                String result = contentTv.getText().toString();
                if (!TextUtils.isEmpty(result) && !result.equals(PLEASE_SPECK) && !result.equals(NO_CLEAT_VOICE) && !result.equals(SPECK_SHORT)) {
                    SpeechResult speechResult = new SpeechResult();
                    speechResult.setResult(result);
                    if (!cancelIng && onSpeechListener != null) {
                        onSpeechListener.onSpeechStop(speechResult);
                    }
                    showSpeechReset();
                } else {
                    showSpeechError();
                }
                // The recognizer is cancelled in both branches, and no further tick is posted, so
                // the countdown ends here.
                manger.cancel();
            }
            return true;
        }
    });
    public ChatSpeechTouchView speechTouchView;
    public AImageView speechCancelView;
    /**
     * Width available for one line: screen width minus 40dp on each side. ellipsizeString allows
     * twice this width.
     */
    public int maxWidth;
    public SpeechManger manger;
    public OnSpeechListener onSpeechListener;
    public boolean isSpeechResult;
    public boolean isBreakInput;
    public String toastMsg;

    public ChatSpeechView(Context context) {
        super(context);
    }

    public ChatSpeechView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatSpeechView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return com.baidu.xin.aiqicha.R.layout.view_chat_speech_layout;
    }

    /**
     * If the text fits within two line widths it is returned unchanged. Otherwise breakText on the
     * reversed string counts how many trailing characters fit, and three more are dropped to make
     * room for "...". Example: 100 characters with 80 fitting gives substring(23), which is "..."
     * plus the last 77 characters.
     */
    private String ellipsizeString(TextView textView, String content) {
        Paint paint = textView.getPaint();
        float textWidth = paint.measureText(content);
        if (textWidth < maxWidth * 2) {
            return content;
        }
        int size = paint.breakText(new StringBuffer(content).reverse(), 0, content.length(), true, maxWidth * 2, null);
        return "..." + content.substring(content.length() - size + 3);
    }

    private Uri getResourceUri(int resId) {
        return Uri.parse("res://drawable-xxhdpi/" + resId);
    }

    @Override
    public void init(Context context) {
        setVisibility(GONE);
        // Derived width for ellipsizing; see maxWidth.
        maxWidth = ScreenUtil.getDisplayWidth(context) - ScreenUtil.dip2px(40) * 2;
        contentTv = findViewById(com.baidu.crm.te.scan.R.id.content_tv);
        tipTv = findViewById(R.id.content_tip);
        speechCancelView = findViewById(com.baidu.xin.aiqicha.R.id.speech_cancel_view);
        speechTouchView = findViewById(com.baidu.xin.aiqicha.R.id.start_record_iv);
        speechCancelView.setImageURI(getResourceUri(com.baidu.xin.aiqicha.R.drawable.icon_speech_delete));
        manger = new SpeechManger(getContext());
        // Passing false keeps punctuation in the recognised text.
        manger.setDisablePunctuation(false);
        initListener();
    }

    private void initListener() {
        manger.setOnSpeechListener(new OnSpeechListener() {

            @Override
            public void onSpeechStart() {
                //开始语音输入
                OnSpeechListener.super.onSpeechStart();
            }

            @Override
            public void onSpeech(String uuid, String requestType, String recognition, int status, int errorCode) {
                // A non-null recognition marks that this session produced a result, which
                // onSpeechStop checks.
                if (recognition != null && !cancelIng) {
                    isSpeechResult = true;
                    showSpeechResult(StringUtil.append(new String(recognition)));
                }
            }

            @Override
            public void onSpeechError(String uuid, SpeechResult speechError) {
                //有错误发生
                if (!cancelIng) {
                    showSpeechError();
                }
                isSpeechResult = false;
            }

            @Override
            public void onSpeechStop(SpeechResult result) {
                //整个识别过程结束
                if (!cancelIng && onSpeechListener != null) {
                    // If no recognition arrived in this session, the result text is cleared to
                    // null before forwarding, so the outer listener sees an empty session.
                    if (!isSpeechResult && result != null) {
                        result.setResult(null);
                    }
                    onSpeechListener.onSpeechStop(result);
                }
                PrivacyManger.getInstance().onTrace("voice", 1);
                // The flag is reset so the next session starts without a result.
                isSpeechResult = false;
            }

        });
        // Tapping the backdrop aborts recognition and hides the overlay.
        findViewById(R.id.bg_layout).setOnClickListener(v -> {
            manger.cancel();
            showSpeechReset();
        });
        speechTouchView.setOnTouchMoveListener(new OnTouchMoveListener() {
            @Override
            public void onDown(float x, float y) {
                super.onDown(x, y);
                // While input is blocked, a press shows toastMsg instead of starting, and release
                // and cancel do nothing.
                if (isBreakInput) {
                    ToastUtil.showToastShortCenter(toastMsg);
                    return;
                }
                startSpeech();
            }

            @Override
            public void onInSize(float x, float y) {
                super.onInSize(x, y);
                showSpeechContinue();
            }

            @Override
            public void onOutSize(float x, float y) {
                super.onOutSize(x, y);
                showSpeechCancel();
            }

            @Override
            public void onUp(float x, float y) {
                super.onUp(x, y);
                if (isBreakInput) {
                    return;
                }
                // Release calls stopSpeech, while onCancel and the backdrop tap call cancel. All
                // three paths hide the overlay.
                manger.stopSpeech();
                showSpeechReset();
            }

            @Override
            public void onCancel(float x, float y) {
                super.onCancel(x, y);
                if (isBreakInput) {
                    return;
                }
                manger.cancel();
                showSpeechReset();

            }

            @Override
            public void onClick() {
                super.onClick();
                if (isBreakInput) {
                    ToastUtil.showToastShortCenter(toastMsg);
                    return;
                }
                // On API 23 and above, the too-short message appears only if the record-audio
                // permission is already granted. Below that level there is no runtime permission,
                // so the message always appears.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (getContext().checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                        showSpeechShort();
                    }
                } else {
                    showSpeechShort();
                }
            }
        });
    }

    private void showSpeechCancel() {
        cancelIng = true;
        contentTv.setVisibility(GONE);
        speechCancelView.setVisibility(VISIBLE);
        tipTv.setText(CANCEL_SEND);
        // Removing pending ticks keeps auto-send from firing while the finger is outside the
        // button.
        handler.removeMessages(0);
    }

    private void showSpeechContinue() {
        cancelIng = false;
        contentTv.setVisibility(VISIBLE);
        speechCancelView.setVisibility(GONE);
        tipTv.setText(SEND_OR_CANCEL);
        // This resumes the countdown from its current downTime, and the tick is handled at once,
        // so one second is taken immediately.
        handler.sendEmptyMessage(0);
    }

    private void showSpeechError() {
        cancelIng = false;
        speechCancelView.setVisibility(GONE);
        contentTv.setVisibility(VISIBLE);
        // The recording animation is turned off here only; the other state methods leave it alone.
        speechTouchView.showGifView(false);
        contentTv.setText(NO_CLEAT_VOICE);
        tipTv.setText(LONG_PRESS_AND_SPECK);
        handler.removeMessages(0);
    }

    private void showSpeechResult(String text) {
        cancelIng = false;
        String ellipsizeStr = ellipsizeString(contentTv, text);
        contentTv.setText(ellipsizeStr);
    }

    /**
     * 按住说话时间太短
     */
    public void showSpeechShort() {
        // Setting cancelIng right away makes a pending permission grant for this press return
        // without starting. The delayed cancel then stops any recognition that has already begun.
        speechCancelView.postDelayed(() -> manger.cancel(), 500);
        cancelIng = true;
        speechCancelView.setVisibility(GONE);
        contentTv.setVisibility(VISIBLE);
        contentTv.setText(SPECK_SHORT);
        tipTv.setText(LONG_PRESS_AND_SPECK);
        setVisibility(VISIBLE);
        handler.removeMessages(0);
    }

    private void showSpeechStart() {
        // This is the only place the 60-second countdown is reset.
        downTime = 60;
        cancelIng = false;
        contentTv.setVisibility(VISIBLE);
        speechCancelView.setVisibility(GONE);
        contentTv.setText(PLEASE_SPECK);
        tipTv.setText(SEND_OR_CANCEL);
        setVisibility(VISIBLE);
        handler.sendEmptyMessage(0);
    }

    public void showSpeechReset() {
        // Hiding also stops the countdown. It does not stop the recognizer, so callers cancel or
        // stop it themselves.
        setVisibility(GONE);
        handler.removeMessages(0);
    }

    public ChatSpeechTouchView getSpeechTouchView() {
        return speechTouchView;
    }

    /**
     * 开始说话
     */
    public void startSpeech() {
        // Cleared so that a flag left set by a previous cancel or short tap does not block this
        // press.
        cancelIng = false;
        PermissionOptions.Builder builder = new PermissionOptions.Builder();
        builder.setPermissions(Manifest.permission.RECORD_AUDIO);
        builder.setGuideOpenPermissionTitle("爱企查申请使用录音权限");
        builder.setGuideOpenPermissionMessage(
                "爱企查需要向您申请录音权限以便为您提供语音对话服务，点击去打开可以在系统设置里设置允许，拒绝或取消授权不影响您使用其他服务");
        builder.setPermissionTitle("录音权限使用说明");
        builder.setPermissionMessage("用于使用语音进行对话输入");
        PermissionManager.getInstance(getContext()).request(builder.build(), new PermissionListener() {
            @Override
            public void onGranted(boolean userInteraction) {
                // A grant with userInteraction true starts nothing for this press, so the user has
                // to press again. Only a grant with userInteraction false starts recording.
                if (userInteraction) {
                    return;
                }
                // The finger may already have moved out, or the press may have become a short tap,
                // while the permission check was pending.
                if (cancelIng) {
                    return;
                }
                manger.startSpeech();
                showSpeechStart();
            }

            @Override
            public void onDenied(List<String> permissions) {

            }

        });
    }

    public void setOnSpeechListener(OnSpeechListener onSpeechListener) {
        this.onSpeechListener = onSpeechListener;
    }

    /**
     * Call this when the host screen is destroyed, so that no tick is posted after teardown and
     * the speech manager is released.
     */
    public void onDestroy() {
        handler.removeMessages(0);
        manger.destory();
    }

    public boolean isBreakInput() {
        return isBreakInput;
    }

    /**
     * When true, presses and taps show toastMsg, and release and cancel are ignored.
     */
    public void setBreakInput(boolean breakInput) {
        isBreakInput = breakInput;
    }

    public void setToastMsg(String toastMsg) {
        this.toastMsg = toastMsg;
    }
}
