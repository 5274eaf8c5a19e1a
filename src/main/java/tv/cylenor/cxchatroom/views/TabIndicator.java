/*
 * Horizontal tab strip paired with a ViewAnimator. Each tab gets equal width, with a light-gray
 * divider between neighbors. Selecting a tab marks it selected, clears the previous one and shows
 * the animator child at the same index. Both setTabViewsList and setViewAnimator must be called
 * before any tap or setCurrentTab call, because those use both fields. Taps go through onClick,
 * which selects the tab and then calls the optional item listener.
 */
package tv.cylenor.cxchatroom.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ViewAnimator;

import java.util.List;

public class TabIndicator extends LinearLayout implements View.OnClickListener {
	
	/** dip for each divider's width */
	private int dividerWidth = 1;
	
	/** the index of current selected tab */
	private int currentTabIndex = 0;

	/**
	 * Notified after a tap has already switched the current tab.
	 */
	public interface onItemClickListener {
        /**
         *
         *
         * @param view the item view that was clicked
         */
        void onItemClick(View view);
    }
	
	private onItemClickListener itemClickListener;
	
	/** original views list */
	private List<View> tabViews;
	
	/** container layout */
	private ViewAnimator viewAnimator;
	
	private Context context;

	public TabIndicator(Context context) {
		super(context);
		this.context = context;
		init();
	}
	
	public TabIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		init();
	}
	
	private View createDivider() {
		View divider = new View(context);
		// Converts the dip width to pixels for the current screen; at density 2.0 the 1-dip
		// divider is 2 pixels wide.
		int pxWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dividerWidth, getResources()
				.getDisplayMetrics());
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(pxWidth, LayoutParams.MATCH_PARENT);
		divider.setLayoutParams(params);
		divider.setBackgroundColor(Color.LTGRAY);
		return divider;
	}
	
	private void init() {
		setOrientation(HORIZONTAL);
		createDivider();
	}

    /**
     * get current tab
     * @return
     */
    public int getCurrentTabIndex() {
        return currentTabIndex;
    }

	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		// A tab's position in the list is used as its index in the animator, so the list order
		// must match the animator's children.
		setCurrentTab(tabViews.indexOf(v));
        if (itemClickListener != null) {
            itemClickListener.onItemClick(v);
        }
	}
	
	/**
	 * set current selected tab
	 * @param index
	 */
	public void setCurrentTab(int index) {
		// This check comes first because selecting and then deselecting the same index would leave
		// the current tab unselected.
		if (index == currentTabIndex) return;
		if (index >= tabViews.size()) {
			Log.e("indicator", "wrong index");
			return;
		}
		tabViews.get(index).setSelected(true);
		tabViews.get(currentTabIndex).setSelected(false);
		currentTabIndex = index;
		viewAnimator.setDisplayedChild(index);
	}

    public void setItemClickListener(onItemClickListener listener) {
        this.itemClickListener = listener;
    }
	/**
	 * set the content list of the indicator, the list should be children of ViewAnimator
	 * @param tabViews
	 */
	public void setTabViewsList(List<View> tabViews) {
		this.tabViews = tabViews;
		for (int i = 0; i < this.tabViews.size(); i++) {
            View tabItemView = tabViews.get(i);
			LayoutParams params = new LayoutParams(0, LayoutParams.MATCH_PARENT);
			params.weight = 1;
            tabItemView.setLayoutParams(params);
			addView(tabItemView);
			tabItemView.setOnClickListener(this);
			// Dividers go only between tabs, so n tabs get n - 1 dividers.
			if (i != tabViews.size() -1) {
				addView(createDivider());
			}
			if (i == 0) {
				//select the first one
                tabItemView.setSelected(true);
			}
		}
	}
	
	public void setViewAnimator(ViewAnimator viewAnimator) {
		this.viewAnimator = viewAnimator;
		// Each tab has weight 1, so a weight sum equal to the animator's child count lets that
		// many tabs fill the width.
		setWeightSum(viewAnimator.getChildCount());
	}
	
}
