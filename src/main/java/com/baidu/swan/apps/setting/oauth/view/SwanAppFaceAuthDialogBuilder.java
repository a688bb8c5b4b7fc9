/*
 * Builds the body of a face-authorization dialog. initCustomView hides the multi-scope views,
 * shows the single custom container, inflates a scope-detail layout and passes it to
 * setFaceScopeDetailForLayout in the unselected state. setFaceScopeDetailForLayout puts a
 * seven-character marker in front of the detail text, draws a selected or unselected icon over its
 * first four characters, and makes all seven characters clickable. It also stores the selection
 * through the inherited setPosButtonState. A tap on the marker calls the same method again with
 * the inverse of getPosButtonState, which flips that state and redraws the icon to match.
 */
package com.baidu.swan.apps.setting.oauth.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import com.baidu.swan.apps.setting.oauth.ScopeInfo;
import com.baidu.swan.apps.ui.R;
import com.baidu.swan.utils.fontsize.FontSizeTextViewExtKt;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

import kotlin.NoWhenBranchMatchedException;

public final class SwanAppFaceAuthDialogBuilder extends AbstractSwanAppAuthDialogMaker {
    /**
     * When this is set, each method first offers its call to it, and the method's own body runs
     * only if that call returns null.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public SwanAppFaceAuthDialogBuilder() {
        super();
    }

    /**
     * Does nothing when the scope has no detail, the layout has no auth_scope_detail view, or the
     * detail text is null or empty. Otherwise it rebuilds the whole text each time, so it can run
     * again on the same view.
     */
    final void setFaceScopeDetailForLayout(boolean selected, final View view, final ScopeInfo scopeInfo) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(65538, this, new Object[]{Boolean.valueOf(selected), view, scopeInfo}) == null) {
            ScopeInfo.ScopeDetail scopeDetail = scopeInfo.scopeDetail;
            if (scopeDetail == null) {
                return;
            }
            final TextView textView = (TextView) view.findViewById(R.id.auth_scope_detail);
            String detailText = scopeDetail.detailText;
            if (textView != null && !(detailText == null || detailText.length() == 0)) {
                Intrinsics.checkNotNullExpressionValue(detailText, "detailText");
                // The marker is added only when it is absent. The spans below assume its seven
                // characters sit at the start: four for the icon, then three spaces.
                if (!detailText.startsWith("XXXX   ")) {
                    detailText = "XXXX   " + detailText;
                }
                try {
                    CharSequence detailColor = scopeDetail.detailColor;
                    // An empty or missing detailColor gives opaque black, since -16777216 is
                    // 0xFF000000. A malformed color makes Color.parseColor throw, which is caught
                    // below and leaves the previous text color.
                    textView.setTextColor((detailColor == null || detailColor.length() == 0) ^ true ? Color.parseColor(scopeDetail.detailColor) : -16777216);
                } catch (RuntimeException e) {
                    // The exception is rethrown only when DEBUG is set; otherwise the text is
                    // still built without the color.
                    if (AbstractSwanAppAuthDialogMaker.Companion.getDEBUG()) {
                        throw e;
                    }
                }
                SpannableString spannableString = new SpannableString(detailText);
                Drawable drawable;
                // The selection is recorded on the inherited state before drawing, because onClick
                // reads it back to decide the next toggle.
                setPosButtonState(selected);
                if (selected) {
                    drawable = view.getResources().getDrawable(R.drawable.swanapp_scope_selected);
                    Intrinsics.checkNotNullExpressionValue(drawable, "child.resources.getDrawa\u2026e.swanapp_scope_selected)");
                } else {
                    if (selected) {
                        throw new NoWhenBranchMatchedException();
                    }
                    drawable = view.getResources().getDrawable(R.drawable.swanapp_scope_unselected);
                    Intrinsics.checkNotNullExpressionValue(drawable, "child.resources.getDrawa\u2026swanapp_scope_unselected)");
                }
                // An ImageSpan drawable needs bounds, and the drawable's minimum size is used
                // as-is.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                // The icon replaces the four marker characters. Flag 33 is
                // SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge is not covered by the
                // span.
                spannableString.setSpan(new ImageSpan(drawable) {
                    public static Interceptable $ic;
                    public transient FieldHolder $fh;

                    // Centres the icon vertically on the text line.
                    @Override
                    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
                        Interceptable interceptable2 = $ic;
                        if (interceptable2 == null || interceptable2.invokeCommon(1048576, this, new Object[]{canvas, text, Integer.valueOf(start), Integer.valueOf(end), Float.valueOf(x), Integer.valueOf(top), Integer.valueOf(y), Integer.valueOf(bottom), paint}) == null) {
                            Intrinsics.checkNotNullParameter(canvas, "canvas");
                            Intrinsics.checkNotNullParameter(paint, "paint");
                            Drawable spanDrawable = getDrawable();
                            Paint.FontMetricsInt fm = paint.getFontMetricsInt();
                            // Takes the midpoint between ascent and descent around the baseline,
                            // minus half the icon height. Example: with baseline y=40, ascent -30,
                            // descent 8 and icon bottom 20, the result is (48+10)/2 - 10 = 19.
                            int transY = (((fm.descent + y) + y) + fm.ascent) / 2 - (spanDrawable.getBounds().bottom / 2);
                            canvas.save();
                            canvas.translate(x, transY);
                            spanDrawable.draw(canvas);
                            canvas.restore();
                        }
                    }
                }, 0, 4, 33);
                // Tapping the prefix toggles the selection state.
                spannableString.setSpan(new ClickableSpan() {
                    public static Interceptable $ic;
                    public transient FieldHolder $fh;

                    @Override
                    public void onClick(View widget) {
                        Interceptable interceptable2 = $ic;
                        if (interceptable2 == null || interceptable2.invokeL(1048576, this, widget) == null) {
                            Intrinsics.checkNotNullParameter(widget, "widget");
                            SwanAppFaceAuthDialogBuilder builder = SwanAppFaceAuthDialogBuilder.this;
                            // Re-runs the full layout with the opposite of the stored state, which
                            // flips both the icon and the positive-button state.
                            builder.setFaceScopeDetailForLayout(!builder.getPosButtonState(), view, scopeInfo);
                        }
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        Interceptable interceptable2 = $ic;
                        if (interceptable2 == null || interceptable2.invokeL(1048577, this, ds) == null) {
                            Intrinsics.checkNotNullParameter(ds, "ds");
                            super.updateDrawState(ds);
                            // Keeps the link color set by super but removes the underline from the
                            // marker.
                            ds.setUnderlineText(false);
                        }
                    }
                }, 0, 7, 33);
                String keyword = scopeDetail.keyword;
                int keywordLength = keyword == null ? 0 : keyword.length();
                Intrinsics.checkNotNullExpressionValue(detailText, "detailText");
                String keywordValue = scopeDetail.keyword;
                // Stays -1 when there is no keyword or it is not found. The search runs on the
                // prefixed text, so offsets include the seven marker characters. Example: "Allow
                // face" with keyword "face" gives the range 13 to 17.
                int keywordIndex = -1;
                if (keywordValue != null) {
                    Intrinsics.checkNotNullExpressionValue(keywordValue, "scopeDetail.keyword");
                    keywordIndex = detailText.indexOf(keywordValue);
                }
                textView.setText(createSpanText(spannableString, scopeDetail.detailUrl, scopeDetail.keywordColor, keywordIndex, keywordIndex + keywordLength));
                // LinkMovementMethod is what lets the clickable span receive taps, and a highlight
                // color of 0 removes the tap highlight.
                textView.setMovementMethod(LinkMovementMethod.getInstance());
                textView.setHighlightColor(0);
                // The font is scaled by the inherited target ratio after the text is set.
                FontSizeTextViewExtKt.setScaledSize(textView, getMTargetRadio());
            }
        }
    }

    /**
     * Returns without change when the single-scope container is missing. Otherwise it swaps the
     * multi-scope view and the agreement view for that container.
     */
    @Override
    public void initCustomView(Context context, ScopeInfo scopeInfo) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048576, this, context, scopeInfo) == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(scopeInfo, "scopeInfo");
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
            if (mAuthCustomView != null) {
                mAuthCustomView.setVisibility(View.VISIBLE);
            }
            // The sub-explanation view is filled from the same scope before the detail view is
            // built.
            setSubExplainInfoForLayout(getMSubExplainView(), scopeInfo);
            // A new detail view is inflated on each call, and it is attached only if the custom
            // view is non-null afterwards.
            setMCustomView(View.inflate(context, R.layout.swan_app_auth_scope_detail, null));
            // Runs before setFaceScopeDetailForLayout, which returns early when scopeDetail is
            // null.
            scopeInfo.parseScopeDetail();
            View mCustomView = getMCustomView();
            if (mCustomView != null) {
                // The dialog starts unselected, so the positive-button state is set to false here.
                setFaceScopeDetailForLayout(false, mCustomView, scopeInfo);
                FrameLayout mAuthCustomView2 = getMAuthCustomView();
                if (mAuthCustomView2 != null) {
                    mAuthCustomView2.addView(mCustomView);
                }
            }
        }
    }
}
