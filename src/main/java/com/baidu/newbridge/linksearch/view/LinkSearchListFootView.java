/*
 * Footer view for the link search result list. It supplies its layout resource and needs no extra
 * setup in init. It also keeps a per-instance map from view id to found view, so repeated lookups
 * skip findViewById.
 */
package com.baidu.newbridge.linksearch.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.xin.aiqicha.R;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LinkSearchListFootView extends BaseView {
    public Map<Integer, View> _$_findViewCache;

    public LinkSearchListFootView(Context context) {
        super(context);
        _$_findViewCache = new LinkedHashMap<>();
    }

    public LinkSearchListFootView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        _$_findViewCache = new LinkedHashMap<>();
    }

    public LinkSearchListFootView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        _$_findViewCache = new LinkedHashMap<>();
    }

    /**
     * Only views that are found get cached, so a missing id is searched for again on each call and
     * returns null.
     */
    public View _$_findCachedViewById(int i) {
        Map<Integer, View> map = _$_findViewCache;
        View view = map.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        if (findViewById != null) {
            map.put(Integer.valueOf(i), findViewById);
            return findViewById;
        }
        return null;
    }

    /**
     * Empties the cache so the next lookups call findViewById again.
     */
    public void _$_clearFindViewByIdCache() {
        _$_findViewCache.clear();
    }

    @Override
    public void init(Context context) {
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.foot_link_search_list;
    }
}
