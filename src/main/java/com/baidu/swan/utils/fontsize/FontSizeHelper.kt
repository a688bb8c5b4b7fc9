/*
 * Scales dimensions, bitmaps and drawables by one float factor, where a factor of exactly 1 means
 * no work and the input comes back. Public entry points first resolve resource ids through
 * ResUtil, then hand off to private inner helpers that compute sizes with getScaled1DSizeInfo or
 * getScaled2DSizeInfo. Drawables are dispatched by concrete type: nine-patches get a new target
 * density, bitmaps are resampled, gradients have their corner radius changed in place, state lists
 * are altered through their children, and anything else is rendered to a bitmap first. Caught
 * failures, Errors included, make callers get the unscaled input back.
 */
package com.baidu.swan.utils.fontsize

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PixelFormat
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.NinePatchDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Build
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import com.baidu.pyramid.annotation.tekes.StableApi
import kotlin.math.roundToInt

/**
 * @desc 按比例对尺寸、Drawable 与 Bitmap 进行缩放
 * [addCustomerRatio] 需要至少 SCALED_RATIO_ARRAY_SIZE 个比例值
 */
@StableApi
object FontSizeHelper {
    private const val TAG = "FontSizeHelper"
    /**
     * The minimum length of any array accepted by addCustomerRatio.
     */
    const val SCALED_RATIO_ARRAY_SIZE = 5

    /**
     * 自定义字号比例，key 为 addCustomerRatio 的返回值
     */
    private val mCustomerRatios = HashMap<Int, Array<Float>>()

    /**自定义比例的 key，初始值为 10，每次新增时先自增再作为 key*/
    private var mCustomerRatioIndex = 10

    /**新增自定义的字体缩放比例
     *@param array 字号档位比例大小，至少为 SCALED_RATIO_ARRAY_SIZE 个
     *@return 数量不足返回 -1，否则返回其 KEY 值*/
    @JvmStatic
    fun addCustomerRatio(array: Array<Float>): Int {
        // Short arrays get -1 and do not advance the counter, while accepted ones take the
        // pre-incremented index: the first key handed out is 11, the next 12, and so on.
        val key = if (array.size >= SCALED_RATIO_ARRAY_SIZE) {
            mCustomerRatios[++mCustomerRatioIndex] = array
            mCustomerRatioIndex
        } else {
            -1
        }
        return key
    }

    /**通过 ResUtil 获取资源对应的 Drawable*/
    @JvmStatic
    fun getDrawableByResId(@DrawableRes resId: Int): Drawable? {
        return ResUtil.getDrawableByResId(resId)
    }

    /**对 Drawable 进行 Scale 操作的公共逻辑*/
    private fun <T : Drawable> getDrawableWithScaledOperation(
        drawable: T?,
        scaled: Float,
        operate: (width: Float, height: Float, drawable: T) -> T
    ): T? {
        // Null input gives null. Otherwise the size comes from the intrinsic width and height, and
        // the operation runs only when the factor differs from 1, else the same instance is
        // returned.
        return drawable?.let { dw ->
            val originalSize = getScaled2DSizeInfo(
                dw.intrinsicWidth.toFloat(),
                dw.intrinsicHeight.toFloat(),
                scaled
            )
            if (originalSize.isScaledRequired) {
                operate(originalSize.scaledWidth, originalSize.scaledHeight, dw)
            } else {
                drawable
            }
        }
    }

    /**
     * Exact float comparison, so 1.0001f already counts as needing a scale.
     */
    private fun checkScaledRequired(scaled: Float) = scaled != 1f

    data class Scaled1DSizeInfo(val isScaledRequired: Boolean, val scaledSize: Float)

    data class Scaled2DSizeInfo(
        val isScaledRequired: Boolean,
        val scaledWidth: Float,
        val scaledHeight: Float
    )

