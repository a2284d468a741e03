// Stand-in for UltraViewPager (com.tmall.ultraviewpager): the served AAR is built on the
// pre-AndroidX support library and can't load here. The page dots' settings, chained; build()
// puts the dots on the pager.
package com.tmall.ultraviewpager;

public interface IUltraIndicatorBuilder {
    IUltraIndicatorBuilder setFocusColor(int focusColor);

    IUltraIndicatorBuilder setNormalColor(int normalColor);

    IUltraIndicatorBuilder setRadius(int radius);

    IUltraIndicatorBuilder setOrientation(UltraViewPager.Orientation orientation);

    IUltraIndicatorBuilder setGravity(int gravity);

    void build();
}
