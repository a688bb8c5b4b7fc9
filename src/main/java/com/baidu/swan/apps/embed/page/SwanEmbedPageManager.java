/*
 * Keeps one page stack per embed id and builds transactions that push, pop, show and hide pages
 * inside the embed view the frame manager currently returns. Each builder captures that view's
 * embed id and fragment transaction when it is created. Stack edits happen under the manager's
 * lock, and the same change is applied to the transaction. Visibility-hint updates are queued as
 * Runnables in a queue the builders share, and run on commit before lower pages are hidden.
 * moveToState and dispatchConfigurationChanged act on an explicit embed id, while the getters read
 * the current view's stack.
 */
package com.baidu.swan.apps.embed.page;

import android.content.res.Configuration;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.swan.apps.SwanAppLibConfig;
import com.baidu.swan.apps.console.SwanAppLog;
import com.baidu.swan.apps.core.fragment.SwanAppAboutFragment;
import com.baidu.swan.apps.core.fragment.SwanAppAuthorityLogFragment;
import com.baidu.swan.apps.core.fragment.SwanAppAuthoritySettingFragment;
import com.baidu.swan.apps.core.fragment.SwanAppBaseFragment;
import com.baidu.swan.apps.core.fragment.SwanAppFragment;
import com.baidu.swan.apps.core.fragment.SwanAppNativePlayVideoFragment;
import com.baidu.swan.apps.core.fragment.SwanAppPluginFunPageFragment;
import com.baidu.swan.apps.core.fragment.SwanAppRunningInfoFragment;
import com.baidu.swan.apps.core.fragment.SwanAppSettingsFragment;
import com.baidu.swan.apps.core.fragment.SwanAppWebViewFragment;
import com.baidu.swan.apps.embed.SwanEmbedFrameManager;
import com.baidu.swan.apps.embed.view.SwanAppEmbedView;
import com.baidu.swan.apps.model.SwanAppPageParam;
import com.baidu.swan.apps.model.SwanAppParam;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 内嵌小程序页面管理器
 *
 */
public final class SwanEmbedPageManager implements ISwanPageManager {
    public static final boolean DEBUG = SwanAppLibConfig.DEBUG;
    public static final String TAG = "SwanAppEmbedPageManager";

    /**
     * Page types that pushFragment turns into a web view fragment; the matched type string is
     * passed on to the fragment unchanged.
     */
    public static final Set<String> WEB_FRAGMENT_TYPES = new HashSet<>();

    static {
        WEB_FRAGMENT_TYPES.add("adLanding");
        WEB_FRAGMENT_TYPES.add("wxPay");
        WEB_FRAGMENT_TYPES.add("default_webview");
        WEB_FRAGMENT_TYPES.add("allianceLogin");
        WEB_FRAGMENT_TYPES.add("web_mode");
        WEB_FRAGMENT_TYPES.add("allianceChooseAddress");
        WEB_FRAGMENT_TYPES.add("qrCodePay");
    }

    // key-embedId value-该embedId对应的页面栈
    public LinkedHashMap<String, ArrayList<SwanAppBaseFragment>> mPageStacks;

    // recommend use , CopyOnWriteList
    public List<ISwanPageManager.FragmentOpListener> mOpListenerList;
    /**
     * Deferred visibility-hint updates queued by push and pop and drained by submit. The queue is
     * shared by every builder of this manager, so a commit also runs updates queued by other
     * builders.
     */
    public Queue<Runnable> mRunnable;

    /**
     * 构造函数
     */
    public SwanEmbedPageManager() {
        mRunnable = new LinkedList<>();
        mPageStacks = new LinkedHashMap<>();
        // A copy-on-write list lets pushFragment and popFragment iterate listeners while listeners
        // are added or removed.
        mOpListenerList = new CopyOnWriteArrayList<>();
    }

    /**
     * 暂时只是空实现
     */
    @Override
    public void addToFragmentStack(SwanAppBaseFragment fragment) {

    }

    /**
     * 暂时只是空实现
     */
    @Override
    public ArrayList<SwanAppBaseFragment> getFragmentStack() {
         return null;
    }

