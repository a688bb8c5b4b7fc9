/*
 * Header block of a company detail screen. init finds its child views, swaps in the alternate
 * email and website views, and sets up long-press copy. requestData then fetches a
 * CompanyInfoModel through the inherited request object; on success it stores the model and passes
 * it to the listener, the optional community view and setData. setData fills the logo, name, tags,
 * description, date, capital and phone, then binds the email, website and address clicks; each
 * opens navigation, a login-gated email dialog or a website dialog and reports a click event.
 * companyType picks both the endpoint and the fields shown, so it must be set before requesting or
 * binding.
 */
package com.baidu.newbridge.company.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.crm.customui.dialog.CustomAlertDialog;
import com.baidu.crm.utils.GsonUtils;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.utils.clip.ActivityUtils;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.company.dialog.MoreEmailDialog;
import com.baidu.newbridge.company.model.CompanyInfoModel;
import com.baidu.newbridge.company.view.listener.OnInfoSuccessListener;
import com.baidu.newbridge.login.LoginCheck;
import com.baidu.newbridge.net.BridgeRequest;
import com.baidu.newbridge.search.normal.view.group.PhoneView;
import com.baidu.newbridge.search.normal.view.tag.CompanyTagView;
import com.baidu.newbridge.utils.click.ClickUtils;
import com.baidu.newbridge.utils.net.AppRequest;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.newbridge.view.imageview.TextHeadImage;
import com.baidu.walletsdk.R;

import java.util.List;

public abstract class BaseCompanyDetailHeadInfoView extends BaseCompanyView {

    /**
     * Company kinds read by requestData, setData and the dialogs; setCompanyType documents 0 as
     * domestic and 1 as Hong Kong/Macau/Taiwan. init resets every instance to TYPE_Z.
     */
    public static final int TYPE_Z = 0, TYPE_G = 1;
    /**
     * Parameter key under which handleAddressClick passes the JSON-encoded geo item to the
     * navigation route.
     */
    public static final String LOCATION = "location";
    public TextHeadImage logo;
    public DescTextView companyName;
    public CompanyTagView tagLayout;
    public DescTextView desc;
    public TextView legalPerson, capital, createTime;
    public PhoneView phone;
    /**
     * Declared as plain View because each may be an IconTextView or another view; the setters
     * branch on instanceof to choose how to bind them.
     */
    public View email, host, address;
    public CommunityView communityView;
    public int companyType;
    public PersonNameView personNameView;
    /**
     * Last model delivered by a successful request; null until then, and read back through
     * getCompanyInfoModel.
     */
    public CompanyInfoModel companyInfoModel;
    /**
     * Optional. On success it gets the model; for error number 4 it gets the failure in place of
     * the toast.
     */
    public OnInfoSuccessListener onInfoSuccessListener;

    public BaseCompanyDetailHeadInfoView(@NonNull Context context) {
        super(context);
    }

    public BaseCompanyDetailHeadInfoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseCompanyDetailHeadInfoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init(Context context) {
        // Order matters: the type is reset to TYPE_Z before any request is built, and views are
        // looked up before initExperimentalLayout overwrites email and host. initInteractions runs
        // last because it calls methods on the views found earlier.
        super.init(context);
        setCompanyType(TYPE_Z);
        initCoreViews();
        initDescView();
        initContactViews();
        initExperimentalLayout();
        initInteractions();
    }

    /**
     * 初始化核心视图（Logo、名称、标签、基础信息）
     */
    private void initCoreViews() {
        logo = findViewById(com.baidu.xin.aiqicha.R.id.logo);
        logo.setDefaultAvatar(com.baidu.xin.aiqicha.R.drawable.company_default_logo);
        // The corner radius is given in dp and converted to pixels for the current screen density.
        logo.setCorner(ScreenUtil.dip2px(7.83f));
        companyName = findViewById(com.baidu.xin.aiqicha.R.id.company_name);
        tagLayout = findViewById(com.baidu.xin.aiqicha.R.id.tag_layout);
        personNameView = findViewById(com.baidu.xin.aiqicha.R.id.personView);
        legalPerson = findViewById(com.baidu.xin.aiqicha.R.id.legal_person);
        capital = findViewById(com.baidu.xin.aiqicha.R.id.capital);
        createTime = findViewById(com.baidu.xin.aiqicha.R.id.create_time);
    }

