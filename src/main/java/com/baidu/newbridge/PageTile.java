/*
 * Node in a quadtree of page tiles. Each tile covers a fraction of a page layout, maps that
 * fraction to screen pixels, and either draws its own bitmap or splits into four quadrant children
 * once the size test in exceedsTextureLimit passes. On each pass, update and updateChildren walk
 * the tree: they create or prune children, start or cancel loads through view.g, and drop bitmaps
 * that are off screen or covered by loaded children. Bitmaps are held strongly in bitmap and
 * softly in cachedBitmap, and getBitmap reads only the soft copy. Each method first offers the
 * call to $ic, whose non-null result replaces the body.
 */
package com.baidu.newbridge;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.lang.ref.SoftReference;

import org.vudroid.core.DocumentView;

public class PageTile {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Strong reference to the current bitmap. setBitmap recycles it when a different non-null
     * bitmap arrives.
     */
    public Bitmap bitmap;
    /**
     * Soft copy that getBitmap reads. setBitmap(null) leaves it set, so a released tile can still
     * report content until the bitmap is collected.
     */
    public SoftReference<Bitmap> cachedBitmap;
    /**
     * Either null or four quadrants built by subdivide, in the order top-left, top-right,
     * bottom-left, bottom-right.
     */
    public PageTile[] children;
    /**
     * Rectangle in fractions of the page layout, for example 0.5 to 1.0 across for a right-half
     * tile. getScreenRect scales it to pixels.
     */
    public RectF bounds;
    /**
     * Set on the whole subtree by markDrawn. While it is false, updateChildren restores a cached
     * bitmap instead of starting a new load.
     */
    public boolean drawn;
    public boolean loading;
    public Paint paint;
    /**
     * Pixel rect cached by getScreenRect. invalidateRects clears it together with screenRectF so
     * both are recomputed from the current layout.bounds.
     */
    public Rect screenRect;
    public RectF screenRectF;
    /**
     * Squared divisor in exceedsTextureLimit. A child's level is twice its parent's, so a root at
     * 1 gives 2, 4 and 8 further down.
     */
    public int level;
    /**
     * Scratch matrix reused and reset by getScreenRect.
     */
    public Matrix matrix;
    public PageLayout layout;
    public DocumentView view;

