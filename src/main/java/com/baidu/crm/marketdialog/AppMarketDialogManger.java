/*
 * Builds marketing dialogs from config models and shows them one after another, with dialogList as
 * the queue and currentDialog as the dialog on screen. start() rotates and version-filters the
 * models, startShowDialogList turns each into a dialog through the factory registered for its
 * type, and nextDialog shows the queue head, re-entering itself through each dialog's onNextDialog
 * callback. onStart puts a sticky current dialog back at the front, sorts the queue and resumes
 * it. The parent view, show type and listeners should be set before start, because dialogs read
 * them when created or shown.
 */
package com.baidu.crm.marketdialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.baidu.crm.marketdialog.dialog.MarketBaseDialog;
import com.baidu.crm.marketdialog.dialog.MarketNormalDialog;
import com.baidu.crm.marketdialog.dialog.OnMarketDialogListener;
import com.baidu.crm.marketdialog.model.DialogFactory;
import com.baidu.crm.marketdialog.model.MarketDialogConfigModel;
import com.baidu.crm.marketdialog.utils.MarketCacheManger;
import com.baidu.crm.marketdialog.utils.VersionUtils;
import com.baidu.crm.splash.utils.SplashSPUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 营销弹窗管理类
 * 1.不间断连续弹窗
 * 2.间隔弹窗
 * 3.支持扩展自定义弹窗样式
 * 4.粘性弹窗
 */
public class AppMarketDialogManger {

    public final static String TYPE_NORMAL = "normal";  // 普通的弹窗

    /**
     * 显示所有
     */
    public final static int SHOW_TYPE_ALL = 0;
    /**
     * 每次显示一个
     */
    public final static int SHOW_TYPE_ONE = 1;

    public MarketBaseDialog currentDialog;
    public List<MarketBaseDialog> dialogList;
    public Map<String, DialogFactory> dialogClsMap;
    public Context mContext;
    public ViewGroup parentView;
    public OnMarketDialogClickListener onMarketDialogClickListener;
    public OnMarketDialogShowListener onMarketDialogShowListener;
    public OnMarketDialogCacheListener onMarketDialogCacheListener;
    public OnMarketDialogNoNextShowListener dialogNoNextShowListener;

    /**
     * Defaults to 0, which is SHOW_TYPE_ALL, until setDialogShowType is called.
     */
    public int dialogShowType;

    public AppMarketDialogManger(Context context) {
        this.dialogList = new ArrayList<MarketBaseDialog>();
        this.dialogClsMap = new HashMap<String, DialogFactory>();
        this.mContext = context;
        SplashSPUtils.initPrefs(context);

        // Registered up front so models with an empty dialogType, which createDialog maps to
        // TYPE_NORMAL, always find a factory unless a caller replaces it.
        addDialogType(TYPE_NORMAL, MarketNormalDialog.class);
    }

    public void addDialogType(String type, Class<? extends MarketBaseDialog> cls) {
        this.addDialogType(type, cls, null);
    }

    /**
     * An empty type or null class is ignored silently; registering an existing type replaces its
     * earlier factory and config.
     */
    public void addDialogType(String type, Class<? extends MarketBaseDialog> cls, Object config) {
        if (!TextUtils.isEmpty(type) && cls != null) {
            DialogFactory factory = new DialogFactory();
            factory.setConfig(config);
            factory.setDialogCls(cls);
            this.dialogClsMap.put(type, factory);
        }
    }

    public void setDialogNoNextShowListener(OnMarketDialogNoNextShowListener dialogNoNextShowListener) {
        this.dialogNoNextShowListener = dialogNoNextShowListener;
    }

    public void setDialogShowType(int dialogShowType) {
        this.dialogShowType = dialogShowType;
    }

    public void setOnMarketDialogCacheListener(OnMarketDialogCacheListener onMarketDialogCacheListener) {
        this.onMarketDialogCacheListener = onMarketDialogCacheListener;
    }

