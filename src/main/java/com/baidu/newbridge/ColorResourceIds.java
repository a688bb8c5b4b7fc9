/*
 * Exposes Android color resource ids under one class by copying each value once from the R.color
 * class of the module that declares it. Most come from the push SDK's R, three from the app's own
 * R, and a few from the androidx media and core R classes. Callers read the ids as static fields
 * of this class, so they need not know which module owns a color. All ids live in static fields
 * set by the static initializer, and no instance is needed to read them.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.xin.aiqicha.R;

/**
 * All color data here is static, so code can read any id without creating an instance.
 */
public final class ColorResourceIds {
    public static Interceptable $ic = null;
    public transient FieldHolder $fh;

    /**
     * Each id is a blank static final, not a compile-time constant, because its value comes from
     * another class during initialization. The compiler therefore does not inline it into callers:
     * a caller reads whatever value the static block stored, and none of these fields can serve as
     * a switch case label. Adding a field here without an assignment in the static block fails to
     * compile. The abc_ group that starts here is copied entirely from the push SDK's R.
     */
    public static final int abc_background_cache_hint_selector_material_dark;
    public static final int abc_background_cache_hint_selector_material_light;
    public static final int abc_btn_colored_borderless_text_material;
    public static final int abc_btn_colored_text_material;
    public static final int abc_color_highlight_material;
    public static final int abc_hint_foreground_material_dark;
    public static final int abc_hint_foreground_material_light;
    public static final int abc_primary_text_disable_only_material_dark;
    public static final int abc_primary_text_disable_only_material_light;
    public static final int abc_primary_text_material_dark;
    public static final int abc_primary_text_material_light;
    /**
     * The four search_url_text ids are a base entry plus normal, pressed and selected variants,
     * copied as four independent ids; no value is derived from another.
     */
    public static final int abc_search_url_text;
    public static final int abc_search_url_text_normal;
    public static final int abc_search_url_text_pressed;
    public static final int abc_search_url_text_selected;
    public static final int abc_secondary_text_material_dark;
    public static final int abc_secondary_text_material_light;
    public static final int abc_tint_btn_checkable;
    public static final int abc_tint_default;
    public static final int abc_tint_edittext;
    public static final int abc_tint_seek_thumb;
    public static final int abc_tint_spinner;
    public static final int abc_tint_switch_track;
    /**
     * From here most names come in dark and light pairs. Each member of a pair is a separate id,
     * and the assignments show the two need not come from the same R class.
     */
    public static final int accent_material_dark;
    public static final int accent_material_light;
    public static final int background_floating_material_dark;
    public static final int background_floating_material_light;
    public static final int background_material_dark;
    public static final int background_material_light;
    public static final int bright_foreground_disabled_material_dark;
    public static final int bright_foreground_disabled_material_light;
    public static final int bright_foreground_inverse_material_dark;
    public static final int bright_foreground_inverse_material_light;
    public static final int bright_foreground_material_dark;
    public static final int bright_foreground_material_light;
    public static final int button_material_dark;
    public static final int button_material_light;
    /**
     * These three default_ ids are the only ones taken from the app's own R class rather than a
     * library's. Renaming or removing those app colors breaks the static block.
     */
    public static final int default_shadow_color;
    public static final int default_shadowback_color;
    public static final int default_textColor;
    public static final int dim_foreground_disabled_material_dark;
    public static final int dim_foreground_disabled_material_light;
    public static final int dim_foreground_material_dark;
    public static final int dim_foreground_material_light;
    public static final int error_color_material_dark;
    public static final int error_color_material_light;
    public static final int foreground_material_dark;
    public static final int foreground_material_light;
    public static final int highlighted_text_material_dark;
    public static final int highlighted_text_material_light;
    /**
     * The material_ palette ids keep the numeric suffixes of their source names unchanged; the
     * numbers are part of the name and take part in no calculation here.
     */
    public static final int material_blue_grey_800;
    public static final int material_blue_grey_900;
    public static final int material_blue_grey_950;
    public static final int material_deep_teal_200;
    public static final int material_deep_teal_500;
    public static final int material_grey_100;
    public static final int material_grey_300;
    public static final int material_grey_50;
    public static final int material_grey_600;
    public static final int material_grey_800;
    public static final int material_grey_850;
    public static final int material_grey_900;
    /**
     * The two notification ids are copied from androidx R classes, one from media and one from
     * core, not from the push SDK.
     */
    public static final int notification_action_color_filter;
    public static final int notification_icon_bg_color;
    public static final int primary_dark_material_dark;
    public static final int primary_dark_material_light;
    public static final int primary_material_dark;
    public static final int primary_material_light;
    public static final int primary_text_default_material_dark;
    public static final int primary_text_default_material_light;
    public static final int primary_text_disabled_material_dark;
    public static final int primary_text_disabled_material_light;
    /**
     * The ripple pair is split across sources: the dark id comes from the push SDK's R and the
     * light id from androidx media's R.
     */
    public static final int ripple_material_dark;
    public static final int ripple_material_light;
    public static final int secondary_text_default_material_dark;
    public static final int secondary_text_default_material_light;
    public static final int secondary_text_disabled_material_dark;
    public static final int secondary_text_disabled_material_light;
    /**
     * The switch_thumb ids cover the disabled, plain and normal variants in dark and light, six
     * entries all taken from the push SDK's R.
     */
    public static final int switch_thumb_disabled_material_dark;
    public static final int switch_thumb_disabled_material_light;
    public static final int switch_thumb_material_dark;
    public static final int switch_thumb_material_light;
    public static final int switch_thumb_normal_material_dark;
    public static final int switch_thumb_normal_material_light;
    /**
     * The tooltip pair closes the list; any field added after it needs its own assignment in the
     * static block.
     */
    public static final int tooltip_background_dark;
    public static final int tooltip_background_light;

