/*
 * Shows one filter condition with a yes/no radio pair and a text summary of chosen sub-items, and
 * opens a bottom-sheet dialog for picking those sub-items. setData loads the radio state from the
 * model and the summary from its checked values. Both a dialog pick and a radio change go through
 * onRadioSelectedCallback. That call stamps the current yes/no flag onto every selected item,
 * rewrites the summary, stores the list in selectItem and reports the summary under the condition
 * key. getSelectModel hands the stored items back sorted.
 */
package com.baidu.newbridge.search.senior.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.dialog.DialogUtils;
import com.baidu.crm.customui.imageview.CornerImageView;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.search.normal.condition.item.ConditionItemView;
import com.baidu.newbridge.search.normal.condition.listener.OnConditionClickListener;
import com.baidu.newbridge.search.normal.condition.listener.OnMultiSelectListener;
import com.baidu.newbridge.search.normal.model.ConditionItemModel;
import com.baidu.xin.aiqicha.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 荣誉资质
 */
public class HonorInfoView extends ConditionItemView {
    public TextView text;
    public TextView value;
    public CornerImageView labelIv;
    public ImageView radioYesIv;
    public ImageView radioNoIv;
    public ConditionItemModel data;
    /**
     * Built by the first showDialog call and reused after that; it stays null until the user first
     * opens the picker.
     */
    public Dialog dialog;
    public HonorInfoDialogView dialogView;
    public OnConditionClickListener onConditionClickListener;
    /**
     * Holds the items behind the summary text. showSelectedContent replaces this reference with
     * whatever list it receives, and the radio handlers resend this same list so its items pick up
     * the new flag.
     */
    public List<ConditionItemModel.ConditionSubItemModel> selectItem = new ArrayList<>();

    public HonorInfoView(@NonNull Context context) {
        super(context);
    }

