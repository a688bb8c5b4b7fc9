/*
 * Runs a one-to-one chat screen: it logs in to the IM service, lets a ChatPresenter load and send
 * messages, and connects the screen's input widgets to that presenter. Text typed or pasted into
 * the edit box is re-rendered with emotion spans. Pictures come from the add-other panel, and
 * voice is recorded by holding a button while the AudioRecords countdown can end it. A reply bar
 * keeps the quoted ChatMsg in its view tag until the next text send. Drafts are read per uid when
 * user info arrives and written back on back press, and presenter calls are null-guarded because
 * the presenter exists only when the launch intent names a user.
 */
package com.baidu.newbridge.company.im.detail.activity;

import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.android.imsdk.chatmessage.messages.AudioMsg;
import com.baidu.android.imsdk.chatmessage.messages.ChatMsg;
import com.baidu.android.imsdk.chatmessage.messages.ImageMsg;
import com.baidu.android.imsdk.chatmessage.messages.TextMsg;
import com.baidu.crm.utils.permission.PermissionOptions;
import com.baidu.crm.utils.permission.PermissionListener;
import com.baidu.crm.utils.permission.PermissionManager;
import com.baidu.crm.utils.StringUtil;
import com.baidu.newbridge.common.LoadingBaseActivity;
import com.baidu.newbridge.company.im.detail.model.ChatUserInfo;
import com.baidu.newbridge.company.im.detail.model.ChatUserModel;
import com.baidu.newbridge.company.im.detail.utils.EmotionSpanUtils;
import com.baidu.newbridge.company.im.detail.utils.audio.AudioDialog;
import com.baidu.newbridge.company.im.detail.utils.audio.AudioRecords;
import com.baidu.newbridge.company.im.detail.view.ChatListView;
import com.baidu.newbridge.company.im.detail.view.addother.AddOtherView;
import com.baidu.newbridge.company.im.detail.view.emotion.EmotionSelectView;
import com.baidu.newbridge.company.im.detail.view.keyboard.KeyboardLayoutView;
import com.baidu.newbridge.LoginCallback;
import com.baidu.crm.utils.NumberUtils;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.ImMessageSender;
import com.baidu.crm.utils.ViewUtils;
import com.baidu.newbridge.ChatView;
import com.baidu.newbridge.DraftManager;
import com.baidu.newbridge.view.edit.TouchEditText;
import com.baidu.newbridge.ChatPresenter;
import com.baidu.newbridge.ChatListEventListener;
import com.baidu.newbridge.R;
import com.baidu.wallet.base.iddetect.utils.Utils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * Message type codes passed to presenter.sendMessage here are 0 for text, 1 for a picture path and
 * 2 for a voice note; the fourth argument is always null in this class.
 */
public class ChatActivity extends LoadingBaseActivity implements ChatView, AudioRecords.CountdownListener {
    public static final String INTENT_SESSION_UID = "uid";
    public static final String INTENT_SESSION_EN_UID = "enUid";
    public static final String INTENT_SHOW_KEYBOARD = "showKeyboard";
    public static final String INTENT_SESSION_SOURCE = "source";
    /**
     * Both permission names are requested together before any recording starts.
     */
    public static final String AUDIO = "android.permission.RECORD_AUDIO";
    public static final String READ_SD = "android.permission.WRITE_EXTERNAL_STORAGE";
    public ChatUserInfo userInfo;
    public AudioRecords audioRecords;
    public Button voiceButton;
    public TouchEditText inputEdit;
    public ChatListView chatListView;
    public KeyboardLayoutView keyboardLayoutView;
    public ChatPresenter presenter;
    public LinearLayout replyLayout;
    public TextView replyTextView;
    public EmotionSelectView emotionSelectView;
    public View msgView;
    public TextView msgTextView;

    public ImageView emotionButton;
    public ImageView keyboardButton;
    public ImageView addButton;
    public ImageView voiceSwitchButton, textSwitchButton;

