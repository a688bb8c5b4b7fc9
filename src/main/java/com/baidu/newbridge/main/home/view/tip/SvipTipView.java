/*
 * Shows a closable SVIP promotion bar as either a remote image or text with a button, based on
 * config fetched over the network. A caller turns it on with checkShow(true). From then on, that
 * call and every SVIP-change or login event hide the bar if it was closed today, or else start
 * SvipLoad, whose result decides visibility and which layout appears. These show or hide decisions
 * are reported to the optional OnSvipTipShowListener. Tapping the bar logs in, opens a page or
 * shows a pay dialog, depending on login state and the host activity. Tapping close records
 * today's date. init registers with EventBus, so onDestroy must be called to unregister.
 */
package com.baidu.newbridge.main.home.view.tip;

import android.content.Context;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.crm.customui.imageview.CornerImageView;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.utils.StringUtil;
import com.baidu.crm.utils.app.PreferencesUtil;
import com.baidu.crm.utils.date.DateUtil;
import com.baidu.newbridge.company.ui.BaseCompanyDetailActivity;
import com.baidu.newbridge.config.model.SvipBarModel;
import com.baidu.newbridge.config.request.ConfigRequest;
import com.baidu.newbridge.fast.MainFastActivity;
import com.baidu.newbridge.login.event.LoginEvent;
import com.baidu.newbridge.module.ModuleHandler;
import com.baidu.newbridge.order.pay.dialog.PayDialog;
import com.baidu.newbridge.order.pay.manger.PayType;
import com.baidu.newbridge.utils.click.ClickUtils;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.utils.preload.OnPreloadListener;
import com.baidu.newbridge.utils.preload.PreloadTask;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.newbridge.utils.user.AccountUtils;
import com.baidu.newbridge.utils.user.SVIPChangeEvent;
import com.baidu.xin.aiqicha.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * svip 底部提示条
 */
public class SvipTipView extends BaseView {

    public LinearLayout defaultLayout;
    public CornerImageView imageView;
    public TextView tipTv, btn;
    public ImageView close;
    /**
     * Created in init; checkShow calls start on it, so checkShow must not run before init.
     */
    public SvipLoad preloadTask;
    public OnSvipTipShowListener onSvipTipShowListener;
    /**
     * Jump target from the last successful load; when it is empty or null, a click on the home
     * screen falls back to the member center path.
     */
    public String activityJumpUrl;
    /**
     * Gate set by checkShow(boolean); while it is false, neither direct calls nor bus events start
     * a load.
     */
    public boolean isCheckShow;
    /**
     * Preference key holding the yyyy-MM-dd date the bar was last closed.
     */
    public static final String KEY_SVIP_TIP = "KEY_SVIP_TIP";

    public SvipTipView(@NonNull Context context) {
        super(context);
    }

