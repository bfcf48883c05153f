/*
 * Feeds a pager with category pages. addCategory gives each fragment its CollectionModel as the
 * "CATEGORY_MODEL" argument, then appends the fragment and the model to two lists at the same
 * index. getItem, getCount and getPageTitle read matching entries from those lists.
 */
package com.calravik.lotus.presentation.view.fragment.adapter;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v13.app.FragmentPagerAdapter;

import com.calravik.lotus.presentation.model.CollectionModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Адаптер для списка категорий
 */

public class CategoryPagerAdapter extends FragmentPagerAdapter {

    /**
     * Index i here pairs with index i in categories. Only addCategory and clear change the two
     * lists, which keeps them the same length.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<CollectionModel> categories = new ArrayList<>();
    private final Context context;

    public CategoryPagerAdapter(Context context, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.context = context;
    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop and rebuild every page on notifyDataSetChanged, so a
        // clear followed by new addCategory calls shows the new set.
        return POSITION_NONE;
    }

    public void addCategory(Fragment fragment, CollectionModel categoryModel) {
        Bundle arguments = new Bundle();
        arguments.putSerializable("CATEGORY_MODEL", categoryModel);
        fragment.setArguments(arguments);
        fragments.add(fragment);
        categories.add(categoryModel);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return categories.get(position).getTitle();
    }

    /**
     * Does not notify the pager; the caller calls notifyDataSetChanged after refilling.
     */
    public void clear() {
        fragments.clear();
        categories.clear();
    }
}
