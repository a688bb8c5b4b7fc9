/*
 * Ties each page code used by the rating rules to the activity class that shows it. findPage maps
 * a running activity back to its entry by matching class names.
 */
package com.baidu.newbridge.rating.manager;

import android.app.Activity;

import com.baidu.newbridge.boss.newboss.NewBossDetailActivity;
import com.baidu.newbridge.comment.activity.QuestionDetailActivity;
import com.baidu.newbridge.company.n.ui.NewCompanyDetailActivity;
import com.baidu.newbridge.company.property.PropertyClueActivity;
import com.baidu.newbridge.company.service.registered.ui.RegisteredActivity;
import com.baidu.newbridge.location.activity.MapViewActivity;
import com.baidu.newbridge.location.activity.NavigationActivity;
import com.baidu.newbridge.search.normal.activity.BossListActivity;
import com.baidu.newbridge.search.normal.activity.CompanyListActivity;
import com.baidu.newbridge.search.normal.activity.SearchActivity;
import com.baidu.crm.utils.StringUtil;

/**
 * 评分规则页面
 */
public enum RulePage {

    COMPANY_DETAIL("1", NewCompanyDetailActivity.class),
    COMPANY_LIST("2", CompanyListActivity.class),
    SEARCH("3", SearchActivity.class),
    BOSS_DETAIL("4", NewBossDetailActivity.class),
    REGISTER("5", RegisteredActivity.class),
    NAVIGATION("6", NavigationActivity.class),
    MAP("7", MapViewActivity.class),
    BOSS_LIST("8", BossListActivity.class),
    CLUE("9", PropertyClueActivity.class),
    QUESTION("10", QuestionDetailActivity.class);


    private String page;

    private Class cls;

    private RulePage(String page, Class cls) {
        this.page = page;
        this.cls = cls;
    }

    /**
     * Compares the activity's runtime class name with each entry's class name in declared order,
     * so only an exact class counts. A subclass of CompanyListActivity, for example, gives null,
     * as do a null activity and any activity not listed.
     */
    public static RulePage findPage(Activity activity) {
        if (activity == null) {
            return null;
        }
        RulePage[] values = RulePage.values();
        for (RulePage value : values) {
            if (StringUtil.isEquals(value.getCls().getName(), activity.getClass().getName())) {
                return value;
            }
        }
        return null;
    }

    public Class getCls() {
        return cls;
    }

    /**
     * Returns the code string, from "1" for COMPANY_DETAIL to "10" for QUESTION.
     */
    public String getPage() {
        return page;
    }
}
