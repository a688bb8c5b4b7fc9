package com.baidu.newbridge.application.swan.utils;

/**
 * Values used as the fr source tag. SwanAppLifecycleImpl sets HOME_BOTTOM_BAR as fr for every swan
 * page shown over MainFastActivity.
 */
public class BusinessEntry {

    //企业详情 底部栏 意向
    public final static String COMPANY_DETAIL_INTENTION = "CompanyDetail_Intention";//企业详情 底部栏 意向
    //商机市场 底部栏 越来越赚钱
    public final static String OPEN_BENE_FIT_UP = "Open_Benefitup";//商机市场 底部栏 越来越赚钱
    //首页 底部tab 商机
    public final static String HOME_BOTTOM_BAR = "Home_BottomBar";//首页 底部tab 商机
    //社区弹窗广告
    public final static String COMMUNITY_AD = "Community_Ad";
    //我的 商机广告
    public final static String USER_CENTER_BUSINESS = "UserCenter_Business";//我的 商机广告
    public final static String CERT_ICON = "Cert_icon";
    public final static String SETTING = "setting";

}
