/*
 * Maps entry values to membership product types and falls back to SVIP when no entry value
 * matches.
 */
package com.baidu.newbridge.order.pay.manger;

public enum SVIPType {
    /**
     * 超级会员
     */
    SVIP("svip", 0),

    /**
     * asset
     */
    ASSET("asset", 2),

    /**
     * icp
     */
    ICP("icp", 9),

    /**
     * 普通版舆情监控
     */
    YUQING_JUNIOR("yuqing_junior", 0),

    /**
     * 高级版舆情监控
     */
    YUQING_SENIOR("yuqing_senior", 0);


    private String name;
    /**
     * Entry values for each type; several types list 0, so a lookup of 0 matches the first of
     * those.
     */
    private int[] enter;

    SVIPType(String name, int... enter) {
        this.name = name;
        this.enter = enter;
    }


    /**
     * 根据入口值获取类型，未匹配时返回 SVIP
     */
    public static SVIPType getTypeByEnter(int enterValue) {
        // Scans types in declaration order and returns the first one whose values contain
        // enterValue; 9 gives ICP, and 0 always gives SVIP because SVIP is declared before both
        // yuqing types.
        SVIPType[] allTypes = SVIPType.values();
        for (SVIPType allType : allTypes) {
            int[] enters = allType.enter;
            for (int anEnter : enters) {
                if (anEnter == enterValue) {
                    return allType;
                }
            }
        }
        return SVIPType.SVIP;
    }
}
