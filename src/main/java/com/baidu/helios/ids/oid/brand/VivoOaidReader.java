/*
 * Reads an OAID string from a system content provider and reports it through an OaidCallback. Both
 * the constructor and requestOaid first defer to the static Interceptable $ic when it is set.
 */
package com.baidu.helios.ids.oid.brand;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.baidu.helios.ids.oid.OaidCallback;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class VivoOaidReader {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public VivoOaidReader() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
    }

    /**
     * The lookup runs only when $ic is null or its invokeLL returns null; a non-null result means
     * the interceptor handled the call and nothing else happens.
     */
    public static void requestOaid(Context context, OaidCallback callback) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(65537, null, context, callback) == null) {
            // A null context is reported through onFailure and no query is made.
            if (context == null) {
                callback.onFailure(2000001, false, false);
                return;
            }
            String oaid = null;
            try {
                Uri uri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAID");
                Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
                // Only the first row's value column is read. A null or empty cursor leaves oaid
                // null, but onResult is still called with it.
                if (cursor != null) {
                    try {
                        if (cursor.moveToNext()) {
                            oaid = cursor.getString(cursor.getColumnIndex("value"));
                        }
                    } finally {
                        // Closing in finally releases the cursor even when reading the column
                        // throws.
                        cursor.close();
                    }
                }
                callback.onResult(true, oaid, true, false);
            } catch (Throwable throwable) {
                // Any Throwable from parsing, querying or reading lands here, so onResult is
                // skipped and the callback gets onException.
                callback.onException(throwable);
            }
        }
    }

}
