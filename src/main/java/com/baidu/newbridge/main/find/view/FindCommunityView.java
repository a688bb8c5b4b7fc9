/*
 * Shows a short list of community entries on a home card and lets the user load another batch.
 * init creates the NetworkRequest and the rotate animation and wires the refresh icon and text.
 * Tapping either one advances page, spins the icon and calls requestData, which asks for three
 * entries of that page. On success, setData draws the list and onTaskSuccess receives it wrapped
 * in a FindCommunityHistoryModel; cached data arrives through onLocalDataSuccess and is drawn the
 * same way. Tapping a row opens the community page, while tapping its content text opens a post
 * detail page or falls back to the community page.
 */
package com.baidu.newbridge.main.find.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.barouter.model.BARouterModel;
import com.baidu.newbridge.DataRequest;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.H5Router;
import com.baidu.crm.utils.ListUtil;
import com.baidu.newbridge.NetworkRequest;
import com.baidu.newbridge.NullCheckUtils;
import com.baidu.newbridge.ResultCallback;
import com.baidu.newbridge.RouterUtils;
import com.baidu.newbridge.StatisticsUtil;
import com.baidu.newbridge.UiThreadRunner;
import com.baidu.newbridge.main.find.model.FindCommunityHistoryModel;
import com.baidu.newbridge.main.find.model.FindCommunityModel;
import com.baidu.newbridge.main.find.model.FindCommunityPostCardModel;
import com.baidu.newbridge.main.home.view.base.BaseHomeView;
import com.baidu.newbridge.view.imageview.TextHeadImage;
import com.baidu.xin.aiqicha.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public final class FindCommunityView extends BaseHomeView<FindCommunityHistoryModel> {

    /**
     * Shared spinner for the refresh icon. initAnimation builds it once, startRefreshAnimation
     * starts it and stopRefreshAnimation cancels it.
     */
    public RotateAnimation animation;
    /**
     * Created in init. requestData sends nothing while this is null, so a call before init makes
     * no request.
     */
    public NetworkRequest request;
    /**
     * Page number sent to getCommunityList. It starts at 1, onChangeBatchClick advances it, and it
     * goes back to 1 once it passes 16.
     */
    public int page = 1;

    public FindCommunityView(Context context) {
        super(context);
    }

    public FindCommunityView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public FindCommunityView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    /**
     * Click handler for a whole row. It opens the community route with the entry's pid and records
     * a click event, then reports the view click to the Sensors helper.
     */
    @SensorsDataInstrumented
    public static final void openCommunity(FindCommunityModel findCommunityModel, FindCommunityView findCommunityView, View view) {
        NullCheckUtils.checkNotNullParameter(findCommunityModel, "$model");
        NullCheckUtils.checkNotNullParameter(findCommunityView, "this$0");
        BARouterModel bARouterModel = new BARouterModel("community");
        bARouterModel.addParams("pid", findCommunityModel.getPid());
        RouterUtils.open(findCommunityView.getContext(), bARouterModel);
        StatisticsUtil.trackClick("find", "发现页-企业社区-围观");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Runs from the UI-thread post in openPostDetail. It builds the H5 comment-detail path with
     * the post id sent as nid; for example, pid 7 and post 42 give
     * /m/app/commentdetail?pid=7&nid=42. The boolean argument is not used.
     */
    public static final void openCommentDetail(String pid, String postId, FindCommunityView findCommunityView, boolean result) {
        NullCheckUtils.checkNotNullParameter(findCommunityView, "this$0");
        String url = "/m/app/commentdetail?pid=" + pid + "&nid=" + postId;
        H5Router.openUrl(findCommunityView.getContext(), url, "帖子详情");
    }

    /**
     * Click handler for the content text. A non-empty post id opens that post's detail page;
     * otherwise the community page for the pid opens, as a row click would, but no statistics
     * click event is recorded.
     */
    @SensorsDataInstrumented
    public static final void onPostCardClick(FindCommunityModel findCommunityModel, FindCommunityView findCommunityView, View view) {
        NullCheckUtils.checkNotNullParameter(findCommunityModel, "$model");
        NullCheckUtils.checkNotNullParameter(findCommunityView, "this$0");
        CharSequence charSequence = null;
        if (!TextUtils.isEmpty(findCommunityModel.getPostCard() != null ? findCommunityModel.getPostCard().getPostId() : null)) {
            String pid = findCommunityModel.getPid();
            if (findCommunityModel.getPostCard() != null) {
                charSequence = findCommunityModel.getPostCard().getPostId();
            }
            findCommunityView.openPostDetail(pid, (String) charSequence);
        } else {
            BARouterModel bARouterModel = new BARouterModel("community");
            bARouterModel.addParams("pid", findCommunityModel.getPid());
            RouterUtils.open(findCommunityView.getContext(), bARouterModel);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Forwards an icon tap to the refresh text's click listener, so both controls end up in
     * onChangeBatchClick.
     */
    @SensorsDataInstrumented
    public static final void onRefreshIconClick(FindCommunityView findCommunityView, View view) {
        NullCheckUtils.checkNotNullParameter(findCommunityView, "this$0");
        ((TextView) findCommunityView.findViewById(R.id.refresh_tv)).performClick();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    public static final void onChangeBatchClick(FindCommunityView findCommunityView, View view) {
        NullCheckUtils.checkNotNullParameter(findCommunityView, "this$0");
        // The page advances before the request, so the first tap asks for page 2. From 16 the
        // value becomes 17, which is reset to 1.
        int i = findCommunityView.page + 1;
        findCommunityView.page = i;
        // pages cycle through 1..16
        if (i > 16) {
            findCommunityView.page = 1;
        }
        // The spinner starts here. setData stops it on success and onFail stops it on failure.
        findCommunityView.startRefreshAnimation();
        findCommunityView.requestData();
        StatisticsUtil.trackClick("find", "发现页-企业社区-换一批");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Replaces every row. It stops the spinner, clears the container and adds one row per non-null
     * entry. It then sets the empty view from list.size(), and that count includes null entries
     * that got no row.
     */
    private final void setData(List<FindCommunityModel> list) {
        stopRefreshAnimation();
        ((LinearLayout) findViewById(R.id.layout)).removeAllViews();
        for (FindCommunityModel findCommunityModel : list) {
            if (findCommunityModel != null) {
                ((LinearLayout) findViewById(R.id.layout)).addView(createItemView(findCommunityModel));
            }
        }
        updateEmptyView(list.size());
    }

    /**
     * Reloads the current page without changing page.
     */
    public final void flushData() {
        requestData();
    }

    public final RotateAnimation getRotateAnimation() {
        return this.animation;
    }

    public final int getPage() {
        return this.page;
    }

    public final NetworkRequest getRequest() {
        return this.request;
    }

    @Override
    public void init(Context context) {
        NullCheckUtils.checkNotNullParameter(context, "context");
        this.request = new NetworkRequest(context);
        initAnimation();
        ((ImageView) findViewById(R.id.refresh_iv)).setOnClickListener(v -> onRefreshIconClick(this, v));
        ((TextView) findViewById(R.id.refresh_tv)).setOnClickListener(v -> onChangeBatchClick(this, v));
    }

    /**
     * Does nothing when either id is null. Otherwise it posts openCommentDetail to the UI thread
     * through UiThreadRunner.
     */
    public final void openPostDetail(String pid, String postId) {
        if (!(pid == null || postId == null)) {
            UiThreadRunner.post(result -> openCommentDetail(pid, postId, this, result));
        }
    }

    /**
     * Inflates one row with no parent and fills in the logo, company name, optional source label
     * and post content, then attaches two click handlers. The label is hidden when source is
     * empty. The content shows a fixed prompt when there is no post card or its content is empty.
     */
    public final View createItemView(FindCommunityModel findCommunityModel) {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.item_find_community, null);
        NullCheckUtils.checkNotNullExpressionValue(inflate, "from(context).inflate(R.…tem_find_community, null)");
        View findViewById = inflate.findViewById(R.id.head_iv);
        NullCheckUtils.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.head_iv)");
        TextHeadImage textHeadImage = (TextHeadImage) findViewById;
        View findViewById2 = inflate.findViewById(R.id.company_name_tv);
        NullCheckUtils.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.company_name_tv)");
        TextView textView = (TextView) findViewById2;
        View findViewById3 = inflate.findViewById(R.id.label_tv);
        NullCheckUtils.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.label_tv)");
        TextView textView2 = (TextView) findViewById3;
        View findViewById4 = inflate.findViewById(R.id.content_tv);
        NullCheckUtils.checkNotNullExpressionValue(findViewById4, "view.findViewById(R.id.content_tv)");
        TextView textView3 = (TextView) findViewById4;
        View findViewById5 = inflate.findViewById(R.id.wei_guan_tv);
        NullCheckUtils.checkNotNullExpressionValue(findViewById5, "view.findViewById(R.id.wei_guan_tv)");
        TextView textView4 = (TextView) findViewById5;
        // Logo corners use 7dp converted to pixels.
        textHeadImage.setCorner(ScreenUtil.dip2px(7.0f));
        textHeadImage.showHeadImg(findCommunityModel.getEntLogo(), findCommunityModel.getEntLogoWord());
        textView.setText(findCommunityModel.getEntName());
        if (!TextUtils.isEmpty(findCommunityModel.getSource())) {
            textView2.setVisibility(View.VISIBLE);
            textView2.setText(findCommunityModel.getSource());
        } else {
            textView2.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(findCommunityModel.getPostCard() != null ? findCommunityModel.getPostCard().getContent() : null)) {
            textView3.setText(findCommunityModel.getPostCard() != null ? findCommunityModel.getPostCard().getContent() : null);
        } else {
            textView3.setText("发表你的观点，参与企业社区热聊~");
        }
        // The row and its content text get separate listeners. A tap on the content text is
        // handled by onPostCardClick instead of the row handler.
        inflate.setOnClickListener(v -> openCommunity(findCommunityModel, this, v));
        textView3.setOnClickListener(v -> onPostCardClick(findCommunityModel, this, v));
        return inflate;
    }

    /**
     * Requests three entries for the current page. It returns null whether or not a request was
     * sent, so callers never get a DataRequest handle.
     */
    @Override
    public DataRequest requestData() {
        if (this.request != null) {
            return this.request.getCommunityList(this.page, 3, new ResultCallback<List<FindCommunityModel>>() {
                @Override
                public void onSuccess(List<FindCommunityModel> list) {
                    // A null or empty list is treated as a failure with code -1, so onFail stops
                    // the spinner and may show the empty view.
                    if (!ListUtil.isEmpty(list)) {
                        // The list is wrapped in the same model type that onLocalDataSuccess reads
                        // back, so cached data can be drawn the same way.
                        FindCommunityHistoryModel findCommunityHistoryModel = new FindCommunityHistoryModel();
                        findCommunityHistoryModel.setList(list);
                        FindCommunityView findCommunityView = FindCommunityView.this;
                        NullCheckUtils.checkNotNull(list);
                        findCommunityView.setData(list);
                        FindCommunityView.this.onTaskSuccess(findCommunityHistoryModel);
                        return;
                    }
                    onFail(-1, "数据异常");
                }

                @Override
                public void onFail(int code, String msg) {
                    // Stops the spinner and reports a null result. The empty view is shown only on
                    // page 1 when no row has been drawn yet, so a failed batch change keeps the
                    // rows already on screen.
                    FindCommunityView.this.stopRefreshAnimation();
                    FindCommunityView.this.onTaskSuccess(null);
                    if (FindCommunityView.this.getPage() == 1 && ((LinearLayout) FindCommunityView.this.findViewById(R.id.layout)).getChildCount() == 0) {
                        FindCommunityView.this.updateEmptyView(0);
                    }
                }
            });
        }
        return null;
    }

    public final void setAnimation(RotateAnimation rotateAnimation) {
        this.animation = rotateAnimation;
    }

    public final void setPage(int page) {
        this.page = page;
    }

    public final void setRequest(NetworkRequest networkRequest) {
        this.request = networkRequest;
    }

    /**
     * Builds one full turn around the icon's centre, using relative pivots of 0.5, taking one
     * second per turn at constant speed. The second setRepeatCount overrides the first, so the
     * spin runs three turns in all unless it is cancelled first. Exceptions are logged, not
     * thrown.
     */
    public final void initAnimation() {
        try {
            this.animation = new RotateAnimation(0.0f, 360.0f, 1, 0.5f, 1, 0.5f);
            NullCheckUtils.checkNotNull(this.animation);
            this.animation.setDuration(1000);
            LinearInterpolator linearInterpolator = new LinearInterpolator();
            NullCheckUtils.checkNotNull(this.animation);
            this.animation.setInterpolator(linearInterpolator);
            NullCheckUtils.checkNotNull(this.animation);
            this.animation.setRepeatCount(1000);
            NullCheckUtils.checkNotNull(this.animation);
            this.animation.setRepeatCount(2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Draws cached data only when both the model and its list are non-null. Unlike the network
     * path, it does not call onTaskSuccess.
     */
    @Override
    public void onLocalDataSuccess(FindCommunityHistoryModel findCommunityHistoryModel) {
        if ((findCommunityHistoryModel != null ? findCommunityHistoryModel.getList() : null) != null) {
            List<FindCommunityModel> list = findCommunityHistoryModel.getList();
            NullCheckUtils.checkNotNull(list);
            setData(list);
        }
    }

    @Override
    public void onLoadDataFail() {
    }

    @Override
    public int getLayoutId(Context context) {
        return 2131494320;
    }

    /**
     * Hides the empty view for a positive count and shows it for zero or less.
     */
    public final void updateEmptyView(int count) {
        if (count > 0) {
            ((LinearLayout) findViewById(R.id.empty_view)).setVisibility(View.GONE);
        } else {
            ((LinearLayout) findViewById(R.id.empty_view)).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Attaches the shared animation to the refresh icon and starts it. Any exception is logged,
     * not thrown.
     */
    public final void startRefreshAnimation() {
        try {
            ((ImageView) findViewById(R.id.refresh_iv)).setAnimation(this.animation);
            ((ImageView) findViewById(R.id.refresh_iv)).startAnimation(this.animation);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cancels only when the icon has an animation attached, so a call before any refresh does
     * nothing. An exception from cancel is logged.
     */
    public final void stopRefreshAnimation() {
        if (((ImageView) findViewById(R.id.refresh_iv)).getAnimation() != null) {
            try {
                NullCheckUtils.checkNotNull(this.animation);
                this.animation.cancel();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
