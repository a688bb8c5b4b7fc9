/*
 * Contract for agent favorites: changing or checking a favorite status reports a Boolean through a
 * TypedCallback, and a separate call opens the agent center.
 */
package com.baidu.swan.apps.ioc.interfaces;

import android.content.Context;

import com.baidu.swan.apps.util.typedbox.TypedCallback;

public interface IAgentFavoriteManagerAPI {
    void changeFavoriteStatus(String str, int i, TypedCallback<Boolean> typedCallback);

    void checkFavoriteStatus(String str, TypedCallback<Boolean> typedCallback);

    void navigateToAgentCenter(Context context);
}
