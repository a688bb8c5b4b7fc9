/*
 * Hosts the AI assistant chat panel: it wires an input bar, a speech view and a suggestion list to
 * an AIBotPresenter, and renders each server result passed to onMessage as a new bubble or card
 * appended to scrollContent. User actions on those cards go back out through the presenter's send
 * methods, while the presenter drives the panel through the IAiBotView callbacks for loading, page
 * states, going offline and forbidding chat. setPid must run before the panel starts, because it
 * creates the presenter that most handlers call without a null check; show then checks the user's
 * status until a check succeeds, and the socket is opened on the first start. Shared flags such as
 * isKeyboard, clickInput and scrollToBottom tie keyboard events, touches and scrolling together,
 * and inputEnable keeps the input cover and the speech view's break flag in step.
 */
package com.baidu.newbridge.company.aibot.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Outline;
import android.graphics.Rect;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.baidu.crm.customui.SwitchButton;
import com.baidu.crm.customui.add.AddLinearLayout;
import com.baidu.crm.customui.dialog.DialogUtils;
import com.baidu.crm.customui.listview.MaxHeightListView;
import com.baidu.crm.customui.loading.PageLoadingView;
import com.baidu.crm.customui.multlist.BaseMultipleItemModel;
import com.baidu.crm.customui.multlist.MultipleListDialog;
import com.baidu.crm.customui.multlist.OnMultipleClickListener;
import com.baidu.crm.splash.R;
import com.baidu.crm.utils.GsonUtils;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.utils.StringUtil;
import com.baidu.crm.utils.ViewUtils;
import com.baidu.crm.utils.anim.AnimationUtils;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.company.aibot.activity.AIBotActivity;
import com.baidu.newbridge.company.aibot.adapter.AiBotSugAdapter;
import com.baidu.newbridge.company.aibot.dialog.AiBotDialog;
import com.baidu.newbridge.company.aibot.dialog.OnCommitListener;
import com.baidu.newbridge.company.aibot.model.AiBotRiskControlModel;
import com.baidu.newbridge.company.aibot.model.AiBotSugItemModel;
import com.baidu.newbridge.company.aibot.presenter.AIBotPresenter;
import com.baidu.newbridge.company.aibot.presenter.IAiBotView;
import com.baidu.newbridge.company.aibot.request.AIBotRequest;
import com.baidu.newbridge.company.aibot.view.ad.AdPiPeiSuccessView;
import com.baidu.newbridge.company.aibot.view.ad.AdPiPeiView;
import com.baidu.newbridge.company.aibot.view.ad.AiBotAdContactView;
import com.baidu.newbridge.company.aibot.view.ad.AiBotAdImgView;
import com.baidu.newbridge.company.aibot.view.ad.AiBotAdMsgView;
import com.baidu.newbridge.company.aibot.view.business.AiBotBusinessFenFaView;
import com.baidu.newbridge.company.aibot.view.business.AiBotBusinessView;
import com.baidu.newbridge.company.aibot.view.connect.AIBotConnectView;
import com.baidu.newbridge.company.aibot.view.listener.OnAiBotWelcomeItemClickListener;
import com.baidu.newbridge.company.aibot.view.listener.OnCommitClickListener;
import com.baidu.newbridge.company.aibot.view.listener.OnOptionsClickListener;
import com.baidu.newbridge.company.aibot.view.listener.OnRestartListener;
import com.baidu.newbridge.company.aibot.view.lvshi.AiBotLvShiZhiXunView;
import com.baidu.newbridge.company.aibot.view.lvshi.OnLvShiZhiXunListener;
import com.baidu.newbridge.company.aibot.view.minglu.AiBotMingLuView;
import com.baidu.newbridge.company.aibot.websocket.model.CatTabModel;
import com.baidu.newbridge.company.aibot.websocket.model.ContactCardModel;
import com.baidu.newbridge.company.aibot.websocket.model.GoodsItemModel;
import com.baidu.newbridge.company.aibot.websocket.model.WSOptionsV2Model;
import com.baidu.newbridge.company.aibot.websocket.model.WSProcedureCardItemModel;
import com.baidu.newbridge.company.aibot.websocket.model.WSProcedureCardModel;
import com.baidu.newbridge.company.aibot.websocket.model.WSResultData;
import com.baidu.newbridge.company.view.adapter.OnItemClickListener;
import com.baidu.newbridge.main.chat.view.ChatInputView;
import com.baidu.newbridge.main.chat.view.ChatSpeechView;
import com.baidu.newbridge.main.chat.view.InputStatus;
import com.baidu.newbridge.main.chat.view.KeyboardStateObserver;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.view.speech.OnSpeechListener;
import com.baidu.newbridge.view.speech.SpeechResult;
import com.baidu.newbridge.view.typer.OnTyperTextChangeListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AiBotView extends AiBotFreeHeightLayout implements IAiBotView {
    public AIBotPresenter aiBotPresenter;
    public ChatSpeechView speechView;
    public ChatInputView chatInputView;
    public NestedScrollView scroll;
    public AddLinearLayout scrollContent;
    public AiBotSugAdapter sugAdapter;
    public MaxHeightListView sugList;
    public PageLoadingView pageLoadingView;
    public AiBotLoadingView aiBotLoadingView;
    public String popTipStr;
    /**
     * Set by forbidChat and cleared by startWebSocket; while true, showOffline shows nothing, so
     * the forbid prompt in the outline view is not replaced by an offline message.
     */
    public boolean isZhuDongClose = false;
    /**
     * Streaming bubble that later chunks of the same dialog append to; its R.id.tag_first tag
     * holds the dialog ID that onMessage compares against. It is reset to null on each send and
     * when a result of another dialog arrives.
     */
    public AiBotLeftView currentLeftView;
    /**
     * Results held back while a bubble is still streaming or an ad success view is still printing;
     * showNextMsg replays them and onSendMsg discards them.
     */
    public List<WSResultData> nextResultList = new ArrayList<>();
    /**
     * Last procedure card, written by createProcedureCard and again by onProcedureCardClick when
     * the user chooses to type an answer.
     */
    public WSProcedureCardModel procedureCard;
    /**
     * Latest card built by createCaiGouCardView, kept so onCaiGouCardCommit can hide it or show
     * the keyboard over it.
     */
    public AiBotCaiGouCardView caiGouCardView;
    /**
     * Non-null only while an AdPiPeiSuccessView is playing its typing animation; onMessage queues
     * results for that whole time.
     */
    public AdPiPeiSuccessView adPiPeiSuccessView;
    /**
     * While true, show(true) asks the server for the risk control status before starting; only a
     * successful reply sets it to false.
     */
    public boolean checkUserStatus = true;
    /**
     * True while the soft keyboard counts as open (a height of 100 or more from the observer);
     * onMessage uses it to give focus back to the input after each result.
     */
    public boolean isKeyboard = false;
    /**
     * One-shot request, set when the input bar is touched, that makes the next keyboard height
     * change force the history to the bottom.
     */
    public boolean scrollToBottom;
    public AiBotOutLineView aiBotOutLineView;
    /**
     * When true, the next start skips changeMaxHeight once and then resets this flag.
     */
    public boolean defaultShowHalfScreen = false;
    /**
     * Makes start open the socket only on its first call; later restarts go through startWebSocket
     * directly.
     */
    public boolean isStart;
    /**
     * Latest continue prompt; the next question the user sends hides it.
     */
    public AiBotContinueView aiBotContinueView;
    /**
     * The single welcome view, updated in place by later type 1 results; startWebSocket nulls it
     * so the next session builds a new one.
     */
    public AiBotWelcomeView aiBotWelcomeView;
    /**
     * Set when the input bar is touched so the next keyboard opening requests input focus; cleared
     * after that, when the keyboard closes, or when the history is touched.
     */
    public boolean clickInput;

    public AiBotView(@NonNull Context context) {
        super(context);
    }

    public AiBotView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AiBotView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getContentLayoutId(Context context) {
        return com.baidu.xin.aiqicha.R.layout.view_aibot_view_layout;
    }

    /**
     * Order matters: the speech view is bound before the input bar is looked up, so bindSpeechView
     * skips its chatInputView link and initChatInput makes it instead; inputEnable(true) then
     * needs both views. The outline is a plain rectangle stretched 13dp past the measured height,
     * e.g. a 600px tall panel at 3x density gets an outline 639px tall, reaching below its bottom
     * edge.
     */
    @Override
    public void init(Context context) {
        super.init(context);
        findViewById(com.baidu.xin.aiqicha.R.id.content_title).setPadding(0, 0, 0, ScreenUtil.dip2px(20));
        scrollContent = (AddLinearLayout) findViewById(com.baidu.xin.aiqicha.R.id.scroll_content);
        sugList = (MaxHeightListView) findViewById(com.baidu.xin.aiqicha.R.id.sug_list);
        sugList.setMaxHeight(170);
        initScroll();
        initSpeechView();
        initChatInput();
        inputEnable(true);
        initPageLoad();
        initAiBotLoading();
        initAiBotOutLine();
        initKeyBoard(context);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                Rect ovalRect = new Rect(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight() + ScreenUtil.dip2px(13));
                outline.setRect(ovalRect);
            }
        });
        Map<String, Object> map = new HashMap<>();
        if (getContext() instanceof AIBotActivity) {
            map.put("entry", ((AIBotActivity) getContext()).getJumpFromForm());
        }
        // Pushes the title below the status bar by changing its existing layout params before
        // layout runs.
        ConstraintLayout.LayoutParams titleParams = (ConstraintLayout.LayoutParams) findViewById(com.baidu.xin.aiqicha.R.id.ai_bot_title).getLayoutParams();
        titleParams.topMargin = getStatusBarHeight(getContext());
    }

    /**
     * Reads the platform's status_bar_height dimension; when the resource is not found it returns
     * 0 and the title gets no top margin.
     */
    private int getStatusBarHeight(Context c) {
        int result = 0;
        Resources res = c.getResources();
        int resourceId = res.getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = res.getDimensionPixelSize(resourceId);
        }
        return result;
    }


    /**
     * Style 2 is the default loading style, which createAdClose also restores; each time the
     * indicator is shown, onLoadingShowChanged forces the history to the bottom.
     */
    private void initAiBotLoading() {
        aiBotLoadingView = (AiBotLoadingView) this.findViewById(com.baidu.xin.aiqicha.R.id.ai_loading);
        aiBotLoadingView.setStyle(2, null);
        aiBotLoadingView.setOnShowListener(this::onLoadingShowChanged);
    }


    private void initAiBotOutLine() {
        aiBotOutLineView = (AiBotOutLineView) this.findViewById(com.baidu.xin.aiqicha.R.id.ai_outline);
        aiBotOutLineView.setOnRestartListener(this::onOutLineRestart);
    }

    /**
     * Any touch on the chat history hides the keyboard and suggestions and clears both keyboard
     * flags; returning false lets the scroll view still handle the gesture.
     */
    private void initScroll() {
        scroll = (NestedScrollView) findViewById(com.baidu.xin.aiqicha.R.id.scroll);
        scroll.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                ViewUtils.hideSoftInput(chatInputView);
                sugList.setVisibility(View.GONE);
                chatInputView.requestInoutFocus(false);
                isKeyboard = false;
                clickInput = false;
                return false;
            }
        });
    }


    private void initSpeechView() {
        speechView = this.findViewById(com.baidu.xin.aiqicha.R.id.speech_view);
        bindSpeechView(speechView);
    }

    /**
     * The cover toast appears when typing is blocked, sends go through the presenter, and every
     * text change asks the presenter for suggestions.
     */
    private void initChatInput() {
        chatInputView = this.findViewById(com.baidu.xin.aiqicha.R.id.chat_input_view);
        chatInputView.setCoverToast("稍等我回答完再提问哦~");
        chatInputView.setChatSpeechView(speechView);
        chatInputView.changeInputStatus(InputStatus.NORMAL);
        chatInputView.setHint("输入您想咨询的内容");
        chatInputView.setKeyboardAutoHide(false);
        chatInputView.setSendListener(new ChatInputView.SendListener() {
            @Override
            public void onSpeechTouch() {

            }

            /**
             * Returns false so the bar stays NORMAL: input is locked by the cover (inputEnable),
             * and nothing here would move it back from SENDING. A sent text clears the field.
             */
            @Override
            public boolean onSendClick(String text, boolean isFast, WSOptionsV2Model model) {
                if (aiBotPresenter.sendText(text)) {
                    chatInputView.resetView();
                }
                return false;
            }

            @Override
            public void onTextChange(String text) {
                aiBotPresenter.requestSug(text);
            }
        });
        // Touching the bar sets clickInput and scrollToBottom, which onKeyboardHeightChange
        // consumes at the next height report; returning false keeps the bar's own touch handling.
        chatInputView.setOnCusTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                clickInput = true;
                scrollToBottom = true;
                return false;
            }
        });
    }


    /**
     * Requires the context to be an Activity; each keyboard height report goes to
     * onKeyboardHeightChange.
     */
    private void initKeyBoard(Context context) {
        new KeyboardStateObserver((Activity) context).init()
                .setHeightListener(this::onKeyboardHeightChange);
    }

    /**
     * Retrying from the error page restarts the whole socket session and clears the history.
     */
    private void initPageLoad() {
        pageLoadingView = findViewById(com.baidu.xin.aiqicha.R.id.page_loading_view);
        pageLoadingView.setBackgroundResource(com.baidu.crm.te.scan.R.color.transparent);
        pageLoadingView.setOnErrorViewClickListener(this::onPageLoadRetry);
    }

    /**
     * The break flag is set by inputEnable(false), so this stays true from the moment input is
     * blocked until inputEnable(true) or showRetrySendView clears it.
     */
    @Override
    public boolean isAiSpeaking() {
        return speechView.isBreakInput();
    }


    /**
     * Links a speech view to the input bar and to this panel; it may be called again with another
     * view, which then replaces speechView. A null view is ignored.
     */
    public void bindSpeechView(ChatSpeechView speechView) {
        if (speechView == null) {
            return;
        }
        if (chatInputView != null) {
            chatInputView.setChatSpeechView(speechView);
        }

        speechView.setToastMsg("稍等我回答完再提问哦~");
        speechView.setOnSpeechListener(new OnSpeechListener() {
            @Override
            public void onSpeechStop(SpeechResult result) {
                // A stop without text (nothing recognised) sends nothing.
                String text = result == null ? null : result.getResult();
                if (TextUtils.isEmpty(text)) {
                    return;
                }
                // Recognised text is handled like a typed send: input is blocked until a reply
                // unblocks it, and the keyboard, focus and suggestions are cleared first.
                inputEnable(false);
                ViewUtils.hideSoftInput(chatInputView);
                chatInputView.requestInoutFocus(false);
                sugList.setVisibility(View.GONE);
                if (aiBotPresenter != null) {
                    aiBotPresenter.sendText(text);
                }
            }

            // Recording blocks typed input; an error unblocks it, while a successful stop leaves
            // it blocked for the reply.
            @Override
            public void onSpeechStart() {
                inputEnable(false);
            }

            @Override
            public void onSpeechError(String result, SpeechResult res) {
                inputEnable(true);
            }
        });
        this.speechView = speechView;
    }

    /**
     * Keeps two states together: the cover over the input bar, which blocks typing, and the speech
     * view's break flag, which blocks new speech and backs isAiSpeaking. Disabling shows the cover
     * and sets the flag; enabling hides the cover and clears it.
     */
    private void inputEnable(boolean enable) {
        if (enable) {
            chatInputView.hintCover();
        } else {
            chatInputView.showCover();
        }
        speechView.setBreakInput(!enable);
    }


    /**
     * Stops the loading indicator and shows a centred toast asking the user to try another
     * question.
     */
    @Override
    public void removeMessage(String text) {
        aiBotLoadingView.dismiss();
        ToastUtil.showToastCenter("换个问题试试吧");

    }

    /**
     * Leaves the page state and shows the history and input bar again; the speech view, loading
     * indicator and outline view hidden by showPageLoadingView are not shown again here.
     */
    @Override
    public void setPageLoadingViewGone() {
        pageLoadingView.setViewGone();
        scroll.setVisibility(VISIBLE);
        chatInputView.setVisibility(VISIBLE);
    }


    @Override
    public void showChatLoading() {
        aiBotLoadingView.show();
    }

    /**
     * Shows the loading indicator whether or not the question was created successfully.
     */
    @Override
    public void onCreateRight(String question, boolean success) {
        aiBotLoadingView.show();
    }

    @Override
    public boolean getSpeechViewShow() {
        return speechView != null && speechView.getVisibility() == View.VISIBLE;
    }

    /**
     * Both dialog methods act only when hosted by a BaseFragActivity; in any other context they do
     * nothing.
     */
    @Override
    public void showLoadDialog() {
        Context context = getContext();
        if (context instanceof BaseFragActivity) {
            ((BaseFragActivity) context).showDialog(null);
        }
    }

    @Override
    public void dismissLoadDialog() {
        Context context = getContext();
        if (context instanceof BaseFragActivity) {
            ((BaseFragActivity) context).dismissDialog();
        }
    }

    /**
     * Clears only the speech break flag, and only for a non-empty message; the cover over the
     * input bar is left as it is.
     */
    @Override
    public void showRetrySendView(String msg) {
        if (!TextUtils.isEmpty(msg) && speechView != null) {
            speechView.setBreakInput(false);
        }
    }

    @Override
    public Context getViewContext() {
        return getContext();
    }


    /**
     * Entry point for each server result. Without a question it is a bot reply, routed by type
     * into a new view; with a question it is the user's own bubble, picked by question type. Only
     * types -100, 2, 3 and 14 return the view they built, and those returns skip the input and
     * focus handling at the end; every other path returns null.
     */
    @Override
    public AiBotLeftView onMessage(WSResultData resultData) {
        boolean enableInput = true;
        if (TextUtils.isEmpty(resultData.getQuestion())) {
            // A non-stream result for the dialog whose bubble is still showing is queued in
            // nextResultList instead of being rendered now.
            if (!resultData.isStream() && currentLeftView != null && currentLeftView.isShowing() && StringUtil.isEquals(currentLeftView.getTag(R.id.tag_first).toString(), resultData.getDialogeID())) {
                nextResultList.add(resultData);
                return null;
            }
            // Any result waits while an ad success view is still printing; that view's onFinish
            // replays the queue.
            if (adPiPeiSuccessView != null && adPiPeiSuccessView.isPrint()) {
                nextResultList.add(resultData);
                return null;
            }
            // A result from another dialog closes the streaming bubble, so later chunks can no
            // longer append to it.
            if (currentLeftView != null && !StringUtil.isEquals(currentLeftView.getTag(R.id.tag_first).toString(), resultData.getDialogeID())) {
                currentLeftView.finishPrint();
                currentLeftView = null;
            }
            // Type 19 leaves the loading indicator as it is; other types hide it and show it again
            // only when the result says more text is being typed.
            if (19 != resultData.getType()) {
                aiBotLoadingView.dismiss();
                if (resultData.isTyping()) {
                    aiBotLoadingView.show();
                }
            }
            // A satisfaction result only adds the feedback view and unblocks input; its type is
            // not looked at.
            if (resultData.isSatisfaction()) {
                createFeedBackView();
                inputEnable(true);
                return null;
            }
            // Types -100, 2 and 3 all become text bubbles; e.g. a type 2 stream chunk arriving
            // while currentLeftView exists is appended to that bubble rather than making a new
            // one. For types 34 and 36 enableInput takes the result of createAdPiPeiView, and
            // unknown types add nothing.
            switch (resultData.getType()) {
                case 1:
                    createWelcomeView(resultData);
                    break;
                case -100:
                case 2:
                case 3:
                    return createLeftTextView(resultData);
                case 4:
                    createDialogView(resultData);
                    break;
                case 5:
                    createGoodsView(resultData);
                    break;
                case 6:
                    createConnect(resultData);
                    break;
                case 22:
                    createJob(resultData);
                    break;
                case 23:
                    createAiBotJobJumpView(resultData);
                    break;
                case 12:
                    createContinue(resultData);
                    break;
                case 13:
                    createCity(resultData);
                    break;
                case 33:
                    createAdContactView(resultData);
                    break;
                case 34:
                case 36: {
                    enableInput = createAdPiPeiView(resultData);
                    break;
                }
                case 35:
                    createAdPiPeiSuccessView(resultData);
                    break;
                case 40:
                    createAdClose(resultData);
                    break;
                case 37:
                    createAdMsg(resultData);
                    break;
                case 38:
                    createAdImg(resultData);
                    break;
                case 24:
                    createProcedureCard(resultData);
                    break;
                case 25:
                    createProcedureContactView(resultData);
                    break;
                case 14:
                    return createBusiness(resultData);
                case 15:
                    resetBusinessView(resultData);
                    break;
                case 18:
                    createBusinessFenFaView(resultData);
                    break;
                case 10:
                    createMinLu(resultData);
                    break;
                case 21:
                    createPatent(resultData);
                    break;
                case 29:
                    createCaiGouCardView(resultData);
                    break;
                case 42:
                    createLvShi(resultData);
                    break;
                case 43:
                    showInputTuiJian(resultData);
                    break;
                default:
                    break;
            }
        } else {
            // Question types 1 to 4 pick a card-style right bubble; any other type is shown as
            // plain right-aligned text.
            if (resultData.getQuestionType() == 1) {
                createRightConnectView(resultData.getQuestion());
            } else if (resultData.getQuestionType() == 2) {
                createRightMingLuView(resultData.getQuestion());
            } else if (resultData.getQuestionType() == 3) {
                createRightPatentView(resultData.getQuestion());
            } else if (resultData.getQuestionType() == 4) {
                createAiBotRightJobView(resultData.getQuestion());
            } else {
                createRightView(resultData.getQuestion());
            }
            if (aiBotContinueView != null) {
                aiBotContinueView.setVisibility(GONE);
            }
        }
        // Input is unblocked after each result that reaches this point, unless the ad branch set
        // enableInput to false. When the keyboard was open, focus goes back to the input so typing
        // can go on.
        inputEnable(enableInput);
        if (isKeyboard) {
            chatInputView.requestInoutFocus(true);
        }
        return null;
    }


    @Override
    public void onMessageFail() {
        aiBotLoadingView.dismiss();
    }

    /**
     * A new send starts fresh: queued results are dropped, and neither a streaming bubble nor a
     * printing ad view can hold back the reply.
     */
    @Override
    public void onSendMsg(String msg) {
        nextResultList.clear();
        currentLeftView = null;
        adPiPeiSuccessView = null;
    }

    /**
     * Suggestions that arrive after the input lost focus are dropped. The adapter is built once,
     * on the first result, and later lists only replace its data; picking a suggestion hides the
     * list and sends its major text as a question.
     */
    @Override
    public void onSugSuccess(List<AiBotSugItemModel> list) {
        if (!chatInputView.hasInputFocus()) {
            return;
        }
        if (sugAdapter == null) {
            sugAdapter = new AiBotSugAdapter(getContext(), list);
            sugAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onClick(Object item, int position) {
                    sugList.setVisibility(GONE);
                    aiBotPresenter.sendText(((AiBotSugItemModel) item).getMajor());
                }
            });
            sugList.setAdapter(sugAdapter);
            sugList.setVisibility(VISIBLE);
        } else {
            sugAdapter.setData(list);
            sugList.setVisibility(VISIBLE);
        }
    }

    /**
     * Blocks further chat: shows the restart prompt in the outline view and shuts the presenter
     * down, while isZhuDongClose stops a later disconnect from replacing that prompt.
     */
    @Override
    public void forbidChat() {
        isZhuDongClose = true;
        aiBotOutLineView.show("换个话题重新开始吧");
        if (aiBotPresenter != null) {
            aiBotPresenter.onDestroy(true);
        }
    }

    /**
     * A non-empty string is stored and marks the first source as 7; an empty or null one marks it
     * as 16 with the current entry, which defaults to 5. Nothing happens before setPid has created
     * the presenter.
     */
    public void setPopStr(String popStr) {
        if (aiBotPresenter != null && !TextUtils.isEmpty(popStr)) {
            this.popTipStr = popStr;
            aiBotPresenter.getSocketManger().setFirstSource(7);
        } else if (aiBotPresenter != null && TextUtils.isEmpty(popStr)) {
            aiBotPresenter.getSocketManger().setFirstSource(16, entry);
        }
    }

    /**
     * forceBottom, or no content child yet, always scrolls. Otherwise it scrolls only if already
     * at the bottom: with content 1500px high and a 600px viewport the bottom line is 900, so
     * scrollY 900 follows new content while scrollY 400, scrolled up, stays put. The scroll is
     * posted so it runs after the new child is laid out.
     */
    public void scrollToBottom(boolean forceBottom) {
        View view = scroll.getChildAt(0);
        if (view == null || forceBottom) {
            scroll.post(() -> scroll.fullScroll(View.FOCUS_DOWN));
        } else {
            int measuredHeight = view.getMeasuredHeight();
            if (measuredHeight > 0) {
                int scrollY = scroll.getScrollY();
                int currentLine = measuredHeight - scroll.getMeasuredHeight();
                if (scrollY >= currentLine) {
                    scroll.post(() -> scroll.fullScroll(View.FOCUS_DOWN));
                }
            }
        }
    }

    @Override
    public void onAiViewChange(int state) {
        super.onAiViewChange(state);
    }

    /**
     * Returns true when the history can no longer scroll in that direction, that is, when it sits
     * at that edge.
     */
    @Override
    public boolean scrollVertically(int direction) {
        return !scroll.canScrollVertically(direction);
    }

    @Override
    public void closeActivity() {
        onBackPressed();
    }

    /**
     * Ignored after forbidChat; otherwise shows the message in the outline view, whose restart
     * action reopens the session, and keeps the history at the bottom if it was already there.
     */
    @Override
    public void showOffline(String msg) {
        if (!isZhuDongClose) {
            aiBotOutLineView.show(msg);
            aiBotLoadingView.dismiss();
            //断开时自动滚动到底部
            scrollToBottom(false);
        }
    }

    @Override
    public void forbidDialog(AiBotRiskControlModel model) {
        new AiBotDialog().showForbidDialog(getContext(), model);
    }

    /**
     * Swaps everything for the loading page: the input bar, history, suggestions, speech view,
     * loading indicator and outline view are all hidden.
     */
    @Override
    public void showPageLoadingView() {
        pageLoadingView.showLoadingView();
        chatInputView.setVisibility(GONE);
        scroll.setVisibility(GONE);
        sugList.setVisibility(GONE);
        speechView.setVisibility(GONE);
        aiBotLoadingView.dismiss();
        aiBotOutLineView.setVisibility(GONE);
    }

    @Override
    public void showPageErrorView() {
        pageLoadingView.showErrorView();
    }

    @Override
    public void showPageErrorView(String msg) {
        pageLoadingView.showErrorView(msg);
    }

    /**
     * Shows only the title as the error text.
     */
    @Override
    public void showPageErrorView(String title, boolean isTokenErrorType, int errorNo) {
        pageLoadingView.showErrorView(title);
    }

    @Override
    public void showPageEmptyView() {
        pageLoadingView.showEmptyView();
    }

    @Override
    public void showPageEmptyView(String e) {
        pageLoadingView.showEmptyView(e);
    }

    @Override
    public void showPageEmptyBlackView(String title, String subTittle, String dataErrorExtra) {
        pageLoadingView.showEmptyBlackView(title, subTittle, dataErrorExtra);
    }

    @Override
    public void showPageEmptyBlackView(String title, String subTittle) {
        pageLoadingView.showEmptyBlackView(title, subTittle);
    }

    /**
     * Shuts the presenter down; does nothing before setPid has run.
     */
    public void onDestroy() {
        if (aiBotPresenter != null) {
            aiBotPresenter.onDestroy(true);
        }
    }

    /**
     * Results without a list card add nothing, and an error type other than 0 only shows its error
     * message as a toast. A valid card is centred with the top margin, and its commit and switch
     * changes go to the presenter.
     */
    private void createMinLu(WSResultData data) {
        if (data.getMingLuCard() == null) {
            return;
        }
        if (data.getMingLuCard().getErrorType() == 0) {
            AiBotMingLuView aiBotMingLuView = new AiBotMingLuView(getContext());
            aiBotMingLuView.setOnCommitListener(this::onMingLuConnectCommit);
            aiBotMingLuView.setPid(aiBotPresenter.getPid());
            aiBotMingLuView.setOnSwitchChangeListener(this::onMingLuSwitchChanged);
            aiBotMingLuView.setData(data);
            LinearLayout.LayoutParams createParam = createParam(true);
            createParam.gravity = Gravity.CENTER_HORIZONTAL;
            addItemView(aiBotMingLuView, createParam);
            Map<String, Object> map = new HashMap<>();
            if (getContext() instanceof AIBotActivity) {
                map.put("entry", ((AIBotActivity) getContext()).getJumpFromForm());
            }
        } else {
            ToastUtil.showToastCenter(data.getMingLuCard().getErrorMsg());
        }
    }

    /**
     * The feedback card is centred with a larger 26dp top margin; the chosen type goes out through
     * onFeedbackSubmit.
     */
    private void createFeedBackView() {
        AiBotFeedBackView aiBotFeedBackView = new AiBotFeedBackView(getContext());
        aiBotFeedBackView.setOnFeedBackListener(this::onFeedbackSubmit);
        LinearLayout.LayoutParams createParam = createParam(false);
        createParam.gravity = Gravity.CENTER_HORIZONTAL;
        createParam.topMargin = ScreenUtil.dip2px(26);
        addItemView(aiBotFeedBackView, createParam);
    }

    /**
     * The feedback type is sent as its decimal string, and the presenter's boolean goes back to
     * the card.
     */
    private boolean onFeedbackSubmit(int feedbackType) {
        return aiBotPresenter.sendFeedback(String.valueOf(feedbackType));
    }

    /**
     * Stored in aiBotContinueView so the next user question can hide it; a click sends the text
     * held in the clicked view's tag.
     */
    private void createContinue(WSResultData resultData) {
        aiBotContinueView = new AiBotContinueView(getContext());
        aiBotContinueView.setOnClickListener(this::onContinueClick);
        aiBotContinueView.setData(resultData);
        LinearLayout.LayoutParams createParam = createParam(true);
        createParam.gravity = Gravity.CENTER_HORIZONTAL;
        addItemView(aiBotContinueView, createParam);
    }

    /**
     * A type 2 stream chunk reuses currentLeftView when one exists and only appends data.
     * Otherwise a new left bubble with wrap-content width is added; it becomes currentLeftView,
     * tagged with its dialog ID, only for type 2 streams. Types -100 and 3 always get a new
     * bubble, and any non-stream result unblocks input at once.
     */
    private AiBotLeftView createLeftTextView(WSResultData resultData) {
        resultData.setNotShowAnim(true);
        if (resultData.isStream() && resultData.getType() == 2) {
            if (currentLeftView != null) {
                currentLeftView.setData(resultData);
                scrollToBottom(true);
                return currentLeftView;
            }
        }
        AiBotLeftView view = new AiBotLeftView(getContext());
        view.setOnTyperTextChangeListener(new OnTyperTextChangeListener() {
            @Override
            public void onChange() {
                scrollToBottom(false);
            }

            @Override
            public void onFinish() {
            }
        });
        // Option clicks send text, or a category label as type 4; the like, cancel and dislike
        // callbacks send "1", "0" and "-1" and hand the presenter's result back to the bubble.
        view.setOnOptionsClickListener(new OnOptionsClickListener() {
            @Override
            public void onItemClick(String query) {
                aiBotPresenter.sendText(query);
            }

            @Override
            public void onCatClick(CatTabModel data) {
                aiBotPresenter.sendMsg(data.getLabel(), 4);
            }

            @Override
            public boolean onZanClick(String item) {
                return aiBotPresenter.sendZanCai("1", item);
            }

            @Override
            public boolean onCancelZanCai(String item) {
                return aiBotPresenter.sendZanCai("0", item);
            }

            @Override
            public boolean onCaiClick(String item) {
                return aiBotPresenter.sendZanCai("-1", item);
            }

            @Override
            public boolean onCaiDialogCommit(String item, String itemText, String otherItem) {
                return aiBotPresenter.sendCaiDialog(item, itemText, otherItem);
            }
        });
        // jump clicks are ignored here
        view.setOnJumpClickListener(v -> {
        });
        view.setData(resultData);
        LinearLayout.LayoutParams createParam = createParam(false);
        createParam.gravity = Gravity.LEFT;
        createParam.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        addItemView(view, createParam);
        if (!resultData.isStream()) {
            inputEnable(true);
        }
        if (resultData.isStream() && resultData.getType() == 2) {
            currentLeftView = view;
            currentLeftView.setTag(R.id.tag_first, resultData.getDialogeID());
        }
        return view;
    }

    /**
     * Only popup type 1 adds a contact card; any other popup type adds nothing.
     */
    private void createDialogView(WSResultData resultData) {
        if (resultData.getPopupType() == 1) {
            AiBotContactView aiBotContactView = new AiBotContactView(getContext());
            aiBotContactView.setPid(aiBotPresenter.getPid());
            aiBotContactView.setOnCommitClickListener(this::onDialogPhoneCommit);
            aiBotContactView.setData(resultData);
            LinearLayout.LayoutParams createParam = createParam(true);
            createParam.gravity = Gravity.CENTER_HORIZONTAL;
            addItemView(aiBotContactView, createParam);
        } else {
            return;
        }
    }

    private void createGoodsView(WSResultData resultData) {
        AiBotGoodsView goodsView = new AiBotGoodsView(getContext());
        goodsView.setOnGoodsItemClickListener(goodsItemModel -> onGoodsItemClick(resultData, goodsItemModel));
        LinearLayout.LayoutParams createParam = createParam(true);
        createParam.gravity = Gravity.LEFT;
        goodsView.setData(resultData);
        addItemView(goodsView, createParam);
    }

    /**
     * If a phone number was already given for this result, the inquiry text with the goods name is
     * sent at once as type 5; otherwise a bottom dialog collects a number first.
     */
    private void onGoodsItemClick(WSResultData resultData, GoodsItemModel goodsItemModel) {
        if (resultData.isHasPhone()) {
            String s = "我想询价：" + goodsItemModel.getName();
            aiBotPresenter.sendMsg(s, 5);
        } else {
            showXunJiaContactDialog(resultData, goodsItemModel);
        }
    }

    /**
     * The phone from the result's contact card is prefilled when there is one. Closing dismisses
     * the dialog; committing goes to onXunJiaContactCommit with the same result and dialog.
     */
    private void showXunJiaContactDialog(WSResultData resultData, GoodsItemModel goodsItemModel) {
        AiBotCommonContactView aiBotContactView = new AiBotCommonContactView(getContext());
        aiBotContactView.setTitle("发送询价单");
        aiBotContactView.setBtnText("立即发送");
        aiBotContactView.setIntentionType("商品卡");
        aiBotContactView.setType(AiBotCommonContactView.TYPE_XUN_JIA);
        aiBotContactView.setUserSubIntentionType("商品卡自动填充");
        ContactCardModel contactCardContent = resultData.getContactCardContent();
        if (contactCardContent != null) {
            aiBotContactView.setData(contactCardContent.getUserPhone(), aiBotPresenter.getPid());
        } else {
            aiBotContactView.setData(null, aiBotPresenter.getPid());
        }
        Dialog dialog = DialogUtils.createBottomDialog(getContext(), aiBotContactView);
        aiBotContactView.setCloseListener(v -> dismissDialogOnClick(dialog, v));
        aiBotContactView.setOnCommitListener(reqParam -> onXunJiaContactCommit(goodsItemModel, contactCardContent, resultData, dialog, reqParam));
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * Reads phone and allowDistribute from the dialog's parameters and sends the inquiry. A
     * missing allowDistribute fails on unboxing, the catch logs it, and nothing is sent. On
     * success the result is marked as having a phone, so the next goods click on that card sends
     * directly; the dialog closes in every case.
     */
    private void onXunJiaContactCommit(GoodsItemModel goodsItemModel, ContactCardModel contactCardModel, WSResultData
            resultData, Dialog dialog, Map reqParam) {
        try {
            String s = "我想询价：" + goodsItemModel.getName();
            String phone = (String) reqParam.get("phone");
            boolean allowDistribute = (Boolean) reqParam.get("allowDistribute");
            String userName = null;
            if (contactCardModel != null) {
                userName = contactCardModel.getUserName();
            }
            aiBotPresenter.sendPhone2(s, phone, userName, 5, allowDistribute);
            resultData.setHasPhone(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private void createConnect(WSResultData resultData) {
        AIBotConnectView contactBaseView = new AIBotConnectView(getViewContext());
        contactBaseView.setPid(aiBotPresenter.getPid());
        contactBaseView.setOnCommitListener(reqParam -> onConnectCommit(contactBaseView, reqParam));
        contactBaseView.setOnViewListener(this::onConnectViewChange);
        LinearLayout.LayoutParams createParam = createParam(true);
        createParam.gravity = Gravity.CENTER_HORIZONTAL;
        contactBaseView.setData(resultData);
        addItemView(contactBaseView, createParam);
    }

    /**
     * The card disappears only when the presenter accepted the message; otherwise it stays for
     * another try.
     */
    private void onConnectCommit(AIBotConnectView contactBaseView, Map reqParam) {
        if (aiBotPresenter.sendConnectMsg(GsonUtils.toJson(reqParam))) {
            contactBaseView.setVisibility(GONE);
        }
    }

    /**
     * With the keyboard already up the scroll is fixed at once; otherwise it waits 400 ms, giving
     * the keyboard time to open and move the input bar first.
     */
    private void onConnectViewChange(View view, boolean addMargin) {
        if (isKeyboard) {
            calcScrollY(view, addMargin);
        } else {
            new Handler().postDelayed(() -> calcScrollY(view, addMargin), 400L);
        }
    }

    /**
     * Runs after layout and scrolls only by how far the view's bottom sits below the top of the
     * input bar. Example: view top 1000, height 300, bar top 1200 gives an offset of 100, plus
     * 10dp when addMargin is set; an offset of 0 or less means the view is already clear of the
     * bar and nothing scrolls.
     */
    private void calcScrollY(View view, boolean addMargin) {
        view.post(() -> {
            int[] viewLocation = new int[2];
            view.getLocationOnScreen(viewLocation);
            int[] inputLocation = new int[2];
            chatInputView.getLocationOnScreen(inputLocation);
            // distance by which the view's bottom reaches below the input bar
            int offset = viewLocation[1] + view.getMeasuredHeight() - inputLocation[1];
            if (addMargin) {
                offset += ScreenUtil.dip2px(10);
            }
            if (offset > 0) {
                scroll.smoothScrollBy(0, offset);
            }
        });
    }

    /**
     * Only one welcome view exists per session, and a later type 1 result refreshes it in place.
     * Its typing keeps the history at the bottom and, when done, hides suggestions and the
     * keyboard. Tapped options go out as type 3, and tags read from a clicked view as type 3 or
     * 31.
     */
    private void createWelcomeView(WSResultData resultData) {
        resultData.setNotShowAnim(true);
        if (aiBotWelcomeView != null) {
            resultData.setNotShowAnim(true);
            aiBotWelcomeView.setData(resultData);
        } else {
            aiBotWelcomeView = new AiBotWelcomeView(getContext());
            aiBotWelcomeView.setOnItemClickListener(new OnAiBotWelcomeItemClickListener() {
                @Override
                public void onItemClickListener(WSOptionsV2Model data) {
                    if (data != null) {
                        aiBotPresenter.sendMsg(data.getText(), 3);
                    }
                }
            });
            aiBotWelcomeView.setOnTyperTextChangeListener(new OnTyperTextChangeListener() {
                @Override
                public void onChange() {
                    scrollToBottom(false);
                }

                @Override
                public void onFinish() {
                    sugList.setVisibility(GONE);
                    ViewUtils.hideSoftInput(chatInputView);
                }
            });
            aiBotWelcomeView.setOnRefreshClickListener(this::onWelcomeRefresh);
            aiBotWelcomeView.setGoodsSendClickListener(this::onWelcomeSecondTagClick);
            aiBotWelcomeView.setProcedureCardDataListener(this::onRecommendDataChanged);
            aiBotWelcomeView.setContactBusinessListener(this::onWelcomeTagClick);

            aiBotWelcomeView.setData(resultData);
            LinearLayout.LayoutParams createParam = createParam(false);
            createParam.gravity = Gravity.CENTER_HORIZONTAL;
            addItemView(aiBotWelcomeView, createParam);
        }
    }

    /**
     * The view's tag must be a String; a null tag sends nothing.
     */
    private void onWelcomeSecondTagClick(View view) {
        String s1 = (String) view.getTag();
        if (s1 != null) {
            aiBotPresenter.sendMsg(s1, 3);
        }
    }

    private void onWelcomeTagClick(View view) {
        String s1 = (String) view.getTag();
        if (s1 != null) {
            aiBotPresenter.sendMsg(s1, 31);
        }
    }


    /**
     * Hands the welcome view's recommendation data to the input bar.
     */
    private void onRecommendDataChanged(List paddingModels) {
        chatInputView.setRecommendData(paddingModels);
    }


    private boolean onWelcomeRefresh(View view) {
        return aiBotPresenter.refreshWelcome();
    }

    private void onLoadingShowChanged(boolean isShow) {
        if (isShow) {
            scrollToBottom(true);
        }
    }

    /**
     * The outline view's restart reopens the session and clears the history.
     */
    private void onOutLineRestart() {
        startWebSocket();
    }

    /**
     * Must run before the panel is used, since it creates the presenter that most message handlers
     * call without a null check. A restart request from the presenter reopens the session in the
     * same way as the outline restart.
     */
    public void setPid(String pid) {
        aiBotPresenter = new AIBotPresenter(this, pid);
        aiBotPresenter.setRestartListener(new OnRestartListener() {
            @Override
            public void onRestart() {
                startWebSocket();
            }
        });
        chatInputView.setPid(pid);
    }


    private void createJob(WSResultData resultData) {
        AiBotJobView aiBotMingLuView = new AiBotJobView(getContext());
        aiBotMingLuView.setPid(aiBotPresenter.getPid());
        aiBotMingLuView.setOnCommitListener(this::onJobCommit);
        aiBotMingLuView.setData(resultData);
        LinearLayout.LayoutParams createParam = createParam(true);
        createParam.gravity = Gravity.CENTER_HORIZONTAL;
        addItemView(aiBotMingLuView, createParam);
    }

    /**
     * Sends the form as JSON, then shows the loading indicator and forces the history to the
     * bottom.
     */
    private void onJobCommit(Map reqParam) {
        aiBotPresenter.sendJobMsg(GsonUtils.toJson(reqParam));
        showChatLoading();
        scrollToBottom(true);
    }


    private void createAiBotJobJumpView(WSResultData resultData) {
        AiBotJobJumpView jumpView = new AiBotJobJumpView(getContext());
        jumpView.setData(resultData);
        LinearLayout.LayoutParams createParam = createParam(true);
        createParam.gravity = Gravity.CENTER_HORIZONTAL;
        addItemView(jumpView, createParam);
    }

    private void createAiBotRightJobView(String question) {
        AiBotRightJobView rightJobView = new AiBotRightJobView(getContext());
        rightJobView.setData(question);
        LinearLayout.LayoutParams createParam = createParam(true);
        createParam.gravity = Gravity.RIGHT;
        createParam.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        addItemView(rightJobView, createParam);
    }

    private void onMingLuConnectCommit(Map reqParam) {
        aiBotPresenter.sendMingLuConnectMsg(GsonUtils.toJson(reqParam));
    }

    private void onMingLuSwitchChanged(SwitchButton switchButton, boolean isChecked) {
        aiBotPresenter.openMingLu(isChecked);
    }

    private boolean onDialogPhoneCommit(String question, String phone, boolean isSubmit) {
        return aiBotPresenter.sendPhone(phone, question, isSubmit);
    }

    private void createCity(WSResultData resultData) {
        AiBotCityView aiBotCityView = new AiBotCityView(getContext());
        aiBotCityView.setCityClickListener(this::onCitySelected);
        aiBotCityView.setData(resultData);
        LinearLayout.LayoutParams createParam = createParam(true);
        createParam.gravity = Gravity.CENTER_HORIZONTAL;
        addItemView(aiBotCityView, createParam);
    }

    /**
     * An empty selection sends nothing; the city is sent as both text and value with type 13, the
     * same type the continue prompt uses.
     */
    private void onCitySelected(String resultData) {
        if (!TextUtils.isEmpty(resultData)) {
            aiBotPresenter.sendCityOrContinueMsg(resultData, 13, resultData);
        }
    }

    private void createBusinessFenFaView(WSResultData resultData) {
        AiBotBusinessFenFaView businessView = new AiBotBusinessFenFaView(getContext());
        businessView.setAgreeClickListener(this::onFenFaAgreeClick);
        businessView.setData(resultData);
        LinearLayout.LayoutParams createParam = createParam(true);
        createParam.gravity = Gravity.CENTER_HORIZONTAL;
        addItemView(businessView, createParam);
    }

    /**
     * Agreeing always sends the same fixed text as type 18.
     */
    private void onFenFaAgreeClick(View view) {
        aiBotPresenter.sendMsg("允许", 18);
    }

    /**
     * The newest card is kept in caiGouCardView for onCaiGouCardCommit; of each commit only the
     * value is used.
     */
    private void createCaiGouCardView(WSResultData resultData) {
        caiGouCardView = new AiBotCaiGouCardView(getContext());
        caiGouCardView.setData(resultData);
        caiGouCardView.setCommitClickListener(new OnCommitClickListener() {
            @Override
            public boolean onCommit(String value, String conceptId, boolean isActive) {
                return onCaiGouCardCommit(value);
            }
        });
        LinearLayout.LayoutParams createParam = createParam(true);
        createParam.gravity = Gravity.CENTER_HORIZONTAL;
        addItemView(caiGouCardView, createParam);
    }

    /**
     * The card is hidden only when sending succeeded. An empty commit (the card's free-text
     * option) sends nothing and opens the keyboard for typing instead.
     */
    private boolean onCaiGouCardCommit(String content) {
        if (TextUtils.isEmpty(content)) {
            chatInputView.requestInoutFocus(false);
            ViewUtils.showSoftInput(caiGouCardView);
            return false;
        }
        boolean success = aiBotPresenter.sendCaiGouMsg(content);
        if (success && caiGouCardView != null) {
            caiGouCardView.setVisibility(GONE);
        }
        return success;
    }

    /**
     * Works like createLeftTextView, but the bubble is the top text view inside a business card.
     * For a type 14 stream that text view becomes currentLeftView, tagged with the dialog ID, so
     * later type 2 chunks append to it. A non-stream result unblocks input, and the card's form
     * commits are sent as JSON.
     */
    private AiBotLeftView createBusiness(WSResultData resultData) {
        AiBotBusinessView businessView = new AiBotBusinessView(getContext());
        businessView.setOnCommitListener(new OnCommitListener() {
            @Override
            public void onCommit(Map<String, Object> reqParam) {
                aiBotPresenter.sendBusinessMsg(GsonUtils.toJson(reqParam));
            }
        });
        resultData.setNotShowAnim(true);
        businessView.setPid(aiBotPresenter.getPid());
        businessView.setData(resultData);
        businessView.setOnTyperTextChangeListener(new OnTyperTextChangeListener() {
            @Override
            public void onChange() {
                scrollToBottom(false);
            }

            @Override
            public void onFinish() {
            }
        });
        LinearLayout.LayoutParams createParam = createParam(false);
        createParam.gravity = Gravity.LEFT;
        addItemView(businessView, createParam);
        if (!resultData.isStream()) {
            inputEnable(true);
        }
        if (resultData.isStream() && resultData.getType() == 14) {
            currentLeftView = businessView.getTopTv();
            currentLeftView.setTag(R.id.tag_first, resultData.getDialogeID());
        }
        return businessView.getTopTv();
    }

    /**
     * Searches from the newest child back for the latest business card, hands it the unlock data
     * and stops there. The result is also shown as a new text bubble, which as type 15 never joins
     * a streaming bubble; with no business card present only the bubble is added.
     */
    private void resetBusinessView(WSResultData resultData) {
        resultData.setNotShowAnim(true);
        resultData.setCallFinish(true);
        for (int i = scrollContent.getChildCount() - 1; i >= 0; i--) {
            View childAt = scrollContent.getChildAt(i);
            if (childAt instanceof AiBotBusinessView) {
                AiBotBusinessView businessView = (AiBotBusinessView) childAt;
                businessView.setUnlockData(resultData);
                scrollToBottom(true);
                break;
            }
        }
        createLeftTextView(resultData);
    }

    /**
     * Results without consult data add nothing; the same check guards the ad message and ad image
     * views.
     */
    private void createAdContactView(WSResultData resultData) {
        if (resultData.getConsultData() != null) {
            AiBotAdContactView businessView = new AiBotAdContactView(getViewContext());
            businessView.setData(resultData);
            businessView.setOnBtnClickListener(this::onAdContactClick);
            addItemView(businessView, createParam(true));
        }
    }

    private void onAdContactClick(View view) {
        aiBotPresenter.sendContactMsgForAd();
    }

    private boolean createAdPiPeiView(WSResultData resultData) {
        return true;
    }

    /**
     * Adds the success card and switches the panel into consult mode: the loading indicator takes
     * style 1 with the consult title and the presenter keeps the consult data. If the card prints
     * its text, input stays blocked and onMessage queues results until onFinish clears the field,
     * unblocks input and replays them. Any child tagged with the string "34" is removed after the
     * card is added.
     */
    private void createAdPiPeiSuccessView(WSResultData resultData) {
        if (resultData.getConsultData() != null) {
            AdPiPeiSuccessView businessView = new AdPiPeiSuccessView(getViewContext());
            businessView.setData(resultData);
            if (businessView.isPrint()) {
                adPiPeiSuccessView = businessView;
                inputEnable(false);
                businessView.setOnTyperTextChangeListener(new OnTyperTextChangeListener() {
                    @Override
                    public void onChange() {
                        scrollToBottom(false);
                    }

                    @Override
                    public void onFinish() {
                        adPiPeiSuccessView = null;
                        inputEnable(true);
                        scrollToBottom(true);
                        showNextMsg();
                    }
                });
            }
            addItemView(businessView, createParam(true));
            View viewWithTag = scrollContent.findViewWithTag(String.valueOf(34));
            if (viewWithTag != null) {
                scrollContent.removeView(viewWithTag);
            }
            aiBotLoadingView.setStyle(1, resultData.getConsultData().getTitle());
            chatInputView.setKeyboardAutoHide(false);
            aiBotPresenter.setConsultModel(resultData.getConsultData());
        }
    }

    private void createAdMsg(WSResultData resultData) {
        if (resultData.getConsultData() != null) {
            AiBotAdMsgView businessView = new AiBotAdMsgView(getViewContext());
            businessView.setData(resultData);
            addItemView(businessView, createParam(true));
        }
    }

    private void createAdImg(WSResultData resultData) {
        if (resultData.getConsultData() != null) {
            AiBotAdImgView businessView = new AiBotAdImgView(getViewContext());
            businessView.setData(resultData);
            addItemView(businessView, createParam(true));
        }
    }

    /**
     * Reverses the consult mode of createAdPiPeiSuccessView: loading style 2 again and no consult
     * data in the presenter.
     */
    private void createAdClose(WSResultData resultData) {
        AdPiPeiView businessView = new AdPiPeiView(getViewContext());
        businessView.setData(resultData);
        addItemView(businessView, createParam(true));
        aiBotLoadingView.setStyle(2, null);
        chatInputView.setKeyboardAutoHide(false);
        aiBotPresenter.setConsultModel(null);
    }

    /**
     * The queue is copied and cleared before the replay because onMessage may queue results again
     * while replaying, which would otherwise change the list being iterated.
     */
    private void showNextMsg() {
        if (!ListUtil.isEmpty(nextResultList)) {
            List<WSResultData> temData = new ArrayList<>(nextResultList);
            nextResultList.clear();
            for (WSResultData data : temData) {
                onMessage(data);
            }
        }
    }

    public void showOrHideTouchView(boolean isShow) {
        if (isShow) {
            findViewById(com.baidu.xin.aiqicha.R.id.free_touch).setVisibility(VISIBLE);
        } else {
            findViewById(com.baidu.xin.aiqicha.R.id.free_touch).setVisibility(GONE);
        }
    }

    private void onPageLoadRetry(View view) {
        startWebSocket();
    }


    /**
     * Lifts the input bar by the reported keyboard height through its bottom margin. A height
     * under 100 counts as closed: the flags are cleared and every EditText in the panel loses
     * focus. Any larger height counts as open, and if the bar was touched, input focus is
     * requested once.
     */
    private void onKeyboardHeightChange(int height) {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) chatInputView.getLayoutParams();
        layoutParams.bottomMargin = height;
        chatInputView.setLayoutParams(layoutParams);
        // Consumes the one-shot request set by touching the bar.
        if (scrollToBottom) {
            scrollToBottom = false;
            scrollToBottom(true);
        }
        if (height < 100) {
            isKeyboard = false;
            clearViewFocus(this);
            clearViewFocus(chatInputView);
            clickInput = false;
        } else {
            if (clickInput) {
                isKeyboard = true;
                chatInputView.requestInoutFocus(false);
                clickInput = false;
            } else {
                isKeyboard = true;
            }
        }
    }

    /**
     * Walks the view tree depth-first; each EditText is unfocused and made non-focusable, while
     * other leaf views are left alone.
     */
    private void clearViewFocus(View view) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                clearViewFocus(group.getChildAt(i));
            }
        } else if (view instanceof EditText) {
            view.clearFocus();
            view.setFocusable(false);
        }
    }

    /**
     * The follow-up tags become quick replies in the input bar; a result without follow-up data
     * adds nothing.
     */
    private void showInputTuiJian(WSResultData resultData) {
        if (resultData == null || resultData.getContinueQuestion() == null) {
            return;
        }
        if (chatInputView != null) {
            chatInputView.setReplyData(resultData.getContinueQuestion().getTagList());
            scrollToBottom(true);
        }
    }

    /**
     * Input is unblocked only when the typing animation ends. A yes answer sends the result's
     * suggested tags as a question; a no answer sends nothing.
     */
    private void createLvShi(WSResultData resultData) {
        AiBotLvShiZhiXunView lvShiView = new AiBotLvShiZhiXunView(getViewContext());
        lvShiView.setData(resultData);
        lvShiView.setOnTyperTextChangeListener(new OnTyperTextChangeListener() {
            @Override
            public void onChange() {
                scrollToBottom(false);
            }

            @Override
            public void onFinish() {
                inputEnable(true);
                scrollToBottom(true);
            }
        });
        addItemView(lvShiView, createParam(true));
        lvShiView.setOnLvShiZhiXunListener(new OnLvShiZhiXunListener() {
            @Override
            public void onClick(boolean yes) {
                if (yes) {
                    aiBotPresenter.sendText(resultData.getSuggestedTags());
                }
            }
        });
    }

    /**
     * Records the card in procedureCard and routes each item click to onProcedureCardClick.
     */
    private void createProcedureCard(WSResultData resultData) {
        procedureCard = resultData.getProcedureCard();
        AiBotProcedureCardView procedureCardView = new AiBotProcedureCardView(getContext());
        procedureCardView.setData(resultData);
        procedureCardView.setItemClickListener(v -> onProcedureCardClick(resultData, procedureCardView, v));
        LinearLayout.LayoutParams createParam = createParam(true);
        createParam.gravity = Gravity.CENTER_HORIZONTAL;
        addItemView(procedureCardView, createParam);
    }


    /**
     * A click whose view carries an item sends its name with the card as type 23 and shows
     * loading; a click without an item records the card and opens the keyboard over it for a typed
     * answer.
     */
    private void onProcedureCardClick(WSResultData resultData, AiBotProcedureCardView view, View v) {
        WSProcedureCardItemModel cardItem = (WSProcedureCardItemModel) v.getTag();
        if (cardItem != null) {
            aiBotPresenter.sendProcedureMsg(cardItem.getName(), resultData.getProcedureCard(), 23);
            showChatLoading();
            scrollToBottom(true);
        } else {
            procedureCard = resultData.getProcedureCard();
            chatInputView.requestInoutFocus(false);
            ViewUtils.showSoftInput(view);
        }
    }

    private void createProcedureContactView(WSResultData resultData) {
        AiBotProcedureContactView contactView = new AiBotProcedureContactView(getContext());
        contactView.setOnCommitClickListener(this::onProcedurePhoneCommit);
        contactView.setPid(aiBotPresenter.getPid());
        contactView.setData(resultData);
        LinearLayout.LayoutParams createParam = createParam(true);
        createParam.gravity = Gravity.CENTER_HORIZONTAL;
        addItemView(contactView, createParam);
    }

    /**
     * Same as onDialogPhoneCommit but passes true as the extra flag for procedure cards.
     */
    private boolean onProcedurePhoneCommit(String question, String phone, boolean isSubmit) {
        return aiBotPresenter.sendPhone(phone, question, isSubmit, true);
    }

    private void createPatent(WSResultData resultData) {
        AiBotPatentView patentView = new AiBotPatentView(getContext());
        patentView.setPid(aiBotPresenter.getPid());
        patentView.setCommitListener(reqParam -> onPatentCommit(patentView, reqParam));
        patentView.setData(resultData);
        LinearLayout.LayoutParams createParam = createParam(true);
        createParam.gravity = Gravity.CENTER_HORIZONTAL;
        addItemView(patentView, createParam);
    }

    /**
     * The form view is removed after sending, whatever the presenter does with the message.
     */
    private void onPatentCommit(AiBotPatentView patentView, Map reqParam) {
        aiBotPresenter.sendPatentMsg(GsonUtils.toJson(reqParam));
        scrollContent.removeView(patentView);
    }

    private void createRightPatentView(String question) {
        AiBotRightPatentView dialogView = new AiBotRightPatentView(getContext());
        dialogView.setData(question);
        LinearLayout.LayoutParams createParam = createParam(true);
        createParam.gravity = Gravity.RIGHT;
        createParam.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        addItemView(dialogView, createParam);
    }

    private void createRightConnectView(String question) {
        AiBotRightConnectInfoView dialogView = new AiBotRightConnectInfoView(getContext());
        dialogView.setTitle("联系企业");
        dialogView.setData(question);
        LinearLayout.LayoutParams createParam = createParam(true);
        createParam.gravity = Gravity.RIGHT;
        createParam.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        addItemView(dialogView, createParam);
    }

    /**
     * Besides the right bubble, the question is passed to the presenter's export.
     */
    private void createRightMingLuView(String question) {
        AiBotRightConnectInfoView dialogView = new AiBotRightConnectInfoView(getContext());
        dialogView.setTitle("完善信息获取名录");
        dialogView.setData(question);
        LinearLayout.LayoutParams createParam = createParam(true);
        createParam.gravity = Gravity.RIGHT;
        createParam.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        addItemView(dialogView, createParam);
        aiBotPresenter.export(question);
    }


    private void createRightView(String question) {
        TextView dialogView = new AiBotRightView(getContext());
        dialogView.setText(question);
        LinearLayout.LayoutParams createParam = createParam(true);
        createParam.gravity = Gravity.RIGHT;
        createParam.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        addItemView(dialogView, createParam);
    }


    /**
     * Every added view forces the history to the bottom.
     */
    private void addItemView(View childView, LinearLayout.LayoutParams params) {
        scrollContent.addView(childView, params);
        scrollToBottom(true);
    }

    /**
     * Full width and wrap height; callers switch bubbles to wrap-content width. The optional top
     * margin is 13dp.
     */
    private LinearLayout.LayoutParams createParam(boolean addTopMargin) {
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (addTopMargin) {
            param.topMargin = ScreenUtil.dip2px(13);
        }
        return param;
    }

    /**
     * Clamps a negative offset to 0, then uses square corners only when fully open (offset exactly
     * 1); any other offset keeps them rounded. No margin is changed here.
     */
    public void changeTitleViewTopMargin(float slideOffset, boolean isOpen) {
        if (slideOffset < 0) {
            slideOffset = 0;
        }
        if (slideOffset == 1) {
            changeBgViewCorner(false);
        } else {
            changeBgViewCorner(true);
        }
    }

    public boolean isShow() {
        return getVisibility() == VISIBLE;
    }

    /**
     * Activity mode: hides the free touch button and keeps the corners square.
     */
    public void setShowInActivity() {
        findViewById(com.baidu.xin.aiqicha.R.id.free_touch_btn).setVisibility(GONE);
        setInActivity(true);
        changeBgViewCorner(false);
    }

    public void setShowInActivity2() {
        findViewById(com.baidu.xin.aiqicha.R.id.min_max_view).setVisibility(GONE);
    }

    /**
     * With check, the user's status is checked first and the panel animates in; without it, the
     * panel starts at once with no animation.
     */
    public void show(boolean check) {
        if (check) {
            checkUserStatus();
        } else {
            start(false);
        }
    }

    /**
     * Needs a BaseFragActivity context. The status request shows the loading dialog, and success
     * and failure both start the panel, but only success clears checkUserStatus, so after a
     * failure the next show checks again; a failure also toasts its message.
     */
    private void checkUserStatus() {
        if (!checkUserStatus) {
            start(true);
            ((BaseFragActivity) getContext()).dismissDialog();
        } else {
            ((BaseFragActivity) getContext()).showDialog(null);
            AIBotRequest aiBotRequest = new AIBotRequest(getContext());
            aiBotRequest.requestRiskControlStatus(new NetworkRequestCallBack<AiBotRiskControlModel>() {
                @Override
                public void onFail(int code, String msg) {
                    ((BaseFragActivity) getContext()).dismissDialog();
                    start(true);
                    ToastUtil.showToastCenter(msg);
                }

                @Override
                public void onSuccess(AiBotRiskControlModel result) {
                    ((BaseFragActivity) getContext()).dismissDialog();
                    checkUserStatus = false;
                    start(true);
                }

            });
        }
    }

    public AIBotPresenter getAiBotPresenter() {
        return aiBotPresenter;
    }

    private static void dismissDialogOnClick(Dialog dialog, View v) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Opens a multi-level picker over a copy of the tabs. A leaf choice shows loading only when
     * the presenter accepted the message.
     */
    @Override
    public void showMingLuDialog(List<CatTabModel> tabModels) {
        Context viewContext = getViewContext();
        MultipleListDialog dialog = new MultipleListDialog(viewContext);
        dialog.setTitle("");
        dialog.setOnMultipleClickListener(new OnMultipleClickListener() {
            @Override
            public boolean onClick(BaseMultipleItemModel item, boolean isLeaf, int index) {
                // A list taken before keeps the dialog open and sends nothing.
                if (item.isSelectBefore()) {
                    ToastUtil.showToastShortCenter("\u60a8\u5df2\u83b7\u53d6\u8fc7\u8be5\u540d\u5f55");
                    return true;
                }
                // A leaf sends its label and intention type as one JSON message of type 10.
                if (isLeaf) {
                    CatTabModel catTabModel = (CatTabModel) item;
                    Map<String, Object> labelMap = new HashMap<>();
                    labelMap.put("label", catTabModel.getLabel());
                    labelMap.put("intentionType", catTabModel.getIntentionType());
                    if (aiBotPresenter.sendMsg(GsonUtils.toJson(labelMap), 10)) {
                        showChatLoading();
                    }
                }
                return false;
            }
        });
        dialog.setDataList(new ArrayList<>(tabModels));
        Map<String, Object> map = new HashMap<>();
        if (getContext() instanceof AIBotActivity) {
            map.put("entry", ((AIBotActivity) getContext()).getJumpFromForm());
        }
        dialog.show();
    }

    public void setDefaultShowHalfScreen(boolean halfScreen) {
        this.defaultShowHalfScreen = halfScreen;
    }

    /**
     * Marks the height as changeable and opens the socket only on the first start;
     * defaultShowHalfScreen skips changeMaxHeight just once. The panel is then made visible,
     * animated in when show is true, scrolled to the bottom, and any view listener is told it is
     * shown.
     */
    private void start(boolean show) {
        isChangeHeight = true;
        if (!isStart) {
            isStart = true;
            startWebSocket();
        }
        if (!defaultShowHalfScreen) {
            changeMaxHeight();
        } else {
            defaultShowHalfScreen = false;
        }
        setVisibility(VISIBLE);
        if (show) {
            AnimationUtils.showAnim(this, R.anim.bottomdialog_in);
        }
        scrollToBottom(true);
        if (aiBotViewListener != null) {
            aiBotViewListener.show();
        }
    }

    /**
     * Begins a new session: clears the forbid flag, restarts the presenter and its list data, and
     * empties the history. The welcome view reference is dropped too, so the next type 1 result
     * builds a new view instead of updating a removed one.
     */
    private void startWebSocket() {
        isZhuDongClose = false;
        if (aiBotPresenter != null) {
            aiBotPresenter.start();
            aiBotPresenter.resetMingLuData();
        }
        scrollContent.removeAllViews();
        aiBotWelcomeView = null;
    }


    /**
     * Sends the prompt's tagged text as type 13, the same way as a city pick; an empty tag sends
     * nothing.
     */
    private void onContinueClick(View view) {
        String text = (String) view.getTag();
        if (!TextUtils.isEmpty(text)) {
            aiBotPresenter.sendCityOrContinueMsg(text, 13, text);
        }
    }

    public NestedScrollView getScroll() {
        return scroll;
    }

    /**
     * Passes an entry string to the input bar; this is separate from the int entry field.
     */
    public void setCallEntry(String entry) {
        if (chatInputView != null) {
            chatInputView.setEntry(entry);
        }
    }

    /**
     * Entry code that setPopStr sends with first source 16; it stays 5 unless setEntry changes it.
     */
    public int entry = 5;

    public void setEntry(int entry) {
        this.entry = entry;
    }
}