    /**
     * 初始化描述区域
     */
    private void initDescView() {
        desc = findViewById(com.baidu.xin.aiqicha.R.id.desc1);
        // Hides the view with id desc so only the desc1 view found above is shown.
        hideViewById(com.baidu.swan.apps.R.id.desc);
    }

    /**
     * 初始化联系方式区域（电话/邮箱/网址/地址）
     */
    private void initContactViews() {
        phone = findViewById(R.id.phone);
        email = findViewById(com.baidu.xin.aiqicha.R.id.email);
        host = findViewById(com.baidu.xin.aiqicha.R.id.host);
        address = findViewById(com.baidu.xin.aiqicha.R.id.address);
    }

    /**
     * 改用备用的邮箱/网址视图，并隐藏多余视图
     */
    private void initExperimentalLayout() {
        View emailView = findViewById(com.baidu.xin.aiqicha.R.id.email1);
        // email and host are overwritten whatever findViewById returns, so if email1 or host1 is
        // absent the field becomes null. The matching setter then returns early and the view found
        // in initContactViews is left unbound.
        email = emailView;
        if (emailView != null) {
            email.setVisibility(View.VISIBLE);
        }
        View hostView = findViewById(com.baidu.xin.aiqicha.R.id.host1);
        host = hostView;
        if (hostView != null) {
            host.setVisibility(View.VISIBLE);
        }
        // Hides the divider and the refresh layout; hideViewById ignores ids that are not in this
        // layout.
        hideViewById(androidx.media.R.id.line3);
        hideViewById(com.baidu.xin.aiqicha.R.id.refresh_layout);
    }

    /**
     * 注册所有交互监听（点击、长按、弹窗等）
     */
    private void initInteractions() {
        // companyName is not null-checked, so the layout must contain company_name; desc, phone
        // and the contact views are optional here.
        companyName.setLongPressCopy();

        if (desc != null) {
            desc.setLongPressCopy();
            // The description starts collapsed to one line; opening it reports both the click and
            // the dialog show.
            desc.setShowLine(1);
            desc.setOnOpenClickListener(v -> trackIntroductionClick(v));
        }
        if (phone != null) {
            phone.setLongPressCopy();
            phone.setEnter(3801);
        }
        // Only IconTextView instances get long-press copy; other view types are bound later as
        // plain clickable views.
        if (email instanceof IconTextView) {
            ((IconTextView) email).setLongPressCopy();
        }
        if (host instanceof IconTextView) {
            ((IconTextView) host).setLongPressCopy();
        }
        if (address instanceof IconTextView) {
            ((IconTextView) address).setLongPressCopy();
        }
    }

    /**
     * 上报简介点击事件
     */
    private void trackIntroductionClick(View v) {
        UBCTrackUtils.traceClick(getContext(), "introduction");
        UBCTrackUtils.traceShow(getContext(), "introduction_dialog");
    }

    /**
     * 跳转导航页（地址点击）
     */
    private void handleAddressClick(CompanyInfoModel companyInfoModel, View v) {
        // Navigation opens only when geo info exists, but the click is reported either way. The
        // address string is copied onto the geo item before serialisation so the navigation screen
        // receives it with the rest of that item.
        CompanyInfoModel.GeoInfoItem geoInfoItem = companyInfoModel.getGeoInfo();
        if (geoInfoItem != null) {
            geoInfoItem.setAddress(companyInfoModel.getAddr());
            BARouterModel barModel = new BARouterModel("navigation");
            barModel.addParams(LOCATION, GsonUtils.toJson(geoInfoItem));
            BARouter.start(getContext(), barModel);
        }
        UBCTrackUtils.traceClick(getContext(), "address");
    }

