/*
 * Stand-in for the mini-program (swan) engine's network-error page: a message and a reload button.
 */
package com.baidu.swan.apps.res.ui;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.swan.apps.R;

public class NetworkErrorView extends LinearLayout {
    private final Button mReload;

    public NetworkErrorView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        TextView message = new TextView(context);
        message.setText(R.string.swan_app_network_error);
        addView(message);
        mReload = new Button(context);
        mReload.setText(R.string.swan_app_reload);
        addView(mReload);
    }

    public void setReloadClickListener(View.OnClickListener listener) {
        mReload.setOnClickListener(listener);
    }
}
