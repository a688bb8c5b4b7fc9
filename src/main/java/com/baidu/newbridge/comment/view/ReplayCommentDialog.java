/*
 * Shows a bottom-sheet dialog where a logged-in user types a reply to a comment and publishes it.
 * A call to show records the target (comment token, parent id, replied-to user), runs login first
 * if needed, then builds the dialog on first use or refreshes the hint on later uses. The publish
 * tap is gated by the selected state of the publish label, which a text watcher sets when the
 * trimmed input is non-empty. A successful request becomes a local comment model that is handed to
 * the shared comment data manager and to the listener before the dialog closes.
 */
package com.baidu.newbridge.comment.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.crm.customui.dialog.DialogUtils;
import com.baidu.crm.customui.imageview.CornerImageView;
import com.baidu.crm.utils.ViewUtils;
import com.baidu.crm.utils.date.DateUtil;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.comment.dialog.CommentSuccessDialog;
import com.baidu.newbridge.comment.manger.CommentDataManger;
import com.baidu.newbridge.comment.model.CommentDetailModel;
import com.baidu.newbridge.comment.model.ReplayCommentModel;
import com.baidu.newbridge.comment.request.CommentRequest;
import com.baidu.newbridge.comment.request.ICommentRequest;
import com.baidu.newbridge.module.ModuleHandler;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.utils.user.AccountUtils;
import com.baidu.xin.aiqicha.R;

public class ReplayCommentDialog {

    /**
     * Passed as the constructor's type; the video type raises the input limit from 100 to 500
     * characters, sends the title instead of nid as the id, and changes how the hint is built.
     */
    public static final int TYPE_QUESTION = 0;
    public static final int TYPE_VIDEO = 1;

    /**
     * 评论成功通知
     */
    public interface ReplayListener {
        /**
         * 评论成功
         *
         * @param model
         */
        void onReplaySuccessListener(CommentDetailModel model);
    }

    private CornerImageView headIv;
    private EditText mEditText;
    private TextView publishTv;
    private Dialog dialog;
    private CommentDetailModel mCommentDetailModel;
    private ICommentRequest mCommentRequest;//网络
    private ReplayListener mReplayListener;
    /**
     * Used only after a successful reply, to decide whether the new local model gets the receiver
     * name and the quoted parent content.
     */
    private boolean replayComment;//回复评论 true（判断是不是详情数据）
    private String nid;//新闻ID
    private String replayUserId;//被回复人
    private String parentId;//父id
    private String token;//评论唯一标识，判断产生新评论回调更新那条评论的回复数
    private int type = TYPE_QUESTION;//0为问题评论，1为视频评论

    private ProgressBar mProgressBar;
    private RelativeLayout publishLayout;
    private Context mContext;
    /**
     * Reset to an empty string on every show call and sent unchanged with each reply request.
     */
    private String imageInfo = "";//图片信息
    private String isAnonymous = "0";//是否匿名
    private String title;//文章title

    /**
     * Delegates with 0, so a dialog built this way is TYPE_QUESTION.
     */
    public ReplayCommentDialog(Context context) {
        this(context, 0);
    }

    public ReplayCommentDialog(Context context, int type) {
        mContext = context;
        mCommentRequest = new CommentRequest(context);
        this.type = type;
    }

    /**
     * 发送评论网络请求，发布即可
     *
     * @param mCommentRequest
     * @param title
     */
    public void setCommentRequest(ICommentRequest mCommentRequest, String title) {
        // Replaces the request object created in the constructor; the title is used as the id for
        // video replies.
        this.mCommentRequest = mCommentRequest;
        this.title = title;
    }

