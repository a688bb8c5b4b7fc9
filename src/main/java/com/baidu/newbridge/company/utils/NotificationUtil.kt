/*
 * Posts one custom-layout notification telling the user how many updates exist for companies or
 * bosses they recently viewed. show builds a highlighted count string with buildStyledText and
 * formatCount, fills a company or person layout through setupRemoteViews, wraps a broadcast to
 * NotificationClickReceiver in a PendingIntent, then hands the builder to loadLogoBitmap. That
 * step sets the logo bitmap on the RemoteViews and only then calls notify, either at once from a
 * drawn TextView or later from a Glide callback for an http URL. The bitmap helpers are public,
 * and the object keeps no state between calls.
 */
package com.baidu.newbridge.company.utils

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.RemoteViews
import android.widget.TextView

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.scwang.smart.refresh.layout.util.SmartUtil
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.baidu.newbridge.application.boardcastreceiver.NotificationClickReceiver
import com.baidu.xin.aiqicha.R
import com.bumptech.glide.Glide

import kotlin.math.max

object NotificationUtil {

    /**
     * isShowEnt picks the company variant over the person variant: the company variant puts the id
     * and phoneCount in the click intent and shows the phone label. Nothing is posted when
     * messageCount is zero or negative. Because the id 1001 is fixed, each call replaces the
     * previous notification rather than adding another.
     */
    @SuppressLint("LaunchActivityFromNotification")
    fun show(
        isShowEnt: Boolean,
        context: Context,
        messageCount: Int,
        entName: String,
        entLogo: String,
        logo: TextView,
        pid: String,
        phoneCount: Int,
    ) {
        if (messageCount <= 0) return

        // Any exception thrown while building, including from the synchronous logo path, is caught
        // here and the call ends without posting. The Glide callback runs later, outside this try.
        try {
            // 创建通知渠道（API 26+）
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Channels exist only from API 26, and the builder below must use this same id.
                // Creating an existing channel again is allowed and leaves the user's settings for
                // it unchanged.
                val channel = NotificationChannel(
                    "companyPersonDetail",
                    "详情",
                    NotificationManager.IMPORTANCE_DEFAULT,
                )
                val manager =
                    context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                manager.createNotificationChannel(channel)
            }

            // 构建自定义视图
            val contentView =
                setupRemoteViews(context, isShowEnt, entName, buildStyledText(
                    if (isShowEnt) "您最近浏览的企业共有 " else "您最近浏览的老板共有 ",
                    formatCount(messageCount),
                    " 条动态"
                ), phoneCount)

            // 创建 PendingIntent
            val intent: Intent =
                Intent(context, NotificationClickReceiver::class.java).apply {
                    setAction("com.example.ACTION_NOTIFICATION_CLICKED")
                    if (isShowEnt) {
                        putExtra("entId", pid)
                        putExtra("phoneCount", phoneCount)
                    } else {
                        putExtra("personId", pid)
                    }
                }
            // Request code 0 and the same intent are used on every call. So with
            // FLAG_UPDATE_CURRENT the existing PendingIntent is reused, and its extras are
            // replaced by this call's id and count.
            val pendingIntent = PendingIntent.getBroadcast(
                context,
                0,
                intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
            // 创建基础通知
            val builder = NotificationCompat.Builder(context, "companyPersonDetail")
                .setSmallIcon(R.drawable.app_icon) // 必须设置小图标
                .setStyle(NotificationCompat.DecoratedCustomViewStyle())
                .setCustomContentView(contentView)
                .setCustomBigContentView(contentView)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)

            // 加载头像
            loadLogoBitmap(context, entLogo, logo, contentView, 1001, builder)
        } catch (e: Exception) {
        }

    }

    /**
     * 加载 logo 位图（网络或本地）
     */
    private fun loadLogoBitmap(
        context: Context,
        logo: String,
        logoText: TextView,
        contentView: RemoteViews,
        notificationId: Int,
        builder: NotificationCompat.Builder
    ) {
        val notificationManagerCompat = NotificationManagerCompat.from(context)
        // Any string starting with "http" is fetched by Glide. Anything else, including an empty
        // string, falls back to drawing the passed TextView.
        if (logo.startsWith("http")) {
            // The same value is passed as target width and height, so the fetched logo is always
            // cropped to a square.
            val width = SmartUtil.dp2px(50f)
            val cornerRadius = SmartUtil.dp2px(4.6370997f).toFloat()
            Glide.with(context)
                .asBitmap()
                .load(logo)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        val roundedCenterCropBitmap =
                            createRoundedCenterCropBitmap(resource, width, width, cornerRadius)
                        contentView.setImageViewBitmap(R.id.imageIcon, roundedCenterCropBitmap)
                        // The notification is posted only from this callback, so it appears once
                        // the image has loaded.
                        notificationManagerCompat.notify(notificationId, builder.build())
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
        } else {
            // 使用 logoText 生成 Bitmap（需确保 View 可测量）
            contentView.setImageViewBitmap(
                R.id.imageIcon,
                getRoundedCornerBitmap(getBitmapFromView(logoText), SmartUtil.dp2px(4.6370997f).toFloat())
            )
            // This branch posts synchronously, still inside show's try block.
            notificationManagerCompat.notify(notificationId, builder.build())
        }
    }


    /**
     * 创建样式化文本（数字高亮 + 字号控制）
     */
    private fun buildStyledText(
        prefix: String,
        number: String,
        suffix: String
    ): SpannableStringBuilder {
        // Example: the company prefix is 11 characters, so for a count of 1500 the number "999+"
        // spans 11 to 15, and the suffix runs to length 19.
        val fullText = "$prefix$number$suffix"
        val builder = SpannableStringBuilder(fullText)
        val start = prefix.length
        val end = start + number.length

        // The second argument true makes size 13 a dp value, applied to the whole string. The
        // three colour spans below then split it into a grey prefix, an orange number and a grey
        // suffix.
        builder.setSpan(AbsoluteSizeSpan(13, true), 0, fullText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        builder.setSpan(
            ForegroundColorSpan(Color.parseColor("#5C5C5C")),
            0,
            start,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.setSpan(
            ForegroundColorSpan(Color.parseColor("#ff8200")),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.setSpan(
            ForegroundColorSpan(Color.parseColor("#5C5C5C")),
            end,
            fullText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return builder
    }

    /**
     * 设置自定义通知布局内容
     */
    private fun setupRemoteViews(
        context: Context,
        isShowEnt: Boolean,
        logo: String,
        builder: SpannableStringBuilder,
        phoneCount: Int,
    ): RemoteViews {
        // Both layouts must contain textMessage and tvDynamicCount, while tvPhone is set only for
        // the company layout.
        val layoutId = if (isShowEnt) R.layout.notification_company else R.layout.notification_person
        return RemoteViews(context.packageName, layoutId).apply {
            setTextViewText(R.id.textMessage, logo)
            setTextViewText(R.id.tvDynamicCount, builder)
            if (isShowEnt) {
                // With phoneCount 3 the label reads "电话 (3)"; zero or less sets an empty string.
                setTextViewText(R.id.tvPhone, if (phoneCount > 0)  "电话" + " (" + phoneCount + ")" else "")
            }
        }
    }

    /**
     * View 转 Bitmap
     */
    fun getBitmapFromView(view: View): Bitmap {
        // A view that is not attached has zero size, so it is measured with UNSPECIFIED specs and
        // laid out at its wrap size. A view that is already laid out keeps its current size. If it
        // still measures zero in either dimension, Bitmap.createBitmap throws.
        if (view.width == 0 || view.height == 0) {
            view.measure(
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        }

        val bitmap = Bitmap.createBitmap(
            view.width,
            view.height,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        return bitmap
    }

    /**
     * 圆角矩形 + 中心裁剪
     */
    fun createRoundedCenterCropBitmap(
        source: Bitmap,
        targetWidth: Int,
        targetHeight: Int,
        cornerRadius: Float
    ): Bitmap {
        val roundedBitmap = Bitmap.createBitmap(
            targetWidth,
            targetHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(roundedBitmap)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)

        // The opaque rounded rectangle acts as a mask. With SRC_IN set next, the source is kept
        // only where this shape was drawn, so the corners stay transparent.
        canvas.drawRoundRect(
            RectF(0f, 0f, targetWidth.toFloat(), targetHeight.toFloat()),
            cornerRadius,
            cornerRadius,
            paint
        )

        paint.setXfermode(PorterDuffXfermode(PorterDuff.Mode.SRC_IN))

        // Taking the larger ratio makes the scaled image cover the whole target. Example: a
        // 200x100 source into 50x50 gives scale max(0.25, 0.5) = 0.5, size 100x50, left -25 and
        // top 0, so 25 px are cut from each side.
        val scale = max(
            targetWidth.toFloat() / source.width,
            targetHeight.toFloat() / source.height
        )
        val scaledWidth = source.width * scale
        val scaledHeight = source.height * scale
        val left = (targetWidth - scaledWidth) / 2f
        val top = (targetHeight - scaledHeight) / 2f

        val matrix = Matrix().apply {
            setScale(scale, scale)
            postTranslate(left, top)
        }

        canvas.drawBitmap(source, matrix, paint)
        return roundedBitmap
    }

    /**
     * 获取带圆角的 Bitmap
     */
    fun getRoundedCornerBitmap(bitmap: Bitmap, radius: Float): Bitmap {
        // This uses the same mask technique without scaling, so the output keeps the input size.
        // If anything throws, the input bitmap is returned without rounding.
        try {
            val output = Bitmap.createBitmap(
                bitmap.width,
                bitmap.height,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(output)
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            val rect = Rect(0, 0, bitmap.width, bitmap.height)
            canvas.drawRoundRect(RectF(rect), radius, radius, paint)
            paint.setXfermode(PorterDuffXfermode(PorterDuff.Mode.SRC_IN))
            canvas.drawBitmap(bitmap, rect, rect, paint)
            return output
        } catch (e: Exception) {
            return bitmap
        }
    }

    /**
     * 格式化消息数量（超过 999 显示 999+）
     */
    fun formatCount(value: Int): String {
        // Example: 42 gives "42", 999 gives "999", and 1000 gives "999+".
        return if (value > 999) "999+" else value.toString()
    }
}
