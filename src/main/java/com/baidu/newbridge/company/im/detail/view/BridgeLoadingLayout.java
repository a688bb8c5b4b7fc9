/*
 * A loading indicator whose layout BaseView inflates from getLayoutId. init and refreshing have no
 * body, so ChatListView only sets its visibility and calls refreshing when a load of older
 * messages begins.
 */
package com.baidu.newbridge.company.im.detail.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.baidu.crm.customui.baseview.BaseView;

public class BridgeLoadingLayout extends BaseView {

    public BridgeLoadingLayout(Context context) {
        super(context);
    }

    public BridgeLoadingLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BridgeLoadingLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return 2131494257;
    }

    @Override
    public void init(Context context) {

    }

    public void refreshing(){

    }
}
