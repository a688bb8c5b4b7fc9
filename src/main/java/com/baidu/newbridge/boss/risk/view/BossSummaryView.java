/*
 * Shows a boss risk overview made of up to three HTML sentences built from a summary model, plus
 * six tappable category count cells. Callers get CompanyTask objects from getSummaryTask and
 * getTotalTask; running them fills summarySelf, dataSelf or dataUnion. Callers then call show with
 * the current type, and the view becomes visible only once that type's data is present. curType is
 * shared state: getTotalTask and show both overwrite it, and setData renders only when its
 * argument equals it. A tap on either the number or the title of a count cell reports that cell's
 * title text to the registered OnSummaryItemClick.
 */
package com.baidu.newbridge.boss.risk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.add.AddLinearLayout;
import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.NumberUtils;
import com.baidu.crm.utils.StringUtil;
import com.baidu.crm.utils.company.CompanyTask;
import com.baidu.newbridge.boss.risk.model.BossRiskCountModel;
import com.baidu.newbridge.boss.risk.model.BossSummaryCountModel;
import com.baidu.newbridge.boss.risk.model.BossSummaryModel;
import com.baidu.newbridge.boss.risk.request.BossRiskRequest;
import com.baidu.newbridge.utils.html.HTMLParserUtils;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.xin.aiqicha.R;

import java.util.ArrayList;
import java.util.List;

/**
 * boss总览
 */
public class BossSummaryView extends BaseView {
    /**
     * May stay null; both click handlers check it before calling back.
     */
    public OnSummaryItemClick onSummaryItemClick;
    /**
     * Holds the six count cells in layout order; setCountData fills them by index from the
     * important-risk list.
     */
    public List<TextItem> countList;
    public AddLinearLayout addLinearLayout;
    public BossSummaryModel summarySelf;
    /**
     * Count results cached by getTotalTask, one slot for "self" and one for any other type.
     */
    public BossRiskCountModel dataSelf;
    public BossRiskCountModel dataUnion;
    /**
     * "self" selects the boss's own data; any other value selects the union data.
     */
    public String curType;
    public View riskNumLayout;

    public BossSummaryView(@NonNull Context context) {
        super(context);
    }

