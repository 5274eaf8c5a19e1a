/*
 * Holds ids of two menu resources, 2131558400 and 2131558401, that Android code passes to
 * MenuInflater.inflate.
 */
package tv.cylenor.chengxing;

public final class R$menu
{
    public final static int menu_main = 2131558400;
    public final static int menu_wxpay_entry = 2131558401;
}
