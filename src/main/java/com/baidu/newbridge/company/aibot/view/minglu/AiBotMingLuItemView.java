/*
 * Renders one two-column row of the directory table, with a name cell and a phone cell. The parent
 * view builds a header row and the data rows from this class. Each setData overload chooses cell
 * backgrounds by row position (first, last or middle) and fills both cells through HTML-to-text
 * parsing. A null model hides the row instead of filling it.
 */
package com.baidu.newbridge.company.aibot.view.minglu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.newbridge.company.aibot.websocket.model.BusinessInfoModel;
import com.baidu.newbridge.company.aibot.websocket.model.MingLuCardItem;
import com.baidu.newbridge.utils.html.HTMLParserUtils;
import com.baidu.xin.aiqicha.R;

public class AiBotMingLuItemView extends BaseView {

    public TextView name;
    public TextView phone;

    public AiBotMingLuItemView(@NonNull Context context) {
        super(context);
    }

    public AiBotMingLuItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AiBotMingLuItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.item_ai_bot_ming_lu;
    }

    @Override
    public void init(Context context) {
        name = findViewById(com.baidu.swan.arch.R.id.name);
        phone = findViewById(com.baidu.walletsdk.R.id.phone);
    }

    /**
     * Fills a row from a BusinessInfoModel using its title and mobile phone. Unlike the
     * MingLuCardItem overload, it never changes margins.
     */
    public void setData(BusinessInfoModel model, boolean first, boolean last) {
        if (model == null) {
            setVisibility(GONE);
            return;
        }
        // The first flag is checked before last, so a row flagged as both gets the top-corner
        // backgrounds.
        if (first) {
            name.setBackgroundResource(R.drawable.bg_ai_bot_ming_lu_item_first_left);
            phone.setBackgroundResource(R.drawable.bg_ai_bot_ming_lu_item_first_right);
        } else if (last) {
            name.setBackgroundResource(R.drawable.bg_ai_bot_ming_lu_item_bottom_left);
            phone.setBackgroundResource(R.drawable.bg_ai_bot_ming_lu_item_bottom_right);
        } else {
            name.setBackgroundResource(R.drawable.bg_ai_bot_ming_lu_item_center);
            phone.setBackgroundResource(R.drawable.bg_ai_bot_ming_lu_item_center);
        }
        name.setText(HTMLParserUtils.getHTMLText(model.getTitle()));
        phone.setText(HTMLParserUtils.getHTMLText(model.getMobilePhone()));
    }

    /**
     * Fills a row from a directory card item using its company name and phone. The parent calls
     * this with first=true only for its synthetic header row.
     */
    public void setData(MingLuCardItem model, boolean first, boolean last) {
        if (model == null) {
            setVisibility(GONE);
            return;
        }
        if (first) {
            name.setBackgroundResource(R.drawable.bg_ai_bot_ming_lu_item_first_left);
            phone.setBackgroundResource(R.drawable.bg_ai_bot_ming_lu_item_first_right);
        } else if (last) {
            name.setBackgroundResource(R.drawable.bg_ai_bot_ming_lu_item_bottom_left);
            phone.setBackgroundResource(R.drawable.bg_ai_bot_ming_lu_item_bottom_right);
            // Only the last row clears the phone cell's margins. It keeps the inflated layout
            // params when they exist and creates wrap-content params only when the view has none
            // yet.
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) phone.getLayoutParams();
            if (lp == null) {
                lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            lp.setMargins(0, 0, 0, 0);
            phone.setLayoutParams(lp);
        } else {
            name.setBackgroundResource(R.drawable.bg_ai_bot_ming_lu_item_center);
            phone.setBackgroundResource(R.drawable.bg_ai_bot_ming_lu_item_center);
        }
        name.setText(HTMLParserUtils.getHTMLText(model.getCompanyName()));
        phone.setText(HTMLParserUtils.getHTMLText(model.getPhone()));
    }
}
