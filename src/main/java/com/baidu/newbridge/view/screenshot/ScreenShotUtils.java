/*
 * Builds long screenshots by drawing views, list rows, recycler items and web pages into bitmaps
 * and stacking them top to bottom. saveScreenShot and shareScreenShot use createHeadFooter to put
 * an optional head and footer around the body. createScreenBitmap then turns each entry into a
 * bitmap, either by decoding base64 image data or through getLongScreenShot, and joins the pieces
 * with BitmapUtils.drawMultiV. getLongScreenShot picks the list, recycler, web view or plain-view
 * path by view type; the list paths capture at most 30 data rows and switch the adapters' screen
 * flag on for the capture and off afterwards. Every static method first hands its call to the
 * shared $ic interceptor and returns that result when it gives one. webViewScreenShot instead
 * parses JSON into a CaptureModel and opens the screenshot page through the router.
 */
package com.baidu.newbridge.view.screenshot;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Picture;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.HeaderViewListAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.commonkit.httprequester.internal.GsonHelper;
import com.baidu.crm.customui.listview.HoldListView;
import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;
import com.baidu.crm.customui.listview.page.PageListView;
import com.baidu.crm.customui.loading.ViewLoading;
import com.baidu.crm.customui.recycle.PageRecycleView;
import com.baidu.crm.customui.recycle.RecycleBaseAdapter;
import com.baidu.crm.customui.recycle.RefreashRecyclerView;
import com.baidu.crm.te.share.BAShare;
import com.baidu.crm.utils.BitmapUtils;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.utils.ViewUtils;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.activity.image.ScreenShotActivity;
import com.baidu.newbridge.activity.model.CaptureModel;
import com.baidu.newbridge.application.NewBridgeApplication;
import com.baidu.newbridge.comment.view.empty.CommentEmptyView;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.ufosdk.R;

import java.util.ArrayList;
import java.util.List;

