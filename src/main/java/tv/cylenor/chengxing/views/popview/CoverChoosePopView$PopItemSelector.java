package tv.cylenor.chengxing.views.popview;

/**
 * position is 0 for capture and 1 for album. Cancel never calls this.
 */
public interface CoverChoosePopView$PopItemSelector {
  void select(int position);
}
