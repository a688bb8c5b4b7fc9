/*
 * Shows trademark search results for one tab of SearchBrandListActivity. It has a filter bar for
 * international class and application date, a header with the total count and an estimated success
 * rate for registering the same mark, and an empty view that collects a consultation lead.
 * initFragment builds the views, sets markRange from the fragment tag, copies the query and sort
 * from the activity and asks for a saved phone. intData then starts the list request. Results come
 * back through the BrandView callbacks. Filter changes rewrite conditionMap, which is serialized
 * as JSON into brandParam's f value, and then re-run the request through refreshData.
 */
package com.baidu.newbridge.search.normal.fragment;

import android.content.Context;
import android.net.Uri;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.crm.customui.listview.page.PageListView;
import com.baidu.crm.customui.pop.BAListPopItemModel;
import com.baidu.crm.customui.pop.OnBAPopItemSelect;
import com.baidu.crm.customui.spinner.BASpinnerView;
import com.baidu.crm.splash.R;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.NumberUtils;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.utils.StringUtil;
import com.baidu.crm.utils.function.InputUtils;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.common.LoadingBaseFragment;
import com.baidu.newbridge.company.view.SmsTextView;
import com.baidu.newbridge.net.BridgeGatewayApi;
import com.baidu.newbridge.search.normal.activity.SearchBrandListActivity;
import com.baidu.newbridge.search.normal.condition.ConditionView;
import com.baidu.newbridge.search.normal.condition.item.SingleListView;
import com.baidu.newbridge.search.normal.condition.listener.OnConditionSelectListener;
import com.baidu.newbridge.search.normal.model.ConditionItemModel;
import com.baidu.newbridge.search.normal.model.brand.BrandModel;
import com.baidu.newbridge.search.normal.model.brand.BrandPhoneModel;
import com.baidu.newbridge.search.normal.model.brand.BrandSubmitClueModel;
import com.baidu.newbridge.search.normal.model.brand.CalculateMarkRegisterModel;
import com.baidu.newbridge.search.normal.model.brand.MarkCategoryModel;
import com.baidu.newbridge.search.normal.presenter.BrandPresenter;
import com.baidu.newbridge.search.normal.presenter.BrandView;
import com.baidu.newbridge.search.normal.request.brand.param.BrandParam;
import com.baidu.newbridge.utils.UrlUtils;
import com.baidu.newbridge.utils.click.ClickUtils;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.utils.span.SpanStringUtils;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.newbridge.view.hold.NewHoldPageListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements BrandView so that BrandPresenter can report list results, the success rate, the saved
 * phone and loading state back to this fragment.
 */
public class BrandListFragment extends LoadingBaseFragment implements BrandView<BrandModel> {
    public PageListView pageListView;
    public BrandPresenter brandPresenter;
    /**
     * Shared with the presenter on every request: q holds the search box text, o the activity's
     * sortParam and f the JSON of conditionMap.
     */
    public BrandParam brandParam = new BrandParam();
    public ConditionView conditionView;
    public SingleListView typeListView;
    public SingleListView yearListView;
    public Gson gson = new Gson();
    /**
     * Holds the markRange, markType and applyYear filter values; gson turns it into the f string
     * after every change.
     */
    public Map<String, Object> conditionMap = new HashMap<>();
    public TextView countTv;
    public TextView gaiLvTv;
    public ConstraintLayout baoGaoLayout;
    public TextView emptyTitleTv;
    public EditText phoneEdit;
    public View smsLayout;
    public View headView;
    /**
     * Maps a service category label to the value sent with a lead. It is seeded with the default
     * label before the category list loads, so a submit made before loading finishes still finds a
     * value.
     */
    public Map<String, String> catetoryMap = new HashMap<>();
    /**
     * Label currently chosen in the spinner; used as the key into catetoryMap on submit and reset
     * to this default after a successful submit.
     */
    public String selectCategory = "商标注册";
    public List<MarkCategoryModel> categoryModelList;
    /**
     * Makes the first call to refreshData only clear this flag and return without sending a
     * request.
     */
    public boolean isFirst = true;
    public static final String KEY_BRAND_PHONE = "KEY_BRAND_PHONE";