    public BossSummaryView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BossSummaryView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.view_boss_risk_summary;
    }


    @Override
    public void init(Context context) {
        // Starts hidden so nothing shows before show finds loaded data.
        setVisibility(View.GONE);
        addLinearLayout = findViewById(R.id.summary_content);
        riskNumLayout = findViewById(R.id.risk_num_layout);
        countList = new ArrayList<>();
        countList.add(new TextItem((TextView) findViewById(R.id.text_num_1),
                (TextView) findViewById(R.id.text_title_1)));
        countList.add(new TextItem((TextView) findViewById(R.id.text_num_2),
                (TextView) findViewById(R.id.text_title_2)));
        countList.add(new TextItem((TextView) findViewById(R.id.text_num_3),
                (TextView) findViewById(R.id.text_title_3)));
        countList.add(new TextItem((TextView) findViewById(R.id.text_num_4),
                (TextView) findViewById(R.id.text_title_4)));
        countList.add(new TextItem((TextView) findViewById(R.id.text_num_5),
                (TextView) findViewById(R.id.text_title_5)));
        countList.add(new TextItem((TextView) findViewById(R.id.text_num_6),
                (TextView) findViewById(R.id.text_title_6)));
        // Each cell gets two separate listener objects, one for its number and one for its title,
        // each built with this view and the cell.
        for (TextItem item : countList) {
            item.num.setOnClickListener(new SummaryItemSecondaryClickListener(this, item));
            item.title.setOnClickListener(new SummaryItemClickListener(this, item));
        }
        // 空点击监听，消费点击事件
        setOnClickListener(v -> {
        });
    }

    /**
     * 显示概览数据
     *
     * @param curType self 为自身，其他为关联
     * @param hasRisk 为 false 时隐藏
     */
    public void show(String curType, boolean hasRisk) {
        this.curType = curType;
        if (hasRisk) {
            // For "self", both the summary text and the self counts must be loaded. Other types
            // need only the union counts. If the required data is missing, visibility is left as
            // it was.
            if ("self".equals(curType)) {
                if (summarySelf != null && dataSelf != null) {
                    setVisibility(View.VISIBLE);
                    setData(curType);
                }
            } else {
                if (dataUnion != null) {
                    setVisibility(View.VISIBLE);
                    setData(curType);
                }
            }
        } else {
            setVisibility(View.GONE);
        }
    }

    /**
     * 填充概览和 count
     */
    public void setData(String curType) {
        // Renders only when the type matches the one most recently stored by show or getTotalTask,
        // so a call for a different type does nothing.
        if (StringUtil.isEquals(curType, this.curType)) {
            setSummaryData();
            setCountData();
            setVisibility(View.VISIBLE);
        }
    }

    /**
     * boss自身风险概览
     */
    public CompanyTask getSummaryTask(String pid) {
        // The task does nothing until started. On success it stores the model in summarySelf
        // before reporting success, so completion handlers can already read it.
        return new CompanyTask() {
            @Override
            public void startTask() {
                new BossRiskRequest(BossSummaryView.this.getContext()).requestSummary(pid, new NetworkRequestCallBack<BossSummaryModel>() {
                    @Override
                    public void onSuccess(BossSummaryModel model) {
                        summarySelf = model;
                        onTaskSuccess();
                    }

                    @Override
                    public void onFail(String errorMessage) {
                        onTaskFail(errorMessage);
                    }
                });
            }
        };
    }

    /**
     * boss主体风险数量统计
     */
    public CompanyTask getTotalTask(String pid, final String curType) {
        // The field is set when the task is created, not when it finishes. A later getTotalTask or
        // show call overwrites it.
        this.curType = curType;
        return new CompanyTask() {
            @Override
            public void startTask() {
                new BossRiskRequest(BossSummaryView.this.getContext()).requestTotalRisk(pid, curType, new NetworkRequestCallBack<BossRiskCountModel>() {
                    @Override
                    public void onSuccess(BossRiskCountModel model) {
                        // This uses the captured final parameter, not the field, so the result
                        // lands in the slot of the type actually requested even if the field
                        // changed meanwhile.
                        if (curType.equals("self")) {
                            dataSelf = model;
                        } else {
                            dataUnion = model;
                        }
                        onTaskSuccess();

                    }

                    @Override
                    public void onFail(String errorMessage) {
                        onTaskFail(errorMessage);
                    }
                });
            }
        };
    }

    private void setSummaryData() {
        // Summary sentences exist only for "self"; for union data, the text block and image1 are
        // hidden.
        if ("self".equals(curType) && summarySelf != null) {
            addLinearLayout.setVisibility(VISIBLE);
            findViewById(R.id.image1).setVisibility(VISIBLE);
            // The block is cleared first, so repeated setData calls do not duplicate sentences.
            addLinearLayout.removeAllViews();
            getFirstStringBuilder();
            getSecondStringBuilder();
            getThreeStringBuilder();
        } else {
            addLinearLayout.setVisibility(GONE);
            findViewById(R.id.image1).setVisibility(GONE);
        }
    }

    private void setCountData() {
        BossRiskCountModel countModel = dataUnion;
        if ("self".equals(curType)) {
            countModel = dataSelf;
        }
        // With no count model or an empty important-risk list, the whole count area is hidden.
        if (countModel == null || ListUtil.isEmpty(countModel.getImportantRisk())) {
            riskNumLayout.setVisibility(View.GONE);
            return;
        }
        riskNumLayout.setVisibility(View.VISIBLE);
        // All cells are set to INVISIBLE first, which keeps their space, and setText reveals only
        // the filled ones. For example, 4 risks fill cells 1–4 and leave 5 and 6 invisible; 8
        // risks fill only the first 6.
        for (TextItem item : countList) {
            item.setVisibility(View.INVISIBLE);
        }
        for (int i = 0; i < countModel.getImportantRisk().size(); i++) {
            BossSummaryCountModel countInfoModel = countModel.getImportantRisk().get(i);
            if (i < countList.size()) {
                countList.get(i).setText(countInfoModel.getName(), countInfoModel.getTotal());
            } else {
                break;
            }
        }
    }

    /**
     * The sentence uses the first positive total among self, union and notice totals. For example,
     * self 0 and union 5 give "该老板共有 5 条关联风险，包括" followed by every category name and count,
     * separated by 、. If all three totals are zero, no sentence is added.
     */
    private void getFirstStringBuilder() {
        StringBuilder sb = new StringBuilder();
        sb.append("该老板共有");
        if (summarySelf.getSelfRiskTotal() > 0) {
            sb.append(getNumStr(summarySelf.getSelfRiskTotal())).append("条自身风险，包括");
        } else if (summarySelf.getUnionRiskTotal() > 0) {
            sb.append(getNumStr(summarySelf.getUnionRiskTotal())).append("条关联风险，包括");
        } else if (summarySelf.getChangeNoticeTotal() > 0) {
            sb.append(getNumStr(summarySelf.getChangeNoticeTotal())).append("条提示信息，包括");
        } else {
            return;
        }
        boolean first = true;
        for (BossSummaryCountModel oneOfRisk : summarySelf.getRiskCategoryData()) {
            if (!first) {
                sb.append("、");
            }
            sb.append(oneOfRisk.getName()).append(getNumStr(oneOfRisk.getTotal())).append("条");
            first = false;
        }
        addItem(HTMLParserUtils.getHTMLText(sb.toString()));
    }

    private void getSecondStringBuilder() {
        // Despite its name, this variable is the sum of the self and union totals. The sentence
        // appears only when at least one of them is positive.
        int unionRiskTotal = summarySelf.getSelfRiskTotal() + summarySelf.getUnionRiskTotal();
        if (unionRiskTotal > 0) {
            addItem(HTMLParserUtils.getHTMLText("该老板"
                    + getBoldStr(summarySelf.getMaxRiskCategoryName())
                    + "类风险出现频次最高，共计"
                    + getNumStr(summarySelf.getMaxRiskCategoryNum()) + "条"));
        }

    }

    // 如果高风险为0 如何显示
    private void getThreeStringBuilder() {
        // The check passes for a high-risk total of zero or more, so only a negative total
        // suppresses this sentence. The percentage value is appended through toString exactly as
        // received.
        if (summarySelf.getHighRiskTotal() >= 0) {
            addItem(HTMLParserUtils.getHTMLText("该老板存在高风险"
                    + getNumStr(summarySelf.getHighRiskTotal()) + "条、"
                    + "警示风险" + getNumStr(summarySelf.getWarnRiskTotal()) + "条，"
                    + "高风险占比为" + getNumStr(summarySelf.getHighRiskPercentage())));
        }
    }

    /**
     * The spaces around the tags keep the bold name apart from the surrounding text.
     */
    private String getBoldStr(String str) {
        return " <strong>" + str + "</strong> ";
    }

    /**
     * Accepts Object so that int totals and the percentage value share one formatter. The custom
     * tag is rendered by HTMLParserUtils.getHTMLText.
     */
    private String getNumStr(Object num) {
        return " <strongunderline>" + num.toString() + "</strongunderline> ";
    }

    private void addItem(CharSequence htmlText) {
        BossSummaryItemView itemView = new BossSummaryItemView(getContext());
        itemView.setText(htmlText);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // addViewInLayout adds the child without requesting a new layout pass.
        addLinearLayout.addViewInLayout(itemView, layoutParams);
    }

    // 事件: title触发分类标题点击
    public static void forwardTitleClick(BossSummaryView view, TextItem textItem, View v) {
        view.onTitleClick(textItem, v);
    }

    public static void forwardNumClick(BossSummaryView view, TextItem textItem, View v) {
        view.onNumClick(textItem, v);
    }

    /**
     * The number handler below sends the same title text, so both parts of a cell report the same
     * category.
     */
    private void onTitleClick(TextItem textItem, View v) {
        if (onSummaryItemClick != null) {
            onSummaryItemClick.onClick(textItem.title.getText().toString());
        }
    }

    // 事件: num点击，同样回调分类标题
    private void onNumClick(TextItem textItem, View v) {
        if (onSummaryItemClick != null) {
            onSummaryItemClick.onClick(textItem.title.getText().toString());
        }
    }

    public void setOnSummaryItemClick(OnSummaryItemClick onSummaryItemClick) {
        this.onSummaryItemClick = onSummaryItemClick;
    }

    public BossRiskCountModel getDataSelf() {
        return dataSelf;
    }

    public BossRiskCountModel getDataUnion() {
        return dataUnion;
    }

    /**
     * 数据项
     */
    public class TextItem {
        public TextView title;
        public TextView num;

        /**
         * The number view comes first and the title second, matching the argument order used in
         * init.
         */
        private TextItem(TextView num, TextView title) {
            this.title = title;
            this.num = num;
        }

        /**
         * A count of zero is drawn grey and any other count black. The value is shown through
         * NumberUtils.maxNumber with a limit of 9999. The final call is this class's own
         * setVisibility, which reveals both views.
         */
        private void setText(String title, int num) {
            this.title.setText(title);
            if (num == 0) {
                this.num.setTextColor(getResources().getColor(com.baidu.poly.R.color.poly_color_858585));
            } else {
                this.num.setTextColor(getResources().getColor(com.baidu.crm.splash.R.color.text_black));
            }
            this.num.setText(NumberUtils.maxNumber(num, 9999));
            setVisibility(VISIBLE);
        }

        /**
         * This method shadows the outer view's setVisibility, so an unqualified call inside
         * TextItem changes only this cell's two views.
         */
        private void setVisibility(int visibility) {
            this.title.setVisibility(visibility);
            this.num.setVisibility(visibility);
        }
    }
}
