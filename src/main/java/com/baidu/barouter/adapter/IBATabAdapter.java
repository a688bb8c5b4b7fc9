/*
 * Base for tab adapters: it holds the current tab index, the listener lists and an optional check
 * listener. Every id-based or tag-based changeTab call is funneled into one gate before the switch
 * is handed to the subclass's changeTabById. After a switch, the subclass calls callBackTabChange,
 * which notifies change listeners when requested and show listeners always. Tag overloads convert
 * the tag with getIdByTag first.
 */
package com.baidu.barouter.adapter;

import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public abstract class IBATabAdapter {
    /**
     * True while a check is pending and its continuation has not yet run; changeTab reads it to
     * decide whether to report the interruption.
     */
    public boolean callOnInterrupt;
    /**
     * -1 until the first tab is shown.
     */
    public int currentTab = -1;
    public OnBATabCheckListener onBATabCheckListener;
    public List<OnBATabShowListener> showListeners = new ArrayList<>();
    public List<OnBATabChangeListener> changeListeners = new ArrayList<>();

    public void addOnTabChangeListener(OnBATabChangeListener listener) {
        if (changeListeners == null) {
            return;
        }
        // Adding the same listener twice has no effect.
        if (!changeListeners.contains(listener)) {
            changeListeners.add(listener);
        }
    }

    public void addOnTabShowListener(OnBATabShowListener listener) {
        if (showListeners == null) {
            return;
        }
        if (!showListeners.contains(listener)) {
            showListeners.add(listener);
        }
    }

    public void callBackTabChange(String tag, boolean callBack) {
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        // Change listeners hear only switches made with callBack true. Show listeners hear every
        // switch, including restarts.
        if (callBack && changeListeners != null) {
            for (OnBATabChangeListener changeListener : changeListeners) {
                changeListener.onChange(tag);
            }
        }
        if (showListeners != null) {
            for (OnBATabShowListener showListener : showListeners) {
                showListener.onShow(tag);
            }
        }
    }

    public abstract void changeTab(String tag);

    public abstract void changeTabAndLoadAll(int tab, boolean callBack, boolean needInit);

    public abstract void changeTabAndLoadAll(String tag, boolean callBack, boolean needInit);

    public abstract void changeTabById(int id, boolean callBack, boolean needInit);

    public abstract int getIdByTag(String tag);

    public abstract String getTagById(int id);

    public abstract void onActivityResult(int requestCode, int resultCode, @Nullable Intent data);

    public abstract void onBackPressed();

    public abstract void onDestroy();

    public abstract void onInterrupt(int toId);

    public abstract void onPause();

    public abstract void onRestart();

    public abstract void onResume();

    public abstract void onStart();

    public abstract void onStop();

    public final void changeTab(int id) {
        changeTab(id, true, false);
    }

    public final void changeTab(int id, boolean callBack) {
        changeTab(id, callBack, false);
    }

    /**
     * Suppose the check listener runs doNext synchronously and then returns true. callOnInterrupt
     * is already false on return, so the switch happens and onInterrupt is skipped. If instead the
     * listener stores result and returns true, onInterrupt(id) runs and the switch waits until
     * doNext is called.
     */
    public final void changeTab(int id, boolean callBack, boolean needInit) {
        if (currentTab == id) {
            return;
        }
        if (onBATabCheckListener != null) {
            callOnInterrupt = true;
            // lets the check listener continue the switch later
            OnCheckResultListener result = () -> {
                callOnInterrupt = false;
                changeTabById(id, callBack, needInit);
            };
            if (onBATabCheckListener.isInterrupt(getTagById(id), result)) {
                if (callOnInterrupt) {
                    onInterrupt(id);
                }
                return;
            }
        }
        changeTabById(id, callBack, needInit);
    }

    public final void changeTab(String tag, boolean callBack) {
        // An unknown tag gives -1, which changeTabById matches to no fragment.
        changeTab(getIdByTag(tag), callBack, false);
    }

    public final void changeTab(String tag, boolean callBack, boolean needInit) {
        changeTab(getIdByTag(tag), callBack, needInit);
    }

    public void onActRestart() {
        onRestart();
        // Replays show listeners for the current tab without firing change listeners. Before any
        // tab is shown the tag is null, so nothing is notified.
        callBackTabChange(getTagById(currentTab), false);
    }

    public void removeAllListener() {
        if (changeListeners != null) {
            changeListeners.clear();
        }
        if (showListeners != null) {
            showListeners.clear();
        }
    }

    public void removeOnTabChangeListener(OnBATabChangeListener listener) {
        if (changeListeners == null) {
            return;
        }
        changeListeners.remove(listener);
    }

    public void removeOnTabShowListener(OnBATabShowListener listener) {
        if (showListeners == null) {
            return;
        }
        showListeners.remove(listener);
    }

    public void setOnBATabCheckListener(OnBATabCheckListener onBATabCheckListener) {
        this.onBATabCheckListener = onBATabCheckListener;
    }
}
