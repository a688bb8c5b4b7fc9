/*
 * Activity that supplies its layout resource and sets the title through LoadingBaseActivity's
 * hooks. Its initData does nothing. It also keeps a per-instance view cache. _$_findCachedViewById
 * checks that map first, falls back to findViewById, and stores only non-null results.
 * _$_clearFindViewByIdCache empties the map.
 */
package com.baidu.newbridge.company.same.activity;

import android.view.View;

import com.baidu.crm.customui.recycle.PageRecycleView;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.baidu.newbridge.common.LoadingBaseActivity;
import com.baidu.newbridge.company.same.presenter.SameEmailPresenter;
import com.baidu.xin.aiqicha.R;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SameEmailActivity extends LoadingBaseActivity {

    public SameEmailPresenter presenter;
    public String email;

    public PageRecycleView recyclerView;

    public static final String INTENT_EMAIL = "email";

    public static final Companion Companion = new Companion(null);

    /**
     * Insertion-ordered map from view id to the view found for it. It is filled lazily by
     * _$_findCachedViewById.
     */
    public Map<Integer, View> _$_findViewCache = new LinkedHashMap<>();

    /**
     * 初始化界面
     */
    @Override
    public void initActivity() {
        setTitleText("同邮箱企业");
    }

    /**
     * 清空视图缓存
     */
    public void _$_clearFindViewByIdCache() {
        _$_findViewCache.clear();
    }

    /**
     * 按id查找视图，找到后放入缓存
     */
    public View _$_findCachedViewById(int id) {
        Map<Integer, View> map = _$_findViewCache;
        View view = map.get(id);
        // On a cache miss the lookup falls through to findViewById. A null result is not stored,
        // so a missing id is searched for again on every call.
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                map.put(id, view);
            } else {
                view = null;
            }
        }
        return view;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_same_email;
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
    }

    public static final class Companion {

        private Companion() {
        }

        /**
         * The marker argument is ignored; the constructor only delegates to the private one so the
         * static Companion field can be built.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
