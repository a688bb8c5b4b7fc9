/*
 * Shows a company's business-registration details. initData requests the data, and the
 * RegisteredFragment$1 callback clears the loading view and calls setData. setData fills each
 * copyable ValueTextView and wires click listeners for the legal person, resume, address, related
 * companies and insurance counts. A PageLoadingView shows loading and, on failure, an error page
 * whose retry re-runs initData. After filling, setData posts a task that scrolls to the section
 * chosen by scrollType and can start the insurance-count request. Insurance taps go through
 * CompanyRequest and the RegisteredFragment$2 and $3 callbacks, which share the host's loading
 * dialog.
 */
package com.baidu.newbridge.company.service.registered.ui;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.fast.BaseFastFragmentView;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.crm.customui.loading.PageLoadingView;
import com.baidu.crm.utils.GsonUtils;
import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.common.LoadingBaseActivity;
import com.baidu.newbridge.company.model.CompanyInfoModel;
import com.baidu.newbridge.company.request.CompanyRequest;
import com.baidu.newbridge.company.service.registered.dialog.CanBaoNumDialog;
import com.baidu.newbridge.company.service.registered.dialog.FaRenDialog;
import com.baidu.newbridge.company.service.registered.dialog.HeZhunDateDialog;
import com.baidu.newbridge.company.service.registered.dialog.JingYingFanWeiDialog;
import com.baidu.newbridge.company.service.registered.dialog.NaShuiRenZhiZhiDialog;
import com.baidu.newbridge.company.service.registered.dialog.NaSuiCodeDialog;
import com.baidu.newbridge.company.service.registered.dialog.OrgCodeDialog;
import com.baidu.newbridge.company.service.registered.dialog.ShiJiaoDialog;
import com.baidu.newbridge.company.service.registered.dialog.XinCodeDialog;
import com.baidu.newbridge.company.service.registered.dialog.ZhuCheDialog;
import com.baidu.newbridge.company.service.registered.dialog.ZhuCheHaoDialog;
import com.baidu.newbridge.company.service.registered.model.RegisterDataModel;
import com.baidu.newbridge.company.service.registered.model.RegisterInfoBasicModel;
import com.baidu.newbridge.company.service.registered.request.RegisterRequest;
import com.baidu.newbridge.company.service.registered.view.ValueTextView;
import com.baidu.newbridge.module.ModuleHandler;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.xin.aiqicha.R;

/**
 * 工商注册信息——详情页
 */
public class RegisteredFragment extends BaseFastFragmentView {

    /**
     * Company id sent with every request made here: registration data, insurance counts and branch
     * insurance counts.
     */
    public String pid;
    /**
     * Set in initFragment. showPageLoadingView, showPageErrorView and setPageLoadingViewGone all
     * dereference it, so initFragment must have run before initData.
     */
    public PageLoadingView pageLoadingView;
    /**
     * Looked up in initData, not initFragment. smoothScrollToView returns early while it is still
     * null.
     */
    public ScrollView scrollView;
    /**
     * 自动滚动到对应位置，1-公司类型，2-所属行业，3-参保人数
     */
    public int scrollType;
    /**
     * True until the loading view is first hidden; after that, a retry calls initData without
     * showing loading again. Example: a network failure never hides it first, so its retry shows
     * loading. An incomplete model hides it first, so its retry does not.
     */
    public boolean showLoading = true;
    /**
     * True until initData first runs; isNeedReLoad() exposes it.
     */
    public boolean isNeedReLoad = true;
    public RegisterDataModel registerDataModel;
    /**
     * 是否展示参保弹窗
     */
    public boolean isShowInsuranceNumDialog = false;

    /**
     * Values of scrollType matched by scrollToTargetSection. Any other value, including the
     * default 0, leaves the scroll position alone.
     */
    public static final int SCROLL_TYPE_COMPANY_TYPE = 1;
    public static final int SCROLL_TYPE_INDUSTRY = 2;
    public static final int SCROLL_TYPE_INSURANCE = 3;

    public RegisteredFragment(String pid) {
        this.pid = pid;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_registered;
    }

