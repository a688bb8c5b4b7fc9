/*
 * Relays the result of an around-region search to the caller. Success passes the response straight
 * through, while a throwable becomes failed with code -5.
 */
package com.baidu.platform.abroadsearch.impl;

import com.baidu.mapapi.http.wrapper.AsyncResponse;
import com.baidu.mapapi.search.common.CommonHttpResultCallback;
import com.baidu.mapapi.search.poi.abroad.bean.AbroadPlaceResponse;

public class AroundRegionCallback implements AsyncResponse.Callback<AbroadPlaceResponse> {
   private final AbroadPlaceSearchImpl impl;
   private final CommonHttpResultCallback callback;

   public AroundRegionCallback(AbroadPlaceSearchImpl impl, CommonHttpResultCallback callback) {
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
      // The message text comes from the throwable and is not checked or replaced.
      callback.failed(-5, t.getMessage());
   }
}
