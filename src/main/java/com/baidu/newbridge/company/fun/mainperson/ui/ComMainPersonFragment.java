/*
 * Shows a paged list of a company's main persons for a type read from the fragment arguments and a
 * "pid" read from the activity. Most types either reuse a page handed in through setFirstPageData
 * or fetch pages with ComMainRequest.requestList. The "directorshistory" type runs a two-step
 * ProcedureManger chain instead: it fetches the history page and then, when its limitStatus is
 * "2", embeds a pay view in payLayout. Every page passes through handlerData, which stamps pid and
 * a detail URL onto its items before the list receives it.
 */
package com.baidu.newbridge.company.fun.mainperson.ui;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.barouter.fast.BaseFastFragmentView;
import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;
import com.baidu.crm.customui.listview.page.IPageListAdapter;
import com.baidu.crm.customui.listview.page.OnPageDataListener;
import com.baidu.crm.customui.listview.page.PageListView;
import com.baidu.crm.library.OnProcedureListener;
import com.baidu.crm.library.Procedure;
import com.baidu.crm.library.ProcedureManger;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.utils.StringUtil;
import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.company.fun.mainperson.adapter.MainPersonListAdapter1;
import com.baidu.newbridge.company.fun.mainperson.adapter.MainPersonListAdapter2;
import com.baidu.newbridge.company.fun.mainperson.model.ComMainPersonItem;
import com.baidu.newbridge.company.fun.mainperson.model.ComMainPersonModel;
import com.baidu.newbridge.company.fun.mainperson.request.ComMainRequest;
import com.baidu.newbridge.order.pay.dialog.IOnPayListener;
import com.baidu.newbridge.order.pay.dialog.PayDialog;
import com.baidu.newbridge.order.pay.manger.PayType;
import com.baidu.newbridge.order.pay.model.PayDialogModel;
import com.baidu.newbridge.order.pay.request.PayRequest;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.xin.aiqicha.R;

import java.util.List;

