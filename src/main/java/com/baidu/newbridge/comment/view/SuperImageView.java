/*
 * Shows a comment's thumbnail in one of two rounded, bordered image views chosen by its
 * orientation, and opens a full-screen image viewer when tapped. After BaseView inflates
 * view_super_image, init sets up both views. setData hides the whole view if the model or the
 * thumbnail URL is missing; otherwise it shows the image and installs the click handler, which
 * passes the large image URL, or the thumbnail URL as a fallback, to lookBigImage.
 */
package com.baidu.newbridge.comment.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.crm.customui.imageview.CornerImageView;
import com.baidu.crm.utils.NumberUtils;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.activity.model.ImageData;
import com.baidu.newbridge.activity.model.IntentImages;
import com.baidu.newbridge.comment.model.ImageItemModel;
import com.baidu.newbridge.comment.model.ImageListModel;
import com.baidu.xin.aiqicha.R;

public class SuperImageView extends BaseView {

    public CornerImageView horizontalIv;
    public CornerImageView verticalIv;

    public SuperImageView(Context context) {
        super(context);
    }

    public SuperImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SuperImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.view_super_image;
    }

    /**
     * Both views get the same 9dp corners, a 1dp border and a placeholder, so only the layout of
     * the chosen view differs.
     */
    @Override
    public void init(Context context) {
        horizontalIv = findViewById(R.id.horizontal_pic_iv);
        horizontalIv.setCorner(ScreenUtil.dip2px(9.0F));
        horizontalIv.setBorder(com.baidu.crm.splash.R.color.label_press_true, ScreenUtil.dip2px(1.0F));
        horizontalIv.setDefaultImg(R.drawable.bg_default_img);
        verticalIv = findViewById(R.id.vertical_pic_iv);
        verticalIv.setCorner(ScreenUtil.dip2px(9.0F));
        verticalIv.setBorder(com.baidu.crm.splash.R.color.label_press_true, ScreenUtil.dip2px(1.0F));
        verticalIv.setDefaultImg(R.drawable.bg_default_img);
    }

    /**
     * A null model or a thumbnail without a URL hides the whole view and installs no click
     * listener.
     */
    public void setData(ImageListModel imageListModel) {
        if (imageListModel == null) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        ImageItemModel thumbModel = imageListModel.getThumb();
        if (thumbModel == null || TextUtils.isEmpty(thumbModel.getUrl())) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        // The sizes arrive as strings and are parsed only to compare them: 800x600 and 500x500 use
        // the horizontal view, while 600x800 uses the vertical one.
        int width = NumberUtils.parserInt(thumbModel.getWidth());
        int height = NumberUtils.parserInt(thumbModel.getHeight());
        if (width >= height) {
            horizontalIv.setVisibility(VISIBLE);
            verticalIv.setVisibility(GONE);
            horizontalIv.setImageURI(thumbModel.getUrl());
        } else {
            horizontalIv.setVisibility(GONE);
            verticalIv.setVisibility(VISIBLE);
            verticalIv.setImageURI(thumbModel.getUrl());
        }
        // Every call replaces the listener, which captures this call's model, so a reused view
        // always opens its current image.
        setOnClickListener((v)->{
            ImageItemModel large = imageListModel.getLarge();
            // The thumbnail URL is used only when no large model exists; a large model with an
            // empty URL is still passed as is.
            if (large == null) {
                lookBigImage(thumbModel.getUrl());
            } else {
                lookBigImage(large.getUrl());
            }
        });
    }

    /**
     * Wraps the single URL in a one-item image list and routes to the "bigImage" page, with the
     * only-show-picture flag set to true.
     */
    private void lookBigImage(String url) {
        IntentImages intentImages = new IntentImages();
        ImageData item = new ImageData();
        item.picUrl = url;
        intentImages.images.add(item);
        BARouterModel model = new BARouterModel("bigImage");
        model.addParams("INTENT_FILE_DATA", intentImages);
        model.addParams("INTENT_ONLY_SHOW_PIC", true);
        BARouter.start(getContext(), model);
    }
}
