package com.baidu.barouter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.baidu.barouter.intercept.BABaseIntercept;
import com.baidu.barouter.manger.BAModuleManger;
import com.baidu.barouter.manger.BAModuleStack;
import com.baidu.barouter.manger.BAParser;
import com.baidu.barouter.model.BAGlobalConfig;
import com.baidu.barouter.model.BAParserModel;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.barouter.result.BAResultManger;
import com.baidu.barouter.result.ResultCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class BARouterTest {

    /** Not Serializable */
    static class Named {
        String name = "n";
    }

    private Activity host;
    private int stopped;

    @Before
    public void setUp() {
        host = Robolectric.buildActivity(Activity.class).setup().get();
        // As ModuleManger.init: a global interceptor, then the modules
        BAModuleManger.init(new BAGlobalConfig.Build().addIntercept(new BABaseIntercept() {
            @Override
            public boolean onIntercept(Context context, BARouterModel model, ResultCallback callback) {
                if (model.getParams() != null && Boolean.TRUE.equals(model.getParams().get("stop"))) {
                    stopped++;
                    return true;
                }
                return false;
            }
        }).build());
        BAModuleManger.addModule(new TestModule());
    }

    /** What BABaseActivity.parserBAParams reads back from the intent. */
    private static HashMap<String, Object> params(Intent intent) {
        BAParserModel model = (BAParserModel) intent.getSerializableExtra(BARouter.INTENT_MODULE_PARAM);
        return new BAParser().parserList(model.keyValues);
    }

    private Intent nextStarted() {
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void startsDefaultPageSubPageAndTabByName() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("pid", "p1");
        params.put("count", 3);
        params.put("obj", new Named());
        assertTrue(BARouter.start(host, TestModule.NAME, params, null));
        Intent main = nextStarted();
        assertEquals(TestModule.MainPage.class.getName(), main.getComponent().getClassName());
        assertEquals(TestModule.NAME, main.getStringExtra(BARouter.INTENT_MODULE_MODULENAME));
        assertEquals(TestModule.NAME, main.getStringExtra(BARouter.INTENT_MODULE_PAGE_NAME));
        Map<String, Object> read = params(main);
        assertEquals("p1", read.get("pid"));
        assertEquals(3, read.get("count"));
        // an object that can't go into an Intent as it is travels as JSON
        assertEquals("{\"name\":\"n\"}", read.get("obj"));

        assertTrue(BARouter.start(host, TestModule.NAME, "detail", params, null));
        Intent detail = nextStarted();
        assertEquals(TestModule.DetailPage.class.getName(), detail.getComponent().getClassName());
        assertEquals("detail", detail.getStringExtra(BARouter.INTENT_MODULE_PAGE_NAME));

        BARouterModel model = new BARouterModel(TestModule.NAME);
        // the default page has the module's tabs
        model.setTab("dynamic");
        assertTrue(BARouter.start(host, model));
        assertEquals("dynamic", nextStarted().getStringExtra(BARouter.INTENT_MODULE_SUBMODULENAME));

        model.setPage("list");
        model.setTab("mine");
        model.addParams("pid", "p2");
        assertTrue(BARouter.start(host, model));
        Intent list = nextStarted();
        assertEquals(TestModule.ListPage.class.getName(), list.getComponent().getClassName());
        assertEquals("mine", list.getStringExtra(BARouter.INTENT_MODULE_SUBMODULENAME));
        assertEquals("mine", list.getStringExtra(BARouter.INTENT_MODULE_SUB_TAB));
        assertEquals("p2", params(list).get("pid"));

        // a tab the page doesn't have opens its first tab
        model.setTab("other");
        assertTrue(BARouter.start(host, model));
        assertEquals("all", nextStarted().getStringExtra(BARouter.INTENT_MODULE_SUBMODULENAME));
    }

    @Test
    public void interceptorStopsStart() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("stop", true);
        assertFalse(BARouter.start(host, TestModule.NAME, "detail", params, null));
        assertEquals(1, stopped);
        assertNull(nextStarted());
    }

    @Test
    public void pageParamsAreChecked() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("note", "n");
        assertFalse(BARouter.start(host, TestModule.NAME, "needsId", params, null));
        assertNull(nextStarted());

        params.put("id", "7");
        assertTrue(BARouter.start(host, TestModule.NAME, "needsId", params, null));
        assertEquals(TestModule.NeedsIdPage.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void pageWithRequiredParamsIsNotOpenedWithoutParams() {
        assertFalse(BARouter.start(host, TestModule.NAME, "needsId"));
        assertNull(nextStarted());
    }

    @Test
    public void startsFromApplicationContext() {
        Context app = host.getApplicationContext();
        assertTrue(BARouter.start(app, TestModule.NAME, "detail", null, null));
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TestModule.DetailPage.class.getName(), detail.getComponent().getClassName());
        assertTrue((detail.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void resultReachesCallback() {
        final Object[] got = new Object[2];
        assertTrue(BARouter.start(host, TestModule.NAME, "detail", null,
                (resultCode, data) -> {
                    got[0] = resultCode;
                    got[1] = data;
                }));
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(started.requestCode, started.intent.getIntExtra(BARouter.INTENT_MODULE_REQUEST_CODE, -1));

        Intent data = new Intent().putExtra("picked", "x");
        // what BABaseActivity.onActivityResult hands on
        BAResultManger.getInstance().onActivityResult(started.requestCode, Activity.RESULT_OK, data);
        assertEquals(Activity.RESULT_OK, got[0]);
        assertSame(data, got[1]);
    }

    @Test
    public void unknownModuleIsNotFound() {
        assertFalse(BARouter.start(host, "nobodyRegisteredThis"));
        assertNull(nextStarted());
    }

    @Test
    public void closeModuleFinishesItsPagesAndAnswersItsOpener() {
        Intent opened = new Intent().putExtra(BARouter.INTENT_MODULE_MODULENAME, "stackModule");
        Activity first = Robolectric.buildActivity(Activity.class, opened).setup().get();
        Activity second = Robolectric.buildActivity(Activity.class, opened).setup().get();
        // as BABaseActivity.onCreate does
        BAModuleStack.pushActivity(first);
        BAModuleStack.pushActivity(second);

        Intent data = new Intent();
        BARouter.closeModule("stackModule", Activity.RESULT_OK, data);
        assertTrue(first.isFinishing());
        assertTrue(second.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(first).getResultCode());
        assertSame(data, shadowOf(first).getResultIntent());
    }
}
