package com.baidu.newbridge;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.View;

import com.baidu.crm.utils.StringUtil;
import com.baidu.crm.utils.app.SystemManager;
import com.baidu.newbridge.main.home.model.HomeSkinModel;
import com.baidu.newbridge.main.home.model.SkinConfigModel;
import com.baidu.newbridge.main.home.request.HomeRequest;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;

/**
 * 首页皮肤：背景图、置灰等配置的加载，以及置灰的生效
 */
public class HomeSkinManager {

    private static volatile HomeSkinManager instance;

    public static HomeSkinManager getInstance() {
        if (instance == null) {
            synchronized (HomeSkinManager.class) {
                if (instance == null) {
                    instance = new HomeSkinManager();
                }
            }
        }
        return instance;
    }

    public interface OnSkinConfigListener {
        void onSkinConfig(SkinConfigModel config);
    }

    /**
     * 加载皮肤配置。useCache 为 true 时先回调本地缓存（如有），再请求接口并回调最新配置。
     * 接口返回的背景图地址与缓存一致时，沿用缓存中已下载的文件路径。
     */
    public void loadConfig(boolean useCache, final OnSkinConfigListener listener) {
        final SkinConfigModel cache = SkinConfigCache.getInstance().get();
        if (useCache && cache != null && listener != null) {
            listener.onSkinConfig(cache);
        }
        new HomeRequest(SystemManager.getContext()).changeSkin(new NetworkRequestCallBack<HomeSkinModel>() {
            @Override
            public void onSuccess(HomeSkinModel data) {
                SkinConfigModel config = data != null ? data.getSkinConfigModel() : null;
                if (config == null) {
                    return;
                }
                if (cache != null && StringUtil.isEquals(cache.getUnNormalScreenPicUrl(), config.getUnNormalScreenPicUrl())) {
                    config.setBgFilePath(cache.getBgFilePath());
                }
                SkinConfigCache.getInstance().save(config);
                if (listener != null) {
                    listener.onSkinConfig(config);
                }
            }
        });
    }

    /**
     * 整个页面置灰（饱和度为 0 的图层）或恢复
     */
    public void setGray(View view, boolean gray) {
        if (view == null) {
            return;
        }
        if (gray) {
            ColorMatrix matrix = new ColorMatrix();
            matrix.setSaturation(0);
            Paint paint = new Paint();
            paint.setColorFilter(new ColorMatrixColorFilter(matrix));
            view.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
        } else {
            view.setLayerType(View.LAYER_TYPE_NONE, null);
        }
    }
}
