package com.baidu.newbridge.main.market;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import com.baidu.crm.marketdialog.AppMarketDialogManger;
import com.baidu.crm.marketdialog.OnMarketDialogClickListener;
import com.baidu.crm.marketdialog.OnMarketDialogShowListener;
import com.baidu.crm.marketdialog.model.B2bLevitatedSphere;
import com.baidu.crm.marketdialog.model.MarketDialogConfigModel;
import com.baidu.newbridge.main.MainActivity;
import com.baidu.newbridge.main.market.model.MarketDialogModel;
import com.baidu.newbridge.main.market.request.MarketDialogRequest;
import com.baidu.newbridge.module.ModuleHandler;
import com.baidu.newbridge.utils.LogUtil;
import com.baidu.newbridge.utils.click.ClickUtils;
import com.baidu.crm.utils.ListUtil;
import com.baidu.newbridge.utils.function.NumberUtils;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.utils.tracking.TrackUtil;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 功能：触达弹窗管理
 *
 */
public class MarketDialogManger {
    private Context context;
    private AppMarketDialogManger dialogManager;
    private SimpleDraweeView logoView;
    private MarketDialogRequest request;
    private MarketDialogConfigModel configModel;
    /**
     * Set when show() runs before any config has arrived, so load() shows the popup as soon as a
     * non-null model comes back. It is never cleared, so every later successful load also shows
     * it.
     */
    private boolean pendingShow;

    public MarketDialogManger(Context context, SimpleDraweeView logoView) {
        this.request = new MarketDialogRequest();
        this.context = context;
        this.logoView = logoView;
        initDialog();
    }

    /**
     * force shows the popup as soon as this load succeeds, even without a show() call. A null
     * model leaves the previous configModel in place and shows nothing.
     */
    public void load(final boolean force) {
        request.load(new NetworkRequestCallBack<MarketDialogModel>() {
            @Override
            public void a(MarketDialogModel marketDialogModel) {
                if (marketDialogModel != null) {
                    configModel = toConfigModel(marketDialogModel);
                    if (pendingShow || force) {
                        showDialog(configModel);
                    }
                }
            }
        });
    }

    /**
     * Before the first successful load, this only records the request. The popup then appears when
     * load() delivers.
     */
    public void show() {
        if (configModel == null) {
            pendingShow = true;
        } else {
            showDialog(configModel);
        }
    }

    private void showDialog(MarketDialogConfigModel configModel) {
        dialogManager.a(configModel);
    }

    private void initDialog() {
        dialogManager = new AppMarketDialogManger(context, logoView);
        dialogManager.a(true);
        dialogManager.a(13, 0.8f);
        dialogManager.a(new OnMarketDialogClickListener() {
            @Override
            public boolean a(MarketDialogConfigModel dialogModel) {
                if (dialogModel == null) {
                    return true;
                }
                handleClick(dialogModel.f(), dialogModel.e());
                TrackUtil.a("app_50600", "market_dialog_click");
                return true;
            }

            @Override
            public void b(MarketDialogConfigModel dialogModel) {
                TrackUtil.a("app_50600", "market_dialog_close_click");
            }

            @Override
            public void c(MarketDialogConfigModel dialogModel) {
                // The sphere config is optional. Without it there is no url to open.
                if (dialogModel == null || dialogModel.k() == null) {
                    return;
                }
                handleClick(dialogModel.k().c(), dialogModel.k().b());
                TrackUtil.a("app_50600", "market_levitated_show");
            }
        });
        dialogManager.a(new OnMarketDialogShowListener() {
            @Override
            public void a(MarketDialogConfigModel configModel, Dialog dialog) {
                TrackUtil.a("app_50600", "market_dialog_show");
            }

            @Override
            public void a(MarketDialogConfigModel configModel) {
                LogUtil.d("---------onShowPopView---------");
            }

            // Inside MainActivity, the answer is true only while w() returns "TAG_HOME". Any other
            // context falls back to the listener's default.
            @Override
            public boolean a() {
                if (context instanceof MainActivity) {
                    return "TAG_HOME".equals(((MainActivity) context).w());
                }
                return super.a();
            }
        });
    }

    public void resume() {
        dialogManager.b();
    }

    public void pause() {
        dialogManager.c();
    }

    public void dismiss() {
        dialogManager.a(0);
    }

    /**
     * Type 1 goes to ClickUtils with the fixed string "爱企查", and type 2 goes to ModuleHandler. Any
     * other type, or an empty url, does nothing.
     */
    private void handleClick(int type, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (type == 1) {
            ClickUtils.a(context, url, "爱企查");
        } else if (type == 2) {
            ModuleHandler.c(context, url);
        }
    }

    /**
     * Only the first entry of each list is read. An empty or null list leaves that part of the
     * model unset, so a response may carry a popup, a sphere, both or neither.
     */
    private MarketDialogConfigModel toConfigModel(MarketDialogModel data) {
        MarketDialogConfigModel configModel = new MarketDialogConfigModel();
        if (!ListUtil.isEmpty(data.getPopupConfig())) {
            MarketDialogModel.PopupConfig popupConfig = data.getPopupConfig().get(0);
            configModel.d(NumberUtils.a(popupConfig.getB2bPopupShowDays()));
            configModel.e(NumberUtils.a(popupConfig.getB2bPopupShowTimesInDays()));
            configModel.a(popupConfig.getB2bPopupShowJumpUrl());
            configModel.c(popupConfig.getB2bPopupShowJumpUrlOpenType());
            configModel.b(popupConfig.getB2bPopupShowImgUrl());
            configModel.b(popupConfig.getB2bPopupShowOn());
            configModel.a(NumberUtils.a(popupConfig.getPopupImgType()));
        }
        if (!ListUtil.isEmpty(data.getSphereConfig())) {
            MarketDialogModel.LevitatedSphereConfig levitatedSphereConfig = data.getSphereConfig().get(0);
            B2bLevitatedSphere levitatedSphere = new B2bLevitatedSphere();
            levitatedSphere.b(levitatedSphereConfig.getB2bLevitatedSphereImg());
            levitatedSphere.a(levitatedSphereConfig.getB2bLevitatedSphereJumpUrl());
            levitatedSphere.b(levitatedSphereConfig.getB2bLevitatedSphereJumpUrlOpenType());
            levitatedSphere.a(levitatedSphereConfig.getB2bLevitatedSphereShowOn());
            configModel.a(levitatedSphere);
        }
        return configModel;
    }
}
