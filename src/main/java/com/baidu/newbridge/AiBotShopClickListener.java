/*
 * Click listener that stores a shop model and a second click listener. On each click it passes
 * both, along with the clicked view, to AiBotShopView.onContactClick.
 */
package com.baidu.newbridge;

import android.view.View;

import com.baidu.newbridge.company.aibot.view.AiBotShopView;
import com.baidu.newbridge.company.aibot.websocket.model.AiBotShopModel;

public final class AiBotShopClickListener implements View.OnClickListener {
    public final View.OnClickListener listener;
    public final AiBotShopModel shopModel;

    public AiBotShopClickListener(AiBotShopModel shopModel, View.OnClickListener listener) {
        this.shopModel = shopModel;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        AiBotShopView.onContactClick(this.shopModel, this.listener, view);
    }
}
