package com.baidu.crop;

/**
 * Stand-in for the image-crop library.
 */
public interface OnCropListener {
}
