/*
 * Manages an ordered list of tab fragments that share one container view, switching between them
 * through a FragmentManager. Fragments are registered with addTabModule, so a tab's id is its
 * position in the list and its tag is stored on the fragment itself. Every switch passes through
 * the base class's changeTab gate and reaches changeTabById, which adds a fragment the first time
 * it is needed. showTab then hides every other fragment and records currentTab, and listeners are
 * notified afterwards. onDestroy removes every fragment and empties the list.
 */
package com.baidu.barouter.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.baidu.barouter.activity.BABaseFragment;
import com.baidu.barouter.utils.BALogUtils;

import java.util.ArrayList;
import java.util.List;

public class BATabAdapter extends IBATabAdapter {
    /**
     * Order defines tab ids: any id passed to changeTab is an index into this list.
     */
    public List<BABaseFragment> fragments = new ArrayList<>();
    public FragmentManager fragmentManager;
    public int fragmentContentId;
    public boolean showAnim;
    /**
     * Single listener called directly in changeTabById, separate from the changeListeners list
     * notified through callBackTabChange, so a listener registered both ways hears each change
     * twice.
     */
    public OnBATabChangeListener listener;

    public BATabAdapter(FragmentManager fragmentManager, int fragmentContentId) {
        this.fragmentManager = fragmentManager;
        this.fragmentContentId = fragmentContentId;
    }

    /**
     * Merges one flag into the fragment's existing arguments instead of replacing them, and
     * creates a bundle only when none is set.
     */
    private void addArgument(Fragment fragment, String key, boolean value) {
        Bundle bundle = fragment.getArguments();
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putBoolean(key, value);
        fragment.setArguments(bundle);
    }

