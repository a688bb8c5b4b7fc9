/*
 * A BaseSubscriber whose one-argument constructor delegates with a null rx.d, while the
 * two-argument constructor passes its rx.d on to BaseSubscriber.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public class ResultSubscriber<T, K> extends BaseSubscriber {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public ResultSubscriber(AbstractEntityDao<T, K> dao) {
        this(dao, null);
    }

    public ResultSubscriber(AbstractEntityDao<T, K> dao, rx.d rxContext) {
        super(rxContext);
    }
}
