/*
 * Decides whether to offer a logged-in user a five-level rating sheet and, if so, builds it and
 * shows it as a bottom dialog. checkShowScoreDialog requires a login, a loaded ScoreModel, 30 days
 * since the last showing and an app-usage threshold from the comment config, and it records the
 * show time only if showScoreDialog succeeded. Tapping a level fills the question grid with the
 * low, middle or high question set, reveals the comment box and submit button, and reports the
 * level at once. Submitting dismisses the sheet and sends the comment, the level and the selected
 * questions. The scoreDialog field carries the shown dialog from showScoreDialog to the close and
 * submit handlers.
 */
package com.baidu.newbridge.search.normal.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.crm.customui.dialog.DialogUtils;
import com.baidu.crm.customui.scrollview.GridViewForScrollView;
import com.baidu.crm.utils.app.PreferencesUtil;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.config.manger.CommentConfigManger;
import com.baidu.newbridge.config.model.CommentConfigModel;
import com.baidu.newbridge.config.model.ScoreModel;
import com.baidu.newbridge.config.model.ScorePartModel;
import com.baidu.newbridge.config.model.ScoreQAItemModel;
import com.baidu.newbridge.config.request.ConfigRequest;
import com.baidu.newbridge.search.normal.adapter.ScoreItemAdapter;
import com.baidu.newbridge.search.normal.model.ScoreItem;
import com.baidu.newbridge.utils.life.AppLifeManger;
import com.baidu.newbridge.utils.user.AccountUtils;
import com.baidu.xin.aiqicha.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 评分弹框
 */

public class ScoreDialog {

    /**
     * Set when the sheet is shown; the submit handler clears it, while the close button leaves it
     * set.
     */
    private Dialog scoreDialog;

    /**
     * 检查是否展示评分页面
     */
    public void checkShowScoreDialog(Context context) {
        if (!AccountUtils.getInstance().isLoginVaild()) {
            return;
        }
        CommentConfigManger configManger = CommentConfigManger.getInstance();
        ScoreModel model = configManger.getScoreModel();
        if (model == null) {
            return;
        }
        // Defaults to 0 when the sheet has never been shown, which makes the elapsed-time check
        // below pass at once.
        long lastShowTime = PreferencesUtil.getLong("KEY_SCORE_DIALOG_OPEN", 0l);
        long now = System.currentTimeMillis();
        // Time elapsed beyond a 30-day window of 2,592,000,000 ms; the last factor is a long, so
        // the product is computed as a long. Example: shown 10 days ago gives about -20 days and
        // the method returns; shown 31 days ago gives about +1 day and the checks continue.
        long limit = now - lastShowTime - 30 * 24 * 60 * 60 * 1000l;
        if (limit <= 0l) {
            return;
        }
        CommentConfigModel configModel = configManger.getConfigModel();
        if (configModel == null || configModel.getUseScore() == null) {
            return;
        }
        // The sheet stays hidden until AppLifeManger's time reaches the configured useScore time
        // limit.
        if (AppLifeManger.getInstance().getTime() < configModel.getUseScore().getTimeLimit()) {
            return;
        }
        // The timestamp is saved only when the sheet was actually built, so a missing ScoreModel
        // does not start a new 30-day wait.
        if (showScoreDialog(context)) {
            PreferencesUtil.putLong("KEY_SCORE_DIALOG_OPEN", now);
        }
    }

