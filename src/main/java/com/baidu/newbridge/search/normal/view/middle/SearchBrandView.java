/*
 * Runs a trademark search screen that switches between a middle panel of search history and hot
 * words and a paged result list with four filter tabs. Each search writes searchWord into the
 * shared brandParam and hands it to BrandPresenter. The presenter reports back through the
 * BrandView callbacks, which rebuild the filter tabs, fill the hot words and prefill the phone
 * field. Filter and sort choices become JSON strings in brandParam's f and o fields before the
 * next request. When the list is empty it shows a consultation form that submits a phone number,
 * an SMS code and a service category through the presenter. initFragment must run first, because
 * it creates the presenter and binds the views most other methods use.
 */
package com.baidu.newbridge.search.normal.view.middle;

import android.content.Context;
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

import com.baidu.barouter.fast.BaseFastFragmentView;
import com.baidu.crm.customui.pop.BAListPopItemModel;
import com.baidu.crm.customui.pop.OnBAPopItemSelect;
import com.baidu.crm.customui.spinner.BASpinnerView;
import com.baidu.crm.utils.GsonUtils;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.NumberUtils;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.utils.StringUtil;
import com.baidu.crm.utils.function.InputUtils;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.company.util.ExperimentUtil;
import com.baidu.newbridge.company.view.SmsTextView;
import com.baidu.newbridge.net.BridgeGatewayApi;
import com.baidu.newbridge.search.normal.condition.item.SingleListView;
import com.baidu.newbridge.search.normal.condition.key.ConditionKey;
import com.baidu.newbridge.search.normal.condition.listener.OnConditionSelectListener;
import com.baidu.newbridge.search.normal.listener.OnAutoTextItemClickListener;
import com.baidu.newbridge.search.normal.listener.OnDeleteListener;
import com.baidu.newbridge.search.normal.model.ConditionItemModel;
import com.baidu.newbridge.search.normal.model.HotWordViewModel;
import com.baidu.newbridge.search.model.brand.BrandHotWordModel;
import com.baidu.newbridge.search.normal.model.brand.BrandModel;
import com.baidu.newbridge.search.normal.model.brand.BrandPhoneModel;
import com.baidu.newbridge.search.normal.model.brand.BrandSubmitClueModel;
import com.baidu.newbridge.search.normal.model.brand.CalculateMarkRegisterModel;
import com.baidu.newbridge.search.normal.model.brand.MarkCategoryModel;
import com.baidu.newbridge.search.normal.presenter.BrandPresenter;
import com.baidu.newbridge.search.normal.presenter.BrandView;
import com.baidu.newbridge.search.normal.request.brand.param.BrandParam;
import com.baidu.newbridge.search.normal.view.HotWordView;
import com.baidu.newbridge.search.normal.view.SearchHistoryView;
import com.baidu.newbridge.utils.UrlUtils;
import com.baidu.newbridge.utils.click.ClickUtils;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.utils.span.SpanStringUtils;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.newbridge.view.hold.NewHoldPageListView;
import com.baidu.xin.aiqicha.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SearchBrandView extends BaseFastFragmentView implements ISearchListView, BrandView {
    /**
     * Null until initListView runs; several callbacks return early while it is null, so they do
     * nothing before initFragment.
     */
    public NewHoldPageListView mHoldPageListView;
    public HotWordView hotWordView;
    public SearchHistoryView historyWordView;
    public ConstraintLayout middleView;
    /**
     * One instance is reused for every search: q holds the word, f the filter JSON and o the sort
     * JSON. Filter and sort persist across searches until onSelect overwrites them.
     */
    public BrandParam brandParam = new BrandParam();
    public BrandPresenter brandPresenter;
    public TextView emptyTitleTv;
    public EditText phoneEdit;
    public View smsLayout;
    /**
     * Filled only by the getMarkCategory callback; while it is null or empty, setSinnerViewData
     * leaves the spinner untouched.
     */
    public List<MarkCategoryModel> categoryModelList;
    /**
     * Maps a service label to the value sent with a clue. initEmptyView seeds it with the default
     * label, and setSinnerViewData adds every fetched category.
     */
    public Map<String, String> catetoryMap = new HashMap<>();
    /**
     * Label of the chosen consultation service; set by the spinner and put back to this default
     * after a successful submit.
     */
    public String selectCategory = "商标注册";
    public String searchWord;
    /**
     * Names of the current range and sort choices, used to re-check the matching option when the
     * tabs are rebuilt from a new response, so a choice survives the reload.
     */
    public String defaultMarkRange = "智能查询";
    public String defaultSort = "默认排序";
    /**
     * Hot-word and history taps search through this listener instead of calling realSearch; when
     * it is unset, those taps only save history and log a click.
     */
    public OnSearchListener onSearchListener;

    @Override
    public int getLayoutResId() {
        return R.layout.view_search_brand;
    }

    @Override
    public Context getBrandContext() {
        return mActivity;
    }

    @Override
    public void initData() {

    }

    @Override
    public NewHoldPageListView getListView() {
        return mHoldPageListView;
    }

    /**
     * Shows the history row only when the presenter's history model has a list; otherwise its
     * visibility is left as it was. Runs every time the middle panel is shown.
     */
    public void getSearchHistory() {
        if (brandPresenter.getSearchHistoryModel().getList() != null) {
            historyWordView.setVisibility(View.VISIBLE);
            historyWordView.setData(brandPresenter.getSearchHistoryModel().getList());
        }
    }

    @Override
    public String getSearchWord() {
        return searchWord;
    }

    @Override
    public void initFragment(BaseFragActivity activity) {
        // The presenter must exist before the init calls, since they set its page adapter and
        // start the hot-word and category requests.
        brandPresenter = new BrandPresenter(this);
        brandPresenter.setContext(mActivity);
        initMiddleView();
        // Must precede initConditionView, which adds tabs to the list view bound here, and
        // initEmptyView inside it attaches the form to that list.
        initListView();
        initConditionView();
        showMiddle(true);
        // In the new-search experiment, the root gets top padding and both the list tabs and the
        // middle panel get card-top backgrounds.
        if (ExperimentUtil.INSTANCE.isNewSearch(mActivity)) {
            findViewById(R.id.root_view).setPadding(0, ScreenUtil.dip2px(7.83f), 0, 0);
            mHoldPageListView.setTabBgRes(R.drawable.bg_boss_detail_card_top);
            middleView.setBackgroundResource(R.drawable.bg_boss_detail_card_top_disable);
        }
        // Requested last; the answer arrives later through onGetBrandPhone to prefill the form.
        brandPresenter.requestPhone();
    }

    @Override
    public boolean isShowMiddle() {
        if (middleView == null) {
            return false;
        }
        return middleView.getVisibility() == View.VISIBLE;
    }

    @Override
    public void onAutoSearch(String word) {
        if (mHoldPageListView == null) {
            return;
        }
        // Unlike onSendClick, an automatic search does not save the word to history.
        searchWord = word;
        realSearch(true);
    }

    @Override
    public void onBrandListSuccess(BrandModel data) {
        // Only the facets are read here, to rebuild the filter tabs; null data leaves the tabs as
        // they were.
        if (data != null) {
            setConditionViewData(data.getFacets());
        }
    }

    @Override
    public void onGetBrandPhone(BrandPhoneModel model) {
        if (model != null) {
            // Prefills only an empty field so a number the user typed is kept. The tag gets the
            // stored number and the field its masked form, and the SMS row is hidden. This is also
            // called after a submit to restore the prefill.
            if (phoneEdit != null && TextUtils.isEmpty(phoneEdit.getText())) {
                phoneEdit.setTag(model.getPhone());
                phoneEdit.setText(NumberUtils.markPhone(model.getPhone()));
                smsLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onHotWordSuccess(List data) {
        setHotWordData(data);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mHoldPageListView != null) {
            mHoldPageListView.setConditionViewOnResume();
        }
    }

    @Override
    public void onSaveHistory() {
        if (mHoldPageListView == null) {
            return;
        }
        brandPresenter.saveHistory(searchWord);
    }

    @Override
    public void onSendClick(String word) {
        if (mHoldPageListView == null) {
            return;
        }
        // An empty word only shows a toast; otherwise the search runs first and the word is then
        // saved to history.
        if (TextUtils.isEmpty(word)) {
            ToastUtil.showToastCenter(R.string.please_input_key_word);
            return;
        }
        searchWord = word;
        realSearch(false);
        onSaveHistory();
    }

    @Override
    public void onShowView() {
        // Logs the result exposure only while the result list is the visible state.
        if (mHoldPageListView != null && mHoldPageListView.getVisibility() == View.VISIBLE) {
            UBCTrackUtils.traceShow(mActivity, "trademark_result");
        }
    }

    @Override
    public void showInAnim() {

    }

    /**
     * Each item is cast to BrandHotWordModel. Null or empty input still passes an empty list to
     * the view.
     */
    public void setHotWordData(List<Object> array) {
        List<String> dataList = new ArrayList<>();
        if (!ListUtil.isEmpty(array)) {
            for (int i = 0; i < array.size(); i++) {
                dataList.add(((BrandHotWordModel) array.get(i)).getContent());
            }
        }
        hotWordView.setStringData(dataList, true);
    }

    public void setOnSearchListener(OnSearchListener onSearchListener) {
        this.onSearchListener = onSearchListener;
    }

    @Override
    public void showMiddle(boolean isShow) {
        // The middle panel and the list are toggled opposite to each other. Nothing happens when
        // middleView is null. Showing the middle refreshes history; showing the list logs
        // exposure.
        if (middleView != null) {
            if (isShow) {
                middleView.setVisibility(View.VISIBLE);
                mHoldPageListView.setVisibility(View.GONE);
                getSearchHistory();
            } else {
                middleView.setVisibility(View.GONE);
                mHoldPageListView.setVisibility(View.VISIBLE);
                onShowView();
            }
        }
    }

    @Override
    public void sortItemListener(int sortType) {
        if (mHoldPageListView == null) {
            return;
        }
        // sortType 1 gives {"applyDate":"asc"}, 2 gives {"applyDate":"desc"}, and any other value,
        // such as 0, gives an empty map, serialised as "{}".
        Map<String, String> sort = new HashMap<>();
        if (sortType == 1) {
            // 升序
            sort.put("applyDate", "asc");
        } else if (sortType == 2) {
            sort.put("applyDate", "desc");
        }
        // Only stores the sort; it is sent on the next realSearch, which onSelect triggers right
        // after.
        brandParam.setO(GsonUtils.toJson(sort));
    }

    private void initListView() {
        mHoldPageListView = (NewHoldPageListView) findViewById(R.id.brandListView);
        mHoldPageListView.getConditionView().getTabView().setTabStyle(36, 13);
        // Retrying after an error repeats the search with the current word, filters and sort.
        mHoldPageListView.setOnErrorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                realSearch(false);
            }
        });
        mHoldPageListView.setLoadingImg(R.drawable.brand_loading);
        // Needs mHoldPageListView already bound, since the form is set as its page list's custom
        // empty view.
        initEmptyView();
        brandPresenter.setPageAdapter(mHoldPageListView);
    }

    private void initMiddleView() {
        middleView = (ConstraintLayout) findViewById(R.id.brandMidView);
        initHistory();
        initHotWord();
    }

    private void initHistory() {
        historyWordView = (SearchHistoryView) findViewById(R.id.history);
        historyWordView.setTitle(mActivity.getString(R.string.history_search));
        historyWordView.showDelete(true);
        historyWordView.setMaxLines(1);
        // Tapping a history word searches it through onSearchListener; see handleHistoryItemClick.
        historyWordView.setOnAutoTextItemClickListener(view -> handleHistoryItemClick(view));
        historyWordView.setOnDeleteListener(new OnDeleteListener() {
            @Override
            public void onDelete() {
                // Deleting history only logs a click here; the history view handles the deletion
                // itself.
                UBCTrackUtils.traceClick(mActivity, "trademark_history_delete");
            }
        });
    }

    private void initHotWord() {
        hotWordView = (HotWordView) findViewById(R.id.hot_word);
        hotWordView.setTextSize(12);
        hotWordView.setTextPadding(ScreenUtil.dip2px(10), ScreenUtil.dip2px(6));
        hotWordView.setLayoutPadding(ScreenUtil.dip2px(10), ScreenUtil.dip2px(13));
        hotWordView.setTitle("热搜商标");
        hotWordView.showDelete(false);
        hotWordView.setOnAutoTextItemClickListener(new OnAutoTextItemClickListener() {
            @Override
            public void onClick(HotWordViewModel model) {
                // The tapped word becomes searchWord before the listener runs, so onSaveHistory
                // stores this word.
                searchWord = model.getContent();
                if (onSearchListener != null) {
                    onSearchListener.onSearch(searchWord);
                }
                onSaveHistory();
                UBCTrackUtils.traceClick(mActivity, "trademark_hot");
            }
        });
        // Hot words arrive asynchronously through onHotWordSuccess.
        brandPresenter.getHotWord();
    }

    private void initConditionView() {
        mHoldPageListView.setConditionTabArrowType(2);
        mHoldPageListView.setConditionViewVisibility(View.VISIBLE);
        SingleListView markRangeView = new SingleListView(getActivity());
        SingleListView countryView = new SingleListView(getActivity());
        SingleListView applyYearView = new SingleListView(getActivity());
        SingleListView sortView = new SingleListView(getActivity());
        // The keys markRange, markType, applyYear and sort must match those read in onSelect,
        // getSearchCondition and setConditionViewData.
        mHoldPageListView.addConditionSubView("markRange", "查找范围", markRangeView);
        mHoldPageListView.addConditionSubView("markType", "国际分类", countryView);
        mHoldPageListView.addConditionSubView("applyYear", "申请日期", applyYearView);
        mHoldPageListView.addConditionSubView("sort", "排序", sortView);
        mHoldPageListView.setOnConditionSelectListener(new OnConditionSelectListener() {

            @Override
            public void onSelect(Map<String, List<ConditionItemModel.ConditionSubItemModel>> selectedMap) {
                // Example: picking range "商标名称" (value "1") and sort value "1" sets
                // defaultMarkRange to "商标名称", o to {"applyDate":"asc"} and f to {"markRange":"1"},
                // then searches.
                Map<String, String> searchMap = new HashMap<>();
                if (!ListUtil.isEmpty(selectedMap)) {
                    try {
                        if (selectedMap.containsKey("markRange") && selectedMap.get("markRange").size() > 0) {
                            defaultMarkRange = selectedMap.get("markRange").get(0).getName();
                        } else {
                            defaultMarkRange = "智能查询";
                        }

                        if (selectedMap.containsKey("sort") && selectedMap.get("sort").size() > 0) {
                            defaultSort = selectedMap.get("sort").get(0).getName();
                            sortItemListener(NumberUtils.parserInt(selectedMap.get("sort").get(0).getValue()));
                        } else {
                            defaultSort = "默认排序";
                            sortItemListener(0);
                        }
                    } catch (Exception e) {
                        // If a lookup throws, the names set before it are kept and
                        // getSearchCondition still builds the filter map.
                        e.printStackTrace();
                    }
                    getSearchCondition(searchMap, selectedMap);
                } else {
                    // With nothing selected, both names fall back to defaults, the sort is
                    // cleared, and searchMap stays empty, so f becomes "{}".
                    defaultMarkRange = "智能查询";
                    defaultSort = "默认排序";
                    sortItemListener(0);
                }
                // f is overwritten on every selection, so a filter that was deselected drops out
                // of the next request.
                brandParam.setF(GsonUtils.toJson(searchMap));
                realSearch(false);
            }
        });
        mHoldPageListView.setConditionTabClickListener(key -> handleTraceConditionClick(key));
    }

    private void initEmptyView() {
        // Seeds a value for the default service so a submit has one even before the category list
        // arrives or if that request fails.
        catetoryMap.put(selectCategory, "24330");
        View view = LayoutInflater.from(mActivity).inflate(R.layout.empty_brand, null);
        emptyTitleTv = view.findViewById(R.id.title_tv);
        TextView xieYiTv = view.findViewById(R.id.xie_yi_tv);
        phoneEdit = view.findViewById(R.id.phone_edt);
        smsLayout = view.findViewById(R.id.sms_layout);
        final EditText smsEdt = view.findViewById(R.id.sms_edt);
        final SmsTextView smsTv = view.findViewById(R.id.sms_tv);
        View submitTv = view.findViewById(R.id.submit_tv);
        final BASpinnerView spinnerView = view.findViewById(R.id.spinner_view);
        spinnerView.setShowType(2);
        spinnerView.setGravity(Gravity.CENTER);
        spinnerView.setDialogTitle("请选择您想咨询的商标服务");
        spinnerView.getTextTv().setText("商标注册");
        spinnerView.getTextTv().setBackgroundColor(mActivity.getResources().getColor(R.color.transparent));
        spinnerView.getTextTv().setPadding(0, ScreenUtil.dip2px(11), 0, ScreenUtil.dip2px(11));
        smsTv.setType("TYPE_BRAND_BAO_GAO");
        // Uses searchWord as it is at this point; realSearch rewrites this title for each new
        // word.
        emptyTitleTv.setText("“" + searchWord + "“商标咨询");
        // Without LinkMovementMethod, the clickable spans built below would not respond to taps.
        xieYiTv.setMovementMethod(LinkMovementMethod.getInstance());
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append("点击提交代表您同意");
        spannableStringBuilder.append(SpanStringUtils.getClickSpan("《用户协议》和", "#5166BA", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toUserXieYiPage();
            }
        }));
        spannableStringBuilder.append(SpanStringUtils.getClickSpan("《隐私政策》", "#5166BA", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toYinSiPage();
            }
        }));
        spannableStringBuilder.append("，并允许平台分发至相关优质服务商");
        xieYiTv.setText(spannableStringBuilder);
        spinnerView.setOnBAPopItemSelect(new OnBAPopItemSelect() {
            @Override
            public void onSelect(BAListPopItemModel model) {
                // Stores only the label; the value sent is looked up in catetoryMap at submit
                // time.
                selectCategory = model.getSelectText().toString();
            }

            @Override
            public void onDismiss() {

            }
        });
        submitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is shown only after validation passes, and both callbacks dismiss it.
                if (canSubmit(phoneEdit.getText().toString(), smsEdt.getText().toString(), smsLayout, phoneEdit)) {
                    ((BaseFragActivity) mActivity).showDialog("");
                    // Sends the stored number through getPhoneText rather than the masked field
                    // text, the category value looked up by label, and the last searched word from
                    // brandParam.
                    brandPresenter.submitClue(smsEdt.getText().toString(), getPhoneText(phoneEdit), brandParam.getQ(), catetoryMap.get(selectCategory), selectCategory, new NetworkRequestCallBack<BrandSubmitClueModel>() {
                        @Override
                        public void onSuccess(BrandSubmitClueModel model) {
                            // 清除信息
                            resetEmptyView();
                            ToastUtil.showToastCenter("提交成功");
                            ((BaseFragActivity) mActivity).dismissDialog();
                        }

                        @Override
                        public void onFail(int errNo, String errMsg) {
                            super.onFail(errNo, errMsg);
                            ((BaseFragActivity) mActivity).dismissDialog();
                        }

                        // Clears the form, restores the prefilled number and hidden SMS row
                        // through onGetBrandPhone, resets the SMS button, and rebuilds the spinner
                        // so its checked item matches the default again.
                        private void resetEmptyView() {
                            // Focus is cleared so that the next time the field gains focus, the
                            // focus listener fires and swaps the masked text for the stored
                            // number.
                            phoneEdit.clearFocus();
                            phoneEdit.setText("");
                            smsEdt.setText("");
                            // Works because the field was just emptied, which is the condition
                            // onGetBrandPhone needs before it refills.
                            onGetBrandPhone(brandPresenter.getBrandPhoneModel());
                            smsTv.reset();
                            selectCategory = "商标注册";
                            spinnerView.getTextTv().setText(selectCategory);
                            setSinnerViewData(spinnerView);
                        }
                    });
                }
            }
        });
        phoneEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // On first focus the stored number replaces the masked text and the tag is
                // cleared; afterwards getPhoneText and canSubmit treat the field as typed input.
                Object o = phoneEdit.getTag();
                if (b && o != null) {
                    phoneEdit.setTag(null);
                    phoneEdit.setText(o.toString());
                }
            }
        });
        phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: a prefilled masked number with its tag set keeps the SMS row hidden.
                // After focus clears the tag, the raw text equals the model phone, so the row
                // stays hidden. Changing one digit breaks the match with the tag now null, so the
                // row appears.
                String editString = s.toString();
                Object tag = phoneEdit.getTag();
                BrandPhoneModel model = brandPresenter.getBrandPhoneModel();
                // A known number needs no SMS code, so the row is hidden whenever the text matches
                // the presenter's stored phone.
                if (!TextUtils.isEmpty(editString) && model != null && StringUtil.isEquals(model.getPhone(), editString)) {
                    smsLayout.setVisibility(View.GONE);
                } else if (tag == null) {
                    smsLayout.setVisibility(View.VISIBLE);
                }
                // The SMS button always receives the raw current text, not the stored number.
                smsTv.setPhone(s.toString());
            }
        });
        mHoldPageListView.getPageListView().setCustomEmptyView(view);
        // Categories load asynchronously; only success is handled, so on failure the spinner keeps
        // its default text.
        brandPresenter.getMarkCategory(new NetworkRequestCallBack<List<MarkCategoryModel>>() {
            @Override
            public void onSuccess(List<MarkCategoryModel> list) {
                categoryModelList = list;
                setSinnerViewData(spinnerView);
            }
        });
    }

    // The tag holds the unmasked phone number while the field shows a masked one
    private String getPhoneText(EditText phoneEdt) {
        // A null tag means no number was prefilled or the field has already gained focus, so the
        // visible text is the real input.
        if (phoneEdt.getTag() == null) {
            return phoneEdt.getText().toString();
        } else {
            return (String) phoneEdt.getTag();
        }
    }

    private void setSinnerViewData(BASpinnerView spinnerView) {
        // An empty or null list leaves the spinner unchanged. Each label's value is added to
        // catetoryMap, overwriting earlier entries with the same label. Only the item matching
        // selectCategory is marked selected, and the category models themselves are passed as pop
        // items.
        if (!ListUtil.isEmpty(categoryModelList)) {
            List<BAListPopItemModel> list = new ArrayList<>();
            for (MarkCategoryModel model : categoryModelList) {
                catetoryMap.put(model.getLabel(), model.getValue());
                if (selectCategory.equals(model.getLabel())) {
                    model.setPopSelect(true);
                } else {
                    model.setPopSelect(false);
                }
                list.add(model);
            }
            spinnerView.setData(list);
        }
    }

    private void toUserXieYiPage() {
        // Opens the user agreement at the protocol path on the host from getB2BHost.
        String path = BridgeGatewayApi.getB2BHost() + "/m/protocol?";
        ClickUtils.openH5(mActivity, path, "用户协议");
    }

    private void toYinSiPage() {
        ClickUtils.openH5(mActivity, UrlUtils.getPrivacyUrl(), "");
    }

    private void setConditionViewData(BrandModel.FacetBean facet) {
        // The current tab selection is passed in so the facet tabs are built against what is
        // already chosen.
        Map<String, List<ConditionItemModel.ConditionSubItemModel>> map = mHoldPageListView.getConditionView().getSelect();
        Map<String, ConditionItemModel> data = ConditionItemModel.getBrandConditionMap(facet, map);
        if (!ListUtil.isEmpty(data)) {
            // The range tab is always built locally rather than from facets. Tab titles are
            // refreshed before the sort tab is added, which changeConditionView does not read.
            data.put("markRange", createSearchRangeSubItemModel());
            changeConditionView(data);
            data.put("sort", createOderConditionItemModel(ConditionItemModel.getDefaultDateSortData()));
        } else {
            // With no facet data, markType and applyYear get option-less tabs, so all four tabs
            // still exist.
            data.put("markRange", createSearchRangeSubItemModel());
            data.put("markType", createEmptySubItemModel("markType"));
            data.put("applyYear", createEmptySubItemModel("applyYear"));
            data.put("sort", createOderConditionItemModel(ConditionItemModel.getDefaultDateSortData()));
        }
        mHoldPageListView.setConditionViewData(data);
    }

    private void changeConditionView(Map<String, ConditionItemModel> map) {
        // Renames each of these two tabs to its checked option's name; a tab with no checked
        // option keeps its current title.
        ConditionItemModel.ConditionSubItemModel applyYearPo = getSelectedPosition(map.get("applyYear"));
        if (applyYearPo != null) {
            mHoldPageListView.getConditionView().upDataTabText("applyYear", applyYearPo.getName());
        }
        ConditionItemModel.ConditionSubItemModel marktypePo = getSelectedPosition(map.get("markType"));
        if (marktypePo != null) {
            mHoldPageListView.getConditionView().upDataTabText("markType", marktypePo.getName());
        }
    }

    private ConditionItemModel createOderConditionItemModel(LinkedHashMap<String, String> linkedHashMap) {
        ConditionItemModel entity = new ConditionItemModel();
        entity.setConditionKey(new ConditionKey("sort"));
        List<ConditionItemModel.ConditionSubItemModel> subEntities = new ArrayList<>();
        // Options follow the map's insertion order. Value "0" marks the "all" option, and the
        // option named like defaultSort is checked.
        for (String key : linkedHashMap.keySet()) {
            ConditionItemModel.ConditionSubItemModel subEntity = new ConditionItemModel.ConditionSubItemModel();
            String value = linkedHashMap.get(key);
            subEntity.setName(key);
            subEntity.setValue(value);
            if ("0".equals(value)) {
                subEntity.setAll(true);
            }
            if (TextUtils.equals(key, defaultSort)) {
                subEntity.setChecked(true);
            } else {
                subEntity.setChecked(false);
            }
            subEntities.add(subEntity);
            entity.setValues(subEntities);
        }
        return entity;
    }

    private Map<String, String> getSearchCondition(Map<String, String> map, Map<String, List<ConditionItemModel.ConditionSubItemModel>> selectedMap) {
        // Takes the first selected option per key. The sort key is skipped because it goes to o
        // instead. A range value of "0" is left out, so the default range sends no key. Example:
        // {markRange:[value "0"], applyYear:[value "v"]} gives {"applyYear":"v"}. The passed map
        // is filled and returned.
        for (Map.Entry<String, List<ConditionItemModel.ConditionSubItemModel>> entry : selectedMap.entrySet()) {
            if (entry != null) {
                List<ConditionItemModel.ConditionSubItemModel> values = entry.getValue();
                if (!ListUtil.isEmpty(values) && !"sort".equals(entry.getKey())) {
                    if (TextUtils.equals(entry.getKey(), "markRange")) {
                        if (!TextUtils.equals("0", values.get(0).getValue())) {
                            map.put(entry.getKey(), values.get(0).getValue());
                        }
                    } else {
                        map.put(entry.getKey(), values.get(0).getValue());
                    }
                }
            }
        }
        return map;
    }

    /**
     * Builds a tab with the given key and an empty option list.
     */
    public ConditionItemModel createEmptySubItemModel(String key) {
        ConditionItemModel entity = new ConditionItemModel();
        entity.setConditionKey(new ConditionKey(key));
        List<ConditionItemModel.ConditionSubItemModel> subEntities = new ArrayList<>();
        entity.setValues(subEntities);
        return entity;
    }

    @Override
    public void onFailed(String msg) {

    }

    @Override
    public void onSuccess(Object o) {

    }

    @Override
    public void calculateMarkRegister(CalculateMarkRegisterModel model) {

    }

    /**
     * Returns the first checked option, or null when the model is null, has no options, or none is
     * checked.
     */
    private ConditionItemModel.ConditionSubItemModel getSelectedPosition(ConditionItemModel sub) {
        if (sub != null) {
            List<ConditionItemModel.ConditionSubItemModel> list = sub.getValues();
            if (!ListUtil.isEmpty(list)) {
                for (int i = 0; i < list.size(); i++) {
                    ConditionItemModel.ConditionSubItemModel po = list.get(i);
                    if (po != null && po.isChecked()) {
                        return po;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Builds the range tab from the four fixed options in their insertion order. "智能查询" is the
     * "all" option, and the option equal to defaultMarkRange is checked.
     */
    public ConditionItemModel createSearchRangeSubItemModel() {
        ConditionItemModel entity = new ConditionItemModel();
        List<ConditionItemModel.ConditionSubItemModel> subEntities = new ArrayList<>();
        for (Map.Entry<String, String> stringStringEntry : getDefaultRiskTypeData().entrySet()) {
            ConditionItemModel.ConditionSubItemModel subEntity = new ConditionItemModel.ConditionSubItemModel();
            String key = stringStringEntry.getKey();
            String value = stringStringEntry.getValue();
            subEntity.setKey(new ConditionKey("markRange"));
            subEntity.setName(key);
            subEntity.setValue(value);
            if ("智能查询".equals(key)) {
                subEntity.setAll(true);
            }
            if (TextUtils.equals(key, defaultMarkRange)) {
                subEntity.setChecked(true);
            } else {
                subEntity.setChecked(false);
            }
            subEntities.add(subEntity);
        }
        entity.setValues(subEntities);
        return entity;
    }

    private LinkedHashMap<String, String> getDefaultRiskTypeData() {
        // The LinkedHashMap keeps display order; these values are what getSearchCondition sends
        // for markRange, and "0" is never sent.
        LinkedHashMap<String, String> result = new LinkedHashMap<>();
        result.put("智能查询", "0");
        result.put("商标名称", "1");
        result.put("申请人", "2");
        result.put("办理机构", "3");
        return result;
    }

    private boolean canSubmit(String phone, String sms, View smsLayout, EditText editText) {
        // The phone format is checked only for typed input; a prefilled number whose tag is still
        // set skips the check.
        if (editText.getTag() == null && !InputUtils.isMobile(phone)) {
            ToastUtil.showToastCenter("请输入正确的手机号");
            return false;
        }
        // The SMS code is required only while its row is visible, meaning the number differs from
        // the stored phone.
        if (TextUtils.isEmpty(sms) && smsLayout.getVisibility() == View.VISIBLE) {
            ToastUtil.showToastCenter("请输入验证码");
            return false;
        }
        return true;
    }

    private void realSearch(boolean isAuto) {
        // Switches to the list state, then stores the word and hands the whole param, with its
        // earlier filters and sort, to the presenter before requesting.
        showMiddle(false);
        brandParam.setQ(searchWord);
        brandPresenter.setBrandParam(brandParam);
        brandPresenter.startBrandRequest();
        emptyTitleTv.setText("“" + searchWord + "“商标咨询");
    }

    private void resetSearchCondition() {
        // Clears the word, filters and sort in brandParam, hands it to the presenter, and resets
        // the list's search state.
        searchWord = null;
        brandParam.setF(null);
        brandParam.setO(null);
        brandPresenter.setBrandParam(brandParam);
        mHoldPageListView.resetSearch();
    }

    private void handleTraceConditionClick(String key) {
        // Maps a tab key to its display label for tracking; markRange and any unknown key log
        // "查找范围".
        String name = "查找范围";
        if ("markType".equals(key)) {
            name = "国际分类";
        } else if ("applyYear".equals(key)) {
            name = "申请日期";
        } else if ("sort".equals(key)) {
            name = "排序";
        }
        UBCTrackUtils.traceClick(mActivity, "trademark_filter", "name", name);
    }

    private void handleHistoryItemClick(View view) {
        // The tapped view is treated as a TextView, and its text becomes the word searched through
        // onSearchListener, then saved and logged like a hot word.
        TextView textView = (TextView) view;
        if (textView != null) {
            searchWord = textView.getText().toString();
            if (onSearchListener != null) {
                onSearchListener.onSearch(searchWord);
            }
            onSaveHistory();
            UBCTrackUtils.traceClick(mActivity, "trademark_history");
        }
    }
}
