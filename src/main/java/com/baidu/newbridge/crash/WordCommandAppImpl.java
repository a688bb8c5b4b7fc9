/*
 * Implements the word-command app hooks, and without an interceptor all but one method are fixed
 * defaults: the two boolean queries return false and three void methods do nothing. Only
 * schemeInvoke does real work. It turns a URI string into an Intent, hands it to the app's intent
 * parser with the current top activity, and then reports the intent's data. Each method first
 * offers the call to the static interceptor under its own id and falls back to its default when
 * the interceptor is absent or returns null.
 */
package com.baidu.newbridge.crash;

import android.content.Context;
import android.content.Intent;

import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.utils.tracking.UBCUtils;
import com.baidu.newbridge.webopen.guoyuan.GuoYuanActUtils;
import com.baidu.pyramid.annotation.Service;
import com.baidu.pyramid.annotation.Singleton;
import com.baidu.searchbox.wordscommand.data.CommandContent;
import com.baidu.searchbox.wordscommand.listener.PictureCommandInvokeCallBack;
import com.baidu.searchbox.wordscommand.runtime.IWordCommandApp;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

@Service
@Singleton
public class WordCommandAppImpl implements IWordCommandApp {
    public static Interceptable $ic = null;
    public transient FieldHolder $fh;

    /**
     * If the interceptor sets bit 1 of the init flag, it is given this instance and runs the
     * constructor body in its place, and the constructor returns at once.
     */
    public WordCommandAppImpl() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int i = newInitContext.flag;
            if ((i & 1) != 0) {
                int i2 = i & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
    }

    @Override
    public boolean canPreloadSwanApp(String str) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeL = interceptable.invokeL(1048576, this, str)) == null) {
            return false;
        }
        return invokeL.booleanValue;
    }

    @Override
    public void doOnShowParseCommandDialogWithPopupExclusion(Context context, CommandContent commandContent) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            interceptable.invokeLL(1048577, this, context, commandContent);
        }
    }

    @Override
    public void getPictureCommandContent(String str, PictureCommandInvokeCallBack pictureCommandInvokeCallBack) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            interceptable.invokeLL(1048578, this, str, pictureCommandInvokeCallBack);
        }
    }

    @Override
    public void handlePreloadSwanApp() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            interceptable.invokeV(1048579, this);
        }
    }

    @Override
    public boolean isNewInstall() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeV = interceptable.invokeV(1048580, this)) == null) {
            return false;
        }
        return invokeV.booleanValue;
    }

    @Override
    public void schemeInvoke(String str) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048581, this, str) == null) {
            // Intent.parseUri with flags 0 reads the string in intent URI form and throws
            // URISyntaxException on malformed input. That, and any other exception from the steps
            // below, is caught and only printed, so no exception reaches the caller.
            try {
                new StringBuilder().append("schemeInvoke--s=").append(str);
                Intent intent = Intent.parseUri(str, 0);
                // Clearing the component and the selector means the parsed string cannot choose an
                // explicit target class or a selector intent, so only its remaining fields reach
                // the parser.
                intent.setComponent(null);
                intent.setSelector(null);
                GuoYuanActUtils.parserIntent(BaseFragActivity.getTopActivity(), intent, null);
                // This runs only after parserIntent returns without throwing, so commands that
                // fail earlier are not reported.
                UBCUtils.sendClip(intent.getData());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
