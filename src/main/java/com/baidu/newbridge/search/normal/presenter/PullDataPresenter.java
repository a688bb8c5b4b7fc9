/*
 * Submits a keyword-based data export that is delivered by email, and manages the dialogs around
 * it. pullData checks that the email box has text, hides the keyboard and hands off to
 * pullDataRequest. pullDataRequest shows a progress dialog on the hosting activity and sends the
 * request through the PullDataRequest built in the constructor. When the reply arrives, it closes
 * that dialog and forwards the result to the caller's callback. On success, a non-cancelable
 * dialog confirms the submission and offers a route to the export record page. Most methods first
 * offer their call to the static Interceptable, and they skip their own body when it returns a
 * non-null result.
 */
package com.baidu.newbridge.search.normal.presenter;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.barouter.BARouter;
import com.baidu.crm.customui.dialog.CustomAlertDialog;
import com.baidu.crm.utils.function.ViewUtils;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.application.NewBridgeApplication;
import com.baidu.newbridge.common.BasePresenter;
import com.baidu.newbridge.rating.manager.RatingManager;
import com.baidu.newbridge.rating.manager.RuleAction;
import com.baidu.newbridge.search.normal.model.PullDataModel;
import com.baidu.newbridge.search.normal.request.PullDataRequest;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.utils.span.SpanStringUtils;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.xin.aiqicha.R;

/**
 * Description: 拉取数据
 */
public class PullDataPresenter implements BasePresenter {
    /**
     * When this is non-null, each guarded method passes its arguments here first and runs its own
     * body only if the hook returns null.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Set by createEmailView to the edit box of the most recently inflated view. The clear button
     * and text watcher read this field rather than a local, so a later call changes the box they
     * act on.
     */
    public EditText emailEdit;
    /**
     * Must be a BaseFragActivity, because pullDataRequest casts it to show and dismiss the
     * progress dialog. It is also used to build the request and the success dialog.
     */
    public Context context;
    public PullDataRequest pullDataRequest;

