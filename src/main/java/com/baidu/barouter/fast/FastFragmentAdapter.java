/*
 * Hosts a set of view-based tab pages in one AddFrameLayout and shows one page at a time by
 * switching view visibility. Pages are registered in order with addTabModule, and their list
 * position is the tab id. Switching stops and pauses the old page, builds the new page the first
 * time it is picked, shows it with an optional fade, starts and resumes it, and then reports the
 * change. The inherited currentTab is the shared state: activity lifecycle, back and result events
 * go only to the page it points at, and -1 means no page.
 */
package com.baidu.barouter.fast;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.baidu.barouter.adapter.IBATabAdapter;
import com.baidu.barouter.adapter.OnBATabChangeListener;
import com.baidu.crm.customui.add.AddFrameLayout;
import com.baidu.newbridge.activity.BaseFragActivity;

import java.util.ArrayList;
import java.util.List;

public class FastFragmentAdapter extends IBATabAdapter {

    public AddFrameLayout viewGroup;
    /**
     * Registration order fixes each page's id; tags are not checked for duplicates, so tag lookups
     * return the first match.
     */
    public List<BaseFastFragmentView> fragmentViews = new ArrayList<>();
    public Activity mActivity;
    public OnBATabChangeListener listener;

    public boolean useAnimation = false;

    /**
     * Stays true until showTab first runs, so the first display never takes the animated path,
     * which reads the previous tab's page through currentTab.
     */
    public boolean isFirst = true;

    public FastFragmentAdapter(Activity activity, AddFrameLayout addFrameLayout) {
        this.viewGroup = addFrameLayout;
        mActivity = activity;
    }

    public void addTabModule(String tag, BaseFastFragmentView fragmentView) {
        fragmentView.setFragmentTag(tag);
        fragmentViews.add(fragmentView);
    }

    @Override
    public void changeTabAndLoadAll(String tag, boolean isScroll, boolean loadAll) {
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        int checkIndex = -1;
        for (int i = 0; i < fragmentViews.size(); i++) {
            if (tag.equals(fragmentViews.get(i).getFragmentTag())) {
                checkIndex = i;
                break;
            }
        }
        if (checkIndex >= 0) {
            changeTabAndLoadAll(checkIndex, isScroll, loadAll);
        }
    }

    @Override
    public void changeTab(String tag) {
        changeTab(tag, true);
    }

