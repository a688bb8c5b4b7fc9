/*
 * Shows the home page's daily morning report card. Data comes either from locally stored data
 * through onLocalDataSuccess or from HomeRequest through requestData, and both paths go through
 * setData. setData fills in the week and date, and splits the title list into two-title rows for
 * the vertical marquee. When the flag is 1, the marquee scrolls through all rows; any other value
 * shows only the first row. setScrollData uses marqueeView, which init assigns, and onDestroy
 * stops the scrolling.
 */
package com.baidu.newbridge.main.home.view.news;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.crm.utils.ListUtil;
import com.baidu.newbridge.main.home.model.NewsPaperMarqueeModel;
import com.baidu.newbridge.main.home.model.NewsPaperModel;
import com.baidu.newbridge.main.home.request.HomeRequest;
import com.baidu.newbridge.main.home.view.base.BaseHomeView;
import com.baidu.newbridge.net.BridgeRequest;
import com.baidu.newbridge.utils.click.ClickUtils;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.newbridge.view.textview.MarqueeViewHolder;
import com.baidu.newbridge.view.textview.NewVerticalMarqueeView;
import com.baidu.xin.aiqicha.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 每日早报
 */
public class NewHomeNewsPaperView extends BaseHomeView<NewsPaperModel> {

    /**
     * Last model accepted by setData. openDailyNews reads its jump URL, so it stays null until a
     * model with titles arrives, and a rejected model does not replace it.
     */
    private NewsPaperModel model;
    private HomeRequest homeRequest;
    private NewVerticalMarqueeView marqueeView;

    public NewHomeNewsPaperView(@NonNull Context context) {
        super(context);
    }

    public NewHomeNewsPaperView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NewHomeNewsPaperView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init(Context context) {
        homeRequest = new HomeRequest(context);
        setBackgroundResource(R.drawable.bg_boss_detail_card_bottom_disable);
        marqueeView = findViewById(R.id.news_marquee_view);
        marqueeView.setUseDetachFromWindow(false);
        // This is only a default; setScrollData sets auto-scroll again from each model's flag.
        marqueeView.setAutoScroll(true);
        marqueeView.setOnBindViewListener(new NewHomeNewsPaperView$2(this));
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.view_home_new_news_paper_layout;
    }

    /**
     * Guards against a call made before init has assigned marqueeView.
     */
    public void onDestroy() {
        if (marqueeView != null) {
            marqueeView.stopScrollAndRemoveCallback();
        }
    }

    private boolean isTrace;  //是否已经埋点过

    @Override
    public void onLocalDataSuccess(NewsPaperModel data) {
        setData(data);
    }

    @Override
    public void onLoadDataFail() {

    }

    private void setData(NewsPaperModel model) {
        // Any exception during binding is only printed, so the card stays in whatever state it had
        // reached.
        try {
            // With a null model or no titles, the whole card is hidden.
            if (model == null || ListUtil.isEmpty(model.getTitle())) {
                setVisibility(GONE);
                return;
            }
            this.model = model;
            if (!isTrace) {
                isTrace = true;
            }
            setVisibility(VISIBLE);
            ((TextView) findViewById(R.id.week)).setText(model.getWeek());
            ((TextView) findViewById(R.id.date)).setText(model.getPublishDay());
            // The card-level click shares openDailyNews with the marquee rows.
            setOnClickListener(v -> handleDailyClick(v));
            setScrollData(model);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void setScrollData(NewsPaperModel model) {
        boolean isAuto;
        // Only a flag of exactly 1 scrolls; 0 or any other value gives a static card.
        if (model.getFlag() == 1) {
            //滚动
            isAuto = true;
            marqueeView.setAutoScroll(true);
        } else {
            //非滚动
            isAuto = false;
            marqueeView.setAutoScroll(false);
        }
        List<NewsPaperMarqueeModel> newsPaperMarqueeModels = new ArrayList<>();
        if (!ListUtil.isEmpty(model.getTitle())) {
            NewsPaperMarqueeModel paperMarqueeModel;
            String str1, str2;
            int nextIndex;
            // Pairs titles two per row. For example, titles [a,b,c,d,e] give rows (a,b), (c,d) and
            // (e,null). When not scrolling, the loop breaks after the first pass, leaving only
            // (a,b).
            for (int i = 0; i < model.getTitle().size(); i += 2) {
                paperMarqueeModel = new NewsPaperMarqueeModel();
                str1 = model.getTitle().get(i);
                str2 = null;
                nextIndex = i + 1;
                if (nextIndex < model.getTitle().size()) {
                    str2 = model.getTitle().get(nextIndex);
                }
                paperMarqueeModel.setStr1(str1);
                paperMarqueeModel.setStr2(str2);
                newsPaperMarqueeModels.add(paperMarqueeModel);
                if (!isAuto) {
                    break;
                }
            }
            // The list is set only when titles exist, so an empty list never reaches the marquee.
            marqueeView.setData(newsPaperMarqueeModels);
        }
    }

    @Override
    public BridgeRequest requestData() {
        // Returns the BridgeRequest, so the caller keeps a handle on the network call.
        return homeRequest.requestNewsPaper(new NetworkRequestCallBack<NewsPaperModel>() {
            @Override
            public void onSuccess(NewsPaperModel data) {
                setData(data);
                // Success is reported after the card has been bound.
                onTaskSuccess(data);
            }

            @Override
            public void onFail(int errNo, String errMsg) {
                // Failure is still reported through onTaskSuccess(null), so the caller's task
                // completes. If isReadLocal is set, already shown local data is kept; otherwise
                // setData(null) hides the card.
                onTaskSuccess(null);
                if (!isReadLocal) {
                    setData(null);
                }
            }
        });
    }

    private void handleDailyClick(View v) {
        openDailyNews();
    }

    // Also used by the marquee item click listener
    void openDailyNews() {
        // Opens the model's jump URL with the daily-report title, then records a click under
        // "home"/"home_daily".
        ClickUtils.openH5AutoB2BUrl(getContext(), model.getJumpUrl(), "每日早报");
        UBCTrackUtils.traceClick(getContext(), "home", "home_daily");
    }

    /**
     * Holds the title1, title2 and root_view children of one inflated marquee item.
     */
    class ViewHolder extends MarqueeViewHolder {

        TextView textView1;
        TextView textView2;
        ConstraintLayout rootLayout;

        ViewHolder(View inflate) {
            super(inflate);
            textView1 = inflate.findViewById(R.id.title1);
            textView2 = inflate.findViewById(R.id.title2);
            rootLayout = inflate.findViewById(R.id.root_view);
        }
    }

}
