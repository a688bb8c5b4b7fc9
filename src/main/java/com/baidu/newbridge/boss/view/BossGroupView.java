/*
 * Hosts a single NewVerticalView that shows a person's boss-group list. init builds that child in
 * code and hides the container. setData stores the person id, then either hides the container for
 * an empty list or shows it and passes the list and id to the child. The class also keeps a map
 * cache of findViewById lookups.
 */
package com.baidu.newbridge.boss.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.baidu.crm.customui.baseview.BaseLinearView;
import com.baidu.crm.utils.ListUtil;
import kotlin.jvm.internal.Intrinsics;
import com.baidu.newbridge.boss.model.BossGroupItemModel;
import com.baidu.newbridge.company.view.NewVerticalView;
import com.baidu.xin.aiqicha.R;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class BossGroupView extends BaseLinearView {

    /**
     * Maps a view id to the view already found for it. _$_findCachedViewById fills it lazily and
     * _$_clearFindViewByIdCache empties it.
     */
    public Map<Integer, View> _$_findViewCache;

    /**
     * Created in init and replaceable through setGroupView. If it is set to null, setData still
     * toggles visibility but skips passing the data on.
     */
    public NewVerticalView groupView;
    public String personId;

    public BossGroupView(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        this._$_findViewCache = new LinkedHashMap();
    }

    public BossGroupView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        this._$_findViewCache = new LinkedHashMap();
    }

    public BossGroupView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Intrinsics.checkNotNullParameter(context, "context");
        this._$_findViewCache = new LinkedHashMap();
    }

    public final NewVerticalView getGroupView() {
        return this.groupView;
    }

    public final String getPersonId() {
        return this.personId;
    }

    @Override
    public void init(Context context) {

        groupView = new NewVerticalView(getContext());
        // The child fills the parent's width (-1 is MATCH_PARENT) and wraps its height (-2 is
        // WRAP_CONTENT).
        groupView.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        groupView.setTitleColor(getContext().getResources().getColor(R.color.customer_theme_color2), R.drawable.bg_horizontal_atlas_title2);
        addView(groupView);
        // The container starts hidden, so nothing shows until setData receives a non-empty list.
        setVisibility(View.GONE);

    }

    public final void setData(List<BossGroupItemModel> list, String str) {
        // A null id is rejected with an exception. The id is stored before the list check, so it
        // is kept even when the view then hides.
        Intrinsics.checkNotNullParameter(str, "personId");
        this.personId = str;
        // An empty list hides the container and leaves the child's earlier data in place rather
        // than clearing it.
        if (ListUtil.isEmpty((List<?>) list)) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        NewVerticalView newVerticalView = this.groupView;
        if (newVerticalView != null) {
            newVerticalView.setBossGroupData(list, str);
        }
    }

    public final void setGroupView(NewVerticalView newVerticalView) {
        this.groupView = newVerticalView;
    }

    public final void setPersonId(String str) {
        this.personId = str;
    }

    @Override
    public int getLayoutId(Context context) {
        return 0;
    }

    public void _$_clearFindViewByIdCache() {
        this._$_findViewCache.clear();
    }

    /**
     * Checks the cache first. On a miss it calls findViewById and caches only non-null results, so
     * an id with no view is searched again on every call.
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
            if (findViewById != null) {
                map.put(Integer.valueOf(i), findViewById);
                return findViewById;
            }
            return null;
        }
        return view;
    }
}
