/*
 * Wraps an item view for a RecyclerView without adding any state of its own. The constructor hands
 * the view to the base holder first, then lets the static interceptor $ic optionally run a
 * replacement body.
 */
package com.baidu.newbridge.view.textview;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class MarqueeViewHolder extends RecyclerView.ViewHolder {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public MarqueeViewHolder(@NonNull View view) {
        super(view);
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{view};
            interceptable.invokeUnInit(65536, newInitContext);
            int i = newInitContext.flag;
            // Only when flag bit 1 is set does the runtime receive this holder and run its body;
            // otherwise construction ends with the base holder's setup.
            if ((i & 1) != 0) {
                // the hot-fix runtime supplies the constructor body
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
            }
        }
    }
}
