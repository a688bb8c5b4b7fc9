/*
 * Shows one supplier's goods page: a company header, a paged goods list with filter and sort
 * controls, and a bottom bar with inquiry, phone, AI chat or upload actions. initActivity looks up
 * the views and wires them once. initData adds the DetailHeadView header task and a phone check to
 * a CompanyTaskManger, and lays out the header and bottom bar only when the manager reports
 * success. The filter and sort state is kept in this activity and handed whole to
 * detailHeadView.filterGoods on every change. Choosing another company swaps pid, drops the cached
 * options and dialog, and runs initData again.
 */
package com.baidu.newbridge.search.supplier.activity.detail;

import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.crm.customui.listview.OnListEventListener;
import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;
import com.baidu.crm.customui.listview.page.IPageListAdapter;
import com.baidu.crm.customui.listview.page.IPageModel;
import com.baidu.crm.customui.listview.page.OnPageDataListener;
import com.baidu.crm.customui.listview.page.PageListView;
import com.baidu.crm.customui.loading.ViewLoading;
import com.baidu.crm.customui.textview.copy.CopyTextView;
import com.baidu.crm.customui.titlebar.BGATitleBar;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.utils.StringUtil;
import com.baidu.crm.utils.company.CompanyListener;
import com.baidu.crm.utils.company.CompanyTask;
import com.baidu.crm.utils.company.CompanyTaskManger;
import com.baidu.newbridge.application.swan.utils.SwanPageUtils;
import com.baidu.newbridge.common.LoadingBaseActivity;
import com.baidu.newbridge.module.ModuleHandler;
import com.baidu.newbridge.net.BridgeGatewayApi;
import com.baidu.newbridge.search.supplier.adapter.RecommendListAdapter;
import com.baidu.newbridge.search.supplier.dialog.MoreCompanyDialog;
import com.baidu.newbridge.search.supplier.dialog.PhoneContactDialog;
import com.baidu.newbridge.search.supplier.dialog.SupplierXunJiaDialog;
import com.baidu.newbridge.search.supplier.model.HasPhoneModel;
import com.baidu.newbridge.search.supplier.model.SupplierCompanyInfoModel;
import com.baidu.newbridge.search.supplier.model.SupplierDetailOptionsModel;
import com.baidu.newbridge.search.supplier.model.detail.SupplierDetailCompanyModel;
import com.baidu.newbridge.search.supplier.model.detail.SupplierDetailHeadModel;
import com.baidu.newbridge.search.supplier.model.detail.SupplierDetailRecommendModel;
import com.baidu.newbridge.search.supplier.request.PhoneContactRequest;
import com.baidu.newbridge.search.supplier.request.SupplierRequest;
import com.baidu.newbridge.search.supplier.view.AIBotEnterView;
import com.baidu.newbridge.search.supplier.view.DetailHeadView;
import com.baidu.newbridge.search.supplier.view.DetailSearchView;
import com.baidu.newbridge.search.supplier.view.MainProductView;
import com.baidu.newbridge.utils.click.ClickUtils;
import com.baidu.newbridge.utils.function.ShareWXUtil;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.view.filter.item.FilterView;
import com.baidu.newbridge.view.filter.item.PriceSortView;
import com.baidu.newbridge.view.imageview.TextHeadImage;
import com.baidu.xin.aiqicha.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 供应商详情页
 */
public class SupplierDetailActivity extends LoadingBaseActivity {

    /**
     * Intent extra keys read in initActivity. An empty pid makes initData finish the activity.
     * source defaults to "8205" and is sent as productEntry in the upload page URL.
     */
    public static final String INTENT_PID = "pid";
    public static final String INTENT_SOURCE = "source";

    private BGATitleBar titleBar;
    private DetailSearchView searchView;
    private PageListView pageListView;

    private SupplierRequest request;

    /**
     * Category and brand selections from FilterView. Both stay null until the first confirm.
     * resetConditionView clears them in place instead of replacing them.
     */
    private List<String> catList, brandList;

    /**
     * 筛选的价格区间
     */
    private String startPrice, endPrice;
    /**
     * 起批量
     */
    private int startNum;
    /**
     * 是否有价格
     */
    private int hasPrice;

    /**
     * Footer currently attached to the list. showFooter and initData remove it by this reference
     * before adding a new one, so repeated loads do not stack footers.
     */
    private View footer;

    private DetailHeadView detailHeadView;

    /**
     * Current company id. It changes at runtime when a company is picked in MoreCompanyDialog, and
     * requests, URLs and dialogs read it at the moment they run.
     */
    private String pid;
    /**
     * Written only by PhoneTask on a non-null result. initData does not reset it, so a failed
     * check keeps the value from the previous load.
     */
    private boolean hasPhone;
    private String source;

    private AIBotEnterView aiBotEnterView; // AI对话入口
    private View bottomLayout;
    private LinearLayout layoutKe; // 询价布局
    private LinearLayout layoutKeNew; // 新询价布局
    private TextHeadImage logo; // 公司logo
    private ImageView claimIv; // 公司认领标志
    private CopyTextView entName; // 公司名称
    private View chat; // 头部询价入口
    private View call;
    private View mainTv; // 主营标志布局
    private MainProductView mainProductView;
    private View moreCompany;
    private PriceSortView priceSortView; // 指定排序
    private TextView filterTv; // 筛选
    private RecommendListAdapter recommendListAdapter;
    private TextView zongHeTv, contactManagerTv, businessManagerTv;
    private ImageView changeListIv;

