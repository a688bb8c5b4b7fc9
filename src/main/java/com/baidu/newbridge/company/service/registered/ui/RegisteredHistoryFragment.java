/*
 * Shows a registration history page for the company given by pid. initData runs a two-step
 * procedure chain. The first step fetches the history model. The second step, entered only when
 * that model's limitForward status is "2", fetches a pay model and embeds its view in the pay
 * container. The chain listener either hides the loading view and renders the history, or shows an
 * error view whose tap reruns initData; a successful payment also reruns it. The views are looked
 * up in initFragment, so it must run before initData; EventBus registration there is undone in
 * onDestroy.
 */
package com.baidu.newbridge.company.service.registered.ui;

import android.view.View;
import android.widget.FrameLayout;

import com.baidu.barouter.fast.BaseFastFragmentView;
import com.baidu.crm.customui.add.AddFrameLayout;
import com.baidu.crm.customui.loading.DialogLoadingView;
import com.baidu.crm.customui.loading.PageLoadingView;
import com.baidu.crm.library.OnProcedureListener;
import com.baidu.crm.library.Procedure;
import com.baidu.crm.library.ProcedureManger;
import com.baidu.crm.splash.R;
import com.baidu.crm.utils.StringUtil;
import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.company.service.registered.event.LoadingEvent;
import com.baidu.newbridge.company.service.registered.model.BaseRegisterHistoryModel;
import com.baidu.newbridge.company.service.registered.request.RegisterRequest;
import com.baidu.newbridge.company.service.view.RegisterHistoryView;
import com.baidu.newbridge.order.pay.dialog.IOnPayListener;
import com.baidu.newbridge.order.pay.dialog.PayDialog;
import com.baidu.newbridge.order.pay.manger.PayType;
import com.baidu.newbridge.order.pay.model.PayDialogModel;
import com.baidu.newbridge.order.pay.request.PayRequest;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RegisteredHistoryFragment extends BaseFastFragmentView {
    public PageLoadingView pageLoadingView;
    public DialogLoadingView loadingDialog;
    public RegisterHistoryView registerHistoryView;
    public AddFrameLayout addFrameLayout;
    public String pid;
    /**
     * Starts true and is cleared as soon as any load begins, even one that later fails.
     */
    public boolean isNeedReLoad = true;
    /**
     * True only until the first successful chain, so the full-page loading view appears on the
     * first load and on retries after errors, but not on reloads after a payment.
     */
    public boolean showLoading = true;
    /**
     * Last response of the history request, stored even when it is null.
     */
    public BaseRegisterHistoryModel data;

    public RegisteredHistoryFragment(String pid) {
        this.pid = pid;
    }

    /**
     * Retries the whole chain, so the pay step is evaluated again too.
     */
    private void onRetryClick(View v) {
        initData();
    }

    private void hidePageLoading() {
        pageLoadingView.setViewGone();
        if (showLoading) {
            showLoading = false;
        }
    }

    private void showPageError(String error) {
        pageLoadingView.showErrorView(error);
    }

    private void showPageLoadingView() {
        if (showLoading) {
            pageLoadingView.showLoadingView();
        }
    }

    /**
     * MAIN thread mode lets the dialog be shown or dismissed from events posted on any thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventReceiver(LoadingEvent event) {
        if (event.getLoading()) {
            loadingDialog.show();
        } else {
            loadingDialog.dismiss();
        }
    }


    @Override
    public int getLayoutResId() {
        return com.baidu.xin.aiqicha.R.layout.fragment_registered_history;
    }

    @Override
    public void initData() {
        isNeedReLoad = false;
        showPageLoadingView();
        // A fresh manager is built on every call; the model handed to nextProcedure in the first
        // step is what the second step's enterProcedure receives as lastResult.
        final ProcedureManger manger = new ProcedureManger();
        manger.addProcedure(new Procedure() {
            @Override
            public void doProcedure(Object lastResult) {
                final Procedure procedure = this;
                new RegisterRequest(getActivity()).requestHistoryRegisterData(RegisteredHistoryFragment.this.pid,
                        new NetworkRequestCallBack<BaseRegisterHistoryModel>() {
                            @Override
                            public void onFail(String error) {
                                procedure.procedureFailure(error);
                            }

                            @Override
                            public void onSuccess(BaseRegisterHistoryModel model) {
                                // Assigned before the null check, so a null response overwrites
                                // any earlier data with null.
                                data = model;
                                if (model == null) {
                                    // A null body is treated as a failure so the listener shows
                                    // the error view instead of rendering nothing.
                                    procedure.procedureFailure("服务异常");
                                } else {
                                    procedure.nextProcedure(model);
                                }
                            }
                        });
            }
        });
        manger.addProcedure(new Procedure() {
            @Override
            public void doProcedure(Object lastResult) {
                final Procedure procedure = this;
                // The dialog is never shown here; only the view from createView is placed in
                // addFrameLayout.
                final PayDialog dialog = new PayDialog(mActivity);
                // The cast requires the host activity to be a BaseFragActivity.
                dialog.setEnter(((BaseFragActivity) mActivity).getActIntEntry(80071701));
                dialog.setShowLoading(false);
                dialog.setShowClose(false);
                dialog.setShowToast(true);
                dialog.setShowDialog(false);
                dialog.setOnPayListener(new IOnPayListener() {
                    @Override
                    public void onPaySuccess(long id) {
                        // Hiding the pay layout and reloading refetches the history, which after
                        // payment presumably no longer has status "2" and so skips this step.
                        addFrameLayout.setVisibility(View.GONE);
                        initData();
                    }
                });
                new PayRequest(mActivity).requestPayDialog(PayType.REGISTER.getType(), null, new NetworkRequestCallBack<PayDialogModel>() {
                    @Override
                    public void onFail(String error) {
                        procedure.procedureFailure(error);
                    }

                    @Override
                    public void onSuccess(PayDialogModel model) {
                        if (model == null) {
                            procedure.procedureFailure("服务异常");
                        } else {
                            // Clears any pay view left by an earlier run so repeated reloads do
                            // not stack views.
                            addFrameLayout.removeAllViews();
                            addFrameLayout.setVisibility(View.VISIBLE);
                            View view = dialog.createView(model);
                            UBCTrackUtils.traceShow(mActivity, "pay_dialog");
                            // The payment view fills the container.
                            addFrameLayout.addViewInLayout(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                            // Passing null makes the listener skip setData, so history content is
                            // not rendered while the pay view is up.
                            procedure.nextProcedure(null);
                        }
                    }
                });
            }

            @Override
            public boolean enterProcedure(Object lastResult) {
                // Example: status "2" enters the pay step; status "1", a null limitForward, or a
                // non-model result skips it.
                if (lastResult instanceof BaseRegisterHistoryModel) {
                    BaseRegisterHistoryModel infoModel = (BaseRegisterHistoryModel) lastResult;

                    if (infoModel.getLimitForward() != null) {
                        return StringUtil.isEquals(infoModel.getLimitForward().limitStatus, "2");
                    } else {
                        return false;
                    }
                }
                return false;
            }
        });
        manger.setOnProcedureListener(new OnProcedureListener() {

            @Override
            public void onFailure(Object error) {
                // String.valueOf turns a null error into the text "null" rather than throwing.
                showPageError(String.valueOf(error));
            }

            @Override
            public void onSuccess(Object lastResult) {
                hidePageLoading();
                // Null here means the pay step ran and the history view is left unset.
                if (lastResult != null) {
                    registerHistoryView.setData((BaseRegisterHistoryModel) lastResult, pid);
                }
            }
        });
        manger.start();

    }

    @Override
    public void initFragment(BaseFragActivity activity) {
        // Registration must happen before any LoadingEvent is posted for the dialog to react.
        EventBus.getDefault().register(this);
        pageLoadingView = (PageLoadingView) findViewById(R.id.loading_view);
        pageLoadingView.setOnErrorViewClickListener(this::onRetryClick);
        loadingDialog = (DialogLoadingView) findViewById(com.baidu.xin.aiqicha.R.id.loading_dialog);
        registerHistoryView = (RegisterHistoryView) findViewById(com.baidu.xin.aiqicha.R.id.registerHistoryView);
        addFrameLayout = (AddFrameLayout) findViewById(com.baidu.xin.aiqicha.R.id.payLayout);
    }

    /**
     * Lets the host decide whether this fragment has yet to start a load.
     */
    public boolean isNeedReLoad() {
        return isNeedReLoad;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
