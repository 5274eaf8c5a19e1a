package tv.cylenor.chengxing.utils.img;

/**
 * The chat room's circle crop (centred square, outside transparent, source recycled), under the
 * name the app's screens import.
 */
public class CircleTransform extends tv.cylenor.cxchatroom.views.CircleTransform {
}