    /**
     * If the hook sets flag bit 1 after invokeUnInit, the hook runs the constructor body instead,
     * and neither context nor pullDataRequest is assigned here.
     */
    public PullDataPresenter(Context context) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{context};
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.context = context;
        this.pullDataRequest = new PullDataRequest(context);
    }

    /**
     * Inflates the dialog content with the application context rather than the presenter's
     * context. The emailAddress argument appears highlighted in the tip as today's remaining
     * count, and dayCount fills the per-export limit. For example, with dayCount 500 the suffix
     * reads "次,每次最多导出500条企业数据".
     */
    private View createEmailView(final String emailAddress, String email, int dayCount) {
        InterceptResult invokeLLI;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLLI = interceptable.invokeLLI(65540, this, emailAddress, email, dayCount)) != null) {
            return (View) invokeLLI.objValue;
        }
        View view = LayoutInflater.from(NewBridgeApplication.context).inflate(R.layout.dialog_pull_data_layout, null);
        EditText editText2 = (EditText) view.findViewById(R.id.search);
        this.emailEdit = editText2;
        editText2.setHint("请填写接收数据的邮箱地址");
        final ImageView view1 = (ImageView) view.findViewById(R.id.delete);
        TextView view2 = (TextView) view.findViewById(R.id.tip);
        view2.setText(getTipContent("今日还可导出", emailAddress, "次,每次最多导出" + dayCount + "条企业数据"));
        // Calling setText("") also triggers onTextChanged below, which hides the button as well.
        // The explicit hide here means the outcome does not depend on the watcher.
        view1.setOnClickListener(new View.OnClickListener() {
            public static Interceptable $ic;
            public transient FieldHolder $fh;

            @Override
            public void onClick(View v) {
                Interceptable interceptable2 = $ic;
                if (interceptable2 == null || interceptable2.invokeL(1048576, this, v) == null) {
                    view1.setVisibility(View.INVISIBLE);
                    emailEdit.setText("");
                }
            }
        });
        // afterTextChanged and beforeTextChanged do nothing apart from the hook; only
        // onTextChanged toggles the clear button.
        this.emailEdit.addTextChangedListener(new TextWatcher() {
            public static Interceptable $ic;
            public transient FieldHolder $fh;

            @Override
            public void afterTextChanged(Editable s) {
                Interceptable interceptable2 = $ic;
                if (interceptable2 == null) {
                    return;
                }
                interceptable2.invokeL(1048576, this, s);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Interceptable interceptable2 = $ic;
                if (interceptable2 == null) {
                    return;
                }
                interceptable2.invokeLIII(1048577, this, s, start, count, after);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Interceptable interceptable2 = $ic;
                if (interceptable2 == null || interceptable2.invokeLIII(1048578, this, s, start, before, count) == null) {
                    // Uses INVISIBLE rather than GONE, so the button keeps its layout space and
                    // the edit box does not shift as text appears or disappears.
                    if (TextUtils.isEmpty(emailEdit.getText())) {
                        view1.setVisibility(View.INVISIBLE);
                    } else {
                        view1.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        // A prefilled email is inserted with the cursor at its end. A null or empty email leaves
        // the hint showing and the clear button at its layout's initial visibility, because no
        // text change fires the watcher.
        if (!TextUtils.isEmpty(email)) {
            this.emailEdit.setText(email);
            this.emailEdit.setSelection(email.length());
        }
        return view;
    }

    /**
     * Only highlight is coloured #2972FA; suffix is appended without a span.
     */
    private SpannableStringBuilder getTipContent(String prefix, String highlight, String suffix) {
        InterceptResult invokeLLL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLLL = interceptable.invokeLLL(65542, this, prefix, highlight, suffix)) != null) {
            return (SpannableStringBuilder) invokeLLL.objValue;
        }
        // The builder returned by SpanStringUtils already holds the prefix and the highlight, so
        // appending to it keeps the whole tip in one CharSequence for setText.
        SpannableStringBuilder appendString = SpanStringUtils.appendString(prefix, highlight, "#2972FA");
        appendString.append(suffix);
        return appendString;
    }

    /**
     * Positive-button handler of the success dialog, which opens the "exportRecord" route with the
     * presenter's context. Unlike most methods here, it does not consult the hook.
     */
    private void navigateToExportRecord(DialogInterface dialog, int which) {
        BARouter.start(this.context, "exportRecord");
    }

    /**
     * Called only from onSuccess of the request. Whatever closes the dialog, the dismiss listener
     * reports an EXPORT action to RatingManager.
     */
    private void pullSuccessDialog() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(65544, this) == null) {
            CustomAlertDialog dialog = new CustomAlertDialog(this.context);
            dialog.setCancelable(false);
            dialog.setTitle("数据导出任务提交成功");
            dialog.setMessage("可在【个人中心-导出记录】中查看进度，导出完成后将发送至接收邮箱，请注意查收");
            // A null listener gives the cancel button no action of its own beyond closing.
            dialog.setNegativeButton("取消", null);
            dialog.setPositiveButton("去看看", (dialogInterface, which) -> navigateToExportRecord(dialogInterface, which));
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                public static Interceptable $ic;
                public transient FieldHolder $fh;

                @Override
                public void onDismiss(DialogInterface dialog2) {
                    Interceptable interceptable2 = $ic;
                    if (interceptable2 == null || interceptable2.invokeL(1048576, this, dialog2) == null) {
                        RatingManager.getInstance().onAction(RuleAction.EXPORT);
                    }
                }
            });
            dialog.show();
        }
    }

    /**
     * Validates the edit box's current text, not the email argument. The typed text is passed as
     * the fourth argument of pullDataRequest, while email goes first. Empty text only shows a
     * centred toast, and nothing is sent.
     */
    public void pullData(String keyword, String uid, String email, EditText emailEdit, NetworkRequestCallBack faceGroupScanCallBack) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLLLL(1048578, this, keyword, uid, email, emailEdit, faceGroupScanCallBack) == null) {
            if (TextUtils.isEmpty(emailEdit.getText())) {
                ToastUtil.showToastCenter("邮箱不能为空");
            } else {
                // The keyboard is hidden before the progress dialog appears over the screen.
                ViewUtils.hideInputMethod(emailEdit);
                pullDataRequest(email, keyword, uid, emailEdit.getText().toString(), faceGroupScanCallBack);
            }
        }
    }

    /**
     * Shows the activity's progress dialog, then sends the request. Each reply path dismisses that
     * dialog and forwards to callBack only when it is non-null, so a caller may pass null.
     */
    public void pullDataRequest(String email, String keyword, String uid, String absId, final NetworkRequestCallBack callBack) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLLLL(1048579, this, email, keyword, uid, absId, callBack) == null) {
            ((BaseFragActivity) this.context).showDialog(null);
            this.pullDataRequest.pullDataRequest(email, keyword, uid, absId, new NetworkRequestCallBack<PullDataModel>() {
                public static Interceptable $ic;
                public transient FieldHolder $fh;

                @Override
                public void onFail(String errorMsg) {
                    Interceptable interceptable2 = $ic;
                    if (interceptable2 == null || interceptable2.invokeL(1048576, this, errorMsg) == null) {
                        // The base onFail runs first, then the progress dialog is closed and the
                        // same error text is forwarded.
                        super.onFail(errorMsg);
                        ((BaseFragActivity) PullDataPresenter.this.context).dismissDialog();
                        NetworkRequestCallBack networkRequestCallBack = callBack;
                        if (networkRequestCallBack != null) {
                            networkRequestCallBack.onFail(errorMsg);
                        }
                    }
                }

                @Override
                public void onSuccess(PullDataModel pullDataModel) {
                    Interceptable interceptable2 = $ic;
                    if (interceptable2 == null || interceptable2.invokeL(1048577, this, pullDataModel) == null) {
                        // The success dialog is shown before the progress dialog is dismissed, so
                        // the caller's onSuccess runs with the confirmation already on screen.
                        PullDataPresenter.this.pullSuccessDialog();
                        ((BaseFragActivity) PullDataPresenter.this.context).dismissDialog();
                        NetworkRequestCallBack networkRequestCallBack = callBack;
                        if (networkRequestCallBack != null) {
                            networkRequestCallBack.onSuccess(pullDataModel);
                        }
                    }
                }
            });
        }
    }

    /**
     * Returns null unless the hook supplies a value; the presenter keeps no view of its own.
     */
    @Override
    public Object getView() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048576, this)) != null) {
            return invokeV.objValue;
        }
        return null;
    }

    /**
     * Has no body apart from the hook, so nothing is cancelled or released when the presenter is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048577, this) == null) {
        }
    }

    /**
     * Likewise does nothing apart from the hook; work begins only when a caller invokes pullData
     * or pullDataRequest.
     */
    @Override
    public void start() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048580, this) == null) {
        }
    }
}