    @Override
    public int getLayoutResId() {
        return com.baidu.xin.aiqicha.R.layout.fragment_brand_list;
    }

    @Override
    public void initFragment() {
        // The presenter must exist before initListView runs, because initEmptyView calls
        // brandPresenter.getMarkCategory. initListView must also run before initConditionView,
        // which uses the conditionView it finds.
        setTitleBarGone();
        brandPresenter = new BrandPresenter(this);
        brandPresenter.setContext(getActivity());
        initListView();
        initConditionView();
        // Tag to markRange: type_brand gives 1, type_applicant 2 and type_agency 3. Any other tag
        // leaves conditionMap empty and f unset here.
        if ("type_brand".equals(getFragmentTag())) {
            setMarkRangeInConditionMap(1);
        } else if ("type_applicant".equals(getFragmentTag())) {
            setMarkRangeInConditionMap(2);
        } else if ("type_agency".equals(getFragmentTag())) {
            setMarkRangeInConditionMap(3);
        }
        // The cast throws if the host is another activity type; the null check only covers a
        // detached fragment.
        SearchBrandListActivity searchBrandListActivity = (SearchBrandListActivity) mActivity;
        if (searchBrandListActivity != null) {
            brandParam.setQ(searchBrandListActivity.searchEditText.getText().toString());
            brandParam.setO(searchBrandListActivity.sortParam);
        }
        // The answer arrives in onGetBrandPhone, which prefills the phone field with a masked
        // number.
        brandPresenter.requestPhone();
    }

    @Override
    public void intData() {
        // Pushes the current parameters before starting the request, because the presenter reads
        // them from its own copy.
        brandPresenter.setBrandParam(brandParam);
        brandPresenter.startBrandRequest(pageListView);
    }

    private void setConditionViewData(BrandModel.FacetBean facet) {
        // Rebuilds the filter options from the result facets, keeping what is currently selected.
        // An empty map leaves the filter bar as it was.
        Map<String, ConditionItemModel> conditionItemModelMap =
                ConditionItemModel.getBrandConditionMap(facet, conditionView.getSelect());
        if (!ListUtil.isEmpty(conditionItemModelMap)) {
            changeConditionView(conditionItemModelMap);
            conditionView.setData(conditionItemModelMap);
        }
    }

    /**
     * Sets each tab's label to the name of its checked option, so a chosen filter shows in the
     * bar; a tab with no checked option keeps its text.
     */
    private void changeConditionView(Map<String, ConditionItemModel> conditionItemModelList) {
        ConditionItemModel.ConditionSubItemModel item;
        item = getSelectedPosition(conditionItemModelList.get("applyYear"));
        if (item != null) {
            conditionView.upDataTabText("applyYear", item.getName());
        }

        item = getSelectedPosition(conditionItemModelList.get("markType"));
        if (item != null) {
            conditionView.upDataTabText("markType", item.getName());
        }
    }

    public void setMarkRangeInConditionMap(int type) {
        // Clearing the whole map also drops any markType or applyYear filter. For example, type 2
        // gives f = {"markRange":2}, and type 0 gives f = {}.
        conditionMap.clear();
        if (type != 0) {
            conditionMap.put("markRange", type);
        }
        brandParam.setF(gson.toJson(conditionMap));
    }

    private void initListView() {
        pageListView = (PageListView) findViewById(com.baidu.xin.aiqicha.R.id.brand_list__page_list_view);
        conditionView = (ConditionView) findViewById(com.baidu.xin.aiqicha.R.id.brand_list_condition_view);
        // Views are looked up first because createHeadView and initEmptyView attach to
        // pageListView.
        pageListView.setLoadingImg(com.baidu.xin.aiqicha.R.drawable.brand_loading);
        headView = createHeadView();
        pageListView.addHeadView(headView);
        initEmptyView();
    }

    /**
     * 收起筛选面板
     */
    public void hideConditionView() {
        conditionView.hideView();
    }

