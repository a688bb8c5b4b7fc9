/*
 * Shows the companies inside one map area and gates their export behind a membership check.
 * initActivity reads the search word and area id, then binds the views; initData asks
 * MapSearchPresenter for the area's company list. Results come back through onSuccess, which hands
 * the area model to handleSearchAoiEntList. That method updates the count and then either releases
 * the list callback at once when the user has rights, or first loads pay-dialog content and embeds
 * it inline. A successful payment reruns initData, while the export button checks user state on
 * its own before routing to the export page.
 */
package com.baidu.newbridge.location.activity;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.crm.customui.listview.page.PageListView;
import com.baidu.crm.splash.R;
import com.baidu.crm.utils.GsonUtils;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.location.BDLocation;
import com.baidu.newbridge.SearchViewHelper;
import com.baidu.newbridge.common.LoadingBaseActivity;
import com.baidu.newbridge.location.MapSearchPresenter;
import com.baidu.newbridge.location.model.MapSearchAoiEntListModel;
import com.baidu.newbridge.order.pay.dialog.IOnPayListener;
import com.baidu.newbridge.order.pay.dialog.PayDialog;
import com.baidu.newbridge.order.pay.manger.ICheckUserStateCallBack;
import com.baidu.newbridge.order.pay.manger.PayType;
import com.baidu.newbridge.order.pay.manger.SVIPManager;
import com.baidu.newbridge.order.pay.model.PayDialogModel;
import com.baidu.newbridge.order.pay.request.PayRequest;
import com.baidu.newbridge.search.export.type.ExportType;
import com.baidu.newbridge.search.normal.model.SearchConditionModel;
import com.baidu.newbridge.search.normal.presenter.SearchView;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.utils.span.SpanStringUtils;
import com.baidu.newbridge.utils.svip.SVipLimitModel;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 地图快查
 *
 */
public class MapFastSearchListActivity extends LoadingBaseActivity implements SearchView {

    /**
     * Assigned in initView and returned by getListView, so it stays null if initView never runs.
     */
    private PageListView pageListView;

    private MapSearchPresenter mapSearchPresenter;

    /**
     * Required area id; it is sent both to the list request and to the export page.
     */
    private String aoiId;
    private String searchWord;
    /**
     * String form of the latest total, written by setTotalCompanySize and sent as the export
     * "count" parameter; it is null before the first response.
     */
    private String count;

    //页面上控件
    private ConstraintLayout tipLayout;
    private LinearLayout noRightsLayout;
    private LinearLayout payLayout;
    private LinearLayout payBtnLayout;
    private TextView countTv;
    private TextView pullOutTv;
    private ImageView sVipProLabel;
    //服务器返回权限
    private SVipLimitModel limitForward;

    public static final String INTENT_SEARCH_WORD = "searchWord";
    public static final String INTENT_ID = "id";

    @Override
    public int getLayoutResId() {
        return com.baidu.xin.aiqicha.R.layout.activity_map_fast_search_list;
    }

    @Override
    public String getUBCPageName() {
        return "map_fast_search_list";
    }

    @Override
    public PageListView getListView() {
        return pageListView;
    }

    @Override
    public void initActivity() {
        // Falls back to the default title text when no search word is passed.
        searchWord = getStringParam(INTENT_SEARCH_WORD, "地图快查");
        setTitleText(searchWord);
        setTitleLineGone();
        mapSearchPresenter = new MapSearchPresenter(this);
        aoiId = getStringParam(INTENT_ID);
        // Without an area id the screen finishes and returns early, so initView is skipped and
        // none of the view fields are bound.
        if (TextUtils.isEmpty(aoiId)) {
            finish();
            return;
        }
        initView();
    }

    /**
     * 加载数据
     */
    @Override
    public void initData() {
        mapSearchPresenter.startSearchAoiEntListRequest(aoiId);
    }

    @Override
    public void mapLocationSuccess(BDLocation bdLocation) {
        SearchViewHelper.mapLocationSuccess(this, bdLocation);
    }

