package com.baidu.crm.customui;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.baidu.crm.customui.titlebar.BGATitleBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BGATitleBarTest {

    private BGATitleBar titleBar;
    private final List<String> clicks = new ArrayList<>();

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CustomUiTestSupport.initApp(activity);
        titleBar = new BGATitleBar(activity);
        activity.setContentView(titleBar);
        titleBar.setDelegate(new BGATitleBar.Delegate() {
            @Override
            public void onClickLeftCtv() {
                clicks.add("left");
            }

            @Override
            public void onClickTitleCtv() {
                clicks.add("title");
            }

            @Override
            public void onClickRightCtv() {
                clicks.add("right");
            }

            @Override
            public void onClickRightSecondaryCtv() {
                clicks.add("rightSecondary");
            }
        });
    }

    @Test
    public void showsTitleAndButtonsAndReportsTheirClicks() {
        titleBar.setTitleText("企业详情");
        titleBar.setRightText("分享");
        titleBar.setRightSecondaryDrawable(new ColorDrawable(0xff000000), 20, 20);

        assertEquals("企业详情", titleBar.getTitleCtv().getText().toString());
        assertEquals(View.VISIBLE, titleBar.getRightCtv().getVisibility());
        assertEquals(View.VISIBLE, titleBar.getRightSecondaryCtv().getVisibility());

        titleBar.getLeftCtv().performClick();
        titleBar.getTitleCtv().performClick();
        titleBar.getRightCtv().performClick();
        titleBar.getRightSecondaryCtv().performClick();
        assertEquals(List.of("left", "title", "right", "rightSecondary"), clicks);
    }

    @Test
    public void leftTextWithoutBackIconAndLineHidden() {
        titleBar.setLeftText("取消");
        titleBar.setLeftDrawable(null);
        assertEquals(View.VISIBLE, titleBar.getLeftCtv().getVisibility());
        assertEquals(null, titleBar.getLeftCtv().getCompoundDrawables()[0]);

        titleBar.setTitleLineGone();
        assertEquals(View.GONE, titleBar.findViewById(R.id.ctv_bgatitlebar_line).getVisibility());
    }

    @Test
    public void rightNetImageReplacesRightButtonUntilCleared() {
        View rightImg = titleBar.findViewById(R.id.ctv_bgatitlebar_right_img);
        titleBar.setTitleRightNetImg("http://127.0.0.1/icon.png");
        assertEquals(View.VISIBLE, rightImg.getVisibility());
        assertEquals(View.GONE, titleBar.getRightCtv().getVisibility());
        rightImg.performClick();
        assertEquals(List.of("right"), clicks);

        titleBar.setTitleRightNetImg(null);
        assertEquals(View.GONE, rightImg.getVisibility());
    }
}
