/*
 * Adds nothing to NestedScrollView; each of its three constructors only passes its arguments to
 * the matching superclass constructor.
 */
package com.rs.titanesportsbd;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/** The scroll view that the layouts inflate (Home, Details, Leaderboard). */
public class SmoothNestedScrollView extends NestedScrollView {

	public SmoothNestedScrollView(Context context) {
		super(context);
	}

	/**
	 * Layout inflation uses this form and passes in the XML attributes.
	 */
	public SmoothNestedScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SmoothNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}
}
