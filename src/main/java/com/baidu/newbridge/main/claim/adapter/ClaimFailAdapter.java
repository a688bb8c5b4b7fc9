/*
 * Binds a list of failed claim records into rows showing the company logo, name, claim time, a
 * failure reason and a restart button. ViewHolder is built once per inflated row and sets up the
 * parts that never change: logo corners, default avatar, the two-line reason limit and its expand
 * and collapse icons. adapterView then fills those views for each position. Tapping the row opens
 * the company detail, and tapping restart sends the user back into the claim flow at a page chosen
 * by the failed step.
 */
package com.baidu.newbridge.main.claim.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.main.claim.model.MyClaimItemModel;
import com.baidu.newbridge.main.mine.message.expand.ExpandableTextView;
import com.baidu.newbridge.module.ModuleHandler;
import com.baidu.newbridge.utils.span.ImageSpanAlignCenter;
import com.baidu.newbridge.utils.span.SpanStringUtils;
import com.baidu.newbridge.view.imageview.TextHeadImage;
import com.baidu.xin.aiqicha.R;

import java.util.List;

public class ClaimFailAdapter extends BridgeBaseAdapter<MyClaimItemModel> {

    public ClaimFailAdapter(Context mContext, List<MyClaimItemModel> mData) {
        super(mContext, mData);
    }

    @Override
    public int getViewLayoutId(int position, int type) {
        // Every position and type gets the same layout, so the list has a single row type.
        return R.layout.item_chaim_fail;
    }

    @Override
    public Object createViewHolder(int position, View convertView, ViewGroup parent, int type) {
        return new ViewHolder(convertView);
    }

    @Override
    public void adapterView(Object holder, int position, View convertView, ViewGroup parent, int type) {
        try {
            ViewHolder viewHolder = (ViewHolder) holder;
            // Null entries are skipped, so a recycled row keeps whatever it last showed.
            MyClaimItemModel info = mData.get(position);
            if (info != null) {
                viewHolder.head.showHeadImg(info.getEntLogo(), info.getEntLogoWord());
                viewHolder.name.setText(info.getEntname());
                // Java string concatenation turns a null agreement time into the text "null" after
                // the label.
                viewHolder.time.setText(mContext.getString(R.string.claim_time) + info.getAgreementtime());
                // The reason is a single span: the fail icon, a space, then the detail text, so
                // the icon sits inline before the first word.
                SpannableStringBuilder span = new SpannableStringBuilder();
                span.append(SpanStringUtils.getImg(mContext, R.drawable.icon_claim_fail));
                span.append(" ");
                span.append(info.getDetailinfo());
                viewHolder.reason.setContent(span);
                // Listeners are reassigned on every bind so that a recycled view acts on the item
                // it now shows, which the lambda captures.
                convertView.setOnClickListener(v -> openCompanyDetail(info, v));
                viewHolder.restart.setOnClickListener(v -> restartClicked(info, v));
            }
        } catch (Exception e) {
            // Any binding exception is printed and swallowed, so one bad item leaves its row
            // partly filled instead of crashing the list.
            e.printStackTrace();
        }
    }

    /**
     * This is an inner class rather than a static one because its constructor reads the adapter's
     * mContext.
     */
    public class ViewHolder {
        public TextHeadImage head;
        public TextView name;
        public TextView time;
        public ExpandableTextView reason;
        public TextView restart;

        public ViewHolder(View view) {
            head = (TextHeadImage) view.findViewById(R.id.company_head);
            name = (TextView) view.findViewById(R.id.company_name);
            time = (TextView) view.findViewById(R.id.time);
            reason = (ExpandableTextView) view.findViewById(R.id.reason);
            restart = (TextView) view.findViewById(R.id.restart);

            head.setCorner(ScreenUtil.dip2px(mContext, 8));
            head.setDefaultAvatar(R.drawable.company_default_logo);

            // Collapsed reasons show two lines, and the close icon is the trailing marker for
            // collapsing them.
            reason.setLimitLines(2);
            reason.setContractString(SpanStringUtils.getImg(mContext, R.drawable.icon_claim_close, ScreenUtil.dip2px(12)));

            // Scale the expand icon to a 12dp height, keeping its aspect ratio
            int imageHeight = ScreenUtil.dip2px(12);
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.icon_claim_open);
            // Integer math multiplies before dividing to keep precision. For example, a 48x32
            // drawable with imageHeight 36 gives a width of 48*36/32 = 54.
            int imageWidth = drawable.getMinimumWidth() * imageHeight / drawable.getMinimumHeight();
            ImageSpanAlignCenter imageSpan = new ImageSpanAlignCenter(drawable, imageWidth, imageHeight);
            reason.setExpandImg(imageSpan);
        }
    }

    private void openCompanyDetail(MyClaimItemModel model, View v) {
        ModuleHandler.openCompanyDetail(mContext, model.getPid());
    }

    private void restartClicked(MyClaimItemModel model, View v) {
        toTargetPage(model);
    }

    /**
     * A null model starts nothing.
     */
    private void toTargetPage(MyClaimItemModel model){
        if(model != null){
            // Failed step 1 opens the certification page with the claim type and pid. Any other
            // value opens the submit page with the company name, pid and a fixed source of 2120.
            if(model.getFailedStep() == 1){
                BARouterModel routerModel = new BARouterModel("claim");
                routerModel.setPage("certification");
                routerModel.addParams("claimType",model.getClaimType());
                routerModel.addParams("pid",model.getPidNum());
                BARouter.start(mContext,routerModel);
            }else {
                BARouterModel routerModel = new BARouterModel("claim");
                routerModel.setPage("submit");
                routerModel.addParams("companyName",model.getEntname());
                routerModel.addParams("pid",model.getPidNum());
                routerModel.addParams("source", 2120);
                BARouter.start(mContext,routerModel);
            }
        }
    }
}
