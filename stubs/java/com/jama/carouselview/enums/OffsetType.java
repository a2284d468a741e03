// Stand-in for CarouselView (com.jama.carouselview, not served here): where the current item
// sits, at the start of the carousel or in its centre.
package com.jama.carouselview.enums;

public enum OffsetType {
    START,
    CENTER
}
