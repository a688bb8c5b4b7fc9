/*
 * A filter row that shows a condition's name and a short summary of its chosen sub-items, and on
 * tap opens a bottom dialog to change them. A "provinceCode" condition gets a multi-level region
 * dialog; any other condition gets a multi-select list dialog. Either dialog reports picks through
 * an OnMultiSelectListener, which rewrites the summary, stores the picks in selectItem, passes the
 * condition key and summary to the OnConditionClickListener, then dismisses. Dialogs are built
 * lazily on first tap and then reused, so setShowInputEdt and any data shown in a dialog must be
 * in place before that first tap.
 */
package com.baidu.newbridge.search.normal.condition.item;

import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.dialog.DialogConfig;
import com.baidu.crm.customui.dialog.DialogUtils;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.utils.StringUtil;
import com.baidu.newbridge.search.normal.condition.listener.OnConditionClickListener;
import com.baidu.newbridge.search.normal.condition.listener.OnMultiSelectListener;
import com.baidu.newbridge.search.normal.model.ConditionItemModel;
import com.baidu.newbridge.search.normal.view.ConditionAreaMultiView;
import com.baidu.newbridge.search.senior.view.RegionDialogView;
import com.baidu.xin.aiqicha.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MultiSelectListView extends ConditionItemView {
    public ConditionAreaMultiView dialogView;
    public RegionDialogView regionDialogView;
    /**
     * Current picks: replaced from a dialog result or from setData/updateData, cleared by
     * resetView, and returned sorted by getSelectModel.
     */
    public List<ConditionItemModel.ConditionSubItemModel> selectItem = new ArrayList<>();
    public ConditionItemModel data;
    public TextView text;
    public TextView value;
    public ImageView labelIv;
    /**
     * showDialog builds a dialog only while this is null; showFiveLevelDialog builds whenever
     * regionDialogView is null and then stores its dialog here too.
     */
    public Dialog dialog;
    public OnConditionClickListener onConditionClickListener;
    // Synthetic "all" entry inserted at the head of the values list
    public ConditionItemModel.ConditionSubItemModel allItemModel;
    /**
     * Read only by setData, so it must be set before setData to have any effect.
     */
    public boolean showAllData = true;
    public boolean showInputEdt = false;
    public int textColor;

    @Override
    public int getLayoutId(Context context) {
        return R.layout.multi_select_list_layout;
    }

    public MultiSelectListView(@NonNull Context context) {
        super(context);
    }

    public MultiSelectListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MultiSelectListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init(Context context) {
        text = findViewById(R.id.text);
        value = findViewById(R.id.value);
        labelIv = findViewById(R.id.label_iv);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Province conditions use the multi-level region dialog
                if (StringUtil.isEquals("provinceCode", data.getKey())) {
                    showFiveLevelDialog();
                    return;
                }
                showDialog();
            }
        });
    }

    public void setOnConditionClickListener(OnConditionClickListener onConditionClickListener) {
        this.onConditionClickListener = onConditionClickListener;
    }

    public OnConditionClickListener getOnConditionClickListener() {
        return onConditionClickListener;
    }

    private void showDialog() {
        if (dialog == null) {
            dialogView = new ConditionAreaMultiView(getContext());
            ViewGroup.LayoutParams p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // Three quarters of the display height, e.g. a 2000 px display gives a 1500 px tall
            // sheet.
            p.height = (int) (ScreenUtil.getDisplayHeight(getContext()) * 0.75f);
            dialogView.setLayoutParams(p);
            dialogView.setBackgroundResource(R.drawable.bg_card_top_19_disable);
            // Values and title are copied in only on this first build; later setData or updateData
            // calls do not reach an existing dialogView.
            if (data != null) {
                dialogView.setData(data.getValues());
                dialogView.setTitle(data.getText());
            }

            dialogView.setCloseListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            });

            dialogView.setOnMultiSelectListener(new OnMultiSelectListener() {
                @Override
                public void onSelect(List<ConditionItemModel.ConditionSubItemModel> selectResult) {
                    // Summary and selectItem are updated before the listener runs, so the listener
                    // sees the new state.
                    String showText = showSelectedContent(selectResult);
                    if (onConditionClickListener != null) {
                        onConditionClickListener.onClick(data.getConditionKey(), showText);
                    }
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            });

            // showBottomDialog both shows the sheet and returns it; keeping it here lets later
            // taps just call show().
            dialog = DialogUtils.showBottomDialog(getContext(), dialogView);
        } else {
            dialog.show();
        }
    }

    private String showSelectedContent(List<ConditionItemModel.ConditionSubItemModel> selectResult) {
        String showText = getSelectStr(selectResult);
        value.setText(showText);
        selectItem = selectResult;
        return showText;
    }

    /**
     * Builds the summary recursively: an item marked select-all contributes its name, an item with
     * its own sub-picks contributes their joined summary, any other item contributes its name,
     * each followed by "/". Returns "" when the synthetic all entry is checked or the list is
     * empty. Example: A (select-all) and B with sub-picks b1, b2 gives "A/" then "b1/b2/", trimmed
     * to "A/b1/b2".
     */
    private String getSelectStr(List<ConditionItemModel.ConditionSubItemModel> selects) {
        String showStr;
        if (allItemModel != null && allItemModel.isChecked()) {
            return "";
        }
        if (ListUtil.isEmpty(selects)) {
            return "";
        }
        StringBuffer stringBuffer = new StringBuffer();
        for (ConditionItemModel.ConditionSubItemModel select : selects) {
            if (select.isSelectAll()) {
                stringBuffer.append(select.getName());
                stringBuffer.append("/");
            } else {
                if (!ListUtil.isEmpty(select.getSelectList())) {
                    stringBuffer.append(getSelectStr(select.getSelectList()));
                    stringBuffer.append("/");
                } else {
                    stringBuffer.append(select.getName());
                    stringBuffer.append("/");
                }
            }
            // Checked after appending, so the text can pass 30 chars before the loop stops; e.g.
            // 28 chars plus a 10-char name ends at 38, cutting only at item boundaries.
            if (stringBuffer.length() > 30) {
                break;
            }
        }
        // Every append ends in "/", so a non-empty buffer always has one trailing slash to drop.
        if (stringBuffer.length() > 0) {
            showStr = stringBuffer.substring(0, stringBuffer.length() - 1);
        } else {
            showStr = stringBuffer.toString();
        }
        return showStr;
    }

    /**
     * With showAllData on, a new all entry named after the condition is inserted at index 0 of the
     * given model's own values list; its checked state later decides whether the summary is blank
     * and whether getSelectModel returns null.
     */
    public void setData(ConditionItemModel data) {
        if (data == null) {
            return;
        }

        if (showAllData) {
            allItemModel = new ConditionItemModel.ConditionSubItemModel();
            allItemModel.setName(data.getName());
            allItemModel.setAll(true);
            data.getValues().add(0, allItemModel);
        }

        this.data = data;
        text.setText(data.getName());
        // Starts from whatever values are already checked in the model.
        showSelectedContent(getSelectList(data));
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        if (value != null) {
            value.setTextColor(textColor);
        }
    }

    /**
     * Same refresh as setData but without inserting an all entry.
     */
    public void updateData(ConditionItemModel data) {
        if (data == null) {
            return;
        }
        this.data = data;
        text.setText(data.getName());
        showSelectedContent(getSelectList(data));
    }

    public void setLabelSrc(int src) {
        labelIv.setVisibility(VISIBLE);
        labelIv.setImageResource(src);
    }

    @Override
    public List<ConditionItemModel.ConditionSubItemModel> getSelectModel() {
        // Returns null instead of a list when the all entry is checked; otherwise sorts selectItem
        // in place by the sub-item's natural order and returns that same list.
        if (allItemModel != null && allItemModel.isChecked()) {
            return null;
        }
        Collections.sort(selectItem);
        return selectItem;
    }

    /**
     * Looks at top-level values only; nested sub-picks are not collected, and null values give an
     * empty list.
     */
    private List<ConditionItemModel.ConditionSubItemModel> getSelectList(ConditionItemModel data) {
        List<ConditionItemModel.ConditionSubItemModel> selectItem = new ArrayList<>();
        if (data.getValues() != null) {
            for (ConditionItemModel.ConditionSubItemModel item : data.getValues()) {
                if (item.isChecked()) {
                    selectItem.add(item);
                }
            }
        }
        return selectItem;
    }

    @Override
    public void hindLine() {
        findViewById(R.id.line).setVisibility(View.INVISIBLE);
    }

    public void setShowAllData(boolean showAllData) {
        this.showAllData = showAllData;
    }

    public void setShowInputEdt(boolean showInputEdt) {
        this.showInputEdt = showInputEdt;
    }

    /**
     * Clears both dialogs if they were built, the stored picks and the summary; the dialogs
     * themselves stay cached for reuse.
     */
    @Override
    public void resetView() {
        if (dialogView != null) {
            dialogView.reset();
        }
        if (regionDialogView != null) {
            regionDialogView.resetView();
        }
        if (selectItem != null) {
            selectItem.clear();
        }
        value.setText(null);
    }

    /**
     * Unlike showDialog, this passes the whole model to the dialog, uses a full-screen dialog
     * config, and caps the view at the same three-quarter height through setMaxHeight;
     * showInputEdt is read only here, at first build.
     */
    private void showFiveLevelDialog() {
        if (regionDialogView == null) {
            regionDialogView = new RegionDialogView(getContext());
            int height = (int) (ScreenUtil.getDisplayHeight(getContext()) * 0.75f);
            regionDialogView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height));
            regionDialogView.setBackgroundResource(R.drawable.bg_card_top_19_disable);
            regionDialogView.setShowInputEdt(showInputEdt);
            regionDialogView.setMaxHeight(height);
            if (data != null) {
                regionDialogView.setData(data);
                regionDialogView.setTitle(data.getText());
            }
            regionDialogView.setCloseListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            });
            regionDialogView.setOnMultiSelectListener(new OnMultiSelectListener() {
                @Override
                public void onSelect(List<ConditionItemModel.ConditionSubItemModel> selectResult) {
                    String showText = showSelectedContent(selectResult);
                    if (onConditionClickListener != null) {
                        onConditionClickListener.onClick(data.getConditionKey(), showText);
                    }
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            });
            DialogConfig config = new DialogConfig();
            config.setFullScreen(true);
            config.setContentView(regionDialogView);
            dialog = DialogUtils.showBottomDialog(getContext(), config);
        } else {
            dialog.show();
        }
    }
}
