/*
 * Shows a title and subtitle that switch between a regular pair and a pro pair when the style
 * selection changes. setData stores both pairs and shows the regular one. onChangeStyle later
 * picks a pair by the selected flag and sets the selected state on both text views. Both paths
 * hide the subtitle when its text is empty. Child views are looked up once and then served from an
 * id-keyed cache.
 */
package com.baidu.newbridge.order.pay.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.newbridge.order.pay.view.listener.IPayStyleView;
import com.baidu.xin.aiqicha.R;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PayTitleView extends BaseView implements IPayStyleView {
    /**
     * Child views by resource id, filled lazily by _$_findCachedViewById.
     */
    public Map<Integer, View> _$_findViewCache;
    public String vipProTitle;
    public String vipSubProTitle;
    public String vipSubTitle;
    public String vipTitle;

    public void _$_clearFindViewByIdCache() {
        this._$_findViewCache.clear();
    }

    /**
     * Returns the cached view for the id, or looks it up with findViewById and caches it. A
     * missing view is not cached, so a later call searches again and returns null.
     */
    public View _$_findCachedViewById(int id) {
        View findViewById;
        if (this._$_findViewCache == null) {
            // the base view's constructor calls init before this class's fields are set
            this._$_findViewCache = new LinkedHashMap();
        }
        Map<Integer, View> map = this._$_findViewCache;
        View view = map.get(Integer.valueOf(id));
        if (view == null && (findViewById = findViewById(id)) != null) {
            map.put(Integer.valueOf(id), findViewById);
            return findViewById;
        }
        return view;
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.view_pay_title;
    }

    @Override
    public void init(Context context) {
    }

    @Override
    public void onChangeStyle(boolean selected) {
        ((TextView) _$_findCachedViewById(R.id.titleTv)).setSelected(selected);
        ((TextView) _$_findCachedViewById(R.id.subTitleTv)).setSelected(selected);
        // A true flag shows the pro titles, false the regular ones; the subtitle visibility is
        // then recomputed from whichever text was set.
        if (selected) {
            ((TextView) _$_findCachedViewById(R.id.titleTv)).setText(this.vipProTitle);
            ((TextView) _$_findCachedViewById(R.id.subTitleTv)).setText(this.vipSubProTitle);
        } else {
            ((TextView) _$_findCachedViewById(R.id.titleTv)).setText(this.vipTitle);
            ((TextView) _$_findCachedViewById(R.id.subTitleTv)).setText(this.vipSubTitle);
        }
        if (TextUtils.isEmpty(((TextView) _$_findCachedViewById(R.id.subTitleTv)).getText())) {
            ((TextView) _$_findCachedViewById(R.id.subTitleTv)).setVisibility(View.GONE);
        } else {
            ((TextView) _$_findCachedViewById(R.id.subTitleTv)).setVisibility(View.VISIBLE);
        }
    }

    public final void setData(String vipTitle, String vipProTitle, String vipSubTitle, String vipSubProTitle) {
        ((TextView) _$_findCachedViewById(R.id.titleTv)).setText(vipTitle);
        ((TextView) _$_findCachedViewById(R.id.subTitleTv)).setText(vipSubTitle);
        // Stored so onChangeStyle can swap between the pairs later without new data.
        this.vipTitle = vipTitle;
        this.vipProTitle = vipProTitle;
        this.vipSubTitle = vipSubTitle;
        this.vipSubProTitle = vipSubProTitle;
        // The whole view is hidden only when both the regular and pro titles are empty; this
        // method never makes it visible again.
        if (TextUtils.isEmpty(vipTitle) && TextUtils.isEmpty(vipProTitle)) {
            setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(((TextView) _$_findCachedViewById(R.id.subTitleTv)).getText())) {
            ((TextView) _$_findCachedViewById(R.id.subTitleTv)).setVisibility(View.GONE);
        } else {
            ((TextView) _$_findCachedViewById(R.id.subTitleTv)).setVisibility(View.VISIBLE);
        }
    }

    public PayTitleView(Context context) {
        super(context);
        // Assigned after super returns, so any map created lazily during the base constructor is
        // replaced with an empty one.
        this._$_findViewCache = new LinkedHashMap();
    }

    public PayTitleView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this._$_findViewCache = new LinkedHashMap();
    }

    public PayTitleView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this._$_findViewCache = new LinkedHashMap();
    }
}
