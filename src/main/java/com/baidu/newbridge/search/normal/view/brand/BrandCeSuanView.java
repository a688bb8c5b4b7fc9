/*
 * Shows a self-refreshing strip of trademark statistics: a fetched list of marks, with a success
 * rate and the counts of same marks, similar marks and categories for each. One request fills five
 * vertical marquees, and each marquee holds one of those fields. A single main-thread runnable
 * then advances all five together every 3 seconds, so matching rows stay lined up across columns.
 * Detaching from the window cancels pending flips. A failed or empty response hides the whole
 * view. A button opens a web page for registering a trademark.
 */
package com.baidu.newbridge.search.normal.view.brand;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.baseview.BaseConstrainView;
import com.baidu.crm.utils.ListUtil;
import com.baidu.newbridge.net.BridgeGatewayApi;
import com.baidu.newbridge.search.normal.model.brand.CalculateMarkInfoItemModel;
import com.baidu.newbridge.search.normal.model.brand.CalculateMarkInfoModel;
import com.baidu.newbridge.search.normal.request.brand.BrandRequest;
import com.baidu.newbridge.utils.SizeUtils;
import com.baidu.newbridge.utils.click.ClickUtils;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.view.textview.MarqueeViewHolder;
import com.baidu.newbridge.view.textview.NewVerticalMarqueeView;
import com.baidu.xin.aiqicha.R;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class BrandCeSuanView extends BaseConstrainView {
    private NewVerticalMarqueeView<String> nameView;
    private NewVerticalMarqueeView<String> rateView;
    private NewVerticalMarqueeView<String> sameView;
    private NewVerticalMarqueeView<String> similarView;
    private NewVerticalMarqueeView<String> typeView;
    /**
     * Bound to the main looper, so the flip runnable and its scrollToNext calls run on the UI
     * thread, whatever thread posts them.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    // Set once the view leaves its window, so a late response does not start the flip loop again
    private boolean detached;
    // Advances every marquee to its next item and reschedules itself every 3 seconds
    private Runnable mFlipRunnable = new Runnable() {
        @Override
        public void run() {
            // Each marquee is null-checked before it is advanced, so a flip can run even if a
            // marquee field was never assigned.
            if (nameView != null) {
                nameView.scrollToNext();
            }
            if (rateView != null) {
                rateView.scrollToNext();
            }
            if (sameView != null) {
                sameView.scrollToNext();
            }
            if (similarView != null) {
                similarView.scrollToNext();
            }
            if (typeView != null) {
                typeView.scrollToNext();
            }
            // The runnable posts itself again, so only one pending callback exists at a time and
            // removeCallbacks in onDetachedFromWindow can stop the chain.
            handler.postDelayed(mFlipRunnable, 3000);
        }
    };

    public BrandCeSuanView(@NonNull Context context) {
        super(context);
    }

    public BrandCeSuanView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BrandCeSuanView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.view_brand_ce_suan;
    }

    @Override
    public void init(Context context) {
        // The five marquee fields must be assigned before getData runs, because onSuccess calls
        // setData on each of them without a null check.
        initNameView(context);
        initRateView(context);
        initSameView(context);
        initSimilarView(context);
        initTypeView(context);
        // The listener passes the context captured by init, not the clicked view's context.
        findViewById(R.id.ji_suan_tv).setOnClickListener(view -> onTrademarkToolClick(context, view));
        // The request starts as soon as the view is initialised; the marquees stay empty until
        // onSuccess fills them.
        getData();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        detached = true;
        // Drops any queued flip so the runnable no longer fires once the view has left its window.
        handler.removeCallbacks(mFlipRunnable);
    }

    /**
     * Builds one list per marquee from the response and hands each list to its marquee, then
     * starts the shared flip loop.
     */
    private void getData() {
        BrandRequest request = new BrandRequest(getContext());
        request.calculateMarkInfo(new NetworkRequestCallBack<CalculateMarkInfoModel>() {
            @Override
            public void onSuccess(CalculateMarkInfoModel calculateMarkInfoModel) {
                // A null model or an empty item list is treated as a failure and routed through
                // onFail with code -1, which hides the view.
                if (calculateMarkInfoModel == null || ListUtil.isEmpty(calculateMarkInfoModel.getList())) {
                    onFail(-1, "服务异常");
                    return;
                }
                List<CalculateMarkInfoItemModel> list = calculateMarkInfoModel.getList();
                List<String> nameList = new ArrayList<>();
                List<String> rateList = new ArrayList<>();
                List<String> sameList = new ArrayList<>();
                List<String> similarList = new ArrayList<>();
                List<String> typeList = new ArrayList<>();
                // Items with an empty mark name are skipped as a whole, so all five lists grow
                // together and index i refers to the same mark in every column. For example, the
                // items [A, "", B] give nameList [A, B]. If every name is empty, the lists are
                // empty but the view stays visible and the loop still starts.
                for (CalculateMarkInfoItemModel itemModel : list) {
                    if (TextUtils.isEmpty(itemModel.getMarkName())) {
                        continue;
                    }
                    nameList.add(itemModel.getMarkName());
                    // The rate is appended with a percent sign, for example a success rate of 80
                    // becomes "80%". The three counts are turned into plain strings by
                    // concatenating them with an empty string.
                    rateList.add(itemModel.getSuccessRate() + "%");
                    sameList.add("" + itemModel.getSameMarkCount());
                    similarList.add("" + itemModel.getSimilarMarkCount());
                    typeList.add("" + itemModel.getCategoryCount());
                }
                // The marquees are filled one after another with lists of equal length, so the
                // columns begin in step; the shared runnable then keeps them in step.
                nameView.setData(nameList);
                rateView.setData(rateList);
                sameView.setData(sameList);
                similarView.setData(similarList);
                typeView.setData(typeList);
                // The first flip happens 3 seconds after the data is set, and the loop then keeps
                // itself going. A response that arrives after detach starts no loop.
                if (!detached) {
                    handler.postDelayed(mFlipRunnable, 3000);
                }
            }

            @Override
            public void onFail(int errNo, String errMsg) {
                super.onFail(errNo, errMsg);
                // Any failure removes the whole strip from layout with GONE, not just the marquee
                // content.
                setVisibility(GONE);
            }
        });
    }

    /**
     * The name column inflates item_brand_ce_suan_1 and binds through NameViewHolder. The other
     * four columns share item_brand_ce_suan_2 and RateViewHolder.
     */
    private void initNameView(Context context) {
        nameView = findViewById(R.id.name_view);
        // The same SizeUtils.changeH call is made on all five marquees right after each one is
        // looked up.
        SizeUtils.changeH(nameView);
        nameView.setOnBindViewListener(new NewVerticalMarqueeView.OnBindViewListener<String, NameViewHolder>() {
            @Override
            public NameViewHolder onCreateViewHolder(ViewGroup parent, int position) {
                View itemView = LayoutInflater.from(context).inflate(R.layout.item_brand_ce_suan_1, parent, false);
                return new NameViewHolder(itemView);
            }

            @Override
            public void onBindView(NameViewHolder holder, View hostView, String data) {
                holder.textView.setText(data);
            }
        });
    }

    /**
     * The four numeric columns are built the same way: each finds its marquee, passes it to
     * SizeUtils.changeH and binds the string straight into the holder's text2 view.
     */
    private void initRateView(Context context) {
        rateView = findViewById(R.id.rate_view);
        SizeUtils.changeH(rateView);
        rateView.setOnBindViewListener(new NewVerticalMarqueeView.OnBindViewListener<String, RateViewHolder>() {
            @Override
            public RateViewHolder onCreateViewHolder(ViewGroup parent, int position) {
                View itemView = LayoutInflater.from(context).inflate(R.layout.item_brand_ce_suan_2, parent, false);
                return new RateViewHolder(itemView);
            }

            @Override
            public void onBindView(RateViewHolder holder, View hostView, String data) {
                // The numeric binders check that the holder is not null before setting its text.
                if (holder != null) {
                    holder.textView.setText(data);
                }
            }
        });
    }

    private void initSameView(Context context) {
        sameView = findViewById(R.id.same_view);
        SizeUtils.changeH(sameView);
        sameView.setOnBindViewListener(new NewVerticalMarqueeView.OnBindViewListener<String, RateViewHolder>() {
            @Override
            public RateViewHolder onCreateViewHolder(ViewGroup parent, int position) {
                View itemView = LayoutInflater.from(context).inflate(R.layout.item_brand_ce_suan_2, parent, false);
                return new RateViewHolder(itemView);
            }

            @Override
            public void onBindView(RateViewHolder holder, View hostView, String data) {
                if (holder != null) {
                    holder.textView.setText(data);
                }
            }
        });
    }

    private void initSimilarView(Context context) {
        similarView = findViewById(R.id.similar_view);
        SizeUtils.changeH(similarView);
        similarView.setOnBindViewListener(new NewVerticalMarqueeView.OnBindViewListener<String, RateViewHolder>() {
            @Override
            public RateViewHolder onCreateViewHolder(ViewGroup parent, int position) {
                View itemView = LayoutInflater.from(context).inflate(R.layout.item_brand_ce_suan_2, parent, false);
                return new RateViewHolder(itemView);
            }

            @Override
            public void onBindView(RateViewHolder holder, View hostView, String data) {
                if (holder != null) {
                    holder.textView.setText(data);
                }
            }
        });
    }

    private void initTypeView(Context context) {
        typeView = findViewById(R.id.type_view);
        SizeUtils.changeH(typeView);
        typeView.setOnBindViewListener(new NewVerticalMarqueeView.OnBindViewListener<String, RateViewHolder>() {
            @Override
            public RateViewHolder onCreateViewHolder(ViewGroup parent, int position) {
                View itemView = LayoutInflater.from(context).inflate(R.layout.item_brand_ce_suan_2, parent, false);
                return new RateViewHolder(itemView);
            }

            @Override
            public void onBindView(RateViewHolder holder, View hostView, String data) {
                if (holder != null) {
                    holder.textView.setText(data);
                }
            }
        });
    }

    /**
     * Public and static, so callers other than this view can open the same page. It uses only the
     * context; the view argument is not read. The URL is the gateway host joined with a fixed path
     * and query.
     */
    public static void onTrademarkToolClick(Context context, View view) {
        ClickUtils.openH5(context, BridgeGatewayApi.getYiQiFuHost() + "/m/toolForRegisteringTrademark?entryForTool=markIndex", "");
    }

    /**
     * A non-static inner class, so each holder keeps a reference to the enclosing view. It caches
     * text1 from the name item layout.
     */
    public class NameViewHolder extends MarqueeViewHolder {
        TextView textView;

        public NameViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.text1);
        }
    }

    /**
     * Shared by the rate, same, similar and category marquees. It caches text2 from
     * item_brand_ce_suan_2.
     */
    public class RateViewHolder extends MarqueeViewHolder {
        TextView textView;

        public RateViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.text2);
        }
    }
}