    @Override
    public void initData() {
        // Cleared before the request is sent, so the flag turns false as soon as a load starts,
        // whatever its outcome.
        isNeedReLoad = false;
        // Shows the loading view only while showLoading is still true.
        showPageLoadingView();
        scrollView = (ScrollView) findViewById(R.id.scroll);
        // The reply arrives in RegisteredFragment$1, which calls back through the static dispatch
        // methods.
        new RegisterRequest(getActivity()).requestRegisterData(pid, new RegisteredFragment$1(this));
    }

    @Override
    public void initFragment(BaseFragActivity activity) {
        this.pageLoadingView = (PageLoadingView) findViewById(com.baidu.crm.splash.R.id.loading_view);
        // A tap on the error page re-runs initData through ErrorRetryListener.
        pageLoadingView.setOnErrorViewClickListener(new ErrorRetryListener(this));
    }

    public boolean isNeedReLoad() {
        return this.isNeedReLoad;
    }

    /**
     * Read only when the scroll task posted by setData runs. It must be set before the data
     * arrives to affect the current load.
     */
    public void setScroll(int scrollType) {
        this.scrollType = scrollType;
    }

    /**
     * Like setScroll, this takes effect when the scroll task runs after data is shown. The flag
     * stays set, so each later setData repeats the insurance request.
     */
    public void setShowInsuranceNumDialog(boolean isShowInsuranceNumDialog) {
        this.isShowInsuranceNumDialog = isShowInsuranceNumDialog;
    }

    /**
     * 查找数据详情页对应item，并开启拷贝
     */
    private ValueTextView findValueView(int id) {
        // Throws ClassCastException if the id does not name a ValueTextView. Every field filled in
        // setData comes through here and so is copyable.
        ValueTextView view = (ValueTextView) findViewById(id);
        view.openCopy();
        return view;
    }

    /**
     * 展示参保人数
     */
    private void insuranceNumClick() {
        // The loading dialog is used only when the host is a LoadingBaseActivity. Otherwise null
        // is passed on, and the callback neither closes nor shows a dialog.
        LoadingBaseActivity baseActivity = null;
        if (getActivity() instanceof LoadingBaseActivity) {
            baseActivity = (LoadingBaseActivity) getActivity();
        }
        LoadingBaseActivity loadingBaseActivity = baseActivity;
        if (loadingBaseActivity != null) {
            loadingBaseActivity.showLoadDialog();
        }
        // pid goes both to the request constructor and to the call. RegisteredFragment$2 closes
        // the dialog and shows the returned list.
        new CompanyRequest(getActivity(), pid).requestInsuranceNum(pid,
                new RegisteredFragment$2(this, loadingBaseActivity));
    }


    /**
     * 查询分支机构参保人数接口
     */
    private void brandInsuranceNumClick() {
        LoadingBaseActivity baseActivity = null;
        if (getActivity() instanceof LoadingBaseActivity) {
            baseActivity = (LoadingBaseActivity) getActivity();
        }
        LoadingBaseActivity loadingBaseActivity = baseActivity;
        if (loadingBaseActivity != null) {
            loadingBaseActivity.showLoadDialog();
        }
        // Mirrors insuranceNumClick for branch offices, with RegisteredFragment$3 as the callback.
        new CompanyRequest(getActivity(), pid).requestBranchInsuranceNum(pid,
                new RegisteredFragment$3(this, loadingBaseActivity));

    }

