/*
 * Fills each row of a list of litigation counterparts with the opposing party's logo, name, status
 * tag, relation labels, lawsuit counts, main reasons, case types and case count. getViewLayoutId
 * and createViewHolder supply the row layout and its ViewHolder, and adapterView binds one
 * LitigationItemModel into that holder. The holder keeps the bound item, so click listeners
 * attached once act on whatever row it currently shows. Tapping the name opens a company or person
 * detail page, and tapping the row routes to a litigation detail URL built from pid, so setPid
 * should be called before rows are clicked. tipMap is filled in the constructor and read both when
 * building relation views and when showing a tip popup.
 */
package com.baidu.newbridge.company.fun.litigation.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;
import com.baidu.crm.splash.R;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.application.swan.utils.SwanPageUtils;
import com.baidu.newbridge.company.fun.litigation.model.LitigationItemModel;
import com.baidu.newbridge.module.ModuleHandler;
import com.baidu.newbridge.search.normal.model.SearchCompanyInfoModel;
import com.baidu.newbridge.search.normal.view.tag.CompanyTagPopView;
import com.baidu.newbridge.search.normal.view.tag.CompanyTagView;
import com.baidu.newbridge.search.normal.view.text.HValueTextView;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.newbridge.view.imageview.TextHeadImage;
import com.baidu.newbridge.view.pop.NoticePopupWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LitigationListAdapter extends BridgeBaseAdapter<LitigationItemModel> {
    /**
     * Combined with the item's opposite id in jump to build the detail URL; it stays unset until
     * setPid is called.
     */
    public String pid;
    // Relation name -> explanation shown in the tip popup
    public Map<String, String> tipMap = new HashMap();

    @Override
    public int getViewLayoutId(int position, int viewType) {
        return com.baidu.xin.aiqicha.R.layout.item_litigation_layout;
    }

    /**
     * Caches one row's views; item is reassigned on every bind, so the listeners set in the
     * constructor always read the model currently shown.
     */
    public class ViewHolder {
        public TextView companyName;
        public LitigationItemModel item;
        public View layout;
        public TextHeadImage logo;
        public HValueTextView number;
        public HValueTextView reason;
        public HValueTextView relation;
        public CompanyTagView status;
        public HValueTextView suSong;
        public HValueTextView type;
        public View line;

        /**
         * Empty content shows "-", text is capped at five lines, and long click is disabled for
         * every detail field.
         */
        private void configTv(HValueTextView hValueTextView) {
            hValueTextView.setDefaultValue("-");
            hValueTextView.setMaxLines(5);
            hValueTextView.setLongClickFalse();
        }

        /**
         * View ids come from several generated R classes; listeners are attached only here, once
         * per holder.
         */
        private ViewHolder(View view) {
            this.logo = (TextHeadImage) view.findViewById(com.baidu.xin.aiqicha.R.id.logo);
            this.companyName = (TextView) view.findViewById(com.baidu.xin.aiqicha.R.id.company_name);
            this.status = (CompanyTagView) view.findViewById(com.baidu.xin.aiqicha.R.id.status);
            this.relation = (HValueTextView) view.findViewById(com.baidu.xin.aiqicha.R.id.relation);
            this.suSong = (HValueTextView) view.findViewById(com.baidu.xin.aiqicha.R.id.su_song);
            this.reason = (HValueTextView) view.findViewById(com.baidu.xin.aiqicha.R.id.reason);
            this.type = (HValueTextView) view.findViewById(com.baidu.xin.aiqicha.R.id.type);
            this.number = (HValueTextView) view.findViewById(com.baidu.xin.aiqicha.R.id.number);
            this.line = view.findViewById(com.baidu.poly.R.id.line);
            this.layout = view.findViewById(com.baidu.offline.R.id.layout);
            configTv(this.relation);
            configTv(this.suSong);
            configTv(this.reason);
            configTv(this.type);
            configTv(this.number);
            this.companyName.setOnClickListener(v -> onCompanyNameClick(v));
            this.layout.setOnClickListener(v -> handleLayoutClick(v));
        }

        /**
         * An oppositeType of 1 is treated as a company and every other value as a person; the
         * tracking key differs accordingly ("pid" versus "person_id").
         */
        private void onCompanyNameClick(View view) {
            if (item.getOppositeType() == 1) {
                ModuleHandler.openCompanyDetail(LitigationListAdapter.this.mContext, item.getOppositeId());
                UBCTrackUtils.traceClick(LitigationListAdapter.this.mContext, "item_name", "pid", item.getOppositeId());
                return;
            }
            ModuleHandler.openBossDetail(LitigationListAdapter.this.mContext, item.getOppositeId());
            UBCTrackUtils.traceClick(LitigationListAdapter.this.mContext, "item_name", "person_id", item.getOppositeId());
        }

        private void handleLayoutClick(View view) {
            jump();
            UBCTrackUtils.traceClick(LitigationListAdapter.this.mContext, "item");
        }

        /**
         * Reads the outer adapter's pid and the currently bound item at click time, then routes to
         * the "swan" target with the built URL under INTENT_SWAN_URL.
         */
        public void jump() {
            String litigationDetail = SwanPageUtils.getLitigationDetail(LitigationListAdapter.this.pid, item.getOppositeId());
            BARouterModel bARouterModel = new BARouterModel("swan");
            bARouterModel.addParams("INTENT_SWAN_URL", litigationDetail);
            BARouter.start(LitigationListAdapter.this.mContext, bARouterModel);
        }
    }

    /**
     * tipMap keys must match relation strings exactly; a relation not among these seven keys is
     * still shown but gets no tip icon.
     */
    public LitigationListAdapter(Context context, List<LitigationItemModel> list) {
        super(context, list);
        this.tipMap.put("监管方", "“监管方”表示经数据分析发现对方当事人对当前企业有监督管理职能");
        this.tipMap.put("集团成员", "“集团成员”表示经数据分析发现对方当事人与当前企业同属于一个集团");
        this.tipMap.put("竞争对手", "“竞争对手”表示经数据分析发现对方当事人与当前企业在业务上存在一定的竞争关系");
        this.tipMap.put("合作方", "“合作方”表示经数据分析发现对方当事人与当前企业在业务上有一定的合作往来");
        this.tipMap.put("股东", "“股东”表示经数据分析发现对方当事人是当前企业的股东");
        this.tipMap.put("高管", "“高管”表示经数据分析发现对方当事人是当前企业的高管");
        this.tipMap.put("其他", "“其他”表示经数据分析暂未发现对方当事人与当前企业的关系");
    }

    /**
     * Creates a 12sp black TextView used for both relation names and the "、" separators.
     */
    private TextView createText() {
        TextView textView = new TextView(this.mContext);
        textView.setTextSize(12.0f);
        textView.setTextColor(this.mContext.getResources().getColor(R.color.text_black));
        return textView;
    }

    public String getPid() {
        return this.pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    /**
     * Turns the relation list into a sequence of views for the field, or hides the field when the
     * list is empty. For ["股东", "X"] the result is text 股东, tip icon, separator 、, text X, with no
     * icon after X because it has no tipMap entry.
     */
    private void getRelationText(List<String> list, HValueTextView hValueTextView) {
        if (ListUtil.isEmpty(list)) {
            hValueTextView.setVisibility(View.GONE);
            return;
        }
        boolean hasPrevious = false;
        hValueTextView.setVisibility(View.VISIBLE);
        ArrayList arrayList = new ArrayList();
        for (String relation : list) {
            TextView createText = createText();
            // A separator is added before every relation except the first, so none trails the last
            // one.
            if (hasPrevious) {
                TextView createText2 = createText();
                createText2.setText("、");
                arrayList.add(createText2);
            }
            createText.setText(relation);
            arrayList.add(createText);
            if (this.tipMap.containsKey(relation)) {
                ImageView imageView = new ImageView(this.mContext);
                // The icon box is 18dp wide and 16dp plus 2px tall; the extra pixel of top and
                // bottom padding keeps the image inside it at the same size.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ScreenUtil.dip2px(18.0f), ScreenUtil.dip2px(16.0f) + 2);
                imageView.setPadding(ScreenUtil.dip2px(3.0f), ScreenUtil.dip2px(2.0f) + 1, ScreenUtil.dip2px(3.0f), ScreenUtil.dip2px(2.0f) + 1);
                imageView.setImageResource(com.baidu.xin.aiqicha.R.drawable.icon_litigation_wht);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView.setLayoutParams(layoutParams);
                // The lambda captures this iteration's relation, so each icon opens its own tip
                // text.
                imageView.setOnClickListener(v -> showRelationTip(relation, imageView, v));
                arrayList.add(imageView);
            }
            hasPrevious = true;
        }
        hValueTextView.setContent(arrayList);
    }

    /**
     * Wraps the tip text as the title of a single OpeningContentBean so the company tag popup view
     * can display it, adds 8dp bottom padding and anchors the popup to the tapped icon.
     */
    private void showRelationTip(String relation, ImageView imageView, View view) {
        ArrayList arrayList = new ArrayList();
        SearchCompanyInfoModel.ResultListBean.OpeningContentBean openingContentBean = new SearchCompanyInfoModel.ResultListBean.OpeningContentBean();
        openingContentBean.setTitle(this.tipMap.get(relation));
        arrayList.add(openingContentBean);
        CompanyTagPopView companyTagPopView = new CompanyTagPopView(this.mContext);
        companyTagPopView.setData(arrayList);
        companyTagPopView.setPadding(companyTagPopView.getPaddingLeft(), companyTagPopView.getPaddingTop(), companyTagPopView.getPaddingRight(), ScreenUtil.dip2px(8.0f));
        new NoticePopupWindow().show(imageView, companyTagPopView);
    }

    /**
     * Every optional field sets its visibility in both branches so a reused row never keeps the
     * previous position's state. When isScreen() is true, the logo URL is passed as null and the
     * status tag is hidden.
     */
    @Override
    public void adapterView(Object holder, int position, View view, ViewGroup parent, int viewType) {
        LitigationItemModel item = getItem(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.item = item;
        if (isScreen()) {
            viewHolder.logo.showHeadImgOrFirstText(null, item.getOppositeLogoWord());
        } else {
            viewHolder.logo.showHeadImgOrFirstText(item.getOppositeLogo(), item.getOppositeLogoWord());
        }
        viewHolder.companyName.setText(item.getOppositeName());
        // Visibility depends on getOppositeStatus, but the tag's content comes from
        // getOppositeNewLable.
        if (TextUtils.isEmpty(item.getOppositeStatus()) || isScreen()) {
            viewHolder.status.setVisibility(View.GONE);
        } else {
            viewHolder.status.setData(item.getOppositeNewLable());
            viewHolder.status.setVisibility(View.VISIBLE);
        }
        getRelationText(item.getRelation(), viewHolder.relation);
        // Joins the non-zero counts with "、", and z records whether anything was already appended.
        // For sued 2, sue 0 and other 1 the text is "被起诉 2 次、其他 1 次". When all three are zero or
        // below, the builder stays empty and the field is hidden.
        StringBuilder sb = new StringBuilder();
        boolean z = false;
        if (item.getSuedCount() > 0) {
            sb.append("被起诉 ");
            sb.append(item.getSuedCount());
            sb.append(" 次");
            z = true;
        }
        if (item.getSueCount() > 0) {
            if (z) {
                sb.append("、");
            }
            sb.append("起诉 ");
            sb.append(item.getSueCount());
            sb.append(" 次");
            z = true;
        }
        if (item.getOtherCount() > 0) {
            if (z) {
                sb.append("、");
            }
            sb.append("其他 ");
            sb.append(item.getOtherCount());
            sb.append(" 次");
        }
        if (sb.length() == 0) {
            viewHolder.suSong.setVisibility(View.GONE);
        } else {
            viewHolder.suSong.setVisibility(View.VISIBLE);
            viewHolder.suSong.setContent(sb.toString());
        }
        // Reason and type get no visibility toggle; they stay visible and rely on the "-" default
        // set in configTv.
        viewHolder.reason.setContent(ListUtil.toListString(item.getMainReason(), "、"));
        viewHolder.type.setContent(ListUtil.toListString(item.getMainType(), "、"));
        // Only a count of exactly zero hides the field; any other value is shown as its decimal
        // string.
        if (item.getCaseCount() == 0) {
            viewHolder.number.setVisibility(View.GONE);
        } else {
            viewHolder.number.setVisibility(View.VISIBLE);
            viewHolder.number.setContent(String.valueOf(item.getCaseCount()));
        }
        // The last row hides its divider with INVISIBLE, which keeps the row height unchanged;
        // other rows explicitly restore it.
        if (position == getCount() - 1) {
            viewHolder.line.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.line.setVisibility(View.VISIBLE);
        }
    }

    /**
     * One holder is made per inflated row view, and adapterView later receives it as an Object and
     * casts it back.
     */
    @Override
    public Object createViewHolder(int position, View view, ViewGroup parent, int viewType) {
        return new ViewHolder(view);
    }
}
