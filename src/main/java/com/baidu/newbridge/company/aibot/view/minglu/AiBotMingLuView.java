/*
 * Displays the directory card from a socket result: an optional header line, a table of company
 * rows and an action button. setData must run after init has bound the views, and it stores the
 * card and contact models that later clicks read. The first tap on the action button opens a
 * bottom contact-entry dialog. Committing that dialog builds a parameter map for onCommitListener
 * and sets jump, so later taps open the export-record route instead. The explanation link requests
 * a switch state through ShuoMingStateCallBack, which calls back into showShuoMingDialog, and
 * changes to the switch are forwarded to onSwitchChangeListener.
 */
package com.baidu.newbridge.company.aibot.view.minglu;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.barouter.BARouter;
import com.baidu.crm.customui.SwitchButton;
import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.crm.customui.dialog.DialogConfig;
import com.baidu.crm.customui.dialog.DialogUtils;
import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.company.aibot.dialog.OnCommitListener;
import com.baidu.newbridge.company.aibot.request.AIBotRequest;
import com.baidu.newbridge.company.aibot.view.AiBotCommonContactView;
import com.baidu.newbridge.company.aibot.websocket.model.ContactCardModel;
import com.baidu.newbridge.company.aibot.websocket.model.MingLuCardItem;
import com.baidu.newbridge.company.aibot.websocket.model.MingLuCardModel;
import com.baidu.newbridge.company.aibot.websocket.model.WSResultData;
import com.baidu.newbridge.utils.html.HTMLParserUtils;
import com.baidu.crm.utils.ListUtil;
import com.baidu.xin.aiqicha.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AiBotMingLuView extends BaseView {

    public AIBotRequest request;
    public LinearLayout layout;
    public TextView text2;
    public TextView text3;
    public TextView ok;
    public OnCommitListener onCommitListener;
    /**
     * Becomes true after a successful commit, and from then on exportClick routes to
     * "exportRecord" instead of opening the input dialog.
     */
    public boolean jump;
    public MingLuCardModel cardModel;
    public ContactCardModel contactCardModel;
    /**
     * Holds the contact-entry dialog so that a cancelled dialog can be shown again. The commit
     * path sets it back to null.
     */
    public Dialog dialog;
    public SwitchButton.OnCheckedChangeListener onSwitchChangeListener;
    /**
     * Passed to the contact view when the input dialog is first built.
     */
    public String pid;

    public AiBotMingLuView(@NonNull Context context) {
        super(context);
    }

    public AiBotMingLuView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AiBotMingLuView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.view_ai_bot_ming_lu_layout;
    }

    public void setOnCommitListener(OnCommitListener onCommitListener) {
        this.onCommitListener = onCommitListener;
    }

    public void setOnSwitchChangeListener(SwitchButton.OnCheckedChangeListener onSwitchChangeListener) {
        this.onSwitchChangeListener = onSwitchChangeListener;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    @Override
    public void init(Context context) {
        request = new AIBotRequest(context);
        layout = findViewById(R.id.company_list);
        text2 = findViewById(androidx.media.R.id.text2);
        text3 = findViewById(com.baidu.walletsdk.R.id.text3);
        ok = findViewById(R.id.ok);
    }

    /**
     * A null result or a result without a directory card hides the whole view. Otherwise the view
     * renders the header, the rows and the button text, then attaches both click handlers.
     */
    public void setData(WSResultData resultData) {
        if (resultData == null || resultData.getMingLuCard() == null) {
            setVisibility(GONE);
            return;
        }
        contactCardModel = resultData.getContactCardContent();
        cardModel = resultData.getMingLuCard();
        if (cardModel != null) {
            // Stores the card on the view's tag, so code holding only the view can read the model
            // back.
            setTag(cardModel);
            if (!TextUtils.isEmpty(cardModel.getHeaderText())) {
                SpannableStringBuilder builder = new SpannableStringBuilder();
                HTMLParserUtils.appendStrongUnderline(cardModel.getHeaderText(), builder, 14);
                // The header length picks the text view: an 8-character header goes to text2, a
                // 12-character one goes to text3, and the unused view is hidden.
                if (cardModel.getHeaderText().length() <= 10) {
                    text2.setText(builder);
                    text3.setVisibility(GONE);
                } else {
                    text3.setText(builder);
                    text2.setVisibility(GONE);
                }
            } else {
                text2.setVisibility(GONE);
                text3.setVisibility(GONE);
            }
            // A header row built from a hand-made item with fixed label strings goes first, with
            // no top margin. Each data row after it gets a 2-pixel gap.
            if (!ListUtil.isEmpty(cardModel.getData())) {
                // item名录标题
                AiBotMingLuItemView mingLuTitleItemView = new AiBotMingLuItemView(getContext());
                MingLuCardItem titleItem = new MingLuCardItem();
                titleItem.setPhone("联系方式");
                titleItem.setCompanyName("企业名称");
                mingLuTitleItemView.setData(titleItem, true, false);
                addItemView(mingLuTitleItemView, false);
                for (int i = 0; i < cardModel.getData().size(); i++) {
                    MingLuCardItem model = cardModel.getData().get(i);
                    AiBotMingLuItemView mingLuItemView = new AiBotMingLuItemView(getContext());
                    // With 3 items, only i = 2 gets last=true and the bottom-corner backgrounds.
                    // Every data row passes first=false, because the header row already took the
                    // top corners.
                    mingLuItemView.setData(model, false, i == cardModel.getData().size() - 1);
                    addItemView(mingLuItemView, true);
                }
            } else {
                layout.setVisibility(GONE);
            }
            ok.setText(cardModel.getIconText());
        }
        findViewById(R.id.shuo_ming).setOnClickListener(this::shuoMingClick);
        ok.setOnClickListener(this::exportClick);
    }

    private void shuoMingClick(View view) {
        requestShuoMingDialog(cardModel);
    }

    private void exportClick(View view) {
        if (jump) {
            BARouter.start(getContext(), "exportRecord");
        } else {
            showInputDialog();
        }
    }

    private void inputDialogCancel(View view) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Builds the lead payload from the dialog's returned map, reading its "phone",
     * "allowDistribute" and "phoneCheck" keys. The fixed literal keys and the "entry" value are
     * sent as written.
     */
    private void inputDialogCommit(Map value) {
        Map<String, Object> params = new HashMap<>();
        params.put("称呼", "");
        params.put("电话号码", value.get("phone"));
        params.put("详细信息", new ArrayList<>());
        params.put("是否允许线索分发", value.get("allowDistribute"));

        params.put("entry", "aibot-directory-app");
        params.put("phoneCheck", value.get("phoneCheck"));
        if (cardModel != null) {
            params.put("意图", cardModel.getIntentionType());
            // type is added only when it is nonzero, and extractWord only when it is non-empty, so
            // the receiver sees those keys only when they carry a value.
            if (cardModel.getType() != 0) {
                params.put("type", cardModel.getType());
            }
            if (!TextUtils.isEmpty(cardModel.getExtractWord())) {
                params.put("extractWord", cardModel.getExtractWord());
            }
        }
        // The key is present with a null value, which HashMap permits.
        params.put("placeholderSubLabel", null);
        if (onCommitListener != null) {
            onCommitListener.onCommit(params);
        }
        // After a commit, the dialog is dismissed and dropped, and jump switches the button to the
        // export route.
        jump = true;
        if (dialog != null) {
            dialog.dismiss();
        }
        dialog = null;
    }

    private void showInputDialog() {
        // A dialog that was cancelled rather than committed is still held here and is shown again
        // as it was. A failure in show() is only printed.
        if (dialog != null) {
            // 弹窗已创建过，直接显示
            try {
                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        AiBotCommonContactView contactView = new AiBotCommonContactView(getContext());
        if (cardModel != null) {
            contactView.setIntentionType(cardModel.getIntentionType());
        }
        contactView.setType(AiBotCommonContactView.TYPE_MING_LU);
        contactView.setUserSubIntentionType("名录卡自动填充");
        // Without a contact card the dialog gets no phone to prefill, and pid is passed through
        // either way.
        if (contactCardModel == null) {
            contactView.setData(null, pid);
        } else {
            contactView.setData(contactCardModel.getUserPhone(), pid);
        }
        DialogConfig config = new DialogConfig();
        config.setTransBg(true);
        config.setContentView(contactView);
        dialog = DialogUtils.showBottomDialog(getContext(), config);
        // The listeners are attached after the dialog is shown. Closing dismisses the dialog but
        // keeps it for reuse.
        contactView.setCloseListener(this::inputDialogCancel);
        contactView.setOnCommitListener(this::inputDialogCommit);
    }

    private void requestShuoMingDialog(MingLuCardModel cardModel) {
        // The view must be hosted in a BaseFragActivity, or the cast fails. The loading dialog
        // shown here is dismissed by ShuoMingStateCallBack on both success and failure.
        BaseFragActivity activity = (BaseFragActivity) getContext();
        activity.showDialog(null);
        AIBotRequest request = new AIBotRequest(activity);
        request.requestState(new ShuoMingStateCallBack(this, activity));
    }

    /**
     * Builds a new bottom sheet on each call. The switch is checked only when isOpen equals 1, so
     * 0 or any other value leaves it off.
     */
    void showShuoMingDialog(int isOpen) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_ai_bot_ming_lu_shuo_ming, null);
        Dialog dialog = DialogUtils.showBottomDialog(getContext(), view);
        view.findViewById(R.id.close).setOnClickListener(v -> {
            onShuoMingDialogClose(dialog, v);
        });
        SwitchButton switchButton = view.findViewById(com.baidu.payment.R.id.switch_button);
        switchButton.setChecked(isOpen == 1);
        // The listener is attached after setChecked, so the initial state set from isOpen is never
        // forwarded to onSwitchChangeListener.
        switchButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            shuoMingSwitchChanged(buttonView, isChecked);
        });

    }

    private static void onShuoMingDialogClose(Dialog dialog, View v) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private void shuoMingSwitchChanged(SwitchButton buttonView, boolean isChecked) {
        if (onSwitchChangeListener != null) {
            onSwitchChangeListener.onCheckedChanged(buttonView, isChecked);
        }
    }

    /**
     * Every row fills the list width. The top margin is a raw pixel value, not converted from dp.
     */
    private void addItemView(View view, boolean addMargin) {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (addMargin) {
            lp.topMargin = 2;
        }
        layout.addView(view, lp);
    }
}
