/*
 * Shows a page where the user picks one of three launcher icon styles (default and two membership
 * tiers), previews it, and switches to it. initData loads the config, sets currentType from the
 * server's icon type or from the locally detected one, copies it into selectedType and calls
 * refreshUi. Card taps change only selectedType and the preview. The switch button saves
 * selectedType to the server first, then checks membership rights for tiered icons. On success
 * applySwitch updates currentType; without the right it opens the membership page. refreshUi
 * dereferences selectedType, so it runs only after selectedType has been assigned.
 */
package com.baidu.newbridge.main.mine.set;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.crm.customui.dialog.DialogConfig;
import com.baidu.crm.customui.dialog.DialogUtils;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.common.LoadingBaseActivity;
import com.baidu.newbridge.config.manger.CommentConfigManger;
import com.baidu.newbridge.config.model.CommentConfigModel;
import com.baidu.newbridge.config.request.ConfigRequest;
import com.baidu.newbridge.order.pay.manger.ICheckUserStateCallBack;
import com.baidu.newbridge.order.pay.manger.PayType;
import com.baidu.newbridge.order.pay.manger.SVIPManager;
import com.baidu.newbridge.utils.click.ClickUtils;
import com.baidu.newbridge.utils.launcher.LauncherIconManager;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.xin.aiqicha.R;

/**
 * 应用图标样式设置
 */
public class AppIconActivity extends LoadingBaseActivity {
    /**
     * Preview background width as a fraction of screen width; initView also derives the height and
     * the icon's left margin from these ratios.
     */
    public static final float PREVIEW_BG_WIDTH_RATIO = 0.8f;
    public static final float PREVIEW_BG_ASPECT_RATIO = 2.097f;
    public static final float PREVIEW_ICON_LEFT_RATIO = 0.2f;

    /**
     * Parallel to CARD_TYPES: the view at index i shows the type at index i, so both arrays must
     * keep the same length and order.
     */
    public static int[] CARD_IDS = {R.id.card_default, R.id.card_svip, R.id.card_pvip};
    public static LauncherIconManager.IconType[] CARD_TYPES = {
            LauncherIconManager.IconType.DEFAULT,
            LauncherIconManager.IconType.SVIP,
            LauncherIconManager.IconType.PVIP
    };
    /**
     * Entry codes appended to the membership page query in checkRightsAndSwitch; ENTRY_PVIP1 is
     * used for professional icons when the user already has the super membership.
     */
    public static final String ENTRY_SVIP = "26090201";
    public static final String ENTRY_PVIP = "26090202";
    public static final String ENTRY_PVIP1 = "26090301";

    public ImageView previewIconIv;
    public TextView switchBtnTv;
    /**
     * Card the user has highlighted; it drives the preview and the button label, and may differ
     * from currentType.
     */
    public LauncherIconManager.IconType selectedType;
    /**
     * Icon reported as in use, either by the config or after a successful switch; it marks the
     * card that shows the in-use tag.
     */
    public LauncherIconManager.IconType currentType;
    public View[] cardViews;

    @Override
    public void initActivity() {
        setTitleText("会员专属图标");
        mTitleBar.setTitleLineGone();
        initView();
    }

    @Override
    public void initData() {
        showPageLoadingView();
        CommentConfigManger.getInstance().requestConfig(false, new NetworkRequestCallBack<CommentConfigModel>() {
            @Override
            public void onFail(String errMsg) {
                showPageErrorView(errMsg);
            }

            @Override
            public void onSuccess(CommentConfigModel commentConfigModel) {
                setPageLoadingViewGone();
                if (commentConfigModel != null) {
                    if (commentConfigModel.getAppIcon() != null) {
                        String type = commentConfigModel.getAppIcon().getIconType();
                        currentType = LauncherIconManager.IconType.fromName(type);
                    } else {
                        currentType = LauncherIconManager.getCurrent(AppIconActivity.this);
                    }
                    selectedType = currentType;
                    refreshUi();
                } else {
                    showPageErrorView("服务异常");
                }
            }
        });
    }

