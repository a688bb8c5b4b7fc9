/*
 * Asks the system package manager to register a secondary dex file for optimization, and checks or
 * deletes the .odex and .vdex files that result. dexOpt is the entry point: on API 29 and later,
 * maybeInit stores the package name and fetches the "package" service binder through reflection on
 * ServiceManager. registerDexModule then builds a PackageManager once, cached in CACHED_SYNC_PM,
 * whose binder is a proxy that makes every transaction synchronous, and calls its
 * registerDexModule method reflectively. unregisterDexModule sends a reconcile-secondary-dex-files
 * shell command straight to the same binder. Each method offers its call to the static $ic
 * interceptor first and skips its own body when that yields a result.
 */
package com.baidu.dexopt;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.ResultReceiver;
import android.text.TextUtils;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.io.File;
import java.io.FileDescriptor;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;

public class DexOptimizer {
  public static Interceptable $ic;
  public transient FieldHolder $fh;
  // Binder transaction code of the package manager's shell command ('_CMD')
  public static final int SHELL_COMMAND_TRANSACTION = 1598246212;
  public static final String SUFFIX_ODEX = ".odex";
  public static final String SUFFIX_VDEX = ".vdex";
  public static final String TAG = "DexOptimizer";
  /**
   * Set by maybeInit; buildReconcileSecondaryDexFilesArgs sends an empty string while it is still
   * null.
   */
  public static String sPackageName;
  /**
   * Single-slot array that is both the lock and the cache for the synchronous PackageManager.
   */
  public static PackageManager[] CACHED_SYNC_PM;
  /**
   * Null until maybeInit finds it; registerDexModule does nothing while it is null, and execCmd
   * must not run before it is set.
   */
  public static IBinder sPmBinder;

  static {
    // CACHED_SYNC_PM is created on every path except a class-init result whose flags have bit 1
    // set, which runs invokePostClinit instead.
    ClassClinitInterceptable clinitInterceptable = ClassClinitInterceptorStorage.$ic;
    if (clinitInterceptable != null) {
      InterceptResult result =
          clinitInterceptable.invokeClinit(-273254536, "Lcom/baidu/dexopt/DexOptimizer;");
      if (result != null) {
        Interceptable interceptor = result.interceptor;
        if (interceptor != null) {
          $ic = interceptor;
        }
        if ((result.flags & 1) != 0) {
          clinitInterceptable.invokePostClinit(-273254536, "Lcom/baidu/dexopt/DexOptimizer;");
        } else {
          CACHED_SYNC_PM = new PackageManager[] {null};
        }
      } else {
        CACHED_SYNC_PM = new PackageManager[] {null};
      }
    } else {
      CACHED_SYNC_PM = new PackageManager[] {null};
    }
  }

