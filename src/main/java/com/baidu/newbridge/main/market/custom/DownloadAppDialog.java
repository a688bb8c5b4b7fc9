/*
 * Shows a download-app dialog when the clipboard holds JSON whose action matches the DOWNLOAD_APP
 * dialog type. canShowMarketDialog reads and parses the clipboard into the model field, and
 * onShowMarketDialog builds the dialog from that model or moves on to the next dialog when there
 * is none. Once the dialog is handed off, the model field is reset and the clipboard is cleared.
 */
package com.baidu.newbridge.main.market.custom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.baidu.commonkit.httprequester.internal.GsonHelper;
import com.baidu.crm.customui.dialog.CustomAlertDialog;
import com.baidu.crm.marketdialog.dialog.MarketBaseDialog;
import com.baidu.crm.marketdialog.model.MarketDialogConfigModel;
import com.baidu.crm.utils.PrivacyManger;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.utils.clip.ActivityUtils;
import com.baidu.crm.utils.clip.ClipBoardData;
import com.baidu.newbridge.main.market.MarketDialogManger;
import com.baidu.newbridge.main.market.model.DownloadAppModel;
import com.baidu.newbridge.utils.router.NaModuleRouter;
import com.baidu.xin.aiqicha.R;

public class DownloadAppDialog extends MarketBaseDialog {

    public ClipBoardData clipBoardData;
    public DownloadAppModel model;

    @Override
    public boolean isStickDialog() {
        return true;
    }

    @Override
    public void onInitMarketDialog(Context context, MarketDialogConfigModel marketDialogConfigModel) {

    }

    @Override
    public boolean canShowMarketDialog() {
        // The clipboard is read here rather than in onShowMarketDialog, so the model that later
        // drives the dialog is the one this check stored.
        checkClipboard();
        return model != null;
    }

    @Override
    public void onShowMarketDialog(Context context, MarketDialogConfigModel marketDialogConfigModel) {
        // Falls through to the next dialog when no matching clipboard model was stored.
        if (model == null) {
            nextDialog();
            return;
        }
        showDialog(context, model);
        PrivacyManger.getInstance().onTrace("clipboard", 1);
    }

    private void checkClipboard() {
        clipBoardData = ActivityUtils.getClipboardContentTest(mContext);
        if (clipBoardData == null) {
            return;
        }
        // The clipboard text is parsed as a DownloadAppModel, and any other action leaves
        // this.model unchanged.
        DownloadAppModel model = GsonHelper.fromJson(clipBoardData.getText(), DownloadAppModel.class);
        if (model == null) {
            return;
        }
        if (MarketDialogManger.DialogType.DOWNLOAD_APP.getKey().equals(model.getAction())) {
            this.model = model;
        }
    }

    private void showDialog(final Context context, final DownloadAppModel model) {
        final CustomAlertDialog dialog = new CustomAlertDialog(context);
        dialog.setCanceledOnTouchOutside(false);
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_dialog_download_app, null);
        dialog.setBackground(com.baidu.crm.te.scan.R.color.transparent);

        ImageView image = ((ImageView) contentView.findViewById(com.baidu.push.R.id.image));
        changeImageSize(context, image);
        ((ImageView) contentView.findViewById(R.id.close)).setOnClickListener(v -> {
            // Closing dismisses the dialog and continues to the next dialog.
            dialog.dismiss();
            nextDialog();
        });
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the model to NaModuleRouter and dismisses; unlike the close button, this
                // does not call nextDialog.
                new NaModuleRouter().start(context, model);
                dialog.dismiss();
            }
        });
        dialog.setView(contentView);
        checkAndShowDialog(dialog);

        // The field is reset once the dialog is handed off, while the click listener keeps its own
        // final reference to the model.
        this.model = null;
        ActivityUtils.clearClipboard(context);
    }

    private void changeImageSize(Context context, ImageView image) {
        // Width is 224/360 of the display width and height keeps a 672:992 ratio, so a display
        // 1080 px wide gives 224*1080/360 = 672 px wide and 672*992/672 = 992 px high.
        int width = (int) (224.0f * ScreenUtil.getDisplayWidth(context) / 360.0f);
        image.getLayoutParams().width = width;
        image.getLayoutParams().height = (int) (width * 992.0f / 672.0f);
        image.requestLayout();
    }

}
