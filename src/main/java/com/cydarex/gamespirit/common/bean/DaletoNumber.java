/*
 * Pairs a number with a selected flag and builds the starting list of such pairs.
 */
package com.cydarex.gamespirit.common.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 大乐透号码
 */
public class DaletoNumber implements Serializable {
	private static final long serialVersionUID = 844515759452854650L;
	private int num;
	private boolean isSelect;

	public int getNum() {
		return num;
	}

	public boolean isSelect() {
		return isSelect;
	}

	public void setNum(int num) {
		this.num = num;
	}

	public void setSelect(boolean select) {
		this.isSelect = select;
	}

	/**
	 * Returns a new raw List of 49 entries numbered 1 to 49, all unselected, so the entry for
	 * number n sits at index n - 1.
	 */
	public static List initDaletoNumbers() {
		List daletoNumbers = new ArrayList();
		for (int i = 1; i <= 49; i++) {
			DaletoNumber daletoNumber = new DaletoNumber();
			daletoNumber.setNum(i);
			daletoNumber.setSelect(false);
			daletoNumbers.add(daletoNumber);
		}
		return daletoNumbers;
	}
}
