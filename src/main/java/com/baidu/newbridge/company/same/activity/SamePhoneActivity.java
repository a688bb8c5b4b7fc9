/*
 * Screen listing companies that share a phone number with a given company, driven by intent
 * extras. initActivity creates the request object and requires a non-empty pid, finishing the
 * activity otherwise. It then fills the header views from the extras and starts the paged list.
 * The list's scroll listener and request callback reach this activity's state through the static
 * getters and setters below. The callback updates defaultPageCount and the count banner after each
 * page loads, and the scroll listener reads the suffix while scrolling.
 */
package com.baidu.newbridge.company.same.activity;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.crm.customui.listview.page.PageListView;
import com.baidu.crm.utils.StringUtil;
import com.baidu.newbridge.common.LoadingBaseActivity;
import com.baidu.newbridge.company.same.request.SamePhoneRequest;
import com.baidu.newbridge.utils.span.SpanStringUtils;
import com.baidu.newbridge.view.imageview.TextHeadImage;
import com.baidu.xin.aiqicha.R;

/**
 * 同电话企业
 */
public class SamePhoneActivity extends LoadingBaseActivity {

    /**
     * 企业logo
     */
    public static final String INTENT_COMPANY_LOGO = "companyLogo";
    /**
     * 企业logo字
     */
    public static final String INTENT_COMPANY_LOGO_WORD = "companyLogoWord";
    public static final String INTENT_COMPANY_NAME = "companyName";
    public static final String INTENT_PHONE = "phone";
    public static final String INTENT_IS_MOBILE = "isMobile";
    public static final String INTENT_PID = "pid";
    public SamePhoneRequest request;
    public String pid;
    public TextView name;
    public ImageView imgPhone;
    public TextHeadImage logo;
    public TextView phone;
    public TextView count;
    public TextView pageTv;
    public View countLayout;
    /**
     * Total-page suffix shown after "第N" in pageTv. It starts as "/10页" until a successful page
     * response replaces it with the server's page count.
     */
    public String defaultPageCount = "/10页";

    /**
     * 初始化listView
     */
    private void initListView() {
        PageListView pageListView = (PageListView) findViewById(R.id.list);
        pageListView.setOnListEventListener(new SamePhoneActivity$1(this, pageListView));
        pageListView.setPageListAdapter(new SamePhoneActivity$2(this));
        pageListView.start();
    }

    /**
     * 初始化其他view
     */
    private void initOtherView() {
        countLayout = findViewById(R.id.count_layout);
        // Hidden until a first-page response reports a non-zero total.
        countLayout.setVisibility(View.GONE);
        name = findViewById(R.id.name);
        imgPhone = findViewById(R.id.img_phone);
        String companyName = getStringParam(INTENT_COMPANY_NAME, "");
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(companyName);
        // The current-company icon is appended as an image span directly after the name.
        builder.append(SpanStringUtils.getImg(this, R.drawable.icon_current_company));
        name.setText(builder);
        logo = findViewById(R.id.logo);
        String companyLogo = getStringParam(INTENT_COMPANY_LOGO);
        String logoWord = getStringParam(INTENT_COMPANY_LOGO_WORD);
        logo.showHeadImg(companyLogo, logoWord);
        phone = findViewById(R.id.phone);
        String phoneNumber = getStringParam(INTENT_PHONE);
        phone.setText(phoneNumber);
        count = findViewById(R.id.all);
        pageTv = findViewById(R.id.page);
        // A missing isMobile extra defaults to "1", so the mobile-phone icon shows unless the
        // extra holds some other value.
        String isMobile = getStringParam(INTENT_IS_MOBILE, "1");
        if(StringUtil.isEquals(isMobile,"1")){
            imgPhone.setImageResource(R.drawable.company_mobile_phone);
        }else{
            imgPhone.setImageResource(R.drawable.company_phone);
        }
    }

    /**
     * 更新总页数
     */
    private void updateTotalPage() {
        String pageNumer = pageTv.getText().toString();
        if (!TextUtils.isEmpty(pageNumer)) {
            // Keeps the text before the first "/". For example, "第2/10页" becomes "第2", and with
            // suffix "/3页" the label becomes "第2/3页". This relies on a non-empty label containing
            // "/", which every text this code sets does, since each suffix starts with "/".
            pageNumer = pageNumer.substring(0, pageNumer.indexOf("/"));
        } else {
            // An empty label falls back to page 1.
            pageNumer = "第1";
        }
        pageTv.setText(pageNumer + defaultPageCount);
    }

    /**
     * 初始化界面
     */
    @Override
    public void initActivity() {
        request = new SamePhoneRequest(this);
        setTitleText("疑似同电话企业详情");
        setTitleRightImg(R.drawable.title_logo, 59, 19);
        setPageLoadingViewGone();
        pid = getStringParam(INTENT_PID);
        // Without a pid no request can be made, so the activity closes before any view or list is
        // set up.
        if (TextUtils.isEmpty(pid)) {
            finish();
            return;
        }
        // This must run before initListView, because the list's listener and request callback
        // write to pageTv, count and countLayout.
        initOtherView();
        initListView();
    }

    /**
     * 供列表监听和请求回调类访问
     */
    public static TextView getCount(SamePhoneActivity activity) {
        return activity.count;
    }

    public static View getCountLayout(SamePhoneActivity activity) {
        return activity.countLayout;
    }

    public static String getDefaultPageCount(SamePhoneActivity activity) {
        return activity.defaultPageCount;
    }

    public static TextView getPageTv(SamePhoneActivity activity) {
        return activity.pageTv;
    }

    public static String getPid(SamePhoneActivity activity) {
        return activity.pid;
    }

    public static SamePhoneRequest getRequest(SamePhoneActivity activity) {
        return activity.request;
    }

    /**
     * Called by the request callback after a page loads, before refreshTotalPage redraws the label
     * with the new suffix.
     */
    public static void setDefaultPageCount(SamePhoneActivity activity, String defaultPageCount) {
        activity.defaultPageCount = defaultPageCount;
    }

    public static void refreshTotalPage(SamePhoneActivity activity) {
        activity.updateTotalPage();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_same_phone;
    }

    @Override
    public String getUBCPageName() {
        return "same_phone";
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {

    }


}
