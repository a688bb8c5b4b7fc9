package com.baidu.newbridge.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.newbridge.location.activity.MapViewActivity;
import com.baidu.newbridge.module.RoutesOpenTest;
import com.baidu.newbridge.search.normal.view.SearchEditText;
import com.baidu.newbridge.order.OrderJobTest;
import com.baidu.xin.aiqicha.R;
import com.baidu.newbridge.search.normal.condition.item.ConditionListView;
import com.baidu.newbridge.search.normal.condition.item.SingleListView;
import com.baidu.newbridge.standin.SharedStandIn;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/**
 * Map search from the running program: the location stand-in puts the user 1.5 km south of the
 * company on Zhichun Road; the list nearby is computed for that position and the distance filter
 * narrows it.
 */
@RunWith(RobolectricTestRunner.class)
public class MapJobTest {

    @BeforeClass
    public static void startStandIn() throws Exception {
        SharedStandIn.start();
    }

    private ActivityController<? extends Activity> opened;

    /** The map screen is left (it keeps hold of the program otherwise) and the position forgotten. */
    @After
    public void leave() {
        System.clearProperty("standin.location");
        if (opened != null) {
            opened.pause().stop().destroy();
        }
    }

    Activity openRoute(Activity host, BARouterModel model) throws Exception {
        // the location the map asks for is granted
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        BARouter.start(host, model);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        opened = RoutesOpenTest.open(intent);
        return opened.get();
    }

    static String shown(Activity activity) {
        return String.join(" | ", RoutesOpenTest.texts(activity.getWindow().getDecorView()));
    }

    @Test
    public void theCompaniesNearTheLocatedPositionNarrowWithTheDistance() throws Exception {
        System.setProperty("standin.location", "39.97000,116.31650,北京市,海淀区,知春路");
        Activity host = RoutesOpenTest.startSignedIn();
        // the screens opened from here are tall enough to show whole lists
        RuntimeEnvironment.setQualifiers("w360dp-h2000dp");
        MapViewActivity map = (MapViewActivity) openRoute(host, new BARouterModel("searchMap"));
        // the title bar's 企业列表 brings the list up over the map
        map.onTitleRightTvClick();
        RoutesOpenTest.settle(1);
        assertTrue(shown(map), shown(map).contains("星河数据科技有限公司"));
        // the row's tap opens the company's detail
        OrderJobTest.tapTarget(map.getWindow().getDecorView(), "星河数据科技有限公司").performClick();
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("companyDetail", detail.getStringExtra("INTENT_MODULE_MODULENAME"));
        // its industry picked, first- then second-level (信息传输、软件和信息技术服务业, 软件和信息技术服务业): still found
        ConditionListView industry = (ConditionListView) new ArrayList<>(map.conditionView.viewMap.values()).get(0);
        industry.parentListView.performItemClick(null, 1, 0);
        industry.subListView.performItemClick(null, 1, 0);
        RoutesOpenTest.settle(4);
        assertTrue(shown(map), shown(map).contains("软件和信息技术服务业") && shown(map).contains("星河数据科技有限公司"));
        // the distance tab's second option, 1 km
        SingleListView distance = (SingleListView) new ArrayList<>(map.conditionView.viewMap.values()).get(1);
        distance.changeSelectedItem(1, true);
        RoutesOpenTest.settle(4);
        assertFalse(shown(map), shown(map).contains("星河数据科技有限公司"));
    }

    @Test
    public void theMoreFiltersAdvanceGroupNarrowsTheListForAMember() throws Exception {
        // a member (the advance group is a paid filter) in Jinan, 3 and 4 km from two companies
        System.setProperty("standin.location", "36.65000,117.03000,济南市,历下区,经十路");
        SharedStandIn.start().setMember("u3001", true);
        // the membership that an earlier program of this run read (and keeps for the day) is read anew
        com.baidu.newbridge.order.pay.manger.SVIPManager.instance = null;
        try {
            Activity host = RoutesOpenTest.startSignedIn();
            RuntimeEnvironment.setQualifiers("w360dp-h2000dp");
            MapViewActivity map = (MapViewActivity) openRoute(host, new BARouterModel("searchMap"));
            map.onTitleRightTvClick();
            ((SingleListView) new ArrayList<>(map.conditionView.viewMap.values()).get(1)).changeSelectedItem(3, true);
            RoutesOpenTest.settle(4);
            assertTrue(shown(map), shown(map).contains("青禾农业发展股份有限公司") && shown(map).contains("禾丰农产品贸易有限公司"));
            // 更多筛选 holds the advance group 企业类型; picking 股份有限公司 leaves out the 有限责任公司
            OrderJobTest.tapTarget(map.getWindow().getDecorView(), "更多筛选").performClick();
            RoutesOpenTest.settle(2);
            assertTrue(shown(map), shown(map).contains("高级筛选 | 企业类型 | 有限责任公司 | 股份有限公司"));
            OrderJobTest.tapTarget(map.getWindow().getDecorView(), "股份有限公司").performClick();
            RoutesOpenTest.settle(4);
            map.findViewById(R.id.ok).performClick();
            RoutesOpenTest.settle(4);
            assertTrue(shown(map), shown(map).contains("青禾农业发展股份有限公司") && !shown(map).contains("禾丰农产品贸易有限公司"));
        } finally {
            SharedStandIn.start().setMember("u3001", false);
            com.baidu.newbridge.order.pay.manger.SVIPManager.instance = null;
        }
    }

