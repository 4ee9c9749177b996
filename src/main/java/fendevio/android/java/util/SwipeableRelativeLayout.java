/*
 * A RelativeLayout that treats a rightward horizontal drag as a back gesture. dispatchTouchEvent
 * sees every event before the children do and records the down point. On a move past the
 * threshold, it calls the host Activity's onBackPressed once per gesture. It then sets a flag that
 * makes onInterceptTouchEvent take the event stream away from children. setStopSwipeGesture turns
 * all of this off and falls back to plain RelativeLayout handling.
 */
package fendevio.android.java.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

@SuppressWarnings("ALL")
public class SwipeableRelativeLayout extends RelativeLayout{

	 float startX;
	 float startY;
	 /**
	  * Guards goBack so it fires at most once between one ACTION_DOWN and the next.
	  */
	 boolean swiping = false;
	 Context context;
	 private boolean swipeDisabled;
	 /**
	  * Set by dispatchTouchEvent and cleared by the next onInterceptTouchEvent, so interception
	  * happens only once.
	  */
	 boolean shouldIntercept = false;
	 
	public SwipeableRelativeLayout(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		swipeDisabled = false;
		this.context = context;
	}

	public SwipeableRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		swipeDisabled = false;
		this.context = context;
	}

	public SwipeableRelativeLayout(Context context) {
		super(context);
		swipeDisabled = false;
		this.context = context;
	}
	

	@TargetApi(21)
	public SwipeableRelativeLayout(Context context, AttributeSet attrs,
			int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		this.context = context;
	}

	/**
	 * The layout's context must be an Activity; otherwise the cast throws ClassCastException.
	 */
	public void goBack() {
		((Activity) context).onBackPressed();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (swipeDisabled){
			return super.dispatchTouchEvent(ev);
		}

		switch (ev.getAction()) {

		case MotionEvent.ACTION_DOWN:
			swiping = false;
			startX = ev.getX();
			startY = ev.getY();
			break;

		case MotionEvent.ACTION_MOVE:

			if (!swiping) {
				// Distances are in pixels from the ACTION_DOWN point. For example, dx 250 with dy
				// 80 qualifies, while dx 150 or dx -250 does not.
				float distanceX = ev.getX() - startX;
				float distanceY = ev.getY() - startY;
				
				// A mostly horizontal swipe to the right of more than 200px navigates back
				if (Math.abs(distanceX) > Math.abs(distanceY) 
						&& Math.abs(distanceX) > 200 && distanceX > 0) {
					swiping = true;
					shouldIntercept = true;
					goBack();
				}
			}
			break;
		}

		 return super.dispatchTouchEvent(ev);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (swipeDisabled){
			return super.onInterceptTouchEvent(ev);
		}
		if (shouldIntercept)
		{
			shouldIntercept = false;
			return true;
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (swipeDisabled){
			return super.onTouchEvent(ev);
		}
		// Claiming every touch keeps the following move events arriving here even when no child
		// handles the down event.
		return true;
	}
	
	public void setStopSwipeGesture(boolean bTemp) {
		this.swipeDisabled = bTemp;
	}
}
