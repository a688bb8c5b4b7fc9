/*
 * Debug screen that switches off AImageView's userJavaGif flag and loads a remote GIF into the
 * layout's image view, so GIF display can be checked with that flag off.
 */
package com.baidu.newbridge.debug.fresco;

import com.baidu.crm.customui.imageview.AImageView;
import com.baidu.newbridge.common.LoadingBaseActivity;
import com.baidu.push.R;

public class FrescoDebugActivity extends LoadingBaseActivity {


    @Override
    public int getLayoutResId() {
        return com.baidu.xin.aiqicha.R.layout.activity_fresco;
    }

    @Override
    public void initActivity() {
        AImageView.userJavaGif = false;

    }

    @Override
    public void initData() {
        AImageView imageView = (AImageView)findViewById(R.id.image);
        // The flag is cleared again here, right before the image loads, as well as in
        // initActivity.
        AImageView.userJavaGif = false;
        imageView.setImageURI("https://img.zcool.cn/community/01639c586c91bba801219c77f6efc8.gif");
    }
}
