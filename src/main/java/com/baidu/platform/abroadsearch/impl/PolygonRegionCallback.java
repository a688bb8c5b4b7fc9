/*
 * Forwards the outcome of a polygon-region search. A successful response goes unchanged to the
 * caller's success, and failures become code -5.
 */
package com.baidu.platform.abroadsearch.impl;

import com.baidu.mapapi.http.wrapper.AsyncResponse;
import com.baidu.mapapi.search.common.CommonHttpResultCallback;
import com.baidu.mapapi.search.poi.abroad.bean.AbroadPlaceResponse;

public class PolygonRegionCallback implements AsyncResponse.Callback<AbroadPlaceResponse> {
   private final AbroadPlaceSearchImpl impl;
   private final CommonHttpResultCallback callback;

   public PolygonRegionCallback(AbroadPlaceSearchImpl impl, CommonHttpResultCallback callback) {
      this.impl = impl;
      this.callback = callback;
   }

   @
   Override
   public void onSuccess(AbroadPlaceResponse response) {
      callback.success(response);
   }

   @
   Override
   public void onFailed(Throwable t) {
      // The failure text is taken directly from the throwable and may be null.
      callback.failed(-5, t.getMessage());
   }
}
