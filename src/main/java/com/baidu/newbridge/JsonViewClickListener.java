/*
 * Click listener that keeps a JsonViewActivity and one JsonData entry. On each click it passes
 * both, with the clicked view, to the static JsonViewActivity.onDataClick. A non-null result from
 * the interceptor $ic skips that call.
 */
package com.baidu.newbridge;

import android.view.View;

import com.baidu.newbridge.debug.json.JsonData;
import com.baidu.newbridge.debug.json.JsonViewActivity;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class JsonViewClickListener implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final JsonData data;
    public final JsonViewActivity activity;

    public JsonViewClickListener(JsonViewActivity jsonViewActivity, JsonData jsonData) {
        this.activity = jsonViewActivity;
        this.data = jsonData;
    }

    @Override
    public final void onClick(View view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            JsonViewActivity.onDataClick(this.activity, this.data, view);
        }
    }
}
