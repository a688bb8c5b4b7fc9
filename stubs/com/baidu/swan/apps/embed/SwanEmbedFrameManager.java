/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.embed;

import com.baidu.swan.apps.embed.interfaces.ISwanEmbed;
import com.baidu.swan.apps.embed.view.SwanAppEmbedView;

/**
 * Binds embed views to the one container of this process.
 */
public final class SwanEmbedFrameManager {
    private static final SwanEmbedFrameManager INSTANCE = new SwanEmbedFrameManager();

    private SwanEmbedContainer container;
    private ISwanEmbed boundView;

    private SwanEmbedFrameManager() {
    }

    public static SwanEmbedFrameManager getInstance() {
        return INSTANCE;
    }

    public void bindEmbedView(ISwanEmbed view) {
        boundView = view;
    }

    public void unBindEmbedView(ISwanEmbed view) {
        if (boundView == view) {
            boundView = null;
        }
    }

    /**
     * The container, made on first use after a start or a destroy.
     */
    public synchronized SwanEmbedContainer getEmbedContainer() {
        if (container == null) {
            container = new SwanEmbedContainer();
        }
        return container;
    }

    public synchronized void destroyEmbedContainer() {
        container = null;
    }

    public SwanAppEmbedView getEmbedView() {
        return boundView instanceof SwanAppEmbedView ? (SwanAppEmbedView) boundView : null;
    }
}
