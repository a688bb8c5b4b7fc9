/*
 * Handles the result of the shell detail request for one page load. A null model shows the error
 * view. Otherwise the activity checks trade authorization, and only an authorized model fills the
 * header, hides the loading view and is passed to the page listener. On failure it reports code 0
 * and the message to the listener and shows the error view. The adapter and page listener are
 * captured at construction, and onDialogCreated with its two static accessors lets another
 * listener reach the same display steps.
 */
package com.baidu.newbridge.shell.ui;

import android.view.Window;

import com.baidu.crm.customui.listview.page.OnPageDataListener;
import com.baidu.newbridge.shell.model.ShellDetailModel;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class ShellDetailActivity$1$1 extends NetworkRequestCallBack<ShellDetailModel> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final ShellDetailActivity$1 this$1;
    public final OnPageDataListener val$onPageDataListener;

    /**
     * Both references are stored before the interceptor hook runs, so a hook installed in $ic
     * already sees them set; with $ic null the constructor only stores them.
     */
    public ShellDetailActivity$1$1(ShellDetailActivity$1 pageListAdapter, OnPageDataListener onPageDataListener) {
        this.this$1 = pageListAdapter;
        this.val$onPageDataListener = onPageDataListener;
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] objArr = new Object[2];
            context.initArgs = objArr;
            objArr[0] = pageListAdapter;
            objArr[1] = onPageDataListener;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
            }
        }
    }

    /**
     * Runs the same display steps as the authorized branch of onSuccess, in the same order: header
     * data first, then the loading view hidden, then the listener gets the model.
     */
    private void onDialogCreated(ShellDetailModel shellDetailModel, OnPageDataListener onPageDataListener, Window window) {
        this.this$1.this$0.setCompanyData(shellDetailModel);
        this.this$1.this$0.setPageLoadingViewGone();
        onPageDataListener.onSuccess(shellDetailModel);
    }

    /**
     * Static entry point for ShellDetailDialogCreateListener.
     */
    public static void lambdaOnSuccess(ShellDetailActivity$1$1 owner, ShellDetailModel shellDetailModel,
                                       OnPageDataListener onPageDataListener, Window window) {
        owner.onDialogCreated(shellDetailModel, onPageDataListener, window);
    }

    @Override
    public void onSuccess(final ShellDetailModel shellDetailModel) {
        Interceptable interceptable = $ic;
        // When an interceptor is installed and returns a non-null result for this call, the whole
        // body is skipped.
        if (interceptable == null || interceptable.invokeL(1048577, this, shellDetailModel) == null) {
            // A null model is treated as a service error and shown with a fixed message; the page
            // listener is not called in this case.
            if (shellDetailModel == null) {
                this.this$1.this$0.showPageErrorView("服务异常");
            } else if (!ShellDetailActivity.invokeCheckSVIP(this.this$1.this$0, shellDetailModel, new ShellDetailDialogCreateListener(this, shellDetailModel, this.val$onPageDataListener))) {
            } else {
                // Reached only when invokeCheckSVIP returns true, that is when the model is
                // trade-authorized; for an unauthorized model the activity has opened a pay dialog
                // and this callback does nothing more.
                this.this$1.this$0.setCompanyData(shellDetailModel);
                this.this$1.this$0.setPageLoadingViewGone();
                this.val$onPageDataListener.onSuccess(shellDetailModel);
                // isInit is set only here, after the data is on screen, which is what lets the
                // title bar's long screenshot action run.
                ShellDetailActivity.setIsInit(this.this$1.this$0, true);
            }
        }
    }

    @Override
    public void onFail(String str) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, str) == null) {
            // The listener gets error code 0 with the raw message, and the same message is then
            // shown in the page error view.
            this.val$onPageDataListener.onFail(0, str);
            this.this$1.this$0.showPageErrorView(str);
        }
    }

    // Accessor used by the dialog create listener
    public static void invokeDialogCreated(ShellDetailActivity$1$1 callBack, ShellDetailModel shellDetailModel, OnPageDataListener onPageDataListener, Window window) {
        callBack.onDialogCreated(shellDetailModel, onPageDataListener, window);
    }
}
