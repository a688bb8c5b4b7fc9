/*
 * Hosts the permission prompt started by the manager. It reads the request options from a JSON
 * intent extra, then asks the manager whether the system dialog may be shown. It then shows a tip
 * with the request's title and message, shows a guide that offers the app settings screen, or
 * reports denial and closes. Permission results, settings results, the settings button and
 * destruction are all forwarded to the shared manager singleton, which records this activity and
 * finishes it when the request ends.
 */
package com.baidu.crm.utils.permission;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.crm.utils.GsonUtils;

public class PermissionActivity extends AppCompatActivity {

    /**
     * Intent extra key for the request options, which the manager serializes as JSON.
     */
    public static final String KEY_INTENT = "KEY_INTENT";

    public ConstraintLayout refuseLayout;
    public ConstraintLayout rootViewLayout;
    public LinearLayout layout_6;
    public TextView titleTv;
    public TextView contentTv;

    public TextView refuseTitleTv;
    public TextView refuseContentTv;
    public TextView refuseCancelTv;
    public TextView refuseOpenTv;

    /**
     * Stays null when the extra is absent, and then showTipView closes the activity.
     */
    public PermissionOptions permissionOptions;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The transparent status bar window settings are applied before the layout is inflated.
        fullScreen();
        setContentView(R.layout.activity_acp);
        rootViewLayout = findViewById(R.id.root_view);
        layout_6 = findViewById(R.id.layout);
        titleTv = findViewById(R.id.title_tv);
        contentTv = findViewById(R.id.content_tv);

        refuseLayout = findViewById(R.id.refuse_tip_layout);
        refuseTitleTv = findViewById(R.id.refuse_title_tv);
        refuseContentTv = findViewById(R.id.refuse_content_tv);
        refuseCancelTv = findViewById(R.id.refuse_cancel_tv);
        refuseOpenTv = findViewById(R.id.refuse_open_tv);
        permissionOptions = GsonUtils.fromJson(getIntent().getStringExtra(KEY_INTENT), PermissionOptions.class);
        // Runs only on a fresh start, so an activity recreated from saved state does not run the
        // check, and the system request, a second time.
        if (savedInstanceState == null) {
            // The manager records this activity here, so its later settings launch and finish
            // calls are made on it.
            showTipView(PermissionManager.getInstance(this).checkRequestPermissionRationale(this));
        }
        refuseCancelTv.setOnClickListener(this::onRefuseCancelClicked);
        refuseOpenTv.setOnClickListener(this::onOpenSettingClicked);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Re-runs the check and refreshes the layout when a new launch intent arrives, keeping the
        // options parsed in onCreate.
        showTipView(PermissionManager.getInstance(this).checkRequestPermissionRationale(this));
    }

    /**
     * true shows the request tip; false shows the settings guide if enabled, and otherwise reports
     * the denial and closes.
     */
    private void showTipView(boolean shouldShowRationale) {
        if (permissionOptions != null) {
            if (shouldShowRationale) {
                // FLAG_NOT_TOUCHABLE lets touches pass through this window while the tip is shown.
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                refuseLayout.setVisibility(View.GONE);
                layout_6.setVisibility(View.VISIBLE);
                String permissionTitle = permissionOptions.getPermissionTitle();
                String permissionMessage = permissionOptions.getPermissionMessage();
                titleTv.setText(permissionTitle);
                contentTv.setText(permissionMessage);
            } else {
                if (permissionOptions.isGuideOpen()) {
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_TOUCHABLE_WHEN_WAKING);
                    refuseLayout.setVisibility(View.VISIBLE);
                    layout_6.setVisibility(View.GONE);
                    refuseTitleTv.setText(permissionOptions.getGuideOpenPermissionTitle());
                    refuseContentTv.setText(permissionOptions.getGuideOpenPermissionMessage());
                    refuseCancelTv.setText(permissionOptions.getGuideOpenPermissionCancelBtn());
                    refuseOpenTv.setText(permissionOptions.getGuideOpenPermissionSettingBtn());
                } else {
                    // Without a guide, denial is reported for the whole requested list and the
                    // activity ends at once.
                    PermissionManager.getInstance(this).onDeniedCallback();
                    finish();
                }
            }
        } else {
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Once the system dialog answers, the tip is hidden and the background is made fully
        // transparent (alpha 00). Then the manager reports the result and finishes this activity.
        layout_6.setVisibility(View.GONE);
        rootViewLayout.setBackgroundColor(Color.parseColor("#00000000"));
        PermissionManager.getInstance(this).onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        PermissionManager.getInstance(this).onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returns from the settings screen arrive here with request code 57, and the manager
        // re-checks the permissions.
        PermissionManager.getInstance(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Lollipop and later draw the layout under a transparent status bar, KitKat only makes the
     * status bar translucent, and older versions are left unchanged.
     */
    private void fullScreen() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            } else {
                Window window = getWindow();
                WindowManager.LayoutParams attributes = window.getAttributes();
                int flagTranslucentStatus = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
                attributes.flags |= flagTranslucentStatus;
                window.setAttributes(attributes);
            }
        }
    }


    private void onRefuseCancelClicked(View view) {
        // Cancelling the guide counts as a denial of every requested permission.
        PermissionManager.getInstance(this).onDeniedCallback();
        finish();
    }

    private void onOpenSettingClicked(View view) {
        // Settings are launched from the activity recorded by checkRequestPermissionRationale, so
        // the result returns to onActivityResult here.
        PermissionManager.getInstance(this).startSetting();
    }
}
