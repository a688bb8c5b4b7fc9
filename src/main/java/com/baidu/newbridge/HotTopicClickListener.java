/*
 * Handles a click in the home hot-topic view. It passes the topic view, a context captured at
 * construction, and the clicked view to HomeNewHotTopicView.handleTopicClick.
 */
package com.baidu.newbridge;

import android.content.Context;
import android.view.View;

import com.baidu.newbridge.main.home.view.topic.HomeNewHotTopicView;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class HotTopicClickListener implements View.OnClickListener {
    public static Interceptable $ic;
    public final Context context;
    public transient FieldHolder $fh;
    public final HomeNewHotTopicView topicView;

    /**
     * The context is kept separately from the topic view and handed to the handler on every click.
     */
    public HotTopicClickListener(HomeNewHotTopicView homeNewHotTopicView, Context context) {
        this.topicView = homeNewHotTopicView;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            HomeNewHotTopicView.handleTopicClick(this.topicView, this.context, view);
        }
    }
}
