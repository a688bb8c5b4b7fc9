/*
 * Fills the custom part of a single-scope authorization dialog, so the user sees what they are
 * about to share. For a user-info scope it shows a name and an avatar taken from the open data;
 * for a mobile scope it shows the phone number. When the mobile scope also carries shared-auth
 * info, it adds a checkbox with a clickable link and a list of per-app agreement links.
 * initCustomView hides the multi-auth views and fills mAuthCustomView, while initScopeExplain
 * sends one launch scene to showExplainViewMix. The static flag mAuthThirdPhoneNum and the
 * positive-button listener mode follow the checkbox through setMobileInfoForLayout$lambda_4.
 */
package com.baidu.swan.apps.setting.oauth.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Pair;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.newbridge.AuthCheckedListener;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.baidu.newbridge.UserIconLoadedCallback;
import com.baidu.swan.apps.SwanAppLibConfig;
import com.baidu.swan.apps.runtime.SwanApp;
import com.baidu.swan.apps.setting.oauth.ScopeInfo;
import com.baidu.swan.apps.setting.oauth.SwanAppAuthDialogUtils;
import com.baidu.swan.apps.ui.R;
import com.baidu.swan.apps.util.SwanAppFrescoImageUtils;
import com.baidu.swan.apps.view.SwanAppRoundedImageView;
import com.baidu.swan.utils.fontsize.FontSizeHelper;
import com.baidu.swan.utils.fontsize.FontSizeImageViewExtKt;
import com.baidu.swan.utils.fontsize.FontSizeTextViewExtKt;
import com.baidu.swan.utils.fontsize.FontSizeViewExtKt;

