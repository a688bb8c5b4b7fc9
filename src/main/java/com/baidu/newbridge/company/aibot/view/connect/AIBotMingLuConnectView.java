/*
 * Shows a contact card for a directory (名录) result: start() stores the incoming card model and
 * queues two loads, the intention-type list and the user's contact info, while a page loading view
 * covers the card. When the queue reports success, showContactCard() builds a ContactCardModel
 * from the stored card, attaches the phone and the type whose name matches the card's intention
 * type, and passes it to the base class through setData. A failed load or an unmatched type shows
 * the error view, whose click reruns start() with the stored card. The help icon, close button and
 * dialog loading view are wired in initOtherView.
 */
package com.baidu.newbridge.company.aibot.view.connect;

import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.loading.DialogLoadingView;
import com.baidu.crm.customui.loading.PageLoadingView;
import com.baidu.newbridge.ConnectPresenter;
import com.baidu.newbridge.company.aibot.model.AiBotContactModel;
import com.baidu.newbridge.company.aibot.model.AiBotTypesItemModel;
import com.baidu.newbridge.company.aibot.websocket.model.ContactCardModel;
import com.baidu.newbridge.company.aibot.websocket.model.MingLuCardModel;
import com.baidu.newbridge.company.aibot.websocket.model.WSResultData;
import com.baidu.newbridge.DialogUtils;
import com.baidu.newbridge.ScreenUtils;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.StringUtil;
import com.baidu.newbridge.ResultCallback;
import com.baidu.newbridge.BaseLoadTask;
import com.baidu.newbridge.LoadCallback;
import com.baidu.newbridge.LoadTaskQueue;
import com.baidu.walletsdk.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * 名录联系卡片：加载意向类型和联系人信息后展示卡片
 */
public class AIBotMingLuConnectView extends AIBotBaseConnectView {
    private ConnectPresenter connectPresenter;
    private ImageView helpIcon;
    private PageLoadingView pageLoadingView;
    /**
     * Filled only by TypesLoadTask and only with a non-empty list, so showContactCard can iterate
     * it after a successful load.
     */
    private List<AiBotTypesItemModel> typesList;
    /**
     * May stay null when the contact request succeeds with no body; showContactCard checks it
     * before reading the phone.
     */
    private AiBotContactModel contactModel;
    /**
     * Kept so the error view's retry can call start() again with the same card.
     */
    private MingLuCardModel mingLuCardModel;
    private TextView contactCardText;
    private DialogLoadingView dialogLoadingView;
    private View.OnClickListener closeClickListener;

    public AIBotMingLuConnectView(@NonNull Context context) {
        super(context);
    }

    public AIBotMingLuConnectView(@NonNull Context context, @Nullable AttributeSet set) {
        super(context, set);
    }

