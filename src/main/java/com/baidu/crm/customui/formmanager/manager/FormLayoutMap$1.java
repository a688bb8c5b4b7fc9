/*
 * A Gson TypeToken subclass that fixes InputStyle as its type argument, so its getType yields
 * InputStyle.
 */
package com.baidu.crm.customui.formmanager.manager;

import com.baidu.crm.customui.formmanager.view.style.InputStyle;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.google.gson.reflect.TypeToken;

public class FormLayoutMap$1 extends TypeToken<InputStyle> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public FormLayoutMap$1() {
        super();
    }
}
