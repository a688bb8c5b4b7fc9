/*
 * Shows a logged-in user a daily summary of activity on the companies they monitor: a total
 * highlighted in red and at most three company rows. Data is requested at init. isLoading,
 * shouldShowDialog and dailyModel let the show step and the network response meet in either order.
 * No login, a failed request or an empty result passes control straight to nextDialog.
 */
package com.baidu.newbridge.main.market.custom;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.crm.customui.dialog.CustomAlertDialog;
import com.baidu.crm.marketdialog.dialog.MarketBaseDialog;
import com.baidu.crm.marketdialog.model.MarketDialogConfigModel;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.NumberUtils;
import com.baidu.newbridge.main.market.model.MonitorDailyModel;
import com.baidu.newbridge.main.market.request.MarketDialogRequest;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.utils.span.SpanStringUtils;
import com.baidu.newbridge.utils.user.AccountUtils;
import com.baidu.newbridge.view.imageview.TextHeadImage;
import com.baidu.xin.aiqicha.R;

import java.util.List;

public class MonitorDailyDialog extends MarketBaseDialog {

    /**
     * True when the show step arrived while the request was still running; the callbacks then show
     * the dialog or skip it themselves.
     */
    private boolean shouldShowDialog;
    private MonitorDailyModel dailyModel;
    /**
     * Set only while the request is running. With no login it stays false and dailyModel stays
     * null, so showDialog moves straight to the next dialog.
     */
    private boolean isLoading;

    @Override
    public void onInitMarketDialog(Context context, MarketDialogConfigModel configModel) {
        if (!AccountUtils.getInstance().isLoginVaild()) {
            return;
        }
        isLoading = true;
        new MarketDialogRequest(context).requestMonitorDaily(new NetworkRequestCallBack<MonitorDailyModel>() {
            @Override
            public void onFail(int code, String error) {
                isLoading = false;
                if (shouldShowDialog) {
                    nextDialog();
                }
            }

            @Override
            public void onSuccess(MonitorDailyModel model) {
                isLoading = false;
                // A null model, a zero total or an empty list all mean there is nothing to show,
                // and dailyModel stays null.
                if (model == null || model.getTotal() == 0 || ListUtil.isEmpty(model.getList())) {
                    if (shouldShowDialog) {
                        nextDialog();
                    }
                    return;
                }
                dailyModel = model;
                if (shouldShowDialog) {
                    showDialog();
                }
            }
        });
    }

    /**
     * Still loading defers the work to the callback, no data skips to the next dialog, and data
     * builds the dialog.
     */
    private void showDialog() {
        if (isLoading) {
            shouldShowDialog = true;
        } else {
            if (dailyModel == null) {
                nextDialog();
            } else {
                createDialog(dailyModel);
            }
        }
    }

    private void createDialog(MonitorDailyModel model) {
        CustomAlertDialog dialog = new CustomAlertDialog(mContext);
        dialog.setHintTitle();
        dialog.setView(createView(model, dialog));
        // A tap outside does not close it, so the user leaves through one of the two buttons.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setBackground(R.color.bridge_transparent);
        checkAndShowDialog(dialog);
    }

    private View createView(MonitorDailyModel model, Dialog dialog) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_monitor_daily_layout, null);
        TextView textView = view.findViewById(com.baidu.swan.apps.R.id.desc);
        textView.setText(getStrBuilder(model.getTotal()));
        addItem(view.findViewById(R.id.content), model.getList());
        // Jump opens the monitor page on its daily tab and only dismisses the dialog; it does not
        // call nextDialog.
        view.findViewById(R.id.jump).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BARouterModel routerModel = new BARouterModel("monitor");
                routerModel.setTab("daily");
                BARouter.start(mContext,
                        routerModel);
                dialog.dismiss();
            }
        });
        // Close dismisses the dialog and then hands over to the next queued dialog.
        view.findViewById(R.id.close_bottom).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                nextDialog();
            }
        });
        return view;
    }

    private SpannableStringBuilder getStrBuilder(int total) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("您监控的企业，共发生 ");
        // The total goes through NumberUtils.getMaxNumStr with 999 as the limit and is coloured
        // red.
        builder.append(SpanStringUtils.getString(NumberUtils.getMaxNumStr(total, 999), "#FF1111"));
        builder.append(" 条动态");
        return builder;
    }

    private void addItem(LinearLayout ll, List<MonitorDailyModel.MonitorDailyItemModel> list) {
        // The container is cleared first so rows are not added twice to the same layout.
        ll.removeAllViews();
        for (MonitorDailyModel.MonitorDailyItemModel item : list) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_dialog_monitor_daily_layout, null);
            TextHeadImage img = view.findViewById(R.id.logo);
            TextView name = view.findViewById(com.baidu.swan.arch.R.id.name);
            TextView num = view.findViewById(R.id.num);
            img.showHeadImg(item.getObjLogo(), item.getObjLogoWord());
            name.setText(item.getObjName());
            num.setText(String.valueOf(item.getObjNum()));
            ll.addView(view);
            // The count is checked after each row is added, so the loop stops at three; a list of
            // five shows only its first three.
            if (ll.getChildCount() >= 3) {
                break;
            }
        }
    }

    @Override
    public void onShowMarketDialog(Context context, MarketDialogConfigModel configModel) {
        // showDialog handles the still-loading, empty and ready cases.
        showDialog();
    }
}
