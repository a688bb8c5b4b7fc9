/*
 * Models one entry in a queue of marketing dialogs. initDialog stores the context and config and
 * calls onInitMarketDialog; show(listener) then records the queue callback and calls
 * onShowMarketDialog, whose subclass code can pass a Dialog, DefaultMarketView or IMarketView to a
 * checkAndShowDialog overload. A null view goes straight to nextDialog(). Otherwise an optional
 * show listener may approve the view or hold it in shouldShowDialog until checkShowDialog() runs.
 * Results return to the queue through OnMarketDialogListener as onShowSuccess, onNextDialog,
 * onClose and onClick, and entries sort by weight; every method first offers its call to the
 * static Interceptable $ic.
 */
package com.baidu.crm.marketdialog.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.ViewGroup;

import com.baidu.crm.marketdialog.OnMarketDialogShowListener;
import com.baidu.crm.marketdialog.model.MarketDialogConfigModel;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public abstract class MarketBaseDialog implements Comparable<MarketBaseDialog> {
    /**
     * Both resource ids start at -1, assigned in the static block before any instance exists.
     */
    public static int resIdTipsChecked;
    public static int resIdTipsUnchecked;
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * showCurrentDialog sets this together with isShowing, but unlike isShowing no method in this
     * class resets it.
     */
    public boolean isDialogShowing;
    /**
     * True from show(listener) until onDialogDismiss, nextDialog or onDialogClose clears it; a
     * view held back by the show listener leaves it true while it waits.
     */
    public boolean isShowing;
    /**
     * Untyped per-entry payload; setConfig and getConfig store and return it, and nothing else in
     * this class reads it.
     */
    public Object mConfig;
    public MarketDialogConfigModel mConfigModel;
    public Context mContext;
    /**
     * Queue callback supplied by show(listener); before that it is null, each notification is
     * skipped and onDialogClick returns false.
     */
    public OnMarketDialogListener onMarketDialogListener;
    public OnMarketDialogShowListener onMarketDialogShowListener;
    public ViewGroup parentView;
    /**
     * Holds at most one view refused by the show listener; a second refusal before
     * checkShowDialog() overwrites the first.
     */
    public IMarketView shouldShowDialog;
    public boolean tipsChecked;
    /**
     * Sort key for compareTo; a lower weight sorts earlier.
     */
    public int weight;

    static {
        resIdTipsUnchecked = -1;
        resIdTipsChecked = -1;
        // The class-init hook may install the shared interceptor $ic and, when bit 1 of its flags
        // is set, gets a post-init callback after this block.
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeClinit(-1479036597,
                    "Lcom/baidu/crm/marketdialog/dialog/MarketBaseDialog;");
            if (result != null) {
                Interceptable interceptor = result.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                if ((result.flags & 1) != 0) {
                    interceptable.invokePostClinit(-1479036597, "Lcom/baidu/crm/marketdialog/dialog/MarketBaseDialog;");
                }
            }
        }
    }

    public abstract void onInitMarketDialog(Context context, MarketDialogConfigModel marketDialogConfigModel);

    public abstract void onShowMarketDialog(Context context, MarketDialogConfigModel marketDialogConfigModel);

    public int getWeight() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048587, this);
            if (invokeV != null) {
                return invokeV.intValue;
            }
        }
        return this.weight;
    }

    public void setWeight(int weight) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeI(1048605, this, weight) == null) {
            this.weight = weight;
        }
    }

    public ViewGroup getParentView() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048586, this);
            if (invokeV != null) {
                return (ViewGroup) invokeV.objValue;
            }
        }
        return this.parentView;
    }

    public void setParentView(ViewGroup parentView) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048603, this, parentView) == null) {
            this.parentView = parentView;
        }
    }

    public void setOnMarketDialogShowListener(OnMarketDialogShowListener onMarketDialogShowListener) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048602, this, onMarketDialogShowListener) == null) {
            this.onMarketDialogShowListener = onMarketDialogShowListener;
        }
    }

    /**
     * The context and config are stored before onInitMarketDialog runs, so the subclass hook and
     * the later show(listener) both see the same values.
     */
    public void initDialog(Context context, MarketDialogConfigModel marketDialogConfigModel) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048588, this, context, marketDialogConfigModel) == null) {
            this.mConfigModel = marketDialogConfigModel;
            this.mContext = context;
            onInitMarketDialog(context, marketDialogConfigModel);
        }
    }

    public boolean isStickDialog() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048591, this);
            if (invokeV != null) {
                return invokeV.booleanValue;
            }
        }
        // A base entry is never sticky; only a subclass override or the interceptor can return
        // true here or in isStickOneDialog.
        return false;
    }

    public boolean isStickOneDialog() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048592, this);
            if (invokeV != null) {
                return invokeV.booleanValue;
            }
        }
        return false;
    }

    public boolean isShowing() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048590, this);
            if (invokeV != null) {
                return invokeV.booleanValue;
            }
        }
        return this.isShowing;
    }

    public boolean isDialogShowing() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048589, this);
            if (invokeV != null) {
                return invokeV.booleanValue;
            }
        }
        return this.isDialogShowing;
    }

    public boolean isTipsChecked() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048593, this);
            if (invokeV != null) {
                return invokeV.booleanValue;
            }
        }
        return this.tipsChecked;
    }

    public void setTipsChecked(boolean tipsChecked) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeZ(1048604, this, tipsChecked) == null) {
            this.tipsChecked = tipsChecked;
        }
    }

    /**
     * Clears only the showing flag and tells the queue nothing; the DefaultMarketView listener
     * follows it with nextDialog(), while the platform Dialog listener does not.
     */
    public void onDialogDismiss() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048597, this) == null) {
            this.isShowing = false;
        }
    }

    /**
     * Serves both completion and failure: a null view, an exception during showing and a
     * DefaultMarketView dismissal all end here, and each reports onNextDialog.
     */
    public void nextDialog() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048594, this) == null) {
            this.isShowing = false;
            if (this.onMarketDialogListener != null) {
                this.onMarketDialogListener.onNextDialog();
            }
        }
    }

    public void onDialogShowSuccess() {
        Interceptable interceptable = $ic;
        if ((interceptable == null || interceptable.invokeV(1048598, this) == null) && this.onMarketDialogListener != null) {
            this.onMarketDialogListener.onShowSuccess();
        }
    }

    /**
     * Ends the entry like nextDialog() but reports onClose instead of onNextDialog.
     */
    public void onDialogClose() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048596, this) == null) {
            this.isShowing = false;
            if (this.onMarketDialogListener != null) {
                this.onMarketDialogListener.onClose();
            }
        }
    }

    /**
     * Returns the queue's answer, or false when show(listener) has not yet supplied a listener.
     */
    public boolean onDialogClick() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048595, this);
            if (invokeV != null) {
                return invokeV.booleanValue;
            }
        }
        if (this.onMarketDialogListener != null) {
            return this.onMarketDialogListener.onClick();
        }
        return false;
    }

    public MarketDialogConfigModel getConfigModel() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048585, this);
            if (invokeV != null) {
                return (MarketDialogConfigModel) invokeV.objValue;
            }
        }
        return this.mConfigModel;
    }

    public Object getConfig() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048584, this);
            if (invokeV != null) {
                return invokeV.objValue;
            }
        }
        return this.mConfig;
    }

    public void setConfig(Object obj) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048601, this, obj) == null) {
            this.mConfig = obj;
        }
    }

    public boolean canShowMarketDialog() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048576, this);
            if (invokeV != null) {
                return invokeV.booleanValue;
            }
        }
        // Every entry is eligible by default; a subclass override or the interceptor can say
        // otherwise.
        return true;
    }

    public void show(OnMarketDialogListener onMarketDialogListener) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048606, this, onMarketDialogListener) == null) {
            // The flag and listener are set before the subclass hook runs, because that hook may
            // at once call checkAndShowDialog or nextDialog, which notify the listener and clear
            // the flag.
            this.isShowing = true;
            this.onMarketDialogListener = onMarketDialogListener;
            onShowMarketDialog(this.mContext, this.mConfigModel);
        }
    }

    public boolean checkShowDialog() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048581, this);
            if (invokeV != null) {
                return invokeV.booleanValue;
            }
        }
        // The field is cleared before showing, so a call back into checkShowDialog() from inside
        // show() finds nothing and cannot show the same view twice; it returns false when no view
        // was held back.
        if (this.shouldShowDialog != null) {
            IMarketView iMarketView = this.shouldShowDialog;
            this.shouldShowDialog = null;
            showCurrentDialog(iMarketView);
            return true;
        }
        return false;
    }

    public void checkAndShowDialog(DefaultMarketView marketDialog, DialogInterface.OnDismissListener onDismissListener) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLL(1048579, this, marketDialog, onDismissListener) != null) {
            return;
        }
        // A null view skips straight to the next entry, so onShowSuccess is never reported for it.
        if (marketDialog == null) {
            nextDialog();
            return;
        }
        // The view gets this entry's context, parent view and config, which its show() later
        // passes to onShowView.
        marketDialog.setContext(this.mContext);
        marketDialog.setViewGroup(this.parentView);
        marketDialog.setConfigModel(this.mConfigModel);
        marketDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public static Interceptable $ic;
            public transient FieldHolder $fh;

            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                Interceptable interceptable = $ic;
                if (interceptable == null || interceptable.invokeL(1048576, this, dialogInterface) == null) {
                    // onDialogDismiss runs first, so the caller's listener already sees isShowing
                    // false; nextDialog runs last, so the queue advances only after the caller has
                    // reacted.
                    MarketBaseDialog.this.onDialogDismiss();
                    if (onDismissListener != null) {
                        onDismissListener.onDismiss(dialogInterface);
                    }
                    MarketBaseDialog.this.nextDialog();
                }
            }
        });
        checkShowCurrentDialog(marketDialog);
    }

    public void checkAndShowDialog(Dialog dialog) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048577, this, dialog) == null) {
            // Same as the two-argument overload with no extra dismiss listener.
            checkAndShowDialog(dialog, null);
        }
    }

    public void checkAndShowDialog(Dialog dialog, DialogInterface.OnDismissListener onDismissListener) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLL(1048578, this, dialog, onDismissListener) != null) {
            return;
        }
        if (dialog == null) {
            nextDialog();
            return;
        }
        // setOnDismissListener replaces any listener already on the dialog. Unlike the
        // DefaultMarketView case, this listener does not call nextDialog(), so the queue advances
        // only when the caller's listener or subclass code does so.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public static Interceptable $ic;
            public transient FieldHolder $fh;

            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                Interceptable interceptable = $ic;
                if (interceptable == null || interceptable.invokeL(1048576, this, dialogInterface) == null) {
                    MarketBaseDialog.this.onDialogDismiss();
                    if (onDismissListener != null) {
                        onDismissListener.onDismiss(dialogInterface);
                    }
                }
            }
        });
        // Wrapping the dialog sends it down the same IMarketView path, including the chance of
        // being held back by the show listener.
        checkShowCurrentDialog(new DefaultMarketDialogView(dialog));
    }

    public void checkAndShowDialog(IMarketView iMarketView, DialogInterface.OnDismissListener onDismissListener) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLL(1048580, this, iMarketView, onDismissListener) != null) {
            return;
        }
        // A plain view gets no dismiss wiring here, so the entry ends only when code calls
        // nextDialog() or onDialogClose().
        if (iMarketView == null) {
            nextDialog();
        } else {
            checkShowCurrentDialog(iMarketView);
        }
    }

    // With a show listener that refuses for now, the view is kept until checkShowDialog() is called.
    private void checkShowCurrentDialog(IMarketView iMarketView) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(65538, this, iMarketView) == null) {
            // checkDialogShouldShow() is asked exactly once per view passed in; with no show
            // listener the view is shown at once.
            if (this.onMarketDialogShowListener != null && this.onMarketDialogShowListener.checkDialogShouldShow()) {
                showCurrentDialog(iMarketView);
            } else if (this.onMarketDialogShowListener != null) {
                this.shouldShowDialog = iMarketView;
            } else {
                showCurrentDialog(iMarketView);
            }
        }
    }

    private void showCurrentDialog(IMarketView iMarketView) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(65539, this, iMarketView) == null) {
            try {
                // The flags are raised before show(), so a dismissal fired during show() clears
                // isShowing instead of being overwritten afterwards.
                this.isShowing = true;
                this.isDialogShowing = true;
                iMarketView.show();
                onDialogShowSuccess();
            } catch (Exception e) {
                e.printStackTrace();
                nextDialog();
            }
        }
    }

    @Override
    public int compareTo(MarketBaseDialog marketBaseDialog) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(1048582, this, marketBaseDialog);
            if (invokeL != null) {
                return invokeL.intValue;
            }
        }
        // For example, weights 3 and 10 give 3 - 10 = -7, so the weight-3 entry sorts before the
        // weight-10 one.
        return getWeight() - marketBaseDialog.getWeight();
    }

    public MarketBaseDialog() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65537, context);
            int flag = context.flag;
            // When the pre-init call sets bit 1 of flag, the hook's init body replaces this
            // constructor's own.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65537, context);
                return;
            }
        }
    }
}
