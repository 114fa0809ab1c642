/*
 * Pager adapter over four fragments built once with the adapter. Their array order is the tab
 * order, and getCount follows the array's length.
 */
package com.videostatus.app.core.common.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.videostatus.app.core.common.fragment.DownloadFragment;
import com.videostatus.app.core.common.fragment.FavouriteFragment;
import com.videostatus.app.core.common.fragment.HomeFragment;
import com.videostatus.app.core.common.fragment.TrendingFragment;

/**
 * The main screen's pages: Home, Trending, Favourite and Download. getItem gives the same fragment
 * for a position each time.
 */
public class MainPagerAdapter extends FragmentPagerAdapter {
    public final Fragment[] pages = {new HomeFragment(), new TrendingFragment(), new FavouriteFragment(), new DownloadFragment()};

    public MainPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter asks for a page only when the manager does not already hold it; a
        // position outside 0 to 3 throws ArrayIndexOutOfBoundsException.
        return pages[position];
    }

    @Override
    public int getCount() {
        return pages.length;
    }
}