  public DexOptimizer() {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InitContext initContext = TitanRuntime.newInitContext();
      interceptable.invokeUnInit(65537, initContext);
      int flag = initContext.flag;
      if ((flag & 1) != 0) {
        int i = flag & 2;
        initContext.thisArg = this;
        interceptable.invokeInitBody(65537, initContext);
        return;
      }
    }
  }

  public static String[] buildArgs(String... args) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeL(65539, null, args);
      if (result != null) {
        return (String[]) result.objValue;
      }
    }
    return args;
  }

  public static String[] buildReconcileSecondaryDexFilesArgs() {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeV(65540, null);
      if (result != null) {
        return (String[]) result.objValue;
      }
    }
    // Example: with sPackageName "com.example.app" the command is [reconcile-secondary-dex-files,
    // com.example.app].
    String[] args = new String[2];
    args[0] = "reconcile-secondary-dex-files";
    String packageName = sPackageName;
    if (packageName == null) {
      packageName = "";
    }
    args[1] = packageName;
    return buildArgs(args);
  }

  public static boolean delDexOptedFiles(String dexPath) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeL(65541, null, dexPath);
      if (result != null) {
        return result.booleanValue;
      }
    }
    if (TextUtils.isEmpty(dexPath)) {
      return false;
    }
    // When getOptimizedPath returns "" (API 25 or lower, or no dex file), both Files point at a
    // path that does not exist, so the method returns true.
    File odexFile = new File(getOptimizedPath(dexPath, SUFFIX_ODEX));
    File vdexFile = new File(getOptimizedPath(dexPath, SUFFIX_VDEX));
    boolean deleted = true;
    // Returns true only if every file that exists is deleted; once the odex delete fails, the vdex
    // is left in place and false is returned.
    if (odexFile.exists() && !odexFile.delete()) {
      deleted = false;
    }
    if (vdexFile.exists()) {
      if (deleted) {
        deleted = vdexFile.delete();
      }
      return deleted;
    }
    return deleted;
  }

  public static void dexOpt(Context context, String dexPath) {
    Interceptable interceptable = $ic;
    if (interceptable == null || interceptable.invokeLL(65542, null, context, dexPath) == null) {
      // Below API 29 nothing is done at all.
      if (Build.VERSION.SDK_INT < 29) {
        return;
      }
      if (context != null && !TextUtils.isEmpty(dexPath)) {
        maybeInit(context);
        registerDexModule(context, dexPath);
      }
    }
  }

  public static void execCmd(String[] args, Object receiver) {
    Interceptable interceptable = $ic;
    if (interceptable == null || interceptable.invokeLL(65543, null, args, receiver) == null) {
      // Parcel data is read back in the order it is written, so the three standard descriptors,
      // the argument array, the null binder and the ResultReceiver must keep this sequence.
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();
      data.writeFileDescriptor(FileDescriptor.in);
      data.writeFileDescriptor(FileDescriptor.out);
      data.writeFileDescriptor(FileDescriptor.err);
      data.writeStringArray(args);
      data.writeStrongBinder(null);
      new ResultReceiver(null).writeToParcel(data, 0);
      try {
        // Flag 0 makes this a blocking call. Every failure is swallowed, including a null
        // sPmBinder or a remote exception rethrown by readException.
        sPmBinder.transact(SHELL_COMMAND_TRANSACTION, data, reply, 0);
        reply.readException();
        int readInt = reply.readInt();
        new StringBuilder("Exec Cmd read int: ").append(readInt);
      } catch (Throwable ignored) {
      }
      // Recycled after the try so both parcels go back to the pool on success and on failure.
      data.recycle();
      reply.recycle();
    }
  }

  public static Method findMethod(Class<?> clazz, String name, Class<?>... parameterTypes)
      throws NoSuchMethodException {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeLLL(65544, null, clazz, name, parameterTypes);
      if (result != null) {
        return (Method) result.objValue;
      }
    }
    // Walks from clazz up through its superclasses and returns the first declared match of any
    // visibility, made accessible. A method declared only in the parent is found on the second
    // pass. Interfaces are not searched, and the exception is thrown once getSuperclass returns
    // null.
    Class<?> searchClass = clazz;
    while (searchClass != null) {
      try {
        Method declaredMethod = searchClass.getDeclaredMethod(name, parameterTypes);
        if (!declaredMethod.isAccessible()) {
          declaredMethod.setAccessible(true);
        }
        return declaredMethod;
      } catch (NoSuchMethodException ignored) {
        searchClass = searchClass.getSuperclass();
      }
    }
    throw new NoSuchMethodException(
        "Method " + name + " with parameters " + Arrays.asList(parameterTypes) + " not found in " + clazz);
  }

  public static String getCurrentInstructionSet() {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeV(65545, null);
      if (result != null) {
        return (String) result.objValue;
      }
    }
    // Falls back to "arm64" when the reflective VMRuntime call fails for any reason.
    String instructionSet = "arm64";
    try {
      Method declaredMethod =
          Class.forName("dalvik.system.VMRuntime").getDeclaredMethod("getCurrentInstructionSet");
      declaredMethod.setAccessible(true);
      return (String) declaredMethod.invoke(null);
    } catch (Throwable ignored) {
      return instructionSet;
    }
  }

  public static Class getDexModuleRegisterCallbackCls() {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeV(65546, null);
      if (result != null) {
        return (Class) result.objValue;
      }
    }
    try {
      return Class.forName("android.content.pm.PackageManager$DexModuleRegisterCallback");
    } catch (Throwable ignored) {
      return null;
    }
  }

  public static String getOptimizedPath(String dexFilePath, String suffix) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeLL(65547, null, dexFilePath, suffix);
      if (result != null) {
        return (String) result.objValue;
      }
    }
    // Returns "" for API 25 or lower, for empty arguments, or for a dex file that does not exist.
    if (Build.VERSION.SDK_INT <= 25
        || TextUtils.isEmpty(dexFilePath)
        || TextUtils.isEmpty(suffix)) return "";
    File file = new File(dexFilePath);
    if (!file.exists()) return "";
    String currentInstructionSet = getCurrentInstructionSet();
    File parentFile = file.getParentFile();
    String name = file.getName();
    // lastIndexOf > 0 keeps a name with a leading dot whole, and a name without a dot is used as
    // is. Example: /data/app/files/a.dex with ".odex" on arm64 gives
    // /data/app/files/oat/arm64/a.odex.
    int lastIndexOf = name.lastIndexOf('.');
    if (lastIndexOf > 0) {
      name = name.substring(0, lastIndexOf);
    }
    return parentFile.getAbsolutePath() + "/oat/" + currentInstructionSet + "/" + name + suffix;
  }

  public static PackageManager getSyncPackageManager(final Context context) throws Throwable {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeL(65548, null, context);
      if (result != null) {
        return (PackageManager) result.objValue;
      }
    }
    // The check and the build happen under the same lock, so concurrent callers build the manager
    // only once. A throw leaves the slot null, so a later call tries again.
    PackageManager[] cachedManagers = CACHED_SYNC_PM;
    synchronized (cachedManagers) {
      if (cachedManagers[0] != null) {
        return cachedManagers[0];
      }
      // Proxy of the package manager binder whose transactions are all made synchronous
      IBinder proxyBinder =
          (IBinder)
              Proxy.newProxyInstance(
                  context.getClassLoader(),
                  sPmBinder.getClass().getInterfaces(),
                  new DexOptimizer$1());
      // For a remote binder, asInterface yields the stub's proxy class, whose calls pass through
      // transact on proxyBinder and so through DexOptimizer$1.
      IInterface packageManagerInterface =
          (IInterface)
              findMethod(Class.forName("android.content.pm.IPackageManager$Stub"), "asInterface", IBinder.class)
                  .invoke(null, proxyBinder);
      // The constructor is looked up by the runtime class of the context argument, so a
      // ContextWrapper is unwrapped first.
      Context baseContext =
          context instanceof ContextWrapper
              ? ((ContextWrapper) context).getBaseContext()
              : context;
      // The second constructor parameter type is the first interface that the package manager
      // interface object implements.
      cachedManagers[0] =
          (PackageManager)
              Class.forName("android.app.ApplicationPackageManager")
                  .getDeclaredConstructor(
                      baseContext.getClass(),
                      packageManagerInterface.getClass().getInterfaces()[0])
                  .newInstance(baseContext, packageManagerInterface);
      return cachedManagers[0];
    }
  }

  public static boolean isDexOpted(String dexPath) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeL(65549, null, dexPath);
      if (result != null) {
        return result.booleanValue;
      }
    }
    if (TextUtils.isEmpty(dexPath)) {
      return false;
    }
    // True only when both files exist; below API 26 both paths are "", so the result is false.
    File odexFile = new File(getOptimizedPath(dexPath, SUFFIX_ODEX));
    File vdexFile = new File(getOptimizedPath(dexPath, SUFFIX_VDEX));
    if (odexFile.exists() && vdexFile.exists()) return true;
    return false;
  }

  public static void maybeInit(Context context) {
    Interceptable interceptable = $ic;
    if (interceptable == null || interceptable.invokeL(65550, null, context) == null) {
      // Once sPmBinder is found, later calls skip this block. If the lookup fails, sPmBinder stays
      // null and the next call tries again.
      if (context != null && sPmBinder == null) {
        sPackageName = context.getPackageName();
        try {
          sPmBinder =
              (IBinder)
                  findMethod(Class.forName("android.os.ServiceManager"), "getService", String.class)
                      .invoke(null, "package");
        } catch (Throwable ignored) {
        }
        new StringBuilder("maybeInit binder:").append(sPmBinder);
      }
    }
  }

  public static void registerDexModule(Context context, String dexPath) {
    Interceptable interceptable = $ic;
    if (interceptable == null || interceptable.invokeLL(65551, null, context, dexPath) == null) {
      // Any failure while building the manager or invoking it is swallowed; null is passed for the
      // callback argument.
      if (context != null && !TextUtils.isEmpty(dexPath) && sPmBinder != null) {
        try {
          PackageManager syncPackageManager = getSyncPackageManager(context);
          findMethod(
                  syncPackageManager.getClass(),
                  "registerDexModule",
                  String.class,
                  getDexModuleRegisterCallbackCls())
              .invoke(syncPackageManager, dexPath, null);
        } catch (Throwable ignored) {
        }
      }
    }
  }

  public static void unregisterDexModule() {
    Interceptable interceptable = $ic;
    if (interceptable == null || interceptable.invokeV(65552, null) == null) {
      // Needs maybeInit to have run first. Otherwise the null binder makes execCmd fail quietly,
      // or the command names an empty package.
      execCmd(buildReconcileSecondaryDexFilesArgs(), null);
    }
  }
}