import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SwanAppNormalAuthDialogBuilder extends AbstractSwanAppAuthDialogMaker {
    public static final Companion Companion = new Companion(null);
    /**
     * Compared with the running app's launch source in initScopeExplain; only a match together
     * with scope id "mobile" selects showExplainViewMix.
     */
    public static final String SCENE_NATIVE_ADVERTISING = "11010020";
    /**
     * Static, so one value is shared by every builder instance; it is set true when the shared
     * switch appears and then mirrors the checkbox.
     */
    public static boolean mAuthThirdPhoneNum;

    @Override
    public void initCustomView(Context context, ScopeInfo scopeInfo) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(scopeInfo, "scopeInfo");
        // With no custom container the method returns before touching the multi-auth views, so the
        // dialog is left unchanged.
        if (getMAuthCustomView() == null) {
            return;
        }
        View mMultiAuthCustomView = getMMultiAuthCustomView();
        if (mMultiAuthCustomView != null) {
            mMultiAuthCustomView.setVisibility(View.GONE);
        }
        TextView mMultiAuthAgreementView = getMMultiAuthAgreementView();
        if (mMultiAuthAgreementView != null) {
            mMultiAuthAgreementView.setVisibility(View.GONE);
        }
        FrameLayout mAuthCustomView = getMAuthCustomView();
        if (mAuthCustomView == null) {
            return;
        }
        mAuthCustomView.setVisibility(View.VISIBLE);
        // The sub-explain view is filled for every scope, including scopes that get no custom
        // layout below.
        setSubExplainInfoForLayout(getMSubExplainView(), scopeInfo);
        String str = scopeInfo.id;
        if (Intrinsics.areEqual(str, "snsapi_userinfo")) {
            // A user-info scope without open data inflates nothing here, so this call does not set
            // mCustomView.
            if (getMOpenData() != null) {
                setMCustomView(View.inflate(context, R.layout.swan_app_auth_level1_userinfo_custom, null));
                View mCustomView = getMCustomView();
                if (mCustomView != null) {
                    setUserInfoForLayout(context, mCustomView, getMOpenData());
                }
            }
        } else if (Intrinsics.areEqual(str, "mobile")) {
            setMCustomView(View.inflate(context, R.layout.swan_app_auth_level1_mobile_custom, null));
            View mCustomView = getMCustomView();
            if (mCustomView != null) {
                setMobileInfoForLayout(context, mCustomView, scopeInfo);
            }
        }
        // Scopes other than these two, and user info without open data, reach this check; a null
        // custom view hides the container.
        if (getMCustomView() != null) {
            mAuthCustomView.addView(getMCustomView());
            return;
        }
        mAuthCustomView.setVisibility(View.GONE);
    }

    private final void setUserInfoForLayout(final Context context, View view, JSONObject jSONObject) {
        SwanAppRoundedImageView swanAppRoundedImageView = (SwanAppRoundedImageView) view.findViewById(R.id.user_icon);
        TextView textView = (TextView) view.findViewById(R.id.user_name);
        TextView textView2 = (TextView) view.findViewById(R.id.userInfo_explain);
        // The pair's first value is shown as the user name and its second is handed to the image
        // loader.
        Pair<String, String> pair = SwanAppAuthDialogUtils.INSTANCE.getUserInfo(jSONObject);
        if (pair != null) {
            // The callback gets the context, the avatar view and this builder, so the loaded
            // bitmap can later be scaled with mTargetRadio.
            SwanAppFrescoImageUtils.loadImageByFresco(pair.second, new UserIconLoadedCallback(context, swanAppRoundedImageView, this));
            if (textView != null) {
                textView.setText(pair.first);
            }
            if (textView != null) {
                FontSizeTextViewExtKt.setScaledSize(textView, getMTargetRadio());
            }
            if (textView2 != null) {
                FontSizeTextViewExtKt.setScaledSize(textView2, getMTargetRadio());
            }
        }
    }

    public static final void setUserInfoForLayout$lambda_3(Context context, SwanAppRoundedImageView swanAppRoundedImageView,
            SwanAppNormalAuthDialogBuilder this$0, String userIcon, Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // A null bitmap falls back to the default portrait resource; if decoding that throws,
        // bitmap stays null and nothing is drawn.
        if (bitmap == null) {
            try {
                bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.swan_app_default_user_portrait);
            } catch (IllegalArgumentException e) {
                bitmap = null;
            }
        }
        if (bitmap != null && swanAppRoundedImageView != null) {
            swanAppRoundedImageView.setImageBitmap(bitmap);
            swanAppRoundedImageView.setBorderColor(context.getResources().getColor(R.color.swan_app_auth_icon_border));
            // Image, view size and corner radius are all scaled by the same mTargetRadio, so the
            // avatar keeps its proportions at any font scale.
            FontSizeImageViewExtKt.setScaledImageBitmap(swanAppRoundedImageView, bitmap, this$0.getMTargetRadio());
            FontSizeViewExtKt.setScaledSizeRes(swanAppRoundedImageView, R.dimen.swanapp_scope_user_info_icon_size, R.dimen.swanapp_scope_user_info_icon_size, this$0.getMTargetRadio());
            swanAppRoundedImageView.setCornerRadius(FontSizeHelper.getScaledSizeResInt(R.dimen.swanapp_scope_user_info_icon_corner, this$0.getMTargetRadio()));
        }
    }

    private final void setMobileInfoForLayout(Context context, View view, final ScopeInfo scopeInfo) {
        TextView textView = (TextView) view.findViewById(R.id.user_phone_number);
        StringBuilder sb = new StringBuilder();
        // Pieces of ext are joined with no separator, e.g. ["12", "34"] gives "1234"; an empty ext
        // leaves an empty phone text.
        for (String str : scopeInfo.ext) {
            sb.append(str);
        }
        if (textView != null) {
            textView.setText(sb.toString());
        }
        if (textView != null) {
            FontSizeTextViewExtKt.setScaledSize(textView, getMTargetRadio());
        }
        TextView textView2 = (TextView) view.findViewById(R.id.user_phone_explain);
        if (textView2 != null) {
            FontSizeTextViewExtKt.setScaledSize(textView2, getMTargetRadio());
        }
        final JSONObject sharedAuthInfo = scopeInfo.getSharedAuthInfo();
        // Without shared-auth info the switch keeps its layout state, and neither the static flag
        // nor the button mode is touched.
        if (sharedAuthInfo != null) {
            CheckBox checkBox = (CheckBox) view.findViewById(R.id.phonenum_autho_shared_switch);
            if (checkBox != null) {
                checkBox.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.aiapp_login_and_phonenum_autho_selector), null, null, null);
            }
            if (checkBox != null) {
                checkBox.setVisibility(View.VISIBLE);
            }
            // Flag and button mode 2 are set as if the switch were on before the listener is
            // attached; later toggles go through setMobileInfoForLayout$lambda_4.
            mAuthThirdPhoneNum = true;
            setPosButtonListener(2);
            if (checkBox != null) {
                checkBox.setOnCheckedChangeListener(new AuthCheckedListener(this));
            }
            TextView textView3 = (TextView) view.findViewById(R.id.user_shared_service_agreement);
            // A missing or empty "category" makes setBriefServiceText fall back to the plain
            // checkbox tip.
            setBriefServiceText(view, checkBox, textView3, sharedAuthInfo.optString("category"));
            setSharedServiceText(view, textView3, sharedAuthInfo);
        }
    }

    public static final void setMobileInfoForLayout$lambda_4(SwanAppNormalAuthDialogBuilder this$0,
            CompoundButton compoundButton, boolean isChecked) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The flag and the listener mode change together: checked selects mode 2, unchecked
        // selects -1.
        mAuthThirdPhoneNum = isChecked;
        if (isChecked) {
            this$0.setPosButtonListener(2);
        } else {
            this$0.setPosButtonListener(-1);
        }
    }

    private final void setBriefServiceText(View view, CheckBox checkBox, TextView textView, final String str) {
        // Both views are needed, because the link text goes into the checkbox and a click reveals
        // the agreement TextView.
        if (checkBox == null || textView == null) {
            return;
        }
        final String string = view.getContext().getString(R.string.swanapp_phonenum_checkbox_tip);
        Intrinsics.checkNotNullExpressionValue(string, "child.context.getString(…pp_phonenum_checkbox_tip)");
        final SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        String briefText;
        // An empty category uses the plain tip; otherwise the category fills the switch-tip
        // format, e.g. "X" gives that format with "X" inserted. Arrays.copyOf on a one-element
        // array simply passes the single vararg.
        if (str == null || str.length() == 0) {
            briefText = string;
        } else {
            String format = view.getContext().getString(R.string.swanapp_auth_switch_tip);
            Intrinsics.checkNotNullExpressionValue(format, "child.context.getString(….swanapp_auth_switch_tip)");
            briefText = String.format(format, Arrays.copyOf(new Object[]{str}, 1));
            Intrinsics.checkNotNullExpressionValue(briefText, "format(format, *args)");
        }
        spannableStringBuilder.append((CharSequence) briefText);
        final View view2 = view;
        // On click the span rebuilds the same brief text and sets it as the checkbox text, which
        // drops the appended link. It then makes the agreement text visible.
        ClickableSpan clickableSpan = new ClickableSpan() {
            private final View child = view;
            private final CheckBox phoneNumAuthSwith = checkBox;
            private final String text = str;
            private final String checkBoxTip = string;
            private final TextView expandServiceText = textView;

            @Override
            public void onClick(View widget) {
                Intrinsics.checkNotNullParameter(widget, "widget");
                CheckBox checkBox3 = phoneNumAuthSwith;
                CharSequence charSequence = text;
                String switchText;
                if (charSequence == null || charSequence.length() == 0) {
                    switchText = checkBoxTip;
                } else {
                    String format = child.getContext().getString(R.string.swanapp_auth_switch_tip);
                    Intrinsics.checkNotNullExpressionValue(format, "child.context.getString(….swanapp_auth_switch_tip)");
                    switchText = String.format(format, Arrays.copyOf(new Object[]{text}, 1));
                    Intrinsics.checkNotNullExpressionValue(switchText, "format(format, *args)");
                }
                checkBox3.setText(switchText);
                expandServiceText.setVisibility(View.VISIBLE);
                try {
                    // Pending input events on the checkbox are cancelled after the span click; any
                    // exception is swallowed and printed only in debug builds.
                    phoneNumAuthSwith.cancelPendingInputEvents();
                } catch (Exception e) {
                    if (SwanAppLibConfig.DEBUG) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                Intrinsics.checkNotNullParameter(ds, "ds");
                super.updateDrawState(ds);
                // The link has no underline and is drawn in colour GC7 rather than the default
                // link colour.
                ds.setUnderlineText(false);
                ds.setColor(child.getContext().getResources().getColor(R.color.GC7));
            }
        };
        // The span starts where the brief text ends, so it covers only the appended service-check
        // string. Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE.
        int length = spannableStringBuilder.length();
        spannableStringBuilder.append((CharSequence) view2.getContext().getString(R.string.swanapp_service_check));
        spannableStringBuilder.setSpan(clickableSpan, length, spannableStringBuilder.length(), 33);
        // LinkMovementMethod is what lets the ClickableSpan receive taps inside the checkbox text;
        // a highlight colour of 0 removes the pressed background.
        checkBox.setMovementMethod(LinkMovementMethod.getInstance());
        checkBox.setText(spannableStringBuilder);
        FontSizeTextViewExtKt.setScaledSize(checkBox, getMTargetRadio());
        checkBox.setHighlightColor(0);
    }

    private final void setSharedServiceText(final View view, final TextView textView, final JSONObject jSONObject) {
        try {
            JSONArray optJSONArray;
            // Nothing is shown when either view is missing or "applist" is absent or empty.
            if (view == null || textView == null || (optJSONArray = jSONObject.optJSONArray("applist")) == null || optJSONArray.length() == 0) {
                return;
            }
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("");
            spannableStringBuilder.append((CharSequence) view.getContext().getString(R.string.swanapp_service_agreement_tip));
            int length = optJSONArray.length();
            // Each JSON object entry adds its name, a space, a clickable agreement text linking
            // its "agreement_url" in #4E6EF2, and a break; non-object entries are skipped. With
            // two apps the text reads tip, A space link break, B space link break, then "action".
            for (int i = 0; i < length; i++) {
                Object obj = optJSONArray.get(i);
                if (obj != null && (obj instanceof JSONObject)) {
                    JSONObject jSONObject2 = (JSONObject) obj;
                    spannableStringBuilder.append((CharSequence) jSONObject2.optString("appname"));
                    spannableStringBuilder.append((CharSequence) view.getContext().getString(R.string.swanapp_service_agreement_space));
                    String string = view.getContext().getString(R.string.swanapp_service_agreement_user);
                    Intrinsics.checkNotNullExpressionValue(string, "child.context.getString(…p_service_agreement_user)");
                    // createSpanText comes from the superclass; the range 0 to the string's length
                    // makes the whole agreement text clickable.
                    spannableStringBuilder.append((CharSequence) createSpanText(string, jSONObject2.optString("agreement_url"), "#4E6EF2", 0, string.length()));
                    spannableStringBuilder.append((CharSequence) view.getContext().getString(R.string.swanapp_service_agreement_break));
                }
            }
            spannableStringBuilder.append((CharSequence) jSONObject.optString("action"));
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            textView.setText(spannableStringBuilder);
            FontSizeTextViewExtKt.setScaledSize(textView, getMTargetRadio());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void initScopeExplain(View rootView, Context context, ScopeInfo scopeInfo) {
        Intrinsics.checkNotNullParameter(rootView, "rootView");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(scopeInfo, "scopeInfo");
        // An empty explain returns before the superclass runs, so no explain view is filled at
        // all.
        if (TextUtils.isEmpty(scopeInfo.explain)) {
            return;
        }
        if (getMSwanApp() != null) {
            SwanApp mSwanApp = getMSwanApp();
            Intrinsics.checkNotNull(mSwanApp);
            // Both conditions must hold: the launch source equals SCENE_NATIVE_ADVERTISING and the
            // scope id is "mobile".
            if (TextUtils.equals(mSwanApp.getInfo().getLaunchFrom(), SCENE_NATIVE_ADVERTISING) && TextUtils.equals(scopeInfo.id, "mobile")) {
                showExplainViewMix(rootView, scopeInfo);
                return;
            }
        }
        // Every other case uses the superclass's default explain layout.
        super.initScopeExplain(rootView, context, scopeInfo);
    }

    private final void showExplainViewMix(View view, ScopeInfo scopeInfo) {
        TextView textView = (TextView) view.findViewById(R.id.permission_detail);
        FontSizeTextViewExtKt.setScaledSize(textView, getMTargetRadio());
        String explain = scopeInfo.explain;
        if (explain != null) {
            // The explain string is rendered as HTML, so markup inside it is shown as formatted
            // text.
            textView.setText(Html.fromHtml(explain));
        }
        // -16777216 is 0xFF000000, opaque black.
        textView.setTextColor(-16777216);
        ((LinearLayout) view.findViewById(R.id.permission_detail_layout)).setVisibility(View.VISIBLE);
        // The divider inside the custom view is hidden only if mCustomView is already set, so
        // initCustomView must run before this for that step to apply.
        if ((TextUtils.equals(scopeInfo.id, "snsapi_userinfo") && getMOpenData() != null) || TextUtils.equals(scopeInfo.id, "mobile")) {
            if (getMCustomView() != null) {
                View mCustomView = getMCustomView();
                View findViewById = mCustomView == null ? null : mCustomView.findViewById(R.id.auth_divider1);
                if (findViewById == null) {
                    return;
                }
                findViewById.setVisibility(View.GONE);
            }
        }
    }

    // Entry point used by the shared-switch checked listener.
    public static void onMobileInfoCheckedChanged(SwanAppNormalAuthDialogBuilder builder, CompoundButton button, boolean isChecked) {
        setMobileInfoForLayout$lambda_4(builder, button, isChecked);
    }

    // Entry point used by the user icon load callback.
    public static void notifyUserIconLoaded(Context context, SwanAppRoundedImageView view, SwanAppNormalAuthDialogBuilder builder,
            String userIcon, Bitmap bitmap) {
        setUserInfoForLayout$lambda_3(context, view, builder, userIcon, bitmap);
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so no runtime check happens and the original object is
        // thrown. The RuntimeException return type lets callers write "throw sneakyThrow(t)" so
        // the compiler sees the method end.
        throw (T) thrown;
    }

    /**
     * The companion holds no members; the marker constructor only delegates to the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