    public void setOnMarketDialogClickListener(OnMarketDialogClickListener onMarketDialogClickListener) {
        this.onMarketDialogClickListener = onMarketDialogClickListener;
    }

    public void setOnMarketDialogShowListener(OnMarketDialogShowListener onMarketDialogShowListener) {
        this.onMarketDialogShowListener = onMarketDialogShowListener;
    }

    public ViewGroup getParentView() {
        return parentView;
    }

    public void setParentView(ViewGroup parentView) {
        this.parentView = parentView;
    }

    /**
     * 设置弹窗提示选中与未选中的资源
     *
     * @param titleCheck 选中时的资源
     * @param tipsUncheck 未选中时的资源
     */
    public void setTipsResource(int titleCheck, int tipsUncheck) {
        // These are static fields, so the resources apply to every dialog in the process, not just
        // to this manager.
        MarketBaseDialog.resIdTipsChecked = titleCheck;
        MarketBaseDialog.resIdTipsUnchecked = tipsUncheck;
    }

    /**
     * 判断弹窗当前是否可以显示，不能显示时执行下一个弹窗
     */
    private boolean canShowDialog(MarketBaseDialog dialog) {
        // The checks run in order, and only the last two have side effects: a dialog that refuses
        // to show is dropped from the queue before the next one is tried.
        if (this.currentDialog != null && this.currentDialog.checkShowDialog()) {
            return false;
        }
        if (this.currentDialog != null && this.currentDialog.isShowing()) {
            return false;
        }
        if (onMarketDialogShowListener != null && !onMarketDialogShowListener.checkDialogShouldShow()) {
            return false;
        }
        if (!dialog.canShowMarketDialog()) {
            // The refused head is removed before recursing, so nextDialog sees a new head; without
            // this it would loop on the same dialog.
            this.dialogList.remove(dialog);

            nextDialog();

            // Sticky dialogs go back to the front only after nextDialog has run, so the following
            // dialog gets its turn now, and the sticky one is first again on the next onStart.
            if (dialog.isStickDialog()) {
                this.dialogList.add(0, dialog);
            } else if (dialog.isStickOneDialog()) {
                // 加入到第一个位置以便于下次show
                if (dialog != null && !dialog.isDialogShowing()) {
                    this.dialogList.add(0, dialog);
                }
            }
            return false;
        }
        // Even a dialog that passes every check is not shown a second time while it is already
        // showing.
        return !dialog.isShowing();
    }

    /**
     * Used by onStart to requeue the current dialog; it is skipped if already queued, and a
     * stick-one dialog is skipped while it is still showing.
     */
    private void addStickDialog(MarketBaseDialog dialog) {
        if (dialog != null && (dialog.isStickDialog() || dialog.isStickOneDialog())) {
            if (!this.dialogList.contains(dialog)) {
                if (dialog.isStickOneDialog()) {
                    if (!dialog.isDialogShowing())
                        this.dialogList.add(0, dialog);
                } else
                    this.dialogList.add(0, dialog);
            }
        }
    }

    final void saveLastPopId(int id) {
        MarketCacheManger.putLastId(id);
        if (onMarketDialogCacheListener != null)
            onMarketDialogCacheListener.onSaveLastPopId(id);
    }

