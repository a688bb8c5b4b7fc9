/*
 * Shows a logo and a second picture with their review status and lets the user submit new ones.
 * onDataLoadSuccess stores the model, sets the status views from its status code and fills the two
 * upload views from the first template entry. The commit button stays disabled until the
 * ObserveManger watching both upload views reports them legal. A click opens the confirmation
 * dialog, and commitRequest then runs a two-step chain that checks the SMS code and sends both
 * image URLs. Success calls intData; failure shows the error and reopens the code dialog.
 */
package com.baidu.newbridge.interest.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.commonkit.httprequester.internal.GsonHelper;
import com.baidu.crm.library.OnProcedureListener;
import com.baidu.crm.library.Procedure;
import com.baidu.crm.library.ProcedureManger;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.observe.ObserveManger;
import com.baidu.crm.utils.observe.OnVerityListener;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.interest.dialog.IInterestDialog;
import com.baidu.newbridge.interest.model.InterestInfoModel;
import com.baidu.newbridge.interest.model.InterestLogoInfoModel;
import com.baidu.newbridge.interest.model.InterestLogoTemplateModel;
import com.baidu.newbridge.interest.model.InterestLogoTwoTemplateModel;
import com.baidu.newbridge.interest.request.InterestRequest;
import com.baidu.newbridge.interest.view.InterestUploadView;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.xin.aiqicha.R;

import java.util.Map;

/**
 * Logo Fragment
 */
public class LogoFragment extends BaseInterestMangerFragment<InterestLogoInfoModel> {
    /**
     * 状态
     */
    private TextView state;
    /**
     * 拒绝原因布局
     */
    private TextView textRea;
    /**
     * 拒绝原因
     */
    private TextView reason;
    /**
     * logo
     */
    private InterestUploadView logo;
    /**
     * 其他图
     */
    private InterestUploadView other;
    /**
     * 提交
     */
    private TextView commit;
    /**
     * 状态圆点
     */
    private ImageView pointState;
    /**
     * 标题
     */
    private TextView textState;
    /**
     * logo信息model
     */
    private InterestLogoInfoModel logoInfoModel;

    /**
     * 监听管理者
     */
    private ObserveManger observeManger;

