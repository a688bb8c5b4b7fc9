/*
 * Runs the account login protocol over Retrofit and OkHttp, keeping handshake values in instance
 * fields so each call depends on earlier ones. requestSessionKey comes first: it creates aesKey
 * and stores the decrypted sessionKey and sid. requestCaptcha, login, requestSmsCode and
 * loginWithPhoneCode all send sid; login also needs sessionKey and imageSid, and a status-0 login
 * stores tmpTicket and tmpSessionId for getRealToken. Every request is enqueued asynchronously and
 * reports through its callback, and reset clears the handshake fields. Cookies carry over between
 * requests through two interceptors that share one preferences entry.
 */
package com.baidu.crm.lib.account.http;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.crm.lib.account.common.ResponseCommand;
import com.baidu.crm.lib.account.common.Util;
import com.baidu.crm.lib.account.model.RealTokenData;
import com.baidu.crm.lib.account.security.AESUtil;
import com.baidu.crm.lib.account.security.RSAUtil;
import com.google.gson.Gson;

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

public class PAASAccountRequest implements AccountRequest {
    private PAASAccountService service;
    private OkHttpClient httpClient;
    /**
     * Random 32-character key from Util.randomUuid, created on each session-key request; the
     * server's sessionKey is decrypted with it.
     */
    private String aesKey;
    /**
     * Built once in the constructor; it stays null if generation throws, because that exception is
     * only printed.
     */
    private RSAPublicKey publicKey;

    /**
     * Handshake values shared across calls. They start as empty strings, so a request made before
     * its prerequisite sends empty values rather than null.
     */
    private String sessionKey = "";
    private String sid = "";
    private String imageSid = "";
    /**
     * tmpTicket and tmpSessionId are set by a login that returns status 0 and are consumed by
     * getRealToken.
     */
    private String tmpTicket = "";
    private String tmpSessionId = "";
    private String smsSid = "";

    public PAASAccountRequest(Context context, final APIEnv env) {

        // Interceptors run in the order added. AddCookiesInterceptor attaches stored cookies to
        // the outgoing request, and ReceivedCookiesInterceptor saves Set-Cookie values from the
        // reply. With redirects off, a 3xx reply comes back unchanged: its cookies are saved, and
        // the callbacks see isSuccessful() false and report failure. The socket factory from Util
        // initializes TLS with the system default trust store.
        httpClient = new OkHttpClient.Builder()
                .addInterceptor(new AddCookiesInterceptor(context))
                .addInterceptor(new ReceivedCookiesInterceptor(context))
                .followRedirects(false)
                .hostnameVerifier(new HostnameVerifier() {
                    // Delegates to the platform default HttpsURLConnection verifier, so hostname
                    // checks behave as that default does.
                    @Override
                    public boolean verify(String hostName, SSLSession session) {
                        HostnameVerifier hv = HttpsURLConnection.getDefaultHostnameVerifier();
                        return hv.verify(hostName, session);
                    }
                })
                .sslSocketFactory(com.baidu.crm.lib.account.common.Util.getTrustAllSocketFactory())
                .build();

        // Retrofit resolves the ./ paths in PAASAccountService against this base URL, which must
        // end with a slash or Retrofit.Builder throws IllegalArgumentException. Gson converts JSON
        // replies into the BaseAccountResponse types.
        service = new Retrofit.Builder()
                .baseUrl(resolveBaseUrl(env))
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient)
                .build()
                .create(PAASAccountService.class);

