/*
 * Holds the text labels for the app's tracking events as string constants, grouped by screen or
 * feature: clicks, some exposures and a few states. Each constant is a compile-time String
 * constant, so the Java compiler copies its text into every class that uses it, and a changed
 * value takes effect only after those classes are recompiled. The values are not unique: many
 * constants in different groups hold the same text, so the string by itself does not tell which
 * constant produced it. The only logic is the constructor, which first offers construction to the
 * static Interceptable hook and otherwise leaves the object empty. The function constant ends in a
 * hyphen, unlike the full event names.
 */
package com.baidu.newbridge.utils.tracking;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * 事件点位
 */
public class TrackEventConstants {
    /**
     * The constructor reads this static hook each time an instance is built; while it is null,
     * construction does no extra work. It is public, static and not final, so it can be assigned
     * at any time, and each later construction sees the current value.
     */
    public static Interceptable $ic;

    /**
     * Although the name ends in show, the text is a click label (常驻入口点击), not an exposure label.
     */
    public static final String market_levitated_show = "常驻入口点击";
    public static final String splash_click = "开屏的点击";          //闪屏点击
    public static final String splash_jump_click = "开屏的跳过点击";  //闪屏跳过
    public static final String APP_EVOKE = "APP调起";               //App调起
    public static final String BUSINESS_CLICK = "商业人脉点击";    //商业人脉
    public static final String TAB_SERVICE = "服务点击";            //tab服务点击
    public static final String EVALUATE_CLICK = "给个好评";         //给个好评
    public static final String CONTACT_US_CLICK = "联系我们点击";   //联系我们
    public static final String TAB_FIND_CLICK = "发现点击";         //发现点击
    public static final String HISTORY_CLICK = "浏览历史点击";      //浏览历史点击
    public static final String TAB_MINE_WENXIN = "文心点击";        //tab文心点击

    public static final String setting_click = "设置点击";         //设置点击

    //发现项点击
    public static final String dynamic_click = "情报动态";

    /**
     * The text is the news and public-opinion tab label; partner clicks use partner_item_click and
     * BOSS_PARTNERS further down.
     */
    public static final String PARTNER_CLICK = "tab新闻舆情点击";   //tab新闻舆情
    public static final String company_item_click = "公司列表点击";   //公司列表点击
    public static final String tab_home_click = "首页点击";  //首页标签页面点击
    public static final String tab_mine_click = "我的点击";  //我的标签页面点击
    public static final String tab_search_click = "查一查点击";  //搜索标签页面点击

    public static final String SAN_CARD = "扫名片点击";    //扫名片点击
    public static final String SAN_SUCCESS = "扫名片成功"; //扫名片成功
    public static final String SAN_FAILED = "扫名片失败";  //扫名片失败
    public static final String SAN_QRCODE = "扫码点击";  //扫一扫

    public static final String atlas_click = "点击爱企查图谱";        //图谱点击

    public static final String TAB_BUSINESS_CLICK = "供需集市点击";//供需集市
    public static final String COMPANY_SEARCH_AI_IMAGE = "输入框识图按钮点击";
    /**
     * Holds exactly the same text as COMPANY_SEARCH_AI_IMAGE, so the image-search button on the
     * company search box and on the home box report one identical label.
     */
    public static final String HOME_AI_IMAGE = "输入框识图按钮点击";
    public static final String SAN_AI = "Ai识别点击";     //ai识别
    public static final String SAN_AI_IMAGE = "Ai识别页-相册点击"; //相册
    public static final String SAN_AI_CROP = "Ai识别页-裁剪页-确定按钮"; //裁剪确定

    public static final String SAVE_LONG_PICTURE = "存长图点击"; //存长图点击

    public static final String SETTING_SHARE = "分享APP给好友点击";   //分享APP好友
    public static final String SETTING_EVALUATE = "给个5星好评点击"; //评价

    public static final String COMPANY_SENIOR_SEARCH = "高级搜索点击";

    //VIP
    public static final String HOME_VIP_CLICK = "首页VIP点击";
    public static final String MINE_VIP_CLICK = "个人中心VIP点击";
    public static final String HOME_VIP_GIVE = "送7天VIP-愉快收下点击";
    public static final String HOME_VIP_USE = "送7天VIP-去使用点击";

