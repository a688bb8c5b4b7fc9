/*
 * A home-screen tip bar that starts hidden and, only when the login check passes, registers a step
 * with the shared procedure queue under "MAIN_DIALOG_KEY" with order 4. Before the step runs,
 * onPreInit fetches a guide strategy and stores its description and URL. When the step runs, the
 * bar shows if text was loaded; otherwise the queue moves straight on. Tapping the text opens the
 * stored URL. Any touch on the root hides the bar, and hiding a visible bar advances the queue.
 */
package com.baidu.newbridge.main.view.tip;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.crm.library.Procedure;
import com.baidu.crm.library.ProcedureInstance;
import com.baidu.newbridge.main.view.tip.model.UserGuideStrategyModel;
import com.baidu.newbridge.main.view.tip.request.HomeTipRequest;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.utils.user.AccountUtils;
import com.baidu.newbridge.webopen.WebOpenAppRouter;
import com.baidu.xin.aiqicha.R;

/**
 * 首页小黄条
 */
public class BusinessTipView extends BaseView {

    public TextView tipTv;
    public String msgUrl;
    public View.OnClickListener tipPopClickListener;
    public Procedure procedure;

    public BusinessTipView(@NonNull Context context) {
        super(context);
    }

    public BusinessTipView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BusinessTipView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.view_business_tip;
    }

    @Override
    public void init(final Context context) {
        // The procedure is still null here, so this initial hide does not advance any queue.
        setVisibility(GONE);
        tipTv = (TextView) findViewById(R.id.tip_text);
        findViewById(R.id.text_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the URL kept by the last successful fetch. Hiding afterwards advances the
                // queue through the setVisibility override.
                new WebOpenAppRouter().jump(context, msgUrl);
                setVisibility(GONE);
            }
        });
        // The listener returns false, so the touch is not consumed.
        findViewById(R.id.root_view).setOnTouchListener(this::hideOnTouch);
        if (AccountUtils.getInstance().isLoginVaild()) {
            procedure = new Procedure() {
                @Override
                public void doProcedure(Object o) {
                    // The text is non-empty only after onSuccess set it, so a failed or empty
                    // fetch hands control straight to the next step.
                    if (!TextUtils.isEmpty(tipTv.getText())) {
                        setVisibility(VISIBLE);
                    } else {
                        nextProcedure();
                    }

                }

                @Override
                public void onPreInit() {
                    new HomeTipRequest(context).queryUserGuideStrategy(new NetworkRequestCallBack<UserGuideStrategyModel>() {

                        @Override
                        public void onSuccess(UserGuideStrategyModel userGuideStrategyModel) {
                            // A null model or empty description leaves both the text and msgUrl
                            // unchanged.
                            if (userGuideStrategyModel != null && !TextUtils.isEmpty(userGuideStrategyModel.getDesc())) {
                                tipTv.setText(userGuideStrategyModel.getDesc());
                                msgUrl = userGuideStrategyModel.getUrl();
                            }
                        }
                    });
                }
            };
            ProcedureInstance.getInstance().addProcedure("MAIN_DIALOG_KEY", 4, procedure);
        }
    }

    public void setTipPopClickListener(OnClickListener tipPopClickListener) {
        this.tipPopClickListener = tipPopClickListener;
    }

    private boolean hideOnTouch(View v, MotionEvent event) {
        setVisibility(GONE);
        return false;
    }

    @Override
    public void setVisibility(int visibility) {
        // The queue advances only on a visible-to-gone change. Repeated GONE calls, or the hide in
        // init, do not call nextProcedure again.
        if (visibility == GONE) {
            if (procedure != null && getVisibility() == View.VISIBLE) {
                procedure.nextProcedure();
            }
        }
        super.setVisibility(visibility);
    }
}
