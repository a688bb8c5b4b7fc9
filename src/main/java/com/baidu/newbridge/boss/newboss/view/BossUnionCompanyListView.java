/*
 * Shows a paged list of companies linked to one person, fetching each page through
 * BossDetailRequestNew with the personId and dataType set beforehand. showCurrentView(true) makes
 * the view visible and calls startRequest. On the first show, or after setRefresh(true), that
 * installs a fresh ListAdapter and starts paging; otherwise it only re-attaches the upgrade
 * footer. Each page response is checked for a limit model, and when SVipCheck fires its pay
 * callback, the page is collapsed to a single page and the footer is borrowed from the linked
 * BossUnionCompanyView. The showPayView flag is shared by the response handling and the footer
 * code, and isHasRights returns its negation.
 */
package com.baidu.newbridge.boss.newboss.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.crm.customui.listview.page.OnPageDataListener;
import com.baidu.crm.customui.recycle.IPageRecycleAdapter;
import com.baidu.crm.customui.recycle.PageRecycleView;
import com.baidu.crm.customui.recycle.RecycleBaseAdapter;
import com.baidu.crm.customui.recycle.RefreashRecyclerView;
import com.baidu.newbridge.boss.model.BossCompanyListModel;
import com.baidu.newbridge.boss.model.BossCompanyModel;
import com.baidu.newbridge.boss.newboss.adapter.BossUnionCompanyAdapter;
import com.baidu.newbridge.boss.newboss.request.BossDetailRequestNew;
import com.baidu.newbridge.order.pay.model.PayDialogModel;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.utils.svip.SVipCheck;
import com.baidu.newbridge.utils.svip.SVipLimitModel;
import com.baidu.xin.aiqicha.R;

import java.util.ArrayList;
import java.util.List;

public class BossUnionCompanyListView extends BaseView {
    public BossDetailRequestNew requestNew;
    public PageRecycleView listView;
    public ListAdapter listAdapter;
    public BossUnionCompanyAdapter unionCompanyAdapter;

    public BossUnionCompanyView bossUnionCompanyView;

    public String dataType;
    public String personId;
    public boolean refresh = false;
    public boolean showPayView = true;
    public String subTitle;

    public BossUnionCompanyListView(@NonNull Context context) {
        super(context);
    }

    public BossUnionCompanyListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BossUnionCompanyListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PageRecycleView getListView() {
        return listView;
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.view_boss_union_company_list;
    }

    @Override
    public void init(Context context) {
        requestNew = new BossDetailRequestNew(context);
        listView = findViewById(R.id.listView);
        listView.setShowAllLoad(false);
        RefreashRecyclerView recyclerView = listView.getListView();
        if (recyclerView != null) {
            RelativeLayout customerRefreshHead = recyclerView.getCustomerRefreshHead();
            if (customerRefreshHead != null) {
                // Setting the custom refresh header's height to zero hides the pull-to-refresh
                // header; the null checks skip this step when the inner list or header is absent.
                customerRefreshHead.getLayoutParams().height = 0;
            }
        }
    }

    /**
     * The answer comes only from showPayView, which starts true, so this returns false until a
     * request resets or clears the flag.
     */
    public boolean isHasRights() {
        return !showPayView;
    }

    /**
     * Connects PageRecycleView to this view: the page view calls it to build the row adapter and
     * to fetch each page by number.
     */
    public class ListAdapter implements IPageRecycleAdapter<BossCompanyModel> {

        public ListAdapter() {
        }

        @Override
        public RecycleBaseAdapter<BossCompanyModel> createAdapter(List<BossCompanyModel> datas) {
            // The adapter is kept in the outer field so addFootView can notify it after inserting
            // the footer; it copies personId, subTitle and dataType as they are at creation time,
            // so setters called later do not reach an existing adapter.
            unionCompanyAdapter = new BossUnionCompanyAdapter(getContext(), datas);
            unionCompanyAdapter.setBossId(personId);
            unionCompanyAdapter.setTabName(subTitle);
            unionCompanyAdapter.setDataType(dataType);
            return unionCompanyAdapter;
        }

        @Override
        public void requestPageData(int currentPage, OnPageDataListener listener) {
            requestData(currentPage, listener);
        }
    }

