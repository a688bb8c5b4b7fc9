/*
 * Shows a bottom-sheet picker of up to three side-by-side columns that drill down a tree of
 * BaseMultipleItemModel entries. Tapping an entry clears the marks in that column's list and
 * everything below it, then marks the entry. It then either loads the entry's children into the
 * next column or, for a leaf, reports it and usually closes the dialog. The length of
 * itemWidthWeight sets how many columns take part. Each column's handler lets the outer listener
 * veto closing after a leaf tap.
 */
package com.baidu.crm.customui.multlist;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.crm.customui.R;
import com.baidu.crm.customui.dialog.DialogUtils;
import com.baidu.crm.customui.listview.MaxHeightListView;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class MultipleListDialog {
    /**
     * The length picks the column count: one entry gives one column, two give two, and three or
     * more give three. The values become horizontal weights only when there are at least two.
     */
    public int[] itemWidthWeight = new int[]{1, 1, 1};
    public String title;
    public int height;
    public boolean showSelectBold;
    public Context context;
    public List<BaseMultipleItemModel> dataList;
    public Dialog dialog;
    public OnMultipleClickListener onMultipleClickListener;

    public MaxHeightListView listView1;
    public MaxHeightListView listView2;
    public MaxHeightListView listView3;

    public MultipleList1Adapter adapter1;
    public MultipleList2Adapter adapter2;
    public MultipleList3Adapter adapter3;

    public MultipleListDialog(Context context) {
        this.context = context;
    }

    /**
     * This handler uses adapter2 and listView2, which exist by the time a user can tap, because
     * createDialog builds all three adapters before the dialog is shown.
     */
    private void adapter1() {
        adapter1 = new MultipleList1Adapter(context, dataList);
        adapter1.setShowBold(showSelectBold);
        adapter1.setOnMultipleClickListener(new OnMultipleClickListener() {
            @Override
            public boolean onClick(BaseMultipleItemModel item, boolean isLeaf, int index) {
                // The reset recurses into sublists, so marks left in columns two and three are
                // wiped too, while selectBefore stays as it was.
                resetList(adapter1.getData(), false);
                item.setSelect(true);
                adapter1.notifyDataSetChanged();
                // INVISIBLE hides a column but keeps its weighted share of the width; GONE removes
                // a column this configuration never uses. With one column, every tap counts as a
                // leaf.
                if (itemWidthWeight.length == 1) {
                    listView2.setVisibility(View.GONE);
                    listView3.setVisibility(View.GONE);
                    isLeaf = true;
                } else if (itemWidthWeight.length == 2) {
                    listView2.setVisibility(View.INVISIBLE);
                    listView3.setVisibility(View.GONE);
                } else {
                    listView2.setVisibility(View.INVISIBLE);
                    listView3.setVisibility(View.INVISIBLE);
                }
                boolean handled = false;
                if (onMultipleClickListener != null) {
                    handled = onMultipleClickListener.onClick(item, isLeaf, index);
                }
                // A leaf closes the dialog unless the outer listener returned true; a branch
                // instead feeds its children to column two and reveals that column.
                if (isLeaf) {
                    if (!handled) {
                        dismiss();
                    }
                } else {
                    adapter2.setData(item.getSubList());
                    listView2.setVisibility(View.VISIBLE);
                }
                item.setSelectBefore(true);
                return false;
            }
        });
        listView1.setAdapter(adapter1);
    }

    private void adapter2() {
        adapter2 = new MultipleList2Adapter(context, new ArrayList<BaseMultipleItemModel>());
        adapter2.setOnMultipleClickListener(new OnMultipleClickListener() {
            @Override
            public boolean onClick(BaseMultipleItemModel item, boolean isLeaf, int index) {
                resetList(adapter2.getData(), false);
                item.setSelect(true);
                adapter2.notifyDataSetChanged();
                // With exactly two columns, column two is the last one, so every tap in it counts
                // as a leaf.
                if (itemWidthWeight.length == 2) {
                    listView2.setVisibility(View.VISIBLE);
                    listView3.setVisibility(View.GONE);
                    isLeaf = true;
                }
                boolean handled = false;
                if (onMultipleClickListener != null) {
                    handled = onMultipleClickListener.onClick(item, isLeaf, index);
                }
                if (isLeaf) {
                    if (!handled) {
                        dismiss();
                    }
                } else {
                    adapter3.setData(item.getSubList());
                    listView3.setVisibility(View.VISIBLE);
                }
                item.setSelectBefore(true);
                return false;
            }
        });
        listView2.setAdapter(adapter2);
    }

    private void adapter3() {
        adapter3 = new MultipleList3Adapter(context, new ArrayList<BaseMultipleItemModel>());
        adapter3.setOnMultipleClickListener(new OnMultipleClickListener() {
            @Override
            public boolean onClick(BaseMultipleItemModel item, boolean isLeaf, int index) {
                resetList(adapter3.getData(), false);
                item.setSelect(true);
                adapter3.notifyDataSetChanged();
                // with an outer listener, its result alone decides whether the dialog stays open
                isLeaf = true;
                boolean shouldDismiss = isLeaf;
                if (onMultipleClickListener != null) {
                    // A listener returning true keeps the dialog open; returning false, or having
                    // no listener at all, closes it.
                    shouldDismiss = !onMultipleClickListener.onClick(item, isLeaf, index);
                }
                if (shouldDismiss) {
                    dismiss();
                }
                item.setSelectBefore(true);
                return false;
            }
        });
        listView3.setAdapter(adapter3);
    }

    public void createDialog() {
        // Clears both select and selectBefore across the whole tree, so each newly built dialog
        // starts with nothing marked.
        resetList(dataList, true);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_multiple_list, null);
        TextView tvTitle = contentView.findViewById(R.id.title);
        tvTitle.setText(title);
        listView1 = contentView.findViewById(R.id.list_view1);
        listView2 = contentView.findViewById(R.id.list_view2);
        listView3 = contentView.findViewById(R.id.list_view3);
        adapter1();
        adapter2();
        adapter3();
        // With a single column the layout's own weights stay in force. The casts require the lists
        // to sit directly in a ConstraintLayout.
        if (itemWidthWeight.length >= 2) {
            ConstraintLayout.LayoutParams listLayoutParams1 = (ConstraintLayout.LayoutParams)
                    listView1.getLayoutParams();
            listLayoutParams1.horizontalWeight = itemWidthWeight[0];
            ConstraintLayout.LayoutParams listLayoutParams2 = (ConstraintLayout.LayoutParams)
                    listView2.getLayoutParams();
            listLayoutParams2.horizontalWeight = itemWidthWeight[1];
            if (itemWidthWeight.length >= 3) {
                ConstraintLayout.LayoutParams listLayoutParams3 = (ConstraintLayout.LayoutParams)
                        listView3.getLayoutParams();
                listLayoutParams3.horizontalWeight = itemWidthWeight[2];
            }
        }
        dialog = DialogUtils.createBottomDialog(context, contentView);
        // Zero means unset, so the content takes 80% of the display height; for example, a 2000 px
        // display gives 1600.
        if (height == 0) {
            height = (int) (ScreenUtil.getDisplayHeight(context) * 0.8f);
        }
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        // If the content has no layout params after the bottom-dialog helper runs, the chosen
        // height is not applied.
        if (layoutParams != null) {
            layoutParams.height = height;
            contentView.requestLayout();
        }
        contentView.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // This runs however the dialog closes, whether through the close button or a leaf tap, so
        // the outer listener's onDismiss fires every time.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (onMultipleClickListener != null) {
                    onMultipleClickListener.onDismiss();
                }
            }
        });
    }

    private void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Walks the tree depth-first, clearing select on every entry, and also selectBefore when
     * resetBefore is true. A sublist that ListUtil.isEmpty reports as empty ends that branch.
     */
    private void resetList(List<BaseMultipleItemModel> list, boolean resetBefore) {
        if (ListUtil.isEmpty(list)) {
            return;
        }
        for (BaseMultipleItemModel item : list) {
            item.setSelect(false);
            if (resetBefore) {
                item.setSelectBefore(false);
            }
            resetList(item.getSubList(), resetBefore);
        }
    }

    public void setDataList(List<BaseMultipleItemModel> dataList) {
        this.dataList = dataList;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * Null or empty input is ignored and the current weights remain. For example,
     * setItemWidthWeight(2, 3) gives two columns sized 2:3.
     */
    public void setItemWidthWeight(int... itemWidthWeight) {
        if (itemWidthWeight == null || itemWidthWeight.length == 0) {
            return;
        }
        this.itemWidthWeight = itemWidthWeight;
    }

    public void setOnMultipleClickListener(OnMultipleClickListener onMultipleClickListener) {
        this.onMultipleClickListener = onMultipleClickListener;
    }

    public void setShowSelectBold(boolean showSelectBold) {
        this.showSelectBold = showSelectBold;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void show() {
        // With no data this returns before anything is built, so a later call after setDataList
        // can still create the dialog.
        if (ListUtil.isEmpty(dataList)) {
            return;
        }
        // The dialog is built only once and then reused, so title, data, weights, height and bold
        // settings changed afterwards are not applied.
        if (dialog == null) {
            createDialog();
        }
        if (dialog != null) {
            // Any exception thrown by show is printed and swallowed, and the dialog stays hidden.
            try {
                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