    /**
     * 展示评分页面
     */
    private boolean showScoreDialog(Context context) {
        // Reads the model again, because this method must return false by itself when the model is
        // missing.
        final ScoreModel model = CommentConfigManger.getInstance().getScoreModel();
        if (model == null) {
            return false;
        }
        final View view = LayoutInflater.from(context).inflate(R.layout.dialog_score_layout, null);
        ((TextView) view.findViewById(R.id.title)).setText(model.getTitle());
        view.findViewById(2131297122).setOnClickListener(v -> onScoreDialogClose(v));
        // Starts empty; setScoreListData fills it after a level is tapped.
        List<ScoreItem> scoreItems = new ArrayList<>();
        final ScoreItemAdapter adapter = new ScoreItemAdapter(context, scoreItems);
        ((GridViewForScrollView) view.findViewById(R.id.gridview)).setAdapter(adapter);
        final TextView countTv = (TextView) view.findViewById(R.id.count);
        final TextView commitTv = (TextView) view.findViewById(R.id.commit);
        commitTv.setSelected(true);
        ScorePartModel scorePartModel = model.getSetting().getScorePart();
        if (scorePartModel != null) {
            ((TextView) view.findViewById(R.id.score0)).setText(scorePartModel.getScore0());
            ((TextView) view.findViewById(R.id.score1)).setText(scorePartModel.getScore1());
            ((TextView) view.findViewById(R.id.score2)).setText(scorePartModel.getScore2());
            ((TextView) view.findViewById(R.id.score3)).setText(scorePartModel.getScore3());
            ((TextView) view.findViewById(R.id.score4)).setText(scorePartModel.getScore4());
        }
        // The question title, comment box, counter and submit button stay hidden until
        // onScoreLevelSelected reveals them.
        view.findViewById(R.id.text0).setVisibility(View.GONE);
        view.findViewById(R.id.edit).setVisibility(View.GONE);
        countTv.setVisibility(View.GONE);
        commitTv.setVisibility(View.GONE);
        List<View> scoreViews = new ArrayList<>();
        scoreViews.add(view.findViewById(R.id.layout0));
        scoreViews.add(view.findViewById(R.id.layout1));
        scoreViews.add(view.findViewById(R.id.layout2));
        scoreViews.add(view.findViewById(R.id.layout3));
        scoreViews.add(view.findViewById(R.id.layout4));
        final TextView qaTV = (TextView) view.findViewById(R.id.text0);
        // Each level layout is tagged with its index from 0 to 4, which onScoreLevelSelected reads
        // back as the score.
        for (int i = 0; i < scoreViews.size(); i++) {
            View itemView = scoreViews.get(i);
            itemView.setTag(i);
            itemView.setOnClickListener(v -> onScoreLevelSelected(scoreViews, itemView, model, qaTV, adapter, view, countTv, commitTv, v));
        }
        final EditText commentEdit = (EditText) view.findViewById(R.id.edit);
        // Caps the comment at 500 characters, matching the counter text below.
        commentEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(500)});
        commentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: 42 typed characters show as 42/500.
                int text = s.length();
                String count = text + "/500";
                countTv.setText(count);
            }
        });
        commitTv.setOnClickListener(v -> onScoreCommit(commentEdit, commitTv, adapter, v));
        // Kept in the field so the close and submit handlers can dismiss it.
        scoreDialog = DialogUtils.showBottomDialog(context, view);
        return true;
    }

    /**
     * 设置评分对应的问题列表
     */
    private void setScoreListData(ScoreQAItemModel model, TextView qaTV, ScoreItemAdapter adapter) {
        qaTV.setText(model.getNoticeTitle());
        // Replaces the grid contents with one ScoreItem per question string of the chosen set.
        List<ScoreItem> scoreItems = new ArrayList<>();
        for (String str : model.getItemList()) {
            ScoreItem scoreItem = new ScoreItem();
            scoreItem.setText(str);
            scoreItems.add(scoreItem);
        }
        adapter.setData(scoreItems);
    }

    /**
     * 评分等级选中状态更新
     */
    private void onScoreLevelSelected(List<View> scoreView, View itemView,
                                      ScoreModel model, TextView qaTv, ScoreItemAdapter adapter,
                                      View parentView, TextView countTv, TextView commitTv, View editView) {
        // Clears every level first so that only the tapped one appears selected.
        for (View v : scoreView) {
            v.setSelected(false);
        }
        itemView.setSelected(true);
        int score = (Integer) itemView.getTag();
        // Indexes 0 and 1 use the low-score questions, index 2 the middle set, and indexes 3 and 4
        // the high set.
        if (score <= 1) {
            setScoreListData(model.getSetting().getQuestionPart().getLowScore(), qaTv, adapter);
        } else if (score == 2) {
            setScoreListData(model.getSetting().getQuestionPart().getMiddleScore(), qaTv, adapter);
        } else {
            setScoreListData(model.getSetting().getQuestionPart().getHighScore(), qaTv, adapter);
        }
        parentView.findViewById(R.id.text0).setVisibility(View.VISIBLE);
        parentView.findViewById(R.id.edit).setVisibility(View.VISIBLE);
        countTv.setVisibility(View.VISIBLE);
        commitTv.setVisibility(View.VISIBLE);
        // Stored as 1 to 5, one more than the index; onScoreCommit sends this tag as the level.
        commitTv.setTag(score + 1);
        // Reports the level as soon as it is tapped, with a null comment and a null question
        // selection; tapping another level reports again.
        new ConfigRequest(null).scoreCommit(null, String.valueOf((score + 1)), null);
    }

    /**
     * 评分结果
     */
    private void onScoreCommit(EditText commentEdit, TextView commitTv, ScoreItemAdapter adapter, View itemV) {
        scoreDialog.dismiss();
        scoreDialog = null;
        // Sends the comment text, the level string from the submit button's tag (index 3 becomes
        // "4") and the adapter's selected question text.
        new ConfigRequest(null).scoreCommit(commentEdit.getText().toString(), String.valueOf(commitTv.getTag()), adapter.getSelectText());
        ToastUtil.showToastShortCenter("感谢您的宝贵建议");
    }

    /**
     * scoreDialog关闭按钮点击事件
     */
    private void onScoreDialogClose(View v) {
        // Only closes the sheet and sends no final submission, though any level tapped earlier was
        // already reported when it was selected.
        scoreDialog.dismiss();
    }
}
