/*
 * A horizontal list row inflated from item_location_search, for one location result. It exposes a
 * name text, an address text and a separator view as public fields, so an adapter can fill them
 * and show or hide the line. The row does no binding itself.
 */
package com.baidu.newbridge.location.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.baidu.crm.customui.baseview.BaseLinearView;
import com.baidu.xin.aiqicha.R;

public class LocationSearchItemView extends BaseLinearView {

    public TextView name;
    public TextView address;
    public View line;
    /**
     * Context handed to init, kept for callers that need it when filling the row.
     */
    public Context context;

    public LocationSearchItemView(Context context) {
        super(context);
    }

    public LocationSearchItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LocationSearchItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context ctx) {
        return R.layout.item_location_search;
    }

    /**
     * The view fields below are null until this method has run, so callers must not touch them
     * before then.
     */
    @Override
    public void init(Context ctx) {
        this.context = ctx;
        setOrientation(LinearLayout.HORIZONTAL);
        name = (TextView) findViewById(R.id.item_location_name);
        address = (TextView) findViewById(R.id.item_location_address);
        line = findViewById(R.id.item_location_line);

    }

}
