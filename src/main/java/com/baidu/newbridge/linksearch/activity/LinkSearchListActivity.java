/*
 * Shows search results for a text and a condition passed in as the "searchKey" and "param" string
 * parameters. initActivity creates the presenter and reads both parameters. initData then hands
 * them to the LinkSearchListView with a callback that fills the header and records the total page
 * count, and registers a page-scroll listener. onPageNumChanged rebuilds the page counter from the
 * stored totalPage, and the pull-out link passes the same text and condition to
 * presenter.pullOutData. Class setup, construction and each method can be taken over by the hotfix
 * interceptor.
 */
package com.baidu.newbridge.linksearch.activity;

import android.view.View;
import android.widget.TextView;

import com.baidu.newbridge.PageScrollListener;
import com.baidu.newbridge.PullOutClickListener2;
import com.baidu.newbridge.common.LoadingBaseActivity;
import com.baidu.newbridge.linksearch.presenter.LinkSearchPresenter;
import com.baidu.newbridge.linksearch.view.LinkSearchListView;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.xin.aiqicha.R;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LinkSearchListActivity extends LoadingBaseActivity {

    /**
     * Set once in the static initializer, and null when the class-init interceptor claims
     * initialization.
     */
    public static final Companion Companion;
    /**
     * Parameter names read by getStringParam in initActivity: KEY_CONDITION fills condition and
     * KEY_CONTENT fills content.
     */
    public static final String KEY_CONDITION = "param";
    public static final String KEY_CONTENT = "searchKey";
    // Hotfix interceptor; when set it may take over the methods of this class.
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public Map<Integer, View> _$_findViewCache;
    /**
     * Default total used in the page counter until a successful response calls setTotalPage;
     * before then, page 3 reads 第3/100页.
     */
    public int totalPage = 100;
    /**
     * Parameter
     */
    public String condition;
    /**
     * Search text; like condition, it is filled in initActivity and read by initData and
     * onPullOutClick, so both are null if initActivity has not run.
     */
    public String content;

    /**
     * Created in initActivity; onPullOutClick skips the request while it is null.
     */
    public LinkSearchPresenter presenter;

    static {
        // When a class-init interceptor is present, it may install the instance interceptor into
        // $ic and, with bit 1 of its flags, take over the rest of initialization after
        // invokePostClinit is reported.
        boolean intercepted = false;
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeClinit(-857013787,
                    "Lcom/baidu/newbridge/linksearch/activity/LinkSearchListActivity;");
            if (result != null) {
                Interceptable interceptor = result.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                if ((result.flags & 1) != 0) {
                    interceptable.invokePostClinit(-857013787,
                            "Lcom/baidu/newbridge/linksearch/activity/LinkSearchListActivity;");
                    intercepted = true;
                }
            }
        }
        // An intercepted class initializer leaves the companion unset.
        Companion = intercepted ? null : new Companion();
    }

    /**
     * An early return on bit 1 leaves _$_findViewCache unassigned.
     */
    public LinkSearchListActivity() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65537, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65537, context);
                return;
            }
        }
        _$_findViewCache = new LinkedHashMap<>();
    }

    @Override
    public void initActivity() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048583, this) == null) {
            setTitleText("新网快查");
            setTitleRightImg(R.drawable.title_logo);
            this.presenter = new LinkSearchPresenter(this);
            // The parameters are read once here; setCondition and setContent can change them
            // before a later initData or pull-out uses them.
            this.condition = getStringParam(KEY_CONDITION);
            this.content = getStringParam(KEY_CONTENT);

            TextView header_pull_out_tv = (TextView) _$_findCachedViewById(R.id.header_pull_out_tv);
            header_pull_out_tv.setOnClickListener(new PullOutClickListener2(this));
        }
    }

    @Override
    public void initData() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048584, this) == null) {
            LinkSearchListView linkSearchListView = (LinkSearchListView) _$_findCachedViewById(R.id.searchListView);
            // Unlike the fragment's call with nulls, this passes the search inputs, true and the
            // header callback; the second cached lookup returns the same view as the first.
            linkSearchListView.setData(this.content, this.condition, true, new LinkSearchListActivity$initData$1(this));
            linkSearchListView = (LinkSearchListView) _$_findCachedViewById(R.id.searchListView);
            linkSearchListView.setMOnScrollPageListener(new PageScrollListener(this));
        }
    }

    /**
     * The view is only passed to the interceptor; with a null presenter the click does nothing.
     */
    public static final void onPullOutClick(LinkSearchListActivity linkSearchListActivity, View view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(65539, null, linkSearchListActivity, view) == null) {
            LinkSearchPresenter linkSearchPresenter = linkSearchListActivity.presenter;
            if (linkSearchPresenter != null) {
                linkSearchPresenter.pullOutData(linkSearchListActivity.content, linkSearchListActivity.condition);
            }
        }
    }

    /**
     * Writes 第pageNum/totalPage页 into the header, reading the field directly rather than through
     * getTotalPage, so an interceptor on that getter does not change this text.
     */
    public static final void onPageNumChanged(LinkSearchListActivity linkSearchListActivity, int pageNum) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLI(65540, null, linkSearchListActivity, pageNum) == null) {
            TextView header_page_count = (TextView) linkSearchListActivity._$_findCachedViewById(R.id.header_page_count);
            header_page_count.setText("第" + pageNum + '/' + linkSearchListActivity.totalPage + "页");
        }
    }

    /**
     * Each getter and setter below checks the interceptor first: a non-null result replaces a
     * getter's return value and makes a setter skip its assignment.
     */
    public final String getCondition() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048578, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        return condition;
    }

    public final String getContent() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048579, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        return content;
    }

    public final LinkSearchPresenter getPresenter() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048581, this);
            if (result != null) {
                return (LinkSearchPresenter) result.objValue;
            }
        }
        return presenter;
    }

    public final int getTotalPage() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048582, this);
            if (result != null) {
                return result.intValue;
            }
        }
        return totalPage;
    }

    public final void setCondition(String condition) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048585, this, condition) == null) {
            this.condition = condition;
        }
    }

    public final void setContent(String content) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048586, this, content) == null) {
            this.content = content;
        }
    }

    public final void setPresenter(LinkSearchPresenter presenter) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048587, this, presenter) == null) {
            this.presenter = presenter;
        }
    }

    /**
     * The success callback calls this with the response's total page count before it builds the
     * header text.
     */
    public final void setTotalPage(int totalPage) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeI(1048588, this, totalPage) == null) {
            this.totalPage = totalPage;
        }
    }

    /**
     * Static forwarders with no logic beyond the call.
     */
    public static void dispatchPageNumChanged(LinkSearchListActivity linkSearchListActivity, int pageNum) {
        onPageNumChanged(linkSearchListActivity, pageNum);
    }

    public static void dispatchPullOutClick(LinkSearchListActivity linkSearchListActivity, View view) {
        onPullOutClick(linkSearchListActivity, view);
    }

    public void _$_clearFindViewByIdCache() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            _$_findViewCache.clear();
        }
    }

    /**
     * Found views are cached by id; a missing id is searched again on each call and returns null.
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

    /**
     * Holds no state, and its private constructor limits creation to the outer class's static
     * initializer.
     */
    public static final class Companion {
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        private Companion() {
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
    }

    @Override
    public int getLayoutResId() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048580, this);
            if (result != null) {
                return result.intValue;
            }
        }
        return R.layout.activity_link_search_list;
    }
}