    /**
     * 添加 FragmentOp 监听器
     *
     * @param listener FragmentOp 监听器
     */
    @Override
    public void addFragmentOpListener(@Nullable FragmentOpListener listener) {
        // Null is ignored, but duplicates are not checked, so a listener added twice is notified
        // twice.
        if (listener == null) {
            return;
        }
        mOpListenerList.add(listener);
    }

    /**
     * 创建 事务 Builder
     *
     */
    @Override
    public TransactionBuilder createTransaction() {
        // With no embed view there is nothing to attach pages to, so callers get a non-null
        // placeholder builder instead.
        SwanAppEmbedView embedView = SwanEmbedFrameManager.getInstance().getEmbedView();
        if (embedView == null) {
            return new EmptyTransactBuilder();
        }
        // An empty route type makes submit leave the shared route type on SwanAppFragment
        // unchanged.
        return new EmbedTransactionBuilder("", embedView);
    }

    /**
     * 创建 事务 Builder
     *
     * @param routeType 事务的路由类型
     */
    @Override
    public TransactionBuilder createTransaction(String routeType) {
        // A null or empty routeType behaves the same as the no-argument overload, because submit
        // checks it with TextUtils.isEmpty.
        SwanAppEmbedView embedView = SwanEmbedFrameManager.getInstance().getEmbedView();
        if (embedView == null) {
            return new EmptyTransactBuilder();
        }
        return new EmbedTransactionBuilder(routeType, embedView);
    }

    /**
     * 内嵌页面管理器 事务Builder
     */

    public class EmbedTransactionBuilder implements TransactionBuilder {

        /**
         * Fixed at construction, so this builder's stack edits keep targeting this embed even if
         * the current view changes. The visibility helpers read through getTopFragment and
         * getFragmentCount, which use the current view's id instead.
         */
        public String mEmbedId;
        public String mRouteType;
        /**
         * Every operation accumulates here until commit or commitNow. hideFragment, showFragment
         * and showFragmentForTransparent commit it immediately, along with anything already queued
         * on it.
         */
        public SwanPageTransaction mPageTransaction;

        /**
         * How many top pages hideNecessaryFragments always shows, and how many pages popFragment()
         * removes.
         */
        public static final int VISIBLE_FRAGMENT_NUM = 1;

        public EmbedTransactionBuilder(@NonNull String routeType, SwanAppEmbedView embedView) {
            mRouteType = routeType;
            mEmbedId = embedView.getEmbedId();
            mPageTransaction = embedView.beginTransaction();
        }

        @Override
        public TransactionBuilder pushFragment(String type, SwanAppPageParam pageParam) {
            return pushFragment(type, pageParam, false);
        }

        @Nullable
        @Override
        public TransactionBuilder pushFragment(String type, SwanAppPageParam pageParam, boolean isFirstPage) {
            return pushFragment(type, pageParam, isFirstPage, false);
        }

