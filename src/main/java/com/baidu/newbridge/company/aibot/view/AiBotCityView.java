/*
 * Shows a title and up to five option texts taken from a WSResultData, plus a sixth view that
 * opens a dialog built from the result's table. setData stores the table, clears any existing
 * dialog and fills the title and option views. A click on one of the five options, or on a
 * main-list item in the dialog, passes that text to the registered CityClickListener. setData
 * writes to the views that init looks up, so init must have run before it.
 */
package com.baidu.newbridge.company.aibot.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.crm.customui.multlist.BaseMultipleItemModel;
import com.baidu.crm.customui.multlist.MultipleListDialog;
import com.baidu.crm.customui.multlist.OnMultipleClickListener;
import com.baidu.crm.te.scan.R;
import com.baidu.crm.utils.ListUtil;
import com.baidu.newbridge.company.aibot.websocket.model.CatTabModel;
import com.baidu.newbridge.company.aibot.websocket.model.WSResultData;

import java.util.ArrayList;
import java.util.List;

/**
 * AI BOT 城市选择
 */
public class AiBotCityView extends BaseView implements IAiBotItemView {

    /**
     * Filled from the result's before-options text on each non-null setData.
     */
    public TextView titleTv;
    /**
     * text1Tv to text5Tv show options 0 to 4; text6Tv gets no text here and only opens the dialog.
     */
    public TextView text1Tv;
    public TextView text2Tv;
    public TextView text3Tv;
    public TextView text4Tv;
    public TextView text5Tv;
    public TextView text6Tv;

    /**
     * Stays null until the first showCityDialog call, and setData sets it back to null.
     */
    public MultipleListDialog dialog;
    /**
     * Table from the latest non-null setData; while it is null or empty, the more view does
     * nothing.
     */
    public List<CatTabModel> table;

    public AiBotCityView(@NonNull Context context) {
        super(context);
    }

    public AiBotCityView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AiBotCityView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void onOption1Click(View view) {
        clickCallback(text1Tv.getText().toString());
    }

    private void onOption2Click(View view) {
        clickCallback(text2Tv.getText().toString());
    }

    private void onOption3Click(View view) {
        clickCallback(text3Tv.getText().toString());
    }

    private void onOption4Click(View view) {
        clickCallback(text4Tv.getText().toString());
    }

    private void onOption5Click(View view) {
        clickCallback(text5Tv.getText().toString());
    }

    /**
     * The shown text is sent as is, and with no listener set the click is dropped.
     */
    private void clickCallback(String text) {
        if (cityClickListener != null)
            cityClickListener.onClickListener(text);
    }

    private void onMoreClick(View view) {
        showCityDialog();
    }

    private void showCityDialog() {
        // A null or empty table opens no dialog.
        if (ListUtil.isEmpty(table))
            return;
        // The dialog is created on first open and kept until a later setData call replaces the
        // table, after which it is created again with the new table.
        if (dialog == null) {
            dialog = new MultipleListDialog(getContext());
            dialog.setTitle("更多地区");
            // The dialog gets its own list copy, so later changes to that list object do not alter
            // the table field.
            dialog.setDataList(new ArrayList<>(table));
            dialog.setItemWidthWeight(1, 2);
            dialog.setOnMultipleClickListener(new OnMultipleClickListener() {
                @Override
                public boolean onClick(BaseMultipleItemModel model, boolean isMain, int position) {
                    // Only main-list clicks reach the listener; other clicks are ignored.
                    if (!isMain)
                        return false;
                    clickCallback(model.getText());
                    return false;
                }

                @Override
                public void onDismiss() {

                }
            });
        }
        dialog.show();
    }

    @Override
    public int getLayoutId(Context context) {
        return com.baidu.xin.aiqicha.R.layout.view_ai_bot_city;
    }

    @Override
    public void init(Context context) {
        titleTv = findViewById(R.id.title_tv);
        text1Tv = findViewById(com.baidu.walletsdk.R.id.text1);
        text2Tv = findViewById(androidx.media.R.id.text2);
        text3Tv = findViewById(com.baidu.walletsdk.R.id.text3);
        text4Tv = findViewById(com.baidu.walletsdk.R.id.text4);
        text5Tv = findViewById(com.baidu.walletsdk.R.id.text5);
        text6Tv = findViewById(com.baidu.xin.aiqicha.R.id.text6);

        // Each handler reads its view's text at click time, so it sends whatever the latest
        // setData left there.
        text1Tv.setOnClickListener(this::onOption1Click);
        text2Tv.setOnClickListener(this::onOption2Click);
        text3Tv.setOnClickListener(this::onOption3Click);
        text4Tv.setOnClickListener(this::onOption4Click);
        text5Tv.setOnClickListener(this::onOption5Click);
        // The sixth view opens the dialog instead of sending text.
        text6Tv.setOnClickListener(this::onMoreClick);
    }

    public void setCityClickListener(CityClickListener   cityClickListener) {
        this.cityClickListener = cityClickListener;
    }

    /**
     * May be null; each setter call replaces the previous listener.
     */
    public CityClickListener cityClickListener;

    public interface CityClickListener {
        void onClickListener(String city);
    }

    @Override
    public void setData(WSResultData resultData) {
        if (resultData == null)
            return;
        table = resultData.getTable();
        // Nulling the dialog makes the next open rebuild it from the new table.
        dialog = null;
        titleTv.setText(resultData.getBeforeOptionsText());
        List<String> options = resultData.getOptions();
        // With no options, the title still updates but all five option views keep their earlier
        // text.
        if (ListUtil.isEmpty(options))
            return;
        // With 3 options, text1Tv to text3Tv are set and text4Tv and text5Tv keep their old text;
        // with 7 options, options 5 and 6 are not shown.
        for (int i = 0; i < options.size(); i++) {
            if (i == 0)
                text1Tv.setText(options.get(i));
            else if (i == 1)
                text2Tv.setText(options.get(i));
            else if (i == 2)
                text3Tv.setText(options.get(i));
            else if (i == 3)
                text4Tv.setText(options.get(i));
            else if (i == 4)
                text5Tv.setText(options.get(i));
        }
    }
}
