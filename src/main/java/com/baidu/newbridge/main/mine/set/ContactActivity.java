/*
 * Shows a contact page whose two email addresses and postal address come from a server request,
 * and lets the user copy either email by tapping it. initActivity looks up the views and attaches
 * copy listeners, then initData shows the loading view and starts the request. Both callback paths
 * fill the views through setContactText. setContactText also stores a copyable value in each email
 * view's tag, and the click listener reads that tag when tapped.
 */
package com.baidu.newbridge.main.mine.set;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.common.LoadingBaseActivity;
import com.baidu.newbridge.main.mine.model.ContactModel;
import com.baidu.newbridge.main.mine.request.MineRequest;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.xin.aiqicha.R;

/**
 * 联系我们
 *
 */
public class ContactActivity extends LoadingBaseActivity {

    /**
     * The two email views keep their copyable value in the view tag; the address view only
     * displays text.
     */
    private TextView emailView;
    private TextView cooperateView;
    private TextView addressView;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_contact;
    }

    @Override
    public void initActivity() {
        setTitleText("联系我们");
        emailView = (TextView) findViewById(R.id.email);
        cooperateView = (TextView) findViewById(R.id.cooperate);
        addressView = (TextView) findViewById(R.id.address);
        // Only the two email views get copy listeners, so the address can never be copied.
        bindCopyOnClick(emailView);
        bindCopyOnClick(cooperateView);
    }

    private void bindCopyOnClick(final View target) {
        target.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null tag means the view shows the "-" placeholder, so a tap does nothing.
                if (target.getTag() == null) {
                    return;
                }
                copyToClipboard(target.getTag().toString());
                ToastUtil.showToast("邮箱已复制");
            }
        });
    }

    @Override
    public void initData() {
        showPageLoadingView();
        new MineRequest(this).requestContactData(new NetworkRequestCallBack<ContactModel>() {
            @Override
            public void onSuccess(ContactModel result) {
                // A null model or contact block is routed through onFail, so the views get
                // placeholders and the loading view is hidden.
                if (result == null || result.getContactData() == null) {
                    onFail("服务异常");
                    return;
                }
                setContactText(emailView, result.getContactData().getEmail());
                setContactText(cooperateView, result.getContactData().getCooperateEmail());
                addressView.setText(result.getContactData().getAddress());
                setPageLoadingViewGone();
            }

            @Override
            public void onFail(String errorMsg) {
                setContactText(emailView, null);
                setContactText(cooperateView, null);
                addressView.setText("-");
                setPageLoadingViewGone();
            }
        });
    }

    /**
     * 设置文字
     */
    private void setContactText(TextView textView, String text) {
        if (TextUtils.isEmpty(text)) {
            textView.setText("-");
            textView.setTextColor(getResources().getColor(R.color.text_color_black));
            textView.setTag(null);
        } else {
            textView.setText(text);
            textView.setTextColor(getResources().getColor(R.color.customer_theme_color));
            textView.setTag(text);
        }
    }

    /**
     * 复制到粘贴板
     */
    private void copyToClipboard(String text) {
        ClipboardManager cmb = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Label", text);
        cmb.setPrimaryClip(clip);
    }

}
