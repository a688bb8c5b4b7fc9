/*
 * Shows a titled group of word chips in an AutoTextListView, with a delete icon that empties the
 * group. Words come in through setWords, which wraps plain strings as AutoTextItem objects, or
 * through setData and refreshData, which store the list, pass it to the list view and hide this
 * view when it is empty. Tapping the delete icon logs a tracking event and opens a confirmation
 * dialog. Confirming calls setData(null) and then tells the DeleteListener. Styling setters pass
 * straight through to the inner list view.
 */
package com.baidu.newbridge.search.view;

import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.newbridge.search.listener.AutoTextItemClickListener;
import com.baidu.newbridge.search.listener.DeleteListener;
import com.baidu.newbridge.search.model.AutoTextItem;
import com.baidu.crm.utils.ListUtil;
import com.baidu.newbridge.utils.tracking.TrackUtil;
import com.baidu.crm.customui.dialog.CustomAlertDialog;
import com.baidu.xin.aiqicha.R;

import java.util.ArrayList;
import java.util.List;

public class HotWordView extends FrameLayout {
    private TextView titleView;
    private ImageView deleteView;
    private AutoTextListView autoTextListView;
    private DeleteListener deleteListener;
    /**
     * Last list given to refreshData, which may be null; refresh re-applies it and getDataList
     * replaces null with an empty list.
     */
    private List<? extends AutoTextItem> dataList;

    public HotWordView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public HotWordView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HotWordView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void setOnAutoTextItemClickListener(AutoTextItemClickListener autoTextItemClickListener) {
        autoTextListView.setOnAutoTextItemClickListener(autoTextItemClickListener);
    }

    public void setMaxLines(int maxLines) {
        autoTextListView.setMaxLines(maxLines);
    }

    /**
     * Every constructor calls this, so the child views and the delete click handler exist before
     * any public setter runs.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.hot_search_layout, this, true);
        titleView = findViewById(androidx.media.R.id.text);
        deleteView = findViewById(R.id.delete);
        autoTextListView = findViewById(R.id.auto_text_view);
        deleteView.setOnClickListener((v) -> onDeleteClick(context, v));
    }


    private void onDeleteClick(Context context, View v) {
        TrackUtil.track("app_50005", "search_delete_history");
        CustomAlertDialog customAlertDialog = new CustomAlertDialog(context);
        customAlertDialog.setTitle("删除历史记录");
        customAlertDialog.setMessage("您确定要删除历史记录吗？");
        // Only the positive button clears the words; the negative button is given no listener.
        customAlertDialog.setPositiveButton("确定", (dialogInterface, i) -> onDeleteConfirm(dialogInterface, i));
        customAlertDialog.setNegativeButton("取消", null);
        customAlertDialog.show();
    }

    private void onDeleteConfirm(DialogInterface dialogInterface, int i) {
        // The words are cleared before the listener runs, so the listener sees an emptied view.
        setData(null);
        if (deleteListener != null) {
            deleteListener.onDelete();
        }
    }

    public DeleteListener getOnDeleteListener() {
        return deleteListener;
    }

    public void setOnDeleteListener(DeleteListener listener) {
        this.deleteListener = listener;
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * INVISIBLE rather than GONE keeps the icon's space in the header layout.
     */
    public void setDeleteVisible(boolean visible) {
        if (visible) {
            deleteView.setVisibility(View.VISIBLE);
        } else {
            deleteView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Each string becomes an anonymous AutoTextItem whose getContent returns it. A null list gives
     * an empty item list, so the view is hidden rather than failing.
     */
    public void setWords(List<String> words, boolean expand) {
        List<AutoTextItem> items = new ArrayList<>();
        if (words != null) {
            for (String s : words) {
                items.add(new AutoTextItem() {
                    @Override
                    public String getContent() {
                        return s;
                    }
                });
            }
        }
        refreshData(items, expand);
    }

    /**
     * An empty list sets GONE. A non-empty list sets VISIBLE only when expand is true; otherwise
     * the current visibility is kept. So after a hide, setData with new words stays hidden until a
     * call passes expand true.
     */
    public void refreshData(List<? extends AutoTextItem> list, boolean expand) {
        dataList = list;
        autoTextListView.setData(list);
        if (ListUtil.isEmpty(list)) {
            setVisibility(View.GONE);
        } else {
            if (expand) {
                setVisibility(View.VISIBLE);
            }
        }
    }

    public void setData(List<? extends AutoTextItem> list) {
        refreshData(list, false);
    }

    /**
     * Re-applies the stored list with expand false, so it can hide the view but never shows it.
     */
    public void refresh() {
        setData(dataList);
    }

    public void setTextBgRes(int resId) {
        autoTextListView.setTextBgRes(resId);
    }

    public void setTextSize(int textSize) {
        autoTextListView.setTextSize(textSize);
    }

    /**
     * For a null dataList this returns a new empty list on each call, so changes made to it are
     * not kept.
     */
    public List<? extends AutoTextItem> getDataList() {
        return dataList == null ? new ArrayList<>() : dataList;
    }

    public void setItemMaxWidth(int maxWidth) {
        autoTextListView.setMaxWidth(maxWidth);
    }

    public void setTextColor(int color) {
        autoTextListView.setTextColor(color);
    }

    public void setSpacing(int horizontal, int vertical) {
        autoTextListView.setItemPadding(horizontal, vertical);
    }

    public void setTitleTextVisibility(int visibility) {
        titleView.setVisibility(visibility);
    }
}
