/*
 * Drives a boss resume page by fetching one person's info and a paged, filterable list of resumes
 * through BossResumeRequest. start() installs a ListAdapter on the view's PageRecycleView. The
 * recycle view then asks requestPageData for each page, which leads to getBossResumeList and its
 * callback. getPersonInfo clears hideLoadView and shows the loading view, and the info and list
 * callbacks share that flag so the view is hidden only after both have answered. personId and f
 * are read when each request is sent, so they must be set before getPersonInfo or start.
 */
package com.baidu.newbridge.boss.newboss.resume.presenter;

import android.content.Context;

import com.baidu.commonkit.httprequester.internal.GsonHelper;
import com.baidu.crm.customui.listview.page.OnPageDataListener;
import com.baidu.crm.customui.recycle.IPageRecycleAdapter;
import com.baidu.crm.customui.recycle.PageRecycleView;
import com.baidu.crm.customui.recycle.RecycleBaseAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;
import com.baidu.newbridge.boss.newboss.resume.IBossResume;
import com.baidu.newbridge.boss.newboss.resume.adapter.BossResumeAdapter;
import com.baidu.newbridge.boss.newboss.resume.model.BossResumeItemModel;
import com.baidu.newbridge.boss.newboss.resume.request.BossResumeRequest;
import com.baidu.crm.utils.ListUtil;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.HashMap;
import java.util.List;

public final class BossResumePresenter {
    // Titan hotfix hook: when it handles a call, the original body is skipped.
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Defaults to 2127 in the constructor and is passed to SVipCheck.setEnter by the list
     * callback.
     */
    public Integer enter;
    /**
     * A JSON string of list parameters that is sent as-is with every list request and parsed by
     * isFilter.
     */
    public String f;
    /**
     * Stays false from getPersonInfo until the first of the info or list responses arrives, so
     * that first response leaves the loading view showing.
     */
    public boolean hideLoadView;
    public String personId;
    public BossResumeRequest request;
    public IBossResume view;

