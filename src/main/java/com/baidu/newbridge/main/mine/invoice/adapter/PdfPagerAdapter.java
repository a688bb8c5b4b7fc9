/*
 * Feeds a ViewPager with one zoomable image per PDF page, taking the page count from the shared
 * renderer. Each page is rendered synchronously when the pager instantiates it, scaled to the
 * screen width with its aspect ratio kept and painted on white. Each opened page is closed right
 * after rendering, since a PdfRenderer allows only one open page at a time. Tapping any page
 * closes the hosting activity.
 */
package com.baidu.newbridge.main.mine.invoice.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.pdf.PdfRenderer;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.viewpager.widget.PagerAdapter;

import com.baidu.crm.customui.imageview.ZoomImageView;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.main.mine.invoice.activity.InvoiceDetailActivity;
import com.baidu.xin.aiqicha.R;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class PdfPagerAdapter extends PagerAdapter {

    public Context mContext;
    public PdfRenderer mRenderer;
    public int displayWidth;
    public int displayHeight;
    public static final String TAG = "PdfPagerAdapter";

    public PdfPagerAdapter(Context mContext, PdfRenderer renderer) {
        this.mContext = mContext;
        this.mRenderer = renderer;
        displayWidth = ScreenUtil.getDisplayWidth(mContext);
        displayHeight = ScreenUtil.getDisplayHeight(mContext);
    }

    private void onPageClick(View view) {
        // The context must be an InvoiceDetailActivity, or this cast throws.
        InvoiceDetailActivity pdfActivity = (InvoiceDetailActivity) mContext;
        if (pdfActivity != null) {
            pdfActivity.closeActivity();
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * 设置PDF预览背景色
     */
    public Bitmap drawBitmapBg(int backgroundColor, Bitmap bmp) {
        Paint paint = new Paint();
        paint.setColor(backgroundColor);
        // The copy matches the source's size and config; the background is filled first so the
        // source bitmap's transparent pixels show it.
        Bitmap newBitmap = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(), bmp.getConfig());
        Canvas canvas = new Canvas(newBitmap);
        canvas.drawRect(0, 0, bmp.getWidth(), bmp.getHeight(), paint);
        canvas.drawBitmap(bmp, 0, 0, paint);
        return newBitmap;
    }

    @Override
    public int getCount() {
        return mRenderer.getPageCount();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View mRenderPageView = LayoutInflater.from(mContext).inflate(R.layout.item_pdf, null);
        ZoomImageView imageView = mRenderPageView.findViewById(R.id.iv_pdf);
        imageView.setZoomEnabled(true);
        // An out-of-range position yields an empty, unattached view instead of calling openPage.
        if (getCount() <= position) {
            return mRenderPageView;
        }
        PdfRenderer.Page page = mRenderer.openPage(position);
        int bitmapWidth = displayWidth;
        // Height keeps the page aspect ratio at full screen width, multiplying before dividing; a
        // 612x792 page on a 1080-wide display gives 792*1080/612 = 1397 after integer division.
        int bitmapHeigth = page.getHeight() * displayWidth / page.getWidth();
        Bitmap mBitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeigth, Bitmap.Config.ARGB_8888);
        int backgroundColor = Color.parseColor("#ffffff");
        Bitmap newBitmap = drawBitmapBg(backgroundColor, mBitmap);
        // 1、加载pdf文件内容
        page.render(newBitmap, /*dest*/ null, /*transform*/ null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
        imageView.setImageBitmap(newBitmap);
        // Must close before the pager instantiates the next page, or the next openPage fails.
        page.close();
        container.addView(mRenderPageView);
        imageView.setOnClickListener(this::onPageClick);
        return mRenderPageView;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as the key object.
        return view == object;
    }

}
