/*
 * Builds a test screen around a HoverPageListView that has a blue dynamic head and a list of
 * titled groups. initActivity sets up the head, then installs a PageAdapterFactory with five fixed
 * groups of ten string items each. It also installs a paged group whose data arrives through a
 * one-second delayed callback. It then calls start(). createView makes the colored title of every
 * group, and StringListAdapter with ItemHolder renders each item's text. initData hides the page
 * loading view.
 */
package com.baidu.newbridge.main;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.crm.customui.hover.HoverBindView;
import com.baidu.crm.customui.hover.HoverPageListView;
import com.baidu.newbridge.AdapterGroup;
import com.baidu.newbridge.BaseListAdapter;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.PageAdapterFactory;
import com.baidu.newbridge.ResultCallback;
import com.baidu.newbridge.common.LoadingBaseActivity;
import com.baidu.newbridge.net.AQCBaseListModel;
import com.baidu.xin.aiqicha.R;

import java.util.ArrayList;
import java.util.List;

public class TestActivity extends LoadingBaseActivity {

    /**
     * Caches the item_txt TextView found in each inflated item_test row, so binding does not look
     * it up again.
     */
    public class ItemHolder {
        public TextView textView;

        public ItemHolder(View view) {
            textView = view.findViewById(R.id.item_txt);
        }
    }

    /**
     * Adapter that shows plain strings; bindViewHolder casts the holder back to ItemHolder, so it
     * depends on createViewHolder returning that type.
     */
    public class StringListAdapter extends BaseListAdapter<String> {

        public StringListAdapter(Context context, List<String> list) {
            super(context, list);
        }

        @Override
        public Object createViewHolder(int i, View view, ViewGroup viewGroup, int i2) {
            return new ItemHolder(view);
        }

        @Override
        public void bindViewHolder(Object obj, int i, View view, ViewGroup viewGroup, int i2) {
            ((ItemHolder) obj).textView.setText(getItem(i).toString());
        }

        @Override
        public int getItemLayoutId(int i, int i2) {
            return R.layout.item_test;
        }
    }

    /**
     * Title view with 15dp padding on all sides, converted to pixels. pos picks the background: 0
     * green, 1 blue, 2 black, 3 yellow, 4 gray, and any other value cyan (the paged group passes 5
     * and gets cyan).
     */
    public View createView(String text, int pos) {
        TextView textView = new TextView(this);
        textView.setText(text);
        textView.setPadding(ScreenUtil.dip2px(15), ScreenUtil.dip2px(15), ScreenUtil.dip2px(15), ScreenUtil.dip2px(15));
        if (pos == 0) {
            textView.setBackgroundColor(Color.GREEN);
        } else if (pos == 1) {
            textView.setBackgroundColor(Color.BLUE);
        } else if (pos == 2) {
            textView.setBackgroundColor(Color.BLACK);
        } else if (pos == 3) {
            textView.setBackgroundColor(Color.YELLOW);
        } else if (pos == 4) {
            textView.setBackgroundColor(Color.GRAY);
        } else {
            textView.setBackgroundColor(Color.CYAN);
        }
        textView.setTextSize(18);
        textView.setTextColor(Color.WHITE);
        return textView;
    }

    @Override
    public void initActivity() {
        HoverPageListView pageListView = findViewById(R.id.list);

        HoverBindView headView = new HoverBindView(this);

        headView.setBindView(findViewById(androidx.media.R.id.text));//跟随head
        headView.setBackgroundColor(Color.BLUE);
        // The head is registered with 50dp converted to pixels as its size argument.
        pageListView.setDynamicHead(headView, ScreenUtil.dip2px(50));

        // createOtherAdapter supplies the fixed groups, createPageAdapter wraps each list of page
        // data in a group, and requestPageData produces that data.
        pageListView.setPageAdapter(new PageAdapterFactory<String>() {

            @Override
            public List<AdapterGroup> createOtherAdapter() {
                List<AdapterGroup> groups = new ArrayList<>();
                // Five fixed groups; passing the same index i as title suffix and color index
                // gives each group a different background.
                for (int i = 0; i < 5; i++) {
                    AdapterGroup adapterGroup = new AdapterGroup();

                    adapterGroup.setTitleView(createView("标题" + i, i));

                    List<String> list = new ArrayList<>();
                    // Each fixed group holds ten entries, item:0 through item:9.
                    for (int j = 0; j < 10; j++) {
                        list.add("item:" + j);
                    }
                    adapterGroup.setAdapter(new StringListAdapter(TestActivity.this.context, list));

                    groups.add(adapterGroup);

                }
                return groups;
            }

            @Override
            public AdapterGroup createPageAdapter(List<String> list) {
                AdapterGroup adapterGroup = new AdapterGroup();

                adapterGroup.setTitleView(createView("标题5", 5));

                adapterGroup.setAdapter(new StringListAdapter(TestActivity.this.context, list));

                return adapterGroup;
            }

            @Override
            public void requestPageData(int i, final ResultCallback<AQCBaseListModel<String>> resultCallback) {


                // A Handler made with no arguments posts to the looper of the thread that calls
                // requestPageData, so the callback runs on that thread after 1000 ms.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        AQCBaseListModel<String> resultModel = new AQCBaseListModel<>();

                        // The list is set before the loop because the loop adds through getList().
                        resultModel.setList(new ArrayList<String>());
                        for (int j = 0; j < 10; j++) {
                            resultModel.getList().add("item:" + j);
                        }

                        resultCallback.onSuccess(resultModel);


                    }
                }, 1000);

            }

        });

        // Called after the head and the page adapter are set, so the list starts with both in
        // place.
        pageListView.start();

    }

    @Override
    public void initData() {
        // The list loads its own data, so the shared page loading view is hidden right away.
        setPageLoadingViewGone();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_test;
    }
}
