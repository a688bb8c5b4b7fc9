/*
 * Builds, signs and sends five kinds of place searches, handing each result or error code to a
 * callback supplied by the caller. Every public search runs the same steps in order: check the
 * callback and option, copy the option into a params object, stamp it with a timestamp in seconds,
 * attach an auth token, sign it with the device info map, then fetch the request service and
 * register a callback class for that search type that forwards the response. Services are created
 * lazily by getService and kept in serviceCache, which all searches on one instance share. Errors
 * found before sending reach callback.failed synchronously.
 */
package com.baidu.platform.abroadsearch.impl;

import android.text.TextUtils;

import com.baidu.mapapi.http.HttpClient;
import com.baidu.mapapi.http.wrapper.HttpManager;
import com.baidu.mapapi.http.wrapper.SignUtils;
import com.baidu.mapapi.search.common.CommonHttpResultCallback;
import com.baidu.mapapi.search.poi.abroad.AbroadPlaceAdministrativeRegionOption;
import com.baidu.mapapi.search.poi.abroad.AbroadPlaceAroundRegionOption;
import com.baidu.mapapi.search.poi.abroad.AbroadPlaceDetailOption;
import com.baidu.mapapi.search.poi.abroad.AbroadPlacePolygonRegionOption;
import com.baidu.mapapi.search.poi.abroad.AbroadPlaceSuggestOption;
import com.baidu.mapapi.search.poi.abroad.IAbroadPlaceSearch;
import com.baidu.mapapi.search.poi.abroad.bean.AbroadAdministrativeRegionParams;
import com.baidu.mapapi.search.poi.abroad.bean.AbroadAroundRegionParams;
import com.baidu.mapapi.search.poi.abroad.bean.AbroadPlaceDetailParams;
import com.baidu.mapapi.search.poi.abroad.bean.AbroadPlaceDetailResponse;
import com.baidu.mapapi.search.poi.abroad.bean.AbroadPlaceResponse;
import com.baidu.mapapi.search.poi.abroad.bean.AbroadPlaceSuggestParams;
import com.baidu.mapapi.search.poi.abroad.bean.AbroadPlaceSuggestResponse;
import com.baidu.mapapi.search.poi.abroad.bean.AbroadPolygonRegionParams;
import com.baidu.mapsdkplatform.comapi.util.PermissionCheck;
import com.baidu.platform.util.ManagerRegistry;

import java.util.HashMap;
import java.util.Map;

/**
 * getInstance returns one shared instance, but the public constructor also allows separate
 * instances, each with its own service cache.
 */
public class AbroadPlaceSearchImpl implements IAbroadPlaceSearch {
   /**
    * Keyed by service interface class and filled on first use by getService. Nothing removes
    * entries, so later searches reuse the same service object.
    */
   public Map<Class<?>, Object> serviceCache;

   public AbroadPlaceSearchImpl() {
      this.serviceCache = new HashMap<>();
   }

   public static AbroadPlaceSearchImpl getInstance() {
      return SingletonHolder.INSTANCE;
   }

   /**
    * Administrative-region search. An empty query fails with -3 before any token or network work.
    * A null callback ends the call silently, since there is nowhere to report.
    */
   @
   Override
   public void searchAbroadAdministrativeRegionPlace(AbroadPlaceAdministrativeRegionOption option,
                                                     CommonHttpResultCallback<AbroadPlaceResponse> callback) {
      if (callback == null)
         return;

      if (option == null || TextUtils.isEmpty(option.getQuery())) {
         callback.failed(-3, "MISS_PARAM");
         return;
      }
      AbroadAdministrativeRegionParams params = new AbroadAdministrativeRegionParams();
      params.apply(option);
      // Seconds since the epoch, by integer division: for example, 12,345 ms becomes 12.
      params.setTimestamp(System.currentTimeMillis() / 1000L);

      // The token and device info map are both read before the empty-token branch. The same map is
      // used for signing and is then passed along with the request.
      String token = HttpClient.getAuthToken();
      Map<String, String> phoneInfoRaw = HttpClient.getPhoneInfoRaw();
      // With no token, a permission check runs. Only a zero result lets the search continue, and
      // the token read afterwards is used as it is.
      if (TextUtils.isEmpty(token)) {
         if (PermissionCheck.permissionCheck() != 0) {
            callback.failed(-2, "EMPTY_TOKEN");
            return;
         }
         token = HttpClient.getAuthToken();
      }
      params.setToken(token);
      // Signing comes after the timestamp and token are set, so signParams gets a params object
      // that already holds them. Any exception from signing is reported with the same -2 code as a
      // missing token.
      try {
         params.setSign(SignUtils.signParams(params, phoneInfoRaw, true));
      } catch (Exception e) {
         callback.failed(-2, "EMPTY_TOKEN");
         return;
      }

      // Host id 1 matters only when the service class is not cached yet. A null result means no
      // HttpManager is registered for that host, and is reported as -6.
      SearchService service = getService(SearchService.class, 1);
      if (service == null) {
         callback.failed(-6, "HOST_NOT_EXIST");
         return;
      }

      // The call returns at once. The outcome arrives later through AdminRegionCallback.
      service.searchAdministrativeRegion(params, phoneInfoRaw).setCallback(new AdminRegionCallback(this, callback));
   }