    @Test
    public void aQuickSearchPicksAParkAndListsItsCompanies() throws Exception {
        System.setProperty("standin.location", "39.97000,116.31650,北京市,海淀区,知春路");
        Activity host = RoutesOpenTest.startSignedIn();
        RuntimeEnvironment.setQualifiers("w360dp-h2000dp");
        BARouterModel route = new BARouterModel("searchMap");
        route.setPage("fastSearch");
        Activity fast = openRoute(host, route);
        RoutesOpenTest.settle(2);
        // typing suggests the parks; picking one shows its companies' count below the map
        ((EditText) fast.findViewById(R.id.map_search_tv)).setText("知春");
        RoutesOpenTest.settle(3);
        RoutesOpenTest.settle(1); // the suggestions laid out
        OrderJobTest.tapTarget(fast.getWindow().getDecorView(), "知春路科技园").performClick();
        RoutesOpenTest.settle(2);
        assertTrue(shown(fast), shown(fast).contains("根据当前区域 知春路科技园") && shown(fast).contains("找到 1 家企业"));
        // drawing the result up opens the park's company list
        View result = fast.findViewById(R.id.map_search_result_layout);
        result.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        result.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
        RoutesOpenTest.settle(1);
        Activity list = RoutesOpenTest.open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).get();
        RoutesOpenTest.settle(2);
        assertTrue(shown(list), shown(list).contains("知春路科技园") && shown(list).contains("星河数据科技有限公司"));
    }

    @Test
    public void anAddressPickedForTheMapListsTheCompaniesNearIt() throws Exception {
        System.setProperty("standin.location", "39.97000,116.31650,北京市,海淀区,知春路");
        Activity host = RoutesOpenTest.startSignedIn();
        RuntimeEnvironment.setQualifiers("w360dp-h2000dp");
        MapViewActivity map = (MapViewActivity) openRoute(host, new BARouterModel("searchMap"));
        // going back from the address search without picking leaves the map as it was
        String before = shown(map);
        map.findViewById(R.id.map_search_tv).performClick();
        Intent back = shadowOf(map).getNextStartedActivity();
        Activity left = RoutesOpenTest.open(back).get();
        left.onBackPressed();
        shadowOf(map).receiveResult(back, shadowOf(left).getResultCode(), shadowOf(left).getResultIntent());
        assertEquals(before, shown(map));
        map.findViewById(R.id.map_search_tv).performClick();
        Intent pick = shadowOf(map).getNextStartedActivity();
        Activity search = RoutesOpenTest.open(pick).get();
        ((SearchEditText) search.findViewById(R.id.location_search_edt)).getSearchEdit().setText("滨海");
        RoutesOpenTest.settle(3);
        OrderJobTest.tapTarget(search.getWindow().getDecorView(), "滨海港城物流园").performClick();
        assertTrue(search.isFinishing());
        shadowOf(map).receiveResult(pick, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        RoutesOpenTest.settle(4);
        map.onTitleRightTvClick();
        RoutesOpenTest.settle(1);
        assertTrue(shown(map), shown(map).contains("星河物流有限公司") && !shown(map).contains("星河数据科技有限公司"));
        // the place picked is in the search history the next time
        map.findViewById(R.id.map_search_tv).performClick();
        Activity again = RoutesOpenTest.open(shadowOf(map).getNextStartedActivity()).get();
        assertTrue(shown(again), shown(again).contains("历史搜索 | 滨海港城物流园"));
    }

    @Test
    public void navigationShowsTheAddressAndHandsItToAnInstalledMapApp() throws Exception {
        Activity host = RoutesOpenTest.startSignedIn();
        // the company page's address tap (星河数据科技有限公司) hands its location to the navigation page
        BARouterModel model = new BARouterModel("companyDetail");
        model.addParams("pid", "28783255028393");
        Activity company = openRoute(host, model);
        RoutesOpenTest.settle(2);
        OrderJobTest.tapTarget(company.getWindow().getDecorView(), "北京市海淀区知春路1号").performClick();
        opened = RoutesOpenTest.open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        Activity navigation = opened.get();
        assertTrue(shown(navigation), shown(navigation).contains("北京市海淀区知春路1号"));
        // the address shown on the map: without a map app the user is asked to install one
        View pop = ((ViewGroup) navigation.findViewById(R.id.navigation_map_view)).getChildAt(0);
        pop.performClick();
        assertEquals("请安装一个地图应用!", ShadowToast.getTextOfLatestToast());
        PackageInfo baiduMap = new PackageInfo();
        baiduMap.packageName = "com.baidu.BaiduMap";
        shadowOf(navigation.getPackageManager()).installPackage(baiduMap);
        try {
            pop.performClick();
            OrderJobTest.tapTarget(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "百度地图").performClick();
            assertEquals("baidumap://map/direction?destination=latlng:39.98354,116.31657|name:北京市海淀区知春路1号&mode=driving&src="
                    + navigation.getPackageName(), shadowOf(navigation).getNextStartedActivity().getData().toString());
        } finally {
            shadowOf(navigation.getPackageManager()).removePackage("com.baidu.BaiduMap");
        }
    }
}
