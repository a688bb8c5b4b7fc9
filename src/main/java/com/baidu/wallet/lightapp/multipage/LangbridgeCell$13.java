/*
 * Listens for the title-bar icon download from the image loader and carries the result to the UI
 * thread. The constructor captures the cell, icon URL, icon view, bubble layout and bubble text.
 * onGetBitmap then hands a LangbridgeCell$13$1 to LightappUtils.runOnUiThread, which reads those
 * fields back through its parent reference. Failures are only logged, and this listener never asks
 * for a cancel unless the interceptor returns a different answer.
 */
package com.baidu.wallet.lightapp.multipage;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.baidu.apollon.base.widget.NetImageView;
import com.baidu.apollon.imagemanager.ImageLoader;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.wallet.core.utils.LogUtil;
import com.baidu.wallet.lightapp.base.utils.LightappUtils;

public class LangbridgeCell$13 implements ImageLoader.OnGetBitmapListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public LangbridgeCell cell;
    public String iconUrl;
    public NetImageView icon;
    public RelativeLayout bubbleLayout;
    public String bubbleText;

    public LangbridgeCell$13(LangbridgeCell langbridgeCell, String str, NetImageView netImageView, RelativeLayout relativeLayout, String str2) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{langbridgeCell, str, netImageView, relativeLayout, str2};
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.cell = langbridgeCell;
        this.iconUrl = str;
        this.icon = netImageView;
        this.bubbleLayout = relativeLayout;
        this.bubbleText = str2;
    }

    /**
     * Returning false means no cancel is requested for the download. Only an interceptor result
     * can change that answer.
     */
    @Override
    public boolean needCancel(String str, Object obj) {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLL = interceptable.invokeLL(1048576, this, str, obj)) != null) {
            return invokeLL.booleanValue;
        }
        return false;
    }

    @Override
    public void onError(String str, Object obj) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048577, this, str, obj) == null) {
            // The error string is only written to the debug log; the icon, title bar and bubble
            // are left untouched, so they keep their current state.
            LogUtil.d("bubble", "icon getFail error = " + str);
        }
    }

    @Override
    public void onGetBitmap(String str, Object obj, Bitmap bitmap) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLL(1048578, this, str, obj, bitmap) == null) {
            // A null bitmap or an empty icon URL ends the callback silently, so the icon keeps
            // whatever it showed before. The URL check uses the captured iconUrl, not the URL
            // argument that the loader passes back.
            if (bitmap != null && !TextUtils.isEmpty(this.iconUrl)) {
                LightappUtils.runOnUiThread(new LangbridgeCell$13$1(this, bitmap));
            }
        }
    }
}
