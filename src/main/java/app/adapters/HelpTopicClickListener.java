/*
 * Opens the help topic screen for a help category on tap, passing the category id and a title
 * through intent extras. The title lives in a shared Ref.ObjectRef, so whatever value was last
 * stored there before the tap is the one sent.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.shop.ini.R;
import com.shop.ini.help_invite.HelpCenterTopicActivity;
import com.shop.ini.webservice.response.help.Category;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import support.outline.ViewUtils;

public final class HelpTopicClickListener implements View.OnClickListener {
    public final Context f$0;
    public final Category f$1;
    public final Ref.ObjectRef f$2;

    public HelpTopicClickListener(Context context, Category category, Ref.ObjectRef objectRef) {
        this.f$0 = context;
        this.f$1 = category;
        this.f$2 = objectRef;
    }

    @Override
    public final void onClick(View view) {
        Context context = this.f$0;
        Category category = this.f$1;
        Ref.ObjectRef objectRef = this.f$2;

        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(category, "$category");
        Intrinsics.checkNotNullParameter(objectRef, "$title");
        int categoryId = category.getId();
        // The ref's element must be a String or null; any other type throws ClassCastException.
        String title = (String) objectRef.element;
        Intent intent = ViewUtils.newIntent(context, "context", title, "title", context, HelpCenterTopicActivity.class);
        // The string the helper returns is used as the key of the title extra.
        intent.putExtra(ViewUtils.putIntExtraAndGetString(context, R.string.category_id, intent, categoryId, R.string.category_title), title);
        context.startActivity(intent);
    }
}
