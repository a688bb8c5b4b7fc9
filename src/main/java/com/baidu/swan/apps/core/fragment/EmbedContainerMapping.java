/*
 * Answers, for any event, whether the running Swan frame container is an embedded view that is
 * still alive. Neither the event nor the stored fragment is consulted; only the global Swan
 * container is checked.
 */
package com.baidu.swan.apps.core.fragment;

import com.baidu.swan.apps.embed.SwanFrameContainerType;
import com.baidu.swan.apps.framework.ISwanFrameContainer;
import com.baidu.swan.apps.runtime.Swan;
import com.baidu.swan.apps.runtime.SwanEvent;
import com.baidu.swan.apps.util.typedbox.TypedMapping;

/**
 * Maps an event to whether the current container is a live embedded view.
 */
class EmbedContainerMapping implements TypedMapping<SwanEvent.Impl, Boolean> {

    final SwanAppBaseFragment fragment;

    public EmbedContainerMapping(final SwanAppBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Boolean map(SwanEvent.Impl upperSwanEvent) {

        final ISwanFrameContainer curContainer = Swan.get().getSwanFrameContainer();
        // A null container, or one that is finishing or destroyed, yields false before the type is
        // compared.
        return (curContainer != null
                && !curContainer.isContainerFinishing()
                && !curContainer.isContainerDestroyed()
                && curContainer.getContainerType() == SwanFrameContainerType.EMBED_VIEW);
    }
}
