/*
 * Short-lived activity that reads a JSON string from the launching intent's "data" extra and
 * passes the message type, id and extra data to BdPushManager.openPush, then finishes. onCreate
 * sets a layout, adds a window flag and calls toTargetActivity. As elsewhere, each method defers
 * to the interceptor $ic when it returns a result.
 */
package com.baidu.push;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.baidu.push.manager.BdPushManager;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import org.json.JSONObject;

public class MiddleActivity extends Activity {
    public static Interceptable $ic = null;
    public transient FieldHolder $fh;

    /**
     * Blank data skips openPush but still finishes. If parsing fails, fields not yet read keep
     * their defaults "-1", "0" and null; for example, malformed JSON opens type -1 with id 0. A
     * missing key gives "" from optString, which parserInt and parserLong turn into -1.
     */
    private void toTargetActivity(String data) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(65537, this, data) == null) {
            if (!TextUtils.isEmpty(data)) {
                String msgType = "-1";
                String msgId = "0";
                JSONObject extData = null;
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    msgType = jsonObject.optString("msgType");
                    msgId = jsonObject.optString("msgId");
                    extData = jsonObject.optJSONObject("extData");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                int msgTypeInt = BdPushUtils.parserInt(msgType);
                BdPushManager.getInstance().openPush(this, msgTypeInt, BdPushUtils.parserLong(msgId), extData);
            }
            // Runs whether or not data was present, so the activity never stays on screen.
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, savedInstanceState) == null) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_middle);
            getWindow().addFlags(67108864);
            toTargetActivity(getIntent().getStringExtra("data"));
        }
    }

    public MiddleActivity() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, initContext);
            if ((initContext.flag & 1) != 0) {
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
            }
        }
    }
}
