package com.baidu.newbridge;

import com.baidu.newbridge.main.mine.model.VipModel;
import com.baidu.newbridge.order.pay.manger.SVIPManager;

/**
 * 当前用户的会员信息：读取与刷新都交给 SVIPManager，这里只是首页与详情页的统一入口
 */
public class UserInfoManager {

    private static volatile UserInfoManager instance;

    public static UserInfoManager getInstance() {
        if (instance == null) {
            synchronized (UserInfoManager.class) {
                if (instance == null) {
                    instance = new UserInfoManager();
                }
            }
        }
        return instance;
    }

    /**
     * 最近一次请求到的会员信息；未登录或尚未请求时为 null
     */
    public VipModel getUserInfo() {
        return SVIPManager.getInstance().getVipModel();
    }

    /**
     * 重新请求会员信息（不使用当天缓存）
     */
    public void refresh() {
        SVIPManager.getInstance().refresh();
    }
}
