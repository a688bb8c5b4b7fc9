/*
 * Decides when to ask the user to rate the app, and drives the rating dialog and the bad-feedback
 * dialog. A lazily created singleton reads a stored timestamp in its constructor and, when a
 * prompt is due, fetches a rule from the server. A rule of type 1 shows the dialog after a
 * per-page delay that onPageStart starts and onPageStop cancels. A rule of type 2 counts actions
 * per day in onAction. The dialog's three buttons write the timestamp that the next constructor
 * reads, and canShowDialog is cleared when the dialog opens, so it is built at most once per
 * instance.
 */
package com.baidu.newbridge.rating.manager;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.crm.customui.dialog.CustomAlertDialog;
import com.baidu.crm.customui.imageview.AImageView;
import com.baidu.crm.te.scan.R;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.StringUtil;
import com.baidu.crm.utils.ViewUtils;
import com.baidu.crm.utils.app.PreferencesUtil;
import com.baidu.crm.utils.date.DateUtil;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.rating.model.RatingRuleModel;
import com.baidu.newbridge.rating.model.RuleActionCount;
import com.baidu.newbridge.rating.request.RatingRequest;
import com.baidu.newbridge.utils.data.manger.DataManger;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;

public class RatingManager {

    /**
     * Preference key for the epoch-millisecond time after which the prompt may appear: 0 (unset)
     * means now, a future time means wait, and -1 means never, because the constructor requires a
     * value of at least zero.
     */
    public static final String RATING_TIME = "SHOULD_SHOW_RATING_TIME";
    /**
     * Created by getInstance without locking and cleared by onDestroy, so the next getInstance
     * runs the constructor again and re-reads RATING_TIME.
     */
    public static RatingManager instance;

    private RatingManager() {
        long ratingTime = PreferencesUtil.getLong(RATING_TIME, 0L);
        // Example: after postponeRating stored now plus seven days, this test fails until that
        // time has passed. After -1 it never passes, so canShowDialog stays false and requestRule
        // returns at once.
        if (ratingTime >= 0L && System.currentTimeMillis() >= ratingTime) {
            canShowDialog = true;
            requestRule();
        }
    }

    private boolean checkParam() {
        // rule and handler are set together, and only by a successful requestRule whose list is
        // not empty.
        if (canShowDialog && rule != null && handler != null) {
            return true;
        }
        // A missing rule triggers a retry, but requestRule returns early once isInit is set, so an
        // empty rule that has already loaded is not fetched again.
        if (rule == null) {
            requestRule();
        }
        return false;
    }

    public static RatingManager getInstance() {
        if (instance == null) {
            instance = new RatingManager();
        }

        return instance;
    }

    /**
     * 规则
     */
    public RatingRuleModel rule;

    /**
     * 初始化，已经初始化过了不初始化
     */
    public boolean isInit;

    /**
     * 是否正在请求数据
     */
    public boolean isLoading;

    /**
     * 是否可以展示弹窗，如果展示过了不再展示
     */
    public boolean canShowDialog;

    /**
     * 页面停留，消息机制
     */
    public Handler handler;