   /**
    * Around-region search. It uses the same steps and error codes as the administrative search,
    * with its own params type, service call and AroundRegionCallback.
    */
   @
   Override
   public void searchAbroadAroundRegionPlace(AbroadPlaceAroundRegionOption option,
                                             CommonHttpResultCallback<AbroadPlaceResponse> callback) {
      if (callback == null)
         return;

      if (option == null || TextUtils.isEmpty(option.getQuery())) {
         callback.failed(-3, "MISS_PARAM");
         return;
      }

      AbroadAroundRegionParams params = new AbroadAroundRegionParams();
      params.apply(option);
      params.setTimestamp(System.currentTimeMillis() / 1000L);

      String token = HttpClient.getAuthToken();
      Map<String, String> phoneInfoRaw = HttpClient.getPhoneInfoRaw();
      if (TextUtils.isEmpty(token)) {
         if (PermissionCheck.permissionCheck() != 0) {
            callback.failed(-2, "EMPTY_TOKEN");
            return;
         }
         token = HttpClient.getAuthToken();
      }
      params.setToken(token);
      try {
         params.setSign(SignUtils.signParams(params, phoneInfoRaw, true));
      } catch (Exception e) {
         callback.failed(-2, "EMPTY_TOKEN");
         return;
      }

      SearchService service = getService(SearchService.class, 1);
      if (service == null) {
         callback.failed(-6, "HOST_NOT_EXIST");
         return;
      }

      service.searchAroundRegion(params, phoneInfoRaw).setCallback(new AroundRegionCallback(this, callback));
   }

   /**
    * Detail search. Unlike the query-based searches, it requires a non-empty uids value.
    */
   @
   Override
   public void searchAbroadPlaceDetail(AbroadPlaceDetailOption option,
                                       CommonHttpResultCallback<AbroadPlaceDetailResponse> callback) {
      if (callback == null)
         return;

      if (option == null || TextUtils.isEmpty(option.getUids())) {
         callback.failed(-3, "MISS_PARAM");
         return;
      }

      AbroadPlaceDetailParams params = new AbroadPlaceDetailParams();
      params.apply(option);
      params.setTimestamp(System.currentTimeMillis() / 1000L);

      String token = HttpClient.getAuthToken();
      Map<String, String> phoneInfoRaw = HttpClient.getPhoneInfoRaw();
      if (TextUtils.isEmpty(token)) {
         if (PermissionCheck.permissionCheck() != 0) {
            callback.failed(-2, "EMPTY_TOKEN");
            return;
         }
         token = HttpClient.getAuthToken();
      }
      params.setToken(token);
      try {
         params.setSign(SignUtils.signParams(params, phoneInfoRaw, true));
      } catch (Exception e) {
         callback.failed(-2, "EMPTY_TOKEN");
         return;
      }

      SearchService service = getService(SearchService.class, 1);
      if (service == null) {
         callback.failed(-6, "HOST_NOT_EXIST");
         return;
      }

      service.searchPlaceDetail(params, phoneInfoRaw).setCallback(new PlaceDetailCallback(this, callback));
   }

