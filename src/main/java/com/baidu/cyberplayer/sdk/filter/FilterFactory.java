/*
 * Turns one filter config into the render stages that implement it, returning a fresh list that
 * the group appends to its chain.
 */
package com.baidu.cyberplayer.sdk.filter;

import com.baidu.cyberplayer.sdk.CyberLog;
import com.baidu.cyberplayer.sdk.DuMediaPlayConstants;

import java.util.ArrayList;
import java.util.List;

public class FilterFactory {

    public static final String TAG = "FilterFactory";

    public static final List<BaseFilter> create(FilterConfig config) {

        List<BaseFilter> filters = new ArrayList<BaseFilter>();

        // The config must be non-null, since its type is read straight away.
        DuMediaPlayConstants.DuMediaEffectFilter filterType = config.type();
        CyberLog.d(TAG,"type=" + filterType);
        if (filterType == DuMediaPlayConstants.DuMediaEffectFilter.VIDEO_GAUSS_BLUR) {
            // The blur runs as two passes sharing one config, "h" then "v", in that order; the
            // casts require video gauss blur configs to be VideoGaussBlurConfig instances.
            filters.add(new GaussBlurFilter("h",true,(VideoGaussBlurConfig)config));
            filters.add(new GaussBlurFilter("v",false,(VideoGaussBlurConfig)config));
            CyberLog.d(TAG,"create FILTER_GAUSS_BLUR");
        } else if (filterType == DuMediaPlayConstants.DuMediaEffectFilter.SUBTITLE_GAUSS_BLUR) {
            filters.add(new SubtitleGaussBlurFilter());
            CyberLog.d(TAG,"create FILTER_SUBTITLE_GAUSS_BLUR");
        } else {
            // Unsupported types are only logged, and the empty list adds no stage.
            CyberLog.e(TAG,"unsupport filter:" + filterType);
        }
        return filters;
    }
}