    // 品牌项目
    public static final String brand_sort = "排序点击";
    public static final String brand_name = "商标名称点击";

    //监控
    public static final String monitor = "监控点击";

    //数据集市
    public static final String BOSS_SEARCH_COMPANY = "查企业结果点击";
    public static final String BOSS_ALL_AREA = "全部区域点击";
    public static final String BOSS_ALL_WORK = "全部行业点击";
    public static final String BOSS_PERSON = "人员区域点击";
    public static final String BOSS_PARTNERS = "合作伙伴点击";

    //数据集市-历史人员卡片
    public static final String BOSS_PERSON_SHOW = "人员卡片展现";
    public static final String BOSS_PERSON_HIS_SHOW = "历史人员卡片展现";
    public static final String BOSS_PERSON_HIS_CLICK = "历史人员卡片点击";

    /**
     * Together with DEEPSEEK_CLICK this forms a show/click pair for one entry, so dividing the
     * click count by the show count gives its click rate, for example 30 clicks over 600 shows is
     * 5 percent.
     */
    public static final String DEEPSEEK_SHOW = "deepseek入口展现";
    public static final String DEEPSEEK_CLICK = "deepseek入口点击";

    public static final String AI_SEARCH_UPLOAD = "上传图片点击";
    public static final String AI_SEARCH_RE_UPLOAD = "重新上传点击";
    public static final String AI_SEARCH_COMPANY = "企业卡-企业点击";
    public static final String AI_SEARCH_COMPANY_MONITOR = "企业卡-企业监控点击";
    public static final String AI_SEARCH_BRAND = "品牌项目卡-项目点击";
    public static final String AI_SEARCH_BRAND_COMPANY = "品牌项目卡-企业名称点击";
    public static final String AI_SEARCH_BRAND_MONITOR = "品牌项目卡-监控点击";
    public static final String AI_SEARCH_BRAND_FOLLOW = "品牌项目卡-关注点击";
    public static final String AI_SEARCH_BRAND_MORE = "品牌项目-查看更多点击";
    
    /**
     * The rights-manager labels are prefixed with the page or field they belong to (授权书预览页-,
     * 企业logo-, 联系方式-, 所属行业-), which keeps similar submit clicks apart by text.
     */
    public static final String RIGHTS_MANAGER_PULL = "授权书预览页-导出点击";
    public static final String RIGHTS_MANAGER_WX = "授权书预览页-微信好友点击";
    public static final String RIGHTS_MANAGER_LOGO = "企业logo-提交点击";
    public static final String RIGHTS_MANAGER_CONTACT = "联系方式-提交点击";
    public static final String RIGHTS_MANAGER_TRADE = "所属行业-提交点击";
    public static final String RIGHTS_MANAGER_LOOK_REASON = "查看原因点击";
    public static final String RIGHTS_MANAGER_UPLOAD = "立即上传点击";

    //弹窗
    public static final String DIALOG_AUTHORIZATION_CANCEL = "取消点击";
    public static final String DIALOG_AUTHORIZATION_DOWNLOAD = "下载模板点击";
    /**
     * The dialog constants reuse a few texts: each *_CANCEL here holds 取消点击 and each *_SUBMIT
     * holds 提交点击, so the strings alone cannot tell these dialogs apart.
     */
    public static final String DIALOG_AUTHORIZATION_SUBMIT = "提交点击";
    public static final String DIALOG_CHANGE_PHONE_CANCEL = "取消点击";
    public static final String DIALOG_CHANGE_PHONE_SUBMIT = "提交点击";
    public static final String DIALOG_CHANGE_PHONE_UPLOAD = "请点击上传授权书点击";
    public static final String DIALOG_CHECK_REJECTED_CANCEL = "取消点击";
    /**
     * Same text as AI_SEARCH_RE_UPLOAD, so a retry upload in the rejected dialog and a re-upload
     * in AI search carry one label.
     */
    public static final String DIALOG_CHECK_REJECTED_RETRY = "重新上传点击";
    public static final String DIALOG_RETRY_AUTHORIZATION_CANCEL = "取消点击";
    public static final String DIALOG_RETRY_AUTHORIZATION_DOWNLOAD = "下载模板点击";
    public static final String DIALOG_RETRY_AUTHORIZATION_SUBMIT = "提交点击";
    public static final String DIALOG_SUBMIT_CANCEL = "取消点击";
    public static final String DIALOG_SUBMIT_CHANGE = "请点击更换点击";
    public static final String DIALOG_SUBMIT_SUBMIT = "提交点击";

