/*
 * Shows a PDF from the intent's URL in an embedded viewer and also downloads the same URL to a
 * local file, so the user can share that file from the title bar. initActivity registers this
 * screen with the download manager, reads the URL and sets up the viewer. initData uses the viewer
 * and URL set there, then starts both the viewer load and the download. The download callbacks set
 * or clear filePath, and sharing is refused until it holds a path. The loading view is hidden once
 * the viewer reports its data loaded or progress state 4.
 */
package com.baidu.newbridge.main.mine.invoice.activity;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.baidu.crm.pdfpreview.PDFLoadListener;
import com.baidu.crm.pdfpreview.PDFWebView;
import com.baidu.crm.te.share.listener.OnShareListener;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.application.NewBridgeApplication;
import com.baidu.newbridge.common.LoadingBaseActivity;
import com.baidu.newbridge.main.mine.invoice.InvoiceDownLoadChannel;
import com.baidu.newbridge.main.mine.invoice.down.DownLoadManger;
import com.baidu.newbridge.utils.download.listener.DownloadProgressListener;
import com.baidu.newbridge.utils.download.model.DownloadModel;
import com.baidu.newbridge.utils.function.ShareWXUtil;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.xin.aiqicha.R;

/**
 * @description:pdf
 **/
public class PDFViewActivity extends LoadingBaseActivity implements DownloadProgressListener {

    public static final String KEY_TITLE = "title";
    public static final String KEY_NAME = "name";
    public static final String KEY_URL = "url";
    public PDFWebView pdfWebView;
    public String url;
    public String filePath;
    /**
     * Bound to the main looper so viewer callbacks, which may arrive on another thread, can reach
     * the views through it.
     */
    public Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    public int getLayoutResId() {
        return R.layout.activity_pdf_view;
    }

    @Override
    public String getUBCPageName() {
        return "pdfview";
    }

    @Override
    public void initActivity() {
        setTitleText(getStringParam(KEY_TITLE, "PDF预览"));
        setTitleRightImg(R.drawable.icon_invoice_share);
        // Registered here, before initData starts the download, so onSuccess is not missed;
        // onDestroy removes it again.
        DownLoadManger.getInstance(this).addCallBack(this);
        url = getStringParam(KEY_URL);
        initView();
    }

    private void initView() {
        pdfWebView = findViewById(R.id.pdf_view);
        pdfWebView.setLoadListener(new PDFLoadListener() {
            @Override
            public void onPageFinished() {
            }

            @Override
            public void onDataLoadFinished(int pageCount) {
                mHandler.post(new Runnable() { //切到主线程隐藏加载视图
                    @Override
                    public void run() {
                        setPageLoadingViewGone();
                    }
                });
            }

            @Override
            public void onProgress(int state) {
                // Only state 4 hides the loading view; every other state is ignored.
                if (state == 4) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            setPageLoadingViewGone();
                        }
                    });
                }
            }

            @Override
            public void onPageStarted() {
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DownLoadManger.getInstance(PDFViewActivity.this).removeCallBack(this);
    }

    @Override
    public void onTitleRightTvClick() {
        super.onTitleRightTvClick();

        // filePath is set only by onSuccess, so sharing shows this toast until the download
        // finishes, and again after it fails or is cancelled.
        if (TextUtils.isEmpty(filePath)) {
            ToastUtil.showToastCenter("数据正在加载中，请稍后重试");
            return;
        }
        // The name parameter plus ".pdf" is only a fallback; any URL containing "/" replaces it
        // with the last path segment, with no ".pdf" added. For example, ".../files/inv.pdf" gives
        // "inv.pdf".
        String name = getStringParam(KEY_NAME, String.valueOf(System.currentTimeMillis())) + ".pdf";
        try {
            if (!TextUtils.isEmpty(url)) {
                int index = url.lastIndexOf("/");
                if (index >= 0) {
                    name = url.substring(index + 1);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        ShareWXUtil.shareFileToWx(this, name, url, filePath, new InvoiceDownLoadChannel(), new OnShareListener() {
            @Override
            public void onShareClick(int id) {
                super.onShareClick(id);
                // Only ids -100 and -105 are tracked, as "wechat" and "save"; other ids send
                // nothing.
                if (-100 == id) {
                    UBCTrackUtils.traceClick(PDFViewActivity.this, "wechat");
                }else if(-105 == id){
                    UBCTrackUtils.traceClick(PDFViewActivity.this, "save");
                }
            }
        });

        UBCTrackUtils.traceClick(this, "share");
        UBCTrackUtils.traceShow(this, "share_dialog");
    }

    @Override
    public void initData() {
        showPageLoadingView();
        pdfWebView.loadPdfUrl(url);
        // The application context is passed, so the download is not tied to this screen's context.
        DownLoadManger.getInstance(NewBridgeApplication.context).load(url, true);
    }

    @Override
    public void onProgress(DownloadModel model, float progress, long hasDownloadedSize) {

    }

    @Override
    public void onSuccess(DownloadModel model) {
        if (model != null) {
            // A null model leaves any earlier filePath in place.
            filePath = model.filePath;

        }
    }


    @Override
    public void onFailed(DownloadModel model) {
        // Clearing the path makes the share button show the loading toast again.
        filePath = null;
    }

    @Override
    public void onCancel(DownloadModel model) {
        filePath = null;
    }
}
