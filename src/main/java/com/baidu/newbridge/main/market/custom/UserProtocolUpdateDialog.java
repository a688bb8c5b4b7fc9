/*
 * Works as a step in the market-dialog chain and shows UserProtocolDialog only when the agreement
 * version in the dialog config is newer than the version stored in preferences. Versions are
 * compared as integers after their dots are removed. On the first run, with nothing stored, the
 * configured version is saved and the prompt is skipped. Agreeing stores the new version. Exiting
 * clears the agreement flag, resets the stored version and finishes the activity.
 */
package com.baidu.newbridge.main.market.custom;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.baidu.crm.marketdialog.dialog.MarketBaseDialog;
import com.baidu.crm.marketdialog.model.MarketDialogConfigModel;
import com.baidu.crm.utils.NumberUtils;
import com.baidu.crm.utils.app.PreferencesUtil;

/**
 * 用户协议更新弹框
 */
public class UserProtocolUpdateDialog extends MarketBaseDialog {
    /**
     * Preference key for the last accepted version, where -1 means no version is stored.
     */
    public static final String VERSION = "dialog_version";

    @Override
    public boolean canShowMarketDialog() {
        return super.canShowMarketDialog();
    }

    @Override
    public void onInitMarketDialog(Context context, MarketDialogConfigModel marketDialogConfigModel) {

    }

    @Override
    public void onShowMarketDialog(final Context context, MarketDialogConfigModel marketDialogConfigModel) {
        int mLocalVersion = PreferencesUtil.getInt(VERSION, -1);
        String version = marketDialogConfigModel.getExtMapValue("version");
        // For example, "2.1.0" becomes "210". An empty or null value is left as it is and passed
        // on to parserInt.
        version = TextUtils.isEmpty(version) ? version : version.replace(".", "");
        final int newVersion = NumberUtils.parserInt(version);
        if (mLocalVersion == -1) {
            PreferencesUtil.putInt(VERSION, newVersion);
        }

        // For example, with 200 stored, a config value of "2.1.0" (210) shows the prompt and
        // "2.0.0" (200) skips it. nextDialog moves the chain on.
        if (mLocalVersion == -1 || newVersion <= mLocalVersion) {
            nextDialog();
            return;
        }
        UserProtocolDialog dialog = new UserProtocolDialog(context);
        dialog.setDialogClickListener(new DialogClickListener() {
            @Override
            public void ok(View v) {
                // Storing 210 here stops the prompt from appearing again for the same version.
                PreferencesUtil.putInt(VERSION, newVersion);
            }

            @Override
            public void no(View v) {
                // Resetting the version to -1 makes the next run behave like a first run. The cast
                // below requires context to be an Activity.
                PreferencesUtil.putBoolean("PKEY_AGREEMENT", false);
                PreferencesUtil.putInt(VERSION, -1);
                ((Activity) context).finish();
            }
        });
        checkAndShowDialog(dialog);

    }
}
