package com.baidu.newbridge.common;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class BridgeBaseArrayAdapterTest {

    static class NameAdapter extends BridgeBaseArrayAdapter<String> {
        NameAdapter(Context context) {
            super(context);
            items = Arrays.asList("Acme Ltd", "Beta Ltd");
        }

        @Override
        public int getLayoutId(int position, int itemViewType) {
            return 0;
        }

        @Override
        public Object createHolder(int position, View convertView, ViewGroup parent, int itemViewType) {
            return null;
        }

        @Override
        public void bindHolder(Object holder, int position, View convertView, ViewGroup parent, int itemViewType) {
        }
    }

    @Test
    public void subclassIsCreatedWithTheContextItIsGiven() {
        Context context = RuntimeEnvironment.getApplication();
        NameAdapter adapter = new NameAdapter(context);
        assertEquals(context, adapter.getContext());
        assertEquals("Beta Ltd", adapter.getItem(1));
    }
}
