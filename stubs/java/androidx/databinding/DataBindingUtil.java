// Stand-in for the data-binding runtime's DataBindingUtil (see ViewDataBinding).
package androidx.databinding;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {
    private static DataBinderMapper sMapper;

    private DataBindingUtil() {
    }

    /** Sets the activity's content to the layout and returns the binding of its root. */
    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        return bind(activity, content.getChildAt(0), layoutId);
    }

    @SuppressWarnings("unchecked")
    private static <T extends ViewDataBinding> T bind(Activity activity, View root, int layoutId) {
        synchronized (DataBindingUtil.class) {
            if (sMapper == null) {
                sMapper = new DataBinderMapperImpl(activity.getApplicationContext().getPackageName());
            }
        }
        return (T) sMapper.getDataBinder(null, root, layoutId);
    }
}
