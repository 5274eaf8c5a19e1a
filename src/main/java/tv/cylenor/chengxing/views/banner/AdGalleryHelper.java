/*
 * Builds an auto-switching banner from a list of BannerInfo. The banner layout is inflated, and
 * one radio button per banner is added to an index strip, each button taking an equal share of the
 * screen width. The AdGallery inside the layout is then initialised with the list and a callback
 * that checks the radio button matching the shown banner. start and stop switch the gallery's run
 * flag on and off, and start also calls startSwitch.
 */
package tv.cylenor.chengxing.views.banner;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import java.util.List;

import tv.cylenor.chengxing.R;
import tv.cylenor.chengxing.data.BannerInfo;

public class AdGalleryHelper {

    private LayoutInflater inflater;

    private AdGallery gallery;
    private RelativeLayout rootLayout;
    private Context context;
    RadioGroup radioGroup;

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public AdGalleryHelper(Context context, List<BannerInfo> bannerInfoList, boolean runFlag) {
        this.context = context;

        inflater = LayoutInflater.from(context);
        rootLayout = (RelativeLayout) inflater.inflate(R.layout.banner_ad_layout, null);

        radioGroup = (RadioGroup) rootLayout.findViewById(R.id.banner_index);

        DisplayMetrics dm = new DisplayMetrics();
        // The context must be an Activity for the cast to work. If the context is null, dm keeps
        // its default widthPixels of 0, so every indicator button gets width 0.
        if(this.context != null){
            ((Activity)this.context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        }
        int screenWidth = dm.widthPixels;
        // Each indicator gets an equal share of the width, for example 1080 px over 4 banners
        // gives 270 px each. An empty list divides by zero and throws ArithmeticException.
        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(screenWidth / bannerInfoList.size(),
                ViewGroup.LayoutParams.MATCH_PARENT);
        for (int i = 0; i < bannerInfoList.size(); i++) {
            RadioButton rb = (RadioButton) LayoutInflater.
                    from(AdGalleryHelper.this.context).
                    inflate(R.layout.ad_gallery_switcher, null);
            // IDs are assigned consecutively from a fixed base so each button has a distinct ID.
            // The callback does not recompute these IDs; it reads them back through getChildAt.
            rb.setId(i + 0x1234);
            rb.setLayoutParams(rlp);
            radioGroup.addView(rb, rlp);
        }

        gallery = (AdGallery) rootLayout.findViewById(R.id.banner_viewpager);
        gallery.autoRun = runFlag;

        // keep the index indicator in sync with the displayed banner
        gallery.init(bannerInfoList, new OnGallerySwitchListener() {
            @Override
            public final void onGallerySwitch(int newIndex) {
                if (radioGroup != null) {
                    // newIndex has to lie between 0 and size minus 1. Outside that range
                    // getChildAt returns null, and calling getId on it throws.
                    radioGroup.check(radioGroup.getChildAt(newIndex).getId());
                }
            }
        },gallery.autoRun);
    }


    public final RelativeLayout getRootLayout() {
        return rootLayout;
    }
    public final AdGallery getGallery() {
        return gallery;
    }

    /**
     * The run flag is set before startSwitch is called, whereas stop only clears the flag and
     * calls no other gallery method.
     */
    public final void start() {
        gallery.setRunFlag(true);
        gallery.startSwitch();
    }

    public final void stop() {
        gallery.setRunFlag(false);
    }

    public interface OnGallerySwitchListener {
        void onGallerySwitch(int newIndex);
    }
}
