/*
 * Watches the template-name input in the save dialog and keeps two views in step with it. It hides
 * the tip text on every edit and shows the clear icon only while the field has text. The
 * before-change and on-change callbacks do nothing unless the static Interceptable is set, in
 * which case it receives them.
 */
package com.baidu.newbridge.search.senior.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class SeniorSearchActivity$12 implements TextWatcher {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public SeniorSearchActivity activity;
    /**
     * Toggled by afterTextChanged on every edit.
     */
    public ImageView clearIv;
    /**
     * The same kind of tip line that SeniorSearchActivity$13$1 makes visible for failure codes 3
     * and 6.
     */
    public TextView tipTv;

    public SeniorSearchActivity$12(SeniorSearchActivity activity, TextView tipTv, ImageView clearIv) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] initArgs = new Object[3];
            context.initArgs = initArgs;
            initArgs[0] = activity;
            initArgs[1] = tipTv;
            initArgs[2] = clearIv;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                // a patch takes over the constructor body
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.activity = activity;
        this.tipTv = tipTv;
        this.clearIv = clearIv;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // The return value is ignored. Without an interceptable, this callback and
            // onTextChanged are empty.
            interceptable.invokeLIII(1048577, this, s, start, count, after);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            interceptable.invokeLIII(1048578, this, s, start, before, count);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        Interceptable interceptable = $ic;
        // A non-null result skips both visibility updates below.
        if (!(interceptable == null || interceptable.invokeL(1048576, this, s) == null)) {
            return;
        }
        // A tip left by an earlier failed save is hidden as soon as the user edits the name.
        this.tipTv.setVisibility(View.GONE);
        // The clear icon shows only while there is text. Whitespace-only text counts as non-empty.
        if (s.toString().isEmpty()) {
            this.clearIv.setVisibility(View.GONE);
        } else {
            this.clearIv.setVisibility(View.VISIBLE);
        }
    }
}
