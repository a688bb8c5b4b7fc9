/*
 * Shows the listing-information tabs: each tab's child list is cached by id in an
 * insertion-ordered map, and the first tab is selected. Selecting a tab fills a four-column,
 * non-scrolling grid with that tab's children, updates the jump-label link row and loads the stock
 * name/code subtitle for the a-stock, s-stock or g-stock type. Each of the three stock responses
 * is kept in a field, so selecting the same tab again reuses it instead of requesting again. A
 * successful response redraws the subtitle only if its tab is still the selected one. init must
 * run before setData, and setHKId may come later, fetching Hong Kong details at once if the
 * g-stock tab is already selected.
 */
package com.baidu.newbridge.company.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.crm.customui.baseview.BaseLinearView;
import com.baidu.crm.customui.tab.SelectTabItemView;
import com.baidu.crm.customui.tab.SelectTabView;
import com.baidu.crm.utils.GsonUtils;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.utils.StringUtil;
import com.baidu.newbridge.company.adapter.CompanyServiceAdapter;
import com.baidu.newbridge.company.hk.model.HKStockDetailInfoModel;
import com.baidu.newbridge.company.model.CompanyServiceModel;
import com.baidu.newbridge.company.model.CompanyStockInfoModel;
import com.baidu.newbridge.company.model.JumpLabelModel;
import com.baidu.newbridge.company.model.NewThreeBoardMode;
import com.baidu.newbridge.company.request.CompanyRequest;
import com.baidu.newbridge.company.ui.CompanyServiceDetailActivity;
import com.baidu.newbridge.utils.click.ClickUtils;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.xin.aiqicha.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 上市信息 Tab 数据
 */
public class StockView extends BaseLinearView {

    /**
     * Row that shows the selected tab's jump-label text; it is visible only when that label has
     * non-empty text, and clicking it opens the label's URL.
     */
    public LinearLayout companyMingLuLayout;
    /**
     * When true, convertData caps the grid at seven items plus a "more" cell; when false, every
     * child is shown.
     */
    public boolean isCompanyType = true;

    public StockView(@NonNull Context context) {
        super(context);
    }

    public StockView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public StockView(@NonNull Context context, @Nullable AttributeSet attrs, int defAttr) {
        super(context, attrs, defAttr);
    }

    /**
     * requestStockInfo and the response callbacks compare tab ids against these three strings, so
     * a child's id must equal one of them for its tab to load a subtitle.
     */
    public static final String TYPE_G_STOCK = "g-stock";
    public static final String TYPE_S_STOCK = "s-stock";
    public static final String TYPE_A_STOCK = "a-stock";

    @Override
    public int getLayoutId(Context context) {
        return R.layout.view_stock_new;
    }

    public SelectTabView mTabView;
    public RecyclerView mGridView;
    public TextView mSubTitle;
    public TextView mLabelTv;
    public ConstraintLayout mSubTitleLayout;

    /**
     * Created in init with an empty string; requestStockInfo creates a new one with pid only if
     * this is null. Each request passes its own id.
     */
    public CompanyRequest stockRequest;
    /**
     * Created when the first tab with children is shown, then reused and refilled on later
     * selections.
     */
    public CompanyServiceAdapter adapter;
    public TextView companyMingLuTv;

    /**
     * 点击 Tab 时对应的数据Map
     */
    public Map<String, CompanyServiceModel.CompanyServiceChildren> cacheMap = new LinkedHashMap<>();
    /**
     * Id used for the Hong Kong detail request; while it is empty, no such request is made.
     */
    public String hkId;
    /**
     * Child model of the selected tab, set on every selection and read by the link row's click
     * listener.
     */
    public CompanyServiceModel.CompanyServiceChildren currentSelectModel;