    /**
     * An empty queue ends the chain and fires the no-next listener; otherwise the head is only
     * peeked at here and removed once canShowDialog accepts it.
     */
    final void nextDialog() {
        MarketBaseDialog dialog;
        if (this.dialogList != null && this.dialogList.size() != 0) {
            dialog = this.dialogList.get(0);
        } else {
            dialog = null;
        }

        if (dialog == null) {
            if (dialogNoNextShowListener != null) {
                dialogNoNextShowListener.onNextDialogShowListener();
            }
            return;
        }

        if (!canShowDialog(dialog)) {
            return;
        }

        if (this.dialogList != null) {
            this.dialogList.remove(0);
        }

        currentDialog = dialog;
        // The wrapper asks the client listener first; onShowDialog stays empty because the client
        // is told about a shown dialog from onShowSuccess instead.
        currentDialog.setOnMarketDialogShowListener(new OnMarketDialogShowListener() {

            @Override
            public boolean checkDialogShouldShow() {
                if (onMarketDialogShowListener != null && !onMarketDialogShowListener.checkDialogShouldShow()) {
                    return false;
                } else return super.checkDialogShouldShow();
            }

            @Override
            public void onShowDialog(MarketDialogConfigModel config) {
            }
        });
        currentDialog.show(new OnMarketDialogListener() {

            @Override
            public boolean onClick() {
                // With no click listener the click reports false to the dialog.
                return onMarketDialogClickListener != null ? onMarketDialogClickListener.onClickDialogContent(dialog.getConfigModel()) : false;
            }

            @Override
            public void onClose() {
                if (onMarketDialogClickListener != null)
                    onMarketDialogClickListener.onClickDialogClose(dialog.getConfigModel(), dialog.isTipsChecked());
            }

            @Override
            public void onNextDialog() {
                nextDialog();
            }

            @Override
            public void onShowSuccess() {
                // In one-at-a-time mode the shown dialog's value is saved and the rest of the
                // queue is dropped. In show-all mode the value of the queue's tail is saved: with
                // queue [A, B, C], showing A leaves [B, C] and saves C's value; if A was the last
                // one, nothing is saved.
                if (dialogShowType == SHOW_TYPE_ONE) {
                    saveLastPopId(dialog.getConfigModel().getCacheValue());
                    dialogList.clear();
                } else if (dialogShowType == SHOW_TYPE_ALL) {
                    if (dialogList.size() >= 1) {
                        MarketBaseDialog baseDialog = dialogList.get(dialogList.size() - 1);
                        if (baseDialog != null)
                            saveLastPopId(baseDialog.getConfigModel().getCacheValue());
                    }
                }

                if (onMarketDialogShowListener != null)
                    onMarketDialogShowListener.onShowDialog(dialog.getConfigModel());
            }
        });
    }

    /**
     * 为显示弹窗做准备工作
     */
    private void startShowDialogList(List<MarketDialogConfigModel> models) {
        if (models == null || models.size() == 0) {
            if (dialogNoNextShowListener != null) {
                dialogNoNextShowListener.onNextDialogShowListener();
            }
            return;
        }

        // Any queue from an earlier start is discarded before the new one is built.
        this.dialogList.clear();

        // i advances only for dialogs that were created, so weights run from 0 without gaps:
        // models [X, unknown type, Y] give X weight 0 and Y weight 1.
        int i = 0;
        for (MarketDialogConfigModel config : models) {
            MarketBaseDialog dialog = this.createDialog(config);
            if (dialog != null) {
                dialog.initDialog(mContext, config);
                dialog.setWeight(i);
                this.dialogList.add(dialog);
                i++;
            }
        }
        // Showing begins with the first dialog built; the rest are pulled in through onNextDialog.
        this.nextDialog();
    }

    /**
     * 在onStart中判断是否需要启动下一个弹框
     */
    public void onStart() {
        // A current dialog that still counts as showing, but whose own window is not up and whose
        // checkShowDialog holds, is left alone, and the queue is not resumed.
        if (currentDialog != null && currentDialog.isShowing()) {
            if (!currentDialog.isDialogShowing() && currentDialog.checkShowDialog()) {
                return;
            }
        }
        addStickDialog(currentDialog);
        // 排序
        if (this.dialogList.size() > 1)
            Collections.sort(this.dialogList);
        nextDialog();
    }

