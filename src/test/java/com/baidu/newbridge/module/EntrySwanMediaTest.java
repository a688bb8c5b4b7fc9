package com.baidu.newbridge.module;

import static com.baidu.newbridge.module.EntryLinkPushTest.assertStarted;
import static com.baidu.newbridge.module.EntryLinkPushTest.next;
import static com.baidu.newbridge.module.EntryLinkPushTest.param;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.crm.utils.permission.PermissionManager;
import com.baidu.newbridge.activity.image.CameraActivity;
import com.baidu.newbridge.activity.image.CropImageFragment;
import com.baidu.newbridge.activity.image.ImageDetailActivity;
import com.baidu.newbridge.activity.image.PicturePickActivity;
import com.baidu.newbridge.activity.web.WebViewActivity;
import com.baidu.newbridge.application.swan.SwanActivity;
import com.baidu.newbridge.application.swan.exaction.GetUserInfoAction;
import com.baidu.newbridge.application.swan.exaction.NaPowerAction;
import com.baidu.newbridge.application.swan.exaction.NaRouterAction;
import com.baidu.newbridge.application.swan.exaction.OpenFileAction;
import com.baidu.newbridge.activity.model.IntentImages;
import com.baidu.newbridge.activity.model.ImageData;
import com.baidu.newbridge.search.normal.activity.SearchResultActivity;
import com.baidu.newbridge.standin.SharedStandIn;
import com.baidu.searchbox.unitedscheme.CallbackHandler;
import com.baidu.searchbox.unitedscheme.UnitedSchemeEntity;
import com.baidu.swan.apps.scheme.UnitedSchemeSwanAppDispatcher;
import com.baidu.xin.aiqicha.R;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The mini-program page with the app's actions, and the image pages,
 * against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class EntrySwanMediaTest {

    /** A 1x1 picture. */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");

    private static String host;

    @BeforeClass
    public static void startStandIn() throws Exception {
        host = SharedStandIn.start().getBaseUrl();
    }

    /** A call of a mini-program action as the engine hands it on, with its callback's answers. */
    private static boolean call(com.baidu.swan.apps.scheme.actions.SwanAppAction action, Activity context,
                                String params, Map<String, JSONObject> answers) throws Exception {
        UnitedSchemeEntity entity = new UnitedSchemeEntity(
                Uri.parse("swan://v19" + action.mName + "?params=" + Uri.encode(params)), "inside");
        CallbackHandler handler = (cb, result) -> {
            try {
                answers.put(cb, new JSONObject(result));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        };
        return action.handle(context, entity, handler, null);
    }

    private static JSONObject answer(Map<String, JSONObject> answers, String cb) throws Exception {
        for (int i = 0; i < 100 && !answers.containsKey(cb); i++) {
            Thread.sleep(20);
        }
        return answers.get(cb);
    }

    @Test
    public void miniProgramPageAndItsActions() throws Exception {
        Activity main = RoutesOpenTest.startSignedIn();
        BARouterModel swan = new BARouterModel("swan");
        swan.addParams(SwanActivity.INTENT_URL, SwanActivity.APP_SWAN_URL + "/pages/market/index?fr=home");
        BARouter.start(main, swan);
        SwanActivity page = (SwanActivity) RoutesOpenTest.open(next(main)).get();
        assertEquals("home", page.getFrKey());
        assertTrue(page.mSwanAppEmbedView.mLaunchScheme, page.mSwanAppEmbedView.mLaunchScheme.contains("pages/market/index"));

        UnitedSchemeSwanAppDispatcher dispatcher = new UnitedSchemeSwanAppDispatcher();
        Map<String, JSONObject> answers = new ConcurrentHashMap<>();
        // naRouter opens a native page and answers 0; a module the router doesn't know, 1001
        assertTrue(call(new NaRouterAction(dispatcher), page,
                "{\"naModule\":\"search/company\",\"naParam\":{\"searchKey\":\"星河\"},\"cb\":\"r1\"}", answers));
        Intent target = next(page);
        assertStarted(SearchResultActivity.class, target);
        assertEquals("星河", param(target, "searchKey"));
        assertEquals("0", answer(answers, "r1").getString("status"));
        call(new NaRouterAction(dispatcher), page, "{\"naModule\":\"nosuch\",\"naParam\":{},\"cb\":\"r2\"}", answers);
        assertEquals("1001", answer(answers, "r2").getString("status"));
        // userInfo hands the signed-in user and the host the mini-program calls
        call(new GetUserInfoAction(dispatcher), page, "{\"cb\":\"u1\"}", answers);
        JSONObject user = answer(answers, "u1").getJSONObject("data");
        assertEquals("u3001", user.getString("uid"));
        assertEquals(host, user.getString("host"));
        assertTrue(user.getString("cookie").contains("BDUSS=standin-bduss-u3001"));
        // openFile handles nothing; naPower closePage closes the top page
        assertFalse(call(new OpenFileAction(dispatcher), page, "{\"url\":\"x\"}", answers));
        call(new NaPowerAction(dispatcher), page, "{\"powerName\":\"closePage\"}", answers);
        assertTrue(page.isFinishing());
    }

    @Test
    public void miniProgramRoutesToItsH5PageWithoutNaParam() throws Exception {
        Activity main = RoutesOpenTest.startSignedIn();
        Map<String, JSONObject> answers = new ConcurrentHashMap<>();
        // an h5Url outranks the native module, also when no naParam comes with it
        assertTrue(call(new NaRouterAction(new UnitedSchemeSwanAppDispatcher()), main,
                "{\"naModule\":\"search/company\",\"h5Url\":\"" + host + "/m/help\",\"cb\":\"r3\"}", answers));
        Intent target = next(main);
        assertStarted(WebViewActivity.class, target);
        assertEquals(host + "/m/help", param(target, WebViewActivity.INTENT_URL));
        assertEquals("0", answer(answers, "r3").getString("status"));
    }

    @Test
    public void bigImagesCountOnlyThePicturesShown() throws Exception {
        Activity main = RoutesOpenTest.startSignedIn();
        ShadowChoreographer.setPaused(true);
        // an entry without a picture ahead of the tapped one is not shown and not counted
        IntentImages images = new IntentImages();
        images.images.add(new ImageData());
        for (String name : new String[]{"logo1.png", "logo2.png", "logo3.png"}) {
            File file = new File(main.getCacheDir(), name);
            Files.write(file.toPath(), PNG);
            ImageData image = new ImageData();
            image.picUrl = Uri.fromFile(file).toString();
            images.images.add(image);
        }
        ImageDetailActivity.jumpImageDetailActivity(main, null, images, images.images.get(2).picUrl);
        Activity big = RoutesOpenTest.open(next(main)).get();
        assertTrue(RoutesOpenTest.texts(big.getWindow().getDecorView()).toString(),
                RoutesOpenTest.texts(big.getWindow().getDecorView()).contains("2/3"));
    }

    @Test
    public void imagePages() throws Exception {
        Activity main = RoutesOpenTest.startSignedIn();
        // the loading spinner turns without end until its image shows: frames run only as time passes
        ShadowChoreographer.setPaused(true);
        // big images (files the app holds): the pager starts at the image tapped
        IntentImages images = new IntentImages();
        for (String name : new String[]{"logo1.png", "logo2.png"}) {
            File file = new File(main.getCacheDir(), name);
            Files.write(file.toPath(), PNG);
            ImageData image = new ImageData();
            image.picUrl = Uri.fromFile(file).toString();
            images.images.add(image);
        }
        ImageDetailActivity.jumpImageDetailActivity(main, null, images, images.images.get(1).picUrl);
        Activity big = RoutesOpenTest.open(next(main)).get();
        assertTrue(RoutesOpenTest.texts(big.getWindow().getDecorView()).contains("2/2"));
        assertTrue(RoutesOpenTest.texts(big.getWindow().getDecorView()).contains("保存图片"));
        assertEquals("[]", RoutesOpenTest.unusable(big.getWindow().getDecorView()).toString());

        // camera: the camera permission is asked first, then the system camera's photo comes back as a file path
        BARouter.start(main, "camera");
        Activity ask = RoutesOpenTest.open(next(main)).get();
        String[] asked = shadowOf(ask).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.CAMERA, asked[0]);
        shadowOf(main.getApplication()).grantPermissions(asked);
        ask.onRequestPermissionsResult(PermissionManager.REQUEST_CODE_PERMISSION, asked, new int[]{PackageManager.PERMISSION_GRANTED});
        CameraActivity camera = (CameraActivity) RoutesOpenTest.open(next(main)).get();
        Intent capture = shadowOf(camera).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        shadowOf(camera).receiveResult(capture, Activity.RESULT_OK, null);
        assertTrue(camera.isFinishing());
        assertTrue(shadowOf(camera).getResultIntent().getStringExtra(CameraActivity.INTENT_IMAGE_URL).endsWith(".jpeg"));

        // picture pick (storage granted): the chosen picture is copied to a file the caller can read
        File picked = new File(main.getCacheDir(), "picked.png");
        Files.write(picked.toPath(), new byte[]{1, 2, 3, 4});
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        BARouter.start(main, "picture");
        PicturePickActivity pick = (PicturePickActivity) RoutesOpenTest.open(next(main)).get();
        Intent gallery = shadowOf(pick).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        shadowOf(pick).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        String copy = shadowOf(pick).getResultIntent().getStringExtra(PicturePickActivity.INTENT_IMAGE_PATH);
        assertEquals(4, new File(copy).length());

        // crop: the picture fills the frame; confirming saves the cut and hands its path back
        BARouterModel crop = new BARouterModel("crop");
        crop.addParams(CropImageFragment.BUNDLE_IMAGE_PATH_TO_CROP, images.images.get(0).picUrl);
        crop.addParams(CropImageFragment.INTENT_NO_COMPRESS, true);
        crop.addParams(CropImageFragment.OVER_TYPE_MODEL, 5);
        BARouter.start(main, crop);
        Activity cropPage = RoutesOpenTest.open(next(main)).get();
        cropPage.findViewById(R.id.btn_confirm).performClick();
        for (int i = 0; i < 50 && !cropPage.isFinishing(); i++) {
            RoutesOpenTest.settle(1);
        }
        String cut = shadowOf(cropPage).getResultIntent().getStringExtra(CropImageFragment.BUNDLE_IMAGE_PATH_TO_CROP);
        assertTrue(new File(cut).length() > 0);

        // long screenshot of the current page
        ModuleHandler.openLongScreen(main, "星河数据科技有限公司", "企业信息");
        Activity shot = RoutesOpenTest.open(next(main)).get();
        assertTrue(RoutesOpenTest.texts(shot.getWindow().getDecorView()).contains("星河数据科技有限公司"));
        // 保存图片 saves the picture and says so, as the app's other saves do
        shot.findViewById(R.id.save).performClick();
        assertEquals("图片已保存到相册", ShadowToast.getTextOfLatestToast());
    }
}
