package com.baidu.barouter.model;

import java.io.Serializable;

/**
 * 页面切换动画：进入动画和退出动画的资源id
 */
public class BAActivityAnim implements Serializable {
    public int enterAnim;
    public int exitAnim;
}
