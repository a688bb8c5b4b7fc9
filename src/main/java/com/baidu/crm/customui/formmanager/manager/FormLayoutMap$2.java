/*
 * A Gson TypeToken subclass that fixes TextareaStyle as its type argument, so its getType yields
 * TextareaStyle.
 */
package com.baidu.crm.customui.formmanager.manager;

import com.baidu.crm.customui.formmanager.view.style.TextareaStyle;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.google.gson.reflect.TypeToken;

public class FormLayoutMap$2 extends TypeToken<TextareaStyle> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public FormLayoutMap$2() {
        super();
    }
}
