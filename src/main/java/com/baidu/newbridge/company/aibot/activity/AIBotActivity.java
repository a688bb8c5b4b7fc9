/*
 * Hosts the AI chat view as a standalone page. initActivity reads the launch extras and passes pid
 * and call entry to the view. It passes sid, the qifu parameter and a prepared start parameter to
 * the view's socket manager. The view is shown only once layout has finished. isFromForm is set
 * only when a question extra is present, and getJumpFromForm reports it.
 */
package com.baidu.newbridge.company.aibot.activity;

import android.os.Build;
import android.text.TextUtils;

import com.baidu.crm.utils.NumberUtils;
import com.baidu.newbridge.common.LoadingBaseActivity;
import com.baidu.newbridge.company.aibot.view.AiBotView;
import com.baidu.newbridge.company.aibot.websocket.param.FormWSStartParam;
import com.baidu.xin.aiqicha.R;

import java.util.HashMap;
import java.util.Map;

/**
 * AI 对话独立页面
 */
public class AIBotActivity extends LoadingBaseActivity {

    public AiBotView aiBotView;

    public static final String INTENT_PID = "pid";
    public static final String INTENT_QUESTION = "question";
    public static final String INTENT_PRODUCT_ID = "productId";
    public static final String INTENT_SID = "sid";
    public static final String INTENT_QIFU = "qifuParam";
    public static final String INTENT_SOURCE = "source";

    // 标志位，用于标识是否表单信息拉起
    public boolean isFromForm = false;

    public AIBotActivity() {

    }

    /**
     * 返回由表单参数正确拉起时的返回时的entry参数
     */
    public String getJumpFromForm() {
        // Example: launching with a non-empty question gives "1", while a missing or empty
        // question gives "0", since only initActivity sets the flag.
        if (isFromForm) {
            return "1";
        } else {
            return "0";
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_ai_bot;
    }

    @Override
    public boolean translucentStateBar() {
        return true;
    }


    @Override
    public void initActivity() {
        setLightStatusBar(true);
        setTitleBarGone();

        String pid = getStringParam(INTENT_PID);

        // 获取参数
        aiBotView = findViewById(R.id.ai_layout);
        aiBotView.setPid(pid);
        aiBotView.setShowInActivity();

        String question = getStringParam(INTENT_QUESTION);
        // 构造ws连接参数
        FormWSStartParam wsStartParam = new FormWSStartParam();
        // A missing or empty question leaves the start parameter without one, and the page counts
        // as not launched from a form.
        if (!TextUtils.isEmpty(question)) {
            isFromForm = true;
            wsStartParam.setQuestion(question);
        }


        String productId = getStringParam(INTENT_PRODUCT_ID);
        if (!TextUtils.isEmpty(productId)) {
            wsStartParam.setProductId(productId);
        }

        String sid = getStringParam(INTENT_SID);
        if (!TextUtils.isEmpty(sid)) {
            // sid and qifu go to the socket manager itself rather than into the start parameter,
            // and each is skipped when empty.
            aiBotView.getAiBotPresenter().getSocketManger().setSid(sid);
        }

        String qifu = getStringParam(INTENT_QIFU);
        if (!TextUtils.isEmpty(qifu)) {
            aiBotView.getAiBotPresenter().getSocketManger().setQifuParam(qifu);
        }

        // payEntry defaults to "0". The raw string is kept for the call-entry match below, while
        // its parsed int goes into the start parameter.
        String entry = getStringParam("payEntry", "0");
        wsStartParam.setEntry(NumberUtils.parserInt(entry));
        String source = getStringParam(INTENT_SOURCE);
        if (!TextUtils.isEmpty(source)) {
            wsStartParam.setSource(NumberUtils.parserInt(source));
        }

        // 按入口设置呼叫来源
        if ("2008".equals(entry)) {
            // The match uses the raw extra string; any entry other than these two leaves the
            // view's call entry unset here.
            aiBotView.setCallEntry("shop_copilot_shotcut_phone");
        } else if ("3009".equals(entry)) {
            aiBotView.setCallEntry("skugoods_copilot_shotcut_phone");
        }

        // Handed over only after every optional field is filled, so the manager receives the
        // complete start parameter.
        aiBotView.getAiBotPresenter().getSocketManger().setWsStartParam(wsStartParam);

        Map<String, Object> argMap = new HashMap<>();
        argMap.put("entry", getJumpFromForm());

        // Posting defers the work until after layout, when contentLayout has a measured height;
        // read directly here, the height would not yet be measured.
        contentLayout.post(new Runnable() {
            @Override
            public void run() {
                aiBotView.setMaxHeight(contentLayout.getMeasuredHeight());
                aiBotView.show(false);
            }
        });

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR) {
            // Runs after super.onBackPressed so it replaces the animation of the finish that call
            // starts; 0 means no animation for the page underneath.
            overridePendingTransition(0, com.baidu.crm.splash.R.anim.bottomdialog_out);
        }
        Map<String, Object> argMap = new HashMap<>();
        argMap.put("entry", getJumpFromForm());
    }

    @Override
    public void initData() {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The guard covers destruction before initActivity has assigned the view.
        if (aiBotView != null) {
            aiBotView.onDestroy();
        }
    }
}
