/*
 * Shows a two-level industry list for choosing an interest industry, then submits the choice after
 * an SMS code check. When data loads, onDataLoadSuccess builds the adapter from the trade list. It
 * preselects the saved trade when its keys match list items, and otherwise shows the prompt state.
 * Every selection change passes through setSelect, which stores the level1 and level2 values and
 * turns the commit button on or off. The commit button opens a dialog, and commitRequest then
 * verifies the code and submits the stored values in strict order.
 */
package com.baidu.newbridge.interest.ui.fragment;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.baidu.crm.library.OnProcedureListener;
import com.baidu.crm.library.Procedure;
import com.baidu.crm.library.ProcedureManger;
import com.baidu.crm.utils.StringUtil;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.interest.adapter.IndustryListAdapter;
import com.baidu.newbridge.interest.adapter.OnIndustrySelectListener;
import com.baidu.newbridge.interest.dialog.IInterestDialog;
import com.baidu.newbridge.interest.model.InterestIndustryItemModel;
import com.baidu.newbridge.interest.model.InterestIndustryModel;
import com.baidu.newbridge.interest.request.InterestRequest;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.xin.aiqicha.R;

import java.util.List;
import java.util.Map;

/**
 * 行业兴趣
 */
public class IndustryFragment extends BaseInterestMangerFragment<InterestIndustryModel> {

