/*
 * Handles a change of the checked filter in a SearchFragment. Each of the three branches restyles
 * all three filter buttons so only the checked one looks selected, with red text. Each then clears
 * the fragment's items, resets its pager, shows the loading layout over the hidden result list and
 * requests the welfare pack list with the fragment's line requester. The branches differ only in
 * styling and in the page size, page and last argument of that request.
 */
package com.cydarex.gamespirit.module.main;

import android.view.View;
import android.widget.RadioGroup;

import com.cydarex.gamespirit.R;
import com.cydarex.gamespirit.common.bean.User;
import com.cydarex.gamespirit.common.util.AppUtils;
import com.cydarex.gamespirit.component.http.handler.ApiClient;
import com.cydarex.gamespirit.logic.LoginStateHolder;
import com.cydarex.gamespirit.logic.session.LoginUserCache;

final class SearchFilterChangeListener implements RadioGroup.OnCheckedChangeListener{
	SearchFilterChangeListener(SearchFragment fragment){
		this.fragment=fragment;
	}
	final SearchFragment fragment;
	
	@Override
	public final void onCheckedChanged(RadioGroup group,int checkedId) {
		// An id matching none of the three buttons changes nothing.
		if (checkedId == fragment.filterFirstButton.getId()) {
			// Every branch sets all three buttons, so no selected style is left on the previous
			// choice.
			fragment.filterFirstButton.setBackgroundResource(
					R.drawable.btn_shape_rightborder_leftcorner_selected);
			fragment.filterSecondButton.setBackgroundResource(
					R.drawable.btn_shape_middleborder);
			fragment.filterThirdButton.setBackgroundResource(
					R.drawable.btn_shape_rightcorner);

			fragment.filterFirstButton.setTextColor(
					fragment.getResources().getColor(R.color.btn_selected_textcolor_red));
			fragment.filterSecondButton.setTextColor(
					fragment.getResources().getColor(R.color.btn_textcolor));
			fragment.filterThirdButton.setTextColor(
					fragment.getResources().getColor(R.color.btn_textcolor));
			// Paging starts over for the newly chosen filter.
			fragment.items.clear();
			fragment.pager.reset();
			// The loading layout stays up until the fragment's onHttpResult shows a non-empty page
			// or the empty text.
			fragment.loadingLayout.setVisibility(View.VISIBLE);
			fragment.resultList.setVisibility(View.GONE);
			LoginStateHolder.getInstance();
			// A logged-out user is sent as an empty username.
			User user =LoginUserCache.getInstance().getLoginUser();
			// Same arguments as SearchFragment.loadNextPage, but sent without its pager.hasNext()
			// check.
			ApiClient.getInstance(fragment.getActivity()).getWelfarePackList(
					null == user ? "" : user.getUsername(),
							AppUtils.PAGE_SIZE, fragment.pager.peekNext(),
					-2, fragment.getLineRequester());
		} else if (checkedId == fragment.filterSecondButton.getId()) {
			fragment.filterFirstButton.setBackgroundResource(
					R.drawable.btn_shape_rightborder_leftcorner);
			fragment.filterSecondButton.setBackgroundResource(
					R.drawable.btn_shape_middleborder_selected);
			fragment.filterThirdButton.setBackgroundResource(
					R.drawable.btn_shape_rightcorner);

			fragment.filterFirstButton.setTextColor(
					fragment.getResources().getColor(R.color.btn_textcolor));
			fragment.filterSecondButton.setTextColor(
					fragment.getResources().getColor(R.color.btn_selected_textcolor_red));
			fragment.filterThirdButton.setTextColor(
					fragment.getResources().getColor(R.color.btn_textcolor));
			fragment.items.clear();
			fragment.pager.reset();
			fragment.loadingLayout.setVisibility(View.VISIBLE);
			fragment.resultList.setVisibility(View.GONE);
			LoginStateHolder.getInstance();
			User user =LoginUserCache.getInstance().getLoginUser();
			// Fixed size 10 and page 1 with last argument 0, not PAGE_SIZE or the pager's next
			// index.
			ApiClient.getInstance(fragment.getActivity()).getWelfarePackList(
					null == user ? "" : user.getUsername(),
					10, 1, 0, fragment.getLineRequester());
		} else if (checkedId == fragment.filterThirdButton.getId()) {
			fragment.filterFirstButton.setBackgroundResource(
					R.drawable.btn_shape_rightborder_leftcorner);
			fragment.filterSecondButton.setBackgroundResource(
					R.drawable.btn_shape_middleborder);
			fragment.filterThirdButton.setBackgroundResource(
					R.drawable.btn_shape_rightcorner_selected);

			fragment.filterFirstButton.setTextColor(
					fragment.getResources().getColor(R.color.btn_textcolor));
			fragment.filterSecondButton.setTextColor(
					fragment.getResources().getColor(R.color.btn_textcolor));
			fragment.filterThirdButton.setTextColor(
					fragment.getResources().getColor(R.color.btn_selected_textcolor_red));
			fragment.items.clear();
			fragment.pager.reset();
			fragment.loadingLayout.setVisibility(View.VISIBLE);
			fragment.resultList.setVisibility(View.GONE);
			LoginStateHolder.getInstance();
			User user =LoginUserCache.getInstance().getLoginUser();
			// Same as the second filter except for 1 as the last argument.
			ApiClient.getInstance(fragment.getActivity())
					.getWelfarePackList(
							null == user ? "" : user.getUsername(),
							10, 1, 1, fragment.getLineRequester());
		}
	}

	

}
