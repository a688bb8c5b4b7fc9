/*
 * Renders one bot reply bubble. setData builds a spannable from the message's answer, the text
 * before the options, clickable option spans, an optional "全部服务类目" span that opens a category
 * dialog, and the text after the options. The result is either set at once or handed to the
 * TyperTextView, which prints it with a typing animation. Streamed chunks are appended to
 * lastAnswer, so one view must receive all chunks of one stream, in order. Typer events are
 * forwarded to the outside listener, and the jump link appears once printing has finished.
 */
package com.baidu.newbridge.company.aibot.view;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.multlist.BaseMultipleItemModel;
import com.baidu.crm.customui.multlist.MultipleListDialog;
import com.baidu.crm.customui.multlist.OnMultipleClickListener;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.clip.ActivityUtils;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.company.aibot.activity.AIBotActivity;
import com.baidu.newbridge.company.aibot.utils.AiBotSpanUtils;
import com.baidu.newbridge.company.aibot.view.name.AiNameView;
import com.baidu.newbridge.company.aibot.websocket.model.BusinessJumpModel;
import com.baidu.newbridge.company.aibot.websocket.model.CatTabModel;
import com.baidu.newbridge.company.aibot.websocket.model.WSResultData;
import com.baidu.newbridge.utils.html.HTMLParserUtils;
import com.baidu.newbridge.view.typer.OnTyperTextChangeListener;
import com.baidu.newbridge.view.typer.TyperTextView;
import com.baidu.newbridge.webopen.WebOpenAppRouter;
import com.baidu.swan.apps.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 机器人左侧对话
 */
public class AiBotLeftView extends BaseAiBotOptionsView implements IAiBotItemView {

    /**
     * The latest message passed to setData; the typer callbacks and the click handlers read it
     * later.
     */
    private WSResultData data;
    private LinearLayout jump;
    private View.OnClickListener onJumpClickListener;
    private TyperTextView textView;
    private OnTyperTextChangeListener listener;
    private TextView stop;
    private AiNameView aiNameView;
    /**
     * Accumulates streamed answer chunks and is never cleared here. For example, the chunks "Hel"
     * and then "lo" leave "Hello" both here and in the second message's answer.
     */
    private String lastAnswer = "";
    /**
     * Created on the first showCatDialog call with that call's list and type; later calls only
     * show it again, so the contents of the first call stay in place.
     */
    private MultipleListDialog multipleListDialog;

    public AiBotLeftView(@NonNull Context context) {
        super(context);
    }

    public AiBotLeftView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AiBotLeftView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The listener is told first, then the jump link is shown, so the link appears only after the
     * text has finished printing.
     */
    private void callBackFinish() {
        if (listener != null) {
            listener.onFinish();
        }
        checkJump();
    }

    /**
     * Makes display() act once per view, even when streamed updates call it many times.
     */
    private boolean isDisplay;