    /**
     * Children pass their parent so that computeBounds can turn their quadrant rect into page
     * fractions; a root passes null and keeps bounds as given. When the interceptor's init flag
     * has bit 1 set, none of the fields below are assigned.
     */
    public PageTile(DocumentView view, RectF bounds, PageLayout layout, int level, PageTile parent) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{view, bounds, layout, Integer.valueOf(level), parent};
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int initFlag = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.matrix = new Matrix();
        this.paint = new Paint();
        this.view = view;
        this.bounds = computeBounds(bounds, parent);
        this.layout = layout;
        this.level = level;
    }

    public final boolean hasChildContent() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048576, this)) != null) {
            return invokeV.booleanValue;
        }
        // With no children there is no child content. Otherwise this is true as soon as any
        // child's hasContent is true, which recurses into grandchildren.
        PageTile[] pageTileArr = this.children;
        if (pageTileArr == null) {
            return false;
        }
        for (PageTile pageTile : pageTileArr) {
            if (pageTile.hasContent()) {
                return true;
            }
        }
        return false;
    }

    public final boolean hasContent() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048577, this)) != null) {
            return invokeV.booleanValue;
        }
        // A tile has content if its soft-cached bitmap survives or if any descendant's does.
        // hasContent and hasChildContent call each other down the tree.
        return (getBitmap() == null && !hasChildContent()) ? false : true;
    }

    public final void loadBitmap() {
        Interceptable interceptable = $ic;
        // isLoading prevents a second request for this tile while one is pending.
        if ((interceptable == null || interceptable.invokeV(1048578, this) == null) && !isLoading()) {
            setLoading(true);
            this.view.g.f(this, this.layout.index, new LoadCallback(this), this.view.e.c(), this.bounds);
        }
    }

    public void draw(Canvas canvas) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048579, this, canvas) == null) {
            Bitmap tileBitmap = getBitmap();
            if (tileBitmap != null) {
                // The whole bitmap is stretched into the tile's screen rect. Children are drawn
                // afterwards, so any child bitmap paints over the parent's image in its quadrant.
                canvas.drawBitmap(tileBitmap, new Rect(0, 0, tileBitmap.getWidth(), tileBitmap.getHeight()), getScreenRect(), this.paint);
            }
            PageTile[] pageTileArr = this.children;
            if (pageTileArr == null) {
                return;
            }
            for (PageTile pageTile : pageTileArr) {
                pageTile.draw(canvas);
            }
        }
    }

    /**
     * Places a quadrant inside its parent: postScale then postTranslate applies the parent's size
     * first and its origin second. Example: parent bounds (0.5,0,1,0.5) and rectF (0,0.5,0.5,1)
     * give (0,0.25,0.25,0.5) after scaling and (0.5,0.25,0.75,0.5) after the shift.
     */
    public final RectF computeBounds(RectF rectF, PageTile pageTile) {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLL = interceptable.invokeLL(1048580, this, rectF, pageTile)) != null) {
            return (RectF) invokeLL.objValue;
        }
        if (pageTile == null) {
            return rectF;
        }
        Matrix matrix = new Matrix();
        matrix.postScale(pageTile.bounds.width(), pageTile.bounds.height());
        matrix.postTranslate(pageTile.bounds.left, pageTile.bounds.top);
        RectF mapped = new RectF();
        matrix.mapRect(mapped, rectF);
        return mapped;
    }

    public Bitmap getBitmap() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048581, this)) != null) {
            return (Bitmap) invokeV.objValue;
        }
        // Reads only cachedBitmap. This is null before the first non-null setBitmap, and can turn
        // null after the strong field is cleared and the bitmap is collected.
        SoftReference<Bitmap> softReference = this.cachedBitmap;
        if (softReference != null) {
            return softReference.get();
        }
        return null;
    }

    public final Rect getScreenRect() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048582, this)) != null) {
            return (Rect) invokeV.objValue;
        }
        // Computed once, then cached. Bounds are scaled by the size of layout.bounds, offset by
        // its corner and truncated to ints. Example: layout.bounds (100,200,1100,1600) and bounds
        // (0.5,0.5,1,1) give (600,900,1100,1600). The shared matrix is reset first because it
        // still holds the previous transform.
        if (this.screenRect == null) {
            this.matrix.reset();
            this.matrix.postScale(this.layout.bounds.width(), this.layout.bounds.height());
            Matrix matrix = this.matrix;
            RectF rectF = this.layout.bounds;
            matrix.postTranslate(rectF.left, rectF.top);
            RectF mapped = new RectF();
            this.matrix.mapRect(mapped, this.bounds);
            this.screenRect = new Rect((int) mapped.left, (int) mapped.top, (int) mapped.right, (int) mapped.bottom);
        }
        return this.screenRect;
    }

    public final RectF getScreenRectF() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048583, this)) != null) {
            return (RectF) invokeV.objValue;
        }
        // Float copy for RectF.intersects in isInView. It stays stale until invalidateRects clears
        // it along with screenRect.
        if (this.screenRectF == null) {
            this.screenRectF = new RectF(getScreenRect());
        }
        return this.screenRectF;
    }

    /**
     * One full pass: split this tile if needed, set drawn on the whole subtree (which also cancels
     * pending loads there), then let updateChildren decide loads and releases. Because drawn is
     * now true, in-view tiles go to loadBitmap rather than restoreFromCache.
     */
    public void update() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048584, this) == null) {
            subdivide();
            markDrawn();
            updateChildren();
        }
    }

    public final void subdivide() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048585, this) == null) {
            // Children are created only once, and only while the size test passes and the tile
            // intersects the view. Each child gets a quadrant of the tile's own space and double
            // its level.
            if (exceedsTextureLimit() && this.children == null && isInView()) {
                int i = this.level * 2;
                this.children = new PageTile[]{new PageTile(this.view, new RectF(0.0f, 0.0f, 0.5f, 0.5f), this.layout, i, this), new PageTile(this.view, new RectF(0.5f, 0.0f, 1.0f, 0.5f), this.layout, i, this), new PageTile(this.view, new RectF(0.0f, 0.5f, 0.5f, 1.0f), this.layout, i, this), new PageTile(this.view, new RectF(0.5f, 0.5f, 1.0f, 1.0f), this.layout, i, this)};
            }
            // Children are released when this tile no longer needs splitting and already has a
            // bitmap, or when it is off screen. pruneChildren may still keep the array if a
            // child's soft cache survives.
            if ((!exceedsTextureLimit() && getBitmap() != null) || !isInView()) {
                pruneChildren();
            }
        }
    }

    /**
     * Clears the cached screen rects on the whole subtree, so the next getScreenRect recomputes
     * from layout.bounds. It is needed whenever layout.bounds changes.
     */
    public void invalidateRects() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048586, this) == null) {
            this.screenRect = null;
            this.screenRectF = null;
            PageTile[] pageTileArr = this.children;
            if (pageTileArr == null) {
                return;
            }
            for (PageTile pageTile : pageTileArr) {
                pageTile.invalidateRects();
            }
        }
    }

    /**
     * Sets drawn on this tile and every descendant, and cancels each tile's pending load after
     * visiting its children.
     */
    public final void markDrawn() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048587, this) == null) {
            this.drawn = true;
            PageTile[] pageTileArr = this.children;
            if (pageTileArr != null) {
                for (PageTile pageTile : pageTileArr) {
                    pageTile.markDrawn();
                }
            }
            cancelLoad();
        }
    }

    public final boolean isLoading() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048588, this)) != null) {
            return invokeV.booleanValue;
        }
        return this.loading;
    }

    public final boolean childrenLoaded() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048589, this)) != null) {
            return invokeV.booleanValue;
        }
        // False with no children, so a visible leaf always counts as needing detail. True only
        // when all four children have a live cached bitmap.
        PageTile[] pageTileArr = this.children;
        if (pageTileArr == null) {
            return false;
        }
        for (PageTile pageTile : pageTileArr) {
            if (pageTile.getBitmap() == null) {
                return false;
            }
        }
        return true;
    }

    public final boolean isInView() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048590, this)) != null) {
            return invokeV.booleanValue;
        }
        return RectF.intersects(this.view.getViewRect(), getScreenRectF());
    }

    public final boolean needsDetail() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048591, this)) != null) {
            return invokeV.booleanValue;
        }
        // A tile keeps its own bitmap while it is visible and its children cannot yet cover it.
        return isInView() && !childrenLoaded();
    }

    /**
     * Cancels loads and clears the strong bitmap across the whole subtree. Children arrays and
     * cachedBitmap are kept, so the subtree can still report content.
     */
    public final void releaseTree() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048592, this) == null) {
            cancelLoad();
            setBitmap(null);
            PageTile[] pageTileArr = this.children;
            if (pageTileArr != null) {
                for (PageTile pageTile : pageTileArr) {
                    pageTile.releaseTree();
                }
            }
        }
    }

    public final void pruneChildren() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048593, this) == null) {
            PageTile[] pageTileArr = this.children;
            if (pageTileArr == null) {
                return;
            }
            // Children are released first. The array survives if any of them still has soft-cached
            // content that draw can show; otherwise it is dropped so that a later subdivide can
            // rebuild it.
            for (PageTile pageTile : pageTileArr) {
                pageTile.releaseTree();
            }
            if (hasChildContent()) {
                return;
            }
            this.children = null;
        }
    }

    public final void restoreFromCache() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048594, this) == null) {
            // Moves the soft-cached bitmap back into the strong field. If it differs from the
            // current strong bitmap, the old one is recycled, a fresh SoftReference is made and a
            // repaint is posted. With nothing cached, this only clears bitmap.
            setBitmap(getBitmap());
        }
    }

    public final void setBitmap(Bitmap bitmap) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048595, this, bitmap) == null) {
            // A bitmap reporting both width and height as -1 is ignored entirely.
            if (bitmap != null && bitmap.getWidth() == -1 && bitmap.getHeight() == -1) {
                return;
            }
            Bitmap current = this.bitmap;
            // For the same instance there is nothing to do, and recycling here would destroy the
            // bitmap being kept.
            if (current == bitmap) {
                return;
            }
            // Only a non-null bitmap recycles the old one, refreshes the soft copy and posts an
            // invalidate. Passing null clears just the strong field.
            if (bitmap != null) {
                if (current != null) {
                    current.recycle();
                }
                this.cachedBitmap = new SoftReference<>(bitmap);
                this.view.postInvalidate();
            }
            this.bitmap = bitmap;
        }
    }

    public final void setLoading(boolean loading) {
        Interceptable interceptable = $ic;
        // The flag changes only when the new value differs from the current one.
        if ((interceptable == null || interceptable.invokeZ(1048596, this, loading) == null) && this.loading != loading) {
            this.loading = loading;
            if (loading) {
                DecodingProgress progress = this.view.o;
                throw null;
            }
            DecodingProgress progress = this.view.o;
            throw null;
        }
    }

    public final void cancelLoad() {
        Interceptable interceptable = $ic;
        // Does nothing unless a load is pending. Otherwise it passes this tile to view.g.a and
        // then clears the loading flag.
        if ((interceptable == null || interceptable.invokeV(1048597, this) == null) && isLoading()) {
            this.view.g.a(this);
            setLoading(false);
        }
    }

    public final boolean exceedsTextureLimit() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048598, this)) != null) {
            return invokeV.booleanValue;
        }
        float c = this.view.e.c();
        int width = this.view.getWidth();
        // Multiplies the view width by view.e.c() and by the layout's scaled height, divides by
        // level squared and compares the result with 65535. Example with width 1080, factor 1.0
        // and scaled height 1500: the product 1,620,000 gives 405,000 at level 2, 101,250 at level
        // 4 and 25,312 at level 8, so splitting stops at level 8.
        return ((((float) width) * c) * this.layout.getScaledHeight(width, c)) / ((float) (this.level * this.level)) > 65535.0f;
    }

    /**
     * Recursive pass: subdivide, update the children first, then handle this tile. A visible tile
     * under the size limit restores its cached bitmap if one exists and drawn is false, and
     * otherwise loads. Unless needsDetail holds, its pending load is then cancelled and its strong
     * bitmap cleared.
     */
    public void updateChildren() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048599, this) == null) {
            subdivide();
            PageTile[] pageTileArr = this.children;
            if (pageTileArr != null) {
                for (PageTile pageTile : pageTileArr) {
                    pageTile.updateChildren();
                }
            }
            if (isInView() && !exceedsTextureLimit()) {
                if (getBitmap() != null && !this.drawn) {
                    restoreFromCache();
                } else {
                    loadBitmap();
                }
            }
            if (needsDetail()) {
                return;
            }
            cancelLoad();
            setBitmap(null);
        }
    }
}
