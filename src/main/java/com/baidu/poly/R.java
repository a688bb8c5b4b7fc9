package com.baidu.poly;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    private R() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    public static final class anim {
        public static Interceptable $ic;
        public static final int loading_rotate = 2130772094;
        public static final int poly_sdk_common_dialog_fragment_in = 2130772109;
        public static final int poly_sdk_common_dialog_fragment_out = 2130772110;
        public static final int popupwindow_grow_fade_in = 2130772113;
        public static final int popupwindow_grow_fade_in_from_bottom = 2130772114;
        public static final int popupwindow_shrink_fade_out = 2130772115;
        public static final int popupwindow_shrink_fade_out_from_bottom = 2130772116;
        public static final int slide_in_bottom = 2130772145;
        public static final int slide_left_2_right = 2130772150;
        public static final int slide_out_bottom = 2130772151;
        public static final int slide_right_2_left = 2130772156;
        public transient FieldHolder $fh;

        private anim() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, context);
                int flag = context.flag;
                if ((flag & 1) != 0) {
                    int i = flag & 2;
                    context.thisArg = this;
                    interceptable.invokeInitBody(65536, context);
                    return;
                }
            }
        }
    }

    public static final class attr {
        public static Interceptable $ic;
        public static final int kswAnimationDuration = 2130969279;
        public static final int kswBackColor = 2130969280;
        public static final int kswBackDrawable = 2130969281;
        public static final int kswBackRadius = 2130969282;
        public static final int kswFadeBack = 2130969283;
        public static final int kswTextAdjust = 2130969284;
        public static final int kswTextExtra = 2130969285;
        public static final int kswTextOff = 2130969286;
        public static final int kswTextOn = 2130969287;
        public static final int kswTextThumbInset = 2130969288;
        public static final int kswThumbColor = 2130969289;
        public static final int kswThumbDrawable = 2130969290;
        public static final int kswThumbHeight = 2130969291;
        public static final int kswThumbMargin = 2130969292;
        public static final int kswThumbMarginBottom = 2130969293;
        public static final int kswThumbMarginLeft = 2130969294;
        public static final int kswThumbMarginRight = 2130969295;
        public static final int kswThumbMarginTop = 2130969296;
        public static final int kswThumbRadius = 2130969297;
        public static final int kswThumbRangeRatio = 2130969298;
        public static final int kswThumbWidth = 2130969299;
        public static final int kswTintColor = 2130969300;
        public static final int popupAnimationStyle = 2130969621;
        public static final int popupBackground = 2130969622;
        public static final int textColor = 2130970013;
        public static final int vcv_et_bg = 2130970141;
        public static final int vcv_et_cursor = 2130970142;
        public static final int vcv_et_cursor_visible = 2130970143;
        public static final int vcv_et_number = 2130970144;
        public static final int vcv_et_spacing = 2130970145;
        public static final int vcv_et_text_color = 2130970146;
        public static final int vcv_et_text_size = 2130970147;
        public static final int vcv_et_width = 2130970148;
        public transient FieldHolder $fh;

        private attr() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, context);
                int flag = context.flag;
                if ((flag & 1) != 0) {
                    int i = flag & 2;
                    context.thisArg = this;
                    interceptable.invokeInitBody(65536, context);
                    return;
                }
            }
        }
    }

    public static final class color {
        public static Interceptable $ic;
        public static final int black = 2131100176;
        public static final int cashersdk_divide_line = 2131100228;
        public static final int cashier_sdk_coupon_price_background = 2131100229;
        public static final int cashier_sdk_dialog_background_color = 2131100230;
        public static final int cashiersdk_common_dialog_leftbtn_text_color = 2131100231;
        public static final int cashiersdk_common_dialog_line_color = 2131100232;
        public static final int cashiersdk_common_dialog_rightbtn_text_color = 2131100233;
        public static final int cashiersdk_common_dialog_title_content_color = 2131100234;
        public static final int cashiersdk_common_dialog_title_text_color = 2131100235;
        public static final int channel_bg = 2131100238;
        public static final int coupon_description = 2131100371;
        public static final int coupon_item_subtitle_color = 2131100372;
        public static final int coupon_item_title_color = 2131100373;
        public static final int coupon_subtitle_color = 2131100374;
        public static final int coupon_subtitle_color_unselected = 2131100375;
        public static final int coupon_subtitle_icon_color = 2131100376;
        public static final int divider_color = 2131100460;
        public static final int duxiaomancolor = 2131100467;
        public static final int ksw_md_ripple_checked = 2131100729;
        public static final int ksw_md_ripple_normal = 2131100730;
        public static final int ksw_md_solid_checked = 2131100731;
        public static final int ksw_md_solid_checked_disable = 2131100732;
        public static final int ksw_md_solid_disable = 2131100733;
        public static final int ksw_md_solid_normal = 2131100734;
        public static final int ksw_md_solid_shadow = 2131100735;
        public static final int money_color = 2131100790;
        public static final int period_item_checked_color = 2131100911;
        public static final int period_item_sub_title_color = 2131100912;
        public static final int poly_channel_divider_color = 2131100918;
        public static final int poly_color_1F1F1F = 2131100919;
        public static final int poly_color_222222 = 2131100920;
        public static final int poly_color_66666666 = 2131100921;
        public static final int poly_color_848691 = 2131100922;
        public static final int poly_color_858585 = 2131100923;
        public static final int poly_color_B7B9C1 = 2131100924;
        public static final int poly_color_B8B8B8 = 2131100925;
        public static final int poly_color_F5F6F9 = 2131100926;
        public static final int poly_color_F6F6F6 = 2131100927;
        public static final int poly_color_F73838 = 2131100928;
        public static final int poly_color_FF1F1F1F = 2131100929;
        public static final int poly_color_FF4E6EF2 = 2131100930;
        public static final int poly_color_FFFFFF = 2131100931;
        public static final int poly_color_eeeeee = 2131100932;
        public static final int poly_title_count_down_color = 2131100933;
        public static final int pop_tips_content_color = 2131100934;
        public static final int right_action_btn_text_color = 2131100979;
        public static final int subtitle_color = 2131101319;
        public static final int text_color_open_channel_list_fold = 2131101552;
        public static final int title_color = 2131101561;
        public transient FieldHolder $fh;

        private color() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, context);
                int flag = context.flag;
                if ((flag & 1) != 0) {
                    int i = flag & 2;
                    context.thisArg = this;
                    interceptable.invokeInitBody(65536, context);
                    return;
                }
            }
        }
    }

    public static final class dimen {
        public static Interceptable $ic;
        public static final int cashiersdk_common_dialog_button_height = 2131165683;
        public static final int cashiersdk_common_dialog_content_margin = 2131165684;
        public static final int cashiersdk_common_dialog_line = 2131165685;
        public static final int channel_list_icon_size = 2131165686;
        public static final int channel_list_icon_title_margin = 2131165687;
        public static final int channel_list_item_height = 2131165688;
        public static final int channel_list_item_left_margin = 2131165689;
        public static final int channel_list_item_right_margin = 2131165690;
        public static final int channel_list_landscape_margin = 2131165691;
        public static final int channel_list_open_fold = 2131165692;
        public static final int channel_list_portrait_default_height = 2131165693;
        public static final int channel_list_subtitle_text_size = 2131165694;
        public static final int channel_list_title_subtitle_margin = 2131165695;
        public static final int channel_list_title_text_size = 2131165696;
        public static final int channel_loading_icon_size = 2131165697;
        public static final int confirm_pay_button_height = 2131165753;
        public static final int confirm_pay_button_hor_margin = 2131165754;
        public static final int confirm_pay_button_top_shadow_height = 2131165755;
        public static final int confirm_pay_button_ver_margin = 2131165756;
        public static final int ksw_md_thumb_ripple_size = 2131166255;
        public static final int ksw_md_thumb_shadow_inset = 2131166256;
        public static final int ksw_md_thumb_shadow_inset_bottom = 2131166257;
        public static final int ksw_md_thumb_shadow_inset_top = 2131166258;
        public static final int ksw_md_thumb_shadow_offset = 2131166259;
        public static final int ksw_md_thumb_shadow_size = 2131166260;
        public static final int ksw_md_thumb_solid_inset = 2131166261;
        public static final int ksw_md_thumb_solid_size = 2131166262;
        public static final int pay_loading_icon_size = 2131166538;
        public static final int pay_money_layout_height = 2131166539;
        public static final int poly_auto_sign_loading_height = 2131166546;
        public static final int poly_bank_item_name_margin_left = 2131166547;
        public static final int poly_channel_divider_height = 2131166548;
        public static final int poly_channel_select_margin_right = 2131166549;
        public static final int poly_dimens_1 = 2131166550;
        public static final int poly_dimens_10 = 2131166551;
        public static final int poly_dimens_104 = 2131166552;
        public static final int poly_dimens_11 = 2131166553;
        public static final int poly_dimens_117 = 2131166554;
        public static final int poly_dimens_12 = 2131166555;
        public static final int poly_dimens_13 = 2131166556;
        public static final int poly_dimens_14 = 2131166557;
        public static final int poly_dimens_145 = 2131166558;
        public static final int poly_dimens_15 = 2131166559;
        public static final int poly_dimens_16 = 2131166560;
        public static final int poly_dimens_163 = 2131166561;
        public static final int poly_dimens_17 = 2131166562;
        public static final int poly_dimens_18 = 2131166563;
        public static final int poly_dimens_19 = 2131166564;
        public static final int poly_dimens_2 = 2131166565;
        public static final int poly_dimens_20 = 2131166566;
        public static final int poly_dimens_21 = 2131166567;
        public static final int poly_dimens_22 = 2131166568;
        public static final int poly_dimens_23 = 2131166569;
        public static final int poly_dimens_24 = 2131166570;
        public static final int poly_dimens_26 = 2131166571;
        public static final int poly_dimens_27 = 2131166572;
        public static final int poly_dimens_278 = 2131166573;
        public static final int poly_dimens_3 = 2131166574;
        public static final int poly_dimens_30 = 2131166575;
        public static final int poly_dimens_32 = 2131166576;
        public static final int poly_dimens_35 = 2131166577;
        public static final int poly_dimens_36 = 2131166578;
        public static final int poly_dimens_4 = 2131166579;
        public static final int poly_dimens_40 = 2131166580;
        public static final int poly_dimens_43 = 2131166581;
        public static final int poly_dimens_45 = 2131166582;
        public static final int poly_dimens_46 = 2131166583;
        public static final int poly_dimens_49 = 2131166584;
        public static final int poly_dimens_5 = 2131166585;
        public static final int poly_dimens_50 = 2131166586;
        public static final int poly_dimens_52 = 2131166587;
        public static final int poly_dimens_55 = 2131166588;
        public static final int poly_dimens_58 = 2131166589;
        public static final int poly_dimens_6 = 2131166590;
        public static final int poly_dimens_60 = 2131166591;
        public static final int poly_dimens_7 = 2131166592;
        public static final int poly_dimens_8 = 2131166593;
        public static final int poly_dimens_84 = 2131166594;
        public static final int poly_dimens_9 = 2131166595;
        public static final int poly_sp_13 = 2131166596;
        public static final int poly_sp_3 = 2131166597;
        public static final int real_pay_money_size = 2131166621;
        public static final int text_size_open_channel_list_flod = 2131167027;
        public static final int title_height = 2131167029;
        public static final int title_size = 2131167030;
        public static final int title_top_margin = 2131167031;
        public static final int total_pay_money_size = 2131167044;
        public transient FieldHolder $fh;

        private dimen() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, context);
                int flag = context.flag;
                if ((flag & 1) != 0) {
                    int i = flag & 2;
                    context.thisArg = this;
                    interceptable.invokeInitBody(65536, context);
                    return;
                }
            }
        }
    }

    public static final class drawable {
        public static Interceptable $ic;
        public static final int cashersdk_common_dialog_background_shape = 2131232173;
        public static final int cashersdk_common_dialog_background_shape_buttom = 2131232174;
        public static final int cashersdk_common_skeleton_load_66666666_oval_shape = 2131232175;
        public static final int cashersdk_common_skeleton_load_66666666_r_5_shape = 2131232176;
        public static final int cashersdk_common_skeleton_load_eeeeee_oval_shape = 2131232177;
        public static final int cashersdk_common_skeleton_load_eeeeee_r_5_shape = 2131232178;
        public static final int cashersdk_common_skeleton_load_eeeeee_r_8_shape = 2131232179;
        public static final int cashersdk_common_skeleton_move_light = 2131232180;
        public static final int cashersdk_conpon_item_background_left = 2131232181;
        public static final int cashersdk_conpon_item_background_right = 2131232182;
        public static final int cashersdk_coupon_buttom_shadow = 2131232183;
        public static final int cashersdk_stay_dialog_background_shape = 2131232184;
        public static final int cashersdk_stay_dialog_left_btn_background_shape = 2131232185;
        public static final int cashersdk_stay_dialog_right_btn_background_shape = 2131232186;
        public static final int channel_checked = 2131232193;
        public static final int channel_closenew = 2131232194;
        public static final int channel_list_installment_shape = 2131232195;
        public static final int channel_list_installment_shape_selected = 2131232196;
        public static final int channel_list_installment_shape_selector = 2131232197;
        public static final int conpon_item_checked = 2131232282;
        public static final int conpon_item_unchecked = 2131232283;
        public static final int coupon_item_line = 2131232295;
        public static final int coupon_more = 2131232296;
        public static final int coupon_selector = 2131232297;
        public static final int cut = 2131232308;
        public static final int discount_coupon_background_vip_tag = 2131232369;
        public static final int guide_no_pwd_pay_window_bg = 2131232586;
        public static final int guide_no_secret_pay_window_bg = 2131232587;
        public static final int ic_loading_4_toast = 2131232625;
        public static final int ic_loading_for_dialog = 2131232627;
        public static final int ic_no_pwd_pay_guide = 2131232644;
        public static final int ic_pay_back = 2131232645;
        public static final int ic_poly_sdk_drmb_pay_fail = 2131232646;
        public static final int ic_success_4_toast = 2131232648;
        public static final int icon_back = 2131232738;
        public static final int icon_more_channel_list = 2131233192;
        public static final int loading = 2131233798;
        public static final int miui_back_drawable = 2131233887;
        public static final int miui_thumb_drawable = 2131233888;
        public static final int more = 2131233889;
        public static final int oval_top_left_right = 2131233984;
        public static final int pay_button_top_shape = 2131234034;
        public static final int pay_success = 2131234035;
        public static final int pay_view_bg = 2131234036;
        public static final int period_background_shape = 2131234037;
        public static final int period_item_checked_background_shape = 2131234038;
        public static final int period_list_confirm_button_enable_background_shape = 2131234039;
        public static final int period_list_confirm_button_selector = 2131234040;
        public static final int period_list_confirm_button_unenable_background_shape = 2131234041;
        public static final int poly_bank_item_arrow_icon = 2131234057;
        public static final int poly_black_back_arrow = 2131234058;
        public static final int poly_channel_item_marking_bg = 2131234059;
        public static final int poly_inner_item_channel_checked = 2131234060;
        public static final int poly_night_guide_no_pwd_pay_window_bg = 2131234061;
        public static final int poly_sdk_add_bank = 2131234062;
        public static final int poly_sdk_common_light_toast_bg = 2131234063;
        public static final int poly_sdk_conpon_item_background_nouse_left = 2131234064;
        public static final int poly_sdk_conpon_item_background_nouse_right = 2131234065;
        public static final int poly_sdk_conpon_item_background_vip_left = 2131234066;
        public static final int poly_sdk_conpon_item_background_vip_right = 2131234067;
        public static final int poly_sdk_coupon_item_nouse_line = 2131234068;
        public static final int poly_sdk_coupon_item_vip_line = 2131234069;
        public static final int poly_sdk_coupon_nouse_selector = 2131234070;
        public static final int poly_sdk_dialog_right_info_background_shape = 2131234071;
        public static final int poly_sdk_du_vip_coupon_tag_bg = 2131234072;
        public static final int poly_sdk_du_vip_guide_bg = 2131234073;
        public static final int poly_sdk_du_vip_item_arrows_down = 2131234074;
        public static final int poly_sdk_du_vip_item_bg = 2131234075;
        public static final int poly_sdk_du_vip_item_bg_img = 2131234076;
        public static final int poly_sdk_du_vip_item_decorate_img = 2131234077;
        public static final int poly_sdk_du_vip_item_dot_line = 2131234078;
        public static final int poly_sdk_image_no_pwd_pay_dialog_center = 2131234079;
        public static final int poly_sdk_na_inner_arrows_down = 2131234080;
        public static final int poly_sdk_pay_back_view_bg = 2131234081;
        public static final int poly_sdk_simple_toast_bg = 2131234082;
        public static final int poly_sdk_verification_code_cursor_bg = 2131234083;
        public static final int poly_sdk_verification_code_et_bg = 2131234084;
        public static final int poly_sdk_verification_code_et_error_bg = 2131234085;
        public static final int poly_sdk_vip_checked = 2131234086;
        public static final int poly_sdk_vip_unchecked = 2131234087;
        public static final int poly_shape_inner_bg = 2131234088;
        public static final int poly_shape_night_inner_bg = 2131234089;
        public static final int poly_shape_stay_guarantee_item_bg = 2131234090;
        public static final int pop_window_bg = 2131234093;
        public static final int popup_view_bg = 2131234094;
        public static final int success = 2131234464;
        public static final int tips_loading = 2131234777;
        public static final int toast_loading_view_bg = 2131234803;
        public static final int unchecked = 2131234830;
        public static final int wechat_sign_bottom_back = 2131235189;
        public static final int wechat_sign_query_doing = 2131235190;
        public static final int wechat_sign_query_fail = 2131235191;
        public static final int wechat_sign_query_success = 2131235192;
        public transient FieldHolder $fh;

        private drawable() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, context);
                int flag = context.flag;
                if ((flag & 1) != 0) {
                    int i = flag & 2;
                    context.thisArg = this;
                    interceptable.invokeInitBody(65536, context);
                    return;
                }
            }
        }
    }

    public static final class id {
        public static Interceptable $ic;
        public static final int agree_no_pwd_pay_btn = 2131296434;
        public static final int back = 2131296682;
        public static final int bg_view = 2131296908;
        public static final int bt_pay_already_finish = 2131297023;
        public static final int bt_pay_meet_problems = 2131297024;
        public static final int cashersdk_tv_coupon_price = 2131297158;
        public static final int cashier_couponlist_view = 2131297159;
        public static final int cashier_fl_title = 2131297160;
        public static final int cashier_fl_title_content = 2131297161;
        public static final int cashiersdk_btn_view_group = 2131297162;
        public static final int cashiersdk_common_dialog_tv_content = 2131297163;
        public static final int cashiersdk_common_dialog_tv_title = 2131297164;
        public static final int cashiersdk_conmon_dialog_btn_left = 2131297165;
        public static final int cashiersdk_conmon_dialog_btn_right = 2131297166;
        public static final int cashiersdk_conmon_dialog_line = 2131297167;
        public static final int cashiersdk_dialog_rightinfo__btn_right = 2131297168;
        public static final int cashiersdk_dialog_rightinfo_btn_left = 2131297169;
        public static final int cashiersdk_dialog_rightinfo_tv_content = 2131297170;
        public static final int cashiersdk_dialog_rightinfo_tv_title = 2131297171;
        public static final int channel_desc_view = 2131297203;
        public static final int channel_icon_view = 2131297204;
        public static final int channel_list_container = 2131297205;
        public static final int channel_list_scroll_view = 2131297206;
        public static final int channel_list_view = 2131297207;
        public static final int channel_name_view = 2131297208;
        public static final int channel_pop_view = 2131297209;
        public static final int channel_select_view = 2131297210;
        public static final int chosePeriod = 2131297232;
        public static final int close_button = 2131297281;
        public static final int commission = 2131297309;
        public static final int commissionText = 2131297310;
        public static final int coupon = 2131297460;
        public static final int coupon_duvip_explain_item = 2131297474;
        public static final int coupon_item_ll = 2131297477;
        public static final int coupon_layout = 2131297479;
        public static final int coupon_list_layout = 2131297480;
        public static final int coupon_no_use_item_ll = 2131297483;
        public static final int coupon_no_use_title = 2131297484;
        public static final int coupon_subtitle = 2131297486;
        public static final int coupon_subtitle_icon = 2131297487;
        public static final int coupon_tag = 2131297492;
        public static final int coupon_title = 2131297493;
        public static final int cut = 2131297525;
        public static final int du_vip_item_arrows = 2131297677;
        public static final int du_vip_view = 2131297678;
        public static final int fl_du_vip_item_content = 2131297935;
        public static final int fl_right_content = 2131297937;
        public static final int hostmarket = 2131298241;
        public static final int icon_more = 2131298285;
        public static final int installmentTitle = 2131298406;
        public static final int installmentTotal = 2131298407;
        public static final int installmentTotalText = 2131298408;
        public static final int iv_close = 2131298538;
        public static final int iv_du_vip_item_select_view = 2131298544;
        public static final int iv_guide_icon = 2131298547;
        public static final int iv_pay_back = 2131298566;
        public static final int layout_check_order_status = 2131298673;
        public static final int left_action_btn = 2131298697;
        public static final int line = 2131298752;
        public static final int ll_channel_list_content = 2131298820;
        public static final int ll_du_vip_assist_content = 2131298831;
        public static final int ll_du_vip_detail_item = 2131298832;
        public static final int ll_du_vip_selector = 2131298833;
        public static final int ll_installment_group = 2131298842;
        public static final int ll_instalment_detail = 2131298843;
        public static final int ll_instalment_money = 2131298844;
        public static final int ll_left_content = 2131298845;
        public static final int ll_total_price = 2131298865;
        public static final int loading_progress_view = 2131298882;
        public static final int money = 2131299075;
        public static final int move_light = 2131299118;
        public static final int no_pwd_img = 2131299255;
        public static final int pay_button = 2131299430;
        public static final int pay_money_layout = 2131299438;
        public static final int period_item_view = 2131299500;
        public static final int period_layout = 2131299501;
        public static final int period_list = 2131299502;
        public static final int period_sub_title = 2131299503;
        public static final int period_title = 2131299504;
        public static final int poly_apply_sign_success_view = 2131299591;
        public static final int poly_apply_sign_title = 2131299592;
        public static final int poly_apply_sign_view = 2131299593;
        public static final int poly_back_business_page = 2131299594;
        public static final int poly_back_icon = 2131299595;
        public static final int poly_bank_content = 2131299596;
        public static final int poly_bank_item_arrow_icon = 2131299597;
        public static final int poly_bank_item_name = 2131299598;
        public static final int poly_bank_item_pay_text = 2131299599;
        public static final int poly_bank_item_pay_text_content = 2131299600;
        public static final int poly_bank_item_select_view = 2131299601;
        public static final int poly_bank_marking_msg = 2131299602;
        public static final int poly_bank_more_msg = 2131299603;
        public static final int poly_bank_name = 2131299604;
        public static final int poly_bank_select_content = 2131299605;
        public static final int poly_bank_select_root_content = 2131299606;
        public static final int poly_bank_select_top_bar_content = 2131299607;
        public static final int poly_bank_select_top_bar_line = 2131299608;
        public static final int poly_bg = 2131299609;
        public static final int poly_bottom_bar = 2131299610;
        public static final int poly_card_layout = 2131299611;
        public static final int poly_channel_board = 2131299612;
        public static final int poly_channel_pop_view = 2131299613;
        public static final int poly_channel_second_icon = 2131299614;
        public static final int poly_content_view = 2131299615;
        public static final int poly_dialog_close_btn = 2131299616;
        public static final int poly_dialog_select_view = 2131299617;
        public static final int poly_du_vip_bg = 2131299618;
        public static final int poly_guarantee_icon = 2131299619;
        public static final int poly_guarantee_text = 2131299620;
        public static final int poly_guide_agree_no_pwd_close = 2131299621;
        public static final int poly_half_title_content = 2131299622;
        public static final int poly_inner_bank_line = 2131299623;
        public static final int poly_inner_channel_line = 2131299624;
        public static final int poly_inner_loading_view_1 = 2131299625;
        public static final int poly_inner_loading_view_2 = 2131299626;
        public static final int poly_inner_loading_view_3 = 2131299627;
        public static final int poly_inner_loading_view_4 = 2131299628;
        public static final int poly_inner_loading_view_5 = 2131299629;
        public static final int poly_inner_loading_view_6 = 2131299630;
        public static final int poly_inner_loading_view_7 = 2131299631;
        public static final int poly_inner_select_bg = 2131299632;
        public static final int poly_layout_action_of_btn = 2131299633;
        public static final int poly_market_view = 2131299634;
        public static final int poly_name_content = 2131299635;
        public static final int poly_notice_dialog_left_action_btn = 2131299636;
        public static final int poly_notice_dialog_progress_view = 2131299637;
        public static final int poly_notice_dialog_right_action_btn = 2131299638;
        public static final int poly_notice_dialog_single_btn = 2131299639;
        public static final int poly_notice_dialog_tips = 2131299640;
        public static final int poly_notice_dialog_title = 2131299641;
        public static final int poly_notice_known_single_btn = 2131299642;
        public static final int poly_pay_inner_channel_content = 2131299643;
        public static final int poly_pay_inner_loading_content = 2131299644;
        public static final int poly_pay_inner_root = 2131299645;
        public static final int poly_pay_inner_top_content = 2131299646;
        public static final int poly_pay_inner_top_more = 2131299647;
        public static final int poly_pay_inner_top_title = 2131299648;
        public static final int poly_pay_title_text = 2131299649;
        public static final int poly_query_sign_renew_status = 2131299650;
        public static final int poly_random_market_subtitle = 2131299651;
        public static final int poly_random_market_title = 2131299652;
        public static final int poly_sdk_bank_icon = 2131299653;
        public static final int poly_sdk_bank_layout = 2131299654;
        public static final int poly_sdk_bank_list_back = 2131299655;
        public static final int poly_sdk_bank_list_view = 2131299656;
        public static final int poly_sdk_bank_name = 2131299657;
        public static final int poly_sdk_bank_select_view = 2131299658;
        public static final int poly_sdk_channel_list_back = 2131299659;
        public static final int poly_sdk_choose_other_bank = 2131299660;
        public static final int poly_sdk_digital_bank_pay = 2131299661;
        public static final int poly_sdk_digital_dynamic_code_view = 2131299662;
        public static final int poly_sdk_layout_agree_notice = 2131299663;
        public static final int poly_sdk_layout_agree_result = 2131299664;
        public static final int poly_sdk_no_pwd_img = 2131299665;
        public static final int poly_sdk_no_pwd_img_tip = 2131299666;
        public static final int poly_sdk_no_pwd_tip_detail = 2131299667;
        public static final int poly_sdk_pay_channel_disable_desc = 2131299668;
        public static final int poly_sdk_retry_get_verify_code = 2131299669;
        public static final int poly_sdk_toast_msg_icon = 2131299670;
        public static final int poly_sdk_toast_msg_tv = 2131299671;
        public static final int poly_sdk_tv_verify_code_tip = 2131299672;
        public static final int poly_sdk_verify_code_view = 2131299673;
        public static final int poly_sdk_verify_mobile_tip = 2131299674;
        public static final int poly_sign_auto_renew_back_btn = 2131299675;
        public static final int poly_sign_auto_renew_query_layout = 2131299676;
        public static final int poly_sign_bg_view = 2131299677;
        public static final int poly_sign_button = 2131299678;
        public static final int poly_sign_channel_desc_view = 2131299679;
        public static final int poly_sign_close_button = 2131299680;
        public static final int poly_sign_item_image = 2131299681;
        public static final int poly_sign_item_name = 2131299682;
        public static final int poly_sign_item_select_view = 2131299683;
        public static final int poly_sign_loading = 2131299684;
        public static final int poly_sign_mid_content = 2131299685;
        public static final int poly_sign_price_layout = 2131299686;
        public static final int poly_sign_price_text = 2131299687;
        public static final int poly_sign_renew_confirm = 2131299688;
        public static final int poly_sign_renew_notice = 2131299689;
        public static final int poly_sign_renew_status = 2131299690;
        public static final int poly_sign_renew_status_img = 2131299691;
        public static final int poly_sign_renew_success = 2131299692;
        public static final int poly_sign_renew_tip_layout = 2131299693;
        public static final int poly_sign_tip_content = 2131299694;
        public static final int poly_sign_title_text = 2131299695;
        public static final int poly_sing_tip_text = 2131299696;
        public static final int poly_stay_coupon_price = 2131299697;
        public static final int poly_stay_coupon_subtitle = 2131299698;
        public static final int poly_stay_coupon_title = 2131299699;
        public static final int poly_view_bank_icon = 2131299700;
        public static final int poly_view_half_select_content = 2131299701;
        public static final int poly_web_view = 2131299702;
        public static final int pop_button = 2131299703;
        public static final int pop_tips = 2131299712;
        public static final int pop_title = 2131299713;
        public static final int popup_view = 2131299714;
        public static final int price_text = 2131299749;
        public static final int progress_bar = 2131299767;
        public static final int right_action_btn = 2131300010;
        public static final int root_layout = 2131300083;
        public static final int select_icon = 2131300508;
        public static final int select_no_use_icon = 2131300511;
        public static final int subtitle = 2131300779;
        public static final int switch_button = 2131300887;
        public static final int text_view = 2131301051;
        public static final int tip_loading_progress_parent = 2131301098;
        public static final int tip_loading_view = 2131301099;
        public static final int tip_skeleton_screen_loading_view = 2131301100;
        public static final int tip_text_view = 2131301102;
        public static final int tip_view = 2131301105;
        public static final int title = 2131301110;
        public static final int title_layout = 2131301144;
        public static final int toast_loading_view = 2131301207;
        public static final int toast_text_view = 2131301209;
        public static final int tv_du_vip_agreement = 2131301331;
        public static final int tv_du_vip_assist_title = 2131301332;
        public static final int tv_du_vip_price = 2131301333;
        public static final int tv_du_vip_price_unit = 2131301334;
        public static final int tv_du_vip_title = 2131301335;
        public static final int tv_guide_btn = 2131301347;
        public static final int tv_guide_msg = 2131301348;
        public static final int tv_installment_total = 2131301349;
        public static final int tv_instalment_money = 2131301350;
        public static final int tv_open_fold = 2131301371;
        public static final int tv_service_charge = 2131301391;
        public static final int view_du_vip_bg = 2131301559;
        public static final int view_line = 2131301566;
        public static final int view_right_info_dot_line = 2131301579;
        public static final int view_translucence_shade = 2131301584;
        public static final int vip_guide_view = 2131301592;
        public static final int webView = 2131301712;
        public transient FieldHolder $fh;

        private id() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, context);
                int flag = context.flag;
                if ((flag & 1) != 0) {
                    int i = flag & 2;
                    context.thisArg = this;
                    interceptable.invokeInitBody(65536, context);
                    return;
                }
            }
        }
    }

    public static final class integer {
        public static Interceptable $ic;
        public static final int animation_default_duration = 2131361796;
        public transient FieldHolder $fh;

        private integer() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, context);
                int flag = context.flag;
                if ((flag & 1) != 0) {
                    int i = flag & 2;
                    context.thisArg = this;
                    interceptable.invokeInitBody(65536, context);
                    return;
                }
            }
        }
    }

    public static final class layout {
        public static Interceptable $ic;
        public static final int activity_guide_agree_no_pwd_pay = 2131492955;
        public static final int activity_pay_web = 2131493002;
        public static final int activity_poly_web_view = 2131493005;
        public static final int activity_sign_auto_renew = 2131493042;
        public static final int button_progress = 2131493178;
        public static final int coupon_entrance = 2131493205;
        public static final int coupon_list = 2131493206;
        public static final int coupon_list_item = 2131493207;
        public static final int default_pop_window = 2131493213;
        public static final int dialog_common_cashiersdk = 2131493268;
        public static final int dialog_couponlist_cashiersdk = 2131493286;
        public static final int digital_bank_channel_list_item = 2131493369;
        public static final int hostmarket_item = 2131493505;
        public static final int layout_poly_digital_wallet_view = 2131493849;
        public static final int layout_poly_sdk_common_toast = 2131493850;
        public static final int layout_poly_sdk_simple_toast = 2131493851;
        public static final int pay_confirm = 2131494040;
        public static final int pay_success = 2131494042;
        public static final int period_list = 2131494043;
        public static final int period_list_item = 2131494044;
        public static final int poly_activity_apply_sign_ability = 2131494046;
        public static final int poly_dialog_bank_select = 2131494047;
        public static final int poly_dialog_guide_no_secret_pay_dialog = 2131494048;
        public static final int poly_dialog_guide_no_secret_pay_new_style_dialog = 2131494049;
        public static final int poly_dialog_stay = 2131494050;
        public static final int poly_notice_dialog_window = 2131494051;
        public static final int poly_sdk_bank_list = 2131494052;
        public static final int poly_sdk_dialog_right_info = 2131494053;
        public static final int poly_sdk_right_info_view = 2131494054;
        public static final int poly_view_apply_sign = 2131494055;
        public static final int poly_view_apply_sign_success = 2131494056;
        public static final int poly_view_auto_sign_channel_item = 2131494057;
        public static final int poly_view_auto_sign_channel_list = 2131494058;
        public static final int poly_view_bank_channel_item = 2131494059;
        public static final int poly_view_bank_item = 2131494060;
        public static final int poly_view_bank_select = 2131494061;
        public static final int poly_view_channel_item = 2131494062;
        public static final int poly_view_channel_list_inner_item = 2131494063;
        public static final int poly_view_half_bank_select = 2131494064;
        public static final int poly_view_inner_bank_channel_item = 2131494065;
        public static final int poly_view_market = 2131494066;
        public static final int poly_view_pay_inner = 2131494067;
        public static final int poly_view_pay_inner_fold = 2131494068;
        public static final int poly_view_random_marekt = 2131494069;
        public static final int poly_view_sign_skeleton_screen_loading = 2131494070;
        public static final int poly_view_stay_coupon_item = 2131494071;
        public static final int poly_view_stay_guarantee_item = 2131494072;
        public static final int view_channel_list = 2131494307;
        public static final int view_du_vip_guide = 2131494364;
        public static final int view_skeleton_screen_loading = 2131494535;
        public static final int view_tip = 2131494553;
        public static final int view_toast_loading = 2131494555;
        public transient FieldHolder $fh;

        private layout() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, context);
                int flag = context.flag;
                if ((flag & 1) != 0) {
                    int i = flag & 2;
                    context.thisArg = this;
                    interceptable.invokeInitBody(65536, context);
                    return;
                }
            }
        }
    }

    public static final class string {
        public static Interceptable $ic;
        public static final int app_name = 2131755421;
        public static final int calculate_price_default_error = 2131755558;
        public static final int commission = 2131755584;
        public static final int common_error_tips = 2131755591;
        public static final int coupon_calculate_error = 2131755623;
        public static final int finish = 2131756063;
        public static final int finish_already = 2131756064;
        public static final int get_channel_fail = 2131756069;
        public static final int host_market_calculate_error = 2131756090;
        public static final int installment_total = 2131756101;
        public static final int open_channel_list = 2131756245;
        public static final int order_tracking = 2131756248;
        public static final int pay_confirm = 2131756314;
        public static final int pay_confirm_sub_text = 2131756315;
        public static final int pay_fail_please_tran_again = 2131756316;
        public static final int pay_failed = 2131756317;
        public static final int pay_failed_sub_text = 2131756318;
        public static final int pay_first_interface_fail = 2131756319;
        public static final int pay_meet_problems = 2131756320;
        public static final int pay_second_interface_fail = 2131756321;
        public static final int paying = 2131756322;
        public static final int paying_4_no_pwd = 2131756323;
        public static final int poly_error_tips = 2131756356;
        public static final int poly_fast_pay_loading = 2131756357;
        public static final int poly_sign_dialog_content = 2131756358;
        public static final int poly_sign_dialog_title = 2131756359;
        public static final int poly_sign_success_know = 2131756360;
        public static final int poly_sign_success_tip = 2131756361;
        public static final int poly_sign_tip = 2131756362;
        public static final int repayment = 2131756407;
        public static final int user_know = 2131756957;
        public static final int wechat_not_available = 2131757232;
        public static final int wx_h5_trade_fail = 2131757240;
        public transient FieldHolder $fh;

        private string() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, context);
                int flag = context.flag;
                if ((flag & 1) != 0) {
                    int i = flag & 2;
                    context.thisArg = this;
                    interceptable.invokeInitBody(65536, context);
                    return;
                }
            }
        }
    }

    public static final class style {
        public static Interceptable $ic;
        public static final int CashierSDK_CommonDialog = 2131820799;
        public static final int PolyTheme = 2131820887;
        public static final int PolyTranslucentTheme = 2131820888;
        public static final int PopupWindow_DropDownDown = 2131820889;
        public static final int PopupWindow_DropDownUp = 2131820890;
        public static final int cashier_coupon_dialog_anim = 2131821440;
        public static final int poly_sdk_dialog_fragment_anim = 2131821479;
        public static final int poly_sdk_dialog_fragment_theme = 2131821480;
        public static final int poly_sdk_result_proxy_activity = 2131821481;
        public transient FieldHolder $fh;

        private style() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, context);
                int flag = context.flag;
                if ((flag & 1) != 0) {
                    int i = flag & 2;
                    context.thisArg = this;
                    interceptable.invokeInitBody(65536, context);
                    return;
                }
            }
        }
    }

    public static final class styleable {
        public static final int PolyVerificationCodeView_vcv_et_bg = 0;
        public static final int PolyVerificationCodeView_vcv_et_cursor = 1;
        public static final int PolyVerificationCodeView_vcv_et_cursor_visible = 2;
        public static final int PolyVerificationCodeView_vcv_et_number = 3;
        public static final int PolyVerificationCodeView_vcv_et_spacing = 4;
        public static final int PolyVerificationCodeView_vcv_et_text_color = 5;
        public static final int PolyVerificationCodeView_vcv_et_text_size = 6;
        public static final int PolyVerificationCodeView_vcv_et_width = 7;
        public static final int PopupWindow_android_popupAnimationStyle = 1;
        public static final int PopupWindow_android_popupBackground = 0;
        public static final int PopupWindow_overlapAnchor = 2;
        public static final int PopupWindow_popupAnimationStyle = 3;
        public static final int PopupWindow_popupBackground = 4;
        public static final int ProgressButton_textColor = 0;
        public static final int SwitchButton_kswAnimationDuration = 0;
        public static final int SwitchButton_kswBackColor = 1;
        public static final int SwitchButton_kswBackDrawable = 2;
        public static final int SwitchButton_kswBackRadius = 3;
        public static final int SwitchButton_kswFadeBack = 4;
        public static final int SwitchButton_kswTextAdjust = 5;
        public static final int SwitchButton_kswTextExtra = 6;
        public static final int SwitchButton_kswTextOff = 7;
        public static final int SwitchButton_kswTextOn = 8;
        public static final int SwitchButton_kswTextThumbInset = 9;
        public static final int SwitchButton_kswThumbColor = 10;
        public static final int SwitchButton_kswThumbDrawable = 11;
        public static final int SwitchButton_kswThumbHeight = 12;
        public static final int SwitchButton_kswThumbMargin = 13;
        public static final int SwitchButton_kswThumbMarginBottom = 14;
        public static final int SwitchButton_kswThumbMarginLeft = 15;
        public static final int SwitchButton_kswThumbMarginRight = 16;
        public static final int SwitchButton_kswThumbMarginTop = 17;
        public static final int SwitchButton_kswThumbRadius = 18;
        public static final int SwitchButton_kswThumbRangeRatio = 19;
        public static final int SwitchButton_kswThumbWidth = 20;
        public static final int SwitchButton_kswTintColor = 21;
        public static final int SwitchButton_sb_background = 22;
        public static final int SwitchButton_sb_border_width = 23;
        public static final int SwitchButton_sb_button_color = 24;
        public static final int SwitchButton_sb_checked = 25;
        public static final int SwitchButton_sb_checked_color = 26;
        public static final int SwitchButton_sb_checkline_color = 27;
        public static final int SwitchButton_sb_checkline_width = 28;
        public static final int SwitchButton_sb_effect_duration = 29;
        public static final int SwitchButton_sb_enable_effect = 30;
        public static final int SwitchButton_sb_shadow_color = 31;
        public static final int SwitchButton_sb_shadow_effect = 32;
        public static final int SwitchButton_sb_shadow_offset = 33;
        public static final int SwitchButton_sb_shadow_radius = 34;
        public static final int SwitchButton_sb_show_indicator = 35;
        public static final int SwitchButton_sb_uncheck_color = 36;
        public static final int SwitchButton_sb_uncheckcircle_color = 37;
        public static final int SwitchButton_sb_uncheckcircle_radius = 38;
        public static final int SwitchButton_sb_uncheckcircle_width = 39;
        public static int[] PolyVerificationCodeView;
        public static int[] PopupWindow;
        public static int[] ProgressButton;
        public static int[] SwitchButton;
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        static {
            ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
            // The hotfix runtime may take over the class initialization and skip the defaults below.
            initArrays:
            {
                if (interceptable != null) {
                    InterceptResult result = interceptable.invokeClinit(440556215, "Lcom/baidu/poly/R$styleable;");
                    if (result != null) {
                        Interceptable interceptor = result.interceptor;
                        if (interceptor != null) {
                            $ic = interceptor;
                        }
                        if ((result.flags & 1) != 0) {
                            interceptable.invokePostClinit(440556215, "Lcom/baidu/poly/R$styleable;");
                            break initArrays;
                        }
                    }
                }
                PolyVerificationCodeView = new int[]{2130970141, 2130970142, 2130970143, 2130970144, 2130970145,
                        2130970146, 2130970147, 2130970148};
                PopupWindow = new int[]{16843126, 16843465, 2130969556, 2130969621, 2130969622};
                ProgressButton = new int[]{2130970013};
                SwitchButton = new int[]{2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284,
                        2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292,
                        2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300,
                        2130969734, 2130969735, 2130969736, 2130969737, 2130969738, 2130969739, 2130969740, 2130969741,
                        2130969742, 2130969743, 2130969744, 2130969745, 2130969746, 2130969747, 2130969748, 2130969749,
                        2130969750, 2130969751};
            }
        }

        private styleable() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65537, context);
                int flag = context.flag;
                if ((flag & 1) != 0) {
                    int i = flag & 2;
                    context.thisArg = this;
                    interceptable.invokeInitBody(65537, context);
                    return;
                }
            }
        }
    }
}
