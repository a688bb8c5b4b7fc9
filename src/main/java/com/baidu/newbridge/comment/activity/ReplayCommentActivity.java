/*
 * Hosts a bottom-sheet dialog for writing a reply to a comment, with optional image, and runs the
 * publish flow. init reads the target ids from the launch params, asks the server whether the user
 * has agreed to the community rules, and shows or only builds the input dialog. A successful
 * publish records the new reply in CommentDataManger and finishes with RESULT_OK. Closing the
 * dialog finishes the activity through onBackPressed, which returns the draft text and image JSON
 * to the caller. The agreement state is shared across screens through the KEY_SHOW_USER_AGREEMENT
 * preference.
 */
package com.baidu.newbridge.comment.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.commonkit.httprequester.internal.GsonHelper;
import com.baidu.crm.customui.dialog.CustomAlertDialog;
import com.baidu.crm.customui.dialog.DialogConfig;
import com.baidu.crm.customui.dialog.DialogUtils;
import com.baidu.crm.utils.StringUtil;
import com.baidu.crm.utils.ViewUtils;
import com.baidu.crm.utils.app.PreferencesUtil;
import com.baidu.crm.utils.date.DateUtil;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.comment.manger.CommentDataManger;
import com.baidu.newbridge.comment.model.CommentDetailModel;
import com.baidu.newbridge.comment.model.GetUserAgreeInfoModel;
import com.baidu.newbridge.comment.model.ImageItemModel;
import com.baidu.newbridge.comment.model.ImageListModel;
import com.baidu.newbridge.comment.model.ReplayCommentModel;
import com.baidu.newbridge.comment.request.CommentRequest;
import com.baidu.newbridge.comment.view.UpLoadImageCommonView;
import com.baidu.newbridge.utils.click.ClickUtils;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.utils.span.SpanStringUtils;
import com.baidu.poly.R;

public class ReplayCommentActivity extends BaseFragActivity {

    /**
     * Intent keys; the text and image keys are used both to restore a draft on launch and to
     * return it on back.
     */
    public static final String KEY_COMMENT_TEXT = "KEY_COMMENT_TEXT";
    public static final String KEY_COMMENT_IMAGE = "KEY_COMMENT_IMAGE";
    public static final String KEY_SHOW_USER_AGREEMENT = "KEY_SHOW_USER_AGREEMENT";
    public static final String KEY_REPLAY_TITLE = "talkTitle";
    public static final String KEY_REPLAY_NID = "nid";
    public static final String KEY_REPLAY_PARENT_ID = "parentId";
    public static final String KEY_REPLAY_REPLAY_USER_ID = "replyUserId";
    public static final String KEY_TOKEN = "KEY_TOKEN";
    public static final String KEY_OPEN_PIC = "KEY_OPEN_PIC";

    public TextView publishTv;
    public EditText mInputEdt;
    public UpLoadImageCommonView mUpLoadView;
    public CustomAlertDialog backDialog;
    /**
     * Latest input text, kept in sync by the text watcher and sent as the reply body on publish.
     */
    public String content;
    /**
     * Sent with every reply; nothing in this class changes it from "0".
     */
    public String isAnonymous = "0";
    public String title, nid, parentId, replyUserId, token;
    /**
     * The input dialog, created once and then re-shown, so its views and typed text survive while
     * the image picker is open.
     */
    public Dialog dialog;
    public CommentRequest mCommentRequest;

