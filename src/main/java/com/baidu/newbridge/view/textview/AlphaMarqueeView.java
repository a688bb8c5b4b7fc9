/*
 * Shows a list of views one at a time, cross-fading between them. The flip interval, fade duration
 * and auto-flip flag start at 5000 ms, 2000 ms and true, and XML attributes can override them
 * during construction. setViews then replaces the children and decides whether flipping runs.
 * Every method first hands its call to the static interceptor $ic, and runs its own body only when
 * no interceptor is set or the interceptor returns null. setAutoFling only stores the flag, so it
 * has to be called before setViews to matter.
 */
package com.baidu.newbridge.view.textview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.widget.ViewFlipper;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.xin.aiqicha.R;

import java.util.List;

public class AlphaMarqueeView extends ViewFlipper {
    /**
     * When this stays null, every constructor and method runs its local body unconditionally.
     */
    public static Interceptable $ic = null;
    public transient FieldHolder $fh;
    public int animDuration;
    public boolean isAutoFling;
    public int interval;

    public AlphaMarqueeView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // These defaults are set before any interception, so init falls back to them for
        // attributes missing from XML.
        this.interval = 5000;
        this.animDuration = 2000;
        this.isAutoFling = true;
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{context, attributeSet};
            interceptable.invokeUnInit(65536, newInitContext);
            int i = newInitContext.flag;
            // When flag bit 1 is set, the runtime's body replaces init entirely, so no attributes
            // are read and no fade animations are installed here.
            if ((i & 1) != 0) {
                // the hot-fix runtime supplies the constructor body
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        init(context, attributeSet, 0);
    }

    private void init(Context context, AttributeSet attributeSet, int i) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLI(65537, this, context, attributeSet, i) == null) {
            // The defStyleAttr passed from the constructor is 0, so only the XML attributes and
            // the field defaults above decide the values.
            TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.MarqueeViewUp, i, 0);
            this.interval = obtainStyledAttributes.getInteger(1, this.interval);
            this.animDuration = obtainStyledAttributes.getInteger(0, this.animDuration);
            this.isAutoFling = obtainStyledAttributes.getBoolean(2, this.isAutoFling);
            // The TypedArray is recycled only after all three reads, since it must not be read
            // afterwards.
            obtainStyledAttributes.recycle();
            setFlipInterval(this.interval);
            AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
            alphaAnimation.setDuration((long) this.animDuration);
            AlphaAnimation alphaAnimation2 = new AlphaAnimation(1.0f, 0.0f);
            alphaAnimation2.setDuration((long) this.animDuration);
            // Each set holds one alpha animation of the same duration, so a flip fades the new
            // child in while the old one fades out over animDuration ms.
            AnimationSet animationSet = new AnimationSet(false);
            AnimationSet animationSet2 = new AnimationSet(false);
            animationSet.addAnimation(alphaAnimation);
            animationSet2.addAnimation(alphaAnimation2);
            setInAnimation(animationSet);
            setOutAnimation(animationSet2);
        }
    }

    public void setAutoFling(boolean isAutoFling) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeZ(1048576, this, isAutoFling) == null) {
            // This does not start or stop flipping itself; the next setViews call applies it.
            this.isAutoFling = isAutoFling;
        }
    }

    public void setViews(List<View> list) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048577, this, list) == null) {
            // A null or empty list returns early, leaving the current children and flipping state
            // untouched.
            if (list == null || list.size() == 0) {
                return;
            }
            removeAllViews();
            for (int i = 0; i < list.size(); i++) {
                addView(list.get(i));
            }
            // For example, three views with isAutoFling true start flipping every interval ms,
            // while one view, or auto-fling off, stops it.
            if (list.size() <= 1 || !this.isAutoFling) {
                stopFlipping();
            } else {
                startFlipping();
            }
        }
    }
}
