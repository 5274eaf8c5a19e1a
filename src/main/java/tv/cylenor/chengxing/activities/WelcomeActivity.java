package tv.cylenor.chengxing.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import tv.cylenor.chengxing.MainActivity;
import tv.cylenor.chengxing.R;
import tv.cylenor.chengxing.fragments.WelcomeFragment;
import tv.cylenor.chengxing.utils.sp.SettingUtil;

/**
 * The launcher. The guide pages (WelcomeFragment, whose button opens MainActivity) show on the
 * first start only, and again when About asks with isWelcomeReview; otherwise MainActivity opens
 * at once.
 */
public class WelcomeActivity extends BaseActivity {

    /**
     * One page per picture; page i gets button style i + 1 (1 to 3, see WelcomeFragment).
     */
    private static final int[] PAGE_IMAGES = {R.drawable.wel_1, R.drawable.wel_2, R.drawable.wel_3};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!getIntent().getBooleanExtra("isWelcomeReview", false) && SettingUtil.getGuide() == 1) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.welcomeactivity_layout);
        ViewPager pager = (ViewPager) findViewById(R.id.welcome_pager);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return PAGE_IMAGES.length;
            }

            @Override
            public Fragment getItem(int position) {
                Bundle args = new Bundle();
                args.putInt("img", PAGE_IMAGES[position]);
                args.putInt("text", position + 1);
                WelcomeFragment page = new WelcomeFragment();
                page.setArguments(args);
                return page;
            }
        });
        SettingUtil.setGuideShown();
    }
}
