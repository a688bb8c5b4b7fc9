package com.baidu.newbridge.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.newbridge.standin.SharedStandIn;
import com.baidu.xin.aiqicha.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Map;

/**
 * The search area's jobs, each started from the running program (launcher, login route, then the
 * route or tap that opens it) against the stand-in server, asserting what the screen shows from
 * the stand-in's data and that its actions work.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class SearchJobsTest {

    private Activity host;

    @BeforeClass
    public static void startStandIn() throws Exception {
        SharedStandIn.start();
    }

    @Before
    public void signIn() throws Exception {
        host = RoutesOpenTest.startSignedIn();
    }

    /** Opens a route as the app does and returns the screen it starts. */
    private Activity route(String module, String page, Map<String, Object> params) throws Exception {
        BARouterModel model = new BARouterModel(module);
        model.setPage(page);
        if (params != null) {
            params.forEach(model::addParams);
        }
        BARouter.start(host, model);
        return next();
    }

    /** The screen that the last action started. */
    private Activity next() throws Exception {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("a screen is started", intent);
        return RoutesOpenTest.open(intent).get();
    }

    private static String shown(Activity activity) {
        return String.join(" | ", RoutesOpenTest.texts(activity.getWindow().getDecorView()));
    }

    static void dump(View v, String ind) {
        System.out.println(ind + v.getClass().getSimpleName() + " " + v.getWidth() + "x" + v.getHeight() + " vis=" + v.getVisibility()
                + (v instanceof android.widget.AdapterView ? " count=" + ((android.widget.AdapterView<?>) v).getCount() : "")
                + (v instanceof android.widget.TextView ? " '" + ((android.widget.TextView) v).getText() + "'" : ""));
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) dump(((android.view.ViewGroup) v).getChildAt(i), ind + "  ");
        }
    }

    /** Taps the view showing text (or its nearest clickable parent). */
    static void tap(Activity activity, String text) throws Exception {
        View view = find(activity.getWindow().getDecorView(), text);
        assertNotNull("shows " + text, view);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        RoutesOpenTest.settle(4);
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof android.widget.TextView && text.equals(((android.widget.TextView) view).getText().toString().trim())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = find(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void type(EditText edit, String text) throws Exception {
        edit.requestFocus();
        edit.setText(text);
        RoutesOpenTest.settle(4);
    }

    @Test
    public void searchHomeShowsHotListSearchesAndKeepsHistory() throws Exception {
        Activity search = route("search", null, null);
        String home = shown(search);
        assertTrue(home, home.contains("企业热榜 | 星河数据科技有限公司 | 1 | 星河云计算有限公司 | 2"));

        EditText edit = search.findViewById(R.id.search);
        type(edit, "星河");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Activity results = next();
        RoutesOpenTest.settle(4);
        String list = shown(results);
        assertTrue(list, list.contains("星河云计算有限公司"));
        assertFalse(list, list.contains("青禾农业发展股份有限公司"));

        String again = shown(route("search", null, null));
        assertTrue(again, again.contains("星河"));
    }

    @Test
    public void resultTabsListTheMatchesOfEachKind() throws Exception {
        Activity results = route("search", "company", Map.of("searchKey", "星河"));
        String companies = shown(results);
        assertTrue(companies, companies.contains("搜索到 7 条结果"));

        tap(results, "更多筛选");
        System.out.println("MORE: " + shown(results));
        tap(results, "吊销");
        tap(results, "查看 1 家企业");
        String revoked = shown(results);
        assertTrue(revoked, revoked.contains("星河餐饮管理有限公司"));
        assertFalse(revoked, revoked.contains("星河云计算有限公司"));

        tap(results, "查老板");
        String persons = shown(results);
        assertTrue(persons, persons.contains("许晨") && persons.contains("王清"));
        // the matches come before the hot persons' rank, which lists everyone
        assertFalse(persons, persons.split("人物热榜")[0].contains("周青禾"));

        tap(results, "查风险");
        String risks = shown(results);
        assertTrue(risks, risks.contains("星河餐饮管理有限公司"));

        tap(results, "查商标");
        String marks = shown(results);
        assertTrue(marks, marks.contains("星河速运") && marks.contains("星河智造"));
        assertFalse(marks, marks.contains("南山康"));

        tap(results, "查专利");
        String patents = shown(results);
        assertTrue(patents, patents.contains("一种分布式数据清洗方法及系统"));
        assertFalse(patents, patents.contains("一次性无菌采样拭子"));
    }
}
