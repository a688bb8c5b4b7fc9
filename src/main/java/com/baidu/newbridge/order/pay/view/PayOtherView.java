/*
 * Shows two optional entries, the lianHe and zengSong views, and hides itself when neither entry
 * is shown. setData sets each entry's visibility from its inputs, sets the lianHe title, and
 * attaches click listeners that carry the given strings. setSvipPro switches both entries between
 * two looks: it toggles the selected state of their containers, arrows and titles, and tints the
 * two images. All views are bound once in init, and both setData and setSvipPro need init to have
 * run first.
 */
package com.baidu.newbridge.order.pay.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.newbridge.order.pay.model.PayUnitedMemberPortalModel;
import com.baidu.newbridge.utils.click.ClickUtils;
import com.baidu.newbridge.PayOtherClickListener;
import kotlin.jvm.internal.Intrinsics;
import com.baidu.newbridge.PayOtherClickListener2;
import com.baidu.xin.aiqicha.R;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PayOtherView extends BaseView {
    /**
     * Bound in init from view_pay_other. Each read in setSvipPro and setData throws through
     * Intrinsics if the field is still unset.
     */
    public ImageView arrow1;
    public ImageView arrow2;
    public ImageView image1;
    public ImageView image2;
    public View lianHe;
    public TextView title1;
    public TextView title2;
    public View zengSong;
    /**
     * Id-to-view cache used by _$_findCachedViewById. Only successful lookups are stored.
     */
    public Map<Integer, View> _$_findViewCache = new LinkedHashMap();

    public PayOtherView(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public PayOtherView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public PayOtherView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public void _$_clearFindViewByIdCache() {
        this._$_findViewCache.clear();
    }

    /**
     * Returns the cached view for an id, or else the result of findViewById, which is cached only
     * when it is found. A missing id is searched again on every call.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            // the base view's constructor calls init before this class's fields are set
            this._$_findViewCache = new LinkedHashMap();
        }
        Map<Integer, View> map = this._$_findViewCache;
        View view = map.get(i);
        if (view == null) {
            view = findViewById(i);
            if (view == null) {
                return null;
            }
            map.put(i, view);
        }
        return view;
    }

    @Override
    public int getLayoutId(Context p0) {
        // Throws if the context is null; otherwise always returns the same layout resource.
        Intrinsics.checkNotNullParameter(p0, "p0");
        return R.layout.view_pay_other;
    }

    @Override
    public void init(Context p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        // Each id must exist in the layout, or its not-null check throws. The ImageView and
        // TextView casts also throw if the children have other types.
        View findViewById = findViewById(R.id.zeng_song);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.zeng_song)");
        this.zengSong = findViewById;
        View findViewById2 = findViewById(R.id.image1);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.image1)");
        this.image1 = (ImageView) findViewById2;
        View findViewById3 = findViewById(R.id.image2);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(R.id.image2)");
        this.image2 = (ImageView) findViewById3;
        View findViewById4 = findViewById(R.id.arrow1);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(R.id.arrow1)");
        this.arrow1 = (ImageView) findViewById4;
        View findViewById5 = findViewById(R.id.arrow2);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(R.id.arrow2)");
        this.arrow2 = (ImageView) findViewById5;
        View findViewById6 = findViewById(R.id.title1);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "findViewById(R.id.title1)");
        this.title1 = (TextView) findViewById6;
        View findViewById7 = findViewById(R.id.title2);
        Intrinsics.checkNotNullExpressionValue(findViewById7, "findViewById(R.id.title2)");
        this.title2 = (TextView) findViewById7;
        View findViewById8 = findViewById(R.id.lian_he);
        Intrinsics.checkNotNullExpressionValue(findViewById8, "findViewById(R.id.lian_he)");
        this.lianHe = findViewById8;
    }

    /**
     * Gives both entry containers, both arrows and both titles the same selected flag. The two
     * images are tinted instead, because their look is set by a color filter.
     */
    public final void setSvipPro(boolean z) {
        View view = this.zengSong;
        ImageView view2 = null;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("zengSong");
            view = null;
        }
        view.setSelected(z);
        View view3 = this.lianHe;
        if (view3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lianHe");
            view3 = null;
        }
        view3.setSelected(z);
        ImageView imageView = this.arrow1;
        if (imageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("arrow1");
            imageView = null;
        }
        imageView.setSelected(z);
        ImageView imageView2 = this.arrow2;
        if (imageView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("arrow2");
            imageView2 = null;
        }
        imageView2.setSelected(z);
        TextView textView = this.title1;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("title1");
            textView = null;
        }
        textView.setSelected(z);
        TextView textView2 = this.title2;
        if (textView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("title2");
            textView2 = null;
        }
        textView2.setSelected(z);
        // SRC_ATOP draws the color only over the image's non-transparent pixels, so the icon shape
        // is kept. True uses the color resource _171773 and false uses _4C2F13, and both are read
        // from resources on each call.
        if (z) {
            ImageView imageView3 = this.image1;
            if (imageView3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("image1");
                imageView3 = null;
            }
            imageView3.setColorFilter(getResources().getColor(R.color._171773), PorterDuff.Mode.SRC_ATOP);
            ImageView imageView4 = this.image2;
            if (imageView4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("image2");
            } else {
                view2 = imageView4;
            }
            view2.setColorFilter(getResources().getColor(R.color._171773), PorterDuff.Mode.SRC_ATOP);
            // Returning here stops the false-case tint below from overwriting the one just set.
            return;
        }
        ImageView imageView5 = this.image1;
        if (imageView5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("image1");
            imageView5 = null;
        }
        imageView5.setColorFilter(getResources().getColor(R.color._4C2F13), PorterDuff.Mode.SRC_ATOP);
        ImageView imageView6 = this.image2;
        if (imageView6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("image2");
        } else {
            view2 = imageView6;
        }
        view2.setColorFilter(getResources().getColor(R.color._4C2F13), PorterDuff.Mode.SRC_ATOP);
    }

    /**
     * The model controls the lianHe entry, and str is what its click opens. str2 both decides
     * whether zengSong is shown and is what its click opens. The view's own visibility is decided
     * last, from the two entries.
     */
    public final void setData(PayUnitedMemberPortalModel payUnitedMemberPortalModel, final String str, final String str2) {
        View view = null;
        if (payUnitedMemberPortalModel == null) {
            View view2 = this.lianHe;
            if (view2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("lianHe");
                view2 = null;
            }
            view2.setVisibility(View.GONE);
        } else {
            View view3 = this.lianHe;
            if (view3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("lianHe");
                view3 = null;
            }
            view3.setVisibility(View.VISIBLE);
            // An empty title leaves title2 showing whatever text it already had, from the layout
            // or an earlier call.
            if (!TextUtils.isEmpty(payUnitedMemberPortalModel.getTitle())) {
                TextView textView = this.title2;
                if (textView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("title2");
                    textView = null;
                }
                textView.setText(payUnitedMemberPortalModel.getTitle());
            }
            View view4 = this.lianHe;
            if (view4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("lianHe");
                view4 = null;
            }
            // The listener is created with this view and str; it is set only when the model is
            // non-null.
            view4.setOnClickListener(new PayOtherClickListener2(this, str));
        }
        // TextUtils.isEmpty is true for both null and "", so either one hides zengSong.
        if (TextUtils.isEmpty(str2)) {
            View view5 = this.zengSong;
            if (view5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("zengSong");
                view5 = null;
            }
            view5.setVisibility(View.GONE);
        } else {
            View view6 = this.zengSong;
            if (view6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("zengSong");
                view6 = null;
            }
            view6.setVisibility(View.VISIBLE);
            View view7 = this.zengSong;
            if (view7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("zengSong");
                view7 = null;
            }
            view7.setOnClickListener(new PayOtherClickListener(this, str2));
        }
        View view8 = this.zengSong;
        if (view8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("zengSong");
            view8 = null;
        }
        // The whole view stays visible when at least one entry is visible; 0 is View.VISIBLE. For
        // example, a null model with a non-empty str2 shows only zengSong and keeps this view
        // visible. A null model with an empty str2 hides everything.
        if (view8.getVisibility() == 0) {
            setVisibility(View.VISIBLE);
            return;
        }
        View view9 = this.lianHe;
        if (view9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lianHe");
        } else {
            view = view9;
        }
        if (view.getVisibility() == 0) {
            setVisibility(View.VISIBLE);
        } else {
            setVisibility(View.GONE);
        }
    }

    /**
     * Passes the context and str to ClickUtils.openH5AutoB2BUrl with an empty third argument.
     */
    public static final void setData$lambda_0(PayOtherView this$0, String str, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ClickUtils.openH5AutoB2BUrl(this$0.getContext(), str, "");
    }

    /**
     * Same call as setData$lambda_0, except that it passes a fixed Chinese text as the third
     * argument.
     */
    public static final void setData$lambda_1(PayOtherView this$0, String str, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ClickUtils.openH5AutoB2BUrl(this$0.getContext(), str, "赠送好友会员");
    }

    // Entry points for the click listener classes
    public static void onZengSongClick(PayOtherView view, String s, View view1) {
        // The names cross over here: the zengSong entry uses setData$lambda_1, which is the one
        // with the fixed text.
        setData$lambda_1(view, s, view1);
    }

    public static void onLianHeClick(PayOtherView view, String s, View view1) {
        // The lianHe entry uses setData$lambda_0, which passes an empty third argument.
        setData$lambda_0(view, s, view1);
    }
}
