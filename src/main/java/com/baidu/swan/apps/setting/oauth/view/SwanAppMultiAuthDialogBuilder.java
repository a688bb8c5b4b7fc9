/*
 * Builds the authorization dialog for a request that covers several scopes. initBaseView hides the
 * action text, shows the combined auth name and fills up to three preset rows with sub-scope short
 * names. initCustomView swaps the single-scope custom area for the multi-scope one, then builds
 * the agreement text. That text is a localized prefix, the main keyword link, and links from the
 * agreements JSON array. It also builds a check line whose tappable icon toggles the stored
 * positive-button state through setScopeDetailForLayout. Every method first offers the call to the
 * Titan interceptor and runs its own body only when that returns null.
 */
package com.baidu.swan.apps.setting.oauth.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import kotlin.ranges.RangesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.baidu.swan.apps.setting.oauth.ScopeInfo;
import com.baidu.swan.apps.ui.R;
import com.baidu.swan.utils.fontsize.FontSizeTextViewExtKt;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SwanAppMultiAuthDialogBuilder extends AbstractSwanAppAuthDialogMaker {
    /**
     * Keys read from each object in the scope detail's agreements array.
     */
    public static final String KEY_MULTI_AUTH_DEV_AGREEMENT_KEYWORD = "keyword";
    public static final String KEY_MULTI_AUTH_DEV_AGREEMENT_URL = "detail_url";
    /**
     * Applies only to agreement-array keywords; the main scopeDetail keyword is appended whatever
     * its length.
     */
    public static final int KEYWORD_MAX_LENGTH = 17;
    /**
     * The row arrays below hold four ids, but this cap means only indexes 0..2 are reached.
     */
    public static final int SCOPES_SHOW_MAX_LIMIT = 3;

    public static final SwanAppMultiAuthDialogBuilder.Companion Companion;

    /**
     * Indexed in parallel with mMultiScopeLayoutList: entry i is the text view inside row layout
     * i.
     */
    public static final int[] mMultiScopeIdList;

    public static final int[] mMultiScopeLayoutList;
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    static {
        // Class init first consults the clinit interceptor, which may install $ic for every method
        // of this class.
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        initFields: {
            if (interceptable != null) {
                InterceptResult result = interceptable.invokeClinit(1923189183,
                        "Lcom/baidu/swan/apps/setting/oauth/view/SwanAppMultiAuthDialogBuilder;");
                if (result != null) {
                    Interceptable interceptor = result.interceptor;
                    if (interceptor != null) {
                        $ic = interceptor;
                    }
                    if ((result.flags & 1) != 0) {
                        interceptable.invokePostClinit(1923189183,
                                "Lcom/baidu/swan/apps/setting/oauth/view/SwanAppMultiAuthDialogBuilder;");
                        // Initialization was taken over by the interceptor; the fields keep their default values.
                        Companion = null;
                        mMultiScopeIdList = null;
                        mMultiScopeLayoutList = null;
                        break initFields;
                    }
                }
            }
            Companion = new SwanAppMultiAuthDialogBuilder.Companion(null);
            mMultiScopeIdList = new int[]{R.id.agreement_first, R.id.agreement_second, R.id.agreement_third,
                    R.id.agreement_forth};
            mMultiScopeLayoutList = new int[]{R.id.agreement_layout_first, R.id.agreement_layout_second,
                    R.id.agreement_layout_third, R.id.agreement_layout_forth};
        }
    }

    public static final class Companion {
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        private Companion() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext newInitContext = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, newInitContext);
                int flag = newInitContext.flag;
                if ((flag & 1) != 0) {
                    int i = flag & 2;
                    newInitContext.thisArg = this;
                    interceptable.invokeInitBody(65536, newInitContext);
                    return;
                }
            }
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public SwanAppMultiAuthDialogBuilder() {
        super();
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65537, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65537, newInitContext);
                return;
            }
        }
    }

    /**
     * A non-null interceptor result means the call was handled and the body is skipped; the other
     * overrides follow the same pattern.
     */
    @Override
    public void initBaseView(View rootView, Context context, ScopeInfo scopeInfo) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLLL(1048576, this, rootView, context, scopeInfo) != null) {
            return;
        }
        Intrinsics.checkNotNullParameter(rootView, "rootView");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(scopeInfo, "scopeInfo");
        super.initBaseView(rootView, context, scopeInfo);
        TextView textView = (TextView) rootView.findViewById(R.id.swan_app_action_text);
        if (textView != null) {
            textView.setVisibility(View.GONE);
        }
        TextView mAuthNameView = getMAuthNameView();
        if (mAuthNameView != null) {
            mAuthNameView.setText(scopeInfo.mMultiAuthName);
        }
        showMultiScopeDetail(rootView, scopeInfo);
    }

    /**
     * A null sub-scope list leaves every row untouched.
     */
    private final void showMultiScopeDetail(View view, ScopeInfo scopeInfo) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLL(65541, this, view, scopeInfo) != null) {
            return;
        }
        List<ScopeInfo> list = scopeInfo.mMultiAuthScopeList;
        if (list == null) {
            return;
        }
        // Example: 5 sub-scopes give size 3 and fill rows 0..2; 2 sub-scopes fill rows 0 and 1 and
        // leave the other rows as the layout defines them.
        int size = RangesKt.coerceAtMost(list.size(), SCOPES_SHOW_MAX_LIMIT);
        for (int i = 0; i < size; i++) {
            ScopeInfo subScopeInfo = list.get(i);
            // A null entry leaves its row as it was, so rows after it can be visible while this
            // one is not.
            if (subScopeInfo != null) {
                View layoutView = view.findViewById(mMultiScopeLayoutList[i]);
                if (layoutView != null) {
                    layoutView.setVisibility(View.VISIBLE);
                }
                TextView textView = (TextView) view.findViewById(mMultiScopeIdList[i]);
                if (textView != null) {
                    textView.setText(subScopeInfo.shortName);
                }
                if (textView != null) {
                    FontSizeTextViewExtKt.setScaledSize(textView, getMTargetRadio());
                }
            }
        }
    }

    @Override
    public void initCustomView(Context context, ScopeInfo scopeInfo) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLL(1048577, this, context, scopeInfo) != null) {
            return;
        }
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(scopeInfo, "scopeInfo");
        // Without both multi-auth views nothing changes, and the single-scope custom view keeps
        // its visibility.
        if (getMMultiAuthCustomView() == null || getMMultiAuthAgreementView() == null) {
            return;
        }
        FrameLayout mAuthCustomView = getMAuthCustomView();
        if (mAuthCustomView != null) {
            mAuthCustomView.setVisibility(View.GONE);
        }
        View mMultiAuthCustomView = getMMultiAuthCustomView();
        if (mMultiAuthCustomView != null) {
            mMultiAuthCustomView.setVisibility(View.VISIBLE);
            TextView mMultiAuthAgreementView = getMMultiAuthAgreementView();
            if (mMultiAuthAgreementView != null) {
                mMultiAuthAgreementView.setVisibility(View.VISIBLE);
                // Runs before initAgreementView, which reads scopeInfo.scopeDetail for both the
                // check line and the agreement links.
                scopeInfo.parseScopeDetail();
                initAgreementView(mMultiAuthAgreementView, mMultiAuthCustomView, scopeInfo, context);
            }
        }
    }

    /**
     * Fills the check line in the detail layout first, always starting as selected, so the
     * positive-button state begins true. It then assembles the agreement text in order: prefix
     * string, main keyword link, then each valid agreement link, all using the one keywordColor.
     */
    private final void initAgreementView(TextView textView, View view, ScopeInfo scopeInfo, Context context) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLLLL(65539, this, textView, view, scopeInfo, context) != null) {
            return;
        }
        TextView scopeDetailView = (TextView) view.findViewById(R.id.auth_scope_detail_layout).findViewById(R.id.auth_scope_detail);
        FontSizeTextViewExtKt.setScaledSize(scopeDetailView, getMTargetRadio());
        Intrinsics.checkNotNullExpressionValue(scopeDetailView, "scopeDetailView");
        setScopeDetailForLayout(context, true, scopeDetailView, scopeInfo);
        ScopeInfo.ScopeDetail scopeDetail = scopeInfo.scopeDetail;
        // Substitutes an empty detail so the field reads below work; in that case
        // setScopeDetailForLayout has already returned without touching the check line.
        if (scopeDetail == null) {
            scopeDetail = new ScopeInfo.ScopeDetail();
        }
        String keywordColor = scopeDetail.keywordColor;
        JSONArray agreements = scopeDetail.agreements;
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append((CharSequence) context.getString(R.string.aiapps_check_action_text));
        // The main keyword needs only to be non-empty; its URL is not checked here.
        if (!(scopeDetail.keyword == null || scopeDetail.keyword.length() == 0)) {
            spannableStringBuilder.append(createSpanText(scopeDetail.keyword, scopeDetail.detailUrl, keywordColor, 0, scopeDetail.keyword.length()));
        }
        if (agreements != null && agreements.length() > 0) {
            int length = agreements.length();
            for (int i = 0; i < length; i++) {
                JSONObject agreement = agreements.optJSONObject(i);
                // A non-object entry becomes an empty object, whose optString gives an empty
                // keyword, so the entry is dropped.
                if (agreement == null) {
                    agreement = new JSONObject();
                }
                String keyword = agreement.optString(KEY_MULTI_AUTH_DEV_AGREEMENT_KEYWORD);
                String detailUrl = agreement.optString(KEY_MULTI_AUTH_DEV_AGREEMENT_URL);
                if (!(keyword == null || keyword.length() == 0)) {
                    // Example: a 17-character keyword with a URL is linked; an 18-character one,
                    // or any keyword with an empty URL, is dropped silently.
                    if (!(detailUrl == null || detailUrl.length() == 0) && keyword.length() <= KEYWORD_MAX_LENGTH) {
                        spannableStringBuilder.append(createSpanText(keyword, detailUrl, keywordColor, 0, keyword.length()));
                    }
                }
            }
        }
        textView.setText(spannableStringBuilder);
        // LinkMovementMethod is what delivers taps to the clickable spans; highlight color 0 stops
        // a colored block appearing behind a tapped link.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setHighlightColor(0);
        textView.setLongClickable(false);
        FontSizeTextViewExtKt.setScaledSize(textView, getMTargetRadio());
    }

    /**
     * Rewrites the text view as a check icon followed by the agreement description, and stores
     * selected as the positive-button state. The icon's click span calls back here with the
     * opposite value. A null scopeDetail returns before either the text or the state changes.
     */
    final void setScopeDetailForLayout(Context context, boolean selected, TextView textView, ScopeInfo scopeInfo) {
        Interceptable interceptable = $ic;
        if (interceptable != null
                && interceptable.invokeCommon(65540, this, new Object[]{context, Boolean.valueOf(selected), textView, scopeInfo}) != null) {
            return;
        }
        if (scopeInfo.scopeDetail == null) {
            return;
        }
        // The prefix is four placeholder characters plus three spaces, seven in all, which matches
        // the span ranges 0..4 and 0..7 below.
        textView.setText("XXXX   " + context.getString(R.string.swanapp_multi_auth_agreement_desc));
        FontSizeTextViewExtKt.setScaledSize(textView, getMTargetRadio());
        setPosButtonState(selected);
        Drawable drawable;
        if (selected) {
            drawable = textView.getResources().getDrawable(R.drawable.swanapp_scope_selected);
            Intrinsics.checkNotNullExpressionValue(drawable, "scopeDetailView.resource\u2026e.swanapp_scope_selected)");
        } else {
            drawable = textView.getResources().getDrawable(R.drawable.swanapp_scope_unselected);
            Intrinsics.checkNotNullExpressionValue(drawable, "scopeDetailView.resource\u2026swanapp_scope_unselected)");
        }
        // Bounds must be set because the image span's draw uses getBounds().bottom for centering;
        // here they are the drawable's minimum size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        SwanAppMultiAuthDialogBuilder$setScopeDetailForLayout$imageSpan$1 imageSpan = new SwanAppMultiAuthDialogBuilder$setScopeDetailForLayout$imageSpan$1(drawable);
        // Copies the text just set, so the spans sit on the placeholder text rather than on the
        // plain string.
        SpannableString spannableString = new SpannableString(textView.getText());
        // The icon replaces the "XXXX" placeholder; tapping the first characters toggles the selection
        spannableString.setSpan(imageSpan, 0, 4, 33);
        // The click area covers the icon and the three spaces after it, making the tap target
        // wider than the icon.
        spannableString.setSpan(new SwanAppMultiAuthDialogBuilder$setScopeDetailForLayout$1(this, context, textView, scopeInfo), 0, 7, 33);
        textView.setText(spannableString);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setHighlightColor(0);
    }

    @Override
    public void initScopeExplain(View rootView, Context context, ScopeInfo scopeInfo) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLLL(1048578, this, rootView, context, scopeInfo) != null) {
            return;
        }
        Intrinsics.checkNotNullParameter(rootView, "rootView");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(scopeInfo, "scopeInfo");
    }
}
