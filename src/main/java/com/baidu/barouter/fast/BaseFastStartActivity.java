/*
 * Hosts a chain of page views inside one activity, swapping them in a shared frame instead of
 * starting new activities. Subclasses register pages in onActivityCreate through addActivityClass,
 * which links each new model to the one added before it. init then shows the first page, and
 * nextActivity moves to the next link while preLoadNextActivity builds it hidden ahead of time.
 * Each page's view is inflated and initialized the first time it is reached, and later visits only
 * change visibility. Result, back, intent, sub-module and lifecycle callbacks go to whichever page
 * is current.
 */
package com.baidu.barouter.fast;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import com.baidu.barouter.adapter.IBATabAdapter;
import com.baidu.crm.customui.add.AddFrameLayout;
import com.baidu.newbridge.LayoutConstants;
import com.baidu.newbridge.ViewIdConstants2;
import com.baidu.newbridge.activity.BaseFragActivity;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseFastStartActivity extends BaseFragActivity {
    /**
     * The page that is shown and receives forwarded callbacks; it stays null until init shows the
     * first page.
     */
    public ActivityViewModel mCurrentActivity;
    /**
     * Pages in registration order; only the first is read by index, and later ones are reached
     * through each model's next link.
     */
    public List<ActivityViewModel> mViewList;
    public AddFrameLayout mFrameContent;
    /**
     * Main-thread handler for delayed preloads; onDestroy clears it so a pending preload does not
     * run after destruction.
     */
    private final Handler mPreloadHandler = new Handler(Looper.getMainLooper());

    public BaseFastStartActivity() {
        this.mViewList = new ArrayList();
    }

    /**
     * The page becomes current before it is shown, so callbacks reach it from this point on.
     */
    final void initActivityView(ActivityViewModel activityViewModel, Bundle bundle) {
        this.mCurrentActivity = activityViewModel;
        initView(activityViewModel, true, bundle);
    }

    final void initView(ActivityViewModel activityViewModel, boolean visible, Bundle bundle) {
        // A page already reached, whether shown or preloaded, only has its visibility changed, so
        // its init steps run once per model.
        if (activityViewModel.isInit()) {
            setContentView(activityViewModel, visible);
            return;
        }
        activityViewModel.setInit(true);
        // The view is inflated and handed to the page before onViewCreate, initActivity and
        // initData run, so those steps can use it.
        setContentView(activityViewModel, visible);
        activityViewModel.getCls().onViewCreate(this);
        BaseFastActivityView cls = activityViewModel.getCls();
        cls.initActivity(this, bundle);
        cls.initData();
    }

    private void setContentView(ActivityViewModel activityViewModel, boolean visible) {

        if (activityViewModel.getView() == null) {
            int layoutResId = activityViewModel.getCls().getLayoutResId();
            // A layout id of 0 inflates nothing and leaves the model's view null; a visible call
            // then hides every child of the frame, because none matches.
            if (layoutResId != 0) {
                View inflate = getLayoutInflater().inflate(layoutResId, null);
                // Every inflated page stays in the shared frame, and switching pages only toggles
                // visibility.
                this.mFrameContent.addViewInLayout(inflate, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                activityViewModel.setView(inflate);
                activityViewModel.getCls().setView(inflate);
                if (!visible) {
                    inflate.setVisibility(View.INVISIBLE);
                }
            }
        }
        // For a visible page every other child becomes GONE, so only one page is laid out at a
        // time.
        if (visible) {
            // Show only the view of this model, hide all others
            for (int i = 0; i < this.mFrameContent.getChildCount(); i++) {
                View childAt = this.mFrameContent.getChildAt(i);
                if (childAt == activityViewModel.getView()) {
                    childAt.setVisibility(View.VISIBLE);
                } else {
                    childAt.setVisibility(View.GONE);
                }
            }
            return;
        }
        // A hidden page ends up GONE, including a preloaded view that was just marked INVISIBLE
        // above.
        if (activityViewModel.getView() != null) {
            activityViewModel.getView().setVisibility(View.GONE);
        }
    }

    public void addActivityClass(BaseFastActivityView baseFastActivityView) {
        if (baseFastActivityView == null) {
            return;
        }
        ActivityViewModel activityViewModel = new ActivityViewModel();
        // Example: registering A, B and C links A to B and B to C; C has no next, so nextActivity
        // does nothing once C is current.
        if (this.mViewList.size() != 0) {
            this.mViewList.get(this.mViewList.size() - 1).setNextActivity(activityViewModel);
        }
        activityViewModel.setCls(baseFastActivityView);
        this.mViewList.add(activityViewModel);
    }

    public ActivityViewModel getCurrentActivityModel() {
        return this.mCurrentActivity;
    }

    public BaseFastActivityView getCurrentFastActivityView() {
        return this.mCurrentActivity.getCls();
    }

    @Override
    public int getLayoutId() {
        return LayoutConstants.activity_base_app_main;
    }

    @Override
    public void init() {
        this.mFrameContent = (AddFrameLayout) findViewById(ViewIdConstants2.base_activity_layout1);
        onActivityCreate();
        // With no pages registered, the activity finishes without showing anything.
        if (this.mViewList.size() == 0) {
            finish();
            return;
        }
        initActivityView(this.mViewList.get(0), null);
    }

    public abstract void onActivityCreate();

    public void nextActivity() {
        nextActivity(null);
    }

    public void nextActivity(final Bundle bundle) {
        // Posting to the frame defers the switch, and the next page is read when the task runs
        // rather than when it is posted.
        this.mFrameContent.post(new Runnable() {
            @Override
            public void run() {
                if (BaseFastStartActivity.this.mCurrentActivity == null || BaseFastStartActivity.this.mCurrentActivity.getNextActivity() == null) {
                    return;
                }
                BaseFastStartActivity.this.initActivityView(BaseFastStartActivity.this.mCurrentActivity.getNextActivity(), bundle);
            }
        });
    }

    public void preLoadNextActivity() {
        preLoadNextActivity(null);
    }

    // Initializes the next view hidden after a short delay
    public void preLoadNextActivity(final Bundle bundle) {
        // This check only decides whether to schedule the task, which runs 300 ms later on the
        // main thread.
        if (this.mCurrentActivity != null && this.mCurrentActivity.getNextActivity() != null) {
            this.mPreloadHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // A page shown within the 300 ms may be the last one: as in nextActivity, the
                    // next page is checked when the task runs.
                    if (BaseFastStartActivity.this.mCurrentActivity.getNextActivity() == null) {
                        return;
                    }
                    BaseFastStartActivity.this.initView(BaseFastStartActivity.this.mCurrentActivity.getNextActivity(), false, bundle);
                }
            }, 300);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result goes to the current page after the activity's own handling.
        getCurrentFastActivityView().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // A page returns true to consume the back press; false passes it to the activity's default
        // handling.
        if (!getCurrentFastActivityView().onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mPreloadHandler.removeCallbacksAndMessages(null);
        // Before init shows the first page, mCurrentActivity is still null, so no page is told of
        // the destroy.
        if (this.mCurrentActivity != null) {
            getCurrentFastActivityView().onDestroy();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        getCurrentFastActivityView().onNewIntent(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        getCurrentFastActivityView().onPause();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        getCurrentFastActivityView().onRestart();
    }

    @Override
    public void onResume() {
        super.onResume();
        getCurrentFastActivityView().onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        getCurrentFastActivityView().onStart();
    }

    @Override
    public boolean onStartSubModule(String moduleName) {
        // The answer comes entirely from the current page.
        return getCurrentFastActivityView().onStartSubModule(moduleName);
    }

    @Override
    public void onStop() {
        super.onStop();
        getCurrentFastActivityView().onStop();
    }

    @Override
    public void setAdapter(IBATabAdapter adapter, String tabName, boolean smooth) {
        super.setAdapter(adapter, tabName, smooth);
    }
}
