/*
 * Full-screen preview of one image with its caption. init reads an ImageData extra, closes the
 * screen at once if there is none, and otherwise loads picUrl in full-preview scale mode and shows
 * desc as text. A tap anywhere on the content root closes the screen, and the other lifecycle
 * hooks are left empty.
 */
package com.baidu.newbridge.search.supplier.activity.detail;

import android.widget.TextView;

import com.baidu.crm.customui.imageview.AImageView;
import com.baidu.newbridge.ImageScaleTypes;
import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.activity.model.ImageData;
import com.baidu.xin.aiqicha.R;

public class SupplierImageActivity extends BaseFragActivity {

    /**
     * Key under which callers must put the ImageData extra that init reads back.
     */
    public static final String INTENT_DATA = "data";

    @Override
    public void init() {
        findViewById(R.id.content).setOnClickListener(v -> finish());
        ImageData imageData = getObjParam(INTENT_DATA, ImageData.class);
        // With no object under INTENT_DATA there is nothing to show, so the screen closes before
        // any view is filled.
        if (imageData == null) {
            finish();
            return;
        }
        AImageView imageView = (AImageView) findViewById(R.id.image);
        imageView.setImgScaleType(ImageScaleTypes.ScaleType.FULL_PREVIEW);
        imageView.setImageURI(imageData.picUrl);
        TextView descTv = (TextView) findViewById(R.id.desc);
        descTv.setText(imageData.desc);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_supplier_img_detail;
    }

    @Override
    public Object getUiScreen() {
        return null;
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void prepareContentView() {

    }

    @Override
    public void prepareFooterView() {

    }

    @Override
    public void prepareHeaderView() {

    }
}