    // 询价按钮
    private View xunJia;
    // 新询价按钮
    private View xunJiaNew;

    // 底部电话按钮(新)
    private View callNew;

    private FilterView filterView;
    private View upload;
    private NestedScrollView nestedScrollView;
    private LinearLayout districtLayout;
    private TextView districtTv;
    private SupplierDetailHeadModel detailHead;

    /**
     * Starts in grid mode. handleToggleGridView flips it and marks changeListIv selected while the
     * list mode is shown.
     */
    private boolean showGridView = true;

    private PhoneContactRequest phoneContactRequest;

    /**
     * Filter options cached for the current pid. While null, the next filter tap fetches them;
     * handleCompanySelected sets it back to null.
     */
    private SupplierDetailOptionsModel optionsModel;

    /**
     * Created lazily by showXunJiaDialog. It is nulled on a company switch because its company
     * name is fixed when it is built.
     */
    private SupplierXunJiaDialog xunJiaDialog;

    /**
     * Sort field from PriceSortView. 0 is the default order and is one of the conditions for
     * selecting the 综合 tab.
     */
    private int orderField;

    private ViewLoading viewLoading;

    /**
     * @return 页面主布局的id
     */
    @Override
    public int getLayoutResId() {
        return R.layout.activity_supplier_detail;
    }

    @Override
    public void initActivity() {
        setLightStatusBar(true);
        // pid must be read before intiListView, because createHead passes it to DetailHeadView.
        pid = getStringParam(INTENT_PID);
        source = getStringParam(INTENT_SOURCE, "8205");
        request = new SupplierRequest(context);
        phoneContactRequest = new PhoneContactRequest(this);
        nestedScrollView = findViewById(R.id.nested_scroll_view);
        initTitle();
        initSearch();
        // Must run before intiListView. createHead registers the confirm listener on filterView,
        // which is only looked up here.
        initHeadInfoView();
        intiListView();
        initBottomView();
    }

    /**
     * 初始化页面数据
     */
    @Override
    public void initData() {
        // Without a company id there is nothing to load, so the page closes.
        if (TextUtils.isEmpty(pid)) {
            finish();
            return;
        }
        // Drops the "进入找商宝" footer of a previous load, so a reload starts without it until all
        // pages are loaded again.
        pageListView.removeFootView(footer);
        mPageLoadingView.showLoadingView();
        // Hiding the bottom bar also marks the load as in progress. While it is not visible,
        // requestPageData calls initData instead of fetching a list page.
        bottomLayout.setVisibility(View.INVISIBLE);
        CompanyTaskManger manger = new CompanyTaskManger();
        // 获取头部信息
        CompanyTask headTask = detailHeadView.getHeadTask();
        manger.addTask(headTask);
        // 获取当前企业是否留电
        PhoneTask phoneTask = new PhoneTask();
        manger.addTask(phoneTask);
        // Reacts once the manager settles. onLoadFail replaces the page with an error view.
        // onLoadSuccess fills the header and the list.
        manger.setCompanyListener(new CompanyListener() {
            /**
             * 请求失败
             */
            @Override
            public void onLoadFail(Object msg) {
                mPageLoadingView.showErrorView(msg.toString());
            }

            /**
             * 全部请求之后
             */
            @Override
            public void onLoadSuccess() {
                // The search box stays hidden from initSearch until the first successful load.
                searchView.setVisibility(View.VISIBLE);
                mPageLoadingView.setViewGone();
                detailHead = detailHeadView.getDetailHead();
                // The header task may bring the first page of goods. It gets the search-words row
                // and becomes page 1 of the list.
                if (detailHeadView.getRecommendModel() != null) {
                    addSearchWords(detailHeadView.getRecommendModel());
                    setListFirstData(detailHeadView.getRecommendModel());
                }
                if (detailHead != null) {
                    setHeadInfo(detailHead);
                    // Claim type 3 shows only the upload button in the bottom bar and opens the
                    // guide dialog for filling in a phone. Every other type shows the new inquiry
                    // layout when the company has a phone, and the old one when it does not.
                    if (detailHead.getClaimType() == 3) {
                        layoutKe.setVisibility(View.GONE);
                        layoutKeNew.setVisibility(View.GONE);
                        aiBotEnterView.setVisibility(View.GONE);
                        upload.setVisibility(View.VISIBLE);
                        if (detailHeadView.isLoadAll()) {
                            // When the header already holds all goods, the list's bottom loading
                            // indicator is removed.
                            pageListView.hindBottomLoading();
                        }
                        detailHeadView.showGuideFillInPhoneDialog();
                    } else {
                        if (hasPhone) {
                            layoutKeNew.setVisibility(View.VISIBLE);
                            layoutKe.setVisibility(View.GONE);
                        } else {
                            layoutKe.setVisibility(View.VISIBLE);
                            layoutKeNew.setVisibility(View.GONE);
                        }
                        // Runs after setHeadInfo, so its chat and moreCompany visibility overrides
                        // what setHeadInfo chose.
                        setHasPhone(hasPhone);
                        aiBotEnterView.setPid(pid);
                        aiBotEnterView.setEntry("2007");
                        aiBotEnterView.setVisibility(View.VISIBLE);
                        upload.setVisibility(View.GONE);
                    }
                }
                // Shown on every success path, even when detailHead is null. This also lets
                // requestPageData fetch pages again.
                bottomLayout.setVisibility(View.VISIBLE);
            }
        });
        manger.startTask();
    }

