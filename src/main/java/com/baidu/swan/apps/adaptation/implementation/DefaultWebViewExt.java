/*
 * Default text-selection and image-menu hooks for the mini-app WebView that ignore every event,
 * unless the static interceptor $ic handles it. Each method forwards its arguments to $ic under
 * its own integer key. The invoke variant matches the argument types: invokeLI takes an object and
 * an int, and invokeLLIL takes object, object, int, object. The if bodies are empty, so the
 * outcome is the same whether $ic returns null or not. No method returns a value or touches shared
 * state, so calls may arrive in any order.
 */
package com.baidu.swan.apps.adaptation.implementation;

import android.content.Context;
import android.graphics.Rect;

import androidx.annotation.NonNull;

import com.baidu.swan.apps.adaptation.interfaces.ISwanAppWebViewExt;
import com.baidu.swan.apps.core.container.NgWebView;
import com.baidu.swan.apps.core.container.view.SwanAppSelectPopView;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import org.json.JSONObject;

public class DefaultWebViewExt implements ISwanAppWebViewExt {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Construction defers to $ic only when bit 1 of its InitContext flag is set.
     */
    public DefaultWebViewExt() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    @Override
    public void onCopySelection(String str, Context context) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048577, this, str, context) == null) {
        }
    }

    @Override
    public void onCustomItemClick(SwanAppSelectPopView.PopViewCustomItem popViewCustomItem, String str, Context context, JSONObject jSONObject) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLLL(1048578, this, popViewCustomItem, str, context, jSONObject) == null) {
        }
    }

    @Override
    public void onSearchSelection(String str, Context context) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048579, this, str, context) == null) {
        }
    }

    @Override
    public void onSelectionWindowHide(NgWebView ngWebView, int i) {
        Interceptable interceptable = $ic;
        // The int goes through invokeLI as a primitive, unlike invokeCommon, which takes an Object
        // array.
        if (interceptable == null || interceptable.invokeLI(1048580, this, ngWebView, i) == null) {
        }
    }

    @Override
    public void onSelectionWindowShow(NgWebView ngWebView, @NonNull Rect rect, int i, String str) {
        Interceptable interceptable = $ic;
        // Nothing here checks the NonNull rect; the annotation alone does not stop a null at
        // runtime.
        if (interceptable == null || interceptable.invokeLLIL(1048581, this, ngWebView, rect, i, str) == null) {
        }
    }

    @Override
    public void showImagePopMenu(NgWebView ngWebView, String str) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048582, this, ngWebView, str) == null) {
        }
    }

    @Override
    public void onCancelSelection(NgWebView ngWebView) {
        Interceptable interceptable = $ic;
        // Cancelling is ignored like show and hide, since this class keeps no selection state to
        // clear.
        if (interceptable == null || interceptable.invokeL(1048576, this, ngWebView) == null) {
        }
    }
}
