package com.dalvotix.android.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dalvotix.android.ui.fragment.HomeFragment;
import com.dalvotix.android.ui.fragment.MeFragmentNew;

public class MainFgAdapter extends FragmentPagerAdapter {

    /**
     * Must equal the number of real cases in getItem; a larger value makes the pager show blank
     * pages.
     */
    private static final int FRAGMENT_SIZE = 2;

    public MainFgAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new HomeFragment();
            case 1:
                return new MeFragmentNew();
            default:
                // Reached only if FRAGMENT_SIZE grows past the cases above.
                return new Fragment();
        }
    }

    @Override
    public int getCount() {
        return FRAGMENT_SIZE;
    }
}
