/*
 * Shows a scanned image scaled to the display width and places a marker over the centre of the
 * points found in it. setData first calls showImage, which reads only the file's bounds to set
 * scale. Only then does it map the points with that scale, so the order of these two steps
 * matters.
 */
package com.baidu.newbridge.zxing.overlay.ai.view;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.commonkit.httprequester.internal.GsonHelper;
import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.crm.scan.utils.ScanUtils;
import com.baidu.crm.utils.ListUtil;
import com.baidu.xin.aiqicha.R;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.ResultPoint;

import java.util.List;

public class BarResultImageView extends BaseView {

    //显示图片
    public ImageView imageView;
    //显示点
    public View point;


    public BarResultImageView(@NonNull Context context) {
        super(context);
    }

    public BarResultImageView(@NonNull Context context, @Nullable AttributeSet set) {
        super(context, set);
    }

    public BarResultImageView(@NonNull Context context, @Nullable AttributeSet set, int i) {
        super(context, set, i);
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.view_bar_result_image;
    }

    /**
     * Display width divided by image width. It keeps its last value (initially 1) when outWidth is
     * 0.
     */
    public float scale = 1;

    @Override
    public void init(Context context) {
        imageView = findViewById(R.id.result_image);
        point = findViewById(R.id.point);
    }

    public void setData(String path, String points) {
        showImage(path);
        // Points are parsed from a JSON list. A null or empty result hides the marker.
        List<ResultPoint> pointList = GsonHelper.fromJson(points, new TypeToken<List<ResultPoint>>() {
        }.getType());
        if (!ListUtil.isEmpty(pointList)) {
            int x = 0;
            int y = 0;
            for (ResultPoint point : pointList) {
                // The sums go into ints, so each compound addition truncates. For example, scale
                // 0.5 with points (100,200) and (300,400) gives x = 200/2 = 100 and y = 300/2 =
                // 150. At 3x density, 45px is then subtracted from each, giving a translation of
                // (55,105).
                x += point.getX() * scale;
                y += point.getY() * scale;
            }
            x = x / pointList.size();
            y = y / pointList.size();
            x -= ScanUtils.dip2px(getContext(), 15);
            y -= ScanUtils.dip2px(getContext(), 15);
            point.setTranslationX(x);
            point.setTranslationY(y);
            point.setVisibility(VISIBLE);

        } else {
            point.setVisibility(GONE);
        }

    }

    private void showImage(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decodes bounds only, so no pixel data is loaded and only outWidth is used.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        float w = options.outWidth;
        float sw = ScanUtils.getDisplayWidth(getContext());
        if (w != 0)
            scale = sw / w;
        imageView.setImageURI(Uri.parse(path));

    }


}
