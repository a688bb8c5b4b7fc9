/*
 * Shows up to five recent company or person browsing-history entries for a logged-in user, and
 * hides itself whenever there is nothing to show. initData relies on the child views bound in
 * init. It maps the caller's type, then either loads from the network or, on an animated first
 * entry into the search results screen, fills from preloaded data and queues an entrance animation
 * whose end triggers a network refresh. Both paths feed setData, which creates the adapter lazily
 * and decides whether the "more" link appears. The delete, finish and delete-all buttons toggle an
 * edit mode in the adapter, and deleting everything goes through a confirmation dialog and a
 * server request before the list is cleared.
 */
package com.baidu.newbridge.search.normal.view.history;

import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.crm.customui.dialog.CustomAlertDialog;
import com.baidu.crm.customui.listview.ListViewForScrollView;
import com.baidu.crm.splash.R;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.utils.StringUtil;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.history.model.HistoryItemModel;
import com.baidu.newbridge.history.model.HistoryList1Model;
import com.baidu.newbridge.history.request.HistoryRequest;
import com.baidu.newbridge.search.normal.activity.SearchResultActivity;
import com.baidu.newbridge.search.normal.preload.AlphaTranslateAnimation;
import com.baidu.newbridge.search.normal.preload.SearchPreLoadManager;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.utils.user.AccountUtils;
import com.baidu.crm.utils.ListUtil;

import java.util.ArrayList;
import java.util.List;

public class HistoryListView extends BaseView {

    /**
     * Server-side type code, either "ent" or "person", set only by initData; it stays null when
     * initData receives any other value, and it selects the request target and the wording of the
     * delete dialog and toast.
     */
    public String type;

    public View delete, deleteAll, deleteFinish, more;

    public ListViewForScrollView scrollListView;

    /**
     * Created on the first non-empty result in setData and reused afterwards; until then it is
     * null.
     */
    public HistoryItemAdapter adapter;


    public HistoryListView(@NonNull Context context) {
        super(context);
    }

