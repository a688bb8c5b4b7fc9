/*
 * Abstract base for market views that a subclass draws into a ViewGroup instead of showing as a
 * Dialog. MarketBaseDialog.checkAndShowDialog fills the context, view group and config through the
 * setters and installs a dismiss listener before show() runs, and show() hands those three fields
 * to onShowView. Only onHide() fires the dismiss listener, so a subclass that never calls it
 * leaves the queue waiting. Every method first offers its call to the static Interceptable $ic and
 * skips its own body when $ic returns a non-null result.
 */
package com.baidu.crm.marketdialog.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.ViewGroup;

import com.baidu.crm.marketdialog.model.MarketDialogConfigModel;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public abstract class DefaultMarketView implements IMarketView {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public MarketDialogConfigModel configModel;
    public Context context;
    /**
     * MarketBaseDialog sets this to a listener that clears its showing flag, runs the caller's own
     * listener and then moves the queue to the next dialog.
     */
    public DialogInterface.OnDismissListener dismissListener;
    public ViewGroup viewGroup;

    /**
     * Receives the fields as they stand when show() runs; any of them is null if the matching
     * setter was not called first.
     */
    public abstract void onShowView(Context context, ViewGroup viewGroup, MarketDialogConfigModel marketDialogConfigModel);

    public ViewGroup getViewGroup() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048578, this);
            if (invokeV != null) {
                return (ViewGroup) invokeV.objValue;
            }
        }
        return this.viewGroup;
    }

    public void setViewGroup(ViewGroup viewGroup) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048584, this, viewGroup) == null) {
            this.viewGroup = viewGroup;
        }
    }

    public MarketDialogConfigModel getConfigModel() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048576, this);
            if (invokeV != null) {
                return (MarketDialogConfigModel) invokeV.objValue;
            }
        }
        return this.configModel;
    }

    public void setConfigModel(MarketDialogConfigModel marketDialogConfigModel) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048581, this, marketDialogConfigModel) == null) {
            this.configModel = marketDialogConfigModel;
        }
    }

    public Context getContext() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048577, this);
            if (invokeV != null) {
                return (Context) invokeV.objValue;
            }
        }
        return this.context;
    }

    public void setContext(Context context) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048582, this, context) == null) {
            this.context = context;
        }
    }

    /**
     * Passes null as the DialogInterface because no platform dialog exists here, so a listener
     * given to checkAndShowDialog receives null from this path.
     */
    public void onHide() {
        Interceptable interceptable = $ic;
        if ((interceptable == null || interceptable.invokeV(1048579, this) == null) && this.dismissListener != null) {
            this.dismissListener.onDismiss(null);
        }
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048583, this, onDismissListener) == null) {
            this.dismissListener = onDismissListener;
        }
    }

    /**
     * When $ic is set and its pre-init call sets bit 1 of flag, the hook's init body runs in place
     * of this constructor.
     */
    public DefaultMarketView() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    @Override
    public void show() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048585, this) == null) {
            // Reads the fields directly rather than through the getters, so an intercepted
            // getContext(), getViewGroup() or getConfigModel() does not change what onShowView
            // receives.
            onShowView(this.context, this.viewGroup, this.configModel);
        }
    }
}
