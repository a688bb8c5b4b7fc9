/*
 * Shows the risk records tied to one person, under a header with that person's avatar and name and
 * a line giving the total record count. initActivity reads the person ids from the intent and
 * builds the header and paged list, and initData then starts the list or closes the screen when
 * personId is empty. Each list request runs a ListTask (risk data) and a HeadTask (person info)
 * through one CompanyTaskManger. When the manager reports success, the header is shown and the
 * ListTask's model goes to the page listener. A paywall check on the risk result can open a pay
 * dialog, and a successful payment reruns initData to load again.
 */
package com.baidu.newbridge.boss.risk.ui;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.baidu.crm.customui.listview.page.OnPageDataListener;
import com.baidu.crm.customui.recycle.IPageRecycleAdapter;
import com.baidu.crm.customui.recycle.PageRecycleView;
import com.baidu.crm.customui.recycle.RecycleBaseAdapter;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.utils.company.CompanyListener;
import com.baidu.crm.utils.company.CompanyTask;
import com.baidu.crm.utils.company.CompanyTaskManger;
import com.baidu.newbridge.boss.risk.adapter.BossUnionAdapter;
import com.baidu.newbridge.boss.risk.model.BossInfoModel;
import com.baidu.newbridge.boss.risk.model.BossUnionData;
import com.baidu.newbridge.boss.risk.model.BossUnionDataItem;
import com.baidu.newbridge.boss.risk.model.BossUnionDataModel;
import com.baidu.newbridge.boss.risk.request.BossRiskRequest;
import com.baidu.newbridge.common.LoadingBaseActivity;
import com.baidu.newbridge.CompanyListenerDefaults;
import com.baidu.newbridge.module.ModuleHandler;
import com.baidu.newbridge.order.pay.dialog.IOnPayListener;
import com.baidu.newbridge.order.pay.dialog.PayDialog;
import com.baidu.newbridge.order.pay.manger.PayType;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.utils.svip.SVipCheck;
import com.baidu.newbridge.view.imageview.TextHeadImage;
import com.baidu.newbridge.view.screenshot.IScreenShot;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.xin.aiqicha.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies the header and list to the long-screenshot feature through getScreenView, and opens
 * that feature from the title-bar icon set in initActivity.
 */
public class BossCompanyRiskListActivity extends LoadingBaseActivity implements IScreenShot {
    /**
     * Shared call hook. When it is set, each method first passes its call to it with a fixed key
     * and runs its own body only when the hook returns null; otherwise the hook's result is used.
     * When it is null, every body runs directly.
     */
    public static Interceptable $ic;
    /**
     * Intent extra keys read in initActivity. personId is required, because initData finishes the
     * activity when it is empty; pid is only forwarded to the risk request.
     */
    public static final String INTENT_PERSON_ID = "personId";
    public static final String INTENT_PID = "pid";
    public transient FieldHolder $fh;
    /**
     * Count line added as the list's head view by createHead and filled by setCount once the risk
     * data arrives.
     */
    public TextView countTv;
    public TextHeadImage headImage;
    public TextView headName;
    /**
     * Header container, made visible only in onLoadSuccess; clicking it opens the detail page for
     * personId.
     */
    public View header;
    public PageRecycleView pageListView;
    public String personId;
    public String pid;
    /**
     * Built in initHead, which initActivity calls before initListView, so the request exists
     * before any task can use it.
     */
    public BossRiskRequest request;

