/*
 * Shows an AI bot ad as a title over one image. setData puts the consult data's title into the
 * AdNameView and loads its image URL into the AImageView. Once the image loads, changeImageWH
 * resizes the view within fixed dp bounds through setImageWH. Tapping the image passes the same
 * URL to lookBigImage, which routes to the "bigImage" page.
 */
package com.baidu.newbridge.company.aibot.view.ad;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.crm.customui.imageview.AImageView;
import com.baidu.crm.customui.imageview.OnImageLoadListener;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.activity.model.ImageData;
import com.baidu.newbridge.activity.model.IntentImages;
import com.baidu.newbridge.company.aibot.view.IAiBotItemView;
import com.baidu.newbridge.company.aibot.websocket.model.WSResultData;
import com.baidu.xin.aiqicha.R;

/**
 * ClassName: AiBotAdImgView <br/>
 *
 */
public class AiBotAdImgView extends BaseView implements IAiBotItemView {
    public AImageView imageView;
    public AdNameView adNameView;

    @Override
    public int getLayoutId(Context context) {
        return R.layout.view_ai_bot_ad_left_img_layout;
    }

    public AiBotAdImgView(@NonNull Context context) {
        super(context);
    }

    public AiBotAdImgView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AiBotAdImgView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Finds both child views by id; setData uses both without null checks, so they must exist in
     * the layout.
     */
    @Override
    public void init(Context context) {
        adNameView = findViewById(R.id.adNameView);
        imageView = findViewById(R.id.img_left);
    }

    @Override
    public void setData(final WSResultData data) {
        // A null message returns early and leaves whatever the view showed before.
        if (data == null) {
            return;
        }
        if (data.getConsultData() != null) {
            adNameView.setData(data.getConsultData().getTitle());
            // The listener is set before setImageURI so that onSuccess resizes for this load; a
            // failed load keeps the current layout size.
            imageView.setOnImageLoadListener(new OnImageLoadListener() {
                @Override
                public void onFail() {
                }

                @Override
                public void onSuccess() {
                    changeImageWH();
                }
            });
            imageView.setImageURI(data.getConsultData().getImageUrl());
            // The handler reads the URL from the captured message on each tap.
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    lookBigImage(data.getConsultData().getImageUrl());
                }
            });
        } else {
            // Without consult data only the title is cleared; the image, its listeners and its
            // size stay from any earlier message.
            adNameView.setData(null);
        }
    }

    /**
     * 修改图片大小
     */
    private void changeImageWH() {
        // The bounds are in dp and converted to pixels, so results depend on screen density; the
        // traces below take them as 49, 130 and 261 px.
        int minImgWidth = ScreenUtil.dip2px(49);
        int maxImgWidth = ScreenUtil.dip2px(130);
        int maxImgHeight = ScreenUtil.dip2px(261);
        if (imageView.getImageInfo() != null) {
            int w = imageView.getImageInfo().getWidth();
            int h = imageView.getImageInfo().getHeight();
            // Every branch divides by w or h, so a zero or negative size is skipped and the view
            // keeps its size.
            if (h > 0 && w > 0) {
                // A narrow image is scaled up to the minimum width unless it is taller than the
                // maximum height; e.g. 20x100 becomes 49x245, while 20x400 becomes 13x261.
                if (w < minImgWidth) {
                    if (h > maxImgHeight) {
                        setImageWH(w * maxImgHeight / h, maxImgHeight);
                    } else {
                        setImageWH(minImgWidth, h * minImgWidth / w);
                    }
                } else if (w > maxImgWidth) {
                    // A wide image is shrunk by its larger overflow ratio; e.g. for 400x300, 3.08
                    // beats 1.15, giving 130x97 with integer division.
                    float maxScaleW = (float) w / maxImgWidth;
                    float maxScaleH = (float) h / maxImgHeight;
                    if (maxScaleW > maxScaleH) {
                        setImageWH(maxImgWidth, h * maxImgWidth / w);
                    } else {
                        setImageWH(w * maxImgHeight / h, maxImgHeight);
                    }
                } else {
                    // A width already in range keeps the image's own size, unless it is too tall;
                    // e.g. 100x522 becomes 50x261.
                    if (h > maxImgHeight) {
                        setImageWH(w * maxImgHeight / h, maxImgHeight);
                    } else {
                        setImageWH(w, h);
                    }
                }
            }
        }
    }

    /**
     * Sets the size directly on the current layout params, which must not be null; requestLayout
     * makes the view re-measure with the new values.
     */
    private void setImageWH(int w, int h) {
        imageView.getLayoutParams().width = w;
        imageView.getLayoutParams().height = h;
        imageView.requestLayout();
    }

    /**
     * 展示大图
     *
     * @param imageUrl 图片链接
     */
    private void lookBigImage(String imageUrl) {
        // Wraps the single URL as the only entry of an IntentImages list and sends it under
        // "INTENT_FILE_DATA", with "INTENT_ONLY_SHOW_PIC" set to true.
        IntentImages data = new IntentImages();
        ImageData imageData = new ImageData();
        imageData.picUrl = imageUrl;
        data.images.add(imageData);
        BARouterModel model = new BARouterModel("bigImage");
        model.addParams("INTENT_FILE_DATA", data);
        model.addParams("INTENT_ONLY_SHOW_PIC", true);
        BARouter.start(getContext(), model);
    }

}