    /**
     * 打开邮箱弹窗
     */
    private void handleEmailDialogToggle(CompanyInfoModel companyInfoModel, boolean isOpen) {
        // For TYPE_G, the model passed in is flagged with IsHstock 1 before the dialog reads it;
        // the flag stays set on that model afterwards.
        if (companyType == TYPE_G) {
            companyInfoModel.setIsHstock(1);
        }
        new MoreEmailDialog().show(getContext(), companyInfoModel);
    }

    /**
     * 邮箱点击（登录检查+UBC上报）
     */
    private void handleEmailClick(CompanyInfoModel companyInfoModel, View v) {
        // The dialog opens inside the LoginCheck callback, so LoginCheck decides whether and when
        // it appears; the click event is reported as soon as check returns.
        LoginCheck.check(isOpen -> handleEmailDialogToggle(companyInfoModel, isOpen));
        UBCTrackUtils.traceClick(getContext(), "email");
    }

    /**
     * 官网点击（弹窗+UBC上报）
     */
    private void handleHostClick(String url, String entName, int moreIcp, View v) {
        showHostDialog(url, entName, moreIcp);
        UBCTrackUtils.traceClick(getContext(), "official_url");
    }

    /**
     * 官网确认弹窗 — 复制按钮点击
     */
    private void handleHostCopyClick(String url, View v) {
        copyUrl(url);
        UBCTrackUtils.traceClick(getContext(), "official_url_copy");
    }

    /**
     * 官网确认弹窗 — 访问按钮点击（H5内置打开）
     */
    private void handleHostOpenClick(String url, String entName, CustomAlertDialog dialog, View v) {
        ClickUtils.openH5(getContext(), normalizeUrl(url), entName, false, false);
        dialog.dismiss();
        UBCTrackUtils.traceClick(getContext(), "official_url_open");
    }

    /**
     * 官网确认弹窗 — 查看更多/复制网址
     */
    private void handleHostMoreClick(int moreIcp, String entName, CustomAlertDialog dialog, String url, View v) {
        // With moreIcp 1, this button reads 查看更多网址 and opens a search page for the entity name.
        // Any other value turns it into a second copy action that leaves the dialog open.
        if (moreIcp == 1) {
            // The entity name is appended unchanged as the final query value.
            String searchUrl = "https://search-portal.example/mtoker/index.html#/search/recommend/index?tab=0&menuId=latestNews_8&source=aqcicp&q=" + entName;
            ClickUtils.openH5(getContext(), searchUrl, "", true, true);
            dialog.dismiss();
            UBCTrackUtils.traceClick(getContext(), "official_url_more");
        } else {
            copyUrl(url);
            UBCTrackUtils.traceClick(getContext(), "official_url_copy");
        }
    }

    /**
     * 官网确认弹窗关闭
     */
    private void handleHostDialogClose(CustomAlertDialog dialog, View v) {
        dialog.dismiss();
        UBCTrackUtils.traceClick(getContext(), "official_url_close");
    }

