package com.dalvotix.android.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dalvotix.android.ui.fragment.HomeFragment;
import com.dalvotix.android.ui.fragment.MeFragmentNew;

public class MainFgAdapter extends FragmentPagerAdapter {

    /**
     * One page for each of MainActivity's three tabs, so tab index and page index stay in step.
     */
    private static final int FRAGMENT_SIZE = 3;

    public MainFgAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new HomeFragment();
            case 2:
                return new MeFragmentNew();
            default:
                // Page 1, under the scan button, shows nothing.
                return new Fragment();
        }
    }

    @Override
    public int getCount() {
        return FRAGMENT_SIZE;
    }
}
