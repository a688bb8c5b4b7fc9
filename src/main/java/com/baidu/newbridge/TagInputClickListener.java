/*
 * Click listener that binds a tag input view and a tag string and, on each click, passes them with
 * the clicked view to BaseTagInputEdit.callNewTagClick.
 */
package com.baidu.newbridge;

import android.view.View;

import com.baidu.newbridge.company.aibot.view.input.BaseTagInputEdit;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class TagInputClickListener implements android.view.View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public final BaseTagInputEdit inputEdit;
    public final String tag;

    public TagInputClickListener(final BaseTagInputEdit inputEdit, final String tag) {
        this.inputEdit = inputEdit;
        this.tag = tag;
    }

    @Override
    public final void onClick(final View v) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, v) == null) {
            // The tag is fixed when the listener is built; the view passed on is whichever view
            // this listener is attached to and was clicked.
            BaseTagInputEdit.callNewTagClick(inputEdit, tag, v);
        }
    }
}
