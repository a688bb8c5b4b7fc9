/*
 * Renders a bot answer as HTML text above a row of job cards, and lets the user open a
 * bottom-sheet detail for a job or apply for it. setData stores the result and its card and phone
 * types, then rebuilds every card; the cards and the detail sheet both read jobCardType, so it
 * must be set before they are built. Applying always goes through applyPosition. It either sends
 * the job intention straight to onCommitListener or first opens a contact sheet. Submitting that
 * sheet stores the phone and sets jobPhoneType to 1, so later applications skip the sheet.
 */
package com.baidu.newbridge.company.aibot.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.crm.customui.dialog.DialogUtils;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.company.aibot.dialog.OnCommitListener;
import com.baidu.newbridge.company.aibot.websocket.model.JobModel;
import com.baidu.newbridge.company.aibot.websocket.model.WSResultData;
import com.baidu.newbridge.module.ModuleHandler;
import com.baidu.newbridge.utils.html.HTMLParserUtils;
import com.baidu.crm.utils.ListUtil;
import com.baidu.xin.aiqicha.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AiBotJobView extends BaseView implements IAiBotItemView {
    public OnCommitListener onCommitListener;
    public TextView text1;
    public Dialog dialog;
    /**
     * Last result passed to setData; showConnectDialog reads its contact card content, and no card
     * can be tapped before this is set.
     */
    public WSResultData wsResultData;
    /**
     * Phone number from the contact sheet. It is sent in every intention, and while it is
     * non-empty with jobPhoneType 1, applying skips the sheet.
     */
    public String inputPhone;
    public String pid;
    /**
     * Set from the result, and forced to 1 once the user submits a phone through the contact
     * sheet.
     */
    public int jobPhoneType;
    /**
     * Number of entries in the job list, nulls included, read by createJobItemView to pick a card
     * width.
     */
    public int size;
    /**
     * Defaults to 1, so the company row stays hidden until setData supplies another type.
     */
    public int jobCardType = 1;

    public LinearLayout layout;

    public AiBotJobView(@NonNull Context context) {
        super(context);
    }

    public AiBotJobView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AiBotJobView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.view_ai_job;
    }

    @Override
    public void init(Context context) {
        text1 = findViewById(R.id.text1);
        layout = findViewById(R.id.job_layout);
    }

    @Override
    public void setData(WSResultData data) {
        try {
            if (data == null) {
                setVisibility(GONE);
                return;
            }
            wsResultData = data;
            // Must be read before the loop below, because createJobItemView and showDetailDialog
            // decide the company row's visibility from it.
            jobCardType = wsResultData.getJobCardType();
            jobPhoneType = data.getJobPhoneType();
            // Clears the cards from any earlier call so that repeated setData calls do not stack
            // cards.
            layout.removeAllViews();
            List<JobModel> jobModelList = data.getJobList();
            if (!ListUtil.isEmpty(jobModelList)) {
                // Assigned before any card is built, since each card's width depends on it. For
                // [null, job] it is 2, so the single visible card gets the 261dp width.
                size = jobModelList.size();
                for (int i = 0; i < jobModelList.size(); i++) {
                    JobModel jobModel = jobModelList.get(i);
                    if (jobModel == null) {
                        continue;
                    }
                    // The list index is passed, so a skipped null still counts. If the first entry
                    // is null, the first visible card gets the 9dp left margin.
                    View jobItemView = createJobItemView(i, jobModel);
                    layout.addView(jobItemView);
                }
            }
            text1.setText(HTMLParserUtils.getHTMLText(data.getAnswer()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private View createJobItemView(int i, JobModel jobModel) {
        // The view is inflated with no parent, so the root layout parameters from XML are dropped;
        // explicit parameters are set at the end.
        View jobItemView = LayoutInflater.from(getContext()).inflate(R.layout.item_ai_bot_job, null);
        TextView applyTv = jobItemView.findViewById(R.id.apply_tv);
        TextView positonTv = jobItemView.findViewById(R.id.position_tv);
        TextView salaryTv = jobItemView.findViewById(R.id.salary_tv);
        TextView cityTv = jobItemView.findViewById(R.id.city_tv);
        TextView educationTv = jobItemView.findViewById(R.id.education_tv);
        TextView expTv = jobItemView.findViewById(R.id.exp_tv);
        TextView jobDescTv = jobItemView.findViewById(R.id.job_desc_tv);
        LinearLayout companyLayout = jobItemView.findViewById(R.id.company_layout);
        TextView companyNameTv = jobItemView.findViewById(R.id.company_name_tv);

        positonTv.setText(jobModel.getPositon());
        salaryTv.setText(jobModel.getSalaryRange());
        // City, education and experience each hide their view when empty, so the row closes up
        // instead of leaving blank slots.
        if (TextUtils.isEmpty(jobModel.getCity())) {
            cityTv.setVisibility(GONE);
        } else {
            cityTv.setText(jobModel.getCity());
            cityTv.setVisibility(VISIBLE);
        }
        if (TextUtils.isEmpty(jobModel.getEducation())) {
            educationTv.setVisibility(GONE);
        } else {
            educationTv.setText(jobModel.getEducation());
            educationTv.setVisibility(VISIBLE);
        }
        if (TextUtils.isEmpty(jobModel.getExp())) {
            expTv.setVisibility(GONE);
        } else {
            expTv.setText(jobModel.getExp());
            expTv.setVisibility(VISIBLE);
        }
        jobDescTv.setText(jobModel.getDesc());
        // 卡片类型为1时隐藏公司
        if (this.jobCardType == 1) {
            companyLayout.setVisibility(GONE);
        } else {
            companyLayout.setVisibility(VISIBLE);
            companyNameTv.setText(jobModel.getEntName());
        }
        // The listener is attached even when the company row is hidden. A gone view cannot be
        // tapped, so it only fires for card types other than 1.
        companyNameTv.setOnClickListener(v -> openJobCompany(jobModel, v));
        // Tapping the card body opens the detail sheet; the apply button has its own listener.
        jobItemView.findViewById(R.id.job_layout_v2).setOnClickListener(v -> showJobDetail(jobModel, v));
        applyTv.setOnClickListener(v -> applyJob(jobModel, v));

        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Width example: one job gives a 304dp card, and three jobs give 261dp cards, each after
        // the first spaced 9dp from its neighbour.
        if (size == 1) {
            //只有一个的最大宽度
            params.width = ScreenUtil.dip2px(304);
        } else {
            params.width = ScreenUtil.dip2px(261);
        }
        if (i != 0) {
            params.leftMargin = ScreenUtil.dip2px(9);
        }
        jobItemView.setLayoutParams(params);
        return jobItemView;
    }

    /**
     * Uses the job's own pid, not the pid field set by setPid.
     */
    private void openJobCompany(JobModel jobModel, View v) {
        ModuleHandler.openCompanyDetail(getContext(), jobModel.getJobPid());
    }

    private void showJobDetail(JobModel jobModel, View v) {
        showDetailDialog(jobModel);
    }

    private void applyJob(JobModel jobModel, View v) {
        applyPosition(jobModel);
    }

    /**
     * Fills the same fields as a card, following the same hiding rules. The dialog is kept local,
     * apart from the dialog field, which holds only the contact sheet.
     */
    private void showDetailDialog(JobModel jobModel) {
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_ai_bot_job, null);
        TextView applyTv = dialogView.findViewById(R.id.apply_tv);
        TextView positonTv = dialogView.findViewById(R.id.position_tv);
        TextView salaryTv = dialogView.findViewById(R.id.salary_tv);
        TextView cityTv = dialogView.findViewById(R.id.city_tv);
        TextView educationTv = dialogView.findViewById(R.id.education_tv);
        TextView expTv = dialogView.findViewById(R.id.exp_tv);
        TextView jobDescTv = dialogView.findViewById(R.id.job_desc_tv);
        LinearLayout companyLayout = dialogView.findViewById(R.id.company_layout);
        TextView companyNameTv = dialogView.findViewById(R.id.company_name_tv);

        positonTv.setText(jobModel.getPositon());
        salaryTv.setText(jobModel.getSalaryRange());
        if (TextUtils.isEmpty(jobModel.getCity())) {
            cityTv.setVisibility(GONE);
        } else {
            cityTv.setText(jobModel.getCity());
            cityTv.setVisibility(VISIBLE);
        }
        if (TextUtils.isEmpty(jobModel.getEducation())) {
            educationTv.setVisibility(GONE);
        } else {
            educationTv.setText(jobModel.getEducation());
            educationTv.setVisibility(VISIBLE);
        }
        if (TextUtils.isEmpty(jobModel.getExp())) {
            expTv.setVisibility(GONE);
        } else {
            expTv.setText(jobModel.getExp());
            expTv.setVisibility(VISIBLE);
        }
        jobDescTv.setText(jobModel.getDesc());
        // 卡片类型为1时隐藏公司
        if (this.jobCardType == 1) {
            companyLayout.setVisibility(GONE);
        } else {
            companyLayout.setVisibility(VISIBLE);
            companyNameTv.setText(jobModel.getEntName());
        }

        Dialog dialog = DialogUtils.createBottomDialog(getContext(), null, dialogView, true, null, false, com.baidu.crm.splash.R.style.Bridge_ActionSheetDialogStyle, true, true, null);
        dialog.show();
        // Listeners are attached after show, using the dialog instance just created so that each
        // can dismiss its own sheet.
        companyNameTv.setOnClickListener(v -> openDetailCompany(jobModel, v));
        applyTv.setOnClickListener(v -> applyFromDetail(jobModel, dialog, v));
        dialogView.findViewById(R.id.close_iv).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeDetailDialog(dialog, v);
            }
        });
    }

    private void openDetailCompany(JobModel jobModel, View v) {
        ModuleHandler.openCompanyDetail(getContext(), jobModel.getJobPid());
    }

    /**
     * Starts the application first, then closes the detail sheet. If a contact sheet opened, it is
     * a separate dialog and stays up.
     */
    private void applyFromDetail(JobModel jobModel, Dialog dialog, View v) {
        applyPosition(jobModel);

        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private static void closeDetailDialog(Dialog dialog, View v) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    // 申请岗位
    private void applyPosition(JobModel jobModel) {
        // Both conditions are needed: after a submit with an empty phone, jobPhoneType is 1 but
        // the sheet is shown again.
        if (this.jobPhoneType == 1 && !TextUtils.isEmpty(inputPhone)) {
            // 直接发送联系方式
            sendMsg(jobModel);
        } else {
            // 联系方式弹窗
            showConnectDialog(jobModel);
        }
    }

    /**
     * The submitted map is expected to carry the phone under the key "phone". The phone must be
     * stored before sendMsg, which reads inputPhone.
     */
    private void commitPhone(JobModel jobModel, Map<String, Object> intentionDetail) {
        this.jobPhoneType = 1;
        this.inputPhone = (String) intentionDetail.get("phone");
        sendMsg(jobModel);
        // this.dialog is the contact sheet opened by showConnectDialog.
        if (this.dialog != null) {
            this.dialog.dismiss();
        }
    }

    /**
     * Builds the intention map with the job's position, company, pid and jump URL plus the stored
     * phone, and sends nothing when no listener is set.
     */
    private void sendMsg(JobModel jobModel) {
        Map<String, Object> intentionDetail = new HashMap<>();
        intentionDetail.put("意图", "求职");
        intentionDetail.put("称呼", null);
        intentionDetail.put("电话号码", inputPhone);
        intentionDetail.put("岗位信息", jobModel.getPositon());
        intentionDetail.put("企业名称", jobModel.getEntName());
        intentionDetail.put("jobPid", jobModel.getJobPid());
        intentionDetail.put("jobJumpUrl", jobModel.getJumpUrl());
        intentionDetail.put("是否允许线索分发", true);
        if (onCommitListener != null) {
            onCommitListener.onCommit(intentionDetail);
        }
    }

    private void showConnectDialog(JobModel jobModel) {
        AiBotCommonContactView commonContactView = new AiBotCommonContactView(getContext());
        commonContactView.setType(AiBotCommonContactView.TYPE_JOB);
        commonContactView.setIntentionType("求职");
        commonContactView.setTitle("完善信息即可申请");
        commonContactView.setBtnText("立即申请");
        // Pre-fills the sheet with the user phone from the result's contact card when present,
        // otherwise with null; pid comes from setPid.
        if (wsResultData.getContactCardContent() != null) {
            commonContactView.setData(wsResultData.getContactCardContent().getUserPhone(), pid);
        } else {
            commonContactView.setData(null, pid);
        }
        commonContactView.setCloseListener(v -> closeConnectDialog(v));
        commonContactView.setOnCommitListener(intentionDetail -> commitPhone(jobModel, intentionDetail));

        // Kept in a field so that closeConnectDialog and commitPhone can dismiss it. Each
        // application replaces the previous reference.
        dialog = DialogUtils.showBottomDialog(getContext(), commonContactView);
    }

    private void closeConnectDialog(View v) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Receives every job intention; it should be set before the user can apply.
     */
    public void setOnCommitListener(OnCommitListener onCommitListener) {
        this.onCommitListener = onCommitListener;
    }

    /**
     * Passed to the contact sheet; set it before applying, or the sheet gets null.
     */
    public void setPid(String pid) {
        this.pid = pid;
    }
}
