/*
 * Click listener that captures a PersonNameView and a name string when it is constructed. On each
 * click it forwards both, together with the clicked view, to the static
 * PersonNameView.onNameClick.
 */
package com.baidu.newbridge;

import android.view.View;

import com.baidu.newbridge.company.view.PersonNameView;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class PersonNameClickListener implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public final PersonNameView view;
    public final String name;

    public PersonNameClickListener(PersonNameView view, String name) {
        this.view = view;
        this.name = name;
    }

    @Override
    public final void onClick(View v) {
        Interceptable interceptable = $ic;
        // The click is forwarded only when no interceptor is set or when the interceptor returns
        // null.
        if (interceptable == null || interceptable.invokeL(1048576, this, v) == null) {
            PersonNameView.onNameClick(view, name, v);
        }
    }
}
