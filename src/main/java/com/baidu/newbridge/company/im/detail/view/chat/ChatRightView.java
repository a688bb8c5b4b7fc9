/*
 * Base view for a chat row whose bubble sits on the right. It wraps a subclass-supplied content
 * view in a shared frame that also holds an avatar, a tip text, a progress spinner and an error
 * icon. Subclasses supply the content as either a layout id or a ready view, and fill it in
 * setData. adapterData resets the frame for each bound message. showUploadState then registers a
 * callback on the message; the callback drives the spinner, error icon and tip from send results
 * on the main thread. Tapping the error icon asks the message's presenter to resend it.
 */
package com.baidu.newbridge.company.im.detail.view.chat;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.android.imsdk.chatmessage.messages.ChatMsg;
import com.baidu.android.imsdk.chatmessage.messages.ImageMsg;
import com.baidu.newbridge.R;
import com.baidu.newbridge.company.im.detail.model.ChatMessage;
import com.baidu.newbridge.company.im.detail.view.CommunicationHeadImage;
import com.baidu.newbridge.ResultCallback;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 自己发的
 */
public abstract class ChatRightView extends ChatParentView {

    public FrameLayout mContent;
    public TextView mTip;
    public ImageView mError;
    public ProgressBar mProgress;
    public CommunicationHeadImage mCommunicationHeadImage;
    /**
     * Result of inflating chat_base_right into this view with attachment, so it refers to this
     * view itself, not to a child.
     */
    public View mView1;
    /**
     * The message most recently passed to showUploadState. Callbacks registered for earlier
     * messages compare against it and do nothing once the view is rebound.
     */
    private ChatMsg mBoundModel;

    /**
     * Each constructor builds the layout at once, so getLayoutID and getLayoutView run before a
     * subclass's field initializers. Their implementations must not depend on subclass fields.
     */
    public ChatRightView(@NonNull Context context) {
        super(context);
        initLayout(context, getLayoutID(), getLayoutView(context));
    }