    private fun getScaled1DSizeInfo(size: Float, scaled: Float): Scaled1DSizeInfo {
        return if (checkScaledRequired(scaled)) {
            Scaled1DSizeInfo(true, size * scaled)
        } else {
            Scaled1DSizeInfo(false, size)
        }
    }

    private fun getScaled2DSizeInfo(
        width: Float,
        height: Float,
        scaled: Float
    ): Scaled2DSizeInfo {
        return if (checkScaledRequired(scaled)) {
            Scaled2DSizeInfo(true, width * scaled, height * scaled)
        } else {
            Scaled2DSizeInfo(false, width, height)
        }
    }

    @JvmStatic
    fun getScaledSize(size: Float, scaled: Float): Float {
        return getScaledSizeInner(size, scaled)
    }

    private fun getScaledSizeInner(size: Float, scaled: Float): Float {
        val scaledInfo = getScaled1DSizeInfo(size, scaled)
        // When no scale is needed, scaledSize already equals size, so both branches agree. For
        // example, 15f at 1.1f gives about 16.5f.
        return if (scaledInfo.isScaledRequired) {
            scaledInfo.scaledSize
        } else {
            size
        }
    }

    @JvmStatic
    fun getScaledSizeInt(size: Float, scaled: Float): Int {
        // Rounding happens after scaling, with halves rounding up, so 15f at 1.1f becomes 17.
        return getScaledSizeInner(size, scaled).roundToInt()
    }

    @JvmStatic
    fun getScaledSizeRes(@DimenRes resId: Int, scaled: Float): Float {
        return getScaledSizeInner(ResUtil.getDimenByResId(resId), scaled)
    }

    @JvmStatic
    fun getScaledSizeResInt(@DimenRes resId: Int, scaled: Float): Int {
        return getScaledSizeInner(ResUtil.getDimenByResId(resId), scaled).roundToInt()
    }

    /**按顺序将缩放后的 Drawable 与对应状态加入 StateListDrawable，缺少状态时使用空状态*/
    @JvmStatic
    fun setScaledStateListDrawable(
        drawableList: List<Drawable>,
        statesList: List<IntArray>,
        scaled: Float
    ): StateListDrawable {
        return StateListDrawable().apply {
            // List order sets priority, because StateListDrawable uses the first entry whose state
            // set matches. Drawables past the end of statesList get the empty set, which matches
            // every state, so any entry added after one of them is never chosen.
            drawableList.forEachIndexed { index, drawable ->
                val stateSet = if (index < statesList.size) {
                    statesList[index]
                } else {
                    IntArray(0)
                }
                addState(stateSet, getScaledDrawable(drawable, scaled))
            }
        }
    }

    @JvmStatic
    fun getScaledBitmap(bitmap: Bitmap?, scaled: Float): Bitmap? {
        return getScaledBitmapInner(bitmap, scaled)
    }

    private fun getScaledBitmapInner(bitmap: Bitmap?, scaled: Float): Bitmap? {
        return bitmap?.let {
            // For example, a 100×40 bitmap at 1.5 becomes 150×60. The true flag requests filtered
            // resampling.
            val scaledInfo = getScaled2DSizeInfo(it.width.toFloat(), it.height.toFloat(), scaled)
            if (scaledInfo.isScaledRequired) {
                // If allocation throws or runs out of memory, the original bitmap is returned
                // instead.
                handleErrorException(it) {
                    Bitmap.createScaledBitmap(
                        it,
                        scaledInfo.scaledWidth.roundToInt(),
                        scaledInfo.scaledHeight.roundToInt(),
                        true
                    )
                }
            } else {
                it
            }
        }
    }

    @JvmStatic
    fun getScaledDrawable(drawable: Drawable?, scaled: Float): Drawable? {
        return getScaledDrawableInner(drawable, scaled)
    }

    @JvmStatic
    fun getScaledDrawableRes(@DrawableRes resId: Int, scaled: Float): Drawable? {
        return getScaledDrawable(ResUtil.getDrawableByResId(resId), scaled)
    }

