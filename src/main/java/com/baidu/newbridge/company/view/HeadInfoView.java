/*
 * Renders the header block of a company detail screen from one CompanyInfoModel: logo, name, tags,
 * legal person, capital, start date, phone, email, website, address and the claim and edit
 * buttons. requestData loads the model, notifies the optional InfoSuccessListener, then calls
 * setData, which fills every child view and wires the click handlers that open routes for
 * claiming, editing, navigation, web pages and email. init registers the view on the default
 * EventBus and onDestroy unregisters it. While registered, refresh and successful pay events
 * trigger a reload with no CompanyTask.
 */
package com.baidu.newbridge.company.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.barouter.model.BARouterModel;
import com.baidu.newbridge.company.model.CompanyInfoModel;
import com.baidu.newbridge.company.model.RefreshHeadInfoEvent;
import com.baidu.newbridge.company.view.video.CompanyVideoView;
import com.baidu.newbridge.order.pay.dialog.PayEvent;
import com.baidu.newbridge.search.normal.view.group.PhoneView;
import com.baidu.newbridge.search.normal.view.tag.CompanyTagView;
import com.baidu.newbridge.view.imageview.TextHeadImage;
import com.baidu.walletsdk.R;

import lib.core.router.EventLogger;
import lib.core.common.utils.CollectionUtils;
import lib.core.common.utils.GeoUtils;
import lib.core.common.utils.task.CompanyTask;
import lib.core.common.utils.toast.ToastUtils;
import lib.core.app.base.web.JumpUtils;
import lib.core.app.base.net.ResponseCallback;
import lib.core.app.base.stat.StatisticsUtils;
import lib.core.app.base.user.UserCenter;
import lib.core.app.company.email.EmailSender;
import lib.core.app.company.detail.listener.InfoSuccessListener;
import lib.core.app.event.refresh.RefreshEvent;
import lib.core.app.account.AccountHelper;
import lib.core.app.request.RequestTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 详情头部公司信息
 *
 */
public class HeadInfoView extends BaseCompanyView {

    /**
     * Parameter key under which setAddress passes the geo info, as JSON, to the NAVIGATION route.
     */
    public static final String LOCATION = "location";
    public static final double SHOWHIDDEN = 1.0;
    public TextHeadImage headImage;
    public DescTextView nameText;
    public CompanyTagView tagView;
    public DescTextView companyInfoView;
    public TextView legalPersonText;
    public TextView regCapitalText;
    public TextView startDateText;
    public PhoneView phoneView;
    public IconTextView emailView;
    public IconTextView websiteView;
    public IconTextView addressView;
    public TextView claimButton;
    public TextView editButton;
    /**
     * Called with the model before setData runs, and on failures with error number 4 instead of a
     * toast.
     */
    public InfoSuccessListener infoSuccessListener;
    /**
     * Must be set before data arrives, because setData hands this view to the head image when it
     * sets up the video entry.
     */
    public CompanyVideoView videoView;
    public TextView personTitleText;

    public HeadInfoView(@NonNull Context context) {
        super(context);
    }