    @Override
    public void onSuccessList(List searchResultModel) {
        SearchViewHelper.onSuccessList(this, searchResultModel);
    }

    @Override
    public void onSuccessList(List searchResultModel, boolean isCountSearch) {
        SearchViewHelper.onSuccessList(this, searchResultModel, isCountSearch);
    }

    @Override
    public void onFindDataSuccess(List searchResultModel, String searchKey) {
        SearchViewHelper.onFindDataSuccess(this, searchResultModel, searchKey);
    }

    /**
     * Hides both the count tip and the paywall, and leaves the list itself untouched.
     */
    @Override
    public void onFailed(String errNo) {
        tipLayout.setVisibility(View.INVISIBLE);
        noRightsLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onFail(String errno, String msg) {
        SearchViewHelper.onFail(this, errno, msg);
    }

    @Override
    public void onSuccess(Object object) {
        // Any other response type is ignored here.
        if (object instanceof MapSearchAoiEntListModel) {
            //地图快查
            handleSearchAoiEntList((MapSearchAoiEntListModel) object);
        }
    }

    @Override
    public void searchCondition(SearchConditionModel searchConditionModel) {
        SearchViewHelper.searchCondition(this, searchConditionModel);
    }

    /**
     * limitForward must be stored before hasRights is called, because hasRights reads it. When the
     * callback is null, only the count is refreshed; when the model is null, only the tip is
     * hidden.
     */
    private void handleSearchAoiEntList(MapSearchAoiEntListModel model) {
        if (model != null) {
            limitForward = model.getLimitForward();
            setTotalCompanySize(model.getTotal());
            NetworkRequestCallBack back = model.getCallback();
            if (back != null) {
                // Restores full opacity and hides the paywall, which undoes a dimmed state left by
                // showPayData after a payment reload. Passing null to the callback lets the list
                // go on.
                if (hasRights()) {
                    pullOutTv.setAlpha(1);
                    sVipProLabel.setAlpha(1);
                    noRightsLayout.setVisibility(View.INVISIBLE);
                    tipLayout.setVisibility(View.VISIBLE);
                    back.onSuccess(null);
                } else {
                    // Without rights, the list callback is held until the pay content arrives, so
                    // the list and the paywall appear together.
                    requestPayData(back);
                }
            }
        } else {
            tipLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * For example, a null limit gives true, "svippro" gives true, and any other user type such as
     * "svip" gives false.
     */
    private boolean hasRights() {
        return limitForward == null || TextUtils.equals("svippro", limitForward.getUserType());
    }

    private void initView() {
        tipLayout = findViewById(com.baidu.xin.aiqicha.R.id.tip_layout);
        countTv = findViewById(R.id.count_tv);
        pageListView = findViewById(com.baidu.xin.aiqicha.R.id.map_fast_search_list_view);
        noRightsLayout = findViewById(com.baidu.xin.aiqicha.R.id.no_rights_layout);
        payLayout = findViewById(com.baidu.walletsdk.R.id.pay_layout);
        payBtnLayout = findViewById(com.baidu.xin.aiqicha.R.id.pay_btn_layout);
        pullOutTv = findViewById(com.baidu.xin.aiqicha.R.id.pull_out_tv);
        sVipProLabel = findViewById(com.baidu.xin.aiqicha.R.id.vip_pro_iv);
        // Starts with the paywall and tip hidden and the export controls fully opaque, until the
        // first response decides their state.
        noRightsLayout.setVisibility(View.INVISIBLE);
        pullOutTv.setAlpha(1);
        sVipProLabel.setAlpha(1);
        tipLayout.setVisibility(View.INVISIBLE);

        pullOutTv.setOnClickListener(v -> handlePullOutClick(v));
    }

    private void handlePullOutClick(View v) {
        // The export button stays clickable even when dimmed, so rights are checked again on every
        // click, using the map pay type.
        SVIPManager.getInstance().checkUserState(PayType.MAP_FAST_SEARCH.getType(), new ICheckUserStateCallBack() {
            @Override
            public void onSuccess(int userType, boolean isRightflag) {
                if (isRightflag) {
                    // The query word and area id are serialized to JSON and passed as "searchKey",
                    // for example {"q":"…","id":"…"}.
                    Map<String, String> params = new HashMap<>();
                    params.put("q", searchWord);
                    params.put("id", aoiId);
                    BARouterModel model = new BARouterModel("export");
                    model.addParams("count", count);
                    model.addParams("exportFrom", "地图快查");
                    // Same entry value that showPayData passes to PayDialog.setEnter.
                    model.addParams("payEntry", Integer.valueOf(2606301));
                    model.addParams("type", ExportType.MAP_FAST_SEARCH.getType());
                    model.addParams("searchKey", GsonUtils.toJson(params));
                    BARouter.start(context, model);
                } else {
                    ToastUtil.showToastCenter("请先开通专业会员权益");
                }
                // The click is traced whether or not the user had rights.
                UBCTrackUtils.traceClick(MapFastSearchListActivity.this, "export_click");
            }
        });
    }

    /**
     * Fetches the pay-dialog content for the map pay type. On success it releases the list and
     * then shows the inline paywall; on failure it forwards the error to the list callback and
     * hides the tip.
     */
    private void requestPayData(final NetworkRequestCallBack<MapSearchAoiEntListModel> back) {
        PayRequest payRequest = new PayRequest(this);
        payRequest.requestPayDialog(PayType.MAP_FAST_SEARCH.getType(),
                new NetworkRequestCallBack<PayDialogModel>() {
                    @Override
                    public void onSuccess(PayDialogModel model) {
                        if (model != null) {
                            if (back != null) {
                                back.onSuccess(null);
                            }
                            showPayData(model);
                            tipLayout.setVisibility(View.VISIBLE);
                        } else {
                            // A null model is treated as a failure, so the list callback receives
                            // -1 and the tip is hidden.
                            onFail(-1, "服务异常");
                        }
                    }

                    @Override
                    public void onFail(int errNo, String errMsg) {
                        super.onFail(errNo, errMsg);
                        if (back != null) {
                            back.onFail(errNo, errMsg);
                        }
                        tipLayout.setVisibility(View.INVISIBLE);
                    }
                });
    }

    private void showPayData(PayDialogModel payDialogModel) {
        if (payDialogModel != null) {
            //展示内容
            payLayout.removeAllViews();
            payBtnLayout.removeAllViews();
            PayDialog payDialog = new PayDialog(this);
            payDialog.setShowClose(false);
            // Used as an embedded view, not a popup, so the dialog window itself is never shown.
            payDialog.setShowDialog(false);
            payDialog.setShowSvip(false);
            payDialog.setEnter(2606301);
            payDialog.setOnPayListener(new IOnPayListener() {
                @Override
                public void onPaySuccess(long userControl) {
                    // Reloads from the first request. If the new limit grants rights,
                    // handleSearchAoiEntList hides this paywall and restores the opacity.
                    initData();
                }
            });
            View view = payDialog.createView(payDialogModel);
            payLayout.addView(view);
            // The button view is taken out of the dialog and placed in its own container, apart
            // from the content view.
            View btnView = payDialog.removeBtnView();
            payBtnLayout.addView(btnView);
            noRightsLayout.setVisibility(View.VISIBLE);
            // Half opacity marks export as locked; the click handler still performs the real
            // check.
            pullOutTv.setAlpha(0.5f);
            sVipProLabel.setAlpha(0.5f);
        }
    }

    /**
     * For example, a total of 37 sets count to "37" and shows "爱企查为你找到 37 家企业", with the number
     * colored #FF8200.
     */
    private void setTotalCompanySize(int totalCompanySize) {
        count = String.valueOf(totalCompanySize);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append("爱企查为你找到 ");
        spannableStringBuilder.append(SpanStringUtils.getString(String.valueOf(totalCompanySize), "#FF8200"));
        spannableStringBuilder.append(" 家企业");
        countTv.setText(spannableStringBuilder);
    }
}
