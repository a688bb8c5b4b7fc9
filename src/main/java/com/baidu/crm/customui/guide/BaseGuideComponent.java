/*
 * Abstract base for a guide overlay element. Subclasses inflate its view and supply integer
 * anchor, fit-position and x/y offset values, and the base class keeps the Context for them.
 */
package com.baidu.crm.customui.guide;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.baidu.newbridge.KeyTouchListener;

public abstract class BaseGuideComponent {

	public Context context;

	public KeyTouchListener mGuide;

	public abstract int getYOffset();

	public abstract int getAnchor();

	public abstract int getFitPosition();

	public abstract int getXOffset();

	public abstract View getView(LayoutInflater inflater);

	public void setContext(Context context) {
		this.context = context;
	}

	public void setGuide(KeyTouchListener guide) {
	}

}
