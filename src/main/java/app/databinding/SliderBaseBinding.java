/*
 * Abstract binding base taking the root view plus a placeholder ImageView and a TouchImageView;
 * SliderBinding supplies both views from its id mapping.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.shop.ini.utils.TouchImageView;

public abstract class SliderBaseBinding extends ViewDataBinding {
  public SliderBaseBinding(Object component, View root, int localFieldCount,
      ImageView placeholder, TouchImageView slider) {
    super(component, root, localFieldCount);
  }
}
