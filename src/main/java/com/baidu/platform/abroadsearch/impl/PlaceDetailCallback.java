/*
 * Completes a place detail search for the caller. The detail response is handed to success
 * unchanged, and any request failure is reported as code -5.
 */
package com.baidu.platform.abroadsearch.impl;

import com.baidu.mapapi.http.wrapper.AsyncResponse;
import com.baidu.mapapi.search.common.CommonHttpResultCallback;
import com.baidu.mapapi.search.poi.abroad.bean.AbroadPlaceDetailResponse;

public class PlaceDetailCallback implements AsyncResponse.Callback<AbroadPlaceDetailResponse> {
   private final AbroadPlaceSearchImpl impl;
   private final CommonHttpResultCallback callback;

   public PlaceDetailCallback(AbroadPlaceSearchImpl impl, CommonHttpResultCallback callback) {
      this.impl = impl;
      this.callback = callback;
   }

   @
   Override
   public void onSuccess(AbroadPlaceDetailResponse response) {
      callback.success(response);
   }

   @
   Override
   public void onFailed(Throwable t) {
      // The message passed here is the throwable's own, and may be null if it has none.
      callback.failed(-5, t.getMessage());
   }
}
