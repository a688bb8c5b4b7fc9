/*
 * Shows shell-company entries as cards with name, legal person, director, registered address and
 * start date, replacing empty text with "-". A tap on the name or the legal person opens the
 * company or person detail page. A tap anywhere on the card opens the company detail and records a
 * click under ubcEventKey. The card listener is created once per holder and reads the model stored
 * on that holder, so it acts on whichever item was bound most recently. showDirector is read only
 * when a holder is created, so it has to be set before rows are inflated for the director row to
 * be hidden.
 */
package com.baidu.newbridge.shell.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;
import com.baidu.crm.utils.StringUtil;
import com.baidu.newbridge.module.ModuleHandler;
import com.baidu.newbridge.search.normal.view.text.HValueTextView;
import com.baidu.newbridge.shell.model.ShellSpecial1ItemModel;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.xin.aiqicha.R;

import java.util.List;

/**
 * 空壳
 */
public class ShellSpecial1Adapter extends BridgeBaseAdapter<ShellSpecial1ItemModel> {

    /**
     * Defaults to true in the constructor and is read only by the VieHolder constructor.
     */
    public boolean showDirector;

    public String pageId;
    public String eventKey;
    /**
     * Key passed to the click tracker when a card is tapped.
     */
    public String ubcEventKey;

    public ShellSpecial1Adapter(Context context, List<ShellSpecial1ItemModel> list) {
        super(context, list);
        showDirector = true;
    }

    @Override
    public int getViewLayoutId(int i, int i2) {
        return R.layout.item_shell_special_detail_1;
    }

    @Override
    public Object createViewHolder(int i, View view, ViewGroup viewGroup, int i2) {
        return new VieHolder(view);
    }

    @Override
    public void adapterView(Object obj, int i, View view, ViewGroup viewGroup, int i2) {
        VieHolder vieHolder = (VieHolder) obj;
        final ShellSpecial1ItemModel itemModel = (ShellSpecial1ItemModel) getItem(i);
        // The name and legal person get their own tap targets, while the remaining fields show
        // plain text.
        vieHolder.name.setContent(itemModel.getEntName(),
                v -> ModuleHandler.openCompanyDetail(mContext, itemModel.getPid()));
        vieHolder.illegal.setContent(StringUtil.ifEmpty(itemModel.getLegalPerson(), "-"),
                v -> ModuleHandler.openBossDetail(mContext, itemModel.getPersonId()));
        vieHolder.director.setContent(StringUtil.ifEmpty(itemModel.getDirector(), "-"));
        vieHolder.address.setContent(StringUtil.ifEmpty(itemModel.getRegAddr(), "-"));
        vieHolder.time.setContent(StringUtil.ifEmpty(itemModel.getStartDate(), "-"));
        // Stored so the card listener, created once per holder, opens the item bound now rather
        // than the one present when the holder was built.
        vieHolder.itemModel = itemModel;

        // The last row hides its divider. Both branches are needed because a recycled holder may
        // have been hidden earlier; with 3 items, position 2 hides it and positions 0 and 1 show
        // it.
        if (i == getCount() - 1) {
            vieHolder.line.setVisibility(View.GONE);
        } else {
            vieHolder.line.setVisibility(View.VISIBLE);
        }
    }

    public boolean isShowDirector() {
        return showDirector;
    }

    public void setShowDirector(boolean showDirector) {
        this.showDirector = showDirector;
    }

    public void setPageId(String pageId, String eventKey) {
        this.pageId = pageId;
        this.eventKey = eventKey;
    }

    public void setUbcEventKey(String ubcEventKey) {
        this.ubcEventKey = ubcEventKey;
    }

    public class VieHolder {
        public View cardLayout;
        public HValueTextView name;
        public View line;
        public HValueTextView director;
        public HValueTextView illegal;
        public HValueTextView time;
        public HValueTextView address;

        public ShellSpecial1ItemModel itemModel;

        @SuppressLint("WrongViewCast")
        private VieHolder(View view) {
            cardLayout = view.findViewById(R.id.card_layout);
            name = view.findViewById(com.baidu.swan.arch.R.id.name);
            line = view.findViewById(com.baidu.poly.R.id.line);
            director = view.findViewById(R.id.director);
            illegal = view.findViewById(R.id.illegal);
            time = view.findViewById(androidx.media.R.id.time);
            address = view.findViewById(R.id.address);
            name.setCopyFalse();
            // A MAX_VALUE line limit lets long names, directors and addresses wrap in full, while
            // the legal person and time keep their default limit.
            name.setMaxLines(Integer.MAX_VALUE);
            director.setCopyFalse();
            director.setMaxLines(Integer.MAX_VALUE);
            illegal.setCopyFalse();
            time.setCopyFalse();
            address.setCopyFalse();
            address.setMaxLines(Integer.MAX_VALUE);

            // Checked once per holder, so changing showDirector later does not affect holders
            // already created.
            if (!isShowDirector()) {
                director.setVisibility(View.GONE);
            }
            cardLayout.setOnClickListener(this::onCardClick);
        }

        /**
         * Uses ubcEventKey as set at the time of the tap, not at holder creation.
         */
        private void onCardClick(View view) {
            ModuleHandler.openCompanyDetail(mContext, itemModel.getPid());
            UBCTrackUtils.traceClick(mContext, ubcEventKey);
        }
    }
}