    public HistoryListView(@NonNull Context context,
                           @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HistoryListView(@NonNull Context context,
                           @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    private void startHistoryPage(View view) {
        BARouterModel model = new BARouterModel("history");
        BARouter.start(getContext(), model);
    }

    /**
     * Edit mode hides the delete button and shows finish and delete-all; exitEditMode reverses
     * exactly these three visibility changes.
     */
    private void enterEditMode(View view) {
        adapter.setEdit(true);
        delete.setVisibility(View.GONE);
        deleteFinish.setVisibility(View.VISIBLE);
        deleteAll.setVisibility(View.VISIBLE);
    }

    private void onDeleteAllClicked(View view) {
        showDeleteDialog();
    }

    private void exitEditMode(View view) {
        adapter.setEdit(false);
        delete.setVisibility(View.VISIBLE);
        deleteFinish.setVisibility(View.GONE);
        deleteAll.setVisibility(View.GONE);
    }

    /**
     * 删除全部浏览记录
     */
    private void deleteAll() {
        ((BaseFragActivity) getContext()).showDialog(null);
        // The "all" argument with the current type asks the server to clear every record of that
        // type; the progress dialog shown just above is dismissed on both success and failure.
        HistoryRequest request = new HistoryRequest(getContext());
        request.delete("all", type, new NetworkRequestCallBack() {
            @Override
            public void onSuccess(Object data) {
                // On success the local list is emptied and the whole view hidden, since nothing is
                // left to display.
                adapter.clear();
                setVisibility(GONE);
                ToastUtil.showToastCenter(StringUtil.isEquals(type, "ent")
                        ? "已删除全部企业浏览记录" : "已删除全部人员浏览记录");
                ((BaseFragActivity) getContext()).dismissDialog();
            }

            @Override
            public void onFail(String msg) {
                ((BaseFragActivity) getContext()).dismissDialog();
            }
        });
    }


    /**
     * Registered as the adapter's delete listener: drops the item locally and hides the view once
     * the last item is gone, without reloading from the server.
     */
    private void removeHistoryItem(HistoryItemModel model) {
        adapter.removeItem(model);
        ((BaseFragActivity) getContext()).dismissDialog();
        if (adapter.getCount() == 0) {
            setVisibility(GONE);
        }
    }


    private void requestData() {
        requestList(new NetworkRequestCallBack<HistoryList1Model>() {
            @Override
            public void onSuccess(HistoryList1Model data) {
                setData(data);
            }
        });
    }

    /**
     * Keeps only the first five items in a fresh list, so an eight-item response shows items 0 to
     * 4; an empty list just hides the more link and leaves the adapter untouched.
     */
    private void setData(List<HistoryItemModel> list) {
        if (ListUtil.isEmpty(list)) {
            more.setVisibility(GONE);
            return;
        }
        List<HistoryItemModel> itemModelList = new ArrayList<>();
        itemModelList.addAll(list.subList(0, Math.min(list.size(), 5)));
        if (adapter == null) {
            adapter = new HistoryItemAdapter(getContext(), itemModelList);
            adapter.setOnHistoryDeleteListener(this::removeHistoryItem);
            scrollListView.setAdapter(adapter);
        } else {
            adapter.setData(itemModelList);
        }
    }

    /**
     * Null or empty input returns without touching visibility, so the view stays hidden as init
     * left it; otherwise the view is shown, and the more link appears only when the total exceeds
     * five (total 7 shows it, total 5 hides it).
     */
    private void setData(HistoryList1Model model) {
        if (model == null || ListUtil.isEmpty(model.getList())) {
            return;
        }
        setData(model.getList());
        setVisibility(VISIBLE);
        if (model.getTotal() > 5) {
            more.setVisibility(VISIBLE);
        } else {
            more.setVisibility(GONE);
        }
    }

    public void onResume() {

    }

    /**
     * Animates only on the first initialisation of SearchResultActivity, and only when its
     * INTENT_ANIM parameter is true; any other host context never animates.
     */
    private boolean checkAnim() {
        Context context = getContext();
        if (context instanceof SearchResultActivity) {
            SearchResultActivity activity = ((SearchResultActivity) context);
            if (activity.isFirstInit()) {
                return activity.getBooleanParam("INTENT_ANIM", false);
            }
        }
        return false;
    }

    /**
     * Maps "company" to "ent" and "person" to itself; any other value, or a user who is not logged
     * in, returns with nothing loaded.
     */
    public void initData(String type) {
        if ("company".equals(type)) {
            this.type = "ent";
        } else if ("person".equals(type)) {
            this.type = "person";
        } else {
            return;
        }
        if (!AccountUtils.getInstance().isLoginVaild()) {
            return;
        }
        if (checkAnim()) {
            // Preloaded history lets content appear before the network answers; if none was
            // preloaded, it falls back to a plain request.
            HistoryList1Model model = SearchPreLoadManager.getInstance().getHistory(type);
            if (model == null || ListUtil.isEmpty(model.getList())) {
                requestData();
            } else {
                setData(model);
                AnimationSet animationSet;
                animationSet = new AnimationSet(false);

                AlphaTranslateAnimation translateAnimation = new AlphaTranslateAnimation(0,
                        0,
                        ScreenUtil.dip2px(21.0f), 0);
                // Runs for 200 ms with deceleration after a 300 ms start offset.
                translateAnimation.setDuration(200);
                translateAnimation.setView(this);
                translateAnimation.setInterpolator(new DecelerateInterpolator());
                translateAnimation.setStartOffset(300);
                animationSet.addAnimation(translateAnimation);
                // Refreshing from the network only after the animation ends replaces the preloaded
                // data with current data without disturbing the entrance.
                translateAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        requestData();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                // The set is stored under tag_anim rather than started here, and alpha 0 keeps the
                // view invisible until that animation runs.
                setTag(com.baidu.xin.aiqicha.R.id.tag_anim, animationSet);
                setAlpha(0);
            }
        } else {
            requestData();
        }
    }

    @Override
    public int getLayoutId(Context context) {
        return com.baidu.xin.aiqicha.R.layout.view_history_company_list_layout;
    }

    @Override
    public void init(Context context) {
        // Binds the child views and their click handlers; the view starts hidden, and only
        // setData(HistoryList1Model) makes it visible.
        scrollListView = findViewById(R.id.listView);

        more = findViewById(com.baidu.xin.aiqicha.R.id.more);
        more.setOnClickListener(this::startHistoryPage);

        delete = findViewById(com.baidu.xin.aiqicha.R.id.delete);
        delete.setOnClickListener(this::enterEditMode);

        deleteAll = findViewById(com.baidu.xin.aiqicha.R.id.delete_all);
        deleteAll.setOnClickListener(this::onDeleteAllClicked);

        deleteFinish = findViewById(com.baidu.xin.aiqicha.R.id.delete_finish);
        deleteFinish.setOnClickListener(this::exitEditMode);

        setVisibility(GONE);
    }

    private void requestList(NetworkRequestCallBack<HistoryList1Model> callBack) {
        HistoryRequest historyRequest = new HistoryRequest(getContext());
        // Passes 1 and 5 with the type, matching the five-item cap applied in setData.
        historyRequest.requestList1(1, 5, type, callBack);
    }

    /**
     * Reloads the list after a single deletion. A non-null reply with an empty list hides the view
     * and the more link, and the given model is also removed locally; a failed reply removes it
     * locally too. Every branch dismisses the progress dialog.
     */
    private void flushData(HistoryItemModel model) {
        requestList(new NetworkRequestCallBack<HistoryList1Model>() {
            @Override
            public void onSuccess(HistoryList1Model data) {
                if (data == null || ListUtil.isEmpty(data.getList())) {
                    if (data != null) {
                        more.setVisibility(GONE);
                        setVisibility(GONE);
                    }
                    if (model != null && adapter != null) {
                        adapter.removeItem(model);
                        if (adapter.getCount() == 0) {
                            setVisibility(GONE);
                        }
                    }
                    ((BaseFragActivity) getContext()).dismissDialog();
                    return;
                }
                setData(data.getList());
                if (data.getTotal() > 5) {
                    more.setVisibility(VISIBLE);
                } else {
                    more.setVisibility(GONE);
                }
                ((BaseFragActivity) getContext()).dismissDialog();
            }

            @Override
            public void onFail(String msg) {
                if (model != null) {
                    adapter.removeItem(model);
                }
                if (adapter != null && adapter.getCount() == 0) {
                    setVisibility(GONE);
                }
                ((BaseFragActivity) getContext()).dismissDialog();
            }
        });
    }

    /**
     * 删除全部确认
     */
    private void showDeleteDialog() {
        // Only the positive button triggers deleteAll; the negative button has no listener, so
        // cancelling just closes the dialog.
        CustomAlertDialog customAlertDialog = new CustomAlertDialog(getContext());
        customAlertDialog.setTitle("删除浏览历史");
        if (StringUtil.isEquals(type, "ent")) {
            customAlertDialog.setMessage("您确定要删除全部企业浏览历史吗？");
        } else {
            customAlertDialog.setMessage("您确定要删除全部人员浏览历史吗？");
        }
        customAlertDialog.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                deleteAll();
            }
        });
        customAlertDialog.setNegativeButton("取消", null);
        customAlertDialog.show();
    }


    /**
     * Joins the keys of all adapter items with commas in list order, so keys A, B, C give "A,B,C";
     * an empty list gives an empty string.
     */
    public String getSelectKey() {
        StringBuilder stringBuilder = new StringBuilder();
        List<HistoryItemModel> stringList = adapter.getData();
        for (HistoryItemModel model : stringList) {
            if (stringBuilder.length() > 0) {
                stringBuilder.append(",");
            }
            stringBuilder.append(model.getKey());
        }
        return stringBuilder.toString();
    }

}
