/*
 * Hosts the link-search entry screen: it sets the title and logo, adds a LinkSearchFragment into
 * the fragment container, and wires a search text view that opens the search page through the
 * router. The fragment reaches back into this activity through minHeightChange to stretch or
 * release the header. Views come from a per-instance id cache. Each method yields to the static
 * hotfix interceptor when that returns a non-null result.
 */
package com.baidu.newbridge.linksearch.activity;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.SearchClickListener;
import com.baidu.newbridge.common.LoadingBaseActivity;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.xin.aiqicha.R;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LinkSearchActivity extends LoadingBaseActivity {
    // Hotfix interceptor; when set it may take over the methods of this class.
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public Map<Integer, View> _$_findViewCache;

    /**
     * If the interceptor sets bit 1 of the context flag, it runs the body and the constructor
     * returns early, so the view cache is not created on that path.
     */
    public LinkSearchActivity() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        _$_findViewCache = new LinkedHashMap<>();
    }

    @Override
    public void initActivity() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048579, this) == null) {
            setTitleText("新网快查");
            setTitleRightImg(R.drawable.title_logo);
            TextView searchTv = (TextView) _$_findCachedViewById(R.id.searchTv);
            searchTv.setOnClickListener(new SearchClickListener(this));
            // The fragment is added, not replaced, into R.id.fragmentLayout, and commit() only
            // schedules the transaction, so the fragment is not yet attached when this method
            // returns.
            getSupportFragmentManager().beginTransaction().add(R.id.fragmentLayout, new LinkSearchFragment()).commit();
        }
    }

    /**
     * The view argument is only passed to the interceptor; the router receives this activity's
     * context field and a model naming the searchLink route with its search page.
     */
    public static final void openSearchLink(LinkSearchActivity linkSearchActivity, View view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(65538, null, linkSearchActivity, view) == null) {
            BARouterModel linkSearchRouterModel = new BARouterModel("searchLink");
            linkSearchRouterModel.setPage("search");
            BARouter.start(linkSearchActivity.context, linkSearchRouterModel);
        }
    }

    /**
     * True pins the header to a minimum height of 247 dp, converted to pixels by
     * ScreenUtil.dip2px; false sets the minimum to 0 so the header can shrink to its content.
     * LinkSearchFragment calls this with the flag it receives.
     */
    public final void minHeightChange(boolean changeMinHeight) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeZ(1048581, this, changeMinHeight) == null) {
            final ConstraintLayout constraintLayout = (ConstraintLayout) _$_findCachedViewById(R.id.header);
            constraintLayout.setMinimumHeight(changeMinHeight ? ScreenUtil.dip2px(247.0f) : 0);
        }
    }

    /**
     * Static forwarder to openSearchLink with no logic of its own.
     */
    public static void dispatchSearchClick(LinkSearchActivity linkSearchActivity, View view) {
        openSearchLink(linkSearchActivity, view);
    }

    public void _$_clearFindViewByIdCache() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            _$_findViewCache.clear();
        }
    }

    /**
     * Found views are stored by id; an id missing from the layout is searched again on each call
     * and returns null.
     */
    public View _$_findCachedViewById(int id) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeI(1048577, this, id);
            if (result != null) {
                return (View) result.objValue;
            }
        }
        Map<Integer, View> map = _$_findViewCache;
        View view = map.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                map.put(id, view);
            } else {
                view = null;
            }
        }
        return view;
    }

    @Override
    public int getLayoutResId() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048578, this);
            if (result != null) {
                return result.intValue;
            }
        }
        return R.layout.activity_link_search;
    }

    @Override
    public void initData() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // Without an interceptor initData does nothing here; the list data is set by the
            // fragment.
            interceptable.invokeV(1048580, this);
        }
    }
}