    /**
     * Picks the endpoint from companyType, so setCompanyType must run before this; TYPE_G uses the
     * HK requests keyed by pid. isUpdate true calls the request* variant and false the build*
     * variant. buildRequest always passes false. callBack, if not null, also gets the result.
     */
    public BridgeRequest requestData(boolean isUpdate, NetworkRequestCallBack<CompanyInfoModel> callBack) {
        // Wraps the caller's callback so the view updates itself first, then forwards the outcome
        // through AppRequest.
        NetworkRequestCallBack<CompanyInfoModel> mCallBack = new NetworkRequestCallBack<CompanyInfoModel>() {
            @Override
            public void onSuccess(CompanyInfoModel model) {
                // A null model is routed to onFail with code -1, so the toast or listener and the
                // caller's callback follow the failure path.
                if (model == null) {
                    onFail(-1, "服务异常");
                    return;
                }
                // Order of effects: store the model, notify the listener, update the community
                // view, bind this view, and only then notify the caller.
                companyInfoModel = model;
                if (onInfoSuccessListener != null) {
                    onInfoSuccessListener.onSuccess(companyInfoModel);
                }
                if (null != communityView) {
                    communityView.setData(model);
                }
                setData(model);
                AppRequest.callBackSuccess(model, callBack);
            }

            @Override
            public void onFail(int errNo, String errMsg) {
                super.onFail(errNo, errMsg);
                // Error 4 goes to the listener in place of a toast when a listener is set; without
                // one, error 4 is toasted like any other error.
                if (errNo == 4 && null != onInfoSuccessListener) {
                    onInfoSuccessListener.onFailed(errNo, errMsg);
                } else {
                    ToastUtil.showToastCenter(errMsg);
                }
                // On both paths, the caller's callback is told only after the view's own handling.
                AppRequest.callBackFail(errNo, errMsg, callBack);
            }
        };
        // HK requests take pid from BaseCompanyView, so setPid must run first; the domestic
        // requests here take no id argument.
        if (TYPE_G == companyType) {
            if (isUpdate) {
                return request.requestHKCompanyDetailHeadInfo(pid, mCallBack);
            }
            return request.buildHKCompanyDetailHeadInfo(pid, mCallBack);
        } else {
            if (isUpdate) {
                return request.requestCompanyInfo(mCallBack);
            }
            return request.buildCompanyInfo(mCallBack);
        }

    }

    /**
     * 复制网址
     */
    private void copyUrl(String url) {
        ActivityUtils.copyTextToSystem(getContext(), normalizeUrl(url));
        ToastUtil.showToastCenter("复制成功");
    }

    /**
     * 标准化 URL 协议前缀
     *
     * @param url 原始 URL
     * @return 带 http:// 前缀的 URL
     */
    private String normalizeUrl(String url) {
        // A null or empty url is returned unchanged, so copy and open receive it as is.
        if (TextUtils.isEmpty(url) == true) {
            return url;
        }
        if (url.startsWith("http") == false) {
            return "http://" + url;
        }
        return url;
    }

    /**
     * 根据 ID 隐藏视图
     *
     * @param id 视图资源 ID
     */
    private void hideViewById(int id) {
        View v = findViewById(id);
        if (v != null) {
            v.setVisibility(View.GONE);
        }
    }

    private void setAddress(CompanyInfoModel companyInfoModel) {
        if (address == null) {
            return;
        }
        try {
            View.OnClickListener addressListener = v -> handleAddressClick(companyInfoModel, v);
            if (address instanceof IconTextView) {
                // For TYPE_Z, the label is the address itself, or 暂无地址 when it is empty. For
                // TYPE_G, it is the fixed label 地址, and the address is passed as the second
                // argument.
                String addressName = companyType == TYPE_Z ? (TextUtils.isEmpty(companyInfoModel.getAddr()) ? "暂无地址" : companyInfoModel.getAddr()) : "地址";
                if (companyType == TYPE_Z) {
                    ((IconTextView) address).setViewBackgroundResource(com.baidu.crm.te.scan.R.color.transparent);
                }
                ((IconTextView) address).setImageText(addressName, companyInfoModel.getAddr(), com.baidu.xin.aiqicha.R.drawable.icon_address_selector, addressListener);
                // An empty address marks the IconTextView as not selected, while its click
                // listener stays attached.
                if (TextUtils.isEmpty(companyInfoModel.getAddr())) {
                    ((IconTextView) address).setViewSelected(false);
                }
            } else {
                // Other view types are disabled when the address is "-" or empty; the listener is
                // attached either way.
                address.setEnabled(!("-".equals(companyInfoModel.getAddr()) || TextUtils.isEmpty(companyInfoModel.getAddr())));
                address.setOnClickListener(addressListener);
            }
        } catch (Exception e) {
            // Exceptions while binding are printed and swallowed, so setData continues and the
            // address view may be left partly bound.
            e.printStackTrace();
        }
    }