    /**
     * Precondition: dataModel, its data info and its basic section are non-null, which
     * RegisteredFragment$1 checks before calling here.
     */
    private void setData(final RegisterDataModel dataModel) {
        this.registerDataModel = dataModel;
        final RegisterInfoBasicModel basicModel = dataModel.getDataInfo().getBasic();
        findValueView(R.id.company_name).setData(dataModel.getEntName());
        // 法人代表
        ValueTextView peopleView = findValueView(R.id.people);
        // Tapping the legal person's name opens the person detail page for basicModel's person id.
        peopleView.setContentClick(new LegalPersonClickListener(this, basicModel));
        peopleView.setData(dataModel.getPersonTitle(), basicModel.getLegalPerson(), new FaRenDialog());
        // 是否有任职
        boolean hasRank = basicModel.isHasResume();
        // The resume entry is enabled only when the person has a resume and a non-empty person id,
        // because rankClick routes on that id.
        peopleView.setResumeStatus(hasRank && !TextUtils.isEmpty(basicModel.getPersonId()),
                new PersonResumeClickListener(this, basicModel));
        findValueView(R.id.xin_code).setData(basicModel.getUnifiedCode(), new XinCodeDialog());
        findValueView(R.id.create_time).setData(basicModel.getStartDate());
        findValueView(R.id.state).setData(basicModel.getOpenStatus());
        findValueView(R.id.register_zhiben).setData(basicModel.getRegCapital(), new ZhuCheDialog());
        findValueView(R.id.shijiao).setData(basicModel.getPaidinCapital(), new ShiJiaoDialog());
        findValueView(R.id.zhuche_code).setData(basicModel.getLicenseNumber(), new ZhuCheHaoDialog());
        findValueView(R.id.zhuzhi_code).setData(basicModel.getOrgNo(), new OrgCodeDialog());
        findValueView(R.id.nasui_code).setData(basicModel.getTaxNo(), new NaSuiCodeDialog());
        findValueView(R.id.nasui).setData(basicModel.getQualification(), new NaShuiRenZhiZhiDialog());
        ValueTextView typeView = findValueView(R.id.type);
        typeView.setData(basicModel.getEntType());
        View line12View = findViewById(R.id.line12);
        ValueTextView entScaleView = findValueView(R.id.ent_scale);
        // Company scale and its divider line are shown or hidden together. An empty or null scale
        // hides both.
        if (!TextUtils.isEmpty(basicModel.getEntScale())) {
            line12View.setVisibility(View.VISIBLE);
            entScaleView.setVisibility(View.VISIBLE);
            entScaleView.setData(basicModel.getEntScale());
        } else {
            line12View.setVisibility(View.GONE);
            entScaleView.setVisibility(View.GONE);
        }
        ValueTextView industryView = findValueView(R.id.hang_ye);
        industryView.setData(basicModel.getIndustry());
        findValueView(R.id.xing_zheng).setData(basicModel.getDistrict());

        final ValueTextView peopleNumView = findValueView(R.id.people_num);
        CanBaoNumDialog canBaoNumDialog = null;
        // The explanation dialog is built only for a real count. Null info, empty text or the
        // placeholder "-" leaves canBaoNumDialog null.
        if (basicModel.getInsuranceInfo() != null &&
                !TextUtils.isEmpty(basicModel.getInsuranceInfo().getInsuranceNum()) &&
                !"-".equals(basicModel.getInsuranceInfo().getInsuranceNum())) {
            canBaoNumDialog = new CanBaoNumDialog(
                    basicModel.getInsuranceInfo().getReportUrl(),
                    basicModel.getInsuranceInfo().getYear());
        }
        // With insurance info present, the count is shown even when it is "-", but the trend icon
        // appears only when a dialog was built. Missing info shows "-" with no dialog.
        if (basicModel.getInsuranceInfo() != null) {
            peopleNumView.setData(basicModel.getInsuranceInfo().getInsuranceNum(), canBaoNumDialog);
            if (canBaoNumDialog != null) {
                ImageView iconImageView = peopleNumView.getNoticeBottomIv();
                if (iconImageView != null) {
                    iconImageView.setVisibility(View.VISIBLE);
                    iconImageView.setImageResource(R.drawable.ic_company_size_trend);
                    // Tapping the trend icon fetches the insurance-count list through
                    // insuranceNumClick.
                    iconImageView.setOnClickListener(new InsuranceTrendClickListener(this));
                }
            }
        } else {
            peopleNumView.setData("-", null);
        }

        ValueTextView brandPeopleNumView = findValueView(R.id.brand_people_num);
        CanBaoNumDialog canBaoNumDialog2 = null;
        // Same rules as the company count, but checked on getInsuranceNumString of the branch
        // info.
        if (basicModel.getBranchInsuranceInfo() != null &&
                !TextUtils.isEmpty(basicModel.getBranchInsuranceInfo().getInsuranceNumString()) &&
                !"-".equals(basicModel.getBranchInsuranceInfo().getInsuranceNumString())) {
            canBaoNumDialog2 = new CanBaoNumDialog(
                    basicModel.getBranchInsuranceInfo().getReportUrl(),
                    basicModel.getBranchInsuranceInfo().getYear());
        }
        if (basicModel.getBranchInsuranceInfo() != null) {
            brandPeopleNumView.setData(basicModel.getBranchInsuranceInfo().getInsuranceNumString(), canBaoNumDialog2);
            if (canBaoNumDialog2 != null) {
                ImageView iconImageView2 = brandPeopleNumView.getNoticeBottomIv();
                if (iconImageView2 != null) {
                    iconImageView2.setVisibility(View.VISIBLE);
                    iconImageView2.setImageResource(R.drawable.ic_company_size_trend);
                    // The branch icon goes to brandInsuranceNumClick instead of the company
                    // request.
                    iconImageView2.setOnClickListener(new BranchInsuranceTrendClickListener(this));
                }
            }
        } else {
            brandPeopleNumView.setData("-", null);
        }

        findValueView(R.id.names).setData(basicModel.getPrevEntName());
        findValueView(R.id.qi_xian).setData(basicModel.getOpenTime());
        findValueView(R.id.he_zhun).setData(basicModel.getAnnualDate(), new HeZhunDateDialog());
        findValueView(R.id.ji_guan).setData(basicModel.getAuthority());
        // 注册地址
        ValueTextView addressView = findValueView(R.id.dizhi);
        // Tapping the registered address opens navigation with the company coordinates; see
        // addressClick.
        addressView.setContentClick(new AddressClickListener(this, dataModel, basicModel));
        addressView.setData(basicModel.getRegAddr());

        findValueView(R.id.jing_ying).setData(basicModel.getScope(), new JingYingFanWeiDialog());
        TextView relatedView = (TextView) findViewById(R.id.guan_lian);
        // String.valueOf turns getCompNum() into the number shown inside the related-company
        // label.
        relatedView.setText("TA关联的 " + String.valueOf(basicModel.getCompNum()) + " 家公司");
        // The tap goes to legalPersonOnClickListener, which opens the person detail page for the
        // basic model's person id.
        relatedView.setOnClickListener(new RelatedCompanyClickListener(this, basicModel));
        // Posted so the scroll runs only after setData has returned and the current UI-thread
        // message is done, not while the fields are still being filled.
        scrollView.post(new ScrollPostRunnable(this, typeView, industryView, peopleNumView));
    }

