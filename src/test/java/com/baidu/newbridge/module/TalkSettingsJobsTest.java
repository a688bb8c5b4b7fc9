package com.baidu.newbridge.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.newbridge.comment.activity.HotTalkActivity;
import com.baidu.newbridge.standin.SharedStandIn;
import com.baidu.xin.aiqicha.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The talk, expert, find, AI chat, hot news and settings jobs, each from the running program: started as
 * the launcher does, signed in through the login route, then the route or tap that opens the screen,
 * against the stand-in server's data set.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RoutesOpenTest.ShadowJNITest.class, instrumentedPackages = "com.example.jniexample",
        qualifiers = "w360dp-h3000dp")
public class TalkSettingsJobsTest {

    private Activity host;

    @BeforeClass
    public static void startStandIn() throws Exception {
        SharedStandIn.start();
    }

    @Before
    public void signIn() throws Exception {
        host = RoutesOpenTest.startSignedIn();
    }

    /** Starts a route (module, page or null, then name/value pairs) and opens the screen it starts. */
    private ActivityController<? extends Activity> route(String module, String page, String... params) throws Exception {
        BARouterModel model = new BARouterModel(module);
        model.setPage(page);
        for (int i = 0; i < params.length; i += 2) {
            model.addParams(params[i], params[i + 1]);
        }
        BARouter.start(host, model);
        return RoutesOpenTest.open(next(host));
    }

    /** The activity that the given one (or the application) started last. */
    static Intent next(Activity from) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent != null ? intent : shadowOf(from).getNextStartedActivity();
    }

    static String shown(View root) {
        return String.join(" | ", RoutesOpenTest.texts(root));
    }

    static String shown(Activity activity) {
        return shown(activity.getWindow().getDecorView());
    }

    /** Taps the view showing the text (or the nearest parent that takes taps). */
    static void tap(View root, String text) throws Exception {
        View view = find(root, text);
        assertNotNull("no view shows " + text, view);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        RoutesOpenTest.settle(4);
    }

    static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void hotTalkTabsNarrowAndPage() throws Exception {
        HotTalkActivity talk = (HotTalkActivity) route("talk", null).get();
        assertTrue(shown(talk), shown(talk).contains("农业企业如何查看供应商的经营状态？"));
        assertTrue(shown(talk).contains("物流老张：可以看经营状态和近期变更，青禾农业目前是开业状态。"));
        // the list's end is in sight, so the second page (the last two) comes too
        assertEquals(12, talk.recommendFragment.mPageListView.dataList.size());
        assertTrue(shown(talk).contains("12 | 企业年报没按时公示会怎样？"));

        tap(talk.mSelectTabView, "行业");
        String hot = shown(talk.hotFragment.getView());
        assertTrue(hot, hot.contains("物流公司需要哪些经营资质？") && hot.contains("星河物流有限公司"));
        assertFalse(hot, hot.contains("个体户和有限公司怎么选？"));
        tap(talk.mSelectTabView, "最新");
        assertTrue(shown(talk.newFragment.getView()).startsWith("1 | 企业年报没按时公示会怎样？"));
    }

    @Test
    public void replySentAppearsInTheThread() throws Exception {
        Activity detail = route("talk", "detail", "nid", "t2001").get();
        String thread = shown(detail);
        assertTrue(thread, thread.contains("农业企业如何查看供应商的经营状态？")
                && thread.contains("可以看经营状态和近期变更，青禾农业目前是开业状态。")
                && thread.contains("青禾观察员 回复 星河用户：谢谢，股东信息很有用。"));

        detail.findViewById(R.id.bottomComment).performClick();
        Activity send = RoutesOpenTest.open(next(detail)).get();
        Dialog compose = ShadowDialog.getLatestDialog();
        ((EditText) compose.findViewById(R.id.input_edit)).setText("供应商的年报也值得看");
        compose.findViewById(R.id.publish).performClick();
        RoutesOpenTest.settle(2);
        // the first reply asks for the community agreement
        ShadowDialog.getLatestDialog().findViewById(R.id.agree_tv).performClick();
        RoutesOpenTest.settle(4);
        assertTrue(send.isFinishing());
        assertTrue(shown(detail), shown(detail).contains("供应商的年报也值得看"));

        Activity again = route("talk", "detail", "nid", "t2001").get();
        assertTrue(shown(again), shown(again).contains("星河用户") && shown(again).contains("供应商的年报也值得看"));
    }

    @Test
    public void myInteractionsReceivedAndSent() throws Exception {
        Activity mine = route("mineComment", null).get();
        String received = shown(mine);
        assertTrue(received, received.contains("谢谢，股东信息很有用。 | 青禾观察员 | 补充一点：还可以看它的股东和对外投资。"));
        assertFalse(received, received.contains("我一般先看经营范围是否覆盖采购的品类。"));
        tap(mine.getWindow().getDecorView(), "我发出的");
        String sent = shown(mine);
        assertTrue(sent, sent.contains("我一般先看经营范围是否覆盖采购的品类。 | 星河用户"));
    }

    @Test
    public void hotNewsListPages() throws Exception {
        Activity news = route("hotNews", null).get();
        String list = shown(news);
        assertTrue(list, list.contains("1 | 星河数据科技发布新一代数据处理平台")
                && list.contains("南山医疗器械有限公司 | 4 | 南山医疗器械完成注销清算公告")
                && list.contains("12 | 青禾农业与济南多家商超签约"));
    }
}
