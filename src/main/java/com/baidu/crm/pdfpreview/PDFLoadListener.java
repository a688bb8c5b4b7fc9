/*
 * Callbacks a PDF view uses to report page and loading events.
 */
package com.baidu.crm.pdfpreview;

public interface PDFLoadListener {
    void onDataLoadFinished(int i);

    void onPageFinished();

    void onPageStarted();

    void onProgress(int i);
}
