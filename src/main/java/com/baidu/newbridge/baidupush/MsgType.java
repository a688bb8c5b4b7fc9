/*
 * Maps push message categories to a Chinese label and a numeric type id, with linear lookups from
 * either key back to its constant.
 */
package com.baidu.newbridge.baidupush;

/**
 * 消息的类型
 */
public enum MsgType {

    MSG_TYPE_CUSTOME("自定义消息", 24),
    MSG_TYPE_PRIVICE("私信通道", 30),
    MSG_TYPE_SYSTEM("系统消息", 31),
    MSG_TYPE_SUBSCRIBE("私信订阅", 160),
    MSG_TYPE_ACCOUNT("私信账户", 161);

    private String type;
    private int id;

    MsgType(String type, int id) {
        this.type = type;
        this.id = id;
    }

    /**
     * Scans values() in declaration order and returns the first constant whose id equals typeid,
     * e.g. 31 gives MSG_TYPE_SYSTEM and 25 gives null.
     */
    public static MsgType getByTypeId(int typeid){
        for(MsgType msgType:values()){
            if(msgType.getId() == typeid){
                return msgType;
            }
        }
        return null;
    }

    /**
     * Label match must be exact because equals is called on each constant's label; no match,
     * including a null typeName, returns null.
     */
    public static MsgType getByTypeName(String typeName){
        for(MsgType msgType:values()){
            if(msgType.getType().equals(typeName)){
                return msgType;
            }
        }
        return null;
    }

    public int getId() {
        return id;
    }

    public String getType() {
        return type;
    }
}
