package com.baidu.crm.customui;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.baidu.crm.customui.auto.AutoLayoutView;
import com.baidu.crm.customui.auto.BaseAutoAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AutoLayoutViewTest {

    @Test
    public void wrapsItemsIntoLinesUpToMaxLinesAndReportsClicks() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CustomUiTestSupport.initApp(activity);
        AutoLayoutView view = new AutoLayoutView(activity);
        List<String> clicked = new ArrayList<>();
        List<String> words = new ArrayList<>(List.of("a", "b", "c", "d", "e"));
        BaseAutoAdapter<String> adapter = new BaseAutoAdapter<String>(activity, words) {
            @Override
            public View onCreateView(int position, String item) {
                TextView textView = new TextView(context);
                textView.setWidth(40);
                textView.setHeight(10);
                return textView;
            }

            @Override
            public void onAdapterData(int position, View convertView, String item) {
                ((TextView) convertView).setText(item);
            }

            @Override
            public void onItemClick(int position, String item) {
                clicked.add(position + ":" + item);
            }
        };
        view.getAutoViewConfig().itemHorizontalSpace = 10;
        view.getAutoViewConfig().itemVerticalSpace = 5;
        view.setMaxLines(2);
        view.setAdapter(adapter);

        // 100 px fit two 40 px items with a 10 px gap: lines a b | c d, and e is past the 2nd line.
        view.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, 100, view.getMeasuredHeight());
        assertEquals(25, view.getMeasuredHeight());
        assertEquals(50, view.getChildAt(1).getLeft());
        assertEquals(15, view.getChildAt(2).getTop());
        assertEquals(0, view.getChildAt(4).getWidth());

        view.getChildAt(3).performClick();
        assertEquals(List.of("3:d"), clicked);

        // A data change rebuilds the items.
        words.add("f");
        adapter.notifyDataSetChanged();
        assertEquals(6, view.getChildCount());
    }

    @Test
    public void itemsPastMaxLinesStayHiddenAfterAnUnlimitedLayout() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CustomUiTestSupport.initApp(activity);
        AutoLayoutView view = new AutoLayoutView(activity);
        int[] widths = {60, 60, 20};
        BaseAutoAdapter<String> adapter = new BaseAutoAdapter<String>(activity, List.of("a", "b", "c")) {
            @Override
            public View onCreateView(int position, String item) {
                TextView textView = new TextView(context);
                textView.setWidth(widths[position]);
                textView.setHeight(10);
                return textView;
            }

            @Override
            public void onAdapterData(int position, View convertView, String item) {
                ((TextView) convertView).setText(item);
            }

            @Override
            public void onItemClick(int position, String item) {
            }
        };
        view.getAutoViewConfig().itemHorizontalSpace = 10;
        view.setAdapter(adapter);
        int width = View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY);
        int height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(width, height);
        view.layout(0, 0, 100, view.getMeasuredHeight());

        // One line holds a only; b would start line 2, so b and the narrow c after it are hidden.
        view.setMaxLines(1);
        view.measure(width, height);
        view.layout(0, 0, 100, view.getMeasuredHeight());
        assertEquals(10, view.getMeasuredHeight());
        assertEquals(0, view.getChildAt(1).getWidth());
        assertEquals(0, view.getChildAt(2).getWidth());
    }
}
