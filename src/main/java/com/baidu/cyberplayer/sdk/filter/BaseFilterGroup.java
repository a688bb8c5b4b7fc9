/*
 * Chains filters into one render pass over a texture. The OES filter always comes first in the
 * list, followed by whatever the factory creates for each config, in config order. A separate
 * final filter is kept out of the list and draws the last texture. Init, size, region and enable
 * calls are passed to the listed filters, and the init and size calls also reach the final filter
 * afterwards. Transform, rotation, display-mode, video-size and reset calls go to just one of the
 * two fixed filters.
 */
package com.baidu.cyberplayer.sdk.filter;

import com.baidu.cyberplayer.sdk.CyberLog;
import com.baidu.cyberplayer.sdk.DuMediaPlayConstants;

import java.util.ArrayList;
import java.util.List;

public class BaseFilterGroup extends BaseFilter {

    public static final String TAG = "BaseFilterGroup";

    public List<BaseFilter> mFilterList = new ArrayList<BaseFilter>();

    public OesFilter mOesFilter = new OesFilter();
    public FinalFilter mFinalFilter = new FinalFilter();


    public BaseFilterGroup(List<FilterConfig> filterConfigs) {

        // Added before any config filters, so the OES filter is the first stage and receives the
        // raw input texture.
        mFilterList.add(mOesFilter);

        setupFilterChains(filterConfigs);
    }

    public void setupFilterChains(List<FilterConfig> filterConfigs) {
        // With a null config list the chain holds only the OES filter.
        if (filterConfigs == null) {
            return;
        }
        for (FilterConfig config : filterConfigs) {
            // One config may add zero, one or two stages, for example two blur passes for a video
            // gauss blur config or none for an unsupported type.
            mFilterList.addAll(FilterFactory.create(config));
        }
    }

    @Override
    public void init() {
        CyberLog.d(TAG,"init");

        for (BaseFilter filter : mFilterList) {
            filter.init();
        }
        // The final filter is not in the list, so it has to be initialized separately, after the
        // chain.
        mFinalFilter.init();
    }

    @Override
    public int onDrawFrameBuffer(int inputTexture) {
        int outputTextureId = inputTexture;
        // Each stage's output texture id becomes the next stage's input, so list order is the
        // processing order; with only the OES filter, its output is what gets drawn.
        for (int i = 0; i < mFilterList.size(); i++) {
            outputTextureId = mFilterList.get(i).onDrawFrameBuffer(outputTextureId);
        }
        // The final filter draws the chain's last texture, and the method returns that same id
        // rather than anything from the final filter.
        mFinalFilter.onDraw(outputTextureId);
        return outputTextureId;
    }

    @Override
    public void setTextureTransformMatrix(float[] matrix) {
        // Only the OES stage receives the texture transform matrix.
        mOesFilter.setTextureTransformMatrix(matrix);
    }

    @Override
    public void onFrameSizeChanged(int width, int height) {
        CyberLog.d(TAG,"onFrameSizeChanged width:" + width + " height:" + height);
        for (BaseFilter filter : mFilterList) {
            filter.onFrameSizeChanged(width,height);
        }
        mFinalFilter.onFrameSizeChanged(width, height);
    }

    @Override
    public void onSurfaceSizeChanged(int width, int height) {
        CyberLog.d(TAG,"onSurfaceSizeChanged width:" + width + " height:" + height);
        mSurfaceWidth = width;
        mSurfaceHeight = height;
        for (BaseFilter filter : mFilterList) {
            filter.onSurfaceSizeChanged(width, height);
        }
        mFinalFilter.onSurfaceSizeChanged(width, height);
    }

    @Override
    public boolean setRegion(int displayRegion, float x, float y, float w, float h) {
        boolean result = false;
        for (BaseFilter filter : mFilterList) {
            // Every filter is still called, with no short-circuit; once any filter accepts the
            // region, the result stays true.
            result = filter.setRegion(displayRegion,x,y,w,h) ? true : result;
        }
        return result;
    }

    /**
     * Only listed filters are toggled; the final filter is left untouched, and the result is true
     * whatever each filter does.
     */
    public boolean setEnableAll(boolean enable) {
        for (BaseFilter filter : mFilterList) {
            filter.setEnable(enable);
        }
        return true;
    }

    @Override
    public boolean updateConfig(FilterConfig config) {
        for (BaseFilter filter : mFilterList) {
            // Every listed filter receives the same config, and the group returns true regardless
            // of their results.
            filter.updateConfig(config);
        }
        return true;
    }

    @Override
    public boolean setEnable(DuMediaPlayConstants.DuMediaEffectFilter filterName, boolean enable) {
        for (BaseFilter filter : mFilterList) {
            filter.setEnable(filterName,enable);
        }
        return true;
    }

    public void onVideoSizeChanged(int videoWidth, int videoHeight, int surfaceWidth, int surfaceHeight) {
        // Video size, display mode, rotations and reset affect only the final filter.
        mFinalFilter.onVideoSizeChanged(videoWidth,videoHeight,surfaceWidth,surfaceHeight);
    }

    public void setDisplayeMode(int displayMode) {
        mFinalFilter.setDisplayeMode(displayMode);
    }

    public void setRawFrameRotation(int rotate) {
        CyberLog.d(TAG,"setRawFrameRotation rotate" + rotate);
        mFinalFilter.setRawFrameRotation(rotate);
    }

    public void setClientRotation(int rotate) {
        CyberLog.d(TAG,"setClientRotation rotate" + rotate);
        mFinalFilter.setClientRotation(rotate);
    }

    public void reset() {
        mFinalFilter.reset();
    }
}
