/*
 * Gathers style attribute resource ids from several generated R classes into one final class of
 * public static int fields, each copied from the same-named field of its source class. Most fields
 * read com.baidu.push.R.attr. The lottie_ entries and lottieAnimationViewStyle read the imported
 * R, which is com.baidu.swan.apps.R. Entries starting with font or fontProvider, plus ttcIndex,
 * read androidx.core.R.attr. alpha reads androidx.media.R.attr. There are no methods that compute
 * anything: callers read a field and get the same int as the field it copies.
 */
package com.baidu.newbridge;

import com.baidu.swan.apps.R;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

/**
 * Final, so it cannot be subclassed. Every id field is static, so callers read the ids through the
 * class name and never need an instance. Fields appear in order of character code, so an uppercase
 * letter sorts before its lowercase form: dropDownListViewStyle comes before
 * dropdownListPreferredItemHeight, and lottieAnimationViewStyle comes before lottie_autoPlay.
 * Adding entries in the same place keeps the list easy to scan against the source R classes.
 */
public final class AttrResourceIds {
    /**
     * Public, static and not final, so any code can replace it. No initializer and no assignment
     * appear in this class, so until something else stores a value it holds the default null of a
     * reference field.
     */
    public static Interceptable $ic;
    /**
     * Each field copies the id of the same-named attribute from its source R class. If that source
     * field is a compile-time constant, javac writes the number straight into this class and into
     * every caller. If it is not, the value is read once when AttrResourceIds is first initialized
     * and stays fixed after that. In that case, reading any field here first loads every source R
     * class named below.
     */
    public static final int actionBarDivider = com.baidu.push.R.attr.actionBarDivider;
    public static final int actionBarItemBackground = com.baidu.push.R.attr.actionBarItemBackground;
    public static final int actionBarPopupTheme = com.baidu.push.R.attr.actionBarPopupTheme;
    public static final int actionBarSize = com.baidu.push.R.attr.actionBarSize;
    public static final int actionBarSplitStyle = com.baidu.push.R.attr.actionBarSplitStyle;
    public static final int actionBarStyle = com.baidu.push.R.attr.actionBarStyle;
    public static final int actionBarTabBarStyle = com.baidu.push.R.attr.actionBarTabBarStyle;
    public static final int actionBarTabStyle = com.baidu.push.R.attr.actionBarTabStyle;
    public static final int actionBarTabTextStyle = com.baidu.push.R.attr.actionBarTabTextStyle;
    public static final int actionBarTheme = com.baidu.push.R.attr.actionBarTheme;
    public static final int actionBarWidgetTheme = com.baidu.push.R.attr.actionBarWidgetTheme;
    public static final int actionButtonStyle = com.baidu.push.R.attr.actionButtonStyle;
    public static final int actionDropDownStyle = com.baidu.push.R.attr.actionDropDownStyle;
    public static final int actionLayout = com.baidu.push.R.attr.actionLayout;
    public static final int actionMenuTextAppearance = com.baidu.push.R.attr.actionMenuTextAppearance;
    public static final int actionMenuTextColor = com.baidu.push.R.attr.actionMenuTextColor;
    public static final int actionModeBackground = com.baidu.push.R.attr.actionModeBackground;
    public static final int actionModeCloseButtonStyle = com.baidu.push.R.attr.actionModeCloseButtonStyle;
    public static final int actionModeCloseDrawable = com.baidu.push.R.attr.actionModeCloseDrawable;
    public static final int actionModeCopyDrawable = com.baidu.push.R.attr.actionModeCopyDrawable;
    public static final int actionModeCutDrawable = com.baidu.push.R.attr.actionModeCutDrawable;
    public static final int actionModeFindDrawable = com.baidu.push.R.attr.actionModeFindDrawable;
    public static final int actionModePasteDrawable = com.baidu.push.R.attr.actionModePasteDrawable;
    public static final int actionModePopupWindowStyle = com.baidu.push.R.attr.actionModePopupWindowStyle;
    public static final int actionModeSelectAllDrawable = com.baidu.push.R.attr.actionModeSelectAllDrawable;
    public static final int actionModeShareDrawable = com.baidu.push.R.attr.actionModeShareDrawable;
    public static final int actionModeSplitBackground = com.baidu.push.R.attr.actionModeSplitBackground;
    public static final int actionModeStyle = com.baidu.push.R.attr.actionModeStyle;
    public static final int actionModeWebSearchDrawable = com.baidu.push.R.attr.actionModeWebSearchDrawable;
    public static final int actionOverflowButtonStyle = com.baidu.push.R.attr.actionOverflowButtonStyle;
    public static final int actionOverflowMenuStyle = com.baidu.push.R.attr.actionOverflowMenuStyle;
    public static final int actionProviderClass = com.baidu.push.R.attr.actionProviderClass;
    public static final int actionViewClass = com.baidu.push.R.attr.actionViewClass;
    public static final int activityChooserViewStyle = com.baidu.push.R.attr.activityChooserViewStyle;
    public static final int alertDialogButtonGroupStyle = com.baidu.push.R.attr.alertDialogButtonGroupStyle;
    public static final int alertDialogCenterButtons = com.baidu.push.R.attr.alertDialogCenterButtons;
    public static final int alertDialogStyle = com.baidu.push.R.attr.alertDialogStyle;
    public static final int alertDialogTheme = com.baidu.push.R.attr.alertDialogTheme;
    public static final int allowStacking = com.baidu.push.R.attr.allowStacking;
    /**
     * The one entry taken from androidx.media.R.attr. Its neighbours above and below come from
     * com.baidu.push.R.attr, so a change to the source class must be made on this line alone.
     */
    public static final int alpha = androidx.media.R.attr.alpha;
    public static final int alphabeticModifiers = com.baidu.push.R.attr.alphabeticModifiers;
    public static final int arrowHeadLength = com.baidu.push.R.attr.arrowHeadLength;
    public static final int arrowShaftLength = com.baidu.push.R.attr.arrowShaftLength;
    public static final int autoCompleteTextViewStyle = com.baidu.push.R.attr.autoCompleteTextViewStyle;
    public static final int autoSizeMaxTextSize = com.baidu.push.R.attr.autoSizeMaxTextSize;
    public static final int autoSizeMinTextSize = com.baidu.push.R.attr.autoSizeMinTextSize;
    public static final int autoSizePresetSizes = com.baidu.push.R.attr.autoSizePresetSizes;
    public static final int autoSizeStepGranularity = com.baidu.push.R.attr.autoSizeStepGranularity;
    public static final int autoSizeTextType = com.baidu.push.R.attr.autoSizeTextType;
    public static final int background = com.baidu.push.R.attr.background;
    public static final int backgroundSplit = com.baidu.push.R.attr.backgroundSplit;
    public static final int backgroundStacked = com.baidu.push.R.attr.backgroundStacked;
    public static final int backgroundTint = com.baidu.push.R.attr.backgroundTint;
    public static final int backgroundTintMode = com.baidu.push.R.attr.backgroundTintMode;
    public static final int barLength = com.baidu.push.R.attr.barLength;
    public static final int borderlessButtonStyle = com.baidu.push.R.attr.borderlessButtonStyle;
    public static final int buttonBarButtonStyle = com.baidu.push.R.attr.buttonBarButtonStyle;
    public static final int buttonBarNegativeButtonStyle = com.baidu.push.R.attr.buttonBarNegativeButtonStyle;
    public static final int buttonBarNeutralButtonStyle = com.baidu.push.R.attr.buttonBarNeutralButtonStyle;
    public static final int buttonBarPositiveButtonStyle = com.baidu.push.R.attr.buttonBarPositiveButtonStyle;
    public static final int buttonBarStyle = com.baidu.push.R.attr.buttonBarStyle;
    public static final int buttonCompat = com.baidu.push.R.attr.buttonCompat;
    public static final int buttonGravity = com.baidu.push.R.attr.buttonGravity;
    public static final int buttonIconDimen = com.baidu.push.R.attr.buttonIconDimen;
    public static final int buttonPanelSideLayout = com.baidu.push.R.attr.buttonPanelSideLayout;
    public static final int buttonStyle = com.baidu.push.R.attr.buttonStyle;
    public static final int buttonStyleSmall = com.baidu.push.R.attr.buttonStyleSmall;
    public static final int buttonTint = com.baidu.push.R.attr.buttonTint;
    public static final int buttonTintMode = com.baidu.push.R.attr.buttonTintMode;
    public static final int checkboxStyle = com.baidu.push.R.attr.checkboxStyle;
    public static final int checkedTextViewStyle = com.baidu.push.R.attr.checkedTextViewStyle;
    public static final int closeIcon = com.baidu.push.R.attr.closeIcon;
    public static final int closeItemLayout = com.baidu.push.R.attr.closeItemLayout;
    public static final int collapseContentDescription = com.baidu.push.R.attr.collapseContentDescription;
    public static final int collapseIcon = com.baidu.push.R.attr.collapseIcon;
    /**
     * A short, common name like color, height, icon, layout, menu, theme or title is still only an
     * int id. A caller sees it as AttrResourceIds.color, so it does not clash with local variables
     * or with same-named fields of other classes.
     */
    public static final int color = com.baidu.push.R.attr.color;
    public static final int colorAccent = com.baidu.push.R.attr.colorAccent;
    public static final int colorBackgroundFloating = com.baidu.push.R.attr.colorBackgroundFloating;
    public static final int colorButtonNormal = com.baidu.push.R.attr.colorButtonNormal;
    public static final int colorControlActivated = com.baidu.push.R.attr.colorControlActivated;
    public static final int colorControlHighlight = com.baidu.push.R.attr.colorControlHighlight;
    public static final int colorControlNormal = com.baidu.push.R.attr.colorControlNormal;
    public static final int colorError = com.baidu.push.R.attr.colorError;
    public static final int colorPrimary = com.baidu.push.R.attr.colorPrimary;
    public static final int colorPrimaryDark = com.baidu.push.R.attr.colorPrimaryDark;
    public static final int colorSwitchThumbNormal = com.baidu.push.R.attr.colorSwitchThumbNormal;
    public static final int commitIcon = com.baidu.push.R.attr.commitIcon;
    public static final int contentDescription = com.baidu.push.R.attr.contentDescription;
    public static final int contentInsetEnd = com.baidu.push.R.attr.contentInsetEnd;
    public static final int contentInsetEndWithActions = com.baidu.push.R.attr.contentInsetEndWithActions;
    public static final int contentInsetLeft = com.baidu.push.R.attr.contentInsetLeft;
    public static final int contentInsetRight = com.baidu.push.R.attr.contentInsetRight;
    public static final int contentInsetStart = com.baidu.push.R.attr.contentInsetStart;
    public static final int contentInsetStartWithNavigation = com.baidu.push.R.attr.contentInsetStartWithNavigation;
    public static final int controlBackground = com.baidu.push.R.attr.controlBackground;
    public static final int customNavigationLayout = com.baidu.push.R.attr.customNavigationLayout;
    public static final int defaultQueryHint = com.baidu.push.R.attr.defaultQueryHint;
    public static final int dialogCornerRadius = com.baidu.push.R.attr.dialogCornerRadius;
    public static final int dialogPreferredPadding = com.baidu.push.R.attr.dialogPreferredPadding;
    public static final int dialogTheme = com.baidu.push.R.attr.dialogTheme;
    public static final int displayOptions = com.baidu.push.R.attr.displayOptions;
    public static final int divider = com.baidu.push.R.attr.divider;
    public static final int dividerHorizontal = com.baidu.push.R.attr.dividerHorizontal;
    public static final int dividerPadding = com.baidu.push.R.attr.dividerPadding;
    public static final int dividerVertical = com.baidu.push.R.attr.dividerVertical;
    public static final int drawableBottomCompat = com.baidu.push.R.attr.drawableBottomCompat;
    public static final int drawableEndCompat = com.baidu.push.R.attr.drawableEndCompat;
    public static final int drawableLeftCompat = com.baidu.push.R.attr.drawableLeftCompat;
    public static final int drawableRightCompat = com.baidu.push.R.attr.drawableRightCompat;
    public static final int drawableSize = com.baidu.push.R.attr.drawableSize;
    public static final int drawableStartCompat = com.baidu.push.R.attr.drawableStartCompat;
    public static final int drawableTint = com.baidu.push.R.attr.drawableTint;
    public static final int drawableTintMode = com.baidu.push.R.attr.drawableTintMode;
    public static final int drawableTopCompat = com.baidu.push.R.attr.drawableTopCompat;
    public static final int drawerArrowStyle = com.baidu.push.R.attr.drawerArrowStyle;
    public static final int dropDownListViewStyle = com.baidu.push.R.attr.dropDownListViewStyle;
    public static final int dropdownListPreferredItemHeight = com.baidu.push.R.attr.dropdownListPreferredItemHeight;
    public static final int editTextBackground = com.baidu.push.R.attr.editTextBackground;
    public static final int editTextColor = com.baidu.push.R.attr.editTextColor;
    public static final int editTextStyle = com.baidu.push.R.attr.editTextStyle;
    public static final int elevation = com.baidu.push.R.attr.elevation;
    public static final int expandActivityOverflowButtonDrawable = com.baidu.push.R.attr.expandActivityOverflowButtonDrawable;
    public static final int firstBaselineToTopHeight = com.baidu.push.R.attr.firstBaselineToTopHeight;
    /**
     * font, and the font-related entries from fontStyle to fontWeight, come from
     * androidx.core.R.attr. fontFamily on the next line breaks that pattern and reads
     * com.baidu.push.R.attr, so the source class cannot be inferred from the prefix alone.
     */
    public static final int font = androidx.core.R.attr.font;
    public static final int fontFamily = com.baidu.push.R.attr.fontFamily;
    /**
     * The six fontProvider entries read androidx.core.R.attr. Keep them together with font and
     * ttcIndex when moving ids between source classes, so the androidx.core group stays
     * consistent.
     */
    public static final int fontProviderAuthority = androidx.core.R.attr.fontProviderAuthority;
    public static final int fontProviderCerts = androidx.core.R.attr.fontProviderCerts;
    public static final int fontProviderFetchStrategy = androidx.core.R.attr.fontProviderFetchStrategy;
    public static final int fontProviderFetchTimeout = androidx.core.R.attr.fontProviderFetchTimeout;
    public static final int fontProviderPackage = androidx.core.R.attr.fontProviderPackage;
    public static final int fontProviderQuery = androidx.core.R.attr.fontProviderQuery;
    public static final int fontStyle = androidx.core.R.attr.fontStyle;
    public static final int fontVariationSettings = androidx.core.R.attr.fontVariationSettings;
    public static final int fontWeight = androidx.core.R.attr.fontWeight;
    public static final int gapBetweenBars = com.baidu.push.R.attr.gapBetweenBars;
    public static final int goIcon = com.baidu.push.R.attr.goIcon;
    public static final int height = com.baidu.push.R.attr.height;
    public static final int hideOnContentScroll = com.baidu.push.R.attr.hideOnContentScroll;
    public static final int homeAsUpIndicator = com.baidu.push.R.attr.homeAsUpIndicator;
    public static final int homeLayout = com.baidu.push.R.attr.homeLayout;
    public static final int icon = com.baidu.push.R.attr.icon;
    public static final int iconTint = com.baidu.push.R.attr.iconTint;
    public static final int iconTintMode = com.baidu.push.R.attr.iconTintMode;
    public static final int iconifiedByDefault = com.baidu.push.R.attr.iconifiedByDefault;
    public static final int imageButtonStyle = com.baidu.push.R.attr.imageButtonStyle;
    public static final int indeterminateProgressStyle = com.baidu.push.R.attr.indeterminateProgressStyle;
    public static final int initialActivityCount = com.baidu.push.R.attr.initialActivityCount;
    public static final int isLightTheme = com.baidu.push.R.attr.isLightTheme;
    public static final int itemPadding = com.baidu.push.R.attr.itemPadding;
    public static final int lastBaselineToBottomHeight = com.baidu.push.R.attr.lastBaselineToBottomHeight;
    public static final int layout = com.baidu.push.R.attr.layout;
    public static final int lineHeight = com.baidu.push.R.attr.lineHeight;
    public static final int listChoiceBackgroundIndicator = com.baidu.push.R.attr.listChoiceBackgroundIndicator;
    public static final int listChoiceIndicatorMultipleAnimated = com.baidu.push.R.attr.listChoiceIndicatorMultipleAnimated;
    public static final int listChoiceIndicatorSingleAnimated = com.baidu.push.R.attr.listChoiceIndicatorSingleAnimated;
    public static final int listDividerAlertDialog = com.baidu.push.R.attr.listDividerAlertDialog;
    public static final int listItemLayout = com.baidu.push.R.attr.listItemLayout;
    public static final int listLayout = com.baidu.push.R.attr.listLayout;
    public static final int listMenuViewStyle = com.baidu.push.R.attr.listMenuViewStyle;
    public static final int listPopupWindowStyle = com.baidu.push.R.attr.listPopupWindowStyle;
    public static final int listPreferredItemHeight = com.baidu.push.R.attr.listPreferredItemHeight;
    public static final int listPreferredItemHeightLarge = com.baidu.push.R.attr.listPreferredItemHeightLarge;
    public static final int listPreferredItemHeightSmall = com.baidu.push.R.attr.listPreferredItemHeightSmall;
    public static final int listPreferredItemPaddingEnd = com.baidu.push.R.attr.listPreferredItemPaddingEnd;
    public static final int listPreferredItemPaddingLeft = com.baidu.push.R.attr.listPreferredItemPaddingLeft;
    public static final int listPreferredItemPaddingRight = com.baidu.push.R.attr.listPreferredItemPaddingRight;
    public static final int listPreferredItemPaddingStart = com.baidu.push.R.attr.listPreferredItemPaddingStart;
    public static final int logo = com.baidu.push.R.attr.logo;
    public static final int logoDescription = com.baidu.push.R.attr.logoDescription;
    /**
     * From here to lottie_url the unqualified R is the imported com.baidu.swan.apps.R, not
     * com.baidu.push.R. A new field written with a bare R resolves to that import. A field meant
     * for the push module must spell out com.baidu.push.R as the lines around this block do.
     */
    public static final int lottieAnimationViewStyle = R.attr.lottieAnimationViewStyle;
    public static final int lottie_autoPlay = R.attr.lottie_autoPlay;
    public static final int lottie_cacheComposition = R.attr.lottie_cacheComposition;
    public static final int lottie_colorFilter = R.attr.lottie_colorFilter;
    /**
     * Names with underscores are kept exactly as they are spelled in the source R class. The field
     * name must match the source field name character for character, or the reference does not
     * compile.
     */
    public static final int lottie_enableMergePathsForKitKatAndAbove = R.attr.lottie_enableMergePathsForKitKatAndAbove;
    public static final int lottie_fallbackRes = R.attr.lottie_fallbackRes;
    public static final int lottie_fileName = R.attr.lottie_fileName;
    public static final int lottie_imageAssetsFolder = R.attr.lottie_imageAssetsFolder;
    public static final int lottie_loop = R.attr.lottie_loop;
    public static final int lottie_progress = R.attr.lottie_progress;
    public static final int lottie_rawRes = R.attr.lottie_rawRes;
    public static final int lottie_renderMode = R.attr.lottie_renderMode;
    public static final int lottie_repeatCount = R.attr.lottie_repeatCount;
    public static final int lottie_repeatMode = R.attr.lottie_repeatMode;
    public static final int lottie_scale = R.attr.lottie_scale;
    public static final int lottie_speed = R.attr.lottie_speed;
    public static final int lottie_url = R.attr.lottie_url;
    /**
     * After the imported-R block, the list goes back to com.baidu.push.R.attr and stays there
     * until ttcIndex.
     */
    public static final int maxButtonHeight = com.baidu.push.R.attr.maxButtonHeight;
    public static final int measureWithLargestChild = com.baidu.push.R.attr.measureWithLargestChild;
    public static final int menu = com.baidu.push.R.attr.menu;
    public static final int multiChoiceItemLayout = com.baidu.push.R.attr.multiChoiceItemLayout;
    public static final int navigationContentDescription = com.baidu.push.R.attr.navigationContentDescription;
    public static final int navigationIcon = com.baidu.push.R.attr.navigationIcon;
    public static final int navigationMode = com.baidu.push.R.attr.navigationMode;
    public static final int numericModifiers = com.baidu.push.R.attr.numericModifiers;
    public static final int overlapAnchor = com.baidu.push.R.attr.overlapAnchor;
    public static final int paddingBottomNoButtons = com.baidu.push.R.attr.paddingBottomNoButtons;
    public static final int paddingEnd = com.baidu.push.R.attr.paddingEnd;
    public static final int paddingStart = com.baidu.push.R.attr.paddingStart;
    public static final int paddingTopNoTitle = com.baidu.push.R.attr.paddingTopNoTitle;
    public static final int panelBackground = com.baidu.push.R.attr.panelBackground;
    public static final int panelMenuListTheme = com.baidu.push.R.attr.panelMenuListTheme;
    public static final int panelMenuListWidth = com.baidu.push.R.attr.panelMenuListWidth;
    public static final int popupMenuStyle = com.baidu.push.R.attr.popupMenuStyle;
    public static final int popupTheme = com.baidu.push.R.attr.popupTheme;
    public static final int popupWindowStyle = com.baidu.push.R.attr.popupWindowStyle;
    public static final int preserveIconSpacing = com.baidu.push.R.attr.preserveIconSpacing;
    public static final int progressBarPadding = com.baidu.push.R.attr.progressBarPadding;
    public static final int progressBarStyle = com.baidu.push.R.attr.progressBarStyle;
    public static final int queryBackground = com.baidu.push.R.attr.queryBackground;
    public static final int queryHint = com.baidu.push.R.attr.queryHint;
    public static final int radioButtonStyle = com.baidu.push.R.attr.radioButtonStyle;
    public static final int ratingBarStyle = com.baidu.push.R.attr.ratingBarStyle;
    public static final int ratingBarStyleIndicator = com.baidu.push.R.attr.ratingBarStyleIndicator;
    public static final int ratingBarStyleSmall = com.baidu.push.R.attr.ratingBarStyleSmall;
    public static final int searchHintIcon = com.baidu.push.R.attr.searchHintIcon;
    public static final int searchIcon = com.baidu.push.R.attr.searchIcon;
    public static final int searchViewStyle = com.baidu.push.R.attr.searchViewStyle;
    public static final int seekBarStyle = com.baidu.push.R.attr.seekBarStyle;
    public static final int selectableItemBackground = com.baidu.push.R.attr.selectableItemBackground;
    public static final int selectableItemBackgroundBorderless = com.baidu.push.R.attr.selectableItemBackgroundBorderless;
    public static final int showAsAction = com.baidu.push.R.attr.showAsAction;
    public static final int showDividers = com.baidu.push.R.attr.showDividers;
    public static final int showText = com.baidu.push.R.attr.showText;
    public static final int showTitle = com.baidu.push.R.attr.showTitle;
    public static final int singleChoiceItemLayout = com.baidu.push.R.attr.singleChoiceItemLayout;
    public static final int spinBars = com.baidu.push.R.attr.spinBars;
    public static final int spinnerDropDownItemStyle = com.baidu.push.R.attr.spinnerDropDownItemStyle;
    public static final int spinnerStyle = com.baidu.push.R.attr.spinnerStyle;
    public static final int splitTrack = com.baidu.push.R.attr.splitTrack;
    public static final int srcCompat = com.baidu.push.R.attr.srcCompat;
    /**
     * state_above_anchor is kept with its underscore like the lottie_ names. Its value comes from
     * com.baidu.push.R.attr, not the imported R, because the reference here is fully qualified.
     */
    public static final int state_above_anchor = com.baidu.push.R.attr.state_above_anchor;
    public static final int subMenuArrow = com.baidu.push.R.attr.subMenuArrow;
    public static final int submitBackground = com.baidu.push.R.attr.submitBackground;
    public static final int subtitle = com.baidu.push.R.attr.subtitle;
    public static final int subtitleTextAppearance = com.baidu.push.R.attr.subtitleTextAppearance;
    public static final int subtitleTextColor = com.baidu.push.R.attr.subtitleTextColor;
    public static final int subtitleTextStyle = com.baidu.push.R.attr.subtitleTextStyle;
    public static final int suggestionRowLayout = com.baidu.push.R.attr.suggestionRowLayout;
    public static final int switchMinWidth = com.baidu.push.R.attr.switchMinWidth;
    public static final int switchPadding = com.baidu.push.R.attr.switchPadding;
    public static final int switchStyle = com.baidu.push.R.attr.switchStyle;
    public static final int switchTextAppearance = com.baidu.push.R.attr.switchTextAppearance;
    public static final int textAllCaps = com.baidu.push.R.attr.textAllCaps;
    public static final int textAppearanceLargePopupMenu = com.baidu.push.R.attr.textAppearanceLargePopupMenu;
    public static final int textAppearanceListItem = com.baidu.push.R.attr.textAppearanceListItem;
    public static final int textAppearanceListItemSecondary = com.baidu.push.R.attr.textAppearanceListItemSecondary;
    public static final int textAppearanceListItemSmall = com.baidu.push.R.attr.textAppearanceListItemSmall;
    public static final int textAppearancePopupMenuHeader = com.baidu.push.R.attr.textAppearancePopupMenuHeader;
    public static final int textAppearanceSearchResultSubtitle = com.baidu.push.R.attr.textAppearanceSearchResultSubtitle;
    public static final int textAppearanceSearchResultTitle = com.baidu.push.R.attr.textAppearanceSearchResultTitle;
    public static final int textAppearanceSmallPopupMenu = com.baidu.push.R.attr.textAppearanceSmallPopupMenu;
    public static final int textColorAlertDialogListItem = com.baidu.push.R.attr.textColorAlertDialogListItem;
    public static final int textColorSearchUrl = com.baidu.push.R.attr.textColorSearchUrl;
    public static final int textLocale = com.baidu.push.R.attr.textLocale;
    public static final int theme = com.baidu.push.R.attr.theme;
    public static final int thickness = com.baidu.push.R.attr.thickness;
    public static final int thumbTextPadding = com.baidu.push.R.attr.thumbTextPadding;
    public static final int thumbTint = com.baidu.push.R.attr.thumbTint;
    public static final int thumbTintMode = com.baidu.push.R.attr.thumbTintMode;
    public static final int tickMark = com.baidu.push.R.attr.tickMark;
    public static final int tickMarkTint = com.baidu.push.R.attr.tickMarkTint;
    public static final int tickMarkTintMode = com.baidu.push.R.attr.tickMarkTintMode;
    public static final int tint = com.baidu.push.R.attr.tint;
    public static final int tintMode = com.baidu.push.R.attr.tintMode;
    public static final int title = com.baidu.push.R.attr.title;
    public static final int titleMargin = com.baidu.push.R.attr.titleMargin;
    public static final int titleMarginBottom = com.baidu.push.R.attr.titleMarginBottom;
    public static final int titleMarginEnd = com.baidu.push.R.attr.titleMarginEnd;
    public static final int titleMarginStart = com.baidu.push.R.attr.titleMarginStart;
    public static final int titleMarginTop = com.baidu.push.R.attr.titleMarginTop;
    public static final int titleMargins = com.baidu.push.R.attr.titleMargins;
    public static final int titleTextAppearance = com.baidu.push.R.attr.titleTextAppearance;
    public static final int titleTextColor = com.baidu.push.R.attr.titleTextColor;
    public static final int titleTextStyle = com.baidu.push.R.attr.titleTextStyle;
    public static final int toolbarNavigationButtonStyle = com.baidu.push.R.attr.toolbarNavigationButtonStyle;
    public static final int toolbarStyle = com.baidu.push.R.attr.toolbarStyle;
    public static final int tooltipForegroundColor = com.baidu.push.R.attr.tooltipForegroundColor;
    public static final int tooltipFrameBackground = com.baidu.push.R.attr.tooltipFrameBackground;
    public static final int tooltipText = com.baidu.push.R.attr.tooltipText;
    public static final int track = com.baidu.push.R.attr.track;
    public static final int trackTint = com.baidu.push.R.attr.trackTint;
    public static final int trackTintMode = com.baidu.push.R.attr.trackTintMode;
    /**
     * The last entry read from androidx.core.R.attr. It sorts after trackTintMode by name, not
     * next to the font group, so a search by source class has to cover the whole list.
     */
    public static final int ttcIndex = androidx.core.R.attr.ttcIndex;
    public static final int viewInflaterClass = com.baidu.push.R.attr.viewInflaterClass;
    public static final int voiceIcon = com.baidu.push.R.attr.voiceIcon;
    public static final int windowActionBar = com.baidu.push.R.attr.windowActionBar;
    public static final int windowActionBarOverlay = com.baidu.push.R.attr.windowActionBarOverlay;
    public static final int windowActionModeOverlay = com.baidu.push.R.attr.windowActionModeOverlay;
    public static final int windowFixedHeightMajor = com.baidu.push.R.attr.windowFixedHeightMajor;
    public static final int windowFixedHeightMinor = com.baidu.push.R.attr.windowFixedHeightMinor;
    public static final int windowFixedWidthMajor = com.baidu.push.R.attr.windowFixedWidthMajor;
    public static final int windowFixedWidthMinor = com.baidu.push.R.attr.windowFixedWidthMinor;
    public static final int windowMinWidthMajor = com.baidu.push.R.attr.windowMinWidthMajor;
    public static final int windowMinWidthMinor = com.baidu.push.R.attr.windowMinWidthMinor;
    /**
     * Closes the run of id fields. The last one, windowNoTitle, still reads com.baidu.push.R.attr.
     * The fields that follow are not resource ids.
     */
    public static final int windowNoTitle = com.baidu.push.R.attr.windowNoTitle;
    /**
     * The only instance field. It is transient, so Java serialization would skip it. It has no
     * initializer and nothing here assigns it, so every new instance starts with null.
     */
    public transient FieldHolder $fh;

    /**
     * The public no-argument constructor does nothing. Creating an instance sets no id values,
     * since those are static and set once for the class, and $fh stays null.
     */
    public AttrResourceIds() {
    }
}
