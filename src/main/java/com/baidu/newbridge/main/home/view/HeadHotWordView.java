/*
 * A horizontal strip with an icon, a divider and three single-line white text slots that cycle
 * through hot words every 3 seconds. setData resets the shared hotIndex and fills the slots at
 * once. Each rotateWords pass moves hotIndex forward by three and posts message 0, whose handler
 * calls rotateWords again, so the cycle keeps itself going. Attaching and detaching resume and
 * stop that cycle. A tapped slot reads its HotWordModel from the view tag and opens either a
 * company detail page or a web page.
 */
package com.baidu.newbridge.main.home.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.newbridge.main.home.model.HotWordModel;
import com.baidu.newbridge.router.CompanyRouter;
import com.baidu.newbridge.utils.click.ClickJumpUtils;
import com.baidu.crm.utils.ListUtil;
import com.baidu.newbridge.utils.net.UrlUtils;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.utils.tracking.TrackingUtils;
import com.baidu.crm.customui.baseview.BaseLinearView;
import com.baidu.ufosdk.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class HeadHotWordView extends BaseLinearView {
    private TextView[] textViews;
    /**
     * Message 0 is the only one used. If rotateWords throws before it reposts, the exception is
     * printed and the rotation stops until setData or an attach starts it again.
     */
    private Handler rotateHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                rotateWords();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    private List<HotWordModel> hotWords;
    /**
     * The index of the next word to show. It keeps growing and is reduced with modulo the list
     * size on each read.
     */
    private int hotIndex;

    public HeadHotWordView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HeadHotWordView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init(Context context) {
        setGravity(Gravity.CENTER_VERTICAL);
        setOrientation(HORIZONTAL);
        // The number of visible slots is fixed at three, whatever the list size.
        textViews = new TextView[3];
        textViews[0] = createTextView();
        textViews[1] = createTextView();
        textViews[2] = createTextView();
        // Children appear left to right in the order they are added: icon, divider, then the three
        // slots.
        addView(createIconView());
        addView(createDividerView());
        addView(textViews[0]);
        addView(textViews[1]);
        addView(textViews[2]);
    }

    @Override
    protected int getLayoutId(Context context) {
        return 0;
    }

    private TextView createTextView() {
        TextView textView = new TextView(getContext());
        textView.setTextSize(11f);
        textView.setTextColor(getResources().getColor(R.color.white));
        textView.setLines(1);
        // Words longer than 8 ems are cut with an ellipsis at the end, as set below.
        textView.setMaxEms(8);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.leftMargin = ScreenUtil.dip2px(7f);
        textView.setLayoutParams(params);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        return textView;
    }

    private ImageView createIconView() {
        ImageView iconView = new ImageView(getContext());
        iconView.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtil.dip2px(26f), ScreenUtil.dip2px(11f)));
        iconView.setImageResource(com.baidu.xin.aiqicha.R.drawable.icon_home_hot_word);
        return iconView;
    }

    private View createDividerView() {
        View view = new ImageView(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ScreenUtil.dip2px(1f), ScreenUtil.dip2px(10f));
        params.leftMargin = ScreenUtil.dip2px(7f);
        view.setLayoutParams(params);
        view.setBackgroundResource(R.color.white);
        return view;
    }

    public void setData(List<HotWordModel> hotWords) {
        // Pending rotations are cleared first so repeated setData calls never run two cycles at
        // once.
        rotateHandler.removeMessages(0);
        if (ListUtil.isEmpty(hotWords)) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        this.hotWords = hotWords;
        hotIndex = 0;
        rotateWords();
    }

    private void rotateWords() {
        for (TextView textView : textViews) {
            // With 5 words the first pass shows 0,1,2, the next shows 3,4,0 and the next 1,2,3.
            // With 2 words, a pass shows 0,1,0.
            HotWordModel model = hotWords.get(hotIndex % hotWords.size());
            hotIndex++;
            // A null entry still uses up an index, and that slot keeps its previous text, tag and
            // listener.
            if (model != null) {
                textView.setText(model.getHotword());
                textView.setTag(model);
                textView.setOnClickListener(itemClickListener);
            }
        }
        // Reposted on every pass, so the cycle runs even when all words fit in the three slots.
        rotateHandler.sendEmptyMessageDelayed(0, 3000);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes only with data, while visible, and when no message is pending, so no second
        // cycle starts.
        if (!ListUtil.isEmpty(hotWords) && getVisibility() == VISIBLE && !rotateHandler.hasMessages(0)) {
            rotateHandler.sendEmptyMessageDelayed(0, 3000);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        rotateHandler.removeMessages(0);
    }

    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            HotWordModel tag = (HotWordModel) view.getTag();
            if (tag != null) {
                String url = UrlUtils.parseUrl(tag.getUrl());
                if (!TextUtils.isEmpty(url) && url.contains("company_detail_")) {
                    // 是公司详情
                    String pid = url.substring(url.indexOf("company_detail_") + "company_detail_".length());
                    CompanyRouter.openCompanyDetail(getContext(), pid);
                } else {
                    // The raw model url gets the "http:" prefix, not the parsed one.
                    String newUrl = "http:" + tag.getUrl();
                    ClickJumpUtils.openUrl(getContext(), newUrl, "行业热点新闻", false, false);
                    TrackingUtils.trackWithParam("home", "热议点击", "url", newUrl);
                }
            }
            // Click tracking runs for every tap, even when the tag is null.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    };
}
