/*
 * Runs a group detail page that loads a group's profile and its service tab, then fills the
 * header, the one-card atlas strip and the service view. initActivity reads gid and groupName from
 * the launch parameters and builds the presenter and a task manager holding two tasks. initData
 * then starts the manager; each task asks the presenter for its data. The presenter answers
 * through onSuccess or onFailed, which route each result to the matching task and the views. Most
 * methods first offer the call to the static interceptor $ic and use its result when that result
 * is non-null.
 */
package com.baidu.newbridge.search.normal.activity;

import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.StringUtil;
import com.baidu.crm.utils.company.CompanyListener;
import com.baidu.crm.utils.company.CompanyTask;
import com.baidu.crm.utils.company.CompanyTaskManger;
import com.baidu.newbridge.boss.adapter.HorizontalAtlasAdapter;
import com.baidu.newbridge.boss.model.BossAtlasModel;
import com.baidu.newbridge.common.LoadingBaseActivity;
import com.baidu.newbridge.company.model.CompanyServiceModel;
import com.baidu.newbridge.company.view.HorizontalView;
import com.baidu.newbridge.company.view.ServiceItemView;
import com.baidu.newbridge.module.ModuleHandler;
import com.baidu.newbridge.net.BridgeGatewayApi;
import com.baidu.newbridge.search.normal.model.group.CompanyGroupModel;
import com.baidu.newbridge.search.normal.presenter.CompanyGroupPresenter;
import com.baidu.newbridge.search.normal.presenter.ICompanyGroupView;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.newbridge.view.imageview.TextHeadImage;
import com.baidu.newbridge.view.screenshot.IScreenShot;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.xin.aiqicha.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 集团详情页
 */
public final class CompanyGroupActivity extends LoadingBaseActivity implements ICompanyGroupView<Object>, IScreenShot {
    /**
     * When non-null, most methods pass their call here first and return the interceptor's result
     * instead of running their own body whenever that result is non-null; while it is null every
     * body runs as written.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Maps a view id to the view that findViewById returned for it, filled lazily by
     * _$_findCachedViewById and emptied by _$_clearFindViewByIdCache.
     */
    public Map<Integer, View> _$_findViewCache;
    /**
     * Launch parameter names that initActivity reads through getStringParam.
     */
    public static final String KEY_GID = "gid";
    public static final String KEY_GROUP_NAME = "groupName";
    /**
     * Set once in initActivity and then sent in both presenter requests, used as the atlas
     * personId, joined into the atlas URL and copied into the service model's pid.
     */
    public String gid;
    /**
     * Holds the launch parameter after em tags are removed; it is sent with the tab request and
     * URL-encoded into the atlas link.
     */
    public String groupName;
    /**
     * Owns both tasks, and its listener turns their combined outcome into the error page or into
     * hiding the loading view.
     */
    public CompanyTaskManger taskManger;
    public GroupInfoTask groupInfoTask;
    public GroupInfoTabTask groupInfoTabTask;
    /**
     * Built in initActivity with this activity as its view, so its results come back through
     * onSuccess and onFailed; the tasks do nothing while it is null.
     */
    public CompanyGroupPresenter presenter;
    /**
     * Stays null until group info arrives, so the company click and the screenshot button do
     * nothing before that.
     */
    public CompanyGroupModel groupModel;
    public static final Companion Companion;

