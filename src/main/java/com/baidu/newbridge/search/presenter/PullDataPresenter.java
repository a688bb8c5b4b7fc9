/*
 * Runs the data-export flow for search results: a login check, a quota request, an email dialog
 * and the export request. checkLoginAndExport goes straight to the quota check when the user is
 * logged in. Otherwise a login dialog opens the login page and continues with the same check only
 * on a RESULT_OK result. The quota response decides between the email dialog, when exports remain,
 * and a limit dialog, and a valid address sends the export request. searchView shows a loading
 * state around each network call, and each show method dismisses the dialog it stored before
 * creating a new one.
 */
package com.baidu.newbridge.search.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.barouter.result.ResultCallback;
import com.baidu.commonkit.util.ToastUtil;
import com.baidu.commonkit.util.ViewUtils;
import com.baidu.newbridge.application.NewBridgeApplication;
import com.baidu.newbridge.common.BasePresenter;
import com.baidu.newbridge.module.ModuleHandler;
import com.baidu.newbridge.search.model.PullCountModel;
import com.baidu.newbridge.search.model.PullDataModel;
import com.baidu.newbridge.search.request.PullDataRequest;
import com.baidu.newbridge.utils.data.StringUtil;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.utils.span.SpanStringUtils;
import com.baidu.newbridge.utils.tracking.TrackUtil;
import com.baidu.newbridge.utils.user.AccountUtils;
import com.baidu.newbridge.view.CustomAlertDialog;
import com.baidu.xin.aiqicha.R;

public class PullDataPresenter implements BasePresenter {
    private PullDataRequest request;
    private Context context;
    private CustomAlertDialog exportDialog;
    /**
     * Set by createExportView each time the export dialog is built; submitEmail and the cancel
     * button read the most recent one.
     */
    private EditText emailEdit;
    private CustomAlertDialog limitDialog;
    private SearchView searchView;
    private CustomAlertDialog loginDialog;

    public PullDataPresenter(Context context, SearchView searchView) {
        this.context = context;
        this.searchView = searchView;
        request = new PullDataRequest();
    }

    public void checkLoginAndExport(String url, String postfix, String type) {
        if (AccountUtils.getInstance().isLogin()) {
            checkExportQuota(url, postfix, type);
        } else {
            showLoginDialog(url, postfix, type);
        }
    }

    public void showLoginDialog(final String url, final String postfix, String type) {
        if (loginDialog != null) {
            loginDialog.dismiss();
        }
        loginDialog = new CustomAlertDialog(context);
        loginDialog.setTitle("请登录");
        loginDialog.setMessage("为保证数据安全,请登录后再进行数据导出");
        // The export continues only after the login page returns; the original url, postfix and
        // type are carried through.
        loginDialog.setPositiveButton("立即登录", (di, i) -> loginAndExport(url, postfix, type, di, i));
        loginDialog.setNegativeButton("取消", null);
        loginDialog.show();
    }

    private void loginAndExport(String fetchUrl, String filePostfix, String typeFlag, DialogInterface di, int which) {
        ModuleHandler.openLogin(context, null, new ResultCallback() {
            @Override
            public void onResult(int resultCode, Intent resultData) {
                // Any result other than RESULT_OK ends the flow silently.
                if (resultCode == Activity.RESULT_OK) {
                    checkExportQuota(fetchUrl, filePostfix, typeFlag);
                }
            }
        });
    }

