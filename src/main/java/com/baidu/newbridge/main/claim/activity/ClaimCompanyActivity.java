/*
 * Runs the company-claim form, where the user types a company name, picks a suggestion, uploads a
 * license image and ticks the agreement, then submits and is routed to a certification page.
 * initActivity looks up the views and attaches the listeners, and initData fills the name and pid
 * from intent extras or a saved draft and asks the presenter to verify the name. Text changes go
 * to getSug, and the presenter sends its matches back through suggestSuccess. The verification,
 * upload and author-claim callbacks all write into the shared claimCompanyParam and dataBean, then
 * re-evaluate the submit button. The getSuggest flag skips exactly one suggestion query after each
 * programmatic setText, saveHistory stores the draft when the user confirms leaving, and
 * toCertification deletes it.
 */
package com.baidu.newbridge.main.claim.activity;

import android.content.DialogInterface;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.crm.customui.dialog.CustomAlertDialog;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.StringUtil;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.claim.AuthorClaimDialog;
import com.baidu.newbridge.claim.model.AuthorClaimInfoModel;
import com.baidu.newbridge.common.VideoViewBaseActivity;
import com.baidu.newbridge.company.community.dialog.ClaimSuccessDialog;
import com.baidu.newbridge.company.video.model.VideoModel;
import com.baidu.newbridge.company.video.request.VideoRequest;
import com.baidu.newbridge.main.claim.adapter.ClaimSuggestAdapter;
import com.baidu.newbridge.main.claim.model.ClaimCompanyModel;
import com.baidu.newbridge.main.claim.model.ClaimCompanySaveHistoryModel;
import com.baidu.newbridge.main.claim.model.ClaimSuggestModel;
import com.baidu.newbridge.main.claim.model.VerifyCompanyNameMode;
import com.baidu.newbridge.main.claim.presenter.ClaimCompanyPresenter;
import com.baidu.newbridge.main.claim.request.ClaimCompanyView;
import com.baidu.newbridge.main.claim.request.param.ClaimCompanyParam;
import com.baidu.newbridge.main.claim.view.ClaimUploadView;
import com.baidu.newbridge.main.claim.view.InputEditText;
import com.baidu.newbridge.utils.click.ClickConfig;
import com.baidu.newbridge.utils.click.ClickUtils;
import com.baidu.newbridge.utils.data.manger.DataManger;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.utils.span.SpanStringUtils;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.walletsdk.R;

import java.util.List;

/**
 * Implements ClaimCompanyView so the presenter can deliver suggestion lists and failures. Nearly
 * every method first offers its call to the static $ic interceptable and runs its own body only
 * when $ic is null or returns null; the private click handlers and the online-support click inside
 * verifyCompanyName have no such guard.
 */
public class ClaimCompanyActivity extends VideoViewBaseActivity implements ClaimCompanyView<ClaimSuggestModel> {
    /**
     * When set, this receives the call before the method body; a non-null result takes the place
     * of the body's work.
     */
    public static Interceptable $ic = null;
    /**
     * Intent extra keys. The pid and source extras are read elsewhere with the literal strings
     * "pid" and "source", so those constant values must stay equal to those literals.
     */
    public static final String INTENT_AUTO_CLAIM_ENTRY = "autoClaimEntry";
    public static final String INTENT_COMPANY_NAME = "companyName";
    public static final String INTENT_PID = "pid";
    public static final String INTENT_SHOW_AUTHOR_DIALOG = "author_dialog";
    public static final String INTENT_SOURCE = "source";
    public transient FieldHolder $fh;
    public LinearLayout agreeLayout;
    /**
     * Last author-claim data handed over by the dialog. getClaimCompanyParam compares the current
     * name and license URL against it to decide whether the audit marker becomes 2.
     */
    public AuthorClaimInfoModel authorClaimInfoModel;
    public ImageView authorIv;
    public LinearLayout authorPopLayout;
    public TextView authorTv;
    /**
     * When non-empty, initData submits an authorize claim with this entry right after the form has
     * been filled.
     */
    public String autoClaimEntry;
    /**
     * URL of the current license image. It is kept in step with dataBean, stored in the history
     * draft and compared with the author data; deleteImage sets it to null.
     */
    public String businessUrl;
    public CheckBox checkBox;
    public ClaimCompanyPresenter claimCompanyPresenter;
    /**
     * A value of 1 selects the law-firm practice-license wording and background; every other value
     * selects the business license. It comes from the history draft or from each verification
     * response, and it is passed to the certification page.
     */
    public int claimType;
    public ClaimUploadView claimUploadView;
    public TextView errorTip;
    public InputEditText inputCompanyName;
    /**
     * Becomes true only after a successful submit, so the next tap goes straight to certification
     * without sending again. checkSubmitBtnStatus resets it to false, so any change that re-checks
     * the button forces a new submit.
     */
    public boolean isSubmit;
    public ListView listView;
    public TextView protocol;
    public ConstraintLayout rootLayout;
    public int source;
    public TextView submitTv;
    public ClaimSuggestAdapter suggestAdapter;
    public String videoUrl;
    /**
     * One-shot guard. It is set to false just before a programmatic setText so that the text
     * change it causes does not query suggestions. getSug sets it back to true on every call.
     */
    public boolean getSuggest = true;
    /**
     * The single request object that every path changes; it holds the pid, audit marker, agreement
     * flag and license data.
     */
    public ClaimCompanyParam claimCompanyParam = new ClaimCompanyParam();
    /**
     * Holds the license URL and license type. It is attached again with setData after each change
     * so the param carries the current values.
     */
    public ClaimCompanyParam.DataBean dataBean = new ClaimCompanyParam.DataBean();
    /**
     * Built during field initialization, so it already exists when initListener attaches its
     * listener and when onResume queries it.
     */
    public AuthorClaimDialog authorClaimDialog = new AuthorClaimDialog(this);

