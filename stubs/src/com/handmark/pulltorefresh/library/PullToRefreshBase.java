// Stand-in for handmark Android-PullToRefresh's PullToRefreshBase (not served by Maven Central).
// Pull-down is the served SwipeRefreshLayout's gesture; pull-up is left to the subclass.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

public abstract class PullToRefreshBase<T extends View> extends SwipeRefreshLayout {

	public enum Mode {
		PULL_FROM_START, BOTH
	}

	public interface OnRefreshListener2<V extends View> {
		void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

		void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
	}

	private final T mRefreshableView;
	private Mode mMode = Mode.PULL_FROM_START;
	private OnRefreshListener2<T> mOnRefreshListener2;

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		mRefreshableView = createRefreshableView(context, attrs);
		addView(mRefreshableView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
	}

	protected abstract T createRefreshableView(Context context, AttributeSet attrs);

	public final T getRefreshableView() {
		return mRefreshableView;
	}

	public final void setMode(Mode mode) {
		mMode = mode;
	}

	public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
		mOnRefreshListener2 = listener;
	}

	public final void onRefreshComplete() {
		setRefreshing(false);
	}

	// The release that starts SwipeRefreshLayout's refresh is the pull-down (its own listener waits
	// for the spinner animation, which only runs while the view is drawn).
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		boolean wasRefreshing = isRefreshing();
		boolean handled = super.onTouchEvent(ev);
		if (!wasRefreshing && isRefreshing() && mOnRefreshListener2 != null) {
			mOnRefreshListener2.onPullDownToRefresh(this);
		}
		return handled;
	}

	/** Called by the subclass when the user has reached the end of the content. */
	protected final void onPullUp() {
		if (mMode == Mode.BOTH && !isRefreshing() && mOnRefreshListener2 != null) {
			setRefreshing(true);
			mOnRefreshListener2.onPullUpToRefresh(this);
		}
	}
}
