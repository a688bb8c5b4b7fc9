package com.baidu.barouter;

import android.app.Activity;

import com.baidu.barouter.config.BABaseConfig;
import com.baidu.barouter.manger.BABaseModule;
import com.baidu.barouter.model.BAModuleModel;

/**
 * A module as the app's module/list/BA*.java declare them: a default page, a plain sub-page and a
 * sub-page with tabs. Its activities are only started, never created.
 */
public class TestModule extends BABaseModule {
    public static final String NAME = "testModule";

    public static class MainPage extends Activity {
    }

    public static class DetailPage extends Activity {
    }

    public static class ListPage extends Activity {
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
    public String getModuleName() {
        return NAME;
    }

    @Override
    public void init(BAModuleModel model) {
        model.addSubPage("detail", DetailPage.class);
        model.addSubPageAndTabs("list", ListPage.class, "all", "mine");
    }
}
