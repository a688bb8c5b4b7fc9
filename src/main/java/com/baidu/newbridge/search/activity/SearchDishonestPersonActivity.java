/*
 * Subclass of the hot-word base screen that only logs a fixed message when search is tapped;
 * hot-word taps do nothing, and since initData is not overridden, no words are loaded.
 */
package com.baidu.newbridge.search.activity;

import android.os.Bundle;
import android.view.View;

import com.baidu.newbridge.search.model.brand.BrandHotWordModel;
import com.baidu.newbridge.utils.LogUtil;

public class SearchDishonestPersonActivity extends SearchBrandHomeBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void searchClick(View view) {
        super.searchClick(view);
        LogUtil.d("查老赖");
    }

    @Override
    public void onHotWordClick(BrandHotWordModel item) {

    }
}
