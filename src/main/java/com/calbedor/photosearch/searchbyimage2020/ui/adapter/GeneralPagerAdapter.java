/*
 * PagerAdapter that pages through a list of ready-made views, using each view as its own page key.
 * Views are added one at a time or set as a whole list, and every change calls
 * notifyDataSetChanged.
 */
package com.calbedor.photosearch.searchbyimage2020.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class GeneralPagerAdapter extends PagerAdapter {
    /**
     * Stays null until addView or setDataSource; getCount treats null as zero pages.
     */
    private List<View> mListViews;

    public void addView(View v) {
        if (this.mListViews == null) {
            this.mListViews = new ArrayList<>();
        }
        this.mListViews.add(v);
        notifyDataSetChanged();
    }

    /**
     * Empties the existing list in place, so a list given to setDataSource is emptied too.
     */
    public void clear() {
        if (this.mListViews != null) {
            this.mListViews.clear();
        }
        notifyDataSetChanged();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the page's key object, which is the view itself.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        if (this.mListViews == null) {
            return 0;
        }
        return this.mListViews.size();
    }

    /**
     * Needs a list already set and an index within it.
     */
    public View getView(int index) {
        return this.mListViews.get(index);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(this.mListViews.get(position), 0);
        // The returned view is the key that isViewFromObject compares by identity and destroyItem
        // removes.
        return this.mListViews.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public void setDataSource(List<View> data) {
        this.mListViews = data;
        notifyDataSetChanged();
    }
}