    /**
     * Builds the count TextView with 11sp grey text, 15dp side padding and 10dp top and bottom
     * padding. It keeps the view in countTv so setCount can write to it later, and returns it for
     * use as the list head view.
     */
    private View createHead() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeV = interceptable.invokeV(65539, this)) == null) {
            this.countTv = new TextView(this);
            this.countTv.setTextSize(11.0f);
            this.countTv.setPadding(ScreenUtil.dip2px(15.0f), ScreenUtil.dip2px(10.0f), ScreenUtil.dip2px(15.0f), ScreenUtil.dip2px(10.0f));
            this.countTv.setTextColor(Color.parseColor("#FF858585"));
            return this.countTv;
        }
        return (View) invokeV.objValue;
    }

    /**
     * Looks up the header views and creates the shared request object. It also wires the header
     * click, which reads personId when clicked, so it sees the value read in initActivity.
     */
    private void initHead() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(65541, this) == null) {
            this.headImage = (TextHeadImage) findViewById(R.id.head_image);
            this.headName = (TextView) findViewById(R.id.head_name);
            this.request = new BossRiskRequest(this);
            View findViewById = findViewById(R.id.header);
            this.header = findViewById;
            findViewById.setOnClickListener(new View.OnClickListener() {
                public static Interceptable $ic;
                public transient FieldHolder $fh;

                @Override
                public void onClick(View view2) {
                    Interceptable interceptable2 = $ic;
                    if (interceptable2 == null || interceptable2.invokeL(1048576, this, view2) == null) {
                        ModuleHandler.openBossDetail(BossCompanyRiskListActivity.this.getViewContext(), BossCompanyRiskListActivity.this.personId);
                    }
                }
            });
        }
    }

    /**
     * Sets up the paged list: head view, empty-state text, and an adapter factory whose
     * requestPageData ignores the page index and loads everything in one go.
     */
    private void initListView() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            if (interceptable.invokeV(65542, this) != null) {
                return;
            }
        }
        this.pageListView = (PageRecycleView) findViewById(R.id.page_list);
        this.pageListView.addHeadView(createHead());
        this.pageListView.setNextPage(false);
        this.pageListView.setEmpty("暂无风险信息", null);
        this.pageListView.setPageListAdapter(new IPageRecycleAdapter() {
            public static Interceptable $ic;
            public transient FieldHolder $fh;

            @Override
            public RecycleBaseAdapter createAdapter(List list) {
                InterceptResult invokeL;
                Interceptable interceptable2 = $ic;
                // Wraps whatever list the page view hands over in a BossUnionAdapter bound to this
                // activity's context.
                return (interceptable2 == null || (invokeL = interceptable2.invokeL(1048576, this, list)) == null) ? new BossUnionAdapter(BossCompanyRiskListActivity.this.context, list) : (RecycleBaseAdapter) invokeL.objValue;
            }

            @Override
            public void requestPageData(int i, final OnPageDataListener onPageDataListener) {
                Interceptable interceptable2 = $ic;
                if (interceptable2 == null || interceptable2.invokeIL(1048577, this, i, onPageDataListener) == null) {
                    // A new manager and new tasks are made for every request, so a reload after
                    // payment does not reuse an old ListTask's model.
                    CompanyTaskManger companyTaskManger = new CompanyTaskManger();
                    // Kept in a final local so onLoadSuccess can read the model this task stored.
                    final ListTask listTask = new ListTask();
                    companyTaskManger.addTask(listTask);
                    companyTaskManger.addTask(new HeadTask());
                    companyTaskManger.setCompanyListener(new CompanyListener() {
                        public static Interceptable $ic;
                        public transient FieldHolder $fh;

                        @Override
                        public void onShowLoading() {
                            CompanyListenerDefaults.onShowLoading(this);
                        }

                        @Override
                        public void onLoadSuccess() {
                            Interceptable interceptable3 = $ic;
                            if (interceptable3 == null || interceptable3.invokeV(1048578, this) == null) {
                                // The header becomes visible only after a successful load; on
                                // failure it keeps whatever visibility the layout gave it.
                                BossCompanyRiskListActivity.this.header.setVisibility(View.VISIBLE);
                                // The model can be null here, because ListTask reports success
                                // even when the server returned a null model.
                                onPageDataListener.onSuccess(listTask.getDataModel());
                            }
                        }

                        @Override
                        public void onLoadFail(Object obj) {
                            Interceptable interceptable3 = $ic;
                            if (interceptable3 == null || interceptable3.invokeL(1048577, this, obj) == null) {
                                // Failures are passed to the list with code -1 and the failure
                                // object's text as the message.
                                onPageDataListener.onFail(-1, obj.toString());
                            }
                        }

                        @Override
                        public void onLoadComplete() {
                            CompanyListenerDefaults.onLoadComplete(this);
                        }
                    });
                    companyTaskManger.startTask();
                }
            }
        });
    }

    /**
     * Default constructor. With the hook set, it lets the hook take part in construction, passing
     * this instance when the hook's flag asks for it.
     */
    public BossCompanyRiskListActivity() {
        super();
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
            }
        }
    }

    /**
     * Adds up getNum over every item in each group's showList from getPageDataList, skipping
     * groups with empty show lists. For example, groups whose items hold 3 and 2, and 4, give 9. A
     * null model or empty page list gives 0.
     */
    public int getCount(BossUnionDataModel bossUnionDataModel) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeL = interceptable.invokeL(1048576, this, bossUnionDataModel)) == null) {
            int i = 0;
            if (bossUnionDataModel != null && !ListUtil.isEmpty(bossUnionDataModel.getPageDataList())) {
                for (BossUnionData bossUnionData : bossUnionDataModel.getPageDataList()) {
                    if (!ListUtil.isEmpty(bossUnionData.getShowList())) {
                        for (BossUnionDataItem bossUnionDataItem : bossUnionData.getShowList()) {
                            i += bossUnionDataItem.getNum();
                        }
                    }
                }
            }
            return i;
        }
        return invokeL.intValue;
    }

    @Override
    public int getLayoutResId() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // Layout that must hold the head_image, head_name, header and page_list ids looked up in
        // this class.
        return (interceptable == null || (invokeV = interceptable.invokeV(1048577, this)) == null) ? R.layout.activity_boss_company_risk_list : invokeV.intValue;
    }

    @Override
    public List<View> getScreenView() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeV = interceptable.invokeV(1048578, this)) == null) {
            ArrayList arrayList = new ArrayList();
            arrayList.add(findViewById(R.id.header));
            arrayList.add(this.pageListView);
            return arrayList;
        }
        return (List) invokeV.objValue;
    }

    @Override
    public void initActivity() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048579, this) == null) {
            this.personId = getStringParam(INTENT_PERSON_ID);
            this.pid = getStringParam("pid");
            setTitleText("老板风险");
            setTitleRightDrawable(getResources().getDrawable(R.drawable.icon_save_long_screenshot), 22, 20);
            initHead();
            initListView();
        }
    }

    @Override
    public void initData() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048580, this) == null) {
            if (TextUtils.isEmpty(this.personId)) {
                finish();
                return;
            }
            this.pageListView.start();
        }
    }

    @Override
    public void onTitleRightTvClick() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048581, this) == null) {
            // Opens the long-screenshot flow with no extra arguments; the views to capture come
            // from getScreenView.
            ModuleHandler.openLongScreen(this, null, null);
        }
    }

    /**
     * Writes the total into the head view, for example 9 becomes "共 9 条符合条件的相关风险信息". It needs
     * createHead to have run first so that countTv exists.
     */
    public void setCount(int i) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeI(1048582, this, i) == null) {
            this.countTv.setText("共 ".concat(String.valueOf(i)).concat(" 条符合条件的相关风险信息"));
        }
    }

    /**
     * Loads the risk data for personId and pid and keeps the result so the manager's success
     * callback can pass it to the list.
     */
    public class ListTask extends CompanyTask {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        public BossUnionDataModel dataModel;

        @Override
        public void startTask() {
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeV(1048577, this) == null) {
                // The callback below stores the model, prepares each group's show list, updates
                // the count and runs the paywall check before reporting the task done.
                BossCompanyRiskListActivity.this.request.requestBossCompanyRisk(BossCompanyRiskListActivity.this.personId, BossCompanyRiskListActivity.this.pid, new NetworkRequestCallBack<BossUnionDataModel>() {
                    public static Interceptable $ic;
                    public transient FieldHolder $fh;

                    // Opens a pay dialog for the BOSS pay type with a fixed entry code. When
                    // payment succeeds, initData restarts the list, which builds new tasks and
                    // fetches the data again.
                    private void invokePayDialog() {
                        PayDialog payDialog = new PayDialog(BossCompanyRiskListActivity.this.context);
                        payDialog.setEnter(2127);
                        payDialog.setOnPayListener(new IOnPayListener() {
                            public static Interceptable $ic;
                            public transient FieldHolder $fh;

                            @Override
                            public void onPaySuccess(long j) {
                                Interceptable interceptable3 = $ic;
                                if (interceptable3 == null || interceptable3.invokeJ(1048576, this, j) == null) {
                                    BossCompanyRiskListActivity.this.initData();
                                }
                            }
                        });
                        payDialog.show(PayType.BOSS);
                    }

                    @Override
                    public void onSuccess(BossUnionDataModel bossUnionDataModel) {
                        Interceptable interceptable2 = $ic;
                        if (interceptable2 == null || interceptable2.invokeL(1048577, this, bossUnionDataModel) == null) {
                            // Stored before the null check, so getDataModel returns null when the
                            // server sent no model.
                            ListTask.this.dataModel = bossUnionDataModel;
                            if (bossUnionDataModel != null) {
                                if (!ListUtil.isEmpty(bossUnionDataModel.getList())) {
                                    for (BossUnionData bossUnionData : bossUnionDataModel.getList()) {
                                        // Copies each group's full list into its show list, which
                                        // getCount later sums.
                                        bossUnionData.setShowList(bossUnionData.getList());
                                    }
                                    BossCompanyRiskListActivity activity = BossCompanyRiskListActivity.this;
                                    // The count is updated only when the model's list is
                                    // non-empty. For an empty list, the count line keeps its
                                    // earlier text.
                                    activity.setCount(activity.getCount(bossUnionDataModel));
                                }
                                // Runs for every non-null model, even one with an empty list. It
                                // passes the limit value to SVipCheck, and if SVipCheck calls
                                // back, the pay dialog opens.
                                new SVipCheck().setOnPayListener(() -> invokePayDialog()).check(bossUnionDataModel.getLimitForward());
                            }
                            // Success is reported for null models as well, so a null result
                            // reaches the list as success rather than failure.
                            ListTask.this.onTaskSuccess();
                        }
                    }

                    @Override
                    public void onFail(int i, String str) {
                        Interceptable interceptable2 = $ic;
                        if (interceptable2 == null || interceptable2.invokeIL(1048576, this, i, str) == null) {
                            // Only the message goes to the manager; the error code is dropped
                            // here.
                            ListTask.this.onTaskFail(str);
                        }
                    }
                });
            }
        }

        /**
         * Private inner-class constructor. When the hook takes part in construction, it passes the
         * outer activity along as the init argument.
         */
        private ListTask() {
            super();
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext newInitContext = TitanRuntime.newInitContext();
                newInitContext.initArgs = new Object[]{BossCompanyRiskListActivity.this};
                interceptable.invokeUnInit(65536, newInitContext);
                int flag = newInitContext.flag;
                if ((flag & 1) != 0) {
                    int i = flag & 2;
                    newInitContext.thisArg = this;
                    interceptable.invokeInitBody(65536, newInitContext);
                }
            }
        }

        /**
         * Returns null until the risk request succeeds with a model, and also after a success that
         * carried a null model.
         */
        public BossUnionDataModel getDataModel() {
            InterceptResult invokeV;
            Interceptable interceptable = $ic;
            if (interceptable == null || (invokeV = interceptable.invokeV(1048576, this)) == null) {
                return this.dataModel;
            }
            return (BossUnionDataModel) invokeV.objValue;
        }
    }

    /**
     * Loads the person's info for personId and fills the header avatar and name; its result is not
     * passed to the list.
     */
    public class HeadTask extends CompanyTask {
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        @Override
        public void startTask() {
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
                BossCompanyRiskListActivity.this.request.requestBossInfo(BossCompanyRiskListActivity.this.personId, new NetworkRequestCallBack<BossInfoModel>() {
                    public static Interceptable $ic;
                    public transient FieldHolder $fh;

                    @Override
                    public void onFail(int i, String str) {
                        Interceptable interceptable2 = $ic;
                        if (interceptable2 == null || interceptable2.invokeIL(1048576, this, i, str) == null) {
                            HeadTask.this.onTaskFail(str);
                        }
                    }

                    @Override
                    public void onSuccess(BossInfoModel bossInfoModel) {
                        Interceptable interceptable2 = $ic;
                        if (interceptable2 == null || interceptable2.invokeL(1048577, this, bossInfoModel) == null) {
                            // Unlike ListTask, a null model counts as a failure here, with the
                            // message "服务异常", so it reaches the list's onFail.
                            if (bossInfoModel == null) {
                                HeadTask.this.onTaskFail("服务异常");
                                return;
                            }
                            // The avatar uses the logo, with logoWord passed alongside it. The
                            // name comes from personName, and the header fields are filled before
                            // the task reports success.
                            BossCompanyRiskListActivity.this.headImage.showHeadImg(bossInfoModel.getLogo(), bossInfoModel.getLogoWord());
                            BossCompanyRiskListActivity.this.headName.setText(bossInfoModel.getPersonName());
                            HeadTask.this.onTaskSuccess();
                        }
                    }
                });
            }
        }

        /**
         * Same construction pattern as ListTask, passing the outer activity to the hook when there
         * is one.
         */
        private HeadTask() {
            super();
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext newInitContext = TitanRuntime.newInitContext();
                newInitContext.initArgs = new Object[]{BossCompanyRiskListActivity.this};
                interceptable.invokeUnInit(65536, newInitContext);
                int flag = newInitContext.flag;
                if ((flag & 1) != 0) {
                    int i = flag & 2;
                    newInitContext.thisArg = this;
                    interceptable.invokeInitBody(65536, newInitContext);
                }
            }
        }
    }
}