    public SvipTipView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SvipTipView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.view_svip_tip;
    }

    public void checkShow(boolean isCheckShow) {
        this.isCheckShow = isCheckShow;
        checkShow();
    }

    private void checkShow() {
        if (!isCheckShow) {
            return;
        }
        // 当天已关闭过则不再展示
        if (StringUtil.isEquals(DateUtil.getCurrDate("yyyy-MM-dd"), PreferencesUtil.getString(KEY_SVIP_TIP, null))) {
            setVisibility(GONE);
            if (onSvipTipShowListener != null) {
                onSvipTipShowListener.onShow(false);
            }
            return;
        }
        // Not closed today (the stored value is another day or null), so fetch the config; the
        // load callbacks decide visibility.
        preloadTask.start();
    }
    
    @Override
    public void init(Context context) {
        defaultLayout = findViewById(R.id.default_layout);
        imageView = findViewById(com.baidu.push.R.id.image);
        tipTv = findViewById(R.id.svip_tip);
        btn = findViewById(R.id.btn);
        imageView.setCorner(0);
        int width = ScreenUtil.getDisplayWidth(context);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) imageView.getLayoutParams();
        // Falls back to match-parent/wrap-content params when none are set, so the height below
        // can still be applied.
        if (layoutParams == null) {
            layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        }
        // Image height is 11.27% of screen width, e.g. a 1080 px wide screen gives (int) 121.716 =
        // 121 px.
        layoutParams.height = (int) (width * 0.1127f);
        imageView.setLayoutParams(layoutParams);
        close = findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleCloseClick(v);
            }
        });
        // Starts hidden; only a successful load with text or an image makes it visible.
        setVisibility(GONE);
        // The whole bar, not just the button, is the tap target for the main action.
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleOkClick(v);
            }
        });
        EventBus.getDefault().register(this);
        preloadTask = new SvipLoad();

    }

    /**
     * Pairs with the register call in init; without it the bus keeps a reference to this view.
     */
    public void onDestroy() {
         EventBus.getDefault().unregister(this);
    }


    /**
     * run bridges ConfigRequest's callback to the listener that PreloadTask supplies;
     * onLoadSuccess and onLoadFail then update this view.
     */
    public class SvipLoad extends PreloadTask<SvipBarModel> {

        private SvipLoad() {
        }

        @Override
        public void run(final OnPreloadListener<SvipBarModel> listener) {
            new ConfigRequest(getContext()).getSvipBarConfig(new NetworkRequestCallBack<SvipBarModel>() {
                @Override
                public void onSuccess(SvipBarModel svipBarModel) {
                    listener.onSuccess(svipBarModel);
                }

                @Override
                public void onFail(String errorMsg) {
                    listener.onFail(errorMsg);
                }
            });
        }

        @Override
        public void onLoadSuccess(final SvipBarModel model) {
            // Nothing to show when the model is missing or has neither bar text nor an image URL.
            if (model == null || (TextUtils.isEmpty(model.getBarText()) && TextUtils.isEmpty(model.getActivityImg()))) {
                setVisibility(GONE);
                if (onSvipTipShowListener != null) {
                    onSvipTipShowListener.onShow(false);
                }
                return;
            }
            // An image URL takes precedence over text: the image replaces the text layout and the
            // close icon gets a white tint.
            if (!TextUtils.isEmpty(model.getActivityImg())) {
                close.setColorFilter(getResources().getColor(com.baidu.ufosdk.R.color.white), PorterDuff.Mode.SRC_ATOP);

                defaultLayout.setVisibility(GONE);
                imageView.setVisibility(VISIBLE);
                imageView.setImageURI(model.getActivityImg());
            } else {
                tipTv.setText(model.getBarText());
                btn.setText(model.getBarButton());

                defaultLayout.setVisibility(VISIBLE);
                imageView.setVisibility(GONE);
            }
            // Kept for handleOkClick; only the home-screen branch reads it.
            activityJumpUrl = model.getActivityJumpUrl();
            setVisibility(VISIBLE);
            if (onSvipTipShowListener != null) {
                onSvipTipShowListener.onShow(true);
            }
            // On the home screen the show is traced with the extra "home" page; other hosts pass
            // only the element id.
            if (getContext() instanceof MainFastActivity) {
                UBCTrackUtils.traceShow(getContext(), "home", "svip_tip");
            } else if (getContext() instanceof BaseCompanyDetailActivity) {
                UBCTrackUtils.traceShow(getContext(), "svip_tip");
            } else {
                UBCTrackUtils.traceShow(getContext(), "svip_tip");
            }
        }

        @Override
        public void onLoadFail(Object errorMsg) {
            if (onSvipTipShowListener != null) {
                onSvipTipShowListener.onShow(false);
            }
        }
    }

    private void handleCloseClick(View v) {
        // Saving today's date makes checkShow hide the bar for the rest of that day; on a later
        // day the stored date no longer matches. The listener is not notified here.
        PreferencesUtil.putString(KEY_SVIP_TIP, DateUtil.getCurrDate("yyyy-MM-dd"));
        setVisibility(GONE);
        if (getContext() instanceof MainFastActivity) {
            UBCTrackUtils.traceClick(getContext(), "home", "svip_tip_close");
        } else if (getContext() instanceof BaseCompanyDetailActivity) {
            UBCTrackUtils.traceClick(getContext(), "svip_tip_close");
        } else {
            UBCTrackUtils.traceClick(getContext(), "svip_tip_close");
        }
    }

    private void handleOkClick(View v) {
        // Logged-out users are sent to login; the click is still traced below.
        if (!AccountUtils.getInstance().isLogin()) {
            ModuleHandler.login(getContext(), null, null);
        } else {
            // The home screen opens a page; other hosts get a pay dialog whose entry code and pay
            // type depend on whether the host is a company detail screen.
            if (getContext() instanceof MainFastActivity) {
                if (!TextUtils.isEmpty(activityJumpUrl)) {
                    ClickUtils.openH5AutoB2BUrl(getContext(), activityJumpUrl, "爱企查");
                } else {
                    ClickUtils.openH5AutoB2BUrl(getContext(), "/m/usercenter/member?entry=26042101", "爱企查");
                }
            } else {
                PayDialog payDialog = new PayDialog(getContext());
                payDialog.setUbcDialogType("bottom_tip");
                if (getContext() instanceof BaseCompanyDetailActivity) {
                    payDialog.setEnter(26042103);
                    payDialog.show(PayType.COMPANY_DETAIL_BOTTOM);
                } else {
                    payDialog.setEnter(26042106);
                    payDialog.show(PayType.BOSS_BOTTOM);
                }
            }

        }
        if (getContext() instanceof MainFastActivity) {
            UBCTrackUtils.traceClick(getContext(), "home", "svip_tip_ok");
        } else if (getContext() instanceof BaseCompanyDetailActivity) {
            UBCTrackUtils.traceClick(getContext(), "svip_tip_ok");
        } else {
            UBCTrackUtils.traceClick(getContext(), "svip_tip_ok");
        }
    }

    /**
     * Delivered on the main thread because checkShow touches views; a change in SVIP status or
     * login re-runs the daily-close check and the reload, still subject to isCheckShow.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventReceiver(Object event) {
        if (event instanceof SVIPChangeEvent) {
            checkShow();
        } else if (event instanceof LoginEvent) {
            checkShow();
        }
    }

    /**
     * The listener receives false when the bar is hidden or loading fails, and true when the bar
     * is shown.
     */
    public void setOnSvipTipShowListener(OnSvipTipShowListener onSvipTipShowListener) {
        this.onSvipTipShowListener = onSvipTipShowListener;
    }
}