    /**
     * 除去已经弹出版本不符合条件的弹窗，获取到满足条件的弹窗
     */
    private List<MarketDialogConfigModel> getMarketDialogConfigModels(List<MarketDialogConfigModel> models) {
        List<MarketDialogConfigModel> resultModels = new ArrayList<MarketDialogConfigModel>();
        for (MarketDialogConfigModel model : models) {
            String version = model.getExtMapValue("appVersion");
            // Only models whose "appVersion" entry compares at or below zero against the app
            // version are kept; the model order is kept.
            if (VersionUtils.compareVersion(mContext, version) <= 0)
                resultModels.add(model);
        }
        return resultModels;
    }

    private MarketBaseDialog createDialog(MarketDialogConfigModel model) {
        MarketBaseDialog dialog = null;

        // A missing or empty type falls back to the normal dialog.
        String type = !TextUtils.isEmpty(model.getDialogType()) ? model.getDialogType() : TYPE_NORMAL;
        DialogFactory factory = this.dialogClsMap.get(type);
        if (factory != null) {
            try {
                // The dialog class is created reflectively, so it needs an accessible no-argument
                // constructor. Any failure, like an unregistered type, yields null, and
                // startShowDialogList then skips that model.
                dialog = (MarketBaseDialog) factory.getDialogCls().newInstance();
                dialog.setParentView(parentView);
                dialog.setConfig(factory.getConfig());
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        return dialog;
    }

    private void cleanLastId() {
        // Only one-at-a-time mode stores a rotation position, so only that mode resets it to 0.
        if (dialogShowType == SHOW_TYPE_ONE)
            saveLastPopId(0);
    }

    /**
     * 获取到需要显示的弹窗
     *
     * @param models 需显示的总和
     * @return 从上次显示之后的一个开始排列的弹窗
     */
    private List<MarketDialogConfigModel> getShowOneModel(List<MarketDialogConfigModel> models) {
        if (models == null || models.size() == 0)
            return null;

        List<MarketDialogConfigModel> shows = new ArrayList<MarketDialogConfigModel>();

        // The stored id is read before cleanLastId overwrites it with 0.
        int lastId = MarketCacheManger.getLastId();
        int index = 0;
        cleanLastId();
        for (int i = 0; i < models.size(); i++) {
            if (lastId == models.get(i).getId()) {
                // The list rotates to start just after the last shown id: ids [5, 7, 9] with
                // lastId 7 give index 2 and order [9, 5, 7]. With lastId 9 the index wraps to 0,
                // and an id that is not found also leaves index 0, so the order is unchanged.
                index = (i + 1) % models.size();
                break;
            }
        }
        if (index > 0) {
            shows.addAll(models.subList(index, models.size()));
            shows.addAll(models.subList(0, index));
        } else {
            shows.addAll(models);
        }
        return shows;
    }

    public void start(MarketDialogConfigModel config) {
        // A single model bypasses both the rotation and the version filter, and a null model does
        // nothing, not even notify the no-next listener.
        if (config == null) return;
        List<MarketDialogConfigModel> models = new ArrayList<MarketDialogConfigModel>();
        models.add(config);
        startShowDialogList(models);
    }

    /**
     * 启动弹窗机制
     */
    public void start(List<MarketDialogConfigModel> models) {
        // An empty or null list resets the stored position in one-at-a-time mode and reports that
        // nothing is left to show.
        if (models == null || models.size() == 0) {
            cleanLastId();
            if (dialogNoNextShowListener != null) {
                dialogNoNextShowListener.onNextDialogShowListener();
            }
            return;
        }

        List<MarketDialogConfigModel> showLists = new ArrayList<>();
        if (dialogShowType == SHOW_TYPE_ONE) {
            List<MarketDialogConfigModel> shows = getShowOneModel(models);
            if (shows != null)
                showLists.addAll(shows);
        } else {
            showLists.addAll(models);
        }
        // The version filter runs after the rotation, so filtered models are dropped without
        // changing the rotated order of the rest.
        startShowDialogList(getMarketDialogConfigModels(showLists));
    }
}