        /**
         * An unknown type returns null before the stack or transaction is touched. pageParam is
         * only dereferenced for the pluginFunPage, web, normal and play_video types, so other
         * types accept null.
         */
        @Nullable
        @Override
        public TransactionBuilder pushFragment(String type, SwanAppPageParam pageParam,
                                               boolean isFirstPage, boolean isTransparent) {

            SwanAppBaseFragment fragment = null;
            if ("about".equals(type)) {
                fragment = SwanAppAboutFragment.newInstance(getType());
            } else if ("authority".equals(type)) {
                fragment = SwanAppAuthoritySettingFragment.newInstance(getType());
            } else if ("pluginFunPage".equals(type)) {
                fragment = SwanAppPluginFunPageFragment.newInstance(
                        getType(), pageParam.mBaseUrl, pageParam.mParams);
            } else if (isWebFragment(type)) {
                fragment = SwanAppWebViewFragment.newInstance(getType(), pageParam, type);
            } else if (TextUtils.equals("settings", type)) {
                fragment = SwanAppSettingsFragment.newInstance(getType());
            } else if ("normal".equals(type)) {
                // Copies the routing fields from pageParam and adds isFirstPage, which only this
                // branch uses.
                SwanAppParam param = new SwanAppParam.Builder()
                        .setPage(pageParam.mPage)
                        .setParams(pageParam.mParams)
                        .setBaseUrl(pageParam.mBaseUrl)
                        .setIsFirstPage(isFirstPage)
                        .setRouteType(pageParam.mRouteType)
                        .setRouteId(pageParam.mRouteId)
                        .setScene(pageParam.mScene)
                        .setCoreReady(pageParam.mCoreReady)
                        .build();
                fragment = SwanAppFragment.newInstance(getType(), param);
                // Must be set before pushFragment(fragment), because updateVisibleHintBeforePush
                // reads it to decide which lower pages lose their page-visible hint.
                fragment.isTransparent = isTransparent;
            } else if ("running_info".equals(type)) {
                fragment = SwanAppRunningInfoFragment.newInstance(getType());
            } else if (("authority_log").equals(type)) {
                fragment = SwanAppAuthorityLogFragment.Companion.newInstance(getType());
            } else if ("play_video".equals(type)) {
                fragment = SwanAppNativePlayVideoFragment.Companion.newInstance(getType(), pageParam.mParams);
            }
            if (fragment == null) {
                return null;
            }
            return pushFragment(fragment);
        }

        private boolean isWebFragment(String type) {
            return WEB_FRAGMENT_TYPES.contains(type);
        }

        @Override
        public TransactionBuilder pushFragment(SwanAppBaseFragment fragment) {
            if (fragment == null) {
                return this;
            }
            // Fragments built for another container type are logged and skipped; the builder is
            // still returned, so chained calls go on.
            if (fragment.getPageContainer().getType() != getType()) {
                SwanAppLog.logToFile(TAG, "pushFragment type is illegal");
                return this;
            }

            synchronized (SwanEmbedPageManager.this) {

                // Runs before the add, so getTopFragment still returns the previous top page,
                // which is the one whose hints are cleared.
                updateVisibleHintBeforePush(fragment);

                ArrayList<SwanAppBaseFragment> stack = mPageStacks.get(mEmbedId);

                // 需要创建一个新的，用于维护的 stack
                if (stack == null) {
                    // Created lazily on the first push for an embed id, and again after DESTROY
                    // has mapped the id to null.
                    stack = new ArrayList<>();
                    mPageStacks.put(mEmbedId, stack);
                }
                stack.add(fragment);
            }

            // Added to the transaction outside the lock; listeners hear of the add before anything
            // is committed.
            mPageTransaction.add(fragment);

            for (FragmentOpListener listener : mOpListenerList) {
                if (listener != null) {
                    listener.onFragmentAdd(fragment);
                }
            }

            return this;
        }

        @Override
        public TransactionBuilder removeFragmentByIndex(int index) {
            synchronized (SwanEmbedPageManager.this) {
                ArrayList<SwanAppBaseFragment> stack = mPageStacks.get(mEmbedId);
                if (stack == null || stack.isEmpty()) {
                    return this;
                }

                int stackSize = stack.size();
                if (index < 0 || index >= stackSize) {
                    return this;
                }

                // Unlike popFragment, this removal neither notifies listeners nor queues
                // visibility updates; an index out of range is silently ignored.
                SwanAppBaseFragment fragment = stack.remove(index);
                mPageTransaction.remove(fragment);
                return this;
            }
        }


        @Override
        public TransactionBuilder setCustomAnimations(int enter, int exit) {
            mPageTransaction.setCustomAnimations(enter, exit);
            return this;
        }

        @Override
        public void hideFragment(SwanAppBaseFragment fragment) {
            if (fragment == null) {
                return;
            }
            mPageTransaction.hide(fragment).commitNow();
        }

        @Override
        public void showFragment(SwanAppBaseFragment fragment) {
            if (fragment == null) {
                return;
            }
            mPageTransaction.show(fragment).commitNow();
        }