    @Override
    public NewHoldPageListView getListView() {
        return BrandView.super.getListView();
    }

    @Override
    public Context getBrandContext() {
        return context;
    }

    private void initConditionView() {
        // Each filter tab gets its own single-choice list, keyed by the same strings the request
        // filter and the facet map use.
        typeListView = new SingleListView(getActivity());
        yearListView = new SingleListView(getActivity());

        conditionView.addConditionView(
                "markType",
                "国际分类",
                typeListView);
        conditionView.addConditionView(
                "applyYear",
                "申请日期",
                yearListView);

        conditionView.setOnConditionSelectListener(new OnConditionSelectListener() {
            @Override
            public void onSelect(Map<String, List<ConditionItemModel.ConditionSubItemModel>> select) {
                // Only the two tab keys are removed, so markRange from the fragment tag survives
                // every filter change. For example, markRange 1 plus a year choice with value v
                // gives f = {"markRange":1,"applyYear":v}.
                conditionMap.remove("markType");
                conditionMap.remove("applyYear");
                if (!ListUtil.isEmpty(select)) {
                    getSearchCondition(conditionMap, select);
                }
                brandParam.setF(gson.toJson(conditionMap));
                // Passing false keeps the tab labels that show the choice; like any refreshData
                // call, this one is skipped while isFirst is still set.
                refreshData(false);
            }
        });
        conditionView.setConditionTabClickListener(new ConditionView.ConditionTabClickListener() {
            @Override
            public void onTabClickListener(String key) {
                // The tracking key follows the fragment tag and falls back to intelligent_tab. The
                // reported name is the date label only for applyYear; every other key is reported
                // as the international class label.
                String ubcKey;
                if ("type_brand".equals(getFragmentTag())) {
                    ubcKey = "brand_name_tab";
                } else if ("type_applicant".equals(getFragmentTag())) {
                    ubcKey = "applicant_tab";
                } else if ("type_agency".equals(getFragmentTag())) {
                    ubcKey = "agency_tab";
                } else {
                    ubcKey = "intelligent_tab";
                }
                UBCTrackUtils.traceClick(mActivity,
                        ubcKey, "name", "applyYear".equals(key) ? "申请日期" : "国际分类");
            }
        });
    }

    /**
     * Treats every filter as single choice: only the first selected item's value is put under each
     * key. Null entries and empty lists are skipped, so that key stays out of the filter.
     */
    private void getSearchCondition(Map<String, Object> map,
                                    Map<String, List<ConditionItemModel.ConditionSubItemModel>> select) {
        for (Map.Entry<String, List<ConditionItemModel.ConditionSubItemModel>> entry : select.entrySet()) {
            if (entry == null) {
                continue;
            }
            List<ConditionItemModel.ConditionSubItemModel> value = entry.getValue();
            if (!ListUtil.isEmpty(value)) {
                map.put(entry.getKey(), value.get(0).getValue());
            }
        }
    }

    /**
     * Returns the first checked sub item itself, or null when the model is null, has no values or
     * has nothing checked.
     */
    private ConditionItemModel.ConditionSubItemModel getSelectedPosition(ConditionItemModel conditionItemModel) {
        if (conditionItemModel == null) {
            return null;
        }
        List<ConditionItemModel.ConditionSubItemModel> list = conditionItemModel.getValues();
        if (ListUtil.isEmpty(list)) {
            return null;
        }
        for (int i = 0; i < list.size(); ++i) {
            ConditionItemModel.ConditionSubItemModel item = list.get(i);
            if (item == null) {
                continue;
            }
            if (item.isChecked()) {
                return item;
            }
        }
        return null;
    }

    public BrandParam getBrandParam() {
        return brandParam;
    }

    @Override
    public void onHotWordSuccess(List hotWordList) {
        BrandView.super.onHotWordSuccess(hotWordList);
    }

    @Override
    public void onSuggestSuccess(Object o) {
        BrandView.super.onSuggestSuccess(o);
    }

    @Override
    public void onSuccess(BrandModel brandModel) {
        // A null model leaves the header count and the filter bar unchanged.
        if (brandModel != null) {
            countTv.setText("" + brandModel.getTotal());
            setConditionViewData(brandModel.getFacets());
        }
    }

