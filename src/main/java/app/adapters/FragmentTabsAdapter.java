package app.adapters;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import i.n.b.q_2;
import i.n.b.x;

/**
 * Keeps the fragments and their tab titles in two parallel lists, indexed by tab position.
 */
public final class FragmentTabsAdapter extends x {
    public final List<Fragment> fragments = new ArrayList<>();
    public final List<String> titles = new ArrayList<>();

    public FragmentTabsAdapter(q_2 fm) {
        super(fm, 1);
    }

    @Override
    public int c() {
        return fragments.size();
    }

    /**
     * Both lists are added to together, so titles[i] always labels fragments[i].
     */
    public final void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    @Override
    public CharSequence e(int position) {
        return titles.get(position);
    }
}