    @Override
    public void init(Context context) {
        mTabView = findViewById(R.id.stock_tab_view);
        mGridView = findViewById(R.id.stock_grid_view);
        mSubTitle = findViewById(R.id.stock_sub_title);
        mLabelTv = findViewById(R.id.stock_label);
        mSubTitleLayout = findViewById(R.id.stock_sub_layout);
        companyMingLuTv = findViewById(R.id.company_ming_lu_tv);
        companyMingLuLayout = findViewById(R.id.company_ming_lu_layout);
        stockRequest = new CompanyRequest(context, "");
        // currentSelectModel is read at click time, so the click always follows the latest
        // selection; nothing happens if there is no selection or no jump label.
        companyMingLuLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentSelectModel != null) {
                    JumpLabelModel jumpLabelModel = currentSelectModel.getJumpLabel();
                    if (jumpLabelModel != null) {
                        ClickUtils.openH5AutoB2BUrl(getContext(), jumpLabelModel.getJumpURL(), "");
                    }
                }
            }
        });
        // Vertical scrolling is turned off so the grid lays out all rows inside the outer scroll.
        // The span count 4 must match the decoration's column count below.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mGridView.setNestedScrollingEnabled(false);
        mGridView.setHasFixedSize(true);
        // Horizontal and vertical gaps are given in dp and converted to pixels for the decoration.
        GridItemDecoration itemDecoration = new GridItemDecoration(4, ScreenUtil.dip2px(6.96f), ScreenUtil.dip2px(5.22f));
        mGridView.addItemDecoration(itemDecoration);
        mGridView.setLayoutManager(layoutManager);
    }

    /**
     * 设置是否为企业类型
     */
    public void setCompanyType(boolean isCompanyType) {
        this.isCompanyType = isCompanyType;
    }

    public String pid;

    /**
     * pid is stored before the tabs are built so that it is already set for any grid, detail page
     * or request that tab selection triggers.
     */
    public void setData(String pid, List<CompanyServiceModel.CompanyServiceChildren> tabList) {
        this.pid = pid;
        setTabData(tabList);
    }


    /**
     * Neither mTabView nor cacheMap is cleared here, so a later call adds to the existing entries.
     * A duplicate id replaces the cached child but keeps its first position in the map. A null or
     * empty list leaves the view unchanged.
     */
    public void setTabData(List<CompanyServiceModel.CompanyServiceChildren> tabList) {
        if (ListUtil.isEmpty(tabList)) {
            return;
        }
        for (CompanyServiceModel.CompanyServiceChildren children : tabList) {
            if (children == null) {
                continue;
            }
            String name = children.getName();
            // The suffix depends on the size of the raw list, null entries included: a list
            // holding only A gives the tab name "A上市信息".
            if (tabList.size() == 1) {
                name += "上市信息";
            }
            mTabView.addData(children.getId(), name, 15, 10);
            cacheMap.put(children.getId(), children);
        }
        mTabView.setStyle(R.color.color_select_tab_new, R.drawable.bg_select_tab_line_new);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mSubTitleLayout.getLayoutParams();
        // Uses the count of non-null tabs. A single tab passes 0 as the fourth size argument and
        // gets no top margin above the subtitle; several tabs pass 2 and get an 8dp margin.
        if (cacheMap.size() == 1) {
            mTabView.setSize(15, 15, 21, 0, 36);
            if (layoutParams != null) {
                layoutParams.topMargin = 0;
            }
        } else {
            mTabView.setSize(15, 15, 21, 2, 36);
            if (layoutParams != null) {
                layoutParams.topMargin = ScreenUtil.dip2px(8);
            }
        }
        mTabView.unSelectBold(false);
        mTabView.setOnTabSelectListener(type -> onTabSelected(type));
        // If every entry was null, nothing is cached and the whole view is hidden.
        if (ListUtil.isEmpty(cacheMap)) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            // Because the map keeps insertion order, this is the id of the first non-null tab in
            // the list.
            String key = getFirstKey();
            if (TextUtils.isEmpty(key)) {
                setVisibility(GONE);
                return;
            }
            // A lone tab gets the one-tab style before it is selected; both branches then select
            // the same first key.
            if (cacheMap.size() == 1) {
                SelectTabItemView selectTabItemView = mTabView.getSelectTabItemView(key);
                if (selectTabItemView != null) {
                    selectTabItemView.setOneTabItemStyle();
                }
                mTabView.selectItem(key);
            } else {
                mTabView.selectItem(key);
            }
        }
    }

    /**
     * Refreshes the grid and subtitle first, then the link row for the same type.
     */
    private void onTabSelected(String type) {
        setGridViewData(type);
        changeCurrentSelectedModel(type);
    }

    /**
     * An id that is not in the map sets currentSelectModel to null and hides the link row.
     */
    private void changeCurrentSelectedModel(String type) {
        if (ListUtil.isEmpty(cacheMap)) {
            companyMingLuLayout.setVisibility(GONE);
            return;
        }
        CompanyServiceModel.CompanyServiceChildren companyServiceChildren = cacheMap.get(type);
        currentSelectModel = companyServiceChildren;
        if (currentSelectModel != null) {
            JumpLabelModel jumpLabelModel = currentSelectModel.getJumpLabel();
            if (jumpLabelModel != null && !TextUtils.isEmpty(jumpLabelModel.getText())) {
                companyMingLuTv.setText(jumpLabelModel.getText());
                companyMingLuLayout.setVisibility(VISIBLE);
            } else {
                companyMingLuLayout.setVisibility(GONE);
            }
        } else {
            companyMingLuLayout.setVisibility(GONE);
        }
    }

    /**
     * Returns null for an empty map; next() is only called after the emptiness check, so it cannot
     * run out of entries.
     */
    private String getFirstKey() {
        Set<Map.Entry<String, CompanyServiceModel.CompanyServiceChildren>> set = cacheMap.entrySet();
        if (!ListUtil.isEmpty(set)) {
            Iterator iterator = set.iterator();
            Map.Entry<String, CompanyServiceModel.CompanyServiceChildren> first = (Map.Entry<String, CompanyServiceModel.CompanyServiceChildren>) iterator.next();
            if (first != null) {
                return first.getKey();
            }
        }
        return null;
    }

    /**
     * An unknown type leaves the grid as it is but still goes on to requestStockInfo. A known tab
     * with no children empties an existing adapter. On reuse, pid, color and parent name are
     * updated before the new list is handed over.
     */
    public void setGridViewData(String type) {
        CompanyServiceModel.CompanyServiceChildren companyService = cacheMap.get(type);
        if (companyService != null) {
            List<CompanyServiceModel.CompanyServiceChildren> list = companyService.getChildren();
            if (!ListUtil.isEmpty(list)) {
                List<CompanyServiceModel.CompanyServiceChildren> newList = convertData(list);
                if (adapter == null) {
                    adapter = new CompanyServiceAdapter(getContext(), newList);
                    adapter.setNumColor(companyService.getColor());
                    adapter.setParentName(companyService.getName());
                    adapter.setPid(pid);
                    mGridView.setAdapter(adapter);
                } else {
                    adapter.setPid(pid);
                    adapter.setNumColor(companyService.getColor());
                    adapter.setParentName(companyService.getName());
                    adapter.setData(newList);
                }
                // Registered again on each selection, so a "more" click opens the detail page of
                // the tab shown at that moment.
                adapter.setOnMoreClickListener(id -> openDetailPage(companyService, id));
            } else if (adapter != null) {
                adapter.setData(new ArrayList<>());
            }
        }
        requestStockInfo(type);
    }

    /**
     * 跳转到详情界面
     *
     * @param model
     */
    private void openDetailPage(CompanyServiceModel.CompanyServiceChildren model, String defaultId) {
        // The title gets the same "上市信息" suffix the tab itself gets when only one tab is cached.
        // The whole child model is sent to the detail page as JSON.
        String title = model.getName();
        if (cacheMap.size() == 1) {
            title += "上市信息";
        }
        // Opens the "more" page of the "companyDetail" route, passing the model, title and pid as
        // parameters.
        BARouterModel barouterModel = new BARouterModel("companyDetail");
        barouterModel.setPage("more");
        barouterModel.addParams(CompanyServiceDetailActivity.kIntentDetailModel, GsonUtils.toJson(model));
        barouterModel.addParams(CompanyServiceDetailActivity.kIntentTitle, title);
        barouterModel.addParams("pid", pid);
        BARouter.start(getContext(), barouterModel);
    }


    /**
     * 根据 Tab 类型获取股票数据
     *
     * @param type
     */
    private void requestStockInfo(String type) {
        // Only needed if the field was cleared after init; this one is built with the current pid.
        if (stockRequest == null) {
            stockRequest = new CompanyRequest(getContext(), pid);
        }
        // Each known type is fetched only while its cached model is null, then redrawn from the
        // cache. Any other type leaves the subtitle unchanged.
        if (TYPE_A_STOCK.equals(type)) {
            if (mSecuritieData == null) {
                getAStockInfo();
            } else {
                setSubTitle(mSecuritieData.getAStockName(), mSecuritieData.getAStockCode(), false, null);
            }
        } else if (TYPE_S_STOCK.equals(type)) {
            if (mNewThreeBoardMode == null) {
                getNewThreeBoardInfo();
            } else {
                setSubTitle(mNewThreeBoardMode.getSesname(), mNewThreeBoardMode.getSymbol(), mNewThreeBoardMode.getIsDelisting(), null);
            }
        } else if (TYPE_G_STOCK.equals(type)) {
            if (hkStockDetailInfoModel == null) {
                getHKStockInfo();
            } else {
                setSubTitle(hkStockDetailInfoModel.getStockName(), hkStockDetailInfoModel.getStockKey(), false, hkStockDetailInfoModel.getListStatus());
            }
        }
    }

    /**
     * 香港股票需要请求详情
     */
    private void getHKStockInfo() {
        // Without an id nothing is requested; setHKId calls this again once the id arrives and the
        // g-stock tab is selected.
        if (TextUtils.isEmpty(hkId)) {
            return;
        }
        stockRequest.hkStockDetailInfo(hkId, new NetworkRequestCallBack<HKStockDetailInfoModel>() {

            @Override
            public void onSuccess(HKStockDetailInfoModel listStockModel) {
                // A null body hides the subtitle right away, without checking which tab is
                // selected.
                if (listStockModel == null) {
                    setSubTitle(null, null, false, null);
                } else {
                    hkStockDetailInfoModel = listStockModel;
                    // The user may have switched tabs while the request ran. The model is still
                    // cached, so returning to this tab draws it without a new request.
                    if (TYPE_G_STOCK.equals(mTabView.getSelectTab())) {
                        setSubTitle(hkStockDetailInfoModel.getStockName(), hkStockDetailInfoModel.getStockKey(), false, hkStockDetailInfoModel.getListStatus());
                    }
                }
            }

            @Override
            public void onFail(int errorNo, String errorMsg) {
                super.onFail(errorNo, errorMsg);
                // A failed request hides the subtitle and leaves the cache null, so the next
                // selection of this tab tries again.
                setSubTitle(null, null, false, null);
            }
        });
    }

    /**
     * Cached A-share data; it stays null until a response with a non-null securities part arrives.
     */
    public CompanyStockInfoModel.SecuritieData mSecuritieData;

    /**
     * 获取A股上市信息
     */
    private void getAStockInfo() {
        // Requested with the pid field, which setData must have set beforehand.
        stockRequest.requestStockInfo(pid, new NetworkRequestCallBack<CompanyStockInfoModel>() {

            @Override
            public void onSuccess(CompanyStockInfoModel listStockModel) {
                // A response without a securities part is treated like a null response and is not
                // cached.
                if (listStockModel == null || listStockModel.getSecuritie() == null) {
                    setSubTitle(null, null, false, null);
                } else {
                    mSecuritieData = listStockModel.getSecuritie();
                    if (TYPE_A_STOCK.equals(mTabView.getSelectTab())) {
                        setSubTitle(mSecuritieData.getAStockName(), mSecuritieData.getAStockCode(), false, null);
                    }
                }
            }

            @Override
            public void onFail(String errorMsg) {
                // On failure the cache stays null, so the next selection of this tab retries.
                setSubTitle(null, null, false, null);
            }
        });
    }

    /**
     * Cached new-third-board data; while null, selecting the s-stock tab requests it again.
     */
    public NewThreeBoardMode mNewThreeBoardMode;
    /**
     * Cached Hong Kong detail data; it is filled only by a non-null response to getHKStockInfo.
     */
    public HKStockDetailInfoModel hkStockDetailInfoModel;

    /**
     * 获取新三版的数据
     *
     */
    private void getNewThreeBoardInfo() {
        stockRequest.requestNewThreeBoardInfo(pid, new NetworkRequestCallBack<NewThreeBoardMode>() {

            @Override
            public void onSuccess(NewThreeBoardMode listStockModel) {
                if (listStockModel == null) {
                    setSubTitle(null, null, false, null);
                } else {
                    mNewThreeBoardMode = listStockModel;
                    // The subtitle is drawn only if the s-stock tab is still selected; its
                    // delisting flag drives the tag.
                    if (TYPE_S_STOCK.equals(mTabView.getSelectTab())) {
                        setSubTitle(listStockModel.getSesname(), listStockModel.getSymbol(), listStockModel.getIsDelisting(), null);
                    }
                }
            }

            @Override
            public void onFail(String errorMsg) {
                setSubTitle(null, null, false, null);
            }
        });
    }


    /**
     * 设置标题
     *
     * @param name
     * @param code
     * @param isDelisting
     */
    private void setSubTitle(String name, String code, boolean isDelisting, String listStatus) {
        // Both name and code are required; if either is empty, the whole subtitle block is hidden,
        // including the tag.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(code)) {
            mSubTitleLayout.setVisibility(GONE);
            return;
        }
        // For name "X" and code "123", the label becomes "X(123)".
        String label = StringUtil.append(name, "(", code, ")");
        // A list status of "退市" takes precedence: the tag is hidden and the status is appended,
        // giving "X(123) | 退市". Otherwise the isDelisting flag alone decides whether the tag is
        // shown.
        if (!TextUtils.isEmpty(listStatus) && "退市".equals(listStatus)) {
            mLabelTv.setVisibility(GONE);
            label = StringUtil.append(label, " | ", listStatus);
        } else if (isDelisting) {
            mLabelTv.setVisibility(VISIBLE);
        } else {
            mLabelTv.setVisibility(GONE);
        }
        mSubTitle.setText(label);
        mSubTitleLayout.setVisibility(VISIBLE);
    }


    /**
     * If the g-stock tab is not selected yet, the request waits until that tab is selected and
     * requestStockInfo finds no cached model.
     */
    public void setHKId(String hkId) {
        this.hkId = hkId;
        if (TYPE_G_STOCK.equals(mTabView.getSelectTab())) {
            getHKStockInfo();
        }
    }

    /**
     * Returns a new list and leaves originList unchanged. For the company type, 10 children become
     * the first 7 plus a "more" cell, which is 8 cells in two rows of four. Exactly 8 children are
     * also cut to 7 plus "more", and 7 or fewer pass through as they are.
     */
    private List<CompanyServiceModel.CompanyServiceChildren> convertData(List<CompanyServiceModel.CompanyServiceChildren> originList) {
        List<CompanyServiceModel.CompanyServiceChildren> dataList = new ArrayList<>();
        if (!isCompanyType) {
            dataList.addAll(originList);
        } else {
            if (originList.size() >= 8) {
                // The synthetic cell has id "more", an image name instead of a URL, an empty jump
                // URL and a total of "0".
                CompanyServiceModel.CompanyServiceChildren moreModel = new CompanyServiceModel.CompanyServiceChildren();
                moreModel.setName("查看更多");
                moreModel.setId("more");
                moreModel.setAvailable(1);
                moreModel.setJumpUrl("");
                moreModel.setImgUrl("company_stock_more");
                moreModel.setTotal("0");
                dataList.addAll(originList.subList(0, 7));
                dataList.add(moreModel);
            } else {
                dataList.addAll(originList);
            }
        }
        return dataList;
    }
}
