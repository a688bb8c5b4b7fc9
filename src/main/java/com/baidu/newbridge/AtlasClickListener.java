/*
 * Turns a click into a call to a static handler on HorizontalAtlasAdapter, binding the adapter and
 * one BossAtlasModel at construction so each listener carries a single model.
 */
package com.baidu.newbridge;

import android.view.View;

import com.baidu.newbridge.boss.adapter.HorizontalAtlasAdapter;
import com.baidu.newbridge.boss.model.BossAtlasModel;

public final class AtlasClickListener implements View.OnClickListener {
    public final HorizontalAtlasAdapter adapter;
    public final BossAtlasModel atlasModel;

    public AtlasClickListener(HorizontalAtlasAdapter adapter, BossAtlasModel atlasModel) {
        this.adapter = adapter;
        this.atlasModel = atlasModel;
    }

    @Override
    public final void onClick(View view) {
        HorizontalAtlasAdapter.handleAtlasClick(this.adapter, this.atlasModel, view);
    }
}
