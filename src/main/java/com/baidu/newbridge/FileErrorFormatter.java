/*
 * Builds a one-line message from a file, an optional second file and an optional reason, e.g.
 * "a.txt -> b.txt: exists".
 */
package com.baidu.newbridge;

import java.io.File;

public final class FileErrorFormatter {
   
   public static final String format(File file, File other, String reason) {
      return formatDetailed(file, other, reason);
   }
   
   public static final String formatDetailed(File file, File other, String reason) {
      // file must be non-null because toString is called on it unconditionally.
      StringBuilder sb = new StringBuilder(file.toString());
      if (other != null) {
         sb.append(" -> " + other);
      }
      if (reason != null) {
         sb.append(": " + reason);
      }
      String result = sb.toString();
      return result;
   }
}
