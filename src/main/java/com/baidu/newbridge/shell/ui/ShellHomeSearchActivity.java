/*
 * Entry screen of the shell scan feature: a page with a translucent status bar, its own title bar
 * from the layout and a search box. initActivity hides the base title bar, prepares the layout's
 * title bar, moves the logo down relative to it and wires the title bar delegate and the search
 * box listener. initData has nothing to load. openSearch routes to the shell search page through
 * BARouter and records a searchbox click.
 */
package com.baidu.newbridge.shell.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.crm.customui.titlebar.BGATitleBar;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.SearchClickListener5;
import com.baidu.newbridge.common.LoadingBaseActivity;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.xin.aiqicha.R;

public class ShellHomeSearchActivity extends LoadingBaseActivity {

    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public ShellHomeSearchActivity() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
            }
        }
    }

    @Override
    public int getLayoutResId() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048576, this)) != null) {
            return invokeV.intValue;
        }
        return R.layout.activity_shell_home_search;
    }

    @Override
    public String getUBCPageName() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048577, this)) != null) {
            return (String) invokeV.objValue;
        }
        return "shell_scan_home";
    }

    @Override
    public boolean translucentStateBar() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048581, this)) != null) {
            return invokeV.booleanValue;
        }
        // Returning true asks the base activity for a translucent status bar; the layout's title
        // bar then adds the status bar height itself in initActivity.
        return true;
    }

    @Override
    public void initData() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048579, this) == null) {
        }
    }

    @Override
    public void initActivity() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048578, this) == null) {
            // The base title bar is hidden, and the BGATitleBar from this layout takes its place.
            setLightStatusBar(true);
            setTitleBarGone();
            BGATitleBar titleBar = (BGATitleBar) findViewById(com.baidu.walletsdk.R.id.title_bar);
            titleBar.setTitleLineGone();
            // changeLogoTopMargin reads the title bar height after addStatusBarHeight has run, so
            // whatever height that call adds is subtracted from the logo margin.
            titleBar.addStatusBarHeight();
            changeLogoTopMargin(titleBar);
            titleBar.setDelegate(new ShellHomeSearchActivity$1(this));
            findViewById(R.id.search_layout).setOnClickListener(new SearchClickListener5(this));
        }
    }

    @Override
    public void onBackPressed() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048580, this) == null) {
            super.onBackPressed();
            UBCTrackUtils.traceClick(this, "back");
        }
    }

    /**
     * Sets the logo's top margin to 93.6dp in pixels minus the title bar's layout height; for
     * example, if dip2px returns 281 and the bar is 150px tall, the margin becomes 131px. The
     * casts expect the logo to be an ImageView inside a LinearLayout; any exception, such as a
     * ClassCastException or NullPointerException, is only printed and the margin stays unchanged.
     */
    private void changeLogoTopMargin(BGATitleBar titleBar) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(65537, this, titleBar) == null) {
            try {
                ((LinearLayout.LayoutParams) ((ImageView) findViewById(R.id.logo_iv)).getLayoutParams()).topMargin = ScreenUtil.dip2px(93.6f) - titleBar.getLayoutParams().height;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // Called by the search box click listener
    public static void openSearch(ShellHomeSearchActivity activity, View view) {
        // Route "shell" with page "search" opens the shell search screen; the click is traced
        // after the route has started.
        BARouterModel model = new BARouterModel("shell");
        model.setPage("search");
        BARouter.start(activity.context, model);
        UBCTrackUtils.traceClick(activity, "searchbox");
    }
}
