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
import android.content.Context;
import android.content.res.Resources;
import com.baidu.swan.apps.core.fragment.SwanAppBaseFragment;
import android.view.MotionEvent;
import android.content.Intent;

/**
 * A page's life inside an embed view, like a fragment's.
 */
public interface ISwanPageContainer {
    default boolean isPageAdded() {
        return false;
    }

    default boolean isInHidden() {
        return false;
    }

    default View getView() {
        return null;
    }

    default void onAttach(Context context) {
    }

    default void onCreate(Bundle savedState) {
    }

    default View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
        return null;
    }

    default void onViewCreated(View view, Bundle savedState) {
    }

    default void onStart() {
    }

    default void onResume() {
    }

    default void onPause() {
    }

    default void onStop() {
    }

    default void onHiddenChanged(boolean hidden) {
    }

    default void onConfigurationChanged(Configuration newConfig) {
    }

    default void onDestroyView() {
    }

    default void onDestroy() {
    }

    default void onDetach() {
    }

    default boolean getUserVisibleHint() {
        return false;
    }

    default boolean getPageVisibleHint() {
        return false;
    }

    default Activity getAttachedActivity() {
        return null;
    }

    default Context getContext() {
        return null;
    }

    default Bundle getPageArguments() {
        return null;
    }

    default Resources getPageResources() {
        return null;
    }

    default int getTargetCode() {
        return 0;
    }

    default SwanAppBaseFragment getTargetPage() {
        return null;
    }

    default PageContainerType getType() {
        return null;
    }

    default boolean isPageDetached() {
        return false;
    }

    default boolean isSlidable(MotionEvent event) {
        return false;
    }

    default void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    default void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    default void requestPermissionsExt(String[] permissions, int requestCode) {
    }

    default void setPageArguments(Bundle arguments) {
    }

    default void setPageVisibleHint(boolean visible) {
    }

    default void setTargetPage(SwanAppBaseFragment targetPage, int requestCode) {
    }

    default void setUserVisibleHint(boolean isVisibleToUser) {
    }
}
