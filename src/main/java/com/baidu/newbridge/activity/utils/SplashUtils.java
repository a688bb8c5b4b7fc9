/*
 * Gates startup on the user agreement, with a boolean stored under PKEY_AGREEMENT recording
 * acceptance. If the flag is already set, showAgreementDialog preloads the sid config with a
 * callback that reports ok(null) to the caller, and returns true. Otherwise it shows the protocol
 * dialog and returns false. Accepting stores the flag and preloads with an AgreementClickListener,
 * whose click runs onAgreementConfirmed to initialise the SDKs and report ok with the dialog's
 * view. Declining sets the privacy status to -1 and forwards no.
 */
package com.baidu.newbridge.activity.utils;

import android.content.Context;
import android.view.View;

import com.baidu.crm.okhttp.OkHttpRequestManager;
import com.baidu.crm.utils.app.PreferencesUtil;
import com.baidu.mobads.action.BaiduAction;
import com.baidu.newbridge.application.NewBridgeApplication;
import com.baidu.newbridge.application.SDKUtils;
import com.baidu.newbridge.config.manger.CommentConfigManger;
import com.baidu.newbridge.main.market.custom.DialogClickListener;
import com.baidu.newbridge.main.market.custom.UserProtocolDialog;
import com.baidu.newbridge.utils.function.APP;

/**
 * description: 启动页 <br>
 */
public class SplashUtils {
    public final static String PKEY_AGREEMENT = "PKEY_AGREEMENT";


    /**
     * 用户协议
     *
     * @param context
     */
    public static boolean showAgreementDialog(final Context context, final DialogClickListener l) {
        if (PreferencesUtil.getBoolean(PKEY_AGREEMENT, false)) {
            //已阅读同意用户协议
            CommentConfigManger.getInstance().preLoadSid(context, view -> onAgreementAccepted(l, view));
            return true;
        }

        final UserProtocolDialog userProtocolDialog = new UserProtocolDialog(context);
        userProtocolDialog.setDialogClickListener(new DialogClickListener() {
            @Override
            public void ok(final View view) {
                // The flag is saved before the preload starts, so later calls take the
                // already-accepted branch.
                PreferencesUtil.putBoolean(PKEY_AGREEMENT, true);
                // The network client is built here only when SDKUtils.isInit is false, using a
                // mock base URL and a debug mode taken from APP.isQa().
                if (!SDKUtils.isInit) {
                    //测试用
                    OkHttpRequestManager.Companion.getInstance()
                            .setMockBaseUrl("http://203.0.113.10:443/mock/MOCK_PROJECT_ID")
                            .isDebug(APP.isQa())
                            .build(context);
                }
                CommentConfigManger instance = CommentConfigManger.getInstance();
                instance.preLoadSid(context, new AgreementClickListener(context, l, view));
            }

            @Override
            public void no(View view) {
                BaiduAction.setPrivacyStatus(-1);
                if (l != null) {
                    l.no(view);
                }
            }
        });
        userProtocolDialog.setUpdateTvGone();
        userProtocolDialog.show();
        
        // false tells the caller the agreement is still pending; its listener receives ok or no
        // later, from the dialog buttons.
        return false;
    }

    public static final void onAgreementAccepted(DialogClickListener l, View view) {
        // 解决空指针
        if (l != null) {
            // This passes null rather than the view, so listeners must accept a null view on the
            // already-accepted path.
            l.ok(null);
        }
    }

    public static final void onAgreementConfirmed(final Context context, final DialogClickListener l, final View dialogView, View clickedView) {
        // The cast requires the application context to be a NewBridgeApplication; any other type
        // throws ClassCastException before the listener is called.
        SDKUtils.initSDK((NewBridgeApplication) context.getApplicationContext(), true);
        if (l != null) {
            l.ok(dialogView);
        }
    }

}
