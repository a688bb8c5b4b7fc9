/*
 * Issues bus-line detail searches and hands their results to a registered listener. The listener
 * field is written under the inherited lock by the setter and by destroy. search passes the
 * field's current value to sendRequest, together with a new request built from the option and a
 * parser tagged with the bus-line-detail search type. Each public method first defers to the Titan
 * interceptor in $ic.
 */
package com.baidu.platform.core.busline;

import com.baidu.mapapi.search.busline.BusLineSearchOption;
import com.baidu.mapapi.search.busline.OnGetBusLineSearchResultListener;
import com.baidu.platform.base.CommentSuccessType;
import com.baidu.platform.base.CompanyOpenClickListener;
import com.baidu.platform.base.SearchType;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class BusLineSearch extends CommentSuccessType implements IBusLineSearch {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Null until a listener is set, and null again after destroy.
     */
    public OnGetBusLineSearchResultListener listener = null;

    public BusLineSearch() {
        this(beginInit());
    }

    private BusLineSearch(InitContext context) {
        super();
        if (context != null) {
            // An installed Titan patch supplies the constructor body.
            context.thisArg = this;
            $ic.invokeInitBody(65536, context);
        }
    }

    // Asks the Titan interceptor whether it takes over construction; returns its context if so.
    private static InitContext beginInit() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Bit 1 of the flag means the interceptor runs the constructor body itself.
            if ((flag & 1) != 0) {
                return context;
            }
        }
        return null;
    }

    @Override
    public boolean search(BusLineSearchOption option) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048578, this, option);
            if (result != null) {
                return result.booleanValue;
            }
        }
        // A fresh parser is made for each call, so the search type set here applies only to this
        // request.
        CompanyOpenClickListener Action2 = new BusLineSearchParser();
        Action2.setSearchType(SearchType.BUS_LINE_DETAIL);
        return sendRequest(new BusLineSearchRequest(option), this.listener, Action2);
    }

    @Override
    public void setOnGetBusLineSearchResultListener(OnGetBusLineSearchResultListener listener) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048577, this, listener) == null) {
            // Holding the lock orders this write with destroy's clearing of the same field.
            lock.lock();
            this.listener = listener;
            lock.unlock();
            return;
        }
    }

    @Override
    public void destroy() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            lock.lock();
            // Once cleared, any later search call passes a null listener to sendRequest.
            this.listener = null;
            lock.unlock();
            return;
        }
    }
}
