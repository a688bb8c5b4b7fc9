/*
 * Shows an image message sent by the user on the right side, sized to fit a square box of 135 dp.
 * initViews runs after the parent constructor; it wires a tap to open the chat's images in the
 * viewer and a long press to show the pop menu. setData then casts the bound message to a
 * ChatMessage holding an ImageMsg, sizes the view and loads the picture.
 */
package com.baidu.newbridge.company.im.detail.view.chat;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.android.imsdk.chatmessage.messages.ChatMsg;
import com.baidu.android.imsdk.chatmessage.messages.ImageMsg;
import com.baidu.crm.customui.imageview.CornerImageView;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.R;
import com.baidu.newbridge.company.im.detail.model.ChatMessage;
import com.baidu.newbridge.ImageScaleTypes;

public class ChatRightImageView extends ChatRightView {

    public CornerImageView imageView;

    /**
     * Both bounds are the same 135 dp converted to pixels, so the box is square.
     */
    public float maxHeight;
    public float maxWidth;

    public ChatRightImageView(@NonNull Context context) {
        super(context);
        initViews();
    }

    public ChatRightImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ChatRightImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public final void initViews() {
        imageView = findViewById(R.id.image);
        maxWidth = ScreenUtil.dip2px(getContext(), 135f);
        maxHeight = ScreenUtil.dip2px(getContext(), 135f);
        imageView.setCorner(ScreenUtil.dip2px(8));
        imageView.setBackgroundResource(R.drawable.chat_maximum_bubble);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpImageToDetail();
            }
        });
        // A long press shows the pop menu on the image with no text content. Returning true stops
        // the press from also counting as a tap.
        imageView.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showPopView(imageView, null, false, true);
                return true;
            }
        });
    }

    @Override
    public void setData(ChatMsg model, ChatMsg prevModel) {
        ChatMessage message = (ChatMessage) model;
        ImageMsg chatMsg = (ImageMsg) message.getChatMsg();
        String url = chatMsg.getThumbUrl();
        // Images larger than the box on either side are scaled so their longer side fills the box
        // and the other side keeps the ratio. With a 270 px box, a 1000×500 picture becomes
        // 270×135. A 2000×400 picture would get a 54 px height, which is raised to the 57 dp
        // minimum.
        if (chatMsg.getHeight() > maxHeight || chatMsg.getWidth() > maxWidth) {
            // Taller than wide: the height takes the full box and the width follows the ratio.
            if (chatMsg.getHeight() > chatMsg.getWidth()) {
                float width = maxHeight * chatMsg.getWidth() / chatMsg.getHeight();
                imageView.getLayoutParams().height = (int) maxHeight;
                imageView.getLayoutParams().width = (int) width;
                if (imageView.getLayoutParams().width < ScreenUtil.dip2px(57)) {
                    imageView.getLayoutParams().width = ScreenUtil.dip2px(57);
                    // A clamped side no longer matches the picture's shape, so the picture is fitted
                    // inside the box and the full remote image is loaded instead of the thumbnail.
                    imageView.setImgScaleType(ImageScaleTypes.ScaleType.FIT_CENTER);
                    url = chatMsg.getRemoteUrl();
                }
            } else {
                // As wide as or wider than tall, so an oversized square also lands here: the width
                // takes the full box and the height follows the ratio.
                float height = maxWidth * chatMsg.getHeight() / chatMsg.getWidth();
                imageView.getLayoutParams().height = (int) height;
                imageView.getLayoutParams().width = (int) maxWidth;
                if (imageView.getLayoutParams().height < ScreenUtil.dip2px(57)) {
                    imageView.getLayoutParams().height = ScreenUtil.dip2px(57);
                    imageView.setImgScaleType(ImageScaleTypes.ScaleType.FIT_CENTER);
                    url = chatMsg.getRemoteUrl();
                }
            }
        } else {
            // Pictures that fit inside the box are shown at their own pixel size.
            imageView.getLayoutParams().height = chatMsg.getHeight();
            imageView.getLayoutParams().width = chatMsg.getWidth();
        }
        // An http thumbnail loads url, which is either the thumbnail or the remote image chosen
        // above. Any other thumbnail is taken as a local path and loaded as a file uri, and that
        // choice is not used.
        if (!TextUtils.isEmpty(chatMsg.getThumbUrl()) && chatMsg.getThumbUrl().startsWith("http")) {
            imageView.setImageURI(url);
        } else {
            imageView.setImageURI("file:///" + chatMsg.getThumbUrl());
        }
    }

    @Override
    public int getLayoutID() {
        return R.layout.item_chat_right_image;
    }

    @Override
    public View getLayoutView(Context context) {
        // Null because the content comes from the layout id, which takes precedence in initView.
        return null;
    }
}
