/*
 * Pager adapter over fragments registered in order through addFragment, each with a tab title.
 * Only the visible page is resumed.
 */
package app.stats

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class StatsPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val fragments = ArrayList<Fragment>()
    private val titles = ArrayList<String>()

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    fun addFragment(fragment: Fragment, title: String? = "") {
        fragments.add(fragment)
        // Titles are looked up by page position, like fragments, but a null title adds no entry to
        // that list.
        if (title != null) {
            titles.add(title)
        }
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return titles[position]
    }
}