    /**
     * 初始化
     */
    private void init() {
        // Any message shows the dialog while it may still be shown, whatever its what value; the
        // what only serves to let onPageStop cancel the right page.
        handler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                // canShowDialog is checked again because onAction or another page's delayed
                // message may have cleared it after this message was posted.
                if (canShowDialog) {
                    showRatingDialog(null);
                }
            }
        };
    }

    /**
     * 提交差评反馈
     */
    private void submitBadFeedback(final EditText editText, final View loadingLayout, final BaseFragActivity activity, final CustomAlertDialog dialog, View view) {
        String content = editText.getText().toString();
        // Fewer than five characters only shows a toast and leaves the dialog open; the watcher in
        // showBadDialog caps the text at 100.
        if (content.length() < 5) {
            ToastUtil.showToastCenter("请输入大于10个字，我们很重视您的建议！");
            return;
        }
        // The loading overlay stays visible until one of the callbacks below hides it.
        loadingLayout.setVisibility(View.VISIBLE);
        ViewUtils.hideSoftInput(editText);
        new RatingRequest(activity).commit(content, new NetworkRequestCallBack() {
            @Override
            public void onSuccess(Object obj) {
                dialog.dismiss();
                loadingLayout.setVisibility(View.GONE);
            }

            @Override
            public void onFail(int errNo, String errMsg) {
                // An error number of -1 closes the dialog as a success does; any other error keeps
                // it open with the server's message, so the user can submit again.
                if (errNo == -1) {
                    dialog.dismiss();
                } else {
                    ToastUtil.showToastCenter(errMsg);
                }
                loadingLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Bound to the feedback dialog's close button: it brings back the rating dialog that
     * dismissRatingAndShowBad dismissed, and the timestamp written there is kept.
     */
    private static void dismissBadAndShowRatingDialog(final CustomAlertDialog badDialog, final CustomAlertDialog ratingDialog
            , View v) {
        badDialog.dismiss();
        ratingDialog.show();
    }

    private static void openMarketRating(final CustomAlertDialog dialog, Activity activity, final View v) {
        dialog.dismiss();

        String PackageName = activity.getPackageName();
        // Builds a market URI for this app's own package, so an installed store that handles the
        // market scheme opens the app's page.
        Uri uri = Uri.parse("market://details?id=" + PackageName);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        try {
            activity.startActivity(intent);
        } catch (Exception e) {   // 没有应用市场时无法跳转
            e.printStackTrace();
            ToastUtil.showToastCenter("尚未安装应用市场，无法评分");
        }
        // Written even when no store could be opened, so the good button ends prompts permanently.
        PreferencesUtil.putLong(RATING_TIME, -1L);
    }

    private void dismissRatingAndShowBad(final CustomAlertDialog goodDialog, View v) {
        goodDialog.dismiss();
        // 0 means the user has not postponed before. With 0, the next prompt is set to now plus 60
        // × 86,400,000 = 5,184,000,000 ms, sixty days; with any stored time, -1 ends prompts.
        long ratingTime = PreferencesUtil.getLong(RATING_TIME, 0L);
        // 两个月没有评分
        if (ratingTime == 0L)
            PreferencesUtil.putLong(RATING_TIME, System.currentTimeMillis() + 60 * 86400000L);
        else {
            // 不再评分
            PreferencesUtil.putLong(RATING_TIME, -1L);
        }

        // The rating dialog is passed on so the feedback dialog's close button can show it again.
        showBadDialog(goodDialog);
    }

    private static void postponeRating(final CustomAlertDialog dialog, View v) {
        dialog.dismiss();
        // Same rule with a delay of 7 × 86,400,000 = 604,800,000 ms: a first postponement waits a
        // week, and a second one writes -1.
        long ratingTime = PreferencesUtil.getLong(RATING_TIME, 0L);
        // 一周后再评
        if (ratingTime == 0L) {
            PreferencesUtil.putLong(RATING_TIME, System.currentTimeMillis() + 7 * 86400000L);
        } else
            PreferencesUtil.putLong(RATING_TIME, -1L);
    }

    /**
     * 请求数据
     */
    private void requestRule() {
        // Skips the request while one is in flight, after a response has arrived, or when no
        // prompt is due. The last case also stops requests once the dialog has been shown.
        if (isLoading || isInit || !canShowDialog) {
            return;
        }
        isLoading = true;
        new RatingRequest(null).requestRule(new NetworkRequestCallBack<RatingRuleModel>() {
            @Override
            public void onSuccess(RatingRuleModel obj) {
                // Only a rule with entries is kept and gets a handler. A null or empty rule still
                // sets isInit, so checkParam returns false for the rest of this instance.
                if (obj != null && !ListUtil.isEmpty(obj.getList())) {
                    rule = obj;
                    init();
                }
                isInit = true;
                isLoading = false;
            }

            @Override
            public void onFail(String tips) {
                // A failure clears only isLoading and leaves isInit false, so the next checkParam
                // or initData tries again.
                isLoading = false;
            }

        });
    }

    /**
     * 显示差评弹窗
     */
    private void showBadDialog(final CustomAlertDialog dialog) {
        // The cast requires the top activity to be a BaseFragActivity, which submitBadFeedback
        // passes to RatingRequest.
        final BaseFragActivity activity = (BaseFragActivity) BaseFragActivity.getTopActivity();
        final CustomAlertDialog customAlertDialog = new CustomAlertDialog(activity);
        // Not cancelable, so this dialog closes only through the close button or a submit that
        // succeeds or fails with -1.
        customAlertDialog.setCancelable(false);
        customAlertDialog.setHintTitle();
        customAlertDialog.setBackground(R.color.transparent);
        View rootView = LayoutInflater.from(activity).inflate(com.baidu.xin.aiqicha.R.layout.dialog_rating_bad,
                null);
        final View loadingLayout = rootView.findViewById(com.baidu.xin.aiqicha.R.id.loading_layout);
        AImageView loadingImg = (AImageView) rootView.findViewById(com.baidu.xin.aiqicha.R.id.loading);
        loadingImg.loadResGif(com.baidu.crm.splash.R.drawable.pop_dialog_loading);

        final EditText editText = (EditText) rootView.findViewById(com.baidu.crm.splash.R.id.edit);
        final TextView wordNum = (TextView) rootView.findViewById(com.baidu.xin.aiqicha.R.id.count);
        final TextView commit = (TextView) rootView.findViewById(com.baidu.xin.aiqicha.R.id.commit);
        ImageView close = (ImageView) rootView.findViewById(com.baidu.xin.aiqicha.R.id.close);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = editText.getText().toString();
                int length = content.length();
                // Over 100 characters the text is cut to 100. setText calls this watcher again
                // with 100 characters, which sets the counter to 100/100 and enables it; the lines
                // below then mark the field and counter as over the limit.
                if (length > 100) {
                    String newContent = content.substring(0, 100);
                    editText.setText(newContent);
                    try {
                        // Moves the cursor to the end of the shortened text; a failure here is
                        // only logged.
                        editText.setSelection(100);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    editText.setBackgroundResource(com.baidu.xin.aiqicha.R.drawable.bg_rating_edit_error);
                    wordNum.setEnabled(false);

                } else {
                    wordNum.setText(length + "/100");
                    if (length <= 100) {
                        wordNum.setEnabled(true);
                        commit.setEnabled(true);
                        // Empty text gets the normal background, and any other length up to 100
                        // gets the editing one.
                        if (length == 0) {
                            editText.setBackgroundResource(com.baidu.xin.aiqicha.R.drawable.bg_rating_edit_normal);
                        } else {
                            editText.setBackgroundResource(com.baidu.xin.aiqicha.R.drawable.bg_rating_edit_editing);
                        }

                    } else {
                        editText.setBackgroundResource(com.baidu.xin.aiqicha.R.drawable.bg_rating_edit_error);
                        wordNum.setEnabled(false);
                        commit.setEnabled(false);
                    }
                }
            }
        });
        commit.setOnClickListener(v -> submitBadFeedback(editText, loadingLayout, activity, customAlertDialog, v));
        close.setOnClickListener(v -> dismissBadAndShowRatingDialog(customAlertDialog, dialog, v));

        customAlertDialog.setView(rootView);
        customAlertDialog.show();
    }

    /**
     * 显示弹窗
     */
    private void showRatingDialog(Activity activity) {
        // Cleared first, so pending page messages and later onAction calls do nothing for this
        // instance. Only a new instance, created after onDestroy, can set it again, and only if
        // RATING_TIME allows.
        canShowDialog = false;
        if (activity == null) {
            // The handler passes null, so the dialog attaches to whichever activity is on top when
            // the delay ends.
            activity = BaseFragActivity.getTopActivity();
        }
        final Activity dialogActivity = activity;
        final CustomAlertDialog customAlertDialog = new CustomAlertDialog(activity);
        customAlertDialog.setCancelable(false);
        customAlertDialog.setHintTitle();
        View rootView = LayoutInflater.from(activity).inflate(com.baidu.xin.aiqicha.R.layout.dialog_rating,
                null);

        TextView good = (TextView) rootView.findViewById(com.baidu.xin.aiqicha.R.id.good);
        TextView bad = (TextView) rootView.findViewById(com.baidu.xin.aiqicha.R.id.bad);
        TextView cancel = (TextView) rootView.findViewById(com.baidu.swan.apps.R.id.cancel);

        good.setOnClickListener(v -> openMarketRating(customAlertDialog, dialogActivity, v));
        bad.setOnClickListener(v -> dismissRatingAndShowBad(customAlertDialog, v));
        cancel.setOnClickListener(v -> postponeRating(customAlertDialog, v));

        customAlertDialog.setView(rootView);
        customAlertDialog.show();
    }

    /******************对外提供功能函数********************/

    /**
     * 初始化数据
     */
    public void initData() {
        // A request starts only when none is in flight, none has succeeded and a prompt is due, as
        // requestRule checks.
        requestRule();
    }

    /**
     * 执行动作，自动统计行为及行为次数，如果达到限制会跳转到评论弹窗
     *
     * @return 是否执行展示评论弹窗
     */
    public boolean onAction(RuleAction ruleAction) {
        // Uses the top activity to host any dialog; the two-argument overload does the counting.
        return onAction(BaseFragActivity.getTopActivity(), ruleAction);
    }

    /**
     * 释放对象
     */
    public void onDestroy() {
        instance = null;
    }


    /**
     * 页面启动
     */
    public void onPageStart(Activity activity) {
        // Page rules apply only for rule type 1. The page must be found by RulePage.findPage, and
        // its entry in the rule's list gives a delay in seconds.
        if (!checkParam() || rule.getType() != 1) {
            return;
        }
        RulePage rulePage = RulePage.findPage(activity);
        if (rulePage == null) {
            return;
        }
        Integer time = rule.getList().get(rulePage.getPage());
        // Example: an entry of 15 posts a message after 15,000 ms, keyed by the activity's hash
        // code so that onPageStop removes only this page's message. A null or non-positive entry
        // posts nothing.
        if (time != null && time > 0) {
            handler.sendEmptyMessageDelayed(activity.hashCode(), time * 1000);
        }
    }

    /**
     * 页面停留
     */
    public void onPageStop(Activity activity) {
        if (!checkParam() || rule.getType() != 1) {
            return;
        }
        // Leaving the page before the delay ends cancels the prompt.
        handler.removeMessages(activity.hashCode());
    }

    /**
     * 执行动作，自动统计行为及行为次数，如果达到限制会跳转到评论弹窗
     *
     * @return 是否执行展示评论弹窗
     */
    public boolean onAction(Activity activity, RuleAction ruleAction) {
        // Action counting applies only for rule type 2.
        if (!checkParam() || rule.getType() != 2) {
            return false;
        }
        // Counts reset each calendar day: a stored count dated other than today is replaced by a
        // fresh, saved one.
        String today = DateUtil.getCurrDate("yyyy-MM-dd");

        // 拿到数据
        RuleActionCount ruleActionCount = (RuleActionCount) DataManger.getInstance().get(RuleActionCount.class);
        if (ruleActionCount == null || !StringUtil.isEquals(today, ruleActionCount.getTime())) {
            // 没有值或不是今天的数据，新建并保存数据
            ruleActionCount = new RuleActionCount();
            ruleActionCount.setTime(today);
            DataManger.getInstance().save(ruleActionCount);
        }
        // Example: with a limit of 3, the first two calls store counts 1 and 2. The third computes
        // 3, meets the limit and shows the dialog without storing the count. An action with no
        // limit in the rule is neither counted nor shown.
        Integer ruleTime = rule.getList().get(ruleAction.getAction());
        int time = ruleActionCount.getCount(ruleAction.getAction()) + 1;
        if (ruleTime != null && time >= ruleTime) {
            showRatingDialog(activity);
            return true;
        } else if (ruleTime != null) {
            ruleActionCount.getActionCount().put(ruleAction.getAction(), time);
            DataManger.getInstance().save(ruleActionCount);
        }
        return false;
    }
}
