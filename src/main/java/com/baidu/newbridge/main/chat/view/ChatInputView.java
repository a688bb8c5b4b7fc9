/*
 * Implements a chat input bar: a text field with an IME send action and a send button, a toggle to
 * a hold-to-talk voice label, a horizontal strip of suggestion chips, and a cover overlay. Every
 * send path funnels into sendChatContent, which only proceeds while status is NORMAL and the text
 * is non-empty, then asks the SendListener and moves to SENDING when the listener returns true.
 * SENDING disables the controls, and dispatchTouchEvent swallows new gestures, until a caller
 * calls changeInputStatus(NORMAL) or resetView. status starts as null, so one of those calls is
 * needed before any send or touch is accepted. callChange decides whether text edits reach the
 * listener's onTextChange.
 */
package com.baidu.newbridge.main.chat.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.crm.customui.add.AddLinearLayout;
import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.crm.customui.imageview.AImageView;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.utils.ViewUtils;
import com.baidu.crm.utils.function.InputUtils;
import com.baidu.crm.utils.toast.ToastUtil;
import kotlin.collections.CollectionsKt;
import com.baidu.newbridge.company.aibot.view.edit.AiBotEditText;
import com.baidu.newbridge.company.aibot.websocket.model.WSOptionsV2Model;
import com.baidu.newbridge.search.supplier.dialog.PhoneContactDialog;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.crm.utils.ListUtil;
import com.baidu.xin.aiqicha.R;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ChatInputView extends BaseView {
    public static final Companion Companion;
    /**
     * Chip types accepted by setRecommendData; items with any other type are skipped.
     */
    public static final List<String> RECOMMEND_SUPPORT_TYPE;
    public static final String TYPE_CALL;
    public static final String TYPE_CONSULT;
    public ChatSpeechView chatSpeechView;
    public String coverToast;
    public String entry;
    public ObjectAnimator objectAnimator;
    public View.OnTouchListener onCusTouchListener;
    public PhoneContactDialog phoneDialog;
    public String pid;
    public SendListener sendListener;
    public InputStatus status;
    public TextWatcher textWatcher;
    /**
     * Maps view ids to views already found, so repeated lookups of the same id skip findViewById.
     */
    public Map<Integer, View> _$_findViewCache;
    /**
     * TEXT shows the edit field, VOICE shows the hold-to-talk label; changeInputStatus and
     * changeInputType both read it to choose which one is visible.
     */
    public InputType inputType = InputType.TEXT;
    /**
     * While false, afterTextChanged does not forward edits to SendListener.onTextChange.
     */
    public boolean callChange = true;
    /**
     * When true, sendChatContent hides the soft keyboard before handing the text to the listener.
     */
    public boolean keyboardAutoHide = true;

    public interface SendListener {
        /**
         * Returning true tells the view that a send started and switches it to SENDING; false or
         * no listener leaves it NORMAL.
         */
        boolean onSendClick(String str, boolean z, WSOptionsV2Model wSOptionsV2Model);

        void onSpeechTouch();

        void onTextChange(String str);
    }

    public void _$_clearFindViewByIdCache() {
        this._$_findViewCache.clear();
    }

    public View _$_findCachedViewById(int i) {
        View findViewById;
        if (this._$_findViewCache == null) {
            // Views may be looked up while the base class is still being constructed
            this._$_findViewCache = new LinkedHashMap();
        }
        Map<Integer, View> _$_findViewCache = this._$_findViewCache;
        View view = _$_findViewCache.get(Integer.valueOf(i));
        // Only non-null results are cached, so an id absent from the layout is searched again on
        // every call.
        if (view == null && (findViewById = findViewById(i)) != null) {
            _$_findViewCache.put(Integer.valueOf(i), findViewById);
            return findViewById;
        }
        return view;
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.view_chat_input;
    }

    public ChatInputView(Context context) {
        super(context);
        _$_findViewCache = new LinkedHashMap();
    }

    public ChatInputView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        _$_findViewCache = new LinkedHashMap();
    }

    public ChatInputView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        _$_findViewCache = new LinkedHashMap();
    }

    public static final class Companion {
        public final List<String> getRECOMMEND_SUPPORT_TYPE() {
            return ChatInputView.RECOMMEND_SUPPORT_TYPE;
        }

        public final String getTYPE_CALL() {
            return ChatInputView.TYPE_CALL;
        }

        public final String getTYPE_CONSULT() {
            return ChatInputView.TYPE_CONSULT;
        }

        private Companion() {
        }
    }

    static {
        Companion = new Companion();
        TYPE_CONSULT = "helloConsult";
        TYPE_CALL = "helloCall";
        // Holds the same two literals as TYPE_CONSULT and TYPE_CALL, so a type matches here
        // exactly when it equals one of those constants.
        RECOMMEND_SUPPORT_TYPE = CollectionsKt.listOf(new String[]{"helloConsult", "helloCall"});
    }

    public final void setChatSpeechView(ChatSpeechView chatSpeechView) {
        this.chatSpeechView = chatSpeechView;
    }

    public final void setSendListener(SendListener sendListener) {
        this.sendListener = sendListener;
    }

    public final void setEntry(String entry) {
        this.entry = entry;
    }

    private final View createTextView(int i, final WSOptionsV2Model wSOptionsV2Model) {
        // Inflates one suggestion chip with a 7dp right margin and full parent height; tapping it
        // goes to onRecommendItemClick with this model.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_chat_input_recommend, null);
        ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        marginLayoutParams.rightMargin = ScreenUtil.dip2px(7.0f);
        view.setLayoutParams(marginLayoutParams);
        AImageView imageView = (AImageView) view.findViewById(R.id.image);
        // An item without an icon URL gets its image removed from layout (GONE), so the chip
        // shrinks to just its text.
        if (TextUtils.isEmpty(wSOptionsV2Model.getIconUrl())) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setImageURI(wSOptionsV2Model.getIconUrl());
        }
        ((TextView) view.findViewById(R.id.text)).setText(wSOptionsV2Model.getText());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view2) {
                ChatInputView.onRecommendItemClick(ChatInputView.this, wSOptionsV2Model, view2);
            }
        });
        return view;
    }

    public static final void onRecommendItemClick(ChatInputView inputView, WSOptionsV2Model item, View view) {
        // A null status passes this check, unlike sendChatContent, so a call chip can open the
        // phone dialog before any status is set.
        if (inputView.status != InputStatus.SENDING) {
            String type = item.getType();
            if (TYPE_CONSULT.equals(type)) {
                // A consult chip sends its copywriter text, not its visible label, and passes the
                // model along to the listener.
                inputView.sendChatContent(item, item.getCopywriter(), false);
            } else if (TYPE_CALL.equals(type)) {
                // The dialog is created once and reused, and entry is copied only at creation, so
                // a later setEntry does not reach an existing dialog; pid is read fresh on each
                // show.
                if (inputView.phoneDialog == null) {
                    PhoneContactDialog newDialog = new PhoneContactDialog(inputView.getContext());
                    inputView.phoneDialog = newDialog;
                    newDialog.setEntry(inputView.entry);
                }
                PhoneContactDialog phoneContactDialog = inputView.phoneDialog;
                if (phoneContactDialog != null) {
                    phoneContactDialog.show(inputView.pid);
                }
            }
        }
    }

    private final View createReplyTextView(final String str) {
        // Builds a reply chip in code rather than from a layout: 12sp dark text, 10dp by 5dp
        // padding, 7dp right margin.
        TextView textView = new TextView(getContext());
        ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        marginLayoutParams.rightMargin = ScreenUtil.dip2px(7.0f);
        textView.setBackgroundResource(R.drawable.bg_ai_bot_reply_item1);
        textView.setLayoutParams(marginLayoutParams);
        textView.setTextColor(Color.parseColor("#000311"));
        textView.setTextSize(12.0f);
        textView.setPadding(ScreenUtil.dip2px(10.0f), ScreenUtil.dip2px(5.0f), ScreenUtil.dip2px(10.0f), ScreenUtil.dip2px(5.0f));
        textView.setText(str);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ChatInputView.onReplyItemClick(str, ChatInputView.this, view);
            }
        });
        return textView;
    }

    public static final void onReplyItemClick(String item, ChatInputView inputView, View view) {
        // A reply chip sends a fresh model marked as a reply, with its label as both text and
        // message.
        WSOptionsV2Model wSOptionsV2Model = new WSOptionsV2Model();
        wSOptionsV2Model.setText(item);
        wSOptionsV2Model.setReply(true);
        inputView.sendChatContent(wSOptionsV2Model, item, false);
        // The click is tracked after the send call whether or not the send was accepted.
        UBCTrackUtils.traceClick(inputView.getContext(), "recommend_reply", "name", item);
    }

    /**
     * Wires the field, buttons, voice label and cover to their handlers; BaseView calls it with
     * the inflated layout, so the cached lookups find the views.
     */
    @Override
    public void init(final Context context) {
        ((AiBotEditText) _$_findCachedViewById(R.id.input_edt)).setCursorVisible(false);
        ((AiBotEditText) _$_findCachedViewById(R.id.input_edt)).setOnEditClickListener(view -> onEditClick(view));
        ((AiBotEditText) _$_findCachedViewById(R.id.input_edt)).setOnCustomTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Forwards touches on the field to an optional external listener but always
                // returns false, so the field still handles the touch itself.
                View.OnTouchListener onCusTouchListener = ChatInputView.this.getOnCusTouchListener();
                if (onCusTouchListener == null) {
                    return false;
                }
                onCusTouchListener.onTouch(view, motionEvent);
                return false;
            }
        });
        setTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String obj;
                // setInputTextNotCallBack turns callChange off around its setText, which
                // suppresses this forwarding for programmatic text.
                if (ChatInputView.this.getCallChange()) {
                    SendListener sendListener = ChatInputView.this.getSendListener();
                    if (sendListener != null) {
                        if (editable != null) {
                            obj = editable.toString();
                        } else {
                            // Null is passed to the listener when no Editable is given.
                            obj = null;
                        }
                        sendListener.onTextChange(obj);
                    }
                }
            }
        });
        ((AiBotEditText) _$_findCachedViewById(R.id.input_edt)).addTextChangedListener(getTextWatcher());
        // Caps the field at 1024 characters, with the given message for longer input.
        InputUtils.setMaxLength(1024, "问题不超过1024个字", (AiBotEditText) _$_findCachedViewById(R.id.input_edt));
        ((AiBotEditText) _$_findCachedViewById(R.id.input_edt)).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                return ChatInputView.onInputEditorAction(ChatInputView.this, textView, i, keyEvent);
            }
        });
        ((ImageView) _$_findCachedViewById(R.id.input_type_iv)).setBackgroundResource(R.drawable.bg_ai_bot_reply_item);
        ((AiBotEditText) _$_findCachedViewById(R.id.input_edt)).setBackgroundResource(R.drawable.bg_ai_bot_reply_item);
        ((TextView) _$_findCachedViewById(R.id.voice_input_tv)).setBackgroundResource(R.drawable.bg_ai_bot_reply_item);
        ((ImageView) _$_findCachedViewById(R.id.input_type_iv)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ChatInputView.onInputTypeClick(ChatInputView.this, view);
            }
        });
        ((ImageView) _$_findCachedViewById(R.id.sendIv)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ChatInputView.onSendButtonClick(ChatInputView.this, view);
            }
        });
        ((TextView) _$_findCachedViewById(R.id.voice_input_tv)).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public final boolean onTouch(View view, MotionEvent motionEvent) {
                return ChatInputView.onVoiceInputTouch(ChatInputView.this, view, motionEvent);
            }
        });
        _$_findCachedViewById(R.id.cover).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ChatInputView.onCoverClick(ChatInputView.this, view);
            }
        });
    }

    // Clicks on the input field need no handling here
    public static final void onEditClick(View view) {
    }

    public static final boolean onInputEditorAction(ChatInputView inputView, TextView textView, int i, KeyEvent keyEvent) {
        // Empty text is passed on and silently rejected by sendChatContent. Every action returns
        // true, so the IME never handles any action itself.
        if (i == EditorInfo.IME_ACTION_UNSPECIFIED || i == EditorInfo.IME_ACTION_SEND) {
            // Reads the current field text at the moment of the action, with no model attached.
            inputView.sendChatContent(null, ((AiBotEditText) inputView._$_findCachedViewById(R.id.input_edt)).getText().toString(), false);
            return true;
        }
        return true;
    }

    public static final void onInputTypeClick(ChatInputView inputView, View view) {
        inputView.changeInputType();
    }

    public static final void onSendButtonClick(ChatInputView inputView, View view) {
        // An empty field shows a toast here; sendChatContent repeats the emptiness check for the
        // other callers.
        if (!TextUtils.isEmpty(((AiBotEditText) inputView._$_findCachedViewById(R.id.input_edt)).getText().toString())) {
            inputView.sendChatContent(null, ((AiBotEditText) inputView._$_findCachedViewById(R.id.input_edt)).getText().toString(), false);
        } else {
            ToastUtil.showToastShortCenter("请输入内容");
        }
    }

    public static final boolean onVoiceInputTouch(ChatInputView inputView, View view, MotionEvent event) {
        ChatSpeechTouchView speechTouchView;
        ChatSpeechView chatSpeechView = inputView.chatSpeechView;
        // Every event of the gesture, not just the press, is passed to the speech view's touch
        // view, which must see the press, moves and release.
        if (!(chatSpeechView == null || (speechTouchView = chatSpeechView.getSpeechTouchView()) == null)) {
            speechTouchView.dispatchTouchEvent(event);
        }
        // The listener hears about a voice press once per gesture, on ACTION_DOWN only.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            SendListener sendListener = inputView.sendListener;
            if (sendListener != null) {
                sendListener.onSpeechTouch();
            }
        }
        // Consuming the event keeps the rest of the gesture coming to this label.
        return true;
    }

    public static final void onCoverClick(ChatInputView inputView, View view) {
        // Shows whatever coverToast holds when the overlay is tapped; the cover is only reachable
        // while showCover has made it visible.
        ToastUtil.showToastShortCenter(inputView.coverToast);
    }

    public final void setTextWatcher(TextWatcher textWatcher) {
        this.textWatcher = textWatcher;
    }

    public final TextWatcher getTextWatcher() {
        return this.textWatcher;
    }

    public final boolean hasInputFocus() {
        return ((AiBotEditText) _$_findCachedViewById(R.id.input_edt)).hasFocus();
    }

    public final boolean getCallChange() {
        return this.callChange;
    }

    private final void sendChatContent(WSOptionsV2Model wSOptionsV2Model, String str, boolean z) {
        // Rejects the send when the status is anything but NORMAL, including null, and when the
        // text is null or empty; the keyboard stays as it is in that case.
        if (InputStatus.NORMAL != this.status || TextUtils.isEmpty(str)) {
            return;
        }
        if (this.keyboardAutoHide) {
            ViewUtils.hideSoftInput((AiBotEditText) _$_findCachedViewById(R.id.input_edt));
        }
        SendListener sendListener = this.sendListener;
        // The result is boxed and compared with TRUE, so a missing listener counts the same as a
        // refused send.
        if (Boolean.TRUE.equals(sendListener != null ? Boolean.valueOf(sendListener.onSendClick(str, z, wSOptionsV2Model)) : null)) {
            changeInputStatus(InputStatus.SENDING);
        }
    }

    /**
     * Besides storing the status, re-applies the layout for the current inputType, so resetView
     * sets inputType first and then calls this to refresh.
     */
    public final void changeInputStatus(InputStatus value) {
        if (value == null) {
            return;
        }
        this.status = value;
        // These selector icons differ from the plain icons changeInputType uses, so the icon drawn
        // depends on which method last ran.
        if (this.inputType == InputType.VOICE) {
            ((ImageView) _$_findCachedViewById(R.id.input_type_iv)).setImageResource(R.drawable.selector_chat_keyboard);
            ((AiBotEditText) _$_findCachedViewById(R.id.input_edt)).setVisibility(View.INVISIBLE);
            ((TextView) _$_findCachedViewById(R.id.voice_input_tv)).setVisibility(View.VISIBLE);
        } else {
            ((ImageView) _$_findCachedViewById(R.id.input_type_iv)).setImageResource(R.drawable.selector_chat_voice);
            ((AiBotEditText) _$_findCachedViewById(R.id.input_edt)).setVisibility(View.VISIBLE);
            ((TextView) _$_findCachedViewById(R.id.voice_input_tv)).setVisibility(View.INVISIBLE);
        }
        ((AiBotEditText) _$_findCachedViewById(R.id.input_edt)).setEnabled(this.status == InputStatus.NORMAL);
        ((ImageView) _$_findCachedViewById(R.id.input_type_iv)).setEnabled(this.status == InputStatus.NORMAL);
        ((TextView) _$_findCachedViewById(R.id.voice_input_tv)).setEnabled(this.status == InputStatus.NORMAL);
    }

    public final void changeInputType() {
        // The mode cannot change while a send is in progress or before any status is set.
        if (this.status == InputStatus.NORMAL) {
            if (this.inputType == InputType.VOICE) {
                this.inputType = InputType.TEXT;
                ((ImageView) _$_findCachedViewById(R.id.input_type_iv)).setImageResource(R.drawable.icon_voice_black);
                ((AiBotEditText) _$_findCachedViewById(R.id.input_edt)).setVisibility(View.VISIBLE);
                ((TextView) _$_findCachedViewById(R.id.voice_input_tv)).setVisibility(View.INVISIBLE);
                return;
            }
            // The keyboard is hidden only when switching to voice; switching back to text does not
            // request focus or show it.
            ViewUtils.hideSoftInput((AiBotEditText) _$_findCachedViewById(R.id.input_edt));
            this.inputType = InputType.VOICE;
            ((ImageView) _$_findCachedViewById(R.id.input_type_iv)).setImageResource(R.drawable.icon_keyboard_black);
            ((AiBotEditText) _$_findCachedViewById(R.id.input_edt)).setVisibility(View.INVISIBLE);
            ((TextView) _$_findCachedViewById(R.id.voice_input_tv)).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean dispatchTouchEvent;
        // Only ACTION_DOWN is checked. Consuming it here keeps the whole gesture away from the
        // children, including the send button and the voice button. Later events of a gesture that
        // started while NORMAL still pass through.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (this.status == InputStatus.NORMAL) {
                dispatchTouchEvent = super.dispatchTouchEvent(ev);
            } else {
                ToastUtil.showToastCenter("稍等我回答完再提问哦~");
                return true;
            }
        } else {
            dispatchTouchEvent = super.dispatchTouchEvent(ev);
        }
        return dispatchTouchEvent;
    }

    /**
     * Passes the focus request to the field's own postRequestFocus, which decides the timing.
     */
    public final void requestInoutFocus(boolean focus) {
        ((AiBotEditText) _$_findCachedViewById(R.id.input_edt)).postRequestFocus(focus);
    }

    /**
     * Returns to text mode, unlocks the controls and clears the field; clearing fires the text
     * watcher, so the listener gets an empty string while callChange is on.
     */
    public final void resetView() {
        this.inputType = InputType.TEXT;
        changeInputStatus(InputStatus.NORMAL);
        ((AiBotEditText) _$_findCachedViewById(R.id.input_edt)).setText(null);
    }

    public final void setHint(String hint) {
        ((AiBotEditText) _$_findCachedViewById(R.id.input_edt)).setHint(hint);
    }

    public final void setInputText(String text) {
        ((AiBotEditText) _$_findCachedViewById(R.id.input_edt)).setText(text);
    }

    public final void setCallChange(boolean callChange) {
        this.callChange = callChange;
    }

    /**
     * callChange is switched off only around setText. If text is null, the field is cleared and
     * setSelection's null access is caught, so the cursor stays where setText left it. The cursor
     * otherwise moves to the end of the new text.
     */
    public final void setInputTextNotCallBack(String text) {
        this.callChange = false;
        ((AiBotEditText) _$_findCachedViewById(R.id.input_edt)).setText(text);
        try {
            ((AiBotEditText) _$_findCachedViewById(R.id.input_edt)).setSelection(text.length());
        } catch (Exception unused) {
        }
        this.callChange = true;
    }

    public final InputType getInputType() {
        return this.inputType;
    }

    public final void setInputType(InputType inputType) {
        this.inputType = inputType;
    }

    public final InputStatus getStatus() {
        return this.status;
    }

    public final void setStatus(InputStatus inputStatus) {
        this.status = inputStatus;
    }

    /**
     * Removes the text/voice toggle from layout (GONE); it does not change inputType, so a view
     * already in voice mode stays there.
     */
    public final void hintSpeechBtn() {
        ((ImageView) _$_findCachedViewById(R.id.input_type_iv)).setVisibility(View.GONE);
    }

    public final void showSpeechBtn() {
        ((ImageView) _$_findCachedViewById(R.id.input_type_iv)).setVisibility(View.VISIBLE);
    }

    /**
     * Showing the cursor also moves it to the end of the current text; any error from setSelection
     * is ignored.
     */
    public final void setCursorVisible(boolean visible) {
        ((AiBotEditText) _$_findCachedViewById(R.id.input_edt)).setCursorVisible(visible);
        if (visible) {
            try {
                ((AiBotEditText) _$_findCachedViewById(R.id.input_edt)).setSelection(((AiBotEditText) _$_findCachedViewById(R.id.input_edt)).getText().length());
            } catch (Exception unused) {
            }
        }
    }

    /**
     * Fills the chip strip with plain reply chips under the visible title, clearing earlier chips
     * and scrolling back to the start. A null or empty list returns false and leaves whatever was
     * shown before.
     */
    public final boolean setReplyData(List<String> list) {
        if (!ListUtil.isEmpty(list)) {
            ((LinearLayout) _$_findCachedViewById(R.id.scroll_layout)).setVisibility(View.VISIBLE);
            ((TextView) _$_findCachedViewById(R.id.tip_title)).setVisibility(View.VISIBLE);
            ((HorizontalScrollView) _$_findCachedViewById(R.id.scroll_view)).smoothScrollTo(0, 0);
            ((AddLinearLayout) _$_findCachedViewById(R.id.tip_layout)).removeAllViews();
            for (String str : list) {
                ((AddLinearLayout) _$_findCachedViewById(R.id.tip_layout)).addView(createReplyTextView(str));
            }
            // True when at least one chip was added; for a non-empty list every string gets a
            // chip, so this is true.
            return ((AddLinearLayout) _$_findCachedViewById(R.id.tip_layout)).getChildCount() > 0;
        }
        return false;
    }

    /**
     * Fills the strip with suggestion chips and hides the title, keeping only items with non-empty
     * text and a supported type.
     */
    public final boolean setRecommendData(List<WSOptionsV2Model> list) {
        if (!ListUtil.isEmpty(list)) {
            ((TextView) _$_findCachedViewById(R.id.tip_title)).setVisibility(View.GONE);
            ((LinearLayout) _$_findCachedViewById(R.id.scroll_layout)).setVisibility(View.VISIBLE);
            ((HorizontalScrollView) _$_findCachedViewById(R.id.scroll_view)).smoothScrollTo(0, 0);
            ((AddLinearLayout) _$_findCachedViewById(R.id.tip_layout)).removeAllViews();
            int i = 0;
            for (WSOptionsV2Model wSOptionsV2Model : list) {
                int i2 = i + 1;
                // Example: types helloConsult, other and helloCall, all with text, add two chips
                // and return true; if none pass, the strip is shown empty and false is returned.
                if (!TextUtils.isEmpty(wSOptionsV2Model.getText()) && RECOMMEND_SUPPORT_TYPE.contains(wSOptionsV2Model.getType())) {
                    ((AddLinearLayout) _$_findCachedViewById(R.id.tip_layout)).addView(createTextView(i, wSOptionsV2Model));
                }
                i = i2;
            }
            return ((AddLinearLayout) _$_findCachedViewById(R.id.tip_layout)).getChildCount() > 0;
        }
        return false;
    }

    public final void setCoverToast(String coverToast) {
        this.coverToast = coverToast;
    }

    /**
     * Hiding the cover lets taps reach the controls below instead of showing coverToast.
     */
    public final void hintCover() {
        _$_findCachedViewById(R.id.cover).setVisibility(View.GONE);
    }

    public final void showCover() {
        _$_findCachedViewById(R.id.cover).setVisibility(View.VISIBLE);
    }

    public final void setPid(String pid) {
        this.pid = pid;
    }

    public final void setReplyGone() {
        ((LinearLayout) _$_findCachedViewById(R.id.scroll_layout)).setVisibility(View.GONE);
    }

    /**
     * With chipsOnly only the chip row is hidden and the strip stays visible; setReplyData and
     * setRecommendData never make that row visible again.
     */
    public final void hideRecommendView(boolean chipsOnly) {
        if (chipsOnly) {
            ((AddLinearLayout) _$_findCachedViewById(R.id.tip_layout)).setVisibility(View.GONE);
        } else {
            ((LinearLayout) _$_findCachedViewById(R.id.scroll_layout)).setVisibility(View.GONE);
        }
    }

    public final ObjectAnimator getObjectAnimator() {
        return this.objectAnimator;
    }

    /**
     * Only stored and returned; nothing in this view starts or cancels it.
     */
    public final void setObjectAnimator(ObjectAnimator objectAnimator) {
        this.objectAnimator = objectAnimator;
    }

    public final boolean getKeyboardAutoHide() {
        return this.keyboardAutoHide;
    }

    public final void setKeyboardAutoHide(boolean keyboardAutoHide) {
        this.keyboardAutoHide = keyboardAutoHide;
    }

    public final View.OnTouchListener getOnCusTouchListener() {
        return this.onCusTouchListener;
    }

    /**
     * Receives touches on the input field through the listener set in init; its return value is
     * ignored.
     */
    public final void setOnCusTouchListener(View.OnTouchListener onTouchListener) {
        this.onCusTouchListener = onTouchListener;
    }

    public final ChatSpeechView getChatSpeechView() {
        return this.chatSpeechView;
    }

    /**
     * Null until the first call chip is tapped, unless a dialog is set here first.
     */
    public final PhoneContactDialog getPhoneDialog() {
        return this.phoneDialog;
    }

    public final void setPhoneDialog(PhoneContactDialog phoneContactDialog) {
        this.phoneDialog = phoneContactDialog;
    }

    public final String getEntry() {
        return this.entry;
    }

    public final String getPid() {
        return this.pid;
    }

    public final SendListener getSendListener() {
        return this.sendListener;
    }

    public final String getCoverToast() {
        return this.coverToast;
    }
}
