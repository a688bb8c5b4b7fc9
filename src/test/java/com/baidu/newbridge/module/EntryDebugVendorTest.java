package com.baidu.newbridge.module;

import static com.baidu.newbridge.module.EntryLinkPushTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import com.baidu.commonkit.permission.AcpActivity;
import com.baidu.commonkit.permission.AcpListener;
import com.baidu.commonkit.permission.PermissionDelegate;
import com.baidu.crm.utils.permission.PermissionActivity;
import com.baidu.searchbox.unitedscheme.CallbackHandler;
import com.baidu.crm.utils.permission.PermissionListener;
import com.baidu.crm.utils.permission.PermissionManager;
import com.baidu.crm.utils.permission.PermissionOptions;
import com.baidu.mapapi.map.MapFragment;
import com.baidu.newbridge.ConnectivityMonitor;
import com.baidu.newbridge.activity.test.TestActivity;
import com.baidu.newbridge.asr.SampleActivity;
import com.baidu.newbridge.debug.DebugActivity;
import com.baidu.newbridge.debug.InputActivity;
import com.baidu.newbridge.debug.data.DataMangerDebug;
import com.baidu.newbridge.debug.font.FontDebugActivity;
import com.baidu.newbridge.debug.fresco.FrescoDebugActivity;
import com.baidu.newbridge.standin.SharedStandIn;
import com.baidu.newbridge.zxing.overlay.ai.activity.FressHeightTest;
import com.baidu.swan.apps.network.NetworkBroadcastReceiver;
import com.baidu.swan.apps.setting.oauth.agreement.SwanServiceAgreementActivity;
import com.baidu.swan.apps.SwanAppHalfScreenActivity;
import com.baidu.swan.apps.embed.view.SwanAppEmbedView;
import com.baidu.swan.bdprivate.extensions.loginauthmobile.LoginServiceAgreementActivity;
import com.baidu.swan.game.ad.downloader.core.AdDownloadService;
import com.baidu.swan.game.ad.downloader.model.DownloadInfo;
import com.baidu.topsaler.customui.loopviewpager.LoopPagerAdapter;
import com.baidu.topsaler.customui.loopviewpager.LoopViewPager;
import com.baidu.xclient.gdid.AppContext;
import com.baidu.xclient.gdid.alarm.NetworkChangeReceiver;
import com.baidu.xin.aiqicha.R;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowConnectivityManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The debug screens, the permission host, the map fragment, the device-id receiver and the in-house
 * loop pager.
 */
@RunWith(RobolectricTestRunner.class)
public class EntryDebugVendorTest {

    @BeforeClass
    public static void startStandIn() throws Exception {
        SharedStandIn.start();
    }

    @Test
    public void debugScreensOpen() throws Exception {
        Activity main = RoutesOpenTest.startSignedIn();
        // the floating debug view opens the debug menu (it shows in debug builds only)
        Activity debug = RoutesOpenTest.open(new Intent(main, DebugActivity.class)).get();
        int[] items = {R.id.apk, R.id.domain, R.id.yi_qi_fu_domain, R.id.mock, R.id.sid, R.id.swan, R.id.user_info,
                R.id.h5, R.id.market_dialog};
        for (int item : items) {
            debug.findViewById(item).performClick();
            RoutesOpenTest.settle(1);
            Intent screen = next(debug);
            assertNotNull(debug.getResources().getResourceEntryName(item), screen);
            Activity opened = RoutesOpenTest.open(screen).get();
            if (item == R.id.user_info) {
                assertTrue(RoutesOpenTest.texts(opened.getWindow().getDecorView()).toString().contains("u3001"));
            }
            if (item == R.id.apk) {
                // the test packages the stand-in holds
                List<String> apks = RoutesOpenTest.texts(opened.getWindow().getDecorView());
                assertTrue(apks.toString(), apks.containsAll(List.of("2025-06-20 18:30", "3.11.1", "2025-06-12 09:10", "3.11.0")));
            }
        }
        // test screens that nothing links: declared, and they open
        for (Class<? extends Activity> screen : List.of(InputActivity.class, FontDebugActivity.class,
                FrescoDebugActivity.class, DataMangerDebug.class, TestActivity.class, FressHeightTest.class,
                SampleActivity.class)) {
            assertNotNull(screen.getSimpleName(), RoutesOpenTest.open(new Intent(main, screen)).get());
        }
    }

