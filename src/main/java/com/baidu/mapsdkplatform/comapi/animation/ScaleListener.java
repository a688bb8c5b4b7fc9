/*
 * Passes the four Android animator callbacks of a ScaleAnimation2 on to the AnimationListener
 * stored on that animation. It looks that listener up through the static accessor at each event,
 * so one set after animate() is still used. Events are skipped while no listener is set. Each
 * callback first lets the static interceptor claim the event and returns when it does.
 */
package com.baidu.mapsdkplatform.comapi.animation;

import android.animation.Animator;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class ScaleListener implements Animator.AnimatorListener
{
	// hot-fix hook: when set, calls may be served by the interceptor instead
	public static Interceptable $ic;
	public transient FieldHolder $fh;
	/**
	 * The animation whose listener receives the events. It is set once, by the constructor.
	 */
	public final ScaleAnimation2 owner;
  
	public ScaleListener(ScaleAnimation2 animation)
	{
		Interceptable interceptable = $ic;
		if (interceptable != null) {
			InitContext context = TitanRuntime.newInitContext();
			context.initArgs = new Object[]{animation};
			interceptable.invokeUnInit(65536, context);
			if ((context.flag & 1) != 0) {
				context.thisArg = this;
				interceptable.invokeInitBody(65536, context);
				// A final field needs a value on every constructor path, so the intercepted path
				// assigns null.
				owner = null;
				return;
			}
		}
		owner = animation;
	}
 
	@Override
	public void onAnimationEnd(Animator animation) {
		Interceptable interceptable = $ic;
		if (interceptable != null && interceptable.invokeL(1048577, this, animation) != null) {
			return;
		}
		// After a cancel of a started animator this also fires, so the user listener gets cancel
		// followed by end.
		if (ScaleAnimation2.getListener(owner) != null) {
			ScaleAnimation2.getListener(owner).onAnimationEnd();
		}
	}
 
	@Override
	public void onAnimationRepeat(Animator animation) {
		Interceptable interceptable = $ic;
		if (interceptable != null && interceptable.invokeL(1048578, this, animation) != null) {
			return;
		}
		if (ScaleAnimation2.getListener(owner) != null) {
			ScaleAnimation2.getListener(owner).onAnimationRepeat();
		}
	}
 
	@Override
	public void onAnimationStart(Animator animation) {
		Interceptable interceptable = $ic;
		if (interceptable != null && interceptable.invokeL(1048579, this, animation) != null) {
			return;
		}
		if (ScaleAnimation2.getListener(owner) != null) {
			ScaleAnimation2.getListener(owner).onAnimationStart();
		}
	}
 
	@Override
	public void onAnimationCancel(Animator animation) {
		Interceptable interceptable = $ic;
		if (interceptable != null && interceptable.invokeL(1048576, this, animation) != null) {
			return;
		}
		if (ScaleAnimation2.getListener(owner) != null) {
			ScaleAnimation2.getListener(owner).onAnimationCancel();
		}
	}
}
