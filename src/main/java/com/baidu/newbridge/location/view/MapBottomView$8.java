/*
 * Opens the detail page for one company: each setCompanyInfo call builds one of these around its
 * list entry, and a tap routes to that entry's app jump URL.
 */
package com.baidu.newbridge.location.view;

import android.view.View;

import com.baidu.newbridge.location.model.MapRangeModel;
import com.baidu.newbridge.webopen.WebOpenAppRouter;

public class MapBottomView$8 implements View.OnClickListener {
    public final MapBottomView mapBottomView;
    public final MapRangeModel.ListBean listBean;

    public MapBottomView$8(MapBottomView view, MapRangeModel.ListBean listBean) {
        this.mapBottomView = view;
        this.listBean = listBean;
    }

    @Override
    public void onClick(View v) {
        new WebOpenAppRouter().jump(this.mapBottomView.getContext(), this.listBean.getAppJumpUrl());
    }
}
