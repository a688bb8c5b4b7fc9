/*
 * A main-screen tab that shows a member-center web page inside a hosted WebViewFragment.
 * initFragment builds the fragment, attaches a URL and two display flags through the activity, and
 * starts it in the svip_content container. The getters supply the tab button's icon, animated
 * image, label, text colour and the tab's layout. onTabShow runs the base handling and then calls
 * setLightStatusBar(false) each time the tab appears. Every method first defers to the interceptor
 * in $ic and runs its own body only when that returns null.
 */
package com.baidu.newbridge.main.svip;

import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.activity.web.WebViewFragment;
import com.baidu.newbridge.main.base.BaseMainTabFragment;
import com.baidu.newbridge.utils.click.ClickUtils;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.xin.aiqicha.R;

import java.util.HashMap;

public class SvipWebView extends BaseMainTabFragment {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public SvipWebView() {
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

    @Override
    public void initFragment(BaseFragActivity baseFragActivity) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048582, this, baseFragActivity) == null) {
            // A new fragment is created on every call, so calling initFragment again mounts a
            // fresh page.
            WebViewFragment webViewFragment = new WebViewFragment();
            HashMap hashMap = new HashMap();
            // The member-page path goes through ClickUtils.getJumpB2BUrl, and the result is stored
            // under INTENT_URL.
            hashMap.put("INTENT_URL", ClickUtils.getJumpB2BUrl("/m/usercenter/member?hideBack=1&entry=26042102"));
            // One shared TRUE value sets both the header flag and the hide-titlebar flag.
            Boolean bool = Boolean.TRUE;
            hashMap.put("INTENT_HEAD", bool);
            hashMap.put("INTENT_HIND_TITLEBAR", bool);
            // The parameters are bound to the fragment before it is started, so they are already
            // attached when startFragment places it into R.id.svip_content.
            baseFragActivity.bingFragmentParams(webViewFragment, hashMap);
            baseFragActivity.startFragment(webViewFragment, R.id.svip_content);
        }
    }

    @Override
    public void onTabShow(BaseFragActivity baseFragActivity) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048583, this, baseFragActivity) == null) {
            // The superclass handler runs first, and then the status bar is switched. Because
            // mActivity is cast to BaseFragActivity, this tab must be hosted by one.
            super.onTabShow(baseFragActivity);
            ((BaseFragActivity) this.mActivity).setLightStatusBar(false);
        }
    }

    @Override
    public int getBtnDrawableRes() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // These resource getters return their fixed drawable, colour or layout id unless the
        // interceptor supplies another int.
        return (interceptable == null || (invokeV = interceptable.invokeV(1048576, this)) == null) ? R.drawable.bg_main_tab_svip : invokeV.intValue;
    }

    @Override
    public int getBtnGifRes() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(1048577, this)) == null) ? R.drawable.img_main_tab_svip_1 : invokeV.intValue;
    }

    @Override
    public String getBtnText() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // Fixed label for the tab button, used when the interceptor gives no result.
        return (interceptable == null || (invokeV = interceptable.invokeV(1048578, this)) == null) ? "会员" : (String) invokeV.objValue;
    }

    @Override
    public int getBtnTextColor() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(1048579, this)) == null) ? R.color.select_main_bottom_tab_svip : invokeV.intValue;
    }

    @Override
    public int getLayoutResId() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(1048580, this)) == null) ? R.layout.fragment_svip : invokeV.intValue;
    }

    @Override
    public void initData() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048581, this) == null) {
        }
    }
}
