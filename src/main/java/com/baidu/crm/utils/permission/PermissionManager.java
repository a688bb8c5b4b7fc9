/*
 * Runs a runtime permission request. request stores the options and listener, keeps the requested
 * permissions that are declared in the manifest and still denied, and either reports success at
 * once or starts the prompt activity with the options as JSON. The activity then calls back into
 * this singleton to decide whether the system dialog may be shown, to forward dialog and settings
 * results, and to report denial. Flags in shared preferences record which permissions have already
 * been through the system dialog, and onDestroy ends each request.
 */
package com.baidu.crm.utils.permission;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.baidu.crm.utils.GsonUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class PermissionManager {

    public static final String TAG = "AcpManager";

    /**
     * Request codes that tell a system permission result (56) apart from a return from the
     * settings screen (57).
     */
    public static final int REQUEST_CODE_PERMISSION = 56;
    public static final int REQUEST_CODE_SETTING = 57;

    public Context mContext;
    public PermissionService mService;

    /**
     * Set by checkRequestPermissionRationale and used to request permissions, open settings and
     * finish the prompt. onDestroy clears it.
     */
    public Activity mActivity;

    /**
     * Permissions of the current request that are declared in the manifest and were not granted at
     * the last check. The list is rebuilt on every check.
     */
    public List<String> mDeniedPermissions;

    /**
     * Filled once at construction. A requested permission missing from this set is never counted
     * as denied.
     */
    public Set<String> mManifestPermissions;

    public PermissionListener mCallback;

    public PermissionOptions mOptions;

    public static PermissionManager sPermissionManager;

    /**
     * One preferences file and one reused editor hold a boolean for each permission name.
     */
    public SharedPreferences sharedPreferences;
    public SharedPreferences.Editor editor;

    /**
     * Lazy singleton with a double check. Only the application context is kept.
     */
    public static PermissionManager getInstance(Context context) {
        if (sPermissionManager == null) {
            synchronized (PermissionManager.class) {
                if (sPermissionManager == null) {
                    sPermissionManager = new PermissionManager(context.getApplicationContext());
                }
            }
        }
        return sPermissionManager;
    }

    private PermissionManager(Context context) {
        mDeniedPermissions = new LinkedList<>();
        mManifestPermissions  = new HashSet<>(1);
        mContext = context.getApplicationContext();
        mService = new PermissionService();

        sharedPreferences = context.getSharedPreferences("crm_permission", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();

        getManifestPermissions();
    }


    private void getManifestPermissions() {
        synchronized (this) {
            PackageInfo packageInfo = null;
            try {
                packageInfo = mContext.getPackageManager().getPackageInfo(
                        mContext.getPackageName(), PackageManager.GET_PERMISSIONS);
            } catch (PackageManager.NameNotFoundException e) {
                // If the package lookup fails, the manifest set stays empty, and every later check
                // then treats the request as fully granted.
                e.printStackTrace();
            }
            if (packageInfo == null) {
                return;
            }
            String[] permissions = packageInfo.requestedPermissions;
            if (permissions == null) {
                return;
            }
            for (String permission : permissions) {
                mManifestPermissions.add(permission);
            }
        }
    }

    private void requestPermissions(String[] permissions) {
        synchronized (this) {
            mService.requestPermissions(mActivity, permissions, REQUEST_CODE_PERMISSION);
        }
    }


    /**
     * 检查清单中声明的权限是否已授权，如果已经授权了，则直接调用PermissionListener的接口，
     * 如果没有，则开启PermissionActivity
     */
    private void checkSelfPermission(boolean shouldShowRationale) {
        synchronized (this) {
            mDeniedPermissions.clear();

            // Below Marshmallow, permissions are granted at install time, so success is reported
            // without any check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // mOptions and its permission array must be non-null here. Example: CAMERA and a
                // location permission are requested, both declared, and only location is denied,
                // so the list holds just location and the prompt is launched.
                for (String permission : mOptions.getPermissions()) {
                    if (mManifestPermissions.contains(permission)) {
                        int permissionState = mService.checkSelfPermission(mContext, permission);
                        if (permissionState == PackageManager.PERMISSION_DENIED) {
                            mDeniedPermissions.add(permission);
                        }
                    }
                }
                if (mDeniedPermissions.isEmpty()) {
                    if (mCallback != null) {
                        // The argument is false when called from request and true after a return
                        // from settings, and it reaches the listener as firstGranted.
                        mCallback.onGranted(shouldShowRationale);
                    }
                    onDestroy();
                } else {
                    startAcpActivity();
                }
            } else {
                if (mCallback != null) {
                    mCallback.onGranted(shouldShowRationale);
                }
                onDestroy();
            }

        }
    }

    private void startAcpActivity() {
        synchronized (this) {
            Intent starter = new Intent(mContext, PermissionActivity.class);
            // NEW_TASK is needed because the application context, not an activity, starts the
            // prompt.
            starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (mOptions != null) {
                starter.putExtra(PermissionActivity.KEY_INTENT, GsonUtils.toJson(mOptions));
            }
            mContext.startActivity(starter);
        }
    }

    /**
     * Returns false as soon as it meets a denied permission whose flag is already false, which
     * skips the system dialog. Otherwise it flags each permission as asked, requests them all
     * unless any has a rationale, and returns true. Example: the first call for location finds the
     * default true, stores false and requests it, while a later call returns false.
     */
    public boolean checkRequestPermissionRationale(Activity activity) {
        synchronized (this) {
            mActivity = activity;
            boolean requestRationale = false;
            for (String permission : mDeniedPermissions) {
                // Once the flag is set it stays true, and the short-circuit skips further
                // rationale queries.
                if ( requestRationale || mService.shouldShowRequestPermissionRationale(mActivity, permission)) {
                    requestRationale = true;
                }
                // 已经申请过的权限不再通过系统弹窗申请
                if (!sharedPreferences.getBoolean(permission, true)) {
                    return false;
                }
                editor.putBoolean(permission, false);
                // commit writes synchronously, so the flag is stored before the dialog appears.
                editor.commit();
            }
            String[] deniedPermissions = mDeniedPermissions
                    .toArray(new String[mDeniedPermissions.size()]);
            if (!requestRationale) {
                requestPermissions(deniedPermissions);
            }
            return true;
        }

    }


    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        synchronized (this) {
            // A request that has already ended, or never started, only needs cleanup.
            if (null == mCallback || null == mOptions) {
                onDestroy();
                return;
            }
            if (REQUEST_CODE_SETTING == requestCode) {
                // After settings the permissions are re-checked, and if any is still denied the
                // prompt activity is started again.
                checkSelfPermission(true);
            } else {
                onDestroy();
            }
        }
    }

    public void onDeniedCallback() {
        synchronized (this) {
            if (mCallback != null) {
                if (mOptions != null && mOptions.getPermissions() != null) {
                    // Reports the whole requested list, not only the denied part, or an empty list
                    // when there are no options.
                    mCallback.onDenied(Arrays.asList(mOptions.getPermissions()));
                } else {
                    mCallback.onDenied(new ArrayList<String>());
                }
            }
        }
    }

    public void onRequestPermissionsResult(final int requestCode, final String[] permissions,
                                    final int[] grantResults) {
        synchronized (this) {
            if (REQUEST_CODE_PERMISSION == requestCode) {
                List<String> grantedPermissions = new LinkedList<>();
                List<String> deniedPermissions = new LinkedList<>();

                // permissions and grantResults are read at the same index. Example: [CAMERA, MIC]
                // with [GRANTED, DENIED] gives onDenied([MIC]). Empty arrays give no callback but
                // still end the request.
                for (int i = 0; i < permissions.length; i++) {
                    String permission = permissions[i];
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        grantedPermissions.add(permission);
                    } else {
                        deniedPermissions.add(permission);
                    }
                }

                if (!grantedPermissions.isEmpty() && deniedPermissions.isEmpty()) {
                    if (mCallback != null)
                        mCallback.onGranted(true);
                } else if (!deniedPermissions.isEmpty()) {
                    if (mCallback != null)
                        mCallback.onDenied(deniedPermissions);
                }
                onDestroy();
            }
        }
    }


    /**
     * request permissions
     */
    public void request(PermissionOptions options, PermissionListener callback) {
        synchronized (this) {
            mCallback = callback;
            mOptions = options;
            checkSelfPermission(false);
        }
    }


    /**
     * Requires mActivity to be set. It tries an intent from MiuiOs when one is available, then
     * this app's details page, then the general application list, each started with code 57.
     */
    public void startSetting() {
        if (MiuiOs.isMIUI()) {
            Intent intent = MiuiOs.getSettingIntent(mActivity);
            if (MiuiOs.isIntentAvailable(mActivity, intent)) {
                mActivity.startActivityForResult(intent, REQUEST_CODE_SETTING);
                return;
            }
        }
        try {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(Uri.parse("package:" + mActivity.getPackageName()));
            mActivity.startActivityForResult(intent, REQUEST_CODE_SETTING);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            try {
                Intent intent = new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
                mActivity.startActivityForResult(intent, REQUEST_CODE_SETTING);
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }
        }

    }


    /**
     * Finishes the recorded activity and drops the reference, so a second call does not finish it
     * again. mOptions and mDeniedPermissions are kept until the next request.
     */
    public void onDestroy() {
        if (null != mActivity) {
            mActivity.finish();
            mActivity = null;
        }
        mCallback = null;

    }


}