    @Test
    public void fontScreenKeepsTheChosenScaleWhenReopened() throws Exception {
        Activity main = RoutesOpenTest.startSignedIn();
        Activity font = RoutesOpenTest.open(new Intent(main, FontDebugActivity.class)).get();
        try {
            // step 40 is scale 1.14; opening the screen again must not change it
            ((SeekBar) font.findViewById(R.id.seekBar)).setProgress(40);
            assertEquals(1.14f, FontDebugActivity.fontScale, 0f);
            RoutesOpenTest.open(new Intent(main, FontDebugActivity.class)).get();
            assertEquals(1.14f, FontDebugActivity.fontScale, 0f);
        } finally {
            FontDebugActivity.fontScale = 1.0f;
        }
    }

    @Test
    public void permissionHostAsksAndReports() throws Exception {
        Activity main = RoutesOpenTest.startSignedIn();
        // a fresh program: the manager is made for this start
        PermissionManager.sPermissionManager = null;
        List<String> outcome = new ArrayList<>();
        PermissionOptions options = new PermissionOptions.Builder()
                .setPermissions(Manifest.permission.READ_PHONE_STATE)
                .setPermissionTitle("电话权限使用说明")
                .setPermissionMessage("用于拨打企业电话")
                .build();
        PermissionManager.getInstance(main).request(options, new PermissionListener() {
            @Override
            public void onGranted(boolean firstGranted) {
                outcome.add("granted");
            }

            @Override
            public void onDenied(List<String> denied) {
                outcome.add("denied " + denied);
            }
        });
        Intent host = next(main);
        assertEquals(PermissionActivity.class.getName(), host.getComponent().getClassName());
        Activity page = RoutesOpenTest.open(host).get();
        assertTrue(RoutesOpenTest.texts(page.getWindow().getDecorView()).contains("用于拨打企业电话"));
        String[] asked = shadowOf(page).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.READ_PHONE_STATE, asked[0]);
        page.onRequestPermissionsResult(PermissionManager.REQUEST_CODE_PERMISSION, asked,
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(List.of("granted"), outcome);
        assertTrue(page.isFinishing());
    }

    @Test
    public void acpHostAsksForWhatIsMissingAndReportsDenial() throws Exception {
        Activity main = RoutesOpenTest.startSignedIn();
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        List<String> outcome = new ArrayList<>();
        AcpListener listener = new AcpListener() {
            @Override
            public void onGranted() {
                outcome.add("granted");
            }

            @Override
            public void onDenied(List<String> denied) {
                outcome.add("denied " + denied);
            }
        };
        PermissionDelegate.getInstance(main).request(new String[]{Manifest.permission.CAMERA}, listener);
        assertEquals(List.of("granted"), outcome);
        PermissionDelegate.getInstance(main).request(
                new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_CONTACTS}, listener);
        Intent host = next(main);
        assertEquals(AcpActivity.class.getName(), host.getComponent().getClassName());
        Activity page = RoutesOpenTest.open(host).get();
        String[] asked = shadowOf(page).getLastRequestedPermission().requestedPermissions;
        assertEquals(List.of(Manifest.permission.READ_CONTACTS), List.of(asked));
        page.onRequestPermissionsResult(PermissionDelegate.REQUEST_CODE_PERMISSION, asked,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(List.of("granted", "denied [" + Manifest.permission.READ_CONTACTS + "]"), outcome);
        assertTrue(page.isFinishing());
    }

