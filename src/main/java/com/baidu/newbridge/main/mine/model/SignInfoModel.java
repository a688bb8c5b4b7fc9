package com.baidu.newbridge.main.mine.model;

import com.baidu.newbridge.utils.KeepAttr;
import java.util.List;

/**
 * 累计签到 /zxcenter/cumulativeSignInAjax
 */
public class SignInfoModel implements KeepAttr {
    private List<SignInfoItemModel> list;

    public List<SignInfoItemModel> getList() {
        return list;
    }

    /**
     * 一天的签到：获得的积分、日期、是否已签
     */
    public static class SignInfoItemModel implements KeepAttr {
        private String num;
        private String time;
        private boolean check;

        public String getNum() {
            return num;
        }

        public String getTime() {
            return time;
        }

        public boolean isCheck() {
            return check;
        }
    }
}
