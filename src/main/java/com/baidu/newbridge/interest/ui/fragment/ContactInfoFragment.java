/*
 * Edit form for a company's phone, email, website and address, plus a checkbox. initFragment binds
 * the four input views and registers them with an ObserveManger, whose verity listener enables the
 * commit button only while the inputs are legal. Loaded data prefills the fields. Tapping commit
 * opens the base class's SMS dialog. Its confirmation runs commitRequest, which chains an SMS-code
 * check and the submission, then reloads on success or reopens the dialog on failure.
 */
package com.baidu.newbridge.interest.ui.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.baidu.crm.library.OnProcedureListener;
import com.baidu.crm.library.Procedure;
import com.baidu.crm.library.ProcedureManger;
import com.baidu.crm.utils.observe.ObserveManger;
import com.baidu.crm.utils.observe.OnVerityListener;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.interest.dialog.IInterestDialog;
import com.baidu.newbridge.interest.model.InterestInfoModel;
import com.baidu.newbridge.interest.request.InterestRequest;
import com.baidu.newbridge.interest.view.InterestInputView;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.xin.aiqicha.R;

public class ContactInfoFragment extends BaseInterestMangerFragment<InterestInfoModel> {
    public InterestInputView phone;
    public InterestInputView email;
    public InterestInputView net;
    public InterestInputView address;
    public TextView commit;
    public ObserveManger manger;
    public CheckBox checkBox;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_insterest_contact_info;
    }

    @Override
    public void initFragment() {
        setTitleBarGone();
        initPhone();
        initEmail();
        initNet();
        initAddress();
        initCommit();
        // initObserveManger reads the four input fields, so it must stay after their init methods.
        initObserveManger();
    }

    private void initAddress() {
        address = (InterestInputView) findViewById(R.id.address);
        address.setTitle("企业地址");
        address.setHint("请输入企业地址");
        address.setMaxLength(120, null);
        address.setImeDone();
    }

    private void initCommit() {
        commit = (TextView) findViewById(R.id.commit);
        // Stays disabled until the verity listener reports the inputs legal.
        commit.setEnabled(false);
        commit.setOnClickListener(this::onCommitClicked);
    }

    private void initEmail() {
        email = (InterestInputView) findViewById(R.id.email);
        email.setTitle("企业邮箱");
        email.setHint("请输入企业邮箱");
    }

    private void initNet() {
        net = (InterestInputView) findViewById(R.id.net);
        net.setTitle("企业官网");
        net.setHint("请输入ICP备案网址");
    }

    private void initObserveManger() {
        manger = new ObserveManger();
        manger.addObserve(phone);
        manger.addObserve(email);
        manger.addObserve(net);
        manger.addObserve(address);
        manger.setCheckAll(false);
        manger.setOnVerityListener(new OnVerityListener() {
            @Override
            public void onIllegal() {
                // The null checks cover the listener firing before commit is bound; with the
                // current call order, initCommit already runs first.
                if (commit != null) {
                    commit.setEnabled(false);
                }
            }

            @Override
            public void onLegal() {
                if (commit != null) {
                    commit.setEnabled(true);
                }
            }
        });
    }

    private void initPhone() {
        phone = (InterestInputView) findViewById(R.id.phone);
        phone.setTitle("联系电话");
        phone.setHint("支持400-000-0000、区号-座机号、11位手机号格式");
        // Limits phone input to digits and hyphens, the characters used in the formats the hint
        // lists.
        phone.setInputDigits("0123456789-");
        // The checkbox is sent at commit time as 1 when checked and 0 otherwise.
        checkBox = (CheckBox) findViewById(R.id.check_box);
    }

    @Override
    public void onDataLoadSuccess(InterestInfoModel data) {
        // Without iteminfo the fields keep their current contents, so a reload after commit leaves
        // the user's entries in place.
        if (data.getIteminfo() != null) {
            phone.setData(data.getIteminfo().getPhone());
            email.setData(data.getIteminfo().getEmail());
            net.setData(data.getIteminfo().getWebsite());
            address.setData(data.getIteminfo().getAddress());
        }
    }

    private void onCommitClicked(View v) {
        commit();
    }

    private void commit() {
        // Opens the SMS dialog rather than submitting; confirming it reaches commitRequest through
        // the base class listener.
        dialogManger.showCommitDialog();
    }

    @Override
    public void commitRequest(IInterestDialog dialog, final String smsCode) {
        // The dialog is only dismissed, so the failure path can show the same instance again.
        dialog.getDialog().dismiss();
        showLoadDialog();
        final InterestRequest request = new InterestRequest(context);
        // This local ProcedureManger shadows the ObserveManger field of the same name within this
        // method.
        ProcedureManger manger = new ProcedureManger();
        manger.addProcedure(new Procedure() {
            @Override
            public void doProcedure(Object preResult) {
                // phoneNum is the base class field set through setPhoneNum, not the text typed
                // into the phone input.
                request.checkSmsCode(phoneNum, smsCode, pid, new NetworkRequestCallBack<Boolean>() {
                    @Override
                    public void onFail(int errorType, String errorMessage) {
                        procedureFailure(errorMessage);
                    }

                    @Override
                    public void onSuccess(Boolean returnData) {
                        // Only a non-null true result advances; null or false fails with a fixed
                        // wrong-code message.
                        if (returnData != null && returnData) {
                            nextProcedure();
                        } else {
                            procedureFailure("验证码错误");
                        }
                    }
                });
            }
        });
        manger.addProcedure(new Procedure() {
            @Override
            public void doProcedure(Object preResult) {
                // Input values are read when this step runs, not when the dialog was opened. Any
                // success response advances and its data is ignored.
                request.commitContactInfo(phoneNum, smsCode, phone.getData(), email.getData(),
                        net.getData(), address.getData(), pid, checkBox.isChecked() ? 1 : 0,
                        new NetworkRequestCallBack() {
                            @Override
                            public void onFail(int errorType, String errorMessage) {
                                procedureFailure(errorMessage);
                            }

                            @Override
                            public void onSuccess(Object returnData) {
                                nextProcedure();
                            }
                        });
            }
        });
        manger.setOnProcedureListener(new OnProcedureListener() {
            @Override
            public void onSuccess(Object returnData) {
                ToastUtil.showToastCenter("已提交成功！");
                dismissDialog();
                // intData rebuilds the dialog manager and reloads the form; if an earlier load
                // succeeded, a failure here only hides the loading view.
                intData();
            }

            @Override
            public void onFailure(Object msg) {
                // The cast holds because every procedureFailure call in this method passes a
                // String.
                ToastUtil.showToastShortCenter((String) msg);
                dismissDialog();
                // Reopens the SMS dialog so the user can retry without pressing commit again.
                dialog.getDialog().show();
            }
        });
        manger.start();
    }
}
