/*
 * Binds shareholder rows (StockInfoItem) into a list item layout. adapterView fills a reused
 * ViewHolder and shows or hides the related-companies link, the ownership-structure link, the tag
 * row, the detail arrow and the resume button according to which identifiers and flags the item
 * carries. The holder keeps a reference to the item bound last, so click listeners registered once
 * in its constructor always act on the row currently displayed. Taps open company, person, resume
 * or H5 pages through the app's routing helpers, and name and related-company taps also record a
 * click event.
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

public class StockInfoListAdapter1 extends BridgeBaseAdapter<StockInfoItem> {
    /**
     * Substitutes a dash for null or empty text so the share-ratio, amount and date cells never
     * render blank.
     */
    private String getContent(String content) {
        return TextUtils.isEmpty(content) ? "-" : content;
    }

    @Override
    public void adapterView(Object viewHolder, int position, View convertView, ViewGroup parent, int type) {
        ViewHolder holder = (ViewHolder) viewHolder;
        ViewHolder.getResumeTv(holder).setVisibility(View.GONE);
        StockInfoItem item = getItem(position);
        // The item must be stored before any click can happen, because the constructor's listeners
        // read holder.item at click time rather than capturing the item of the first bind.
        ViewHolder.setItem(holder, item);
        // When the base adapter's screen flag is set the logo URL is passed as null, so only the
        // logo word is drawn.
        if (this.isScreen) {
            ViewHolder.getImage(holder).showHeadImgOrFirstText(null, item.getLogoWord());
        } else {
            ViewHolder.getImage(holder).showHeadImgOrFirstText(item.getLogo(), item.getLogoWord());
        }
        // The name is clickable only when openNameDetail has somewhere to go: a company pid or a
        // person id.
        ViewHolder.getName(holder).setEnabled(!TextUtils.isEmpty(item.getPid()) || !TextUtils.isEmpty(item.getPersonId()));
        ViewHolder.getName(holder).setText(item.getName());
        // Three cases. A company row (pid set) never shows the related-companies link and shows
        // the structure link only when compNumLink is non-empty. A person row whose compNum parses
        // above zero shows the related link. Any other row hides both links.
        if (!TextUtils.isEmpty(item.getPid())) {
            ViewHolder.getGuanLian(holder).setVisibility(View.GONE);
            if (!TextUtils.isEmpty(item.getCompNumLink())) {
                ViewHolder.getJieGou(holder).setVisibility(View.VISIBLE);
            } else {
                ViewHolder.getJieGou(holder).setVisibility(View.GONE);
            }
        } else if (TextUtils.isEmpty(item.getPersonId()) || !(NumberUtils.parserDouble(item.getCompNum()) > 0.0d)) {
            ViewHolder.getGuanLian(holder).setVisibility(View.GONE);
            ViewHolder.getJieGou(holder).setVisibility(View.GONE);
        } else {
            ViewHolder.getGuanLian(holder).setVisibility(View.VISIBLE);
            ViewHolder.getJieGou(holder).setVisibility(View.GONE);
            // The parsed count is cast to int, which truncates: compNum "3.0" shows 3 and "2.7"
            // shows 2.
            ViewHolder.getGuanLian(holder).setText("TA关联的" + ((int) NumberUtils.parserDouble(item.getCompNum())) + "家企业");
        }
        // Tags are also hidden in screen mode. Without tags the name gets a 36dp minimum height so
        // the row keeps its height; with tags the minimum is reset to 0 because reused views may
        // carry the old value.
        if (ListUtil.isEmpty(item.getLabels()) || isScreen()) {
            ViewHolder.getTagView(holder).setVisibility(View.GONE);
            ViewHolder.getName(holder).setMinHeight(ScreenUtil.dip2px(36.0f));
        } else {
            ViewHolder.getName(holder).setMinHeight(0);
            ViewHolder.getTagView(holder).setVisibility(View.VISIBLE);
            ViewHolder.getTagView(holder).setData(item.getLabels());
        }
        ViewHolder.getBiLi(holder).setContent(getContent(item.getSubRate()));
        ViewHolder.getChuZhiE(holder).setContent(getContent(item.getSubMoney()));
        ViewHolder.getDate(holder).setContent(getContent(item.getSubDate()));
        // isShowDetail both shows the arrow and enables the row click. openShareholderDetail
        // checks the flag again.
        if (item.isShowDetail()) {
            ViewHolder.getArrow(holder).setVisibility(View.VISIBLE);
            ViewHolder.getLayout(holder).setEnabled(true);
        } else {
            ViewHolder.getLayout(holder).setEnabled(false);
            ViewHolder.getArrow(holder).setVisibility(View.GONE);
        }
        // The resume button appears only for a person row that has a resume. The name's maximum
        // width then shrinks from 200dp to 150dp to leave room for the button.
        if (TextUtils.isEmpty(item.getPersonId()) || !item.isHasResume()) {
            ViewHolder.getName(holder).setMaxWidth(ScreenUtil.dip2px(200.0f));
            ViewHolder.getResumeTv(holder).setVisibility(View.GONE);
        } else {
            ViewHolder.getResumeTv(holder).setVisibility(View.VISIBLE);
            ViewHolder.getName(holder).setMaxWidth(ScreenUtil.dip2px(150.0f));
        }
    }

    @Override
    public int getViewLayoutId(int pos, int type) {
        // Every position and view type uses the same layout.
        return R.layout.item_stock_info_view1;
    }

    @Override
    public Object createViewHolder(int pos, View view, ViewGroup parent, int type) {
        // adapterView casts its viewHolder argument back to this type, so both methods must agree
        // on the holder class.
        return new ViewHolder(view);
    }

    public StockInfoListAdapter1(Context context, List<StockInfoItem> list) {
        super(context, list);
    }

    /**
     * Caches the row's child views together with the bound item. adapterView reaches the fields
     * only through the static getters and setItem.
     */
    public class ViewHolder {
        public ImageView arrow;
        public HValueTextView biLi;
        public HValueTextView chuZhiE;
        public HValueTextView date;
        public TextView guanLian;
        public TextHeadImage image;
        public StockInfoItem item;
        public TextView jieGou;
        public View layout;
        public TextView name;
        public TextView resumeTv;
        public CompanyTagView tagView;

        private ViewHolder(View view) {
            this.layout = view.findViewById(R.id.layout);
            this.image = (TextHeadImage) view.findViewById(R.id.head_img);
            this.name = (TextView) view.findViewById(R.id.name);
            this.tagView = (CompanyTagView) view.findViewById(R.id.tag_view);
            this.guanLian = (TextView) view.findViewById(R.id.guan_lian);
            this.jieGou = (TextView) view.findViewById(R.id.jie_gou);
            this.biLi = (HValueTextView) view.findViewById(R.id.bi_li);
            this.chuZhiE = (HValueTextView) view.findViewById(R.id.chu_zhi_e);
            this.date = (HValueTextView) view.findViewById(R.id.date);
            this.arrow = (ImageView) view.findViewById(R.id.arrow);
            this.resumeTv = (TextView) view.findViewById(R.id.resume_tv);
            // Listeners are attached once per inflated view and stay valid across rebinds because
            // each one reads this.item when it fires.
            this.resumeTv.setOnClickListener(v -> openResume(v));
            this.layout.setOnClickListener(v -> openShareholderDetail(v));
            this.name.setOnClickListener(v -> openNameDetail(v));
            this.guanLian.setOnClickListener(v -> openRelatedEnt(v));
            this.jieGou.setOnClickListener(v -> openStockStructure(v));
            this.biLi.setLongClickFalse();
            this.chuZhiE.setLongClickFalse();
            this.date.setLongClickFalse();
        }

        private void openShareholderDetail(View view) {
            if (this.item != null && this.item.isShowDetail()) {
                // The query combines cPid, stockId, the Uri-encoded name and nowType as isPublic.
                // Encoding keeps characters such as '&' from splitting the query; a name "A&B" is
                // sent as "A%26B".
                ClickUtils.openH5AutoB2BUrl(StockInfoListAdapter1.this.mContext, "/m/shareholders/detail?pid=" + this.item.getcPid() + "&id=" + this.item.getStockId() + "&name=" + Uri.encode(this.item.getName()) + "&isPublic=" + this.item.getNowType(), "股东信息");
            }
        }

        private void openNameDetail(View view) {
            if (this.item != null) {
                // pid takes precedence over personId. When neither is set nothing opens, which
                // matches the disabled name view.
                if (!TextUtils.isEmpty(this.item.getPid())) {
                    ModuleHandler.openCompanyDetail(StockInfoListAdapter1.this.mContext, this.item.getPid());
                    UBCTrackUtils.traceClick(StockInfoListAdapter1.this.mContext, "name", "pid", this.item.getPid());
                } else if (!TextUtils.isEmpty(this.item.getPersonId())) {
                    ModuleHandler.openBossDetail(StockInfoListAdapter1.this.mContext, this.item.getPersonId());
                    UBCTrackUtils.traceClick(StockInfoListAdapter1.this.mContext, "name", "person_id", this.item.getPersonId());
                }
            }
        }

        private void openRelatedEnt(View v) {
            if (this.item != null) {
                // Opens the person page for the row's personId. The link is visible only when
                // personId is non-empty and compNum is above zero.
                ModuleHandler.openBossDetail(StockInfoListAdapter1.this.mContext, this.item.getPersonId());
                UBCTrackUtils.traceClick(StockInfoListAdapter1.this.mContext, "related_ent");
            }
        }

        private void openStockStructure(View v) {
            if (this.item != null) {
                // The link is visible only for rows with both a pid and a compNumLink, yet only
                // the pid goes into the chart URL.
                ClickUtils.openH5AutoB2BUrl(StockInfoListAdapter1.this.mContext, "/m/company/stockstructurechart?pid=" + this.item.getPid(), "股权结构");
            }
        }

        private void openResume(View view) {
            // Routes to the resume page of the person module, passing the person id and a fixed
            // payEntry value. The null and empty checks repeat the visibility rule in adapterView,
            // so the route never starts without an id.
            if (this.item != null && !TextUtils.isEmpty(this.item.getPersonId())) {
                BARouterModel bdParams = new BARouterModel("person");
                bdParams.setPage("resume");
                bdParams.addParams("personId", this.item.getPersonId());
                bdParams.addParams("payEntry", 26052603);
                BARouter.start(StockInfoListAdapter1.this.mContext, bdParams);
            }
        }

        public static ImageView getArrow(ViewHolder holder) {
            return holder.arrow;
        }

        public static HValueTextView getBiLi(ViewHolder holder) {
            return holder.biLi;
        }

        public static HValueTextView getChuZhiE(ViewHolder holder) {
            return holder.chuZhiE;
        }

        public static HValueTextView getDate(ViewHolder holder) {
            return holder.date;
        }

        public static TextView getGuanLian(ViewHolder holder) {
            return holder.guanLian;
        }

        public static TextHeadImage getImage(ViewHolder holder) {
            return holder.image;
        }

        public static TextView getJieGou(ViewHolder holder) {
            return holder.jieGou;
        }

        public static View getLayout(ViewHolder holder) {
            return holder.layout;
        }

        public static TextView getName(ViewHolder holder) {
            return holder.name;
        }

        public static TextView getResumeTv(ViewHolder holder) {
            return holder.resumeTv;
        }

        public static CompanyTagView getTagView(ViewHolder holder) {
            return holder.tagView;
        }

        /**
         * Called on every bind, so the holder always points at the item currently shown.
         */
        public static void setItem(ViewHolder holder, StockInfoItem item) {
            holder.item = item;
        }
    }
}
