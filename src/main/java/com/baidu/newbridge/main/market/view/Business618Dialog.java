/*
 * Shows a promotional coupon dialog whose content view is inflated from a layout with a background
 * image, a rules link, a close button and a loading indicator. Tapping the image sends users who
 * are not logged in to login. For logged-in users it requests the coupon through
 * MarketDialogRequest. Whatever the request returns, the dialog closes and a swan page opens.
 * Callers must call showDialog before show, since showDialog builds and attaches the content view.
 */
package com.baidu.newbridge.main.market.view;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.crm.customui.dialog.CustomAlertDialog;
import com.baidu.crm.customui.loading.DialogLoadingView;
import com.baidu.newbridge.application.swan.utils.SwanPageUtils;
import com.baidu.newbridge.main.market.request.MarketDialogRequest;
import com.baidu.newbridge.module.ModuleHandler;
import com.baidu.newbridge.utils.click.ClickUtils;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.utils.user.AccountUtils;
import com.baidu.xin.aiqicha.R;

public class Business618Dialog extends CustomAlertDialog {

    /**
     * Passed to setSpace in showDialog; it stays 0 unless a caller changes it before showDialog.
     */
    public int space = 0;
    public ImageView aImageView;
    public DialogLoadingView viewLoading;

    public Business618Dialog(Context context) {
        super(context);
    }

    public Business618Dialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public Business618Dialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Wires the three click targets. The views are kept in fields because the claim flow later
     * reads and toggles the loading view.
     */
    private View createView(final Context context){
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_business_618_layout, null);
        aImageView = view.findViewById(R.id.bgImage);
        viewLoading = view.findViewById(R.id.loading);
        aImageView.setOnClickListener(v -> onReceiveClick(context, v));
        view.findViewById(R.id.ruleView).setOnClickListener(v -> openRulesPage(context, v));
        view.findViewById(R.id.imgClose).setOnClickListener(v -> dismissDialog(v));
        return view;
    }

    private void onReceiveClick(final Context context, View v) {
        if (AccountUtils.getInstance().isLoginVaild()){
            // A visible loading view means a claim request is already in flight, so repeat taps
            // are ignored instead of sending duplicate requests.
            if (viewLoading.getVisibility() == View.VISIBLE){
                return;
            }
            receive618Coupon(context);
        }else {
            ModuleHandler.login(context, null, null);
        }
    }

    /**
     * Static and ignores the clicked view, so it can be called without a dialog instance.
     */
    public static void openRulesPage(Context context, View v){
        String pageUrl = "/m/coupon618Rules";
        ClickUtils.openH5AutoB2BUrl(context, pageUrl, "");
    }

    private void dismissDialog(View v){
        this.dismiss();
    }

    private void openBusiness(Context context){
        dismiss();
        // The query string is appended to whatever the main swan URL is, and the router receives
        // the result under the INTENT_SWAN_URL key.
        String url = SwanPageUtils.getMainUrl()+"?fr=3501&memberPromotionActivity=1";
        BARouterModel model = new BARouterModel("swan");
        model.addParams("INTENT_SWAN_URL", url);
        BARouter.start(context ,model);
    }

    /**
     * Both callbacks hide the loading view and then open the swan page, so the user moves on
     * whether the claim succeeded or failed.
     */
    private void receive618Coupon(final Context context){
        viewLoading.show();
        new MarketDialogRequest(context).receive618Coupon(new NetworkRequestCallBack<Boolean>() {
            @Override
            public void onFail(String msg) {
                viewLoading.dismiss();
                openBusiness(context);
            }

            @Override
            public void onSuccess(Boolean is618) {
                viewLoading.dismiss();
                openBusiness(context);

                if (is618 != null){
                    is618.booleanValue();
                }
            }
        });
    }

    /**
     * Returns this for chaining, or null if any setup step throws, so callers that chain show() on
     * the result should check for null.
     */
    public Business618Dialog showDialog(Context context) {
        try {
            setHintTitle();
            setCanceledOnTouchOutside(false);
            //设置背景
            setBackground(getContext().getResources().getColor(com.baidu.crm.te.scan.R.color.transparent));
            //自定义内容
            View view = createView(context);
            //设置按钮间距
            setSpace(space);
            //设置内容
            setView(view);

            return this;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

}
