/*
 * Loads and shows a paged list of shareholding entries for one pid. startRequest hands the inner
 * ListAdapter to a PageListView and starts it. The list then calls createAdapter once to build an
 * IndirectShareHoldAdapter, and requestPageData for each page. Each page request goes to
 * IndirectShareHoldRequest with the current pid, and the response comes back through a new
 * IndirectShareHoldListCallback, which can open the pay dialog and reload that page. pid and
 * entName are read only when needed, so both should be set before startRequest.
 */
package com.baidu.newbridge.company.sharehold.presenter;

import android.content.Context;

import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;
import com.baidu.crm.customui.listview.page.IPageListAdapter;
import com.baidu.crm.customui.listview.page.OnPageDataListener;
import com.baidu.crm.customui.listview.page.PageListView;
import com.baidu.newbridge.boss.model.PersonHoldModel;
import com.baidu.newbridge.company.sharehold.adapter.IndirectShareHoldAdapter;
import com.baidu.newbridge.company.sharehold.request.IndirectShareHoldRequest;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.List;

public final class IndirectShareHoldPresenter {
    // Titan hotfix hook: when set, it may take over any method of this class.
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Created once in the constructor. setAdapter can replace it, but startRequest passes only the
     * value the field holds at that moment.
     */
    public ListAdapter adapter;
    public Context context;
    /**
     * Copied into the row adapter when createAdapter runs, so a later change does not reach an
     * adapter that already exists.
     */
    public String entName;
    /**
     * Read on every page request, so it must be set before startRequest. A change takes effect
     * from the next page requested.
     */
    public String pid;
    public IndirectShareHoldRequest request;

    /**
     * Connects PageListView to this presenter. Because it is an inner class, both methods read the
     * presenter's current state when they run.
     */
    public final class ListAdapter implements IPageListAdapter<PersonHoldModel> {
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        public ListAdapter() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext newInitContext = TitanRuntime.newInitContext();
                Object[] objArr = {IndirectShareHoldPresenter.this};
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
        public BridgeBaseAdapter<PersonHoldModel> createAdapter(List<PersonHoldModel> list) {
            InterceptResult invokeL;
            Interceptable interceptable = $ic;
            if (!(interceptable == null || (invokeL = interceptable.invokeL(1048576, this, list)) == null)) {
                return (BridgeBaseAdapter) invokeL.objValue;
            }
            // Built from the presenter's context and the list passed in by the page list. entName
            // is copied into the adapter here and is not read from the presenter again.
            IndirectShareHoldAdapter indirectShareHoldAdapter = new IndirectShareHoldAdapter(IndirectShareHoldPresenter.this.getContext(), list);
            indirectShareHoldAdapter.setEntName(IndirectShareHoldPresenter.this.getEntName());
            return indirectShareHoldAdapter;
        }

        @Override
        public void requestPageData(int i, OnPageDataListener onPageDataListener) {
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeIL(1048577, this, i, onPageDataListener) == null) {
                // Paging is handed entirely to the presenter; i is the page number the list asks
                // for.
                IndirectShareHoldPresenter.this.getIndirectShareHoldList(i, onPageDataListener);
            }
        }
    }

    public final ListAdapter getAdapter() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(1048576, this)) == null) ? this.adapter : (ListAdapter) invokeV.objValue;
    }

    public final Context getContext() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(1048577, this)) == null) ? this.context : (Context) invokeV.objValue;
    }

    public final String getEntName() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(1048578, this)) == null) ? this.entName : (String) invokeV.objValue;
    }

    public final String getPid() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(1048580, this)) == null) ? this.pid : (String) invokeV.objValue;
    }

    public final IndirectShareHoldRequest getRequest() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(1048581, this)) == null) ? this.request : (IndirectShareHoldRequest) invokeV.objValue;
    }

    public final void setAdapter(ListAdapter listAdapter) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048582, this, listAdapter) == null) {
            this.adapter = listAdapter;
        }
    }

    public final void setEntName(String entName) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048583, this, entName) == null) {
            this.entName = entName;
        }
    }

    public final void setPid(String pid) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048584, this, pid) == null) {
            this.pid = pid;
        }
    }

    public IndirectShareHoldPresenter(Context context) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = {context};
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
        // These assignments run only when no hook has taken over the constructor body.
        this.context = context;
        // The request object is made once and reused for every page.
        this.request = new IndirectShareHoldRequest(context);
        this.adapter = new ListAdapter();
    }

    public final void startRequest(PageListView pageListView) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048585, this, pageListView) == null) {
            // The adapter is attached before start, so the list already has createAdapter and
            // requestPageData to call when it begins loading.
            pageListView.setPageListAdapter(this.adapter);
            pageListView.start();
        }
    }

    public final void getIndirectShareHoldList(int i, OnPageDataListener onPageDataListener) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeIL(1048579, this, i, onPageDataListener) == null) {
            // Each call gets a new callback holding this page number and listener, so requests for
            // different pages report to their own listener.
            this.request.getIndirectShareHoldList(i, this.pid, new IndirectShareHoldListCallback(onPageDataListener, this, i));
        }
    }
}
