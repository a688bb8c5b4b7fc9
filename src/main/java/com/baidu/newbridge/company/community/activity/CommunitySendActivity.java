/*
 * Lets a user compose and publish a community post. Loading starts with the user's identity
 * labels: one is picked by default and can be switched in a bottom dialog. When the intent carries
 * no pid, the user must also pick a target company, either from a recommended list or from
 * suggestion search. Sending posts the text, the optional uploaded image and the current label's
 * fields. Once the post returns an id, a follow-up request chooses between broadcasting a
 * CommunityPublicEvent and showing a success toast, and either way the screen closes. The pid
 * field is shared state: it gates sending and is pushed into the CommunityRequest.
 */
package com.baidu.newbridge.company.community.activity;

import android.app.Dialog;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.crm.customui.dialog.CustomAlertDialog;
import com.baidu.crm.customui.dialog.DialogUtils;
import com.baidu.crm.customui.listview.DynamicListView;
import com.baidu.crm.customui.titlebar.BGATitleBar;
import com.baidu.crm.utils.GsonUtils;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.utils.StringUtil;
import com.baidu.crm.utils.ViewUtils;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.comment.model.ImageItemModel;
import com.baidu.newbridge.comment.view.UpLoadImageCommonView;
import com.baidu.newbridge.common.LoadingBaseActivity;
import com.baidu.newbridge.company.community.adapter.CommunityLabelAdapter;
import com.baidu.newbridge.company.community.adapter.CommunitySendSelectCompanyAdapter;
import com.baidu.newbridge.company.community.event.CommunityPublicEvent;
import com.baidu.newbridge.company.community.model.CommunityPostModel;
import com.baidu.newbridge.company.community.model.CommunityPublicModel;
import com.baidu.newbridge.main.find.model.FindCommunityModel;
import com.baidu.newbridge.company.community.model.UserLabelModel;
import com.baidu.newbridge.company.community.reqeust.CommunityRequest;
import com.baidu.newbridge.search.normal.model.SuggestModel;
import com.baidu.newbridge.search.normal.request.SearchRequest;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.newbridge.view.imageview.TextHeadImage;
import com.baidu.xin.aiqicha.R;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 发帖子
 */
public class CommunitySendActivity extends LoadingBaseActivity implements BGATitleBar.Delegate {
    public static final String INTENT_PID = "pid";
    public BGATitleBar bgaTitleBar;
    public TextHeadImage avatar;
    public TextView name;
    public TextView label;
    public ImageView renTag;
    public EditText inputEdit;
    public TextView send;
    public LinearLayout selectCompanyLayout;
    public TextView selectCompanyTv;
    public TextView selectCompanyNameTv;
    public UpLoadImageCommonView upLoadImageCommonView;
    public View changeImage;
    public View changeText;

    /**
     * The label whose name, auth type and auth user pid go into the post request; it is replaced
     * each time setLabelData runs.
     */
    public UserLabelModel currentLabel;
    public CommunityRequest request;
    public SearchRequest searchRequest;
    public List<UserLabelModel> labelModels;
    /**
     * Cached companies for the company picker; it is fetched only while empty, so later taps reuse
     * it.
     */
    public List<FindCommunityModel> recommendCompanyList;
    /**
     * The label-switching bottom dialog; its close and select listeners dismiss whatever this
     * field holds when they fire.
     */
    public Dialog dialog;
    public String pid;
    /**
     * The most recent query passed to startSearch, used to discard responses for older queries.
     */
    private String latestSearchText;

