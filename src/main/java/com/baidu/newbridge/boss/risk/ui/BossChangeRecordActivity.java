/*
 * Shows a paged list of change records for one person, chosen by the personId and type extras.
 * initActivity reads both extras, sets the title and a right-side screenshot icon, creates the
 * BossRiskRequest and attaches RecordPageListAdapter to the PageListView. initData then starts
 * paging, or finishes the activity when personId is empty. Each page the list asks for goes
 * through requestPageData to requestRecord, and RecordCallBack passes the result to the list's
 * page listener. Every method first asks $ic and returns early when that yields a result. initData
 * needs the view and request that initActivity creates, so it must run after initActivity.
 */
package com.baidu.newbridge.boss.risk.ui;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;
import com.baidu.crm.customui.listview.page.IPageListAdapter;
import com.baidu.crm.customui.listview.page.OnPageDataListener;
import com.baidu.crm.customui.listview.page.PageListView;
import com.baidu.newbridge.boss.risk.adapter.BossRecordAdapter;
import com.baidu.newbridge.boss.risk.model.BossRecordListModel;
import com.baidu.newbridge.boss.risk.model.BossRecordModel;
import com.baidu.newbridge.boss.risk.request.BossRiskRequest;
import com.baidu.newbridge.common.LoadingBaseActivity;
import com.baidu.newbridge.module.ModuleHandler;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.view.screenshot.IScreenShot;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.xin.aiqicha.R;

import java.util.ArrayList;
import java.util.List;

public class BossChangeRecordActivity extends LoadingBaseActivity implements IScreenShot {
    // Hotfix interceptor installed by the Titan runtime
    public static Interceptable $ic;
    /**
     * initActivity passes the same literal strings to getStringParam, so a change to these keys
     * must also be made in those calls.
     */
    public static final String INTENT_PERSON_ID = "personId";
    public static final String INTENT_PERSON_TYPE = "type";
    public transient FieldHolder $fh;
    /**
     * Assigned in initListView and stays null until initActivity has run.
     */
    public PageListView pageListView;
    /**
     * The adapter reads personId and type each time it requests a page, so the values set in
     * initActivity apply to every page.
     */
    public String personId;
    /**
     * Shared with RecordPageListAdapter, which sends every page request through this object.
     */
    public BossRiskRequest request;
    public String type;

    public BossChangeRecordActivity() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
            }
        }
    }

    @Override
    public int getLayoutResId() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // A non-null interceptor result supplies the layout id in place of the resource below.
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return result.intValue;
            }
        }
        return R.layout.activity_boss_change_rocord;
    }

    private void initListView() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(65539, this) != null) {
            return;
        }
        // The layout from getLayoutResId must contain this id, or findViewById returns null and
        // the next line throws.
        this.pageListView = (PageListView) findViewById(R.id.listview);
        this.pageListView.setPageListAdapter(new RecordPageListAdapter(this));
    }

    /**
     * Static nested class that keeps an explicit activity reference. It builds the row adapter for
     * each data list and fetches pages using the activity's request, personId and type.
     */
    public static class RecordPageListAdapter implements IPageListAdapter<BossRecordModel> {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        public BossChangeRecordActivity activity;

        public RecordPageListAdapter(BossChangeRecordActivity activity) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                context.initArgs = new Object[]{activity};
                interceptable.invokeUnInit(65536, context);
                int flag = context.flag;
                if ((flag & 1) != 0) {
                    context.thisArg = this;
                    interceptable.invokeInitBody(65536, context);
                    return;
                }
            }
            // Assigned only when the interceptor did not take over the constructor; in that case
            // the field stays null.
            this.activity = activity;
        }

        @Override
        public BridgeBaseAdapter<BossRecordModel> createAdapter(List<BossRecordModel> list) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult result = interceptable.invokeL(1048576, this, list);
                if (result != null) {
                    return (BridgeBaseAdapter) result.objValue;
                }
            }
            return new BossRecordAdapter(activity.context, list);
        }

        @Override
        public void requestPageData(int i, OnPageDataListener<BossRecordModel> onPageDataListener) {
            Interceptable interceptable = $ic;
            if (interceptable != null && interceptable.invokeIL(1048577, this, i, onPageDataListener) != null) {
                return;
            }
            // The page index from the list view is passed through unchanged. For example, a call
            // with i = 2 makes requestRecord fetch page 2 for the same personId and type.
            activity.request.requestRecord(activity.personId, activity.type, i,
                    new RecordCallBack(this, onPageDataListener));
        }
    }

    /**
     * Adapts the network callback to the list's page listener. The adapter argument appears only
     * in the interceptor's init arguments and is never stored.
     */
    public static class RecordCallBack extends NetworkRequestCallBack<BossRecordListModel> {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        public OnPageDataListener onPageDataListener;

        public RecordCallBack(RecordPageListAdapter adapter, OnPageDataListener onPageDataListener) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                context.initArgs = new Object[]{adapter, onPageDataListener};
                interceptable.invokeUnInit(65536, context);
                int flag = context.flag;
                if ((flag & 1) != 0) {
                    context.thisArg = this;
                    interceptable.invokeInitBody(65536, context);
                    return;
                }
            }
            this.onPageDataListener = onPageDataListener;
        }

        @Override
        public void onFail(int i2, String str) {
            Interceptable interceptable = $ic;
            if (interceptable != null && interceptable.invokeIL(1048576, this, i2, str) != null) {
                return;
            }
            // The error code and message reach the list unchanged, so the list decides how to show
            // the failure.
            onPageDataListener.onFail(i2, str);
        }

        @Override
        public void onSuccess(BossRecordListModel bossRecordListModel) {
            Interceptable interceptable = $ic;
            if (interceptable != null && interceptable.invokeL(1048577, this, bossRecordListModel) != null) {
                return;
            }
            // The listener field has a raw type, so the BossRecordListModel is handed over without
            // a cast or conversion.
            onPageDataListener.onSuccess(bossRecordListModel);
        }
    }

    @Override
    public void initActivity() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048578, this) != null) {
            return;
        }
        // If personId comes back null or empty, initData finishes the activity instead of loading.
        this.personId = getStringParam("personId");
        this.type = getStringParam("type");
        setPageLoadingViewGone();
        setTitleText("变更记录");
        Drawable drawable = getResources().getDrawable(R.drawable.icon_save_long_screenshot);
        // This right title icon triggers onTitleRightTvClick, which opens the long screenshot
        // flow.
        setTitleRightDrawable(drawable, 22, 20);
        // Created before initListView, so the adapter finds it once page requests begin.
        this.request = new BossRiskRequest(this);
        initListView();
    }

    @Override
    public void initData() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048579, this) != null) {
            return;
        }
        // TextUtils.isEmpty covers both null and an empty string, so either case closes the screen
        // before any page is requested.
        if (TextUtils.isEmpty(this.personId)) {
            finish();
        } else {
            this.pageListView.start();
        }
    }

    @Override
    public void onTitleRightTvClick() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048580, this) != null) {
            return;
        }
        // Opens the long screenshot flow from this activity, which implements IScreenShot.
        ModuleHandler.openLongScreen(this, null, null);
    }

    @Override
    public List<View> getScreenView() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048577, this);
            if (invokeV != null) {
                return (List) invokeV.objValue;
            }
        }
        // Returns null until pageListView reports a successful load, so nothing is offered for
        // capture before data is shown. After a successful load, the list holds only pageListView.
        if (this.pageListView.isPageLoadSuccess()) {
            List<View> arrayList = new ArrayList<>();
            arrayList.add(this.pageListView);
            return arrayList;
        }
        return null;
    }
}
