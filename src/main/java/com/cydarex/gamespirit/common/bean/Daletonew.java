/*
 * Serializable holder for four String fields, bet_endtime, no, prize_pool and twdaleto_date, each
 * returned exactly as set. All start as null and none is parsed or checked, so date and amount
 * formats are the caller's concern.
 */
package com.cydarex.gamespirit.common.bean;

import java.io.Serializable;

public class Daletonew implements Serializable {
	private static final long serialVersionUID = -4950742931794288510L;
	private String bet_endtime;
	private String no;
	private String prize_pool;
	private String twdaleto_date;

	public String getBet_endtime() {
		return bet_endtime;
	}

	public String getNo() {
		return no;
	}

	public String getPrize_pool() {
		return prize_pool;
	}

	public String getTwdaleto_date() {
		return twdaleto_date;
	}

	public void setBet_endtime(String bet_endtime) {
		this.bet_endtime = bet_endtime;
	}

	public void setNo(String no) {
		this.no = no;
	}

	public void setPrize_pool(String prize_pool) {
		this.prize_pool = prize_pool;
	}

	public void setTwdaleto_date(String twdaleto_date) {
		this.twdaleto_date = twdaleto_date;
	}

}
