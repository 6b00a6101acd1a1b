/*
 * Hosts two tabs, a flashcard view and a list view, each an embedded activity, together with a
 * left sliding menu of idiom categories loaded from IdiomDao. Picking a category stores its seq,
 * passes it to whichever tab activity is current and closes the menu. When an interstitial ad is
 * loaded and two or more picks have been counted, the ad is shown first and that work waits until
 * the ad is closed, after which the next ad is requested. Options-menu handling is delegated to
 * the current tab's activity, using the Menu saved in mMenu.
 */
package com.lanrara.commonsentenses;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TabHost;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.lanrara.adapter.SlidingMenuItemAdapter;
import com.lanrara.db.IdiomDao;
import com.lanrara.entity.Category;

import java.util.List;

public class IdiomActivity extends TabActivity {
	private SlidingMenu menu;
	private ListView lvVocabSlidingMenu;
	private Integer categorySeq;
	private TabHost.TabSpec flashcardTab;
	private TabHost.TabSpec listTab;
	private Menu mMenu;
	/**
	 * Counts category picks since an ad was last shown; it is reset only when an ad is shown.
	 */
	public int count;
	public InterstitialAd interstitial;
	public AdRequest adRequest;
	Context mContext;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_idiom);
	
		menu = new SlidingMenu(IdiomActivity.this);
		menu.setMode(SlidingMenu.LEFT);
		menu.setTouchModeAbove(SlidingMenu.TOUCHMODE_MARGIN);

		menu.setBehindOffset(150);
		menu.setFadeDegree(0.35f);
		menu.attachToActivity(IdiomActivity.this, SlidingMenu.SLIDING_CONTENT);
		menu.setMenu(R.layout.ui_sliding_menu);
		// The menu opens at start so that a category can be chosen straight away.
		menu.showMenu();
		
		mContext = this;
		interstitial = new InterstitialAd(mContext);
        interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        adRequest = new AdRequest.Builder().build();
        // The first ad is requested at once so it may be ready by the time of the second pick.
        interstitial.loadAd(adRequest);
		count = 0;
		
		lvVocabSlidingMenu = menu.findViewById(R.id.lvVocabSlidingMenu);
		List<Category> categoryList = IdiomDao.getInstance().getAllCategory(IdiomActivity.this);
		SlidingMenuItemAdapter adapter = new SlidingMenuItemAdapter(IdiomActivity.this, R.layout.ui_sliding_menu_row, categoryList);
		lvVocabSlidingMenu.setAdapter(adapter);
		lvVocabSlidingMenu.setOnItemClickListener(new AdapterView.OnItemClickListener(){

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				onCategoryItemClick(parent, view, position, id);
			}
		});
		// Defaults to the first category; an empty category list makes get(0) throw
		// IndexOutOfBoundsException.
		categorySeq = categoryList.get(0).getSeq();
		TabHost tabHost = findViewById(android.R.id.tabhost);
        flashcardTab = tabHost.newTabSpec("FlashCard");
        listTab = tabHost.newTabSpec("ListView");
     
        // Set the Tab name and Activity
        // that will be opened when particular Tab will be selected
       
        flashcardTab.setIndicator("FlashCard");
        // Each tab's content is a separate activity started inside the TabHost; getCurrentActivity
        // later returns whichever one is showing.
        flashcardTab.setContent(new Intent(this, IdiomFilpviewActivity.class));
        
        listTab.setIndicator("List View");
        listTab.setContent(new Intent(this, IdiomListActivity.class));
     
        /** Add the tabs  to the TabHost to display. */
        tabHost.addTab(flashcardTab);
        tabHost.addTab(listTab);
        
        tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
			
			@Override
			public void onTabChanged(String tabId) {
				// Let the newly selected tab populate the options menu
				 Activity activity = getCurrentActivity();
				 // Reuses the Menu saved in onCreateOptionsMenu so the newly selected tab can fill
				 // it.
				 activity.onCreateOptionsMenu(mMenu);
				
			}
		});
     
       
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Let the current tab populate the options menu
		 mMenu = menu;
		 Activity activity = getCurrentActivity();
		 activity.onCreateOptionsMenu(mMenu);
		
		return true;
	}
	private void onCategoryItemClick(final AdapterView<?> parent, View view,
			final int position, long id) {
		// The count rises on every pick, even when no ad is loaded, so several picks made while
		// loading can lead to an ad on the first pick after it loads.
		count++;
		if (interstitial.isLoaded()) {
            // With an ad loaded, the second pick since the last ad, or any later one, shows it. For
            // example, picks one and two: the first applies at once, the second waits for the ad.
            if(count >= 2) {
            	count = 0;
    			interstitial.show();
    			// The listener is set after show() and runs the category change only when the ad
    			// closes; parent and position are final so this callback can read them.
    			interstitial.setAdListener(new AdListener() {
    			    @Override
    			    public void onAdClosed() {
    			    	super.onAdClosed();
    			    	
    			    	Category c = (Category)parent.getItemAtPosition(position);
			    		categorySeq = c.getSeq();
			    		Activity activity = getCurrentActivity();
			    		// Only these two tab types receive the new seq; for any other current
			    		// activity only this class's field changes.
			    		if(activity instanceof IdiomFilpviewActivity) {
			    			IdiomFilpviewActivity filpviewActivity = (IdiomFilpviewActivity)activity; 
			    			filpviewActivity.setCategorySeq(c.getSeq());
			    		} else if(activity instanceof IdiomListActivity) {
			    			IdiomListActivity 	listActivity = (IdiomListActivity)activity;
			    			listActivity.setCategorySeq(c.getSeq());
			    		}
			    		
			    		menu.showContent();
			    		// Requests the next ad only after this one closes, so isLoaded stays false
			    		// until it arrives.
			    		interstitial.loadAd(adRequest);			    	
    			    }
    			});
            } else {
            	// An ad is loaded but this is the first counted pick, so the change applies at
            	// once and the count stays at one.
            	Category c = (Category)parent.getItemAtPosition(position);
	    		categorySeq = c.getSeq();
	    		Activity activity = getCurrentActivity();
	    		if(activity instanceof IdiomFilpviewActivity) {
	    			IdiomFilpviewActivity filpviewActivity = (IdiomFilpviewActivity)activity; 
	    			filpviewActivity.setCategorySeq(c.getSeq());
	    		} else if(activity instanceof IdiomListActivity) {
	    			IdiomListActivity 	listActivity = (IdiomListActivity)activity;
	    			listActivity.setCategorySeq(c.getSeq());
	    		}
	    		
	    		menu.showContent();
            }
         } else {
        	// No ad is ready, so the change applies at once. Example: three picks with no ad give
        	// a count of 3; a fourth pick after the ad loads makes 4 and shows it.
        	Category c = (Category)parent.getItemAtPosition(position);
    		categorySeq = c.getSeq();
    		Activity activity = getCurrentActivity();
    		if(activity instanceof IdiomFilpviewActivity) {
    			IdiomFilpviewActivity filpviewActivity = (IdiomFilpviewActivity)activity; 
    			filpviewActivity.setCategorySeq(c.getSeq());
    		} else if(activity instanceof IdiomListActivity) {
    			IdiomListActivity 	listActivity = (IdiomListActivity)activity;
    			listActivity.setCategorySeq(c.getSeq());
    		}
    		
    		menu.showContent();
         }
		
		
	}
	/**
	 * Returns the last picked category's seq, or the first category's seq set in onCreate.
	 */
	public Integer getCategorySeq() {
		return categorySeq;
	}
	public void setCategorySeq(Integer categorySeq) {
		this.categorySeq = categorySeq;
	}
}
