/*
 * Tree node for overlays: each node carries an index, label, level and weight, and links to its
 * child nodes through a list written by setChildren and read by getChildren. The constructor sets
 * no field, so children stays null until setChildren is called.
 */
package com.baidu.mapsdkplatform.comapi.map;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.ArrayList;

public class OverlayNode {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public ArrayList<OverlayNode> children;
    public int index;
    public String label;
    public int level;
    public int weight;

    public OverlayNode() {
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

    /**
     * Keeps the given list itself, not a copy, so later changes the caller makes to it show
     * through getChildren; a non-null interceptor result skips the store.
     */
    public void setChildren(ArrayList<OverlayNode> arrayList) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048577, this, arrayList) == null) {
            this.children = arrayList;
        }
    }

    /**
     * Returns the stored list, or the interceptor's object when it gives a non-null result; the
     * value is null if setChildren was never called.
     */
    public ArrayList<OverlayNode> getChildren() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(1048576, this)) == null) ? this.children : (ArrayList) invokeV.objValue;
    }
}
