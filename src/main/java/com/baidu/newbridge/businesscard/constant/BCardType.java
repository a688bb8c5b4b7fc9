package com.baidu.newbridge.businesscard.constant;

/**
 * 名片夹的分组：星标、名片、通讯录好友；type 为名片的类型（RadarItemModel.getType），order 为分组显示顺序
 */
public enum BCardType {
    /**
     * 星标好友，按星标标记归组，不对应名片类型
     */
    START(0, "星标好友", 1),
    BOSS(1, "名片", 2),
    FRIEND(2, "通讯录好友", 3);

    private final int type;
    private final String name;
    private final int order;

    BCardType(int type, String name, int order) {
        this.type = type;
        this.name = name;
        this.order = order;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public int getOrder() {
        return order;
    }

    /**
     * 名片类型对应的分组，未知类型返回 null
     */
    public static BCardType getRadarType(int type) {
        for (BCardType bCardType : values()) {
            if (bCardType != START && bCardType.type == type) {
                return bCardType;
            }
        }
        return null;
    }
}
