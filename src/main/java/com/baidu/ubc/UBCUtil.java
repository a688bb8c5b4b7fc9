/*
 * Static helpers for the upload path, log ids, network checks and hex/MD5 encoding. getUbcFileDir
 * builds a path under the app's private files directory. getLogUUID turns a random UUID into a
 * compact id. isNetWorkEnabled asks the connectivity service whether an active network is usable.
 * toMd5 hashes bytes and passes the digest to toHexString with an empty separator.
 */
package com.baidu.ubc;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

public class UBCUtil {
   public static final String TAG = "UBCUtil";
   public static boolean DEBUG = UBCHelper.isDebug();

   public static String getUbcFileDir(Context context) {
      // Only builds the path string from the files directory, the platform separator and
      // Constants.UPLOAD_DATA_DIR; no directory is created.
      return context.getFilesDir() + File.separator + Constants.UPLOAD_DATA_DIR;
   }

   public static String getLogUUID() {
      // A UUID string has 36 characters, four of them hyphens, so stripping them leaves 32 hex
      // characters.
      return UUID.randomUUID().toString().replace("-", "");
   }

   @SuppressLint("MissingPermission")
   public static boolean isNetWorkEnabled(Context context) {
      // "connectivity" is the value of Context.CONNECTIVITY_SERVICE. The lookup goes through the
      // application context.
      ConnectivityManager connectivityManager = (ConnectivityManager)context.getApplicationContext().getSystemService("connectivity");
      if(connectivityManager == null) {
         return false;
      } else {
         Object noInfo = null;

         NetworkInfo info;
         // Any exception here, such as a SecurityException when the network-state permission is
         // missing, leaves info null, so the method returns false instead of throwing.
         try {
            info = connectivityManager.getActiveNetworkInfo();
         } catch (Exception e) {
            info = (NetworkInfo)noInfo;
            if(DEBUG) {
               StringBuilder message = new StringBuilder();
               message.append("get network info error! ");
               message.append(Log.getStackTraceString(e));
               info = (NetworkInfo)noInfo;
            }
         }

         boolean enabled = true;
         // The result is true only when an active network exists and is connected or connecting.
         if(info == null || !info.isConnectedOrConnecting()) {
            enabled = false;
         }

         return enabled;
      }
   }

   /**
    * Each byte becomes two hex digits followed by the separator, including after the last byte:
    * {0x0A, 0xFF} with ":" and upperCase gives "0A:FF:". An empty array gives "".
    */
   public static String toHexString(byte[] bytes, String separator, boolean upperCase) {
      StringBuilder builder = new StringBuilder();
      byte[] data = bytes;
      int length = bytes.length;

      for(int index = 0; index < length; ++index) {
         // The mask turns a signed byte such as -1 into 255, so Integer.toHexString yields "ff"
         // rather than "ffffffff".
         int value = data[index] & 255;
         String hex = Integer.toHexString(value);
         if(upperCase) {
            hex = hex.toUpperCase();
         }

         // Pads values below 16, so 10 becomes "0a" and every byte keeps a width of two.
         if(hex.length() == 1) {
            builder.append("0");
         }

         builder.append(hex).append(separator);
      }

      return builder.toString();
   }

   public static String toMd5(byte[] bytes, boolean upperCase) {
      try {
         MessageDigest digest = MessageDigest.getInstance("MD5");
         digest.reset();
         digest.update(bytes);
         // MD5 yields 16 bytes, which gives a 32-character string with no separators.
         String result = toHexString(digest.digest(), "", upperCase);
         return result;
      } catch (NoSuchAlgorithmException e) {
         // A missing MD5 provider becomes an unchecked exception, so callers need no checked
         // handling.
         throw new RuntimeException(e);
      }
   }
}
