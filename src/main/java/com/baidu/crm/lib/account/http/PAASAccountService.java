/*
 * Retrofit description of the login endpoints. Paths start with ./ so they resolve under the base
 * URL's path. The sid header carries the session id from getSessionKey on the calls that need it.
 */
package com.baidu.crm.lib.account.http;

import com.baidu.crm.lib.account.model.RealTokenData;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface PAASAccountService {

    /**
     * cr carries the random AES key after RSA encryption and hex encoding.
     */
    @GET("./crmlogin/reqsk")
    Call<BaseAccountResponse<SessionKeyBean>> getSessionKey(@Query("version") String version
            , @Query("cr") String encryptKey);

    @GET("./login/verify/getCaptcha")
    Call<BaseAccountResponse<GenImageBean>> getCaptcha(@Header("sid") String sid, @Query("sessionId") String sessionId);

    /**
     * The Gson converter registered on the client serializes the map as a JSON object body.
     */
    @POST("./crmlogin/login")
    Call<BaseAccountResponse<LoginBean>> login(@Header("sid") String sid, @Body Map<String, String> map);

    /**
     * Takes the temporary ticket and session id from a status-0 login; unlike the other session
     * calls, it sends no sid header.
     */
    @GET("./login/subaccount/getRealToken")
    Call<BaseAccountResponse<RealTokenData>> getRealToken(@Query("tmpSessionId") String tmpSessionId,
                                                          @Query("tmpTicket") String tmpTicket,
                                                          @Query("deviceType") String deviceType,
                                                          @Query("paasAppid") String paasAppid);

    @GET("./login/verify/getPhoneCode")
    Call<BaseAccountResponse<SmsBean>> getPhoneCode(@Header("sid") String sid, @Query("acctName") String acctName, @Query("sessionId") String sessionId);

    @POST("./login/verify/validatePhoneCode")
    Call<BaseAccountResponse<LoginBean>> validatePhoneCode(@Header("sid") String sid, @Body Map<String, String> jsonObject);
}
