/*
 * Serializable holder for how a suggest picker is built: its main view layout type, the layout
 * type of each list row, flags for grouping by initial letter, multiple selection, search and
 * search history, and the child fragment shown inside it. Every field is public and has a plain
 * getter and setter that read or write it without checks, so values set elsewhere are returned as
 * they are.
 */
package com.baidu.crm.customui.formmanager.view;

import androidx.fragment.app.Fragment;

import com.baidu.crm.customui.formmanager.manager.FormLayoutMap;

import java.io.Serializable;

public class SuggestViewStructure implements Serializable {

    /**
     * Marked transient, so Java serialization skips it and a deserialized copy holds null here
     * while the other fields travel with the object.
     */
    public transient Fragment mSubPageFragment;
    //当前suggest 选择控件view 布局样式 区分于suggest 列表项的item 布局
    public FormLayoutMap.SuggestType1To3 mSuggestMainStructure;
    //suggest 列表项的item 布局样式
    public FormLayoutMap.SuggestType7To11 mSuggestListViewRowStructure;
    // 是否包含按首字母检索
    public boolean mIsGrouping;
    // 是否多选
    public boolean mIsMultiSelect;
    // 是否可以搜索
    public boolean mIsSearchable;
    //是否有搜索历史
    public boolean mHasSearchHistory;

    public Fragment getChildFragment() {
        return mSubPageFragment;
    }

    public void setChildFragment(Fragment mSubPageFragment) {
        this.mSubPageFragment = mSubPageFragment;
    }

    public boolean isGrouping() {
        return mIsGrouping;
    }

    public void setGrouping(boolean mIsGrouping) {
        this.mIsGrouping = mIsGrouping;
    }

    public boolean isMultiSelect() {
        return mIsMultiSelect;
    }

    public void setMultiSelect(boolean mIsMultiSelect) {
        this.mIsMultiSelect = mIsMultiSelect;
    }

    public boolean isSearchable() {
        return mIsSearchable;
    }

    public void setSearchable(boolean mIsSearchable) {
        this.mIsSearchable = mIsSearchable;
    }

    public FormLayoutMap.SuggestType7To11 getSuggestListviewRowStructure() {
        return mSuggestListViewRowStructure;
    }

    public void setSuggestListViewRowStructure(FormLayoutMap.SuggestType7To11 mSuggestListViewRowStructure) {
        this.mSuggestListViewRowStructure = mSuggestListViewRowStructure;
    }


    public FormLayoutMap.SuggestType1To3 getSuggestMainStructure() {
        return mSuggestMainStructure;
    }

    public void setSuggestMainStructure(FormLayoutMap.SuggestType1To3 mSuggestMainStructure) {
        this.mSuggestMainStructure = mSuggestMainStructure;
    }

    public boolean ismHasSearchHistory() {
        return mHasSearchHistory;
    }

    public void setmHasSearchHistory(boolean mHasSearchHistory) {
        this.mHasSearchHistory = mHasSearchHistory;
    }

}
