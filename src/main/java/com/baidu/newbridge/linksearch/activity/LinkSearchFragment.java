/*
 * List fragment of the link-search screen: it hides its own title bar, finds the
 * LinkSearchListView, and asks it to load with no search text, no condition and no callback.
 * Height signals from the list reach the host activity through handleMinHeightChange, which
 * expects a LinkSearchActivity host.
 */
package com.baidu.newbridge.linksearch.activity;

import com.baidu.crm.splash.R;
import com.baidu.newbridge.SearchHeightListener;
import com.baidu.newbridge.common.LoadingBaseFragment;
import com.baidu.newbridge.linksearch.view.LinkSearchListView;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * @describe: 列表
 */
public class LinkSearchFragment extends LoadingBaseFragment {
    // Hotfix interceptor; when set it may take over the methods of this class.
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Assigned only in initFragment, and intData dereferences it, so initFragment has to run
     * first.
     */
    public LinkSearchListView listView;

    public LinkSearchFragment() {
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
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return result.intValue;
            }
        }
        return com.baidu.xin.aiqicha.R.layout.fragment_link_search;
    }

    @Override
    public void initFragment() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048577, this) == null) {
            setTitleBarGone();
            listView = (LinkSearchListView) findViewById(R.id.listView);
            listView.setSearchChangeMinHeightListener(new SearchHeightListener(this));
        }
    }

    @Override
    public void intData() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048578, this) == null) {
            // This entry page passes nulls and false, whereas LinkSearchListActivity passes its
            // search text, condition, true and a result callback.
            listView.setData(null, null, false, null);
        }
    }

    /**
     * The cast throws ClassCastException when the fragment is hosted by any other activity; a null
     * mActivity skips the call.
     */
    private void handleMinHeightChange(boolean changeMinHeight) {
        LinkSearchActivity mActivity = (LinkSearchActivity) this.mActivity;
        if (mActivity != null) {
            mActivity.minHeightChange(changeMinHeight);
        }
    }

    /**
     * Static forwarder into the private handler, adding no logic.
     */
    public static void dispatchMinHeightChange(LinkSearchFragment fragment, boolean changeMinHeight) {
        fragment.handleMinHeightChange(changeMinHeight);
    }
}
