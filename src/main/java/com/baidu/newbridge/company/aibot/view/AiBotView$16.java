/*
 * Routes user actions on option and feedback controls to the presenter. An option item click sends
 * its text with type 3 and a category tab click sends the tab label with type 4. The zan, cai and
 * cancel actions all call sendZanCai with the same id and a different first argument ("1", "-1"
 * and "0"), and the cai dialog passes its option and comment to sendCaiDialog. Each boolean method
 * returns the presenter's result unless an installed interceptor returns a value first.
 */
package com.baidu.newbridge.company.aibot.view;

import com.baidu.newbridge.company.aibot.view.listener.OnOptionsClickListener;
import com.baidu.newbridge.company.aibot.websocket.model.CatTabModel;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class AiBotView$16 implements OnOptionsClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public AiBotView aiBotView;

    public AiBotView$16(AiBotView aiBotView) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{aiBotView};
            interceptable.invokeUnInit(65536, newInitContext);
            int i = newInitContext.flag;
            if ((i & 1) != 0) {
                int initFlag = i & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.aiBotView = aiBotView;
    }

    @Override
    public void onItemClick(String str) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048580, this, str) == null) {
            // Types 3 and 4 match what other listeners in this package pass for similar sends, so
            // the presenter handles them the same way.
            AiBotView.getAiBotPresenter2(this.aiBotView).sendMsg(str, 3);
        }
    }

    @Override
    public void onCatClick(CatTabModel catTabModel) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048579, this, catTabModel) == null) {
            // Only the label of the tab is sent; other CatTabModel fields are not included here.
            AiBotView.getAiBotPresenter2(this.aiBotView).sendMsg(catTabModel.getLabel(), 4);
        }
    }

    @Override
    public boolean onZanClick(String str) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        // The interceptor's booleanValue is used only when it returns a result; otherwise the
        // presenter decides.
        return (interceptable == null || (invokeL = interceptable.invokeL(1048581, this, str)) == null) ? AiBotView.getAiBotPresenter2(this.aiBotView).sendZanCai("1", str) : invokeL.booleanValue;
    }

    @Override
    public boolean onCaiClick(String str) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeL = interceptable.invokeL(1048576, this, str)) == null) ? AiBotView.getAiBotPresenter2(this.aiBotView).sendZanCai("-1", str) : invokeL.booleanValue;
    }

    @Override
    public boolean onCancelZanCai(String str) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        // "0" is the third value; the same str identifies the item across all three sendZanCai
        // calls.
        return (interceptable == null || (invokeL = interceptable.invokeL(1048578, this, str)) == null) ? AiBotView.getAiBotPresenter2(this.aiBotView).sendZanCai("0", str) : invokeL.booleanValue;
    }

    @Override
    public boolean onCaiDialogCommit(String str, String option, String comment) {
        InterceptResult invokeLLL;
        Interceptable interceptable = $ic;
        // Option and comment are passed through unchanged with the same item id.
        return (interceptable == null || (invokeLLL = interceptable.invokeLLL(1048577, this, str, option, comment)) == null) ? AiBotView.getAiBotPresenter2(this.aiBotView).sendCaiDialog(str, option, comment) : invokeLLL.booleanValue;
    }
}