    private void setEmail(CompanyInfoModel companyInfoModel) {
        if (email == null) {
            return;
        }
        // With no email entries, the view is hidden entirely. Otherwise the first entry's address
        // is shown, and the IconTextView receives the whole list.
        if (ListUtil.isEmpty(companyInfoModel.getEmailInfo())) {
            email.setVisibility(View.GONE);
            return;
        }
        List<CompanyInfoModel.EmailInfo> allEmails = companyInfoModel.getEmailInfo();
        // This local shadows the email field; the view is reached through this.email below.
        String email = allEmails.get(0).getEmail();
        this.email.setVisibility(View.VISIBLE);
        View.OnClickListener emailListener = v -> handleEmailClick(companyInfoModel, v);
        if (this.email instanceof IconTextView) {
            ((IconTextView) this.email).setImageText(email, companyInfoModel.getEmailInfo(), com.baidu.xin.aiqicha.R.drawable.icon_email_selector_new, emailListener);
            if (ListUtil.isEmpty(companyInfoModel.getEmailInfo())) {
                ((IconTextView) this.email).setViewSelected(false);
            }
        } else {
            this.email.setEnabled(!("-".equals(email) || TextUtils.isEmpty(email)));
            this.email.setOnClickListener(emailListener);
        }
    }

    private void setHost(String web, String name, int moreIcp) {
        if (host == null) {
            return;
        }
        // webHost is used only for display and the enabled checks. The listener captures the raw
        // web value, which the dialog normalises when copying or opening.
        final String webHost = normalizeUrl(web);
        View.OnClickListener hostListener = v -> handleHostClick(web, name, moreIcp, v);
        if (host instanceof IconTextView) {
            ((IconTextView) host).setImageText("网址", webHost, com.baidu.xin.aiqicha.R.drawable.icon_host_selector, hostListener);
            if (TextUtils.isEmpty(webHost) || "http://-".equals(webHost)) {
                ((IconTextView) host).setViewSelected(false);
            }
        } else {
            host.setEnabled(!("-".equals(webHost) || TextUtils.isEmpty(webHost) || "http://-".equals(webHost)));
            host.setOnClickListener(hostListener);
        }

    }

    private void showHostDialog(String web, String name, int moreIcp) {
        CustomAlertDialog customAlertDialog = new CustomAlertDialog(getContext());
        customAlertDialog.setBackground(com.baidu.crm.te.scan.R.color.transparent);

        // Inflated without a parent because the dialog hosts the view through setView below.
        View view = LayoutInflater.from(getContext()).inflate(com.baidu.xin.aiqicha.R.layout.dialog_host, null);
        TextView hostTv = view.findViewById(com.baidu.xin.aiqicha.R.id.host_tv);
        hostTv.setText(web);
        ImageView copyIv = view.findViewById(com.baidu.xin.aiqicha.R.id.copy_iv);
        TextView moreHostTv = view.findViewById(com.baidu.xin.aiqicha.R.id.more_host_tv);
        // With moreIcp 1, the copy icon sits beside the more button. Otherwise the icon is hidden
        // and the more button itself copies.
        if (moreIcp == 1) {
            //有更多网址
            moreHostTv.setText("查看更多网址");
            copyIv.setVisibility(View.VISIBLE);
        } else {
            //无更多备案网址
            moreHostTv.setText("复制网址");
            copyIv.setVisibility(View.GONE);
        }
        copyIv.setOnClickListener(v -> handleHostCopyClick(web, v));

        //跳转网址
        View goTv = view.findViewById(com.baidu.xin.aiqicha.R.id.go_tv);
        goTv.setOnClickListener(v -> handleHostOpenClick(web, name, customAlertDialog, v));

        //更多备案
        View moreBtn = view.findViewById(com.baidu.xin.aiqicha.R.id.more_host_tv);
        moreBtn.setOnClickListener(v -> handleHostMoreClick(moreIcp, name, customAlertDialog, web, v));

        //关闭
        View closeIv = view.findViewById(com.baidu.xin.aiqicha.R.id.close_iv);
        closeIv.setOnClickListener(v -> handleHostDialogClose(customAlertDialog, v));

        customAlertDialog.setHintTitle();
        customAlertDialog.setView(view);
        customAlertDialog.show();
        // The dialog show is reported after show is called, separately from the click reported by
        // handleHostClick.
        UBCTrackUtils.traceShow(getContext(), "official_url_dialog");
    }

