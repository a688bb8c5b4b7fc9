/*
 * Groups child animations into one set that runs on one of two backends: a BmAnimationSet held in
 * bmAnimation, or a StockCompanyClickListener held in bdAnimation. The constructor creates only
 * the backend that OverlayUtil.isOverlayUpgrade() selects at that moment. Each later method checks
 * the flag again and casts or uses the matching field, so the flag is expected to keep the value
 * it had at construction. Children are added as wrappers, and the upgraded path passes their
 * bmAnimation into the set.
 */
package com.baidu.mapapi.animation;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.BounceInterpolator;
import android.view.animation.CycleInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;

import com.baidu.mapapi.map.OverlayUtil;
import com.baidu.mapsdkplatform.comapi.animation.StockCompanyClickListener;
import com.baidu.platform.comapi.bmsdk.animation.BmAccelerateDecelerateInterpolator;
import com.baidu.platform.comapi.bmsdk.animation.BmAccelerateInterpolator;
import com.baidu.platform.comapi.bmsdk.animation.BmAnimationSet;
import com.baidu.platform.comapi.bmsdk.animation.BmAnticipateInterpolator;
import com.baidu.platform.comapi.bmsdk.animation.BmAnticipateOvershootInterpolator;
import com.baidu.platform.comapi.bmsdk.animation.BmBounceInterpolator;
import com.baidu.platform.comapi.bmsdk.animation.BmCycleInterpolator;
import com.baidu.platform.comapi.bmsdk.animation.BmDecelerateInterpolator;
import com.baidu.platform.comapi.bmsdk.animation.BmLinearInterpolator;
import com.baidu.platform.comapi.bmsdk.animation.BmOvershootInterpolator;
import com.baidu.titan.sdk.runtime.FieldHolder;

public class AnimationSet extends Animation {
    public transient FieldHolder $fh;

    public AnimationSet(){
        // Only one backend field is filled here; the other stays as the superclass leaves it.
        if (OverlayUtil.isOverlayUpgrade()) {
            this.bmAnimation = new BmAnimationSet();
        } else {
            this.bdAnimation = new StockCompanyClickListener();
        }
    }

    /**
     * A null child is ignored. On the upgraded path the child's bmAnimation is added with order 0,
     * the ordinal of the first AnimationOrder constant. The legacy path receives the wrapper
     * itself.
     */
    public void addAnimation(Animation animation) {
        if(animation != null){
            if (OverlayUtil.isOverlayUpgrade()) {
                ((BmAnimationSet) this.bmAnimation).addAnimation(animation.bmAnimation, 0);
            } else {
                ((StockCompanyClickListener) this.bdAnimation).addAnimation(animation);
            }
        }
    }

    /**
     * The upgraded path passes the enum's ordinal, so a null order throws there. The legacy path
     * drops the order and adds the child the same way as the one-argument overload.
     */
    public void addAnimation(Animation animation,AnimationOrder order){
        if(animation != null){
            if (OverlayUtil.isOverlayUpgrade()) {
                ((BmAnimationSet) this.bmAnimation).addAnimation(animation.bmAnimation, order.ordinal());
            } else {
                ((StockCompanyClickListener) this.bdAnimation).addAnimation(animation);
            }
        }
    }

    @Override
    public void setAnimationListener(final AnimationListener t) {
        if (OverlayUtil.isOverlayUpgrade()) {
            // Two overloads are called in turn: first with the public listener, then with a bridge
            // that implements BmAnimation.AnimationCallback. The bridge reads the listener from
            // the reporting animation's animationListener field and calls it.
            this.bmAnimation.setAnimationListener(t);
            this.bmAnimation.setAnimationListener(new AnimationListenerBridge(AnimationSet.this));
        } else {
            this.bdAnimation.setAnimationListener(t);
        }
    }

    /**
     * This has an effect only on the legacy backend; on the upgraded path the call does nothing.
     */
    public void setAnimatorSetMode(int i) {
        if (!OverlayUtil.isOverlayUpgrade()) {
            this.bdAnimation.setAnimatorSetMode(i);
        }
    }

    @Override
    public void cancel() {
        if (OverlayUtil.isOverlayUpgrade()) {
            this.bmAnimation.cancel();
        } else {
            this.bdAnimation.cancel();
        }
    }

    @Override
    public void setDuration(long j) {
        if (OverlayUtil.isOverlayUpgrade()) {
            this.bmAnimation.setDuration(j);
        } else {
            this.bdAnimation.setDuration(j);
        }
        // The duration is also kept on this object, whichever backend received it.
        this.duration = j;
    }

    @Override
    public void setInterpolator(Interpolator interpolator) {
        // Each supported platform interpolator is mapped by instanceof to a freshly made Bm
        // counterpart with its default constructor. Settings of the given instance, such as a
        // cycle count or tension, are not carried over. A null or unsupported interpolator matches
        // no branch and leaves the backend's interpolator unchanged.
        if (OverlayUtil.isOverlayUpgrade()) {
            if (interpolator instanceof LinearInterpolator) {
                BmLinearInterpolator bmLinearInterpolator = new BmLinearInterpolator();
                this.bmAnimation.setInterpolator(bmLinearInterpolator);
            } else if (interpolator instanceof CycleInterpolator) {
                BmCycleInterpolator bmCycleInterpolator = new BmCycleInterpolator();
                this.bmAnimation.setInterpolator(bmCycleInterpolator);
            } else if (interpolator instanceof BounceInterpolator) {
                BmBounceInterpolator bmBounceInterpolator = new BmBounceInterpolator();
                this.bmAnimation.setInterpolator(bmBounceInterpolator);
            } else if (interpolator instanceof DecelerateInterpolator) {
                BmDecelerateInterpolator bmDecelerateInterpolator = new BmDecelerateInterpolator();
                this.bmAnimation.setInterpolator(bmDecelerateInterpolator);
            } else if (interpolator instanceof OvershootInterpolator) {
                BmOvershootInterpolator bmOvershootInterpolator = new BmOvershootInterpolator();
                this.bmAnimation.setInterpolator(bmOvershootInterpolator);
            } else if (interpolator instanceof AccelerateInterpolator) {
                BmAccelerateInterpolator bmAccelerateInterpolator = new BmAccelerateInterpolator();
                this.bmAnimation.setInterpolator(bmAccelerateInterpolator);
            } else if (interpolator instanceof AccelerateDecelerateInterpolator) {
                BmAccelerateDecelerateInterpolator bmAccelerateDecelerateInterpolator = new BmAccelerateDecelerateInterpolator();
                this.bmAnimation.setInterpolator(bmAccelerateDecelerateInterpolator);
            } else if (interpolator instanceof AnticipateInterpolator) {
                BmAnticipateInterpolator bmAnticipateInterpolator = new BmAnticipateInterpolator();
                this.bmAnimation.setInterpolator(bmAnticipateInterpolator);
            } else if (interpolator instanceof AnticipateOvershootInterpolator) {
                BmAnticipateOvershootInterpolator bmAnticipateOvershootInterpolator = new BmAnticipateOvershootInterpolator();
                this.bmAnimation.setInterpolator(bmAnticipateOvershootInterpolator);
            }
        } else {
            // The legacy backend takes the platform interpolator unchanged, so its settings are
            // kept.
            this.bdAnimation.setInterpolator(interpolator);
        }
    }

}
