/*
 * Shows a received image message bubble. The rounded image view is sized to fit inside a 135dp
 * square while keeping the image's aspect ratio, and then the thumbnail is loaded. An image that
 * is too thin after scaling is widened to 57dp, fitted centered, and loaded from the full remote
 * URL instead. A tap opens the image detail and a long press opens the message popup anchored on
 * the image.
 */
package com.baidu.newbridge.company.im.detail.view.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.android.imsdk.chatmessage.messages.ChatMsg;
import com.baidu.android.imsdk.chatmessage.messages.ImageMsg;
import com.baidu.crm.customui.imageview.CornerImageView;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.ImageScaleTypes;
import com.baidu.newbridge.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ChatLeftImageView extends ChatLeftView {
    public CornerImageView imageView;
    /**
     * Size bounds in pixels, computed once in initView.
     */
    public float maxWidth;
    public float maxHeight;

    public ChatLeftImageView(@NonNull Context context) {
        super(context);
        initView();
    }

    public ChatLeftImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ChatLeftImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @Override
    public int getLayoutID() {
        return 2131493944;
    }

    public final void initView() {
        imageView = findViewById(R.id.image);
        maxWidth = ScreenUtil.dip2px(getContext(), 135);
        maxHeight = ScreenUtil.dip2px(getContext(), 135);
        imageView.setCorner(ScreenUtil.dip2px(8));
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                jumpImageToDetail();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        imageView.setBackgroundResource(2131231442);
        imageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Both popup flags are true here, and no text is passed.
                showPopView(imageView, null, true, true);
                return true;
            }
        });
    }

    @Override
    public View getLayoutView(Context context) {
        return null;
    }

    @Override
    public void setData(ChatMsg chatMsg, ChatMsg preMsg) {
        // Cast without a check, so the bound message must be an ImageMsg.
        ImageMsg imageMsg = (ImageMsg) chatMsg;
        String url = imageMsg.getThumbUrl();
        // scale oversized images down to the max bounds; very thin ones get the full image
        if (imageMsg.getHeight() > maxHeight || imageMsg.getWidth() > maxWidth) {
            if (imageMsg.getHeight() > imageMsg.getWidth()) {
                // Portrait, e.g. 400x800: height becomes 135dp and width 400*135dp/800 = 67.5dp;
                // 200x800 gives 33.75dp, raised to 57dp with FIT_CENTER.
                float height = imageMsg.getWidth() * maxHeight / imageMsg.getHeight();
                imageView.getLayoutParams().height = (int) maxHeight;
                imageView.getLayoutParams().width = (int) height;
                if (imageView.getLayoutParams().width < ScreenUtil.dip2px(57)) {
                    imageView.getLayoutParams().width = ScreenUtil.dip2px(57);
                    imageView.setImgScaleType(ImageScaleTypes.ScaleType.FIT_CENTER);
                    url = imageMsg.getRemoteUrl();
                }
            } else {
                // Landscape or square, e.g. 800x400: width becomes 135dp and height 400*135dp/800
                // = 67.5dp; 800x200 gives 33.75dp, raised to 57dp with FIT_CENTER.
                float width = imageMsg.getHeight() * maxWidth / imageMsg.getWidth();
                imageView.getLayoutParams().height = (int) width;
                imageView.getLayoutParams().width = (int) maxWidth;
                if (imageView.getLayoutParams().height < ScreenUtil.dip2px(57)) {
                    imageView.getLayoutParams().height = ScreenUtil.dip2px(57);
                    imageView.setImgScaleType(ImageScaleTypes.ScaleType.FIT_CENTER);
                    url = imageMsg.getRemoteUrl();
                }
            }
        } else {
            // Images within both bounds keep their own dimensions, used as pixels, with no
            // scaling.
            imageView.getLayoutParams().height = imageMsg.getHeight();
            imageView.getLayoutParams().width = imageMsg.getWidth();
        }
        // This is the thumbnail unless a minimum-size branch switched to the remote URL.
        imageView.setImageURI(url);
    }
}
