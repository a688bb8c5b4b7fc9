/*
 * Runs the account login flow against a Retrofit service, keeping per-session state in fields that
 * later calls read. requestSessionKey sends a fresh random key encrypted with the RSA public key,
 * and on success it stores the decrypted AES key and the session id. login then hybrid-encrypts
 * the password with those values and sends them with the captcha id saved by requestCaptcha. Both
 * login paths cut castk out of the returned URL, and getRealToken and requestSubAccountToken send
 * it on. requestSmsCode stores an SMS code id that later sends and loginWithPhoneCode reuse, and
 * reset empties all of this state.
 */
package com.baidu.crm.lib.account.http;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.crm.lib.account.common.ResponseCommand;
import com.baidu.crm.lib.account.common.Util;
import com.baidu.crm.lib.account.model.RealTokenData;
import com.baidu.crm.lib.account.security.AESUtil;
import com.baidu.crm.lib.account.security.RSAUtil;

import java.security.interfaces.RSAPublicKey;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import okhttp3.OkHttpClient;

import org.apache.commons.codec.binary.Hex;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class UCAccountRequest implements AccountRequest {

    /**
     * Retrofit proxy built in the constructor against the environment's base URL; every request of
     * this class goes through it.
     */
    private UCAccountService service;
    /**
     * UUID made by each requestSessionKey call; it is the plaintext sent RSA-encrypted to the
     * server, the key used to decrypt the returned AES key, and an input to encryptHybrid in
     * login. It is null before the first call and empty after reset.
     */
    private String randomKey;
    /**
     * AES key decrypted from the session-key response; it counts as valid only when non-empty and
     * exactly 32 characters long.
     */
    private String aesKey = "";
    /**
     * Created once in the constructor and left null if key creation throws, since that exception
     * is only printed.
     */
    private RSAPublicKey publicKey;
    /**
     * Session id from the session-key response, sent as sid with captcha and password-login
     * requests.
     */
    private String sessionId = "";
    /**
     * Captcha id from the last successful requestCaptcha, sent back with the next captcha request
     * and with login.
     */
    private String imageSid = "";
    /**
     * Token cut from a login's returned URL; getRealToken and requestSubAccountToken send it as
     * the castk query parameter.
     */
    private String castk = "";
    /**
     * Id from the last successful requestSmsCode; later SMS sends include it only when it is
     * non-empty, while loginWithPhoneCode always sends it.
     */
    private String smsCodeId = "";

    private OkHttpClient httpClient;
    private Context context;

    /**
     * Builds one OkHttpClient shared by every call of this instance, with the cookie interceptors
     * added in order, and creates the service from it.
     */
    public UCAccountRequest(Context context, APIEnv env) {
        this.context = context;

        // Redirects are not followed, so a redirect response reaches the callbacks unchanged;
        // getRealToken counts any code under 400, 3xx included, as success.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .addInterceptor(new AddCookiesInterceptor(context))
                .addInterceptor(new ReceivedCookiesInterceptor(context))
                .followRedirects(false);
        // Only environments other than ONLINE and PREONLINE get the custom hostname verifier and
        // socket factory.
        if (APIEnv.ONLINE != env && APIEnv.PREONLINE != env) {
            builder.hostnameVerifier(new HostnameVerifier() {
                    // The staging host skips the default hostname check
                    @Override
                    public boolean verify(String hostname, SSLSession session) {
                        if (APIEnv.PREONLINE == env)
                            return true;
                        else if (!TextUtils.isEmpty(hostname) && hostname.contains("login-staging.example"))
                            return true;
                        // Hosts not matched above fall back to the platform's default hostname
                        // check.
                        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
                    }
                })
                .sslSocketFactory(Util.getTrustAllSocketFactory());
        }
        httpClient = builder.build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(getBaseUrl(env))
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient)
                .build();
        service = retrofit.create(UCAccountService.class);
        // Construction still succeeds when key creation fails, leaving publicKey null.
        try {
            publicKey = RSAUtil.generateRsaPublicKey();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empties every piece of session state, but keeps the service, client and public key, so a
     * password login needs a new requestSessionKey before it.
     */
    @Override
    public void reset() {
        randomKey = "";
        aesKey = "";
        sessionId = "";
        imageSid = "";
        castk = "";
        smsCodeId = "";
    }

    /**
     * First step of a password login: on success randomKey, aesKey and sessionId are ready for
     * requestCaptcha and login.
     */
    @Override
    public void requestSessionKey(final BaseAccountCallback<SessionKeyBean> callback) {
        try {
            // Created before the request and read again in onResponse to decrypt the reply, so it
            // must not change between the two.
            randomKey = Util.randomUuid();
            // The UUID bytes are RSA-encrypted without padding and hex-encoded; the result is sent
            // as the cr query parameter.
            String encryptedKey = new String(Hex.encodeHex(RSAUtil.encryptNoPadding(publicKey, randomKey.getBytes())));
            service.getSessionKey("app", "doReqsk", "1.0.1.13", encryptedKey).enqueue(new Callback<BaseAccountResponse<SessionKeyBean>>() {

                @Override
                public void onResponse(Call<BaseAccountResponse<SessionKeyBean>> call,
                                       Response<BaseAccountResponse<SessionKeyBean>> response) {
                    boolean dispatched = false;
                    try {
                        if (response == null || !response.isSuccessful() || response.body() == null) {
                            if (callback != null) {
                                callback.onFailure("");
                            }
                            return;
                        }

                        if (response.body().status == 0) {
                            // aesKey and sessionId are stored before the length check, so a key
                            // that fails the check still overwrites the previous values.
                            aesKey = AESUtil.decryptZeroPadding(randomKey, response.body().data.encryptedAesKey);
                            sessionId = response.body().data.sessionId;
                            if (callback != null) {
                                // Success needs a non-empty 32-character key; any other result
                                // reports the server message with AES_DECRYPT_ERROR's status.
                                if (!TextUtils.isEmpty(aesKey) && aesKey.length() == 32) {
                                    dispatched = true;
                                    callback.onSuccess(response.body());
                                } else {
                                    callback.onFailure(response.body().message, ResponseCommand.AES_DECRYPT_ERROR.getStatus());
                                }
                            }
                        } else {
                            if (callback != null) {
                                callback.onFailure(response.body().message, response.body().status);
                            }
                        }
                    } catch (Exception ex) {
                        // A null data object or a decryption exception ends here and gives
                        // onFailure with an empty message, unless onSuccess was already called.
                        ex.printStackTrace();
                        if (callback != null && !dispatched) {
                            callback.onFailure("");
                        }
                    }
                }

                @Override
                public void onFailure(Call<BaseAccountResponse<SessionKeyBean>> call, Throwable t) {
                    if (callback != null) {
                        callback.onFailure("");
                    }
                }
            });
        } catch (Exception e) {
            // Exceptions thrown before enqueue, such as from the RSA encryption, are only printed,
            // and no callback is called.
            e.printStackTrace();
        }
    }

    /**
     * Sends the current imageSid and sessionId; the first call after reset sends empty strings for
     * both.
     */
    @Override
    public void requestCaptcha(final BaseAccountCallback<GenImageBean> callback) {
        service.getImage("app", "genImage", imageSid, sessionId).enqueue(new Callback<BaseAccountResponse<GenImageBean>>() {

            @Override
            public void onResponse(Call<BaseAccountResponse<GenImageBean>> call,
                                   Response<BaseAccountResponse<GenImageBean>> response) {
                boolean dispatched = false;
                try {
                    if (response == null || !response.isSuccessful() || response.body() == null) {
                        if (callback != null) {
                            callback.onFailure("");
                        }
                        return;
                    }

                    if (response.body().status == 0) {
                        if (callback != null) {
                            // Stored only when a callback was given, so with a null callback the
                            // previous imageSid stays.
                            imageSid = response.body().data.imageSid;
                            dispatched = true;
                            callback.onSuccess(response.body());
                        }
                    } else {
                        if (callback != null) {
                            callback.onFailure(response.body().message, response.body().status);
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    if (callback != null && !dispatched) {
                        callback.onFailure("");
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseAccountResponse<GenImageBean>> call, Throwable t) {
                if (callback != null) {
                    callback.onFailure("");
                }
            }
        });

    }

    /**
     * mdid and imei are not sent. requestSessionKey must have succeeded first, because the
     * password is encrypted with randomKey, aesKey and publicKey.
     */
    @Override
    public void login(String appid, String userName, String password, String vcode,
                      String deviceCode, String mdid, String imei, final BaseAccountCallback<LoginBean> callback) {
        // The caller's password is replaced by its hybrid-encrypted form, which is then sent as
        // pwd.
        password = Util.encryptHybrid(randomKey, aesKey, publicKey, password);
        Map<String, String> map = new HashMap<>();
        map.put("enteredLogin", userName);
        map.put("sid", sessionId);
        map.put("appid", appid);
        map.put("pwd", password);
        map.put("enteredImagecode", vcode);
        map.put("imageSid", imageSid);
        map.put("charset", "UTF-8");
        map.put("deviceCode", deviceCode);

        // The map is form-encoded and posted with controller app and action doLogin.
        service.login("app", "doLogin", map).enqueue(new Callback<BaseAccountResponse<LoginBean>>() {

            @Override
            public void onResponse(Call<BaseAccountResponse<LoginBean>> call,
                                   Response<BaseAccountResponse<LoginBean>> response) {
                boolean dispatched = false;
                try {
                    // Unlike the other flows, an unsuccessful or empty response reports NOT_DATA's
                    // text and status.
                    if (response == null || !response.isSuccessful() || response.body() == null) {
                        if (callback != null) {
                            callback.onFailure(ResponseCommand.NOT_DATA.getText(), ResponseCommand.NOT_DATA.getStatus());
                        }
                        return;
                    }

                    if (response.body().status == 0) {
                        if (callback != null) {
                            String url = response.body().data.url;
                            // The token is everything after "castk=". For a URL ending
                            // castk=abc#/, substring gives abc#/, and removing each "#/" leaves
                            // abc. A success URL without castk reports NULL_CASTK's status.
                            if (url.contains("castk=")) {
                                castk = url.substring(url.indexOf("castk=") + 6);
                                if (castk.contains("#/")) {
                                    castk = castk.replaceAll("#/", "");
                                }
                                dispatched = true;
                                callback.onSuccess(response.body());
                            } else {
                                callback.onFailure(response.body().message, ResponseCommand.NULL_CASTK.getStatus());
                            }
                        }
                    } else {
                        if (callback != null) {
                            callback.onFailure(response.body().message, response.body().status);
                        }
                    }
                } catch (Exception ex) {
                    // A null url or data object ends here and is reported with the exception text
                    // and ERROR's status.
                    ex.printStackTrace();
                    if (callback != null && !dispatched) {
                        callback.onFailure(ex.toString(), ResponseCommand.ERROR.getStatus());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseAccountResponse<LoginBean>> call, Throwable t) {
                // A transport failure is reported with NET_ERROR's text and status.
                notifyNetError(callback, call, t);
            }
        });

    }

    /**
     * Sends the castk saved by a login to a fixed portal address without parsing the body. A code
     * under 400 gives onSuccess(null), a code of 400 or more reports that code, and a transport
     * failure reports 0.
     */
    @Override
    public void getRealToken(final CommonCallback callback) {

        service.getLoginByCastk(castk).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                if (callback != null) {
                    if (response.code() >= 400) {
                        callback.onError(null, response.code(), null);
                        return;
                    }
                    callback.onSuccess(null);
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                if (callback != null) {
                    callback.onError(null, 0, null);
                }
            }
        });
    }

    /**
     * Arguments map by position onto the service method, so appId is sent as appVersion and
     * version as deviceCode, with loginDevice fixed to android; url is used as the full address.
     */
    @Override
    public void requestSubAccountToken(String url, String appId, String version,
                                   final CommonCallback callback) {
        service.getRealToken(url, castk, appId, "android", version).enqueue(new Callback<BaseAccountResponse<RealTokenData>>() {

            @Override
            public void onResponse(Call<BaseAccountResponse<RealTokenData>> call, Response<BaseAccountResponse<RealTokenData>> response) {

                // On success the callback gets the RealTokenData itself, not the wrapper. A
                // non-zero status or an unsuccessful or empty response all report NOT_DATA without
                // the server message.
                if (null != callback && response.isSuccessful() && response.body() != null
                        && response.body().status == 0) {
                    callback.onSuccess(response.body().data);
                } else {
                    if (callback != null) {
                        callback.onError(ResponseCommand.NOT_DATA.getText(), ResponseCommand.NOT_DATA.getStatus(), null);
                    }
                }

            }

            @Override
            public void onFailure(Call<BaseAccountResponse<RealTokenData>> call, Throwable t) {
                notifyCommonNetError(callback, call, t);
            }
        });
    }

    /**
     * vcode is not sent; codeNew is sent as deviceCode.
     */
    @Override
    public void requestSmsCode(String cellPhone, String vcode, String codeNew,
                               final BaseAccountCallback<SmsBean> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", cellPhone);
        if (!TextUtils.isEmpty(smsCodeId))
            map.put("smsCodeid", smsCodeId);
        map.put("deviceCode", codeNew);
        service.sendSms("app", "smsSend", map).enqueue(new Callback<BaseAccountResponse<SmsBean>>() {
            @Override
            public void onResponse(Call<BaseAccountResponse<SmsBean>> call, Response<BaseAccountResponse<SmsBean>> response) {
                boolean dispatched = false;
                try {
                    if (response == null || !response.isSuccessful() || response.body() == null) {
                        if (callback != null) {
                            callback.onFailure("");
                        }
                        return;
                    }

                    if (response.body().status == 0) {
                        if (callback != null) {
                            // Replaces the id used by the next send and by loginWithPhoneCode; it
                            // is stored only when a callback was given.
                            smsCodeId = response.body().data.smsCodeId;
                            dispatched = true;
                            callback.onSuccess(response.body());
                        }
                    } else {
                        if (callback != null) {
                            callback.onFailure(response.body().message, response.body().status);
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    if (callback != null && !dispatched) {
                        callback.onFailure("");
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseAccountResponse<SmsBean>> call, Throwable t) {
                if (callback != null) {
                    callback.onFailure("");
                }
            }
        });
    }

    /**
     * Needs an earlier successful requestSmsCode, or smsCodeid is sent empty. On success castk is
     * cut from the URL the same way as in login.
     */
    @Override
    public void loginWithPhoneCode(String phoneNum, String vcode, String codeNew,
                                   final BaseAccountCallback<LoginBean> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("smsCodeid", smsCodeId);
        map.put("mobile", phoneNum);
        map.put("smsCode", vcode);
        map.put("deviceCode", codeNew);
        map.put("fromu", "home.example");
        service.verifySms("app", "verifySms", map).enqueue(new Callback<BaseAccountResponse<LoginBean>>() {
            @Override
            public void onResponse(Call<BaseAccountResponse<LoginBean>> call, Response<BaseAccountResponse<LoginBean>> response) {
                boolean dispatched = false;
                try {
                    if (response == null || !response.isSuccessful() || response.body() == null) {
                        if (callback != null) {
                            callback.onFailure("");
                        }
                        return;
                    }

                    if (response.body().status == 0) {
                        if (callback != null) {
                            String url = response.body().data.url;
                            if (url.contains("castk=")) {
                                castk = url.substring(url.indexOf("castk=") + 6);
                                if (castk.contains("#/")) {
                                    castk = castk.replaceAll("#/", "");
                                }
                                dispatched = true;
                                callback.onSuccess(response.body());
                            } else {
                                // Here a URL without castk gives onFailure with only the server
                                // message and no status.
                                callback.onFailure(response.body().message);
                            }
                        }
                    } else {
                        if (callback != null) {
                            callback.onFailure(response.body().message, response.body().status);
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    if (callback != null && !dispatched) {
                        callback.onFailure("");
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseAccountResponse<LoginBean>> call, Throwable t) {
                if (callback != null) {
                    callback.onFailure("");
                }
            }
        });
    }

    /**
     * call and t are not used, so every transport failure gets the same NET_ERROR text and status
     * with null data.
     */
    private void notifyCommonNetError(CommonCallback callback, Call call, Throwable t) {
        if (callback != null) {
            callback.onError(ResponseCommand.NET_ERROR.getText(), ResponseCommand.NET_ERROR.getStatus(), null);
        }
    }

    /**
     * Same as notifyCommonNetError for BaseAccountCallback: the failure details are dropped in
     * favour of NET_ERROR's text and status.
     */
    private void notifyNetError(BaseAccountCallback callback, Call call, Throwable t) {
        if (callback != null) {
            callback.onFailure(ResponseCommand.NET_ERROR.getText(), ResponseCommand.NET_ERROR.getStatus());
        }
    }

    /**
     * ONLINE and PREONLINE share the online URL; every other env value uses the offline URL.
     */
    private String getBaseUrl(APIEnv env) {
        switch (env) {
            case ONLINE:
                return getOnlineUrl();
            case PREONLINE:
                return getOnlineUrl();
            default:
                return getOfflineUrl();
        }
    }

    private String getOnlineUrl() {
        return "https://login.example/";
    }

    private String getOfflineUrl() {
        return "https://login-staging.example:8443/?";
    }
}
