/*
 * Carries a picture-in-picture window's starting placement: default or custom, edge direction,
 * margin and progress-bar visibility.
 */
package com.baidu.swan.apps.inlinewidget.video.pictureinpicture

data class PictureInPictureInitPositionData(
    //是否使用默认位置
    val isDefaultPosition: Boolean,
    //top/right/bottom/left
    val direction: String,
    //距离边框的距离
    val marginTop: Float,
    //是否显示进度条
    val showProcess: Boolean
)
