/*
 * Supplies one ProductPageFragment per ProductCategory tab through a FragmentStatePagerAdapter.
 * Callers mark tab indexes for refresh with makeFragmentIgnoreSaveState. A fragment already held
 * by the FragmentManager at that position runs its pending refresh at once. Otherwise the index
 * waits in pendingFragments and becomes the refresh flag when getItem next builds that page. Only
 * position 0 receives true for the first-page argument.
 */
package com.pelveza.WeCB.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.pelveza.WeCB.bean.ProductCategory;
import com.pelveza.WeCB.fragment.ProductPageFragment;

import java.util.ArrayList;
import java.util.List;

public class ProEditPagerAdapter extends FragmentStatePagerAdapter{
	
	List<ProductCategory> mTabs;
	
	ArrayList<Integer> pendingFragments = new ArrayList<Integer>();
	
	FragmentManager mFm;
	
	public ProEditPagerAdapter(FragmentManager fm, List<ProductCategory> mTabs) {
		super(fm);
		mFm = fm;
		this.mTabs = mTabs;
	}
	
	@Override
	public Fragment getItem(int position) {
		boolean pendingRefreshFlag = false;
		// A queued index is consumed here, so only the next fragment built for that position is
		// flagged, e.g. queue [1, 3] and getItem(3) gives true and leaves [1].
		if(pendingFragments.contains(position)) {
			pendingRefreshFlag = true;
			// Integer.valueOf makes this remove by value; remove(int) would remove by list index
			// instead.
			pendingFragments.remove(Integer.valueOf(position));
		}
		return ProductPageFragment.newInstance(pendingRefreshFlag,position,position == 0,mTabs.get(position));
	}
	
	@Override
	public int getCount() {
		return mTabs.size();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return mTabs.get(position).getName();
	}
	
	public void makeFragmentIgnoreSaveState(ArrayList<Integer> mIndexs){
		// An empty list changes nothing; each index is either refreshed now or queued, never both.
		if(mIndexs.size() != 0) {
			for(Integer index : mIndexs) {
				if(makeExistFragmentIgnoreSaveState(index) == false) {
					pendingFragments.add(index);
				}
			}
		}
	}
	
	private boolean makeExistFragmentIgnoreSaveState(int index) {
		boolean found = false;
		// Scans the manager's fragments, casting each to ProductPageFragment and skipping null
		// entries; the first one with a matching position is refreshed and the scan stops.
		List<Fragment> fragments = mFm.getFragments();
		if(fragments != null && !fragments.isEmpty()){
			for(Fragment f :fragments){
				ProductPageFragment proFragment = (ProductPageFragment)f;
				if(proFragment!=null && proFragment.getFragmentPosition() == index){
					proFragment.executePendingRefreshTask();
					found = true;
					break;
				}
			}
		}
		return found;
	}
}
