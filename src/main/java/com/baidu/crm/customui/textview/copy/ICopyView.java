package com.baidu.crm.customui.textview.copy;

/**
 * 可长按复制的View：提供要复制的文本
 */
public interface ICopyView {

    String getCopyText();
}