    private void initView() {
        // Example with a 1080 px wide screen: background width (int)(1080*0.8)=864, height
        // (int)(864*2.097)=1811, icon left margin 216.
        int screenWidth = ScreenUtil.getDisplayWidth(context);

        ImageView bgIv = findViewById(R.id.preview_bg);
        ViewGroup.LayoutParams bgLp = bgIv.getLayoutParams();
        bgLp.width = (int) (screenWidth * PREVIEW_BG_WIDTH_RATIO);
        // Reads the width back from the same params object set just above, so the height follows
        // the already scaled width.
        bgIv.getLayoutParams().height = (int) (bgIv.getLayoutParams().width * PREVIEW_BG_ASPECT_RATIO);

        ConstraintLayout.LayoutParams iconLp = (ConstraintLayout.LayoutParams) findViewById(R.id.preview_icon_ll).getLayoutParams();
        iconLp.leftMargin = (int) (screenWidth * PREVIEW_ICON_LEFT_RATIO);

        previewIconIv = findViewById(R.id.preview_icon_iv);
        switchBtnTv = findViewById(R.id.switch_btn_tv);

        cardViews = new View[CARD_IDS.length];
        for (int i = 0; i < CARD_IDS.length; i++) {
            final LauncherIconManager.IconType type = CARD_TYPES[i];
            View cardView = findViewById(CARD_IDS[i]);
            cardViews[i] = cardView;

            ImageView iconIv = cardView.findViewById(R.id.icon_iv);
            TextView nameTv = cardView.findViewById(R.id.name_tv);
            iconIv.setImageResource(type.getIconRes());
            nameTv.setText(type.getLabel());
            // Name color is fixed per tier and does not change with selection.
            nameTv.setTextColor(getResources().getColor(getNameColorRes(type)));

            // Each lambda captures its own final type, so a tap always reports the card's tier
            // rather than the loop index.
            cardView.setOnClickListener(v -> onCardClick(type));
        }

        switchBtnTv.setOnClickListener(v -> onSwitchClick());
        findViewById(R.id.desc_tip_ll).setOnClickListener(v -> showDescDialog());
    }

    private void onCardClick(LauncherIconManager.IconType type) {
        // Re-tapping the highlighted card does nothing, which avoids a redundant refresh and a
        // repeated toast.
        if (selectedType == type) {
            return;
        }
        selectedType = type;
        refreshUi();
        // Locked tiers can still be selected and previewed; the toast only informs, and nothing is
        // saved until the switch button is pressed.
        if (type == LauncherIconManager.IconType.SVIP) {
            if (!SVIPManager.getInstance().isSvip()) {
                ToastUtil.showToastShortCenter("开通超级会员解锁图标");
            }
        } else if (type == LauncherIconManager.IconType.PVIP) {
            if (!SVIPManager.getInstance().isPvip()) {
                ToastUtil.showToastShortCenter("开通专业会员解锁图标");
            }
        }
    }

