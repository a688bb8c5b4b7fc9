package com.baidu.newbridge.company.view;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.baidu.barouter.adapter.IBATabAdapter;
import com.baidu.barouter.adapter.OnBATabChangeListener;
import com.baidu.barouter.fast.BaseFastFragmentView;
import com.baidu.crm.customui.tab.SelectTabView;
import com.baidu.newbridge.activity.BaseFragActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 以 ViewPager2 承载 BaseFastFragmentView 的 tab 适配器：滑动翻页与 SelectTabView 的选中互相同步
 */
public class BAViewPagerTabAdapter extends IBATabAdapter {

    private final Activity activity;
    private final List<BaseFastFragmentView> fragmentViews = new ArrayList<>();
    private ViewPager2 viewPager;
    private SelectTabView tabView;
    private OnBATabChangeListener onBATabChangeListener;

    public BAViewPagerTabAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setOnBATabChangeListener(OnBATabChangeListener listener) {
        this.onBATabChangeListener = listener;
    }

    public void addTabView(String tag, BaseFastFragmentView fragmentView) {
        fragmentView.setFragmentTag(tag);
        fragmentViews.add(fragmentView);
    }

    /**
     * 绑定 ViewPager2 与 tab 栏：翻页时选中对应 tab 并切换页面生命周期
     */
    public void bindViewPager(ViewPager2 viewPager, SelectTabView tabView) {
        this.viewPager = viewPager;
        this.tabView = tabView;
        viewPager.setAdapter(new PageAdapter());
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                changeTab(position, true);
            }
        });
    }

    public BaseFastFragmentView getCurrentFragment() {
        if (currentTab < 0 || currentTab >= fragmentViews.size()) {
            return null;
        }
        return fragmentViews.get(currentTab);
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
    public void changeTab(String tag) {
        changeTab(tag, true);
    }

    @Override
    public void changeTabAndLoadAll(int id, boolean callBack, boolean needInit) {
        if (id < 0 || id >= fragmentViews.size()) {
            id = 0;
        }
        for (int i = 0; i < fragmentViews.size(); i++) {
            if (i != id) {
                changeTab(i, false);
            }
        }
        changeTab(id, callBack, needInit);
    }

    @Override
    public void changeTabAndLoadAll(String tag, boolean callBack, boolean needInit) {
        int id = getIdByTag(tag);
        if (id >= 0) {
            changeTabAndLoadAll(id, callBack, needInit);
        }
    }

    @Override
    public void changeTabById(int id, boolean callBack, boolean needInit) {
        if (currentTab == id || id < 0 || id >= fragmentViews.size()) {
            return;
        }
        BaseFastFragmentView current = getCurrentFragment();
        if (current != null) {
            current.onStop();
            current.onPause();
        }
        BaseFastFragmentView fragmentView = fragmentViews.get(id);
        createFragment(fragmentView);
        currentTab = id;
        if (viewPager != null && viewPager.getCurrentItem() != id) {
            viewPager.setCurrentItem(id, false);
        }
        String tag = fragmentView.getFragmentTag();
        if (tabView != null) {
            tabView.selectTabNotCallback(tag);
        }
        fragmentView.onStart();
        fragmentView.onResume();
        if (callBack && onBATabChangeListener != null) {
            onBATabChangeListener.onChange(tag);
        }
        callBackTabChange(tag, callBack);
    }

    @Override
    public int getIdByTag(String tag) {
        if (!TextUtils.isEmpty(tag)) {
            for (int i = 0; i < fragmentViews.size(); i++) {
                if (tag.equals(fragmentViews.get(i).getFragmentTag())) {
                    return i;
                }
            }
        }
        return -1;
    }

    @Override
    public String getTagById(int id) {
        if (id >= 0 && id < fragmentViews.size()) {
            return fragmentViews.get(id).getFragmentTag();
        }
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        BaseFastFragmentView view = getCurrentFragment();
        if (view != null) {
            view.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        BaseFastFragmentView view = getCurrentFragment();
        if (view != null) {
            view.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        for (BaseFastFragmentView view : fragmentViews) {
            try {
                view.onDestroy();
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onInterrupt(int toId) {
        // 切换被拦截时，tab 栏与翻页回到当前页
        String tag = getTagById(currentTab);
        if (tabView != null && tag != null) {
            tabView.selectTabNotCallback(tag);
        }
        if (viewPager != null && currentTab >= 0) {
            viewPager.setCurrentItem(currentTab, false);
        }
    }

    @Override
    public void onPause() {
        BaseFastFragmentView view = getCurrentFragment();
        if (view != null) {
            view.onPause();
        }
    }

    @Override
    public void onRestart() {
        BaseFastFragmentView view = getCurrentFragment();
        if (view != null) {
            view.onRestart();
        }
    }

    @Override
    public void onResume() {
        BaseFastFragmentView view = getCurrentFragment();
        if (view != null) {
            view.onResume();
        }
    }

    @Override
    public void onStart() {
        BaseFastFragmentView view = getCurrentFragment();
        if (view != null) {
            view.onStart();
        }
    }

    @Override
    public void onStop() {
        BaseFastFragmentView view = getCurrentFragment();
        if (view != null) {
            view.onStop();
        }
    }

    /**
     * 页面首次用到时才创建：回调 onViewCreate、加载布局、initFragment、initData
     */
    private void createFragment(BaseFastFragmentView fragmentView) {
        if (fragmentView.isCusAdd()) {
            return;
        }
        fragmentView.setCusAdd(true);
        fragmentView.onViewCreate((BaseFragActivity) activity);
        int layout = fragmentView.getLayoutResId();
        if (layout != 0) {
            fragmentView.setFragmentView(LayoutInflater.from(activity).inflate(layout, null));
        }
        fragmentView.initFragment((BaseFragActivity) activity);
        fragmentView.initData();
    }

    private class PageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            FrameLayout frameLayout = new FrameLayout(parent.getContext());
            frameLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return new RecyclerView.ViewHolder(frameLayout) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            BaseFastFragmentView fragmentView = fragmentViews.get(position);
            createFragment(fragmentView);
            FrameLayout frameLayout = (FrameLayout) holder.itemView;
            frameLayout.removeAllViews();
            View view = fragmentView.getFragmentView();
            if (view == null) {
                return;
            }
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            frameLayout.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }

        @Override
        public int getItemCount() {
            return fragmentViews.size();
        }
    }
}
