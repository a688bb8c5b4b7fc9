/*
 * Shows an export page for search results: it loads the user's export quotas, membership type and,
 * optionally, purchase options, then either lets a member export or shows a purchase panel.
 * initData runs CountTask, VipTask and, unless disabled by intent, PayGoodsTask through a
 * CompanyTaskManger, and its success callback passes their results to setData. setData chooses the
 * member or purchase layout from svipType and stores the quota fields that clickExportButton later
 * checks. A successful export or payment calls initData again, so the counts and layout are
 * reloaded from the server.
 */
package com.baidu.newbridge.search.export.activity;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.baidu.crm.customui.dialog.CustomAlertDialog;
import com.baidu.crm.customui.imageview.CircleImageView;
import com.baidu.crm.customui.titlebar.BGATitleBar;
import com.baidu.crm.utils.company.CompanyListener;
import com.baidu.crm.utils.company.CompanyTask;
import com.baidu.crm.utils.company.CompanyTaskManger;
import com.baidu.newbridge.common.LoadingBaseActivity;
import com.baidu.newbridge.main.mine.model.VipModel;
import com.baidu.newbridge.order.pay.dialog.IOnPayListener;
import com.baidu.newbridge.order.pay.dialog.PayDialog;
import com.baidu.newbridge.order.pay.manger.ICheckUserStateCallBack;
import com.baidu.newbridge.order.pay.manger.PayType;
import com.baidu.newbridge.order.pay.manger.SVIPManager;
import com.baidu.newbridge.order.pay.model.PayDialogModel;
import com.baidu.newbridge.order.pay.request.PayRequest;
import com.baidu.newbridge.search.normal.model.pull.PullCountModel;
import com.baidu.newbridge.search.normal.presenter.PullDataPresenter;
import com.baidu.newbridge.search.normal.request.PullDataRequest;
import com.baidu.newbridge.utils.function.APP;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.utils.span.SpanStringUtils;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.newbridge.utils.user.AccountUtils;
import com.baidu.xin.aiqicha.R;

import java.util.HashMap;
import java.util.Map;

public class ExportActivity extends LoadingBaseActivity {
    /**
     * Keys for the intent extras read through getStringParam and getBooleanParam; INTENT_VIP_CHECK
     * defaults to true when absent, which enables PayGoodsTask.
     */
    public static final String INTENT_KEY_WORD = "searchKey";
    public static final String INTENT_CONDITION = "condition";
    public static final String INTENT_COUNT = "count";
    public static final String INTENT_FROM = "exportFrom";
    public static final String INTENT_TYPE = "type";
    public static final String INTENT_VIP_CHECK = "INTENT_VIP_CHECK";
    private BGATitleBar titleBar;
    // 当前用户的SVIP类型
    private int svipType;
    private CircleImageView headImage;
    private ImageView image1, label;
    private TextView name;
    private TextView queryDesc;
    private TextView queryCountTv, rights;
    private LinearLayout payBtnLayout, payLayout, exportLayout;
    private TextView exportTv;
    private TextView svipExportCount, svipExportNum, svipExportNumYear;
    private View exportNumLayout, topLayout;
    private EditText email;
    private String exportType;
    private String exportFrom;
    // 今日剩余导出次数
    private int exportNum;
    // 每天最多可导出的次数
    private int canExportNum = 20;
    // 单次最多导出
    private int numLimit;
    /**
     * Yearly export quota from the server; a value above zero means a yearly limit applies to
     * types 3 and 4, and the limit dialog divides it by 10000.
     */
    private int canExportYearCount;
    /**
     * Remaining yearly exports, or Integer.MAX_VALUE when no yearly limit applies, so the first
     * check in clickExportButton cannot block the export.
     */
    private int exportYearCount;
    private VipTask vipTask;
    private PayGoodsTask payGoodsTask;
    private CountTask countTask;
    private PayDialog payDialog;
    private ImageView topBgImage;
    private TextView exportCountTv;

    @Override
    public void initActivity() {
        // Read before initData, because CountTask sends exportType with its count request and the
        // export call also passes it.
        exportType = getStringParam(INTENT_TYPE);
        exportFrom = getStringParam(INTENT_FROM);
        setTitleBarGone();
        initPayDialog();
        initView();
    }