    /**
     * Only the first jump link is used. An empty URL leaves the jump layout's visibility unchanged
     * rather than hiding it.
     */
    private void checkJump() {
        if (data != null && !ListUtil.isEmpty(data.getJumpLinks())) {
            final BusinessJumpModel model = data.getJumpLinks().get(0);
            if (!TextUtils.isEmpty(model.getUrl())) {
                jump.setVisibility(VISIBLE);
                jump.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The URL is opened before the outside listener runs. The listener gets
                        // the clicked view tagged with the message's rcvName.
                        new WebOpenAppRouter().jump(getContext(), model.getUrl());
                        if (onJumpClickListener != null) {
                            view.setTag(com.baidu.xin.aiqicha.R.id.tag_secound, model.getRcvName());
                            onJumpClickListener.onClick(view);
                        }
                    }
                });
                TextView text = jump.findViewById(R.id.jump_text);
                text.setText(model.getText());
            }
        }
    }

    /**
     * ai名称展现
     */
    private void display() {
        // Runs only when rcvName is non-empty and this view has not run it before. An "entry"
        // value is added only when the top activity is an AIBotActivity.
        if (!TextUtils.isEmpty(data.getRcvName()) && !isDisplay) {
            isDisplay = true;
            Activity topActivity = BaseFragActivity.getTopActivity();
            Map<String, String> userStatLogMap = new HashMap<>();
            if ((topActivity instanceof AIBotActivity)) {
                userStatLogMap.put("entry", ((AIBotActivity) topActivity).getJumpFromForm());
            }
        }
    }

    /**
     * Halts the typer and shows the stop label. onChange is posted so that it runs after the
     * current message, once the label's visibility change has been applied.
     */
    public void breakPrint() {
        textView.breakPrint();
        stop.setVisibility(VISIBLE);
        stop.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onChange();
                }
            }
        });
    }

    /**
     * 完成加载
     */
    public void finishPrint() {
        // Completes the typer's output and hides the stop label. setData posts this call when a
        // message asks for it.
        textView.finishPrint();
        stop.setVisibility(GONE);
    }

    /**
     * 展示全部服务类目弹窗
     *
     * @param list
     */
    private void showCatDialog(List<CatTabModel> list, final String type) {
        // The dialog is built lazily. Items are copied into a BaseMultipleItemModel list, and
        // clicks are cast back to CatTabModel.
        if (multipleListDialog == null) {
            multipleListDialog = new MultipleListDialog(getContext());
            multipleListDialog.setTitle("全部服务类目");
            multipleListDialog.setDataList(new ArrayList<BaseMultipleItemModel>(list));
            multipleListDialog.setOnMultipleClickListener(new OnMultipleClickListener() {
                @Override
                public boolean onClick(BaseMultipleItemModel item, boolean single, int position) {
                    // Only single-choice clicks are forwarded as a category pick.
                    if (single) {
                        if (onOptionsClickListener != null) {
                            onOptionsClickListener.onCatClick(((CatTabModel) item));
                        }
                    }
                    Map<String, String> map = new HashMap<>();
                    map.put("type", type);
                    map.put("name", item.getText());
                    return false;
                }
            });
        }
        multipleListDialog.show();
    }

    @Override
    public String getCopyText() {
        // Returns what the typer currently shows, which during printing may be only part of the
        // answer.
        return textView.getText().toString();
    }

    @Override
    public int getLayoutResId() {
        return com.baidu.xin.aiqicha.R.layout.view_ai_bot_left_text_layout;
    }

    @Override
    public String getDialogId() {
        if (data != null) {
            return data.getDialogeID();
        }
        return null;
    }

    public boolean isShowing() {
        return textView.isShowing();
    }

    @Override
    public void init(Context context) {
        super.init(context);
        // Views are looked up after the base class inflates the layout. The stop label starts
        // hidden until breakPrint shows it.
        jump = findViewById(com.baidu.xin.aiqicha.R.id.jump);
        stop = findViewById(com.baidu.offline.R.id.stop);
        stop.setVisibility(GONE);
        aiNameView = findViewById(com.baidu.xin.aiqicha.R.id.aiNameView);
        textView = findViewById(com.baidu.xin.aiqicha.R.id.text_left);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setOnTyperTextChangeListener(new OnTyperTextChangeListener() {
            @Override
            public void onStart() {
                if (listener != null) {
                    listener.onStart();
                }
            }

            @Override
            public void onFinish() {
                // For a streamed reply, the typer may catch up with a chunk before the next one
                // arrives, so finishing counts only once the message is marked as the end.
                if (data.isStream()) {
                    if (data.isEnd()) {
                        callBackFinish();
                    }
                } else {
                    callBackFinish();
                }
            }

            @Override
            public void onChange() {
                if (listener != null) {
                    listener.onChange();
                }
            }

            @Override
            public void onBreak() {
                if (listener != null) {
                    listener.onBreak();
                }
            }
        });
        // A long press copies the bubble's text. Returning false leaves the event unconsumed.
        textView.setOnLongClickListener(view -> {
            ActivityUtils.copyTextToSystem(getContext(), getCopyText());
            ToastUtil.showToastCenter("复制成功");
            return false;
        });
    }

    /**
     * 恢复播放
     */
    public void reStart() {
        textView.reStart();
        stop.setVisibility(GONE);
    }

    @Override
    public void setData(WSResultData data) {
        // A null message is ignored and the previous content stays.
        if (data == null) {
            return;
        }
        this.data = data;
        if (data.getConsultData() != null) {
            aiNameView.setText(data.getConsultData().getTitle());
        } else {
            aiNameView.setText(null);
        }
        // Streamed messages carry only a new chunk; the answer is replaced with the whole text so
        // far, so the full reply is rebuilt each time.
        if (data.isStream()) {
            if (!TextUtils.isEmpty(data.getAnswer())) {
                lastAnswer += data.getAnswer();
            }
            data.setAnswer(lastAnswer);
        }
        SpannableStringBuilder sb = new SpannableStringBuilder();
        if (!TextUtils.isEmpty(data.getAnswer())) {
            sb.append(HTMLParserUtils.getHTMLText(data.getAnswer(), 14, null));
        }
        if (!TextUtils.isEmpty(data.getBeforeOptionsText())) {
            sb.append(HTMLParserUtils.getHTMLText(data.getBeforeOptionsText(), 14, null));
        }
        if (!ListUtil.isEmpty(data.getOptions())) {
            sb.append(AiBotSpanUtils.getCatSpan(getContext(), data.getOptions(), false, content -> {
                if (onOptionsClickListener != null) {
                    onOptionsClickListener.onItemClick(content);
                }
            }));
        }
        if (!ListUtil.isEmpty(data.getTable())) {
            // When there are no option spans, a space separates the category span from the
            // preceding text; a trailing space follows it in every case.
            if (ListUtil.isEmpty(data.getOptions())) {
                sb.append(" ");
            }
            sb.append(AiBotSpanUtils.getCatSpan(getContext(), "全部服务类目", true, view -> {
                // The intention picks the type passed to the dialog: "shopPurchase" gives 商品采购,
                // "servePurchase" gives 服务咨询, and anything else gives null.
                if ("shopPurchase".equals(data.getIntention())) {
                    showCatDialog(data.getTable(), "商品采购");
                } else if ("servePurchase".equals(data.getIntention())) {
                    showCatDialog(data.getTable(), "服务咨询");
                } else {
                    showCatDialog(data.getTable(), null);
                }
            }));
            sb.append(" ");
        }
        if (!TextUtils.isEmpty(data.getAfterOptionsText())) {
            sb.append(HTMLParserUtils.getHTMLText(data.getAfterOptionsText(), 14, null));
        }
        // Without animation, the text is set directly and the jump link is checked right away.
        // When isCallFinish is set, finishPrint is posted to run after the text is applied.
        if (data.isNotShowAnim() || !data.isStream()) {
            textView.setText(sb);
            checkJump();
            if (data.isCallFinish()) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        finishPrint();
                    }
                });
            }

        } else {
            // Animated streaming path: the typer prints the new text, and its onFinish callback
            // later shows the jump link.
            textView.setData(sb);
        }
        setOptionsGone();
        display();
    }

    /**
     * The listener runs after the jump URL is opened and receives the view tagged with rcvName.
     */
    public void setOnJumpClickListener(View.OnClickListener onJumpClickListener) {
        this.onJumpClickListener = onJumpClickListener;
    }

    /**
     * Receives the typer's start, change, break and finish events. onFinish also fires when a
     * non-animated message is set directly.
     */
    public void setOnTyperTextChangeListener(OnTyperTextChangeListener listener) {
        this.listener = listener;
    }
}