    public ChatRightView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initLayout(context, getLayoutID(), getLayoutView(context));
    }

    public ChatRightView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initLayout(context, getLayoutID(), getLayoutView(context));
    }

    public final void initLayout(Context context, int id, View contentView) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = contentView;
        // A non-zero id wins: that layout is inflated and contentView is discarded. With id 0,
        // contentView is added as it is.
        if (id != 0) {
            view = inflater.inflate(id, null);
        }
        mView1 = inflater.inflate(R.layout.chat_base_right, this);
        mContent = mView1.findViewById(R.id.msg_content);
        mTip = mView1.findViewById(R.id.msg_tip);
        mError = mView1.findViewById(R.id.error);
        mProgress = mView1.findViewById(com.baidu.walletsdk.R.id.progress);
        mCommunicationHeadImage = mView1.findViewById(R.id.head_img);
        mCommunicationHeadImage.setDefaultAvatar(R.drawable.chat_head_left);
        //内容
        FrameLayout.LayoutParams params = getContentParam();
        // A null from getContentParam lets the frame apply its default layout parameters to the
        // content.
        if (params == null) {
            mContent.addView(view);
        } else {
            mContent.addView(view, params);
        }
        mError.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // The click is reported to the analytics helper on every exit path, including both
                // early returns.
                if (mCurrentModel == null) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // The cast assumes the bound model is a ChatMessage; any other ChatMsg type would
                // throw ClassCastException here.
                ChatMessage message = (ChatMessage) mCurrentModel;
                if (message.getPresenter() == null) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                message.getPresenter().resendMessage(message);
                // The spinner replaces the error icon at once, before any result of the resend is
                // known.
                mProgress.setVisibility(VISIBLE);
                mError.setVisibility(GONE);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public FrameLayout.LayoutParams getContentParam() {
        return null;
    }

    public abstract int getLayoutID();

    public abstract View getLayoutView(Context context);

    @Override
    public void adapterData(ChatMsg message, ChatMsg msg) {
        // Visibility is reset first because a tip-only state on an earlier bind may have hidden
        // the content and avatar of this view.
        mTip.setVisibility(GONE);
        mContent.setVisibility(VISIBLE);
        mCommunicationHeadImage.setVisibility(VISIBLE);
        setData(message, msg);
        // This rebinds mBoundModel, which silences callbacks still registered on the message this
        // view showed before.
        showUploadState(message);
        mCommunicationHeadImage.showHeadImg(userModel.getAvatar());
    }

    public abstract void setData(ChatMsg message, ChatMsg msg);

    /**
     * 在ui线程运行
     *
     * @param runnable
     */
    public final void runOnUiThread(Runnable runnable) {
        // On the main thread the runnable runs synchronously. From any other thread it is posted
        // and runs later, so the UI may not have changed yet when this returns.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

    /**
     * This only shows the tip; adapterData hides it again on the next bind.
     */
    public void setTip(String tip) {
        mTip.setVisibility(VISIBLE);
        mTip.setText(tip);
    }

    public void showUploadState(ChatMsg model) {
        mBoundModel = model;
        final ChatMsg boundModel = model;
        ResultCallback callBack = new ResultCallback() {
            private void updateTip(int state, String msg) {
                // Each helper checks that this view still shows the message the callback was made
                // for. The view may have been rebound since, and a late result would otherwise
                // change another message's row.
                if (mBoundModel != boundModel) {
                    return;
                }
                // State 100 shows the tip beside the message. State 101 shows only the tip, hiding
                // avatar, content, spinner and error icon. Any other state changes nothing.
                if (100 == state) {
                    setTip(msg);
                    mError.setVisibility(GONE);
                    mProgress.setVisibility(INVISIBLE);
                } else if (101 == state) {
                    setTip(msg);
                    mCommunicationHeadImage.setVisibility(GONE);
                    mProgress.setVisibility(GONE);
                    mError.setVisibility(GONE);
                    mContent.setVisibility(GONE);
                }
            }

            private void showError() {
                if (mBoundModel != boundModel) {
                    return;
                }
                mError.setVisibility(VISIBLE);
                mProgress.setVisibility(INVISIBLE);
            }

            private void hideError() {
                if (mBoundModel != boundModel) {
                    return;
                }
                mError.setVisibility(GONE);
                mProgress.setVisibility(INVISIBLE);
            }

            @Override
            public void onStateChanged(int state, String msg) {
                // Every callback routes its view changes through runOnUiThread, so they happen on
                // the main thread whichever thread reports the result.
                runOnUiThread(() -> updateTip(state, msg));
            }

            @Override
            public void onFail(String msg) {
                runOnUiThread(() -> showError());
            }

            @Override
            public void onSuccess(Object model) {
                runOnUiThread(() -> hideError());
            }
        };
        // Only ChatMessage models get the callback and an initial state. For any other ChatMsg,
        // the spinner and error icon keep whatever visibility they already had.
        if (model instanceof ChatMessage) {
            ChatMessage chatMessage = (ChatMessage) model;
            chatMessage.setCallBack(callBack);
            // Status 0 or 1 hides the error icon, and shows the spinner only for an image message
            // that has a presenter. Any other status starts with the error icon shown, and tapping
            // it resends.
            if (chatMessage.getChatMsg().getStatus() == 0
                    || chatMessage.getChatMsg().getStatus() == 1) {
                if (chatMessage.getPresenter() != null
                        && chatMessage.getChatMsg() instanceof ImageMsg) {
                    mProgress.setVisibility(VISIBLE);
                } else {
                    // INVISIBLE rather than GONE keeps the spinner's space reserved, so the bubble
                    // does not shift when the spinner appears.
                    mProgress.setVisibility(INVISIBLE);
                }
                mError.setVisibility(GONE);
            } else {
                mError.setVisibility(VISIBLE);
                mProgress.setVisibility(INVISIBLE);
            }
        }
    }
}
