/*
 * Empty type whose only trait is implementing KeepAttr; it declares no fields or methods.
 */
package com.baidu.newbridge.zxing.overlay.ai.request;

import com.baidu.newbridge.utils.KeepAttr;

public class AiUploadImgParam implements KeepAttr {
}