    /**
     * 是否有电话
     */

    public void setHasPhone(boolean hasPhone) {
        // With a phone, the call button is shown and chat is made INVISIBLE, which keeps its
        // space. Without a phone, claim types 1 and 2 show chat. Other types hide chat and show
        // moreCompany only when the claimed company list is not empty. Nothing changes if the
        // header has not loaded yet.
        if (hasPhone) {
            call.setVisibility(View.VISIBLE);
            chat.setVisibility(View.INVISIBLE);
            moreCompany.setVisibility(View.GONE);
        } else {
            if (detailHeadView.getDetailHead() != null) {
                call.setVisibility(View.GONE);
                if (detailHeadView.getDetailHead().getClaimType() == 1 || detailHeadView.getDetailHead().getClaimType() == 2) {
                    chat.setVisibility(View.VISIBLE);
                    moreCompany.setVisibility(View.GONE);
                } else {
                    chat.setVisibility(View.INVISIBLE);
                    // 是否显示【更多公司】按钮
                    if (ListUtil.isEmpty(detailHeadView.getDetailHead().getClaimEntList())) {
                        moreCompany.setVisibility(View.GONE);
                    } else {
                        moreCompany.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    /**
     * Checks whether the current pid has a phone on file. It calls onTaskSuccess on both failure
     * and success, so the manager always sees this task as successful. A failure only leaves
     * hasPhone unchanged.
     */
    public class PhoneTask extends CompanyTask {
        private PhoneTask() {
        }

        @Override
        public void startTask() {
            phoneContactRequest.checkHasPhone(pid, new NetworkRequestCallBack<HasPhoneModel>() {
                /**
                 * 请求失败
                 */
                @Override
                public void onFail(int errNo, String errMsg) {
                    super.onFail(errNo, errMsg);
                    onTaskSuccess();
                }

                /**
                 * 请求成功
                 */
                @Override
                public void onSuccess(HasPhoneModel hasPhoneModel) {
                    if (hasPhoneModel != null) {
                        hasPhone = hasPhoneModel.isHasPhone();
                    }
                    onTaskSuccess();
                }
            });
        }
    }

    /**
     * 初始化标题栏
     */
    private void initTitle() {
        // Hides the base activity's title bar and uses the bar from this layout instead.
        setTitleBarGone();
        titleBar = (BGATitleBar) findViewById(R.id.title_bar);
        titleBar.setTitleText("商品服务");
        titleBar.setTitleLineGone();
        titleBar.setRightDrawable(getResources().getDrawable(R.drawable.icon_share_supplier), 22, 22);
        titleBar.setRightSecondaryDrawable(getResources().getDrawable(R.drawable.title_logo), 47, 15);
        titleBar.setDelegate(new BGATitleBar.Delegate() {
            @Override
            public void onClickLeftCtv() {
                onBackPressed();
            }

            @Override
            public void onClickTitleCtv() {

            }

            @Override
            public void onClickRightCtv() {
                // Falls back to an empty name if reading the copy text throws. The share title
                // then starts directly with "产品服务介绍".
                String shareName = "";
                try {
                    shareName = entName.getCopyText().toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The shared link carries the current pid, so after a company switch it points to
                // the new company.
                ShareWXUtil.openShareDialog(SupplierDetailActivity.this,
                        shareName + "产品服务介绍", "欢迎沟通咨询！", "https://www.shop.example/m/supplierDetail?pid=" + pid, null);
            }

            @Override
            public void onClickRightSecondaryCtv() {
            }
        });
        // translucentStateBar returns true, so content draws under the status bar. The title bar
        // is pushed down by the bar's height. The cast assumes its parent is a LinearLayout.
        int statusHeight = ScreenUtil.getStatusBarHeight(context);
        if (statusHeight > 0) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
            params.topMargin = statusHeight;
            titleBar.requestLayout();
        }
    }

    private void initSearch() {
        searchView = findViewById(R.id.search);
        // Hidden until onLoadSuccess. Submitting a word calls search, which reloads the whole
        // page.
        searchView.setVisibility(View.GONE);
        searchView.setOnEditSearchListener(this::handleSearchSubmitted);
    }

    /**
     * 初始化头部视图
     */
    private void initHeadInfoView() {
        filterView = findViewById(R.id.filter_more_view);
        logo = findViewById(R.id.logo);
        claimIv = findViewById(R.id.claim_iv);
        entName = findViewById(R.id.ent_name);
        chat = findViewById(R.id.chat);
        call = findViewById(R.id.call);
        mainTv = findViewById(R.id.text1);
        mainProductView = findViewById(R.id.main_product);
        moreCompany = findViewById(R.id.more_company);
        contactManagerTv = findViewById(R.id.contact_manager_tv);
        businessManagerTv = findViewById(R.id.business_manager_tv);
        changeListIv = findViewById(R.id.change_list_iv);
        zongHeTv = findViewById(R.id.zong_he_tv);
        // Selected at start, which matches the empty filter and sort state that
        // checkZongHeTvStatus expects.
        zongHeTv.setSelected(true);
        priceSortView = findViewById(R.id.filter_price_view);
        filterTv = findViewById(R.id.shai_xuan_tv);
        viewLoading = findViewById(R.id.view_loading);
        districtLayout = findViewById(R.id.district_layout);
        districtTv = findViewById(R.id.district_tv);
        mainProductView.setType(1);

        entName.setOnClickListener(this::handleCompanyName);
        // Opens the company detail by default. setHeadInfo replaces this listener with the
        // company-picker dialog when the claimed company list is not empty.
        moreCompany.setOnClickListener(this::handleCompanyLogo);
        chat.setOnClickListener(this::handleXunJiaHeader);
        contactManagerTv.setOnClickListener(this::handleInfoManage);
        businessManagerTv.setOnClickListener(this::handleBusinessMine);
        // Despite the handler's name, this is the same phone dialog that the new bottom call
        // button opens.
        call.setOnClickListener(this::handleNoPhoneContact);
        findViewById(R.id.change_list_layout).setOnClickListener(this::handleToggleGridView);

        zongHeTv.setOnClickListener(this::handleZongHeClick);
        priceSortView.setPriceSortListener(this::handleOrderFieldSelected);
        filterTv.setOnClickListener(this::handleFilterMore);
    }

    /**
     * 初始化底部布局
     */
    private void initBottomView() {
        aiBotEnterView = findViewById(R.id.ai_bot_enter);
        bottomLayout = findViewById(R.id.bottom_layout);
        layoutKe = findViewById(R.id.layout_ke);
        layoutKeNew = findViewById(R.id.layout_ke_new);

        // 询价按钮
        xunJia = bottomLayout.findViewById(R.id.connect);

        // 新询价按钮
        xunJiaNew = findViewById(R.id.connect_new);

        // Both inquiry buttons open the same dialog with the same entry code. Only the layout that
        // holds them differs.
        xunJia.setOnClickListener(this::handleXunJiaBottom);
        xunJiaNew.setOnClickListener(this::handleXunJiaBottomNew);

        // 底部在线咨询入口
        online = bottomLayout.findViewById(R.id.bottom_online_contact);
        // 底部新在线咨询入口
        onlineNew = findViewById(R.id.bottom_online_contact_new);

        // Both AI chat entries route to the same bot page through jumpBot.
        online.setOnClickListener(this::handleAiBotBottom);
        onlineNew.setOnClickListener(this::handleAiBotEnter);
        upload = bottomLayout.findViewById(R.id.upload);
        upload.setOnClickListener(this::handleUploadProduct);

        // 底部新电话布局
        callNew = findViewById(R.id.bottom_call_phone_new);
        callNew.setOnClickListener(this::handlePhoneContact);
    }

    /**
     * Bottom-bar AI chat entries, assigned in initBottomView.
     */
    private View online;
    private View onlineNew;


    /**
     * 初始化列表
     */
    private void intiListView() {
        // The list holds DetailHeadView as its header. Empty and all-loaded states are turned off
        // here and handled by setListFirstData and the footer.
        pageListView = findViewById(R.id.page_list);
        pageListView.addHeadView(createHead());
        pageListView.setPageLoadingViewBg(R.color.transparent);
        pageListView.setBackgroundResource(R.color.transparent);
        pageListView.setShowEmpty(false);
        pageListView.setShowAllLoad(false);
        pageListView.getListView().setViewLoadStyle(0);
        // The adapter is kept in recommendListAdapter, because loadNextPageGoods checks its count.
        pageListView.setPageListAdapter(new IPageListAdapter() {
            @Override
            public BridgeBaseAdapter createAdapter(List list) {
                recommendListAdapter = new RecommendListAdapter(getViewContext(), list);
                return recommendListAdapter;
            }

            @Override
            public void requestPageData(int pageNo, OnPageDataListener onPageDataListener) {
                // Pages are fetched only after a finished initData has shown the bottom bar, and
                // only while xunJia carries no tag.
                if (bottomLayout.getVisibility() == View.VISIBLE) {
                    if (xunJia.getTag() == null) {
                        requestList(pageNo, onPageDataListener);
                    }
                } else {
                    // While the bottom bar is hidden, which lasts from initData until its success
                    // callback, a page request restarts the full page load instead.
                    initData();
                }
            }
        });
        pageListView.setAdapter();
        // View.setOnScrollChangeListener needs API 23. Below that, only the list's idle-scroll
        // event triggers loadNextPageGoods.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            nestedScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View view, int i, int i2, int i3, int i4) {
                    // Tries to load more only while the list's first row, the header, is still at
                    // position 0.
                    if (pageListView.getListView().getFirstVisiblePosition() == 0) {
                        loadNextPageGoods();
                    }
                }
            });
        }
        pageListView.setOnListEventListener(new OnListEventListener() {
            @Override
            public void onScrolling(int scrollState) {
                // 0 is the idle scroll state, so the check runs after scrolling stops and not on
                // every frame.
                if (scrollState == 0) {
                    loadNextPageGoods();
                }
            }
        });
    }


    /**
     * Called by DetailHeadView through its clear-data listener. It is guarded because pageListView
     * may not be set yet.
     */
    private void clearPageData() {
        if (pageListView != null) {
            pageListView.cleanData();
        }
    }

    /**
     * 创建头部视图
     */
    private View createHead() {
        // DetailHeadView is the list header and loads goods itself. These listeners route its
        // claim badge, clear, recommend data and loading states to this activity's views.
        detailHeadView = new DetailHeadView(getViewContext());
        detailHeadView.setPid(pid);
        detailHeadView.setClaimStatusListener(this::updateClaimIvVisibility);
        detailHeadView.setClearDataListener(this::clearPageData);
        detailHeadView.setRecommendDataListener(this::onRecommendData);
        detailHeadView.setPageLoadingListener(new DetailHeadView.PageLoadingListener() {
            @Override
            public void show() {
                pageListView.showPageLoadingView();
            }

            @Override
            public void success() {
                pageListView.showSuccessView();
            }

            @Override
            public void failed(int status, String errorMsg) {
                pageListView.showError(errorMsg);
            }

            @Override
            public void showViewLoading() {
                pageListView.showLoadingView();
            }

            @Override
            public void hideViewLoading() {
                pageListView.hindBottomLoading();
            }
        });
        // Registered here because filterView exists by now and its confirm updates the goods held
        // in detailHeadView.
        filterView.setOkClickListener(this::onFilterConfirm);
        return detailHeadView;
    }

    /**
     * Mutates the given model. A row that carries only the search words goes in at index 1 when
     * results exist, for example [A, B, C] becomes [A, words, B, C] and [A] becomes [A, words].
     * With no results, it becomes the only row of a new list.
     */
    private void addSearchWords(SupplierDetailRecommendModel todo) {
        if (todo != null && !ListUtil.isEmpty(todo.getSearchWords())) {
            SupplierCompanyInfoModel model = new SupplierCompanyInfoModel();
            model.setSearchWords(todo.getSearchWords());
            if (!ListUtil.isEmpty(todo.getResultList())) {
                todo.getResultList().add(1, model);
            } else {
                todo.setResultList(new ArrayList<>());
                todo.getResultList().add(model);
            }
        }
    }

    /**
     * Counts the filter groups in use: category, brand, price (either bound or hasPrice), and the
     * minimum order quantity. For example, a brand, endPrice "100" and hasPrice 1 count 2, so the
     * label is "筛选(2)". At most 4 can be shown.
     */
    private void checkFilterTvStatus() {
        if (ListUtil.isEmpty(catList) && ListUtil.isEmpty(brandList)
                && TextUtils.isEmpty(startPrice) && TextUtils.isEmpty(endPrice)
                && startNum == 0 && hasPrice == 0) {
            filterTv.setSelected(false);
            filterTv.setText("筛选");
        } else {
            filterTv.setSelected(true);
            int selectCount = 0;
            if (!ListUtil.isEmpty(catList)) {
                selectCount++;
            }
            if (!ListUtil.isEmpty(brandList)) {
                selectCount++;
            }
            if (!TextUtils.isEmpty(startPrice) || !TextUtils.isEmpty(endPrice) || hasPrice != 0) {
                selectCount++;
            }
            if (startNum != 0) {
                selectCount++;
            }
            filterTv.setText("筛选(" + selectCount + ")");
        }
        checkZongHeTvStatus();
    }

    /**
     * 综合 is selected only when no filter is set and the sort is the default 0.
     */
    private void checkZongHeTvStatus() {
        if (ListUtil.isEmpty(catList) && ListUtil.isEmpty(brandList)
                && TextUtils.isEmpty(startPrice) && TextUtils.isEmpty(endPrice)
                && startNum == 0 && hasPrice == 0 && orderField == 0) {
            zongHeTv.setSelected(true);
        } else {
            zongHeTv.setSelected(false);
        }
    }

    /**
     * Target of the footer click. It opens the "supplier" route.
     */
    private void openSupplierHome(View view) {
        BARouter.start(context, "supplier");
    }

    private void updateClaimIvVisibility(int visibility) {
        claimIv.setVisibility(visibility);
    }

    /**
     * 底部视图
     */
    private View createFooter() {
        // Builds a centered footer with a link text and an arrow icon. Tapping anywhere on it
        // calls openSupplierHome.
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER);
        TextView text = new TextView(context);
        text.setTextSize(13);
        text.setTextColor(getResources().getColor(R.color.customer_theme_color));
        int padding = ScreenUtil.dip2px(13);
        text.setPadding(padding, ScreenUtil.dip2px(7), ScreenUtil.dip2px(10), padding);
        text.setText("进入找商宝，找到更多供应商");
        layout.addView(text);
        ImageView right = new ImageView(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ScreenUtil.dip2px(7.2f),
                ScreenUtil.dip2px(12));
        params.bottomMargin = ScreenUtil.dip2px(2.5f);
        right.setLayoutParams(params);
        right.setImageResource(R.drawable.icon_arrow_right_blue);
        layout.addView(right);
        layout.setOnClickListener(this::openSupplierHome);
        return layout;
    }