public class ScreenShotUtils {
    /**
     * Shared interceptor checked at the top of every method here; while it is null, each method
     * runs its own body.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public ScreenShotUtils() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            // If the interceptor sets bit 1 of the flag, it runs the init body itself with this
            // instance as the argument, and the constructor returns early.
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    // Halves the bitmap size on devices below API 23
    public static Bitmap apiVersion(Bitmap ownerBitmap) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(65537, null, ownerBitmap)) != null) {
            return (Bitmap) invokeL.objValue;
        }
        // On API 23 and later, or when the bitmap is null, the argument comes back unchanged.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (ownerBitmap != null) {
                Bitmap resizedBitmap = BitmapUtils.resizeBitmap(ownerBitmap, ownerBitmap.getWidth() / 2, ownerBitmap.getHeight() / 2);
                // The source is recycled after resizing, so callers must not use the bitmap they
                // passed in; for example, a 1080x4000 capture comes back as 540x2000.
                ownerBitmap.recycle();
                return resizedBitmap;
            }
        }
        return ownerBitmap;
    }

    /**
     * Draws row i, one of finalCount capped rows, into bitmaps. It takes the row from
     * adapter.getView with a null convert view and lays it out off screen.
     */
    public static void createAdapterBitmap(ListView listView, int finalCount, int i, ListAdapter adapter, List<Bitmap> bitmaps, HoldListView holdListView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65538, null, new Object[]{listView, Integer.valueOf(finalCount), Integer.valueOf(i), adapter, bitmaps, holdListView}) != null) {
            return;
        }
        // j is the index where footer rows begin in the capped range. Example: adapter count 50
        // with 1 header and 1 footer gives finalCount 32 and j 31. Index 31 then maps to position
        // 50 - (32 - 31) = 49, the real footer, while indexes below 31 keep their value.
        int j = finalCount - listView.getFooterViewsCount();
        // Footer rows are mapped to the last adapter positions
        int position = i >= j ? adapter.getCount() - (finalCount - i) : i;
        View view = adapter.getView(position, null, listView);
        // Null rows, hidden rows and rows that are themselves a loading view add nothing.
        if (view != null && view.getVisibility() == View.VISIBLE && !(view instanceof ViewLoading)) {
            int width;
            int height;
            // A row that has not been laid out has width 0, so it is measured at the list's width
            // with unbounded height.
            if (view.getWidth() == 0) {
                view.measure(View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                width = view.getMeasuredWidth();
                height = view.getMeasuredHeight();
            } else {
                width = view.getWidth();
                height = view.getHeight();
            }
            if (width > 0) {
                if (height > 0) {
                    // Data rows, between the headers and the footer start, are drawn only when
                    // they are ViewGroups with at least one child. They are laid out at the origin
                    // first so that draw uses the measured bounds.
                    if (position >= listView.getHeaderViewsCount() && position < j) {
                        if (view instanceof ViewGroup) {
                            if (((ViewGroup) view).getChildCount() > 0) {
                                view.layout(0, 0, width, height);
                                bitmaps.add(createBitmap(view, width, height));
                            }
                        }
                    } else if (holdListView != null && view == holdListView.getPopHeadLayout()) {
                        bitmaps.add(createBitmap(holdListView.getPopView(), width, height));
                    } else if (position >= j && (view instanceof ViewGroup)) {
                        ViewGroup viewGroup = (ViewGroup) view;
                        int i3 = 0;
                        while (true) {
                            int j2 = i3;
                            // The loop leaves the method once every child has been handled.
                            if (j2 >= viewGroup.getChildCount()) {
                                return;
                            }
                            View childAt = viewGroup.getChildAt(j2);
                            // Children that are IScreenShotView get onScreenStart before capture.
                            // They get onScreenEnd on both the skip branch and the capture branch,
                            // so every start is paired with an end.
                            if (childAt instanceof IScreenShotView) {
                                ((IScreenShotView) childAt).onScreenStart();
                            }
                            if ((childAt instanceof ViewLoading) || (childAt instanceof CommentEmptyView)) {
                                if (childAt instanceof IScreenShotView) {
                                    ((IScreenShotView) childAt).onScreenEnd();
                                }
                            } else {
                                int height3 = childAt.getHeight();
                                // A child with no laid-out height is measured through
                                // ViewUtils.measureHeight; if the height is still 0, no bitmap is
                                // added.
                                if (height3 == 0) {
                                    height3 = ViewUtils.measureHeight(childAt);
                                }
                                if (height3 > 0) {
                                    // Each child bitmap takes the row's width, not the child's own
                                    // width.
                                    bitmaps.add(createBitmap(childAt, width, height3));
                                }
                                if (childAt instanceof IScreenShotView) {
                                    ((IScreenShotView) childAt).onScreenEnd();
                                }
                            }
                            i3 = j2 + 1;
                        }
                    } else {
                        // The remaining rows, that is headers and footer rows that are not
                        // ViewGroups, are drawn whole.
                        bitmaps.add(createBitmap(view, width, height));
                    }
                }
            }
        }
    }

    /**
     * Returns the ordered pieces to stitch: an optional head, then the body, then an optional
     * footer. A null model yields only the captured views.
     */
    public static List<ScreenShotData> createHeadFooter(Activity mActivity, CaptureModel model, List<View> captureList) {
        InterceptResult invokeLLL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLLL = interceptable.invokeLLL(65542, null, mActivity, model, captureList)) != null) {
            return (List) invokeLLL.objValue;
        }
        List<ScreenShotData> mainList = new ArrayList<>();
        // The head is added only when the model has a company name and its footer flag is set.
        if (model != null && !TextUtils.isEmpty(model.getCompanyName()) && model.isHasFooter()) {
            ScreenShotHeadView headView = new ScreenShotHeadView(mActivity);
            if (!TextUtils.isEmpty(model.getImgData())) {
                headView.setLayoutParams(new ViewGroup.LayoutParams(ScreenUtil.getDisplayWidth(mActivity) * 2, ViewGroup.LayoutParams.WRAP_CONTENT));
            } else {
                headView.setLayoutParams(new ViewGroup.LayoutParams(ScreenUtil.getDisplayWidth(mActivity), ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            headView.setTitle(model.getCompanyName(), model.getTitle());
            // The head is created here with no parent. It is therefore measured at exactly the
            // display width with unbounded height, then given fixed params and laid out at that
            // size so that it has bounds to draw into.
            headView.measure(View.MeasureSpec.makeMeasureSpec(ScreenUtil.getDisplayWidth(mActivity), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            headView.setLayoutParams(new ViewGroup.LayoutParams(ScreenUtil.getDisplayWidth(mActivity), headView.getMeasuredHeight()));
            headView.layout(0, 0, ScreenUtil.getDisplayWidth(mActivity), headView.getMeasuredHeight());
            ScreenShotData screenShotData = new ScreenShotData();
            screenShotData.view = headView;
            mainList.add(screenShotData);
        }
        // Base64 image data replaces the captured views entirely. The hasFooter flag goes with it
        // so that createScreenBitmap knows to scale the image.
        if (model != null && !TextUtils.isEmpty(model.getImgData())) {
            ScreenShotData screenShotData2 = new ScreenShotData();
            screenShotData2.imgData = model.getImgData();
            screenShotData2.hasFooter = model.isHasFooter();
            mainList.add(screenShotData2);
        } else if (!ListUtil.isEmpty(captureList)) {
            for (View view : captureList) {
                ScreenShotData viewData = new ScreenShotData();
                viewData.view = view;
                mainList.add(viewData);
            }
        }
        // The footer depends only on the footer flag, not on the company name.
        if (model != null && model.isHasFooter()) {
            ScreenShotFooterView screenShotFooterView = new ScreenShotFooterView(mActivity);
            if (!TextUtils.isEmpty(model.getImgData())) {
                screenShotFooterView.setLayoutParams(new ViewGroup.LayoutParams(ScreenUtil.getDisplayWidth(mActivity) * 2, ViewGroup.LayoutParams.WRAP_CONTENT));
            } else {
                screenShotFooterView.setLayoutParams(new ViewGroup.LayoutParams(ScreenUtil.getDisplayWidth(mActivity), ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            screenShotFooterView.setBackgroundResource(R.color.white);
            // Sized the same way as the head: measured at the display width, then fixed and laid
            // out, after a white background is set.
            screenShotFooterView.measure(View.MeasureSpec.makeMeasureSpec(ScreenUtil.getDisplayWidth(mActivity), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            screenShotFooterView.setLayoutParams(new ViewGroup.LayoutParams(ScreenUtil.getDisplayWidth(mActivity), screenShotFooterView.getMeasuredHeight()));
            screenShotFooterView.layout(0, 0, ScreenUtil.getDisplayWidth(mActivity), screenShotFooterView.getMeasuredHeight());
            ScreenShotData screenShotData3 = new ScreenShotData();
            screenShotData3.view = screenShotFooterView;
            mainList.add(screenShotData3);
        }
        return mainList;
    }

    /**
     * Draws adapter item i into bitmapList. It creates and binds a new view holder against a
     * temporary RefreashRecyclerView with a linear layout manager, rather than reading the item
     * shown on screen.
     */
    public static void createRecycleBitmap(RefreashRecyclerView ownerListView, int finalCount, int i, RefreashRecyclerView.RefreashAdapter adapter, List<Bitmap> bitmapList) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65543, null, new Object[]{ownerListView, Integer.valueOf(finalCount), Integer.valueOf(i), adapter, bitmapList}) != null) {
            return;
        }
        RecyclerView newView = new RefreashRecyclerView(ownerListView.getContext());
        newView.setLayoutManager(new LinearLayoutManager(ownerListView.getContext()));
        // Here i indexes the wrapping adapter, so its own header and footer are counted in the
        // position and the view type.
        RecyclerView.ViewHolder viewHolder = adapter.onCreateViewHolder(newView, adapter.getItemViewType(i));
        adapter.onBindViewHolder(viewHolder, i);
        if (viewHolder.itemView.getVisibility() == View.VISIBLE) {
            int width;
            int height;
            if (viewHolder.itemView.getWidth() == 0) {
                // A new item view has width 0, so it is measured at the owner list's width with
                // unbounded height.
                viewHolder.itemView.measure(View.MeasureSpec.makeMeasureSpec(ownerListView.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                width = viewHolder.itemView.getMeasuredWidth();
                height = viewHolder.itemView.getMeasuredHeight();
            } else {
                width = viewHolder.itemView.getWidth();
                height = viewHolder.itemView.getHeight();
            }
            if (width > 0) {
                if (height > 0) {
                    View itemView = viewHolder.itemView;
                    // Only ViewGroup items are captured; an item view that is a bare View adds
                    // nothing.
                    if (itemView instanceof ViewGroup) {
                        itemView.layout(0, 0, width, height);
                        bitmapList.add(createBitmap(viewHolder.itemView, width, height));
                    }
                }
            }
        }
    }

    /**
     * Returns null for a null or empty list, or when no entry produced a bitmap.
     */
    public static Bitmap createScreenBitmap(List<ScreenShotData> dataList, int height) {
        InterceptResult invokeLI;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLI = interceptable.invokeLI(65544, null, dataList, height)) != null) {
            return (Bitmap) invokeLI.objValue;
        }
        List<Bitmap> bitmapList = new ArrayList<>();
        if (ListUtil.isEmpty(dataList)) {
            return null;
        }
        if (dataList.size() > 0) {
            for (ScreenShotData data : dataList) {
                // Entries with image data are decoded from base64. When hasFooter is set, the
                // image is scaled to twice the display width with its aspect ratio kept; for
                // example, a 1000x3000 image on a 1080-wide display becomes 2160x6480.
                if (!TextUtils.isEmpty(data.imgData)) {
                    Bitmap bitmap = BitmapUtils.fromBase64(data.imgData);
                    if (bitmap != null && data.hasFooter) {
                        float f = ScreenUtil.getDisplayWidth(NewBridgeApplication.context) * 2;
                        Bitmap temp = BitmapUtils.resizeBitmap(bitmap, (int) f, (int) ((((float) bitmap.getHeight()) * f) / ((float) bitmap.getWidth())));
                        if (temp != null) {
                            bitmapList.add(temp);
                        }
                    } else if (bitmap != null) {
                        bitmapList.add(bitmap);
                    }
                } else {
                    // Entries without image data are captured from their view, and height is
                    // passed on as the web view limit.
                    Bitmap temp2 = getLongScreenShot(data.view, height);
                    if (temp2 != null) {
                        bitmapList.add(temp2);
                    }
                }
            }
            if (!ListUtil.isEmpty(bitmapList)) {
                // Stacks the pieces vertically, then recycles every piece in the list, so the
                // combined bitmap is the only one handed back.
                Bitmap end = BitmapUtils.drawMultiV(null, bitmapList);
                for (Bitmap bitmap2 : bitmapList) {
                    bitmap2.recycle();
                }
                return end;
            }
        }
        return null;
    }

    /**
     * Draws a plain view onto a bitmap. When the view has not been laid out, it falls back to
     * positive layout-param sizes.
     */
    public static Bitmap createViewBitmap(View v) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(65545, null, v)) != null) {
            return (Bitmap) invokeL.objValue;
        }
        if (v == null) {
            return null;
        }
        int width = v.getWidth();
        int height = v.getHeight();
        if (width == 0 && v.getLayoutParams() != null && v.getLayoutParams().width > 0) {
            width = v.getLayoutParams().width;
        }
        if (height == 0 && v.getLayoutParams() != null && v.getLayoutParams().height > 0) {
            height = v.getLayoutParams().height;
        }
        // Returns null when either size is still 0, for example for a wrap_content view that was
        // never laid out, since wrap_content params are negative.
        if (width == 0 || height == 0) {
            return null;
        }
        // The width is clipped to the display width, so wider views are cut off on the right; the
        // height is not limited. RGB_565 has no alpha, so the canvas is filled white (-1) before
        // drawing.
        Bitmap bmp = Bitmap.createBitmap(Math.min(width, ScreenUtil.getDisplayWidth(v.getContext())), height, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bmp);
        canvas.drawColor(-1);
        v.draw(canvas);
        return bmp;
    }

    public static Bitmap getLongScreenShot(View v, int height) {
        InterceptResult invokeLI;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLI = interceptable.invokeLI(65546, null, v, height)) != null) {
            return (Bitmap) invokeLI.objValue;
        }
        // HoldListView is checked before ListView so that it goes through its inner scroll list
        // together with its pop-head handling.
        if (v instanceof HoldListView) {
            HoldListView holdListView = (HoldListView) v;
            return shotHoldListView(holdListView.getScrollListView(), holdListView);
        } else if (v instanceof ListView) {
            return shotHoldListView((ListView) v, null);
        } else {
            // height is used only on the web view path; every other path ignores it.
            if (v instanceof WebView) {
                return shotWebView((WebView) v, height);
            }
            if (v instanceof PageListView) {
                return shotHoldListView(((PageListView) v).getListView(), null);
            }
            if (v instanceof PageRecycleView) {
                return shotPageRecycleListView(((PageRecycleView) v).getListView(), null);
            }
            // A null view fails every instanceof check above and lands here.
            if (v == null) {
                return null;
            }
            // Plain views also pass through apiVersion, so on older devices they come back at half
            // size.
            return apiVersion(createViewBitmap(v));
        }
    }

    public static void saveScreenShot(Activity mActivity, CaptureModel model, List<View> captureList) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLLL(65547, null, mActivity, model, captureList) != null) {
            return;
        }
        // Nothing happens when captureList is null, but an empty list still goes through and can
        // give just the head and footer.
        if (captureList != null) {
            // A null model gives height 0, which shotWebView treats as the full content height,
            // and no toast text.
            BitmapUtils.saveBmp2Gallery(mActivity, createScreenBitmap(createHeadFooter(mActivity, model, captureList), model != null ? model.getHeight() : 0), null, null, model == null ? null : model.getToast(), null);
        }
    }

    public static void shareScreenShot(Activity mActivity, CaptureModel model, List<View> captureList) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLLL(65548, null, mActivity, model, captureList) != null) {
            return;
        }
        if (captureList != null) {
            // Same pipeline as saving, except the stitched bitmap is handed to BAShare for
            // sharing.
            new BAShare(mActivity).shareBitmap(createScreenBitmap(createHeadFooter(mActivity, model, captureList), model != null ? model.getHeight() : 0));
        }
    }

    /**
     * Captures every header and footer of a ListView plus up to 30 data rows, then stacks them
     * into one bitmap.
     */
    public static Bitmap shotHoldListView(ListView mListView, HoldListView mHoldListView) {
        boolean isHeader;
        Bitmap end;
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLL = interceptable.invokeLL(65549, null, mListView, mHoldListView)) != null) {
            return (Bitmap) invokeLL.objValue;
        }
        ListAdapter adapter = mListView.getAdapter();
        if (adapter == null) {
            return null;
        }
        // Headers or footers mean the adapter is a HeaderViewListAdapter. In that case the screen
        // flag goes on the wrapped BridgeBaseAdapter, and isHeader records which adapter was
        // flagged so the same one is reset afterwards.
        if (!(adapter instanceof HeaderViewListAdapter)) {
            isHeader = false;
            if (adapter instanceof BridgeBaseAdapter) {
                ((BridgeBaseAdapter) adapter).setScreen(true);
            }
        } else {
            isHeader = true;
            ListAdapter mListAdapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
            if (mListAdapter instanceof BridgeBaseAdapter) {
                ((BridgeBaseAdapter) mListAdapter).setScreen(true);
            }
        }
        List<Bitmap> bitmapList = new ArrayList<>();
        // Example: adapter count 45 with 2 headers and 1 footer gives total 44 and count 42, which
        // is capped to 30, so finalCount is 33.
        int total = adapter.getCount() - mListView.getFooterViewsCount();
        int count = total - mListView.getHeaderViewsCount();
        if (count > 30) {
            count = 30;
        }
        int finalCount = count + mListView.getHeaderViewsCount() + mListView.getFooterViewsCount();
        // Each index goes through createAdapterBitmap, which maps the trailing footer indexes back
        // to the adapter's real footer positions.
        for (int i = 0; i < finalCount; i++) {
            createAdapterBitmap(mListView, finalCount, i, adapter, bitmapList, mHoldListView);
        }
        if (!ListUtil.isEmpty(bitmapList)) {
            end = BitmapUtils.drawMultiV(null, bitmapList);
        } else {
            end = null;
        }
        if (isHeader) {
            ListAdapter mListAdapter2 = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
            if (mListAdapter2 instanceof BridgeBaseAdapter) {
                ((BridgeBaseAdapter) mListAdapter2).setScreen(false);
            }
        } else if (adapter instanceof BridgeBaseAdapter) {
            ((BridgeBaseAdapter) adapter).setScreen(false);
        }
        // The stitched result passes through apiVersion, so it comes back at half size below API
        // 23.
        return apiVersion(end);
    }

    public static Bitmap shotPageRecycleListView(RefreashRecyclerView mListView, HoldListView mHoldListView) {
        Bitmap end;
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLL = interceptable.invokeLL(65550, null, mListView, mHoldListView)) != null) {
            return (Bitmap) invokeLL.objValue;
        }
        RecyclerView.Adapter adapter = mListView.getAdapter();
        if (adapter == null) {
            return null;
        }
        // Only a RefreashAdapter is handled; any other adapter gives null.
        if (adapter instanceof RefreashRecyclerView.RefreashAdapter) {
            RefreashRecyclerView.RefreashAdapter refreashAdapter = (RefreashRecyclerView.RefreashAdapter) adapter;
            RecyclerView.Adapter mAdapter = refreashAdapter.getAdapter();
            if (mAdapter instanceof RecycleBaseAdapter) {
                ((RecycleBaseAdapter) mAdapter).setScreen(true);
            }
            List<Bitmap> bitmapList = new ArrayList<>();
            // Item count includes the header and footer of the wrapping adapter
            int total = adapter.getItemCount() - 2;
            if (total > 30) {
                total = 30;
            }
            // Example: item count 52 gives total 50, which is capped to 30, so finalCount is 32.
            // Index 0 is the header, index 31 is the footer and indexes 1 to 30 are bound items.
            int finalCount = total + 2;
            for (int i = 0; i < finalCount; i++) {
                if (i == 0) {
                    View headView = mListView.getHeaderView();
                    // The header is drawn at its on-screen measured size and is skipped if it has
                    // not been measured.
                    if (!(headView.getMeasuredHeight() == 0 || headView.getMeasuredWidth() == 0)) {
                        bitmapList.add(createBitmap(headView, headView.getMeasuredWidth(), headView.getMeasuredHeight()));
                    }
                } else if (i == finalCount - 1) {
                    LinearLayout footer = mListView.getFooterView();
                    int childCount = footer.getChildCount();
                    for (int index = 0; index < childCount; index++) {
                        View childView = footer.getChildAt(index);
                        // Footer children other than a loading view are captured separately, each
                        // only when its measured width and height are both nonzero.
                        if (!(childView instanceof ViewLoading)) {
                            if (childView.getMeasuredHeight() != 0 && childView.getMeasuredWidth() != 0) {
                                bitmapList.add(createBitmap(childView, childView.getMeasuredWidth(), childView.getMeasuredHeight()));
                            }
                        }
                    }
                } else {
                    // The middle indexes bind item i of the wrapping adapter through a new view
                    // holder.
                    createRecycleBitmap(mListView, finalCount, i, refreashAdapter, bitmapList);
                }
            }
            if (!ListUtil.isEmpty(bitmapList)) {
                end = BitmapUtils.drawMultiV(null, bitmapList);
            } else {
                end = null;
            }
            if (mAdapter instanceof RecycleBaseAdapter) {
                ((RecycleBaseAdapter) mAdapter).setScreen(false);
            }
            return apiVersion(end);
        }
        return null;
    }

    public static Bitmap shotWebView(WebView webView, int height) {
        InterceptResult invokeLI;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLI = interceptable.invokeLI(65551, null, webView, height)) != null) {
            return (Bitmap) invokeLI.objValue;
        }
        Bitmap bitmap = null;
        // From API 21 on, the web view draws itself onto the canvas; older versions draw a Picture
        // from capturePicture.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            float scale = webView.getScale();
            int width = webView.getWidth();
            int contentHeight = webView.getContentHeight();
            // A height that is zero, negative, or at least the content height means the whole
            // content.
            if (height <= 0 || height >= contentHeight) {
                height = contentHeight;
            }
            // Converts content height to pixels using the zoom scale, rounding to the nearest
            // value: height 2000 at scale 2.625 gives 5250.5, which becomes 5250.
            int showHeight = (int) ((((float) height) * scale) + 0.5);
            // Capture is capped at seven screen heights
            int h = ScreenUtil.getDisplayHeight(webView.getContext()) * 7;
            if (showHeight > h) {
                showHeight = h;
                // When clipped, a centered toast tells the user.
                ToastUtil.showToastCenter("该页面内容已超出屏幕最大长度，仅支持截取部分内容");
            }
            // The bitmap takes the view's current width. Any size that is 0 leaves the result
            // null.
            if (width > 0 && showHeight > 0) {
                Bitmap bitmap2 = Bitmap.createBitmap(width, showHeight, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap2);
                webView.draw(canvas);
                bitmap = bitmap2;
            }
        } else {
            float mScale = webView.getScale();
            if (height > 0) {
                // The older path scales the requested height first, then clamps it to the recorded
                // picture height.
                height = (int) ((((float) height) * mScale) + 0.5);
            }
            Picture picture = webView.capturePicture();
            int mContentWidth = picture.getWidth();
            int mContentHeight = picture.getHeight();
            int showHeight2 = height > 0 ? Math.min(height, mContentHeight) : mContentHeight;
            int maxHeight = ScreenUtil.getDisplayHeight(webView.getContext()) * 7;
            // Applies the same seven-screen cap as the newer path, with its own centered toast.
            if (showHeight2 > maxHeight) {
                int showHeight3 = maxHeight;
                ToastUtil.showToastCenter("该页面长度超出上限，已截取部分内容");
                showHeight2 = showHeight3;
            }
            // The picture's own width sets the bitmap width here; an empty picture gives null.
            if (mContentWidth > 0 && showHeight2 > 0) {
                Bitmap bitmap3 = Bitmap.createBitmap(mContentWidth, showHeight2, Bitmap.Config.ARGB_8888);
                Canvas canvas3 = new Canvas(bitmap3);
                picture.draw(canvas3);
                bitmap = bitmap3;
            }
        }
        return bitmap;
    }

    /**
     * Does nothing when the activity is null; otherwise it always opens the screenshot route, even
     * when the JSON gives no model.
     */
    public static void webViewScreenShot(Activity mActivity, String jsonString) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLL(65552, null, mActivity, jsonString) != null) {
            return;
        }
        if (mActivity != null) {
            CaptureModel model = (CaptureModel) GsonHelper.fromJson(jsonString, CaptureModel.class);
            BARouterModel routerModel = new BARouterModel("screenShot");
            // Passes the caller's simple class name to the screenshot page.
            routerModel.addParams("INTENT_ACTIVITY_NAME", mActivity.getClass().getSimpleName());
            // Without a model or a company name, the head is switched off; otherwise the company
            // name and title go along as head texts.
            if (model == null || TextUtils.isEmpty(model.getCompanyName())) {
                routerModel.addParams("INTENT_HAS_HEAD", false);
            } else {
                routerModel.addParams("INTENT_TITLE", model.getCompanyName());
                routerModel.addParams("INTENT_SUB_TITLE", model.getTitle());
            }
            if (model != null) {
                routerModel.addParams("INTENT_HEIGHT", Integer.valueOf(model.getHeight()));
            }
            if (model != null && !TextUtils.isEmpty(model.getImgData())) {
                // The base64 image goes through a static field on ScreenShotActivity, and only a
                // boolean marker goes into the route params.
                ScreenShotActivity.base64Data = model.getImgData();
                routerModel.addParams("INTENT_IMG_BASE64", true);
            }
            // When the model reports incomplete data, a fixed toast text is passed for the page to
            // show.
            if (model != null && model.isDataNotAll()) {
                routerModel.addParams("INTENT_TOAST", "该页面内容未加载全部，已截取部分内容");
            }
            BARouter.start(mActivity, routerModel);
        }
    }

    public static Bitmap createBitmap(List<View> views, int limitHeight) {
        InterceptResult invokeLI;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLI = interceptable.invokeLI(65540, null, views, limitHeight)) != null) {
            return (Bitmap) invokeLI.objValue;
        }
        // Delegates with no toast message.
        return createBitmap(views, limitHeight, null);
    }

    public static Bitmap createBitmap(List<View> captureList, int limitHeight, String toastMsg) {
        InterceptResult invokeLIL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLIL = interceptable.invokeLIL(65541, null, captureList, limitHeight, toastMsg)) != null) {
            return (Bitmap) invokeLIL.objValue;
        }
        List<Bitmap> bitmapList = new ArrayList<>();
        // Returns null for a null or empty list.
        if (ListUtil.isEmpty(captureList)) {
            return null;
        }
        if (captureList.size() > 0) {
            for (View view : captureList) {
                // Each view goes through getLongScreenShot with limitHeight as the web view limit;
                // views that give null are skipped, and if none give a bitmap the result is null.
                Bitmap temp = getLongScreenShot(view, limitHeight);
                if (temp != null) {
                    bitmapList.add(temp);
                }
            }
            if (ListUtil.isEmpty(bitmapList)) {
                return null;
            }
            // Stacks the pieces vertically and recycles them, leaving only the combined bitmap.
            Bitmap end = BitmapUtils.drawMultiV(null, bitmapList);
            for (Bitmap bitmap : bitmapList) {
                bitmap.recycle();
            }
            return end;
        }
        return null;
    }

    /**
     * Draws a view at the given size, which must be positive because Bitmap.createBitmap rejects a
     * zero size; every caller here checks this first.
     */
    public static Bitmap createBitmap(View view, int containerWidth, int containerHeight) {
        InterceptResult invokeLII;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLII = interceptable.invokeLII(65539, null, view, containerWidth, containerHeight)) != null) {
            return (Bitmap) invokeLII.objValue;
        }
        Bitmap bitmap = Bitmap.createBitmap(containerWidth, containerHeight, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        // RGB_565 has no alpha, so the canvas is first filled with the bridge_title_bar color, and
        // any area the view does not paint shows that color.
        canvas.drawColor(view.getResources().getColor(com.baidu.xin.aiqicha.R.color.bridge_title_bar));
        view.draw(canvas);
        return bitmap;
    }
}
