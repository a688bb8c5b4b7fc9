/*
 * Shows contact details: a copyable cooperation email, an address, a phone call action and a
 * feedback link. initActivity binds the views and click handlers, then initData shows the page
 * loading view and requests contact data. ContactDataCallBack fills the email and address and
 * hides the loading view on both success and failure. The email field's tag is the state shared
 * between display and click: setEmailText stores the address there, and the click listener copies
 * only when it is set.
 */
package com.baidu.newbridge.main.mine.set;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.crm.utils.function.CallUtils;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.common.LoadingBaseActivity;
import com.baidu.newbridge.main.mine.model.ContactModel;
import com.baidu.newbridge.main.mine.request.MineRequest;
import com.baidu.newbridge.main.mine.set.utils.FeedBackUtils;
import com.baidu.newbridge.utils.click.ClickUtils;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.xin.aiqicha.R;

public class ContactUsActivity extends LoadingBaseActivity {
    public TextView address;
    public TextView callTv;
    public ImageView callIv;
    public TextView cooperateEmail;
    public TextView feedBack;
    public View tvOnlineConsultation;

    /**
     * Writes to the cooperateEmail and address fields assigned in initActivity, so the request
     * must not complete before those views are bound.
     */
    public class ContactDataCallBack extends NetworkRequestCallBack<ContactModel> {
        public ContactDataCallBack() {
        }

        @Override
        public void onFail(String str) {
            ContactUsActivity.this.setEmailText(ContactUsActivity.this.cooperateEmail, null);
            ContactUsActivity.this.address.setText("-");
            ContactUsActivity.this.setPageLoadingViewGone();
        }

        @Override
        public void onSuccess(ContactModel contactModel) {
            // A null model or null contact data is treated as a failure, so the user sees dashes
            // instead of blank fields.
            if (contactModel == null || contactModel.getContactData() == null) {
                onFail("服务异常");
                return;
            }
            ContactUsActivity.this.setEmailText(ContactUsActivity.this.cooperateEmail, contactModel.getContactData().getCooperateEmail());
            ContactUsActivity.this.address.setText(contactModel.getContactData().getAddress());
            ContactUsActivity.this.setPageLoadingViewGone();
        }
    }

    /**
     * Puts the text on the system clipboard as plain text labelled Label, which replaces the
     * current clip.
     */
    private void copyTextToSystem(String str) {
        ((ClipboardManager) getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("Label", str));
    }

    private void onCallClick(View view) {
        // Reuses the text view's listener, so the icon and the text place the same call and log
        // the same call_phone event.
        this.callTv.performClick();
    }

    private void onFeedBackClick(View view) {
        FeedBackUtils.open(this);
    }

    private void setEmailOnClick(View view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view2) {
                // The tag is null while no email is shown. A tap then copies nothing and shows no
                // toast, but the click is still tracked.
                if (view.getTag() != null) {
                    ContactUsActivity.this.copyTextToSystem(view.getTag().toString());
                    ToastUtil.showToastCenter("邮箱已复制");
                }
                UBCTrackUtils.traceClick(ContactUsActivity.this.context, "email");
            }
        });
    }

    private void setEmailText(TextView textView, String str) {
        // Null or empty input shows a black dash and clears the tag, which turns copying off.
        // Otherwise the email is shown in the theme color and kept in the tag for the click
        // listener.
        if (TextUtils.isEmpty(str)) {
            textView.setText("-");
            textView.setTextColor(getResources().getColor(R.color.text_color_black));
            textView.setTag(null);
            return;
        }
        textView.setText(str);
        textView.setTextColor(getResources().getColor(com.baidu.crm.splash.R.color.customer_theme_color));
        textView.setTag(str);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_contact;
    }

    @Override
    public String getUBCPageName() {
        return "contact_us";
    }

    @Override
    public void initActivity() {
        setTitleText("联系我们");
        this.tvOnlineConsultation = findViewById(R.id.tvOnlineConsultation);
        this.feedBack = (TextView) findViewById(R.id.click_feed_back);
        this.cooperateEmail = (TextView) findViewById(R.id.cooperate);
        this.address = (TextView) findViewById(R.id.address);
        this.callTv = (TextView) findViewById(R.id.call_tv);
        this.callIv = (ImageView) findViewById(R.id.call_iv);
        // setFlags replaces all flags rather than adding this one.
        this.feedBack.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        setEmailOnClick(this.cooperateEmail);
        this.feedBack.setOnClickListener(this::onFeedBackClick);
        this.callTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CallUtils.call(ContactUsActivity.this, "4000000000");
                UBCTrackUtils.traceClick(ContactUsActivity.this.context, "call_phone");
            }
        });
        this.callIv.setOnClickListener(this::onCallClick);
        // The consultation entry stays hidden even though its click handler is set below.
        this.tvOnlineConsultation.setVisibility(View.GONE);
        this.tvOnlineConsultation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickUtils.openH5(ContactUsActivity.this,
                        "https://support.example/bailing/getEntryPath/YOUR_ENTRY_ID", "");
            }
        });
    }

    @Override
    public void initData() {
        // The loading view shown here is hidden by ContactDataCallBack in both onSuccess and
        // onFail.
        showPageLoadingView();
        new MineRequest(this).requestContactData(new ContactDataCallBack());
    }
}
