package com.baidu.newbridge.activity.image;

import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.xin.aiqicha.R;

/**
 * 图片裁剪页：承载 {@link CropImageFragment}，参数与结果都由该 fragment 读写。
 */
public class CropImageActivity extends BaseFragActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_crop_image;
    }

    @Override
    public Object getUiScreen() {
        return null;
    }

    @Override
    public void init() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.crop_fragment_container, new CropImageFragment())
                .commitAllowingStateLoss();
    }

    @Override
    public void initEvent() {
    }

    @Override
    public void prepareHeaderView() {
    }

    @Override
    public void prepareContentView() {
    }

    @Override
    public void prepareFooterView() {
    }
}
