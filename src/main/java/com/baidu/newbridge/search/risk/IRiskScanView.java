/*
 * Callback contract between risk-scan logic and its screen: only getRiskScanContext must be
 * implemented, while the list, condition, success, failure and list-view hooks default to doing
 * nothing or returning null.
 */
package com.baidu.newbridge.search.risk;

import android.content.Context;

import com.baidu.newbridge.search.normal.model.ConditionItemModel;
import com.baidu.newbridge.view.hold.NewHoldPageListView;

import java.util.LinkedHashMap;
import java.util.List;

public interface IRiskScanView {
    default void onSuccessList(List<? extends Object> list) {
    }

    default void conditionResult(LinkedHashMap<String, ConditionItemModel> conditionMap) {
    }

    default void onSuccess(Object data) {
    }

    default void onFailed(int type, int errorCode, String errorMsg) {
    }

    Context getRiskScanContext();

    default NewHoldPageListView getListView() {
        return null;
    }

    /**
     * Default no-op implementations of the optional callbacks.
     */
    final class DefaultImpls {

        /**
         * Static counterparts of the default methods take the implementing view as the first
         * argument and ignore it, doing nothing or returning null.
         */
        public static void conditionResult(IRiskScanView view, LinkedHashMap<String, ConditionItemModel> conditionMap) {
        }

        public static NewHoldPageListView getListView(IRiskScanView view) {
            return null;
        }

        public static void onFailed(IRiskScanView view, int type, int errorCode, String errorMsg) {
        }

        public static void onSuccess(IRiskScanView view, Object data) {
        }

        public static void onSuccessList(IRiskScanView view, List<? extends Object> list) {
        }
    }
}
