/*
 * Binds each StockInfoItem into a shareholder row and sends taps on the row's parts to company,
 * person, resume or H5 pages. adapterView runs for each position on a ViewHolder that
 * createViewHolder builds once per convertView. It stores the current item in the holder, and the
 * holder's click handlers read that item when tapped, so a recycled row acts on whatever it last
 * bound. Most handlers build a relative H5 path with query parameters and open it through
 * ClickUtils. The name tap instead opens a native company or boss page, depending on which id is
 * present.
 */
package com.baidu.newbridge.company.fun.stockinfo.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.NumberUtils;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.company.fun.stockinfo.model.StockInfoItem;
import com.baidu.newbridge.module.ModuleHandler;
import com.baidu.newbridge.search.normal.view.tag.CompanyTagView;
import com.baidu.newbridge.search.normal.view.text.HValueTextView;
import com.baidu.newbridge.utils.click.ClickUtils;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.newbridge.view.imageview.TextHeadImage;
import com.baidu.xin.aiqicha.R;

import java.util.List;

public class StockInfoListAdapter extends BridgeBaseAdapter<StockInfoItem> {

    public String type;

    public void setType(String type) {
        this.type = type;
    }

    public StockInfoListAdapter(Context context, List<StockInfoItem> list) {
        super(context, list);
    }

    @Override
    public int getViewLayoutId(int position, int viewType) {
        return R.layout.item_stock_info_view;
    }

    @Override
    public Object createViewHolder(int position, View convertView, ViewGroup parent, int viewType) {
        return new ViewHolder(convertView);
    }

    @Override
    public void adapterView(Object object, int position, View convertView, ViewGroup parent, int viewType) {
        ViewHolder viewHolder = (ViewHolder) object;
        viewHolder.resumeTv.setVisibility(View.GONE);
        StockInfoItem item = getItem(position);
        viewHolder.item = item;
        // When the screen flag is set, a null logo is passed, so only the logo word is drawn.
        if (isScreen) {
            viewHolder.image.showHeadImgOrFirstText(null, item.getLogoWord());
        } else {
            viewHolder.image.showHeadImgOrFirstText(item.getLogo(), item.getLogoWord());
        }
        viewHolder.name.setText(item.getName());

        // The name is enabled only when a pid or personId exists, because openCompanyOrBossDetail
        // has nothing to open without one.
        boolean enabled = !TextUtils.isEmpty(item.getPid()) || !TextUtils.isEmpty(item.getPersonId());
        viewHolder.name.setEnabled(enabled);
        // A pid marks a company row and wins over personId. Such a row never shows guanLian, and
        // it shows jieGou only when a comp-num link is present.
        if (!TextUtils.isEmpty(item.getPid())) {
            viewHolder.guanLian.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(item.getCompNumLink())) {
                viewHolder.jieGou.setVisibility(View.VISIBLE);
            } else {
                viewHolder.jieGou.setVisibility(View.GONE);
            }
        } else if (!TextUtils.isEmpty(item.getPersonId()) && NumberUtils.parserDouble(item.getCompNum()) > 0) {
            viewHolder.guanLian.setVisibility(View.VISIBLE);
            viewHolder.jieGou.setVisibility(View.GONE);
            StringBuilder sb = new StringBuilder();
            sb.append("TA关联的");
            sb.append((int) NumberUtils.parserDouble(item.getCompNum()));
            sb.append("家企业");
            viewHolder.guanLian.setText(sb.toString());
        } else {
            viewHolder.guanLian.setVisibility(View.GONE);
            viewHolder.jieGou.setVisibility(View.GONE);
        }

        // Tags are hidden when there are no labels or the screen flag is set. The 36dp minimum
        // height then keeps the name's height without the tag line, and it is reset to 0 when tags
        // show.
        if (ListUtil.isEmpty(item.getLabels()) || isScreen()) {
            viewHolder.tagView.setVisibility(View.GONE);
            viewHolder.name.setMinHeight(ScreenUtil.dip2px(36));
        } else {
            viewHolder.name.setMinHeight(0);
            viewHolder.tagView.setVisibility(View.VISIBLE);
            viewHolder.tagView.setData(item.getLabels());
        }

        // Each empty or null value is shown as "-" through getContent.
        viewHolder.biLi.setContent(getContent(item.getSubRate()));
        viewHolder.leiXing.setContent(getContent(item.getSubType()));
        viewHolder.shuLiang.setContent(getContent(item.getSubNum()));
        viewHolder.shuLiang.requestLayout();

        if (item.isShowChange()) {
            viewHolder.change.setVisibility(View.VISIBLE);
        } else {
            viewHolder.change.setVisibility(View.GONE);
        }
        // isShowDetail drives both the arrow and whether the row layout is enabled.
        // openShareholderDetail checks the same flag again before opening anything.
        if (item.isShowDetail()) {
            viewHolder.arrow.setVisibility(View.VISIBLE);
            viewHolder.layout.setEnabled(true);
        } else {
            viewHolder.layout.setEnabled(false);
            viewHolder.arrow.setVisibility(View.GONE);
        }

