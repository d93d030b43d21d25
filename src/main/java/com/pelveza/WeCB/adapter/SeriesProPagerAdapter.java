/*
 * Supplies one SeriesProFragment per TransTag tab and carries two kinds of state to the fragments:
 * a delete-view flag and pending refreshes. The delete flag is passed to each fragment getItem
 * builds and pushed to the fragments the manager already holds by makeChildDeleteView. For a
 * refresh index, a fragment at that position held by the manager refreshes at once. Otherwise the
 * index waits in pendingFragments until getItem builds that page.
 */
package com.pelveza.WeCB.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.pelveza.WeCB.bean.TransTag;
import com.pelveza.WeCB.fragment.SeriesProFragment;

import java.util.ArrayList;
import java.util.List;

public class SeriesProPagerAdapter extends FragmentStatePagerAdapter{
	
	List<TransTag> mTabs;
	/**
	 * Starts false and is read on every getItem, so pages built later match the current mode.
	 */
	boolean makeChildShowDeleteView;
	ArrayList<Integer> pendingFragments = new ArrayList<Integer>();
	FragmentManager fm;
	
	public SeriesProPagerAdapter(FragmentManager fm, List<TransTag> mTabs) {
		super(fm);
		this.fm = fm; 
		this.mTabs = mTabs;
	}

	@Override
	public Fragment getItem(int position) {
		boolean pendingRefreshFlag = false;
		// A queued index is consumed, so only the next fragment built for that position is created
		// with the refresh flag.
		if(pendingFragments.contains(position)) {
			pendingRefreshFlag = true;
			pendingFragments.remove(Integer.valueOf(position));
		}
		return SeriesProFragment.newInstance(pendingRefreshFlag,makeChildShowDeleteView,position,position == 0, mTabs.get(position));
	}
	
	@Override
	public int getCount() {
		return mTabs.size();
	}
	@Override
	public CharSequence getPageTitle(int position) {
		return mTabs.get(position).getTagName();
	}
	public void makeChildDeleteView(boolean show){
		// Only a real change is dispatched; repeated calls with the same value leave the fragments
		// alone.
		if(this.makeChildShowDeleteView != show){
			this.makeChildShowDeleteView = show;
			dispatchDeleteState();
		}
	}
	private void dispatchDeleteState(){
		// Every fragment the manager holds receives the new flag, each cast to SeriesProFragment,
		// with null entries skipped.
		List<Fragment> fragments = fm.getFragments();
		if(fragments != null){
			for(Fragment f :fragments){
				SeriesProFragment spf = (SeriesProFragment) f;
				if(spf != null){
					spf.executePendingRefreshUiTask(makeChildShowDeleteView);
				}
			}
		}
	}
	
	public void makeFragmentIgnoreSaveState(ArrayList<Integer> mIndexs){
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
		// Stops at the first fragment whose position matches and reports whether one was found;
		// false makes the caller queue the index.
		List<Fragment> fragments = fm.getFragments();
		if(fragments != null && !fragments.isEmpty()){
			for(Fragment f :fragments){
				SeriesProFragment proFragment = (SeriesProFragment)f;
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
