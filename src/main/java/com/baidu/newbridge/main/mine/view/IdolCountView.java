/*
 * Shows a count-and-label tile in a notice-style row. init builds a count that starts at "0" above
 * the label "爱豆". The overridden hooks hand fixed values back to BaseNoticeView, and a click opens
 * the mall H5 page. Every method first asks the static $ic interceptor; when it is set and gives a
 * result, that result is used and the method's own body is skipped. requestData returns null and
 * the data callbacks have no body of their own, so this class never updates the count itself.
 */
package com.baidu.newbridge.main.mine.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.newbridge.net.BridgeGatewayApi;
import com.baidu.newbridge.net.BridgeRequest;
import com.baidu.newbridge.utils.click.ClickUtils;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public class IdolCountView extends BaseNoticeView<String> {
    /**
     * Static interceptor shared by all instances; while it is null, every method runs its own
     * body.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public IdolCountView(@NonNull Context context) {
        super(context);
    }

    public IdolCountView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public IdolCountView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init(Context context) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        // A non-null result ends init here, so super.init and both child views are skipped.
        if (interceptable != null && (invokeL = interceptable.invokeL(1048580, this, context)) != null) {
            return;
        }
        super.init(context);
        // The count starts at "0", and nothing in this class replaces it; the label text is fixed.
        createCount(context, "0");
        createText(context, "爱豆");
    }

    @Override
    public int extraLeftMargin() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048576, this)) != null) {
            return invokeV.intValue;
        }
        return 0;
    }

    @Override
    public int extraRightMargin() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048577, this)) != null) {
            return invokeV.intValue;
        }
        // Only the right side gets extra margin: 5 here, against 0 from extraLeftMargin.
        return 5;
    }

    @Override
    public int getLayoutId(Context context) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(1048578, this, context)) != null) {
            return invokeL.intValue;
        }
        return 0;
    }

    @Override
    public int getMaxValue() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048579, this)) != null) {
            return invokeV.intValue;
        }
        // Without an interceptor result, the value handed back is 99999.
        return 99999;
    }

    @Override
    public void onLoadDataFail() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // Only the interceptor reacts to a failed load; its result is ignored, and nothing
            // else happens.
            interceptable.invokeV(1048581, this);
        }
    }

    @Override
    public void onLocalDataSuccess(String data) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            interceptable.invokeL(1048583, this, data);
        }
    }

    @Override
    public BridgeRequest requestData() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048585, this)) != null) {
            return (BridgeRequest) invokeV.objValue;
        }
        // Without an interceptor result, no request object is handed back to the caller.
        return null;
    }

    @Override
    public void onViewClick() {
        Interceptable interceptable = $ic;
        // Any non-null interceptor result replaces the click handling entirely.
        if (interceptable != null && interceptable.invokeV(1048584, this) != null) {
            return;
        }
        // Opens the points mall page
        String url = BridgeGatewayApi.getB2BHost() + "/m/usercenter/mall";
        // The URL is the host from BridgeGatewayApi plus a fixed mall path, so it follows whatever
        // host that call returns; the page title passed along is fixed.
        ClickUtils.openH5(getContext(), url, "积分商城", false);
    }
}
