/*
 * Runs the AI chat tab screen. It wires up a title bar, text and speech input, a scrolling chat
 * list, a loading/error view and a stop/continue button, and passes questions to the ChatPresenter
 * built in initFragment. A question travels from the input's send listener through sendClick to
 * the presenter's legality check. On success, a question entry and an empty answer placeholder are
 * appended; answer updates, request starts and failures arrive through the IChatView overrides.
 * Session state (sessionId, question, lastTime, maxTime, nextCanDialoge) is cleared by
 * resetChatRequest or resetParams and refreshed by onSuccess and onRequestEvent, and each success
 * restarts a named idle countdown.
 */
package com.baidu.newbridge.main.chat;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.crm.customui.dialog.CustomAlertDialog;
import com.baidu.crm.customui.loading.PageLoadingView;
import com.baidu.crm.customui.titlebar.BGATitleBar;
import com.baidu.crm.okhttp.OkHttpRequestManager;
import com.baidu.crm.utils.NumberUtils;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.utils.ViewUtils;
import com.baidu.crm.utils.app.PreferencesUtil;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.PeriodicTask;
import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.company.aibot.websocket.model.WSOptionsV2Model;
import com.baidu.newbridge.fast.MainFastActivity;
import com.airbnb.lottie.LottieDrawable;
import com.baidu.newbridge.login.LoginCheck;
import com.baidu.newbridge.main.base.BaseMainTabFragment;
import com.baidu.newbridge.main.chat.event.SendRecommendEvent;
import com.baidu.newbridge.main.chat.model.ChatAnswerModel;
import com.baidu.newbridge.main.chat.model.ChatQuestionLegalModel;
import com.baidu.newbridge.main.chat.presenter.ChatPresenter;
import com.baidu.newbridge.main.chat.view.ChatBtnManger;
import com.baidu.newbridge.main.chat.view.ChatInputView;
import com.baidu.newbridge.main.chat.view.ChatLeftTextView;
import com.baidu.newbridge.main.chat.view.ChatScrollView;
import com.baidu.newbridge.main.chat.view.ChatSpeechView;
import com.baidu.newbridge.main.chat.view.InputStatus;
import com.baidu.newbridge.main.chat.view.KeyboardStateObserver;
import com.baidu.newbridge.main.white.WhiteListModel;
import com.baidu.newbridge.module.ModuleHandler;
import com.baidu.newbridge.utils.data.manger.DataManger;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.utils.user.AccountUtils;
import com.baidu.newbridge.view.speech.OnSpeechListener;
import com.baidu.newbridge.view.speech.SpeechResult;
import com.baidu.ufosdk.FeedbackIntent;
import com.baidu.ufosdk.FeedbackManager;
import com.baidu.xin.aiqicha.R;
import com.example.pollingmanager.thread.TaskScheduler;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 文心千言
 */
public class ChatWenXinFragment extends BaseMainTabFragment implements IChatView {
    /**
     * Intent extra keys read by initFragment through getActStringParam; a question passed in this
     * way survives the first tab selection because onTabSelect only clears it when it is null.
     */
    public static final String KEY_CHAT_QUESTION = "question";
    public static final String KEY_ENTRY = "entry";
    /**
     * Preference key recording that the agreement dialog was accepted; only onAgreeConfirm writes
     * it, and onTabSelect and onTabShow read it with false as the default.
     */
    public static final String KEY_READ_CHAT_AGREE = "KEY_READ_CHAT_AGREE";

    public BGATitleBar titleBarView;
    public ImageView breakImg;
    public TextView breakText;
    public LinearLayout breakView;
    /**
     * Idle session limit in milliseconds, 30 × 60 × 1000 = 1,800,000 by default; onSuccess
     * replaces it with the time limit carried by a new session's greeting, and both downTime and
     * onTabShow measure against it.
     */
    public long maxTime = 30 * 60 * 1000;
    public String entry;
    public String question;
    public String sessionId;
    public ChatSpeechView speechView;
    public ChatInputView chatInputView;
    public ChatPresenter chatPresenter;
    public ChatScrollView chatScrollView;
    public PageLoadingView pageLoadingView;
    public CustomAlertDialog dialog;
    /**
     * Epoch milliseconds of the last successful reply or reset; 0, as set by resetParams, makes
     * onTabShow skip its expiry check.
     */
    public long lastTime;
    public CustomAlertDialog agreeDialog;
    /**
     * Seeded by downTime with maxTime / 1000, so the default limit gives 1800, and decremented
     * once per scheduled run.
     */
    public long downTime; // 限制时间 单位：秒
    /**
     * Only the exact value 1 lets sendClick submit; onSuccess copies any non-null value from a
     * reply, and resetChatRequest restores 1.
     */
    public int nextCanDialoge = 1; // 当前限制的可用次数，默认1次
    public boolean isWhiteList = true; // 是否是白名单
    public boolean isRecommend = false; // 是否是推荐点击问题
    /**
     * Set when the black-horse dialog opens feedback; onTabShow consumes it once and then leaves
     * for the home tab.
     */
    public boolean isBackFromFeedback = false;//是否从反馈页面返回

