/*
 * Makes a tap act as a single-choice toggle over the adapter's whole list. It updates every
 * entry's flag, then redraws the list once after the loop.
 */
package com.cydarex.gamespirit.module.daleto.adapter;

import android.os.Message;
import android.view.View;

import com.cydarex.gamespirit.common.bean.DaletoNumber;
import com.cydarex.gamespirit.module.daleto.bet.DaletoBetFragment;

final class DaletoNumberClickListener implements View.OnClickListener{
	
	final DaletoNumberAdapter	adapter;
	private final DaletoNumber	number;

	DaletoNumberClickListener(DaletoNumberAdapter adapter, DaletoNumber number) {
		this.adapter = adapter;
		this.number = number;
	}
	
	@Override
	public void onClick(View v) {
		
		for(int i=0; i<adapter.items.size(); i++){

			DaletoNumber n = (DaletoNumber) adapter.items.get(i);
			
			// Entries match by number. Tapping 5 while 3 is selected selects 5, clears 3, stores 5
			// in selectedBetId and posts 10001. Tapping 5 again clears it and posts 10002.
			if(number.getNum() == n.getNum() && !n.isSelect()){
				
					DaletoBetFragment.selectedBetId = number.getNum();
					n.setSelect(true);
					Message msg = new Message();
					msg.what = 10001;
					adapter.mHandler.sendMessage(msg);
				} else if(number.getNum() == n.getNum() && n.isSelect()){
					
					n.setSelect(false);
					Message msg = new Message();
					msg.what = 10002;
					adapter.mHandler.sendMessage(msg);
						
				}else{

					n.setSelect(false);
					
				}

				adapter.items.set(i, n);
		
			}
			adapter.notifyDataSetChanged();
			
		}
			

}
