/*
 * Builds and shows a bottom-sheet form for reporting a comment, with six reason labels, a content
 * box and an email box. Each reason label is mapped in mViewMap to the type code sent to the
 * server. Tapping a label selects it alone through changeSelectedTextView. The submit label turns
 * selected only when a reason is chosen and the content is non-empty, and only a selected submit
 * label sends CommentRequest.report and closes the dialog. show resets the selection on every
 * call, so one instance can be shown again and again.
 */
package com.baidu.newbridge.comment.view;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.crm.customui.dialog.DialogUtils;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.comment.model.CommentDetailModel;
import com.baidu.newbridge.comment.request.CommentRequest;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.xin.aiqicha.R;

import java.util.HashMap;
import java.util.Map;

public class ReportDialog {

    public TextView submitTv;
    public EditText inputContentEdt;
    /**
     * Keys are the reason labels of the layout inflated by the latest show, and values are their
     * report type codes; show clears the map before refilling it.
     */
    public Map<TextView, String> mViewMap ;
    
    public Dialog dialog;
    public Context mContext;
    public CommentRequest mCommentRequest;
    /**
     * Set to true by the first reason tap and reset only by show; together with non-empty content
     * it decides whether submit is enabled.
     */
    public boolean selected;

    /**
     * Only prepares state and the request helper; nothing is inflated until show is called.
     */
    public ReportDialog(Context context) {
        mViewMap = new HashMap<>();
        selected = false;
        mContext = context;
        mCommentRequest = new CommentRequest(context);
    }

    /**
     * Each call inflates a fresh layout, so the fields now point at the new views; the first five
     * labels get codes "1" to "5" and the last label gets "0".
     */
    public void show(CommentDetailModel detailModel) {
        selected = false;
        mViewMap.clear();
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_report, null);
        ImageView closeIv = (ImageView) view.findViewById(R.id.close_iv);
        //违法
        TextView illegalTv = view.findViewById(R.id.illegal_tv);
        mViewMap.put(illegalTv, "1");
        //人身攻击
        TextView attackTv = view.findViewById(R.id.attack_tv);
        mViewMap.put(attackTv, "2");
        //色情
        TextView pornTv = view.findViewById(R.id.pron_tv);
        mViewMap.put(pornTv, "3");
        //垃圾广告
        TextView rubbishAdTV = view.findViewById(R.id.rubbish_ad_tv);
        mViewMap.put(rubbishAdTV, "4");
        //虚假信息
        TextView fakeInfoTv = view.findViewById(R.id.fake_info_tv);
        mViewMap.put(fakeInfoTv, "5");
        //其他
        TextView otherTv = view.findViewById(R.id.other_tv);
        mViewMap.put(otherTv, "0");
        //输入内容
        inputContentEdt = (EditText) view.findViewById(R.id.input_content_edit);
        // 输入邮箱
        EditText inputEmailEdt = (EditText) view.findViewById(R.id.input_email_edit);
        //提交申请
        submitTv = (TextView) view.findViewById(R.id.submit_tv);

        // dialog is assigned only at the end of show, but a click can arrive only after the dialog
        // is displayed, so it is set by then.
        closeIv.setOnClickListener(v -> dialog.dismiss());
        illegalTv.setOnClickListener((v)->{
            changeSelectedTextView(illegalTv);
        });
        attackTv.setOnClickListener((v)->{
            changeSelectedTextView(attackTv);
        });
        pornTv.setOnClickListener((v)->{
            changeSelectedTextView(pornTv);
        });
        rubbishAdTV.setOnClickListener((v)->{
            changeSelectedTextView(rubbishAdTV);
        });
        fakeInfoTv.setOnClickListener((v)->{
            changeSelectedTextView(fakeInfoTv);
        });
        otherTv.setOnClickListener((v)->{
            changeSelectedTextView(otherTv);
        });
        submitTv.setOnClickListener((v)->{
            // The selected state of the submit label serves as its enabled flag, so taps are
            // ignored until a reason and content are both present.
            if (submitTv.isSelected()) {
                mCommentRequest.report(detailModel.getNid(), detailModel.getReplyId(), detailModel.getThreadId(), getSelectedType(), detailModel.getType(),
                        inputContentEdt.getText().toString(), inputEmailEdt.getText().toString(), new NetworkRequestCallBack<Void>() {
                            @Override
                            public void onSuccess(Void NullModel) {
                                ToastUtil.showToastShortCenter("举报成功");
                            }
                        });
                // Closes the dialog right after the request is issued, without waiting for the
                // callback; only onSuccess is overridden here, and it shows a toast.
                dialog.dismiss();
            }
        });
        inputContentEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Checked after every edit, so clearing the content disables submit again even
                // while a reason stays selected.
                if (!TextUtils.isEmpty(editable.toString()) && selected) {
                    submitTv.setSelected(true);
                } else {
                    submitTv.setSelected(false);
                }
            }
        });
        inputEmailEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        dialog = DialogUtils.showBottomDialog(mContext, view);
    }

    /**
     * Deselects every label first, so at most one reason is selected at a time. It then repeats
     * the watcher's check, because choosing a reason after typing content must enable submit too.
     */
    private void changeSelectedTextView(TextView textView) {
        for (TextView textView1:mViewMap.keySet()) {
            textView1.setSelected(false);
        }
        textView.setSelected(true);
        selected = true;
        if (!TextUtils.isEmpty(inputContentEdt.getText().toString()) && selected) {
            submitTv.setSelected(true);
        } else {
            submitTv.setSelected(false);
        }
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("report_reason",textView.getText());
    }

    /**
     * Returns the code of the one selected label; HashMap order does not matter because only one
     * can be selected. With nothing selected it returns "0", the same code as the last label.
     */
    private String getSelectedType() {
        for (TextView textView: mViewMap.keySet()) {
            if (textView.isSelected()) {
                return mViewMap.get(textView);
            }
        }
        return "0";
    }

}
