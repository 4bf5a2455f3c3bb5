/*
 * Supplies three onboarding pages to a ViewPager, each inflated from first_onboard. Every page
 * takes its image, heading and description from three parallel arrays at the page's index. The
 * pager calls instantiateItem to build and attach a page and destroyItem to detach it. The page
 * view itself is the key object, and isViewFromObject matches keys to views by identity.
 */
package com.raldeto.salesteam.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;

import com.jem.liquidswipe.clippathprovider.LiquidSwipeClipPathProvider;
import com.raldeto.salesteam.R;

public class SliderAdapter extends PagerAdapter {
    Context context;
    LayoutInflater layoutInflater;

    /**
     * The three arrays run in parallel: index n of each describes page n. They must stay the same
     * length, because getCount uses only the headings, and a shorter array would throw
     * ArrayIndexOutOfBoundsException on that page.
     */
    public int[] slideimages = {
            R.drawable.chefafifi,
            R.drawable.chef,
            R.drawable.learninacademy
    };

    public String[] slideheading = {
            "DSR Orange Academy",
            "Chef Inspiration & Trends",
            "Cycle Plan & Focus Areas",
    };

    public String[] slidetext = {
            "We will support with you the product information & knowledge you will need in the market. Our mission is to ensure everyday great execution on ground.",
            "Inspire your Customers with wide range of Food & Tea recipes coming from local & global markets.",
            "Get updated with our Cycle plan, focus SKUs & promotions offered per region."
    };
    LiquidSwipeClipPathProvider[] liquidSwipeClipPathProviders;

    public SliderAdapter(Context context, LiquidSwipeClipPathProvider[] liquidSwipeClipPathProviders) {
        this.liquidSwipeClipPathProviders = liquidSwipeClipPathProviders;
        this.context = context;
    }

    @Override
    public int getCount() {
        // The page count comes from the headings: 3 pages.
        return slideheading.length;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // An identity match works because instantiateItem returns the inflated view itself as the
        // key.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The view is inflated without attaching, then added to the container explicitly before it
        // is returned, as the pager expects.
        View view = layoutInflater.inflate(R.layout.first_onboard, container, false);
        ImageView imageView = view.findViewById(R.id.slideimage);
        TextView titlehead = view.findViewById(R.id.titlehead);
        TextView desc = view.findViewById(R.id.desc);

        imageView.setImageResource(slideimages[position]);
        titlehead.setText(slideheading[position]);

        desc.setText(slidetext[position]);

        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The cast assumes the root of first_onboard is a ConstraintLayout; any other root type
        // throws ClassCastException when a page is destroyed.
        container.removeView((ConstraintLayout) object);
    }
}
