/*
 * Callback contract through which supplier-search results reach a view: company count, hot and
 * history search terms, filter conditions and a map location fix, on top of the inherited
 * loading-view calls. Each callback has an empty default body, so an implementer overrides only
 * the ones it needs.
 */
package com.baidu.newbridge.search.supplier.activity;

import com.baidu.location.BDLocation;
import kotlin.jvm.internal.Intrinsics;
import com.baidu.newbridge.common.BaseLoadingView;
import com.baidu.newbridge.search.normal.model.ConditionItemModel;

import java.util.List;

public interface ISupplierView extends BaseLoadingView {
    default void supplierCompanyCount(int count) {
    }

    default void supplierHotSearch(List<String> list) {
    }

    default void supplierHistorySearch(List<String> list) {
    }

    default void supplierCondition(List<ConditionItemModel> list) {
    }

    default void mapLocationSuccess(BDLocation location) {
    }


    /**
     * Static helpers that mirror the defaults but do nothing except reject a null list or
     * location: checkNotNullParameter throws on null, so passing null here fails instead of being
     * ignored.
     */
    public final class DefaultImpls {
        public static void mapLocationSuccess(ISupplierView iSupplierView, BDLocation bDLocation) {
            Intrinsics.checkNotNullParameter(bDLocation, "location");
        }

        public static void supplierCompanyCount(ISupplierView iSupplierView, int i) {
        }

        public static void supplierCondition(ISupplierView iSupplierView, List<ConditionItemModel> list) {
            Intrinsics.checkNotNullParameter(list, "list");
        }

        public static void supplierHistorySearch(ISupplierView iSupplierView, List<String> list) {
            Intrinsics.checkNotNullParameter(list, "list");
        }

        public static void supplierHotSearch(ISupplierView iSupplierView, List<String> list) {
            Intrinsics.checkNotNullParameter(list, "list");
        }
    }
}
