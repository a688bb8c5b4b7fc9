/*
 * Resolves a scanned URL by one redirect hop off the main thread and, if the resolved URL carries
 * an appid query parameter, opens it through the router as a swan link. doInBackground reads the
 * Location header without following redirects and falls back to the original URL. onPostExecute
 * then builds the link, starts the route with the owning activity's context and saves the link
 * under the activity's preference key.
 */
package com.baidu.newbridge.debug.h5;

import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.crm.utils.app.PreferencesUtil;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class RedirectUrlTask extends AsyncTask<String, Integer, String> {

    private final SwanDebugActivity activity;
    private final String originUrl;

    public RedirectUrlTask(SwanDebugActivity activity, String url) {
        this.activity = activity;
        this.originUrl = url;
    }

    /**
     * The varargs are ignored; the URL always comes from the constructor.
     */
    @Override
    public String doInBackground(String... strings) {
        String location = "";
        try {
            URL url = new URL(originUrl);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            // Read the redirect target without following it
            connection.setInstanceFollowRedirects(false);
            connection.setConnectTimeout(5000);
            // Reading the header sends the request; a response without a Location value keeps the
            // original URL.
            location = connection.getHeaderField("Location");
            connection.disconnect();
            return TextUtils.isEmpty(location) ? originUrl : location;
        } catch (IOException | ClassCastException e) {
            e.printStackTrace();
        }
        return originUrl;
    }

    @Override
    public void onPostExecute(String url) {
        super.onPostExecute(url);
        Uri uri = Uri.parse(url);
        String appId = uri.getQueryParameter("appid");
        // A URL without appid, including every fallback URL that lacks it, opens nothing and saves
        // nothing.
        if (TextUtils.isEmpty(appId)) {
            return;
        }
        String swanUrl = "aiqicha://swan/"+appId;
        String model = "swan";
        BARouterModel barouterModel = new BARouterModel(model);
        barouterModel.addParams("INTENT_SWAN_URL", swanUrl+"?isCheckLogin=0");
        BARouter.start(activity.context, barouterModel);
        PreferencesUtil.putString(SwanDebugActivity.KEY_SWAN_DEBUG_URL, swanUrl);
    }
}
