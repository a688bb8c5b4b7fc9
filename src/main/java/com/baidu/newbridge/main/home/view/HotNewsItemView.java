/*
 * Shows one hot news entry: a cover image, title, source, view count and publish day, with the
 * cover and small text scaled to the display width. setData either hides the entry for null or
 * fills every field and stores the model in the clickable layout's tag. The click listener reads
 * that tag back to open the news page and record the news code. As a result, a tap does nothing
 * until setData has run with a non-null model.
 */
package com.baidu.newbridge.main.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.newbridge.main.home.model.HotNewsModel;
import com.baidu.newbridge.utils.click.ClickJumpUtils;
import com.baidu.crm.utils.ListUtil;
import com.baidu.newbridge.utils.function.CountFormatUtils;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.utils.tracking.TrackingUtils;
import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.newbridge.view.imageview.CornerImageView;
import com.baidu.speech.R;

public class HotNewsItemView extends BaseView {
    private CornerImageView coverImage;
    private TextView titleView;
    private TextView fromView;
    private TextView countView;
    private TextView timeView;
    private View itemLayout;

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
    protected int getLayoutId(Context context) {
        return com.baidu.xin.aiqicha.R.layout.view_hot_new_item_layout;
    }

    @Override
    protected void init(Context context) {
        coverImage = findViewById(R.id.image);
        titleView = findViewById(androidx.media.R.id.title);
        fromView = findViewById(com.baidu.xin.aiqicha.R.id.from);
        countView = findViewById(com.baidu.xin.aiqicha.R.id.count);
        timeView = findViewById(androidx.media.R.id.time);
        coverImage.setCorner(ScreenUtil.dip2px(9));
        itemLayout = findViewById(com.baidu.xin.aiqicha.R.id.layout);
        itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The model comes from the tag set at the end of setData; before that it is null,
                // and the tap is ignored.
                HotNewsModel newsModel = (HotNewsModel) v.getTag();
                if (newsModel == null) {
                    return;
                }
                ClickJumpUtils.jumpWebView(getContext(), newsModel.getJumpUrl(), "行业热点新闻");
                TrackingUtils.track("home", "行业热点新闻列表点击", "newscode", newsModel.getNewsCode());
            }
        });
        resizeViews();
    }

    /**
     * 调整尺寸
     */
    private void resizeViews() {
        ViewGroup.LayoutParams layoutParams = coverImage.getLayoutParams();
        // Sizes scale linearly with display width. On a 1080 px wide screen the cover is
        // (int)(1080*373/1242) = 324 px wide and (int)(1080*257/1242) = 223 px high.
        layoutParams.width = (int) (ScreenUtil.getDisplayWidth(getContext()) * 373f / 1242f);
        layoutParams.height = (int) (ScreenUtil.getDisplayWidth(getContext()) * 257f / 1242f);

        // On a 1080 px screen this gives about 12.17; setTextSize(float) reads that value in
        // scaled pixels.
        float textSize = ScreenUtil.getDisplayWidth(getContext()) * 14f / 1242f;

        fromView.setTextSize(textSize);
        countView.setTextSize(textSize);
        timeView.setTextSize(textSize);
    }

    /**
     * 设置数据
     */
    public void setData(HotNewsModel data) {
        if (data == null) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        // With no images, the cover is removed from layout and the title may use up to two lines;
        // with images, the title is held at exactly two lines.
        if (ListUtil.isEmpty(data.getImgList())) {
            coverImage.setVisibility(View.GONE);
            titleView.setLines(0);
            titleView.setMaxLines(2);
        } else {
            titleView.setLines(2);
            coverImage.setVisibility(View.VISIBLE);
            // Only the first image is used.
            String url = (String) data.getImgList().get(0);
            // Values starting with "http" cover both http and https and are used as is; anything
            // else, such as an address starting with two slashes, gets "http:" prepended.
            if (url.startsWith("http")) {
                coverImage.setImageURI(url);
            } else {
                coverImage.setImageURI("http:" + url);
            }
        }
        titleView.setText(data.getTopicTitle());
        fromView.setText(data.getTopicFrom());
        // The reading count is formatted by CountFormatUtils and wrapped as "浏览…次".
        countView.setText("浏览" + CountFormatUtils.formatCount(data.getReading()) + "次");
        timeView.setText(data.getPublishDay());
        // Set last so the click listener sees the model that matches the displayed content.
        itemLayout.setTag(data);
    }
}
