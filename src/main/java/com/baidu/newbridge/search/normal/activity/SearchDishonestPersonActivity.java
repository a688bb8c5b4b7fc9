/*
 * Concrete search home screen that inherits all layout, view binding and hot-word styling from
 * SearchBrandHomeBaseActivity; its search-click override only calls the base handler, and its
 * hot-word handler has an empty body.
 */
package com.baidu.newbridge.search.normal.activity;

import android.os.Bundle;
import android.view.View;

import com.baidu.newbridge.search.model.brand.BrandHotWordModel;

/**
 * 失信人
 */
public class SearchDishonestPersonActivity extends SearchBrandHomeBaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void searchClick(View view) {
        super.searchClick(view);
    }

    @Override
    public void onItemClickListener(BrandHotWordModel item) {

    }

}