    private ExpandableListView listView;
    private IndustryListAdapter adapter;
    private TextView text, commit;
    private TextView select;
    private View selectLayout;
    /**
     * Values of the last complete selection, read by the submit step. They are not reset when the
     * selection clears, but commit is disabled in that state.
     */
    private int level1, level2;
    /**
     * Filled by onDataLoadSuccess before selectItem walks it, so selectItem must not run before
     * data has loaded.
     */
    private List<InterestIndustryItemModel> dataList;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_insterest_industry;
    }

    @Override
    public void initFragment() {
        setTitleBarGone();
        text = findViewById(R.id.text);
        selectLayout = findViewById(R.id.select_layout);
        commit = findViewById(R.id.commit);
        commit.setOnClickListener(this::showCommitDialog);
        listView = findViewById(R.id.listView);
        // Removes the default expand arrow from each group row.
        listView.setGroupIndicator(null);
        select = findViewById(R.id.select);
    }

    @Override
    public void onDataLoadSuccess(InterestIndustryModel model) {
        dataList = model.getTradelist();
        setAdapter(model);
        // A missing or empty level map anywhere in the saved trade info falls back to the
        // unselected prompt state.
        if (model.getTradeinfo() == null || model.getTradeinfo().getTrade() == null || model.getTradeinfo
                ().getTrade().getLevel1() == null || model.getTradeinfo().getTrade().getLevel1().size() == 0 ||
                model.getTradeinfo().getTrade().getLevel2() == null || model.getTradeinfo().getTrade().getLevel2()
                .size() == 0) {
            setSelect(null, null);
        } else {
            selectItem(model.getTradeinfo().getTrade().getLevel1(), model.getTradeinfo().getTrade().getLevel2());
        }
    }

    private void selectItem(Map<String, String> level1, Map<String, String> level2) {
        // From each map only the key of the first entry in iteration order is kept. Any later
        // entries are ignored.
        String level1Id = null, level2Id = null;
        if (level1 != null) {
            for (Map.Entry<String, String> entry : level1.entrySet()) {
                if (level1Id == null) {
                    level1Id = entry.getKey();
                }
            }
        }

        if (level2 != null) {
            for (Map.Entry<String, String> entry : level2.entrySet()) {
                if (level2Id == null) {
                    level2Id = entry.getKey();
                }
            }
        }
        // Values are compared as strings. For example, with level1Id "3" and level2Id "31", the
        // group whose value is 3 becomes the adapter's parent and its child with value 31 becomes
        // the selected child. If a group matches but none of its children does, the loop goes on
        // and ends in the unselected state, while the adapter keeps that parent set.
        for (InterestIndustryItemModel level1Model : dataList) {
            if (StringUtil.isEquals(String.valueOf(level1Model.getValue()), level1Id)) {
                adapter.setSelectParent(level1Model);
                for (InterestIndustryItemModel level2Model : level1Model.getChildren()) {
                    if (StringUtil.isEquals(String.valueOf(level2Model.getValue()), level2Id)) {
                        adapter.setSelectChild(level2Model);
                        setSelect(level1Model, level2Model);
                        return;
                    }
                }
            }
        }
        setSelect(null, null);
    }

    private void setAdapter(InterestIndustryModel model) {
        adapter = new IndustryListAdapter(context, model.getTradelist());
        // Selections made inside the list reach the header text and the commit button only through
        // this callback.
        adapter.setOnIndustrySelectListener(new OnIndustrySelectListener() {
            @Override
            public void onSelect(InterestIndustryItemModel level1, InterestIndustryItemModel level2) {
                setSelect(level1, level2);
            }
        });
        // Expanding one group collapses all the others. Opening a different group moves the
        // adapter's parent to it and clears the selected child. The header is updated only when
        // the adapter reports a new selection.
        listView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                int count = adapter.getGroupCount();
                for (int i = 0; i < count; i++) {
                    if (i != groupPosition) {
                        listView.collapseGroup(i);
                    }
                }
                InterestIndustryItemModel model = (InterestIndustryItemModel) adapter.getGroup(groupPosition);
                if (model != adapter.getSelectParent()) {
                    adapter.setSelectParent(model);
                    adapter.setSelectChild(null);
                    adapter.notifyDataSetChanged();
                }
            }
        });
        listView.setAdapter(adapter);
    }

    /**
     * Only the pair where both are null and the pair where both are set change the views. A pair
     * with just one side null leaves the views and the stored values as they were.
     */
    private void setSelect(InterestIndustryItemModel level1, InterestIndustryItemModel level2) {
        if (level1 == null && level2 == null) {
            text.setText("请选择行业");
            text.setEnabled(false);
            select.setVisibility(View.GONE);
            selectLayout.setSelected(false);
            commit.setEnabled(false);
            return;
        }
        if (level1 != null && level2 != null) {
            select.setText(level1.getLabel() + "，" + level2.getLabel());
            commit.setEnabled(true);
            this.level2 = level2.getValue();
            text.setText("当前所选行业：");
            text.setEnabled(true);
            selectLayout.setSelected(true);
            select.setVisibility(View.VISIBLE);
            this.level1 = level1.getValue();
        }
    }

    @Override
    public void commitRequest(final IInterestDialog dialog, final String s) {
        // The code dialog is hidden while the loading dialog shows, and it is reopened in
        // onFailure so the user can retry.
        dialog.getDialog().dismiss();
        showLoadDialog();
        final InterestRequest request = new InterestRequest(context);
        ProcedureManger manger = new ProcedureManger();
        // Step one checks the SMS code. A null or false result fails the chain with a fixed
        // message instead of moving on.
        manger.addProcedure(new Procedure() {
            @Override
            public void doProcedure(Object o) {
                request.checkSmsCode(phoneNum, s, pid, new NetworkRequestCallBack<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        if (aBoolean != null && aBoolean) {
                            nextProcedure();
                        } else {
                            procedureFailure("验证码错误");
                        }
                    }

                    @Override
                    public void onFail(int errNo, String errMsg) {
                        procedureFailure(errMsg);
                    }
                });
            }
        });
        // Step two runs only after nextProcedure is called in step one. It sends the level1 and
        // level2 values stored by the last complete setSelect.
        manger.addProcedure(new Procedure() {
            @Override
            public void doProcedure(Object o) {
                request.commitIndustry(phoneNum, s, level1, level2, pid, new NetworkRequestCallBack() {
                    @Override
                    public void onSuccess(Object o) {
                        nextProcedure();
                    }

                    @Override
                    public void onFail(int errNo, String errMsg) {
                        procedureFailure(errMsg);
                    }
                });
            }
        });
        manger.setOnProcedureListener(new OnProcedureListener() {
            @Override
            public void onSuccess(Object o) {
                ToastUtil.showToastCenter("已提交成功！");
                dismissDialog();
                // Reloads the interest data so the displayed selection reflects what the server
                // now holds.
                intData();
            }

            @Override
            public void onFailure(Object o) {
                // Every failure in this chain is reported through procedureFailure with a string
                // message, which is why the cast to String is expected to hold.
                String error = (String) o;
                ToastUtil.showToastShortCenter(error);
                dismissDialog();
                dialog.getDialog().show();
            }
        });
        manger.start();
    }

    private void showCommitDialog(View view) {
        // The dialog manager shows the code-entry dialog, and its confirm action is expected to
        // lead into commitRequest.
        dialogManger.showCommitDialog();
    }
}
