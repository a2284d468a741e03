/*
 * Observes the help-category response for the help screen and hides the loading spinner on every
 * update. When the response carries a category list, it shows the rvhelpCategory RecyclerView with
 * a vertical layout. It then binds the list to an adapter built from those categories and the
 * response's image link.
 */
package app.lanlevex;

import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.HelpCategoryAdapter;

import com.shop.ini.R;
import com.shop.ini.help_invite.HelpActivity;
import com.shop.ini.webservice.response.help.Category;
import com.shop.ini.webservice.response.help.HelpCategoryResponse;

import androidx.lifecycle.Observer;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import android.view.View;

public final class HelpCategoryCallback implements Observer {
    public final HelpActivity activity;

    public HelpCategoryCallback(HelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        HelpActivity this$0 = this.activity;
        HelpCategoryResponse it = (HelpCategoryResponse) obj;
        KProperty<Object>[] kPropertyArr = HelpActivity.delegatedProperties;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ((ProgressBar) this$0.findViewCached(R.id.pbHelp)).setVisibility(View.GONE);
        // A null category list only hides the spinner: no list is shown and no adapter is
        // attached.
        if (it.getCategory() != null) {
            int i2 = R.id.rvhelpCategory;
            ((RecyclerView) this$0.findViewCached(i2)).setVisibility(View.VISIBLE);
            ((RecyclerView) this$0.findViewCached(i2)).setLayoutManager(new LinearLayoutManager(this$0, LinearLayoutManager.VERTICAL, false));
            RecyclerView recyclerView = (RecyclerView) this$0.findViewCached(i2);
            List<Category> category = it.getCategory();
            Intrinsics.checkNotNull(category);
            String imageLink = it.getImageLink();
            // Each update attaches a fresh adapter, so the list shows the latest response.
            recyclerView.setAdapter(new HelpCategoryAdapter(this$0, category, imageLink));
        }
    }
}
