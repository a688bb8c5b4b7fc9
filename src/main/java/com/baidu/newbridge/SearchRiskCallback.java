/*
 * Adapts a SearchRiskView to Invokable: invoke casts its argument to String and returns whatever
 * SearchRiskView.notifySearch gives for that view and string.
 */
package com.baidu.newbridge;

import com.baidu.newbridge.search.normal.view.middle.SearchRiskView;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class SearchRiskCallback implements Invokable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final SearchRiskView riskView;

    public SearchRiskCallback(SearchRiskView searchRiskView) {
        this.riskView = searchRiskView;
    }

    @Override
    public final Object invoke(Object obj) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        // A non-String argument fails the cast with ClassCastException; null passes the cast
        // unchanged.
        return (interceptable == null || (invokeL = interceptable.invokeL(1048576, this, obj)) == null) ? SearchRiskView.notifySearch(this.riskView, (String) obj) : invokeL.objValue;
    }
}
