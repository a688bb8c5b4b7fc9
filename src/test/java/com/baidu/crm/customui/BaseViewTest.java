package com.baidu.crm.customui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.baidu.crm.customui.loading.DialogLoadingView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseViewTest {

    @Test
    public void baseViewSubclassInflatesItsLayoutBeforeInit() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CustomUiTestSupport.initApp(activity);
        // DialogLoadingView (a BaseView) finds its children in init, so they must be inflated first.
        DialogLoadingView view = new DialogLoadingView(activity);
        assertNotNull(view.aImageView);
        assertNotNull(view.msgTv);

        view.show("加载中");
        assertEquals(View.VISIBLE, view.getVisibility());
        TextView msg = view.findViewById(R.id.dialog_loading_msg);
        assertEquals(View.VISIBLE, msg.getVisibility());
        assertEquals("加载中", msg.getText().toString());

        view.dismiss();
        assertEquals(View.GONE, view.getVisibility());
    }
}
