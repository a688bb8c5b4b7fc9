package com.baidu.newbridge.main.white;

/**
 * 白名单相关请求。代码中只读取 type（RequestInitializer 借此在启动时触发本类加载）；
 * 接口登记与请求方法在代码中没有调用方，未写入。
 */
public class WhiteRequest {

    public static int type = 0;
}