    private void onSwitchClick() {
        // The button is disabled in this state by refreshSwitchBtn; this guard covers any click
        // that still gets through.
        if (selectedType == currentType) {
            return;
        }
        // The tracked value is the button's current label, so it records which action text the
        // user saw.
        UBCTrackUtils.traceClick(context, "set_icon", "name", switchBtnTv.getText().toString());
        ConfigRequest request = new ConfigRequest(context);
        final LauncherIconManager.IconType requestType = selectedType;
        showDialog(null);
        request.saveAppIcon(requestType, new NetworkRequestCallBack() {
            @Override
            public void onFail(String errMsg) {
                // On failure only the dialog closes; currentType stays unchanged and no message is
                // shown.
                dismissDialog();
            }

            @Override
            public void onSuccess(Object o) {
                dismissDialog();
                // The type sent with this request is the one checked and applied.
                switch (requestType) {
                    case SVIP:
                        checkRightsAndSwitch(requestType, PayType.APP_ICON_SVIP, ENTRY_SVIP, "已为您更换为超级会员尊享图标，可回到桌面查看");
                        break;
                    case PVIP:
                        // Both branches apply the same icon; only the entry code sent to the
                        // membership page differs, depending on whether the user already has the
                        // super membership.
                        if (SVIPManager.getInstance().isSvip()) {
                            checkRightsAndSwitch(requestType, PayType.APP_ICON_PVIP, ENTRY_PVIP1, "已为您更换为专业会员尊享图标，可回到桌面查看");
                        } else {
                            checkRightsAndSwitch(requestType, PayType.APP_ICON_PVIP, ENTRY_PVIP, "已为您更换为专业会员尊享图标，可回到桌面查看");
                        }
                        break;
                    default:
                        applySwitch(requestType, "已更换为默认图标，可回到桌面查看");
                        break;
                }
            }
        });
    }

    /**
     * Stores the type in LauncherIconManager's static changeType, shows the toast, and marks the
     * type as in use. The card highlight stays, and the button becomes disabled because
     * selectedType now equals currentType.
     */
    private void applySwitch(LauncherIconManager.IconType type, String str) {
        LauncherIconManager.changeType = type;
        ToastUtil.showToastCenter(str);
        currentType = type;
        refreshUi();
    }

    private void checkRightsAndSwitch(LauncherIconManager.IconType iconType, PayType payType, String entry, String str) {
        // The save has already succeeded when this runs. Only the hasRight flag decides between
        // switching locally and opening the membership page; the returned type is not used.
        SVIPManager.getInstance().checkUserState(payType.getType(), new ICheckUserStateCallBack() {
            @Override
            public void onSuccess(int type, boolean hasRight) {
                if (hasRight) {
                    applySwitch(iconType, str);
                } else {
                    // The professional tier opens the membership page on its own tab; every other
                    // pay type uses the page without a tab parameter.
                    if (payType == PayType.APP_ICON_PVIP) {
                        ClickUtils.openH5AutoB2BUrl(context,
                                "/m/usercenter/member?tab=pvip&entry=" + entry, "爱企查");
                    } else {
                        ClickUtils.openH5AutoB2BUrl(context,
                                "/m/usercenter/member?entry=" + entry, "爱企查");
                    }
                }
            }
        });
    }

    private void refreshUi() {
        // The preview follows the highlighted card, not the icon in use.
        previewIconIv.setImageResource(selectedType.getIconRes());

        for (int i = 0; i < cardViews.length; i++) {
            LauncherIconManager.IconType type = CARD_TYPES[i];
            View cardView = cardViews[i];

            View contentLl = cardView.findViewById(R.id.card_content_ll);
            boolean isSelected = (type == selectedType);
            // Only the highlighted card gets tier-colored background and check icons; all others
            // share the neutral drawables.
            contentLl.setBackgroundResource(isSelected ? getCardSelectedBgRes(type) : R.drawable.bg_app_icon_card_normal);

            ImageView checkIv = cardView.findViewById(R.id.check_iv);
            checkIv.setImageResource(isSelected ? getCheckIconRes(type) : R.drawable.icon_app_icon_uncheck);

            TextView usingTagTv = cardView.findViewById(R.id.using_tag_tv);
            // The in-use tag follows currentType independently of selection, so with DEFAULT in
            // use and SVIP selected, the default card shows the tag and the SVIP card shows the
            // highlight.
            if (type == currentType) {
                usingTagTv.setVisibility(View.VISIBLE);
                usingTagTv.setBackgroundResource(getSelectTagBgRes(type));
            } else {
                usingTagTv.setVisibility(View.GONE);
            }
        }
        refreshSwitchBtn();
    }

