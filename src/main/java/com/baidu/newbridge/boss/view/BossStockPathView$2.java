/*
 * A clickable span laid over one company name in an investment path. A tap opens that company's
 * detail screen using the path item's pid. The span draws without an underline, in the owning
 * view's click colour. A static Interceptable, when set, can take over each method, and a null
 * result from it lets the normal body run.
 */
package com.baidu.newbridge.boss.view;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.baidu.newbridge.boss.model.PersonHoldModel;
import com.baidu.newbridge.module.ModuleHandler;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class BossStockPathView$2 extends ClickableSpan {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final PersonHoldModel.PersonPathList $pathList;
    public final BossStockPathView this$0;

    public BossStockPathView$2(BossStockPathView view, PersonHoldModel.PersonPathList personPathList) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] args = {view, personPathList};
            newInitContext.initArgs = args;
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int initFlag = flag & 2;
                this.this$0 = view;
                this.$pathList = personPathList;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.this$0 = view;
        this.$pathList = personPathList;
    }

    @Override
    public void onClick(@NonNull View widget) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, widget) == null) {
            // Only the pid of the tapped hop is passed on; the context comes from the outer view.
            ModuleHandler.openCompanyDetail(this.this$0.getContext(), this.$pathList.getPid());
        }
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048577, this, ds) == null) {
            ds.setUnderlineText(false);
            // clickTextColor holds a colour resource id, not a colour value, so it is resolved
            // through getResources().getColor each time the draw state is updated.
            ds.setColor(this.this$0.getResources().getColor(this.this$0.clickTextColor));
        }
    }
}
