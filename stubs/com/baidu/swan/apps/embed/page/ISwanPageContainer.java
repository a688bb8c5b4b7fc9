/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.embed.page;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A page's life inside an embed view, like a fragment's.
 */
public interface ISwanPageContainer {
    boolean isPageAdded();

    boolean isInHidden();

    View getView();

    void onAttach(Activity activity);

    void onCreate(Bundle savedState);

    View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState);

    void onViewCreated(View view, Bundle savedState);

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onHiddenChanged(boolean hidden);

    void onConfigurationChanged(Configuration newConfig);

    void onDestroyView();

    void onDestroy();

    void onDetach();
}
