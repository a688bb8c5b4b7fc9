/*
 * Stores one back-navigation confirmation dialog configuration per mini-app page and shows it when
 * a back press is intercepted. Entries live in a concurrent map keyed by the app id plus the
 * current page's path and query, so put, get and remove all act on whichever page is current when
 * they are called. showPageBackModal looks up the entry for the current page; if one exists it
 * posts the dialog to the UI thread and reports the back press as intercepted. The confirm button
 * removes the entry and then repeats the back press through the activity or the embedded view,
 * while the cancel button only closes the dialog.
 */
package com.baidu.swan.apps.api.module.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;

import com.baidu.swan.apps.R;
import com.baidu.swan.apps.SwanAppActivity;
import com.baidu.swan.apps.console.SwanAppLog;
import com.baidu.swan.apps.embed.SwanEmbedFrameManager;
import com.baidu.swan.apps.embed.SwanFrameContainerType;
import com.baidu.swan.apps.framework.ISwanFrameContainer;
import com.baidu.swan.apps.res.widget.dialog.SwanAppAlertDialog;
import com.baidu.swan.apps.runtime.Swan;
import com.baidu.swan.apps.util.SwanAppUtils;
import com.baidu.swan.apps.view.decorate.SwanAppDialogDecorate;

import java.util.concurrent.ConcurrentHashMap;

public class PageBackDialogManager {
    /**
     * Volatile so that the double-checked locking in getInstance never hands out a partly
     * constructed instance to another thread.
     */
    @SuppressLint("StaticFieldLeak")
    public static volatile PageBackDialogManager instance;
    // 需要根据当前页面，区分开
    public ConcurrentHashMap<String, PageBackDialogModal> backDialogModal;

    private PageBackDialogManager() {
        backDialogModal = new ConcurrentHashMap<>();
    }

    /**
     * The first null check avoids taking the lock once the instance exists; the second, inside the
     * lock, stops two racing threads from each creating one.
     */
    public static PageBackDialogManager getInstance() {
        if (instance == null) {
            synchronized (PageBackDialogManager.class) {
                if (instance == null) {
                    instance = new PageBackDialogManager();
                }
            }
        }
        return instance;
    }

    /**
     * Plain concatenation with no separator, e.g. app id "abc" with page "pages/index?x=1" gives
     * "abcpages/index?x=1"; it is recomputed on every call from the page that is current at that
     * moment.
     */
    private String getPageBackModalKey() {
        return Swan.get().getAppId() + SwanAppUtils.getCurSwanAppPageParam().buildPageAndQuery();
    }

    private void showBackDialog(final int flag, final PageBackDialogModal modal) {
        SwanAppLog.i("SwanApp", "showBackDialog");
        // The dialog is built on the UI thread, so this method returns before the dialog appears
        // and the checks below run later.
        SwanAppUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 保证有Activity承载的容器才显示
                ISwanFrameContainer container = Swan.get().getSwanFrameContainer();
                // The dialog is shown only while a container exists and is neither finishing nor
                // destroyed; otherwise nothing is shown.
                if (!(container == null || container.isContainerFinishing() || container.isContainerDestroyed())) {
                    // 获取当前Activity
                    final Activity activity = Swan.get().getActivity();
                    if (activity != null && !activity.isFinishing()) {
                        SwanAppAlertDialog.Builder builder = new SwanAppAlertDialog.Builder(activity);
                        builder.setTitle(modal.getTitle())
                                .setTitleColor(modal.getTitleColor(),
                                        com.baidu.swan.apps.ui.R.color.aiapps_dialog_title_text_color)
                                .setMessage(modal.getContent())
                                .setMessageColor(modal.getContentColor(),
                                        com.baidu.swan.apps.ui.R.color.aiapps_box_dialog_message_text_color)
                                .setDecorate(new SwanAppDialogDecorate())
                                .setCancelable(true)
                                .setNegativeTextColor(modal.getConfirmBackColor(), R.color.aiapps_modal_cancel_color)
                                .setNegativeButton(modal.getConfirmBackText(),
                                        new DialogInterface.OnClickListener() {

                                            @Override
                                            public void onClick(DialogInterface dialog, int position) {
                                                // remove 掉当前存储的 modal
                                                removeBackDialogModal();
                                                // 继续执行 backPressed 操作
                                                ISwanFrameContainer container = Swan.get()
                                                        .getSwanFrameContainer();
                                                // The container is read again at click time because
                                                // it may have gone away while the dialog was open.
                                                if (container == null) {
                                                    return;
                                                }
                                                // A SwanAppActivity repeats the back press with code
                                                // 5. An embedded view first gets to handle back
                                                // itself, and the app is closed only if it does not
                                                // consume it.
                                                if (activity instanceof SwanAppActivity) {
                                                    ((SwanAppActivity) activity).onBackPressed(5);
                                                } else {
                                                    if (container.getContainerType()
                                                            == SwanFrameContainerType.EMBED_VIEW) {
                                                        if (SwanEmbedFrameManager.getInstance().getEmbedView() != null) {
                                                            if (!SwanEmbedFrameManager.getInstance()
                                                                    .getEmbedView().onBackPressed()) {
                                                                container.closeSwanApp();
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        })
                                .setPositiveTextColor(modal.getCancelBackColor(), R.color.aiapps_modal_confirm_color)
                                .setPositiveButton(modal.getCancelBackText(), null);
                        builder.show();
                    }
                }
            }
        });
    }

    /**
     * Returns null when the current page has no stored dialog.
     */
    public PageBackDialogModal getBackDialogModal() {
        return backDialogModal.get(getPageBackModalKey());
    }

    public void putBackDialogModal(PageBackDialogModal modal) {
        backDialogModal.put(getPageBackModalKey(), modal);
    }

    /**
     * 移除当前页面存储的返回弹窗配置
     */
    public void removeBackDialogModal() {
        backDialogModal.remove(getPageBackModalKey());
    }

    /**
     * 识别为即将返回事件
     *
     * @return 是否拦截返回
     */
    public boolean showPageBackModal(int flag) {
        PageBackDialogModal mModal = getBackDialogModal();
        if (mModal != null) {
            showBackDialog(flag, mModal);
            return true;
        }
        return false;
    }
}