    /**
     * 设置输入框的长度，以及提示语
     *
     * @param maxLength 最大长度
     * @param toast     超出长度时的提示语
     */
    public void setMaxLength(final int maxLength, final String toast) {
        // Extends the platform LengthFilter only to add a toast. For example, with maxLength 500,
        // 498 chars present and 5 typed at the cursor, 498 + 5 > 500 shows the toast, and the base
        // filter keeps only the first 2 chars. A pasted source longer than maxLength on its own
        // also shows the toast.
        addFilter(new InputFilter.LengthFilter(maxLength) {
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                                       int dstart, int dend) {
                if ((dest.length() + (end - start) > maxLength) && (dstart == dend) && !TextUtils.isEmpty(toast) || (source.length() > maxLength)) {
                    ToastUtil.showToastCenter(toast);
                }
                return super.filter(source, start, end, dest, dstart, dend);
            }
        });
    }

    /**
     * <p> 添加输入过滤，保留已有的过滤
     *
     * @param inputFilter the filter.
     * @see #setMaxLength(int, String)
     */
    private void addFilter(InputFilter inputFilter) {
        // Keeps any filters already on the field and appends the new one last, so length limiting
        // runs after them.
        InputFilter[] oldFilters = mInputEdt.getFilters();
        InputFilter[] newFilters;
        if (oldFilters == null) {
            newFilters = new InputFilter[]{inputFilter};
        } else {
            int newLen = oldFilters.length + 1;
            newFilters = new InputFilter[newLen];
            System.arraycopy(oldFilters, 0, newFilters, 0, oldFilters.length);
            newFilters[newLen - 1] = inputFilter;
        }
        mInputEdt.setFilters(newFilters);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public Object getUiScreen() {
        return null;
    }

    @Override
    public boolean translucentStateBar() {
        return true;
    }

    @Override
    public void init() {
        // The order matters: the request object must exist before getUserAgreement, and the params
        // must be read before the dialog restores the draft.
        mCommentRequest = new CommentRequest(this);
        getInitParams();
        openPageTimeTrace("submit_comment");
        getUserAgreement();
        // When opened straight to the picture picker, the dialog is built but not shown;
        // reshowDialog displays it once the picker closes.
        if (getBooleanParam(KEY_OPEN_PIC)) {
            showCommentDialog(false);
            mUpLoadView.showDialog(this::reshowDialog);
        } else {
            showCommentDialog(true);
        }
    }

    @Override
    public void prepareHeaderView() {

    }

    @Override
    public void prepareFooterView() {

    }

    @Override
    public void prepareContentView() {

    }

    @Override
    public void initEvent() {

    }

    private void getInitParams() {
        title = getStringParam(KEY_REPLAY_TITLE);
        nid = getStringParam(KEY_REPLAY_NID);
        parentId = getStringParam(KEY_REPLAY_PARENT_ID);
        replyUserId = getStringParam(KEY_REPLAY_REPLAY_USER_ID);
        token = getStringParam(KEY_TOKEN);
    }

    private void getUserAgreement() {
        // A flag of 1 from the server means the user has already agreed, so the agreement dialog
        // is skipped. Null data or any other flag turns it back on. Only the success callback
        // writes the preference.
        mCommentRequest.getUserAgreement("1", new NetworkRequestCallBack<GetUserAgreeInfoModel>() {

            @Override
            public void onSuccess(GetUserAgreeInfoModel data) {
                if (data != null && data.getFlay() == 1) {
                    PreferencesUtil.putBoolean(KEY_SHOW_USER_AGREEMENT, false);
                } else {
                    PreferencesUtil.putBoolean(KEY_SHOW_USER_AGREEMENT, true);
                }
            }
        });
    }

    private void intiListener() {
        mInputEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Alpha doubles as the enabled state of the publish button, which publishClick
                // checks. Whitespace-only text counts as empty.
                if (TextUtils.isEmpty(s.toString().trim())) {
                    publishTv.setAlpha(0.5f);
                } else {
                    publishTv.setAlpha(1.0f);
                }
                content = s.toString();
            }
        });
        publishTv.setOnClickListener(this::publishClick);
    }

    /**
     * 点击发布：未同意协议时先弹出协议弹窗
     */
    private void publishClick(View v) {
        // Exact float compare works because the watcher sets alpha to exactly 1.0f or 0.5f.
        if (publishTv.getAlpha() == 1.0f) {
            // Defaults to true, so the agreement dialog is shown until the server or an agree
            // click clears the flag.
            boolean showAgreement = PreferencesUtil.getBoolean(KEY_SHOW_USER_AGREEMENT, true);
            ViewUtils.hideSoftInput(mInputEdt);
            if (showAgreement) {
                showAgreementDialog();
            } else {
                publishComment();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // mInputEdt is set only once the dialog is built, so this guard also covers mUpLoadView.
        // Result code 100 carries the unsent draft back to the caller.
        if (mInputEdt != null) {
            Intent intent = new Intent();
            intent.putExtra(KEY_COMMENT_TEXT, mInputEdt.getText().toString());
            intent.putExtra(KEY_COMMENT_IMAGE, mUpLoadView.getImageJson());
            setResult(100, intent);
        }
        super.onBackPressed();
    }

    /**
     * 显示是否同意协议的弹窗
     */
    public void showAgreementDialog() {
        final CustomAlertDialog errorDialog = new CustomAlertDialog(this);
        errorDialog.setHintTitle();
        View contentView = LayoutInflater.from(this).inflate(com.baidu.xin.aiqicha.R.layout.dialog_agreement, null);
        ImageView cancelBtn = (ImageView) contentView.findViewById(com.baidu.xin.aiqicha.R.id.cancel_tv);
        TextView contentTv = (TextView) contentView.findViewById(com.baidu.crm.te.scan.R.id.content_tv);
        TextView rejectTv = (TextView) contentView.findViewById(com.baidu.xin.aiqicha.R.id.reject_tv);
        TextView agreeTv = (TextView) contentView.findViewById(com.baidu.xin.aiqicha.R.id.agree_tv);
        SpannableStringBuilder sb = new SpannableStringBuilder();
        sb.append("为维护爱企查互动平台秩序，在您发布内容前，请仔细阅读并充分理解");
        // Only the title span is styled as a link; the click listener is on the whole TextView, so
        // tapping anywhere in the text opens the agreement page.
        sb.append(SpanStringUtils.getClickSpan("《爱企查互动社区用户协议》", "#2972FA", null));
        sb.append("的各项条款。您点击“同意并发布”视为您已同意上述协议的全部内容。");
        contentTv.setText(sb);
        contentTv.setOnClickListener(this::openAgreementLink);
        cancelBtn.setOnClickListener(v -> closeDialog(errorDialog, v));
        rejectTv.setOnClickListener(v -> rejectDialog(errorDialog, v));
        // Agreeing publishes without closing this dialog; publishComment finishes the activity on
        // success, and on failure this dialog stays open.
        agreeTv.setOnClickListener(this::agreeAndPublishClick);
        errorDialog.setView(contentView);
        errorDialog.setGravity(Gravity.BOTTOM);
        errorDialog.show();
        // The window width is set after show(), so the bottom dialog spans the full screen width.
        Window window = errorDialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
    }

    private void publishComment() {
        // A progress dialog covers the request and is dismissed on both success and failure. On
        // failure the input dialog stays, so the user can retry.
        showDialog("");
        mCommentRequest.replayComment(nid, content, replyUserId, parentId, mUpLoadView.getImageJson(), isAnonymous,
                new NetworkRequestCallBack<ReplayCommentModel>() {
                    @Override
                    public void onSuccess(ReplayCommentModel data) {
                        // The local list is updated before finish so the new reply appears without
                        // reloading.
                        updateDetailData(data);
                        dismissDialog();
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onFail(int errNo, String errMsg) {
                        super.onFail(errNo, errMsg);
                        dismissDialog();
                    }


                });
    }

    private void updateDetailData(ReplayCommentModel data) {
        if (data == null) {
            return;
        }
        // Builds the reply locally from the server response plus this screen's nid. The time is
        // the current clock formatted as HH:mm, not a server time.
        CommentDetailModel detailModel = new CommentDetailModel();
        detailModel.setNid(nid);
        detailModel.setContent(data.getContent());
        detailModel.setAvatar(data.getAvatar());
        detailModel.setReplyId(data.getReplayId());
        detailModel.setUserId(data.getUserId());
        detailModel.setThreadId(data.getThreadId());
        detailModel.setIsDel("1");
        detailModel.setUname(data.getUname());
        detailModel.setCreateTime(DateUtil.longToStringTime(System.currentTimeMillis(), "HH:mm"));

        ImageListModel imageListModel = new ImageListModel();
        String jsonStr = mUpLoadView.getImageJson();
        // The upload view's JSON is parsed as a single ImageItemModel and used as the thumb. With
        // no image, the list model is left empty.
        if (!TextUtils.isEmpty(jsonStr)) {
            ImageItemModel imageItemModel = GsonHelper.fromJson(jsonStr, ImageItemModel.class);
            imageListModel.setThumb(imageItemModel);
        }
        detailModel.setImageList(imageListModel);
        // The entry is keyed by the token from the launch params, so the screen that passed that
        // token can pick it up.
        CommentDataManger.getInstance().addNewComment(token, null, detailModel);
    }

    private void showCommentDialog(boolean isGone) {
        // On reuse, focus is requested 100 ms after show so the keyboard opens once the window is
        // attached. The listeners are set again because showUploadDialog clears them before
        // dismissing.
        if (dialog != null) {
            if (!dialog.isShowing()) {
                dialog.show();
                new Handler().postDelayed(this::requestInputFocus, 100);
            }
            setDialogListener();
            return;
        }
        View view = LayoutInflater.from(context).inflate(com.baidu.xin.aiqicha.R.layout.dialog_publish_point, null);
        mInputEdt = (EditText) view.findViewById(com.baidu.xin.aiqicha.R.id.input_edit);
        mUpLoadView = (UpLoadImageCommonView) view.findViewById(com.baidu.xin.aiqicha.R.id.upload_view);
        publishTv = (TextView) view.findViewById(com.baidu.xin.aiqicha.R.id.publish);
        publishTv.setAlpha(0.5f);
        intiListener();
        // This local shadows the content field; the field is filled by the watcher that setText
        // triggers.
        String content = getStringParam(KEY_COMMENT_TEXT);
        mInputEdt.setText(content);
        // Any exception from placing the cursor is ignored so dialog setup still finishes.
        try {
            mInputEdt.setSelection(content.length());
        } catch (Exception e) {

        }
        String imagePath = getStringParam(KEY_COMMENT_IMAGE);
        mUpLoadView.setImageData(imagePath);
        mUpLoadView.setGoneOnClose(true);
        // The upload area is visible only when a draft image was restored; otherwise it appears
        // through the image button.
        if (TextUtils.isEmpty(imagePath)) {
            mUpLoadView.setVisibility(View.GONE);
        } else {
            mUpLoadView.setVisibility(View.VISIBLE);
        }
        mUpLoadView.setPageId("submit_comment", "添加图片点击");
        view.findViewById(com.baidu.push.R.id.image).setOnClickListener(this::showUploadDialog);
        setMaxLength(500, "最多输入500个字符");
        new DialogConfig().setContentView(view);
        // true creates and shows the dialog at once with the keyboard; false only creates it.
        if (isGone) {
            dialog = DialogUtils.showBottomDialog(context, view);
            new Handler().postDelayed(this::requestInputFocusOnShow, 100);
        } else {
            dialog = DialogUtils.createBottomDialog(context, view);
        }
        setDialogListener();
    }

    private void setDialogListener() {
        // Dismiss and cancel both lead, 300 ms later, to onBackPressed, so closing the dialog
        // returns the draft and finishes.
        dialog.setOnDismissListener(this::postDismissTask);
        dialog.setOnCancelListener(this::postCancelTask);
    }

    private void setUserAgreement() {
        // The preference is cleared only when the server accepts, so a failed call means the
        // dialog is shown again next time.
        mCommentRequest.setUserAgreement("1", new NetworkRequestCallBack<Void>() {

            @Override
            public void onSuccess(Void data) {
                PreferencesUtil.putBoolean(KEY_SHOW_USER_AGREEMENT, false);
            }
        });
    }

    private void showBackDialog() {
        // Guards against stacking a second confirm dialog; both button handlers reset the field so
        // it can be shown again.
        if (backDialog != null) {
            return;
        }
        backDialog = new CustomAlertDialog(this);
        backDialog.setCancelable(false);
        // The span ends, 7 and 17 and 4, match each literal's length, so the whole string is
        // colored.
        CharSequence title = StringUtil.createSpan("取消此次编辑？", 0, 7, R.color.black);
        backDialog.setTitle(title);
        backDialog.setMessage(StringUtil.createSpan("取消编辑后，您输入的内容将不会保存",
                0, 17, com.baidu.xin.aiqicha.R.color._FF999999));
        // Finishes directly, without onBackPressed, so no draft result is set.
        backDialog.setPositiveButton("确定", this::discardAndFinish);
        backDialog.setNegativeButton(StringUtil.createSpan("继续编辑", 0, 4, R.color.black),
                this::keepEditing);
        backDialog.show();
    }

    /**
     * 请求焦点，显示输入法键盘
     */
    private void requestInputFocus() {
        mInputEdt.requestFocus();
        ViewUtils.showSoftInfput(mInputEdt);
    }

    /**
     * 弹出输入框，请求焦点
     */
    private void requestInputFocusOnShow() {
        mInputEdt.requestFocus();
        ViewUtils.showSoftInfput(mInputEdt);
    }

    /**
     * 重新展示对话框
     */
    private void reshowDialog(DialogInterface dialog) {
        showCommentDialog(true);
    }

    /**
     * Dialog消失事件，延迟执行的任务
     */
    private void postDismissTask(DialogInterface dialog) {
        // The delay lets the dialog finish its dismiss before the activity handles back.
        new Handler().postDelayed(this::handleDismissBack, 300);
    }

    /**
     * 弹窗消失后执行返回处理
     */
    private void handleDismissBack() {
        onBackPressed();
    }

    /**
     * 弹窗取消后执行返回处理
     */
    private void handleCancelBack() {
        onBackPressed();
    }

    /**
     * Dialog取消事件，延迟执行的任务
     */
    private void postCancelTask(DialogInterface dialog) {
        new Handler().postDelayed(this::handleCancelBack, 300);
    }

    /**
     * 协议弹窗，点击了协议内容
     */
    private void openAgreementLink(View v) {
        String url = "https://app.example/m/qazone/protocol";
        String toolbarTitle = "爱企查互动社区用户协议";
        ClickUtils.openH5(this, url, toolbarTitle);
    }

    /**
     * 关闭协议弹窗
     */
    private static void closeDialog(CustomAlertDialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * 同意并发布
     */
    private void agreeAndPublishClick(View v) {
        setUserAgreement();
        publishComment();
    }

    /**
     * 显示弹窗
     */
    private void showDialog(DialogInterface dialog) {
        showCommentDialog(true);
    }

    /**
     * @param dialog 弹窗
     * @param which  点击的按钮，对方法的逻辑没有影响
     *               点击了确定
     */
    private void discardAndFinish(DialogInterface dialog, int which) {
        backDialog = null;
        finish();
    }

    /**
     * 点击「继续编辑」
     */
    private void keepEditing(DialogInterface dialog, int which) {
        showCommentDialog(true);
        backDialog = null;
    }

    /**
     * 协议弹窗中点击了「拒绝」
     */
    private static void rejectDialog(CustomAlertDialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * 打开选图弹窗，并关闭输入弹窗
     */
    private void showUploadDialog(View v) {
        // The picker callback re-shows the input dialog. Listeners are removed first, so this
        // dismiss does not trigger the delayed back handling that would finish the activity while
        // the picker is open.
        mUpLoadView.showDialog(this::showDialog);
        if (dialog != null) {
            dialog.setOnDismissListener(null);
            dialog.setOnCancelListener(null);
            dialog.dismiss();
        }
    }
}
