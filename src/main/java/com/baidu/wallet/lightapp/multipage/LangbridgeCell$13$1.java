/*
 * Applies a downloaded bitmap to the title-bar icon on the UI thread, reading the icon, cell,
 * bubble layout and bubble text through the listener that created it. If the icon has been
 * disabled in the meantime, the bitmap is dropped and only a debug line is logged. On success the
 * first right image zone is shown and enabled, and the icon is either tinted white or left
 * untinted. The bubble is shown again when its layout is visible.
 */
package com.baidu.wallet.lightapp.multipage;

import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.wallet.core.utils.LogUtil;

public class LangbridgeCell$13$1 implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public Bitmap bitmap;
    public LangbridgeCell$13 parent;

    public LangbridgeCell$13$1(LangbridgeCell$13 langbridgeCell$13, Bitmap bitmap) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{langbridgeCell$13, bitmap};
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.parent = langbridgeCell$13;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            // The log text below treats a disabled icon as a sign that the page has started other
            // loading, so a late bitmap is dropped instead of being shown over it.
            if (this.parent.icon.isEnabled()) {
                this.parent.cell.titleBar.setRightImgZone1Visibility(0);
                this.parent.cell.titleBar.setRightImgZone1Enable(true);
                this.parent.icon.setImageDrawable(new BitmapDrawable(this.bitmap));
                // White tint needs both the per-cell icon config and the title bar to ask for
                // white. -1 is opaque white, and SRC_IN keeps the bitmap's alpha shape while
                // replacing its colors.
                if (LangbridgeCell.getIconConfig(this.parent.cell).isIconWhite && this.parent.cell.titleBar.isIconWhite()) {
                    this.parent.icon.setColorFilter(-1, PorterDuff.Mode.SRC_IN);
                } else {
                    this.parent.icon.clearColorFilter();
                }
                this.parent.icon.setVisibility(0);
                if (this.parent.bubbleLayout.getVisibility() == 0) {
                    this.parent.cell.titleBar.showBubble(this.parent.bubbleText, true);
                    return;
                }
                return;
            }
            LogUtil.d("bubble", "icon getSuccess caller，页面发生其它加载：" + this.parent.cell.pageUrl);
        }
    }
}
