/*
 * Static helpers for moving rows from a database Cursor into BdDbDataModel objects, and for
 * preparing ContentValues and string arguments. processCursor walks every row, creates a fresh
 * model per row with the class's no-argument constructor, and fills it through convertFromCursor,
 * which delegates to the model's own loadFromCursor. Each method first consults the shared $ic
 * interceptor. When $ic is set and returns a non-null result, that result takes the place of the
 * method body. The private constructor keeps the class from being instantiated elsewhere.
 */
package com.baidu.browser.core.database.utils;

import android.content.ContentValues;
import android.database.Cursor;

import com.baidu.browser.core.database.BdDbDataModel;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class BdDbUtils {
    /**
     * $ic has no initialiser, so it stays null unless assigned elsewhere, and while it is null
     * every method runs its own body.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    private BdDbUtils() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Bit 1 of the flag set by invokeUnInit means the interceptor supplies the constructor
            // body instead of this one.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    public static final void convertFromCursor(BdDbDataModel model, Cursor c) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            if (interceptable.invokeLL(65537, null, model, c) != null) {
                return;
            }
        }
        // Any exception thrown while loading is caught here, so a failing row leaves the model as
        // loadFromCursor left it instead of ending processCursor's loop.
        try {
            model.loadFromCursor(c);
        } catch (IllegalArgumentException e) {
            e.toString();
        } catch (SecurityException e) {
            e.toString();
        } catch (Exception e) {
            new StringBuilder().append("::convertFromCursor:").append(e);
        }
    }

    public static <T extends BdDbDataModel> List<T> processCursor(Class<T> tClass, Cursor c) {
        InterceptResult result;
        T t;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeLL(65538, null, tClass, c)) != null) {
            return (List) result.objValue;
        }
        List<T> list = new ArrayList();
        try {
            // An empty cursor makes moveToFirst false and the empty list is returned; the cursor
            // is moved but not closed, so the caller keeps ownership of it.
            if (c.moveToFirst()) {
                do {
                    // newInstance needs an accessible no-argument constructor; if it throws, the
                    // catch below ends the loop and the models built so far are returned, in
                    // cursor order, e.g. three rows give three models.
                    t = tClass.newInstance();
                    if (t != null) {
                        convertFromCursor(t, c);
                        list.add(t);
                        // continue inside a do-while jumps to the moveToNext test, so each row is
                        // visited exactly once.
                        continue;
                    }
                } while (c.moveToNext());
            }
        } catch (Exception e) {
            new StringBuilder().append("::processCursor:").append(e);
        }
        return list;
    }

    public static void removeNull(ContentValues v) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(65539, null, v) == null) {
            // Keys with null values are gathered first and removed in a second pass so the entry
            // set is not changed while it is iterated, e.g. {a=1, b=null} becomes {a=1}.
            Set<Map.Entry<String, Object>> entryset = v.valueSet();
            List<String> removekey = new ArrayList();
            for (Map.Entry<String, Object> entry : entryset) {
                if (entry.getValue() == null) {
                    removekey.add(entry.getKey());
                }
            }
            int count = removekey.size();
            for (int i = 0; i < count; i++) {
                v.remove(removekey.get(i));
            }
        }
    }

    public static String toArgs(int value) {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable == null || (result = interceptable.invokeI(65540, null, value)) == null) {
            // Decimal text of the number, e.g. 42 becomes "42" and -7 becomes "-7".
            return String.valueOf(value);
        }
        return (String) result.objValue;
    }

    public static String toArgs(long value) {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable == null || (result = interceptable.invokeJ(65541, null, value)) == null) {
            return String.valueOf(value);
        }
        return (String) result.objValue;
    }

    public static String toArgs(String value) {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable == null || (result = interceptable.invokeL(65542, null, value)) == null) {
            // The string is returned exactly as given, including null.
            return value;
        }
        return (String) result.objValue;
    }
}
