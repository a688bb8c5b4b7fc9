package com.baidu.newbridge;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;

/**
 * 图片缩放方式：按用途命名的 Fresco 缩放类型，供 AImageView.setImgScaleType 等使用
 */
public final class ImageScaleTypes {

    private ImageScaleTypes() {
    }

    public interface ScaleType extends ScalingUtils.ScaleType {

        /** Fresco 默认的图片缩放（居中裁剪） */
        ScalingUtils.ScaleType DEFAULT = GenericDraweeHierarchyBuilder.DEFAULT_ACTUAL_IMAGE_SCALE_TYPE;
        /** Fresco 默认的占位/叠加图缩放（居中完整显示） */
        ScalingUtils.ScaleType DEFAULT_OVERLAY = ScalingUtils.ScaleType.CENTER_INSIDE;

        ScalingUtils.ScaleType CENTER_CROP = ScalingUtils.ScaleType.CENTER_CROP;
        ScalingUtils.ScaleType FIT_CENTER = ScalingUtils.ScaleType.FIT_CENTER;
        ScalingUtils.ScaleType FIT_XY = ScalingUtils.ScaleType.FIT_XY;

        /** 铺满的内容图：头像、横幅、信息流图片、视频封面、商品缩略图 */
        ScalingUtils.ScaleType AVATAR = ScalingUtils.ScaleType.CENTER_CROP;
        ScalingUtils.ScaleType BANNER = ScalingUtils.ScaleType.CENTER_CROP;
        ScalingUtils.ScaleType FLOW_IMAGE = ScalingUtils.ScaleType.CENTER_CROP;
        ScalingUtils.ScaleType VIDEO_COVER = ScalingUtils.ScaleType.CENTER_CROP;
        ScalingUtils.ScaleType GOODS_THUMBNAIL = ScalingUtils.ScaleType.CENTER_CROP;

        /** 需完整显示的图：图标、角标、标签、Logo、标题图、礼品图、预览 */
        ScalingUtils.ScaleType ICON = ScalingUtils.ScaleType.FIT_CENTER;
        ScalingUtils.ScaleType SVIP_ICON = ScalingUtils.ScaleType.FIT_CENTER;
        ScalingUtils.ScaleType BADGE = ScalingUtils.ScaleType.FIT_CENTER;
        ScalingUtils.ScaleType TAG_ICON = ScalingUtils.ScaleType.FIT_CENTER;
        ScalingUtils.ScaleType LOGO = ScalingUtils.ScaleType.FIT_CENTER;
        ScalingUtils.ScaleType LOGO_SCALE = ScalingUtils.ScaleType.CENTER_INSIDE;
        ScalingUtils.ScaleType TITLE_IMAGE = ScalingUtils.ScaleType.FIT_START;
        ScalingUtils.ScaleType GIFT_IMAGE = ScalingUtils.ScaleType.FIT_CENTER;
        ScalingUtils.ScaleType PREVIEW = ScalingUtils.ScaleType.FIT_CENTER;
        ScalingUtils.ScaleType FULL_PREVIEW = ScalingUtils.ScaleType.FIT_CENTER;
        ScalingUtils.ScaleType LOADING_SCALE = ScalingUtils.ScaleType.CENTER_INSIDE;
    }
}