    /**
     * Indexes the list with currentTab directly, so it returns null only while currentTab is -1.
     */
    public BaseFastFragmentView getCurrentFragment() {
        if (currentTab == -1) {
            return null;
        }
        return fragmentViews.get(currentTab);
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public BaseFastFragmentView getFragment(String tag) {
        if (TextUtils.isEmpty(tag)) {
            return null;
        }
        for (BaseFastFragmentView view : fragmentViews) {
            if (tag.equals(view.getFragmentTag())) {
                return view;
            }
        }
        return null;
    }

    public List<BaseFastFragmentView> getFragmentViews() {
        return fragmentViews;
    }

    @Override
    public int getIdByTag(String tag) {
        if (!(TextUtils.isEmpty(tag))) {
            for (int i = 0; i < fragmentViews.size(); i++) {
                if (tag.equals(fragmentViews.get(i).getFragmentTag())) {
                    return i;
                }
            }
        }
        return -1;
    }

    public OnBATabChangeListener getListener() {
        return listener;
    }

    @Override
    public String getTagById(int id) {
        // Out-of-range ids give null, e.g. id 3 with three pages registered.
        if (id >= 0 && fragmentViews != null && fragmentViews.size() > id) {
            return fragmentViews.get(id).getFragmentTag();
        }
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        BaseFastFragmentView fragmentView = getCurrentFragment();
        if (fragmentView != null) {
            fragmentView.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        BaseFastFragmentView fragmentView = getCurrentFragment();
        if (fragmentView != null) {
            fragmentView.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        if (fragmentViews == null || fragmentViews.isEmpty()) {
            return;
        }
        // Every registered page is destroyed, including pages never created, and an exception from
        // one page is swallowed so the remaining pages still get onDestroy.
        for (BaseFastFragmentView view : fragmentViews) {
            try {
                view.onDestroy();
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void onPause() {
        // Only the current page is forwarded; a page switched away from was already stopped and
        // paused in changeTabById.
        BaseFastFragmentView fragmentView = getCurrentFragment();
        if (fragmentView != null) {
            fragmentView.onPause();
        }
    }

    @Override
    public void onRestart() {
        BaseFastFragmentView fragmentView = getCurrentFragment();
        if (fragmentView != null) {
            fragmentView.onRestart();
        }
    }

    @Override
    public void onResume() {
        BaseFastFragmentView fragmentView = getCurrentFragment();
        if (fragmentView != null) {
            fragmentView.onResume();
        }
    }

    @Override
    public void onStart() {
        BaseFastFragmentView fragmentView = getCurrentFragment();
        if (fragmentView != null) {
            fragmentView.onStart();
        }
    }

    @Override
    public void onStop() {
        BaseFastFragmentView fragmentView = getCurrentFragment();
        if (fragmentView != null) {
            fragmentView.onStop();
        }
    }

    public void setOnTabChangeListener(OnBATabChangeListener listener) {
        this.listener = listener;
    }

    public void setUseAnimation(boolean useAnimation) {
        this.useAnimation = useAnimation;
    }

    private void callBack(boolean isScroll) {
        BaseFastFragmentView currView = getCurrentFragment();
        String currTag = null;
        if (currView != null) {
            currTag = currView.getFragmentTag();
        }

        // The listener hears only changes flagged as scroll-driven and with a known tag, while
        // callBackTabChange runs on every change, even with a null tag.
        if (listener != null && currTag != null && isScroll) {
            listener.onChange(currTag);
        }
        callBackTabChange(currTag, isScroll);
    }

    private void createFragment(BaseFastFragmentView fragmentView, int id) {
        // The page is flagged as added before building, so changeTabById builds each page at most
        // once.
        fragmentView.setCusAdd(true);
        fragmentView.onViewCreate((BaseFragActivity) mActivity);
        View parent = null;
        int layout = fragmentView.getLayoutResId();
        // A layout id of 0 builds no view; such a page never gets a view attached, and the
        // visibility loops skip it.
        if (layout != 0) {
            // Inflated without a root, so the match-parent params are supplied when the view is
            // attached.
            parent = LayoutInflater.from(mActivity).inflate(layout, null);
            fragmentView.setFragmentView(parent);
            if (parent != null) {
                FrameLayout.LayoutParams layoutParams
                        = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                // addViewInLayout attaches the view without requesting a new layout pass.
                viewGroup.addViewInLayout(parent, layoutParams);
            }
        }
        // Runs after the view is attached, so initFragment and initData can reach the inflated
        // views.
        fragmentView.initFragment((BaseFragActivity) mActivity);
        fragmentView.initData();
    }

    private void setViewGoneWithAlphaAnimation(final View gone, final View show) {
        AlphaAnimation alpha = new AlphaAnimation(1f, 0f);
        // The outgoing page fades from fully opaque to transparent over 160 ms.
        alpha.setDuration(160);
        alpha.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                BaseFastFragmentView current = getCurrentFragment();
                // If the user switched back to the fading page before the fade ended, it is the
                // current page again and is left visible.
                if (current == null || current.getFragmentView() != gone) {
                    gone.setVisibility(View.GONE);
                }
                if (show != null) {
                    // Restores the incoming page on top once the outgoing one has faded.
                    show.bringToFront();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        gone.startAnimation(alpha);
    }

    private void showTab(int id) {
        // Fades only when animation is enabled and a page was shown before; otherwise the target
        // is made visible and every other page with a view is hidden at once.
        if (useAnimation && !isFirst) {
            showTabWithAnimation(id);
        } else {
            for (int i = 0; i < fragmentViews.size(); i++) {
                View parent = fragmentViews.get(i).getFragmentView();
                if (parent != null) {
                    if (id == i) {
                        parent.setVisibility(View.VISIBLE);
                    } else {
                        parent.setVisibility(View.GONE);
                    }
                }
            }
        }
        // Set only after showing, because the animated path still needs the previous tab in
        // currentTab.
        this.currentTab = id;
        isFirst = false;
    }

    private void showTabWithAnimation(int id) {
        for (int i = 0; i < fragmentViews.size(); i++) {
            View parent = fragmentViews.get(i).getFragmentView();
            if (parent == null) {
                continue;
            }
            // Hides everything except the target and the previous page, which must stay visible to
            // fade out.
            if (i != id && i != currentTab) {
                parent.setVisibility(View.GONE);
            }
        }
        View parentShow = fragmentViews.get(id).getFragmentView();
        if (parentShow != null) {
            parentShow.bringToFront();
            parentShow.setVisibility(View.VISIBLE);
            parentShow.setAlpha(1f);
        }
        View parentGone = fragmentViews.get(currentTab).getFragmentView();
        if (parentGone != null) {
            // The old page is raised above the new one, so its fade reveals the new page beneath
            // it.
            parentGone.bringToFront();
            setViewGoneWithAlphaAnimation(parentGone, parentShow);
        }
    }

    @Override
    public void onInterrupt(int tabId) {

    }

    @Override
    public void changeTabById(int id, boolean isScroll, boolean loadAll) {
        // Reselecting the current tab is a no-op, so lifecycle calls and callbacks are not
        // repeated.
        if (currentTab == id) {
            return;
        }
        // Out-of-range ids are ignored with no callback.
        if (fragmentViews.size() <= id || id < 0) {
            return;
        } else {
            BaseFastFragmentView currFragment = getCurrentFragment();
            if (currFragment != null) {
                // The old page gets onStop then onPause, and the new page gets onStart then
                // onResume only after it is visible.
                currFragment.onStop();
                currFragment.onPause();
            }
            BaseFastFragmentView fragmentView = fragmentViews.get(id);
            if (!fragmentView.isCusAdd()) {
                createFragment(fragmentView, id);
            }
            showTab(id);
            fragmentView.onStart();
            fragmentView.onResume();
        }
        // Runs after currentTab is updated, so callBack reports the new page's tag.
        callBack(isScroll);
    }

    @Override
    public void changeTabAndLoadAll(int id, boolean isScroll, boolean loadAll) {
        // An invalid id falls back to the first page, e.g. id 5 with three pages becomes 0.
        if (id < 0 || id >= fragmentViews.size()) {
            id = 0;
        }
        // Each other index goes to changeTab with isScroll false before the target, so only the
        // target's call carries the caller's isScroll and loadAll.
        for (int i = 0; i < fragmentViews.size(); i++) {
            if (i != id) {
                changeTab(i, false);
            }
        }
        changeTab(id, isScroll, loadAll);
    }
}
