/*
 * Shows a market dialog with a titled text box limited to 100 characters and submits the text
 * through MarketDialogRequest. showDialog builds the view and adds a watcher that keeps the
 * counter, the commit button and the box background in step with the length. The commit button
 * first runs a login check, then sends the text while the loading view is shown. A successful
 * submit dismisses the dialog and moves on to the next dialog, and a failure re-enables commit.
 * The close icon dismisses and moves on without sending.
 */
package com.baidu.newbridge.main.market.custom;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.crm.customui.dialog.CustomAlertDialog;
import com.baidu.crm.customui.loading.ViewLoading;
import com.baidu.crm.marketdialog.dialog.MarketBaseDialog;
import com.baidu.crm.marketdialog.model.MarketDialogConfigModel;
import com.baidu.crm.te.scan.R;
import com.baidu.newbridge.login.LoginCheck;
import com.baidu.newbridge.main.market.request.MarketDialogRequest;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;

public class EditMarketDialog extends MarketBaseDialog {

    /**
     * Set in showDialog and used by commitText and the request callbacks, so a submit can only run
     * after the dialog view is built.
     */
    public ViewLoading viewLoading;

    @Override
    public void onInitMarketDialog(Context context, MarketDialogConfigModel model) {

    }

    @Override
    public void onShowMarketDialog(Context context, MarketDialogConfigModel model) {
        showDialog(context, model);
    }

    private void showDialog(final Context context, MarketDialogConfigModel config) {
        final CustomAlertDialog dialog = new CustomAlertDialog(context);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setBackground(R.color.transparent);
        View contentView = LayoutInflater.from(context).inflate(com.baidu.xin.aiqicha.R.layout.market_edit_view, null);

        TextView editTitle = ((TextView) contentView.findViewById(com.baidu.xin.aiqicha.R.id.edit_title));
        editTitle.setText(config.getExtMapValue("title"));

        viewLoading = (ViewLoading) contentView.findViewById(com.baidu.xin.aiqicha.R.id.loading);

        final TextView commitView = (TextView) contentView.findViewById(com.baidu.xin.aiqicha.R.id.commit);
        final TextView countView = (TextView) contentView.findViewById(com.baidu.xin.aiqicha.R.id.count);
        final EditText text = (EditText) contentView.findViewById(com.baidu.crm.splash.R.id.edit);
        text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String content = text.getText().toString();
                int length = content.length();
                // Input longer than 100 characters is cut back to the first 100 and the cursor is
                // moved to the end. The setText call fires this watcher again with exactly 100
                // characters, and that pass takes the else branch.
                if (length > 100) {
                    content = content.substring(0, 100);
                    text.setText(content);
                    try {
                        // An exception from moving the cursor is only logged, so editing carries
                        // on.
                        text.setSelection(100);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    text.setBackgroundResource(com.baidu.xin.aiqicha.R.drawable.bg_rating_edit_error);
                    countView.setEnabled(false);
                } else {
                    // Within the limit the counter reads, for example, 42/100, and commit is
                    // enabled. Empty text disables commit and gets the normal background.
                    countView.setText(length + "/100");
                    countView.setEnabled(length <= 100);
                    commitView.setEnabled(length <= 100);
                    if (length == 0) {
                        text.setBackgroundResource(com.baidu.xin.aiqicha.R.drawable.bg_rating_edit_normal);
                        commitView.setEnabled(false);
                    } else if (length <= 100) {
                        text.setBackgroundResource(com.baidu.xin.aiqicha.R.drawable.bg_rating_edit_editing);
                    } else {
                        text.setBackgroundResource(com.baidu.xin.aiqicha.R.drawable.bg_rating_edit_error);
                    }
                }
            }
        });

        ((ImageView) contentView.findViewById(com.baidu.xin.aiqicha.R.id.img_close))
                .setOnClickListener(v -> dismissAndNext(dialog, v));
        commitView.setOnClickListener(v -> handleCommitClick(commitView, text, dialog, v));
        dialog.setView(contentView);
        checkAndShowDialog(dialog);
    }


    /**
     * Used by the close icon: it dismisses without sending and continues to the next dialog.
     */
    private void dismissAndNext(CustomAlertDialog dialog, View view) {
        dialog.dismiss();
        nextDialog();
    }

    private void handleFocusChanged(final TextView commitView,
                                    final EditText text, final CustomAlertDialog dialog, boolean Focus) {
        // Commit is disabled while the request is in flight, which blocks repeat taps. Only the
        // failure callback turns it back on.
        commitView.setEnabled(false);
        String content = text.getText().toString();
        commitText(content, new NetworkRequestCallBack() {
            @Override
            public void onSuccess(Object model) {
                // Both callbacks hide the loading view that commitText showed.
                viewLoading.setVisibility(View.GONE);
                dialog.dismiss();
                nextDialog();
            }

            @Override
            public void onFail(int errNo, String errMsg) {
                viewLoading.setVisibility(View.GONE);
                commitView.setEnabled(true);
            }
        });
    }

    private void commitText(String content, NetworkRequestCallBack callBack) {
        // The loading view is shown before the request starts, and the caller's callbacks hide it
        // again.
        viewLoading.showLoading();
        MarketDialogRequest request = new MarketDialogRequest(mContext);
        request.commit(content, callBack);
    }

    private void handleCommitClick(final TextView commitView,
                                   final EditText text, final CustomAlertDialog dialog, View view) {
        // The login check's result is passed to handleFocusChanged, which sends the text without
        // reading that value.
        LoginCheck.check(isLogin -> handleFocusChanged(commitView, text, dialog, isLogin));
    }

}