        @Override
        public void showFragmentForTransparent(List<SwanAppBaseFragment> fragments) {
            if (fragments == null) {
                return;
            }
            for (int i = 0; i < fragments.size(); i++) {
                SwanAppBaseFragment fragment = fragments.get(i);
                mPageTransaction.show(fragment);
            }
            mPageTransaction.commitNow();
        }

        @Override
        public TransactionBuilder popAllFragments() {
            ArrayList<SwanAppBaseFragment> stack = mPageStacks.get(mEmbedId);
            if (stack == null || stack.isEmpty()) {
                return this;
            }

            // Passing the full size makes popFragment's start index 0, so every page is removed.
            // This emptiness check reads the stack outside the lock.
            return popFragment(stack.size());
        }

        @Override
        public TransactionBuilder popFragment() {
            return popFragment(VISIBLE_FRAGMENT_NUM);
        }

        @Override
        public TransactionBuilder popFragment(int count) {
            synchronized (SwanEmbedPageManager.this) {
                ArrayList<SwanAppBaseFragment> stack = mPageStacks.get(mEmbedId);
                if (stack == null || stack.isEmpty()) {
                    return this;
                }

                // Iterates a snapshot while removing from the real stack. Removal goes from the
                // top down, so index i still refers to the same page in both.
                ArrayList<SwanAppBaseFragment> tempStack = (ArrayList<SwanAppBaseFragment>) stack.clone();

                int tempStackSize = tempStack.size();
                int fragmentIndex = tempStackSize - count;
                final SwanAppBaseFragment fragment = (fragmentIndex >= 0 && count > 0)
                        ? tempStack.get(fragmentIndex) : null;

                for (int i = tempStackSize - 1; i > fragmentIndex - 1 && i >= 0; i--) {
                    // Listeners are told about each page before it is removed, starting from the
                    // top.
                    for (FragmentOpListener listener : mOpListenerList) {
                        if (listener != null) {
                            listener.onFragmentPop(tempStack.get(i));
                        }
                    }

                    SwanAppBaseFragment f = tempStack.get(i);
                    stack.remove(i);
                    mPageTransaction.remove(f);
                }

                // 在提交事务前执行
                mRunnable.offer(new Runnable() {
                    @Override
                    public void run() {
                        if (fragment != null) {
                            fragment.setUserVisibleHint(false);
                            fragment.setPageVisibleHint(false);
                        }
                    }
                });
            }
            // Called after the lock is released, so it sees the shortened stack. Its Runnable is
            // queued after the one above, so on commit the popped page is hidden before the new
            // top is shown.
            updateVisibleHintAfterPop();
            return this;
        }

        @Override
        public TransactionBuilder popNonTabFragments() {
            // Removes every non-tab page, keeping tab pages in place. Walking from the top down
            // keeps indices valid, and no onFragmentPop is sent.
            synchronized (SwanEmbedPageManager.this) {
                ArrayList<SwanAppBaseFragment> stack = mPageStacks.get(mEmbedId);
                if (stack == null || stack.isEmpty()) {
                    return this;
                }

                ArrayList<SwanAppBaseFragment> tempStack = (ArrayList<SwanAppBaseFragment>) stack.clone();
                for (int i = tempStack.size() - 1; i >= 0; i--) {
                    if (!tempStack.get(i).isTabFragment()) {
                        stack.remove(i);
                        mPageTransaction.remove(tempStack.get(i));
                    }
                }
            }

            updateVisibleHintAfterPop();
            return this;
        }

        /**
         * Collects pages from the new top down to and including the first opaque one, which are
         * the pages visible through transparent pages. For example, [A, B transparent, C
         * transparent] gives [C,B,A]. On commit, each of them regains its page hint, only the top
         * regains its user hint, and the top's isNextPageTransparent is cleared because nothing
         * lies above it. An empty stack queues a no-op.
         */
        private void updateVisibleHintAfterPop() {
            final SwanAppBaseFragment topFragment = getTopFragment();
            final List<SwanAppBaseFragment> winList = new ArrayList<>();
            int size = getFragmentCount();
            for (int index = size - 1; index >= 0; index--) {
                SwanAppBaseFragment fragment = getFragment(index);
                winList.add(getFragment(index));
                if (!fragment.isTransparent) {
                    break;
                }
            }
            mRunnable.offer(new Runnable() {
                @Override
                public void run() {
                    if (topFragment != null) {
                        topFragment.isNextPageTransparent = false;
                        for (int size = winList.size() - 1; size >= 0; size--) {
                            if (!winList.get(size).getPageVisibleHint()) {
                                winList.get(size).setPageVisibleHint(true);
                            }
                        }
                        topFragment.setUserVisibleHint(true);
                    }
                }
            });
        }

