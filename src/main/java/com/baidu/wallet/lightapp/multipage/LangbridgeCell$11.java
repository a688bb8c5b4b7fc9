/*
 * Hides or shows a title-bar icon on whatever thread runs it. The captured visibility goes to the
 * title bar's first right image zone and to the icon view, and the bubble is dropped when the icon
 * becomes invisible. The cell, visibility and icon are captured once in the constructor and read
 * only in run.
 */
package com.baidu.wallet.lightapp.multipage;

import com.baidu.apollon.base.widget.NetImageView;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class LangbridgeCell$11 implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public LangbridgeCell cell;
    public NetImageView icon;
    public int visibility;

    /**
     * When the static interceptor is set and its flag bit 1 comes back set, the interceptor runs
     * the body in place of this one and the fields stay unset.
     */
    public LangbridgeCell$11(LangbridgeCell langbridgeCell, int i2, NetImageView netImageView) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{langbridgeCell, Integer.valueOf(i2), netImageView};
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.cell = langbridgeCell;
        this.visibility = i2;
        this.icon = netImageView;
    }

    @Override
    public void run() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            this.cell.titleBar.setRightImgZone1Visibility(this.visibility);
            // The old drawable is cleared when the icon is hidden (0 is View.VISIBLE), so an icon
            // shown later never carries the previous image.
            if (this.visibility != 0) {
                this.icon.setImageDrawable(null);
            }
            this.icon.setVisibility(this.visibility);
            // 4 is View.INVISIBLE, and only that value hides the bubble, so View.GONE (8) leaves
            // the bubble as it is.
            if (this.visibility == 4) {
                this.cell.titleBar.hideBubble(false);
            }
        }
    }
}
