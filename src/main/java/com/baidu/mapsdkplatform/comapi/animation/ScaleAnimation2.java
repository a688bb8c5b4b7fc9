/*
 * Scales a map marker through an Android ObjectAnimator that drives its "scale" property across
 * the float values given to the constructor. Setters store the duration, repeat count, repeat mode
 * and interpolator. animate() builds the animator from them and attaches a ScaleListener, and
 * start() plays the animator animate() produced. Settings therefore have to be made before
 * animate(), while the user listener is read at each event. Each instance method first routes the
 * call to the static interceptor when one is set, and most return right away when it answers.
 */
package com.baidu.mapsdkplatform.comapi.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.annotation.TargetApi;
import android.view.animation.Interpolator;

import com.baidu.mapapi.animation.Animation;
import com.baidu.mapapi.map.Marker;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class ScaleAnimation2 extends BaseAnimation
{
	// hot-fix hook: when set, calls may be served by the interceptor instead
	public static Interceptable $ic;
	public transient FieldHolder $fh;
	/**
	 * Created by animate() and reset to null by cancel(). start() ignores the call while it is
	 * null.
	 */
	public Animator animator = null;
	/**
	 * Passed untouched to ObjectAnimator.ofFloat. A lone value is the target, with the start taken
	 * from the marker's getter.
	 */
	public float[] values;
	public long duration = 0;
	public Interpolator interpolator = null;
	public Animation.AnimationListener listener = null;
	public int repeatMode = android.animation.ValueAnimator.RESTART;
	/**
	 * Replays after the first run, so the default 0 means one run.
	 */
	public int repeatCount = 0;

	/**
	 * When the interceptor takes over the body, the early return leaves values null.
	 */
	public ScaleAnimation2(float... from) {
		super();
		Interceptable interceptable = $ic;
		if (interceptable != null) {
			InitContext context = TitanRuntime.newInitContext();
			context.initArgs = new Object[]{from};
			interceptable.invokeUnInit(65536, context);
			if ((context.flag & 1) != 0) {
				context.thisArg = this;
				interceptable.invokeInitBody(65536, context);
				return;
			}
		}
		values = from;
	}

	@TargetApi(11)
	@Override
	public void cancel()
	{
		Interceptable interceptable = $ic;
		if (interceptable != null && interceptable.invokeV(1048577, this) != null) {
			return;
		}
		if (animator != null) {
			// A started animator reports onAnimationCancel and then onAnimationEnd to the
			// ScaleListener. Nulling the field stops start() from replaying it.
			animator.cancel();
			animator = null;
		}
	}

	@TargetApi(11)
	@Override
	public void animate(Marker marker, Animation callback) {
		Interceptable interceptable = $ic;
		if (interceptable != null && interceptable.invokeLL(1048584, this, marker, callback) != null) {
			return;
		}
		// Built anew from the current fields on each call, so later setter calls need another
		// animate() to apply.
		this.animator = createAnimator(marker);
		attachListener(animator);
	}

	@TargetApi(11)
	public ObjectAnimator createAnimator(Marker marker)
	{
		Interceptable interceptable = $ic;
		if (interceptable != null) {
			InterceptResult result = interceptable.invokeL(1048576, this, marker);
			if (result != null) {
				return (ObjectAnimator) result.objValue;
			}
		}
		// ObjectAnimator finds a setter for "scale" on the marker and calls it with each
		// interpolated value.
		ObjectAnimator animator = ObjectAnimator.ofFloat(marker, "scale", values);
		if (animator != null) {
			animator.setRepeatCount(repeatCount);
			// Goes through getRepeatMode() so an intercepted value for it is used.
			animator.setRepeatMode(getRepeatMode());
			animator.setDuration(duration);
			if (interpolator != null) {
				animator.setInterpolator(interpolator);
			}
		}
		return animator;
	}

	@TargetApi(11)
	public void attachListener(Animator animator)
	{
		Interceptable interceptable = $ic;
		if (interceptable != null && interceptable.invokeL(1048580, this, animator) != null) {
			return;
		}
		if (animator == null) {
			return;
		}
		// The listener stores this animation, not its current listener, so setListener after
		// animate() still works.
		ScaleListener listener = new ScaleListener(this);
		animator.addListener(listener);
	}

	@Override
	public void setStartDelay(int startDelay) {
		Interceptable interceptable = $ic;
		if (interceptable != null) {
			interceptable.invokeI(1048578, this, startDelay);
		}
	}
	
	@Override
	public void setRepeatCount(int repeatCount) {
		Interceptable interceptable = $ic;
		if (interceptable != null && interceptable.invokeI(1048586, this, repeatCount) != null) {
			return;
		}
		// Keeps only counts above 0 or ObjectAnimator.INFINITE (-1). For example, 2 is stored,
		// while 0 or -3 are ignored and the old count stays.
		if ((repeatCount > 0)||(repeatCount==ObjectAnimator.INFINITE)) {
			this.repeatCount = repeatCount;
		}
	}

	@Override
	public void setRepeatMode(int repeatMode) {
		Interceptable interceptable = $ic;
		if (interceptable != null && interceptable.invokeI(1048588, this, repeatMode) != null) {
			return;
		}
		// No range check. RESTART versus REVERSE only matters when repeatCount is not 0.
		this.repeatMode = repeatMode;
	}
	
	@Override
	public void setDuration(long duration) {
		Interceptable interceptable = $ic;
		if (interceptable != null && interceptable.invokeJ(1048579, this, duration) != null) {
			return;
		}
		// Clamps below zero. For example, -50 becomes 0, and the animator then jumps straight to
		// its final value.
		this.duration = (duration < 0) ? 0 : duration;
	}

	@TargetApi(11)
	@Override
	public void start() {
		Interceptable interceptable = $ic;
		if (interceptable != null && interceptable.invokeV(1048585, this) != null) {
			return;
		}
		// Null until animate() runs, and again after cancel().
		if (animator == null) {
			return;
		}
		animator.start();
	}

	public int getRepeatMode() {
		Interceptable interceptable = $ic;
		if (interceptable != null) {
			InterceptResult result = interceptable.invokeV(1048587, this);
			if (result != null) {
				return result.intValue;
			}
		}
		return this.repeatMode;
	}

	@Override
	public void setInterpolator(Interpolator interpolator) {
		Interceptable interceptable = $ic;
		if (interceptable != null && interceptable.invokeL(1048582, this, interpolator) != null) {
			return;
		}
		this.interpolator = interpolator;
	}

	@Override
	public void setListener(Animation.AnimationListener listener) {
		Interceptable interceptable = $ic;
		if (interceptable != null && interceptable.invokeL(1048583, this, listener) != null) {
			return;
		}
		this.listener = listener;
	}

	@Override
	public void setEvaluator(TypeEvaluator evaluator) {
		Interceptable interceptable = $ic;
		if (interceptable != null) {
			interceptable.invokeL(1048581, this, evaluator);
		}
	}
	
	public static Animation.AnimationListener getListener(ScaleAnimation2 animation) {
		return animation.listener;
	}
}
