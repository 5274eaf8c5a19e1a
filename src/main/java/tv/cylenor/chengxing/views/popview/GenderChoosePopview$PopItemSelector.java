package tv.cylenor.chengxing.views.popview;

/**
 * position is 1 for man and 2 for women. 0 is never sent, and cancel never calls this.
 */
public interface GenderChoosePopview$PopItemSelector {
  void select(int position);
}
