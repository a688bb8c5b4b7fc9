/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.embed.page;

import com.baidu.swan.apps.core.fragment.SwanAppBaseFragment;
import com.baidu.swan.apps.core.fragment.SwanAppFragment;
import com.baidu.swan.apps.model.SwanAppPageParam;
import java.util.ArrayList;
import java.util.List;
import android.content.res.Configuration;

/**
 * The page stack of a running mini-program.
 */
public interface ISwanPageManager {
    /**
     * The page on top of the stack.
     */
    SwanAppBaseFragment getTopFragment();

    /**
     * The topmost page that is a mini-program page.
     */
    SwanAppFragment getTopSwanAppFragment();

    /** Enter animation of a pushed page: it slides in from the right. */
    int ANIM_ENTER = com.baidu.swan.apps.ui.R.anim.aiapps_slide_in_from_right;
    /** Animation of the page below while another is pushed: it stays. */
    int ANIM_HOLD = com.baidu.swan.apps.ui.R.anim.aiapps_hold;

    /**
     * Starts a change of the page stack for the given route type (e.g. "navigateTo").
     */
    TransactionBuilder createTransaction(String routeType);

    /**
     * One change of the page stack, applied by commit.
     */
    interface TransactionBuilder {
        TransactionBuilder setCustomAnimations(int enter, int exit);

        TransactionBuilder pushFragment(String type, SwanAppPageParam pageParam);

        void commit();

        default boolean commitNow() {
            return false;
        }

        default ISwanPageManager.TransactionBuilder pushFragment(String type, SwanAppPageParam pageParam, boolean isFirstPage) {
            return null;
        }

        default ISwanPageManager.TransactionBuilder pushFragment(String type, SwanAppPageParam pageParam, boolean isFirstPage, boolean isTransparent) {
            return null;
        }

        default ISwanPageManager.TransactionBuilder pushFragment(SwanAppBaseFragment fragment) {
            return null;
        }

        default ISwanPageManager.TransactionBuilder removeFragmentByIndex(int index) {
            return null;
        }

        default void hideFragment(SwanAppBaseFragment fragment) {
        }

        default void showFragment(SwanAppBaseFragment fragment) {
        }

        default void showFragmentForTransparent(List<SwanAppBaseFragment> fragments) {
        }

        default ISwanPageManager.TransactionBuilder popAllFragments() {
            return null;
        }

        default ISwanPageManager.TransactionBuilder popFragment() {
            return null;
        }

        default ISwanPageManager.TransactionBuilder popFragment(int count) {
            return null;
        }

        default ISwanPageManager.TransactionBuilder popNonTabFragments() {
            return null;
        }

        default ISwanPageManager.TransactionBuilder switchFragmentTab(SwanAppPageParam pageParam) {
            return null;
        }
    }

    /** The page stack's listener, as the package's FragmentOpListener. */
    class FragmentOpListener extends com.baidu.swan.apps.embed.page.FragmentOpListener {
    }

    default int getFragmentCount() {
        return 0;
    }

    default void pushFragment(String text, Object value) {
    }

    default void addToFragmentStack(SwanAppBaseFragment fragment) {
    }

    default ArrayList<SwanAppBaseFragment> getFragmentStack() {
        return new ArrayList<>();
    }

    default void addFragmentOpListener(FragmentOpListener listener) {
    }

    default ISwanPageManager.TransactionBuilder createTransaction() {
        return null;
    }

    default void dispatchConfigurationChanged(String embedId, Configuration newConfig) {
    }

    default void moveToState(String embedId, PageState targetState) {
    }

    default SwanAppBaseFragment getFragment(int index) {
        return null;
    }

    default <T extends SwanAppBaseFragment> T getTopFragment(Class<T> clazz) {
        return null;
    }

    default SwanAppFragment getTabFragment() {
        return null;
    }

    default void removeFragmentOpListener(FragmentOpListener listener) {
    }

    default PageContainerType getType() {
        return null;
    }
}
