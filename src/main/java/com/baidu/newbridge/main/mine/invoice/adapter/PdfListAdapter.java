/*
 * Shows each page of a shared PdfRenderer as a zoomable image row, using the row position as the
 * page index. Each bind tags the image view with its position and submits a render task to a
 * four-thread pool. The row's previous Future, kept in the view's default tag, is cancelled.
 * Rendering is serialized on the adapter, and finished bitmaps are posted to the handler, which
 * applies them only if the view's position tag still matches. The owner must call onDestroy to
 * stop the pool.
 */
package com.baidu.newbridge.main.mine.invoice.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.pdf.PdfRenderer;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.crm.customui.imageview.ZoomImageView;
import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.main.mine.invoice.activity.InvoiceDetailActivity;
import com.baidu.xin.aiqicha.R;

import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class PdfListAdapter extends BridgeBaseAdapter<String> {
    /**
     * Used by every render task; renderPage's lock makes them use it one at a time, and this class
     * never closes it.
     */
    public PdfRenderer mRenderer;
    public int displayWidth;
    public ExecutorService executorService;
    /**
     * Created on the constructing thread's looper; bitmaps are posted back to it, so the adapter
     * must be built on the UI thread.
     */
    public Handler handler;

    public PdfListAdapter(Context context, List<String> data, PdfRenderer renderer) {
        super(context, data);
        mRenderer = renderer;
        displayWidth = ScreenUtil.getDisplayWidth(context);
        // Four fixed threads and a 500-slot queue; once the queue is full, submit throws and
        // adapterView shows the placeholder colour instead.
        executorService = new ThreadPoolExecutor(4, 4, 0, TimeUnit.SECONDS, new ArrayBlockingQueue<>(500));
        handler = new Handler();
    }


    /**
     * Returns a new bitmap of the same size and config, filled with bgColor, with the source drawn
     * on top. Here the source is blank, so the result is a solid white canvas for render to draw
     * onto.
     */
    public Bitmap drawBitmapBg(int bgColor, Bitmap mBitmap) {
        Paint paint = new Paint();
        paint.setColor(bgColor);
        Bitmap bitmap = Bitmap.createBitmap(mBitmap.getWidth(), mBitmap.getHeight(), mBitmap.getConfig());
        Canvas canvas = new Canvas(bitmap);
        canvas.drawRect(0, 0, mBitmap.getWidth(), mBitmap.getHeight(), paint);
        canvas.drawBitmap(mBitmap, 0, 0, paint);
        return bitmap;
    }


    /**
     * Synchronized so only one page of the shared renderer is open at a time; the four pool
     * threads therefore render one after another.
     */
    private synchronized void renderPage(int pagerIndex, ViewHolder holder) {
        PdfRenderer.Page page = null;
        try {
            page = mRenderer.openPage(pagerIndex);
            // Height keeps the page's aspect ratio at screen width; multiplying before dividing
            // keeps precision. A 612x792 page at width 1080 gives 1080*792/612 = 1397.
            int realHeight = displayWidth * page.getHeight() / page.getWidth();
            Bitmap bitmap = Bitmap.createBitmap(displayWidth, realHeight, Bitmap.Config.ARGB_8888);              // 创建bitmap
            Bitmap mbitmap = drawBitmapBg(Color.parseColor("#ffffff"), bitmap);
            // With a null clip and transform, the page is scaled to fill the whole bitmap.
            page.render(mbitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            handler.post(new PdfImageRunnable(holder, pagerIndex, mbitmap));
        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            // Closed in finally so the next openPage can run even after a render failure.
            if (page != null) {
                page.close();
            }
        }

    }


    @Override
    public Object createViewHolder(int position, View convertView, ViewGroup parent, int viewType) {
        return new ViewHolder(convertView);
    }

    @Override
    public void adapterView(Object holder, int position, View convertView, ViewGroup parent, int viewType) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The position goes under its own tag id, so the default tag stays free for the task
        // Future.
        viewHolder.pvPdf.setTag(R.id.tag_secound, position);
        Future<?> task;
        try {
            task = executorService.submit(new PdfBindRunnable(this, position, viewHolder));
        } catch (Exception e) {
            try {
                // Placeholder when the pool rejects the task; errors while setting it are ignored.
                viewHolder.pvPdf.setImageResource(R.color.bridge_title_bar);
            } catch (Exception exception) {

            }
            task = null;
        }
        // 取消该条目上一次未完成的渲染任务
        Object oldTask = viewHolder.pvPdf.getTag();
        // A task already inside renderPage is not stopped by the interrupt and still finishes; its
        // bitmap is dropped by the position check.
        if (oldTask instanceof Future) {
            ((Future<?>) oldTask).cancel(true);
        }
        // Holds the new Future, or null when submission failed.
        viewHolder.pvPdf.setTag(task);
    }

    @Override
    public int getViewLayoutId(int position, int viewType) {
        return R.layout.item_pdf_list;
    }

    public class ViewHolder {
        public ZoomImageView pvPdf;

        private ViewHolder(View convertView) {
            pvPdf = convertView.findViewById(R.id.iv_pdf);
            pvPdf.setZoomEnabled(true);
            // mContext must be an InvoiceDetailActivity, because the cast is unchecked; tapping
            // any page closes it.
            pvPdf.setOnClickListener(this::closeActivityOnClick);
        }

        private void closeActivityOnClick(View view) {
            InvoiceDetailActivity activity = (InvoiceDetailActivity) mContext;
            if (activity != null) {
                activity.closeActivity();
            }
        }
    }

    /**
     * Interrupts running renders and drops queued ones; later binds will be rejected and show the
     * placeholder.
     */
    public void onDestroy() {
        if (executorService != null) {
            executorService.shutdownNow();
        }
    }


    /**
     * Drops results for views rebound since submission. A holder bound to page 2 and then to page
     * 7 ignores the late page-2 bitmap. Clearing the default tag stops a later bind from
     * cancelling a finished task.
     */
    private static void applyBitmapIfTagged(ViewHolder holder, int pagerIndex, Bitmap bitmap) {
        Object tag = holder.pvPdf.getTag(R.id.tag_secound);
        if (tag != null && (int) tag == pagerIndex) {
            holder.pvPdf.setImageBitmap(bitmap);
            holder.pvPdf.setTag(null);
        }
    }


    /**
     * Carries a rendered bitmap to the handler thread together with the holder and page it was
     * rendered for.
     */
    private static class PdfImageRunnable implements Runnable {


        private final Bitmap bitmap;
        private final int position;
        private final ViewHolder holder;

        private PdfImageRunnable(ViewHolder container, int position, Bitmap bitmap) {
            this.holder = container;
            this.position = position;
            this.bitmap = bitmap;
        }


        @Override
        public void run() {
            applyBitmapIfTagged(holder, position, bitmap);
        }

    }

    /**
     * Pool task that renders one page for one holder through the adapter's synchronized
     * renderPage.
     */
    private static class PdfBindRunnable implements Runnable {

        private final PdfListAdapter adapter;
        private final int position;
        private final ViewHolder holder;


        private PdfBindRunnable(PdfListAdapter adapter, int position, ViewHolder holder) {
            this.adapter = adapter;
            this.position = position;
            this.holder = holder;
        }

        @Override
        public void run() {
            adapter.renderPage(position, holder);
        }
    }
}
