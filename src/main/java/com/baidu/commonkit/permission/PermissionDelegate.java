package com.baidu.commonkit.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the permission request that AcpActivity carries out; the activity hands its callbacks to the
 * handler, which asks the system and tells the listener the outcome.
 */
public class PermissionDelegate {
    public static final int REQUEST_CODE_PERMISSION = 56;

    private static PermissionDelegate sInstance;

    private final Context mContext;
    private final AcpService mService = new AcpService();
    private final Handler mHandler = new Handler();
    private String[] mPermissions;
    private AcpListener mListener;

    private PermissionDelegate(Context context) {
        mContext = context.getApplicationContext();
    }

    public static synchronized PermissionDelegate getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PermissionDelegate(context);
        }
        return sInstance;
    }

    public Handler getHandler() {
        return mHandler;
    }

    /**
     * Asks for the permissions not granted yet through AcpActivity; all granted already reports at once.
     */
    public synchronized void request(String[] permissions, AcpListener listener) {
        mPermissions = denied(permissions).toArray(new String[0]);
        mListener = listener;
        if (mPermissions.length == 0) {
            mHandler.report(new ArrayList<>());
            return;
        }
        Intent starter = new Intent(mContext, AcpActivity.class);
        // started from the application context
        starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(starter);
    }

    private List<String> denied(String[] permissions) {
        List<String> denied = new ArrayList<>();
        if (permissions != null) {
            for (String permission : permissions) {
                if (mService.checkPermission(mContext, permission) != PackageManager.PERMISSION_GRANTED) {
                    denied.add(permission);
                }
            }
        }
        return denied;
    }

    public class Handler {
        private Activity mActivity;

        public void onCreate(Activity activity) {
            mActivity = activity;
            mService.requestPermissions(activity, mPermissions, REQUEST_CODE_PERMISSION);
        }

        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_CODE_PERMISSION) {
                return;
            }
            List<String> denied = new ArrayList<>();
            for (int i = 0; i < permissions.length; i++) {
                if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    denied.add(permissions[i]);
                }
            }
            report(denied);
        }

        /** Back from another page (e.g. the system settings): the permissions are checked again. */
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            report(denied(mPermissions));
        }

        public void onDestroy() {
            mActivity = null;
        }

        private void report(List<String> denied) {
            AcpListener listener = mListener;
            mListener = null;
            if (mActivity != null) {
                mActivity.finish();
            }
            if (listener == null) {
                return;
            }
            if (denied.isEmpty()) {
                listener.onGranted();
            } else {
                listener.onDenied(denied);
            }
        }
    }
}