    @Override
    public void initActivity() {
        setTitleText("发帖子");
        send = findViewById(R.id.send);
        avatar = findViewById(R.id.avatar);
        avatar.setCorner(ScreenUtil.dip2px(100.0f));
        bgaTitleBar = findViewById(R.id.titlebar);
        name = findViewById(R.id.name);
        label = findViewById(R.id.label);
        renTag = findViewById(R.id.ren_zheng_tag);
        inputEdit = findViewById(R.id.input_edit);
        selectCompanyLayout = findViewById(R.id.select_company_layout);
        selectCompanyTv = findViewById(R.id.select_company_tv);
        selectCompanyNameTv = findViewById(R.id.select_company_name_tv);
        upLoadImageCommonView = findViewById(R.id.upload_view);
        changeImage = findViewById(R.id.change_image);
        changeImage.setOnClickListener(view -> showLabelDialog());
        changeText = findViewById(R.id.change_text);
        changeText.setOnClickListener(view -> showLabelDialog());

        // The custom title bar stays hidden until labels load successfully; initData then shows it
        // and hides the base activity's title bar.
        bgaTitleBar.setVisibility(View.GONE);
        bgaTitleBar.setTitleText("发帖子");
        bgaTitleBar.setDelegate(this);

        send.setEnabled(true);
        // Besides truncating input to 1000 characters, this filter warns the user. Because &&
        // binds tighter than ||, the toast fires when a plain insertion (dstart equals dend) would
        // exceed 1000, or when the source alone is over 1000. For example, with 995 characters
        // present, pasting 10 at the cursor gives 1005, so the toast shows and the base filter
        // keeps only 5. Replacing a selection never triggers the first condition but is still
        // truncated.
        InputFilter.LengthFilter inputFilter = new InputFilter.LengthFilter(1000) {
            @Override
            public CharSequence filter(CharSequence source, int start, int end,
                                       Spanned dest, int dstart, int dend) {
                if (dest.length() + (end - start) > 1000 && dstart == dend || source.length() > 1000) {
                    ToastUtil.showToastCenter("字符数超限！");
                }
                return super.filter(source, start, end, dest, dstart, dend);
            }
        };
        inputEdit.setFilters(new InputFilter[]{inputFilter});
        inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        send.setOnClickListener(v -> {
            sendMsg();
            UBCTrackUtils.traceClick(context, "post");
        });
        // The pid from the intent is handed to CommunityRequest at construction; a company picked
        // later overrides it through setPid.
        pid = getStringParam(INTENT_PID);
        request = new CommunityRequest(this, pid);
        searchRequest = new SearchRequest(this);

        selectCompanyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The recommended list is requested on the first tap, or after an earlier empty
                // result, behind a loading dialog; once cached, the picker opens immediately.
                if (ListUtil.isEmpty(recommendCompanyList)) {
                    showLoadDialog();
                    request.community(1, 5, new NetworkRequestCallBack<List<FindCommunityModel>>() {
                        @Override
                        public void onFail(int errorNo, String errorMsg) {
                            super.onFail(errorNo, errorMsg);
                            dismissDialog();
                            ToastUtil.showToastCenter(errorMsg);
                        }

                        @Override
                        public void onSuccess(List<FindCommunityModel> companyCommunityModels) {
                            if (!ListUtil.isEmpty(companyCommunityModels)) {
                                recommendCompanyList = companyCommunityModels;
                                dismissDialog();
                                showSelectDialog();
                            } else {
                                // An empty list is routed through onFail so the loading dialog is
                                // dismissed and a toast shown; the cache stays empty, so the next
                                // tap retries.
                                onFail(-1, "数据异常");
                            }
                        }
                    });
                } else {
                    showSelectDialog();
                }
            }
        });

        // The company picker is shown only when no pid came in, because the target company is then
        // unknown.
        if (!TextUtils.isEmpty(pid)) {
            selectCompanyLayout.setVisibility(View.GONE);
        } else {
            selectCompanyLayout.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void initData() {
        // request is created in initActivity; without it nothing can be loaded.
        if (request == null) {
            return;
        }
        showPageLoadingView();
        request.userLabel(new NetworkRequestCallBack<List<UserLabelModel>>() {
            @Override
            public void onFail(int errorNo, String errorMsg) {
                showPageErrorView(errorMsg);
            }

            @Override
            public void onSuccess(List<UserLabelModel> userLabelModels) {
                // An empty label list is treated as an error because setData reads element 0
                // unconditionally.
                if (ListUtil.isEmpty(userLabelModels)) {
                    showPageErrorView("服务异常");
                    return;
                }
                setPageLoadingViewGone();
                setTitleBarGone();
                bgaTitleBar.setVisibility(View.VISIBLE);
                setData(userLabelModels);
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_publish_community;
    }

    @Override
    public String getUBCPageName() {
        return "community_post";
    }

    /**
     * Leaving with typed text asks for confirmation, since the draft is not kept; with empty text
     * the activity closes directly.
     */
    @Override
    public void onBackPressed() {
        if (TextUtils.isEmpty(inputEdit.getText())) {
            super.onBackPressed();
        } else {
            showExitDialog();
        }
    }

    @Override
    public void onClickLeftCtv() {
        onBackPressed();
    }

    @Override
    public void onClickRightCtv() {

    }

    @Override
    public void onClickRightSecondaryCtv() {

    }

    @Override
    public void onClickTitleCtv() {

    }

    /**
     * Validation runs in order: text first, then pid. A post without a chosen company stops with a
     * toast before any loading dialog is shown.
     */
    private void sendMsg() {
        if (TextUtils.isEmpty(inputEdit.getText().toString())) {
            ToastUtil.showToastCenter("请输入你的观点");
            return;
        }
        if (TextUtils.isEmpty(pid)) {
            ToastUtil.showToastCenter("请选择发布的企业");
            return;
        }
        ViewUtils.hideSoftInput(inputEdit);
        showDialog(null);
        // The upload view's image JSON is parsed into one ImageItemModel; a null result means no
        // image, so url, width and height are sent as null.
        ImageItemModel imageItemModel = GsonUtils.fromJson(upLoadImageCommonView.getImageJson(),
                ImageItemModel.class);
        NetworkRequestCallBack<CommunityPostModel> callBack = new NetworkRequestCallBack<CommunityPostModel>() {
            @Override
            public void onFail(int errorNo, String errorMsg) {
                dismissDialog();
            }

            @Override
            public void onSuccess(CommunityPostModel communityPostModel) {
                if (communityPostModel != null && !TextUtils.isEmpty(communityPostModel.getPostId())) {
                    communityPublicRequest(communityPostModel.getPostId());
                    return;
                }
                ToastUtil.showToastCenter("发布成功");
                dismissDialog();
                finish();
            }
        };
        if (imageItemModel != null) {
            request.post(inputEdit.getText().toString(), imageItemModel.getUrl(),
                    currentLabel.getPostLabelName(), currentLabel.getAuthType(),
                    imageItemModel.getWidth(), imageItemModel.getHeight(),
                    currentLabel.getAuthUserPid(),
                    callBack);
        } else {
            request.post(inputEdit.getText().toString(), null,
                    currentLabel.getPostLabelName(), currentLabel.getAuthType(),
                    null, null,
                    currentLabel.getAuthUserPid(),
                    callBack);
        }
        ViewUtils.hideSoftInput(inputEdit);
    }

    /**
     * The default label is the first one unless a later label has status 1, in which case the
     * first such label wins. For example, statuses [0, 1, 1] select the second label. With only
     * one label, the switch controls are hidden because there is nothing to change to.
     */
    private void setData(List<UserLabelModel> labelModels) {
        this.labelModels = labelModels;
        UserLabelModel userLabelModel = labelModels.get(0);
        for (UserLabelModel labelModel : labelModels) {
            if (labelModel.getStatus() == 1) {
                userLabelModel = labelModel;
                break;
            }
        }
        setLabelData(userLabelModel);
        if (this.labelModels.size() == 1) {
            changeImage.setVisibility(View.GONE);
            changeText.setVisibility(View.GONE);
        }
    }

    /**
     * Auth type 2 and auth type 3 each show their own badge drawable, and any other type hides the
     * badge. The chosen label becomes currentLabel and is flagged selected for the label adapter.
     */
    private void setLabelData(UserLabelModel userLabelModel) {
        if (userLabelModel.getAuthType() == 2) {
            renTag.setImageResource(R.drawable.icong_renzheng_zhiye);
            renTag.setVisibility(View.VISIBLE);
        } else if (userLabelModel.getAuthType() == 3) {
            renTag.setImageResource(R.drawable.icong_renzheng_qiye);
            renTag.setVisibility(View.VISIBLE);
        } else {
            renTag.setVisibility(View.GONE);
        }
        currentLabel = userLabelModel;
        currentLabel.setSelect(true);
        avatar.showHeadImg(userLabelModel.getAvatar(), userLabelModel.getEntLogoWord());
        if (TextUtils.isEmpty(userLabelModel.getNickName())) {
            name.setText("--");
        } else {
            name.setText(userLabelModel.getNickName());
        }
        // The name's top margin depends on whether a label line is shown: 23dp without one and
        // 15dp with one.
        if (TextUtils.isEmpty(userLabelModel.getLabelName())) {
            label.setVisibility(View.GONE);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) name.getLayoutParams();
            layoutParams.topMargin = ScreenUtil.dip2px(23.0f);
            name.requestLayout();
        } else {
            label.setVisibility(View.VISIBLE);
            label.setText(userLabelModel.getLabelName());
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) name.getLayoutParams();
            layoutParams.topMargin = ScreenUtil.dip2px(15.0f);
            name.requestLayout();
        }
    }

    /**
     * The negative button ("退出") discards the draft by finishing; the positive button only
     * dismisses the dialog, leaving the text intact.
     */
    private void showExitDialog() {
        CustomAlertDialog alertDialog = new CustomAlertDialog(this);
        alertDialog.setTitle("提示");
        alertDialog.setMessage("关闭后，您编辑的内容将不保存，是否退出？");
        alertDialog.setNegativeButton("退出", (dialogInterface, which) -> {
            finish();
        });
        alertDialog.setPositiveButton("继续编辑", (dialogInterface, which) -> alertDialog.dismiss());
        alertDialog.show();
    }

    /**
     * A fresh adapter over labelModels is built each time the dialog opens. The dialog field is
     * assigned after the listeners are attached, but they only run after show, so they see the new
     * dialog.
     */
    private void showLabelDialog() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_community_send_label, null);
        View close = inflate.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ListView labelListView = inflate.findViewById(R.id.list_view);
        CommunityLabelAdapter adapter = new CommunityLabelAdapter(context, labelModels);
        // Picking a label updates the header and currentLabel, so the next send uses the new
        // label.
        adapter.setOnLabelSelectListener(model -> {
            setLabelData(model);
            dialog.dismiss();
        });
        labelListView.setAdapter(adapter);
        dialog = DialogUtils.showBottomDialog(this, inflate);
    }

    /**
     * The post has already been created by the time this runs, so a failure here still reports
     * success and closes the screen. On success, a positive isPop result posts a
     * CommunityPublicEvent carrying the post id and pop type on the default EventBus instead of
     * toasting.
     */
    private void communityPublicRequest(final String postId) {
        request.communityPublicRequest(2, postId, new NetworkRequestCallBack<CommunityPublicModel>() {
            @Override
            public void onFail(int errorNo, String errorMsg) {
                super.onFail(errorNo, errorMsg);
                ToastUtil.showToastCenter("发布成功");
                dismissDialog();
                finish();
            }

            @Override
            public void onSuccess(CommunityPublicModel model) {
                if (model != null && model.isPop()) {
                    CommunityPublicEvent event = new CommunityPublicEvent();
                    event.postId = postId;
                    event.popType = model.getPopType();
                    EventBus.getDefault().post(event);
                } else {
                    ToastUtil.showToastCenter("发布成功");
                }
                dismissDialog();
                finish();
            }
        });
    }

    /**
     * The picker starts on the cached recommendations and swaps in search results on the same
     * adapter. Choosing an item updates pid, the "发布到企业:" label with the company name (em tags
     * stripped), and the request's pid, then closes the picker.
     */
    private void showSelectDialog() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_community_send_select_company, null);
        TextView hintTv = inflate.findViewById(R.id.text);
        ImageView close = inflate.findViewById(2131297122);
        EditText searchEt = inflate.findViewById(R.id.search_et);
        ListView listView = (DynamicListView) inflate.findViewById(R.id.list_view);
        CommunitySendSelectCompanyAdapter adapter = new CommunitySendSelectCompanyAdapter(CommunitySendActivity.this,
                recommendCompanyList);
        listView.setAdapter(adapter);
        final Dialog companySelectDialog = DialogUtils.showBottomDialog(this, inflate);
        adapter.setOnItemClickListener(model -> {
            pid = model.getPid();
            selectCompanyTv.setText("发布到企业:");
            selectCompanyNameTv.setText(StringUtil.replaceEmTagByEmpty(model.getEntName()));
            request.setPid(pid);
            companySelectDialog.dismiss();
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                companySelectDialog.dismiss();
            }
        });
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Searching fires automatically on every edit once the text reaches 2 characters;
                // shorter text leaves the current list as it is.
                if (editable.length() >= 2) {
                    startSearch(editable.toString(), adapter, hintTv);
                }
            }
        });
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // The keyboard search action checks blank input first, then a length under 2, each
                // with its own toast. The listener returns true for every action, so the editor's
                // default handling never runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String text = searchEt.getText().toString();
                    if (TextUtils.isEmpty(text.trim())) {
                        ToastUtil.showToastCenter("请输入想要搜索的内容");
                    } else if (text.length() < 2) {
                        ToastUtil.showToastCenter("请输入至少两个字符");
                    } else {
                        startSearch(text, adapter, hintTv);
                    }
                }
                return true;
            }
        });
    }

    /**
     * Each call overwrites latestSearchText before requesting, so only the newest query's response
     * is applied. For example, typing "ab" then "abc" sends two requests; if the "ab" reply
     * arrives last, it fails the equality check and is dropped.
     */
    private void startSearch(String text, CommunitySendSelectCompanyAdapter adapter, TextView hintTv) {
        latestSearchText = text;
        searchRequest.requestSuggestList(text, new NetworkRequestCallBack<SuggestModel>() {
            @Override
            public void onSuccess(SuggestModel suggestModel) {
                if (!TextUtils.equals(text, latestSearchText)) {
                    return;
                }
                // Suggestion items are converted into FindCommunityModel so the same adapter can
                // show them; each item's pid, icon, logo text and name are copied over. A null or
                // empty result changes nothing, leaving the previous list and hint visible.
                if (suggestModel != null && !ListUtil.isEmpty(suggestModel.getQueryList())) {
                    List<FindCommunityModel> companyCommunityModels = new ArrayList<>();
                    for (SuggestModel.QueryListBean queryListBean : suggestModel.getQueryList()) {
                        FindCommunityModel companyCommunityModel = new FindCommunityModel();
                        companyCommunityModel.setPid(queryListBean.getPid());
                        companyCommunityModel.setEntLogo(queryListBean.getIcon());
                        companyCommunityModel.setEntLogoWord(queryListBean.getLogoText());
                        companyCommunityModel.setEntName(queryListBean.getName());
                        companyCommunityModels.add(companyCommunityModel);
                    }
                    adapter.setData(companyCommunityModels);
                    // The hint is hidden only after real results replace the list.
                    hintTv.setVisibility(View.GONE);
                }
            }
        });
    }

}