    /**
     * Builds the request from the view's context and throws if the view or its context is null. On
     * the hook's early-return path, view and request stay null and the default enter is never set.
     */
    public BossResumePresenter(IBossResume view) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{view};
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        Intrinsics.checkNotNullParameter(view, "view");
        this.view = view;
        this.enter = 2127;
        Context viewContext = view.getViewContext();
        Intrinsics.checkNotNullExpressionValue(viewContext, "view.viewContext");
        this.request = new BossResumeRequest(viewContext);
    }

    public final Integer getEnter() {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeV(1048576, this)) != null) {
            return (Integer) result.objValue;
        }
        return this.enter;
    }

    public final void setEnter(Integer enter) {
        if ($ic == null || $ic.invokeL(1048584, this, enter) == null) {
            this.enter = enter;
        }
    }

    public final BossResumeRequest getRequest() {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeV(1048581, this)) != null) {
            return (BossResumeRequest) result.objValue;
        }
        return this.request;
    }

    public final void setRequest(BossResumeRequest bossResumeRequest) {
        if ($ic == null || $ic.invokeL(1048588, this, bossResumeRequest) == null) {
            Intrinsics.checkNotNullParameter(bossResumeRequest, "<set-?>");
            this.request = bossResumeRequest;
        }
    }

    public final IBossResume getView() {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeV(1048582, this)) != null) {
            return (IBossResume) result.objValue;
        }
        return this.view;
    }

    public final String getF() {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeV(1048577, this)) != null) {
            return (String) result.objValue;
        }
        return this.f;
    }

    public final void setF(String f) {
        if ($ic == null || $ic.invokeL(1048585, this, f) == null) {
            this.f = f;
        }
    }

    public final String getPersonId() {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeV(1048579, this)) != null) {
            return (String) result.objValue;
        }
        return this.personId;
    }

    public final void setPersonId(String personId) {
        if ($ic == null || $ic.invokeL(1048587, this, personId) == null) {
            this.personId = personId;
        }
    }

    /**
     * Read and set by both request callbacks on this one presenter; the value only changes when
     * getPersonInfo resets it or a response arrives.
     */
    public final boolean getHideLoadView() {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeV(1048578, this)) != null) {
            return result.booleanValue;
        }
        return this.hideLoadView;
    }

    public final void setHideLoadView(boolean hideLoadView) {
        if ($ic == null || $ic.invokeZ(1048586, this, hideLoadView) == null) {
            this.hideLoadView = hideLoadView;
        }
    }

    /**
     * Parses f into a map and drops the sortType key, then reports whether any key is left. For
     * example, {"sortType":1,"city":"x"} leaves {city}, which gives true; {"sortType":1} leaves an
     * empty map, which gives false. A sort order alone therefore does not count as a filter.
     */
    public final boolean isFilter() {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeV(1048583, this)) != null) {
            return result.booleanValue;
        }
        HashMap hashMap = GsonHelper.fromJson(this.f, HashMap.class);
        if (hashMap != null) {
            TypeIntrinsics.asMutableMap(hashMap).remove("sortType");
        }
        if (!ListUtil.isEmpty(hashMap)) {
            return true;
        }
        return false;
    }

    /**
     * Each call creates a new ListAdapter before starting, so a restart from the list callback's
     * startPresenter begins paging with a fresh adapter. A null recycle view skips both steps.
     */
    public final void start() {
        if ($ic == null || $ic.invokeV(1048589, this) == null) {
            PageRecycleView recycleView = this.view.getRecycleView();
            if (recycleView != null) {
                recycleView.setPageListAdapter(new ListAdapter());
            }
            PageRecycleView recycleView2 = this.view.getRecycleView();
            if (recycleView2 != null) {
                recycleView2.start();
            }
        }
    }

    public final void getPersonInfo() {
        if ($ic == null || $ic.invokeV(1048580, this) == null) {
            // The flag is cleared before the request is sent, so an already pending list response
            // will not hide the loading view that is shown here.
            this.hideLoadView = false;
            this.view.showPageLoadingView();
            this.request.requestResumeInfo(this.personId, new BossResumePresenter$getPersonInfo$1(this));
        }
    }

    /**
     * Reached only through ListAdapter.requestPageData. The int and listener are passed straight
     * through, together with the current personId and f, and a new callback is created for each
     * page request.
     */
    private final void getBossResumeList(int i, OnPageDataListener onPageDataListener) {
        if ($ic == null || $ic.invokeIL(65538, this, i, onPageDataListener) == null) {
            this.request.requestResumeList(i, this.personId, this.f, new BossResumePresenter$getBossResumeList$1(this, onPageDataListener));
        }
    }

    /**
     * An inner class bound to its presenter; it supplies the list adapter and routes page loads
     * back to that presenter.
     */
    public final class ListAdapter implements IPageRecycleAdapter<BossResumeItemModel> {
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        public ListAdapter() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext newInitContext = TitanRuntime.newInitContext();
                newInitContext.initArgs = new Object[]{BossResumePresenter.this};
                interceptable.invokeUnInit(65536, newInitContext);
                int flag = newInitContext.flag;
                if ((flag & 1) != 0) {
                    int i = flag & 2;
                    newInitContext.thisArg = this;
                    interceptable.invokeInitBody(65536, newInitContext);
                }
            }
        }

        @Override
        public RecycleBaseAdapter<BossResumeItemModel> createAdapter(List<BossResumeItemModel> list) {
            InterceptResult result;
            Interceptable interceptable = $ic;
            if (interceptable != null && (result = interceptable.invokeL(1048576, this, list)) != null) {
                return (RecycleBaseAdapter) result.objValue;
            }
            // The adapter is built over the list the recycle view supplies and is given this
            // presenter through setPresenter.
            BossResumeAdapter bossResumeAdapter = new BossResumeAdapter(BossResumePresenter.this.getView().getViewContext(), list);
            bossResumeAdapter.setPresenter(BossResumePresenter.this);
            return bossResumeAdapter;
        }

        @Override
        public void requestPageData(int i, OnPageDataListener onPageDataListener) {
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeIL(1048577, this, i, onPageDataListener) == null) {
                BossResumePresenter.this.getBossResumeList(i, onPageDataListener);
            }
        }
    }
}
