/*
 * Base for handlers that a ContentProvider hands its work to. The provider attaches itself, and
 * each delegate exposes a code range through minCode and maxCode and fills a UriMatcher for an
 * authority. The query, insert, update, delete, file and call methods take an extra callingType
 * argument matching the CALLING_TYPE constants. The default batch, bulk and asset-file methods are
 * built on the abstract single-row methods. Context and calling-package lookups go through the
 * attached parent, so attach must run first.
 */
package com.baidu.pyramid.runtime.multiprocess.components;

import android.app.ActivityManager;
import android.content.ContentProvider;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentValues;
import android.content.Context;
import android.content.OperationApplicationException;
import android.content.UriMatcher;
import android.content.res.AssetFileDescriptor;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.os.Process;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

public abstract class ContentProviderDelegate {
  public static final int CALLING_TYPE_QUERY = 0;
  public static final int CALLING_TYPE_INSERT = 1;
  public static final int CALLING_TYPE_UPDATE = 2;
  public static final int CALLING_TYPE_CALL = 3;
  public static final int CALLING_TYPE_GETTYPE = 4;
  public static final int CALLING_TYPE_DELETE = 5;
  public static final int CALLING_TYPE_BULK_INSERT = 6;
  public static final int CALLING_TYPE_OPENASSERTFILE = 7;

  /**
   * Set once by attach; getContext dereferences it without a null check, so calling it before
   * attach throws.
   */
  public ContentProvider mParent;
  public int mMinCode;
  public int mMaxCode;

  public ContentProviderDelegate(int minCode, int maxCode) {
    mMinCode = minCode;
    mMaxCode = maxCode;
  }

  /**
   * Each operation receives the shared results array and its own index, so it can use
   * back-references to earlier results; every operation runs against the parent provider. If one
   * operation throws, the earlier ones stay applied.
   */
  public ContentProviderResult[] applyBatch(ArrayList<ContentProviderOperation> operations)
      throws OperationApplicationException {
    int size = operations.size();
    ContentProviderResult[] results = new ContentProviderResult[size];
    for (int i = 0; i < size; i++) {
      results[i] = operations.get(i).apply(mParent, results, i);
    }
    return results;
  }

  public void attach(ContentProvider parent) {
    // Only the first attach takes effect; later calls with another provider are ignored.
    if (mParent == null) {
      mParent = parent;
    }
  }

  /**
   * Calls insert once per value and returns the array length whatever insert returned; for
   * example, three values with one null Uri still yield 3.
   */
  public int bulkInsert(int callingType, Uri uri, ContentValues[] values) {
    int size = values.length;
    for (int i = 0; i < size; i++) {
      insert(callingType, uri, values[i]);
    }
    return size;
  }

  public Uri canonicalize(int callingType, Uri uri) {
    return null;
  }

  public Bundle call(String method, String arg, Bundle extras) {
    return null;
  }

  public boolean callable(String method, String arg, Bundle extras) {
    return false;
  }

  public abstract int delete(int callingType, Uri uri, String selection, String[] selectionArgs);

  public void ensureCallingPermission(Uri uri, int callingType) {
    // The default rule ignores uri and callingType and admits only callers running under this
    // process's own uid.
    if (Binder.getCallingUid() != Process.myUid()) {
      throw new SecurityException();
    }
  }

  public abstract void fillUriMatcher(UriMatcher uriMatcher, String authority);

  public final String getCallingPackage() {
    if (mParent != null) {
      // On API 19 and later the provider's own getCallingPackage answers. Older releases fall back
      // to matching the binder caller's pid against the running processes.
      if (Build.VERSION.SDK_INT >= 19) {
        return mParent.getCallingPackage();
      }
      ActivityManager am = (ActivityManager) getContext().getSystemService(
          Context.ACTIVITY_SERVICE);
      List<ActivityManager.RunningAppProcessInfo> l = am.getRunningAppProcesses();
      int callingPid = Binder.getCallingPid();
      if (l != null) {
        for (ActivityManager.RunningAppProcessInfo info : l) {
          if (info.pid == callingPid) {
            // When several packages share the process, the last one in its package list is taken.
            return info.pkgList[info.pkgList.length - 1];
          }
        }
      }
    }

    return null;
  }

  public final Context getContext() {
    return mParent.getContext();
  }

  public String getName() {
    return this.getClass().getSimpleName();
  }

  public abstract String getType(int callingType, Uri uri);

  public abstract Uri insert(int callingType, Uri uri, ContentValues values);

  public final int maxCode() {
    return mMaxCode;
  }

  public final int minCode() {
    return mMinCode;
  }

  public abstract boolean onCreate();

  public void onConfigurationChanged(Configuration newConfig) {
  }

  public void onLowMemory() {
  }

  public void onTrimMemory(int level) {
  }

  public AssetFileDescriptor openAssetFile(int callingType, Uri uri, String mode) throws FileNotFoundException {
    ParcelFileDescriptor fd = openFile(callingType, uri, mode);
    // Offset 0 with length -1 (AssetFileDescriptor.UNKNOWN_LENGTH) covers the whole file.
    return fd != null ? new AssetFileDescriptor(fd, 0, -1) : null;
  }

  public ParcelFileDescriptor openFile(int callingType, Uri uri, String mode) throws FileNotFoundException {
    // Every file request is refused by default, so openAssetFile also throws unless openFile is
    // overridden.
    throw new FileNotFoundException("No files supported by provider at " + uri);
  }

  public abstract Cursor query(int callingType, Uri uri, String[] projection, String selection,
                                  String[] selectionArgs, String sortOrder);

  public Cursor query(int callingType, Uri uri, String[] projection, String selection,
                         String[] selectionArgs, String sortOrder, CancellationSignal cancellationSignal) {
    // The cancellation signal is dropped; a subclass must override this overload to honour
    // cancellation.
    return query(callingType, uri, projection, selection, selectionArgs, sortOrder);
  }

  public AssetFileDescriptor openAssetFile(int callingType, Uri uri, String mode,
                                              CancellationSignal cancellationSignal) throws FileNotFoundException {
    // The cancellation signal is ignored here as well, and the call goes to the overload without
    // it.
    return openAssetFile(callingType, uri, mode);
  }

  public Uri uncanonicalize(int callingType, Uri uri) {
    // The uri is returned unchanged, the counterpart of canonicalize returning null by default.
    return uri;
  }

  public abstract int update(int callingType, Uri uri, ContentValues values, String selection,
                                String[] selectionArgs);
}
