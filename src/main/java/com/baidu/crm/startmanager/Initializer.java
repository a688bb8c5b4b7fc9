/*
 * Base class for one startup task: subclasses do the work in initSdk and list, as classes, the
 * tasks that must run before it. InitializerManager creates each instance reflectively, fills
 * initModel and fromSplash, then calls init once the dependencies are done.
 */
package com.baidu.crm.startmanager;

import android.content.Context;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.List;

/**
 * 基本的初始化
 */
public abstract class Initializer {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public InitModel initModel;
    public boolean fromSplash;

    public Initializer() {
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
        this.initModel = new InitModel();
    }

    public void init(Context context) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048577, this, context) == null) {
            try {
                initSdk(context);
                // Marks the task done only when initSdk returned normally; after an exception
                // isInit stays 0, so a later doInit on it would run it again.
                this.initModel.setIsInit(1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public abstract void initSdk(Context context);

    public abstract List<Class<? extends Initializer>> dependencies();
}
