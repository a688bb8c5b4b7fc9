/*
 * Routes a click on a hot-topic item to the static HomeHotTopicItemView.onTopicClick. It passes
 * the item view and the QuestionItemModel stored at construction, plus the clicked View.
 */
package com.baidu.newbridge;

import android.view.View;

import com.baidu.newbridge.comment.model.QuestionItemModel;
import com.baidu.newbridge.main.home.view.topic.HomeHotTopicItemView;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class HotTopicClickListener2 implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public final HomeHotTopicItemView topicItemView;
    public final QuestionItemModel questionModel;

    public HotTopicClickListener2(HomeHotTopicItemView itemView, QuestionItemModel model) {
        this.topicItemView = itemView;
        this.questionModel = model;
    }

    @Override
    public final void onClick(View v) {
        Interceptable interceptable = $ic;
        // The question model is fixed per instance, so a recycled item view needs a new listener
        // when its model changes; a non-null interceptor result skips the call.
        if (interceptable == null || interceptable.invokeL(1048576, this, v) == null) {
            HomeHotTopicItemView.onTopicClick(topicItemView, questionModel, v);
        }
    }
}