    @JvmStatic
    fun getScaledDrawableWithBaseFontSize(drawable: Drawable?, baseFontScaled: Float): Drawable? {
        return getScaledDrawableInner(drawable, baseFontScaled)
    }

    /**
     * Same path as getScaledDrawableWithBaseFontSize, and the factor is applied as given.
     */
    @JvmStatic
    fun getScaledDrawableForTargetFontSize(
        drawable: Drawable?,
        baseFontScaled: Float
    ): Drawable? {
        return getScaledDrawableInner(drawable, baseFontScaled)
    }

    private fun getScaledDrawableInner(drawable: Drawable?, scaled: Float): Drawable? {
        return drawable?.let { draw ->
            handleErrorException(draw) {
                // A GradientDrawable is changed in place and returned without the factor-of-1
                // shortcut. With factor 1 its radius is simply rewritten to the same value.
                when (draw) {
                    is NinePatchDrawable -> {
                        getScaledNinePatchDrawable(draw, scaled)
                    }
                    is BitmapDrawable -> {
                        getScaledBitmapDrawable(draw, scaled)
                    }
                    is GradientDrawable -> {
                        scaledGradientDrawable(draw, scaled)
                        draw
                    }
                    is StateListDrawable -> {
                        getScaledStateListDrawable(draw, scaled)
                    }
                    else -> {
                        // Any other type is rasterized. One without an intrinsic size makes bitmap
                        // creation throw, and the wrapper then returns the original drawable.
                        getScaledDrawableNotSafe(draw, scaled)
                    }
                }
            }
        }
    }

    /**通过调整目标密度来缩放 .9 图*/
    internal fun getScaledNinePatchDrawable(
        drawable: NinePatchDrawable?,
        scaled: Float
    ): NinePatchDrawable? {
        drawable ?: return null
        try {
            // Instead of resampling, which would distort the stretch regions, the screen density
            // is scaled. At 480 dpi and 1.25 the target becomes 600, with any fraction dropped by
            // toInt. The drawable itself is modified and returned.
            val scaledInner = getScaledSizeInner(1f, scaled)
            val densityDpi =
                ResUtil.getGlobalContext().resources.displayMetrics.densityDpi * scaledInner
            drawable.setTargetDensity(densityDpi.toInt())
        } catch (e: Exception) {
            if (isDebug()) {
                e.printStackTrace()
            }
        }
        return drawable
    }

    internal fun getScaledBitmapDrawable(drawable: BitmapDrawable, scaled: Float): BitmapDrawable? {
        return getDrawableWithScaledOperation(drawable, scaled) { w, h, draw ->
            val scaledBitmap =
                Bitmap.createScaledBitmap(draw.bitmap, w.roundToInt(), h.roundToInt(), true)
            // The new drawable is tied to the global context's resources so that its density
            // matches the display.
            BitmapDrawable(ResUtil.getGlobalContext().resources, scaledBitmap)
        }
    }

    /**
     * Catches Error as well as Exception, so an OutOfMemoryError during allocation falls back to
     * the input. A supplier that returns null still yields null, not the input.
     */
    private fun handleErrorException(drawable: Drawable, supplier: () -> Drawable?): Drawable? {
        var drawableResult: Drawable? = drawable
        try {
            drawableResult = supplier.invoke()
        } catch (e: Error) {
            if (isDebug()) {
                e.printStackTrace()
            }
        } catch (e: Exception) {
            if (isDebug()) {
                e.printStackTrace()
            }
        }
        return drawableResult
    }

    /**
     * Same fallback rule as the Drawable variant, applied to bitmaps.
     */
    private fun handleErrorException(bitmap: Bitmap?, supplier: () -> Bitmap?): Bitmap? {
        var drawableResult: Bitmap? = bitmap
        try {
            drawableResult = supplier.invoke()
        } catch (e: Error) {
            if (isDebug()) {
                e.printStackTrace()
            }
        } catch (e: Exception) {
            if (isDebug()) {
                e.printStackTrace()
            }
        }
        return drawableResult
    }