    /**
     * Runs the interceptable's init hooks only when $ic is set; otherwise construction does no
     * more than the field initializers.
     */
    public ClaimCompanyActivity() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            if ((newInitContext.flag & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
            }
        }
    }

    /**
     * Presenter error callback. Its body only forwards to the interceptable, so the suggestion
     * list and the form keep their current state.
     */
    @Override
    public void failed(String str, String str2) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            interceptable.invokeLL(1048576, this, str, str2);
        }
    }

    /**
     * Switches the upload area by claim type. The type is passed to claimUploadView first, then
     * the label, background and hint are set: 1 gets the law-firm practice-license texts and every
     * other value gets the business-license texts.
     */
    private void changeUploadViewBackground(int i) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeI(65553, this, i) == null) {
            this.claimUploadView.setClaimType(i);
            if (i == 1) {
                ((TextView) findViewById(R.id.text4)).setText("律所执业许可证");
                this.claimUploadView.setBackGroundAndTip(com.baidu.xin.aiqicha.R.drawable.bg_claim_comp_upload_2, "上传执业许可证");
                // This early return stops the business-license branch below from overwriting the
                // law-firm texts.
                return;
            }
            ((TextView) findViewById(R.id.text4)).setText("营业执照");
            this.claimUploadView.setBackGroundAndTip(com.baidu.xin.aiqicha.R.drawable.bg_claim_comp_upload_1, "上传营业执照");
        }
    }

    /**
     * Marks the submit button as selected only when a pid is set and the param reports a non-empty
     * license list. The agreement checkbox is not part of this test; the submit listener enforces
     * it at tap time instead.
     */
    private void checkSubmitBtnStatus() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(65554, this) == null) {
            if (this.claimCompanyParam != null) {
                if (!TextUtils.isEmpty(this.claimCompanyParam.getPid()) && !ListUtil.isEmpty(this.claimCompanyParam.getYingYeZhiZhao())) {
                    this.submitTv.setSelected(true);
                } else {
                    this.submitTv.setSelected(false);
                }
            } else {
                this.submitTv.setSelected(false);
            }
            // Every caller of this method therefore also invalidates a previous successful submit.
            // After a new upload, a deletion or a new pid, the next tap sends the claim again.
            this.isSubmit = false;
        }
    }

    /**
     * Restores the draft written by saveHistory, taking str as the company name from the intent.
     * If str is empty, the saved name and pid fill the form and the name is verified again. If str
     * equals the saved name, the pid, license and claim type are restored and the name is not set
     * again. If the names differ, the draft is ignored: intent name A with saved name B restores
     * nothing.
     */
    private void getHistory(String str) {
        ClaimCompanySaveHistoryModel claimCompanySaveHistoryModel;
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(65555, this, str) == null) {
            claimCompanySaveHistoryModel = (ClaimCompanySaveHistoryModel) DataManger.getInstance().get(ClaimCompanySaveHistoryModel.class);
            if (claimCompanySaveHistoryModel != null) {
                String companyName = claimCompanySaveHistoryModel.getCompanyName();
                String pid = claimCompanySaveHistoryModel.getPid();
                if (TextUtils.isEmpty(str) || TextUtils.equals(companyName, str)) {
                    // An empty saved pid leaves any pid already taken from the intent in place.
                    if (!TextUtils.isEmpty(pid)) {
                        updatePid(pid);
                    }
                    if (TextUtils.isEmpty(str) && !TextUtils.isEmpty(companyName)) {
                        // Suppresses the suggestion query that setText would otherwise trigger
                        // through getSug.
                        this.getSuggest = false;
                        this.inputCompanyName.setText(companyName);
                        // The cursor move is wrapped so that a failure there cannot stop the rest
                        // of the restore; the same pattern follows each programmatic setText in
                        // this class.
                        try {
                            this.inputCompanyName.setSelection(companyName.length());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The verification response arrives later and may replace or clear the pid
                        // restored above.
                        verifyCompanyName(this.inputCompanyName.getText().toString());
                    }
                    String businessUrl = claimCompanySaveHistoryModel.getBusinessUrl();
                    this.businessUrl = businessUrl;
                    this.dataBean.setYingyezhizhao(businessUrl);
                    this.claimCompanyParam.setAuditMarker(claimCompanySaveHistoryModel.getAuditMarker());
                    // Attaching dataBean again makes the param carry the restored license URL.
                    this.claimCompanyParam.setData(this.dataBean);
                    this.claimType = claimCompanySaveHistoryModel.getClaimType();
                    this.claimUploadView.setImageUrl(claimCompanySaveHistoryModel.getBusinessUrl());
                    changeUploadViewBackground(this.claimType);
                    // Re-checks the button against the restored pid and license, which also clears
                    // isSubmit.
                    checkSubmitBtnStatus();
                }
            }
        }
    }

    /**
     * Text-change hook of InputEditText. Empty text clears the pid, the error tip and the
     * suggestion list, then re-checks the button. Non-empty text queries suggestions unless a
     * programmatic setText cleared getSuggest. In every case getSuggest then returns to true, so
     * the suppression covers exactly one change.
     */
    private void getSug(String str) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(65556, this, str) == null) {
            if (TextUtils.isEmpty(str)) {
                updatePid(null);
                this.errorTip.setVisibility(View.GONE);
                setSuggestListViewGone();
                checkSubmitBtnStatus();
            } else if (this.getSuggest) {
                this.claimCompanyPresenter.getChaimSuggest(str);
            }
            this.getSuggest = true;
        }
    }

    /**
     * Attaches all listeners. It must run after initView, because it uses the view fields that
     * method fills.
     */
    private void initListener() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(65558, this) == null) {
            this.protocol.setOnClickListener(this::openProtocolPage);
            findViewById(com.baidu.xin.aiqicha.R.id.rights_tv).setOnClickListener(this::onRightsClick);
            // Author-claim dialog callbacks. A success opens the claim route again with an author
            // flag, setAuthorClaimInfo fills the whole form, and showAuthorClaim shows or hides
            // the author entry views.
            this.authorClaimDialog.setClaimListener(new AuthorClaimDialog.AuthorClaimListener() {
                public static Interceptable $ic;

                @Override
                public void onAuthorClaimSuccess() {
                    Interceptable interceptable2 = $ic;
                    if (interceptable2 == null || interceptable2.invokeV(1048576, this) == null) {
                        BARouterModel bARouterModel = new BARouterModel("claim");
                        bARouterModel.addParams("INTENT_AUTHOR_CLAIM", Boolean.TRUE);
                        BARouter.start(ClaimCompanyActivity.this, bARouterModel);
                    }
                }

                @Override
                public void setAuthorClaimInfo(AuthorClaimInfoModel authorClaimInfoModel) {
                    Interceptable interceptable2 = $ic;
                    if (interceptable2 == null || interceptable2.invokeL(1048578, this, authorClaimInfoModel) == null) {
                        ClaimCompanyActivity.this.authorClaimInfoModel = authorClaimInfoModel;
                        if (authorClaimInfoModel != null) {
                            // Keeps the following setText from starting a suggestion query.
                            ClaimCompanyActivity.this.getSuggest = false;
                            ClaimCompanyActivity.this.inputCompanyName.setText(authorClaimInfoModel.getEntName());
                            try {
                                ClaimCompanyActivity.this.inputCompanyName.setSelection(ClaimCompanyActivity.this.inputCompanyName.getText().length());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            ClaimCompanyActivity.this.updatePid(authorClaimInfoModel.getPid());
                            ClaimCompanyActivity.this.dataBean.setYingyezhizhao(authorClaimInfoModel.getLiceUrl());
                            ClaimCompanyActivity.this.businessUrl = authorClaimInfoModel.getLiceUrl();
                            ClaimCompanyActivity.this.dataBean.setLiceType(authorClaimInfoModel.getLiceType());
                            ClaimCompanyActivity.this.claimCompanyParam.setData(ClaimCompanyActivity.this.dataBean);
                            // Marker 4 marks data taken over from the author claim. A manual
                            // upload, a deletion, or a later mismatch found by
                            // getClaimCompanyParam changes it to 2.
                            ClaimCompanyActivity.this.claimCompanyParam.setAuditMarker(4);
                            ClaimCompanyActivity.this.claimUploadView.setImageUrl(authorClaimInfoModel.getLiceUrl());
                            ClaimCompanyActivity claimCompanyActivity = ClaimCompanyActivity.this;
                            claimCompanyActivity.verifyCompanyName(claimCompanyActivity.inputCompanyName.getText().toString());
                            // Runs last so that the button reflects the pid and license set above;
                            // verifyCompanyName may change the pid again when its response
                            // arrives.
                            ClaimCompanyActivity.this.checkSubmitBtnStatus();
                        }
                    }
                }

                @Override
                public void showAuthorClaim(boolean z) {
                    Interceptable interceptable2 = $ic;
                    if (interceptable2 == null || interceptable2.invokeZ(1048579, this, z) == null) {
                        if (z) {
                            ClaimCompanyActivity.this.authorIv.setVisibility(View.VISIBLE);
                            ClaimCompanyActivity.this.authorTv.setVisibility(View.VISIBLE);
                            ClaimCompanyActivity.this.authorPopLayout.setVisibility(View.VISIBLE);
                            return;
                        }
                        ClaimCompanyActivity.this.authorIv.setVisibility(View.GONE);
                        ClaimCompanyActivity.this.authorTv.setVisibility(View.GONE);
                        ClaimCompanyActivity.this.authorPopLayout.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailed(int errNo, String errMsg) {
                    // A failed lookup leaves the form as it is; the author entry stays hidden.
                }
            });
            // Every text change reaches getSug, whether the user typed it or the code set it.
            this.inputCompanyName.setTextChangeListener(this::getSug);
            this.listView.setOnItemClickListener(this::onSuggestItemClick);
            this.rootLayout.setOnClickListener(this::onSuggestCloseClick);
            this.authorTv.setOnClickListener(this::onAuthorSubmitClick);
            this.authorIv.setOnClickListener(this::onAuthorShuoMingClick);
            // Touching this view hides the author popup. Returning false leaves the touch
            // unconsumed so that other handlers still receive it.
            findViewById(com.baidu.xin.aiqicha.R.id.trans_view).setOnTouchListener(this::onTransViewTouch);
            this.claimUploadView.setUpLoadListener(new ClaimInfoUploadListener());
            // Checks on each tap, in this order: agreement (shake the row), then pid, then license
            // (the message depends on claimType), then either reuse a previous successful submit
            // or send a new one.
            this.submitTv.setOnClickListener(new View.OnClickListener() {
                public static Interceptable $ic;

                @Override
                public void onClick(View view) {
                    Interceptable interceptable2 = $ic;
                    if (interceptable2 == null || interceptable2.invokeL(1048576, this, view) == null) {
                        // Read through getClaimCompanyParam and not from the field, because that
                        // method also copies the checkbox state and may change the audit marker.
                        ClaimCompanyParam claimCompanyParam = ClaimCompanyActivity.this.getClaimCompanyParam();
                        if (claimCompanyParam == null) {
                            return;
                        }
                        if (!claimCompanyParam.isCheck()) {
                            ClaimCompanyActivity.this.shakingAnimation();
                        } else if (TextUtils.isEmpty(claimCompanyParam.getPid())) {
                            ToastUtil.showToastCenter("请选择要认领的企业名称");
                        } else if (ListUtil.isEmpty(claimCompanyParam.getYingYeZhiZhao())) {
                            if (ClaimCompanyActivity.this.claimType == 1) {
                                ToastUtil.showToastCenter("请上传律所执业许可证");
                            } else {
                                ToastUtil.showToastCenter("请上传营业执照");
                            }
                        } else if (ClaimCompanyActivity.this.isSubmit) {
                            ClaimCompanyActivity.this.toCertification(claimCompanyParam);
                        } else {
                            // Shows a loading dialog, which both callbacks below dismiss.
                            ClaimCompanyActivity.this.showDialog("");
                            ClaimCompanyActivity.this.claimCompanyPresenter.submitChaim(claimCompanyParam, new NetworkRequestCallBack<ClaimCompanyModel>() {
                                public static Interceptable $ic;

                                @Override
                                public void onFail(String str) {
                                    Interceptable interceptable3 = $ic;
                                    if (interceptable3 == null || interceptable3.invokeL(1048576, this, str) == null) {
                                        super.onFail(str);
                                        ClaimCompanyActivity.this.dismissDialog();
                                        // Leaves the form ready for another attempt.
                                        ClaimCompanyActivity.this.isSubmit = false;
                                    }
                                }

                                @Override
                                public void onSuccess(ClaimCompanyModel claimCompanyModel) {
                                    Interceptable interceptable3 = $ic;
                                    if (interceptable3 == null || interceptable3.invokeL(1048577, this, claimCompanyModel) == null) {
                                        // Set before leaving the screen, so a later tap after
                                        // coming back skips a duplicate submit unless an edit has
                                        // reset the flag.
                                        ClaimCompanyActivity.this.isSubmit = true;
                                        ClaimCompanyActivity.this.dismissDialog();
                                        ClaimCompanyActivity.this.toCertification(claimCompanyParam);
                                    }
                                }
                            });
                        }
                    }
                }
            });
            // Opens the dialog that lists the image upload requirements.
            findViewById(com.baidu.xin.aiqicha.R.id.upload_rule_layout).setOnClickListener(this::onUploadRuleClick);
        }
    }

    /**
     * Sets the title, and makes a tap on the title bar close the suggestion list.
     */
    private void initTitleBar() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(65559, this) == null) {
            setTitleText("认领企业");
            this.mTitleBar.setOnClickListener(this::onTitleBarClick);
        }
    }

    /**
     * Looks up every view this class uses and builds the help line, whose last words are a
     * clickable span that opens the online consulting page.
     */
    private void initView() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(65560, this) == null) {
            this.rootLayout = (ConstraintLayout) findViewById(com.baidu.payment.R.id.root_layout);
            this.inputCompanyName = (InputEditText) findViewById(com.baidu.xin.aiqicha.R.id.input_company_name);
            this.errorTip = (TextView) findViewById(R.id.error_tip);
            this.listView = (ListView) findViewById(com.baidu.xin.aiqicha.R.id.claim_suggest_list_view);
            this.checkBox = (CheckBox) findViewById(com.baidu.xin.aiqicha.R.id.agree);
            this.protocol = (TextView) findViewById(com.baidu.xin.aiqicha.R.id.protocol);
            this.agreeLayout = (LinearLayout) findViewById(com.baidu.xin.aiqicha.R.id.agree_layout);
            this.authorPopLayout = (LinearLayout) findViewById(com.baidu.xin.aiqicha.R.id.author_pop_layout);
            // The author popup starts hidden, and showAuthorClaim decides later whether to show
            // it.
            this.authorPopLayout.setVisibility(View.GONE);
            this.authorTv = (TextView) findViewById(com.baidu.xin.aiqicha.R.id.author_tv);
            this.authorIv = (ImageView) findViewById(com.baidu.xin.aiqicha.R.id.author_notice_iv);
            this.claimUploadView = (ClaimUploadView) findViewById(com.baidu.xin.aiqicha.R.id.claim_upload_view);
            this.submitTv = (TextView) findViewById(com.baidu.xin.aiqicha.R.id.submit);
            // LinkMovementMethod is needed so that clickable spans later placed in the error tip
            // respond to taps; highlight color 0 hides the tap highlight.
            this.errorTip.setMovementMethod(LinkMovementMethod.getInstance());
            this.errorTip.setHighlightColor(0);
            TextView textView = (TextView) findViewById(com.baidu.xin.aiqicha.R.id.zi_xun_tv);
            // The same setup as for the error tip, so the online-support span in the help line can
            // be tapped without a visible highlight.
            textView.setHighlightColor(0);
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            spannableStringBuilder.append("3.如有任何问题，请咨询>> ");
            spannableStringBuilder.append(SpanStringUtils.getClickSpan("在线客服", "#1C5BFF", new View.OnClickListener() {
                public static Interceptable $ic;

                @Override
                public void onClick(View view) {
                    Interceptable interceptable2 = $ic;
                    if (interceptable2 == null || interceptable2.invokeL(1048576, this, view) == null) {
                        ClickUtils.openH5(ClaimCompanyActivity.this, "https://support.example/entry/YOUR_ENTRY_ID", "在线咨询", true);
                    }
                }
            }));
            textView.setText(spannableStringBuilder);
        }
    }

    /**
     * Passes the current pid, which is still null when no company has been chosen or verified.
     */
    private void onAuthorShuoMingClick(View view2) {
        this.authorClaimDialog.showAuthorClaimShuoMingDialog("bjh-02", this.claimCompanyParam.getPid(), "query");
    }

    private void onAuthorSubmitClick(View view2) {
        // Uses the same entry and mode strings as the info dialog above, along with the current
        // pid.
        this.authorClaimDialog.submitAuthorizeClaim("bjh-02", this.claimCompanyParam.getPid(), "query");
    }

    /**
     * Saves the draft before finishing so that getHistory can restore it on the next visit.
     */
    private void onBackConfirm(DialogInterface dialogInterface, int i) {
        saveHistory();
        finish();
    }

    /**
     * videoUrl is filled later by the video request started in startSetData. Until that request
     * succeeds, a tap only shows a data error toast.
     */
    private void onRightsClick(View view2) {
        if (!TextUtils.isEmpty(this.videoUrl)) {
            this.companyVideoView.setData(this.videoUrl, "权益介绍", null, true, true);
            this.companyVideoView.setVisibility(View.VISIBLE);
            return;
        }
        ToastUtil.showToastCenter("数据异常");
    }

    /**
     * A tap on the root layout outside other controls closes the suggestion list.
     */
    private void onSuggestCloseClick(View view2) {
        setSuggestListViewGone();
    }

    /**
     * Fills the input with the tapped suggestion, with its highlight tags removed, and suppresses
     * the query that this setText would cause. The pid is replaced, and the image preview cleared,
     * only when the chosen company differs from the current one; the name is then verified again
     * and the list closed.
     */
    private void onSuggestItemClick(AdapterView adapterView, View view2, int i, long j) {
        ClaimSuggestAdapter claimSuggestAdapter = this.suggestAdapter;
        if (claimSuggestAdapter != null && !ListUtil.isEmpty(claimSuggestAdapter.getData())) {
            List<ClaimSuggestModel> data = this.suggestAdapter.getData();
            // Ignores a position beyond the current data, since the list can change between
            // showing and tapping.
            if (data.size() > i) {
                ClaimSuggestModel claimSuggestModel = data.get(i);
                this.getSuggest = false;
                String replaceEmTagByEmpty = StringUtil.replaceEmTagByEmpty(claimSuggestModel.getEntName());
                this.inputCompanyName.setText(replaceEmTagByEmpty);
                try {
                    this.inputCompanyName.setSelection(replaceEmTagByEmpty.length());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String pid = claimSuggestModel.getPid();
                if (!TextUtils.equals(pid, this.claimCompanyParam.getPid())) {
                    updatePid(pid);
                    // A different company makes the old image preview invalid, so the preview is
                    // cleared.
                    this.claimUploadView.setImageUrl(null);
                }
                verifyCompanyName(this.inputCompanyName.getText().toString());
                setSuggestListViewGone();
                // Re-checking here also resets isSubmit, so a new company always needs a fresh
                // submit.
                checkSubmitBtnStatus();
            }
        }
    }

    private void onTitleBarClick(View view2) {
        setSuggestListViewGone();
    }

    private boolean onTransViewTouch(View view2, MotionEvent motionEvent) {
        this.authorPopLayout.setVisibility(View.GONE);
        return false;
    }

    private void onUploadRuleClick(View view2) {
        showRequirementsForUploadImage();
    }

    private void openProtocolPage(View view2) {
        ClickConfig clickConfig = new ClickConfig();
        clickConfig.setTitle("示例企业认领服务协议");
        ClickUtils.openH5(this, "https://enterprise.example/m/protocol", clickConfig);
    }

    /**
     * Saves only when a pid exists, so leaving an unselected form keeps any earlier draft. It
     * stores the name, license URL, pid, audit marker and claim type, which are the fields
     * getHistory reads back.
     */
    private void saveHistory() {
        Interceptable interceptable = $ic;
        if ((interceptable == null || interceptable.invokeV(65582, this) == null) && !TextUtils.isEmpty(this.claimCompanyParam.getPid())) {
            ClaimCompanySaveHistoryModel claimCompanySaveHistoryModel = new ClaimCompanySaveHistoryModel();
            claimCompanySaveHistoryModel.setCompanyName(this.inputCompanyName.getText());
            claimCompanySaveHistoryModel.setBusinessUrl(this.businessUrl);
            claimCompanySaveHistoryModel.setPid(this.claimCompanyParam.getPid());
            claimCompanySaveHistoryModel.setAuditMarker(this.claimCompanyParam.getAuditMarker());
            claimCompanySaveHistoryModel.setClaimType(this.claimType);
            DataManger.getInstance().save(claimCompanySaveHistoryModel);
        }
    }

    /**
     * Clears the adapter data as well as hiding the list, so the next suggestSuccess starts from
     * an empty list.
     */
    private void setSuggestListViewGone() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(65583, this) == null) {
            ClaimSuggestAdapter claimSuggestAdapter = this.suggestAdapter;
            if (claimSuggestAdapter != null) {
                claimSuggestAdapter.clear();
            }
            this.listView.setVisibility(View.GONE);
        }
    }

    /**
     * Confirm-on-exit dialog. The positive continue button only closes it, and the negative exit
     * button saves the draft and finishes through onBackConfirm. Each createSpan call colors the
     * character range it is given; for example, 0 to 2 covers the whole two-character title.
     */
    private void showBackDialog() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(65584, this) == null) {
            CustomAlertDialog customAlertDialog = new CustomAlertDialog(this);
            customAlertDialog.setTitle(StringUtil.createSpan("提示", 0, 2, com.baidu.crm.splash.R.color.customer_theme_color));
            StringUtil.replaceEmTag("");
            customAlertDialog.setMessage(StringUtil.createSpan("认领成功，可享有自主管理企业信息、示例官网试用等多项权益,确定退出吗?", 8, 16, com.baidu.xin.aiqicha.R.color._FFB49263));
            customAlertDialog.setPositiveButton("继续", (dialogInterface, i) -> {
            });
            customAlertDialog.setNegativeButton(StringUtil.createSpan("退出", 0, 2, com.baidu.xin.aiqicha.R.color.text_color_grey), this::onBackConfirm);
            customAlertDialog.show();
        }
    }

    /**
     * Shows the upload requirements. The second line is worded for the law-firm license when
     * claimType is 1 and for the business license otherwise. The close icon dismisses the dialog
     * through the final local reference that its listener captures.
     */
    private void showRequirementsForUploadImage() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(65585, this) == null) {
            final CustomAlertDialog customAlertDialog = new CustomAlertDialog(this);
            View inflate = LayoutInflater.from(this).inflate(com.baidu.xin.aiqicha.R.layout.dialog_requirement_for_upload_image, null);
            customAlertDialog.setHintTitle();
            TextView textView = (TextView) inflate.findViewById(androidx.media.R.id.text2);
            if (this.claimType == 1) {
                textView.setText("请确保认领的企业全称与律所执业许可证中的律师事务所名称一致；");
            } else {
                textView.setText("请确保认领的企业全称与营业执照企业名称一致；");
            }
            inflate.findViewById(com.baidu.xin.aiqicha.R.id.close_iv).setOnClickListener(new View.OnClickListener() {
                public static Interceptable $ic;

                @Override
                public void onClick(View view2) {
                    Interceptable interceptable2 = $ic;
                    if (interceptable2 == null || interceptable2.invokeL(1048576, this, view2) == null) {
                        customAlertDialog.dismiss();
                    }
                }
            });
            customAlertDialog.setView(inflate);
            customAlertDialog.show();
        }
    }

    /**
     * Order matters here. The intent name and pid are applied first, then getHistory runs; when
     * the intent supplied a name, the draft is only restored if its name matches. This method also
     * sets the agreement text, shows the success dialog, starts the rights-video request and may
     * show the author failure dialog.
     */
    private void startSetData() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(65586, this) == null) {
            // The colored range 5 to 12 is the part of the agreement sentence that forms the
            // protocol title.
            this.protocol.setText(StringUtil.createSpan("阅读并同意《示例企业认领服务协议》", 5, 12, com.baidu.xin.aiqicha.R.color.customer_theme_color2));
            String stringParam = getStringParam(INTENT_COMPANY_NAME);
            String stringParam2 = getStringParam("pid");
            // Both extras are required for prefilling. A name without a pid is only used to match
            // the history draft.
            if (!TextUtils.isEmpty(stringParam) && !TextUtils.isEmpty(stringParam2)) {
                updatePid(stringParam2);
                this.getSuggest = false;
                this.inputCompanyName.setText(stringParam);
                try {
                    this.inputCompanyName.setSelection(stringParam.length());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                verifyCompanyName(this.inputCompanyName.getText().toString());
            }
            getHistory(stringParam);
            new ClaimSuccessDialog(this).showDialog(2112, "1", "claimentry");
            new VideoRequest(this).getViewUrl("claimVideo", new NetworkRequestCallBack<List<VideoModel>>() {
                public static Interceptable $ic;

                @Override
                public void onSuccess(List<VideoModel> list) {
                    VideoModel videoModel;
                    Interceptable interceptable2 = $ic;
                    if (interceptable2 == null || interceptable2.invokeL(1048577, this, list) == null) {
                        // Only the first video is used. An empty or failed response leaves
                        // videoUrl null, so onRightsClick shows its error toast.
                        if (!ListUtil.isEmpty(list) && (videoModel = list.get(0)) != null) {
                            ClaimCompanyActivity.this.videoUrl = videoModel.getUrl();
                        }
                    }
                }
            });
            // The extra defaults to false, so the author failure dialog appears only when the
            // caller asks for it.
            if (getBooleanParam(INTENT_SHOW_AUTHOR_DIALOG, false)) {
                this.authorClaimDialog.showAuthorFailedDialog2();
            }
        }
    }

    /**
     * Routes to the certification page with the pid and claimType, then deletes the saved draft,
     * so a later visit no longer restores this claim.
     */
    private void toCertification(ClaimCompanyParam claimCompanyParam) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(65588, this, claimCompanyParam) == null) {
            BARouterModel bARouterModel = new BARouterModel("claim");
            bARouterModel.setPage("certification");
            bARouterModel.addParams("pid", claimCompanyParam.getPid());
            bARouterModel.addParams("claimType", Integer.valueOf(this.claimType));
            BARouter.start(this, bARouterModel);
            DataManger.getInstance().clean(ClaimCompanySaveHistoryModel.class);
        }
    }

    /**
     * The single place that writes the pid. Null marks the company as not chosen, which deselects
     * the submit button at the next checkSubmitBtnStatus.
     */
    private void updatePid(String str) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(65590, this, str) == null) {
            this.claimCompanyParam.setPid(str);
        }
    }

    /**
     * Asks the presenter to check the name, and skips empty names. On failure, code -1 shows a
     * generic reselect message, other codes show the server message, and both clear the pid. On
     * success, a nonzero status with a non-empty reason shows that reason in errorTip and clears
     * the pid; any other response adopts the returned pid.
     */
    private void verifyCompanyName(String str) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(65592, this, str) == null) {
            if (TextUtils.isEmpty(str)) {
                return;
            }
            this.claimCompanyPresenter.verifyClaimCompanyName(str, new NetworkRequestCallBack<VerifyCompanyNameMode>() {
                public static Interceptable $ic;

                @Override
                public void onFail(int i, String str2) {
                    Interceptable interceptable2 = $ic;
                    if (interceptable2 == null || interceptable2.invokeIL(1048576, this, i, str2) == null) {
                        super.onFail(i, str2);
                        if (i == -1) {
                            ToastUtil.showToastCenter("请重新选择要认领的企业名称");
                        } else {
                            ToastUtil.showToastCenter(str2);
                        }
                        ClaimCompanyActivity.this.updatePid(null);
                    }
                }

                @Override
                public void onSuccess(VerifyCompanyNameMode verifyCompanyNameMode) {
                    Interceptable interceptable2 = $ic;
                    if (interceptable2 == null || interceptable2.invokeL(1048577, this, verifyCompanyNameMode) == null) {
                        if (verifyCompanyNameMode != null) {
                            // A nonzero status with an empty reason is treated like status 0: the
                            // pid is adopted and the tip is hidden.
                            if (verifyCompanyNameMode.getCheckStatus() != 0 && !TextUtils.isEmpty(verifyCompanyNameMode.getCheckReason())) {
                                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                                String checkReason = verifyCompanyNameMode.getCheckReason();
                                // When the reason contains the feedback sentence, that sentence is
                                // replaced with a consulting prompt followed by a clickable
                                // online-support span; any other reason is shown unchanged.
                                if (checkReason.contains("如有问题请反馈到feedback@company.example")) {
                                    spannableStringBuilder.append(checkReason.replace("如有问题请反馈到feedback@company.example", "如有问题请咨询>>"));
                                    spannableStringBuilder.append(SpanStringUtils.getClickSpan("在线客服", "#1C5BFF", new View.OnClickListener() {
                                        public static Interceptable $ic;

                                        @Override
                                        public void onClick(View view2) {
                                            ClickUtils.openH5(ClaimCompanyActivity.this, "https://support.example/entry/YOUR_ENTRY_ID", "在线咨询", true);
                                        }
                                    }));
                                } else {
                                    spannableStringBuilder.append(checkReason);
                                }
                                ClaimCompanyActivity.this.errorTip.setText(spannableStringBuilder);
                                ClaimCompanyActivity.this.errorTip.setVisibility(View.VISIBLE);
                                ClaimCompanyActivity.this.updatePid(null);
                            } else {
                                ClaimCompanyActivity.this.updatePid(verifyCompanyNameMode.getPid());
                                ClaimCompanyActivity.this.errorTip.setVisibility(View.GONE);
                            }
                            // claimType is taken from every non-null response, rejected ones
                            // included, so the upload texts always follow the server.
                            ClaimCompanyActivity.this.claimType = verifyCompanyNameMode.getClaimType();
                            ClaimCompanyActivity claimCompanyActivity = ClaimCompanyActivity.this;
                            ClaimCompanyActivity.this.changeUploadViewBackground(claimCompanyActivity.claimType);
                        } else {
                            ClaimCompanyActivity.this.errorTip.setVisibility(View.GONE);
                        }
                        // Runs after both outcomes of a successful response, so the button
                        // reflects the pid that was just set or cleared.
                        ClaimCompanyActivity.this.checkSubmitBtnStatus();
                    }
                }
            });
        }
    }

    /**
     * Returns the shared param after copying the checkbox state into it. If author data was
     * applied and either the current name or the license URL now differs from it, the audit marker
     * becomes 2. For example, with author name A, editing the input to A2 gives marker 2. Nothing
     * here sets it back to 4.
     */
    public ClaimCompanyParam getClaimCompanyParam() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048577, this)) != null) {
            return (ClaimCompanyParam) invokeV.objValue;
        }
        ClaimCompanyParam claimCompanyParam = this.claimCompanyParam;
        if (claimCompanyParam != null) {
            claimCompanyParam.setCheck(this.checkBox.isChecked());
            AuthorClaimInfoModel authorClaimInfoModel = this.authorClaimInfoModel;
            if (authorClaimInfoModel != null && (!TextUtils.equals(this.inputCompanyName.getText(), authorClaimInfoModel.getEntName()) || !TextUtils.equals(this.businessUrl, this.authorClaimInfoModel.getLiceUrl()))) {
                this.claimCompanyParam.setAuditMarker(2);
            }
        }
        return this.claimCompanyParam;
    }

    /**
     * Layout inflated for this screen.
     */
    @Override
    public int getLayoutResId() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeV = interceptable.invokeV(1048578, this)) == null) {
            return com.baidu.xin.aiqicha.R.layout.activity_chaim_company;
        }
        return invokeV.intValue;
    }

    /**
     * Page name reported for this screen.
     */
    @Override
    public String getUBCPageName() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeV = interceptable.invokeV(1048579, this)) == null) {
            return "company_claim";
        }
        return (String) invokeV.objValue;
    }

    /**
     * Creates the presenter before the views, because the listeners attached in initListener call
     * into it. It also reads the source and auto-claim entry extras.
     */
    @Override
    public void initActivity() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048580, this) == null) {
            this.claimCompanyPresenter = new ClaimCompanyPresenter(this, this);
            this.source = getIntParam("source");
            this.autoClaimEntry = getStringParam(INTENT_AUTO_CLAIM_ENTRY);
            initTitleBar();
            initView();
            initListener();
        }
    }

    /**
     * startSetData runs first, so the pid from the intent or the draft is already set when the
     * automatic authorize claim reads it. A pid set by verification is not yet known here, because
     * that response arrives later.
     */
    @Override
    public void initData() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048581, this) == null) {
            startSetData();
            if (!TextUtils.isEmpty(this.autoClaimEntry)) {
                this.authorClaimDialog.submitAuthorizeClaim(this.autoClaimEntry, this.claimCompanyParam.getPid(), "query");
            }
        }
    }

    /**
     * Back first closes an open suggestion list; only a later back press asks whether to leave.
     */
    @Override
    public void onBackPressed() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048582, this) == null) {
            if (this.listView.getVisibility() == View.VISIBLE) {
                setSuggestListViewGone();
            } else {
                showBackDialog();
            }
        }
    }

    /**
     * Releases the presenter after the base class cleanup, if initActivity had created one.
     */
    @Override
    public void onDestroy() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048583, this) == null) {
            super.onDestroy();
            ClaimCompanyPresenter claimCompanyPresenter = this.claimCompanyPresenter;
            if (claimCompanyPresenter != null) {
                claimCompanyPresenter.onDestroy();
            }
        }
    }

    /**
     * Queries the author-claim state on every resume, so returning from another screen refreshes
     * the author entry through showAuthorClaim.
     */
    @Override
    public void onResume() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048584, this) == null) {
            super.onResume();
            this.authorClaimDialog.showAuthorClaim("query");
        }
    }

    /**
     * Shakes the agreement row to point the user at the checkbox that still needs ticking.
     */
    public void shakingAnimation() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048585, this) == null) {
            this.claimCompanyPresenter.shakingAnimation(this.agreeLayout);
        }
    }

    /**
     * Shows the list only while the input still has text and the result is non-empty. Results that
     * arrive after the field was cleared are therefore dropped, and the list is hidden. The
     * adapter is created when the first list is shown and reused after that.
     */
    @Override
    public void suggestSuccess(List<ClaimSuggestModel> list) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048586, this, list) == null) {
            if (!TextUtils.isEmpty(this.inputCompanyName.getText()) && !ListUtil.isEmpty(list)) {
                ClaimSuggestAdapter claimSuggestAdapter = this.suggestAdapter;
                if (claimSuggestAdapter == null) {
                    ClaimSuggestAdapter claimSuggestAdapter2 = new ClaimSuggestAdapter(this, list);
                    this.suggestAdapter = claimSuggestAdapter2;
                    this.listView.setAdapter(claimSuggestAdapter2);
                } else {
                    claimSuggestAdapter.clearAndSetData(list);
                }
                this.listView.setVisibility(View.VISIBLE);
                return;
            }
            setSuggestListViewGone();
        }
    }

    /**
     * Keeps the param in step with the upload view. A new image URL and a deletion both set the
     * audit marker to 2, attach dataBean again and re-check the submit button, which also resets
     * isSubmit.
     */
    public class ClaimInfoUploadListener implements ClaimUploadView.UpLoadListener {
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        /**
         * Private, so only the activity creates instances; the interceptable init hooks receive
         * the enclosing activity as their argument.
         */
        private ClaimInfoUploadListener() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext newInitContext = TitanRuntime.newInitContext();
                newInitContext.initArgs = new Object[]{ClaimCompanyActivity.this};
                interceptable.invokeUnInit(65536, newInitContext);
                if ((newInitContext.flag & 1) != 0) {
                    newInitContext.thisArg = this;
                    interceptable.invokeInitBody(65536, newInitContext);
                }
            }
        }

        @Override
        public void checkStatus(String str) {
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeL(1048576, this, str) == null) {
                // The uploaded URL goes into both dataBean and businessUrl, so that saveHistory
                // and the comparison with the author data see the same value.
                ClaimCompanyActivity.this.dataBean.setYingyezhizhao(str);
                ClaimCompanyActivity.this.businessUrl = str;
                ClaimCompanyActivity.this.claimCompanyParam.setAuditMarker(2);
                ClaimCompanyActivity.this.claimCompanyParam.setData(ClaimCompanyActivity.this.dataBean);
                ClaimCompanyActivity.this.checkSubmitBtnStatus();
            }
        }

        @Override
        public void deleteImage() {
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeV(1048577, this) == null) {
                // After a deletion, dataBean holds an empty string and businessUrl holds null, and
                // the next saved draft stores that null URL.
                ClaimCompanyActivity.this.dataBean.setYingyezhizhao("");
                ClaimCompanyActivity.this.businessUrl = null;
                ClaimCompanyActivity.this.claimCompanyParam.setAuditMarker(2);
                ClaimCompanyActivity.this.claimCompanyParam.setData(ClaimCompanyActivity.this.dataBean);
                ClaimCompanyActivity.this.checkSubmitBtnStatus();
            }
        }
    }
}
