/*
 * Previews a local PDF page by page and lets the user share it. The path is read by initView
 * during initActivity, so initData can only open the file afterwards, and a null path closes the
 * screen. Opening wraps the file in a read-only descriptor and a PdfRenderer, then hands the
 * adapter one index string per page together with that renderer. On destroy the adapter is stopped
 * first, and the renderer and descriptor are closed later. The title-bar share button passes the
 * remote URL and local path to the share sheet, with the save-to-phone channel added.
 */
package com.baidu.newbridge.main.mine.invoice.activity;

import android.graphics.pdf.PdfRenderer;
import android.os.Build;
import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import com.baidu.crm.splash.R;
import com.baidu.crm.te.share.listener.OnShareListener;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.common.LoadingBaseActivity;
import com.baidu.newbridge.main.mine.invoice.InvoiceDownLoadChannel;
import com.baidu.newbridge.main.mine.invoice.adapter.PdfListAdapter;
import com.baidu.newbridge.utils.function.ShareWXUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class InvoiceDetailActivity extends LoadingBaseActivity {
    /**
     * The renderer and mDescriptor are opened together and only closed together in
     * releaseRendererResources.
     */
    public PdfRenderer mRenderer;
    public PdfListAdapter adapter;

    public String pdfPath;
    public ParcelFileDescriptor mDescriptor;

    public ListView listView;
    public static final String KEY_TITLE = "title";
    public static final String KEY_URL = "url";
    public static final String KEY_NAME = "name";
    public static final String KEY_PATH = "pdf_path";
    public String url;
    @Override
    public int getLayoutResId() {
        return com.baidu.xin.aiqicha.R.layout.activity_invoice_detail;
    }

    @Override
    public void initActivity() {
        setTitleText(getStringParam(KEY_TITLE, "PDF预览"));
        setTitleRightImg(com.baidu.xin.aiqicha.R.drawable.icon_invoice_share);
        url = getStringParam(KEY_URL);
        initView();
    }

    @Override
    public void initData() {
        if (pdfPath != null){
            openFile(pdfPath);
        }else{
            finish();
        }
    }

    private void initView() {
        listView = (ListView) findViewById(R.id.listView);
        findViewById(com.baidu.walletsdk.R.id.root_view).setOnClickListener(this::onRootViewClick);
        pdfPath = getStringParam(KEY_PATH);
    }

    private void openFile(String pdfPath) {
        // An empty but non-null path leaves the screen open with an empty list rather than
        // finishing it.
        if (TextUtils.isEmpty(pdfPath)){
            return;
        }
        try {
            mDescriptor = ParcelFileDescriptor.open(new File(pdfPath), ParcelFileDescriptor.MODE_READ_ONLY);
            if (mDescriptor == null) {
                return;
            }
            // PdfRenderer needs API 21, so on older devices the descriptor is opened but no pages
            // are listed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mRenderer = new PdfRenderer(mDescriptor);
                int pageCount = mRenderer.getPageCount();
                List<String> strings = new ArrayList<String>();
                // A three-page file yields "0", "1", "2", one list row per page.
                for (int i = 0; i < pageCount; i++) {
                    strings.add(String.valueOf(i));
                }
                adapter = new PdfListAdapter(this, strings, mRenderer);
                listView.setAdapter(adapter);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Anything opened before the failure is closed at once, since finish follows
            // immediately.
            releaseRendererResources();
            ToastUtil.showToastCenter("查看文件失败");
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Release happens on every way out, once the activity is destroyed.
        closeRenderer();
    }

    private void closeRenderer() {
        if(adapter != null){
            adapter.onDestroy();
        }
        // renderer and descriptor are released 10 seconds later
        new Handler().postDelayed(this::releaseRendererResources, 10 * 1000);
    }

    private void releaseRendererResources() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (mRenderer != null) {
                    // Fields are nulled after closing, so the delayed call from onDestroy after
                    // the error path does nothing.
                    mRenderer.close();
                    mRenderer = null;
                }
            }
            if (mDescriptor != null) {
                mDescriptor.close();
                mDescriptor = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A tap anywhere on the root view closes the screen.
     */
    private void onRootViewClick(View view) {
        closeActivity();
    }

    @Override
    public void onTitleRightTvClick() {
        super.onTitleRightTvClick();
        // The name defaults to the name parameter, or else the current time in milliseconds, plus
        // ".pdf". A URL such as "a/b/inv.pdf" replaces it with "inv.pdf".
        String name = getStringParam(KEY_NAME, String.valueOf(System.currentTimeMillis())) + ".pdf";
        if (!TextUtils.isEmpty(url)) {
            int index = url.lastIndexOf("/");
            if (index >= 0) {
                name = url.substring(index + 1);
            }
        }
        ShareWXUtil.shareFileToWx(this, name, url, pdfPath, new InvoiceDownLoadChannel(), new OnShareListener() {
            @Override
            public void onShareClick(int channelType) {
                super.onShareClick(channelType);
            }
        });
    }
}
