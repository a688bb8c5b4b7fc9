package com.baidu.passport.valudation;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R {
    public static Interceptable $ic = null;
    public transient FieldHolder $fh;

    private R() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int flags = newInitContext.flag;
            if ((flags & 1) != 0) {
                int secondBit = flags & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
    }

    public static final class anim {
        public static Interceptable $ic = null;
        public static final int anim_back_validation_activity;
        public static final int anim_open_validation_activity;
        public static final int anim_sweep_light_trans;
        public transient FieldHolder $fh;

        static {
            anim_back_validation_activity = 2130772019;
            anim_open_validation_activity = 2130772020;
            anim_sweep_light_trans = 2130772021;
        }

        private anim() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext newInitContext = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, newInitContext);
                int flags = newInitContext.flag;
                if ((flags & 1) != 0) {
                    int secondBit = flags & 2;
                    newInitContext.thisArg = this;
                    interceptable.invokeInitBody(65536, newInitContext);
                    return;
                }
            }
        }
    }

    public static final class attr {
        public static Interceptable $ic = null;
        public static final int bottom_left = 2130968784;
        public static final int bottom_right = 2130968785;
        public static final int top_left = 2130970089;
        public static final int top_right = 2130970090;
        public transient FieldHolder $fh;

        private attr() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext newInitContext = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, newInitContext);
                int flags = newInitContext.flag;
                if ((flags & 1) != 0) {
                    int secondBit = flags & 2;
                    newInitContext.thisArg = this;
                    interceptable.invokeInitBody(65536, newInitContext);
                    return;
                }
            }
        }
    }

    public static final class color {
        public static Interceptable $ic = null;
        public static final int color_text_gray;
        public static final int color_text_white;
        public static final int sapi_sdk_validation_background_color = 2131101241;
        public transient FieldHolder $fh;

        static {
            color_text_gray = 2131100299;
            color_text_white = 2131100300;
        }

        private color() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext newInitContext = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, newInitContext);
                int flags = newInitContext.flag;
                if ((flags & 1) != 0) {
                    int secondBit = flags & 2;
                    newInitContext.thisArg = this;
                    interceptable.invokeInitBody(65536, newInitContext);
                    return;
                }
            }
        }
    }

    public static final class dimen {
        public static Interceptable $ic = null;
        public static final int validate_webview_radius;
        public transient FieldHolder $fh;

        static {
            validate_webview_radius = 2131167045;
        }

        private dimen() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext newInitContext = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, newInitContext);
                int flags = newInitContext.flag;
                if ((flags & 1) != 0) {
                    int secondBit = flags & 2;
                    newInitContext.thisArg = this;
                    interceptable.invokeInitBody(65536, newInitContext);
                    return;
                }
            }
        }
    }

    public static final class drawable {
        public static Interceptable $ic = null;
        public static final int drawable_btn_bg;
        public static final int drawable_btn_bg_dark;
        public static final int drawable_text_gray = 2131232385;
        public static final int drawable_validation_bg;
        public static final int drawable_validation_bg_dark;
        public static final int icon_btn_back = 2131232775;
        public static final int icon_close_validation = 2131232838;
        public static final int icon_connection_failed;
        public static final int icon_connection_failed_dark;
        public static final int icon_sweep_light;
        public static final int icon_sweep_light_dark;
        public static final int icon_sweep_light_logo;
        public static final int icon_sweep_light_logo_dark;
        public transient FieldHolder $fh;

        static {
            drawable_btn_bg = 2131232383;
            drawable_btn_bg_dark = 2131232384;
            drawable_validation_bg = 2131232386;
            drawable_validation_bg_dark = 2131232387;
            icon_connection_failed = 2131232891;
            icon_connection_failed_dark = 2131232892;
            icon_sweep_light = 2131233441;
            icon_sweep_light_dark = 2131233442;
            icon_sweep_light_logo = 2131233443;
            icon_sweep_light_logo_dark = 2131233444;
        }

        private drawable() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext newInitContext = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, newInitContext);
                int flags = newInitContext.flag;
                if ((flags & 1) != 0) {
                    int secondBit = flags & 2;
                    newInitContext.thisArg = this;
                    interceptable.invokeInitBody(65536, newInitContext);
                    return;
                }
            }
        }
    }

    public static final class id {
        public static Interceptable $ic = null;
        public static final int sapi_sdk_sweep_bg_view;
        public static final int title_btn_left_iv;
        public static final int title_divider_line = 2131301141;
        public static final int title_right_close;
        public static final int tv_title;
        public static final int validation_btn_retry;
        public static final int validation_fl_content;
        public static final int validation_iv_close_pass;
        public static final int validation_ll_timeout_view;
        public static final int validation_loading_logo;
        public static final int validation_loading_timeout_iv;
        public static final int validation_loading_timeout_tv;
        public static final int validation_loading_view;
        public static final int validation_loading_view_content = 2131301503;
        public static final int validation_root_view;
        public static final int validation_sweep_iv;
        public static final int validation_timeout_view;
        public static final int validation_title_layout = 2131301507;
        public static final int validation_webview;
        public transient FieldHolder $fh;

        static {
            sapi_sdk_sweep_bg_view = 2131300352;
            title_btn_left_iv = 2131301132;
            title_right_close = 2131301151;
            tv_title = 2131301401;
            validation_btn_retry = 2131301495;
            validation_fl_content = 2131301496;
            validation_iv_close_pass = 2131301497;
            validation_ll_timeout_view = 2131301498;
            validation_loading_logo = 2131301499;
            validation_loading_timeout_iv = 2131301500;
            validation_loading_timeout_tv = 2131301501;
            validation_loading_view = 2131301502;
            validation_root_view = 2131301504;
            validation_sweep_iv = 2131301505;
            validation_timeout_view = 2131301506;
            validation_webview = 2131301508;
        }

        private id() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext newInitContext = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, newInitContext);
                int flags = newInitContext.flag;
                if ((flags & 1) != 0) {
                    int secondBit = flags & 2;
                    newInitContext.thisArg = this;
                    interceptable.invokeInitBody(65536, newInitContext);
                    return;
                }
            }
        }
    }

    public static final class layout {
        public static Interceptable $ic = null;
        public static final int layout_activity_external_webview;
        public static final int layout_activity_validation;
        public static final int layout_view_loading_light;
        public static final int layout_view_loading_timeout;
        public static final int layout_view_title_bar = 2131493928;
        public transient FieldHolder $fh;

        static {
            layout_activity_external_webview = 2131493816;
            layout_activity_validation = 2131493818;
            layout_view_loading_light = 2131493926;
            layout_view_loading_timeout = 2131493927;
        }

        private layout() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext newInitContext = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, newInitContext);
                int flags = newInitContext.flag;
                if ((flags & 1) != 0) {
                    int secondBit = flags & 2;
                    newInitContext.thisArg = this;
                    interceptable.invokeInitBody(65536, newInitContext);
                    return;
                }
            }
        }
    }

    public static final class style {
        public static Interceptable $ic = null;
        public static final int validation_activity = 2131821522;
        public static final int validation_activity_anim = 2131821523;
        public static final int validation_dialog = 2131821524;
        public static final int validation_external_webview_activity = 2131821525;
        public transient FieldHolder $fh;

        private style() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext newInitContext = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, newInitContext);
                int flags = newInitContext.flag;
                if ((flags & 1) != 0) {
                    int secondBit = flags & 2;
                    newInitContext.thisArg = this;
                    interceptable.invokeInitBody(65536, newInitContext);
                    return;
                }
            }
        }
    }

    public static final class styleable {
        public static Interceptable $ic;
        public static final int ValidationWebView_bottom_left;
        public static final int ValidationWebView_bottom_right;
        public static final int ValidationWebView_top_left;
        public static final int ValidationWebView_top_right;
        public static int[] ValidationWebView;
        public transient FieldHolder $fh;

        static {
            ValidationWebView_bottom_left = 0;
            ValidationWebView_bottom_right = 1;
            ValidationWebView_top_left = 2;
            ValidationWebView_top_right = 3;
            // The Titan runtime may install an interceptor and take over the rest of class initialization.
            ClassClinitInterceptable clinitInterceptable = ClassClinitInterceptorStorage.$ic;
            if (clinitInterceptable != null) {
                InterceptResult result = clinitInterceptable.invokeClinit(-2032813827,
                        "Lcom/baidu/passport/valudation/R$styleable;");
                if (result != null) {
                    Interceptable interceptor = result.interceptor;
                    if (interceptor != null) {
                        $ic = interceptor;
                    }
                    if ((result.flags & 1) != 0) {
                        clinitInterceptable.invokePostClinit(-2032813827, "Lcom/baidu/passport/valudation/R$styleable;");
                    } else {
                        ValidationWebView = new int[]{2130968784, 2130968785, 2130970089, 2130970090};
                    }
                } else {
                    ValidationWebView = new int[]{2130968784, 2130968785, 2130970089, 2130970090};
                }
            } else {
                ValidationWebView = new int[]{2130968784, 2130968785, 2130970089, 2130970090};
            }
        }

        private styleable() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext newInitContext = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65537, newInitContext);
                int flags = newInitContext.flag;
                if ((flags & 1) != 0) {
                    int secondBit = flags & 2;
                    newInitContext.thisArg = this;
                    interceptable.invokeInitBody(65537, newInitContext);
                }
            }
        }
    }
}
