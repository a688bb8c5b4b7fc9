/*
 * Row of the hot-news list: it inflates its layout, finds the title, source, reading-count, time
 * and image views, and sizes the image and small text from the screen width. setData fills the row
 * from a HotNewsModel and stores that model as the tag of the clickable layout. The click listener
 * set in init reads the tag back to open the article URL and log a statistics event. A null model
 * hides the row.
 */
package com.baidu.newbridge.main.home.view.news;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.crm.customui.imageview.CornerImageView;
import com.baidu.newbridge.main.home.model.HotNewsModel;
import com.baidu.speech.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import lib.core.kit.utils.CollectionUtils;
import lib.core.kit.utils.DimenUtils;
import lib.core.kit.utils.NumberFormatUtils;
import lib.core.biz.common.jump.JumpUtils;
import lib.core.biz.common.track.StatisticsUtils;

/**
 * 热点新闻列表条目
 *
 */
public class HotNewsItemView extends BaseView {

    public TextView timeView;
    public TextView readingView;
    public TextView fromView;
    public TextView titleView;
    public CornerImageView imageView;
    public View itemLayout;

    public HotNewsItemView(@NonNull Context context) {
        super(context);
    }

    public HotNewsItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HotNewsItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return com.baidu.newbridge.R.layout.view_hot_news_item;
    }

    @Override
    public void init(Context context) {
        imageView = findViewById(R.id.image);
        titleView = findViewById(androidx.media.R.id.title);
        fromView = findViewById(com.baidu.newbridge.R.id.from);
        readingView = findViewById(com.baidu.newbridge.R.id.reading);
        timeView = findViewById(androidx.media.R.id.time);
        imageView.setCorner(DimenUtils.dp2px(9f));
        itemLayout = findViewById(com.google.android.material.R.id.layout);
        // The listener captures no model; it reads whatever setData last put in the tag, so
        // rebinding the row changes where a click goes.
        itemLayout.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                HotNewsModel data = (HotNewsModel) view.getTag();
                // Before any setData the tag is null, so a click is only recorded by the analytics
                // helper and opens nothing.
                if (data == null) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                JumpUtils.openUrl(getContext(), data.getJumpUrl(), "新闻资讯");
                StatisticsUtils.trackEventWithParam("home", "行业热点新闻列表点击", "newscode", data.getNewsCode());
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        applyLayoutSizes();
    }

    public final void applyLayoutSizes() {
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        // Sizes scale against a 1242 px wide reference. On a 1080 px screen the image is
        // 1080*373/1242 = 324 by 1080*257/1242 = 223 px, and the text value is 1080*14/1242 ≈
        // 12.2.
        params.width = (int) (DimenUtils.getScreenWidth(getContext()) * 373f / 1242);
        params.height = (int) (DimenUtils.getScreenWidth(getContext()) * 257f / 1242);
        float textSize = DimenUtils.getScreenWidth(getContext()) * 14f / 1242;
        // setTextSize(float) reads the value as sp, so the width-derived number is applied in sp
        // units.
        fromView.setTextSize(textSize);
        readingView.setTextSize(textSize);
        timeView.setTextSize(textSize);
    }


    public void setData(HotNewsModel data) {
        if (data == null) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        // Without images, the image view is hidden and the title takes at most two lines. With an
        // image, the title is fixed at exactly two lines, giving equal height whatever the title
        // length.
        if (CollectionUtils.isEmpty(data.getImgList())) {
            imageView.setVisibility(GONE);
            titleView.setLines(0);
            titleView.setMaxLines(2);
        } else {
            titleView.setLines(2);
            imageView.setVisibility(VISIBLE);
            // Only the first image is used. A value not starting with http, such as a
            // scheme-relative path beginning with //, gets http: put in front.
            String image = data.getImgList().get(0);
            if (image.startsWith("http")) {
                imageView.setImageURI(image);
            } else {
                imageView.setImageURI("http:" + image);
            }
        }
        titleView.setText(data.getTopicTitle());
        fromView.setText(data.getTopicFrom());
        // The reading count goes through NumberFormatUtils.formatCount before being wrapped in the
        // 浏览…次 text.
        readingView.setText("浏览" + NumberFormatUtils.formatCount(data.getReading()) + "次");
        timeView.setText(data.getPublishDay());
        // Setting the tag makes this model the one the click listener from init will open.
        itemLayout.setTag(data);
    }
}
