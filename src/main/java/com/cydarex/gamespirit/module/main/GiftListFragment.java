/*
 * Shows the user's gold balance, a server message, a grid filled from a list response and two
 * tabbed gift lists. initView binds views, sends two requests answered in onHttpResult by tag, and
 * builds a tab switcher whose GiftTabChangeListener restyles the tab buttons. The balance is read
 * from LoginUserCache at start and on each resume, and refreshed when a tag-32 response carries a
 * User.
 */
package com.cydarex.gamespirit.module.main;

import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.cydarex.gamespirit.R;
import com.cydarex.gamespirit.common.bean.User;
import com.cydarex.gamespirit.component.http.handler.ApiClient;
import com.cydarex.gamespirit.component.http.line.HttpResponse;
import com.cydarex.gamespirit.logic.LoginStateHolder;
import com.cydarex.gamespirit.logic.session.LoginUserCache;
import com.cydarex.gamespirit.module.base.BaseLineTitleFragment;
import com.cydarex.gamespirit.module.main.adapter.GameGridAdapter;
import com.cydarex.gamespirit.picker.RadioTabSwitcher;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

import z.hol.inject.ViewInject;
import z.hol.inject.annotation.BindId;

public class GiftListFragment extends BaseLineTitleFragment {
	@BindId(R.id.message)
	private TextView messageText;
	
	@BindId(R.id.golds)
	private TextView goldsText;
	
	@BindId(R.id.gift_grid)
	private GridView giftGrid;
	
	@BindId(R.id.tabs)
	private RadioGroup tabGroup;
	private RadioTabSwitcher tabSwitcher;
	
	private GameGridAdapter giftAdapter;
	
	@BindId(R.id.trans_first)
	RadioButton leftTabButton;
	
	@BindId(R.id.trans_second)
	RadioButton rightTabButton;
	
	/**
	 * Remembered so a later tag-32 response can show the last server message again.
	 */
	private String message="";
	private List gifts = new ArrayList();

	@Override
	protected final int getLayoutId() {
		return R.layout.fragment_gift_list;
	}

	@Override
	protected final void initView() {
		setTitleRes(R.string.bottombar_top);
		hideBackText(false);

		// The @BindId fields are only filled by this call, so it must precede their use.
		ViewInject.inject(getActivity(), this);
		
		ApiClient.getInstance(getActivity()).getExchangeCount(
				getLineRequester());
		ApiClient.getInstance(getActivity()).getTop5Games(getLineRequester());
		
		LoginStateHolder.getInstance();
		User user=LoginUserCache.getInstance().getLoginUser();
         // With no cached user the balance shows a fixed placeholder string instead of a number.
         this.goldsText.setText( user!=null ?user.getGolds():"未登入");
         
         tabSwitcher=new RadioTabSwitcher(getActivity(),tabGroup,R.id.content);
         tabSwitcher.addTab("4", new PointChangerListFragment(),null);
         tabSwitcher.addTab("5", new PhysicalChangerListFragment(),null);
         // Set before selectFirst, so a tab-change callback raised by that first selection already
         // reaches it.
         tabSwitcher.setTabListener(new GiftTabChangeListener(this));
         tabSwitcher.selectFirst();	
	}
	

	

	@Override
	public final void onHttpResult(int tag, int statusCode, Header[] headers,
			HttpResponse response) {
		// Any tag other than 44, 34 and 32 is ignored.
		switch (tag) {
		case 44:
			if (null != response) {
				gifts=(List)response.getResult();
				// A new adapter is built for every response rather than refreshing the old one.
				giftAdapter=new GameGridAdapter(getActivity(), gifts);
				giftGrid.setAdapter(giftAdapter);
			}
			break;
		case 34:
			if(null!=response){
				message= response.getResult().toString();
				messageText.setText(response.getResult().toString());
			}
			break;
		case 32:
			if (null != response && null != response.getResult()) {
				User user = (User) response.getResult();
				if (null != user) {
					goldsText.setText(user.getGolds() + "");
					messageText.setText(message);
				}
			}
			break;
		default:
			break;
		}
	}


  /**
   * Re-reads the cached user on every resume, so a login or logout made elsewhere shows in the
   * balance.
   */
  @Override
public void onResume() {
	super.onResume();
	LoginStateHolder.getInstance();
	User user =LoginUserCache.getInstance().getLoginUser();
    this.goldsText.setText( user!=null ?user.getGolds():"未登入");
}
	
}
