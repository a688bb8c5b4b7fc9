package com.baidu.crm.customui;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.baidu.crm.customui.tab.SelectTabView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SelectTabViewTest {

    @Test
    public void clickingATabSelectsItOnceAndCheckListenerCanVeto() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CustomUiTestSupport.initApp(activity);
        SelectTabView tabView = new SelectTabView(activity);
        activity.setContentView(tabView);
        tabView.addData("company", "企业");
        tabView.addData("boss", "老板");
        List<String> selected = new ArrayList<>();
        tabView.setOnTabSelectListener(selected::add);

        tabView.findViewWithTag("boss").performClick();
        // Reselecting the current tab is silent.
        tabView.findViewWithTag("boss").performClick();
        assertEquals(List.of("boss"), selected);

        tabView.setOnTabCheckListener(tag -> "company".equals(tag));
        tabView.findViewWithTag("company").performClick();
        assertEquals(List.of("boss"), selected);
    }
}
