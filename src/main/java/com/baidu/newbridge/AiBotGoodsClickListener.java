/*
 * Binds an AiBotView and the WSResultData it is showing to a goods-item click. A click on any item
 * is then handed to the static AiBotView.onGoodsItemClick along with both captured values.
 */
package com.baidu.newbridge;

import com.baidu.newbridge.company.aibot.view.AiBotGoodsView;
import com.baidu.newbridge.company.aibot.view.AiBotView;
import com.baidu.newbridge.company.aibot.websocket.model.GoodsItemModel;
import com.baidu.newbridge.company.aibot.websocket.model.WSResultData;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class AiBotGoodsClickListener implements AiBotGoodsView.OnGoodsItemClick {
    public static Interceptable $ic;
    public final WSResultData data;
    public transient FieldHolder $fh;
    public final AiBotView view;

    public AiBotGoodsClickListener(AiBotView aiBotView, WSResultData wSResultData) {
        this.view = aiBotView;
        this.data = wSResultData;
    }

    @Override
    public final void onClick(GoodsItemModel goodsItemModel) {
        // When an interceptor is set, it sees the click first, and a non-null result from it
        // suppresses the forwarding below.
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, goodsItemModel) == null) {
            AiBotView.onGoodsItemClick(this.view, this.data, goodsItemModel);
        }
    }
}
