/*
 * Declares the Retrofit endpoints that UCAccountRequest calls. The session-key, captcha, login and
 * SMS calls all use the base URL itself through the "." path and pick the operation with the
 * controller and action query parameters. The three POSTs send their data as form fields taken
 * from a map. getLoginByCastk targets a fixed absolute address in place of the base URL, and
 * getRealToken takes its whole address from the caller through @Url.
 */
package com.baidu.crm.lib.account.http;

import com.baidu.crm.lib.account.model.RealTokenData;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface UCAccountService {

	@GET(".")
	Call<BaseAccountResponse<SessionKeyBean>> getSessionKey(@Query("controller") String controller,
																																@Query("action") String action,
																																@Query("version") String version,
																																@Query("cr") String cr);

	@GET(".")
	Call<BaseAccountResponse<GenImageBean>> getImage(@Query("controller") String controller, @Query("action") String action,
					@Query("imageSid") String imageSid, @Query("sid") String sid);

	@FormUrlEncoded
	@POST(".")
	Call<BaseAccountResponse<LoginBean>> login(@Query("controller") String controller, @Query("action") String action,
																							@FieldMap Map<String, String> fields);

	@GET("http://portal.example/acctLoginForUc")
	Call<Object> getLoginByCastk(@Query("castk") String castk);

	/**
	 * Query parameters are positional, so callers must pass castk, appVersion, loginDevice and
	 * deviceCode in that order after the url.
	 */
	@GET
	Call<BaseAccountResponse<RealTokenData>> getRealToken(@Url String url, @Query("castk") String castk, @Query("appVersion") String appVersion,
																												@Query("loginDevice") String loginDevice, @Query("deviceCode") String deviceCode);

	@FormUrlEncoded
	@POST(".")
	Call<BaseAccountResponse<SmsBean>> sendSms(@Query("controller") String controller, @Query("action") String action,
																					@FieldMap Map<String, String> fields);

	@FormUrlEncoded
	@POST(".")
	Call<BaseAccountResponse<LoginBean>> verifySms(@Query("controller") String controller, @Query("action") String action,
																								@FieldMap Map<String, String> fields);
}
