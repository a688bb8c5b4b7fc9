/*
 * Loads and refreshes a certificate through one process-wide instance. getCertificate reads
 * certificate JSON from the storage session, falls back to a file in the app data directory, and
 * returns the bundled PEM asset when nothing valid is found. It also stores the parsed result in
 * certificateInfo, which needsRefresh and requestCertificate read. requestCertificate fetches a
 * new certificate on a background thread, checks its MD5, saves it through the session and reports
 * a status code. setStorageSession should come first, since without a session nothing is read from
 * or written to it.
 */
package com.baidu.helios.ids.oid.cert;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.helios.common.internal.util.MD5Utils;
import com.baidu.helios.common.storage.HeliosStorageManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Objects;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 证书缓存/存储管理类
 */
public class CertificateCache {
    public static final String TAG = "CertificateStorage";
    public static final boolean DEBUG = false;

    public static final String CERT_FILE_NAME = "cert.dat";
    public static final String CERT_DIR_NAME = "oaid_certificate";

    /**
     * 内置默认证书资源路径
     */
    public static final String PEM_ASSET_PATH = "msa/msa.pem";

    /**
     * 证书有效期、用于计算是否过期
     */
    public static final long VALID_PERIOD_MS = 1000 * 60 * 60 * 24 * 30L;
    /**
     * 2 days (172,800,000 ms), the upper bound of the random extra margin added in
     * isFarFromExpiry.
     */
    public static final int MAX_JITTER_MS = 1000 * 60 * 60 * 24 * 2;

    /**
     * Volatile because getCertificate writes it on the caller's thread while the worker thread in
     * requestCertificate reads it.
     */
    private volatile CertificateInfo certificateInfo;

    private File certFile;

    private Context context;

    private static volatile CertificateCache instance;

    private HeliosStorageManager.StorageSession storageSession;

    private CertificateCache(Context context) {
        this.context = context;
    }

    /**
     * Double-checked locking on the class. Only the first caller's context is kept and later
     * contexts are ignored.
     */
    public static CertificateCache getInstance(Context context) {
        if (instance == null) {
            synchronized (CertificateCache.class) {
                if (instance == null) {
                    instance = new CertificateCache(context);
                }
            }
        }
        return instance;
    }

    public void setStorageSession(HeliosStorageManager.StorageSession storageSession) {
        this.storageSession = storageSession;
    }

    public File getCertFile() {
        Objects.requireNonNull(context, "context should not be null");
        if (this.certFile != null) {
            return this.certFile;
        }
        // Despite its name, this is the directory that holds cert.dat. clearCertFile resolves the
        // file inside it.
        this.certFile = new File(context.getApplicationInfo().dataDir + File.separator + CERT_DIR_NAME);
        return this.certFile;
    }

    /**
     * Reflects only what getCertificate last loaded. For example, an expiry 40 days away is past
     * 30 + 2 days, so no refresh; one 31 days away may or may not refresh, depending on the
     * jitter.
     */
    public boolean needsRefresh() {
        if (certificateInfo == null) return true;
        return !isFarFromExpiry(certificateInfo.expiration_time);
    }

    public String getCertificate() {
        String content = "";
        if (storageSession != null) {
            content = storageSession.readFileAsString(CERT_FILE_NAME, true);
        }
        // The data-directory copy is read only when the session is missing or returns empty
        // content.
        if (TextUtils.isEmpty(content)) {
            content = HeliosStorageManager.readFileAsString(getCertFile(), CERT_FILE_NAME, "UTF-8", true);
        }

        // Empty or malformed content throws JSONException, which leaves any previously loaded
        // certificateInfo in place.
        try {
            JSONObject object = new JSONObject(content);
            certificateInfo = CertificateInfo.createFromJson(object);
        } catch (JSONException e) {
            // ignore
        }

        if (isCertValid()) {
            return certificateInfo.contents;
        } else {
            // May return an empty string if the asset cannot be read.
            return readAssetFile(context, PEM_ASSET_PATH);
        }
    }

