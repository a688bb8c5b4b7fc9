/*
 * Backs the company-claim screen. It forwards suggestion, claim submission, name and SMS checks,
 * image upload, license recognition and electronic certification calls to ClaimCompanyRequest, and
 * offers a shake animation for form fields. Only the suggestion lookup reports back through the
 * view, which it reads via getView from a weak reference. Every other method hands the caller's
 * own callback straight to the request. After onDestroy, getView returns null, so late suggestion
 * replies are dropped.
 */
package com.baidu.newbridge.main.claim.presenter;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.baidu.newbridge.common.BasePresenter;
import com.baidu.newbridge.main.claim.model.ClaimCompanyModel;
import com.baidu.newbridge.main.claim.model.ClaimDianZiRenZhengModel;
import com.baidu.newbridge.main.claim.model.ClaimSuggestModel;
import com.baidu.newbridge.main.claim.model.CompanyClaimBusinessLicenseModel;
import com.baidu.newbridge.main.claim.model.UploadImageModel;
import com.baidu.newbridge.main.claim.model.VerifyCompanyNameMode;
import com.baidu.newbridge.main.claim.request.ClaimCompanyRequest;
import com.baidu.newbridge.main.claim.request.ClaimCompanyView;
import com.baidu.newbridge.main.claim.request.param.ClaimCompanyParam;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 认领企业库控制层类
 *
 */
public class ClaimCompanyPresenter implements BasePresenter<ClaimCompanyView<ClaimSuggestModel>> {
    /**
     * A weak reference lets the view be collected while a request is still pending; getView then
     * yields null.
     */
    private WeakReference<ClaimCompanyView<ClaimSuggestModel>> weakReference;
    private ClaimCompanyRequest claimCompanyRequest;

    public ClaimCompanyPresenter(Context context, ClaimCompanyView<ClaimSuggestModel> view) {
        this.weakReference = new WeakReference<>(view);
        this.claimCompanyRequest = new ClaimCompanyRequest(context);

    }

    /**
     * Nothing needs setting up on start; requests are made only when the screen calls the methods
     * below.
     */
    @Override
    public void start() {

    }

    /**
     * 获取 认领建议
     *
     * @param claimKey 企业地址
     */
    public void getChaimSuggest(String claimKey) {
        claimCompanyRequest.getChaimSuggest(claimKey, new NetworkRequestCallBack<List<ClaimSuggestModel>>() {
            @Override
            public void onSuccess(List<ClaimSuggestModel> models) {
                ClaimCompanyView<ClaimSuggestModel> view = getView();
                // Results are ignored when the view is gone or the list is null; only onSuccess is
                // overridden, so failures leave the view untouched.
                if (view != null && models != null) {
                    view.suggestSuccess(models);
                }
            }
        });
    }

    /**
     * 提交认领
     */
    public void submitChaim(ClaimCompanyParam claimCompanyParam,
                            NetworkRequestCallBack<ClaimCompanyModel> callBack) {
        claimCompanyRequest.submitClaim(claimCompanyParam, callBack);
    }

    /**
     * 验证认领公司名称
     */
    public void verifyClaimCompanyName(String companyName,
                                       NetworkRequestCallBack<VerifyCompanyNameMode> callBack) {
        claimCompanyRequest.verifyClaimCompanyName(companyName, callBack);
    }

    /**
     * 验证手机号码
     */
    public void verifySmsCode(String businessId, String smsCode, String mobile,
                              NetworkRequestCallBack<Void> callBack) {
        // mobile is passed before smsCode, the reverse of this method's parameter order.
        claimCompanyRequest.verifySmsCode(businessId, mobile, smsCode, callBack);
    }

    /**
     * 上传图片
     *
     * @param businessId 企业id
     * @param file       上传文件
     */
    public void uploadFile(String businessId, File file,
                           NetworkRequestCallBack<UploadImageModel> callBack) {
        claimCompanyRequest.uploadFile(businessId, file, callBack);
    }

    /**
     * 识别营业执照
     */
    public void businessLicense(String businessLicense,
                                NetworkRequestCallBack<CompanyClaimBusinessLicenseModel> callBack) {
        claimCompanyRequest.businessLicense(businessLicense, callBack);
    }

    /**
     * 企业电子认证
     */
    public void dianZiRenZheng(String businessId,
                               NetworkRequestCallBack<ClaimDianZiRenZhengModel> callBack) {
        claimCompanyRequest.dianZiRenZheng(businessId, null, null, callBack);
    }

    @Override
    public void onDestroy() {
        // Clearing and nulling the reference makes getView return null from now on, even if the
        // view object is still alive elsewhere.
        if (weakReference != null) {
            weakReference.clear();
            weakReference = null;
        }
    }

    @Override
    public ClaimCompanyView<ClaimSuggestModel> getView() {
        if (weakReference != null) {
            return weakReference.get();
        }
        return null;
    }

    /**
     * 表单抖动
     */
    public void shakingAnimation(View v) {
        // Moves the view 200 pixels right and back along translationX; each cycle takes 50 ms and
        // a repeat count of 3 gives four cycles, about 200 ms in all.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(v, "translationX", 0f, 200, 0f);
        objectAnimator.setDuration(50);
        objectAnimator.setRepeatCount(3);
        // The easing applies to the whole 0, 200, 0 path of each cycle, so the view moves fastest
        // as it reaches the 200-pixel peak and slowly only at the cycle's ends.
        objectAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        objectAnimator.start();
    }
}