    public HonorInfoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HonorInfoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.view_honor_info;
    }

    @Override
    public void init(Context context) {
        text = findViewById(androidx.media.R.id.text);
        value = findViewById(R.id.value);
        labelIv = findViewById(R.id.label_iv);
        radioYesIv = findViewById(R.id.radio_yes_iv);
        radioNoIv = findViewById(R.id.radio_no_iv);
        labelIv.setCorner(0);
        value.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog();
            }
        });
        // The arrow only forwards to the value view, so both targets open the same dialog.
        findViewById(R.id.arrow).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                value.performClick();
            }
        });
        findViewById(R.id.radio_yes).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a change of choice is reported; tapping the option already selected does
                // nothing. Selecting one icon always clears the other, so at most one is selected
                // after a tap.
                if (!radioYesIv.isSelected()) {
                    radioYesIv.setSelected(true);
                    radioNoIv.setSelected(false);
                    onRadioSelectedCallback(selectItem);
                }
            }
        });
        findViewById(R.id.radio_no).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!radioNoIv.isSelected()) {
                    radioNoIv.setSelected(true);
                    radioYesIv.setSelected(false);
                    onRadioSelectedCallback( selectItem);
                }
            }
        });
    }


    /**
     * Refreshes the shared state and the summary text first. It then notifies the listener, but
     * only if both a listener and a model are present; otherwise the view still updates silently.
     */
    private void onRadioSelectedCallback(List<ConditionItemModel.ConditionSubItemModel> list) {
        String content = showSelectedContent(list);
        if (onConditionClickListener != null && data != null) {
            onConditionClickListener.onClick(data.getConditionKey(), content);
        }
    }

    /**
     * The flag must be written before the list is stored, so that items later returned by
     * getSelectModel carry the current yes/no choice.
     */
    private String showSelectedContent(List<ConditionItemModel.ConditionSubItemModel> list) {
        setHasBoolFilter(list);
        String content = getSelectStr(list);
        value.setText(content);
        selectItem = list;
        return content;
    }

    /**
     * Maps the radio state onto each item: yes gives "1", no gives "0", neither gives null. An
     * empty or null list is left untouched.
     */
    private void setHasBoolFilter(List<ConditionItemModel.ConditionSubItemModel> list) {
        if (!ListUtil.isEmpty(list)) {
            for (ConditionItemModel.ConditionSubItemModel model : list) {
                if (radioYesIv.isSelected()) {
                    model.setHasBoolFilter("1");
                } else if (radioNoIv.isSelected()) {
                    model.setHasBoolFilter("0");
                } else {
                    model.setHasBoolFilter(null);
                }
            }
        }
    }

    /**
     * Joins names with "/". A leaf item, or a parent marked select-all, contributes its own name.
     * A partly chosen parent contributes its chosen children, built recursively. A parent with
     * nothing chosen falls back to its name.
     */
    private String getSelectStr(List<ConditionItemModel.ConditionSubItemModel> list) {
        if (ListUtil.isEmpty(list)) {
            return "";
        }
        StringBuffer content = new StringBuffer();
        for (ConditionItemModel.ConditionSubItemModel model : list) {
            if (ListUtil.isEmpty(model.getSed())) {
                content.append(model.getName()).append("/");
            } else {
                if (model.isSelectAll()) {
                    content.append(model.getName()).append("/");
                } else {
                    if (!ListUtil.isEmpty(model.getSelectList())) {
                        content.append(getSelectStr(model.getSelectList())).append("/");
                    } else {
                        content.append(model.getName()).append("/");
                    }
                }
            }
            // Building stops once the text passes 30 characters, so long selections show only the
            // first few names. For example, with names of 12 characters, "A/" is 13, then 26, then
            // 39 characters; the loop stops after the third name.
            if(content.length()>30){
                break;
            }
        }
        // Drops the separator appended after the last name; "a/b/" becomes "a/b".
        if (content.length() > 0) {
            content = new StringBuffer(content.substring(0, content.length() - 1));
        }
        return content.toString();
    }

    /**
     * The dialog's values and title are copied from data only when it is first built. Later opens
     * just show the same dialog view with whatever state it kept.
     */
    private void showDialog() {
        if (dialog == null) {
            dialogView = new HonorInfoDialogView(getContext());
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The sheet takes three quarters of the display height; on a 2000-pixel screen that is
            // 1500.
            params.height = (int) (ScreenUtil.getDisplayHeight(getContext()) * 0.75f);
            dialogView.setLayoutParams(params);
            dialogView.setBackgroundResource(R.drawable.bg_card_top_19_disable);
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
                public void onSelect(List<ConditionItemModel.ConditionSubItemModel> list) {
                    // A confirmed pick replaces the selection, reports it like a radio change and
                    // closes the sheet.
                    onRadioSelectedCallback(list);
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            });
            dialog = DialogUtils.showBottomDialog(getContext(), dialogView);
        } else {
            dialog.show();
        }
    }

    public OnConditionClickListener getOnConditionClickListener() {
        return onConditionClickListener;
    }

    @Override
    public List<ConditionItemModel.ConditionSubItemModel> getSelectModel() {
        // Sorts the stored list in place, so the caller receives the same list object that the
        // view keeps using.
        Collections.sort(selectItem);
        return selectItem;
    }

    @Override
    public void hindLine() {
        findViewById(R.id.line).setVisibility(View.INVISIBLE);
    }

    @Override
    public void resetView() {
        if (dialogView != null) {
            dialogView.reset();
        }
        if (selectItem != null) {
            selectItem.clear();
        }
        if (value != null) {
            value.setText(null);
        }
        if (radioYesIv != null) {
            // After a reset "yes" is selected. setData with an empty flag leaves both icons
            // cleared instead.
            radioYesIv.setSelected(true);
            radioNoIv.setSelected(false);
        }
    }

    public void setData(ConditionItemModel conditionItemModel) {
        if (conditionItemModel == null) {
            return;
        }
        this.data = conditionItemModel;
        text.setText(conditionItemModel.getName());
        if (!TextUtils.isEmpty(conditionItemModel.getVipIcon())) {
            labelIv.setVisibility(View.VISIBLE);
            labelIv.setImageURI(conditionItemModel.getVipIcon());
        } else {
            labelIv.setVisibility(View.GONE);
        }
        // "0" selects no; any other non-empty value selects yes; an empty or null flag leaves both
        // unselected.
        if (!TextUtils.isEmpty(conditionItemModel.getHasBoolFilter())) {
            if ("0".equals(conditionItemModel.getHasBoolFilter())) {
                radioYesIv.setSelected(false);
                radioNoIv.setSelected(true);
            } else {
                radioYesIv.setSelected(true);
                radioNoIv.setSelected(false);
            }
        } else {
            radioYesIv.setSelected(false);
            radioNoIv.setSelected(false);
        }
        // Also stamps the loaded flag onto the checked items, but does not notify the listener.
        showSelectedContent(getSelectList(conditionItemModel));
    }

    /**
     * Collects only values marked checked, keeping their order; a null value list yields an empty
     * list.
     */
    private List<ConditionItemModel.ConditionSubItemModel> getSelectList(ConditionItemModel conditionItemModel) {
        List<ConditionItemModel.ConditionSubItemModel> list = new ArrayList<>();
        if (conditionItemModel.getValues() != null) {
            for (ConditionItemModel.ConditionSubItemModel model :
                    conditionItemModel.getValues()) {
                if (model.isChecked()) {
                    list.add(model);
                }
            }
        }
        return list;
    }

    public void setOnConditionClickListener(OnConditionClickListener onConditionClickListener) {
        this.onConditionClickListener = onConditionClickListener;
    }

    public void setTextColor(int color) {
        if (value != null) {
            value.setTextColor(color);
        }
    }

    public void updateData(ConditionItemModel model) {
        setData(model);
    }
}
