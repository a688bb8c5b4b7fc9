/*
 * Shows a home-page strip of hot search words, six per page, in a horizontal RecyclerView, and
 * switches to the next page every ten seconds using a main-looper Handler. Words arrive from
 * cached data through onLocalDataSuccess or from the network through requestData, and both paths
 * end in setData. setData replaces allData, goes back to page zero and restarts the timer, or
 * hides the strip when the list is empty. allData and currentGroup are shared by scrollRunnable,
 * setData and the refresh button, and attaching or detaching the view starts or stops paging.
 * Tapping a word records a click and then opens its URL or runs a company search.
 */
package com.baidu.newbridge.main.home.view.head.n;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.crm.customui.recycle.RecycleBaseAdapter;
import com.baidu.crm.utils.ListUtil;
import com.baidu.newbridge.main.home.model.HotWordCacheModel;
import com.baidu.newbridge.main.home.model.HotWordModel;
import com.baidu.newbridge.main.home.request.HomeRequest;
import com.baidu.newbridge.main.home.view.base.BaseHomeView;
import com.baidu.newbridge.net.BridgeRequest;
import com.baidu.newbridge.utils.SizeUtils;
import com.baidu.newbridge.utils.click.FastClickUtils;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.newbridge.webopen.WebOpenAppRouter;
import com.baidu.push.R;

import java.util.ArrayList;
import java.util.List;