    public static boolean isFarFromExpiry(String expirationTime) {
        if (TextUtils.isEmpty(expirationTime)) {
            return false;
        }
        try {
            // The expiration time is in seconds, so it is scaled to milliseconds before comparing
            // with the clock.
            long l = Long.valueOf(expirationTime) * 1000;
            // A new random margin of 0 to 2 days is drawn on each call, so repeated calls near the
            // threshold can return different answers.
            int i = new Random().nextInt(MAX_JITTER_MS + 1);
            long time = System.currentTimeMillis();
            return l - time > VALID_PERIOD_MS + i;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * An empty expiration counts as not expired, so a certificate without one is treated as valid
     * forever.
     */
    private boolean isExpired(String expirationTime) {
        if (TextUtils.isEmpty(expirationTime)) {
            return false;
        }

        try {
            long l = Long.valueOf(expirationTime) * 1000;
            if (System.currentTimeMillis() > l) {
                return true;
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private boolean isCertValid() {
        if (certificateInfo == null) return false;
        if (TextUtils.isEmpty(certificateInfo.contents)) return false;
        return !isExpired(certificateInfo.expiration_time);
    }

    public void requestCertificate() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Builds the token from whatever certificate is loaded when the thread runs, which
                // may still be null.
                final String token = CertificateApi.createToken(certificateInfo);
                String packageName = context.getApplicationContext().getPackageName();

                CertificateApi.requestCertificate(packageName, token, new CertificateFetcher.CertificateCallback() {
                    @Override
                    public void onSuccess(String twiceJsonStr) {
                        CertificateInfo certificateInfo = CertificateApi.parseCertificate(twiceJsonStr, token, context);
                        if (certificateInfo == null) {
                            return;
                        }
                        // 返回的 md5 与 contents 的 md5 比对
                        if (certificateInfo.md5.equalsIgnoreCase(MD5Utils.toMd5(certificateInfo.contents.getBytes(), false))) {
                            boolean saved = saveCertificate(certificateInfo);
                            if (saved) {
                                // Deletes the data-directory copy so that later reads find only
                                // the session copy. certificateInfo itself stays unchanged until
                                // getCertificate runs again.
                                clearCertFile();
                                CertificateApi.reportStatus(1000, token);
                            } else {
                                CertificateApi.reportStatus(1006, token);
                            }
                        } else {
                            CertificateApi.reportStatus(1004, token);
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        CertificateApi.reportStatus(1001, token);
                    }
                });
            }
        }).start();

    }

    /**
     * Returns false when there is no session or when serialising or writing throws.
     */
    private boolean saveCertificate(CertificateInfo certificateInfo) {
        try {
            JSONObject jsonObject = certificateInfo.toJSONObject();
            if (storageSession != null) {
                return storageSession.writeStringToFile(CERT_FILE_NAME, jsonObject.toString(), true);
            }
        } catch (Exception ignore) {
            // ignore
        }

        return false;
    }

    private void clearCertFile() {
        File certFile = new File(getCertFile(), CERT_FILE_NAME);
        if (certFile.exists()) {
            try {
                certFile.delete();
            } catch (Exception e) {
                // ignore
            }
        }
    }

    private String readAssetFile(Context context, String filePath) {
        InputStream input = null;
        BufferedReader in = null;
        try {
            input = context.getAssets().open(filePath);
            in = new BufferedReader(new InputStreamReader(input));
            String line;
            StringBuilder buffer = new StringBuilder();
            while ((line = in.readLine()) != null) buffer.append(line).append('\n');
            return buffer.toString();
        } catch (IOException e) {
            // fall through and return an empty string
        } finally {
            // The reader is closed before the underlying stream, and any close failure is
            // swallowed.
            try {
                if (in != null) {
                    in.close();
                }
                if (input != null) {
                    input.close();
                }
            } catch (Exception e) {
                // ignore, just exit
            }
        }
        return "";
    }

}
