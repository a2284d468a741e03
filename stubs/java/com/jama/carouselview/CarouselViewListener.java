// Stand-in for CarouselView (com.jama.carouselview, not served here): fills the view of each item.
package com.jama.carouselview;

import android.view.View;

public interface CarouselViewListener {
    void onBindView(View view, int position);
}
