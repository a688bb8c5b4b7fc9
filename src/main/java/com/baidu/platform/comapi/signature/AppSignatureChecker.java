/*
 * Reads the first signing certificate of the installed app with a fixed package name, takes its
 * hashCode, and compares it with expectedHash. verifySignature calls matchesExpectedSignature,
 * which calls getSignatureHash. Each of the three first offers the call to the interceptor in $ic
 * and returns the interceptor's result when it gives one. The static initializer takes that
 * interceptor from the class-init storage, so $ic stays null when none is registered.
 */
package com.baidu.platform.comapi.signature;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public class AppSignatureChecker {

    public static Interceptable $ic;
    /**
     * Compared with Signature.hashCode() of the first signer; it is public and non-final, so it
     * can be changed at run time.
     */
    public static int expectedHash = 621133959;
    public transient FieldHolder $fh;

    static {
        // Titan hotfix hook for the static initializer
        ClassClinitInterceptable clinitInterceptable = ClassClinitInterceptorStorage.$ic;
        if (clinitInterceptable != null) {
            InterceptResult clinitResult = clinitInterceptable.invokeClinit(-1125957109, "Lcom/baidu/platform/comapi/f/a;");
            if (clinitResult != null) {
                Interceptable hookInterceptor = clinitResult.interceptor;
                if (hookInterceptor != null) {
                    $ic = hookInterceptor;
                }
                // Bit 1 of the result flags asks for the post-init callback once the interceptor
                // has been stored.
                if ((clinitResult.flags & 1) != 0) {
                    clinitInterceptable.invokePostClinit(-1125957109, "Lcom/baidu/platform/comapi/f/a;");
                }
            }
        }
    }
    
    public static int getSignatureHash(Context context){
        Interceptable hook = $ic;
        if (hook != null) {
            InterceptResult contextResult = hook.invokeL(65537, null, context);
            if (contextResult != null) {
                return contextResult.intValue;
            }
        }
        try {
            PackageInfo packageInfo;
            // SigningInfo exists from API 28; older versions read the signatures array requested
            // with GET_SIGNATURES.
            if (Build.VERSION.SDK_INT >= 28) {
                packageInfo = context.getPackageManager().getPackageInfo("com.baidu.BaiduMap", PackageManager.GET_SIGNING_CERTIFICATES);
                Signature[] apkContentsSigners = null;
                // With several signers the current APK signers are read; with one signer the
                // certificate history is read instead, so key rotation affects which certificate
                // sits at index 0.
                if (packageInfo.signingInfo.hasMultipleSigners()) {
                    apkContentsSigners = context.getPackageManager().getPackageInfo("com.baidu.BaiduMap", PackageManager.GET_SIGNING_CERTIFICATES)
                            .signingInfo.getApkContentsSigners();
                } else {
                    apkContentsSigners =context.getPackageManager().getPackageInfo("com.baidu.BaiduMap", PackageManager.GET_SIGNING_CERTIFICATES)
                            .signingInfo.getSigningCertificateHistory();
                }
                return apkContentsSigners[0].hashCode();
            } else {
                packageInfo = context.getPackageManager().getPackageInfo("com.baidu.BaiduMap",
                        PackageManager.GET_SIGNATURES);
                return packageInfo.signatures[0].hashCode();
            }
        } catch (Exception e) {
            // Any failure yields 0, such as the package not being installed or an empty signer
            // array indexed at 0. That 0 matches expectedHash only if the field is set to 0.
            return 0;
        }
    }

    public static boolean matchesExpectedSignature(Context context){
        Interceptable hook = $ic;
        if (hook != null) {
            InterceptResult contextResult = hook.invokeL(65538, null, context);
            if (contextResult != null) {
                return contextResult.booleanValue;
            }
        }
        // Returns false when getSignatureHash falls back to 0, because expectedHash is nonzero by
        // default.
        return getSignatureHash(context)==expectedHash;
    }

    public static boolean verifySignature(Context context){
        Interceptable hook = $ic;
        if (hook != null) {
            InterceptResult contextResult = hook.invokeL(65539, null, context);
            if (contextResult != null) {
                return contextResult.booleanValue;
            }
        }
        return matchesExpectedSignature(context);
    }
}