public class HeadNewHotWordView extends BaseHomeView<HotWordCacheModel> {
    /**
     * Delay in milliseconds between page switches, and also the first delay after startAutoScroll
     * posts the runnable.
     */
    public static final long INTERVAL = 10000L;
    /**
     * Words per page; getGroupCount and getGroupData both split allData by this size.
     */
    public static final int PAGE_SIZE = 6;
    /**
     * Index of the page on screen; scrollRunnable advances it, while setData and onRefreshClick
     * reset it to zero.
     */
    public int currentGroup = 0;
    public HomeRequest homeRequest;
    public RecyclerView hotWordRecycler;
    public HotWordItemAdapter adapter;
    /**
     * Full list from the last non-empty setData; each page shown is a copy of a slice of it.
     */
    public List<HotWordModel> allData = new ArrayList<>();
    public LinearLayoutManager layoutManager;
    /**
     * Bound to the main looper, so scrollRunnable runs on the UI thread and may update the
     * adapter.
     */
    public Handler pagerHandler = new Handler(Looper.getMainLooper());
    public ImageView refreshBtn;
    public RotateAnimation refreshAnimation;
    // Shows the next page of hot words every INTERVAL ms, wrapping around
    public Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            if (adapter == null) {
                return;
            }
            int count = getGroupCount();
            // With one page or none there is nothing to switch to, and returning without reposting
            // ends the loop.
            if (count <= 1) {
                return;
            }
            // Example: 14 words make 3 pages, so currentGroup cycles 0, 1, 2, 0.
            currentGroup = (currentGroup + 1) % count;
            List<HotWordModel> data = getGroupData(currentGroup);
            adapter.setData(data);
            // Reposting itself keeps the cycle going; stopAutoScroll removes this pending post to
            // end it.
            pagerHandler.postDelayed(this, INTERVAL);
        }
    };

    public HeadNewHotWordView(@NonNull Context context) {
        super(context);
    }

    public HeadNewHotWordView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HeadNewHotWordView(@NonNull Context context, @Nullable AttributeSet attrs,
                              int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private int getGroupCount() {
        // Ceiling division: 14 words give (14 + 5) / 6 = 3 pages, and 0 words give 0 pages.
        return (allData.size() + PAGE_SIZE - 1) / PAGE_SIZE;
    }

    private List<HotWordModel> getGroupData(int group) {
        int total = allData.size();
        int start = group * PAGE_SIZE;
        // A page index outside the list returns an empty list instead of letting subList throw.
        if (start < 0 || start >= total) {
            return new ArrayList<>();
        }
        // The last page may be short; with 14 words, page 2 covers indices 12 and 13 only.
        int end = Math.min(start + PAGE_SIZE, total);
        // subList is a live view of allData, which setData clears, so the copy keeps the adapter's
        // page separate from later changes.
        return new ArrayList<>(allData.subList(start, end));
    }

    @Override
    public int getLayoutId(Context context) {
        return com.baidu.xin.aiqicha.R.layout.view_home_new_hot_layout;
    }

    @Override
    public void init(Context context) {
        setGravity(Gravity.CENTER);
        setOrientation(HORIZONTAL);
        homeRequest = new HomeRequest(context);
        SizeUtils.changeWH(findViewById(R.id.image));
        hotWordRecycler = findViewById(com.baidu.xin.aiqicha.R.id.hot_word_recycler);
        SizeUtils.changeH(hotWordRecycler);
        // Horizontal and not reversed, so a page's words read left to right in one row.
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        hotWordRecycler.setLayoutManager(layoutManager);
        // Starts empty; setData later fills it with page zero.
        adapter = new HotWordItemAdapter(context, new ArrayList<>());
        hotWordRecycler.setAdapter(adapter);

        refreshBtn = findViewById(com.baidu.xin.aiqicha.R.id.hot_word_refresh);
        // Pivots on the icon's centre and turns once every 600 ms at constant speed, repeating
        // until stopRefreshAnim clears it.
        refreshAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        refreshAnimation.setDuration(600);
        refreshAnimation.setInterpolator(new LinearInterpolator());
        refreshAnimation.setRepeatCount(Animation.INFINITE);

        refreshBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefreshClick();
            }
        });
    }

    private void onRefreshClick() {
        if (FastClickUtils.isFastClick()) {
            return;
        }
        // Goes back to the first page right away; a successful response resets it again in
        // setData.
        currentGroup = 0;
        startRefreshAnim();
        requestData();
    }

    @Override
    public boolean isOnlyAdd() {
        return false;
    }

    @Override
    public BridgeRequest requestData() {
        return homeRequest.requestHotWord(new NetworkRequestCallBack<HotWordCacheModel>() {
            @Override
            public void onSuccess(HotWordCacheModel model) {
                // The spinner stops before the model is read, so an exception below cannot leave
                // it spinning.
                stopRefreshAnim();
                try {
                    if (model != null) {
                        setData(model.getList());
                        onTaskSuccess(model);
                    } else {
                        // A null model takes the same path as a network failure, which hides the
                        // strip.
                        onFail("数据异常");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Exceptions from getList, setData or onTaskSuccess are sent to the same
                    // failure handling.
                    onFail("数据异常");
                }
            }

            @Override
            public void onFail(String errorMsg) {
                stopRefreshAnim();
                // Reports null as the result, then empties the list, which sets the whole view
                // GONE.
                onTaskSuccess(null);
                setData(null);
            }
        });
    }

    @Override
    public void onLocalDataSuccess(HotWordCacheModel model) {
        // Cached data only fills the words and does not call onTaskSuccess; a null cache leaves
        // the current display as it is.
        if (model != null) {
            try {
                setData(model.getList());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onLoadDataFail() {

    }

    private void setData(List<HotWordModel> list) {
        // A null or empty list cancels the timer, clears the data and hides the view instead of
        // showing an empty row.
        if (ListUtil.isEmpty(list)) {
            stopAutoScroll();
            allData.clear();
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        currentGroup = 0;
        allData.clear();
        allData.addAll(list);

        adapter.setData(getGroupData(0));
        // Scrolls back to the first item, because the row may have been scrolled sideways while
        // the previous data was shown.
        layoutManager.scrollToPositionWithOffset(0, 0);

        // startAutoScroll cancels any pending post first, so repeated setData calls never stack
        // timers.
        startAutoScroll();
    }

    private void onHotWordClick(HotWordModel item) {
        if (item == null) {
            return;
        }
        // Records the click with the word before any navigation.
        UBCTrackUtils.traceClick("home", "hot_word", "name", item.getWord());
        // A non-empty URL takes priority; without one, the word becomes the searchKey for the
        // company-list search page.
        if (!TextUtils.isEmpty(item.getUrl())) {
            WebOpenAppRouter webOpenAppRouter = new WebOpenAppRouter();
            webOpenAppRouter.jump(getContext(), item.getUrl());
        } else {
            BARouterModel barouterModel = new BARouterModel("search");
            barouterModel.setPage("companyList");
            barouterModel.addParams("searchKey", item.getWord());
            BARouter.start(getContext(), barouterModel);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paging restarts on reattach and keeps currentGroup, so it continues from the page
        // already shown.
        startAutoScroll();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removing the pending post keeps the runnable from switching pages while the view is off
        // screen.
        stopAutoScroll();
    }

    private void startAutoScroll() {
        // Cancelling first ensures that at most one scrollRunnable is ever pending.
        stopAutoScroll();
        // A single page has nothing to rotate to, and a detached view is not paged (attaching
        // starts it again), so no timer is posted.
        if (getGroupCount() > 1 && isAttachedToWindow()) {
            pagerHandler.postDelayed(scrollRunnable, INTERVAL);
        }
    }

    private void stopAutoScroll() {
        pagerHandler.removeCallbacks(scrollRunnable);
    }

    private void startRefreshAnim() {
        // Skips the call if init has not yet assigned the button or the animation.
        if (refreshBtn != null && refreshAnimation != null) {
            refreshBtn.startAnimation(refreshAnimation);
        }
    }

    private void stopRefreshAnim() {
        if (refreshBtn != null) {
            refreshBtn.clearAnimation();
        }
    }

    /**
     * Shows one item_home_hot_word row per word of the current page; scrollRunnable and setData
     * swap in a new page through setData.
     */
    public class HotWordItemAdapter extends RecycleBaseAdapter<HotWordModel> {

        public HotWordItemAdapter(Context context, List<HotWordModel> items) {
            super(context, items);
        }

        @Override
        public Object createViewHolder(int viewType, View view, ViewGroup viewGroup,
                                       int position) {
            return new HotWordItemViewHolder(view);
        }

        @Override
        public void adapterView(Object viewHolder, final int position, View view,
                                ViewGroup viewGroup, int viewType) {
            ((HotWordItemViewHolder) viewHolder).bind(getItem(position));
        }

        @Override
        public int getViewLayoutId(int position, int viewType) {
            return com.baidu.xin.aiqicha.R.layout.item_home_hot_word;
        }
    }

    public class HotWordItemViewHolder extends RecyclerView.ViewHolder {
        public TextView wordTv;

        public HotWordItemViewHolder(View itemView) {
            super(itemView);
            wordTv = itemView.findViewById(com.baidu.xin.aiqicha.R.id.hot_word_tv);
        }

        /**
         * The listener captures this row's model, so a tap on the row sends that word to
         * onHotWordClick.
         */
        public void bind(final HotWordModel model) {
            wordTv.setText(model.getWord());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onHotWordClick(model);
                }
            });
        }
    }
}
