/*
 * When the search loading dialog reports onDismissed, runs the SearchFragment's onPause then
 * onResume directly.
 */
package com.cydarex.gamespirit.module.main;

import com.cydarex.gamespirit.common.view.dialog.CancelCallback;

final class SearchReloadCallback  implements CancelCallback{
	
	SearchReloadCallback(SearchFragment fragment){
		this.fragment=fragment;
	}
	
	 final SearchFragment fragment;
	
	@Override
	public final void onDismissed() {
    	fragment.onPause();
    	fragment.onResume();
	}

}