    /**
     * Called on first load and again after a successful payment or export, so each call builds
     * fresh tasks and a fresh manager and shows the loading view again.
     */
    @Override
    public void initData() {
        this.showPageLoadingView();
        CompanyTaskManger manger = new CompanyTaskManger();
        countTask = new CountTask();
        manger.addTask(countTask);
        vipTask = new VipTask();
        manger.addTask(vipTask);
        // When the check is turned off, payGoodsTask stays null and setData receives a null pay
        // model, which setGoodsData turns into an error page for non-members.
        if (getBooleanParam(INTENT_VIP_CHECK, true)) {
            payGoodsTask = new PayGoodsTask();
            manger.addTask(payGoodsTask);
        }
        manger.setCompanyListener(new CompanyListener() {
            @Override
            public void onLoadFail(Object obj) {
                showPageErrorView(obj.toString());
            }

            @Override
            public void onLoadSuccess() {
                setPageLoadingViewGone();
                if (payGoodsTask == null) {
                    setData(countTask.getPullCountModel(), svipType, null);
                } else {
                    setData(countTask.getPullCountModel(), svipType, payGoodsTask.getPayData());
                }
            }
        });
        manger.startTask();
    }

    /**
     * The dialog is never shown on its own here; setGoodsData only borrows its content and button
     * views, and a payment made through them reloads the page.
     */
    private void initPayDialog() {
        this.payDialog = new PayDialog(this);
        this.payDialog.setShowClose(false);
        this.payDialog.setShowDialog(false);
        this.payDialog.setEnter(getActIntEntry(1));
        this.payDialog.setOnPayListener(new IOnPayListener() {
            @Override
            public void onPaySuccess(long l) {
                initData();
            }

            @Override
            public void resultDialogDismiss() {
            }
        });
    }

    private void initView() {
        initTitle();
        headImage = (CircleImageView) findViewById(R.id.head_image);
        queryDesc = (TextView) findViewById(R.id.query_desc);
        name = (TextView) findViewById(R.id.name);
        label = (ImageView) findViewById(R.id.label);
        queryCountTv = (TextView) findViewById(R.id.query);
        rights = (TextView) findViewById(R.id.rights);
        payLayout = (LinearLayout) findViewById(R.id.pay_layout);
        exportLayout = (LinearLayout) findViewById(R.id.export_layout);
        payBtnLayout = (LinearLayout) findViewById(R.id.pay_btn_layout);
        svipExportNum = (TextView) findViewById(R.id.svip_export_num);
        svipExportCount = (TextView) findViewById(R.id.svip_export_count);
        svipExportNumYear = (TextView) findViewById(R.id.svip_export_count_year);
        exportNumLayout = findViewById(R.id.export_num_layout);
        email = (EditText) findViewById(R.id.email);
        image1 = (ImageView) findViewById(R.id.image1);
        exportTv = (TextView) findViewById(R.id.export);
        topLayout = findViewById(R.id.top_layout);
        topBgImage = findViewById(R.id.topBgImage);
        exportCountTv = findViewById(R.id.export_count);
        initScroll();
    }