    public void setData(CompanyInfoModel companyInfoModel) {
        // init must have run first, because logo, companyName, tagLayout, desc, createTime, phone,
        // capital and legalPerson are dereferenced without null checks. companyType must already
        // match the model.
        logo.showHeadImg(companyInfoModel.getEntLogo(), companyInfoModel.getEntLogoWord());
        companyName.setShowLine(2);
        companyName.setCompanyText(companyInfoModel.getEntName(), true);
        resetTagView(companyInfoModel);
        desc.setCompanyInfo(companyInfoModel);

        String createTimeText = companyInfoModel.getStartDate();
        createTime.setText(TextUtils.isEmpty(createTimeText) ? "-" : createTimeText);
        phone.setCompanyType(this.companyType);
        phone.setPhone(companyInfoModel, com.baidu.xin.aiqicha.R.drawable.company_phone_detail_new, com.baidu.xin.aiqicha.R.drawable.company_phone_detail_new);
        // TYPE_G keys tags, name and description by hkId, shows the chairman with its text1 label,
        // and takes capital from the share amount. TYPE_Z keys them by pid, takes registered
        // capital, and leaves legalPerson as the layout set it.
        if (TYPE_G == companyType) {
            tagLayout.setPid(companyInfoModel.getHkId());
            companyName.setId(companyInfoModel.getHkId());
            desc.setId(companyInfoModel.getHkId());
            legalPerson.setText(companyInfoModel.getChairman());
            legalPerson.setVisibility(VISIBLE);
            findViewById(R.id.text1).setVisibility(VISIBLE);
            capital.setText(TextUtils.isEmpty(companyInfoModel.getShareAmount()) ? "-" : companyInfoModel.getShareAmount());
        } else {
            tagLayout.setPid(companyInfoModel.getPid());
            companyName.setId(companyInfoModel.getPid());
            desc.setId(companyInfoModel.getPid());
            capital.setText(TextUtils.isEmpty(companyInfoModel.getRegCapital()) ? "-" : companyInfoModel.getRegCapital());
        }
        // The contact views are bound last; each setter returns early if its view was not found.
        setEmail(companyInfoModel);
        setHost(companyInfoModel.getWebsite(), companyInfoModel.getEntName(), companyInfoModel.getMoreIcp());
        setAddress(companyInfoModel);
    }

    public void setCommunityView(CommunityView communityView) {
        this.communityView = communityView;
    }

    @Override
    public void setPid(String pid) {
        super.setPid(pid);
    }

    /**
     * 设置公司样式
     */
    public void setComStyle() {
        if (tagLayout != null) {
            tagLayout.setComStyle();
        }
    }

    public void resetTagView(CompanyInfoModel companyInfoModel) {
        // reset runs before the new labels are set, so each bind starts from a cleared tag view;
        // labels wrap to at most two lines.
        tagLayout.reset();
        tagLayout.setMaxLines(2);
        tagLayout.setData(companyInfoModel.getNewLabels());
    }

    /**
     * companyType 0 国内 1 港澳台
     */
    public void setCompanyType(int companyType) {
        this.companyType = companyType;
    }

    public void setOnInfoSuccessListener(OnInfoSuccessListener onInfoSuccessListener) {
        this.onInfoSuccessListener = onInfoSuccessListener;
    }

    public CompanyInfoModel getCompanyInfoModel() {
        return companyInfoModel;
    }

    @Override
    public BridgeRequest buildRequest() {
        return requestData(false, null);
    }

}
