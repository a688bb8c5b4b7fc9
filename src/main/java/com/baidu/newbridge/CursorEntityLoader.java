/*
 * Turns database cursor rows into entities by handing the cursor to an entity DAO, either as a
 * full list or as one unique entity. The DAO is set once in the constructor and shared by both
 * load methods. Each method lets the static interceptor return a result in place of the DAO call.
 */
package com.baidu.newbridge;

import android.database.Cursor;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.List;

public final class CursorEntityLoader<T> {
    public static Interceptable $ic;
    /**
     * Set only in the constructor, and every load call dereferences it, so a null dao makes both
     * loads throw NullPointerException.
     */
    public AbstractEntityDao<T, ?> dao;
    public transient FieldHolder $fh;

    public CursorEntityLoader(AbstractEntityDao<T, ?> dao) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            initContext.initArgs = new Object[]{dao};
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            // When flag bit 1 is set, the interceptor runs the constructor body itself and this
            // constructor returns early, so dao is not assigned here and stays null unless the
            // interceptor sets it.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
        this.dao = dao;
    }

    public List<T> loadAll(Cursor cursor) {
        Interceptable interceptable = $ic;
        InterceptResult interceptResult;
        if (interceptable != null && (interceptResult = interceptable.invokeL(1048576, this, cursor)) != null) {
            return (List) interceptResult.objValue;
        }
        // Delegates entirely, so how the list is built and when the cursor is released follow the
        // DAO's loadAllAndCloseCursor.
        return this.dao.loadAllAndCloseCursor(cursor);
    }

    public T loadUnique(Cursor cursor) {
        Interceptable interceptable = $ic;
        InterceptResult interceptResult;
        if (interceptable != null && (interceptResult = interceptable.invokeL(1048577, this, cursor)) != null) {
            return (T) interceptResult.objValue;
        }
        return this.dao.loadUniqueAndCloseCursor(cursor);
    }
}
