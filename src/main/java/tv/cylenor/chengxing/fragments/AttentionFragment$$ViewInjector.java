package tv.cylenor.chengxing.fragments;

import android.view.View;

import butterknife.ButterKnife;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import tv.cylenor.chengxing.R;

/**
 * Binds the two @InjectView fields, stickListView and listViewFrame, from the inflated layout.
 * findRequiredView fails if the layout has no such view.
 */
public class AttentionFragment$$ViewInjector<T extends AttentionFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.stick_list_view, "field 'stickListView'");
    target.stickListView = (StickyListHeadersListView) finder.castView(view, R.id.stick_list_view, "field 'stickListView'");
    view = finder.findRequiredView(source, R.id.stick_list_frame, "field 'listViewFrame'");
    target.listViewFrame = (PtrClassicFrameLayout) finder.castView(view, R.id.stick_list_frame, "field 'listViewFrame'");
  }

  /**
   * Clears the binding so the fragment stops referencing the views.
   */
  @Override public void reset(T target) {
    target.stickListView = null;
    target.listViewFrame = null;
  }
}
