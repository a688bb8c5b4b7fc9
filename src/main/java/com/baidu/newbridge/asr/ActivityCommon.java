/*
 * Base activity for a screen with a log area and a result area; a subclass supplies a raw text
 * resource and, optionally, a layout. onCreate sets the layout, then initView binds the views and
 * fills the log with the resource text. It then creates a Handler that passes each message to
 * handleMsg, and finally asks for any missing runtime permissions.
 */
package com.baidu.newbridge.asr;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public abstract class ActivityCommon extends AppCompatActivity {

    public final int rawResId;
    public final int layoutResId;
    public TextView txtLog;
    public TextView txtResult;
    public Button btn;
    /**
     * Counts messages appended to txtLog since it was last cleared; the resource text written by
     * initView is not counted.
     */
    public int textViewLines = 0;
    public Handler handler;

    public ActivityCommon(int rawResId) {
        // Uses the shared common layout when the subclass gives only the raw resource.
        this(rawResId, R.layout.common);
    }

    public ActivityCommon(int rawResId, int layoutResId) {
        this.rawResId = rawResId;
        this.layoutResId = layoutResId;
    }

    public final void requestPermissions() {
        int requestId = 123;
        String[] permissions = new String[]{
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.INTERNET,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        // Collects only the permissions not yet granted, so no request is made when all four are
        // already held.
        List<String> toApplyList = new ArrayList<>();

        for (String perm : permissions) {
            if (PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(this, perm)) {
                toApplyList.add(perm);
                // 进入到这里代表没有权限.

            }
        }
        String[] tmpList = new String[toApplyList.size()];
        if (!toApplyList.isEmpty()) {
            ActivityCompat.requestPermissions(this, toApplyList.toArray(tmpList), requestId);
        }
    }


    public void handleMsg(Message msg) {
        if (txtLog != null && msg.obj != null) {
            textViewLines++;
            // Keeps the log short: the 101st message clears the text and resets the count to 0
            // before it is appended.
            if (textViewLines > 100) {
                textViewLines = 0;
                txtLog.setText("");
            }
            txtLog.append(msg.obj.toString() + "\n");
        }
    }

    public void initView() {
        txtResult = findViewById(R.id.txtResult);
        txtLog = findViewById(R.id.txtLog);
        btn = findViewById(R.id.btn);
        try (InputStream fis = getResources().openRawResource(rawResId)) {
            // The buffer is sized from available() and decoded with the platform default charset;
            // on IOException the log keeps its layout text.
            byte[] b = new byte[fis.available()];
            fis.read(b);
            String s = new String(b);
            txtLog.setText(s);

        } catch (IOException e) {
            e.printStackTrace();
        }

        txtLog.append("\n");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutResId);
        initView();
        // The no-argument constructor binds this handler to the looper of the thread running
        // onCreate, which is the main thread, so handleMsg runs there; handler stays null until
        // this point.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                handleMsg(msg);
            }
        };
        requestPermissions();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

}