    /**
     * Second task registered with the manager; it finishes when onSuccess gets a
     * CompanyServiceModel or onFailed is called with the flag set to true.
     */
    public final class GroupInfoTabTask extends CompanyTask {
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        /**
         * With an interceptor present, the outer activity is passed as the init argument, and if
         * flag bit 1 comes back set, the interceptor runs the init body and the constructor
         * returns.
         */
        public GroupInfoTabTask() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext newInitContext = TitanRuntime.newInitContext();
                Object[] objArr = {CompanyGroupActivity.this};
                newInitContext.initArgs = objArr;
                interceptable.invokeUnInit(65536, newInitContext);
                int i = newInitContext.flag;
                if ((i & 1) != 0) {
                    int i2 = i & 2;
                    newInitContext.thisArg = this;
                    interceptable.invokeInitBody(65536, newInitContext);
                    return;
                }
            }
        }

        @Override
        public void startTask() {
            Interceptable interceptable = $ic;
            // If the presenter is still null, no request is sent and neither onTaskSuccess nor
            // onTaskFail is called from here.
            if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
                CompanyGroupPresenter presenter = CompanyGroupActivity.this.getPresenter();
                if (presenter != null) {
                    // Unlike the info request, the tab request also carries the cleaned group
                    // name.
                    presenter.getGroupInfoTab(CompanyGroupActivity.this.getGid(), CompanyGroupActivity.this.getGroupName());
                    return;
                }
                return;
            }
        }
    }

    /**
     * First task registered with the manager; it finishes when onSuccess gets a CompanyGroupModel
     * or onFailed is called with the flag set to false.
     */
    public final class GroupInfoTask extends CompanyTask {
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        public GroupInfoTask() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext newInitContext = TitanRuntime.newInitContext();
                Object[] objArr = {CompanyGroupActivity.this};
                newInitContext.initArgs = objArr;
                interceptable.invokeUnInit(65536, newInitContext);
                int i = newInitContext.flag;
                if ((i & 1) != 0) {
                    int i2 = i & 2;
                    newInitContext.thisArg = this;
                    interceptable.invokeInitBody(65536, newInitContext);
                    return;
                }
            }
        }

        @Override
        public void startTask() {
            Interceptable interceptable = $ic;
            // Requests the group profile by gid alone; nothing is sent while the presenter is
            // null.
            if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
                CompanyGroupPresenter presenter = CompanyGroupActivity.this.getPresenter();
                if (presenter != null) {
                    presenter.getGroupInfo(CompanyGroupActivity.this.getGid());
                    return;
                }
                return;
            }
        }
    }

    /**
     * Builds the single card for the atlas strip; url is appended to the B2B host with no
     * separator added, so the caller passes a path that begins with "/".
     */
    private final BossAtlasModel createAtlas(String url) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(65538, this, url)) != null) {
            return (BossAtlasModel) invokeL.objValue;
        }
        BossAtlasModel bossAtlasModel = new BossAtlasModel();
        bossAtlasModel.setTitle("集团图谱");
        bossAtlasModel.setImageRes(R.drawable.img_company_group);
        // The card is tied to the group through gid as personId and the fixed type "group".
        bossAtlasModel.setPersonId(this.gid);
        bossAtlasModel.setType("group");
        bossAtlasModel.setUrl(BridgeGatewayApi.getB2BHost() + url);
        return bossAtlasModel;
    }

    /**
     * Opens the detail page of the group's company when the group model carries a pid.
     */
    public static final void handleCompanyClick(CompanyGroupActivity companyGroupActivity, View it) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(65540, null, companyGroupActivity, it) == null) {
            CompanyGroupModel groupModel = companyGroupActivity.groupModel;
            // Nothing happens while groupModel is null or has no pid, for example on a tap before
            // group info has loaded.
            if ((groupModel != null ? groupModel.getPid() : null) != null) {
                ModuleHandler.openCompanyDetail(companyGroupActivity, groupModel != null ? groupModel.getPid() : null);
                // Logs the click under "main_ent", with the pid as the "pid" parameter.
                UBCTrackUtils.traceClick(companyGroupActivity, "main_ent", "pid", groupModel != null ? groupModel.getPid() : null);
            }
        }
    }

    static {
        // Asks the class-init interceptor storage whether this class's static setup is taken over;
        // a returned interceptor becomes $ic, and flag bit 1 also triggers invokePostClinit.
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        boolean intercepted = false;
        if (interceptable != null) {
            InterceptResult invokeClinit = interceptable.invokeClinit(772985023, "Lcom/baidu/newbridge/search/normal/activity/CompanyGroupActivity;");
            if (invokeClinit != null) {
                Interceptable interceptor = invokeClinit.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                if ((invokeClinit.flags & 1) != 0) {
                    interceptable.invokePostClinit(772985023, "Lcom/baidu/newbridge/search/normal/activity/CompanyGroupActivity;");
                    intercepted = true;
                }
            }
        }
        // An intercepted class init leaves Companion unset
        Companion = intercepted ? null : new Companion();
    }

    /**
     * If the interceptor runs the init body, the constructor returns before creating the view
     * cache below.
     */
    public CompanyGroupActivity() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65537, newInitContext);
            int i = newInitContext.flag;
            if ((i & 1) != 0) {
                int i2 = i & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65537, newInitContext);
                return;
            }
        }
        this._$_findViewCache = new LinkedHashMap();
    }

    /**
     * Must run before initData, because initData starts this manager; tasks are added info first,
     * then tab, and the listener is attached last.
     */
    private final void initTask() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(65541, this) == null) {
            this.taskManger = new CompanyTaskManger();
            this.groupInfoTask = new GroupInfoTask();
            this.groupInfoTabTask = new GroupInfoTabTask();
            CompanyTaskManger companyTaskManger = this.taskManger;
            if (companyTaskManger != null) {
                companyTaskManger.addTask(this.groupInfoTask);
            }
            CompanyTaskManger companyTaskManger2 = this.taskManger;
            if (companyTaskManger2 != null) {
                companyTaskManger2.addTask(this.groupInfoTabTask);
            }
            CompanyTaskManger companyTaskManger3 = this.taskManger;
            if (companyTaskManger3 != null) {
                // The listener closes the page load: failure shows the error page, and success
                // hides the loading view and releases the manager.
                companyTaskManger3.setCompanyListener(new CompanyListener() {
                    public static Interceptable $ic;
                    public transient FieldHolder $fh;

                    @Override
                    public void onLoadFail(Object obj) {
                        Interceptable interceptable = $ic;
                        if (interceptable == null || interceptable.invokeL(1048577, this, obj) == null) {
                            CompanyGroupActivity companyGroupActivity = CompanyGroupActivity.this;
                            // Falls back to "服务异常" when no failure object, or no text for it, is
                            // given, for example when the presenter reports a failure with a null
                            // message.
                            String obj2 = obj == null ? null : obj.toString();
                            if (obj2 == null) {
                                obj2 = "服务异常";
                            }
                            companyGroupActivity.showPageErrorView(obj2);
                        }
                    }

                    @Override
                    public void onLoadSuccess() {
                        Interceptable interceptable = $ic;
                        if (interceptable == null || interceptable.invokeV(1048578, this) == null) {
                            // After hiding the loading view, the manager is destroyed;
                            // getTaskManger still returns that same destroyed instance afterwards.
                            CompanyGroupActivity.this.setPageLoadingViewGone();
                            CompanyTaskManger taskManger = CompanyGroupActivity.this.getTaskManger();
                            if (taskManger != null) {
                                taskManger.destory();
                            }
                        }
                    }

                    @Override
                    public void onLoadComplete() {
                        // Both remaining callbacks only defer to the interface's default
                        // behaviour.
                        CompanyListener.super.onLoadComplete();
                    }

                    @Override
                    public void onShowLoading() {
                        CompanyListener.super.onShowLoading();
                    }
                });
            }
        }
    }

    /**
     * Sets the page title, the long-screenshot icon at 22 by 20 (its tap reaches
     * onTitleRightTvClick) and a logo at 47 by 15 whose padding is cleared.
     */
    private final void initTitleBar() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(65542, this) == null) {
            setTitleText("集团详情");
            setTitleRightDrawable(getResources().getDrawable(R.drawable.icon_save_long_screenshot), 22, 20);
            setTitleRightSecondDrawable(getResources().getDrawable(R.drawable.title_logo), 47, 15);
            this.mTitleBar.getRightSecondaryCtv().setPadding(0, 0, 0, 0);
        }
    }

    /**
     * Called only from onSuccess after groupModel is stored; it fills the header text and image
     * from the model and rebuilds the atlas strip.
     */
    private final void setGroupInfoData() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(65543, this) == null) {
            TextHeadImage textHeadImage = (TextHeadImage) _$_findCachedViewById(R.id.head_iv);
            CompanyGroupModel companyGroupModel = this.groupModel;
            // The head image gets both the logo URL and the logo word from the model.
            textHeadImage.showHeadImg(companyGroupModel == null ? null : companyGroupModel.getGroupLogo(), companyGroupModel == null ? null : companyGroupModel.getGroupLogoWord());
            ((TextView) _$_findCachedViewById(R.id.name_tv)).setText(companyGroupModel == null ? null : companyGroupModel.getGroupName());
            ((TextView) _$_findCachedViewById(R.id.company_tv)).setText(companyGroupModel == null ? null : companyGroupModel.getCompanyName());
            ((TextView) _$_findCachedViewById(R.id.count_tv)).setText(String.valueOf(companyGroupModel == null ? null : Integer.valueOf(companyGroupModel.getMemberCount())));
            ArrayList arrayList = new ArrayList();
            // gid is joined into the path as it is and groupName URL-encoded. For example, gid "123"
            // and groupName "A" give "/m/group/grouprelations?gid=123&groupName=A", and createAtlas
            // then puts the B2B host in front.
            arrayList.add(createAtlas("/m/group/grouprelations?gid=" + this.gid + "&groupName=" + Uri.encode(this.groupName)));
            // Gives the strip a title height of 80 and an adapter over the one-card list built
            // above.
            int i = R.id.horizontal_view;
            ((HorizontalView) _$_findCachedViewById(i)).setTitleHeight(80);
            ((HorizontalView) _$_findCachedViewById(i)).setAdapter("集团图谱", new HorizontalAtlasAdapter(this, arrayList));
        }
    }

    /**
     * Returns gid, which GroupInfoTask and GroupInfoTabTask read when they start.
     */
    public final String getGid() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(1048578, this)) == null) ? this.gid : (String) invokeV.objValue;
    }

    public final GroupInfoTabTask getGroupInfoTabTask() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(1048579, this)) == null) ? this.groupInfoTabTask : (GroupInfoTabTask) invokeV.objValue;
    }

    public final GroupInfoTask getGroupInfoTask() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(1048580, this)) == null) ? this.groupInfoTask : (GroupInfoTask) invokeV.objValue;
    }

    public final CompanyGroupModel getGroupModel() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(1048581, this)) == null) ? this.groupModel : (CompanyGroupModel) invokeV.objValue;
    }

    public final String getGroupName() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(1048582, this)) == null) ? this.groupName : (String) invokeV.objValue;
    }

    @Override
    public int getLayoutResId() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(1048583, this)) == null) ? R.layout.activity_company_group : invokeV.intValue;
    }

    public final CompanyGroupPresenter getPresenter() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(1048584, this)) == null) ? this.presenter : (CompanyGroupPresenter) invokeV.objValue;
    }

    @Override
    public List<View> getScreenView() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048585, this)) != null) {
            return (List) invokeV.objValue;
        }
        ArrayList arrayList = new ArrayList();
        ConstraintLayout constraintLayout = (ConstraintLayout) _$_findCachedViewById(R.id.root_view);
        arrayList.add(constraintLayout);
        return arrayList;
    }

    public final CompanyTaskManger getTaskManger() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(1048586, this)) == null) ? this.taskManger : (CompanyTaskManger) invokeV.objValue;
    }

    @Override
    public String getUBCPageName() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(1048587, this)) == null) ? "group_detail" : (String) invokeV.objValue;
    }

    @Override
    public void initActivity() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048588, this) == null) {
            this.gid = getStringParam(KEY_GID);
            String stringParam = getStringParam(KEY_GROUP_NAME);
            this.groupName = stringParam;
            // Em tags are stripped from the launch value, so the request and the atlas link use
            // the plain group name.
            this.groupName = StringUtil.replaceEmTagByEmpty(stringParam);
            this.presenter = new CompanyGroupPresenter(this);
            initTitleBar();
            initTask();
            ((TextView) _$_findCachedViewById(R.id.company_tv)).setOnClickListener(v -> handleCompanyClick(this, v));
        }
    }

    @Override
    public void initData() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048589, this) == null) {
            showPageLoadingView();
            CompanyTaskManger companyTaskManger = this.taskManger;
            if (companyTaskManger != null) {
                companyTaskManger.startTask();
            }
        }
    }

    @Override
    public void onFailed(int i, String str, boolean z) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            Object[] objArr = new Object[3];
            objArr[0] = Integer.valueOf(i);
            objArr[1] = str;
            objArr[2] = Boolean.valueOf(z);
            if (interceptable.invokeCommon(1048590, this, objArr) != null) {
                return;
            }
        }
        if (z) {
            CompanyTask companyTask = this.groupInfoTabTask;
            if (companyTask != null) {
                companyTask.onTaskFail(str);
                return;
            }
            return;
        }
        CompanyTask companyTask2 = this.groupInfoTask;
        if (companyTask2 != null) {
            companyTask2.onTaskFail(str);
        }
    }

    @Override
    public void onSuccess(Object obj) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048591, this, obj) == null) {
            if (obj instanceof CompanyGroupModel) {
                CompanyGroupModel companyGroupModel = (CompanyGroupModel) obj;
                // The model is stored before setGroupInfoData runs, because that method reads the
                // field and not the argument.
                this.groupModel = companyGroupModel;
                CompanyTask companyTask = this.groupInfoTask;
                if (companyTask != null) {
                    companyTask.onTaskSuccess();
                }
                setGroupInfoData();
            } else if (obj instanceof CompanyServiceModel) {
                CompanyTask companyTask2 = this.groupInfoTabTask;
                if (companyTask2 != null) {
                    companyTask2.onTaskSuccess();
                }
                CompanyServiceModel companyServiceModel = (CompanyServiceModel) obj;
                // The service model is bound to this group: its pid becomes gid, and each child
                // gets the pay id "group"; when the children list is empty, the loop is skipped.
                companyServiceModel.setPid(this.gid);
                if (!ListUtil.isEmpty(companyServiceModel.getChildren())) {
                    Iterator<CompanyServiceModel.CompanyServiceChildren> it = companyServiceModel.getChildren().iterator();
                    while (it.hasNext()) {
                        it.next().setPayId("group");
                    }
                }
                ((ServiceItemView) _$_findCachedViewById(R.id.service_item_view)).setData(companyServiceModel);
            }
        }
    }

    /**
     * A cached view is returned at once; otherwise findViewById runs, and only a non-null result
     * is cached, so a missing id is searched again on every call.
     */
    public View _$_findCachedViewById(int i) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeI = interceptable.invokeI(1048577, this, i);
            if (invokeI != null) {
                return (View) invokeI.objValue;
            }
        }
        Map<Integer, View> map = this._$_findViewCache;
        View view = map.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        if (findViewById == null) {
            return null;
        }
        map.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    /**
     * Empties the cache, so later lookups go back to findViewById.
     */
    public void _$_clearFindViewByIdCache() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            this._$_findViewCache.clear();
        }
    }

    /**
     * Setters only replace fields; for example, a new gid changes later requests and atlas links
     * but nothing already shown.
     */
    public final void setGid(String str) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048593, this, str) == null) {
            this.gid = str;
        }
    }

    public final void setGroupInfoTabTask(GroupInfoTabTask groupInfoTabTask) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048594, this, groupInfoTabTask) == null) {
            this.groupInfoTabTask = groupInfoTabTask;
        }
    }

    public final void setGroupInfoTask(GroupInfoTask groupInfoTask) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048595, this, groupInfoTask) == null) {
            this.groupInfoTask = groupInfoTask;
        }
    }

    public final void setGroupModel(CompanyGroupModel companyGroupModel) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048596, this, companyGroupModel) == null) {
            this.groupModel = companyGroupModel;
        }
    }

    public final void setGroupName(String str) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048597, this, str) == null) {
            this.groupName = str;
        }
    }

    public final void setPresenter(CompanyGroupPresenter companyGroupPresenter) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048598, this, companyGroupPresenter) == null) {
            this.presenter = companyGroupPresenter;
        }
    }

    public final void setTaskManger(CompanyTaskManger companyTaskManger) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048599, this, companyTaskManger) == null) {
            this.taskManger = companyTaskManger;
        }
    }

    @Override
    public void onTitleRightTvClick() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048592, this) == null) {
            super.onTitleRightTvClick();
            CompanyGroupModel companyGroupModel = this.groupModel;
            if (companyGroupModel != null) {
                ModuleHandler.openLongScreen(this, companyGroupModel == null ? null : companyGroupModel.getGroupName(), "集团详情");
                UBCTrackUtils.traceClick(this, "save_img");
            }
        }
    }

    /**
     * Holds no members beyond the interceptor fields, and its private constructor limits creation
     * to the outer class's static setup.
     */
    public static final class Companion {
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        /**
         * Hands the init body to the interceptor when $ic is set and flag bit 1 comes back set.
         */
        private Companion() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext newInitContext = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, newInitContext);
                int i = newInitContext.flag;
                if ((i & 1) != 0) {
                    int i2 = i & 2;
                    newInitContext.thisArg = this;
                    interceptable.invokeInitBody(65536, newInitContext);
                    return;
                }
            }
        }
    }
}