    public static final String VIDEO_CLICK = "秒懂视频入口点击";
    /**
     * Unlike its neighbours, the text names a play duration rather than a click or an exposure.
     */
    public static final String VIDEO_PLAY = "播放时长";

    //我的页面
    public static final String MINE_CARDS_SCAN = "扫一扫点击";
    public static final String MINE_CARDS_ADD = "添加点击";
    public static final String MINE_CARDS_SEARCH = "搜索框点击";
    public static final String MINE_CARDS_FRIEND_INFO = "好友信息点击";
    public static final String MINE_CARDS_START_FRIEND = "设为星标好友";
    public static final String MINE_CARDS_CANCEL_START_FRIEND = "取消星标好友";
    public static final String MINE_CARDS_UPDATE = "更新点击";
    public static final String MINE_CARDS_REQUEST_CONTACT_PERMISSION = "授权访问通讯录点击";
    public static final String MINE_COMMENT_CLICK = "我的互动点击";
    /**
     * The text is the edit-information label; use the name as it stands when searching for
     * callers.
     */
    public static final String MODIFY_CLOCK = "修改信息点击";
    public static final String NOTIFICATION_CLICK = "消息推送设置点击";

    //名片详情
    public static final String CARD_DETAIL_COMPANY_CLICK = "名片上的企业点击";
    public static final String CARD_DETAIL_EDIT_INFO = "编辑联系人点击";
    public static final String CARD_DETAIL_MOBILE_CLICK = "电话点击";
    public static final String CARD_DETAIL_PHONE_CLICK = "固话点击";
    public static final String CARD_DETAIL_RELATED_COMPANY = "关联企业点击";

    //名片编辑
    public static final String CARD_EDIT_CANCEL = "是否保存名片-取消";
    public static final String CARD_EDIT_CHANGE = "替换点击";
    /**
     * Same text as CARD_DETAIL_COMPANY_CLICK, so the card detail and card edit screens report this
     * click identically.
     */
    public static final String CARD_EDIT_COMPANY_CLICK = "名片上的企业点击";
    public static final String CARD_EDIT_HEAD = "添加头像点击";
    public static final String CARD_EDIT_MOBILE = "添加电话话点击";
    public static final String CARD_EDIT_NEW = "另存为新名片点击";
    public static final String CARD_EDIT_NOTE = "备注信息框点击";
    public static final String CARD_EDIT_PHONE = "添加固话点击";
    /**
     * Same text as CARD_DETAIL_RELATED_COMPANY, and also as relate_company_item_click's neighbour
     * labels are not; only these two share 关联企业点击.
     */
    public static final String CARD_EDIT_RELATED_COMPANY = "关联企业点击";
    public static final String CARD_EDIT_SAVE = "是否保存名片-保存";
    /**
     * Differs from CARD_EDIT_SAVE: that text is the 保存 choice inside the 是否保存名片 prompt, paired
     * with CARD_EDIT_CANCEL, while this one is the save-card button label.
     */
    public static final String CARD_EDIT_SAVE_CLICK = "保存名片点击";
    public static final String CARD_EDIT_UPDATE = "保存至原名片点击";

    //认领列表
    public static final String CLAIM_LIST_BOTTOM_BANNER = "底部banner点击";
    public static final String CLAIM_LIST_MANAGER = "管理点击";
    public static final String CLAIM_LIST_TO_CLAIM = "去认领企业点击";

    //企业列表
    public static final String COMPANY_LIST_DYNAMIC_CLICK = "情报动态点击";
    /**
     * Same text as monitor, so a monitor click on the company list and the general monitor click
     * share a label.
     */
    public static final String COMPANY_LIST_MONITOR_CLICK = "监控点击";
    /**
     * Same text as CARD_DETAIL_MOBILE_CLICK.
     */
    public static final String COMPANY_LIST_PHONE_CLICK = "电话点击";
    public static final String COMPANY_LIST_RISK_CLICK = "企业风险点击";
    /**
     * Same text as VIDEO_CLICK, so the video entry on the company list is not told apart by its
     * string.
     */
    public static final String COMPANY_LIST_VIDEO_CLICK = "秒懂视频入口点击";

