/*
 * Footer view for the boss dynamic screen that embeds the pay panel built by PayDialog inside its
 * pay_layout frame instead of showing it as a dialog. init finds the frame and configures the
 * PayDialog. requestPayDialog then gets a PayDialogModel and passes it to setPayViewData to
 * render. It prefers a model cached by a hosting NewBossDetailActivity and otherwise requests one
 * over the network. init must run before setPayViewData, since that method uses the fields init
 * sets.
 */
package com.baidu.newbridge.boss.dynamic.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.newbridge.boss.newboss.NewBossDetailActivity;
import com.baidu.newbridge.order.pay.dialog.PayDialog;
import com.baidu.newbridge.order.pay.manger.PayType;
import com.baidu.newbridge.order.pay.model.PayDialogModel;
import com.baidu.newbridge.order.pay.request.PayRequest;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.walletsdk.R;


public class BossDynamicFootView extends BaseView {

    public FrameLayout payLayout;
    public PayDialog payDialog;

    public BossDynamicFootView(@NonNull Context context) {
        super(context);
    }

    public BossDynamicFootView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BossDynamicFootView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return com.baidu.xin.aiqicha.R.layout.footer_boss_dynamic;
    }

    /**
     * Returns whatever PayDialog.removeBtnView gives back, or null while payDialog has not yet
     * been created by init.
     */
    public View getPayBtnView() {
        if (payDialog != null) {
            return payDialog.removeBtnView();
        }
        return null;
    }

    @Override
    public void init(final Context context) {
        this.payLayout = (FrameLayout) findViewById(R.id.pay_layout);
        payDialog = new PayDialog(getContext());
        payDialog.setEnter(2118);
        // These settings put the dialog in embedded mode: it does not show itself as a dialog and
        // has no close button, so only the view it creates is used.
        payDialog.setShowDialog(false);
        payDialog.setShowClose(false);
    }

    /**
     * The callback is invoked only on success; a failed request leaves the footer unchanged and
     * back is never called.
     */
    public void requestPayDialog(final NetworkRequestCallBack<PayDialogModel> back) {
        // A model already cached on the host activity skips the network request entirely.
        if (getContext() instanceof NewBossDetailActivity) {
            PayDialogModel payDialogModel = ((NewBossDetailActivity) getContext()).getDynamicPayModel();
            if (payDialogModel != null) {
                setPayViewData(payDialogModel);
                if (back != null) {
                    back.onSuccess(payDialogModel);
                }
                return;
            }
        }
        new PayRequest(getContext()).requestPayDialog(PayType.BOSS_DETAIL_DYNAMIC.getType(), new NetworkRequestCallBack<PayDialogModel>() {
            @Override
            public void onSuccess(PayDialogModel payDialogModel) {
                setPayViewData(payDialogModel);
                if (back != null) {
                    back.onSuccess(payDialogModel);
                }
            }
        });
    }

    public void setPayViewData(PayDialogModel payDialogModel) {
        if (payDialogModel != null) {
            // Clearing first means repeated calls replace the pay panel instead of stacking views;
            // a null model leaves the existing panel in place.
            payLayout.removeAllViews();
            View view = payDialog.createView(payDialogModel);
            payLayout.addView(view);
        }
    }

}