    /**
     * 推荐数据返回
     */
    private void onRecommendData(SupplierDetailRecommendModel recommendModel) {
        // Recommend data that DetailHeadView delivers later, for example after a filter change,
        // replaces page 1 the same way as in onLoadSuccess.
        if (recommendModel != null) {
            addSearchWords(recommendModel);
            setListFirstData(recommendModel);
        }
    }

    /**
     * Stores the confirmed filters, then queries with the current orderField, so the chosen sort
     * survives a filter change.
     */
    private void onFilterConfirm(List catList, List brandList, String startPrice, String endPrice, int startNum, int hasPrice) {
        this.catList = catList;
        this.brandList = brandList;
        this.startPrice = startPrice;
        this.endPrice = endPrice;
        this.startNum = startNum;
        this.hasPrice = hasPrice;
        detailHeadView.filterGoods(catList, brandList, startPrice, endPrice, startNum, hasPrice, orderField);
        checkFilterTvStatus();
    }

    private void handleXunJiaBottom(View view) {
        showXunJiaDialog("companygoods_bottombutton_app");
    }

    private void handleXunJiaBottomNew(View view) {
        showXunJiaDialog("companygoods_bottombutton_app");
    }

    private void handleAiBotBottom(View view) {
        jumpBot();
    }

    private void handleAiBotEnter(View view) {
        jumpBot();
    }

