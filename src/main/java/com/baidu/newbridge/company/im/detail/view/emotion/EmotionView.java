/*
 * One horizontal row of emoji icons. setData appends a square ImageView for each name, with a
 * fixed spacer between neighbours, and each tap hands that name to the given listener.
 */
package com.baidu.newbridge.company.im.detail.view.emotion;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.baseview.BaseAddLinearView;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.EmotionListener;
import com.baidu.newbridge.EmotionResources;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class EmotionView extends BaseAddLinearView {


    public EmotionView(@NonNull Context context) {
        super(context);
    }

    public EmotionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public EmotionView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return 0;
    }

    public void setData(List<String> list, EmotionListener listener) {
        // Icon side is the display width minus 152dp, divided by seven in integer pixels. For
        // example, on a 1080px screen where 152dp converts to 456px, (1080 - 456) / 7 = 89px.
        int emotionSize = (ScreenUtil.getDisplayWidth(getContext()) - ScreenUtil.dip2px(152)) / 7;
        // Icons are appended after any existing children, so callers must clear the row before
        // setting new data.
        for (int i = 0; i < list.size(); i++) {
            String emotion = list.get(i);
            ImageView imageView = new ImageView(getContext());
            imageView.setImageResource(EmotionResources.getEmotionResId(emotion));
            imageView.setOnClickListener(new OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    // The name captured for this icon is passed back, so the listener receives the
                    // text name rather than the resource id.
                    listener.onEmotionClick(emotion);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(emotionSize, emotionSize);
            // addViewInLayout adds the child without requesting a layout for each one.
            addViewInLayout(imageView, getChildCount(), imageParams);
            // A 20dp spacer follows every icon except the last, so n icons get n-1 spacers.
            if (i != list.size() - 1) {
                View emptyView = new View(getContext());
                LinearLayout.LayoutParams emptyParams = new LinearLayout.LayoutParams(ScreenUtil.dip2px(20), emotionSize);
                addViewInLayout(emptyView, getChildCount(), emptyParams);
            }
        }
    }

    @Override
    public void init(Context context) {

    }
}