    private void requestData(int currentPage, final OnPageDataListener listener) {
        requestNew.bossUnionCompany(personId, dataType, currentPage, new NetworkRequestCallBack<BossCompanyListModel>() {
            @Override
            public void onSuccess(final BossCompanyListModel model) {
                // A response carrying a limit model goes through SVipCheck; without one the page
                // is passed straight to the listener and showPayView is cleared.
                if (model != null) {
                    SVipLimitModel limitForward = model.getLimitForward();
                    if (limitForward != null) {
                        SVipCheck sVipCheck = new SVipCheck();
                        // Runs when SVipCheck calls its pay callback. The linked view's cached
                        // pay-dialog model is reused if present, otherwise it is requested first.
                        // The page is handed to the listener in every branch, even when the
                        // pay-dialog request fails or returns null.
                        sVipCheck.setOnPayListener(() -> {
                            showPayView = true;
                            if (bossUnionCompanyView != null && bossUnionCompanyView.getPayDialogModel() != null) {
                                showPayView(model, bossUnionCompanyView.getPayDialogModel());
                                listener.onSuccess(model);
                            } else if (bossUnionCompanyView != null) {
                                bossUnionCompanyView.requestPayDialogData(new NetworkRequestCallBack<PayDialogModel>() {
                                    @Override
                                    public void onSuccess(PayDialogModel payDialogModel) {
                                        if (payDialogModel != null) {
                                            bossUnionCompanyView.setPayDialogModel(payDialogModel);
                                            showPayView(model, payDialogModel);
                                        }
                                        listener.onSuccess(model);
                                    }

                                    @Override
                                    public void onFail(int errNo, String errMsg) {
                                        super.onFail(errNo, errMsg);
                                        listener.onSuccess(model);
                                    }
                                });
                            } else {
                                listener.onSuccess(model);
                            }
                        }).check(limitForward);
                    } else {
                        showPayView = false;
                        listener.onSuccess(model);
                    }
                } else {
                    // A null model counts as a failure with code -1 and goes through this
                    // callback's own onFail, so showPayView is cleared and the listener's onFail
                    // runs.
                    onFail(-1, "服务异常");
                }
            }

            @Override
            public void onFail(int errNo, String errMsg) {
                super.onFail(errNo, errMsg);
                // Clearing the flag on failure makes isHasRights return true and keeps addFootView
                // from attaching the footer after an error.
                showPayView = false;
                listener.onFail(errNo, errMsg);
            }
        });
    }

    /**
     * 设置是否是刷新 不刷新不会重置分页
     */
    public void setRefresh(boolean b) {
        // The flag is used once: startRequest sets it back to false after restarting paging.
        this.refresh = b;
    }

    public void setDataType(String value) {
        this.dataType = value;
    }

    public void setPersonId(String personId) {
        this.personId = personId;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setRelationCompanyView(BossUnionCompanyView value) {
        this.bossUnionCompanyView = value;
    }

    private void startRequest() {
        // A missing adapter or a pending refresh resets paging: the old footer is detached, the
        // flag is cleared and a new adapter is installed so the list starts again. Any later show
        // only re-adds the footer, which addFootView does only when showPayView is set.
        if (listAdapter == null || refresh) {
            removeFootView();
            showPayView = false;
            listAdapter = new ListAdapter();
            listView.setPageListAdapter(listAdapter);
            listView.start();
            refresh = false;
        } else {
            addFootView();
        }
    }

    /**
     * 添加权益升级
     */
    private void addFootView() {
        try {
            if (showPayView && bossUnionCompanyView != null && bossUnionCompanyView.getFootView() != null) {
                FrameLayout footView = bossUnionCompanyView.getFootView();
                // The footer belongs to the linked view and may already sit in another parent;
                // Android throws IllegalStateException when a view that still has a parent is
                // added, so it is detached first.
                ViewParent parent = footView.getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(footView);
                }
                listView.addFootView(footView);
                if (unionCompanyAdapter != null) {
                    // Notifying the adapter redraws the list so the newly added footer row
                    // appears.
                    unionCompanyAdapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 移除权益升级
     */
    private void removeFootView() {
        try {
            if (bossUnionCompanyView != null && bossUnionCompanyView.getFootView() != null) {
                FrameLayout footView = bossUnionCompanyView.getFootView();
                ViewParent parent = footView.getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(footView);
                }
            }
        } catch (Exception e) {
        }
    }

    private void showPayView(BossCompanyListModel model, PayDialogModel payDialogModel) {
        // A missing list is replaced by an empty one so the placeholder branch below can run.
        List<BossCompanyModel> list = model.getList();
        if (list == null) {
            list = new ArrayList<>();
        }
        // With an empty page, a placeholder row carrying the pay dialog is inserted at index 0 and
        // total, page and size are set to 1, so a single pay-prompt row shows. With a page of,
        // say, 10 companies, the rows are kept but total, size and pageCount become 1 and loadAll
        // is set, so the list is marked fully loaded.
        if (list.isEmpty() || list.get(0) == null) {
            BossCompanyModel addMode = new BossCompanyModel();
            addMode.setPayDialogModel(payDialogModel);
            list.add(0, addMode);
            model.setTotal(1);
            model.setPage(1);
            model.setSize(1);
            model.setList(list);
        } else {
            model.setTotal(1);
            model.setLoadAll(true);
            model.setSize(1);
            model.setPageCount(1);
        }
        addFootView();
    }

    /**
     * Hiding uses INVISIBLE, which keeps the view's layout space, and makes no request.
     */
    public void showCurrentView(boolean show) {
        if (show) {
            setVisibility(VISIBLE);
            startRequest();
        } else {
            setVisibility(INVISIBLE);
        }
    }
}
