/*
 * A search-condition row for choosing a registration authority, which the user picks by typing
 * into a bottom dialog and selecting a server suggestion. Tapping the row checks login first: a
 * logged-out user sees a login prompt, and the input dialog opens only after a RESULT_OK login
 * result. The dialog, inputEdt and the adapter are built once on first open and cached, and later
 * taps re-show the same dialog. Typing two or more characters requests suggestions, and a reply is
 * applied only if the input still equals its query. Picking a suggestion or pressing reset updates
 * valueTv and reports the condition key and the new value to the listener; getSelectModel turns
 * valueTv into at most one sub-item.
 */
package com.baidu.newbridge.search.senior.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.barouter.result.ResultCallback;
import com.baidu.crm.customui.dialog.CustomAlertDialog;
import com.baidu.crm.customui.dialog.DialogUtils;
import com.baidu.crm.customui.imageview.CornerImageView;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.module.ModuleHandler;
import com.baidu.newbridge.search.normal.condition.item.ConditionItemView;
import com.baidu.newbridge.search.normal.condition.key.ConditionKey;
import com.baidu.newbridge.search.normal.condition.listener.OnConditionClickListener;
import com.baidu.newbridge.search.normal.model.ConditionItemModel;
import com.baidu.newbridge.search.senior.adapter.AuthoritySuggestAdapter;
import com.baidu.newbridge.search.senior.model.AuthoritySuggestModel;
import com.baidu.newbridge.search.senior.request.SeniorRequest;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.utils.user.AccountUtils;
import com.baidu.xin.aiqicha.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 工商受理机构选择view
 */
public class RegistryAgencyView extends ConditionItemView {

    /**
     * Shows the condition name taken from setData.
     */
    public TextView text;

    @Override
    public int getLayoutId(Context context) {
        return R.layout.view_register_agency;
    }

    /**
     * Holds the chosen authority, which getSelectModel reads and showDialog copies into the input.
     */
    public TextView valueTv;

    /**
     * Visible only while valueTv shows a value.
     */
    public TextView resetTv;

    /**
     * Null until setData receives a non-null model; the listener is not notified while it is null.
     */
    public ConditionItemModel data;


    /**
     * Null until the dialog is first built in showDialog.
     */
    public EditText inputEdt;

    public CornerImageView labelIv;

    public AuthoritySuggestAdapter authoritySuggestAdapter;

    public OnConditionClickListener onConditionClickListener;

    /**
     * Created on the first suggestion query and reused after that.
     */
    public SeniorRequest seniorRequest;

    public RegistryAgencyView(@NonNull Context context) {
        super(context);
    }

