package com.baidu.newbridge.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.newbridge.main.mine.invoice.activity.InvoiceDetailActivity;
import com.baidu.newbridge.main.mine.invoice.activity.PDFViewActivity;
import com.baidu.newbridge.main.mine.invoice.down.DownLoadManger;
import com.baidu.newbridge.main.mine.invoice.view.InvoiceEditView;
import com.baidu.newbridge.module.RoutesOpenTest;
import com.baidu.newbridge.order.activity.OrderListActivity;
import com.baidu.newbridge.search.normal.condition.item.SingleListView;
import com.baidu.newbridge.standin.SharedStandIn;
import com.baidu.xin.aiqicha.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * My orders and invoices from the running program.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderJobTest {

    @BeforeClass
    public static void startStandIn() throws Exception {
        SharedStandIn.start();
    }

    /**
     * The download manager is a singleton of the program: each test's program starts without the
     * downloads that an earlier test's program left unfinished (a URL still loading gets no answer).
     */
    @Before
    public void freshDownloads() {
        DownLoadManger.instance = null;
    }

    static Activity openRoute(Activity host, BARouterModel model) throws Exception {
        BARouter.start(host, model);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return RoutesOpenTest.open(intent).get();
    }

    static String shown(Activity activity) {
        return String.join(" | ", RoutesOpenTest.texts(activity.getWindow().getDecorView()));
    }

    /** The views of the activity with that id, in layout order. */
    public static List<View> all(View root, int id) {
        List<View> out = new ArrayList<>();
        if (root.getId() == id && root.isShown()) {
            out.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(all(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return out;
    }

    @Test
    public void theOrderListFiltersByStatusAndAPaidOrderGetsItsInvoice() throws Exception {
        Activity host = RoutesOpenTest.startSignedIn();
        // the screens opened from here are tall enough to show whole lists
        RuntimeEnvironment.setQualifiers("w360dp-h2000dp");
        OrderListActivity orders = (OrderListActivity) openRoute(host, new BARouterModel("order"));
        assertTrue(shown(orders), shown(orders).contains("7003 | 支付 | 待支付") && shown(orders).contains("¥360.00"));
        // each value beside its title
        assertTrue(shown(orders), shown(orders).contains("订单编号： | 7001 | 已支付 | 下单时间： | 2024-01-05 10:00:00 | 订单金额： | ¥360.00 | 有效期："));
        // the status filter's third option, "已支付"
        SingleListView status = (SingleListView) new ArrayList<>(orders.conditionView.viewMap.values()).get(1);
        status.changeSelectedItem(2, true);
        RoutesOpenTest.settle(4);
        assertFalse(shown(orders), shown(orders).contains("7003"));
        assertTrue(shown(orders), shown(orders).contains("7001"));

        // 申请发票: the member orders still to invoice; pick 7001 and apply
        orders.onTitleRightTvClick();
        Activity invoices = RoutesOpenTest.open(shadowOf(orders).getNextStartedActivity()).get();
        assertTrue(shown(invoices), shown(invoices).contains("7001") && !shown(invoices).contains("7004"));
        all(invoices.getWindow().getDecorView(), R.id.layout).get(0).performClick();
        invoices.findViewById(R.id.applyBtn).performClick();
        Activity create = RoutesOpenTest.open(shadowOf(invoices).getNextStartedActivity()).get();
        RoutesOpenTest.settle(2);
        // no invoice number given: no invoice is looked up
        assertFalse("发票不存在".equals(ShadowToast.getTextOfLatestToast()));
        ((InvoiceEditView) create.findViewById(R.id.companyNameEd)).getEditEd().setText("星河数据科技有限公司");
        ((InvoiceEditView) create.findViewById(R.id.naSuiEd)).getEditEd().setText("91110108MA00000001");
        create.findViewById(R.id.commitTv).performClick();
        RoutesOpenTest.settle(4);
        assertTrue(create.isFinishing());

        BARouterModel record = new BARouterModel("order");
        record.setPage("invoiceRecord");
        Activity records = openRoute(host, record);
        assertTrue(shown(records), shown(records).contains("开票中") && shown(records).contains("¥ 360.00"));
    }

    @Test
    public void anIssuedInvoiceOpensInThePdfViewer() throws Exception {
        Activity host = RoutesOpenTest.startSignedIn();
        BARouterModel model = new BARouterModel("pdfView");
        model.addParams("invoiceId", "i5001");
        BARouter.start(host, model);
        RoutesOpenTest.settle(4);
        // the viewer opens with the invoice's file link and fetches the file for sharing
        Activity pdf = RoutesOpenTest.open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).get();
        RoutesOpenTest.settle(6);
        assertTrue(shown(pdf), shown(pdf).contains("发票预览"));
        PDFViewActivity viewer = (PDFViewActivity) pdf;
        String file = new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(viewer.filePath)), "UTF-8");
        // its words, as a viewer reads them in the file's font
        String text = pdfText(file);
        assertTrue(file, text.contains("数电发票 i5001\n星河数据科技有限公司 91110108MA00000001\n普通发票 128.00"));
        // the viewer page, once it has loaded the file, tells the view's bridge (as PDFWebViewTest reads it): loading ends
        assertEquals(View.VISIBLE, viewer.mPageLoadingView.getVisibility());
        Object bridge = shadowOf(viewer.pdfWebView).getJavascriptInterface("PdfWebView");
        java.lang.reflect.Method loaded = bridge.getClass().getMethod("onDataLoadFinished", int.class);
        loaded.setAccessible(true);
        loaded.invoke(bridge, 2);
        RoutesOpenTest.settle(1);
        assertEquals(View.GONE, viewer.mPageLoadingView.getVisibility());
    }

    @Test
    public void anIssuedInvoiceShowsItsPagesAndItsLinkIsSaved() throws Exception {
        Activity host = RoutesOpenTest.startSignedIn();
        RuntimeEnvironment.setQualifiers("w360dp-h2000dp");
        BARouterModel record = new BARouterModel("order");
        record.setPage("invoiceRecord");
        Activity records = openRoute(host, record);
        // "查看发票" shows on the issued invoice i5001 only
        List<View> look = all(records.getWindow().getDecorView(), R.id.lookInvoiceDetailTv);
        assertEquals(1, look.size());
        look.get(0).performClick();
        RoutesOpenTest.settle(4);
        InvoiceDetailActivity detail = (InvoiceDetailActivity) RoutesOpenTest.open(
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).get();
        RoutesOpenTest.settle(2);
        // the invoice's page and the list page of its one order (7004)
        assertTrue(shown(detail), shown(detail).contains("发票预览"));
        assertEquals(2, detail.listView.getAdapter().getCount());
        // sharing: "保存手机" saves the file from the remote link the route handed on
        detail.onTitleRightTvClick();
        // the user grants the storage that saving asks for
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        View save = tapTarget(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "保存手机");
        save.performClick();
        RoutesOpenTest.settle(4);
        String saved = ShadowToast.getTextOfLatestToast();
        assertTrue(saved, saved.startsWith("文件已保存至") && saved.endsWith("invoiceFileAjax?invoiceNum=i5001"));
        String file = new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(saved.substring(6))), "UTF-8");
        assertTrue(file, file.startsWith("%PDF") && pdfText(file).contains("91110108MA00000001"));
    }

    @Test
    public void aFileThatFailsToLoadEndsTheViewersLoading() throws Exception {
        Activity host = RoutesOpenTest.startSignedIn();
        // a relative link: the viewer page gets no file
        BARouterModel model = new BARouterModel("pdfView");
        model.addParams("url", "/trade/invoiceFileAjax?invoiceNum=i5001");
        PDFViewActivity viewer = (PDFViewActivity) openRoute(host, model);
        RoutesOpenTest.settle(2);
        assertEquals(View.VISIBLE, viewer.mPageLoadingView.getVisibility());
        // pdf.js rejects the file and the viewer page's failure path calls the view's bridge (Robolectric's WebView
        // runs no script: the call is read from the page)
        String page = new String(viewer.getAssets().open("pdf.html").readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        java.util.regex.Matcher failed = java.util.regex.Pattern.compile("}, function \\(\\) \\{[^}]*PdfWebView\\.(\\w+)\\((\\d+)\\)").matcher(page);
        assertTrue(page, failed.find());
        Object bridge = shadowOf(viewer.pdfWebView).getJavascriptInterface("PdfWebView");
        java.lang.reflect.Method call = bridge.getClass().getMethod(failed.group(1), int.class);
        assertTrue(call.isAnnotationPresent(android.webkit.JavascriptInterface.class));
        call.setAccessible(true);
        call.invoke(bridge, Integer.parseInt(failed.group(2)));
        RoutesOpenTest.settle(1);
        assertEquals(View.GONE, viewer.mPageLoadingView.getVisibility());
    }

    /**
     * The text of a PDF's pages as a viewer reads it, a line for each string drawn: the strings of the standard
     * Chinese font's UCS-2 encoding (UniGB-UCS2-H) are UCS-2 codes; a file in another encoding gives none.
     */
    static String pdfText(String file) {
        StringBuilder text = new StringBuilder();
        java.util.regex.Matcher line = java.util.regex.Pattern.compile("<([0-9A-F]+)> Tj").matcher(file);
        while (file.contains("/Encoding /UniGB-UCS2-H") && line.find()) {
            for (int i = 0; i + 4 <= line.group(1).length(); i += 4) {
                text.append((char) Integer.parseInt(line.group(1).substring(i, i + 4), 16));
            }
            text.append('\n');
        }
        return text.toString();
    }

    @Test
    public void theInvoiceTabsNarrowTheOrdersToInvoice() throws Exception {
        Activity host = RoutesOpenTest.startSignedIn();
        RuntimeEnvironment.setQualifiers("w360dp-h2000dp");
        BARouterModel model = new BARouterModel("order");
        model.setPage("invoice");
        Activity invoices = openRoute(host, model);
        RoutesOpenTest.settle(2);
        assertTrue(shown(invoices), shown(invoices).contains("会员订单") && !shown(invoices).contains("¥ 99.00"));
        // the reports' tab: report order 7002 of 星河数据科技有限公司
        tapTarget(invoices.getWindow().getDecorView(), "全球数据报告").performClick();
        RoutesOpenTest.settle(3);
        assertTrue(shown(invoices), shown(invoices).contains("星河数据科技有限公司 | ¥ 99.00"));
    }

    /** The clickable view that holds the text (the text's view or its nearest clickable parent). */
    public static View tapTarget(View root, String text) {
        View view = withText(root, text);
        while (view != null && !view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The first text view showing exactly that text. */
    public static View withText(View root, String text) {
        if (root instanceof android.widget.TextView && text.equals(((android.widget.TextView) root).getText().toString())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