    private FragmentTransaction obtainFragmentTransaction() {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (showAnim) {
            // The same fade pair is used for enter/exit and for pop enter/pop exit.
            transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out,
                    android.R.anim.fade_in, android.R.anim.fade_out);
        }
        return transaction;
    }

    /**
     * Shows only the fragment at index and hides all others in one synchronous transaction, and
     * updates currentTab only after the commit.
     */
    private void showTab(int index) {
        FragmentTransaction transaction = obtainFragmentTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            BABaseFragment baseFragment = fragments.get(i);
            if (index == i) {
                transaction.show(baseFragment);
            } else {
                transaction.hide(baseFragment);
            }
        }
        transaction.commitNowAllowingStateLoss();
        currentTab = index;
    }

    /**
     * Appends without checking for duplicate tags, so lookups by tag return the first match.
     */
    public void addTabModule(String tag, BABaseFragment fragment) {
        fragment.setFragmentTag(tag);
        fragments.add(fragment);
    }

    @Override
    public void changeTab(String tag) {
        BALogUtils.log("---changeTab----tag:" + tag);
        changeTab(tag, true);
    }

    @Override
    public void changeTabAndLoadAll(int tab, boolean callBack, boolean needInit) {
        // Out-of-range ids fall back to the first tab. For example, 5 with three fragments becomes
        // 0.
        if (tab < 0 || tab >= fragments.size()) {
            tab = 0;
        }
        for (int i = 0; i < fragments.size(); i++) {
            BABaseFragment fragment = fragments.get(i);
            // Each preloadable fragment is switched to without change callbacks so that it gets
            // added. The check listener still applies to these switches, and show listeners fire
            // for each one.
            if (i != tab && fragment.canPreLoad()) {
                changeTab(i, false);
            }
        }
        // The requested tab is switched to last, so it ends up visible and current.
        changeTab(tab, callBack, needInit);
    }

    @Override
    public void changeTabAndLoadAll(String tag, boolean callBack, boolean needInit) {
        // Empty or unknown tags do nothing, unlike the int overload, which falls back to tab 0.
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        int tab = -1;
        for (int i = 0; i < fragments.size(); i++) {
            String tabTag = fragments.get(i).getFragmentTag();
            if (tag.equals(tabTag)) {
                tab = i;
                break;
            }
        }
        if (tab >= 0) {
            changeTabAndLoadAll(tab, callBack, needInit);
        }
    }

    @Override
    public void changeTabById(int id, boolean callBack, boolean needInit) {
        // A request for the tab that is already current does nothing.
        if (currentTab == id) {
            return;
        }
        String currentTag = null;
        for (int i = 0; i < fragments.size(); i++) {
            if (id == i) {
                BABaseFragment currentFragment = fragments.get(i);
                BABaseFragment fragment = getCurrentFragment();
                if (fragment != null) {
                    // The outgoing fragment's onStop is called directly before the new fragment is
                    // shown.
                    fragment.onStop();
                }
                // The isCusAdd flag, set just below, keeps a second call from adding the fragment
                // again while isAdded still reports false.
                if (!currentFragment.isAdded() && !currentFragment.isCusAdd()) {
                    currentFragment.setCusAdd(true);
                    FragmentTransaction transaction = obtainFragmentTransaction();
                    // The needInit flag reaches the fragment only on this first add; later
                    // switches to the same tab ignore it.
                    addArgument(currentFragment, "INTENT_NEED_INIT", needInit);
                    transaction.add(fragmentContentId, currentFragment, currentFragment.getFragmentTag());
                    currentTag = currentFragment.getFragmentTag();
                    transaction.commitNowAllowingStateLoss();
                    showTab(i);
                    fragmentManager.executePendingTransactions();
                    currentTab = id;
                } else {
                    currentFragment.onStart();
                    currentTag = currentFragment.getFragmentTag();
                    showTab(i);
                }
            }
        }
        // An id outside the list, such as -1 from an unknown tag, matches no index and ends here
        // with no callbacks.
        if (currentTag == null) {
            return;
        }
        if (listener != null && callBack) {
            listener.onChange(currentTag);
        }
        callBackTabChange(currentTag, callBack);
    }

    public BABaseFragment getCurrentFragment() {
        // -1 means no tab has been shown yet.
        if (currentTab == -1) {
            return null;
        }
        return fragments.get(currentTab);
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public BABaseFragment getFragment(String tag) {
        for (BABaseFragment fragment : fragments) {
            if (fragment.getFragmentTag().equals(tag)) {
                return fragment;
            }
        }
        return null;
    }

    public List<BABaseFragment> getFragments() {
        return fragments;
    }

    @Override
    public int getIdByTag(String tag) {
        // An empty tag maps to 0, the first tab, while a non-empty unknown tag yields -1.
        if (TextUtils.isEmpty(tag)) {
            return 0;
        }
        int index = -1;
        for (int i = 0; i < fragments.size(); i++) {
            BABaseFragment currentFragment = fragments.get(i);
            if (tag.equals(currentFragment.getFragmentTag())) {
                index = i;
                break;
            }
        }
        return index;
    }

    public OnBATabChangeListener getListener() {
        return listener;
    }

    @Override
    public String getTagById(int id) {
        if (id >= 0 && fragments != null && fragments.size() > id) {
            return fragments.get(id).getFragmentTag();
        }
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public void onDestroy() {
        // Removes every fragment in one transaction, then empties the list so that ids no longer
        // resolve.
        if (fragments != null && !fragments.isEmpty()) {
            FragmentTransaction transaction = obtainFragmentTransaction();
            for (int i = 0; i < fragments.size(); i++) {
                transaction.remove(fragments.get(i));
            }
            transaction.commitNowAllowingStateLoss();
            fragments.clear();
        }
    }

    @Override
    public void onInterrupt(int index) {

    }

    @Override
    public void onPause() {
    }

    @Override
    public void onRestart() {
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    public void setOnTabChangeListener(OnBATabChangeListener listener) {
        this.listener = listener;
    }

    public void setShowAnim(boolean showAnim) {
        this.showAnim = showAnim;
    }
}