    /**
     * 设置回复评论最大长度,contentDes为超出长度展示的内容
     *
     * @param maxSize
     * @param contentDes
     */
    public void setMaxLength(int maxSize, String contentDes) {
        // Needs mEditText, which is only assigned in createDialog, so this must run after the
        // views are bound. Example with max 100: text has 95 chars, 10 are inserted with no
        // selection, 105 > 100 so the toast shows and the base LengthFilter keeps only 5 of them.
        addFilter(new InputFilter.LengthFilter(maxSize) {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (dest.length() + (end - start) > maxSize && dstart == dend && !TextUtils.isEmpty(contentDes)) {
                    ToastUtil.showToastCenter(contentDes);
                } else if (source.length() > maxSize) {
                    ToastUtil.showToastCenter(contentDes);
                }
                return super.filter(source, start, end, dest, dstart, dend);
            }
        });
    }

    private void addFilter(InputFilter filter) {
        // Appends to the existing filters rather than replacing them, so a second call adds
        // another length filter beside the first.
        InputFilter[] filters = mEditText.getFilters();
        final int NUMBER_FILTERS = 1;
        InputFilter[] newFilters = null;

        if (filters == null) {
            newFilters = new InputFilter[]{filter};
        } else {
            newFilters = new InputFilter[filters.length + NUMBER_FILTERS];
            System.arraycopy(filters, 0, newFilters, 0, filters.length);

            newFilters[newFilters.length - 1] = filter;
        }

        mEditText.setFilters(newFilters);
    }

    /**
     * 点击回复按钮显示输入框，detailModel为空显示回复主评论，传入model是回复详情评论
     *
     * @param token         评论唯一标识
     * @param replayContent 输入框的提示内容
     * @param detailModel   评论model
     * @param replayComment true为回复详情评论
     * @param listener      评论成功回调
     */
    public void show(String token, String replayContent, CommentDetailModel detailModel, boolean replayComment, ReplayListener listener) {
        // All target state is overwritten per call, since one dialog instance is reused for every
        // reply.
        this.token = token;
        this.replayComment = replayComment;
        mReplayListener = listener;
        // With a null detailModel, nid keeps whatever an earlier call set, while parentId and
        // replayUserId are cleared.
        if (detailModel != null) {
            this.nid = detailModel.getNid();
            this.parentId = (detailModel.getReplyId());
            this.replayUserId = detailModel.getUserId();
        } else {
            this.parentId = null;
            this.replayUserId = null;
        }
        this.imageInfo = "";
        mCommentDetailModel = detailModel;
        // If not logged in, the input opens only after the login flow returns RESULT_OK; a
        // cancelled login leaves the dialog closed while the fields above are already updated.
        if (AccountUtils.getInstance().isLoginVaild()) {
            show(replayContent);
        } else {
            // 登录成功后再弹出输入框
            ModuleHandler.login(mContext, null, (resultCode, data) -> {
                if (resultCode == Activity.RESULT_OK) {
                    show(replayContent);
                }
            });
        }
    }

    /**
     * The first call builds the views, and createDialog shows the dialog itself; later calls only
     * refresh the hint and avatar before showing again.
     */
    private void show(String replayContent) {
        if (dialog == null) {
            createDialog(replayContent);
        } else {
            try {
                setData(replayContent);
                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Posted on the edit text's queue after 50 ms, so the keyboard request runs after the show
        // call above.
        showSoftInput(50L);
    }

    private void setData(String replayContent) {
        if (!TextUtils.isEmpty(replayContent)) {
            // Example: for a video with no parent model, the hint is the given text as is;
            // replying to a named user wraps the name in a reply prefix and a colon.
            if (type == TYPE_VIDEO && mCommentDetailModel == null) {
                mEditText.setHint(replayContent);
            } else {
                mEditText.setHint("回复" + replayContent + ":");
            }
        } else {
            mEditText.setHint("");
        }
        // Reloads the avatar every time the dialog is filled, so a changed account icon is picked
        // up.
        getImageUrl();
    }

    private void getImageUrl() {
        AccountUtils.getInstance().getUserIcon(new NetworkRequestCallBack<String>() {
            @Override
            public void onSuccess(String url) {
                headIv.setImageURI(url);
            }
        });
    }

    private void createDialog(String replayContent) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_replay_comment, null);
        headIv = view.findViewById(R.id.head_iv);
        headIv.setCorner(90);
        mEditText = view.findViewById(R.id.input_edit);
        publishTv = view.findViewById(R.id.publish_tv);
        publishLayout = view.findViewById(R.id.publish_Layout);
        mProgressBar = view.findViewById(R.id.progress);
        // 视频评论单独处理
        if (type == TYPE_VIDEO) {
            // The limit is fixed when the views are built, so a reused dialog keeps the limit of
            // the type it was created with.
            setMaxLength(500, "最多输入500个字符");
        } else {
            setMaxLength(100, "最多输入100个字符");
        }
        setData(replayContent);
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming means input of only spaces leaves publishing disabled.
                String text = s.toString().trim();
                if (TextUtils.isEmpty(text)) {
                    publishTv.setSelected(false);
                } else {
                    publishTv.setSelected(true);
                }
            }
        });
        publishLayout.setOnClickListener(v -> {
            // The selected state doubles as the enabled flag: empty input or a request in flight
            // keeps the tap from doing anything.
            if (!publishTv.isSelected()) {
                return;
            }
            String comment = mEditText.getText().toString();
            mProgressBar.setVisibility(View.VISIBLE);
            // Cleared while the request runs so a second tap cannot send a duplicate; both
            // callbacks set it back.
            publishTv.setSelected(false);
            String newsId = ReplayCommentDialog.this.nid;
            if (type == TYPE_VIDEO) {
                newsId = title;
            }
            mCommentRequest.replayComment(newsId, comment, replayUserId, parentId, imageInfo, isAnonymous, new NetworkRequestCallBack<ReplayCommentModel>() {
                @Override
                public void onSuccess(ReplayCommentModel replayCommentModel) {
                    mProgressBar.setVisibility(View.GONE);
                    publishTv.setSelected(true);
                    if (replayCommentModel != null) {
                        CommentDetailModel detailModel = updateHotDetailList(replayCommentModel);
                        if (mReplayListener != null) {
                            mReplayListener.onReplaySuccessListener(detailModel);
                        }
                    }
                    // Clearing the text makes the watcher deselect the label again for the next
                    // use of the same dialog.
                    mEditText.setText("");
                    ViewUtils.hideSoftInput(mEditText);
                    dialog.dismiss();
                    // The boolean is true only for question comments.
                    new CommentSuccessDialog().showLottieDialog(mContext, type == TYPE_QUESTION, null);
                }

                @Override
                public void onFail(int errNo, String errMsg) {
                    // On failure the dialog stays open with the text kept, so the user can tap
                    // publish again.
                    super.onFail(errNo, errMsg);
                    mProgressBar.setVisibility(View.GONE);
                    publishTv.setSelected(true);
                }
            });
        });
        dialog = DialogUtils.createBottomDialog(mContext, view);
        dialog.getWindow().setBackgroundDrawableResource(R.color.bridge_transparent);
        // Zero dim leaves the screen behind the sheet fully visible.
        dialog.getWindow().setDimAmount(0f);
        // Covers every dismiss path, including back and outside taps, so the keyboard does not
        // stay up after the sheet closes.
        dialog.setOnDismissListener(dialogInterface -> ViewUtils.hideSoftInput(mEditText));
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showSoftInput(long delay) {
        mEditText.postDelayed(new Runnable() {
            @Override
            public void run() {
                ViewUtils.showSoftInfput(mEditText);
            }
        }, delay);
    }

    private CommentDetailModel updateHotDetailList(ReplayCommentModel replayCommentModel) {
        // Builds the new comment locally from the response, so the list can show it without
        // reloading; nid comes from the dialog state, not from the response.
        CommentDetailModel detailModel = new CommentDetailModel();
        detailModel.setNid(nid);
        detailModel.setContent(replayCommentModel.getContent());
        detailModel.setAvatar(replayCommentModel.getAvatar());
        detailModel.setReplyId(replayCommentModel.getReplayId());
        detailModel.setUserId(replayCommentModel.getUserId());
        detailModel.setIsDel("1");
        detailModel.setThreadId(replayCommentModel.getThreadId());
        detailModel.setUname(replayCommentModel.getUname());
        // The time is the local clock at success, formatted as hours and minutes, not a server
        // timestamp.
        detailModel.setCreateTime(DateUtil.longToStringTime(System.currentTimeMillis(), "HH:mm"));
        if (replayComment) {
            // The reply is marked as aimed at the parent only when it replies within details and
            // the parent model has a non-empty thread id.
            if (mCommentDetailModel != null && !TextUtils.isEmpty(mCommentDetailModel.getThreadId())) {
                detailModel.setReceiverName(mCommentDetailModel.getUname());
                detailModel.setReplyToComment(mCommentDetailModel.getContent());
            }
        }
        // The token tells the data manager which comment's reply count to update; the parent model
        // may be null when replying to a main comment.
        CommentDataManger.getInstance().addNewComment(token, mCommentDetailModel, detailModel);
        return detailModel;
    }
}
