/*
 * Serializable pair of strings, bet_no and bets, set and read through plain accessors; both start
 * as null and nothing validates them.
 */
package com.cydarex.gamespirit.common.bean;

import java.io.Serializable;

public class BuyNo implements Serializable {
	private static final long serialVersionUID = 2117881854677090074L;
	private String bet_no;
	private String bets;

	public String getBet_no() {
		return bet_no;
	}

	public String getBets() {
		return bets;
	}

	public void setBet_no(String bet_no) {
		this.bet_no = bet_no;
	}

	public void setBets(String bets) {
		this.bets = bets;
	}

}