    @Override
    public void calculateMarkRegister(CalculateMarkRegisterModel model) {
        // The rate is read as a fraction, with 0 as the fallback when it can't be parsed. Below
        // 0.1 the fixed "under 10%" text is shown; otherwise the value is truncated to a whole
        // percent, so 0.456 shows 45%.
        BrandView.super.calculateMarkRegister(model);
        if (model != null) {
            float f = NumberUtils.parserFloat(model.getSuccessRate(), 0);
            if (f < 0.1) {
                gaiLvTv.setText("注册同名商标，成功率预估：小于10%");
            } else {
                gaiLvTv.setText("注册同名商标，成功率预估：" + ((int) (f * 100)) + "%");
            }
        }
    }

    private View createHeadView() {
        // Assigns the headView field as well as returning it; initListView assigns the same
        // instance again.
        headView = LayoutInflater.from(mActivity).inflate(com.baidu.xin.aiqicha.R.layout.head_brand_list, null);
        countTv = headView.findViewById(R.id.count_tv);
        gaiLvTv = headView.findViewById(com.baidu.xin.aiqicha.R.id.gai_lv_tv);
        baoGaoLayout = headView.findViewById(com.baidu.xin.aiqicha.R.id.bao_gao_layout);
        baoGaoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toBaoGaoPage();
            }
        });
        return headView;
    }

    /**
     * Builds the lead form shown when the list is empty: phone, SMS code, service category
     * spinner, agreement text and submit button.
     */
    private void initEmptyView() {
        // Seeds the default category so that catetoryMap.get(selectCategory) has a value even if
        // the category request fails.
        catetoryMap.put(selectCategory, "24330");
        final View emptyView = LayoutInflater.from(mActivity).inflate(com.baidu.xin.aiqicha.R.layout.empty_brand, null);
        emptyTitleTv = emptyView.findViewById(com.baidu.crm.te.scan.R.id.title_tv);
        final TextView xieyiTv = emptyView.findViewById(com.baidu.xin.aiqicha.R.id.xie_yi_tv);
        phoneEdit = emptyView.findViewById(com.baidu.xin.aiqicha.R.id.phone_edt);
        smsLayout = emptyView.findViewById(com.baidu.xin.aiqicha.R.id.sms_layout);
        final EditText smsEdit = emptyView.findViewById(com.baidu.xin.aiqicha.R.id.sms_edt);
        final SmsTextView smsTv = emptyView.findViewById(com.baidu.xin.aiqicha.R.id.sms_tv);
        final TextView submitTv = emptyView.findViewById(com.baidu.xin.aiqicha.R.id.submit_tv);
        final BASpinnerView spinnerView = emptyView.findViewById(com.baidu.xin.aiqicha.R.id.spinner_view);

        spinnerView.setShowType(2);
        spinnerView.setGravity(Gravity.CENTER);
        spinnerView.setDialogTitle("请选择您想咨询的商标服务");
        spinnerView.getTextTv().setText("商标注册");
        spinnerView.getTextTv().setBackgroundColor(getResources().getColor(com.baidu.crm.te.scan.R.color.transparent));
        spinnerView.getTextTv().setPadding(
                0, ScreenUtil.dip2px(11), 0, ScreenUtil.dip2px(11));
        // Tells the SMS code button which scene its code request belongs to.
        smsTv.setType("TYPE_BRAND_BAO_GAO");
        // Unchecked cast again; unlike initFragment there is no null check before reading the
        // search text.
        SearchBrandListActivity activity = (SearchBrandListActivity) mActivity;
        emptyTitleTv.setText("“" + activity.searchEditText.getText() + "“商标咨询");

        // Without LinkMovementMethod, the click spans in the agreement text would not receive
        // taps.
        xieyiTv.setMovementMethod(LinkMovementMethod.getInstance());
        SpannableStringBuilder xyBuilder = new SpannableStringBuilder();
        xyBuilder.append("点击提交代表您同意");
        xyBuilder.append(SpanStringUtils.getClickSpan(
                "《用户协议》和", "#5166BA", v -> toUserXieYiPage()));
        xyBuilder.append(SpanStringUtils.getClickSpan(
                "《隐私政策》", "#5166BA", v -> toYinSiPage()));
        xyBuilder.append("，并允许平台分发至相关优质服务商");
        xieyiTv.setText(xyBuilder);

        spinnerView.setOnBAPopItemSelect(new OnBAPopItemSelect() {
            @Override
            public void onSelect(BAListPopItemModel data) {
                // Only the label is stored; its value is looked up in catetoryMap at submit time.
                selectCategory = data.getSelectText().toString();
            }

            @Override
            public void onDismiss() {
            }
        });

        submitTv.setOnClickListener(v -> onSubmitClick(smsEdit, smsTv, spinnerView, v));

        // While the field shows the masked saved phone, the real number sits in the tag. On focus
        // the real number replaces the mask, so the user edits actual digits. The tag is cleared
        // before setText, so the text watcher already sees no tag.
        phoneEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                Object tag = phoneEdit.getTag();
                if (hasFocus && tag != null) {
                    phoneEdit.setTag(null);
                    phoneEdit.setText(tag.toString());
                }
            }
        });

        phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                String phone = s.toString();
                Object tag = phoneEdit.getTag();
                BrandPhoneModel brandPhoneModel = brandPresenter.getBrandPhoneModel();
                if (!TextUtils.isEmpty(phone) && brandPhoneModel != null &&
                        StringUtil.isEquals(brandPhoneModel.getPhone(), phone)) {
                    smsLayout.setVisibility(View.GONE);
                } else if (tag == null) {
                    smsLayout.setVisibility(View.VISIBLE);
                }
                smsTv.setPhone(s.toString());
            }
        });

        // Category labels load asynchronously. If the request fails, only the seeded default
        // category stays available.
        pageListView.setCustomEmptyView(emptyView);
        brandPresenter.getMarkCategory(new NetworkRequestCallBack<List<MarkCategoryModel>>() {
            @Override
            public void onSuccess(List<MarkCategoryModel> markCategoryModels) {
                categoryModelList = markCategoryModels;
                setSinnerViewData(spinnerView);
            }
        });
    }

    /**
     * Fills catetoryMap with every label-value pair and marks the entry matching selectCategory as
     * selected. An empty or null list leaves the spinner unchanged.
     */
    private void setSinnerViewData(BASpinnerView spinnerView) {
        if (!ListUtil.isEmpty(categoryModelList)) {
            List<BAListPopItemModel> bas = new ArrayList<>();
            for (MarkCategoryModel item : categoryModelList) {
                catetoryMap.put(item.getLabel(), item.getValue());
                if (selectCategory.equals(item.getLabel())) {
                    item.setPopSelect(true);
                } else {
                    item.setPopSelect(false);
                }
                bas.add(item);
            }
            spinnerView.setData(bas);
        }
    }

    /**
     * The phone format check is skipped while a tag holds the saved number, and the code is
     * required only when the SMS row is visible. So a prefilled saved phone passes with no typing.
     */
    private boolean canSubmit(String phone, String yzm, View smsLayout, EditText phoneEdit) {
        if (phoneEdit.getTag() == null && !InputUtils.isMobile(phone)) {
            ToastUtil.showToastCenter("请输入正确的手机号");
            return false;
        }
        if (TextUtils.isEmpty(yzm) && smsLayout.getVisibility() == View.VISIBLE) {
            ToastUtil.showToastCenter("请输入验证码");
            return false;
        }
        return true;
    }

    private void onSubmitClick(final EditText smsEdit, final SmsTextView smsTv,
                       final BASpinnerView spinnerView, final View view) {
        // Submits the code, the real phone, the current query and the category value and label.
        // The dialog is dismissed on both failure and success.
        if (canSubmit(phoneEdit.getText().toString(), smsEdit.getText().toString(), smsLayout, phoneEdit)) {
            showDialog("");
            brandPresenter.submitClue(smsEdit.getText().toString(), getPhoneText(phoneEdit), brandParam.getQ(),
                    catetoryMap.get(selectCategory), selectCategory,
                    new NetworkRequestCallBack<BrandSubmitClueModel>() {
                        @Override
                        public void onFail(int errorNo, String errorMsg) {
                            super.onFail(errorNo, errorMsg);
                            dismissDialog();
                        }

                        @Override
                        public void onSuccess(BrandSubmitClueModel brandSubmitClueModel) {
                            resetEmptyView();
                            ToastUtil.showToastCenter("提交成功");
                            dismissDialog();
                        }

                        // Order matters: the field is emptied before onGetBrandPhone, whose
                        // empty-text check would otherwise skip the refill. Clearing focus first
                        // means the next focus again swaps the mask for the real number.
                        private void resetEmptyView() {
                            phoneEdit.clearFocus();
                            phoneEdit.setText("");
                            smsEdit.setText("");
                            onGetBrandPhone(brandPresenter.getBrandPhoneModel());
                            smsTv.reset();
                            selectCategory = "商标注册";
                            spinnerView.getTextTv().setText(selectCategory);
                            setSinnerViewData(spinnerView);
                        }
                    });
        }
    }

    /**
     * Failure callbacks from the presenter are ignored here.
     */
    @Override
    public void onFailed(String msg) {
    }

    @Override
    public void onBrandListSuccess(BrandModel brandModel) {
        BrandView.super.onBrandListSuccess(brandModel);
    }

    /**
     * 取焦点前手机号脱敏显示，取焦点后填入真实号码
     */
    private String getPhoneText(EditText phoneEdit) {
        // With no tag, the typed text is used; otherwise the tag's real number is sent instead of
        // the masked text shown.
        if (phoneEdit.getTag() == null) {
            return phoneEdit.getText().toString();
        }
        return (String) phoneEdit.getTag();
    }

    @Override
    public void onGetBrandPhone(BrandPhoneModel brandPhoneModel) {
        // Fills only an empty field, so typed input is never overwritten. setText triggers the
        // text watcher, but with the tag set it leaves visibility alone, so the SMS row is hidden
        // explicitly afterwards.
        if (brandPhoneModel != null && phoneEdit != null && TextUtils.isEmpty(phoneEdit.getText())) {
            phoneEdit.setTag(brandPhoneModel.getPhone());
            phoneEdit.setText(NumberUtils.markPhone(brandPhoneModel.getPhone()));
            smsLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Passing true resets both filter tabs to their default labels. In every case the request is
     * re-run with the current parameters and the empty-view title follows the current search text.
     */
    public void refreshData(boolean resetTab) {
        if (isFirst) {
            isFirst = false;
            return;
        }
        if (resetTab) {
            conditionView.resetTabView("markType");
            conditionView.resetTabView("applyYear");
        }
        brandPresenter.setBrandParam(brandParam);
        brandPresenter.startBrandRequest(pageListView);
        if (this.emptyTitleTv != null) {
            this.emptyTitleTv.setText("“" +
                    ((SearchBrandListActivity) mActivity).searchEditText.getText() + "“商标咨询");
        }
    }

    private void toBaoGaoPage() {
        // The query is encoded with Uri.encode so spaces and reserved characters don't break the
        // report URL's query string.
        String url = BridgeGatewayApi.getYiQiFuHost() + "/m/toolForRegisteringTrademark/detail"
                + "?trademark=" + Uri.encode(brandParam.getQ()) + "&complete=true&entryForTool=markList";
        ClickUtils.openH5(mActivity, url, "");
    }

    private void toUserXieYiPage() {
        String url = BridgeGatewayApi.getB2BHost() + "/m/protocol" + "?";
        ClickUtils.openH5(mActivity, url, "用户协议");
    }

    private void toYinSiPage() {
        ClickUtils.openH5(getContext(), UrlUtils.getPrivacyUrl(), "");
    }

    @Override
    public void showLoadView() {
        showDialog("", false);
    }

    @Override
    public void dismissLoadingView() {
        dismissLoadDialog();
    }
}
