/*
 * Binds suggested companies for claiming into rows showing the logo, name, registration number,
 * legal person and a title label. The name and legal person pass through StringUtil.replaceEmTag
 * and are rendered with Html.fromHtml, so markup in those fields shows as styled text. The divider
 * is hidden only on the final row, and no click handling is attached here.
 */
package com.baidu.newbridge.main.claim.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.utils.StringUtil;
import com.baidu.newbridge.main.claim.model.ClaimSuggestModel;
import com.baidu.newbridge.view.imageview.TextHeadImage;
import com.baidu.xin.aiqicha.R;

import java.util.List;

/**
 * 认领企业建议列表 适配器
 */
public class ClaimSuggestAdapter extends BridgeBaseAdapter<ClaimSuggestModel> {

    public ClaimSuggestAdapter(Context context, List<ClaimSuggestModel> list) {
        super(context, list);
    }

    @Override
    public int getViewLayoutId(int position, int type) {
        return R.layout.item_chaim_suggest;
    }

    @Override
    public Object createViewHolder(int position, View convertView, ViewGroup parent, int type) {
        return new ViewHolder(convertView);
    }

    @Override
    public void adapterView(Object holder, int position, View convertView, ViewGroup parent, int type) {
        try {
            ViewHolder viewHolder = (ViewHolder) holder;
            ClaimSuggestModel item = mData.get(position);
            // A null item returns early, leaving the recycled row's previous content visible.
            if(item==null){
                return;
            }
            viewHolder.head.showHeadImg(item.getEntLogo(), item.getLogoWord());
            // HTML rendering lets tags in the name change its styling instead of showing as raw
            // text.
            viewHolder.companyName.setText(Html.fromHtml(StringUtil.replaceEmTag(item.getEntName())));
            viewHolder.code.setText(item.getRegNo());
            viewHolder.legalPerson.setText(Html.fromHtml(StringUtil.replaceEmTag(item.getLegalPerson())));

            // With 5 items, only position 4 hides the divider. INVISIBLE keeps the row height the
            // same as the others.
            if (position == mData.size() - 1) {
                viewHolder.line.setVisibility(View.INVISIBLE);
            } else {
                // VISIBLE must be reset here, otherwise a recycled last-row view would carry a
                // hidden divider into a middle position.
                viewHolder.line.setVisibility(View.VISIBLE);
            }

            // The label is the person title followed by a full-width colon, and a null title
            // prints as "null".
            viewHolder.text2.setText(item.getPersonTitle() + "：");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The class is static because it uses the context-free dip2px and needs nothing from the
     * adapter.
     */
    public static class ViewHolder {
        public TextHeadImage head;
        public TextView companyName;
        public TextView code;
        public TextView legalPerson;
        public View line;
        public TextView text2;

        public ViewHolder(View root) {
            head = root.findViewById(R.id.detail_head);
            companyName = root.findViewById(R.id.company_name_tv);
            code = root.findViewById(R.id.company_code_tv);
            legalPerson = root.findViewById(R.id.legal_person_tv);
            line = root.findViewById(R.id.line);
            text2 = root.findViewById(R.id.text2);

            // Logo corners are rounded to 3dp, compared with 8dp in the claim adapters.
            head.setCorner(ScreenUtil.dip2px(3));
        }
    }
}
