/*
 * Keeps a growable list of objects and hands each one, in list order, to an ItemVisitor.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.ArrayList;

public class ItemList {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public ArrayList<Object> items;

    public ItemList() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            // When bit 1 of the hook's flag is set, the patched constructor body runs instead, and
            // this constructor does not create items.
            if ((flag & 1) != 0) {
                int mode = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.items = new ArrayList<>();
    }

    public void forEach(ItemVisitor visitor) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, visitor) == null) {
            // Walks the list with the ArrayList iterator, so a visitor that adds or removes items
            // mid-walk makes it throw ConcurrentModificationException. An empty list calls the
            // visitor zero times.
            for (Object item : this.items) {
                visitor.visit(item);
            }
        }
    }
}
