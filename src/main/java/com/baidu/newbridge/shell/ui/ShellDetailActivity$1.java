/*
 * Supplies the activity's page list with its adapter and its data request. createAdapter builds a
 * ShellDetailAdapter over the given list and tags it with the activity's pid. requestPageData
 * requests the shell detail for that same pid and hands the result to a ShellDetailActivity$1$1
 * bound to the caller's page listener. Both read pid through the activity's static accessor, so it
 * must be set before the list loads.
 */
package com.baidu.newbridge.shell.ui;

import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;
import com.baidu.crm.customui.listview.page.IPageListAdapter;
import com.baidu.crm.customui.listview.page.OnPageDataListener;
import com.baidu.newbridge.shell.adapter.ShellDetailAdapter;
import com.baidu.newbridge.shell.request.ShellRequest;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.List;

public class ShellDetailActivity$1 implements IPageListAdapter {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final ShellDetailActivity this$0;

    public ShellDetailActivity$1(ShellDetailActivity shellDetailActivity) {
        this.this$0 = shellDetailActivity;
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] objArr = new Object[1];
            context.initArgs = objArr;
            objArr[0] = shellDetailActivity;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
            }
        }
    }

    @Override
    public BridgeBaseAdapter createAdapter(List list) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        // A non-null interceptor result supplies the adapter in place of the one built below.
        if (interceptable != null && (invokeL = interceptable.invokeL(1048576, this, list)) != null) {
            return (BridgeBaseAdapter) invokeL.objValue;
        }
        ShellDetailAdapter shellDetailAdapter = new ShellDetailAdapter(this.this$0.context, list);
        // The adapter gets the same pid used for the request, read from the activity when the
        // adapter is created.
        shellDetailAdapter.setPid(ShellDetailActivity.getPid(this.this$0));
        return shellDetailAdapter;
    }

    @Override
    public void requestPageData(int i, OnPageDataListener onPageDataListener) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeIL(1048577, this, i, onPageDataListener) == null) {
            // A new request object and callback are built on every call; the callback keeps this
            // adapter, to reach the activity, and the listener, to report back to the page list.
            new ShellRequest(this.this$0.context).requestShellDetail(ShellDetailActivity.getPid(this.this$0), new ShellDetailActivity$1$1(this, onPageDataListener));
        }
    }
}