        // 有简历的人员显示简历入口
        if (!TextUtils.isEmpty(item.getPersonId()) && item.isHasResume()) {
            viewHolder.resumeTv.setVisibility(View.VISIBLE);
            // The name is capped at 150dp while the resume entry is visible and at 200dp
            // otherwise.
            viewHolder.name.setMaxWidth(ScreenUtil.dip2px(150));
        } else {
            viewHolder.name.setMaxWidth(ScreenUtil.dip2px(200));
            viewHolder.resumeTv.setVisibility(View.GONE);
        }

    }

    /**
     * Returns "-" for null or empty text and the text unchanged otherwise.
     */
    private String getContent(String content) {
        return TextUtils.isEmpty(content) ? "-" : content;
    }


    /**
     * Caches one row's views. item is reassigned on every bind, so the listeners set in the
     * constructor always use the current row's data.
     */
    public class ViewHolder {

        public View layout;
        public TextHeadImage image;
        public TextView name;
        public CompanyTagView tagView;
        public TextView guanLian;
        public TextView jieGou;
        public HValueTextView biLi;
        public HValueTextView leiXing;
        public HValueTextView shuLiang;
        /**
         * 持股变化
         */
        public TextView change;
        public ImageView arrow;
        public StockInfoItem item;
        public TextView resumeTv;

        /**
         * Listeners are attached once here rather than per bind, and each one reads item when it
         * fires.
         */
        private ViewHolder(View itemView) {
            layout = itemView.findViewById(R.id.layout);
            image = itemView.findViewById(R.id.head_img);
            name = itemView.findViewById(R.id.name);
            tagView = itemView.findViewById(R.id.tag_view);
            guanLian = itemView.findViewById(R.id.guan_lian);
            jieGou = itemView.findViewById(R.id.jie_gou);
            biLi = itemView.findViewById(R.id.bi_li);
            leiXing = itemView.findViewById(R.id.lei_xing);
            shuLiang = itemView.findViewById(R.id.shu_liang);
            change = itemView.findViewById(R.id.holder_detail);
            arrow = itemView.findViewById(R.id.arrow);
            resumeTv = itemView.findViewById(R.id.resume_tv);
            resumeTv.setOnClickListener(this::openResumePage);
            layout.setOnClickListener(this::openShareholderDetail);
            name.setOnClickListener(this::openCompanyOrBossDetail);
            guanLian.setOnClickListener(this::openRelatedEnt);
            jieGou.setOnClickListener(this::openStockStructure);
            change.setOnClickListener(this::openStockChange);
            biLi.setLongClickFalse();
            leiXing.setLongClickFalse();
            shuLiang.setLongClickFalse();
        }

        /**
         * Opens the stock-change H5 page using cPid rather than pid, plus stockId and listedType.
         * Only the name is URI-encoded, so for example "A B" becomes "A%20B".
         */
        private void openStockChange(View view) {
            if (item == null) {
                return;
            }
            StringBuilder url = new StringBuilder();
            url.append("/m/shareholders/stockchange?");
            url.append("pid=").append(item.getcPid());
            url.append("&id=").append(item.getStockId());
            url.append("&name=").append(Uri.encode(item.getName()));
            url.append("&type=").append(item.getListedType());
            ClickUtils.openH5AutoB2BUrl(mContext, url.toString(), "持股变化");
        }

        /**
         * Opens the person's boss detail page by personId. The click is tracked even when item is
         * null.
         */
        private void openRelatedEnt(View view) {
            if (item != null) {
                ModuleHandler.openBossDetail(mContext, item.getPersonId());
            }
            UBCTrackUtils.traceClick(mContext, "related_ent");
        }

        /**
         * Opens the equity-structure chart, which is keyed only by the row's pid. This matches
         * jieGou being visible only on company rows.
         */
        private void openStockStructure(View view) {
            if (item == null) {
                return;
            }
            StringBuilder url = new StringBuilder();
            url.append("/m/company/stockstructurechart?");
            url.append("pid=").append(item.getPid());
            ClickUtils.openH5AutoB2BUrl(mContext, url.toString(), "股权结构");
        }

        /**
         * pid is checked before personId, mirroring the binding above. Each path logs a "name"
         * click keyed by the id it used. With neither id present, nothing happens.
         */
        private void openCompanyOrBossDetail(View view) {
            if (item != null) {
                if (!TextUtils.isEmpty(item.getPid())) {
                    ModuleHandler.openCompanyDetail(mContext, item.getPid());
                    UBCTrackUtils.traceClick(mContext, "name", "pid", item.getPid());
                } else if (!TextUtils.isEmpty(item.getPersonId())) {
                    ModuleHandler.openBossDetail(mContext, item.getPersonId());
                    UBCTrackUtils.traceClick(mContext, "name", "person_id", item.getPersonId());
                }
            }
        }

        /**
         * The same isShowDetail guard as in binding protects against taps on a disabled row.
         * isPublic is filled from nowType.
         */
        private void openShareholderDetail(View view) {
            if (item == null || !item.isShowDetail()) {
                return;
            }
            StringBuilder url = new StringBuilder();
            url.append("/m/shareholders/detail?");
            url.append("pid=").append(item.getcPid());
            url.append("&id=").append(item.getStockId());
            url.append("&name=").append(Uri.encode(item.getName()));
            url.append("&isPublic=").append(item.getNowType());
            ClickUtils.openH5AutoB2BUrl(mContext, url.toString(), "股东信息");
        }

        /**
         * Needs a personId. Routes to the resume page of the "person" module with that id and a
         * fixed payEntry value.
         */
        private void openResumePage(View view) {
            if (item == null || TextUtils.isEmpty(item.getPersonId())) {
                return;
            }
            // 简历详情
            BARouterModel bARouterModel = new BARouterModel("person");
            bARouterModel.setPage("resume");
            bARouterModel.addParams("personId", item.getPersonId());
            bARouterModel.addParams("payEntry", Integer.valueOf(26052603));
            BARouter.start(mContext, bARouterModel);
        }
    }
}
