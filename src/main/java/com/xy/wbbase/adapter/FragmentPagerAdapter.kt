/*
 * Feeds a ViewPager2 from a fixed list of fragments, giving each page the fragment at its position
 * and using the list size as the page count.
 */
package com.xy.wbbase.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class FragmentPagerAdapter(fragmentActivity: FragmentActivity,fragments:List<Fragment>):
    FragmentStateAdapter(fragmentActivity){
    private var mFragments: List<Fragment?>? = null
    init {
        mFragments = fragments
    }
    override fun createFragment(position: Int): Fragment {
        // Hands back the stored instance itself; a null entry or an out-of-range position throws.
        return mFragments!![position]!!
    }

    override fun getItemCount(): Int {
        return if(mFragments == null) 0 else mFragments!!.size
    }
}