    @Test
    public void mapFragmentHostsAMapView() throws Exception {
        Activity main = RoutesOpenTest.startSignedIn();
        FrameLayout container = new FrameLayout(main);
        container.setId(R.id.content);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        host.setContentView(container);
        MapFragment fragment = MapFragment.newInstance();
        host.getFragmentManager().beginTransaction().add(R.id.content, fragment).commitNow();
        assertNotNull(fragment.getMapView());
        assertNotNull(fragment.getBaiduMap());
        assertEquals(fragment.getMapView(), container.getChildAt(0));
    }

    @Test
    public void deviceIdReceiverAsksForAnUpdateOnTheAlarm() throws Exception {
        Activity main = RoutesOpenTest.startSignedIn();
        int before = AppContext.getInstance().getUpdateRequests();
        main.sendBroadcast(new Intent(NetworkChangeReceiver.ACTION_TIR).setPackage(main.getPackageName()));
        RoutesOpenTest.settle(1);
        for (int i = 0; i < 100 && AppContext.getInstance().getUpdateRequests() == before; i++) {
            Thread.sleep(10);
        }
        assertEquals(before + 1, AppContext.getInstance().getUpdateRequests());
    }

    @Test
    public void connectivityMonitorReportsOnlyChangesWhileStarted() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ShadowConnectivityManager network = shadowOf(app.getSystemService(ConnectivityManager.class));
        NetworkInfo online = app.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        List<Boolean> changes = new ArrayList<>();
        ConnectivityMonitor monitor = new ConnectivityMonitor(app, changes::add);
        monitor.onStart();
        network.setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        RoutesOpenTest.settle(1);
        assertEquals(List.of(false), changes);
        network.setActiveNetworkInfo(online);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        RoutesOpenTest.settle(1);
        assertEquals(List.of(false, true), changes);
        monitor.onStop();
        network.setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        RoutesOpenTest.settle(1);
        network.setActiveNetworkInfo(online);
        assertEquals(List.of(false, true), changes);
    }

    @Test
    public void miniProgramNetworkReceiverTellsEachListenerOnce() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ShadowConnectivityManager network = shadowOf(app.getSystemService(ConnectivityManager.class));
        NetworkInfo online = app.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        List<String> calls = new ArrayList<>();
        CallbackHandler page = (callback, result) -> calls.add(callback + " " + result);
        NetworkBroadcastReceiver receiver = new NetworkBroadcastReceiver(page, "onNetworkChange");
        receiver.updateCallback(page, "onNetworkChange");
        app.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        network.setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        RoutesOpenTest.settle(1);
        app.unregisterReceiver(receiver);
        network.setActiveNetworkInfo(online);
        assertEquals(1, calls.size());
        JSONObject data = new JSONObject(calls.get(0).substring("onNetworkChange ".length())).getJSONObject("data");
        assertEquals(false, data.getBoolean("isConnected"));
        assertEquals("none", data.getString("networkType"));
    }

    @Test
    public void adDownloadServiceKeepsDownloadsWhileRunning() throws Exception {
        ServiceController<AdDownloadService> service = Robolectric.buildService(AdDownloadService.class).create();
        AdDownloadService.DownloadBinder binder = (AdDownloadService.DownloadBinder) service.get().onBind(new Intent());
        DownloadInfo game = new DownloadInfo("ad-1", "http://127.0.0.1/game.apk");
        binder.startDownload(game);
        assertEquals(DownloadInfo.STATUS_DOWNLOADING, binder.getDownloadById("ad-1").getStatus());
        binder.pauseDownload(game);
        assertEquals(DownloadInfo.STATUS_PAUSED, binder.getDownloadById("ad-1").getStatus());
        binder.resumeDownload(game);
        assertEquals(DownloadInfo.STATUS_DOWNLOADING, game.getStatus());
        binder.cancelDownload(game);
        assertNull(binder.getDownloadById("ad-1"));
        binder.startDownload(game);
        service.destroy();
        assertNull(binder.getDownloadById("ad-1"));
    }

    @Test
    public void miniProgramAgreementPageShowsItsTitleAndPage() throws Exception {
        Activity main = RoutesOpenTest.startSignedIn();
        String url = SharedStandIn.start().getBaseUrl() + "/m/agreement";
        Activity page = RoutesOpenTest.open(new Intent(main, SwanServiceAgreementActivity.class)
                .putExtra(SwanServiceAgreementActivity.KEY_URL, url)
                .putExtra(SwanServiceAgreementActivity.KEY_NAME, "服务协议")).get();
        assertTrue(RoutesOpenTest.texts(page.getWindow().getDecorView()).contains("服务协议"));
        FrameLayout container = page.findViewById(R.id.aiapps_webView_container);
        android.webkit.WebView web = findWebView(container);
        assertNotNull(web);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void mobileLoginAgreementPageShowsItsTitleAndPage() throws Exception {
        Activity main = RoutesOpenTest.startSignedIn();
        String url = SharedStandIn.start().getBaseUrl() + "/m/agreement";
        Activity page = RoutesOpenTest.open(new Intent(main, LoginServiceAgreementActivity.class)
                .putExtra(LoginServiceAgreementActivity.KEY_URL, url)
                .putExtra(LoginServiceAgreementActivity.KEY_NAME, "认证服务协议")).get();
        assertTrue(RoutesOpenTest.texts(page.getWindow().getDecorView()).contains("认证服务协议"));
        assertEquals(url, shadowOf(findWebView(page.findViewById(R.id.aiapps_webView_container))).getLastLoadedUrl());
    }

    @Test
    public void miniProgramHalfScreenHostLoadsTheApp() throws Exception {
        Activity main = RoutesOpenTest.startSignedIn();
        SwanAppHalfScreenActivity page = (SwanAppHalfScreenActivity) RoutesOpenTest.open(
                new Intent(main, SwanAppHalfScreenActivity.class).putExtra("mAppId", "swanKey01")).get();
        assertFalse(page.isFinishing());
        SwanAppEmbedView embed = page.findViewById(R.id.swan_app_embed_view);
        assertEquals("swanKey01", embed.getLaunchAppId());
    }

    @Test
    public void loopPagerWrapsFromTheLastPageToTheFirst() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LoopViewPager pager = new LoopViewPager(host, null);
        pager.setAdapter(fivePageLoop());
        host.setContentView(pager);
        pager.setCurrentItem(3, false);
        // paging on from the last page reaches the first page's copy, then the first page
        pager.setCurrentItem(4, false);
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void loopPagerReattachedStillStepsOnePageEveryThreeSeconds() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LoopViewPager pager = new LoopViewPager(host, null);
        pager.setAdapter(fivePageLoop());
        FrameLayout frame = new FrameLayout(host);
        host.setContentView(frame);
        frame.addView(pager);
        pager.setCurrentItem(1, false);
        frame.removeView(pager);
        frame.addView(pager);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(3000));
        assertEquals(2, pager.getCurrentItem());
    }

    /** A loop of three pages, with the edge copies five positions. */
    private static LoopPagerAdapter fivePageLoop() {
        return new LoopPagerAdapter() {
            @Override
            public int getRealCount() {
                return 3;
            }

            @Override
            public int getCount() {
                return 5;
            }

            @Override
            public boolean isViewFromObject(android.view.View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(android.view.ViewGroup container, int position) {
                android.view.View page = new android.view.View(container.getContext());
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(android.view.ViewGroup container, int position, Object object) {
                container.removeView((android.view.View) object);
            }
        };
    }

    private static android.webkit.WebView findWebView(android.view.View view) {
        if (view instanceof android.webkit.WebView) {
            return (android.webkit.WebView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                android.webkit.WebView found = findWebView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