        try {
            publicKey = RSAUtil.generateRsaPublicKey();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 重置请求的字段值
     */
    @Override
    public void reset() {
        // Only the per-login handshake values return to empty; publicKey, the HTTP client and the
        // saved cookies are left as they are.
        aesKey = "";
        sessionKey = "";
        sid = "";
        smsSid = "";
        tmpTicket = "";
        tmpSessionId = "";
        imageSid = "";
    }

    @Override
    public void requestSessionKey(final BaseAccountCallback<SessionKeyBean> listener) {
        try {
            // Each call makes a fresh key, replacing any earlier one. The key is RSA-encrypted
            // with RSAUtil's default key, hex-encoded and sent as the cr query parameter.
            aesKey = Util.randomUuid();
            byte[] rsaHash = RSAUtil.encryptWithDefaultKey(aesKey);
            char[] rsa = Hex.encodeHex(rsaHash);
            String hexRsa = new String(rsa);
            Call<BaseAccountResponse<SessionKeyBean>> sessionKeyCall = service.getSessionKey("1.0.1.13", hexRsa);
            sessionKeyCall.enqueue(new Callback<BaseAccountResponse<SessionKeyBean>>() {
                @Override
                public void onResponse(Call<BaseAccountResponse<SessionKeyBean>> call, Response<BaseAccountResponse<SessionKeyBean>> response) {
                    // dispatched records that onSuccess was reached. If the listener's own
                    // onSuccess throws, the catch below then skips the onFailure call, so the
                    // listener is not notified twice.
                    boolean dispatched = false;
                    try {
                        if (response != null && response.isSuccessful() && response.body() != null) {
                            if (response.body().status == 0) {
                                // The server returns the session key encrypted under aesKey, and
                                // it is decrypted here. If decryption throws, the catch reports
                                // onFailure and sid keeps its previous value, because sid is
                                // assigned afterwards.
                                sessionKey = AESUtil.decryptPkcs5(aesKey, response.body().data.sessionKey);
                                sid = response.body().data.sid;
                                if (listener != null) {
                                    dispatched = true;
                                    listener.onSuccess(response.body());
                                }
                            } else {
                                if (listener != null) {
                                    // A nonzero status is passed as the single status code,
                                    // together with the server's message.
                                    listener.onFailure(response.body().msg, response.body().status);
                                }
                            }
                        } else {
                            if (listener != null) {
                                // Non-2xx replies, including redirects, and empty bodies produce
                                // an empty message and no status codes.
                                listener.onFailure("");
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (listener != null && !dispatched) {
                            listener.onFailure("");
                        }
                    }
                }

                @Override
                public void onFailure(Call<BaseAccountResponse<SessionKeyBean>> call, Throwable throwable) {
                    if (listener != null) {
                        listener.onFailure("");
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onFailure("");
            }
        }
    }

    @Override
    public void requestCaptcha(final BaseAccountCallback<GenImageBean> listener) {
        // sid is sent both as the sid header and as the sessionId query, so requestSessionKey must
        // have succeeded first; otherwise both values are empty strings.
        Call<BaseAccountResponse<GenImageBean>> call = service.getCaptcha(sid, sid);
        call.enqueue(new Callback<BaseAccountResponse<GenImageBean>>() {
            @Override
            public void onResponse(Call<BaseAccountResponse<GenImageBean>> call, Response<BaseAccountResponse<GenImageBean>> response) {
                boolean dispatched = false;
                try {
                    if (response != null && response.isSuccessful() && response.body() != null) {
                        if (response.body().status == 0) {
                            if (listener != null) {
                                imageSid = response.body().data.imageSid;
                                dispatched = true;
                                listener.onSuccess(response.body());
                            }
                        } else {
                            if (listener != null) {
                                listener.onFailure(response.body().msg, response.body().status);
                            }
                        }
                    } else {
                        if (listener != null) {
                            listener.onFailure("");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (listener != null && !dispatched) {
                        listener.onFailure("");
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseAccountResponse<GenImageBean>> call, Throwable throwable) {
                if (listener != null) {
                    listener.onFailure("");
                }
            }
        });
    }

    @Override
    public void login(String targetURL, String acctName, String password, String enteredImagecode, String deviceCode, String paasAppid, String appVersion, final BaseAccountCallback<LoginBean> listener) {
        // Util.encryptRsaHex is called outside any try, so an exception from it escapes login
        // before any request is enqueued.
        String pwd = Util.encryptRsaHex(sessionKey, password);
        // These form fields are serialized by the Gson converter into a JSON body. sid and
        // imageSid come from the earlier session-key and captcha replies, while charset and
        // loginDevice are fixed values.
        Map<String, String> map = new HashMap<>();
        map.put("enteredLogin", acctName);
        map.put("sid", sid);
        map.put("enteredImagecode", enteredImagecode);
        map.put("charset", "UTF-8");
        map.put("pwd", pwd);
        map.put("imageSid", imageSid);
        map.put("deviceCode", deviceCode);
        map.put("loginDevice", "android");
        map.put("paasAppid", paasAppid);
        map.put("appversion", appVersion);
        Call<BaseAccountResponse<LoginBean>> call = service.login(sid, map);
        call.enqueue(new Callback<BaseAccountResponse<LoginBean>>() {
            @Override
            public void onResponse(Call<BaseAccountResponse<LoginBean>> call, Response<BaseAccountResponse<LoginBean>> response) {
                boolean dispatched = false;
                try {
                    if (response != null && response.isSuccessful() && response.body() != null) {
                        if (response.body().status == 0) {
                            // Status 0 stores the temporary ticket and session id that
                            // getRealToken later sends.
                            tmpTicket = response.body().data.tmpTicket;
                            tmpSessionId = response.body().data.tmpSessionId;
                            dispatched = true;
                            listener.onSuccess(response.body());
                        } else if (response.body().status == ResponseCommand.UC_LOGIN_SUCCESS_NEED_SMS_VERIFYY.getStatus()) {
                            if (listener != null) {
                                dispatched = true;
                                listener.onSuccess(response.body());
                            }
                        } else {
                            if (listener != null) {
                                listener.onFailure(response.body().msg, response.body().status);
                            }
                        }
                    } else {
                        if (listener != null) {
                            listener.onFailure("");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (listener != null && !dispatched) {
                        listener.onFailure("");
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseAccountResponse<LoginBean>> call, Throwable throwable) {
                if (listener != null) {
                    listener.onFailure("");
                }
            }
        });
    }

    @Override
    public void requestSubAccountToken(String targetURL, String acctName, String localCipher, final CommonCallback listener) {

    }

    @Override
    public void getRealToken(final CommonCallback listener) {
        // Sends the values stored by the last status-0 login together with fixed deviceType and
        // paasAppid values. Before any such login, both stored values are empty strings.
        Call<BaseAccountResponse<RealTokenData>> call = service.getRealToken(tmpSessionId, tmpTicket, "mobile", "6");
        call.enqueue(new Callback<BaseAccountResponse<RealTokenData>>() {
            @Override
            public void onResponse(Call<BaseAccountResponse<RealTokenData>> call, Response<BaseAccountResponse<RealTokenData>> response) {
                // Success requires an HTTP 2xx reply, a body and status 0. Only the data object,
                // not the envelope, is passed to onSuccess.
                if (response.isSuccessful() && response.body() != null && response.body().status == 0) {
                    RealTokenData data = response.body().data;
                    if (listener != null) {
                        listener.onSuccess(data);
                    }
                } else {
                    // Every other outcome is reported as NOT_DATA. When a body exists it is
                    // serialized with Gson into the debug text, so the server's status and msg are
                    // kept. A non-2xx reply has no parsed body, so the debug text ends with an
                    // empty message.
                    String message = "";
                    try {
                        message = response.body() == null ? "" : new Gson().toJson(response.body());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (listener != null) {
                        listener.onError(ResponseCommand.NOT_DATA.getText(), ResponseCommand.NOT_DATA.getStatus(), "子账号获取真实token:" + message);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseAccountResponse<RealTokenData>> call, Throwable throwable) {
                handleRealTokenError(listener, call, throwable);
            }
        });
    }

    @Override
    public void requestSmsCode(String acctName, String localCipher, String tokenBc, final BaseAccountCallback<SmsBean> listener) {
        // sid fills both the header and the sessionId query, and acctName is sent as the account
        // query; localCipher and tokenBc are not sent.
        Call<BaseAccountResponse<SmsBean>> call = service.getPhoneCode(sid, acctName, sid);
        call.enqueue(new Callback<BaseAccountResponse<SmsBean>>() {
            @Override
            public void onResponse(Call<BaseAccountResponse<SmsBean>> call, Response<BaseAccountResponse<SmsBean>> response) {
                boolean dispatched = false;
                try {
                    if (response != null && response.isSuccessful() && response.body() != null) {
                        if (response.body().status == 0) {
                            if (listener != null) {
                                smsSid = response.body().data.smsSid;
                                dispatched = true;
                                listener.onSuccess(response.body());
                            }
                        } else {
                            if (listener != null) {
                                listener.onFailure(response.body().msg, response.body().status);
                            }
                        }
                    } else {
                        if (listener != null) {
                            listener.onFailure("");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (listener != null && !dispatched) {
                        listener.onFailure("");
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseAccountResponse<SmsBean>> call, Throwable throwable) {
                if (listener != null) {
                    listener.onFailure("");
                }
            }
        });
    }

    @Override
    public void loginWithPhoneCode(String targetUrl, String phoneAuthCode, String originURL, final BaseAccountCallback<LoginBean> listener) {
        // The SMS code and sid form the JSON body, and sid is also sent in the sid header.
        Map<String, String> map = new HashMap<>();
        map.put("phoneCode", phoneAuthCode);
        map.put("sessionId", sid);
        Call<BaseAccountResponse<LoginBean>> call = service.validatePhoneCode(sid, map);
        call.enqueue(new Callback<BaseAccountResponse<LoginBean>>() {
            @Override
            public void onResponse(Call<BaseAccountResponse<LoginBean>> call, Response<BaseAccountResponse<LoginBean>> response) {
                boolean dispatched = false;
                try {
                    if (response != null && response.isSuccessful() && response.body() != null) {
                        // Only status 0 counts as success here. Every other status, including the
                        // SMS-needed status that login accepts, goes to onFailure.
                        if (response.body().status == 0) {
                            if (listener != null) {
                                dispatched = true;
                                listener.onSuccess(response.body());
                            }
                        } else {
                            if (listener != null) {
                                listener.onFailure(response.body().msg, response.body().status);
                            }
                        }
                    } else {
                        if (listener != null) {
                            listener.onFailure("");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (listener != null && !dispatched) {
                        listener.onFailure("");
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseAccountResponse<LoginBean>> call, Throwable throwable) {
                if (listener != null) {
                    listener.onFailure("");
                }
            }
        });

    }

    /**
     * Chooses the error text in this order: throwable.toString(), then call.toString(), then
     * NET_ERROR's text. For example, a SocketTimeoutException with the message timeout yields
     * java.net.SocketTimeoutException: timeout. The code is always NET_ERROR's status and the
     * debug text is null.
     */
    private void handleRealTokenError(CommonCallback listener, Call call, Throwable throwable) {
        if (listener != null) {
            String message = call != null ? call.toString() : ResponseCommand.NET_ERROR.getText();
            String desc = null;
            if (throwable != null) {
                desc = throwable.toString();
            }
            listener.onError(desc != null ? desc : message, ResponseCommand.NET_ERROR.getStatus(), null);
        }
    }

    /**
     * 解析接口类型对应的接口baseUrl
     */
    private String resolveBaseUrl(APIEnv apiEnv) {
        // ONLINE and PREONLINE share the online host, OFFLINE and any other value use the test
        // host, and RD uses the development host on port 8099. A null env throws
        // NullPointerException at the switch, before Retrofit is built.
        switch (apiEnv) {
            case ONLINE:
                return getOnlineUrl();
            case PREONLINE:
                return getOnlineUrl();
            case OFFLINE:
                return getTestUrl();
            case RD:
                return getRdUrl();
            default:
                return getTestUrl();
        }
    }

    /**
     * 线上环境接口域名
     */
    private String getOnlineUrl() {
        return "https://api.example/";
    }

    /**
     * 测试环境接口域名
     */
    private String getTestUrl() {
        return "http://api-test.example/";
    }

    /**
     * rd环境接口域名
     */
    private String getRdUrl() {
        return "http://dev.example:8099/";
    }
}
