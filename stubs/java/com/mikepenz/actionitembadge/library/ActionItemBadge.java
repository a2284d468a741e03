// Stand-in for ActionItemBadge (com.mikepenz:actionitembadge): the served AAR is built on the
// pre-AndroidX support library and can't load here. update() gives a menu item an action view
// inflated from the style's layout: the icon in its ImageView (id menu_badge_icon, else the first
// ImageView) and the count in its TextView (id menu_badge, else the first TextView) on a rounded
// badge of the style's colours, hidden when the count is null; a tap selects the menu item.
package com.mikepenz.actionitembadge.library;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mikepenz.actionitembadge.library.utils.BadgeStyle;

public final class ActionItemBadge {
    private ActionItemBadge() {
    }

    public static void update(final Activity act, final MenuItem menu, Drawable icon, BadgeStyle style, String badgeCount) {
        if (act == null || menu == null) {
            return;
        }
        View badge = menu.getActionView();
        if (badge == null) {
            badge = LayoutInflater.from(act).inflate(style.getLayout(), null);
            menu.setActionView(badge);
        }
        ImageView iconView = find(act, badge, "menu_badge_icon", ImageView.class);
        TextView countView = find(act, badge, "menu_badge", TextView.class);
        if (iconView != null && icon != null) {
            iconView.setImageDrawable(icon);
        }
        if (countView != null) {
            if (badgeCount == null) {
                countView.setVisibility(View.GONE);
            } else {
                countView.setVisibility(View.VISIBLE);
                countView.setText(badgeCount);
                countView.setTextColor(ColorStateList.valueOf(style.getTextColor()));
                StateListDrawable background = new StateListDrawable();
                background.addState(new int[]{android.R.attr.state_pressed}, rounded(act, style.getColorPressed()));
                background.addState(new int[]{}, rounded(act, style.getColor()));
                countView.setBackground(background);
            }
        }
        badge.setOnClickListener(v -> act.onOptionsItemSelected(menu));
        menu.setVisible(true);
    }

    private static GradientDrawable rounded(Activity act, int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(10 * act.getResources().getDisplayMetrics().density);
        return drawable;
    }

    private static <T extends View> T find(Activity act, View root, String idName, Class<T> type) {
        int id = act.getResources().getIdentifier(idName, "id", act.getPackageName());
        if (id != 0) {
            View view = root.findViewById(id);
            if (type.isInstance(view)) {
                return type.cast(view);
            }
        }
        return firstOfType(root, type);
    }

    private static <T extends View> T firstOfType(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = firstOfType(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