    /**
     * Opens the aiBot page of the companyDetail route for the current pid, with payEntry "2008".
     * aiBotEnterView is set up separately with entry "2007".
     */
    private void jumpBot() {
        BARouterModel bot = new BARouterModel("companyDetail");
        bot.addParams("pid", pid);
        bot.addParams("payEntry", "2008");
        bot.setPage("aiBot");
        BARouter.start(getViewContext(), bot);
    }

    private void handleUploadProduct(View view) {
        // Passes a path without a host, unlike handleInfoManage, which prepends getB2BHost itself.
        String url = "/m/productedit?pid=" + pid + "&productEntry=" + source;
        ClickUtils.openH5AutoB2BUrl(context, url, "上传商品");
    }

    private void handlePhoneContact(View view) {
        showPhoneContactDialog();
    }

    private void handleCompanyName(View view) {
        ModuleHandler.openCompanyDetail(this, pid);
    }

    private void handleCompanyLogo(View view) {
        ModuleHandler.openCompanyDetail(this, pid);
    }

    private void handleXunJiaHeader(View view) {
        showXunJiaDialog("companygoods_headerbutton_app");
    }

    private void handleInfoManage(View view) {
        String host = BridgeGatewayApi.getB2BHost();
        String url = host + "/m/infoManage?pid=" + pid + "&entry=3001";
        ClickUtils.openH5(context, url, "");
    }

