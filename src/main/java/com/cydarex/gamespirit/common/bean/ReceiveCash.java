/*
 * Serializable record of one gold-related action: its name, date, icon string, detail text and
 * gold amount, all as strings with plain accessors and no checks.
 */
package com.cydarex.gamespirit.common.bean;

import java.io.Serializable;

public class ReceiveCash implements Serializable {

	private static final long serialVersionUID = -3848854751315388682L;
	private String action;
	private String action_date;
	private String action_ico;
	private String detail;
	/**
	 * The gold amount is text, so sums or sign checks need parsing first; the class does not
	 * confirm the value is numeric.
	 */
	private String gold;

	public String getAction() {
		return this.action;
	}

	public String getAction_date() {
		return this.action_date;
	}

	public String getAction_ico() {
		return this.action_ico;
	}

	public String getDetail() {
		return this.detail;
	}

	public String getGold() {
		return this.gold;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public void setAction_date(String action_date) {
		this.action_date = action_date;
	}

	public void setAction_ico(String action_ico) {
		this.action_ico = action_ico;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}

	public void setGold(String gold) {
		this.gold = gold;
	}
}