    private void refreshSwitchBtn() {
        // When the highlighted icon is already in use, the button shows grey text and is disabled.
        if (selectedType == currentType) {
            switchBtnTv.setText("当前已使用该图标");
            switchBtnTv.setBackgroundResource(R.drawable.bg_app_icon_btn_disable);
            switchBtnTv.setTextColor(getResources().getColor(R.color._B1B2BA));
            switchBtnTv.setEnabled(false);
        } else {
            switchBtnTv.setEnabled(true);
            switch (selectedType) {
                case SVIP:
                    // The label depends on membership, e.g. selecting SVIP without the super
                    // membership reads as an invitation to join; pressing it still saves first and
                    // then opens the membership page through checkRightsAndSwitch.
                    switchBtnTv.setText(SVIPManager.getInstance().isSvip() ? "使用超级会员专属图标" : "开通超级会员");
                    switchBtnTv.setBackgroundResource(R.drawable.bg_app_icon_btn_svip);
                    switchBtnTv.setTextColor(getResources().getColor(R.color._4C2F13));
                    break;
                case PVIP:
                    switchBtnTv.setText(SVIPManager.getInstance().isPvip() ? "使用专业会员专属图标" : "开通专业会员");
                    switchBtnTv.setBackgroundResource(R.drawable.bg_app_icon_btn_pvip);
                    switchBtnTv.setTextColor(getResources().getColor(R.color._171773));
                    break;
                // DEFAULT and any other type fall here.
                default:
                    switchBtnTv.setText("使用默认图标");
                    switchBtnTv.setBackgroundResource(R.drawable.bg_app_icon_btn_default);
                    switchBtnTv.setTextColor(getResources().getColor(com.baidu.ufosdk.R.color.white));
                    break;
            }
        }
    }

    private void showDescDialog() {
        // Inflated with a null parent because the dialog config supplies the container.
        View descView = LayoutInflater.from(this).inflate(R.layout.dialog_app_icon_desc, null);
        DialogConfig config = new DialogConfig();
        config.setFullScreen(true);
        config.setContentView(descView);
        final Dialog dialog = DialogUtils.showBottomDialog(this, config);
        // One listener serves both the close icon and the acknowledge button; the null check
        // covers showBottomDialog returning no dialog.
        View.OnClickListener dismissListener = v -> {
            if (dialog != null) {
                dialog.dismiss();
            }
        };
        descView.findViewById(R.id.close_iv).setOnClickListener(dismissListener);
        descView.findViewById(R.id.known_tv).setOnClickListener(dismissListener);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_app_icon;
    }

    @Override
    public String getUBCPageName() {
        // Page name passed to tracking for this screen.
        return "app_icon";
    }

    /**
     * Each helper maps a tier to its resource in the same way, with default covering DEFAULT and
     * any type not named.
     */
    private int getCardSelectedBgRes(LauncherIconManager.IconType type) {
        switch (type) {
            case SVIP:
                return R.drawable.bg_app_icon_card_svip_selected;
            case PVIP:
                return R.drawable.bg_app_icon_card_pvip_selected;
            default:
                return R.drawable.bg_app_icon_card_default_selected;
        }
    }

    private int getCheckIconRes(LauncherIconManager.IconType type) {
        switch (type) {
            case SVIP:
                return R.drawable.icon_app_icon_check_brown;
            case PVIP:
                return R.drawable.icon_app_icon_check_purple;
            default:
                return R.drawable.icon_app_icon_check_blue;
        }
    }

    private int getNameColorRes(LauncherIconManager.IconType type) {
        switch (type) {
            case SVIP:
                return R.color._4C2F13;
            case PVIP:
                return R.color._171773;
            default:
                return R.color._000311;
        }
    }

    private int getSelectTagBgRes(LauncherIconManager.IconType type) {
        switch (type) {
            case SVIP:
                return R.drawable.bg_app_icon_using_tag_svip;
            case PVIP:
                return R.drawable.bg_app_icon_using_tag_pvip;
            default:
                return R.drawable.bg_app_icon_using_tag;
        }
    }
}