    public static final String brand_list = "商标列表点击";
    public static final String brand_history = "搜索历史点击";
    public static final String brand_search_editText = "搜索框点击";

    public static final String error_recovery_click = "纠错点击";

    public static final String PRIVACYPROTOCAL_CLICK = "隐私设置菜单点击";
    public static final String userprotocal_click = "用户协议点击";

    public static final String COMPANY_TAG = "标签点击";
    public static final String GROUP_DETAIL = "集团点击";
    public static final String GROUP_TAG = "集团标签";
    public static final String CLAIM_CLICK = "我要认领点击";

    public static final String brand_all_click = "品牌项目-全部按钮点击";
    public static final String brand_click = "品牌项目点击";
    public static final String agency = "办理机构点击";
    public static final String all_work = "全部行业点击";
    /**
     * all_work, map_all_work and BOSS_ALL_WORK all hold 全部行业点击, and all_area below matches
     * BOSS_ALL_AREA in the same way.
     */
    public static final String map_all_work = "全部行业点击";
    public static final String all_area = "全部区域点击";

    public static final String all_desc_click = "点击全部简介";
    /**
     * Expand and collapse carry separate texts (展开 and 收起), so toggling one intro open and closed
     * yields two different labels; all_desc_click is a third, separate text.
     */
    public static final String show_all_desc_click = "展开全部简介";
    public static final String hide_all_desc_click = "收起全部简介";
    public static final String monitor_click = "监控动态点击";

    public static final String back_to_map = "返回地图点击";
    public static final String map_search = "搜索框点击";
    public static final String map_filter_click = "确认筛选条件";
    public static final String more_condition = "更多筛选点击";
    /**
     * Same text as more_condition, so the map variant cannot be told apart by string.
     */
    public static final String map_more_condition = "更多筛选点击";
    public static final String select_click = "更多筛选确定按钮点击";
    public static final String map_bottom_to_list_click = "查看全部点击";
    public static final String map_default_location_click = "默认定位点击";
    public static final String map_address_suggest_click = "搜索建议列表点击";
    public static final String default_distance = "默认距离点击";

    public static final String project_click = "点击项目信息";
    public static final String manager_item_click = "点击高管信息";
    public static final String stockholder_item_click = "点击股东信息";

    public static final String hot_search_click = "热议点击";
    public static final String latestclaim_switch_click = "新认领企业点击";
    public static final String latestfunding_switch_click = "最新融资事件点击";
    public static final String latestregister_switch_click = "新注册企业点击";

    /**
     * search_click, map_search, brand_search_editText and MINE_CARDS_SEARCH all hold 搜索框点击.
     */
    public static final String search_click = "搜索框点击";
    public static final String smart_search = "智能查询点击";
    public static final String suggest_click = "sug下拉列表点击";
    public static final String history_item_click = "历史搜索点击";
    public static final String hot_item_click = "热门搜索点击";
    /**
     * The boss_ history and hot labels hold exactly the texts of history_item_click and
     * hot_item_click.
     */
    public static final String boss_history_item_click = "历史搜索点击";
    public static final String boss_hot_item_click = "热门搜索点击";
    public static final String boss_search_click = "键盘搜索点击";
    public static final String map_to_detail_click = "进入企业详情页";
    public static final String map_select_distance = "选择范围点击";
    public static final String upload_rule = "上传图片要求点击";
    public static final String random_words = "随机赠言点击";
    public static final String upload_business_license = "上传营业执照点击";
    public static final String up_id_card = "上传法人身份证点击";
    public static final String pull_out_click = "导出数据点击";
    /**
     * Only one word apart from pull_out_click: this text says 记录 (records), that one 数据 (data), so
     * they stay distinct labels.
     */
    public static final String pull_click = "导出记录点击";

    /**
     * A confirm/cancel pair for one export prompt; the two texts differ only in 确认 versus 取消.
     */
    public static final String map_pull_data_sure = "导出数据确认点击";
    public static final String map_pull_data_cancel = "导出数据取消点击";

    /**
     * Same text as pull_out_click.
     */
    public static final String map_list_export_click = "导出数据点击";