    private void handleBusinessMine(View view) {
        SwanPageUtils.openBusinessMine(this, "", "1");
    }

    private void handleNoPhoneContact(View view) {
        showPhoneContactDialog();
    }

    /**
     * Flips between grid and list. The icon is selected in list mode.
     */
    private void handleToggleGridView(View view) {
        showGridView = !showGridView;
        changeListIv.setSelected(!showGridView);
        detailHeadView.showGridView(showGridView);
    }

    private void handleZongHeClick(View view) {
        // A tap on 综合 while it is already selected does nothing. Otherwise it clears every filter
        // and the sort.
        if (!zongHeTv.isSelected()) {
            resetConditionView();
        }
    }

    /**
     * A new sort keeps the current filters and queries again.
     */
    private void handleOrderFieldSelected(int field) {
        orderField = field;
        checkZongHeTvStatus();
        detailHeadView.filterGoods(catList, brandList, startPrice, endPrice, startNum, hasPrice, orderField);
    }

    private void handleFilterMore(View view) {
        // The filter options are fetched on the first tap for the current company and cached in
        // optionsModel. Later taps only toggle the panel.
        if (optionsModel == null) {
            // The loading view is hidden on both failure and success, so it never stays up after
            // the request returns.
            viewLoading.showLoading();
            request.supplierDetailOptions(pid, new NetworkRequestCallBack<SupplierDetailOptionsModel>() {
                /**
                 * 请求失败，无数据返回
                 */
                @Override
                public void onFail(int errNo, String errMsg) {
                    super.onFail(errNo, errMsg);
                    viewLoading.setVisibility(View.GONE);
                }

                /**
                 * 请求成功后的数据结果
                 */
                @Override
                public void onSuccess(SupplierDetailOptionsModel data) {
                    // A null body is treated as a failure with code -1. optionsModel stays null,
                    // so the next tap tries again.
                    if (data == null) {
                        onFail(-1, "服务异常");
                        return;
                    }
                    viewLoading.setVisibility(View.GONE);
                    optionsModel = data;
                    // Places the panel 38 dp below the filter bar's window Y. For example, with
                    // the bar at 600 and dip2px(38) giving 114, the top margin is 714.
                    filterView.changeTopMargin(getGoodsLayoutPosition() + ScreenUtil.dip2px(38));
                    filterView.setVisibility(View.VISIBLE);
                    filterView.setData(optionsModel);
                }
            });
        } else {
            // Once options are cached, a tap toggles the panel. It reopens only if filterView
            // still holds options.
            if (filterView.getVisibility() == View.VISIBLE) {
                filterView.setVisibility(View.GONE);
            } else {
                if (filterView.getOptionsModel() != null) {
                    filterView.changeTopMargin(getGoodsLayoutPosition() + ScreenUtil.dip2px(38));
                    filterView.setVisibility(View.VISIBLE);
                }

            }
        }
    }