    public AIBotMingLuConnectView(@NonNull Context context, @Nullable AttributeSet set, int defStyleAttr) {
        super(context, set, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.aibot_mingluconnect_layout;
    }

    @Override
    public void initOtherView(Context context) {
        connectPresenter = new ConnectPresenter(context);
        contactCardText = findViewById(2131300498);
        dialogLoadingView = findViewById(com.baidu.android.toast.R.id.loading);
        pageLoadingView = findViewById(R.id.loading_view);
        // Retry goes through start(), so if no non-null card was ever stored the null guard there
        // makes the click do nothing.
        pageLoadingView.setOnErrorViewClickListener(v -> {
            start(mingLuCardModel);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        helpIcon = findViewById(R.id.help_icon);
        helpIcon.setOnClickListener(v -> {
            showTipDialog();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        findViewById(com.baidu.android.common.ui.R.id.close)
                .setOnClickListener(v -> onCloseClick(v));
        // Caps the container at 80% of screen height, e.g. a 2000 px screen gives 1600; the height
        // is written into the existing layout params.
        int maxHeight = (int) (ScreenUtils.getScreenHeight(getContext()) * 0.8f);
        findViewById(R.id.container_view).getLayoutParams().height = maxHeight;
    }

    @Override
    public String getEntry() {
        return "aibot-directory-app";
    }

    /**
     * The help icon follows the phone row's visibility, since its dialog explains phone sending.
     */
    @Override
    public void onBindPhoneVisibility(boolean visible) {
        if (visible) {
            helpIcon.setVisibility(VISIBLE);
        } else {
            helpIcon.setVisibility(GONE);
        }
    }

    @Override
    public void onDismissLoading() {
        dialogLoadingView.dismiss();
    }

    @Override
    public void onShowLoading() {
        dialogLoadingView.show();
    }

    public void setOnCloseClickListener(View.OnClickListener onClickListener) {
        this.closeClickListener = onClickListener;
    }

    /**
     * Forwards to the listener from setOnCloseClickListener when one is set; the click is tracked
     * either way.
     */
    @SensorsDataInstrumented
    private void onCloseClick(View view) {
        if (closeClickListener != null) {
            closeClickListener.onClick(view);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * A null card returns at once and leaves the stored card and views untouched; each non-null
     * call builds a fresh queue, so a retry reloads both the types and the contact info.
     */
    public void start(MingLuCardModel mingLuCardModel) {
        if (mingLuCardModel == null) {
            return;
        }
        this.mingLuCardModel = mingLuCardModel;
        pageLoadingView.showLoadingView();
        LoadTaskQueue loadTaskQueue = new LoadTaskQueue();
        loadTaskQueue.addTask(new TypesLoadTask());
        loadTaskQueue.addTask(new ContactLoadTask());
        // Success hides the loading view before the card is built; a failure shows its data as
        // text via String.valueOf, so a null message appears as "null".
        loadTaskQueue.setLoadCallback(new LoadCallback() {
            @Override
            public void onLoadSuccess() {
                pageLoadingView.setViewGone();
                showContactCard();
            }

            @Override
            public void onLoadFail(Object data) {
                pageLoadingView.showErrorView(String.valueOf(data));
            }
        });
        loadTaskQueue.startLoad();
    }

    /**
     * Runs only after both tasks succeed, so typesList is non-empty here while contactModel may
     * still be null.
     */
    private void showContactCard() {
        findViewById(R.id.text1).setVisibility(VISIBLE);
        contactCardText.setText(mingLuCardModel.getSubTitle());
        contactCardText.setVisibility(VISIBLE);
        ContactCardModel wsCard = new ContactCardModel();
        wsCard.setIntentionType(mingLuCardModel.getIntentionType());
        wsCard.setExtractWord(mingLuCardModel.getExtractWord());
        wsCard.setType(mingLuCardModel.getType());
        if (contactModel != null) {
            wsCard.setUserPhone(contactModel.getUserPhone());
        }
        // Takes the first type whose name equals the card's intention type; e.g. intention "A"
        // with types [B, A, A] picks the second entry.
        for (AiBotTypesItemModel typesItemModel : typesList) {
            if (StringUtil.isEquals(typesItemModel.getName(), mingLuCardModel.getIntentionType())) {
                wsCard.setShowType(typesItemModel);
                break;
            }
        }
        // No matching type means the card cannot be displayed, so the error view is shown and
        // setData is never called.
        if (wsCard.getShowType() == null) {
            pageLoadingView.showErrorView("服务异常");
            return;
        }
        WSResultData wsResultData = new WSResultData();
        wsResultData.setContactCardContent(wsCard);
        setData(wsResultData);
    }

    private class TypesLoadTask extends BaseLoadTask {
        @Override
        public void load() {
            connectPresenter.requestTypes(false, getPid(), new ResultCallback<List<AiBotTypesItemModel>>() {
                @Override
                public void onFail(int errNo, String errMsg) {
                    TypesLoadTask.this.loadFail(errMsg);
                }

                @Override
                public void onSuccess(List<AiBotTypesItemModel> typesItemModels) {
                    // An empty or missing list counts as a failure, which keeps showContactCard
                    // from running with nothing to match against.
                    if (ListUtil.isEmpty(typesItemModels)) {
                        TypesLoadTask.this.loadFail("服务异常");
                    } else {
                        typesList = typesItemModels;
                        TypesLoadTask.this.loadSuccess();
                    }
                }
            });
        }
    }

    private class ContactLoadTask extends BaseLoadTask {
        @Override
        public void load() {
            connectPresenter.requestContact(false, new ResultCallback<AiBotContactModel>() {
                @Override
                public void onFail(int errNo, String errMsg) {
                    ContactLoadTask.this.loadFail(errMsg);
                }

                @Override
                public void onSuccess(AiBotContactModel aiBotContactModel) {
                    // Stored even when null; the load still counts as a success.
                    contactModel = aiBotContactModel;
                    ContactLoadTask.this.loadSuccess();
                }
            });
        }
    }

    private void showTipDialog() {
        // Inflated with no parent and handed to DialogUtils; the layout's own close button
        // dismisses that dialog.
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.layout_send_phone_tips, null);
        Dialog dialog = DialogUtils.showCustomDialog(getContext(), dialogView);
        dialogView.findViewById(com.baidu.android.common.ui.R.id.close).setOnClickListener(v -> {
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
