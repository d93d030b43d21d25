/*
 * Supplies one ProductPageFragment per product category to a state-saving fragment pager, titled
 * with the category name. markPositionsRemoved refreshes a live fragment for each given position.
 * When no live fragment exists, it remembers the position so that the next fragment created for it
 * is built with the remove flag, used once.
 */
package com.pelveza.WeCB.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.pelveza.WeCB.bean.ProductCategory;
import com.pelveza.WeCB.fragment.ProductPageFragment;

import java.util.ArrayList;
import java.util.List;

public class ProductCategoryPagerAdapter extends FragmentStatePagerAdapter{
	ArrayList removedPositions = new ArrayList();
	List categories;
	FragmentManager fragmentManager;
	
	public ProductCategoryPagerAdapter(FragmentManager manager, List categories){
		super(manager);
		fragmentManager = manager;
		this.categories = categories;
	}
	
	@Override
	public CharSequence getPageTitle(int position) {
		ProductCategory category = (ProductCategory) categories.get(position);
		return category.getName();
	}

	@Override
	public int getCount() {
		return categories.size();
	}
	
	@Override
	public Fragment getItem(int position){
		boolean doRemove = false;
		
		if (removedPositions.contains(position)){
			 // Integer.valueOf selects remove(Object); an int argument would remove by index
			 // instead.
			 removedPositions.remove(Integer.valueOf(position));
			 doRemove = true;
			}
		ProductCategory productCategory = (ProductCategory) categories.get(position);
		return ProductPageFragment.newInstance2(doRemove,position, position == 0,productCategory);
	}
	
	public void markPositionsRemoved(ArrayList positions) {
		if (positions.size() == 0)
			return;
		
		// Positions are unboxed from the raw list, so a non-Integer entry throws.
		for (Integer position : (ArrayList<Integer>) positions){
			if (!notifyFragment(position))
				this.removedPositions.add(position);
		}
	}
	
	@SuppressWarnings("unchecked")
	private boolean notifyFragment(int position){
		// Every fragment in the manager is cast to ProductPageFragment, so another fragment type
		// here would throw; null entries are skipped.
		List<Fragment> fragments = fragmentManager.getFragments();
		if (fragments == null || fragments.isEmpty())
			return false;
		for (Fragment fragment : fragments){
			ProductPageFragment productPage = (ProductPageFragment)fragment;
			if (productPage == null)
				continue;
			if (productPage.getPosition() == position){
				productPage.refreshIfVisible();
				return true;
			}
		}
		return false;
	}
	

}