    /**
     * The submitted word is not used here. search reads the word from searchView again.
     */
    private void handleSearchSubmitted(String s) {
        search();
    }

    /**
     * The filters and sort stay as they were. Only the cached options and dialog tied to the old
     * company are dropped before the full reload.
     */
    private void handleCompanySelected(SupplierDetailCompanyModel model) {
        pid = model.getPid();
        detailHeadView.setPid(pid);
        optionsModel = null;
        xunJiaDialog = null;
        initData();
    }

    /**
     * Marks the current pid as selected in the shared list before showing it, so the dialog
     * highlights the company being viewed.
     */
    private void handleMoreCompanyClick(SupplierDetailHeadModel detailHead, View view) {
        for (SupplierDetailCompanyModel model : detailHead.getClaimEntList()) {
            model.setSelect(StringUtil.isEquals(pid, model.getPid()));
        }
        MoreCompanyDialog dialog = new MoreCompanyDialog(this, detailHead.getClaimEntList());
        dialog.setOnCompanySelectListener(this::handleCompanySelected);
        dialog.show();
    }

    /**
     * When the phone dialog asks for a leave-info form, the inquiry dialog opens with type 1 and a
     * passive entry code.
     */
    private void handleNoPhoneDialogShown() {
        showXunJiaDialog("shopgoods_nophone_passive_app", 1);
    }

    /**
     * 底部加载更多数据
     */
    private void loadNextPageGoods() {
        // Runs only while the adapter is empty and the list has a row at index 1. It fires when
        // that row's top Y is on screen and no more than 100 dp below the bottom bar's top. For
        // example, with the bar at 1800 and dip2px(100) giving 300, a row at 2000 triggers a load,
        // while rows at 2200 or -50 do not.
        int[] bottomViewPosition = new int[2];
        bottomLayout.getLocationOnScreen(bottomViewPosition);
        int[] viewPosition = new int[2];
        View topView = pageListView.getListView().getChildAt(1);
        if (topView != null && recommendListAdapter != null && recommendListAdapter.getCount() == 0) {
            topView.getLocationOnScreen(viewPosition);
            if (viewPosition[1] <= (bottomViewPosition[1] + ScreenUtil.dip2px(100))
                    && viewPosition[1] > 0) {
                detailHeadView.onScrollBottom(new NetworkRequestCallBack<Integer>() {
                    /**
                     * 请求失败，无数据返回
                     */
                    @Override
                    public void onFail(String errMsg) {
                        pageListView.getListView().getViewLoading().showError(errMsg);
                    }

                    /**
                     * 请求成功后的数据结果
                     */
                    @Override
                    public void onSuccess(Integer status) {
                        // Status 3 means the header has nothing more to load, so the loading
                        // indicator is hidden. Any other status loads recommend page 1 into the
                        // list.
                        if (status != 3) {
                            requestList(1, new OnPageDataListener() {
                                /**
                                 * 请求失败，无数据返回
                                 */
                                @Override
                                public void onFail(int errNo, String... errMsg) {
                                    pageListView.getListView().getViewLoading().showError(errMsg[0]);
                                }

                                /**
                                 * 请求成功后的数据结果
                                 */
                                @Override
                                public void onSuccess(IPageModel recommendModel) {
                                    addSearchWords((SupplierDetailRecommendModel) recommendModel);
                                    setListFirstData((SupplierDetailRecommendModel) recommendModel);
                                }
                            });
                        } else {
                            pageListView.hindBottomLoading();
                        }
                    }
                });
            }
        }
    }

    /**
     * 加载更多商品
     */
    private void requestList(int pageNo, final OnPageDataListener listener) {
        // Forwards the result to the paging listener first. When the model says every page is
        // loaded, the footer is added after that.
        request.recommendList(pid, pageNo, new NetworkRequestCallBack<SupplierDetailRecommendModel>() {
            /**
             * 请求失败
             */
            @Override
            public void onFail(int errNo, String errMsg) {
                listener.onFail(errNo, errMsg);
            }

            /**
             * 请求成功
             */
            @Override
            public void onSuccess(SupplierDetailRecommendModel recommendModel) {
                listener.onSuccess(recommendModel);
                if (recommendModel != null && recommendModel.isPageLoadAll()) {
                    showFooter();
                }
            }
        });
    }

    /**
     * 重置筛选view
     */
    private void resetConditionView() {
        // Lists are cleared in place and may still be null if no filter was ever confirmed. The
        // query then runs with empty filters and orderField 0.
        if (brandList != null) {
            brandList.clear();
        }
        if (catList != null) {
            catList.clear();
        }
        orderField = 0;
        startPrice = null;
        endPrice = null;
        startNum = 0;
        hasPrice = 0;
        zongHeTv.setSelected(true);
        priceSortView.resetView();
        filterTv.setSelected(false);
        filterTv.setText("筛选");
        filterView.resetData();
        detailHeadView.filterGoods(catList, brandList, startPrice, endPrice, startNum, hasPrice, orderField);
    }

