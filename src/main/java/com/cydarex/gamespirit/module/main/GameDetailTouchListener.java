/*
 * Gives the GameDetailWebviewActivity's web view focus whenever the view it listens on is touched.
 */
package com.cydarex.gamespirit.module.main;

import android.view.MotionEvent;
import android.view.View;

final class GameDetailTouchListener implements View.OnTouchListener{

	GameDetailTouchListener(GameDetailWebviewActivity activity){
		this.activity=activity;
	}
	
	final GameDetailWebviewActivity activity;
	
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
        activity.webView.requestFocus();
     
        // Returning false leaves the touch unconsumed, so normal handling still follows.
        return false;
    }
}
