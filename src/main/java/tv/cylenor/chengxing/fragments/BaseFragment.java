package tv.cylenor.chengxing.fragments;

import android.support.v4.app.Fragment;

/**
 * Common superclass of the three main tabs (live show, follow, me); a support Fragment, hosted
 * by MainActivity.
 */
public class BaseFragment extends Fragment {
}