        /**
         * A transparent new page leaves winList empty, so the pages beneath keep their page hint
         * and only the old top loses its user hint. An opaque page clears page hints from the old
         * top down to the first opaque page. The new page always gets both hints, even when the
         * stack was empty.
         */
        private void updateVisibleHintBeforePush(final SwanAppBaseFragment fragment) {
            final SwanAppBaseFragment topFragment = getTopFragment();
            final List<SwanAppBaseFragment> winList = new ArrayList<>();
            if (!fragment.isTransparent) {
                int size = getFragmentCount();
                for (int index = size - 1; index >= 0; index--) {
                    SwanAppBaseFragment f = getFragment(index);
                    winList.add(f);
                    if (!f.isTransparent) {
                        break;
                    }
                }
            }
            mRunnable.offer(new Runnable() {
                @Override
                public void run() {
                    if (topFragment != null) {
                        topFragment.isNextPageTransparent = fragment.isTransparent;
                        // Checks the container's current hint so that setUserVisibleHint(false)
                        // only reaches a page that is visible.
                        if (topFragment.getPageContainer().getUserVisibleHint()) {
                            topFragment.setUserVisibleHint(false);
                        }
                        for (int size = winList.size() - 1; size >= 0; size--) {
                            if (winList.get(size).getPageContainer().getPageVisibleHint()) {
                                winList.get(size).setPageVisibleHint(false);
                            }
                        }
                        if (topFragment instanceof SwanAppFragment) {
                            ((SwanAppFragment) topFragment).updateNonFirstPageFlag();
                        }
                    }
                    fragment.setPageVisibleHint(true);
                    fragment.setUserVisibleHint(true);
                }
            });
        }

        @Override
        public TransactionBuilder switchFragmentTab(SwanAppPageParam pageParam) {
            // The tab page handles the switch itself and the stack is left unchanged.
            SwanAppFragment fragment = getTabFragment();
            if (fragment != null) {
                fragment.switchTab(pageParam);
            } else {
                // 没有 Tab 页面时按普通页面压栈
                return pushFragment("normal", pageParam);
            }
            return this;
        }

        @Override
        public void commit() {
            // The result of commit is dropped; commitNow returns it.
            submit(false);
        }

        @Override
        public boolean commitNow() {
            return submit(true);
        }

        /**
         * Walks from the top down. Example [A, B, C transparent]: C is shown and sets the flag; B
         * is shown and clears it, being opaque; A is hidden. With [A, B transparent, C
         * transparent] all three are shown. Null entries are skipped and leave the flag as it is.
         */
        private void hideNecessaryFragments() {
            synchronized (SwanEmbedPageManager.this) {
                ArrayList<SwanAppBaseFragment> stack = mPageStacks.get(mEmbedId);
                if (stack == null || stack.isEmpty()) {
                    return;
                }

                int stackSize = stack.size();

                // 从栈顶开始遍历到第 VISIBLE_FRAGMENT_NUM 个显示出来，其它全部隐藏（透明页面下方的页面也显示）
                int fragmentIndex = stackSize - VISIBLE_FRAGMENT_NUM;

                boolean showTransparentPage = false;
                for (int i = stackSize - 1; i >= 0; i--) {
                    SwanAppBaseFragment fragment = stack.get(i);
                    if (i >= fragmentIndex) {
                        if (fragment != null) {
                            mPageTransaction.show(fragment);
                            showTransparentPage = fragment.isTransparent;
                        }
                    } else {
                        if (fragment != null) {
                            if (showTransparentPage) {
                                mPageTransaction.show(fragment);
                                showTransparentPage = fragment.isTransparent;
                                continue;
                            }
                            mPageTransaction.hide(fragment);
                        }
                    }
                }
            }
        }

