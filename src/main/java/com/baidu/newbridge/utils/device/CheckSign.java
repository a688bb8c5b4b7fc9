/*
 * Checks whether the app is signed with one of two expected certificates by comparing MD5 digests.
 * checkSign gets the first signing certificate through PackageManager, hashes it to lowercase hex
 * with encryptionMD5, and compares it case-insensitively against mSignMd5 and mSignMd5Qa. A
 * missing package or a missing MD5 algorithm yields an empty digest string rather than an
 * exception.
 */
package com.baidu.newbridge.utils.device;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * desc   : 校验签名
 */
public class CheckSign {
    /**
     * 包名签名的md5值
     */
    public String mSignMd5;
    /**
     * Second accepted digest, for the test signature; checkSign passes if either field matches.
     */
    public String mSignMd5Qa;

    public CheckSign() {
        mSignMd5 = "9fd27d8a245e04de41f6d0756c1b31f7";
        mSignMd5Qa = "01d64867df27d544b2ce9c2066e56f5d";
    }

    /**
     * 进行md5 加密
     *
     * @param byteSes 待计算的数据
     * @return 小写十六进制的md5值
     */
    private String encryptionMD5(byte[] byteSes) {
        StringBuffer sb = new StringBuffer();
        MessageDigest md;
        try {
            md = MessageDigest.getInstance("MD5");
            md.reset();
            md.update(byteSes);
            byte[] bytes = md.digest();
            for (int i = 0; i < bytes.length; i++) {
                // Each byte is masked to 0..255 and padded to two hex digits, so 0x0A becomes "0a"
                // and 0xFF becomes "ff"; a full digest is 32 characters.
                if (Integer.toHexString(0xFF & bytes[i]).length() == 1) {
                    sb.append("0").append(Integer.toHexString(0xFF & bytes[i]));
                } else {
                    sb.append(Integer.toHexString(0xFF & bytes[i]));
                }
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    /**
     * 获取签名md5值
     *
     * @return 签名的md5值，获取失败返回空字符串
     */
    private String getSignMd5Str(Activity context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    PackageManager.GET_SIGNATURES);

            // Only the first signature is hashed; other signers are ignored.
            byte[] cert = packageInfo.signatures[0].toByteArray();

            String signStr = encryptionMD5(cert);

            return signStr;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * @param context 当前Activity
     * @return 签名是否与正式或测试签名一致
     */
    public boolean checkSign(Activity context) {
        String signMd5Str = getSignMd5Str(context);
        // equalsIgnoreCase lets stored digests in upper case still match the lowercase output of
        // encryptionMD5.
        if (mSignMd5.equalsIgnoreCase(signMd5Str) || mSignMd5Qa.equalsIgnoreCase(signMd5Str)) {
            return true;
        }
        return false;
    }

}
