/*
 * Abstract base for one search-condition item view: subclasses supply the selected sub-items, hide
 * the line and reset the view, while this class holds the checkLogin and checkSvip flags. Every
 * accessor and constructor first offers the call to the Titan Interceptable in $ic, and a non-null
 * result from it replaces the plain body. Each public constructor calls interceptInit, passes the
 * result to a private constructor that picks the super arguments, and then calls finishInit.
 */
package com.baidu.newbridge.search.normal.condition.item;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.newbridge.search.normal.model.ConditionItemModel;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.List;

public abstract class ConditionItemView extends BaseView {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public boolean checkLogin;
    public boolean checkSvip;

    public abstract List<ConditionItemModel.ConditionSubItemModel> getSelectModel();

    public abstract void hindLine();

    public abstract void resetView();

    public boolean isCheckLogin() {
        InterceptResult invokeV;
        boolean value;
        Interceptable interceptable = $ic;
        // A non-null InterceptResult supplies the returned boolean, and a null result falls
        // through to reading the field.
        if (interceptable != null && (invokeV = interceptable.invokeV(1048578, this)) != null) {
            value = invokeV.booleanValue;
        } else {
            value = this.checkLogin;
        }
        return value;
    }

    public boolean isCheckSvip() {
        InterceptResult invokeV;
        boolean value;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048579, this)) != null) {
            value = invokeV.booleanValue;
        } else {
            value = this.checkSvip;
        }
        return value;
    }

    public void setCheckLogin(boolean checkLogin) {
        Interceptable interceptable = $ic;
        // The field is written only when no interceptor is installed or the hook returns null, so
        // a non-null result skips the assignment.
        if (interceptable == null || interceptable.invokeZ(1048581, this, checkLogin) == null) {
            this.checkLogin = checkLogin;
        }
    }

    public void setCheckSvip(boolean checkSvip) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeZ(1048582, this, checkSvip) == null) {
            this.checkSvip = checkSvip;
        }
    }

    public ConditionItemView(@NonNull Context context) {
        // interceptInit runs inside the this(...) argument so the hook acts before the super
        // constructor, and the args array keeps parameter order so callArgs indices match.
        this(interceptInit(65536, new Object[]{context}), context);
    }

    private ConditionItemView(InitContext newInitContext, Context context) {
        // With an init context, the super argument is read from callArgs[0]; without one, the
        // caller's context is used.
        super(newInitContext != null ? (Context) newInitContext.callArgs[0] : context);
        finishInit(65536, newInitContext);
    }

    public ConditionItemView(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        this(interceptInit(65537, new Object[]{context, attributeSet}), context, attributeSet);
    }

    private ConditionItemView(InitContext newInitContext, Context context, AttributeSet attributeSet) {
        super(newInitContext != null ? (Context) newInitContext.callArgs[0] : context,
                newInitContext != null ? (AttributeSet) newInitContext.callArgs[1] : attributeSet);
        finishInit(65537, newInitContext);
    }

    public ConditionItemView(@NonNull Context context, @Nullable AttributeSet attributeSet, int i) {
        this(interceptInit(65538, new Object[]{context, attributeSet, Integer.valueOf(i)}), context, attributeSet, i);
    }

    private ConditionItemView(InitContext newInitContext, Context context, AttributeSet attributeSet, int i) {
        // callArgs[2] is unboxed from Integer, so it must hold an Integer there.
        super(newInitContext != null ? (Context) newInitContext.callArgs[0] : context,
                newInitContext != null ? (AttributeSet) newInitContext.callArgs[1] : attributeSet,
                newInitContext != null ? ((Integer) newInitContext.callArgs[2]).intValue() : i);
        finishInit(65538, newInitContext);
    }

    /**
     * Runs the Titan pre-init hook. Returns the init context when the patch supplies
     * the super constructor arguments, otherwise null.
     */
    private static InitContext interceptInit(int methodId, Object[] args) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = args;
            interceptable.invokeUnInit(methodId, newInitContext);
            int flag = newInitContext.flag;
            // Bit 1 of flag means the context is returned and its callArgs feed the super call,
            // while a clear bit returns null and the caller's own arguments are used.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                return newInitContext;
            }
        }
        return null;
    }

    /** Runs the Titan init body hook after a patched super constructor call. */
    private void finishInit(int methodId, InitContext newInitContext) {
        if (newInitContext != null) {
            // thisArg can only be set here, once the super constructor has returned and the object
            // exists.
            newInitContext.thisArg = this;
            // newInitContext is non-null only when interceptInit found $ic non-null.
            $ic.invokeInitBody(methodId, newInitContext);
        }
    }
}
