/*
 * Shows one discovery card with an icon, a title, a two-column grid of entries and an optional
 * "more" area, all filled from a FindModel. init looks up the child views once and gives the grid
 * its layout manager. setData then binds a model and decides what is visible. Every child view is
 * null-checked before use, so a layout lacking one of them leaves that part unbound instead of
 * failing. A map of views by id backs _$_findCachedViewById.
 */
package com.baidu.newbridge.main.find.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.crm.customui.imageview.AImageView;
import com.baidu.crm.customui.imageview.CornerImageView;
import com.baidu.newbridge.FindViewClickListener;
import com.baidu.newbridge.main.find.adapter.FindAdapter;
import com.baidu.newbridge.main.find.model.FindModel;
import com.baidu.newbridge.main.find.model.FindValuesModel;
import com.baidu.newbridge.utils.click.ClickUtils;
import kotlin.jvm.internal.Intrinsics;
import com.baidu.xin.aiqicha.R;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class FindView extends BaseView {
    public CornerImageView iconIv;
    public TextView titleTv;
    public LinearLayout moreLayout;
    public RecyclerView recyclerView;
    /**
     * Views already found, keyed by resource id in insertion order; _$_findCachedViewById fills it
     * lazily and _$_clearFindViewByIdCache empties it.
     */
    public Map<Integer, View> _$_findViewCache = new LinkedHashMap();

    /**
     * Each constructor hands its arguments straight to BaseView, then rejects a null context with
     * an exception from the Kotlin runtime check.
     */
    public FindView(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public FindView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public FindView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.view_find;
    }

    @Override
    public void init(Context context) {
        this.iconIv = (CornerImageView) findViewById(R.id.icon_iv);
        this.titleTv = (TextView) findViewById(com.baidu.crm.te.scan.R.id.title_tv);
        this.moreLayout = (LinearLayout) findViewById(R.id.more_layout);
        this.recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        // Two columns, so entries from FindAdapter fill rows left to right; for example, five
        // entries give rows of 2, 2 and 1.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            recyclerView.setLayoutManager(gridLayoutManager);
        }
    }

    /**
     * A null model hides the whole card and changes nothing else. Otherwise every part is bound
     * and the card is made visible at the end, which undoes an earlier hide when the view is
     * reused.
     */
    public final void setData(final FindModel model) {
        if (model == null) {
            setVisibility(View.GONE);
            return;
        }
        AImageView aImageView = this.iconIv;
        if (aImageView != null) {
            aImageView.setImageURI(model.getIconImgUrl());
        }
        TextView textView = this.titleTv;
        if (textView != null) {
            textView.setText(model.getListEntLabel());
        }
        // When values is null the grid keeps whatever adapter it already had, so earlier entries
        // remain; a non-null list always gets a new FindAdapter.
        List<FindValuesModel> values = model.getValues();
        if (values != null) {
            RecyclerView recyclerView = this.recyclerView;
            if (recyclerView != null) {
                recyclerView.setAdapter(new FindAdapter(getContext(), values));
            }
        }
        // The more area is shown only for a non-empty more URL; TextUtils.isEmpty treats null and
        // "" alike, so both hide it.
        if (!TextUtils.isEmpty(model.getMoreUrl())) {
            LinearLayout linearLayout = this.moreLayout;
            if (linearLayout != null) {
                linearLayout.setVisibility(View.VISIBLE);
            }
        } else {
            LinearLayout linearLayout2 = this.moreLayout;
            if (linearLayout2 != null) {
                linearLayout2.setVisibility(View.GONE);
            }
        }
        // The listener is attached whether or not the area is visible, and each call replaces the
        // listener set by the previous one.
        LinearLayout linearLayout3 = this.moreLayout;
        if (linearLayout3 != null) {
            linearLayout3.setOnClickListener(new FindViewClickListener(this, model));
        }
        setVisibility(View.VISIBLE);
    }

    // Click on the "more" area: opens the model's more URL
    public static final void setData$lambda_0(FindView findView, FindModel findModel, View view) {
        // findModel is dereferenced without a check, so callers must pass a non-null model.
        Intrinsics.checkNotNullParameter(findView, "this$0");
        ClickUtils.openH5AutoB2BUrl(findView.getContext(), findModel.getMoreUrl(), "");
    }

    public void _$_clearFindViewByIdCache() {
        this._$_findViewCache.clear();
    }

    /**
     * Returns the view for id i, looking it up once and serving later calls from the map. For
     * example, the first call for R.id.title_tv runs findViewById and stores the result, and the
     * second returns the stored view. An id with no matching view returns null and is not stored,
     * so it is searched again on every call.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            // the base view's constructor calls init before this class's fields are set
            this._$_findViewCache = new LinkedHashMap();
        }
        Map<Integer, View> map = this._$_findViewCache;
        View view = map.get(Integer.valueOf(i));
        if (view == null) {
            View findViewById = findViewById(i);
            if (findViewById == null) {
                return null;
            }
            map.put(Integer.valueOf(i), findViewById);
            return findViewById;
        }
        return view;
    }
}
