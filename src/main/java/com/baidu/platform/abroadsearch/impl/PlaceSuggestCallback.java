/*
 * Carries a suggestion search's outcome back to the caller. The suggest response reaches success
 * as is, and any error is reported through failed with code -5.
 */
package com.baidu.platform.abroadsearch.impl;

import com.baidu.mapapi.http.wrapper.AsyncResponse;
import com.baidu.mapapi.search.common.CommonHttpResultCallback;
import com.baidu.mapapi.search.poi.abroad.bean.AbroadPlaceSuggestResponse;

public class PlaceSuggestCallback implements AsyncResponse.Callback<AbroadPlaceSuggestResponse> {
   private final AbroadPlaceSearchImpl impl;
   private final CommonHttpResultCallback callback;

   public PlaceSuggestCallback(AbroadPlaceSearchImpl impl, CommonHttpResultCallback callback) {
      this.impl = impl;
      this.callback = callback;
   }

   @
   Override
   public void onSuccess(AbroadPlaceSuggestResponse response) {
      callback.success(response);
   }

   @
   Override
   public void onFailed(Throwable t) {
      // The throwable's message is forwarded without any fallback text.
      callback.failed(-5, t.getMessage());
   }
}