    /**
     * logo图片
     */
    private String logoImg;
    /**
     * 图片
     */
    private String otherImg;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_insterest_logo;
    }

    @Override
    public void initFragment() {
        setTitleBarGone();
        state = (TextView) findViewById(R.id.state);
        textRea = (TextView) findViewById(com.baidu.walletsdk.R.id.text1);
        reason = (TextView) findViewById(R.id.reason);
        pointState = (ImageView) findViewById(R.id.point_state);
        textState = (TextView) findViewById(R.id.text_state);
        logo = (InterestUploadView) findViewById(R.id.logo_upload);
        other = (InterestUploadView) findViewById(R.id.other_upload);
        // Both upload views get the same pid; only the logo view allows cropping.
        logo.setPid(pid);
        logo.setCanCrop(true);
        other.setPid(pid);
        initCommit();
    }

    /**
     * 初始化提交
     */
    private void initCommit() {
        commit = (TextView) findViewById(R.id.commit);
        observeManger = new ObserveManger();
        // Starts with checkAll off; setStateData passes true only for statuses outside 2, 4 and 6.
        observeManger.setCheckAll(false);
        observeManger.addObserve(logo);
        observeManger.addObserve(other);
        observeManger.setOnVerityListener(new OnVerityListener() {
            @Override
            public void onLegal() {
                commit.setEnabled(true);
            }

            @Override
            public void onIllegal() {
                commit.setEnabled(false);
            }
        });
        // Set disabled before any verification result arrives, so the button stays off until
        // onLegal fires.
        commit.setEnabled(false);
        // A click only opens the dialog; the request itself runs when commitRequest is called back
        // with the entered code.
        commit.setOnClickListener(this::showCommitDialog);
    }

    /**
     * 提交
     *
     * @param view
     */
    private void showCommitDialog(View view) {
        dialogManger.showCommitDialog();
    }

    @Override
    public void commitRequest(IInterestDialog dialog, String phoneCode) {
        // Called back from the dialog with the phone code the user typed.
        commit(dialog, phoneCode);
    }

    /**
     * 设置logo的data
     *
     * @param model
     */
    private void setLogoData(InterestLogoInfoModel model) {
        // Only the first entry in the map's iteration order is used; later entries are ignored.
        Map<String, InterestLogoTemplateModel> logoModeliterator = model.getTemplate();
        InterestLogoTemplateModel logoModel = null;
        if (logoModeliterator != null) {
            for (Map.Entry<String, InterestLogoTemplateModel> entry : model.getTemplate().entrySet()) {
                if (logoModel == null) {
                    logoModel = entry.getValue();
                }
            }
        }
        // A null or entry-less map leaves logoModel null, so the views keep their current
        // contents.
        if (logoModel == null) {
            return;
        }
        // The plan id is written into the shared info model before serializing, so both copies
        // made below carry it.
        model.getInterestInfoModel().setAuthplanid(logoModel.getAuthplanid());
        // Serialized once and parsed back twice below, so each upload view gets its own
        // InterestInfoModel and setting keynameid on one copy does not change the other.
        String infoModel = GsonHelper.toJson(model.getInterestInfoModel());
        if (!ListUtil.isEmpty(logoModel.getTemplate())) {
            InterestLogoTwoTemplateModel templateOne = null;
            InterestLogoTwoTemplateModel templateTwo = null;
            // With one template only the logo slot gets data and the other view is reset; with two
            // or more, the first two fill logo and other and the rest are ignored.
            if (logoModel.getTemplate().size() == 1) {
                templateOne = logoModel.getTemplate().get(0);
            } else {
                templateOne = logoModel.getTemplate().get(0);
                templateTwo = logoModel.getTemplate().get(1);
            }

            if (templateOne != null && !ListUtil.isEmpty(templateOne.getValue())) {
                // Only the first picture of the template is shown; logoImg keeps its URL.
                logoImg = templateOne.getValue().get(0).getPic();
                logo.setData(logoImg);
            } else {
                // No pictures for this slot, so any earlier image is cleared.
                logo.reset();
            }
            InterestInfoModel one = GsonHelper.fromJson(infoModel, InterestInfoModel.class);
            if (templateOne != null) {
                // 获取logoId的地方
                one.setKeynameid(templateOne.getKeynameid());
            }
            logo.setInterestInfoModel(one);

            if (templateTwo != null && !ListUtil.isEmpty(templateTwo.getValue())) {
                otherImg = templateTwo.getValue().get(0).getPic();
                other.setData(otherImg);
            } else {
                other.reset();
            }
            InterestInfoModel two = GsonHelper.fromJson(infoModel, InterestInfoModel.class);
            // Without a second template the other view's copy keeps whatever keynameid came from
            // the serialized model.
            if (templateTwo != null) {
                // 获取otherId的地方
                two.setKeynameid(templateTwo.getKeynameid());
            }
            other.setInterestInfoModel(two);
        }
    }

    /**
     * 设置reason Data
     *
     * @param logoInfoModel
     */
    private void setStateData(InterestLogoInfoModel logoInfoModel) {
        // Statuses 2, 4 and 6 show the state row with their own label; any other value hides the
        // state, point and title views.
        int status = logoInfoModel.getStatus();
        state.setVisibility(View.VISIBLE);
        pointState.setVisibility(View.VISIBLE);
        textState.setVisibility(View.VISIBLE);
        switch (status) {
            case 2:
                reason.setVisibility(View.GONE);
                textRea.setVisibility(View.GONE);
                state.setSelected(true);
                state.setEnabled(true);
                state.setText("审核通过");
                logo.setCanOpenBigImg(true);
                other.setCanOpenBigImg(true);
                observeManger.setCheckAll(false);
                break;
            // Only status 4 shows the reason views and fills them from the model's reason text.
            case 4:
                reason.setVisibility(View.VISIBLE);
                textRea.setVisibility(View.VISIBLE);
                reason.setText(logoInfoModel.getReason());
                state.setSelected(false);
                state.setEnabled(false);
                state.setText("审核拒绝");
                logo.setCanOpenBigImg(true);
                other.setCanOpenBigImg(true);
                observeManger.setCheckAll(false);
                break;
            // Status 6 is the only case that stops both pictures from opening in the large viewer.
            case 6:
                reason.setVisibility(View.GONE);
                textRea.setVisibility(View.GONE);
                state.setSelected(false);
                state.setEnabled(true);
                state.setText("审核中");
                logo.setCanOpenBigImg(false);
                other.setCanOpenBigImg(false);
                observeManger.setCheckAll(false);
                break;
            default:
                reason.setVisibility(View.GONE);
                textRea.setVisibility(View.GONE);
                state.setVisibility(View.GONE);
                logo.setCanOpenBigImg(true);
                other.setCanOpenBigImg(true);
                observeManger.setCheckAll(true);
                pointState.setVisibility(View.GONE);
                textState.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onDataLoadSuccess(InterestLogoInfoModel data) {
        // Kept for commit, which sends this model along with the current image URLs.
        logoInfoModel = data;
        setStateData(data);
        setLogoData(data);
    }

    /**
     * 验证验证码并提交
     *
     * @param dialog
     * @param phoneCode
     */
    private void commit(IInterestDialog dialog, String phoneCode) {
        // The code dialog is hidden during the request and shown again on failure so the user can
        // retry with another code.
        dialog.getDialog().dismiss();
        showLoadDialog();
        InterestRequest request = new InterestRequest(context);
        // Two procedures are added in order, code check then upload; each ends by calling
        // nextProcedure or procedureFailure with a message, and the listener below receives the
        // outcome.
        ProcedureManger manger = new ProcedureManger();
        manger.addProcedure(new Procedure() {
            @Override
            public void doProcedure(Object lastResult) {
                request.checkSmsCode(phoneNum, phoneCode, pid, new NetworkRequestCallBack<Boolean>() {
                    @Override
                    public void onSuccess(Boolean o) {
                        // A null or false result is treated as a wrong code and fails with a fixed
                        // message rather than the server's.
                        if (o != null && o) {
                            nextProcedure();
                        } else {
                            procedureFailure("验证码错误");
                        }
                    }

                    @Override
                    public void onFail(int errNo, String errMsg) {
                        procedureFailure(errMsg);
                    }
                });
            }
        });
        manger.addProcedure(new Procedure() {
            @Override
            public void doProcedure(Object lastResult) {
                // The image URLs are read from the views when this step runs, so they reflect the
                // user's current choices, not the loaded ones.
                request.commitLogo(phoneNum, phoneCode,
                        logoInfoModel, logo.getImageUrl(), other.getImageUrl(), pid, new NetworkRequestCallBack() {
                            @Override
                            public void onSuccess(Object o) {
                                nextProcedure();
                            }

                            @Override
                            public void onFail(int errNo, String errMsg) {
                                procedureFailure(errMsg);
                            }
                        });

            }
        });
        manger.setOnProcedureListener(new OnProcedureListener() {
            @Override
            public void onSuccess(Object lastResult) {
                // On success the loading dialog closes and intData is called.
                ToastUtil.showToastCenter("已提交成功，请耐心等待审核！");
                dismissDialog();
                intData();
            }

            @Override
            public void onFailure(Object errorResult) {
                // errorResult is cast to String; both failure paths above pass a message string.
                ToastUtil.showToastShortCenter((String) errorResult);
                dismissDialog();
                dialog.getDialog().show();
            }
        });
        // Nothing is sent until start is called, after both procedures and the listener are in
        // place.
        manger.start();

    }
}