    /**
     * 滚动到目标位置
     *
     * @param typeView     公司类型标题
     * @param industryView 所属行业
     * @param peopleNumView 参保人数
     */
    private void scrollToTargetSection(ValueTextView typeView, ValueTextView industryView, ValueTextView peopleNumView) {
        // An exception from scrolling or from starting the request is caught and printed, so it
        // does not propagate out of the posted task.
        try {
            if (SCROLL_TYPE_COMPANY_TYPE == scrollType) {
                smoothScrollToView(typeView);
            } else if (SCROLL_TYPE_INDUSTRY == scrollType) {
                smoothScrollToView(industryView);
            } else if (SCROLL_TYPE_INSURANCE == scrollType) {
                smoothScrollToView(peopleNumView);
            }
            // Runs even when scrollType matched nothing, so the insurance request can start
            // without any scroll.
            if (isShowInsuranceNumDialog) {
                insuranceNumClick();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 平滑滚动到指定view位置
     *
     * @param view 需要滚动到对应位置的view
     */
    private void smoothScrollToView(View view) {
        if (scrollView == null || view == null) {
            return;
        }
        Rect anchorOffsetRect = new Rect();
        // getDrawingRect gives the view's own bounds, and offsetDescendantRectToMyCoords moves
        // them into the scroll view's coordinates. Their top is the scroll target. Example: a row
        // whose top sits 900 px below the top of the scroll content yields top 900, so the page
        // scrolls to y 900.
        view.getDrawingRect(anchorOffsetRect);
        // Throws IllegalArgumentException when view is not inside scrollView;
        // scrollToTargetSection catches it.
        scrollView.offsetDescendantRectToMyCoords(view, anchorOffsetRect);
        scrollView.smoothScrollTo(0, anchorOffsetRect.top);
    }

    /**
     * 法人
     */
    private void faRenClick(RegisterInfoBasicModel basicModel, View view) {
        ModuleHandler.openBossDetail(getActivity(), basicModel.getPersonId());
        UBCTrackUtils.traceClick(getActivity(), "reg_legal_person", "person_id", basicModel.getPersonId());
    }

    /**
     * 任职
     */
    private void rankClick(RegisterInfoBasicModel basicModel, View view) {
        BARouterModel routerModel = new BARouterModel("person");
        routerModel.setPage("resume");
        routerModel.addParams("personId", basicModel.getPersonId());
        // payEntry is a fixed number passed unchanged to the resume page.
        routerModel.addParams("payEntry", 26052602);
        BARouter.start(getActivity(), routerModel);
    }

    /**
     * 注册地址
     */
    private void addressClick(RegisterDataModel dataModel, RegisterInfoBasicModel basicModel, View view) {
        CompanyInfoModel.GeoInfoItem geoInfoItem = new CompanyInfoModel.GeoInfoItem();
        // Coordinates come from the top-level model and the address from the basic section. They
        // are packed as JSON under the location parameter of the navigation route.
        geoInfoItem.setLat(String.valueOf(dataModel.getLat()));
        geoInfoItem.setLng(String.valueOf(dataModel.getLng()));
        geoInfoItem.setAddress(basicModel.getRegAddr());
        BARouterModel barRouterModel = new BARouterModel("navigation");
        barRouterModel.addParams("location", GsonUtils.toJson(geoInfoItem));
        BARouter.start(getActivity(), barRouterModel);
        UBCTrackUtils.traceClick(getActivity(), "reg_address");
    }

    /**
     * 查看法定代表人详情
     */
    private void legalPersonOnClickListener(RegisterInfoBasicModel basicModel, View view) {
        ModuleHandler.openBossDetail(getActivity(), basicModel.getPersonId());
    }

    private void errorRetryOnClickListener(View view) {
        // Retry is a full reload that clears isNeedReLoad and repeats the request with the same
        // pid.
        initData();
    }

    /**
     * 展示loading
     */
    private void showPageLoadingView() {
        // Skipped once showLoading is false, which leaves the PageLoadingView as it was until the
        // reply arrives.
        if (showLoading) {
            pageLoadingView.showLoadingView();
        }
    }

    /**
     * 展示错误页
     *
     * @param msg 错误提示
     */
    private void showPageErrorView(String msg) {
        // msg is either the request's failure text or the fixed text that RegisteredFragment$1
        // uses for an incomplete model.
        pageLoadingView.showErrorView(msg);
    }

    /**
     * 隐藏loading
     */
    private void setPageLoadingViewGone() {
        pageLoadingView.setViewGone();
        if (showLoading) {
            this.showLoading = false;
        }
    }

    /**
     * 供网络回调设置数据
     */
    public static void dispatchSetData(RegisteredFragment fragment, RegisterDataModel model) {
        // The static dispatch methods let the separate callback classes reach this fragment's
        // private methods.
        fragment.setData(model);
    }

    /**
     * 供网络回调隐藏loading
     */
    public static void dispatchPageLoadingViewGone(RegisteredFragment fragment) {
        fragment.setPageLoadingViewGone();
    }

    /**
     * 供网络回调展示错误页
     */
    public static void dispatchPageErrorView(RegisteredFragment fragment, String msg) {
        fragment.showPageErrorView(msg);
    }

    /**
     * 法人代表事件处理
     */
    private class LegalPersonClickListener implements View.OnClickListener {
        private RegisteredFragment registeredFragment;
        private RegisterInfoBasicModel registerInfoBasicModel;

        LegalPersonClickListener(RegisteredFragment registeredFragment,
                                 RegisterInfoBasicModel registerInfoBasicModel) {
            this.registeredFragment = registeredFragment;
            this.registerInfoBasicModel = registerInfoBasicModel;
        }

        @Override
        public void onClick(View v) {
            if (registeredFragment != null) {
                registeredFragment.faRenClick(registerInfoBasicModel, v);
            }
        }
    }

    /**
     * 法人简历事件处理
     */
    private class PersonResumeClickListener implements View.OnClickListener {
        private RegisteredFragment registeredFragment;
        private RegisterInfoBasicModel registerInfoBasicModel;

        PersonResumeClickListener(RegisteredFragment registeredFragment,
                                  RegisterInfoBasicModel registerInfoBasicModel) {
            this.registeredFragment = registeredFragment;
            this.registerInfoBasicModel = registerInfoBasicModel;
        }

        @Override
        public void onClick(View v) {
            if (registeredFragment != null) {
                registeredFragment.rankClick(registerInfoBasicModel, v);
            }
        }
    }

    /**
     * 关联公司事件处理
     */
    private class RelatedCompanyClickListener implements View.OnClickListener {
        private RegisteredFragment registeredFragment;
        private RegisterInfoBasicModel registerInfoBasicModel;

        RelatedCompanyClickListener(RegisteredFragment registeredFragment,
                                    RegisterInfoBasicModel registerInfoBasicModel) {
            this.registeredFragment = registeredFragment;
            this.registerInfoBasicModel = registerInfoBasicModel;
        }

        @Override
        public void onClick(View v) {
            if (registeredFragment != null) {
                registeredFragment.legalPersonOnClickListener(registerInfoBasicModel, v);
            }
        }
    }

    /**
     * 参保事件处理
     */
    private class InsuranceTrendClickListener implements View.OnClickListener {
        private RegisteredFragment registeredFragment;

        InsuranceTrendClickListener(RegisteredFragment registeredFragment) {
            this.registeredFragment = registeredFragment;
        }

        @Override
        public void onClick(View v) {
            if (registeredFragment != null) {
                registeredFragment.insuranceNumClick();
            }
        }
    }

    /**
     * 地址事件处理
     */
    private class AddressClickListener implements View.OnClickListener {
        private RegisteredFragment registeredFragment;
        private RegisterDataModel dataModel;
        private RegisterInfoBasicModel registerInfoBasicModel;

        AddressClickListener(RegisteredFragment registeredFragment, RegisterDataModel dataModel,
                             RegisterInfoBasicModel registerInfoBasicModel) {
            this.registeredFragment = registeredFragment;
            this.dataModel = dataModel;
            this.registerInfoBasicModel = registerInfoBasicModel;
        }

        @Override
        public void onClick(View v) {
            // dataModel and the basic section were captured when setData ran, so a tap uses the
            // data shown at that time.
            if (registeredFragment != null) {
                registeredFragment.addressClick(dataModel, registerInfoBasicModel, v);
            }
        }
    }

    /**
     * ErrorRetry监听事件
     */
    private class ErrorRetryListener implements View.OnClickListener {
        private RegisteredFragment registeredFragment;

        ErrorRetryListener(RegisteredFragment registeredFragment) {
            this.registeredFragment = registeredFragment;
        }

        @Override
        public void onClick(View v) {
            if (registeredFragment != null) {
                registeredFragment.errorRetryOnClickListener(v);
            }
        }
    }

    /**
     * 滚动任务处理
     */
    private class ScrollPostRunnable implements Runnable {
        private RegisteredFragment registeredFragment;
        private ValueTextView typeView;
        private ValueTextView industryView;
        private ValueTextView peopleNumView;

        ScrollPostRunnable(RegisteredFragment registeredFragment,
                           ValueTextView typeView,
                           ValueTextView industryView,
                           ValueTextView peopleNumView) {
            this.registeredFragment = registeredFragment;
            this.typeView = typeView;
            this.industryView = industryView;
            this.peopleNumView = peopleNumView;
        }

        @Override
        public void run() {
            if (registeredFragment != null) {
                // Passes along the three views captured in setData, so scrolling targets the views
                // filled by that call.
                registeredFragment.scrollToTargetSection(typeView, industryView, peopleNumView);
            }
        }
    }

    /**
     * 分支机构参保人数点击事件
     */
    private class BranchInsuranceTrendClickListener implements View.OnClickListener {
        private RegisteredFragment registeredFragment;

        BranchInsuranceTrendClickListener(RegisteredFragment registeredFragment) {
            this.registeredFragment = registeredFragment;
        }

        @Override
        public void onClick(View v) {
            if (registeredFragment != null) {
                registeredFragment.brandInsuranceNumClick();
            }
        }
    }

}
