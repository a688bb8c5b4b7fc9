/*
 * Shows paged link-search results in a PageListView and limits them to three when the user lacks a
 * paid right. setData stores the query, the search mode and a result callback, asks SVIPManager
 * about the ICP right, and then starts the list. For each page the list calls ListAdapter, which
 * calls requestData; that runs LinkSearchRequest.search and hands the result back through
 * OnPageDataListener. Without the right, page 1 is cut to three items, paging stops and a footer
 * with an open button appears; a payment made from that footer sets hasRights, removes the footer,
 * turns paging back on and starts the list again. Scroll positions become page numbers for an
 * outside listener, and a min-height listener hears whether the first page failed.
 */
package com.baidu.newbridge.linksearch.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.crm.customui.listview.OnListEventListener;
import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;
import com.baidu.crm.customui.listview.page.IPageListAdapter;
import com.baidu.crm.customui.listview.page.OnPageDataListener;
import com.baidu.crm.customui.listview.page.PageListView;
import com.baidu.crm.utils.ListUtil;
import com.baidu.newbridge.linksearch.adapter.LinkSearchAdapter;
import com.baidu.newbridge.linksearch.model.LinkSearchItemModel;
import com.baidu.newbridge.linksearch.model.LinkSearchResultModel;
import com.baidu.newbridge.linksearch.request.LinkSearchRequest;
import com.baidu.newbridge.order.pay.dialog.IOnPayListener;
import com.baidu.newbridge.order.pay.dialog.PayDialog;
import com.baidu.newbridge.order.pay.manger.ICheckUserStateCallBack;
import com.baidu.newbridge.order.pay.manger.PayType;
import com.baidu.newbridge.order.pay.manger.SVIPManager;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.view.HoldPageListView;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.xin.aiqicha.R;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class LinkSearchListView extends BaseView {
    /**
     * When this is non-null, each method first passes its arguments here and, if the result is
     * non-null, returns that result or skips its own body.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Query text, condition and mode are passed unchanged to LinkSearchRequest.search for every
     * page; setData writes them before the list starts.
     */
    public String content;
    public String condition;
    public boolean isSearch;
    public View footView;
    /**
     * Stays false until the ICP state check reports rights or a payment succeeds; requestData
     * reads it to decide whether page 1 is cut to three items.
     */
    public boolean hasRights;
    /**
     * Extra listener told of each successful page result after the list has received it; may be
     * null, in which case it is skipped.
     */
    public NetworkRequestCallBack<LinkSearchResultModel> callBack;
    /**
     * Id-to-view cache for _$_findCachedViewById; only lookups that found a view are stored here.
     */
    public Map<Integer, View> _$_findViewCache = new LinkedHashMap<>();

    /**
     * Built from getContext() during field initialization, so it already exists when the first
     * page is requested.
     */
    public LinkSearchRequest request = new LinkSearchRequest(getContext());

    /**
     * Receives true when page 1 fails and false for a later-page failure or any non-null success;
     * may be null.
     */
    public LinkSearchChangeMinHeightListener searchChangeMinHeightListener;

    /**
     * Receives the page number computed from the scroll position in init; may be null.
     */
    public HoldPageListView.OnScrollPageListener mOnScrollPageListener;

    /**
     * Returns the cached view for this id, or calls findViewById and caches the result; when
     * nothing is found it returns null and caches nothing, so a later call searches again.
     */
    public View _$_findCachedViewById(int i) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeI = interceptable.invokeI(1048577, this, i);
            if (invokeI != null) {
                return (View) invokeI.objValue;
            }
        }
        // The base constructor may look up views before the field initializer has run
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new LinkedHashMap<>();
        }
        Map<Integer, View> map = this._$_findViewCache;
        View view = map.get(Integer.valueOf(i));

        if (view == null) {
            View findViewById = findViewById(i);

            if (findViewById != null) {
                map.put(Integer.valueOf(i), findViewById);
            }
            return findViewById;
        }
        return view;
    }

    /**
     * Code-only constructor; BaseView is expected to call getLayoutId and init.
     */
    public LinkSearchListView(Context context) {
        super(context);
    }

    /**
     * Empties the view cache, so the next lookup for each id calls findViewById again.
     */
    public void _$_clearFindViewByIdCache() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            this._$_findViewCache.clear();
        }
    }

    @Override
    public int getLayoutId(Context context) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(1048583, this, context);
            if (invokeL != null) {
                return invokeL.intValue;
            }
        }
        // The adapter, scroll and payment code all cast the view found under pageListView in this
        // layout to PageListView.
        return R.layout.view_link_search_list;
    }

    @Override
    public void init(Context context) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048587, this, context) == null) {
            // The footer is built before the adapter is attached, so footView is non-null when a
            // first page without rights adds or removes it.
            initFootView();
            ((PageListView) _$_findCachedViewById(R.id.pageListView)).setPageListAdapter(new ListAdapter());
            ((PageListView) _$_findCachedViewById(R.id.pageListView)).setOnListEventListener(new OnListEventListener() {
                public static Interceptable $ic;
                public transient FieldHolder $fh;

                @Override
                public void onScrolling(int firstVisibleItem, int visibleItemCount) {
                    Interceptable interceptable = $ic;
                    if (interceptable == null || interceptable.invokeII(1048576, this, firstVisibleItem, visibleItemCount) == null) {
                        ListView listView = ((PageListView) LinkSearchListView.this.
                                _$_findCachedViewById(R.id.pageListView)).getListView();
                        // Worked case: firstVisibleItem 12, one header, 5 visible rows and one
                        // footer give (12 - 1) + 5 - 1 - 1 = 14, so page = 14 / 10 + 1 = 2.
                        int lastVisible = (firstVisibleItem - listView.getHeaderViewsCount()) +
                                visibleItemCount - listView.getFooterViewsCount() - 1;
                        // A negative index, which can occur when only header or footer rows are
                        // visible, is clamped to 0 and so maps to page 1.
                        if (lastVisible <= 0) {
                            lastVisible = 0;
                        }
                        // Ten items per page
                        int page = (lastVisible / 10) + 1;
                        HoldPageListView.OnScrollPageListener mOnScrollPageListener =
                                LinkSearchListView.this.getMOnScrollPageListener();
                        if (mOnScrollPageListener != null) {
                            mOnScrollPageListener.onScrollPageListener(page);
                        }
                    }
                }
            });
        }
    }

    /**
     * All four fields are written before the rights check, so requestData, which runs once start()
     * is called, sees the new query. Either outcome of the check starts the list.
     */
    public final void setData(String content, String condition, boolean isSearch,
                        NetworkRequestCallBack<LinkSearchResultModel> callBack) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(1048593, this,
                new Object[]{content, condition, isSearch, callBack}) != null) {
            return;
        }
        this.content = content;
        this.condition = condition;
        this.isSearch = isSearch;
        this.callBack = callBack;
        SVIPManager.getInstance().checkUserState(PayType.ICP.getType(),
                new ICheckUserStateCallBack() {
                    public static Interceptable $ic;
                    public transient FieldHolder $fh;

                    @Override
                    public void onFail(String msg) {
                        Interceptable interceptable2 = $ic;
                        if (interceptable2 == null || interceptable2.invokeL(1048576, this, msg) == null) {
                            // On failure hasRights keeps whatever value it had before, and the
                            // list still starts.
                            super.onFail(msg);
                            ((PageListView) LinkSearchListView.this.
                                    _$_findCachedViewById(R.id.pageListView)).start();
                        }
                    }

                    @Override
                    public void onSuccess(int i, boolean hasRights) {
                        Interceptable interceptable2 = $ic;
                        if (interceptable2 == null || interceptable2.
                                invokeCommon(1048577, this, new Object[]{i, hasRights}) == null) {
                            // The flag is set before start() so the page-1 decision in requestData
                            // uses the fresh answer.
                            LinkSearchListView.this.setHasRights(
                                    hasRights);
                            ((PageListView) LinkSearchListView.this.
                                    _$_findCachedViewById(R.id.pageListView)).start();
                        }
                    }
                });
    }

    public final void setMOnScrollPageListener(
            HoldPageListView.OnScrollPageListener onScrollPageListener) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.
                invokeL(1048596, this, onScrollPageListener) == null) {
            this.mOnScrollPageListener = onScrollPageListener;
        }
    }

    /**
     * Fetches one page for the list and reports it to onPageDataListener; page numbering starts at
     * 1, which is the only page that can be cut to three items or can send true to the min-height
     * listener.
     */
    public final void requestData(int page, OnPageDataListener onPageDataListener) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeIL(1048589, this, page,
                onPageDataListener) == null) {
            request.search(page, content, isSearch, condition,
                    new NetworkRequestCallBack<LinkSearchResultModel>() {
                        public static Interceptable $ic;
                        public transient FieldHolder $fh;

                        @Override
                        public void onFail(int code, String msg) {
                            Interceptable interceptable2 = $ic;
                            if (interceptable2 == null
                                    || interceptable2.invokeIL(1048576, this, code, msg) == null) {
                                super.onFail(code, msg);
                                onPageDataListener.onFail(code, msg);
                                // Page-1 failures tell the min-height listener true and later-page
                                // failures tell it false; in both cases the page listener has
                                // already been told of the failure.
                                if (page == 1) {
                                    LinkSearchChangeMinHeightListener
                                            searchChangeMinHeightListener =
                                            LinkSearchListView.this.getSearchChangeMinHeightListener();
                                    if (searchChangeMinHeightListener != null) {
                                        searchChangeMinHeightListener.onChangeListener(true);
                                        return;
                                    }
                                    return;
                                }
                                LinkSearchChangeMinHeightListener
                                        searchChangeMinHeightListener2 =
                                        LinkSearchListView.this.getSearchChangeMinHeightListener();
                                if (searchChangeMinHeightListener2 != null) {
                                    searchChangeMinHeightListener2.onChangeListener(
                                            false);
                                }
                            }
                        }

                        @Override
                        public void onSuccess(LinkSearchResultModel linkSearchResultModel) {
                            Interceptable interceptable2 = $ic;
                            if (interceptable2 == null
                                    || interceptable2.invokeL(1048577, this, linkSearchResultModel) == null) {
                                // The min-height listener is told false before the null check, so
                                // a null model on page 1 first sends false and then, through
                                // onFail, true.
                                LinkSearchChangeMinHeightListener searchChangeMinHeightListener =
                                        LinkSearchListView.this.getSearchChangeMinHeightListener();
                                if (searchChangeMinHeightListener != null) {
                                    searchChangeMinHeightListener.onChangeListener(false);
                                }
                                // A null model is treated as a failure with code -1 and a fixed
                                // message; the outside callBack is not told in that case.
                                if (linkSearchResultModel == null) {
                                    onFail(-1, "数据异常");
                                    return;
                                }
                                // The full result goes through unchanged when rights are held or
                                // when this is any page after the first.
                                if (LinkSearchListView.this.getHasRights()
                                        || page != 1) {
                                    onPageDataListener.onSuccess(linkSearchResultModel);
                                } else {
                                    // Without rights only the first three results are shown
                                    List<LinkSearchItemModel> resultList =
                                            linkSearchResultModel.getResultList();
                                    // Worked case: 10 items are cut by subList(0, 3) to indices 0
                                    // to 2; a list of 3 or fewer is left as it is and no footer is
                                    // added.
                                    if (!ListUtil.isEmpty(resultList)
                                            && resultList.size() > 3) {
                                        // subList returns a view backed by the original list, not
                                        // a copy.
                                        linkSearchResultModel.setResultList(resultList.subList(0,
                                                3));
                                        ((PageListView) LinkSearchListView.this.
                                                _$_findCachedViewById(R.id.pageListView)).
                                                removeFootView(LinkSearchListView.this.getFootView());
                                        ((PageListView) LinkSearchListView.this.
                                                _$_findCachedViewById(R.id.pageListView)).
                                                addFootView(LinkSearchListView.this.getFootView());
                                    }
                                    ((PageListView) LinkSearchListView.this.
                                            _$_findCachedViewById(R.id.pageListView)).
                                            setNextPage(false);
                                    onPageDataListener.onSuccess(linkSearchResultModel);
                                }
                                // The outside callback sees the same model the list received,
                                // already cut to three items when rights are missing.
                                NetworkRequestCallBack<LinkSearchResultModel>
                                        callBack = LinkSearchListView.this.
                                        getCallBack();
                                if (callBack != null) {
                                    callBack.onSuccess(linkSearchResultModel);
                                }
                            }
                        }
                    });
        }
    }

    private final void initFootView() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(65540, this) == null) {
            // The footer is inflated with a null parent and is added to the list later by
            // requestData.
            this.footView = LayoutInflater.from(getContext()).inflate(R.layout.foot_link_search_list,
                    null);
            View view = this.footView;
            ((TextView) view.findViewById(R.id.openTv)).setOnClickListener(v -> onFootViewClick(this, v));
        }
    }

    /**
     * Opens the pay dialog for the footer's open button; the view is passed in as a parameter
     * because the method is static.
     */
    public static final void onFootViewClick(final LinkSearchListView linkSearchListView, View view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(65541, null, linkSearchListView,
                view) == null) {
            PayDialog payDialog =
                    new PayDialog(linkSearchListView.getContext());
            // The entry value given to the dialog depends only on the search mode flag.
            if (linkSearchListView.isSearch) {
                payDialog.setEnter(16);
            } else {
                payDialog.setEnter(14);
            }
            payDialog.setOnPayListener(new IOnPayListener() {
                public static Interceptable $ic;
                public transient FieldHolder $fh;

                @Override
                public void onPaySuccess(long value) {
                    Interceptable interceptable2 = $ic;
                    if (interceptable2 == null || interceptable2.invokeJ(1048576, this, value) == null) {
                        // Rights are set first so any page requested from now on passes through
                        // whole; then the footer is removed, paging is turned back on and the list
                        // is started again.
                        linkSearchListView.setHasRights(true);
                        ((PageListView) linkSearchListView.
                                _$_findCachedViewById(R.id.pageListView)).removeFootView(linkSearchListView.getFootView());
                        ((PageListView) linkSearchListView.
                                _$_findCachedViewById(R.id.pageListView)).setNextPage(true);
                        ((PageListView) linkSearchListView.
                                _$_findCachedViewById(R.id.pageListView)).start();
                    }
                }
            });
            // The dialog is shown for the ICP pay type, the same type the rights check in setData
            // uses.
            payDialog.show(PayType.ICP);
        }
    }

    public final String getContent() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048580, this);
            if (invokeV != null) {
                return (String) invokeV.objValue;
            }
        }
        // Returns the stored query text, or the value from $ic when it answers.
        return this.content;
    }

    public final void setContent(String content) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048592, this, content) == null) {
            // Only affects requests made after this call; pages already shown are not reloaded.
            this.content = content;
        }
    }

    public final String getCondition() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048579, this);
            if (invokeV != null) {
                return (String) invokeV.objValue;
            }
        }
        // Returns the stored condition, or the value from $ic when it answers.
        return this.condition;
    }

    public final void setCondition(String condition) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048591, this, condition) == null) {
            // Only affects requests made after this call.
            this.condition = condition;
        }
    }

    public final boolean isSearch() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048588, this);
            if (invokeV != null) {
                return invokeV.booleanValue;
            }
        }
        // Returns the stored mode, which decides both the request mode and the pay dialog's entry
        // value.
        return this.isSearch;
    }

    public final void setSearch(boolean isSearch) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeZ(1048597, this, isSearch) == null) {
            // Adapters already created keep the mode they were given, because createAdapter copies
            // it only at creation.
            this.isSearch = isSearch;
        }
    }

    public final View getFootView() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048581, this);
            if (invokeV != null) {
                return (View) invokeV.objValue;
            }
        }
        // Holds the view built by initFootView unless setFootView replaced it.
        return this.footView;
    }

    public final void setFootView(View view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048594, this, view) == null) {
            // A replacement footer has no click handler unless the caller sets one; requestData
            // and the payment handler add and remove whatever view is stored here.
            this.footView = view;
        }
    }

    public final boolean getHasRights() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048582, this);
            if (invokeV != null) {
                return invokeV.booleanValue;
            }
        }
        // Read by requestData on every page-1 result.
        return this.hasRights;
    }

    public final void setHasRights(boolean hasRights) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeZ(1048595, this, hasRights) == null) {
            // Changing this does not reload any page; the next page-1 result uses the new value.
            this.hasRights = hasRights;
        }
    }

    public final NetworkRequestCallBack<LinkSearchResultModel> getCallBack() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048578, this);
            if (invokeV != null) {
                return (NetworkRequestCallBack) invokeV.objValue;
            }
        }
        // May be null; requestData checks for null before calling it.
        return this.callBack;
    }

    public final void setCallBack(
            NetworkRequestCallBack<LinkSearchResultModel> networkRequestCallBack) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.
                invokeL(1048590, this, networkRequestCallBack) == null) {
            // Replaces the listener that setData stored.
            this.callBack = networkRequestCallBack;
        }
    }

    public final LinkSearchRequest getRequest() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048585, this);
            if (invokeV != null) {
                return (LinkSearchRequest) invokeV.objValue;
            }
        }
        // Returns the request built during field initialization.
        return this.request;
    }

    public final LinkSearchChangeMinHeightListener getSearchChangeMinHeightListener() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048586, this);
            if (invokeV != null) {
                return (LinkSearchChangeMinHeightListener) invokeV.objValue;
            }
        }
        // May be null; every caller checks for null before use.
        return this.searchChangeMinHeightListener;
    }

    public final HoldPageListView.OnScrollPageListener getMOnScrollPageListener() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048584, this);
            if (invokeV != null) {
                return (HoldPageListView.OnScrollPageListener) invokeV.objValue;
            }
        }
        // May be null; the scroll handler checks for null before use.
        return this.mOnScrollPageListener;
    }

    public final void
    setSearchChangeMinHeightListener(LinkSearchChangeMinHeightListener linkSearchChangeMinHeightListener) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.
                invokeL(1048598, this, linkSearchChangeMinHeightListener) == null) {
            // The listener can be set at any time; it is read anew on each request outcome.
            this.searchChangeMinHeightListener = linkSearchChangeMinHeightListener;
        }
    }

    /**
     * Bridges PageListView to this view: it builds the row adapter and forwards each page request
     * to requestData.
     */
    public final class ListAdapter implements IPageListAdapter<LinkSearchItemModel> {
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        /**
         * Gives $ic a chance to take over construction; when the returned flag has bit 1 set, $ic
         * runs the body with this instance and the constructor returns.
         */
        public ListAdapter() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext initContext = TitanRuntime.newInitContext();
                (initContext.initArgs = new Object[1])[0] = LinkSearchListView.this;
                interceptable.invokeUnInit(65536, initContext);
                int flag = initContext.flag;
                if ((flag & 1) != 0) {
                    int i = flag & 2;
                    initContext.thisArg = this;
                    interceptable.invokeInitBody(65536, initContext);
                    return;
                }
            }
        }

        @Override
        public BridgeBaseAdapter<LinkSearchItemModel> createAdapter(List<LinkSearchItemModel> list) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult invokeL = interceptable.invokeL(1048576, this, list);
                if (invokeL != null) {
                    return (BridgeBaseAdapter) invokeL.objValue;
                }
            }
            // The search mode is copied into the adapter only when it is created, so a later
            // setSearch does not reach an adapter that already exists.
            LinkSearchAdapter linkSearchAdapter =
                    new LinkSearchAdapter(LinkSearchListView.this.getContext(), list);
            linkSearchAdapter.setSearch(LinkSearchListView.this.isSearch());
            return linkSearchAdapter;
        }

        @Override
        public void requestPageData(int i, OnPageDataListener onPageDataListener) {
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeIL(1048577, this, i, onPageDataListener) == null) {
                // Forwards the page number and listener unchanged to requestData.
                LinkSearchListView.this.requestData(i, onPageDataListener);
            }
        }
    }

    /**
     * Constructor used when the view is inflated from XML.
     */
    public LinkSearchListView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * XML constructor with a default style attribute passed through to BaseView.
     */
    public LinkSearchListView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }
}
