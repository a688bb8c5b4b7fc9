package com.baidu.newbridge.zxing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.crm.scan.activity.CaptureActivity;
import com.baidu.crm.scan.activity.ScanPicturePickActivity;
import com.baidu.crm.scan.encoding.EncodingHandler;
import com.baidu.newbridge.businesscard.activity.BusinessCardInfoActivity;
import com.baidu.newbridge.businesscard.activity.EditBusinessCardActivity;
import com.baidu.newbridge.businesscard.model.EditBusinessCardModel;
import com.baidu.newbridge.businesscard.request.BusinessCardRequest;
import com.baidu.newbridge.module.RoutesOpenTest;
import com.baidu.newbridge.module.SearchJobsTest;
import com.baidu.newbridge.order.OrderJobTest;
import com.baidu.newbridge.standin.SharedStandIn;
import com.baidu.newbridge.standin.StandInServer;
import com.baidu.xin.aiqicha.R;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Scanning from the running program: the camera gives no frame, so the QR code comes from a
 * picture picked the way ScanPicturePickActivity hands one back.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanJobTest {

    private static String host;

    /**
     * Real pictures need the native graphics, which run in a sandbox of their own with its own stand-in:
     * the tests of the other sandbox get their stand-in's address back afterwards.
     */
    @BeforeClass
    public static void startStandIn() throws Exception {
        host = System.getProperty(StandInServer.HOST_PROPERTY);
        SharedStandIn.start();
    }

    @AfterClass
    public static void giveBackHost() {
        if (host != null) {
            System.setProperty(StandInServer.HOST_PROPERTY, host);
        }
    }

    /** A picture of a QR code holding the text, on white paper. */
    static Uri qrPicture(String text) throws Exception {
        return picture(EncodingHandler.createQRCode(text, 400), text);
    }

    /** A picture of an EAN-13 barcode, on white paper. */
    static Uri barcodePicture(String digits) throws Exception {
        BitMatrix matrix = new MultiFormatWriter().encode(digits, BarcodeFormat.EAN_13, 380, 160);
        Bitmap code = Bitmap.createBitmap(matrix.getWidth(), matrix.getHeight(), Bitmap.Config.ARGB_8888);
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x = 0; x < matrix.getWidth(); x++) {
                code.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        return picture(code, digits);
    }

    static Uri picture(Bitmap code, String text) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(code.getWidth() + 80, code.getHeight() + 80, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(code, 40, 40, null);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "qr" + text.hashCode() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /**
     * A photo of a sign with these lines of text, as a JPEG that also carries them in its comment
     * segment (the stand-in reads no pixels).
     */
    static Uri signPicture(String... lines) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(480, 320, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        android.graphics.Paint paint = new android.graphics.Paint();
        paint.setTextSize(28);
        for (int i = 0; i < lines.length; i++) {
            canvas.drawText(lines[i], 20, 60 + 60 * i, paint);
        }
        java.io.ByteArrayOutputStream jpeg = new java.io.ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        byte[] image = jpeg.toByteArray();
        byte[] text = String.join("\n", lines).getBytes("UTF-8");
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "sign" + text.length + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(image, 0, 2);
            out.write(new byte[]{(byte) 0xff, (byte) 0xfe, (byte) ((text.length + 2) >> 8), (byte) (text.length + 2)});
            out.write(text);
            out.write(image, 2, image.length - 2);
        }
        return Uri.fromFile(file);
    }

    /** Opens the scanner on its tab, picks the picture from the album and returns what the scan opened. */
    static Activity scanPicture(Activity host, String tab, Uri picture) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA);
        BARouterModel model = new BARouterModel("scan");
        model.setTab(tab);
        BARouter.start(host, model);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        CaptureActivity capture = (CaptureActivity) RoutesOpenTest.open(intent).get();
        capture.findViewById(R.id.title_btn_right).performClick();
        RoutesOpenTest.settle(2);
        Intent pick = shadowOf(capture).getNextStartedActivity();
        assertEquals(ScanPicturePickActivity.class.getName(), pick.getComponent().getClassName());
        shadowOf(capture).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
        // the picture is decoded off the main thread: wait (up to ten seconds) for the page it opens
        Intent result = null;
        for (int i = 0; i < 100 && result == null; i++) {
            RoutesOpenTest.settle(1);
            result = shadowOf(capture).getNextStartedActivity();
            if (result == null) {
                result = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            Thread.sleep(70);
        }
        return RoutesOpenTest.open(result).get();
    }

    @Test
    public void aShotThatGivesNoPictureLeavesTheAiShutterReady() throws Exception {
        Activity host = RoutesOpenTest.startSignedIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA);
        BARouterModel model = new BARouterModel("scan");
        model.setTab("aiSearch");
        BARouter.start(host, model);
        CaptureActivity capture = (CaptureActivity) RoutesOpenTest.open(
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).get();
        View page = capture.getWindow().getDecorView();
        // the stand-in camera takes no picture: the shot reports an empty path
        page.findViewById(R.id.take_pic_ai).performClick();
        RoutesOpenTest.settle(1);
        assertEquals(View.GONE, page.findViewById(R.id.search_loading).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.search_anim).getVisibility());
    }

    @Test
    public void aPictureOfATextQrCodeShowsItsText() throws Exception {
        Activity host = RoutesOpenTest.startSignedIn();
        Activity result = scanPicture(host, "qrCode", qrPicture("星河数据科技有限公司 010-60000001"));
        String shown = String.join(" | ", RoutesOpenTest.texts(result.getWindow().getDecorView()));
        assertTrue(shown, shown.contains("星河数据科技有限公司 010-60000001"));
    }

    @Test
    public void aPictureOfALinkQrCodeOpensTheWebResultWhoseLinkCopies() throws Exception {
        Activity host = RoutesOpenTest.startSignedIn();
        Activity result = scanPicture(host, "qrCode", qrPicture("https://www.xinghe.example/about"));
        assertTrue(RoutesOpenTest.texts(result.getWindow().getDecorView()).contains("扫描结果"));
        result.findViewById(R.id.copy_tv).performClick();
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager)
                RuntimeEnvironment.getApplication().getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertEquals("https://www.xinghe.example/about", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void aPictureOfABarcodeOnTheAiTabShowsTheProductAndItsMaker() throws Exception {
        Activity host = RoutesOpenTest.startSignedIn();
        Activity result = scanPicture(host, "aiSearch", barcodePicture("6921234500019"));
        String shown = String.join(" | ", RoutesOpenTest.texts(result.getWindow().getDecorView()));
        assertTrue(shown, shown.contains("经十路有机大米") && shown.contains("青禾农业发展股份有限公司"));
        // the maker's row opens its company page (the app's own link the answer names, as the map's rows)
        OrderJobTest.tapTarget(result.getWindow().getDecorView(), "青禾农业发展股份有限公司").performClick();
        assertEquals("companyDetail", startedModule());
        // and its legal person's name the person page
        OrderJobTest.tapTarget(result.getWindow().getDecorView(), "周青禾").performClick();
        assertEquals("person", startedModule());
    }

    /** The router module of the page that the last tap started. */
    static String startedModule() throws Exception {
        RoutesOpenTest.settle(1);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return started == null ? null : started.getStringExtra("INTENT_MODULE_MODULENAME");
    }

    @Test
    public void aPhotoOfASignListsItsCompanyAndBrandsAndAllBrandsOpen() throws Exception {
        Activity host = RoutesOpenTest.startSignedIn();
        Activity result = scanPicture(host, "aiSearch", signPicture("星河数据科技有限公司", "知春路1号"));
        String shown = String.join(" | ", RoutesOpenTest.texts(result.getWindow().getDecorView()));
        assertTrue(shown, shown.contains("星河数据科技有限公司") && shown.contains("相关品牌结果 3 个") && shown.contains("星河云图"));
        // the company's row and a brand's company open the company page
        for (View title : OrderJobTest.all(result.getWindow().getDecorView(), R.id.item_company_title)) {
            if ("星河数据科技有限公司".equals(((android.widget.TextView) title).getText().toString())) {
                OrderJobTest.tapTarget(title, "星河数据科技有限公司").performClick();
            }
        }
        assertEquals("companyDetail", startedModule());
        OrderJobTest.all(result.getWindow().getDecorView(), R.id.bottom_company_name).get(0).performClick();
        assertEquals("companyDetail", startedModule());
        // the company's legal person opens the person page, a brand's tile the brand's page
        OrderJobTest.tapTarget(result.getWindow().getDecorView(), "林远").performClick();
        assertEquals("person", startedModule());
        OrderJobTest.tapTarget(result.getWindow().getDecorView(), "星河云图").performClick();
        RoutesOpenTest.settle(1);
        String brand = SearchJobsTest.page(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(brand, brand.contains("<h1>星河云图</h1>") && brand.contains("星河数据科技有限公司"));
        // the brand group's "全部" opens all brands (on a screen tall enough to show them all)
        RuntimeEnvironment.setQualifiers("w360dp-h2000dp");
        com.baidu.newbridge.order.OrderJobTest.all(result.getWindow().getDecorView(), R.id.all).get(0).performClick();
        Activity more = RoutesOpenTest.open(shadowOf(result).getNextStartedActivity()).get();
        shown = String.join(" | ", RoutesOpenTest.texts(more.getWindow().getDecorView()));
        assertTrue(shown, shown.contains("星河数据") && shown.contains("星河云图") && shown.contains("星河查查"));
        // each brand once: the first brand's row no longer draws the second beside it
        for (String name : new String[]{"星河数据", "星河云图", "星河查查"}) {
            assertEquals(shown, 1, java.util.Collections.frequency(RoutesOpenTest.texts(more.getWindow().getDecorView()), name));
        }
    }

    @Test
    public void aPhotoNamingNoKnownCompanyShowsTheEmptyResult() throws Exception {
        Activity host = RoutesOpenTest.startSignedIn();
        Activity result = scanPicture(host, "aiSearch", signPicture("东海渔港码头"));
        String shown = String.join(" | ", RoutesOpenTest.texts(result.getWindow().getDecorView()));
        assertTrue(shown, shown.contains("未识别到相关企业和品牌") && shown.contains("重新识别"));
    }

    @Test
    public void aScannedCardIsCorrectedSavedAndListed() throws Exception {
        Activity host = RoutesOpenTest.startSignedIn();
        EditBusinessCardActivity edit = (EditBusinessCardActivity) scanPicture(host, "card",
                signPicture("周明", "销售总监", "星河数据科技有限公司", "13900000031", "zhouming@xinghe.example"));
        // the form (the list's header) holds what the card reads
        EditBusinessCardModel read = edit.mEditInfoView.getData();
        assertTrue(RoutesOpenTest.texts(edit.getWindow().getDecorView()).contains("名片扫描结果"));
        assertEquals("周明 销售总监 星河数据科技有限公司 [13900000031] zhouming@xinghe.example", read.getName() + " "
                + read.getPosition() + " " + read.getEntName() + " " + read.getPhone() + " " + read.getEmail());
        // the position read wrong is corrected, then saved as a new card
        ((EditText) edit.mEditInfoView.findViewById(R.id.position_view).findViewById(R.id.contents_edt)).setText("市场总监");
        edit.findViewById(R.id.save).performClick();
        RoutesOpenTest.settle(4);
        BusinessCardInfoActivity info = null;
        try {
            android.app.Dialog saved = ShadowDialog.getLatestDialog();
            assertTrue(RoutesOpenTest.texts(saved.getWindow().getDecorView()).contains("联系人保存成功"));
            OrderJobTest.tapTarget(saved.getWindow().getDecorView(), "我知道了").performClick();
            assertTrue(edit.isFinishing());
            RuntimeEnvironment.setQualifiers("w360dp-h2000dp");
            BARouter.start(host, new BARouterModel("connections"));
            Activity list = RoutesOpenTest.open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).get();
            ((View) OrderJobTest.withText(list.getWindow().getDecorView(), "周明").getParent()).findViewById(R.id.item_layout).performClick();
            info = (BusinessCardInfoActivity) RoutesOpenTest.open(shadowOf(list).getNextStartedActivity()).get();
            RoutesOpenTest.settle(2);
            String shown = String.join(" | ", RoutesOpenTest.texts(info.getWindow().getDecorView()));
            assertTrue(shown, shown.contains("市场总监") && shown.contains("zhouming@xinghe.example"));
        } finally {
            if (info != null) {
                new BusinessCardRequest(host).deleteRadar(info.id, null);
                RoutesOpenTest.settle(2);
            }
        }
    }
}
