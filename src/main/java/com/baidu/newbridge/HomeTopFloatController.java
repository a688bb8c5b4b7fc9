package com.baidu.newbridge;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.crm.marketdialog.AppMarketPopViewManger;
import com.baidu.crm.marketdialog.OnMarketPopViewListener;
import com.baidu.crm.marketdialog.model.B2bLevitatedSphere;
import com.baidu.newbridge.main.market.model.MarketDialogModel;
import com.baidu.newbridge.main.market.request.MarketDialogRequest;
import com.baidu.crm.utils.ListUtil;
import com.baidu.newbridge.module.ModuleHandler;
import com.baidu.newbridge.utils.click.ClickUtils;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.xin.aiqicha.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 首页顶部悬浮运营位：按页面标识加载悬浮球配置，在弹窗链（MAIN_DIALOG_KEY）轮到时展示，
 * 页面滚动时收起、停止滚动后弹出
 */
public class HomeTopFloatController {

    private final Context context;
    private final SimpleDraweeView floatView;
    private final ViewGroup rootView;
    private final View floatPanel;
    private final View marketHeadView;
    private final AppMarketPopViewManger popViewManger;

    private String pageTag;
    private String pageName;
    private Runnable nextAction;

    private B2bLevitatedSphere sphere;
    private boolean loaded;
    private boolean loading;
    /**
     * showFloat 先于数据返回时置位，数据返回（或失败）后再处理
     */
    private boolean pendingShow;

    public HomeTopFloatController(Context context, SimpleDraweeView floatView, ViewGroup rootView,
                                  View floatPanel, View marketHeadView) {
        this.context = context;
        this.floatView = floatView;
        this.rootView = rootView;
        this.floatPanel = floatPanel;
        this.marketHeadView = marketHeadView;
        this.popViewManger = new AppMarketPopViewManger(context, floatView, floatPanel);
        // 点击悬浮球：按打开方式打开其链接，同 MarketDialogManger（1 H5 页，标题为应用名；2 系统浏览器）
        popViewManger.setOnMarketPopViewListener(new OnMarketPopViewListener() {
            @Override
            public void onShow(B2bLevitatedSphere sphere) {
            }

            @Override
            public void onClick(B2bLevitatedSphere sphere) {
                String url = sphere.getB2bLevitatedSphereJumpUrl();
                if (TextUtils.isEmpty(url)) {
                    return;
                }
                if (sphere.getB2bLevitatedSphereJumpUrlOpenType() == 1) {
                    ClickUtils.openH5AutoB2BUrl(context, url, context.getString(R.string.app_name));
                } else if (sphere.getB2bLevitatedSphereJumpUrlOpenType() == 2) {
                    ModuleHandler.openMobileWeb(context, url);
                }
            }
        });
    }

    public void setPageTag(String pageTag) {
        this.pageTag = pageTag;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    /**
     * 悬浮位处理完（展示或无需展示）后执行，用于推进弹窗链
     */
    public void setNextAction(Runnable nextAction) {
        this.nextAction = nextAction;
    }

    public void loadData() {
        loading = true;
        new MarketDialogRequest(context).load(pageTag, new NetworkRequestCallBack<MarketDialogModel>() {
            @Override
            public void onSuccess(MarketDialogModel data) {
                loaded = true;
                sphere = data != null && !ListUtil.isEmpty(data.getContents())
                        ? data.getContents().get(0).getLevitatedSphere() : null;
                if (pendingShow) {
                    pendingShow = false;
                    showFloat();
                }
            }

            @Override
            public void onFail(String msg) {
                loaded = true;
                if (pendingShow) {
                    pendingShow = false;
                    showFloat();
                }
            }
        });
    }

    /**
     * 数据未加载（控制器晚于 tab 展示创建）时先加载
     */
    public void showFloat() {
        if (!loaded) {
            pendingShow = true;
            if (!loading) {
                loadData();
            }
            return;
        }
        if (sphere != null) {
            popViewManger.start(sphere);
        }
        next();
    }

    public void pushIn() {
        popViewManger.tryPushInPopView(0);
    }

    public void pushOut(int delay) {
        if (floatPanel != null) {
            floatPanel.postDelayed(popViewManger::pullOutPopView, delay);
        }
    }

    private void next() {
        if (nextAction != null) {
            nextAction.run();
        }
    }
}