    public void showExportDialog(String fetchUrl, String filePostfix, int exportQuota, String email, String typeFlag) {
        if (exportDialog != null) {
            exportDialog.dismiss();
        }
        exportDialog = new CustomAlertDialog(context);
        exportDialog.setTitle("导出数据");
        // The quota number appears inside the tip line, e.g. 3 becomes a coloured "3" between the
        // prefix and the limit sentence.
        View view = createExportView(String.valueOf(exportQuota), email);
        exportDialog.setView(view);
        // The dialog stays open on the positive click, so a failed validation leaves the user in
        // it; submitEmail dismisses it only on success.
        exportDialog.setOnClickPositivieButtonDismiss(false);
        exportDialog.setPositiveButton("确定", (di, i) -> submitEmail(typeFlag, fetchUrl, filePostfix, di, i));
        exportDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface di, int i) {
                ViewUtils.hideKeyboard(emailEdit);
            }
        });
        exportDialog.show();
        // The keyboard request is posted to the main looper 200 ms after show(), and it is skipped
        // when no email field exists.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (emailEdit != null) {
                    ViewUtils.showKeyboard(emailEdit);
                }
            }
        }, 200);

    }

    private void submitEmail(String typeFlag, String fetchUrl, String filePostfix, DialogInterface di, int which) {
        // Empty input and malformed addresses each show a toast and keep the dialog open; only an
        // address that passes StringUtil.isEmail goes ahead.
        if (TextUtils.isEmpty(emailEdit.getText())) {
            ToastUtil.showToast("接收邮箱不能为空");
        } else if (StringUtil.isEmail(emailEdit.getText())) {
            ViewUtils.hideKeyboard(emailEdit);
            // The keyboard is hidden before the request starts, and the dialog is dismissed right
            // after it is sent, without waiting for the response.
            requestExport(typeFlag, fetchUrl, filePostfix, emailEdit.getText().toString());
            exportDialog.dismiss();
            TrackUtil.track("app_50005", "set_email_click");
        } else {
            ToastUtil.showToast("邮箱格式不正确");
        }
    }

    public void requestExport(String typeFlag, String fetchUrl, String filePostfix, String email) {
        // Loading is shown here and hidden in both the success and failure callbacks, so each
        // request ends its loading state once.
        searchView.showLoading();
        request.exportData(typeFlag, fetchUrl, filePostfix, email, new NetworkRequestCallBack<PullDataModel>() {
            @Override
            public void onSuccess(PullDataModel s) {
                ToastUtil.showToast("数据稍后将发送至您的邮箱，请注意查收");
                searchView.hideLoading();
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
                searchView.hideLoading();
            }
        });
    }

    private View createExportView(String quota, String defaultEmail) {
        // Inflated with the application context and no parent; this call also replaces the
        // emailEdit field that submitEmail uses.
        View view = LayoutInflater.from(NewBridgeApplication.context).inflate(R.layout.dialog_pull_data_layout, null);
        emailEdit = view.findViewById(R.id.search);
        emailEdit.setHint("请填写接收数据的邮箱地址");
        ImageView delete = view.findViewById(R.id.delete);
        TextView textView = view.findViewById(R.id.tip);
        textView.setText(buildTipText("今日还可导出", quota, "次,每次最多导出5000条企业数据"));
        // Clearing the field also hides the delete icon, and the text watcher keeps it hidden
        // while the field is empty.
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delete.setVisibility(View.INVISIBLE);
                emailEdit.setText("");
            }
        });
        emailEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The icon's visibility follows whether the field has text after each change.
                if (TextUtils.isEmpty(emailEdit.getText())) {
                    delete.setVisibility(View.INVISIBLE);
                } else {
                    delete.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // A prefilled address puts the cursor at its end; without one, the field stays empty and
        // shows the hint.
        if (!TextUtils.isEmpty(defaultEmail)) {
            emailEdit.setText(defaultEmail);
            emailEdit.setSelection(defaultEmail.length());
        }
        return view;
    }

    public void showDailyExportCount(String quota) {
        if (limitDialog != null) {
            limitDialog.dismiss();
        }
        limitDialog = new CustomAlertDialog(context);
        limitDialog.setTitle("导出数据");
        limitDialog.setMessage("今日已导出数据 " + quota + " 次，导出机会已用完，24点之后可重新获得导出机会");
        limitDialog.setPositiveButton("知道了", (di, i) -> onLimitConfirm(di, i));
        limitDialog.show();
    }

    /**
     * Dismisses the limit dialog explicitly and records the over-limit tracking event.
     */
    private void onLimitConfirm(DialogInterface di, int i) {
        limitDialog.dismiss();
        TrackUtil.track("app_50005", "over_limit_click");
    }

    /**
     * The export count in the response picks the branch. Above zero opens the email dialog, using
     * that count as the quota and the returned email as the default. Zero or less shows the limit
     * dialog with the value from getCanexportNum. A null response only shows a toast.
     */
    private void checkExportQuota(String fetchUrl, String filePostfix, String typeFlag) {
        searchView.showLoading();
        request.getExportCount(new NetworkRequestCallBack<PullCountModel>() {
            @Override
            public void onSuccess(PullCountModel pullCountModel) {
                if (pullCountModel != null) {
                    if (pullCountModel.getExportNum() > 0) {
                        showExportDialog(fetchUrl, filePostfix, pullCountModel.getExportNum(), pullCountModel.getEmail(), typeFlag);
                    } else {
                        showDailyExportCount(String.valueOf(pullCountModel.getCanexportNum()));
                    }
                } else {
                    ToastUtil.showToast("数据异常");
                }
                // Loading is hidden after whichever branch ran, including the null case.
                searchView.hideLoading();
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
                searchView.hideLoading();
            }
        });
    }

    private SpannableStringBuilder buildTipText(String pre, String quota, String suffix) {
        // The quota is coloured #2972FA between the prefix and the appended suffix.
        SpannableStringBuilder builder = SpanStringUtils.buildColorText(pre, quota, "#2972FA");
        builder.append(suffix);
        return builder;
    }
}