    public HeadInfoView(@NonNull Context context,
                        @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HeadInfoView(@NonNull Context context,
                        @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCompanyVideoView(CompanyVideoView companyVideoView) {
        this.videoView = companyVideoView;
    }

    @Override
    public int getLayoutId(Context context) {
        return 2131493818;
    }

    @Override
    public void init(Context context) {
        // Child lookups follow the base init, which presumably inflates the layout that
        // getLayoutId returns.
        super.init(context);
        // Registration here is balanced by the unregister in onDestroy; without that call the bus
        // would keep delivering events to a detached view.
        EventBus.getDefault().register(this);
        headImage = (TextHeadImage) findViewById(R.id.company_img);
        nameText = (DescTextView) findViewById(R.id.name);
        tagView = (CompanyTagView) findViewById(R.id.tag_view);
        companyInfoView = (DescTextView) findViewById(R.id.company_info);
        legalPersonText = (TextView) findViewById(R.id.legal_person_txt);
        personTitleText = (TextView) findViewById(R.id.text1);
        regCapitalText = (TextView) findViewById(R.id.reg_capital_txt);
        startDateText = (TextView) findViewById(R.id.start_date_txt);
        phoneView = (PhoneView) findViewById(R.id.phone);
        emailView = (IconTextView) findViewById(R.id.email);
        websiteView = (IconTextView) findViewById(R.id.website);
        addressView = (IconTextView) findViewById(R.id.address);
        claimButton = (TextView) findViewById(R.id.claim_button);
        editButton = (TextView) findViewById(R.id.edit);
        headImage.setDefaultAvatar(2131231571);
        nameText.setLongPressCopy();
        companyInfoView.setLongPressCopy();
        phoneView.setLongPressCopy();
        emailView.setLongPressCopy();
        websiteView.setLongPressCopy();
        addressView.setLongPressCopy();
        phoneView.setTrace("companyDetail", "单个电话点击",
                "电话-更多点击", "");
        // Passes an entry code to the phone view; its meaning is defined by PhoneView.
        phoneView.setEnter(3801);
    }

    public void setOnInfoSuccessListener(InfoSuccessListener infoSuccessListener) {
        this.infoSuccessListener = infoSuccessListener;
    }

    @Override
    public RequestTask requestData(final CompanyTask companyTask) {
        return request.load(new ResponseCallback<CompanyInfoModel>() {
            @Override
            public void onSuccess(CompanyInfoModel object) {
                // A null body is routed through onFail with -1, so it toasts and fails the task
                // like a network error.
                if (object == null) {
                    onFail(-1, "服务异常");
                    return;
                }
                if (infoSuccessListener != null) {
                    infoSuccessListener.onSuccess(object);
                }
                setData(object);
                if (companyTask != null) {
                    companyTask.finish();
                }
            }

            @Override
            public void onFail(int errNo, String errMsg) {
                super.onFail(errNo, errMsg);
                // Error number 4 goes only to the listener when one is set: no toast, and
                // companyTask is left unfinished. Without a listener it falls through to the toast
                // path.
                if (errNo == 4 && infoSuccessListener != null) {
                    infoSuccessListener.onFailed(errNo, errMsg);
                    return;
                }
                ToastUtils.showToast(errMsg);
                if (companyTask != null) {
                    companyTask.fail(errMsg);
                }
            }
        });
    }

    /**
     * Fills every child from the model. Because refresh events call it again on the same view,
     * state from the previous model is reset first where needed.
     */
    private void setData(final CompanyInfoModel model) {
        headImage.showHeadImg(model.getEntLogo(), model.getEntLogoWord());
        nameText.setShowLine(2);
        nameText.setCompanyText(model.getEntName());
        nameText.setId(model.getPid());
        // Clears tags left by an earlier load before adding the new labels.
        tagView.removeAllViews();
        tagView.reset();
        tagView.setMaxLines(2);
        tagView.setPid(model.getPid());
        tagView.setData(model.getNewLabels());
        companyInfoView.setCompanyInfo(model);
        legalPersonText.setText(model.getLegalPerson());
        // The title is only overwritten when non-empty, so an empty value keeps whatever text the
        // view already shows.
        if (!TextUtils.isEmpty(model.getPersonTitle())) {
            personTitleText.setText(model.getPersonTitle());
        }
        // Missing capital and start date both display "-".
        regCapitalText.setText(TextUtils.isEmpty(model.getRegCapital()) ? "-" : model.getRegCapital());
        String time = model.getStartDate();
        startDateText.setText(!TextUtils.isEmpty(time) ? time : "-");
        phoneView.setPhone(model);
        setEmail(model);
        setWebsite(model.getWebsite(), model.getEntName());
        setAddress(model);
        // Made visible first so a refresh can show the button again after an earlier load hid it
        // in the final else branch.
        editButton.setVisibility(View.VISIBLE);
        // isClaim 2 shows a disabled "已认领" button with the edit button unselected. 4 shows an
        // enabled "我要认领" button with the edit button selected. Any other value hides both buttons.
        if (model.getIsClaim() == 2) {
            claimButton.setText("已认领");
            claimButton.setVisibility(View.VISIBLE);
            claimButton.setBackgroundResource(2131231501);
            claimButton.setTextColor(getResources().getColor(2131100276));
            claimButton.setEnabled(false);
            editButton.setSelected(false);
        } else if (model.getIsClaim() == 4) {
            claimButton.setText("我要认领");
            claimButton.setVisibility(View.VISIBLE);
            claimButton.setBackgroundResource(2131231500);
            claimButton.setTextColor(getResources().getColor(2131099803));
            claimButton.setEnabled(true);
            editButton.setSelected(true);
        } else {
            editButton.setVisibility(GONE);
            claimButton.setVisibility(GONE);
        }
        // Attached in every case. With isClaim 2 the button is disabled, and in the else branch it
        // is hidden.
        claimButton.setOnClickListener(view -> {
            claimCompany(model);
        });
        // Without a person id the name is recoloured instead of being given a click handler.
        if (TextUtils.isEmpty(model.getPersonId())) {
            // 无法打开法人不能点击
            legalPersonText.setTextColor(getResources().getColor(2131101343));
        } else {
            // 查看法人详情
            legalPersonText.setOnClickListener(v -> AccountHelper.openPerson(getContext(), model.getPersonId(), false, true));
        }
        // The selected flag set above picks the action. For isClaim 4 (selected) the edit button
        // starts the same claim flow. Otherwise it opens the INTEREST route with the pid. Both
        // paths log the same event.
        editButton.setOnClickListener(v -> {
            if (editButton.isSelected()) {
                claimCompany(model);
            } else {
                BARouterModel routerModel = new BARouterModel("INTEREST");
                routerModel.addParams("pid", model.getPid());
                EventLogger.openRoute(getContext(), routerModel);
            }
            StatisticsUtils.trackEvent("companyDetail", "修改信息点击", "pid", pid);
        });
        // Sets up the video entry on the logo image with the stored videoView, the video path and
        // the company name; the callback only logs the click.
        headImage.setCompanyDetailVideoUrl(17, videoView, model.getVideopath(),
                model.getEntName(), v -> StatisticsUtils.trackEvent("companyDetail", "秒懂视频入口点击", "pid", pid));
    }

    /**
     * The click opens navigation only when geo info exists. It copies the registered address into
     * that geo info, serialises it with GeoUtils and passes it under LOCATION.
     */
    private void setAddress(final CompanyInfoModel model) {
        addressView.setImageText("地址", model.getRegAddr(),
                2131232010, view -> {
                    CompanyInfoModel.GeoInfoItem infoItem = model.getGeoInfo();
                    if (infoItem != null) {
                        infoItem.setAddress(model.getRegAddr());
                        BARouterModel routerModel = new BARouterModel("NAVIGATION");
                        routerModel.addParams(LOCATION, GeoUtils.toJson(infoItem));
                        EventLogger.openRoute(getContext(), routerModel);
                    }
                });
        // Either a blank address or missing geo info marks the row unselected.
        if (TextUtils.isEmpty(model.getRegAddr()) || model.getGeoInfo() == null) {
            addressView.setViewSelected(false);
        }
    }

    public final void setWebsite(String website, final String companyTitle) {
        if (!TextUtils.isEmpty(website) && !website.startsWith("http")) {
            website = "http://" + website;
        }
        // Effectively final copy so the click lambda can capture the adjusted URL.
        final String url = website;
        websiteView.setImageText("官网", url,
                2131232140, view -> {
                    JumpUtils.openUrl(getContext(), url, companyTitle, false, true);
                    StatisticsUtils.trackEvent("companyDetail", "点击打开网址", "pid", pid);
                });
        if (TextUtils.isEmpty(website) || "http://-".equals(website)) {
            websiteView.setViewSelected(false);
        }
    }

    /**
     * The click sends email only for a logged-in user and otherwise starts login; the click is
     * logged either way.
     */
    private void setEmail(final CompanyInfoModel model) {
        emailView.setImageText("邮箱", model.getEmailInfo(),
                2131232090, view -> {
                    if (UserCenter.getInstance().isLogin()) {
                        new EmailSender().send(getContext(), model);
                    } else {
                        AccountHelper.login(getContext(), null, null);
                    }
                    StatisticsUtils.trackEvent("companyDetail", "点击打开邮箱", "pid", pid);
                });
        // An empty email collection marks the row unselected.
        if (CollectionUtils.isEmpty(model.getEmailInfo())) {
            emailView.setViewSelected(false);
        }
    }

    /**
     * Opens the CLAIM route with the company name and pid. It is shared by the claim button and
     * the selected edit button.
     */
    public final void claimCompany(CompanyInfoModel model) {
        BARouterModel barouterModel = new BARouterModel("CLAIM");
        barouterModel.addParams("companyName", model.getEntName());
        barouterModel.addParams("pid", model.getPid());
        EventLogger.openRoute(getContext(), barouterModel);
        StatisticsUtils.trackEvent("companyDetail", "我要认领点击", "pid", pid);
    }

    @Override
    public String getCompanyName() {
        // Returns the copy text held by the name view, which setData fills with the company name.
        return nameText.getCopyText();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventReceiver(RefreshHeadInfoEvent event) {
        // Refreshes with a null task, so failures only show a toast.
        requestData(null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventReceiver(RefreshEvent event) {
        requestData(null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventReceiver(PayEvent event) {
        // Only a pay result of 0 triggers a reload; null events and other results are ignored.
        if (event != null) {
            if (event.result == 0) {
                requestData(null);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register call in init.
        EventBus.getDefault().unregister(this);
    }
}