   /**
    * Suggestion search. Only a null option is rejected, so an option with an empty query still
    * goes on to signing and sending.
    */
   @
   Override
   public void searchAbroadPlaceSuggestion(AbroadPlaceSuggestOption option,
                                           CommonHttpResultCallback<AbroadPlaceSuggestResponse> callback) {
      if (callback == null)
         return;

      if (option == null) {
         callback.failed(-3, "MISS_PARAM");
         return;
      }

      AbroadPlaceSuggestParams params = new AbroadPlaceSuggestParams();
      params.apply(option);
      params.setTimestamp(System.currentTimeMillis() / 1000L);

      String token = HttpClient.getAuthToken();
      Map<String, String> phoneInfoRaw = HttpClient.getPhoneInfoRaw();
      if (TextUtils.isEmpty(token)) {
         if (PermissionCheck.permissionCheck() != 0) {
            callback.failed(-2, "EMPTY_TOKEN");
            return;
         }
         token = HttpClient.getAuthToken();
      }
      params.setToken(token);
      try {
         params.setSign(SignUtils.signParams(params, phoneInfoRaw, true));
      } catch (Exception e) {
         callback.failed(-2, "EMPTY_TOKEN");
         return;
      }

      SearchService service = getService(SearchService.class, 1);
      if (service == null) {
         callback.failed(-6, "HOST_NOT_EXIST");
         return;
      }

      service.searchPlaceSuggestion(params, phoneInfoRaw).setCallback(new PlaceSuggestCallback(this, callback));
   }

   /**
    * Polygon-region search. It requires a non-empty query and forwards results through
    * PolygonRegionCallback.
    */
   @
   Override
   public void searchAbroadPolygonRegionPlace(AbroadPlacePolygonRegionOption option,
                                              CommonHttpResultCallback<AbroadPlaceResponse> callback) {
      if (callback == null)
         return;

      if (option == null || TextUtils.isEmpty(option.getQuery())) {
         callback.failed(-3, "MISS_PARAM");
         return;
      }

      AbroadPolygonRegionParams params = new AbroadPolygonRegionParams();
      params.apply(option);
      params.setTimestamp(System.currentTimeMillis() / 1000L);

      String token = HttpClient.getAuthToken();
      Map<String, String> phoneInfoRaw = HttpClient.getPhoneInfoRaw();
      if (TextUtils.isEmpty(token)) {
         if (PermissionCheck.permissionCheck() != 0) {
            callback.failed(-2, "EMPTY_TOKEN");
            return;
         }
         token = HttpClient.getAuthToken();
      }
      params.setToken(token);
      try {
         params.setSign(SignUtils.signParams(params, phoneInfoRaw, true));
      } catch (Exception e) {
         callback.failed(-2, "EMPTY_TOKEN");
         return;
      }

      SearchService service = getService(SearchService.class, 1);
      if (service == null) {
         callback.failed(-6, "HOST_NOT_EXIST");
         return;
      }

      service.searchPolygonRegion(params, phoneInfoRaw).setCallback(new PolygonRegionCallback(this, callback));
   }

   // Returns the cached API instance for the class, or creates it from the host's HttpManager.
   @SuppressWarnings("unchecked")
   private <T> T getService(Class<T> clz, int hostId) {
      if (clz == null)
         return null;

      // A cache hit returns the stored object whatever hostId is passed, so entries are per class,
      // not per class and host.
      if (serviceCache.containsKey(clz))
         return (T) serviceCache.get(clz);

      // If no manager is registered for the host, nothing is stored and null is returned, so the
      // next call asks the registry again.
      HttpManager hostManager = ManagerRegistry.getInstance().getHttpManager(hostId);
      if (hostManager != null) {
         // The cast to T is unchecked. It holds as long as getApiInstance returns an instance of
         // the class it was given.
         T service = (T) hostManager.getApiInstance(clz);
         serviceCache.put(clz, service);
         return service;
      }

      return null;
   }

   /**
    * INSTANCE is built when this holder class is first initialized, which happens on the first
    * getInstance call. JVM class initialization makes that creation happen once.
    */
   public static final class SingletonHolder {
      public static final AbroadPlaceSearchImpl INSTANCE = new AbroadPlaceSearchImpl();
   }
}
