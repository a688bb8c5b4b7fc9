/*
 * Renders one row of a boss risk list: a rich-text title, a count and an optional arrow, and opens
 * a target when the row is tapped. onRecycleDataAdapter binds an item and copies its jump URL,
 * title, person id, sort, page id and event key into public fields. Both click handlers later read
 * those fields to pick between the person-change route and an H5 page, then log a tracking event.
 * Binding must therefore happen before a click can act on the right item.
 */
package com.baidu.newbridge.boss.risk.view;

import android.content.Context;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.crm.customui.baseview.BaseLinearView;
import com.baidu.crm.customui.recycle.IRecycleView;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.utils.StringUtil;
import com.baidu.newbridge.boss.risk.model.BossUnionDataItem;
import com.baidu.newbridge.module.ModuleHandler;
import com.baidu.newbridge.utils.click.ClickUtils;
import com.baidu.newbridge.utils.span.SpanStringUtils;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.push.R;

/**
 * Boss风险列表中的单条内容
 */

public class BossRiskContentItemView extends BaseLinearView implements IRecycleView<BossUnionDataItem> {

    /**
     * The url, title, pid, sort, pageID and eventKey fields are state shared between binding and
     * the click handlers; each bind overwrites all of them.
     */
    public TextView content;
    public ImageView arrowIv;
    public TextView num;
    public String url;
    public String title;
    public String pid;
    public String sort;
    public String pageID;
    public String eventKey;

    public BossRiskContentItemView(@NonNull Context context) {
        super(context);
    }

    public BossRiskContentItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BossRiskContentItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return com.baidu.xin.aiqicha.R.layout.item_boss_union_list_content;
    }

    @Override
    public void init(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        setPadding(0, ScreenUtil.dip2px(9), 0, ScreenUtil.dip2px(9));
        content = (TextView) findViewById(R.id.content);
        arrowIv = (ImageView) findViewById(com.baidu.xin.aiqicha.R.id.arrow);
        // LinkMovementMethod lets the clickable company-name span built in onRecycleDataAdapter
        // receive taps inside the text.
        content.setMovementMethod(LinkMovementMethod.getInstance());
        num = (TextView) findViewById(com.baidu.xin.aiqicha.R.id.num);
        content.setOnClickListener(v -> handleContentClick(context, v));
        setOnClickListener(v -> handleRootClick(context, v));
    }

    private void handleContentClick(Context context, View v) {
        // The literal "personbasic" is set as url during binding when the item key matches; it
        // selects the native person page, routed with the item's pid and sort, instead of a web
        // URL.
        if ("personbasic".equals(url)) {
            BARouterModel routerModel = new BARouterModel("person");
            routerModel.setPage("basicChange");
            routerModel.addParams("personId", pid);
            routerModel.addParams("type", sort);
            BARouter.start(context, routerModel);
        } else {
            ClickUtils.openH5AutoB2BUrl(getContext(), url, title);
        }
        ubcTrack();
    }

    private void ubcTrack() {
        // Events are only traced on the "boss_risk" page, and only for the three known event keys;
        // any other key traces nothing.
        if ("boss_risk".equals(pageID)) {
            if ("自身风险".equals(eventKey)) {
                UBCTrackUtils.traceClick(getContext(), "self_list_item");
            } else if ("关联风险".equals(eventKey)) {
                UBCTrackUtils.traceClick(getContext(), "about_list_item");
            } else if ("变更提醒".equals(eventKey)) {
                UBCTrackUtils.traceClick(getContext(), "change_list_item");
            }
        }
    }

    /**
     * Same routing and tracking as a tap on the content text, so the whole row behaves like the
     * title.
     */
    private void handleRootClick(Context context, View v) {
        if ("personbasic".equals(url)) {
            BARouterModel routerModel = new BARouterModel("person");
            routerModel.setPage("basicChange");
            routerModel.addParams("personId", pid);
            routerModel.addParams("type", sort);
            BARouter.start(context, routerModel);
        } else {
            ClickUtils.openH5AutoB2BUrl(getContext(), url, title);
        }
        ubcTrack();
    }

    private void handleEntNameClick(BossUnionDataItem item, View v) {
        ModuleHandler.openCompanyDetail(getContext(), item.getPid());
    }

    @Override
    public void onRecycleDataAdapter(BossUnionDataItem item) {
        // The title is split at its first '#'. For "A#B" with entName "X", the result is "A", then
        // a blue clickable "X", then "B". With an empty entName it is just "AB". Any later '#'
        // stays in the tail text.
        if (item.getTitle() != null && item.getTitle().contains("#")) {
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            // Each piece goes through replaceEmTag and then Html.fromHtml separately, so markup
            // cannot span the '#' split.
            ssb.append(Html.fromHtml(StringUtil.replaceEmTag(item.getTitle().substring(0, item.getTitle().indexOf("#")))));
            if (!TextUtils.isEmpty(item.getEntName())) {
                ssb.append(SpanStringUtils.getClickSpan(item.getEntName(), "#FF2972FA", v -> handleEntNameClick(item, v)));
            }
            ssb.append(Html.fromHtml(StringUtil.replaceEmTag(item.getTitle().substring(item.getTitle().indexOf("#") + 1))));
            content.setText(ssb);
        } else {
            content.setText(Html.fromHtml(StringUtil.replaceEmTag(item.getTitle())));
        }
        num.setText(String.valueOf(item.getNum()));
        // The key test comes first, so a "personbasic" item always shows the arrow, whatever its
        // jumpUrl. Otherwise the arrow is visible only when jumpUrl is non-empty, and url takes
        // that jumpUrl in either case.
        if (StringUtil.isEquals("personbasic", item.getKey())) {
            this.url = "personbasic";
            arrowIv.setVisibility(VISIBLE);
        } else if (TextUtils.isEmpty(item.getJumpUrl())) {
            this.url = item.getJumpUrl();
            arrowIv.setVisibility(GONE);
        } else {
            this.url = item.getJumpUrl();
            arrowIv.setVisibility(VISIBLE);
        }
        this.title = item.getJumpTitle();
        this.pid = item.getPid();
        this.sort = item.getSort();
        this.pageID = item.getPageId();
        this.eventKey = item.getEventKey();
    }

    @Override
    public View onCreateRecycleView(int viewType, Context context) {
        // The row view is itself the recycled view, so no separate inflation happens here.
        return this;
    }
}
