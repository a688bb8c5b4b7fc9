/*
 * A debug screen that inflates its layout from getLayoutId and, in init, attaches a save and a get
 * click listener to two text views, each listener keeping a reference to this activity. The other
 * screen hooks are empty, and getUiScreen returns null.
 */
package com.baidu.newbridge.debug.data;

import android.widget.EditText;
import android.widget.TextView;

import com.baidu.crm.splash.R;
import com.baidu.newbridge.activity.BaseFragActivity;

public class DataMangerDebug extends BaseFragActivity {

    @Override
    public Object getUiScreen() {
        return null;
    }

    @Override
    public void initEvent() {
    }

    @Override
    public void prepareContentView() {
    }

    @Override
    public void prepareFooterView() {
    }

    @Override
    public void prepareHeaderView() {
    }

    @Override
    public void init() {
        EditText editText = (EditText) findViewById(R.id.edit);

        TextView save = (TextView) findViewById(com.baidu.xin.aiqicha.R.id.save);
        TextView get = (TextView) findViewById(com.baidu.xin.aiqicha.R.id.get);

        save.setOnClickListener(new DataMangerDebugSaveListener(this));
        get.setOnClickListener(new DataMangerDebugGetListener(this));
    }

    @Override
    public int getLayoutId() {
        return com.baidu.xin.aiqicha.R.layout.activity_data_manger;
    }
}