public class ComMainPersonFragment extends BaseFastFragmentView {
    public static final String INTENT_TYPE = "INTENT_TYPE";
    public PageListView listView;
    /**
     * A preloaded first page that only non-history types use, consumed by a single page request
     * and then cleared.
     */
    public ComMainPersonModel firstPageData;
    public LinearLayout addFrameLayout;
    /**
     * Becomes true after any page is delivered to the list, on either path, and is exposed through
     * isInitData().
     */
    public boolean isInitData;
    public ComMainRequest request;
    /**
     * "directorshistory" selects the history adapter and the pay chain, "2" and "3" select the
     * listing-disclosure footer, and "3" also skips detail URLs.
     */
    public String type;
    public String pid;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_com_main_person;
    }

    @Override
    public void initFragment(BaseFragActivity act) {
    }

    @Override
    public void initData() {
        init();
    }

    public void init() {
        try {
            // If the arguments are missing, the exception is only printed and type stays null,
            // which sends the list down the default adapter and requestList path.
            type = getArguments().getString(INTENT_TYPE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        pid = getActStringParam("pid");
        request = new ComMainRequest(mActivity, pid);
        addFrameLayout = (LinearLayout) findViewById(R.id.payLayout);
        listView = (PageListView) findViewById(R.id.listview);
        listView.setShowAllLoad(false);
        listView.setPageListAdapter(new IPageListAdapter<ComMainPersonItem>() {
            @Override
            public BridgeBaseAdapter<ComMainPersonItem> createAdapter(List<ComMainPersonItem> list) {
                if (StringUtil.isEquals("directorshistory", type)) {
                    return new MainPersonListAdapter2(mActivity, list);
                }
                return new MainPersonListAdapter1(mActivity, list);
            }

            @Override
            public void requestPageData(int startIndex, OnPageDataListener listener) {
                if ("directorshistory".equals(type)) {
                    requestHistoryList(startIndex, listener);
                } else {
                    // The preloaded page is returned whatever startIndex is asked for, and
                    // clearing it means any later request goes through requestList.
                    if (firstPageData != null) {
                        handlerData(firstPageData);
                        listener.onSuccess(firstPageData);
                        firstPageData = null;
                        isInitData = true;
                    } else {
                        requestList(startIndex, listener);
                    }
                }
            }
        });
        // The footer is attached before start() so it is present when the first page loads.
        listView.addFootView(createFoot());
        listView.start();
    }

    private View createFoot() {
        TextView footView = new TextView(mActivity);
        // Types "2" and "3" get the listing-disclosure source label, and every other type gets the
        // national credit information system label.
        if (StringUtil.isEquals("2", type) || StringUtil.isEquals("3", type)) {
            footView.setText("数据来源：上市披露");
        } else {
            footView.setText("数据来源：国家企业信用信息公示系统");
        }
        footView.setTextSize(10);
        footView.setTextColor(Color.parseColor("#999999"));
        footView.setGravity(Gravity.CENTER);
        // AbsListView.LayoutParams are used because the footer lives inside the list, with a
        // height of 30dp converted to pixels.
        footView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.dip2px(30)));
        return footView;
    }

    /**
     * Mutates the items in place, and a null model or an empty list leaves everything untouched.
     * For example, pid "p1", dataId "d9" and type "1" give
     * "/m/directorsInfo?pid=p1&dataId=d9&type=1", while type "3" items get only the pid.
     */
    private void handlerData(ComMainPersonModel model) {
        if (model == null) {
            return;
        }
        if (!ListUtil.isEmpty(model.getList())) {
            for (ComMainPersonItem item : model.getList()) {
                if (!StringUtil.isEquals("3", type)) {
                    item.setDetailUrl("/m/directorsInfo?pid=" + pid + "&dataId=" + item.getDataId() + "&type=" +
                            type);
                }
                item.setPid(pid);
            }
        }
    }

    /**
     * The first step loads and decorates the history page and hands it to the next step. The pay
     * step is entered only when enterProcedure accepts that page.
     */
    private void requestHistoryList(final int startIndex, OnPageDataListener listener) {
        ProcedureManger manger = new ProcedureManger();
        manger.addProcedure(new Procedure() {
            @Override
            public void doProcedure(final Object preData) {
                request.requestHistoryList(startIndex, new NetworkRequestCallBack<ComMainPersonModel>() {
                    @Override
                    public void onSuccess(ComMainPersonModel comMainPersonModel) {
                        handlerData(comMainPersonModel);
                        nextProcedure(comMainPersonModel);
                    }

                    @Override
                    public void onFail(int errNo, String errMsg) {
                        procedureFailure(errMsg);
                    }
                });
            }
        });
        manger.addProcedure(new Procedure() {
            @Override
            public void doProcedure(Object preData) {
                PayDialog dialog = new PayDialog(mActivity);
                // The dialog is configured to produce a view through createView, and that view is
                // embedded in payLayout rather than shown as its own window.
                dialog.setEnter(((BaseFragActivity) mActivity).getActIntEntry(80071702));
                dialog.setShowLoading(false);
                dialog.setShowToast(true);
                dialog.setShowClose(false);
                dialog.setShowDialog(false);
                dialog.setOnPayListener(new IOnPayListener() {
                    @Override
                    public void onPaySuccess(long clearTime) {
                        // After payment, the pay view is hidden and the list is started again so
                        // its pages are requested anew.
                        addFrameLayout.setVisibility(View.GONE);
                        listView.start();
                    }
                });
                new PayRequest(mActivity).requestPayDialog(PayType.MAIN_PERSON.getType(), null, new NetworkRequestCallBack<PayDialogModel>() {
                    @Override
                    public void onSuccess(PayDialogModel payDialogModel) {
                        // A null pay model fails the whole chain, so the list gets an error
                        // instead of the history page.
                        if (payDialogModel == null) {
                            procedureFailure("服务异常");
                            return;
                        }
                        // Clearing payLayout first keeps repeated history loads from stacking
                        // several pay views.
                        addFrameLayout.removeAllViews();
                        View payView = dialog.createView(payDialogModel);
                        UBCTrackUtils.traceShow(mActivity, "pay_dialog");
                        addFrameLayout.addView(payView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                        addFrameLayout.setVisibility(View.VISIBLE);
                        // The history model is forwarded, not the pay model, so the final listener
                        // still receives the list page.
                        nextProcedure(preData);
                    }

                    @Override
                    public void onFail(String errMsg) {
                        procedureFailure(errMsg);
                    }
                });
            }

            // The pay step only runs when the history result reports limitStatus "2"
            @Override
            public boolean enterProcedure(Object data) {
                if (data instanceof ComMainPersonModel) {
                    ComMainPersonModel model = (ComMainPersonModel) data;
                    if (model.getLimitForward() != null && StringUtil.isEquals(model.getLimitForward().limitStatus, "2")) {
                        return true;
                    }
                }
                return false;
            }
        });
        manger.setOnProcedureListener(new OnProcedureListener() {
            @Override
            public void onSuccess(Object resultData) {
                // The cast holds because both steps pass the history model along.
                listener.onSuccess((ComMainPersonModel) resultData);
                isInitData = true;
            }

            @Override
            public void onFailure(Object resultData) {
                // Procedure failures carry only a message, so a fixed error code of -1 is reported
                // and the message is converted to text.
                listener.onFail(-1, resultData + "");
            }
        });
        manger.start();
    }

    private void requestList(int startIndex, final OnPageDataListener listener) {
        // type is sent with the request so the server returns the matching category of persons.
        request.requestList(startIndex, type, new NetworkRequestCallBack<ComMainPersonModel>() {
            @Override
            public void onSuccess(ComMainPersonModel comMainPersonModel) {
                handlerData(comMainPersonModel);
                listener.onSuccess(comMainPersonModel);
                isInitData = true;
            }

            @Override
            public void onFail(int errNo, String errMsg) {
                listener.onFail(errNo, errMsg);
            }
        });
    }

    public PageListView getListView() {
        return listView;
    }

    public boolean isInitData() {
        return isInitData;
    }

    /**
     * This only has an effect if it is called before the list's next non-history page request,
     * since that request consumes the page and clears it.
     */
    public void setFirstPageData(ComMainPersonModel model) {
        this.firstPageData = model;
    }

}
