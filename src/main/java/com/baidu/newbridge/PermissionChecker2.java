/*
 * Decides whether a permission is granted to a process in two stages. First comes the platform
 * permission check for the pid and uid, then the app op that PermissionHelper ties to that
 * permission. checkPermission runs both for the calling process.
 */
package com.baidu.newbridge;

import android.content.Context;

import androidx.annotation.NonNull;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class PermissionChecker2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    // Returns 0 when granted, -1 when the permission is denied, -2 when the app op is denied
    public static int checkPermissionForUid(@NonNull Context ctx, @NonNull String perm, int pid, int uid, String pkg) {
        InterceptResult invokeCommon;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeCommon = interceptable.invokeCommon(65537, null, new Object[]{ctx, perm, Integer.valueOf(pid), Integer.valueOf(uid), pkg})) == null) {
            // A plain denial returns before the app op is looked at, so -1 takes priority over -2.
            if (ctx.checkPermission(perm, pid, uid) == -1) {
                return -1;
            }
            String permissionToOp = PermissionHelper.lookupName(perm);
            if (permissionToOp == null) {
                return 0;
            }
            // With no package given, the first package the package manager lists for the uid is
            // used. A uid with no packages counts as denied.
            if (pkg == null) {
                String[] packagesForUid = ctx.getPackageManager().getPackagesForUid(uid);
                if (packagesForUid == null || packagesForUid.length <= 0) {
                    return -1;
                }
                pkg = packagesForUid[0];
            }
            // Any nonzero result from the app op check counts as denied.
            return PermissionHelper.checkPermission(ctx, permissionToOp, pkg) != 0 ? -2 : 0;
        }
        return invokeCommon.intValue;
    }

    public static int checkPermission(@NonNull Context context, @NonNull String permission) {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeLL = interceptable.invokeLL(65536, null, context, permission)) == null) {
            return checkPermissionForUid(context, permission, android.os.Process.myPid(), android.os.Process.myUid(), context.getPackageName());
        }
        return invokeLL.intValue;
    }
}