    public RegistryAgencyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RegistryAgencyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init(Context context) {
        // The other methods use these fields without null checks, so these lookups must run before
        // setData, resetView or getSelectModel.
        text = findViewById(R.id.text);
        valueTv = findViewById(R.id.value);
        resetTv = findViewById(R.id.reset_tv);
        labelIv = findViewById(R.id.legal_iv);

        // A tap anywhere on the row opens the editor, subject to the login check.
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onEditClick(v);
            }
        });

        resetTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onResetClick(v);
            }
        });
    }

    /**
     * Same as setData, so a null model is ignored.
     */
    public void updateData(ConditionItemModel model) {
        setData(model);
    }

    @Override
    public List<ConditionItemModel.ConditionSubItemModel> getSelectModel() {
        List<ConditionItemModel.ConditionSubItemModel> list = new ArrayList<>();
        // Trimmed, so whitespace-only text yields an empty list.
        String keyword = valueTv.getText().toString().trim();
        // Example: valueTv "X局" gives one checked sub-item whose text and value are both "X局",
        // keyed by data.getKey(). Empty text or null data gives an empty list.
        if (data != null && keyword.length() > 0) {

            ConditionItemModel.ConditionSubItemModel subItemModel = new ConditionItemModel.ConditionSubItemModel();
            subItemModel.setText(keyword);
            subItemModel.setValue(keyword);
            subItemModel.setChecked(true);
            subItemModel.setKey(new ConditionKey(data.getKey()));

            list.add(subItemModel);
        }
        return list;
    }


    @Override
    public void resetView() {
        // Clears only what is displayed; onResetClick is the one that notifies the listener.
        valueTv.setText(null);
        resetTv.setVisibility(View.GONE);
    }

    @Override
    public void hindLine() {
        // INVISIBLE keeps the line's space in the layout, unlike GONE.
        findViewById(R.id.line).setVisibility(View.INVISIBLE);
    }

    public void setData(ConditionItemModel data) {
        // A null model leaves the previous data and views unchanged.
        if (data == null) {
            return;
        }
        this.data = data;
        text.setText(data.getName());

        if (!TextUtils.isEmpty(data.getVipIcon())) {
            labelIv.setVisibility(View.VISIBLE);
            labelIv.setImageURI(data.getVipIcon());
        } else {
            labelIv.setVisibility(View.GONE);
        }

        valueTv.setText(data.getKeyword());
        // The reset button is shown only when there is a keyword to clear.
        if (!TextUtils.isEmpty(data.getKeyword())) {
            resetTv.setVisibility(View.VISIBLE);
        } else {
            resetTv.setVisibility(View.GONE);
        }
    }


    /**
     * Only RESULT_OK opens the dialog; a cancelled or failed login does nothing.
     */
    private void onLoginResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            showDialog();
        }
    }

    private void onEditClick(View view) {
        if (AccountUtils.getInstance().isLoginVaild()) {
            showDialog();
        } else {
            showLoginDialog(new ResultCallback() {
                @Override
                public void onResult(int resultCode, Intent data) {
                    onLoginResult(resultCode, data);
                }
            });
        }
    }

    private void onResetClick(View view) {
        resetView();
        if (onConditionClickListener != null && data != null) {
            // An empty string tells the listener that the value was cleared.
            onConditionClickListener.onClick(data.getConditionKey(), "");
        }
    }

    private void onQuerySelected(AuthoritySuggestModel.QueryListModel model) {
        // A null model or authority is ignored and the dialog stays open.
        if (model == null || model.authority == null) {
            return;
        }
        valueTv.setText(model.authority);
        resetTv.setVisibility(View.VISIBLE);
        // The dialog is closed before the listener runs.
        if (dialog != null) {
            dialog.dismiss();
        }
        if (onConditionClickListener != null && data != null) {
            onConditionClickListener.onClick(data.getConditionKey(), model.authority);
        }
    }


    /**
     * 需要登录时调用此方法
     */
    private void showLoginDialog(final ResultCallback callback) {
        // This login prompt is a local dialog that shadows the field, so the cached input dialog
        // is not affected.
        CustomAlertDialog dialog = new CustomAlertDialog(getContext());
        dialog.setTitle("请登录");
        dialog.setContentGravity(Gravity.CENTER);
        dialog.setMessage("高级搜索查询数据项较多，为保证查询速度，请登录后查询");
        dialog.setPositiveButton("立即登录", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                onLoginClick(callback, dialog, which);
            }
        });
        dialog.setNegativeButton("取消", null);
        dialog.show();
    }

    private void onLoginClick(ResultCallback callback, DialogInterface dialog, int which) {
        // The login result comes back through the callback, which leads to onLoginResult.
        ModuleHandler.login(getContext(), null, callback);
    }

    /**
     * The cached bottom dialog, null until showDialog first runs.
     */
    public Dialog dialog;

    private void showDialog() {
        if (dialog == null) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_condition_search_input, null);

            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Sets the sheet height to 75% of the display height, for example 1500 px on a 2000 px
            // display.
            layoutParams.height = (int) (ScreenUtil.getDisplayHeight(getContext()) * 0.75f);
            view.setLayoutParams(layoutParams);

            inputEdt = view.findViewById(R.id.name);
            final TextView tipsTv = view.findViewById(R.id.tips_tv);
            final RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
            final LinearLayout emptyLayout = view.findViewById(R.id.empty_layout);
            final ImageView clearIv = view.findViewById(R.id.clear_iv);


            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            authoritySuggestAdapter = new AuthoritySuggestAdapter(getContext(), new ArrayList<>());
            // Selecting a suggestion goes to onQuerySelected, which fills the value and closes the
            // dialog.
            authoritySuggestAdapter.setOnItemClickListener(model -> onQuerySelected(model));
            recyclerView.setAdapter(authoritySuggestAdapter);



            view.findViewById(R.id.close_iv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            });

            clearIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Setting empty text fires afterTextChanged with length 0, which hides the
                    // list and shows the tips again.
                    inputEdt.setText("");
                }
            });

            inputEdt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    if (editable.length() > 0) {
                        clearIv.setVisibility(View.VISIBLE);
                    } else {
                        clearIv.setVisibility(View.GONE);
                    }
                    // Two characters are needed before a request is sent; a single character such
                    // as "京" clears the list and shows the tips without a network call.
                    if (editable.length() >= 2) {
                        tipsTv.setVisibility(View.GONE);
                        authoritySuggest(editable.toString(), recyclerView, emptyLayout);
                    } else {
                        // Emptying the adapter here means results from a longer, earlier query do
                        // not stay visible.
                        if (authoritySuggestAdapter != null) {
                            authoritySuggestAdapter.setData(null);
                        }
                        recyclerView.setVisibility(View.GONE);
                        emptyLayout.setVisibility(View.GONE);
                        tipsTv.setVisibility(View.VISIBLE);
                    }
                }
            });

            // The dialog is created and shown once, then kept for reuse.
            dialog = DialogUtils.showBottomDialog(getContext(), view);
        } else {
            // Re-shows the cached dialog with its views and listeners intact.
            dialog.show();
        }

        try {
            // Prefilling the input fires the TextWatcher, so a stored value of two or more
            // characters starts a suggestion request as soon as the dialog opens. The cursor is
            // then moved to the end of the text.
            inputEdt.setText(valueTv.getText().toString());
            inputEdt.setSelection(inputEdt.getText().length());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void authoritySuggest(final String query, final RecyclerView recyclerView, final LinearLayout emptyLayout) {
        if (seniorRequest == null) {
            seniorRequest = new SeniorRequest(getContext());
        }
        seniorRequest.authoritySuggest(query, new NetworkRequestCallBack<AuthoritySuggestModel>() {
            @Override
            public void onSuccess(AuthoritySuggestModel model) {
                // Drops stale replies. For example, if the user types "北京" and then "北京市", a late
                // reply for "北京" no longer matches the input and is ignored.
                if (TextUtils.equals(query, inputEdt.getText().toString())) {
                    // A null model or an empty list shows the empty layout in place of the list.
                    if (model == null || ListUtil.isEmpty(model.getQueryList())) {
                        authoritySuggestAdapter.setData(null);
                        recyclerView.setVisibility(View.GONE);
                        emptyLayout.setVisibility(View.VISIBLE);
                    } else {
                        authoritySuggestAdapter.setData(model.getQueryList());
                        recyclerView.setVisibility(View.VISIBLE);
                        emptyLayout.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFail(int errNo, String errorMsg) {
                // A failure is shown like an empty result, but only if the query is still the
                // current input.
                if (TextUtils.equals(query, inputEdt.getText().toString())) {
                    authoritySuggestAdapter.setData(null);
                    recyclerView.setVisibility(View.GONE);
                    emptyLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * May be null; in that case selection and reset update the view without notifying anyone.
     */
    public void setOnConditionClickListener(OnConditionClickListener onConditionClickListener) {
        this.onConditionClickListener = onConditionClickListener;
    }
}
