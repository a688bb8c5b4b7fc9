/*
 * A tappable spinner view that shows the chosen entry of a BAListPopItemModel list and, on tap,
 * lets the user pick another from either a drop-down pop window or a bottom dialog, depending on
 * showType. setData stores the caller's list by reference and adopts the first entry already
 * flagged as selected. Every path that picks an entry goes through onSelect1, which records
 * selectItem, shows its text and notifies the external OnBAPopItemSelect listener. Both popups
 * also report their dismissal to that same listener.
 */
package com.baidu.crm.customui.spinner;

import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.R;
import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.crm.customui.dialog.DialogUtils;
import com.baidu.crm.customui.listview.MaxHeightListView;
import com.baidu.crm.customui.pop.BAListPopAdapter;
import com.baidu.crm.customui.pop.BAListPopItemModel;
import com.baidu.crm.customui.pop.BAListPopWindow;
import com.baidu.crm.customui.pop.OnBAPopItemSelect;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class BASpinnerView extends BaseView {



    public BASpinnerView(@NonNull Context context) {
        super(context);
    }

    public BASpinnerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BASpinnerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    //展示方式 左对齐
    public int gravity = Gravity.LEFT;

    //展示方式
    public int showType = TYPE_POP;
    /**
     * Values for showType; with any other value a tap only runs onSpinnerClickListener and opens
     * nothing.
     */
    public static final int TYPE_POP = 1;
    public static final int TYPE_DIALOG = 2;
    public String dialogTitle;

    public TextView textTv;
    public ImageView image;

    //数据源
    public List<BAListPopItemModel> itemModels;
    //选择item model
    public BAListPopItemModel selectItem;

    public OnBAPopItemSelect onBAPopItemSelect;

    /**
     * Called on every tap of the text, before the pop or dialog is opened.
     */
    public View.OnClickListener onSpinnerClickListener;

    //Pop显示的弹窗
    public BAListPopWindow popWindow;


    @Override
    public int getLayoutId(Context context) {
        return R.layout.view_ba_spinner_layout;
    }

    @Override
    public void init(Context context) {
        textTv = (TextView) findViewById(R.id.spinner_text);
        image = (ImageView) findViewById(R.id.spinner_image);
        // Only the text view gets this listener, so the tap handling is bound to it alone.
        textTv.setOnClickListener(view -> {
            if (onSpinnerClickListener != null) {
                onSpinnerClickListener.onClick(view);
            }
            if (showType == TYPE_POP) {
                showPop();
            } else if (showType == TYPE_DIALOG) {
                showDialog();
            }
        });
    }


    public BAListPopItemModel getSelectItem() {
        return selectItem;
    }

    /**
     * Read only when the dialog builds its adapter; showPop does not use it.
     */
    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    /**
     * Only the first entry whose isPopSelect is true is applied, and the external listener fires
     * for it. If no entry is flagged, or the list is null or empty, selectItem and the text keep
     * their previous values.
     */
    public void setData(List<BAListPopItemModel> itemModels) {
        this.itemModels = itemModels;
        if (!ListUtil.isEmpty(itemModels)) {
            for (BAListPopItemModel item : itemModels) {
                if (item.isPopSelect()) {
                    onSelect1(item);
                    break;
                }
            }
        }
    }

    public void setOnBAPopItemSelect(OnBAPopItemSelect onBAPopItemSelect) {
        this.onBAPopItemSelect = onBAPopItemSelect;
    }

    public void setOnSpinnerClickListener(OnClickListener onSpinnerClickListener) {
        this.onSpinnerClickListener = onSpinnerClickListener;
    }

    public void setHitText(String text) {
        textTv.setHint(text);
    }

    public void setImageSrc(int resId) {
        image.setImageResource(resId);
    }

    public TextView getTextTv() {
        return textTv;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public void setDialogTitle(String dialogTitle) {
        this.dialogTitle = dialogTitle;
    }

    //显示dialog(自定义样式)
    private void showDialog() {
        // Nothing opens for a null or empty list, so no dismissal callback fires either.
        if (ListUtil.isEmpty(itemModels)) {
            return;
        }

        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_ba_spinner_select, null);
        ListView listView = (MaxHeightListView) view.findViewById(R.id.list_view1);
        TextView title = view.findViewById(R.id.title);
        title.setText(dialogTitle);
        // The adapter gets a new list, but it holds the same item objects, so the selection loop
        // below still changes the caller's entries.
        BAListPopAdapter adapter = new BAListPopAdapter(getContext(), new ArrayList<>(itemModels));
        adapter.setGravity(gravity);
        adapter.setShowLine(false);
        // The dialog takes 80% of the display height; for example, a 2000 px display gives 1600
        // px.
        int diaHeight = (int) (ScreenUtil.getDisplayHeight(getContext()) * 0.8f);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, diaHeight));
        Dialog dialog = DialogUtils.createBottomDialog(getContext(), view);
        adapter.setOnBAPopItemSelect(new OnBAPopItemSelect() {
            @Override
            public void onSelect(BAListPopItemModel item) {
                // Compares by identity, so exactly the tapped object is flagged and all others are
                // cleared. A later setData with this list then finds it as the selected entry.
                for (BAListPopItemModel itemModel : itemModels) {
                    itemModel.setPopSelect(itemModel == item);
                }
                adapter.notifyDataSetChanged();
                onSelect1(item);
                dialog.dismiss();
            }

            @Override
            public void onDismiss() {

            }
        });
        listView.setAdapter(adapter);
        view.findViewById(R.id.close).setOnClickListener(v -> dialog.dismiss());

        // Runs on every dismissal: after a pick, from the close button, or any other way the
        // dialog closes.
        dialog.setOnDismissListener(dialogInterface -> {
            if (onBAPopItemSelect != null) {
                onBAPopItemSelect.onDismiss();
            }
        });
        dialog.show();
    }


    //要展示的pop
    private void showPop() {
        if (ListUtil.isEmpty(itemModels)) {
            return;
        }
        // Marks the text and arrow as selected while the pop is open; the dismiss listener below
        // clears both.
        textTv.setSelected(true);
        image.setSelected(true);
        // The pop window is built on the first show and reused afterwards, so its data and
        // listeners are set only once.
        if (popWindow == null) {
            popWindow = new BAListPopWindow(getContext());
            popWindow.setData(itemModels);
            popWindow.setOnBAPopItemSelect(new OnBAPopItemSelect() {
                @Override
                public void onSelect(BAListPopItemModel item) {
                    onSelect1(item);
                }

                @Override
                public void onDismiss() {

                }
            });
            popWindow.setOnDismissListener(() -> {
                textTv.setSelected(false);
                image.setSelected(false);
                if (onBAPopItemSelect != null) {
                    onBAPopItemSelect.onDismiss();
                }
            });
        }
        // Anchored to this view with offsets of -10 dp and -7 dp, converted to pixels.
        popWindow.show(BASpinnerView.this, Gravity.BOTTOM, ScreenUtil.dip2px(-10), ScreenUtil.dip2px(-7));
    }

    //用户选择item回调
    private void onSelect1(BAListPopItemModel item) {
        // This is the shared end point for picks from the pop, the dialog and setData.
        selectItem = item;
        textTv.setText(item.getSelectText());
        if (onBAPopItemSelect != null) {
            onBAPopItemSelect.onSelect(item);
        }
    }
}