    @Override
    public int getBtnDrawableRes() {
        return R.drawable.bg_main_tab_wenxin;
    }

    @Override
    public int getBtnGifRes() {
        return R.drawable.img_list_loading_pull_down;
    }

    @Override
    public String getBtnText() {
        return "AI企查";
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_chat;
    }

    @Override
    public void initData() {
    }

    @Override
    public LottieDrawable getLottieDrawable() {
        return ChatBtnManger.getInstance().getLottieDrawable();
    }

    @Override
    public void initFragment(final BaseFragActivity activity) {
        //注册事件
        EventBus.getDefault().register(this);
        // Entry falls back to "1" when the extra is absent; only "3" changes the close button and
        // back key, which then finish the activity instead of switching to the home tab.
        entry = getActStringParam(KEY_ENTRY, "1");
        question = getActStringParam(KEY_CHAT_QUESTION, null);
        chatPresenter = new ChatPresenter(mActivity, this);
        chatPresenter.setEnrry(entry);
        // These init calls fill the view fields that the tab callbacks, IChatView overrides and
        // dialog helpers dereference without null checks, so they must run before any of those.
        initTitleBar();
        initInputView();
        initListView();
        initPageLoadingView();
        initBreakView();
    }

    private void initBreakView() {
        breakImg = findViewById(R.id.break_img);
        breakText = findViewById(R.id.break_text);
        breakView = findViewById(R.id.break_view);
        // A single view serves as both the stop and continue button; the boolean in its tag
        // selects the action.
        breakView.setOnClickListener(this::handleBreakClick);
    }

    /**
     * 停止或继续AI生成
     */
    private void handleBreakClick(View v) {
        // The tag holds the last value passed to setBreak, and a null tag counts as true, so the
        // first press stops. Stopping cancels the presenter request only when breakPrint reports
        // that printing was halted. Continuing restarts printing, clears recommendations and calls
        // setBreak(true), which also locks the input again.
        if (breakView.getTag() == null || (Boolean) breakView.getTag() == true) {
            // 停止AI继续生成
            if (chatScrollView.breakPrint()) {
                chatPresenter.cancel();
            }
        } else {
            // 继续AI继续生成
            chatScrollView.reStart();
            chatScrollView.setBreakScroll(false);
            chatInputView.setRecommendData(null);
            setBreak(true);
        }
    }

    private void doScrollToBottom() {
        chatScrollView.scrollToBottom();
    }

