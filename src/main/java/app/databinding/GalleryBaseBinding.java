/*
 * Abstract data-binding base for a layout with a back ImageView, a BubblePageIndicator, an
 * ExtendedViewPager and a RelativeLayout image container; GalleryBinding supplies all four from
 * its view mapping.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.shop.ini.utils.ExtendedViewPager;
import com.shuhart.bubblepagerindicator.BubblePageIndicator;

public abstract class GalleryBaseBinding extends ViewDataBinding {
  public GalleryBaseBinding(Object component, View root, int localFieldCount, ImageView back,
      BubblePageIndicator mIndicator, ExtendedViewPager viewPager, RelativeLayout parentImage) {
    super(component, root, localFieldCount);
  }
}