    /**先将 Drawable 绘制为 Bitmap 再缩放，异常由调用方处理*/
    internal fun getScaledDrawableNotSafe(drawable: Drawable?, scaled: Float): Drawable? {
        return getDrawableWithScaledOperation(drawable, scaled) { w, h, draw ->
            val scaledBitmap =
                Bitmap.createScaledBitmap(parseDrawableToBitmap(draw), w.roundToInt(), h.roundToInt(), true)
            BitmapDrawable(ResUtil.getGlobalContext().resources, scaledBitmap)
        }
    }

    internal fun parseDrawableToBitmap(drawable: Drawable): Bitmap {
        val width = drawable.intrinsicWidth
        val height = drawable.intrinsicHeight
        val bitmap = Bitmap.createBitmap(
            width,
            height,
            if (drawable.opacity != PixelFormat.OPAQUE) Bitmap.Config.ARGB_8888 else Bitmap.Config.RGB_565
        )
        val canvas = Canvas(bitmap)
        // draw paints inside the current bounds, so they are set to cover the whole new bitmap
        // first.
        drawable.setBounds(0, 0, width, height)
        drawable.draw(canvas)
        return bitmap
    }

    /**通过反射取出各状态的子 Drawable 并就地缩放*/
    internal fun getScaledStateListDrawable(
        stateListDrawable: StateListDrawable,
        scaled: Float
    ): StateListDrawable? {
        // w and h come from the state list's own intrinsic size, and every bitmap child is resized
        // to that same size whatever its own size was.
        return getDrawableWithScaledOperation(stateListDrawable, scaled) { w, h, drawable ->
            val constantState = drawable.constantState
            if (constantState != null) {
                try {
                    // getChildren is looked up on the runtime constant-state class. If it is
                    // absent, the catch leaves the drawable untouched. Children are edited through
                    // the shared constant state, so the same drawable instance is returned.
                    val getChildren = constantState.javaClass.getMethod("getChildren")
                    getChildren.isAccessible = true
                    val children = getChildren.invoke(constantState)
                    if (children is Array<*>) {
                        val length = children.size
                        for (i in 0 until length) {
                            // Null slots and children of other types are skipped.
                            val childDrawable = children[i]
                            if (childDrawable is BitmapDrawable) {
                                ReflectionUtil.invokeMethod(
                                    childDrawable,
                                    "setBitmap",
                                    Bitmap.createScaledBitmap(
                                        childDrawable.bitmap,
                                        w.roundToInt(),
                                        h.roundToInt(),
                                        true
                                    )
                                )
                            } else if (childDrawable is GradientDrawable) {
                                scaledGradientDrawable(childDrawable, scaled)
                            }
                        }
                    }
                } catch (e: Exception) {
                    if (isDebug()) {
                        e.printStackTrace()
                    }
                }
            }
            drawable
        }
    }

    internal fun scaledGradientDrawable(drawable: GradientDrawable, scaled: Float) {
        try {
            // The public getter exists only from API 24. Older versions read the field from the
            // constant state, and the Float check below also rejects a null or unexpected value.
            val radius = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                drawable.cornerRadius
            } else {
                ReflectionUtil.getFieldValue(drawable.constantState, "mRadius")
            }
            // A zero radius is left alone. A radius of 8f at 1.5 becomes 12f. Only the corner
            // radius changes, not the shape's size.
            if (radius is Float && radius > 0) {
                drawable.cornerRadius = getScaledSizeInner(radius, scaled)
            }
        } catch (e: Exception) {
            if (isDebug()) {
                e.printStackTrace()
            }
        }
    }

    /**是否输出调试信息，当前始终关闭*/
    internal fun isDebug(): Boolean {
        // While this returns false, every catch block in this object discards its failure without
        // output.
        return false
    }
}