    public static final String message_click = "消息点击";
    public static final String message_notification_click = "消息通知点击";

    public static final String banner_click = "banner点击";
    public static final String relate_company_filter_click = "关联企业条件筛选";

    public static final String monitor_dynamic_item_click = "部分动态项跳转点击";
    public static final String monitor_dynamic_filter_click = "全部动态-筛选项点击";
    public static final String monitor_list_tab = "监控列表-筛选项点击";

    public static final String login_click = "登录点击";
    public static final String bottom_Login_click = "底部登录引导点击";
    public static final String logout_click = "退出登录点击";
    public static final String logout_cancel_click = "退出登录取消点击";

    /**
     * Same text as CONTACT_US_CLICK.
     */
    public static final String contactus_click = "联系我们点击";
    public static final String about_click = "关于我们点击";
    public static final String account_click = "账号管理点击";
    public static final String feedback_click = "意见反馈点击";
    public static final String focus_click = "我的关注点击";
    public static final String push_click = "平台推送点击";

    public static final String map_company_list_btn = "企业列表点击";
    /**
     * The text describes moving the map so its center point changes, not a tap.
     */
    public static final String map_move = "移动地图(中心点改变)" ;

    public static final String person_home_click = "首页点击";
    public static final String person_search_click = "查一查点击";
    public static final String person_atlas_click = "个人图谱点击";
    public static final String person_audio_search = "语音搜索点击";
    /**
     * person_ and company_ home, search and audio labels repeat tab_home_click, tab_search_click
     * and each other, so a home click from either screen yields 首页点击.
     */
    public static final String company_home_click = "首页点击";
    public static final String company_search_click = "查一查点击";
    public static final String company_info_click = "企业信息点击";
    public static final String company_audio_search = "语音搜索点击";

    /**
     * Same text as MINE_CARDS_SCAN; SAN_QRCODE uses a different text, 扫码点击.
     */
    public static final String scan_click = "扫一扫点击";
    public static final String stock_hold_company_click = "tab控股企业点击";
    public static final String stock_hold_company_item_click = "控股企业企业点击";
    public static final String stock_hold_company_path_click = "控股占比点击";
    public static final String relate_company_click = "tab关联企业点击";
    public static final String relate_company_item_click = "关联企业企业点击";
    public static final String relate_company_person_click = "关联企业人员点击";
    /**
     * Same text as COMPANY_LIST_RISK_CLICK.
     */
    public static final String risk_item_click = "企业风险点击";
    public static final String company_related_click = "企业相关人员点击";
    public static final String company_related_all_click = "企业相关人员-全部按钮点击";
    /**
     * Same text as BOSS_PARTNERS.
     */
    public static final String partner_item_click = "合作伙伴点击";
    /**
     * Differs from partner_item_click only by the added 人, so the bottom variant keeps its own
     * label.
     */
    public static final String bottom_partner_item_click = "合作伙伴人点击";
    public static final String apply_person = "申请人点击";
    public static final String call_phone_click = "点击拨打电话";

    //认领
    public static final String chain_company = "认领企业点击";
    public static final String chain_right = "认领权益点击";
    /**
     * claim_continue and claim_exit are the two buttons of one return prompt, told apart by 继续
     * versus 退出.
     */
    public static final String claim_continue = "返回弹窗继续按钮点击";
    public static final String claim_exit = "返回弹窗退出按钮点击";
    public static final String claim_suggest = "认领企业搜索框列表点击";
    /**
     * Holds 提交点击, the same text as the dialog submit constants.
     */
    public static final String submit_claim = "提交点击";

    //营销弹窗
    public static final String market_dialog_click = "弹窗的点击";
    public static final String market_dialog_close_click = "弹窗关闭点击";
    /**
     * The exposure counterpart of market_dialog_click; market_dialog_close_click is a separate
     * text for closing.
     */
    public static final String market_dialog_show = "弹窗的展现";

    //分享
    public static final String share_click = "分享好友点击";
    public static final String share_send_friend = "分享赠送好友按钮点击";
    public static final String share_to_friend_click = "分享微信好友点击";
    public static final String share_to_timeline_click = "分享朋友圈点击";
    public static final String share_web = "分享链接按钮点击";
    public static final String save_picture = "保存图片按钮点击";
    public static final String sure_give = "确认赠送点击";

