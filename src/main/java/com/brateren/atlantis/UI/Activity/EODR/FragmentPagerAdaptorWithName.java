/*
 * Holds fragments and their tab titles in two parallel lists that share indices, so the pager
 * reads page n and title n from the same position. Fragments are appended with addFragment and
 * removed either by title or by index. Both removals delete the same position from both lists,
 * which keeps them aligned.
 */
package com.brateren.atlantis.UI.Activity.EODR;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class FragmentPagerAdaptorWithName extends FragmentPagerAdapter {
    public final List<Fragment> mFragments = new ArrayList<>();
    public final List<String> mFragmentTitles = new ArrayList<>();

    public FragmentPagerAdaptorWithName(FragmentManager fm) {
        super(fm);
    }
    public void addFragment(Fragment fragment, String title) {
        mFragments.add(fragment);
        mFragmentTitles.add(title);
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mFragmentTitles.get(position);
    }
    public Fragment getFragment(int index){
        return mFragments.get(index);
    }
    public void removeFragment(String fragmentTitle){
        int index = -1;
        if(mFragments!=null && !mFragments.isEmpty()){
            for(int n=0;n<mFragmentTitles.size();n++){
                // Matching ignores case and stops at the first hit, so with duplicate titles only
                // the earliest is removed; a title with no match leaves both lists unchanged.
                if(mFragmentTitles.get(n).equalsIgnoreCase(fragmentTitle)){
                    index = n;
                    break;
                }
            }
            if(index>-1) {
                mFragments.remove(index);
                mFragmentTitles.remove(index);
            }
        }
    }
    public void removeFragment(int index){
        if(mFragments!=null && !mFragments.isEmpty()) {
            // Only negative indexes are filtered out here; List.remove rejects an index at or past
            // the end.
            if(index>-1) {
                mFragments.remove(index);
                mFragmentTitles.remove(index);
            }
        }
    }
}
