/*
 * Shows an image popup described by a config model, but only once its image is in the image
 * pipeline's main disk cache. Init starts a prefetch and sets isLoading. A show request that
 * arrives during that prefetch is parked in configModel and replayed by the prefetch callback.
 * Otherwise checkAndShowImg downloads the image if needed and then calls show. Download or display
 * failures pass control on through nextDialog.
 */
package com.baidu.crm.marketdialog.dialog;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.crm.marketdialog.OnMarketDialogClickListener;
import com.baidu.crm.marketdialog.OnMarketDialogShowListener;
import com.baidu.crm.marketdialog.model.MarketDialogConfigModel;
import com.baidu.crm.marketdialog.utils.MarketDialog;
import com.baidu.crm.splash.utils.OnSplashResLoadListener;
import com.baidu.crm.splash.utils.SplashImgDownloader;
import com.facebook.cache.common.SimpleCacheKey;
import com.facebook.imagepipeline.core.ImagePipelineFactory;

public class MarketNormalDialog extends MarketBaseDialog {
    /**
     * True only from the init-time prefetch start until its success or failure callback; it
     * decides whether onShowMarketDialog defers the show.
     */
    public boolean isLoading;

    public OnMarketDialogOperateListener onMarketDialogOperateListener;

    /**
     * Set only by onShowMarketDialog while loading. The init callbacks read this field, not the
     * init parameter, so a prefetch that ends before any show request neither shows nor advances.
     */
    public MarketDialogConfigModel configModel;

    @Override
    public void onInitMarketDialog(Context context, MarketDialogConfigModel configModel) {
        // Prefetches only when the url is non-empty and not already cached. In any other case
        // isLoading stays false, so show requests go straight to checkAndShowImg.
        if (configModel != null && !TextUtils.isEmpty(configModel.getB2bPopupShowImgUrl()) && !checkImgLoad(configModel.getB2bPopupShowImgUrl())) {
            isLoading = true;
            downLoadDialog(configModel.getB2bPopupShowImgUrl(), new OnSplashResLoadListener() {
                @Override
                public void onLoadSuccess(Object Res) {
                    isLoading = false;
                    // Null means no show was requested during the download; a later
                    // onShowMarketDialog call then runs checkAndShowImg itself.
                    if (MarketNormalDialog.this.configModel != null) {
                        show(context, MarketNormalDialog.this.configModel);
                    }
                }

                @Override
                public void onLoadFail() {
                    isLoading = false;
                    if (MarketNormalDialog.this.configModel != null) {
                        nextDialog();
                    }
                }
            });
        }
    }

    @Override
    public void onShowMarketDialog(Context context, MarketDialogConfigModel configModel) {
        if (isLoading) {
            // image still downloading: keep the config, it is shown once the download finishes
            this.configModel = configModel;
        } else {
            checkAndShowImg(context, configModel);
        }
    }

    private void checkAndShowImg(final Context context, final MarketDialogConfigModel configModel) {
        // A cache miss triggers a fresh download, and the dialog appears only if it succeeds; on
        // failure the queue skips to the next dialog.
        if (!checkImgLoad(configModel.getB2bPopupShowImgUrl())) {
            downLoadDialog(configModel.getB2bPopupShowImgUrl(), new OnSplashResLoadListener() {
                @Override
                public void onLoadSuccess(Object Res) {
                    show(context, configModel);
                }

                @Override
                public void onLoadFail() {
                    nextDialog();
                }
            });
        } else {
            show(context, configModel);
        }
    }

    private boolean checkImgLoad(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        SimpleCacheKey rule = new SimpleCacheKey(url);
        // The key is the raw url string, so this matches only entries cached under exactly that
        // string.
        return ImagePipelineFactory.getInstance().getMainFileCache().hasKey(rule);
    }

    private void downLoadDialog(String url, OnSplashResLoadListener listener) {
        // A null url fails synchronously, so onLoadFail runs before this method returns.
        if (url == null) {
            listener.onLoadFail();
            return;
        }
        // The third argument is true only for urls ending in ".gif", matched case-sensitively.
        new SplashImgDownloader().loadImg(mContext, url, url.endsWith(".gif"), listener);
    }

    final void show(Context context, MarketDialogConfigModel configModel) {
        MarketDialog dialog = new MarketDialog(context);
        dialog.setTipResource(this.resIdTipsChecked, this.resIdTipsUnchecked);
        boolean showSuccess = dialog.showDialog(context, configModel, new OnMarketDialogClickListener() {
            @Override
            public void onClickDialogClose(MarketDialogConfigModel configModel, boolean isSelect) {
                // Stores the checkbox state before notifying and advancing, so the tip choice is
                // kept even though the queue moves on.
                setTipsChecked(isSelect);
                onDialogClose();
                nextDialog();
            }

            @Override
            public boolean onClickDialogContent(MarketDialogConfigModel configModel) {
                // The result goes back to MarketDialog; onDialogDismiss runs only when
                // onDialogClick accepts the click.
                if (onDialogClick()) {
                    onDialogDismiss();
                    return true;
                }
                return false;
            }
        }, new OnMarketDialogShowListener() {
            @Override
            public void onShowDialog(MarketDialogConfigModel configModel) {
                onDialogShowSuccess();
            }
        });
        // If MarketDialog does not show the popup, the chain advances instead of stalling on this
        // dialog.
        if (!showSuccess) {
            nextDialog();
        }
    }

    public void setOnMarketDialogOperateListener(OnMarketDialogOperateListener onMarketDialogOperateListener) {
        this.onMarketDialogOperateListener = onMarketDialogOperateListener;
    }

    public OnMarketDialogOperateListener getOnMarketDialogOperateListener() {
        return onMarketDialogOperateListener;
    }
}
