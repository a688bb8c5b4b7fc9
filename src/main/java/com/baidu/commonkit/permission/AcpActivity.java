/*
 * Drives a permission request from a window that lets touches pass through, handing every
 * lifecycle and result callback to the handler from PermissionDelegate.getHandler().
 */
package com.baidu.commonkit.permission;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

public class AcpActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // FLAG_NOT_TOUCHABLE lets touches fall through to whatever lies beneath this activity's
        // window.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

        // A recreated activity has saved state, so the request is started only on a fresh launch
        // and not again after a configuration change.
        if (savedInstanceState == null) {
            PermissionDelegate.getInstance(this).getHandler().onCreate(this);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A reused instance starts the handler again for the newly delivered request.
        PermissionDelegate.getInstance(this).getHandler().onCreate(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
            int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        PermissionDelegate.getInstance(this).getHandler().onRequestPermissionsResult(requestCode, permissions,
                grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        PermissionDelegate.getInstance(this).getHandler().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        PermissionDelegate.getInstance(this).getHandler().onDestroy();
    }
}
