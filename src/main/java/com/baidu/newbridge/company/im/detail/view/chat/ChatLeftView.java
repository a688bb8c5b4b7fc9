/*
 * Builds the left-side chat row: a shared frame with an avatar, a red dot and a content slot that
 * each subclass fills with its own message view. The constructors call initView with the
 * subclass's layout id or ready-made view, so subclasses must answer getLayoutID and getLayoutView
 * before their own fields are set. On binding, adapterData lets the subclass fill its content
 * through setData and then loads the avatar from userModel, so setUserModel must have run first.
 */
package com.baidu.newbridge.company.im.detail.view.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.android.imsdk.chatmessage.messages.ChatMsg;
import com.baidu.newbridge.R;
import com.baidu.newbridge.utils.click.ClickConfig;
import com.baidu.newbridge.company.im.detail.activity.ChatActivity;
import com.baidu.newbridge.company.im.detail.view.CommunicationHeadImage;
import com.baidu.newbridge.utils.click.ClickUtils;

/**
 * 聊天item 左侧布局
 */
public abstract class ChatLeftView extends ChatParentView {

    /**
     * Result of inflating the shared left frame into this view; because the frame is attached to
     * this, it is this same view object.
     */
    public View rootView;
    /**
     * 头像控件
     */
    public CommunicationHeadImage mCommunicationHeadImage;
    /**
     * 红点
     */
    public View redPointView;

    public ChatLeftView(@NonNull Context context) {
        super(context);
        initView(context, getLayoutID(), getLayoutView(context));
    }

    public ChatLeftView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, getLayoutID(), getLayoutView(context));
    }

    public ChatLeftView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, getLayoutID(), getLayoutView(context));
    }

    public abstract int getLayoutID();

    public abstract View getLayoutView(Context context);

    public abstract void setData(ChatMsg model, ChatMsg prevModel);

    @Override
    public void adapterData(ChatMsg model, ChatMsg prevModel) {
        setData(model, prevModel);
        mCommunicationHeadImage.showHeadImg(userModel.getAvatar());
    }

    /**
     * A non-zero layoutID wins: that layout is inflated and replaces the passed view, so a
     * subclass that returns both gets only the layout. With zero, the view from getLayoutView is
     * used as given. The content goes into the item_content frame, full width when isMatchParent
     * is true, otherwise sized to its content.
     */
    public final void initView(final Context context, int layoutID, View view) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (layoutID != 0) {
            view = inflater.inflate(layoutID, null);
        }
        rootView = inflater.inflate(R.layout.item_chat_left, this);
        FrameLayout contentView = rootView.findViewById(R.id.item_content);
        if (isMatchParent()) {
            ViewGroup.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            contentView.addView(view, layoutParams);
        } else {
            ViewGroup.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            contentView.addView(view, layoutParams);
        }
        redPointView = rootView.findViewById(R.id.red_point);
        mCommunicationHeadImage = rootView.findViewById(R.id.item_head_img);

        mCommunicationHeadImage.setDefaultAvatar(R.drawable.ic_chat_head_img_default);
        // Tapping the avatar opens the user's profile as a full-screen H5 page without a title
        // bar, but only when the row lives inside a ChatActivity; elsewhere the tap does nothing.
        mCommunicationHeadImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (context instanceof ChatActivity) {
                    String userId = userModel.getEnUserId();
                    String url = "/m/communityIdHomepage?isOther=1&imBack=1&userId=" + userId;
                    ClickConfig option = new ClickConfig();
                    option.setFullScreen(true);
                    option.setHintTitleBar(true);
                    ClickUtils.openH5Page(getContext(), url, option);
                }
            }
        });

    }

    /**
     * Subclasses override this to return true when their content should stretch across the row's
     * width.
     */
    public boolean isMatchParent() {
        return false;
    }

    /**
     * GONE rather than INVISIBLE, so a hidden dot takes no space in the row.
     */
    public void showRedPoint(boolean isNeedShow) {
        if (isNeedShow) {
            redPointView.setVisibility(VISIBLE);
        } else {
            redPointView.setVisibility(GONE);
        }
    }
}
