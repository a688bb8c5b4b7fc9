/*
 * Shows one rotating hot-word headline plus a "more" link to the hot-news page. requestData stops
 * the rotation, resets the index and fetches the list. A successful fetch and cached local data
 * both go through setData, which copies the list, shows the first word and posts handler message
 * 0. Each message advances to the next word, wrapping at the end, and posts itself again after
 * 5000 ms. The shown word's model is stored as the text view's tag, and the click handler reads it
 * to open either a company detail page or a web page.
 */
package com.baidu.newbridge.main.home.view.head;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.barouter.model.BARouterModel;
import com.baidu.crm.utils.ListUtil;
import com.baidu.barouter.BARouter;
import com.baidu.newbridge.main.home.request.HomeRequest;
import com.baidu.newbridge.module.ModuleHandler;
import com.baidu.newbridge.net.BridgeRequest;
import com.baidu.newbridge.utils.click.ClickUtils;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.utils.tracking.TrackUtil;
import android.net.Uri;
import com.baidu.newbridge.main.home.model.HotWordCacheModel;
import com.baidu.newbridge.main.home.model.HotWordModel;
import com.baidu.newbridge.main.home.view.base.BaseHomeView;
import com.baidu.xin.aiqicha.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 热词
 */
public class HeadHotWordView extends BaseHomeView<HotWordCacheModel> {

    public TextView hotWordText;
    public TextView moreText;
    /**
     * Created in init, so requestData depends on init having run first.
     */
    public HomeRequest requester;
    /**
     * 热词个数，请求时传入
     */
    public int hotWordNum = 0;
    /**
     * Index of the word on screen. The handler increments it before reading, so the first tick
     * after setData shows index 1.
     */
    public int currentIndex = 0;
    /**
     * Holds a copy: setData clears this list and adds the new items, rather than keeping the
     * caller's list.
     */
    public List<HotWordModel> hotWords = new ArrayList<>();
    /**
     * Created without a Looper, so it runs on the looper of the thread that builds the view.
     */
    public Handler switchHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                // Only message 0 with a non-empty list advances. With 3 words the index goes 1, 2,
                // then 3 wraps to 0. Each handled message posts the next one, so rotation
                // continues until the messages are removed.
                if (msg.what == 0 && hotWords.size() > 0) {
                    currentIndex++;
                    if (currentIndex >= hotWords.size()) {
                        currentIndex = 0;
                    }
                    HotWordModel model = hotWords.get(currentIndex);
                    // A null entry leaves the previous word on screen, but the next switch is
                    // still scheduled.
                    if (model != null) {
                        hotWordText.setText(model.getWord());
                        hotWordText.setTag(model);
                    }
                    switchHandler.sendEmptyMessageDelayed(0, 5000);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    public HeadHotWordView(@NonNull Context context) {
        super(context);
    }

    public HeadHotWordView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HeadHotWordView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return 2131494344;
    }

    @Override
    public void init(Context context) {
        setGravity(Gravity.CENTER);
        setOrientation(LinearLayout.HORIZONTAL);
        requester = new HomeRequest(context);
        hotWordText = findViewById(2131299008);
        moreText = findViewById(R.id.more_tv);
        moreText.setOnClickListener(v -> {
            BARouterModel routerModel = new BARouterModel("hotNews");
            BARouter.start(getContext(), routerModel);
            TrackUtil.track("home", "热点入口-更多内容点击");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        hotWordText.setOnClickListener(v -> {
            HotWordModel model = (HotWordModel) v.getTag();
            if (model != null) {
                // The URL is percent-decoded before the company marker is looked for.
                String encodeUrl = Uri.decode(model.getUrl());
                if (!TextUtils.isEmpty(encodeUrl) && encodeUrl.contains("company_detail_")) {
                    // 15 is the length of "company_detail_", so the id is everything after the
                    // first occurrence: "x/company_detail_123" gives "123".
                    String pid = encodeUrl.substring(encodeUrl.indexOf("company_detail_") + 15);
                    ModuleHandler.openCompanyDetail(getContext(), pid);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    // Company links report the click and return here, without logging the tracking
                    // event.
                    return;
                }
                // Other URLs open as a web page using the undecoded URL.
                ClickUtils.openH5(getContext(), model.getUrl(), "新闻资讯", false, false);
                TrackUtil.track("home", "热点入口-内容切换区-新闻标题点击");
            }
            // Also reached when the tag is null, so taps before any word is shown are still
            // reported.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public boolean isOnlyAdd() {
        return false;
    }

    @Override
    public BridgeRequest requestData() {
        // Pending switches are dropped and the index reset so the refreshed list starts from its
        // first word.
        switchHandler.removeMessages(0);
        currentIndex = 0;
        return requester.requestHotWord(new NetworkRequestCallBack<HotWordCacheModel>() {
            @Override
            public void onFail(String error) {
                HeadHotWordView.this.onTaskFail(error);
            }

            @Override
            public void onSuccess(HotWordCacheModel data) {
                // With null data, setData is skipped but onTaskSuccess still receives null.
                if (data != null) {
                    try {
                        // Only the network path updates hotWordNum; cached data leaves it
                        // unchanged.
                        hotWordNum = data.getNum();
                        setData(data.getList());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                HeadHotWordView.this.onTaskSuccess(data);
            }
        });
    }

    @Override
    public void onLocalDataSuccess(HotWordCacheModel localData) {
        if (localData != null) {
            try {
                setData(localData.getList());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onLoadDataFail() {

    }

    /**
     * 设置数据
     */
    private void setData(List<HotWordModel> hotWords) {
        // A null or empty list hides the whole view and returns before the stored list is touched.
        if (ListUtil.isEmpty(hotWords)) {
            setVisibility(View.GONE);
            return;
        }
        this.hotWords.clear();
        this.hotWords.addAll(hotWords);
        setVisibility(View.VISIBLE);
        HotWordModel hotWord = this.hotWords.get(0);
        if (hotWord != null) {
            hotWordText.setText(hotWord.getWord());
            hotWordText.setTag(hotWord);
        }
        // The first switch happens 5000 ms after the first word is shown.
        switchHandler.sendEmptyMessageDelayed(0, 5000);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (switchHandler != null) {
            // Removes every pending message and callback so rotation stops once the view leaves
            // the window.
            switchHandler.removeCallbacksAndMessages(null);
        }
    }
}
