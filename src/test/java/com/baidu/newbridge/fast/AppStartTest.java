package com.baidu.newbridge.fast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.barouter.fast.BaseFastFragmentView;
import com.baidu.crm.splash.utils.SplashSPUtils;
import com.baidu.crm.utils.app.PreferencesUtil;
import com.baidu.newbridge.activity.SplashActivity;
import com.baidu.newbridge.activity.utils.SplashUtils;
import com.baidu.newbridge.main.MainActivity;
import com.baidu.newbridge.company.n.ui.NewCompanyDetailActivity;
import com.baidu.newbridge.main.business.BusinessFragment;
import com.baidu.newbridge.module.EntryLinkPushTest;
import com.baidu.newbridge.module.SearchJobsTest;
import com.baidu.newbridge.module.TalkSettingsJobsTest;
import com.baidu.newbridge.standin.SharedStandIn;
import com.baidu.newbridge.utils.life.AppLifeManger;
import com.baidu.xin.aiqicha.R;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImageTranscoderType;
import com.facebook.imagepipeline.core.MemoryChunkType;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The program's start as the launcher does it, against the stand-in server: the consent dialog
 * on a first start, then MainActivity with its four tabs and the start-up chain (home float,
 * notification prompt); a second start without the dialog shows the open screen; declining
 * consent closes the program. On a phone-sized screen (the home's feed starts below its head).
 * Prints what each tab shows (the README's start command runs this class).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStartTest {

    @BeforeClass
    public static void startStandIn() throws Exception {
        SharedStandIn.start();
    }

    /**
     * The preferences cache is static and outlives the application that each test gets: every
     * test starts as a first start.
     */
    @Before
    public void forgetConsent() {
        PreferencesUtil.remove(SplashUtils.PKEY_AGREEMENT);
        SplashSPUtils.mPrefs = null;
        ShadowDialog.reset();
    }

    private static ActivityController<MainFastActivity> launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        return Robolectric.buildActivity(MainFastActivity.class, intent).setup();
    }

    /** Lets the main looper run posted work and the answers of the stand-in come back. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(50);
        }
    }

    private static boolean videoSaved() {
        com.baidu.crm.splash.model.OpenScreenList list = SplashSPUtils.getObj(com.baidu.crm.splash.model.OpenScreenList.class);
        return list != null && list.getScreenOpenModels() != null
                && list.getScreenOpenModels().stream().anyMatch(open -> open.getDownloadState() == 1);
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                out.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                out.addAll(texts(group.getChildAt(i)));
            }
        }
        return out;
    }

    /** Taps the shown view with that text; the web page that the tap opened, as the stand-in serves it. */
    private static String tapToPage(View root, String text) throws Exception {
        TalkSettingsJobsTest.tap(root, text);
        return SearchJobsTest.page(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void firstStartAsksConsentThenShowsTheFourTabs() throws Exception {
        ActivityController<MainFastActivity> controller = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("consent dialog on a first start", dialog);
        assertTrue(dialog.isShowing());
        // its 《隐私政策》 opens the served privacy text
        TextView content = dialog.findViewById(com.baidu.push.R.id.content);
        Spanned words = (Spanned) content.getText();
        words.getSpans(words.toString().indexOf("《隐私政策》"), words.length(), ClickableSpan.class)[0].onClick(content);
        try (InputStream in = new URL(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString()).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<h1>用户隐私协议</h1>"));
        }
        dialog.findViewById(R.id.agree_tv).performClick();
        settle();

        MainFastActivity activity = controller.get();
        assertFalse(activity.isFinishing());
        assertTrue(activity.getCurrentFastActivityView() instanceof MainActivity);
        MainActivity main = activity.getMainActivity();
        for (String tab : new String[]{MainActivity.TAG_HOME, MainActivity.TAG_BUSINESS,
                MainActivity.TAG_MONITOR, MainActivity.TAG_MINE}) {
            main.selectTab(tab, true);
            settle();
            assertEquals(tab, activity.getCurrentTab());
            BaseFastFragmentView fragment = main.mAdapter.getCurrentFragment();
            if (fragment instanceof BusinessFragment) {
                // The business tab is a mini-program page in an embedded view (engine stand-in).
                String scheme = ((BusinessFragment) fragment).mSwanAppEmbedView.mLaunchScheme;
                System.out.println("[" + tab + "] " + scheme);
                assertNotNull(scheme);
                continue;
            }
            List<String> shown = texts(fragment.getFragmentView());
            System.out.println("[" + tab + "] " + String.join(" | ", shown));
            assertFalse(tab + " shows nothing", shown.isEmpty());
            if (MainActivity.TAG_HOME.equals(tab)) {
                // the feed and the hot topics as the stand-in answered them
                assertTrue(shown.stream().anyMatch(text -> text.startsWith("星河数据科技有限公司成立于2012-03-15")));
                assertTrue(shown.contains("企业注销后还能查到历史信息吗？"));
                // the search box's hint has its height; the hot words' line holds several
                assertTrue(fragment.getFragmentView().findViewById(R.id.search_tip_tv).getHeight() > 0);
                assertTrue(((ViewGroup) fragment.getFragmentView().findViewById(R.id.hot_word_recycler)).getChildCount() > 1);
                // the web pages it opens, served from the data set: a feed row's company, the daily report, 查关系
                View home = fragment.getFragmentView();
                assertTrue(tapToPage(home, "星河数据科技有限公司成立于2012-03-15，注册资本5000万元，开业")
                        .contains("<h1>星河数据科技有限公司</h1><p>法定代表人：林远</p>"));
                assertTrue(tapToPage(home, "星期三").contains("<p>青禾农业发展股份有限公司：开业，成立于2008-09-01</p>"));
                TalkSettingsJobsTest.tap(home, "查关系");
                assertTrue(tapToPage(home, "输入公司名称或老板姓名，挖掘商业关系")
                        .contains("<p>星河数据科技有限公司 — 林远（执行董事） — 星河物流有限公司</p>"));
            }
        }
        // to the background and back (earlier tests' activities never stopped: only this one counts)
        AppLifeManger.getInstance().clean();
        controller.pause().stop();
        controller.restart().resume();
        settle();
        assertTrue(activity.getCurrentFastActivityView() instanceof MainActivity);
    }

    @Test
    public void secondStartSkipsTheDialogAndShowsTheOpenScreen() throws Exception {
        launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.agree_tv).performClick();
        settle();
        // the video downloads on the downloader's thread: a busy machine may need more than one settle
        for (int i = 0; i < 20 && !videoSaved(); i++) {
            settle();
        }
        ShadowDialog.reset();

        // the first start fetched the open screen (a video) that the stand-in holds: the next shows it
        ActivityController<MainFastActivity> again = launch();
        assertNull(ShadowDialog.getLatestDialog());
        SplashActivity splash = (SplashActivity) again.get().getCurrentFastActivityView();
        assertTrue(texts(splash.splashView).contains("跳过"));
        // 跳过 at once, before the home page's preload (300 ms) has run
        splash.splashView.time.performClick();
        settle();
        assertTrue(again.get().getCurrentFastActivityView() instanceof MainActivity);
        // a tap on the open screen opens its link
        MainFastActivity third = launch().get();
        settle();
        ((SplashActivity) third.getCurrentFastActivityView()).splashView.videoView.performClick();
        settle();
        Intent detail = shadowOf(third).getNextStartedActivity();
        assertEquals(NewCompanyDetailActivity.class.getName(), detail.getComponent().getClassName());
    }

    @Test
    public void leavingDuringTheOpenScreenBuildsNoHomePage() throws Exception {
        launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.agree_tv).performClick();
        settle();
        for (int i = 0; i < 20 && !videoSaved(); i++) {
            settle();
        }
        // the open screen shows and the home page waits 300 ms to preload; the user leaves at once
        ActivityController<MainFastActivity> again = launch();
        assertTrue(again.get().getCurrentFastActivityView() instanceof SplashActivity);
        again.pause().stop().destroy();
        settle();
        assertNull(again.get().getMainActivity().getView());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void startShowsTheFloatThenTheNotificationPrompt() throws Exception {
        // this host has no native image library: the pipeline runs on Java memory, as in SplashViewTest
        Fresco.shutDown();
        Fresco.initialize(RuntimeEnvironment.getApplication(), ImagePipelineConfig.newBuilder(RuntimeEnvironment.getApplication())
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                .setImageTranscoderType(ImageTranscoderType.JAVA_TRANSCODER)
                .experiment().setNativeCodeDisabled(true)
                .build(), null, false);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        ActivityController<MainFastActivity> controller = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.agree_tv).performClick();
        settle();
        // step 1 of the start-up chain: the home float from the stand-in's answer
        assertEquals(View.VISIBLE, controller.get().findViewById(R.id.float_panel).getVisibility());
        // tapped, the tucked float slides out; tapped again, it opens its link (open type 1: a web page)
        View sphere = controller.get().findViewById(R.id.im_float_panel);
        sphere.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // the float takes one tap each half second, by the wall clock
        Thread.sleep(600);
        sphere.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the float opens nothing", page);
        assertTrue(String.valueOf(EntryLinkPushTest.param(page, "INTENT_URL")).endsWith("/m/usercenter/member"));
        // the floor tip waits for a later start; the notification prompt (notifications are off) comes
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertNotNull(prompt.findViewById(R.id.notice_dialog_open_tv));
    }

    @Test
    public void decliningConsentClosesTheProgram() throws Exception {
        ActivityController<MainFastActivity> controller = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.exit_tv).performClick();
        settle();
        assertTrue(controller.get().isFinishing());
    }
}
