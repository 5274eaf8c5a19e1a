// Stand-in for handmark Android-PullToRefresh's PullToRefreshListView (not served by Maven Central).
// Pull-up fires when the user scrolls the list to its last item.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

public class PullToRefreshListView extends PullToRefreshBase<ListView> {

	private int mScrollState = AbsListView.OnScrollListener.SCROLL_STATE_IDLE;

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		getRefreshableView().setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				mScrollState = scrollState;
				checkLastItem(view);
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				checkLastItem(view);
			}
		});
	}

	@Override
	protected ListView createRefreshableView(Context context, AttributeSet attrs) {
		ListView listView = new ListView(context, attrs);
		// Its own id, so it does not share the wrapper's id from the layout
		listView.setId(android.R.id.list);
		return listView;
	}

	public void setAdapter(ListAdapter adapter) {
		getRefreshableView().setAdapter(adapter);
	}

	// Layout passes also report scrolls; only a user scroll (state not idle) counts as a pull-up.
	private void checkLastItem(AbsListView view) {
		int count = view.getCount();
		if (mScrollState != AbsListView.OnScrollListener.SCROLL_STATE_IDLE && count > 0
				&& view.getLastVisiblePosition() == count - 1) {
			onPullUp();
		}
	}
}
