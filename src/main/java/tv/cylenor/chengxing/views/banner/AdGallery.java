package tv.cylenor.chengxing.views.banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.util.List;

import tv.cylenor.chengxing.data.BannerInfo;

/**
 * The banner pager: one page per BannerInfo showing its picture. While the run flag is set it
 * switches to the next page every SWITCH_DELAY ms (wrapping to the first), reports each page
 * change to the OnGallerySwitchListener and a tap on a page to the OnAdItemClickListener.
 */
public class AdGallery extends ViewPager {

    private static final int SWITCH_DELAY = 4000;

    public boolean autoRun;
    private boolean runFlag;
    private List<BannerInfo> banners;
    private OnAdItemClickListener onAdItemClickListener;

    private final Runnable switcher = new Runnable() {
        @Override
        public void run() {
            if (runFlag && banners != null && !banners.isEmpty()) {
                setCurrentItem((getCurrentItem() + 1) % banners.size());
                postDelayed(this, SWITCH_DELAY);
            }
        }
    };

    public AdGallery(Context context) {
        super(context);
    }

    public AdGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(List<BannerInfo> bannerInfos, final AdGalleryHelper.OnGallerySwitchListener switchListener, boolean autoRun) {
        this.banners = bannerInfos;
        this.autoRun = autoRun;
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return banners.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                ImageView image = new ImageView(getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                String pic = banners.get(position).getPic();
                if (pic != null && !pic.isEmpty()) {
                    Picasso.with(getContext()).load(pic).into(image);
                }
                image.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onAdItemClickListener != null) {
                            onAdItemClickListener.setItemClick(position);
                        }
                    }
                });
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                switchListener.onGallerySwitch(position);
            }
        });
        switchListener.onGallerySwitch(0);
    }

    public void setAdOnItemClickListener(OnAdItemClickListener listener) {
        this.onAdItemClickListener = listener;
    }

    public void setRunFlag(boolean runFlag) {
        this.runFlag = runFlag;
    }

    /**
     * Starts the timed switching; it stops by itself once the run flag is cleared, and waits while
     * the view is detached (posts to a detached view run when it is attached again).
     */
    public void startSwitch() {
        removeCallbacks(switcher);
        postDelayed(switcher, SWITCH_DELAY);
    }

    public interface OnAdItemClickListener {
        void setItemClick(int position);
    }
}
