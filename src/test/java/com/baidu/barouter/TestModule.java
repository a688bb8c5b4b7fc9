package com.baidu.barouter;

import android.app.Activity;

import com.baidu.barouter.config.BABaseConfig;
import com.baidu.barouter.interfaces.BAParams;
import com.baidu.barouter.interfaces.IModuleParams;
import com.baidu.barouter.manger.BABaseModule;
import com.baidu.barouter.model.BAModuleModel;

/**
 * A module as the app's module/list/BA*.java declare them: a default page with tabs, a plain
 * sub-page, a sub-page with tabs and one that asks for params. Its activities are only started, never created.
 */
public class TestModule extends BABaseModule {
    public static final String NAME = "testModule";

    public static class MainPage extends Activity {
    }

    public static class DetailPage extends Activity {
    }

    public static class ListPage extends Activity {
    }

    /** The params a page asks for: id is required, note is not. */
    public static class IdParams {
        String id;
        @BAParams(necessary = false)
        String note;
    }

    public static class NeedsIdPage extends Activity implements IModuleParams<IdParams> {
    }

    @Override
    public BABaseConfig getConfig() {
        return null;
    }

    @Override
    public Class getStartClass() {
        return MainPage.class;
    }

    @Override
    public String[] getTabs() {
        return new String[]{"info", "dynamic"};
    }

    @Override
    public String getModuleName() {
        return NAME;
    }

    @Override
    public void init(BAModuleModel model) {
        model.addSubPage("detail", DetailPage.class);
        model.addSubPageAndTabs("list", ListPage.class, "all", "mine");
        model.addSubPage("needsId", NeedsIdPage.class);
    }
}