    //金刚位前缀
    public static final String function = "金刚位-";

    public static final String senior_search_condition_click = "搜索条件确定按钮点击";
    public static final String logout_confirm_click = "退出登录确认点击";
    /**
     * Exposure counterpart of splash_click and splash_jump_click.
     */
    public static final String splash_show = "开屏的展现";                             //闪屏曝光
    public static final String rule_describe = "规则说明点击";
    public static final String invite_code_click = "邀请码点击";
    public static final String submit_invite_code = "马上提交按钮点击";

    public static final String search_tab_click = "搜索框顶部点击";
    public static final String notification_state = "系统通知栏状态";                     //不属于点击
    public static final String daily_sign_click = "每日签到点击";
    public static final String points_click = "爱豆点击";
    public static final String invite_code_vip_click = "兑换会员点击";
    public static final String give_friend_member = "赠送好友会员点击";
    public static final String mine_banner_click = "个人中心banner点击";
    public static final String mine_exchange_click = "权益券点击";
    public static final String monitor_email_switch_click = "邮件按钮点击";
    public static final String monitor_email_setting_click = "通知邮件设置点击";
    public static final String search_monitor_list_click = "列表监控点击";
    public static final String cancel_monitor_click = "监控列表-取消监控点击";
    /**
     * cancel_monitor_click carries the 监控列表- prefix while this text has none, which is what keeps
     * the list cancel and the plain cancel apart.
     */
    public static final String cancel_monitor = "取消监控点击";
    public static final String add_monitor_click = "添加监控点击";

    /**
     * The value ends with a space before the closing quote, so any exact comparison against the
     * text must include that space.
     */
    public static final String more_hot_news_click = "更多行业热点新闻点击 ";            //更多行业热点新闻点击
    public static final String hot_news = "行业热点新闻列表点击";                        //行业热点新闻列表点击
    public static final String email_click = "点击打开邮箱";
    public static final String email_sure = "邮件设置确定点击";
    public static final String email_cancel = "邮件设置取消点击";
    public static final String hot_guide = "热议引导位置点击";                         //热议引导位置点击
    public static final String hot_brand = "热搜商标点击";                               //热搜商标点击
    /**
     * Same text as brand_sort.
     */
    public static final String company_sort_click = "排序点击";
    public static final String company_key_board_search = "查企业-键盘搜索点击";
    public static final String monitor_setting_button_click = "顶栏设置点击";
    public static final String add_monitor_button_click = "顶栏添加监控点击";
    /**
     * Three keyboard-search texts differ: this one (键盘弹窗搜索点击), company_key_board_search
     * (查企业-键盘搜索点击) and boss_search_click (键盘搜索点击).
     */
    public static final String key_board_search = "键盘弹窗搜索点击";

    /**
     * A follow/unfollow pair; only the 取消 prefix separates the two texts.
     */
    public static final String add_follow_click = "关注点击";
    public static final String delete_follow_click = "取消关注点击";
    public static final String monitor_tab = "各Tab点击";
    public static final String monitor_daily_item_click = "列表点击";
    /**
     * The daily-report labels from monitor_tab down to here carry no page prefix, so they rely on
     * their context rather than their text to mark the daily screen.
     */
    public static final String monitor_daily_all_read_click = "全部已读点击";
    public static final String monitor_daily_detail_click = "日报详情动态详情点击";
    public static final String monitor_daily_detail_all_click = "全部动态点击";

    /**
     * Marked transient, so default Java serialization skips it; the constructor never sets it, so
     * it stays null unless assigned elsewhere.
     */
    public transient FieldHolder $fh;

    //Titan 热修复拦截点
    public TrackEventConstants() {
        // Copies $ic into a local once, so the null check and both hook calls below use the same
        // object even if the static field is reassigned meanwhile.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // A fresh context per construction carries the flag back from invokeUnInit, and the
            // same context object is then handed to invokeInitBody.
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Only when bit 1 of the returned flag is set does the hook take over; otherwise, as
            // when $ic is null, the constructor finishes having set nothing.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                // thisArg has to be filled before invokeInitBody runs, so the hook receives the
                // object under construction; the early return then skips the rest of the
                // constructor.
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }
}
