/*
 * Declares the contract for an app shown in a half-screen view. The caller starts it with loadApp,
 * passing an Activity, an app id and JSON params, and forwards activity results, key presses and
 * permission results to it. LifecycleCallback listeners hear of moves to full screen, to half
 * screen or to closing. ViewChangeCallback listeners receive height animations as AnimationEvent
 * objects and raw drag heights. RuntimeConfig gathers the string keys and values that describe the
 * mode, mask and height settings.
 */
package com.baidu.swan.api.interfaces;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;

import androidx.annotation.NonNull;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.json.JSONObject;

public interface ISwanHalfScreenViewApp {

    public interface LifecycleCallback {
        void onFullScreen();

        void onHalfScreen();

        void onScreenClosed();
    }

    /**
     * Plain data carrier handed to ViewChangeCallback.onHeightAnimation, with every field public
     * and mutable. Its constructors and toString consult the static $ic interceptor first when one
     * is set.
     */
    public static class AnimationEvent {

        public static Interceptable $ic;
        public static final int TYPE_ENTER = 0;
        public static final int TYPE_EXIT = 1;
        public transient FieldHolder $fh;
        public int beginHeight;
        public int defaultHeight;
        public long duration;
        public int endHeight;

        /**
         * Meant to hold TYPE_ENTER or TYPE_EXIT, but nothing here checks it, so any int is stored
         * as given.
         */
        public int animationType;

        /**
         * SOURCE retention drops this marker during compilation, so reflection cannot see it at
         * runtime.
         */
        @Retention(RetentionPolicy.SOURCE)
        public @interface AnimationType {
        }

        /**
         * Leaves every field at zero, so animationType reads as TYPE_ENTER and duration as 0 until
         * they are set.
         */
        public AnimationEvent() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext newInitContext = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, newInitContext);
                int flag = newInitContext.flag;
                if ((flag & 1) != 0) {
                    int extraFlag = flag & 2;
                    newInitContext.thisArg = this;
                    interceptable.invokeInitBody(65536, newInitContext);
                    return;
                }
            }
        }

        public AnimationEvent(int defaultHeight, int beginHeight, int endHeight, int duration, int animationType) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext newInitContext = TitanRuntime.newInitContext();
                Object[] objArr = {Integer.valueOf(defaultHeight), Integer.valueOf(beginHeight), Integer.valueOf(endHeight), Integer.valueOf(duration), Integer.valueOf(animationType)};
                newInitContext.initArgs = objArr;
                // Uses a different id from the no-arg constructor and passes the boxed arguments
                // in declaration order, so the interceptor can tell the two constructors apart.
                interceptable.invokeUnInit(65537, newInitContext);
                int flag = newInitContext.flag;
                if ((flag & 1) != 0) {
                    int extraFlag = flag & 2;
                    newInitContext.thisArg = this;
                    interceptable.invokeInitBody(65537, newInitContext);
                    // Returning here skips the assignments below, so the fields stay zero unless
                    // the interceptor fills them.
                    return;
                }
            }
            this.defaultHeight = defaultHeight;
            this.beginHeight = beginHeight;
            this.endHeight = endHeight;
            // The int duration is widened to long, so 300 becomes 300L with no loss.
            this.duration = (long) duration;
            this.animationType = animationType;
        }

        @NonNull
        public String toString() {
            InterceptResult invokeV;
            Interceptable interceptable = $ic;
            if (interceptable != null && (invokeV = interceptable.invokeV(1048576, this)) != null) {
                return (String) invokeV.objValue;
            }
            // For new AnimationEvent(800, 0, 800, 300, TYPE_ENTER) this yields
            // "AnimationEvent{defaultHeight=800, beginHeight=0, endHeight=800, duration=300,
            // animationType=0}".
            return "AnimationEvent{defaultHeight=" + this.defaultHeight + ", beginHeight=" + this.beginHeight + ", endHeight=" + this.endHeight + ", duration=" + this.duration + ", animationType=" + this.animationType + '}';
        }
    }

    public interface ViewChangeCallback {
        void onHeightAnimation(AnimationEvent animationEvent);

        void onHeightDrag(int height, int delta);
    }

    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    boolean onKeyDown(int keyCode, KeyEvent keyEvent);

    void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults);

    boolean registerLifecycleCallback(LifecycleCallback lifecycleCallback);

    boolean registerViewChangeCallback(ViewChangeCallback viewChangeCallback);

    boolean unRegisterLifecycleCallback(LifecycleCallback lifecycleCallback);

    boolean unRegisterViewChangeCallback(ViewChangeCallback viewChangeCallback);

    void loadApp(Activity activity, String appId, JSONObject params);

    /**
     * Values are strings, and the same string means different things under different keys. For
     * example, "0" is ENABLE_CLOSE_BY_MASK, HALF_MODE_STYLE_COMMON, MASK_DISABLE and
     * RUNTIME_MODE_FULL, so each value must be read with its key.
     */
    public interface RuntimeConfig {
        /**
         * Under KEY_RUNTIME_DISABLE_CLOSE_BY_MASK, "1" disables closing by the mask and "0"
         * enables it, the reverse of the MASK_ENABLE and MASK_DISABLE pair.
         */
        public static final String DISABLE_CLOSE_BY_MASK = "1";
        public static final String ENABLE_CLOSE_BY_MASK = "0";
        public static final String HALF_MODE_STYLE_COMMON = "0";
        public static final String HALF_MODE_STYLE_LOW = "1";
        public static final String JSON_KEY_FULL = "full";
        public static final String JSON_KEY_HALF = "half";
        public static final String KEY_CUSTOMIZED_HEIGHT_PIXEL = "customizedHeight";
        public static final String KEY_CUSTOMIZED_SCALE = "customizedScale";
        public static final String KEY_HALF_MODE_STYLE = "halfModeStyle";
        public static final String KEY_RUNTIME_DISABLE_CLOSE_BY_MASK = "disableCloseByMask";
        public static final String KEY_RUNTIME_MASK = "UIMask";
        public static final String KEY_RUNTIME_MASK_ALPHA = "UIMaskAlpha";
        public static final String KEY_RUNTIME_MASK_COLOR = "UIMaskColor";
        public static final String KEY_RUNTIME_MODE = "runtimeMode";
        public static final String MASK_DISABLE = "0";
        public static final String MASK_ENABLE = "1";
        public static final String RUNTIME_MODE_FULL = "0";
        public static final String RUNTIME_MODE_HALF_FIXED_HEIGHT = "1";
        public static final String RUNTIME_MODE_HALF_UNFIXED_HEIGHT = "2";
    }
}
