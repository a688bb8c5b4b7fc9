package com.baidu.newbridge.activity;

import android.os.Bundle;
import android.view.View;

import com.baidu.barouter.fast.BaseFastActivityView;
import com.baidu.barouter.fast.BaseFastStartActivity;
import com.baidu.crm.splash.OnSplashShowListener;
import com.baidu.crm.splash.SplashView;
import com.baidu.crm.splash.model.ScreenConfigModel;
import com.baidu.crm.splash.utils.OnSplashResLoadListener;
import com.baidu.newbridge.activity.utils.SplashUtils;
import com.baidu.newbridge.config.model.ScreenModel;
import com.baidu.newbridge.config.request.ConfigRequest;
import com.baidu.newbridge.main.market.custom.DialogClickListener;
import com.baidu.newbridge.utils.download.down.Downloader;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.webopen.WebOpenAppRouter;
import com.baidu.xin.aiqicha.R;

/**
 * 启动页：先确认隐私协议，再展示开屏（已下载好的），结束后进入下一个页面（首页）。
 * Declining the agreement closes the host activity.
 */
public class SplashActivity extends BaseFastActivityView implements OnSplashShowListener {
    public SplashView splashView;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initActivity(BaseFastStartActivity activity, Bundle savedInstanceState) {
        splashView = findViewById(R.id.splash_view);
        splashView.setAqcStyle(true);
        splashView.setOnSplashShowListener(this);
    }

    @Override
    public void initData() {
        SplashUtils.showAgreementDialog(mActivity, new DialogClickListener() {
            @Override
            public void no(View view) {
                // 不同意隐私协议，退出
                finish();
            }

            @Override
            public void ok(View view) {
                showSplash();
            }
        });
    }

    /**
     * Shows the open screen saved by an earlier start, if any, and fetches the current one for the
     * next start. Without an open screen the next page comes at once. The next page gets the
     * launch's extras (e.g. a launcher shortcut's KEY_SHORT_CUT).
     */
    private void showSplash() {
        boolean show = splashView.start();
        requestScreenConfig();
        if (show) {
            // 开屏展示期间预加载首页
            mActivity.preLoadNextActivity(getIntent().getExtras());
        } else {
            startNextActivity(getIntent().getExtras());
        }
    }

    private void requestScreenConfig() {
        new ConfigRequest(mActivity).getScreenConfig(new NetworkRequestCallBack<ScreenModel>() {
            @Override
            public void onSuccess(ScreenModel screenModel) {
                if (screenModel != null && splashView != null) {
                    // Saved and downloaded now, shown on the next start.
                    splashView.setSplashData(screenModel.getConfigModel(), SplashActivity::downloadFile);
                }
            }
        });
    }

    /**
     * SplashFileDownload: fetches a splash file (a video) with the app's downloader and hands its saved
     * path to the splash.
     */
    private static void downloadFile(String fileUrl, final OnSplashResLoadListener listener) {
        new Downloader().download(fileUrl, new NetworkRequestCallBack<String>() {
            @Override
            public void onSuccess(String path) {
                listener.onLoadSuccess(path);
            }

            @Override
            public void onFail(int code, String msg) {
                listener.onLoadFail();
            }
        });
    }

    @Override
    public void onClickJump(ScreenConfigModel config) {
        onSplashFinish(config);
    }

    @Override
    public boolean onOpenUrl(ScreenConfigModel config) {
        if (config == null) {
            return false;
        }
        startNextActivity(getIntent().getExtras());
        new WebOpenAppRouter().jump(mActivity, config.getB2bJumpUrl());
        return true;
    }

    @Override
    public void onShow(ScreenConfigModel config) {
    }

    @Override
    public void onSplashFinish(ScreenConfigModel config) {
        startNextActivity(getIntent().getExtras());
    }

    @Override
    public void onPause() {
        super.onPause();
        if (splashView != null) {
            splashView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (splashView != null) {
            splashView.onResume();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (splashView != null) {
            splashView.onDestory();
        }
    }
}
