package com.baidu.barouter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.baidu.barouter.handler.BANativeHandler;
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
import org.robolectric.shadows.ShadowActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * A registered module opened by the native handler, the last step of BARouter.start.
 */
@RunWith(RobolectricTestRunner.class)
public class BAModuleJumpTest {

    /** Not Serializable */
    static class Named {
        String name = "n";
    }

    private Activity host;

    @Before
    public void setUp() {
        host = Robolectric.buildActivity(Activity.class).setup().get();
        BAModuleManger.init(new BAGlobalConfig.Build().build());
        BAModuleManger.addModule(new TestModule());
    }

    private boolean jump(BARouterModel model, ResultCallback callback) {
        return new BANativeHandler().handleJump(host, model,
                BAModuleManger.getModule(model.getModuleName()), callback);
    }

    /** What BABaseActivity.parserBAParams reads back from the intent. */
    private static HashMap<String, Object> params(Intent intent) {
        BAParserModel model = (BAParserModel) intent.getSerializableExtra("INTENT_MODULE_PARAM");
        return new BAParser().parserList(model.keyValues);
    }

    private Intent nextStarted() {
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void opensDefaultPageSubPageAndTab() {
        BARouterModel model = new BARouterModel(TestModule.NAME);
        model.addParams("pid", "p1");
        model.addParams("count", 3);
        model.addParams("obj", new Named());
        assertTrue(jump(model, null));
        Intent main = nextStarted();
        assertEquals(TestModule.MainPage.class.getName(), main.getComponent().getClassName());
        assertEquals(TestModule.NAME, main.getStringExtra("INTENT_MODULE_MODULENAME"));
        assertEquals(TestModule.NAME, main.getStringExtra("INTENT_MODULE_PAGE_NAME"));
        Map<String, Object> read = params(main);
        assertEquals("p1", read.get("pid"));
        assertEquals(3, read.get("count"));
        // an object that can't go into an Intent as it is travels as JSON
        assertEquals("{\"name\":\"n\"}", read.get("obj"));

        model.setPage("detail");
        assertTrue(jump(model, null));
        Intent detail = nextStarted();
        assertEquals(TestModule.DetailPage.class.getName(), detail.getComponent().getClassName());
        assertEquals("detail", detail.getStringExtra("INTENT_MODULE_PAGE_NAME"));

        model.setPage("list");
        model.setTab("mine");
        assertTrue(jump(model, null));
        Intent list = nextStarted();
        assertEquals(TestModule.ListPage.class.getName(), list.getComponent().getClassName());
        assertEquals("mine", list.getStringExtra("INTENT_MODULE_SUBMODULENAME"));
        assertEquals("mine", list.getStringExtra("INTENT_MODULE_SUB_TAB"));
        assertEquals("p1", params(list).get("pid"));
    }

    @Test
    public void resultReachesCallback() {
        final Object[] got = new Object[2];
        BARouterModel model = new BARouterModel(TestModule.NAME);
        model.setPage("detail");
        assertTrue(jump(model, (resultCode, data) -> {
            got[0] = resultCode;
            got[1] = data;
        }));
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(started.requestCode, started.intent.getIntExtra("INTENT_MODULE_REQUEST_CODE", -1));

        Intent data = new Intent().putExtra("picked", "x");
        // what BABaseActivity.onActivityResult hands on
        BAResultManger.getInstance().onActivityResult(started.requestCode, Activity.RESULT_OK, data);
        assertEquals(Activity.RESULT_OK, got[0]);
        assertSame(data, got[1]);
    }

    @Test
    public void closeModuleFinishesItsPagesAndAnswersItsOpener() {
        Intent opened = new Intent().putExtra("INTENT_MODULE_MODULENAME", "stackModule");
        Activity first = Robolectric.buildActivity(Activity.class, opened).setup().get();
        Activity second = Robolectric.buildActivity(Activity.class, opened).setup().get();
        // as BABaseActivity.onCreate does
        BAModuleStack.pushActivity(first);
        BAModuleStack.pushActivity(second);

        Intent data = new Intent();
        BAModuleStack.closeModule("stackModule", Activity.RESULT_OK, data);
        assertTrue(first.isFinishing());
        assertTrue(second.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(first).getResultCode());
        assertSame(data, shadowOf(first).getResultIntent());
    }
}
