/*
 * Gathers Android style resource IDs into one final holder class, copying each value from a style
 * field of a generated R class. Most values come from com.baidu.push.R, AppTheme comes from
 * com.baidu.swan.apps.R, the notification entries come from androidx.core.R and androidx.media.R,
 * and the three jc_ entries come from the imported R. No method computes anything: a caller reads
 * a static field and passes the int wherever a style resource ID is expected. Two titan runtime
 * fields sit beside the constants, one static and one per instance, and no statement in this class
 * assigns either of them.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.xin.aiqicha.R;

/**
 * Declared final, so no subclass can add or shadow entries. Every style entry is static, so
 * callers read StyleResourceIds.Name directly and never need an instance. Each field keeps the
 * exact simple name of the field it copies, so the names here and in the source R classes stay in
 * lockstep. If a style is renamed or removed in its R class, the matching line here stops
 * compiling. A mismatch therefore fails the build and cannot silently resolve to another style.
 */
public final class StyleResourceIds {
   /**
    * Public, static and not final, unlike every int field in the class, so one value is shared by
    * all users and any code can replace it. The declaration has no initializer, so it holds null
    * until something outside this class assigns it. Its type comes from the titan runtime package
    * imported above. Nothing in this class reads it, so the values of the style fields never
    * depend on it.
    */
   public static Interceptable $ic;
   /**
    * Each entry is a static final int whose initializer reads a field of another class, and the
    * language rules follow from that. If the source field is itself a constant variable, this
    * field is a compile-time constant, and callers get the number inlined when they compile. They
    * then keep the old number until they are recompiled. If the source field is not final, the
    * value is read when this class initializes. The first read of such a non-constant static field
    * triggers that initialization.
    */
   public static final int AlertDialog_AppCompat = com.baidu.push.R.style.AlertDialog_AppCompat;
   public static final int AlertDialog_AppCompat_Light = com.baidu.push.R.style.AlertDialog_AppCompat_Light;
   /**
    * The Animation_ entries copy the identically named fields of com.baidu.push.R, as the
    * AlertDialog_ entries above do. Initializers run in textual order during class initialization.
    * No initializer reads another field of this class, so reordering or inserting lines cannot
    * expose an uninitialized zero through a forward reference.
    */
   public static final int Animation_AppCompat_Dialog = com.baidu.push.R.style.Animation_AppCompat_Dialog;
   public static final int Animation_AppCompat_DropDownUp = com.baidu.push.R.style.Animation_AppCompat_DropDownUp;
   public static final int Animation_AppCompat_Tooltip = com.baidu.push.R.style.Animation_AppCompat_Tooltip;
   /**
    * This is the only entry taken from com.baidu.swan.apps.R; the neighbouring entries use
    * com.baidu.push.R. The source package is written out in full on each line, so pointing an
    * entry at another R class means editing only that line. The target class must declare a style
    * with the same simple name, or compilation fails.
    */
   public static final int AppTheme = com.baidu.swan.apps.R.style.AppTheme;
   /**
    * The Base_ entries begin here, still read from com.baidu.push.R. Together with the other
    * entries, they sit roughly in sorted name order, with underscores and digits placed by
    * character code. That order is only a convention for finding entries by eye; no code searches
    * or indexes them by position. A new entry can go anywhere without changing any existing value.
    */
   public static final int Base_AlertDialog_AppCompat = com.baidu.push.R.style.Base_AlertDialog_AppCompat;
   public static final int Base_AlertDialog_AppCompat_Light = com.baidu.push.R.style.Base_AlertDialog_AppCompat_Light;
   public static final int Base_Animation_AppCompat_Dialog = com.baidu.push.R.style.Base_Animation_AppCompat_Dialog;
   public static final int Base_Animation_AppCompat_DropDownUp = com.baidu.push.R.style.Base_Animation_AppCompat_DropDownUp;
   public static final int Base_Animation_AppCompat_Tooltip = com.baidu.push.R.style.Base_Animation_AppCompat_Tooltip;
   public static final int Base_DialogWindowTitleBackground_AppCompat = com.baidu.push.R.style.Base_DialogWindowTitleBackground_AppCompat;
   public static final int Base_DialogWindowTitle_AppCompat = com.baidu.push.R.style.Base_DialogWindowTitle_AppCompat;
   /**
    * Each Base_TextAppearance_ entry, including every _Inverse and size variant, is an independent
    * copy of one source field. A pair such as Base_TextAppearance_AppCompat_Large and
    * Base_TextAppearance_AppCompat_Large_Inverse shares no logic here: each reads its own field of
    * com.baidu.push.R. Changing one never affects the other, and any link between the two styles
    * lives in the resources, not in this class.
    */
   public static final int Base_TextAppearance_AppCompat = com.baidu.push.R.style.Base_TextAppearance_AppCompat;
   public static final int Base_TextAppearance_AppCompat_Body1 = com.baidu.push.R.style.Base_TextAppearance_AppCompat_Body1;
   public static final int Base_TextAppearance_AppCompat_Body2 = com.baidu.push.R.style.Base_TextAppearance_AppCompat_Body2;
   public static final int Base_TextAppearance_AppCompat_Button = com.baidu.push.R.style.Base_TextAppearance_AppCompat_Button;
   public static final int Base_TextAppearance_AppCompat_Caption = com.baidu.push.R.style.Base_TextAppearance_AppCompat_Caption;
   public static final int Base_TextAppearance_AppCompat_Display1 = com.baidu.push.R.style.Base_TextAppearance_AppCompat_Display1;
   public static final int Base_TextAppearance_AppCompat_Display2 = com.baidu.push.R.style.Base_TextAppearance_AppCompat_Display2;
   public static final int Base_TextAppearance_AppCompat_Display3 = com.baidu.push.R.style.Base_TextAppearance_AppCompat_Display3;
   public static final int Base_TextAppearance_AppCompat_Display4 = com.baidu.push.R.style.Base_TextAppearance_AppCompat_Display4;
   public static final int Base_TextAppearance_AppCompat_Headline = com.baidu.push.R.style.Base_TextAppearance_AppCompat_Headline;
   public static final int Base_TextAppearance_AppCompat_Inverse = com.baidu.push.R.style.Base_TextAppearance_AppCompat_Inverse;
   public static final int Base_TextAppearance_AppCompat_Large = com.baidu.push.R.style.Base_TextAppearance_AppCompat_Large;
   public static final int Base_TextAppearance_AppCompat_Large_Inverse = com.baidu.push.R.style.Base_TextAppearance_AppCompat_Large_Inverse;
   /**
    * The _Light_Widget_PopupMenu_ entries are listed separately from the Widget_PopupMenu_ entries
    * further down. They copy distinct fields of com.baidu.push.R, so the two lines are separate
    * values and cannot stand in for each other.
    */
   public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = com.baidu.push.R.style.Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large;
   public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = com.baidu.push.R.style.Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small;
   public static final int Base_TextAppearance_AppCompat_Medium = com.baidu.push.R.style.Base_TextAppearance_AppCompat_Medium;
   public static final int Base_TextAppearance_AppCompat_Medium_Inverse = com.baidu.push.R.style.Base_TextAppearance_AppCompat_Medium_Inverse;
   public static final int Base_TextAppearance_AppCompat_Menu = com.baidu.push.R.style.Base_TextAppearance_AppCompat_Menu;
   public static final int Base_TextAppearance_AppCompat_SearchResult = com.baidu.push.R.style.Base_TextAppearance_AppCompat_SearchResult;
   public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = com.baidu.push.R.style.Base_TextAppearance_AppCompat_SearchResult_Subtitle;
   public static final int Base_TextAppearance_AppCompat_SearchResult_Title = com.baidu.push.R.style.Base_TextAppearance_AppCompat_SearchResult_Title;
   public static final int Base_TextAppearance_AppCompat_Small = com.baidu.push.R.style.Base_TextAppearance_AppCompat_Small;
   public static final int Base_TextAppearance_AppCompat_Small_Inverse = com.baidu.push.R.style.Base_TextAppearance_AppCompat_Small_Inverse;
   public static final int Base_TextAppearance_AppCompat_Subhead = com.baidu.push.R.style.Base_TextAppearance_AppCompat_Subhead;
   public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = com.baidu.push.R.style.Base_TextAppearance_AppCompat_Subhead_Inverse;
   public static final int Base_TextAppearance_AppCompat_Title = com.baidu.push.R.style.Base_TextAppearance_AppCompat_Title;
   public static final int Base_TextAppearance_AppCompat_Title_Inverse = com.baidu.push.R.style.Base_TextAppearance_AppCompat_Title_Inverse;
   public static final int Base_TextAppearance_AppCompat_Tooltip = com.baidu.push.R.style.Base_TextAppearance_AppCompat_Tooltip;
   /**
    * The ActionBar and ActionMode text entries follow the same one-field-per-style pattern. A
    * caller that needs a style missing from this list must add a line that reads the matching
    * source field. Reading a field that does not exist here is a compile error, not a runtime
    * lookup failure, since nothing in the class resolves styles by name.
    */
   public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = com.baidu.push.R.style.Base_TextAppearance_AppCompat_Widget_ActionBar_Menu;
   public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = com.baidu.push.R.style.Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle;
   public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = com.baidu.push.R.style.Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse;
   public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = com.baidu.push.R.style.Base_TextAppearance_AppCompat_Widget_ActionBar_Title;
   public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = com.baidu.push.R.style.Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse;
   public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = com.baidu.push.R.style.Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle;
   public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = com.baidu.push.R.style.Base_TextAppearance_AppCompat_Widget_ActionMode_Title;
   public static final int Base_TextAppearance_AppCompat_Widget_Button = com.baidu.push.R.style.Base_TextAppearance_AppCompat_Widget_Button;
   public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = com.baidu.push.R.style.Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored;
   public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = com.baidu.push.R.style.Base_TextAppearance_AppCompat_Widget_Button_Colored;
   public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = com.baidu.push.R.style.Base_TextAppearance_AppCompat_Widget_Button_Inverse;
   public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = com.baidu.push.R.style.Base_TextAppearance_AppCompat_Widget_DropDownItem;
   public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = com.baidu.push.R.style.Base_TextAppearance_AppCompat_Widget_PopupMenu_Header;
   public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = com.baidu.push.R.style.Base_TextAppearance_AppCompat_Widget_PopupMenu_Large;
   public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = com.baidu.push.R.style.Base_TextAppearance_AppCompat_Widget_PopupMenu_Small;
   public static final int Base_TextAppearance_AppCompat_Widget_Switch = com.baidu.push.R.style.Base_TextAppearance_AppCompat_Widget_Switch;
   public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = com.baidu.push.R.style.Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem;
   public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = com.baidu.push.R.style.Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item;
   public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = com.baidu.push.R.style.Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle;
   public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = com.baidu.push.R.style.Base_TextAppearance_Widget_AppCompat_Toolbar_Title;
   /**
    * The Base_ThemeOverlay_ entries copy overlay style IDs from com.baidu.push.R, in the same way
    * as the text appearance entries. This class only carries the numbers. Applying them to a theme
    * or a view is left entirely to the code that reads these fields.
    */
   public static final int Base_ThemeOverlay_AppCompat = com.baidu.push.R.style.Base_ThemeOverlay_AppCompat;
   public static final int Base_ThemeOverlay_AppCompat_ActionBar = com.baidu.push.R.style.Base_ThemeOverlay_AppCompat_ActionBar;
   public static final int Base_ThemeOverlay_AppCompat_Dark = com.baidu.push.R.style.Base_ThemeOverlay_AppCompat_Dark;
   public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = com.baidu.push.R.style.Base_ThemeOverlay_AppCompat_Dark_ActionBar;
   public static final int Base_ThemeOverlay_AppCompat_Dialog = com.baidu.push.R.style.Base_ThemeOverlay_AppCompat_Dialog;
   public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = com.baidu.push.R.style.Base_ThemeOverlay_AppCompat_Dialog_Alert;
   public static final int Base_ThemeOverlay_AppCompat_Light = com.baidu.push.R.style.Base_ThemeOverlay_AppCompat_Light;
   /**
    * The Base_Theme_ entries hold theme style IDs. An int read from here is what a method such as
    * Context.setTheme takes as its resource argument. No field here is checked or adjusted before
    * use: a caller gets exactly the value the source R field held when this class initialized or
    * was compiled.
    */
   public static final int Base_Theme_AppCompat = com.baidu.push.R.style.Base_Theme_AppCompat;
   public static final int Base_Theme_AppCompat_CompactMenu = com.baidu.push.R.style.Base_Theme_AppCompat_CompactMenu;
   public static final int Base_Theme_AppCompat_Dialog = com.baidu.push.R.style.Base_Theme_AppCompat_Dialog;
   public static final int Base_Theme_AppCompat_DialogWhenLarge = com.baidu.push.R.style.Base_Theme_AppCompat_DialogWhenLarge;
   public static final int Base_Theme_AppCompat_Dialog_Alert = com.baidu.push.R.style.Base_Theme_AppCompat_Dialog_Alert;
   public static final int Base_Theme_AppCompat_Dialog_FixedSize = com.baidu.push.R.style.Base_Theme_AppCompat_Dialog_FixedSize;
   public static final int Base_Theme_AppCompat_Dialog_MinWidth = com.baidu.push.R.style.Base_Theme_AppCompat_Dialog_MinWidth;
   public static final int Base_Theme_AppCompat_Light = com.baidu.push.R.style.Base_Theme_AppCompat_Light;
   public static final int Base_Theme_AppCompat_Light_DarkActionBar = com.baidu.push.R.style.Base_Theme_AppCompat_Light_DarkActionBar;
   public static final int Base_Theme_AppCompat_Light_Dialog = com.baidu.push.R.style.Base_Theme_AppCompat_Light_Dialog;
   public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = com.baidu.push.R.style.Base_Theme_AppCompat_Light_DialogWhenLarge;
   public static final int Base_Theme_AppCompat_Light_Dialog_Alert = com.baidu.push.R.style.Base_Theme_AppCompat_Light_Dialog_Alert;
   public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = com.baidu.push.R.style.Base_Theme_AppCompat_Light_Dialog_FixedSize;
   public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = com.baidu.push.R.style.Base_Theme_AppCompat_Light_Dialog_MinWidth;
   /**
    * The Base_V21_ through Base_V7_ entries carry the digits as part of their names only. This
    * class never checks the running platform and never picks among them. Whichever field a caller
    * reads is the value it gets, so any choice among them by platform level must be made by the
    * caller or by the resource system when the style is resolved.
    */
   public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = com.baidu.push.R.style.Base_V21_ThemeOverlay_AppCompat_Dialog;
   public static final int Base_V21_Theme_AppCompat = com.baidu.push.R.style.Base_V21_Theme_AppCompat;
   public static final int Base_V21_Theme_AppCompat_Dialog = com.baidu.push.R.style.Base_V21_Theme_AppCompat_Dialog;
   public static final int Base_V21_Theme_AppCompat_Light = com.baidu.push.R.style.Base_V21_Theme_AppCompat_Light;
   public static final int Base_V21_Theme_AppCompat_Light_Dialog = com.baidu.push.R.style.Base_V21_Theme_AppCompat_Light_Dialog;
   public static final int Base_V22_Theme_AppCompat = com.baidu.push.R.style.Base_V22_Theme_AppCompat;
   public static final int Base_V22_Theme_AppCompat_Light = com.baidu.push.R.style.Base_V22_Theme_AppCompat_Light;
   public static final int Base_V23_Theme_AppCompat = com.baidu.push.R.style.Base_V23_Theme_AppCompat;
   public static final int Base_V23_Theme_AppCompat_Light = com.baidu.push.R.style.Base_V23_Theme_AppCompat_Light;
   public static final int Base_V26_Theme_AppCompat = com.baidu.push.R.style.Base_V26_Theme_AppCompat;
   public static final int Base_V26_Theme_AppCompat_Light = com.baidu.push.R.style.Base_V26_Theme_AppCompat_Light;
   /**
    * The entries that name a Toolbar, such as this one and Base_V7_Widget_AppCompat_Toolbar, come
    * from the same source class as the theme entries above it. A caller can mix a theme ID and a
    * widget style ID freely here, since both are plain ints with no type that separates them.
    * Passing one where the other is expected therefore compiles and is only caught, if at all, at
    * runtime.
    */
   public static final int Base_V26_Widget_AppCompat_Toolbar = com.baidu.push.R.style.Base_V26_Widget_AppCompat_Toolbar;
   public static final int Base_V28_Theme_AppCompat = com.baidu.push.R.style.Base_V28_Theme_AppCompat;
   public static final int Base_V28_Theme_AppCompat_Light = com.baidu.push.R.style.Base_V28_Theme_AppCompat_Light;
   public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = com.baidu.push.R.style.Base_V7_ThemeOverlay_AppCompat_Dialog;
   public static final int Base_V7_Theme_AppCompat = com.baidu.push.R.style.Base_V7_Theme_AppCompat;
   public static final int Base_V7_Theme_AppCompat_Dialog = com.baidu.push.R.style.Base_V7_Theme_AppCompat_Dialog;
   public static final int Base_V7_Theme_AppCompat_Light = com.baidu.push.R.style.Base_V7_Theme_AppCompat_Light;
   public static final int Base_V7_Theme_AppCompat_Light_Dialog = com.baidu.push.R.style.Base_V7_Theme_AppCompat_Light_Dialog;
   public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = com.baidu.push.R.style.Base_V7_Widget_AppCompat_AutoCompleteTextView;
   public static final int Base_V7_Widget_AppCompat_EditText = com.baidu.push.R.style.Base_V7_Widget_AppCompat_EditText;
   public static final int Base_V7_Widget_AppCompat_Toolbar = com.baidu.push.R.style.Base_V7_Widget_AppCompat_Toolbar;
   /**
    * The Base_Widget_ entries start here, one per widget style in com.baidu.push.R. Because every
    * field is an int with no wrapper type, an entry stays valid only inside the application whose
    * resources define the ID. The number is meaningful only when resolved against those resources,
    * not as a standalone value.
    */
   public static final int Base_Widget_AppCompat_ActionBar = com.baidu.push.R.style.Base_Widget_AppCompat_ActionBar;
   public static final int Base_Widget_AppCompat_ActionBar_Solid = com.baidu.push.R.style.Base_Widget_AppCompat_ActionBar_Solid;
   public static final int Base_Widget_AppCompat_ActionBar_TabBar = com.baidu.push.R.style.Base_Widget_AppCompat_ActionBar_TabBar;
   public static final int Base_Widget_AppCompat_ActionBar_TabText = com.baidu.push.R.style.Base_Widget_AppCompat_ActionBar_TabText;
   public static final int Base_Widget_AppCompat_ActionBar_TabView = com.baidu.push.R.style.Base_Widget_AppCompat_ActionBar_TabView;
   public static final int Base_Widget_AppCompat_ActionButton = com.baidu.push.R.style.Base_Widget_AppCompat_ActionButton;
   public static final int Base_Widget_AppCompat_ActionButton_CloseMode = com.baidu.push.R.style.Base_Widget_AppCompat_ActionButton_CloseMode;
   public static final int Base_Widget_AppCompat_ActionButton_Overflow = com.baidu.push.R.style.Base_Widget_AppCompat_ActionButton_Overflow;
   public static final int Base_Widget_AppCompat_ActionMode = com.baidu.push.R.style.Base_Widget_AppCompat_ActionMode;
   public static final int Base_Widget_AppCompat_ActivityChooserView = com.baidu.push.R.style.Base_Widget_AppCompat_ActivityChooserView;
   public static final int Base_Widget_AppCompat_AutoCompleteTextView = com.baidu.push.R.style.Base_Widget_AppCompat_AutoCompleteTextView;
   public static final int Base_Widget_AppCompat_Button = com.baidu.push.R.style.Base_Widget_AppCompat_Button;
   public static final int Base_Widget_AppCompat_ButtonBar = com.baidu.push.R.style.Base_Widget_AppCompat_ButtonBar;
   public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = com.baidu.push.R.style.Base_Widget_AppCompat_ButtonBar_AlertDialog;
   /**
    * The button variants, such as _Borderless, _Colored, _Small and _ButtonBar_AlertDialog, are
    * separate fields, each reading its own source field. Two entries with similar names may still
    * hold different numbers. Code that compares style IDs must compare the exact fields it means,
    * never fields that merely share a name prefix.
    */
   public static final int Base_Widget_AppCompat_Button_Borderless = com.baidu.push.R.style.Base_Widget_AppCompat_Button_Borderless;
   public static final int Base_Widget_AppCompat_Button_Borderless_Colored = com.baidu.push.R.style.Base_Widget_AppCompat_Button_Borderless_Colored;
   public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = com.baidu.push.R.style.Base_Widget_AppCompat_Button_ButtonBar_AlertDialog;
   public static final int Base_Widget_AppCompat_Button_Colored = com.baidu.push.R.style.Base_Widget_AppCompat_Button_Colored;
   public static final int Base_Widget_AppCompat_Button_Small = com.baidu.push.R.style.Base_Widget_AppCompat_Button_Small;
   public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = com.baidu.push.R.style.Base_Widget_AppCompat_CompoundButton_CheckBox;
   public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = com.baidu.push.R.style.Base_Widget_AppCompat_CompoundButton_RadioButton;
   public static final int Base_Widget_AppCompat_CompoundButton_Switch = com.baidu.push.R.style.Base_Widget_AppCompat_CompoundButton_Switch;
   public static final int Base_Widget_AppCompat_DrawerArrowToggle = com.baidu.push.R.style.Base_Widget_AppCompat_DrawerArrowToggle;
   public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = com.baidu.push.R.style.Base_Widget_AppCompat_DrawerArrowToggle_Common;
   public static final int Base_Widget_AppCompat_DropDownItem_Spinner = com.baidu.push.R.style.Base_Widget_AppCompat_DropDownItem_Spinner;
   public static final int Base_Widget_AppCompat_EditText = com.baidu.push.R.style.Base_Widget_AppCompat_EditText;
   public static final int Base_Widget_AppCompat_ImageButton = com.baidu.push.R.style.Base_Widget_AppCompat_ImageButton;
   /**
    * The Base_Widget_AppCompat_Light_ entries parallel the unprefixed Base_Widget_AppCompat_
    * entries above. The parallel is purely in the names: each line reads its own field, and
    * nothing maps a Light entry to its counterpart. Code that switches between the two sets must
    * name both fields itself.
    */
   public static final int Base_Widget_AppCompat_Light_ActionBar = com.baidu.push.R.style.Base_Widget_AppCompat_Light_ActionBar;
   public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = com.baidu.push.R.style.Base_Widget_AppCompat_Light_ActionBar_Solid;
   public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = com.baidu.push.R.style.Base_Widget_AppCompat_Light_ActionBar_TabBar;
   public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = com.baidu.push.R.style.Base_Widget_AppCompat_Light_ActionBar_TabText;
   public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = com.baidu.push.R.style.Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse;
   public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = com.baidu.push.R.style.Base_Widget_AppCompat_Light_ActionBar_TabView;
   public static final int Base_Widget_AppCompat_Light_PopupMenu = com.baidu.push.R.style.Base_Widget_AppCompat_Light_PopupMenu;
   public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = com.baidu.push.R.style.Base_Widget_AppCompat_Light_PopupMenu_Overflow;
   public static final int Base_Widget_AppCompat_ListMenuView = com.baidu.push.R.style.Base_Widget_AppCompat_ListMenuView;
   public static final int Base_Widget_AppCompat_ListPopupWindow = com.baidu.push.R.style.Base_Widget_AppCompat_ListPopupWindow;
   public static final int Base_Widget_AppCompat_ListView = com.baidu.push.R.style.Base_Widget_AppCompat_ListView;
   public static final int Base_Widget_AppCompat_ListView_DropDown = com.baidu.push.R.style.Base_Widget_AppCompat_ListView_DropDown;
   public static final int Base_Widget_AppCompat_ListView_Menu = com.baidu.push.R.style.Base_Widget_AppCompat_ListView_Menu;
   public static final int Base_Widget_AppCompat_PopupMenu = com.baidu.push.R.style.Base_Widget_AppCompat_PopupMenu;
   public static final int Base_Widget_AppCompat_PopupMenu_Overflow = com.baidu.push.R.style.Base_Widget_AppCompat_PopupMenu_Overflow;
   public static final int Base_Widget_AppCompat_PopupWindow = com.baidu.push.R.style.Base_Widget_AppCompat_PopupWindow;
   public static final int Base_Widget_AppCompat_ProgressBar = com.baidu.push.R.style.Base_Widget_AppCompat_ProgressBar;
   public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = com.baidu.push.R.style.Base_Widget_AppCompat_ProgressBar_Horizontal;
   public static final int Base_Widget_AppCompat_RatingBar = com.baidu.push.R.style.Base_Widget_AppCompat_RatingBar;
   public static final int Base_Widget_AppCompat_RatingBar_Indicator = com.baidu.push.R.style.Base_Widget_AppCompat_RatingBar_Indicator;
   public static final int Base_Widget_AppCompat_RatingBar_Small = com.baidu.push.R.style.Base_Widget_AppCompat_RatingBar_Small;
   public static final int Base_Widget_AppCompat_SearchView = com.baidu.push.R.style.Base_Widget_AppCompat_SearchView;
   public static final int Base_Widget_AppCompat_SearchView_ActionBar = com.baidu.push.R.style.Base_Widget_AppCompat_SearchView_ActionBar;
   public static final int Base_Widget_AppCompat_SeekBar = com.baidu.push.R.style.Base_Widget_AppCompat_SeekBar;
   public static final int Base_Widget_AppCompat_SeekBar_Discrete = com.baidu.push.R.style.Base_Widget_AppCompat_SeekBar_Discrete;
   public static final int Base_Widget_AppCompat_Spinner = com.baidu.push.R.style.Base_Widget_AppCompat_Spinner;
   public static final int Base_Widget_AppCompat_Spinner_Underlined = com.baidu.push.R.style.Base_Widget_AppCompat_Spinner_Underlined;
   public static final int Base_Widget_AppCompat_TextView_SpinnerItem = com.baidu.push.R.style.Base_Widget_AppCompat_TextView_SpinnerItem;
   public static final int Base_Widget_AppCompat_Toolbar = com.baidu.push.R.style.Base_Widget_AppCompat_Toolbar;
   public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = com.baidu.push.R.style.Base_Widget_AppCompat_Toolbar_Button_Navigation;
   /**
    * The Platform_ entries also come from com.baidu.push.R. The digits inside names such as
    * Platform_V21_AppCompat and Platform_V25_AppCompat are part of the identifiers only, and no
    * condition in this class tests them.
    */
   public static final int Platform_AppCompat = com.baidu.push.R.style.Platform_AppCompat;
   public static final int Platform_AppCompat_Light = com.baidu.push.R.style.Platform_AppCompat_Light;
   public static final int Platform_ThemeOverlay_AppCompat = com.baidu.push.R.style.Platform_ThemeOverlay_AppCompat;
   public static final int Platform_ThemeOverlay_AppCompat_Dark = com.baidu.push.R.style.Platform_ThemeOverlay_AppCompat_Dark;
   public static final int Platform_ThemeOverlay_AppCompat_Light = com.baidu.push.R.style.Platform_ThemeOverlay_AppCompat_Light;
   public static final int Platform_V21_AppCompat = com.baidu.push.R.style.Platform_V21_AppCompat;
   public static final int Platform_V21_AppCompat_Light = com.baidu.push.R.style.Platform_V21_AppCompat_Light;
   public static final int Platform_V25_AppCompat = com.baidu.push.R.style.Platform_V25_AppCompat;
   public static final int Platform_V25_AppCompat_Light = com.baidu.push.R.style.Platform_V25_AppCompat_Light;
   public static final int Platform_Widget_AppCompat_Spinner = com.baidu.push.R.style.Platform_Widget_AppCompat_Spinner;
   /**
    * This is an instance field, unlike every other field in the class, so each object created
    * through the public constructor gets its own copy. That copy starts as null because the
    * declaration has no initializer. The transient modifier keeps it out of default Java
    * serialization, which matters only for code that serializes an instance. Its position between
    * the Platform_ and RtlOverlay_ entries has no effect, since instance fields are not part of
    * static initialization.
    */
   public transient FieldHolder $fh;
   /**
    * The RtlOverlay_ entries copy overlay style IDs field by field, with no conversion. Like every
    * other entry, they are final, so once this class has initialized, no code can reassign them. A
    * maintainer who needs a different value must change the source R reference, not assign a new
    * value at runtime.
    */
   public static final int RtlOverlay_DialogWindowTitle_AppCompat = com.baidu.push.R.style.RtlOverlay_DialogWindowTitle_AppCompat;
   public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = com.baidu.push.R.style.RtlOverlay_Widget_AppCompat_ActionBar_TitleItem;
   public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = com.baidu.push.R.style.RtlOverlay_Widget_AppCompat_DialogTitle_Icon;
   public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = com.baidu.push.R.style.RtlOverlay_Widget_AppCompat_PopupMenuItem;
   public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = com.baidu.push.R.style.RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup;
   public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut = com.baidu.push.R.style.RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut;
   public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow = com.baidu.push.R.style.RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow;
   public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = com.baidu.push.R.style.RtlOverlay_Widget_AppCompat_PopupMenuItem_Text;
   public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title = com.baidu.push.R.style.RtlOverlay_Widget_AppCompat_PopupMenuItem_Title;
   public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = com.baidu.push.R.style.RtlOverlay_Widget_AppCompat_SearchView_MagIcon;
   public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = com.baidu.push.R.style.RtlOverlay_Widget_AppCompat_Search_DropDown;
   public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = com.baidu.push.R.style.RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1;
   public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = com.baidu.push.R.style.RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2;
   public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = com.baidu.push.R.style.RtlOverlay_Widget_AppCompat_Search_DropDown_Query;
   public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = com.baidu.push.R.style.RtlOverlay_Widget_AppCompat_Search_DropDown_Text;
   /**
    * The two RtlUnderlay_ entries complete the right-to-left group. They differ from the
    * RtlOverlay_ entries only in the source field they read. Nothing ties the underlay entries to
    * the overlay entries, so editing one group leaves the other unchanged.
    */
   public static final int RtlUnderlay_Widget_AppCompat_ActionButton = com.baidu.push.R.style.RtlUnderlay_Widget_AppCompat_ActionButton;
   public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = com.baidu.push.R.style.RtlUnderlay_Widget_AppCompat_ActionButton_Overflow;
   /**
    * The non-Base TextAppearance_AppCompat_ entries repeat most suffixes of the
    * Base_TextAppearance_AppCompat_ block but read different source fields. For example,
    * TextAppearance_AppCompat_Body1 and Base_TextAppearance_AppCompat_Body1 are two separate reads
    * of two separate fields. A caller must pick the one it intends, because this class never links
    * them.
    */
   public static final int TextAppearance_AppCompat = com.baidu.push.R.style.TextAppearance_AppCompat;
   public static final int TextAppearance_AppCompat_Body1 = com.baidu.push.R.style.TextAppearance_AppCompat_Body1;
   public static final int TextAppearance_AppCompat_Body2 = com.baidu.push.R.style.TextAppearance_AppCompat_Body2;
   public static final int TextAppearance_AppCompat_Button = com.baidu.push.R.style.TextAppearance_AppCompat_Button;
   public static final int TextAppearance_AppCompat_Caption = com.baidu.push.R.style.TextAppearance_AppCompat_Caption;
   public static final int TextAppearance_AppCompat_Display1 = com.baidu.push.R.style.TextAppearance_AppCompat_Display1;
   public static final int TextAppearance_AppCompat_Display2 = com.baidu.push.R.style.TextAppearance_AppCompat_Display2;
   public static final int TextAppearance_AppCompat_Display3 = com.baidu.push.R.style.TextAppearance_AppCompat_Display3;
   public static final int TextAppearance_AppCompat_Display4 = com.baidu.push.R.style.TextAppearance_AppCompat_Display4;
   public static final int TextAppearance_AppCompat_Headline = com.baidu.push.R.style.TextAppearance_AppCompat_Headline;
   public static final int TextAppearance_AppCompat_Inverse = com.baidu.push.R.style.TextAppearance_AppCompat_Inverse;
   public static final int TextAppearance_AppCompat_Large = com.baidu.push.R.style.TextAppearance_AppCompat_Large;
   public static final int TextAppearance_AppCompat_Large_Inverse = com.baidu.push.R.style.TextAppearance_AppCompat_Large_Inverse;
   /**
    * The _Light_SearchResult_ entries sit only in this non-Base block. Their Base_ counterparts
    * above have no _Light_ infix, so a name appearing in one block does not guarantee a matching
    * name in the other. Check the list before assuming a given variant exists.
    */
   public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = com.baidu.push.R.style.TextAppearance_AppCompat_Light_SearchResult_Subtitle;
   public static final int TextAppearance_AppCompat_Light_SearchResult_Title = com.baidu.push.R.style.TextAppearance_AppCompat_Light_SearchResult_Title;
   public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = com.baidu.push.R.style.TextAppearance_AppCompat_Light_Widget_PopupMenu_Large;
   public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = com.baidu.push.R.style.TextAppearance_AppCompat_Light_Widget_PopupMenu_Small;
   public static final int TextAppearance_AppCompat_Medium = com.baidu.push.R.style.TextAppearance_AppCompat_Medium;
   public static final int TextAppearance_AppCompat_Medium_Inverse = com.baidu.push.R.style.TextAppearance_AppCompat_Medium_Inverse;
   public static final int TextAppearance_AppCompat_Menu = com.baidu.push.R.style.TextAppearance_AppCompat_Menu;
   public static final int TextAppearance_AppCompat_SearchResult_Subtitle = com.baidu.push.R.style.TextAppearance_AppCompat_SearchResult_Subtitle;
   public static final int TextAppearance_AppCompat_SearchResult_Title = com.baidu.push.R.style.TextAppearance_AppCompat_SearchResult_Title;
   public static final int TextAppearance_AppCompat_Small = com.baidu.push.R.style.TextAppearance_AppCompat_Small;
   public static final int TextAppearance_AppCompat_Small_Inverse = com.baidu.push.R.style.TextAppearance_AppCompat_Small_Inverse;
   public static final int TextAppearance_AppCompat_Subhead = com.baidu.push.R.style.TextAppearance_AppCompat_Subhead;
   public static final int TextAppearance_AppCompat_Subhead_Inverse = com.baidu.push.R.style.TextAppearance_AppCompat_Subhead_Inverse;
   public static final int TextAppearance_AppCompat_Title = com.baidu.push.R.style.TextAppearance_AppCompat_Title;
   public static final int TextAppearance_AppCompat_Title_Inverse = com.baidu.push.R.style.TextAppearance_AppCompat_Title_Inverse;
   public static final int TextAppearance_AppCompat_Tooltip = com.baidu.push.R.style.TextAppearance_AppCompat_Tooltip;
   public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = com.baidu.push.R.style.TextAppearance_AppCompat_Widget_ActionBar_Menu;
   public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = com.baidu.push.R.style.TextAppearance_AppCompat_Widget_ActionBar_Subtitle;
   public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = com.baidu.push.R.style.TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse;
   public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = com.baidu.push.R.style.TextAppearance_AppCompat_Widget_ActionBar_Title;
   public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = com.baidu.push.R.style.TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse;
   public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = com.baidu.push.R.style.TextAppearance_AppCompat_Widget_ActionMode_Subtitle;
   public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = com.baidu.push.R.style.TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse;
   public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = com.baidu.push.R.style.TextAppearance_AppCompat_Widget_ActionMode_Title;
   public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = com.baidu.push.R.style.TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse;
   public static final int TextAppearance_AppCompat_Widget_Button = com.baidu.push.R.style.TextAppearance_AppCompat_Widget_Button;
   public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = com.baidu.push.R.style.TextAppearance_AppCompat_Widget_Button_Borderless_Colored;
   public static final int TextAppearance_AppCompat_Widget_Button_Colored = com.baidu.push.R.style.TextAppearance_AppCompat_Widget_Button_Colored;
   public static final int TextAppearance_AppCompat_Widget_Button_Inverse = com.baidu.push.R.style.TextAppearance_AppCompat_Widget_Button_Inverse;
   public static final int TextAppearance_AppCompat_Widget_DropDownItem = com.baidu.push.R.style.TextAppearance_AppCompat_Widget_DropDownItem;
   public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header = com.baidu.push.R.style.TextAppearance_AppCompat_Widget_PopupMenu_Header;
   public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = com.baidu.push.R.style.TextAppearance_AppCompat_Widget_PopupMenu_Large;
   public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = com.baidu.push.R.style.TextAppearance_AppCompat_Widget_PopupMenu_Small;
   public static final int TextAppearance_AppCompat_Widget_Switch = com.baidu.push.R.style.TextAppearance_AppCompat_Widget_Switch;
   public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = com.baidu.push.R.style.TextAppearance_AppCompat_Widget_TextView_SpinnerItem;
   /**
    * The notification text entries switch source classes from line to line: names without a Media
    * suffix read androidx.core.R, while names ending in _Media read androidx.media.R. Moving a
    * Media entry to androidx.core.R, or the reverse, compiles only if the target class declares a
    * field with that exact name. Otherwise the build fails.
    */
   public static final int TextAppearance_Compat_Notification = androidx.core.R.style.TextAppearance_Compat_Notification;
   public static final int TextAppearance_Compat_Notification_Info = androidx.core.R.style.TextAppearance_Compat_Notification_Info;
   /**
    * This is the first entry read from androidx.media.R, written with its full package like the
    * androidx.core.R lines around it. Those qualified names never collide with the imported R,
    * because a fully qualified name does not depend on imports.
    */
   public static final int TextAppearance_Compat_Notification_Info_Media = androidx.media.R.style.TextAppearance_Compat_Notification_Info_Media;
   public static final int TextAppearance_Compat_Notification_Line2 = androidx.core.R.style.TextAppearance_Compat_Notification_Line2;
   public static final int TextAppearance_Compat_Notification_Line2_Media = androidx.media.R.style.TextAppearance_Compat_Notification_Line2_Media;
   public static final int TextAppearance_Compat_Notification_Media = androidx.media.R.style.TextAppearance_Compat_Notification_Media;
   public static final int TextAppearance_Compat_Notification_Time = androidx.core.R.style.TextAppearance_Compat_Notification_Time;
   public static final int TextAppearance_Compat_Notification_Time_Media = androidx.media.R.style.TextAppearance_Compat_Notification_Time_Media;
   public static final int TextAppearance_Compat_Notification_Title = androidx.core.R.style.TextAppearance_Compat_Notification_Title;
   public static final int TextAppearance_Compat_Notification_Title_Media = androidx.media.R.style.TextAppearance_Compat_Notification_Title_Media;
   /**
    * The TextAppearance_Widget_ entries for the expanded menu item and the toolbar title and
    * subtitle return to com.baidu.push.R. Each one is independent of the
    * Base_TextAppearance_Widget_ entries with the same ending. The two sets hold separate values.
    */
   public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = com.baidu.push.R.style.TextAppearance_Widget_AppCompat_ExpandedMenu_Item;
   public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = com.baidu.push.R.style.TextAppearance_Widget_AppCompat_Toolbar_Subtitle;
   public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = com.baidu.push.R.style.TextAppearance_Widget_AppCompat_Toolbar_Title;
   /**
    * The ThemeOverlay_AppCompat_ entries mirror the Base_ThemeOverlay_ block by name. As
    * everywhere else in the class, each line has its own source field, and neither block is built
    * from the other.
    */
   public static final int ThemeOverlay_AppCompat = com.baidu.push.R.style.ThemeOverlay_AppCompat;
   public static final int ThemeOverlay_AppCompat_ActionBar = com.baidu.push.R.style.ThemeOverlay_AppCompat_ActionBar;
   public static final int ThemeOverlay_AppCompat_Dark = com.baidu.push.R.style.ThemeOverlay_AppCompat_Dark;
   public static final int ThemeOverlay_AppCompat_Dark_ActionBar = com.baidu.push.R.style.ThemeOverlay_AppCompat_Dark_ActionBar;
   public static final int ThemeOverlay_AppCompat_Dialog = com.baidu.push.R.style.ThemeOverlay_AppCompat_Dialog;
   public static final int ThemeOverlay_AppCompat_Dialog_Alert = com.baidu.push.R.style.ThemeOverlay_AppCompat_Dialog_Alert;
   public static final int ThemeOverlay_AppCompat_Light = com.baidu.push.R.style.ThemeOverlay_AppCompat_Light;
   /**
    * The Theme_AppCompat_ entries hold theme IDs a caller can hand to any API that takes a theme
    * resource int. A value of 0 is what a field holds before this class initializes, but a static
    * final field is never observed in that state by ordinary reads. Initialization completes
    * before any non-constant static field is returned.
    */
   public static final int Theme_AppCompat = com.baidu.push.R.style.Theme_AppCompat;
   public static final int Theme_AppCompat_CompactMenu = com.baidu.push.R.style.Theme_AppCompat_CompactMenu;
   /**
    * The DayNight entries are ordinary copies like the rest. This class keeps no day or night
    * state and makes no choice between them. Any switching behaviour belongs to whatever resolves
    * the style when it is applied, not to these fields.
    */
   public static final int Theme_AppCompat_DayNight = com.baidu.push.R.style.Theme_AppCompat_DayNight;
   public static final int Theme_AppCompat_DayNight_DarkActionBar = com.baidu.push.R.style.Theme_AppCompat_DayNight_DarkActionBar;
   public static final int Theme_AppCompat_DayNight_Dialog = com.baidu.push.R.style.Theme_AppCompat_DayNight_Dialog;
   public static final int Theme_AppCompat_DayNight_DialogWhenLarge = com.baidu.push.R.style.Theme_AppCompat_DayNight_DialogWhenLarge;
   public static final int Theme_AppCompat_DayNight_Dialog_Alert = com.baidu.push.R.style.Theme_AppCompat_DayNight_Dialog_Alert;
   public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = com.baidu.push.R.style.Theme_AppCompat_DayNight_Dialog_MinWidth;
   public static final int Theme_AppCompat_DayNight_NoActionBar = com.baidu.push.R.style.Theme_AppCompat_DayNight_NoActionBar;
   public static final int Theme_AppCompat_Dialog = com.baidu.push.R.style.Theme_AppCompat_Dialog;
   public static final int Theme_AppCompat_DialogWhenLarge = com.baidu.push.R.style.Theme_AppCompat_DialogWhenLarge;
   public static final int Theme_AppCompat_Dialog_Alert = com.baidu.push.R.style.Theme_AppCompat_Dialog_Alert;
   public static final int Theme_AppCompat_Dialog_MinWidth = com.baidu.push.R.style.Theme_AppCompat_Dialog_MinWidth;
   public static final int Theme_AppCompat_Light = com.baidu.push.R.style.Theme_AppCompat_Light;
   public static final int Theme_AppCompat_Light_DarkActionBar = com.baidu.push.R.style.Theme_AppCompat_Light_DarkActionBar;
   public static final int Theme_AppCompat_Light_Dialog = com.baidu.push.R.style.Theme_AppCompat_Light_Dialog;
   public static final int Theme_AppCompat_Light_DialogWhenLarge = com.baidu.push.R.style.Theme_AppCompat_Light_DialogWhenLarge;
   public static final int Theme_AppCompat_Light_Dialog_Alert = com.baidu.push.R.style.Theme_AppCompat_Light_Dialog_Alert;
   public static final int Theme_AppCompat_Light_Dialog_MinWidth = com.baidu.push.R.style.Theme_AppCompat_Light_Dialog_MinWidth;
   public static final int Theme_AppCompat_Light_NoActionBar = com.baidu.push.R.style.Theme_AppCompat_Light_NoActionBar;
   public static final int Theme_AppCompat_NoActionBar = com.baidu.push.R.style.Theme_AppCompat_NoActionBar;
   /**
    * The Widget_AppCompat_ entries are the widget styles without the Base_ prefix, again one
    * source field each. Adding a widget style means adding one line with a matching source field.
    * No registry, array or map has to be updated, because nothing in this class enumerates its
    * entries.
    */
   public static final int Widget_AppCompat_ActionBar = com.baidu.push.R.style.Widget_AppCompat_ActionBar;
   public static final int Widget_AppCompat_ActionBar_Solid = com.baidu.push.R.style.Widget_AppCompat_ActionBar_Solid;
   public static final int Widget_AppCompat_ActionBar_TabBar = com.baidu.push.R.style.Widget_AppCompat_ActionBar_TabBar;
   public static final int Widget_AppCompat_ActionBar_TabText = com.baidu.push.R.style.Widget_AppCompat_ActionBar_TabText;
   public static final int Widget_AppCompat_ActionBar_TabView = com.baidu.push.R.style.Widget_AppCompat_ActionBar_TabView;
   public static final int Widget_AppCompat_ActionButton = com.baidu.push.R.style.Widget_AppCompat_ActionButton;
   public static final int Widget_AppCompat_ActionButton_CloseMode = com.baidu.push.R.style.Widget_AppCompat_ActionButton_CloseMode;
   public static final int Widget_AppCompat_ActionButton_Overflow = com.baidu.push.R.style.Widget_AppCompat_ActionButton_Overflow;
   public static final int Widget_AppCompat_ActionMode = com.baidu.push.R.style.Widget_AppCompat_ActionMode;
   public static final int Widget_AppCompat_ActivityChooserView = com.baidu.push.R.style.Widget_AppCompat_ActivityChooserView;
   public static final int Widget_AppCompat_AutoCompleteTextView = com.baidu.push.R.style.Widget_AppCompat_AutoCompleteTextView;
   public static final int Widget_AppCompat_Button = com.baidu.push.R.style.Widget_AppCompat_Button;
   public static final int Widget_AppCompat_ButtonBar = com.baidu.push.R.style.Widget_AppCompat_ButtonBar;
   public static final int Widget_AppCompat_ButtonBar_AlertDialog = com.baidu.push.R.style.Widget_AppCompat_ButtonBar_AlertDialog;
   public static final int Widget_AppCompat_Button_Borderless = com.baidu.push.R.style.Widget_AppCompat_Button_Borderless;
   public static final int Widget_AppCompat_Button_Borderless_Colored = com.baidu.push.R.style.Widget_AppCompat_Button_Borderless_Colored;
   public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = com.baidu.push.R.style.Widget_AppCompat_Button_ButtonBar_AlertDialog;
   public static final int Widget_AppCompat_Button_Colored = com.baidu.push.R.style.Widget_AppCompat_Button_Colored;
   public static final int Widget_AppCompat_Button_Small = com.baidu.push.R.style.Widget_AppCompat_Button_Small;
   public static final int Widget_AppCompat_CompoundButton_CheckBox = com.baidu.push.R.style.Widget_AppCompat_CompoundButton_CheckBox;
   public static final int Widget_AppCompat_CompoundButton_RadioButton = com.baidu.push.R.style.Widget_AppCompat_CompoundButton_RadioButton;
   public static final int Widget_AppCompat_CompoundButton_Switch = com.baidu.push.R.style.Widget_AppCompat_CompoundButton_Switch;
   public static final int Widget_AppCompat_DrawerArrowToggle = com.baidu.push.R.style.Widget_AppCompat_DrawerArrowToggle;
   public static final int Widget_AppCompat_DropDownItem_Spinner = com.baidu.push.R.style.Widget_AppCompat_DropDownItem_Spinner;
   public static final int Widget_AppCompat_EditText = com.baidu.push.R.style.Widget_AppCompat_EditText;
   public static final int Widget_AppCompat_ImageButton = com.baidu.push.R.style.Widget_AppCompat_ImageButton;
   /**
    * The Widget_AppCompat_Light_ entries include several _Inverse names, such as
    * Widget_AppCompat_Light_ActionBar_Solid_Inverse, that have no unprefixed Widget_AppCompat_
    * counterpart in this list. The Light set is not a one-to-one copy of the plain set, so look up
    * each name rather than deriving it from another.
    */
   public static final int Widget_AppCompat_Light_ActionBar = com.baidu.push.R.style.Widget_AppCompat_Light_ActionBar;
   public static final int Widget_AppCompat_Light_ActionBar_Solid = com.baidu.push.R.style.Widget_AppCompat_Light_ActionBar_Solid;
   public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = com.baidu.push.R.style.Widget_AppCompat_Light_ActionBar_Solid_Inverse;
   public static final int Widget_AppCompat_Light_ActionBar_TabBar = com.baidu.push.R.style.Widget_AppCompat_Light_ActionBar_TabBar;
   public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = com.baidu.push.R.style.Widget_AppCompat_Light_ActionBar_TabBar_Inverse;
   public static final int Widget_AppCompat_Light_ActionBar_TabText = com.baidu.push.R.style.Widget_AppCompat_Light_ActionBar_TabText;
   public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = com.baidu.push.R.style.Widget_AppCompat_Light_ActionBar_TabText_Inverse;
   public static final int Widget_AppCompat_Light_ActionBar_TabView = com.baidu.push.R.style.Widget_AppCompat_Light_ActionBar_TabView;
   public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = com.baidu.push.R.style.Widget_AppCompat_Light_ActionBar_TabView_Inverse;
   public static final int Widget_AppCompat_Light_ActionButton = com.baidu.push.R.style.Widget_AppCompat_Light_ActionButton;
   public static final int Widget_AppCompat_Light_ActionButton_CloseMode = com.baidu.push.R.style.Widget_AppCompat_Light_ActionButton_CloseMode;
   public static final int Widget_AppCompat_Light_ActionButton_Overflow = com.baidu.push.R.style.Widget_AppCompat_Light_ActionButton_Overflow;
   public static final int Widget_AppCompat_Light_ActionMode_Inverse = com.baidu.push.R.style.Widget_AppCompat_Light_ActionMode_Inverse;
   public static final int Widget_AppCompat_Light_ActivityChooserView = com.baidu.push.R.style.Widget_AppCompat_Light_ActivityChooserView;
   public static final int Widget_AppCompat_Light_AutoCompleteTextView = com.baidu.push.R.style.Widget_AppCompat_Light_AutoCompleteTextView;
   public static final int Widget_AppCompat_Light_DropDownItem_Spinner = com.baidu.push.R.style.Widget_AppCompat_Light_DropDownItem_Spinner;
   public static final int Widget_AppCompat_Light_ListPopupWindow = com.baidu.push.R.style.Widget_AppCompat_Light_ListPopupWindow;
   public static final int Widget_AppCompat_Light_ListView_DropDown = com.baidu.push.R.style.Widget_AppCompat_Light_ListView_DropDown;
   public static final int Widget_AppCompat_Light_PopupMenu = com.baidu.push.R.style.Widget_AppCompat_Light_PopupMenu;
   public static final int Widget_AppCompat_Light_PopupMenu_Overflow = com.baidu.push.R.style.Widget_AppCompat_Light_PopupMenu_Overflow;
   public static final int Widget_AppCompat_Light_SearchView = com.baidu.push.R.style.Widget_AppCompat_Light_SearchView;
   public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = com.baidu.push.R.style.Widget_AppCompat_Light_Spinner_DropDown_ActionBar;
   public static final int Widget_AppCompat_ListMenuView = com.baidu.push.R.style.Widget_AppCompat_ListMenuView;
   public static final int Widget_AppCompat_ListPopupWindow = com.baidu.push.R.style.Widget_AppCompat_ListPopupWindow;
   public static final int Widget_AppCompat_ListView = com.baidu.push.R.style.Widget_AppCompat_ListView;
   public static final int Widget_AppCompat_ListView_DropDown = com.baidu.push.R.style.Widget_AppCompat_ListView_DropDown;
   public static final int Widget_AppCompat_ListView_Menu = com.baidu.push.R.style.Widget_AppCompat_ListView_Menu;
   public static final int Widget_AppCompat_PopupMenu = com.baidu.push.R.style.Widget_AppCompat_PopupMenu;
   public static final int Widget_AppCompat_PopupMenu_Overflow = com.baidu.push.R.style.Widget_AppCompat_PopupMenu_Overflow;
   public static final int Widget_AppCompat_PopupWindow = com.baidu.push.R.style.Widget_AppCompat_PopupWindow;
   public static final int Widget_AppCompat_ProgressBar = com.baidu.push.R.style.Widget_AppCompat_ProgressBar;
   public static final int Widget_AppCompat_ProgressBar_Horizontal = com.baidu.push.R.style.Widget_AppCompat_ProgressBar_Horizontal;
   public static final int Widget_AppCompat_RatingBar = com.baidu.push.R.style.Widget_AppCompat_RatingBar;
   public static final int Widget_AppCompat_RatingBar_Indicator = com.baidu.push.R.style.Widget_AppCompat_RatingBar_Indicator;
   public static final int Widget_AppCompat_RatingBar_Small = com.baidu.push.R.style.Widget_AppCompat_RatingBar_Small;
   public static final int Widget_AppCompat_SearchView = com.baidu.push.R.style.Widget_AppCompat_SearchView;
   public static final int Widget_AppCompat_SearchView_ActionBar = com.baidu.push.R.style.Widget_AppCompat_SearchView_ActionBar;
   public static final int Widget_AppCompat_SeekBar = com.baidu.push.R.style.Widget_AppCompat_SeekBar;
   public static final int Widget_AppCompat_SeekBar_Discrete = com.baidu.push.R.style.Widget_AppCompat_SeekBar_Discrete;
   /**
    * The Spinner entries cover several variants: plain, _DropDown, _DropDown_ActionBar and
    * _Underlined. Each is a distinct read of com.baidu.push.R, so the similarity of the names says
    * nothing about whether their values are equal.
    */
   public static final int Widget_AppCompat_Spinner = com.baidu.push.R.style.Widget_AppCompat_Spinner;
   public static final int Widget_AppCompat_Spinner_DropDown = com.baidu.push.R.style.Widget_AppCompat_Spinner_DropDown;
   public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = com.baidu.push.R.style.Widget_AppCompat_Spinner_DropDown_ActionBar;
   public static final int Widget_AppCompat_Spinner_Underlined = com.baidu.push.R.style.Widget_AppCompat_Spinner_Underlined;
   public static final int Widget_AppCompat_TextView_SpinnerItem = com.baidu.push.R.style.Widget_AppCompat_TextView_SpinnerItem;
   public static final int Widget_AppCompat_Toolbar = com.baidu.push.R.style.Widget_AppCompat_Toolbar;
   public static final int Widget_AppCompat_Toolbar_Button_Navigation = com.baidu.push.R.style.Widget_AppCompat_Toolbar_Button_Navigation;
   /**
    * The two Widget_Compat_Notification entries read androidx.core.R, like the non-Media
    * notification text entries earlier. They are the only Widget_ entries in the class that do not
    * come from com.baidu.push.R.
    */
   public static final int Widget_Compat_NotificationActionContainer = androidx.core.R.style.Widget_Compat_NotificationActionContainer;
   public static final int Widget_Compat_NotificationActionText = androidx.core.R.style.Widget_Compat_NotificationActionText;
   /**
    * This is the single Widget_Support_ entry, read from com.baidu.push.R like the AppCompat
    * entries before it.
    */
   public static final int Widget_Support_CoordinatorLayout = com.baidu.push.R.style.Widget_Support_CoordinatorLayout;
   /**
    * The jc_ entries are the only ones that use the simple name R. That name resolves to
    * com.baidu.xin.aiqicha.R through the import at the top of the file. Importing another class
    * named R would make the simple name ambiguous and break these three lines, which is why the
    * other sources are written with their full package. The jc_ names are kept exactly as they
    * appear in that R class.
    */
   public static final int jc_popup_toast_anim = R.style.jc_popup_toast_anim;
   public static final int jc_style_dialog_progress = R.style.jc_style_dialog_progress;
   public static final int jc_vertical_progressBar = R.style.jc_vertical_progressBar;

   /**
    * The public no-argument constructor has an empty body. Creating an instance touches only the
    * per-instance field, which stays null. It changes no static field, though the first
    * construction does trigger class initialization if that has not already happened. Every style
    * ID can be read without ever creating an object.
    */
   public StyleResourceIds() {
   }
}
