/*
 * Shows the signed-in account's UID and BDUSS and the device CUID, each in a CopyTextView followed
 * by a copy icon image. Each view keeps its raw value in its tag, separate from the displayed text
 * with the icon. A tap copies that tag value to the system clipboard and shows a toast. init sets
 * up the title bar before filling the three views.
 */
package com.baidu.newbridge.debug;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;

import com.baidu.crm.customui.textview.copy.CopyTextView;
import com.baidu.crm.customui.titlebar.BGATitleBar;
import com.baidu.crm.utils.StringUtil;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.utils.device.OAIDUtils;
import com.baidu.newbridge.utils.span.SpanStringUtils;
import com.baidu.newbridge.utils.user.AccountUtils;
import com.baidu.xin.aiqicha.R;

/**
 * UID BDUSS等添加复制
 */

@SuppressWarnings("all")
public class UserInfoDebugActivity extends BaseFragActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_info_debug;
    }

    @Override
    public void prepareContentView() {

    }

    @Override
    public void prepareHeaderView() {

    }

    @Override
    public void prepareFooterView() {

    }

    @Override
    public Object getUiScreen() {
        return null;
    }

    @Override
    public void init() {
        initTitle();

        initUserInfo();
    }

    /**
     * 标题栏
     */
    private void initTitle() {
        BGATitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setDelegate(new BGATitleBar.Delegate() {
            @Override
            public void onClickLeftCtv() {
                // Only the left button acts, closing this page; the other callbacks do nothing.
                finish();
            }

            @Override
            public void onClickTitleCtv() {

            }

            @Override
            public void onClickRightCtv() {

            }

            @Override
            public void onClickRightSecondaryCtv() {

            }
        });
    }

    /**
     * 初始化用户信息
     */
    private void initUserInfo() {
        // Each value is fetched twice: once for the displayed text with the icon and once for the
        // tag that copying reads.
        CopyTextView textView = findViewById(R.id.uid);
        textView.setText(appendCopyIcon(AccountUtils.getInstance().getUid()));
        textView.setTag(AccountUtils.getInstance().getUid());
        setupCopyOnClick(textView);


        textView = findViewById(R.id.bduss);
        textView.setText(appendCopyIcon(AccountUtils.getInstance().getBduss()));
        textView.setTag(AccountUtils.getInstance().getBduss());
        setupCopyOnClick(textView);

        // Despite its id, this third view is filled with the CUID from OAIDUtils.
        textView = findViewById(R.id.appname);
        textView.setText(appendCopyIcon(OAIDUtils.getCuid()));
        textView.setTag(OAIDUtils.getCuid());
        setupCopyOnClick(textView);
    }

    /**
     * 增加复制按钮
     */
    private CharSequence appendCopyIcon(String text) {
        // The icon is appended as an image span after the text, so the displayed text is longer
        // than the value itself; that is why copying reads the tag instead.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(text);
        builder.append(SpanStringUtils.getImg(this, R.drawable.icon_copy));
        return builder;
    }

    @Override
    public void initEvent() {

    }

    private void setupCopyOnClick(CopyTextView textView) {
        // The listener reads the value stored on the view at tap time rather than capturing it when
        // it is set.
        textView.setOnClickListener(view -> copyTextToClipboard(textView, view));
    }

    private void copyTextToClipboard(CopyTextView textView, View view) {
        // Only the value stored as the view's tag is copied, without what appendCopyIcon added after
        // it.
        String text = (String) textView.getTag();
        // A null or empty tag ends the tap with no copy and no toast.
        if (TextUtils.isEmpty(text)) {
            return;
        }

        // The confirmation toast is shown only after the copy call returns.
        StringUtil.copyTextToSystem(UserInfoDebugActivity.this, text);
        ToastUtil.showToastCenter("复制成功");
    }
}