    /**
     * The keyboard height becomes the input's bottom margin so the input sits above the keyboard.
     * The scroll is posted so it runs after the new layout, and the cursor is shown only while the
     * height exceeds 100; a height of 0 on close therefore hides it.
     */
    private void onKeyboardHeightChanged(int height) {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) chatInputView.getLayoutParams();
        layoutParams.bottomMargin = height;
        chatInputView.setLayoutParams(layoutParams);
        chatInputView.post(this::doScrollToBottom);
        chatInputView.setCursorVisible(height > 100);
    }

    private void initInputView() {
        speechView = findViewById(R.id.speech_view);
        chatInputView = findViewById(R.id.chat_input_view);
        // The cursor stays hidden until the keyboard observer reports a height above 100.
        chatInputView.setCursorVisible(false);
        chatInputView.setChatSpeechView(speechView);
        chatInputView.setSendListener(new ChatInputView.SendListener() {
            @Override
            public boolean onSendClick(String input, boolean recommend, WSOptionsV2Model optionsModel) {
                // The options model is ignored, and isInput is always false here, the only caller
                // of sendClick, so clearing the text field depends only on recommend.
                return sendClick(input, recommend, false);
            }

            @Override
            public void onSpeechTouch() {
            }

            @Override
            public void onTextChange(@Nullable String text) {
            }
        });
        speechView.setOnSpeechListener(new OnSpeechListener() {
            @Override
            public void onSpeech(String requestId, String text, String errorText, int res, int count) {
            }

            @Override
            public void onSpeechStop(SpeechResult result) {
                if (result != null) {
                    boolean hasMessage = !TextUtils.isEmpty(result.getResult());
                }
            }

            @Override
            public void onSpeechError(String errorCode, SpeechResult result) {

            }
        });
    }

    private void initListView() {
        chatScrollView = findViewById(R.id.chat_scroll_view);
        // The observer feeds keyboard height changes into onKeyboardHeightChanged for the whole
        // life of the fragment.
        final KeyboardStateObserver keyboardStateObserver = new KeyboardStateObserver(mActivity);
        keyboardStateObserver.init().setHeightListener(this::onKeyboardHeightChanged);
        chatScrollView.setOnEventListener(new ChatLeftTextView.OnEventListener() {
            @Override
            public void onBreak(ChatAnswerModel model) {
                // A non-empty dialog id means the answer was already registered, so the button
                // switches to continue mode; without one, the button is hidden. In both cases
                // input is unlocked, and the presenter is told of the break (false) whenever a
                // model exists, even one without a dialog id.
                if (model != null && !TextUtils.isEmpty(model.getDialogeId())) {
                    // 已发送过,可以继续生成
                    setBreak(false);
                    chatInputView.changeInputStatus(InputStatus.NORMAL);
                } else {
                    // 还未发送,停止生成，返回当前界面
                    breakView.setVisibility(View.GONE);
                    chatInputView.changeInputStatus(InputStatus.NORMAL);
                }
                if (model != null) {
                    chatPresenter.onBreakOrReStart(model.getSessionId(), model.getDialogeId(), false);
                }
            }

            @Override
            public void onRestart(ChatAnswerModel model) {
                // This is the restart counterpart of onBreak; it passes true for the same session
                // and dialog ids.
                if (model != null) {
                    chatPresenter.onBreakOrReStart(model.getSessionId(), model.getDialogeId(), true);
                }
            }

            @Override
            public void onReNew(ChatAnswerModel model) {
                // Regeneration needs the old dialog id. Input is locked, a recommend value that
                // parses to 1 marks the question as recommended, and the success callback adds a
                // placeholder whose oldDialogId is that same id.
                if (model != null && !TextUtils.isEmpty(model.getDialogeId())) {
                    chatInputView.changeInputStatus(InputStatus.SENDING);
                    boolean isRecommend = 1 == NumberUtils.parserLong(model.isRecommend());
                    chatPresenter.checkQuestionLegal(model.getQuestion(), model.getSessionId(), isRecommend, model.getDialogeId(), new NetworkRequestCallBack<ChatQuestionLegalModel>() {
                        @Override
                        public void onSuccess(ChatQuestionLegalModel chatQuestionLegalModel) {
                            showEmptyAnswer(model.getDialogeId());
                        }
                    });
                }
            }


            // Continue mode is offered only for a broken answer and only when the caller asks for
            // it; every other history entry hides the button.
            @Override
            public void onHistoryShow(ChatAnswerModel model, boolean needShowBreak) {
                // 已发送过,可以继续生成
                if (model != null && model.isBreak() && needShowBreak) {
                    setBreak(false);
                } else {
                    // 停止生成，返回当前界面
                    breakView.setVisibility(View.GONE);
                }
            }


            @Override
            public void onTyperFinish(ChatAnswerModel model) {
                // A finished typed answer unlocks input and hides the button; a null model changes
                // nothing.
                if (model != null) {
                    // 停止生成，回答结束
                    chatInputView.changeInputStatus(InputStatus.NORMAL);
                    breakView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onScrollBottom(View view) {
                chatScrollView.scrollToBottom(view);
            }
        });

    }

    private void initPageLoadingView() {
        pageLoadingView = findViewById(R.id.page_loading_view);
        // Tapping the full-page error view starts a fresh session and also drops any stored
        // question.
        pageLoadingView.setOnErrorViewClickListener(this::handleErrorRetry);
    }

    private void handleErrorRetry(View v) {
        resetChatRequest(true);
    }

    private void initTitleBar() {
        titleBarView = findViewById(R.id.title_bar_view);
        titleBarView.setTitleText("AI企查");
        titleBarView.setTitleLineGone();
        // setCompoundDrawables draws a drawable only within its set bounds, so the close icon is
        // given an explicit 20 dp square first.
        Drawable leftDrawable = mActivity.getDrawable(R.drawable.icon_chat_fragment_close);
        leftDrawable.setBounds(0, 0, ScreenUtil.dip2px(20.0F), ScreenUtil.dip2px(20.0F));
        titleBarView.getLeftCtv().setCompoundDrawables(leftDrawable, null, null, null);
        titleBarView.setLeftDrawable(R.drawable.icon_chat_fragment_close);
        titleBarView.setDelegate(new BGATitleBar.Delegate() {
            @Override
            public void onClickLeftCtv() {
                // Closing mirrors onBackPressed: with entry "3" the state is reset and the host
                // activity finishes; otherwise the user is sent to the home tab.
                if ("3".equals(entry)) {
                    resetParams();
                    mActivity.finish();
                } else {
                    toHomePage();
                }
            }

            @Override
            public void onClickTitleCtv() {

            }

            @Override
            public void onClickRightCtv() {

            }

            @Override
            public void onClickRightSecondaryCtv() {

            }
        });
    }

    @Override
    public boolean onBackPressed() {
        if ("3".equals(entry)) {
            resetParams();
            mActivity.finish();
        } else {
            toHomePage();
        }
        // Returning true consumes the back press in both branches, so the host never handles it
        // itself.
        return true;
    }

    private void handleLoginTabResult(int resultCode, Intent data) {
        // After login, RESULT_OK reruns tab selection and tab show so the chat loads; any other
        // result leaves for the home tab.
        if (resultCode == Activity.RESULT_OK) {
            onTabSelect((BaseFragActivity) mActivity);
            onTabShow((BaseFragActivity) mActivity);
        } else {
            toHomePage();
        }
    }

    /**
     * 仅供参数重置
     */
    private void resetParams() {
        // Clearing lastTime to 0 disables the expiry check in onTabShow, and in-flight requests
        // registered under this class's name are cancelled through OkHttpRequestManager.
        ViewUtils.hideSoftInput(titleBarView);
        lastTime = 0;
        question = null;
        sessionId = null;
        OkHttpRequestManager.Companion.getInstance().cancelRequest(ChatWenXinFragment.class.getName());
    }

    @Override
    public void onTabSelect(final BaseFragActivity activity) {
        super.onTabSelect(activity);

        ((BaseFragActivity) mActivity).setLightStatusBar(true);

        // The list stays invisible until a send passes its legality check or onSuccess receives
        // the greeting reply.
        chatScrollView.setVisibility(View.INVISIBLE);
        if (AccountUtils.getInstance().isLoginVaild()) {
            // The agreement dialog is laid over the screen, but the chat reset below runs whether
            // or not it was accepted.
            boolean readAgree = PreferencesUtil.getBoolean(KEY_READ_CHAT_AGREE, false);
            if (!readAgree) {
                showAgreeDialog();
            }
            // 已有问题时不清空问题
            resetChatRequest(question == null);
        } else {
            // Without a valid login, the login flow starts from the top activity, and its result
            // goes to handleLoginTabResult.
            ModuleHandler.login(BaseFragActivity.getTopActivity(), null, this::handleLoginTabResult);
        }
    }

    @Override
    public void onTabShow(BaseFragActivity activity) {
        super.onTabShow(activity);
        boolean readAgree = PreferencesUtil.getBoolean(KEY_READ_CHAT_AGREE, false);
        // Expiry is checked only when logged in and agreed. Example: lastTime 1,000,000 and now
        // 2,900,000 give 1,900,000 > 1,800,000, so the refresh dialog appears; with lastTime 0
        // nothing happens.
        if (AccountUtils.getInstance().isLoginVaild() && readAgree) {
            long currentTime = System.currentTimeMillis();
            // 再一次判断会话是否过期
            if (lastTime != 0 && (currentTime - lastTime) > maxTime) {
                showRefreshDialog("当前在线等待人数过多，你已长时间没有提问，请刷新重试", "刷新", null, new OnChatDialogClick() {
                    @Override
                    public boolean onPositiveClick() {
                        resetChatRequest(true);
                        return true;
                    }
                });
            }
            //从反馈页面回来直接退出文心千言页面。
            if (isBackFromFeedback) {
                // The flag is cleared before navigating so the feedback return is acted on only
                // once.
                isBackFromFeedback = false;
                toHomePage();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEvent(SendRecommendEvent event) {
    }


    private boolean sendClick(String input, boolean recommend, boolean isInput) {
        // Null, empty and whitespace-only input is rejected with a toast and a reset input view;
        // false is returned to the send listener.
        if (TextUtils.isEmpty(input) || TextUtils.isEmpty(input.trim())) {
            ToastUtil.showToastCenter("请输入问题内容");
            chatInputView.resetView();
            return false;
        }
        // The question and recommend flag are stored before the check because netError's retry and
        // rejectAnswerData reuse them later.
        question = input;
        isRecommend = recommend;
        // 未锁死时才可以提问
        if (nextCanDialoge == 1) {
            chatPresenter.checkQuestionLegal(input, sessionId, recommend, null, new NetworkRequestCallBack<ChatQuestionLegalModel>() {
                @Override
                public void onSuccess(ChatQuestionLegalModel chatQuestionLegalModel) {
                    // After a legal check, the list is revealed, the greeting and feedback view
                    // are removed, and then the question entry and the empty answer are appended
                    // in that order, so the question precedes its placeholder.
                    pageLoadingView.setViewGone();
                    chatScrollView.setVisibility(View.VISIBLE);
                    chatScrollView.removeHelloWord();
                    chatScrollView.hideFeedbackView();
                    // 非推荐问题、非语音输入需要清空文本框内容
                    if (!recommend && !isInput) {
                        chatInputView.setInputText("");
                    }
                    showQuestion(input);
                    showEmptyAnswer(null);
                }
            });
            return true;
        } else {
            // 锁死不可以提问
            showRefreshDialog("当前在线人数过多，稍后再聊～", "我知道了", "返回首页", new OnChatDialogClick() {
                @Override
                public boolean onNegativeClick() {
                    toHomePage();
                    return true;
                }
            });
            return false;
        }
    }

    private void showEmptyAnswer(String dialogId) {
        // Builds an answer placeholder of chat type 1 using the current question field; dialogId
        // is null for a new question and the previous id when regenerating.
        ChatAnswerModel chatAnswerModel = new ChatAnswerModel();
        chatAnswerModel.setQuestion(question);
        chatAnswerModel.setOldDialogId(dialogId);
        chatAnswerModel.setChatType(1);
        chatScrollView.addData(chatAnswerModel);
    }

    private void showQuestion(String question) {
        // Question entries use chat type 2, while answers use type 1.
        ChatAnswerModel chatAnswerModel = new ChatAnswerModel();
        chatAnswerModel.setQuestion(question);
        chatAnswerModel.setChatType(2);
        chatScrollView.addData(chatAnswerModel);
    }

    /**
     * true means stop mode and also locks input; false means continue mode and leaves input alone.
     * The value is stored in the tag read by handleBreakClick, and the button becomes visible in
     * both cases.
     */
    private void setBreak(boolean show) {
        if (show) {
            breakImg.setImageResource(R.drawable.icon_chat_break_stop);
            breakText.setText("停止生成");
            // 修改page状态:不可输入问题
            chatInputView.changeInputStatus(InputStatus.SENDING);
        } else {
            breakImg.setImageResource(R.drawable.icon_chat_break_go_on);
            breakText.setText("继续生成");
        }
        breakView.setTag(show);
        breakView.setVisibility(View.VISIBLE);
    }

    /**
     * With no session yet, a network error or code 6001 shows only the full-page error view, whose
     * tap restarts the chat. Any later failure unlocks the screen and is mapped by code to a
     * dialog or list change.
     */
    @Override
    public void onFail(int code, String msg) {
        // 首屏加载，【网络中断】或【一般错误】 需要显示错误页等待点击刷新;
        if (TextUtils.isEmpty(sessionId) && (OkHttpRequestManager.Companion.isNetWorkError(code) || code == 6001)) {
            pageLoadingView.showErrorView(msg);
            return;
        }
        //加载状态改为loading结束
        pageLoadingView.setViewGone();
        breakView.setVisibility(View.GONE);
        chatInputView.changeInputStatus(InputStatus.NORMAL); // 修改page状态:可输入问题
        // 表示登录过期
        if (code == 1) {
            // The login check's result is ignored; its callback always starts a fresh session.
            LoginCheck.check(success -> resetChatRequest(true));
        } else if (code == 5) {
            // 用户不在白名单内
            whiteListError();
        } else if (code == 13) {
            // 提问次数达到会话上限 - 可以看到回答 删除当前2条
            ToastUtil.showToastCenter(msg);
            // The chat resets only when the two trailing views were actually removed.
            boolean removeSuc = chatScrollView.removeLastTwoView();
            // 刷新首页
            if (removeSuc) {
                resetChatRequest(true);
            }
        } else if (code == 12) {
            // 内容审核不通过
            cleanScreen(msg);
        } else if (code == 14) {
            // 黑马企业提示文案
            blackHorse(msg);
        } else if (code == 15 || code == 16) {
            // 被拒答
            rejectAnswerData(msg);
        } else if (OkHttpRequestManager.Companion.isNetWorkError(code)) {
            // A network error during an existing session opens the netError dialog, which can
            // resend the stored question.
            netError();
        } else {
            otherError();
        }
    }

    @Override
    public void onForbid(String question) {
        // A forbidden question only clears and unlocks the input; the list is left as it is.
        chatInputView.setInputText("");
        chatInputView.changeInputStatus(InputStatus.NORMAL); // 修改page状态:可输入问题
    }

    @Override
    public void onRequestEvent(@Nullable ChatAnswerModel answerModel) {
        // Each event overwrites sessionId, so later sends and retries use the most recent session
        // value.
        if (answerModel != null) {
            // session每次更新
            sessionId = answerModel.getSessionId();
            chatScrollView.notifyData(answerModel);
        }
    }

    @Override
    public void onRequestStart(boolean isRetry) {
        // First attempts show the stop button, while retries hide it; the list's break-scroll flag
        // is reset to false in both cases.
        if (!isRetry) {
            //开启中断按钮
            setBreak(true);
        } else {
            breakView.setVisibility(View.GONE);
        }
        chatScrollView.setBreakScroll(false);
    }


    /**
     * A reply with greeting text starts a session: its session id and time limit are adopted, and
     * the list is rebuilt around the greeting. Other replies update the send allowance only when
     * they carry one and then refresh the existing entries. Every success resets the idle clock.
     */
    @Override
    public void onSuccess(ChatAnswerModel baseModel) {
        pageLoadingView.setViewGone();
        // 判断是否是初始化回复
        if (baseModel != null && baseModel.checkHelloWordNotEmpty()) {
            sessionId = baseModel.getSessionId();
            // 获取最大会话时间
            maxTime = baseModel.getTimeLimitLong();
            chatInputView.setRecommendData(null);
            chatScrollView.setVisibility(View.VISIBLE);
            chatScrollView.cleanAllViews();
            chatScrollView.addData(baseModel);
        } else if (baseModel != null) {
            // 更新当前限制的可用次数  null 不更新，保持最新值
            if (baseModel.getNextCanDialoge() != null) {
                nextCanDialoge = baseModel.getNextCanDialoge();
            }
            chatScrollView.notifyData(baseModel);
        }
        lastTime = System.currentTimeMillis();
        // 开始倒计时
        downTime();
    }

    private void downTime() {
        // Cancelling the named task first keeps only one countdown alive, and onDestroy cancels
        // the same name. Example: maxTime 1,800,000 seeds 1800, so the 1800th run reaches 0 and
        // calls onTaskSuccess. This leads to onSuccess, which stops the task and offers a refresh.
        TaskScheduler.getInstance().cancelTask("downTime");
        downTime = maxTime / 1000;
        // Both numeric arguments are 1000; each run lowers the counter by one regardless of the
        // elapsed time.
        TaskScheduler.getInstance().scheduleAtFixedRate("downTime", 1000, 1000, new PeriodicTask() {
            @Override
            public void onSuccess(Object res) {
                TaskScheduler.getInstance().cancelTask("downTime");
                showRefreshDialog("当前在线等待人数过多，你已长时间没有提问，请刷新重试", "刷新", null, new OnChatDialogClick() {
                    @Override
                    public boolean onPositiveClick() {
                        resetChatRequest(true);
                        return true;
                    }
                });
            }

            @Override
            public void runTask(PeriodicTask task) {
                downTime--;
                if (downTime <= 0) {
                    onTaskSuccess(null);
                }
            }
        });
    }

    /**
     * 清屏 - 内容审核不通过
     */
    private void cleanScreen(String errorMsg) {
        // The chat resets before the dialog; this dialog alone can be dismissed by touching
        // outside, and its second button opens feedback.
        resetChatRequest(true);
        showRefreshDialog(errorMsg, "我知道了", "问题反馈", true, new OnChatDialogClick() {
            @Override
            public boolean onNegativeClick() {
                toFeedback();
                return true;
            }
        });
    }

    /**
     * 黑马企业提示文案
     */
    private void blackHorse(String errorMsg) {
        // "Exit" goes home. "Appeal" marks isBackFromFeedback so that returning from feedback also
        // leaves the tab, through onTabShow.
        showRefreshDialog(errorMsg, "退出", "反馈申诉", new OnChatDialogClick() {
            @Override
            public boolean onNegativeClick() {
                isBackFromFeedback = true;
                toFeedback();
                return true;
            }

            @Override
            public boolean onPositiveClick() {
                toHomePage();
                return true;
            }
        });
    }

    private void toFeedback() {
        // Opens the feedback screen for a fixed feedback id through FeedbackManager.
        FeedbackIntent intent = new FeedbackIntent("3000185");
        FeedbackManager.getInstance(mActivity).startFeedbackActivity(intent);
    }

    /**
     * 被拒答的数据
     */
    private void rejectAnswerData(String msg) {
        // Creates an answer that is already ended and carries the rejection message for the
        // current question and session, sets its net-error flag, and passes it to notifyData like
        // any other answer update.
        ChatAnswerModel chatAnswerModel = new ChatAnswerModel();
        chatAnswerModel.setQuestion(question);
        chatAnswerModel.setSessionId(sessionId);
        chatAnswerModel.setEnd(true);// 默认结束 方便做展示和复制
        chatAnswerModel.setNetError(true);
        chatAnswerModel.setAnswer(msg);
        chatScrollView.notifyData(chatAnswerModel);
    }

    /**
     * 用户不在白名单内--普通用户的错误提示
     */
    private void whiteListError() {
        // Besides the dialog, the cached WhiteListModel, if any, gets wenxin set to 0, and
        // isWhiteList turns false for callers of isWhiteList.
        showRefreshDialog("当前在线人数过多，暂时无法提问。", "返回首页", null, new OnChatDialogClick() {
            @Override
            public boolean onPositiveClick() {
                toHomePage();
                return true;
            }
        });
        WhiteListModel whiteListModel = (WhiteListModel) DataManger.getInstance().get(WhiteListModel.class);
        // 当不在白名单的时候，修改白名单的标记
        if (whiteListModel != null) {
            whiteListModel.setWenxin(0);
        }
        isWhiteList = false;
    }

    /**
     * 其他异常的tips
     */
    private void otherError() {
        // The positive button starts a full reset that drops the question, and the negative button
        // goes home.
        showRefreshDialog("当前在线人数过多，请先看看其他内容，等会儿再来~", "刷新重试", "返回首页", new OnChatDialogClick() {
            @Override
            public boolean onNegativeClick() {
                toHomePage();
                return true;
            }

            @Override
            public boolean onPositiveClick() {
                resetChatRequest(true);
                return true;
            }
        });
    }

    private void netError() {
        showRefreshDialog("网络连接已中断", "刷新", "返回首页", new OnChatDialogClick() {
            @Override
            public boolean onNegativeClick() {
                toHomePage();
                return true;
            }

            @Override
            public boolean onPositiveClick() {
                // Refresh removes the last list view and then resends the stored question and
                // recommend flag within the current session; on success, only an answer
                // placeholder is added, with no new question entry.
                chatScrollView.removeLastView();
                chatPresenter.checkQuestionLegal(question, sessionId, isRecommend, null, new NetworkRequestCallBack<ChatQuestionLegalModel>() {
                    @Override
                    public void onSuccess(ChatQuestionLegalModel chatQuestionLegalModel) {
                        showEmptyAnswer(null);
                    }
                });
                return true;
            }
        });

    }

    /**
     * The four-argument form builds a dialog that cannot be dismissed by touching outside.
     */
    private void showRefreshDialog(String title, String tag1, String tag2, OnChatDialogClick onChatDialogClick) {
        showRefreshDialog(title, tag1, tag2, false, onChatDialogClick);
    }

    /**
     * Nothing is shown unless this tab is current, and a dialog that is already showing, whether
     * agreement or refresh, takes precedence, so a later error while one is open is dropped. Each
     * call builds a new dialog and stores it in the field that the click handlers dismiss.
     */
    private void showRefreshDialog(final String title, String tag1, String tag2, boolean canCancel, final OnChatDialogClick onChatDialogClick) {
        // 只有在当前的页面才弹窗
        if (!isCurrentFragment()) {
            return;
        }
        if (agreeDialog != null && agreeDialog.isShowing()) {
            return;
        }
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        dialog = new CustomAlertDialog(mActivity);
        dialog.setHintTitle();
        dialog.setCanceledOnTouchOutside(canCancel);
        View refreshView = LayoutInflater.from(mActivity).inflate(R.layout.dialog_chat_refresh, null);
        TextView contentTip = refreshView.findViewById(com.baidu.crm.te.scan.R.id.content_tv);
        View lineView = refreshView.findViewById(R.id.line_2);
        TextView back = refreshView.findViewById(R.id.back_tv);
        TextView refresh = refreshView.findViewById(R.id.refresh_tv);
        // An empty tag2 gives a single-button dialog with the divider hidden; tag1 always labels
        // refresh_tv, which runs the positive action.
        contentTip.setText(title);
        //设置第一个底部按钮
        if (TextUtils.isEmpty(tag2)) {
            back.setVisibility(View.GONE);
            lineView.setVisibility(View.GONE);
        } else {
            back.setText(tag2);
            back.setOnClickListener(v -> onRefreshNegative(onChatDialogClick, v));
        }
        //设置第二个底部按钮
        refresh.setText(tag1);
        refresh.setOnClickListener(v -> onRefreshPositive(onChatDialogClick, v));
        // The back key is consumed, so the dialog can only be closed through its buttons or, when
        // allowed, an outside touch.
        dialog.setOnKeyListener(ChatWenXinFragment::isRefreshBackKey);
        dialog.setView(refreshView);
        // Tab currency is checked again right before showing.
        if (isCurrentFragment()) {
            dialog.show();
        }
    }

    private static boolean isRefreshBackKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK;
    }

    /**
     * 检验是否是当前tab
     */
    private boolean isCurrentFragment() {
        // True only inside MainFastActivity while its current tab is "wenxin"; in any other host
        // this returns false, and no refresh or agreement dialog appears.
        if (mActivity instanceof MainFastActivity) {
            return "wenxin".equals(((MainFastActivity) mActivity).getCurrentTab());
        }
        return false;
    }


    private void showAgreeDialog() {
        if (!isCurrentFragment()) {
            return;
        }
        // One dialog instance is reused, but its view is inflated and bound again on every call;
        // if it is already showing, the call returns early.
        if (agreeDialog == null) {
            agreeDialog = new CustomAlertDialog(mActivity);
        } else if (agreeDialog.isShowing()) {
            return;
        }
        agreeDialog.setCanceledOnTouchOutside(false);
        agreeDialog.setHintTitle();
        agreeDialog.setBackground(com.baidu.crm.te.scan.R.color.transparent);
        View agreeView = LayoutInflater.from(mActivity).inflate(R.layout.dialog_chat_agree, null);
        ImageView closeIv = agreeView.findViewById(R.id.close_iv);
        TextView agree = agreeView.findViewById(R.id.agree_tv);
        agree.setOnClickListener(this::onAgreeConfirm);
        closeIv.setOnClickListener(this::onAgreeCancel);
        // Back is consumed, so the user must either agree or close.
        agreeDialog.setOnKeyListener(ChatWenXinFragment::isAgreeBackKey);
        agreeDialog.setView(agreeView);
        agreeDialog.show();
    }

    /**
     * 监听返回键
     */
    private static boolean isAgreeBackKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK;
    }

    private void onAgreeConfirm(View v) {
        // The agreement is stored before dismissal so later tab shows skip the dialog, and then
        // the presenter is told.
        PreferencesUtil.putBoolean(KEY_READ_CHAT_AGREE, true);
        agreeDialog.dismiss();
        chatPresenter.agree();
    }

    private void onAgreeCancel(View v) {
        // Closing without agreeing goes home, and the preference stays false, so the dialog
        // reappears on the next tab selection.
        agreeDialog.dismiss();
        toHomePage();
    }

    private void onRefreshPositive(OnChatDialogClick onChatDialogClick, View v) {
        // The callback's return value decides whether the dialog is dismissed; with no callback,
        // it is always dismissed.
        boolean canCancel = true;
        if (onChatDialogClick != null) {
            canCancel = onChatDialogClick.onPositiveClick();
        }
        if (canCancel) {
            dialog.dismiss();
        }
    }

    private void onRefreshNegative(OnChatDialogClick onChatDialogClick, View v) {
        boolean canCancel = true;
        if (onChatDialogClick != null) {
            canCancel = onChatDialogClick.onNegativeClick();
        }
        if (canCancel) {
            dialog.dismiss();
        }
    }

    /**
     * 返回首页
     */
    private void toHomePage() {
        // 重置参数
        resetParams();

        // State is already reset at this point. Inside MainFastActivity, the main activity
        // switches to the home tab; otherwise the router starts "main" with the "home" tab.
        if (mActivity instanceof MainFastActivity) {
            ((MainFastActivity) mActivity).getMainActivity().selectTab("home", true);
            return;
        }
        BARouterModel barouterModel = new BARouterModel("main");
        barouterModel.setTab("home");
        BARouter.start(mActivity, barouterModel);
    }

    /**
     * 重置回答
     *
     * @param isClearQuestion 是否清空问题
     */
    private void resetChatRequest(boolean isClearQuestion) {
        // Shows loading and clears everything tied to the old session; nextCanDialoge goes back to
        // 1 so sending is allowed, and lastTime becomes now so the expiry check starts over.
        pageLoadingView.showLoadingView();
        // 每次重置时,清空之前所有数据
        chatScrollView.cleanAllViews();
        sessionId = null;
        nextCanDialoge = 1; // 重新获取判断条件
        lastTime = System.currentTimeMillis();
        chatInputView.resetView();
        speechView.showSpeechReset();
        // A new session is requested either way. With false, the question is kept.
        if (isClearQuestion) {
            question = null;
        }
        // The legality check starts with no question, session, dialog id or callback, so nothing
        // in this method reacts to its result.
        chatPresenter.checkQuestionLegal(null, null, false, null, null);
    }


    @Override
    public void onDestroy() {
        // Unregisters from EventBus to match initFragment's register call, cancels the countdown
        // so no refresh dialog fires after destruction, and releases the speech view.
        super.onDestroy();
        //反注册
        EventBus.getDefault().unregister(this);
        TaskScheduler.getInstance().cancelTask("downTime");
        speechView.onDestroy();
    }

    /**
     * 获取是否是白名单
     */
    public boolean isWhiteList() {
        // Starts true and becomes false only after whiteListError runs.
        return isWhiteList;
    }

}
