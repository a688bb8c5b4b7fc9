/*
 * Shows a titled block of search-history entries with a delete icon, and hides itself when there
 * are no entries. `init` binds the title, the delete icon and the `HistoryAutoLayoutView` that
 * lays out the entries, and wires the icon to `handleDeleteClicked`. The icon opens a confirmation
 * dialog, and only its positive button reaches `handleDeleteConfirmed`, which clears the data and
 * notifies `onDeleteListener`. `setData` is the one place that stores the list, refills the entry
 * layout and sets visibility; `setNotifyDataChanged` reruns it on the stored list. The remaining
 * setters pass item clicks, the open-more callback and the size limits straight to the entry
 * layout.
 */
package com.baidu.newbridge.search.normal.view;

import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media.R;

import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.crm.customui.dialog.CustomAlertDialog;
import com.baidu.crm.utils.ListUtil;
import com.baidu.newbridge.monitor.view.listener.OnOpenMoreClickListener;
import com.baidu.newbridge.search.normal.listener.OnDeleteListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @搜索历史
 */
public class SearchHistoryView extends BaseView {

    public ImageView delete;
    public TextView text;
    public HistoryAutoLayoutView autoLayoutView;
    public OnDeleteListener onDeleteListener;
    /**
     * Stays null until `setData` runs with a list, which is why `show` and `getDataList` check for
     * null.
     */
    public List<String> dataList;

    public SearchHistoryView(@NonNull Context context) {
        super(context);
    }

    public SearchHistoryView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchHistoryView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return com.baidu.xin.aiqicha.R.layout.histroy_search_layout;
    }

    @Override
    public void init(Context context) {
        text = (TextView) findViewById(R.id.text);
        delete = (ImageView) findViewById(com.baidu.xin.aiqicha.R.id.delete);
        autoLayoutView = (HistoryAutoLayoutView) findViewById(com.baidu.xin.aiqicha.R.id.auto_text_view);
        // Tapping the icon only opens a dialog; the history is cleared only when the user
        // confirms.
        delete.setOnClickListener(new HistoryDeleteClickListener2(this, context));
    }

    /**
     * 控制删除Icon
     *
     * @param isShow
     */
    public void showDelete(boolean isShow) {
        // `INVISIBLE` keeps the icon's space in the layout, so hiding it does not move the title.
        if (isShow) {
            delete.setVisibility(VISIBLE);
        } else {
            delete.setVisibility(INVISIBLE);
        }
    }

    /**
     * 设置标题
     *
     * @param title
     */
    public void setTitle(String title) {
        text.setText(title);
    }

    public void setTitleTextVisibility(int visibility) {
        text.setVisibility(visibility);
    }

    /**
     * 设置背景
     *
     * @param resid
     */
    public void setContentColor(int resid) {
        findViewById(com.baidu.push.R.id.content).setBackgroundResource(resid);
    }

    /**
     * When no list has been set, this returns a new empty list that is not stored, so adding to it
     * does not change the view's data.
     */
    public List<String> getDataList() {
        if (dataList == null) {
            return new ArrayList<>();
        }
        return dataList;
    }

    /**
     * A static nested class, so it holds the view and the `Context` through its own fields and
     * only forwards the click to `handleDeleteClicked`.
     */
    private static class HistoryDeleteClickListener2 implements OnClickListener {
        private final SearchHistoryView searchHistoryView;
        private final Context context;

        public HistoryDeleteClickListener2(SearchHistoryView searchHistoryView, Context context) {
            this.searchHistoryView = searchHistoryView;
            this.context = context;
        }

        @Override
        public void onClick(View v) {
            searchHistoryView.handleDeleteClicked(context, v);
        }
    }

    private static class HistoryDialogClickListener implements DialogInterface.OnClickListener {
        private final SearchHistoryView searchHistoryView;

        public HistoryDialogClickListener(SearchHistoryView searchHistoryView) {
            this.searchHistoryView = searchHistoryView;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            searchHistoryView.handleDeleteConfirmed(dialog, which);
        }
    }

    /**
     * Ignores both the dialog and the button index. `setData(null)` empties the entry layout and
     * sets the visibility for an empty list; after that the listener, if one is set, is told about
     * the deletion.
     */
    private void handleDeleteConfirmed(DialogInterface dialog, int position) {
        setData(null);
        if (onDeleteListener != null) {
            onDeleteListener.onDelete();
        }
    }

    /**
     * Builds a new dialog on every tap. The negative button has no listener, so cancelling just
     * closes the dialog and leaves the data unchanged.
     */
    private void handleDeleteClicked(Context context, View v) {
        CustomAlertDialog customLocationDialog = new CustomAlertDialog(context);
        customLocationDialog.setTitle("删除历史记录");
        customLocationDialog.setMessage("您确定要删除历史记录吗？");
        customLocationDialog.setPositiveButton("确定", new HistoryDialogClickListener(SearchHistoryView.this));
        customLocationDialog.setNegativeButton("取消", null);
        customLocationDialog.show();
    }

    /**
     * Uses `INVISIBLE`, which keeps the view's space, while `setData` uses `GONE` for an empty
     * list.
     */
    public void hint() {
        setVisibility(INVISIBLE);
    }

    /**
     * Makes the view visible only when at least one entry is stored; with a null or empty list the
     * visibility is left as it was.
     */
    public void show() {
        if (dataList != null && dataList.size() > 0) {
            setVisibility(VISIBLE);
        }
    }

    public void setOnDeleteListener(OnDeleteListener onDeleteListener) {
        this.onDeleteListener = onDeleteListener;
    }

    public OnDeleteListener getOnDeleteListener() {
        return onDeleteListener;
    }

    /**
     * Stores the caller's list reference and refills the entry layout from it, resetting the
     * layout first so old entries are cleared. Visibility is set from the data, for example `GONE`
     * for no entries and `VISIBLE` for three, and this overrides any earlier `hint` or `show`
     * call.
     */
    public void setData(List<String> data) {
        this.dataList = data;
        autoLayoutView.reset();
        autoLayoutView.setData(data);
        if (ListUtil.isEmpty(data)) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets the same item listener on the entry layout as `setOnItemClickListener`, so whichever of
     * the two is called last wins.
     */
    public void setOnAutoTextItemClickListener(OnClickListener onClickListener) {
        autoLayoutView.setOnItemClickListener(onClickListener);
    }

    /**
     * Reruns `setData` on the stored list, which rebuilds the entries after that list has been
     * changed in place.
     */
    public void setNotifyDataChanged() {
        setData(this.dataList);
    }

    public void setOpenMoreClickListener(OnOpenMoreClickListener onOpenMoreClickListener) {
        autoLayoutView.setOnOpenMoreClickListener(onOpenMoreClickListener);
    }

    public void setMaxLines(int maxLines) {
        autoLayoutView.setMaxLines(maxLines);
    }

    public void setMaxWidth(int maxWidth) {
        autoLayoutView.setMaxWidth(maxWidth);
    }

    public void setOnItemClickListener(OnClickListener onClickListener) {
        autoLayoutView.setOnItemClickListener(onClickListener);
    }
}
