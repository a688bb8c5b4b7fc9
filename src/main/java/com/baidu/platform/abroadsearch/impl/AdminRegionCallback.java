/*
 * Passes the asynchronous outcome of an administrative-region search to the caller's callback. A
 * response goes to success unchanged, and any failure becomes code -5.
 */
package com.baidu.platform.abroadsearch.impl;

import com.baidu.mapapi.http.wrapper.AsyncResponse;
import com.baidu.mapapi.search.common.CommonHttpResultCallback;
import com.baidu.mapapi.search.poi.abroad.bean.AbroadPlaceResponse;

public class AdminRegionCallback implements AsyncResponse.Callback<AbroadPlaceResponse> {
   private final AbroadPlaceSearchImpl impl;
   private final CommonHttpResultCallback callback;

   public AdminRegionCallback(AbroadPlaceSearchImpl impl, CommonHttpResultCallback callback) {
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
      // The throwable's message is forwarded as it is, so it may be null.
      callback.failed(-5, t.getMessage());
   }
}
