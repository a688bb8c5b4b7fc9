/*
 * Bottom submit bar of the company claim form. The host activity calls init(activity, presenter,
 * loadingView) to supply the form owner, the ClaimSubmitter and an overlay; until then a tap only
 * records analytics. checkSubmitBtnStatus enables the button when a pid, a business licence and an
 * ID card are present. A tap checks isCheck and the same fields again, then shows the overlay,
 * disables the button and hands the param to the presenter with a SubmitCallback. That callback
 * and its dialog listener then call jumpToSubmitSuccess or finishClaim, which post a list refresh,
 * finish the activity and remove the cached ClaimCompanySaveHistoryModel.
 */
package com.baidu.newbridge.main.claim.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.barouter.model.BARouterModel;
import com.baidu.crm.customui.baseview.BaseLinearView;
import com.baidu.newbridge.CacheManager;
import com.baidu.newbridge.ClaimSubmitter;
import com.baidu.crm.utils.ListUtil;
import com.baidu.newbridge.IntentRouter;
import com.baidu.newbridge.StatisticsHelper;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.main.claim.activity.ClaimCompanyActivity;
import com.baidu.newbridge.main.claim.model.ClaimCompanyModel;
import com.baidu.newbridge.main.claim.model.ClaimCompanySaveHistoryModel;
import com.baidu.newbridge.main.claim.model.RefreshClaimListEvent;
import com.baidu.newbridge.main.claim.request.param.ClaimCompanyParam;
import com.baidu.xin.aiqicha.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import org.greenrobot.eventbus.EventBus;

public class ClaimCompanyBottomView extends BaseLinearView {
    /**
     * Starts unselected and disabled. Its selected and enabled states change together through
     * updateSubmitBtnStatus.
     */
    public TextView submitButton;
    /**
     * loadingView, claimActivity and presenter are set only by the three-argument init. They are
     * null before that, which is why submit and the helpers check presenter or claimActivity
     * first.
     */
    public View loadingView;
    public ClaimCompanyActivity claimActivity;
    public ClaimSubmitter presenter;

    public ClaimCompanyBottomView(@NonNull Context context) {
        super(context);
    }

    public ClaimCompanyBottomView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ClaimCompanyBottomView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.claim_company_bottom_view;
    }

    @Override
    public boolean isOnlyAdd() {
        return true;
    }

    @Override
    public void init(Context context) {
        setOrientation(VERTICAL);
        submitButton = findViewById(R.id.submit_btn_tv);
        submitButton.setSelected(false);
        submitButton.setEnabled(false);
        bindSubmitClick();
    }

    public final void bindSubmitClick() {
        submitButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                submit(v);
            }
        });
    }

    public void init(ClaimCompanyActivity activity, ClaimSubmitter presenter, View loadingView) {
        this.claimActivity = activity;
        this.loadingView = loadingView;
        this.presenter = presenter;
        // Setting a listener makes the overlay clickable, so while it is visible it takes taps
        // meant for the views beneath it.
        loadingView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * 提交认领
     */
    private void submit(View v) {
        // The checks run in a fixed order and stop at the first failure: isCheck false shakes the
        // form, then a missing pid, licence list or ID-card list each show a toast. Example: a
        // checked form with a pid but no licence shows the licence toast and never reaches the
        // ID-card check. Each early return tracks the click itself because the shared tracking at
        // the end is skipped.
        if (presenter != null) {
            ClaimCompanyParam claimCompanyParam = claimActivity.getClaimCompanyParam();
            if (claimCompanyParam != null) {
                if (!claimCompanyParam.isCheck()) {
                    claimActivity.shakingAnimation();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                if (TextUtils.isEmpty(claimCompanyParam.getPid())) {
                    ToastUtil.showToast("请选择要认领的企业名称");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                if (ListUtil.isEmpty(claimCompanyParam.getYingYeZhiZhao())) {
                    ToastUtil.showToast("请上传营业执照");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                if (ListUtil.isEmpty(claimCompanyParam.getShenFenZheng())) {
                    ToastUtil.showToast("请上传法人身份证");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // The overlay, the disabled button and the 提交中 label are set before the request
                // goes out, so the button takes no second tap. SubmitCallback.onFailure undoes all
                // three.
                loadingView.setVisibility(VISIBLE);
                updateSubmitBtnStatus(false);
                submitButton.setText("提交中");
                presenter.submit(claimCompanyParam, new SubmitCallback(this, claimCompanyParam));
            }
        }
        // Reached both when presenter or the param is null and after a submit starts, so this
        // event also counts taps that submitted nothing.
        StatisticsHelper.onEvent("company_claim", "提交点击");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Unlike submit, this ignores isCheck, so the button can be enabled while a tap still fails
     * the shake check. A null param disables the button, and a null activity leaves its state
     * unchanged.
     */
    public void checkSubmitBtnStatus() {
        if (claimActivity == null) {
            return;
        }
        ClaimCompanyParam companyParam = claimActivity.getClaimCompanyParam();
        if (companyParam == null) {
            updateSubmitBtnStatus(false);
            return;
        }
        if (TextUtils.isEmpty(companyParam.getPid())
                || ListUtil.isEmpty(companyParam.getYingYeZhiZhao())
                || ListUtil.isEmpty(companyParam.getShenFenZheng())) {
            updateSubmitBtnStatus(false);
        } else {
            updateSubmitBtnStatus(true);
        }
    }

    /**
     * setSelected drives the button's selected look and setEnabled whether it takes clicks. Both
     * come from the same flag.
     */
    public void updateSubmitBtnStatus(boolean enable) {
        submitButton.setSelected(enable);
        submitButton.setEnabled(enable);
    }

    /**
     * 跳转到认领成功的页面
     *
     * @param pid               公司pid
     * @param companyClaimModel 认领信息
     */
    public final void jumpToSubmitSuccess(String pid, ClaimCompanyModel companyClaimModel) {
        // Claim status 6 opens the result page on the going tab, and any other status opens it on
        // success. A null model adds no tab, so the result page's return button falls back to
        // success.
        if (claimActivity == null) {
            return;
        }
        BARouterModel routerModel = new BARouterModel("claim");
        routerModel.setPage("submitSuccess");
        routerModel.addParams("pid", pid);
        if (companyClaimModel != null) {
            int status = companyClaimModel.getClaimStatus();
            routerModel.addParams("INTENT_SELECT_TAB",
                    status == 6 ? "going" : "success");
        }
        // Routes while the activity is still running, then finishes it through finishClaim.
        IntentRouter.route(claimActivity, routerModel);
        finishClaim();
    }

    /**
     * 完成
     */
    public final void finishClaim() {
        if (claimActivity == null) {
            return;
        }
        // Posts the refresh event before finishing. The cached ClaimCompanySaveHistoryModel is
        // removed after finish is called.
        EventBus.getDefault().post(new RefreshClaimListEvent());
        claimActivity.dismissLoadDialog();
        claimActivity.finish();
        CacheManager.getInstance().remove(ClaimCompanySaveHistoryModel.class);
    }

}