    /**
     * setOnScrollChangeListener on View exists only from API 23, so on older devices the header
     * keeps its initial look.
     */
    private void initScroll() {
        final ScrollView scrollView = (ScrollView) findViewById(R.id.scroll);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // The switch point is the height of the top layout; a zero height means it has
                    // not been measured yet, so the event is ignored. For example, with a 300px
                    // header a scrollY of 301 moves to the dark-on-white title style and a scrollY
                    // of 300 returns to the white style.
                    int heightPixels = topLayout.getMeasuredHeight();
                    if (heightPixels <= 0) {
                        return;
                    }
                    if (Math.abs(scrollView.getScrollY()) > heightPixels) {
                        // The visibility check makes each style change run once per threshold
                        // crossing instead of on every scroll event.
                        if (topBgImage.getVisibility() == View.VISIBLE) {
                            topBgImage.setVisibility(View.GONE);
                            // mutate gives this drawable its own state, so the color filter does
                            // not tint other uses of the same arrow resource.
                            Drawable drawable = getResources().getDrawable(R.drawable.icon_arrow_left_white).mutate();
                            drawable.setColorFilter(Color.parseColor("#000311"), PorterDuff.Mode.SRC_ATOP);
                            titleBar.setLeftDrawable(drawable);
                            titleBar.getTitleCtv().setTextColor(getResources().getColor(R.color._000311));
                            titleBar.setTitleLineVisible();
                            setLightStatusBar(true);
                        }
                    } else {
                        if (topBgImage.getVisibility() != View.VISIBLE) {
                            topBgImage.setVisibility(View.VISIBLE);
                            titleBar.setLeftDrawable(getResources().getDrawable(R.drawable.icon_arrow_left_white));
                            titleBar.getTitleCtv().setTextColor(getResources().getColor(R.color.white));
                            titleBar.setTitleLineGone();
                            setLightStatusBar(false);
                        }
                    }

                }
            });
        }
    }

    private void initTitle() {
        titleBar = (BGATitleBar) findViewById(R.id.title_bar);
        titleBar.setTitleText("数据导出");
        titleBar.setTitleLineGone();
        titleBar.setDelegate(new BGATitleBar.Delegate() {
            @Override
            public void onClickLeftCtv() {
                finish();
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
        });
    }


    /**
     * Fills the page from the loaded models: types 2, 3 and 4 get the export form with quota text,
     * and any other type is sent to setGoodsData for the purchase panel.
     */
    private void setData(PullCountModel pullCountModel, int type, PayDialogModel payDialogModel) {
        if (pullCountModel == null) {
            showPageErrorView("服务异常");
            return;
        }
        // The result count is passed in by the caller; when it is empty, only the surrounding text
        // is shown.
        String count = getStringParam(INTENT_COUNT);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("本次查询结果共 ");
        if (!TextUtils.isEmpty(count)) {
            builder.append(SpanStringUtils.getString(count, "#FF8200"));
        }
        builder.append(" 条");
        queryCountTv.setText(builder);

        AccountUtils.getInstance().getUserIcon(new NetworkRequestCallBack<String>() {
            @Override
            public void onSuccess(final String s) {
                headImage.setImageURI(s);
            }
        });
        // These quota fields outlive this call and are read again by clickExportButton and both
        // limit dialogs.
        exportNum = pullCountModel.getExportNum();
        canExportNum = pullCountModel.getCanexportNum();
        numLimit = pullCountModel.getNumLimit();
        canExportYearCount = pullCountModel.getYearCanexportNum();
        name.setText(AccountUtils.getInstance().getUserName());
        queryDesc.setText(pullCountModel.getTip());
        // Type 4 and type 3 apply a yearly limit only when the server's yearly quota is positive,
        // and type 2 never applies one; types 2 and 3 share the same standard styling.
        if (type == 2 || type == 3 || type == 4) {
            if (type == 4) {
                topBgImage.setSelected(true);
                exportTv.setSelected(true);
                exportNumLayout.setSelected(true);
                image1.setImageResource(R.drawable.icon_svip_pro_rights);
                label.setImageResource(R.drawable.icon_svip_pro_tag);
                rights.setTextColor(getResources().getColor(R.color._A7A7E5));
                if (canExportYearCount > 0) {
                    exportYearCount = pullCountModel.getYearExportNum();
                    svipExportNumYear.setVisibility(View.VISIBLE);
                } else {
                    // MAX_VALUE marks no yearly limit, so the exportYearCount check in
                    // clickExportButton is always passed.
                    exportYearCount = Integer.MAX_VALUE;
                    svipExportNumYear.setVisibility(View.GONE);
                }
            } else if (type == 2) {
                topBgImage.setSelected(false);
                exportTv.setSelected(false);
                exportNumLayout.setSelected(false);
                image1.setImageResource(R.drawable.icon_svip_rights);
                label.setImageResource(R.drawable.icon_svip_tag);
                rights.setTextColor(getResources().getColor(R.color._AD9476));
                exportYearCount = Integer.MAX_VALUE;
                svipExportNumYear.setVisibility(View.GONE);
            } else {
                topBgImage.setSelected(false);
                exportTv.setSelected(false);
                exportNumLayout.setSelected(false);
                image1.setImageResource(R.drawable.icon_svip_rights);
                label.setImageResource(R.drawable.icon_svip_tag);
                rights.setTextColor(getResources().getColor(R.color._AD9476));
                if (canExportYearCount > 0) {
                    exportYearCount = pullCountModel.getYearExportNum();
                    svipExportNumYear.setVisibility(View.VISIBLE);
                } else {
                    exportYearCount = Integer.MAX_VALUE;
                    svipExportNumYear.setVisibility(View.GONE);
                }
            }
            payLayout.setVisibility(View.GONE);
            payBtnLayout.setVisibility(View.GONE);
            exportLayout.setVisibility(View.VISIBLE);
            exportTv.setVisibility(View.VISIBLE);
            SpannableStringBuilder builder1 = new SpannableStringBuilder();
            // With canExportNum 20 and exportNum 5 this reads as a daily maximum of 20 with 5
            // remaining, the remainder highlighted in orange.
            builder1.append("每天最多导出：" + canExportNum + "次 ");
            builder1.append(SpanStringUtils.getString("(剩余" + exportNum + "次)", "#FF8200"));
            svipExportCount.setText(builder1);
            SpannableStringBuilder builder2 = new SpannableStringBuilder();
            builder2.append("每次最多导出：");
            builder2.append(String.valueOf(numLimit));
            builder2.append("条数据");
            svipExportNum.setText(builder2);
            email.setText(pullCountModel.getEmail());
        } else {
            setGoodsData(pullCountModel, payDialogModel);
        }
        // The listener is attached on every path, but for non-members the button was hidden in
        // setGoodsData.
        exportTv.setOnClickListener(v -> clickExportButton(v));
    }

    /**
     * The yearly limit is checked before the daily one, so a member over both limits sees the
     * yearly dialog; only when both counts are above zero is the export requested, and its success
     * reloads the page to refresh the counts.
     */
    private void clickExportButton(View v) {
        if (exportYearCount <= 0) {
            canNotExportDialog1();
        } else if (exportNum <= 0) {
            canNotExportDialog();
        } else {
            PullDataPresenter pullDataPresenter = new PullDataPresenter(context);
            // The email EditText itself is handed to the presenter, so whatever the user typed at
            // click time is used.
            pullDataPresenter.pullData(getStringParam(INTENT_KEY_WORD), getStringParam(INTENT_CONDITION), exportType, email, new NetworkRequestCallBack() {
                @Override
                public void onSuccess(Object o) {
                    initData();
                }
            });
        }
        // Tracking runs on every click, including clicks that only open a limit dialog.
        trace("底部按钮-导出button");
        UBCTrackUtils.traceClick(this, "export_confirm");
    }

    /**
     * 不能导出的弹窗
     */
    private void canNotExportDialog1() {
        final CustomAlertDialog dialog = new CustomAlertDialog(context);
        dialog.setCancelable(false);
        dialog.setTitle("导出数据");
        // Integer division to units of ten thousand truncates, so 250000 gives 25 and 15000 gives
        // 1.
        int all = canExportYearCount / 10000;
        if (svipType == 4) {
            dialog.setMessage("今年已导出数据" + all + "万条，导出机会已用完，请明年再来");
        } else {
            dialog.setMessage("今年已导出数据" + all + "万条，导出机会已用完，请明年再来或开通专业会员立享导出权益升级");
        }
        dialog.setNegativeButton("知道了", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only non-professional members are offered the upgrade dialog after dismissing;
                // for type 4 the button just closes the dialog.
                if (svipType != 4) {
                    PayDialog vipDialog = new PayDialog(context);
                    vipDialog.setShowSvip(false);
                    vipDialog.setEnter(26030303);
                    vipDialog.setOnPayListener(new IOnPayListener() {
                        @Override
                        public void onPaySuccess(long l) {
                            initData();
                        }
                    });
                    vipDialog.show(PayType.EXPORT_LIMIT);
                }
            }
        });
        dialog.show();
    }

    /**
     * Non-member path: hides the export form and puts the purchase content and its button into
     * separate containers on the page.
     */
    private void setGoodsData(PullCountModel pullCountModel, PayDialogModel payDialogModel) {
        // Null when PayGoodsTask was skipped, or when a debug build accepted a null response.
        if (payDialogModel == null) {
            showPageErrorView("服务异常");
            return;
        }
        label.setImageResource(R.drawable.img_normal_user);
        payLayout.setVisibility(View.VISIBLE);
        payBtnLayout.setVisibility(View.VISIBLE);
        exportLayout.setVisibility(View.GONE);
        exportTv.setVisibility(View.GONE);
        // Display mode set before createView, since createView builds the view from this model.
        payDialogModel.setShowType(1);
        View payView = payDialog.createView(payDialogModel);
        payLayout.addView(payView);
        // The pay button is taken out of the dialog's view and placed in its own layout.
        View payBtn = payDialog.removeBtnView();
        payBtnLayout.addView(payBtn);
    }

    /**
     * 今日导出次数用完的弹窗
     */
    private void canNotExportDialog() {
        final CustomAlertDialog dialog = new CustomAlertDialog(context);
        dialog.setCancelable(false);
        dialog.setTitle("导出数据");
        // The upgrade offer is left out for professional members and for accounts without a yearly
        // quota; the message states the daily maximum as the number of exports already used.
        if (svipType == 4 || canExportYearCount <= 0) {
            dialog.setMessage("今日已导出数据" + canExportNum + "次，导出机会已用完，24点后可重新获得导出机会");
        } else {
            dialog.setMessage("今日已导出数据" + canExportNum + "次，导出机会已用完，24点后可重新获得导出机会或开通专业会员立享导出权益升级");
        }
        dialog.setNegativeButton("知道了", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Mirrors the message condition above, so the upgrade dialog opens only when the
                // message mentioned upgrading.
                if (svipType != 4 && canExportYearCount > 0) {
                    PayDialog vipDialog = new PayDialog(context);
                    vipDialog.setShowSvip(false);
                    vipDialog.setEnter(26030303);
                    vipDialog.setOnPayListener(new IOnPayListener() {
                        @Override
                        public void onPaySuccess(long l) {
                            initData();
                        }
                    });
                    vipDialog.show(PayType.EXPORT_LIMIT);
                }
            }
        });
        dialog.show();
    }

    private void trace(String traceName) {
        trace(traceName, null, null);
    }

    /**
     * Builds the tracking parameters: exportFrom is added only when present, and the extra pair
     * only when augName is non-empty.
     */
    private void trace(String traceName, String augName, String aug) {
        Map<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(exportFrom)) {
            params.put(INTENT_FROM, exportFrom);
        }
        if (!TextUtils.isEmpty(augName)) {
            params.put(augName, aug);
        }
    }

    @Override
    public String getUBCPageName() {
        return "export";
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_export_home;
    }

    @Override
    public boolean translucentStateBar() {
        return true;
    }

    /**
     * Fetches the export quota model for exportType; a null response counts as a failure, so
     * setData receives a model whenever this task succeeds.
     */
    class CountTask extends CompanyTask {
        private PullCountModel pullCountModel;

        @Override
        public void startTask() {
            PullDataRequest pullDataRequest = new PullDataRequest(ExportActivity.this);
            pullDataRequest.pullCountTypeRequest(exportType, new NetworkRequestCallBack<PullCountModel>() {
                @Override
                public void onSuccess(PullCountModel pullCountModel) {
                    if (pullCountModel == null) {
                        onTaskFail("服务异常");
                        return;
                    }
                    CountTask.this.pullCountModel = pullCountModel;
                    onTaskSuccess();
                }

                @Override
                public void onFail(String errMsg) {
                    onTaskFail(errMsg);
                }
            });
        }

        public PullCountModel getPullCountModel() {
            return pullCountModel;
        }
    }

    /**
     * 获取vip类型
     */
    class VipTask extends CompanyTask {
        @Override
        public void startTask() {
            SVIPManager.getInstance().checkUserState(PayType.EXPORT.getType(), false, new ICheckUserStateCallBack() {
                @Override
                public void onSuccess(int svipType, boolean isSVIPSuper) {
                    ExportActivity.this.svipType = svipType;
                    VipModel vipModel = SVIPManager.getInstance().getVipModel();
                    if (svipType == 4 && vipModel.getSvippro() != null) {
                        rights.setText("专业会员" + vipModel.getSvippro().getEndTime() + "到期");
                    } else if (svipType == 2 && vipModel.getSvip() != null) {
                        rights.setText("超级会员" + vipModel.getSvip().getEndTime() + "到期");
                    } else if (svipType == 3 && vipModel.getSvipnew() != null) {
                        rights.setText("超级会员" + vipModel.getSvipnew().getEndTime() + "到期");
                    }
                    onTaskSuccess();
                }

                @Override
                public void onFail(String errMsg) {
                    // The server's message is replaced with a generic error text.
                    onTaskFail("服务异常");
                }
            });
        }
    }

    /**
     * Loads the purchase options for the export entry; outside debug builds a null response fails
     * the task, while debug builds store the null and let setGoodsData report it.
     */
    class PayGoodsTask extends CompanyTask {
        private PayDialogModel payData;

        public PayDialogModel getPayData() {
            return payData;
        }

        @Override
        public void startTask() {
            PayRequest request = new PayRequest(ExportActivity.this.context);
            request.requestPayDialog(PayType.EXPORT.getType(), new NetworkRequestCallBack<PayDialogModel>() {
                @Override
                public void onSuccess(PayDialogModel payDialogModel) {
                    if (payDialogModel == null && APP.isDebug() == false) {
                        onTaskFail("服务异常");
                    } else {
                        payData = payDialogModel;
                        onTaskSuccess();
                    }
                }

                @Override
                public void onFail(String errMsg) {
                    onTaskFail(errMsg);
                }
            });
        }
    }
}
