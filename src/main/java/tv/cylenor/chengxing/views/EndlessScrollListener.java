package tv.cylenor.chengxing.views;

import android.widget.AbsListView;

/**
 * 加载更多监听器
 * 用于onscroll事件触发时监听器是否加载更多数据
 * @see AbsListView.OnScrollListener
 */
public abstract class EndlessScrollListener implements AbsListView.OnScrollListener {

	//是否正在加载
	private boolean loading = false;
	//是否锁定加载更多
	private boolean locked = false;
	
	//最后所有数据成员项
	private int lastCount = 0;
	
	public EndlessScrollListener(){
	}
	
	/**
	 * 锁定加载更多<br>
	 * 如果设定为是，则onscroll事件中不触发加载更多
	 * @param lock
	 */
	public final void setLocked(boolean lock){
		locked = lock;
	}
	
	/**
	 * 结束加载更多<br>
	 * 请务必调用此方法结束加载状态
	 */
	public final void finishLoading(){
		loading = false;
	}
	
	@Override
	public void onScroll(AbsListView view, 
			int firstVisibleItem,
			int visibleItemCount, 
			int totalItemCount) {
	}

	/**
	 * Loading is checked only when the scroll state changes, not on every onScroll frame. It fires
	 * when the list comes to rest with its last item visible.
	 */
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if(!locked){
			// lastCount is the count when the last load began, so a page that came back short
			// (40 to 45) locks it. After that, only setLocked(false) reopens it.
			int count = view.getCount();
			int lastVisibleItem = view.getLastVisiblePosition();
			//根据上次加载数检查是否还有更多数据，非20的整数倍则锁定更多数据加载
			locked = (count - lastCount) % 20 != 0;
			
			// loading stays true until finishLoading is called, so each stop at the bottom
			// triggers at most one onLoadMore.
			if(!loading && !locked && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE 
					&& lastVisibleItem == count -1){
				loading = true;
				lastCount = count;
				onLoadMore();
			}
		}
	}

	/**
	 * 加载更多，需要子类继承
	 */
	public abstract void onLoadMore();

}