    static {
        // Each assignment copies the same-named id, so every field's name matches the resource it
        // holds.
        abc_background_cache_hint_selector_material_dark = com.baidu.push.R.color.abc_background_cache_hint_selector_material_dark;
        abc_background_cache_hint_selector_material_light = com.baidu.push.R.color.abc_background_cache_hint_selector_material_light;
        abc_btn_colored_borderless_text_material = com.baidu.push.R.color.abc_btn_colored_borderless_text_material;
        abc_btn_colored_text_material = com.baidu.push.R.color.abc_btn_colored_text_material;
        abc_color_highlight_material = com.baidu.push.R.color.abc_color_highlight_material;
        abc_hint_foreground_material_dark = com.baidu.push.R.color.abc_hint_foreground_material_dark;
        abc_hint_foreground_material_light = com.baidu.push.R.color.abc_hint_foreground_material_light;
        abc_primary_text_disable_only_material_dark = com.baidu.push.R.color.abc_primary_text_disable_only_material_dark;
        abc_primary_text_disable_only_material_light = com.baidu.push.R.color.abc_primary_text_disable_only_material_light;
        abc_primary_text_material_dark = com.baidu.push.R.color.abc_primary_text_material_dark;
        abc_primary_text_material_light = com.baidu.push.R.color.abc_primary_text_material_light;
        abc_search_url_text = com.baidu.push.R.color.abc_search_url_text;
        abc_search_url_text_normal = com.baidu.push.R.color.abc_search_url_text_normal;
        abc_search_url_text_pressed = com.baidu.push.R.color.abc_search_url_text_pressed;
        abc_search_url_text_selected = com.baidu.push.R.color.abc_search_url_text_selected;
        abc_secondary_text_material_dark = com.baidu.push.R.color.abc_secondary_text_material_dark;
        abc_secondary_text_material_light = com.baidu.push.R.color.abc_secondary_text_material_light;
        abc_tint_btn_checkable = com.baidu.push.R.color.abc_tint_btn_checkable;
        abc_tint_default = com.baidu.push.R.color.abc_tint_default;
        abc_tint_edittext = com.baidu.push.R.color.abc_tint_edittext;
        abc_tint_seek_thumb = com.baidu.push.R.color.abc_tint_seek_thumb;
        abc_tint_spinner = com.baidu.push.R.color.abc_tint_spinner;
        abc_tint_switch_track = com.baidu.push.R.color.abc_tint_switch_track;
        accent_material_dark = com.baidu.push.R.color.accent_material_dark;
        accent_material_light = com.baidu.push.R.color.accent_material_light;
        background_floating_material_dark = com.baidu.push.R.color.background_floating_material_dark;
        background_floating_material_light = com.baidu.push.R.color.background_floating_material_light;
        background_material_dark = com.baidu.push.R.color.background_material_dark;
        background_material_light = com.baidu.push.R.color.background_material_light;
        bright_foreground_disabled_material_dark = com.baidu.push.R.color.bright_foreground_disabled_material_dark;
        bright_foreground_disabled_material_light = com.baidu.push.R.color.bright_foreground_disabled_material_light;
        bright_foreground_inverse_material_dark = com.baidu.push.R.color.bright_foreground_inverse_material_dark;
        bright_foreground_inverse_material_light = com.baidu.push.R.color.bright_foreground_inverse_material_light;
        bright_foreground_material_dark = com.baidu.push.R.color.bright_foreground_material_dark;
        bright_foreground_material_light = com.baidu.push.R.color.bright_foreground_material_light;
        button_material_dark = com.baidu.push.R.color.button_material_dark;
        button_material_light = com.baidu.push.R.color.button_material_light;
        // The app's own R supplies these three; every other assignment in the block reads a
        // library R class.
        default_shadow_color = R.color.default_shadow_color;
        default_shadowback_color = R.color.default_shadowback_color;
        default_textColor = R.color.default_textColor;
        dim_foreground_disabled_material_dark = com.baidu.push.R.color.dim_foreground_disabled_material_dark;
        dim_foreground_disabled_material_light = com.baidu.push.R.color.dim_foreground_disabled_material_light;
        dim_foreground_material_dark = com.baidu.push.R.color.dim_foreground_material_dark;
        dim_foreground_material_light = com.baidu.push.R.color.dim_foreground_material_light;
        error_color_material_dark = com.baidu.push.R.color.error_color_material_dark;
        error_color_material_light = com.baidu.push.R.color.error_color_material_light;
        foreground_material_dark = com.baidu.push.R.color.foreground_material_dark;
        foreground_material_light = com.baidu.push.R.color.foreground_material_light;
        highlighted_text_material_dark = com.baidu.push.R.color.highlighted_text_material_dark;
        highlighted_text_material_light = com.baidu.push.R.color.highlighted_text_material_light;
        material_blue_grey_800 = com.baidu.push.R.color.material_blue_grey_800;
        material_blue_grey_900 = com.baidu.push.R.color.material_blue_grey_900;
        material_blue_grey_950 = com.baidu.push.R.color.material_blue_grey_950;
        material_deep_teal_200 = com.baidu.push.R.color.material_deep_teal_200;
        material_deep_teal_500 = com.baidu.push.R.color.material_deep_teal_500;
        material_grey_100 = com.baidu.push.R.color.material_grey_100;
        material_grey_300 = com.baidu.push.R.color.material_grey_300;
        material_grey_50 = com.baidu.push.R.color.material_grey_50;
        material_grey_600 = com.baidu.push.R.color.material_grey_600;
        material_grey_800 = com.baidu.push.R.color.material_grey_800;
        material_grey_850 = com.baidu.push.R.color.material_grey_850;
        material_grey_900 = com.baidu.push.R.color.material_grey_900;
        // The androidx media R supplies this id and several text and ripple ids below, while
        // androidx core supplies only the next one.
        notification_action_color_filter = androidx.media.R.color.notification_action_color_filter;
        notification_icon_bg_color = androidx.core.R.color.notification_icon_bg_color;
        primary_dark_material_dark = com.baidu.push.R.color.primary_dark_material_dark;
        primary_dark_material_light = com.baidu.push.R.color.primary_dark_material_light;
        primary_material_dark = com.baidu.push.R.color.primary_material_dark;
        primary_material_light = com.baidu.push.R.color.primary_material_light;
        // This dark id comes from androidx media while its light partner comes from the push SDK,
        // so changing the source of one does not move the other.
        primary_text_default_material_dark = androidx.media.R.color.primary_text_default_material_dark;
        primary_text_default_material_light = com.baidu.push.R.color.primary_text_default_material_light;
        primary_text_disabled_material_dark = com.baidu.push.R.color.primary_text_disabled_material_dark;
        primary_text_disabled_material_light = com.baidu.push.R.color.primary_text_disabled_material_light;
        ripple_material_dark = com.baidu.push.R.color.ripple_material_dark;
        ripple_material_light = androidx.media.R.color.ripple_material_light;
        // Both secondary_text_default ids come from androidx media, unlike the
        // secondary_text_disabled pair below, which come from the push SDK.
        secondary_text_default_material_dark = androidx.media.R.color.secondary_text_default_material_dark;
        secondary_text_default_material_light = androidx.media.R.color.secondary_text_default_material_light;
        secondary_text_disabled_material_dark = com.baidu.push.R.color.secondary_text_disabled_material_dark;
        secondary_text_disabled_material_light = com.baidu.push.R.color.secondary_text_disabled_material_light;
        switch_thumb_disabled_material_dark = com.baidu.push.R.color.switch_thumb_disabled_material_dark;
        switch_thumb_disabled_material_light = com.baidu.push.R.color.switch_thumb_disabled_material_light;
        switch_thumb_material_dark = com.baidu.push.R.color.switch_thumb_material_dark;
        switch_thumb_material_light = com.baidu.push.R.color.switch_thumb_material_light;
        switch_thumb_normal_material_dark = com.baidu.push.R.color.switch_thumb_normal_material_dark;
        switch_thumb_normal_material_light = com.baidu.push.R.color.switch_thumb_normal_material_light;
        tooltip_background_dark = com.baidu.push.R.color.tooltip_background_dark;
        // Last assignment; once the block ends every field holds its id, and none can change again
        // because all are final.
        tooltip_background_light = com.baidu.push.R.color.tooltip_background_light;
    }
}
