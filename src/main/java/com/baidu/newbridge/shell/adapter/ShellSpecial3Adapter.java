/*
 * Lists shell-company records as rows showing a reason, an authority and a date, with "-" in place
 * of any empty value. The base adapter inflates the row layout and builds a VieHolder that looks
 * up the three value views once and turns off copying. adapterView then fills those views for each
 * position and keeps the bound model on the holder. Rows set no click handling.
 */
package com.baidu.newbridge.shell.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;
import com.baidu.crm.utils.StringUtil;
import com.baidu.newbridge.search.normal.view.text.HValueTextView;
import com.baidu.newbridge.shell.model.ShellSpecial3ItemModel;
import com.baidu.xin.aiqicha.R;

import java.util.List;

public class ShellSpecial3Adapter extends BridgeBaseAdapter<ShellSpecial3ItemModel> {

    public ShellSpecial3Adapter(Context context, List<ShellSpecial3ItemModel> list) {
        super(context, list);
    }

    @Override
    public int getViewLayoutId(int i, int i2) {
        return R.layout.item_shell_special_detail_3;
    }

    @Override
    public Object createViewHolder(int i, View view, ViewGroup viewGroup, int i2) {
        return new VieHolder(view);
    }

    @Override
    public void adapterView(Object obj, int i, View view, ViewGroup viewGroup, int i2) {
        VieHolder vieHolder = (VieHolder) obj;
        ShellSpecial3ItemModel itemModel = (ShellSpecial3ItemModel) getItem(i);
        // ifEmpty substitutes "-" so an empty field still shows a visible placeholder instead of a
        // blank value.
        vieHolder.reason.setContent(StringUtil.ifEmpty(itemModel.getEnterReason(), "-"));
        vieHolder.gov.setContent(StringUtil.ifEmpty(itemModel.getEnterAuthority(), "-"));
        vieHolder.time.setContent(StringUtil.ifEmpty(itemModel.getEnterDate(), "-"));
        vieHolder.itemModel = itemModel;
    }

    public class VieHolder {
        public View cardLayout;
        public View line;
        public HValueTextView time;
        public HValueTextView reason;
        public HValueTextView gov;

        public ShellSpecial3ItemModel itemModel;

        @SuppressLint("WrongViewCast")
        private VieHolder(View view) {
            cardLayout = view.findViewById(R.id.card_layout);
            line = view.findViewById(com.baidu.poly.R.id.line);
            time = view.findViewById(androidx.media.R.id.time);
            reason = view.findViewById(R.id.reason);
            gov = view.findViewById(R.id.gov);
            time.setCopyFalse();
            reason.setCopyFalse();
            // The reason and authority have no line limit so long text wraps fully, while the date
            // keeps its default limit.
            reason.setMaxLines(Integer.MAX_VALUE);

            gov.setCopyFalse();
            gov.setMaxLines(Integer.MAX_VALUE);
        }
    }
}
