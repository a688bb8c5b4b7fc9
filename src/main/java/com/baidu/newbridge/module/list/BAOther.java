/*
 * Registers single-page routes straight with BAModuleManger instead of through a BABaseModule
 * subclass. Each public constant is a key passed to one static addModule call in init, so nothing
 * is registered until init runs. Some keys get a config object as a third argument, and the rest
 * use the two-argument form. The class holds no state.
 */
package com.baidu.newbridge.module.list;

import com.baidu.barouter.manger.BAModuleManger;
import com.baidu.newbridge.activity.image.CameraActivity;
import com.baidu.newbridge.activity.image.CropImageActivity;
import com.baidu.newbridge.activity.image.ImageDetailActivity;
import com.baidu.newbridge.activity.image.PicturePickActivity;
import com.baidu.newbridge.activity.image.ScreenShotActivity;
import com.baidu.newbridge.application.swan.SwanActivity;
import com.baidu.newbridge.baidupush.activity.CustomerPushActivity;
import com.baidu.newbridge.history.activity.HistoryActivity;
import com.baidu.newbridge.location.activity.NavigationActivity;
import com.baidu.newbridge.main.home.activity.HotNewsActivity;
import com.baidu.newbridge.main.mine.activity.UFOActivity;
import com.baidu.newbridge.main.mine.activity.VerifyInviteCodeActivity;
import com.baidu.newbridge.main.mine.activity.WechatSubscribeActivity;
import com.baidu.newbridge.main.mine.set.ContactUsActivity;
import com.baidu.newbridge.module.config.AuthenticationConfig;
import com.baidu.newbridge.module.config.CameraConfig;
import com.baidu.newbridge.module.config.ExportConfig;
import com.baidu.newbridge.module.config.NeedLoginConfig;
import com.baidu.newbridge.module.config.NoAnimConfig;
import com.baidu.newbridge.module.config.PicturePickConfig;
import com.baidu.newbridge.module.config.SwanConfig;
import com.baidu.newbridge.module.config.UFOConfig;
import com.baidu.newbridge.module.config.WeChatSubscribeConfig;
import com.baidu.newbridge.module.other.AuthenticationActivity;
import com.baidu.newbridge.module.other.EvaluateActivity;
import com.baidu.newbridge.module.other.ShareAppActivity;
import com.baidu.newbridge.module.other.SysNoticeSetActivity;
import com.baidu.newbridge.net.activity.PassAuthorityActivity;
import com.baidu.newbridge.search.export.activity.ExportActivity;

/**
 * 其他模块路由集合
 */

public class BAOther {
    /**
     * 微信公众号订阅
     */
    public static final String WE_CHAT_SUBSCRIBE = "weChatSubscribe";

    /**
     * 邀请码
     */
    public static final String INVITE = "invite";
    /**
     * 历史访问记录
     */
    public static final String HISTORY = "history";
    /**
     * 联系客服
     */
    public static final String CONTACT_US = "contactUs";
    /**
     * 截屏页
     */
    public static final String SCREEN_SHOT = "screenShot";
    /**
     * 导航页
     */
    public static final String NAVIGATION = "navigation";
    /**
     * 导出
     */
    public static final String EXPORT = "export";
    /**
     * 裁剪页
     */
    public static final String CROP = "crop";
    /**
     * 行业热点
     */
    public static final String HOT_NEWS = "hotNews";
    /**
     * 大图
     */
    public static final String BIG_IMAGE = "bigImage";
    /**
     * 消息推送
     */
    public static final String CUSTOMER_PUSH = "customerPush";
    /**
     * 获取权限
     */
    public static final String PASS_AUTHORITY = "passAuthority";
    /**
     * 拍照页
     */
    public static final String CAMERA = "camera";
    /**
     * 图片选择页
     */
    public static final String PICTURE = "picture";
    /**
     * 百度小程序
     */
    public static final String SWAN = "swan";
    /**
     * 意见反馈
     */
    public static final String UFO = "ufo";
    /**
     * 给我们评价
     */
    public static final String EVALUATE_APP = "evaluateApp";
    /**
     * 系统通知设置
     */
    public static final String SYS_NOTICE_SET = "systemNotiSetting";
    /**
     * 分享应用
     */
    public static final String SHARE_APP = "shareApp";
    /**
     * 账号信息认证
     */
    public static final String AUTHENTICATION = "authentication";


    /**
     * The constructor does no work. Creating a BAOther does not register anything by itself.
     */
    public BAOther() {

    }


    /**
     * Makes twenty addModule calls, one per key constant. Each key is used once, and each is bound
     * to a different activity class. Calling init again repeats every call, and how a repeated key
     * is handled depends on BAModuleManger.
     */
    public void init() {
        // Each config is a new object made at the call, so no two keys share a config instance.
        BAModuleManger.addModule(WE_CHAT_SUBSCRIBE, WechatSubscribeActivity.class, new WeChatSubscribeConfig());
        // In the two-argument form no config object is supplied for the key, unlike the calls that
        // pass one as a third argument.
        BAModuleManger.addModule(INVITE, VerifyInviteCodeActivity.class);
        // HISTORY uses NeedLoginConfig, the same config class that the message, comment,
        // new-company and order modules return from getConfig.
        BAModuleManger.addModule(HISTORY, HistoryActivity.class, new NeedLoginConfig());
        BAModuleManger.addModule(CONTACT_US, ContactUsActivity.class);
        BAModuleManger.addModule(SCREEN_SHOT, ScreenShotActivity.class);
        BAModuleManger.addModule(NAVIGATION, NavigationActivity.class);
        BAModuleManger.addModule(EXPORT, ExportActivity.class, new ExportConfig());
        BAModuleManger.addModule(CROP, CropImageActivity.class);
        BAModuleManger.addModule(HOT_NEWS, HotNewsActivity.class);
        // NoAnimConfig is used by four keys: BIG_IMAGE, EVALUATE_APP, SYS_NOTICE_SET and
        // SHARE_APP. Each gets its own instance.
        BAModuleManger.addModule(BIG_IMAGE, ImageDetailActivity.class, new NoAnimConfig());
        BAModuleManger.addModule(CUSTOMER_PUSH, CustomerPushActivity.class);
        BAModuleManger.addModule(PASS_AUTHORITY, PassAuthorityActivity.class);
        BAModuleManger.addModule(CAMERA, CameraActivity.class, new CameraConfig());
        // CAMERA and PICTURE each pass a config class used by no other key in this class.
        BAModuleManger.addModule(PICTURE, PicturePickActivity.class, new PicturePickConfig());
        BAModuleManger.addModule(SWAN, SwanActivity.class, new SwanConfig());
        BAModuleManger.addModule(UFO, UFOActivity.class, new UFOConfig());
        BAModuleManger.addModule(EVALUATE_APP, EvaluateActivity.class, new NoAnimConfig());
        // The key text "systemNotiSetting" does not match the constant name. Callers should use
        // SYS_NOTICE_SET rather than build the string from the name.
        BAModuleManger.addModule(SYS_NOTICE_SET, SysNoticeSetActivity.class, new NoAnimConfig());
        BAModuleManger.addModule(SHARE_APP, ShareAppActivity.class, new NoAnimConfig());
        // AUTHENTICATION is the last key bound. The order of these calls matches the order in
        // which the constants are declared above.
        BAModuleManger.addModule(AUTHENTICATION, AuthenticationActivity.class, new AuthenticationConfig());
    }

}
