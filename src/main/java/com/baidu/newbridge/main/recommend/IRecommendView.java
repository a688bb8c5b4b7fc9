/*
 * Declares a loading view that exposes a paged list view and takes a result through success. The
 * nested DefaultImpls supplies a static default for success that only checks its argument.
 */
package com.baidu.newbridge.main.recommend;

import com.baidu.crm.customui.listview.page.PageListView;
import com.baidu.newbridge.common.BaseLoadingView;
import kotlin.jvm.internal.Intrinsics;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public interface IRecommendView extends BaseLoadingView {
    PageListView getPageListView();

    void success(Object o);

    public static final class DefaultImpls {
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        public static void success(IRecommendView iRecommendView, Object obj) {
            Interceptable interceptable = $ic;
            // Unless the $ic hook is set and returns non-null, this checks that obj is not null
            // and throws if it is. It does nothing else.
            if (interceptable == null || interceptable.invokeLL(65536, null, iRecommendView, obj) == null) {
                Intrinsics.checkNotNullParameter(obj, "o");
            }
        }
    }
}
