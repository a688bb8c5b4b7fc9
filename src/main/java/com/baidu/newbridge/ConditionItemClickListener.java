/*
 * Relays a row click in an AdapterView to ConditionListView's static onListItemClick, unless the
 * Titan interceptor in $ic returns a non-null result.
 */
package com.baidu.newbridge;

import android.view.View;
import android.widget.AdapterView;

import com.baidu.newbridge.search.normal.condition.view.ConditionListView;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

// Function: 筛选条件点击事件监听器

public final class ConditionItemClickListener implements AdapterView.OnItemClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public final ConditionListView view;
    public ConditionItemClickListener(ConditionListView view) {
        this.view = view;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Interceptable interceptable = $ic;
        // The primitive position and id are boxed into the Object array for invokeCommon. Below,
        // this.view is the held ConditionListView and view is the clicked row, because the
        // parameter shadows the field.
        if (interceptable == null || interceptable.invokeCommon(1048576, this, new Object[]{parent, view, position, id}) == null) {
            ConditionListView.onListItemClick(this.view, parent, view, position, id);
        }
    }
}