    /**
     * True until the keyboard has been auto-shown once, so later history pages loaded on
     * scroll-to-top do not pop the keyboard again.
     */
    public boolean keyboardPending = true;
    /**
     * Set only when permission is granted without a guide dialog; cleared on release, cancel,
     * denial or countdown timeout, and each clear that follows a real recording sends or cancels
     * it exactly once.
     */
    public boolean recording = false;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_chat;
    }

    @Override
    public void initData() {
        // The first history page is requested only after a successful login; a failed login
        // replaces the page with an error view instead.
        ImMessageSender.login(this, new LoginCallback() {
            @Override
            public void onSuccess() {
                if (presenter != null) {
                    presenter.loadHistoryChat();
                }
            }

            @Override
            public void onFail() {
                showPageErrorView("登录失败");
            }
        });
        startPageLoad();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (presenter != null) {
            presenter.onPause();
        }
    }

    @Override
    public void onDestroy() {
        // The IM sender is released even when no presenter was created.
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
        ImMessageSender.release(this);
    }

    @Override
    public void initActivity() {
        initTitleViews();
        initVoiceButton();
        initInputEdit();
        initListView();
        initUserInfo();
        initKeyboard();
        mTitleBar.setTitleLineGone();
    }

    public final void initInputEdit() {
        inputEdit = findViewById(R.id.input_text_edit);
        inputEdit.setHorizontallyScrolling(false);
        inputEdit.setMaxLines(5);
        // Touching the edit box swaps the keyboard icon back to the emotion icon, and returning
        // false lets the edit box still take focus and place the cursor.
        inputEdit.setOnCustomTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (emotionButton != null) {
                        keyboardButton.setVisibility(View.GONE);
                        emotionButton.setVisibility(View.VISIBLE);
                    }
                }
                return false;
            }
        });
        // Every editor action, whatever its id, sends the current text and consumes the event.
        inputEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                sendText();
                return true;
            }
        });
        inputEdit.addTextChangedListener(new TextWatcher() {

            // Set in onTextChanged and read in afterTextChanged, because the text may only be
            // replaced once the change is finished.
            public boolean isEmotion;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Insertions of two characters or fewer, such as normal typing, are never scanned,
                // and they also clear a leftover marker so the next paste is scanned.
                if (s == null || count <= 2) {
                    inputEdit.setTag(R.id.emotion_span_tag, null);
                } else if (inputEdit.getTag(R.id.emotion_span_tag) == null) {
                    // Only the inserted range is checked: a 10-character paste at start 3 yields
                    // substring(3, 13).
                    String content = s.toString().substring(start, start + count);
                    if (EmotionSpanUtils.hasEmotion(content)) {
                        isEmotion = true;
                    }
                } else {
                    inputEdit.setTag(R.id.emotion_span_tag, null);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (isEmotion) {
                    // Reset before setText, since setText re-enters this watcher and a still-true
                    // flag would rebuild the text again without end.
                    isEmotion = false;
                    // marks the following text change as made here, so it is not parsed again
                    inputEdit.setTag(R.id.emotion_span_tag, 1);
                    inputEdit.setText(EmotionSpanUtils.buildEmotionText(context, inputEdit.getText().toString()));
                    // Rebuilding the text moves the cursor, so it is put back at the end.
                    inputEdit.setSelection(inputEdit.getText().toString().length());
                }
                if (emotionSelectView != null) {
                    if (TextUtils.isEmpty(s.toString())) {
                        emotionSelectView.setSendEnable(false);
                    } else {
                        emotionSelectView.setSendEnable(true);
                    }
                }
                // More than one line switches to the multi-line background; the edit box grows up
                // to five lines.
                if (inputEdit.getLineCount() > 1) {
                    inputEdit.setBackgroundResource(R.drawable.reply_edit_bg);
                } else {
                    inputEdit.setBackgroundResource(R.drawable.reply_edit_single_bg);
                }
            }
        });
    }

    public final void initUserInfo() {
        String uid = getStringParam(INTENT_SESSION_UID);
        String entUid = getStringParam(INTENT_SESSION_EN_UID);
        // With neither id the screen closes at once and presenter stays null, which is why the
        // lifecycle and send paths check it.
        if (TextUtils.isEmpty(uid) && TextUtils.isEmpty(entUid)) {
            finish();
            return;
        }
        userInfo = new ChatUserInfo();
        // The numeric uid is also the key used for the draft in onUserInfoSuccess and
        // onBackPressed.
        userInfo.uid = NumberUtils.parserLong(uid);
        userInfo.entUid = entUid;
        presenter = new ChatPresenter(this, userInfo, this);
        presenter.setSource(getStringParam(INTENT_SESSION_SOURCE));
    }

    public final void initKeyboard() {
        View parent = (View) findViewById(R.id.parent);
        keyboardLayoutView = findViewById(R.id.keyboard_layout);
        View bottom = findViewById(R.id.keyboard_bottom);
        // The callback passed here puts the emotion icon back whenever the layout asks to show the
        // text button.
        keyboardLayoutView.initControl(this, chatListView, bottom, inputEdit, parent, () -> showTextButton());
        emotionSelectView = new EmotionSelectView(this);
        emotionSelectView.bindEdit(this, inputEdit);
        emotionSelectView.setOnSendClickListener(view -> {
            sendText();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // Panel id 1 is the emotion grid and id 2 the add-other panel; the buttons below toggle
        // panels by these ids.
        keyboardLayoutView.addKeyboardView(1, emotionSelectView);
        emotionButton.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // Opening the emotion panel first leaves voice mode, then shows the keyboard icon
                // in place of the emotion icon, since only one of the two is visible at a time.
                showInputMode();
                keyboardButton.setVisibility(View.VISIBLE);
                if (emotionButton != null) {
                    emotionButton.setVisibility(View.GONE);
                }
                keyboardLayoutView.showOrHide(1);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        keyboardButton.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                showInputMode();
                if (emotionButton != null) {
                    emotionButton.setVisibility(View.VISIBLE);
                }
                keyboardButton.setVisibility(View.GONE);
                // Passes the id of the panel currently shown rather than a fixed id, then scrolls
                // the list so the latest message stays visible.
                keyboardLayoutView.showOrHide(keyboardLayoutView.getCurrentView());
                chatListView.postScrollBottom();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        AddOtherView addView = new AddOtherView(this);
        // Each selected picture path becomes its own picture message.
        addView.setSendPicListener(paths -> sendPictures(paths));
        keyboardLayoutView.addKeyboardView(2, addView);
        addButton.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                keyboardLayoutView.showOrHide(2);
                keyboardButton.setVisibility(View.GONE);
                if (emotionButton != null) {
                    emotionButton.setVisibility(View.VISIBLE);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    private void sendPictures(String[] paths) {
        // A null array is ignored; paths are sent in array order.
        if (paths != null) {
            for (String path : paths) {
                if (presenter != null) {
                    presenter.sendMessage(1, path, null, null);
                }
            }
        }
    }

    private void showTextButton() {
        if (emotionButton != null) {
            keyboardButton.setVisibility(View.GONE);
            emotionButton.setVisibility(View.VISIBLE);
        }
    }

    public final void initListView() {
        chatListView = findViewById(R.id.chat_list);
        chatListView.setOnScrollTopListener(new ChatListView.ScrollTopListener() {
            @Override
            public void onScrollTop() {
                // Reaching the top of the list asks the presenter for the next older page of
                // history.
                presenter.loadHistoryChat();
            }
        });
        chatListView.setOnListEventListener(new ChatListEventListener() {
            @Override
            public void onDown() {
                // Pressing on the list closes the soft keyboard and any open panel.
                keyboardLayoutView.closeInputSoftAndView();
            }
        });
    }

    public final void initTitleViews() {
        keyboardButton = findViewById(R.id.btn_keyboard);
        emotionButton = findViewById(R.id.btn_emotion);
        addButton = findViewById(R.id.add);
        findViewById(com.baidu.walletsdk.R.id.back).setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                onBackPressed();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        replyTextView = findViewById(R.id.reply_text);
        replyLayout = findViewById(R.id.reply_layout);
        replyLayout.setVisibility(View.GONE);
        findViewById(R.id.close_reply).setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                replyLayout.setVisibility(View.GONE);
                // Clearing the tag as well stops showInputMode from bringing the reply bar back.
                replyLayout.setTag(null);
                closeInputSoftAndView();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        msgView = findViewById(R.id.msg_view);
        msgTextView = findViewById(R.id.msg);
    }

    public final void initVoiceButton() {
        voiceButton = findViewById(R.id.voice_text);
        voiceSwitchButton = findViewById(R.id.btn_voice);
        textSwitchButton = findViewById(R.id.btn_text);
        voiceSwitchButton.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // Voice mode hides the reply bar but keeps its tag, so switching back to text
                // restores the pending reply.
                inputEdit.setVisibility(View.GONE);
                voiceSwitchButton.setVisibility(View.GONE);
                textSwitchButton.setVisibility(View.VISIBLE);
                voiceButton.setVisibility(View.VISIBLE);
                replyLayout.setVisibility(View.GONE);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        textSwitchButton.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                showInputMode();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        voiceButton.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // This first switch only updates the button's label and background; recording
                // state is handled below.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        voiceButton.setText(getResources().getString(R.string.release_to_send));
                        voiceButton.setBackgroundResource(R.drawable.chat_feedback_msg_bg_dark);
                        break;
                    case MotionEvent.ACTION_UP:
                        voiceButton.setText(getResources().getString(R.string.long_press_talk));
                        voiceButton.setBackgroundResource(R.drawable.chat_feedback_msg_bg);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        voiceButton.setText(getResources().getString(R.string.long_press_talk));
                        voiceButton.setBackgroundResource(R.drawable.chat_feedback_msg_bg);
                        if (recording) {
                            // A cancelled gesture drops the recording without sending it.
                            recording = false;
                        }
                        if (audioRecords != null) {
                            audioRecords.cancelRecording();
                        }
                        break;
                }

                // A press starts a new recording only when none is running; AudioRecords is
                // created once and reused.
                if (!recording && event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (audioRecords == null) {
                        audioRecords = new AudioRecords(context, ChatActivity.this,
                                (AudioDialog) findViewById(R.id.dialog_audio_record));
                    }
                    if (presenter != null) {
                        presenter.stopAudioPlay();
                    }
                    // Recording begins only inside the permission callback, so recording can still
                    // be false for the rest of this gesture.
                    ChatActivity.this.checkRecordPermission();
                }
                if (recording) {
                    switch (event.getAction()) {
                        // Releasing while recording sends a voice message; recording is cleared
                        // first so the countdown callback cannot send the same note again.
                        case MotionEvent.ACTION_UP:
                            recording = false;
                            if (presenter != null) {
                                presenter.sendMessage(2, null, null, null);
                            }
                            return true;
                        case MotionEvent.ACTION_MOVE:
                            float x = event.getRawX();
                            float y = event.getRawY();
                            int screen[] = new int[2];
                            voiceButton.getLocationInWindow(screen);
                            int width = voiceButton.getWidth();
                            int height = voiceButton.getHeight();
                            // Example: a 300x120 button at window position (100, 800) with a 60 px
                            // margin accepts x in 100..400 and y in 740..980; a pointer at y = 700
                            // pauses.
                            int space = Utils.dip2px(context, 20.0F);
                            // outside the button (with a vertical margin) the recording is marked for cancel
                            if (x > screen[0] && x < screen[0] + width && y > (screen[1] - space)
                                    && y < (screen[1] + height + space)) {
                                audioRecords.setPaused(false);
                            } else {
                                audioRecords.setPaused(true);
                            }
                            return true;
                        default:
                            break;
                    }
                }
                // Returning false hands the event to the Button's own touch handling, which keeps
                // the rest of the gesture coming to this listener.
                return false;
            }
        });
    }

    /**
     * Called only from a press, after audioRecords has been created, which the grant callback
     * relies on.
     */
    public final void checkRecordPermission() {
        PermissionOptions.Builder builder = new PermissionOptions.Builder();
        builder.setPermissions(AUDIO, READ_SD);
        builder.setGuideOpenPermissionTitle("爱企查申请使用录音权限");
        builder.setGuideOpenPermissionMessage("爱企查需要向您申请录音权限以便为您提供语音对话服务，点击去打开可以在系统设置里设置允许，拒绝或取消授权不影响您使用其他服务");
        builder.setPermissionTitle("录音权限使用说明");
        builder.setPermissionMessage("用于使用语音进行对话输入");
        PermissionManager.getInstance(context).request(builder.build(), new PermissionListener() {
            @Override
            public void onDenied(List<String> list) {
                ToastUtil.showToast("需要开启麦克风权限");
                recording = false;
            }

            @Override
            public void onGranted(boolean isShowGuideDialog) {
                // When the guide dialog was shown, no recording starts for this press; the user
                // must press again.
                if (!isShowGuideDialog) {
                    audioRecords.startRecording();
                    recording = true;
                }
            }
        });
    }

    /**
     * Whitespace-only input sends nothing and leaves the edit box unchanged.
     */
    public final void sendText() {
        String sendText = inputEdit.getText().toString().trim();
        if (TextUtils.isEmpty(sendText)) {
            return;
        }
        inputEdit.setText("");
        // A visible reply bar attaches its tagged message to this send and is then cleared, so the
        // next message is no longer a reply.
        if (replyLayout.getVisibility() == View.VISIBLE) {
            ChatMsg chatMsg = (ChatMsg) replyLayout.getTag();
            presenter.sendMessage(0, sendText, chatMsg, null);
            replyLayout.setVisibility(View.GONE);
            replyLayout.setTag(null);
            return;
        }
        presenter.sendMessage(0, sendText, null, null);
    }

    public final void showInputMode() {
        inputEdit.setVisibility(View.VISIBLE);
        textSwitchButton.setVisibility(View.GONE);
        voiceSwitchButton.setVisibility(View.VISIBLE);
        voiceButton.setVisibility(View.GONE);
        // The reply bar reappears only if a reply is still pending in its tag.
        if (replyLayout.getTag() != null) {
            replyLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showLoadingView() {
        showPageLoadingView();
    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void onUserInfoSuccess(ChatUserInfo userInfo) {
        // The saved draft for this uid is restored with emotion spans; setting it also passes
        // through the edit box's text watcher.
        SpannableString showText = EmotionSpanUtils.buildEmotionText(this, DraftManager.getInstance().getDraft(userInfo.uid));
        inputEdit.setText(showText);
        TextView name = findViewById(androidx.media.R.id.title);
        name.setText(userInfo.otherModel.getNickName());
        TextView txtLabel = findViewById(R.id.label);
        // An empty label hides the label view and skips setting its text.
        if (TextUtils.isEmpty(userInfo.otherModel.getLabel())) {
            txtLabel.setVisibility(View.GONE);
            return;
        }
        txtLabel.setVisibility(View.VISIBLE);
        txtLabel.setText(userInfo.otherModel.getLabel());
    }

    @Override
    public void onLoadHistoryChatFail(String msg) {
        showPageErrorView(msg);
    }

    @Override
    public void onLoadHistoryChatSuccess(ArrayList<ChatMsg> result) {
        // Clears the loading state and hides the title bar once history arrives.
        setPageLoadingViewGone();
        endPageLoad();
        setTitleBarGone();
        String showKeyboard = getStringParam(INTENT_SHOW_KEYBOARD);
        // The keyboard opens on load only when the intent extra is exactly "1", and only the first
        // time.
        if (keyboardPending && StringUtil.isEquals("1", showKeyboard)) {
            keyboardPending = false;
            scheduleShowKeyboard();
        }
    }

    @Override
    public void onLoadNewChatSuccess(ArrayList<ChatMsg> result) {

    }

    /**
     * Shows the soft keyboard after 50 ms, and hideSoftInputAndScroll scrolls the list 150 ms
     * after that, about 200 ms in all.
     */
    public final void scheduleShowKeyboard() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                hideSoftInputAndScroll();
            }
        }, 50);
    }

    private void scrollToBottom() {
        chatListView.postScrollBottom();
    }

    private void hideSoftInputAndScroll() {
        // Opens the soft keyboard on the edit box; the delayed scroll gives the list time to
        // resize before moving to the last message.
        ViewUtils.showSoftInput(inputEdit);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollToBottom();
            }
        }, 150);
    }

    @Override
    public void onReplay(ChatMsg chatMsg) {
        // Only text, image and audio messages can be quoted; other message types are ignored.
        if (chatMsg instanceof TextMsg || chatMsg instanceof ImageMsg || chatMsg instanceof AudioMsg) {
            replyLayout.setVisibility(View.VISIBLE);
            replyLayout.setTag(chatMsg);
            showInputMode();
            scheduleShowKeyboard();
            if (chatMsg instanceof TextMsg) {
                String senderName = getSenderName(chatMsg.getSenderUid());
                // The preview uses the sender name and a full-width colon; text content gets
                // emotion spans.
                String sendText = senderName + "：" + ((TextMsg) chatMsg).getText();
                SpannableString showText = EmotionSpanUtils.buildEmotionText(this, sendText);
                replyTextView.setText(showText);
            } else if (chatMsg instanceof ImageMsg) {
                String senderName = getSenderName(chatMsg.getSenderUid());
                String sendText = senderName + "：[图片]";
                replyTextView.setText(sendText);
            } else if (chatMsg instanceof AudioMsg) {
                String senderName = getSenderName(chatMsg.getSenderUid());
                // Duration is followed by a double-quote mark, so a duration of 5 shows as the
                // name, the colon, the voice tag and 5".
                String sendText = senderName + "：[语音]" + ((AudioMsg) chatMsg).getDuration() + "\"";
                replyTextView.setText(sendText);
            }
        }
    }

    public final String getSenderName(String senderUid) {
        String senderName;
        ChatUserModel me = userInfo.mineModel;
        // The sender is this user only when the uid matches mineModel's id as a string; anything
        // else, including a missing mineModel, is shown with the other party's name.
        if (me != null && StringUtil.isEquals(senderUid, String.valueOf(me.getUserId()))) {
            senderName = me.getNickName();
        } else {
            senderName = userInfo.otherModel.getNickName();
        }
        return senderName;
    }

    public void showLoadingDialog() {
        showDialog("");
    }

    public void hintLoadingDialog() {
        dismissDialog();
    }

    @Override
    public void onShowMsgText(CharSequence charSequence) {
        msgView.setVisibility(View.VISIBLE);
        msgTextView.setText(charSequence);
        // Tapping either the banner or its text hides the banner; the listeners are set again on
        // every call.
        msgView.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                msgView.setVisibility(View.GONE);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        msgTextView.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                msgView.setVisibility(View.GONE);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // A first back press only closes the message banner.
        if (msgView.getVisibility() == View.VISIBLE) {
            msgView.setVisibility(View.GONE);
            return;
        }
        if (userInfo != null) {
            // The current text is stored as the draft even when empty, overwriting any earlier
            // draft for this uid.
            DraftManager.getInstance().saveDraft(userInfo.uid, inputEdit.getText().toString());
        }
        // Always returns RESULT_OK with an empty intent.
        setResult(RESULT_OK, new Intent());
        super.onBackPressed();
    }

    public void closeInputSoftAndView() {
        keyboardLayoutView.closeInputSoftAndView();
    }

    @Override
    public ChatListView getListView() {
        return chatListView;
    }

    @Override
    public void outTimerListener() {
        if (recording) {
            recording = false;
            presenter.sendMessage(2, null, null, null);
        }
    }

    @Override
    public AudioRecords getRecord() {
        return audioRecords;
    }
}