        /**
         * The order matters: route type first, then the queued hint Runnables (including those
         * from other builders), then show and hide, then the commit itself. The hints therefore
         * change before the commit, even for the asynchronous commit.
         */
        private boolean submit(boolean isSyncExecute) {
            if (!TextUtils.isEmpty(mRouteType)) {
                SwanAppFragment.setRouteType(mRouteType);
            }

            for (; !mRunnable.isEmpty(); ) {
                if (mRunnable.peek() != null) {
                    mRunnable.poll().run();
                }
            }

            hideNecessaryFragments();

            if (isSyncExecute) {
                return mPageTransaction.commitNow();
            }

            return mPageTransaction.commit();
        }
    }

    @Override
    public void dispatchConfigurationChanged(String embedId, Configuration newConfig) {
        synchronized (this) {
            ArrayList<SwanAppBaseFragment> stack = mPageStacks.get(embedId);
            if (stack == null || stack.isEmpty()) {
                return;
            }

            for (int stackSize = stack.size() - 1; stackSize >= 0; stackSize--) {
                SwanAppBaseFragment fragment = stack.get(stackSize);
                ISwanPageContainer step = fragment.getPageContainer();
                step.onConfigurationChanged(newConfig);
            }
        }

    }

    @Override
    public void moveToState(String embedId, PageState targetState) {
        synchronized (this) {
            ArrayList<SwanAppBaseFragment> stack = mPageStacks.get(embedId);
            if (stack == null || stack.isEmpty()) {
                return;
            }

            int stackSize = stack.size();
            SwanAppBaseFragment fragment = stack.get(stackSize - 1);

            switch (targetState) {
                case START:
                    for (int i = 0; i < stackSize; i++) {
                        ISwanPageContainer container = stack.get(i).getPageContainer();
                        container.onStart();
                    }
                    break;
                case RESUME:
                    fragment.getPageContainer().onResume();
                    break;
                case PAUSE:
                    fragment.getPageContainer().onPause();
                    break;
                case STOP:
                    for (int i = 0; i < stackSize; i++) {
                        ISwanPageContainer container = stack.get(i).getPageContainer();
                        container.onStop();
                    }
                    break;
                case DESTROY:
                    for (int i = stackSize - 1; i >= 0; i--) {
                        ISwanPageContainer container = stack.get(i).getPageContainer();
                        if (container.isPageAdded()) {
                            container.onPause();
                            container.onStop();
                            container.onDestroyView();
                            container.onDestroy();
                            container.onDetach();
                        }
                    }

                    // 清空该 embedId 对应的页面栈
                    mPageStacks.put(embedId, null);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 获取指定索引上的 Fragment
     *
     * @param index Fragment 索引
     * @return Fragment
     */
    @Override
    public SwanAppBaseFragment getFragment(int index) {
        SwanAppEmbedView embedView = SwanEmbedFrameManager.getInstance().getEmbedView();
        if (embedView == null) {
            return null;
        }
        synchronized (this) {
            ArrayList<SwanAppBaseFragment> stack = mPageStacks.get(embedView.getEmbedId());
            if (stack == null) {
                return null;
            }

            if (stack.isEmpty() || index < 0) {
                return null;
            }

            if (index >= stack.size()) {
                return null;
            }

            return stack.get(index);
        }

    }

    /**
     * 获取栈顶的 Fragment
     *
     * @return 栈顶的 Fragment
     */
    @Override
    public SwanAppBaseFragment getTopFragment() {
        SwanAppEmbedView embedView = SwanEmbedFrameManager.getInstance().getEmbedView();
        if (embedView == null) {
            return null;
        }
        synchronized (this) {
            // The last element is the top of the stack; returns null when there is no view or the
            // stack is empty.
            ArrayList<SwanAppBaseFragment> stack = mPageStacks.get(embedView.getEmbedId());
            if (stack == null || stack.isEmpty()) {
                return null;
            }

            return stack.get(stack.size() - 1);
        }

    }

    /**
     * 获取栈中指定类型的栈顶的 Fragment
     *
     * @param clazz Fragment 类型
     * @return Fragment
     */
    @Override
    public <T extends SwanAppBaseFragment> T getTopFragment(Class<T> clazz) {
        // Searches from the top using exact class equality, so subclasses of clazz do not match.
        SwanAppEmbedView embedView = SwanEmbedFrameManager.getInstance().getEmbedView();
        if (embedView == null) {
            return null;
        }
        synchronized (this) {
            ArrayList<SwanAppBaseFragment> stack = mPageStacks.get(embedView.getEmbedId());
            if (stack == null) {
                return null;
            }

            if (clazz == null) {
                return null;
            }

            for (int i = stack.size() - 1; i >= 0; i--) {
                SwanAppBaseFragment fragment = stack.get(i);
                if (fragment.getClass() == clazz) {
                    return (T) fragment;
                }
            }
        }

        return null;
    }

    /**
     * 获取栈顶的 SwanApp Fragment
     *
     * @return SwanApp Fragment
     */
    @Override
    public SwanAppFragment getTopSwanAppFragment() {
        // Uses instanceof while searching from the top, so subclasses of SwanAppFragment match.
        SwanAppEmbedView embedView = SwanEmbedFrameManager.getInstance().getEmbedView();
        if (embedView == null) {
            return null;
        }
        synchronized (this) {
            ArrayList<SwanAppBaseFragment> stack = mPageStacks.get(embedView.getEmbedId());
            if (stack == null) {
                return null;
            }

            for (int i = stack.size() - 1; i >= 0; i--) {
                SwanAppBaseFragment fragment = stack.get(i);
                if (fragment instanceof SwanAppFragment) {
                    return (SwanAppFragment) fragment;
                }
            }
        }

        return null;
    }

    /**
     * 获取当前的 Tab Fragment
     *
     * @return Tab Fragment
     */
    @Override
    public SwanAppFragment getTabFragment() {
        // Searches from the bottom and returns the first tab page, cast to SwanAppFragment.
        SwanAppEmbedView embedView = SwanEmbedFrameManager.getInstance().getEmbedView();
        if (embedView == null) {
            return null;
        }
        synchronized (this) {
            ArrayList<SwanAppBaseFragment> stack = mPageStacks.get(embedView.getEmbedId());
            if (stack == null) {
                return null;
            }
            if (stack.isEmpty()) {
                return null;
            }
            int size = stack.size();
            for (int i = 0; i < size; i++) {
                if (stack.get(i).isTabFragment()) {
                    return (SwanAppFragment) stack.get(i);
                }
            }
            return null;
        }

    }

    /**
     * 获取总共 Fragment 的个数
     *
     * @return Fragment 的个数
     */
    @Override
    public int getFragmentCount() {
        // Returns 0 both when there is no embed view and when the current embed has no stack yet.
        SwanAppEmbedView embedView = SwanEmbedFrameManager.getInstance().getEmbedView();
        if (embedView == null) {
            return 0;
        }
        synchronized (this) {
            ArrayList<SwanAppBaseFragment> stack = mPageStacks.get(embedView.getEmbedId());
            if (stack == null) {
                return 0;
            }

            return stack.size();
        }

    }

    /**
     * 移除 FragmentOp 监听器
     *
     * @param listener FragmentOp 监听器
     */
    @Override
    public void removeFragmentOpListener(@Nullable FragmentOpListener listener) {
        // Removes one occurrence; removing a listener that was never added does nothing.
        if (listener == null) {
            return;
        }
        mOpListenerList.remove(listener);
    }

    @NonNull
    @Override
    public PageContainerType getType() {
        // pushFragment compares each fragment's container type against this value and passes it to
        // every fragment it creates, so fragments built here always pass that check.
        return PageContainerType.EMBED;
    }
}