    /**
     * 搜索
     */
    private void search() {
        // A new search scrolls to the top, resets paging to page 1 and passes the word to the
        // header before the full reload.
        pageListView.getListView().setSelection(0);
        pageListView.setCurrentPage(1);
        detailHeadView.setWord(searchView.getWord());
        initData();
    }

    /**
     * 设置头部企业信息
     */
    private void setHeadInfo(SupplierDetailHeadModel head) {
        // The district row is shown only when the header has a district.
        if (TextUtils.isEmpty(head.getDistrict())) {
            districtLayout.setVisibility(View.GONE);
        } else {
            districtLayout.setVisibility(View.VISIBLE);
            districtTv.setText(head.getDistrict());
        }
        // Claim type 1 hides the claim badge, type 2 shows it, and both offer chat. Any other type
        // shows the badge, the manager entries and possibly moreCompany, and hides chat.
        if (head.getClaimType() == 1) {
            claimIv.setVisibility(View.GONE);
            chat.setVisibility(View.VISIBLE);
            moreCompany.setVisibility(View.GONE);
            contactManagerTv.setVisibility(View.GONE);
            businessManagerTv.setVisibility(View.GONE);
        } else if (head.getClaimType() == 2) {
            claimIv.setVisibility(View.VISIBLE);
            chat.setVisibility(View.VISIBLE);
            moreCompany.setVisibility(View.GONE);
            contactManagerTv.setVisibility(View.GONE);
            businessManagerTv.setVisibility(View.GONE);
        } else {
            claimIv.setVisibility(View.VISIBLE);
            chat.setVisibility(View.INVISIBLE);
            contactManagerTv.setVisibility(View.VISIBLE);
            businessManagerTv.setVisibility(View.VISIBLE);
            // 是否显示【更多公司】按钮
            if (ListUtil.isEmpty(head.getClaimEntList())) {
                moreCompany.setVisibility(View.GONE);
            } else {
                moreCompany.setVisibility(View.VISIBLE);
                // Captures this header so the dialog lists the claimed companies of this load.
                moreCompany.setOnClickListener(view -> handleMoreCompanyClick(head, view));
            }
        }
        logo.showHeadImg(head.getEntLogo(), head.getEntLogoWord());
        entName.setText(head.getEntName());
        // DetailHeadView also gets the company name for its own use.
        detailHeadView.setEntName(head.getEntName());
        if (ListUtil.isEmpty(head.getMainWord())) {
            mainTv.setVisibility(View.GONE);
        } else {
            mainTv.setVisibility(View.VISIBLE);
        }
        // The "主营" label is hidden when there are no main words, but the product view still
        // receives the possibly empty list.
        mainProductView.setData(head.getMainWord(), false);
    }

    /**
     * 设置初始页的数据
     */
    private void setListFirstData(SupplierDetailRecommendModel recommendModel) {
        // Replaces the list with this model as page 1. A fully loaded model shows the no-more view
        // and the footer. Otherwise the loading view is shown for the next page.
        pageListView.setCurrentPage(1);
        pageListView.setLocalData(recommendModel);
        if (recommendModel != null && recommendModel.isPageLoadAll()) {
            pageListView.showNotMoreView();
            showFooter();
        } else {
            pageListView.showLoadingView();
        }
    }

    /**
     * 显示底部添加找商宝布局
     */
    private void showFooter() {
        // Removes the old footer by reference, then creates and adds a new one, so only the latest
        // footer stays attached.
        pageListView.removeFootView(footer);
        footer = createFooter();
        pageListView.addFootView(footer);
    }

    /**
     * 拨打电话弹窗
     */
    private void showPhoneContactDialog() {
        // Builds a new dialog on every tap. Its leave-info callback leads to
        // handleNoPhoneDialogShown.
        new PhoneContactDialog(this).setShowLiuZiDialogListener(this::handleNoPhoneDialogShown).show(pid);
    }

    /**
     * 展示询价弹窗
     */
    public void showXunJiaDialog(String entry) {
        // Type 0 is the default used by all button taps. Only the phone dialog's callback passes
        // 1.
        showXunJiaDialog(entry, 0);
    }

    /**
     * 展示询价弹窗
     */
    public void showXunJiaDialog(String entry, int type) {
        // Does nothing until a header has loaded, because the dialog needs the company name.
        if (detailHeadView.getDetailHead() == null) {
            return;
        }
        // The dialog is built once per company and reused. The company name is fixed when it is
        // created, while pid, entry and type are set again on every show.
        if (xunJiaDialog == null) {
            xunJiaDialog = new SupplierXunJiaDialog(this, detailHeadView.getDetailHead().getEntName());
        }
        xunJiaDialog.setPid(pid);
        xunJiaDialog.setEntry(entry);
        xunJiaDialog.setType(type);
        xunJiaDialog.show(null);
    }

    /**
     * @return 筛选栏在窗口中的Y轴坐标
     */
    public int getGoodsLayoutPosition() {
        // Returns the Y of the filter bar in window coordinates. The value depends on the current
        // scroll, so it is read again on each panel open.
        int[] location = new int[2];
        filterTv.getLocationInWindow(location);
        return location[1];
    }

    @Override
    public boolean translucentStateBar() {
        return true;
    }
}
