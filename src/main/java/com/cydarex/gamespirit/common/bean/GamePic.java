/*
 * Serializable holder of three Strings, link, link_type and pic, each null until set and returned
 * unchanged; nothing here checks that link_type matches link.
 */
package com.cydarex.gamespirit.common.bean;

import java.io.Serializable;

public class GamePic implements Serializable {
	private static final long serialVersionUID = -736795780690547298L;

	private String link;
	private String link_type;
	private String pic;

	public String getLink() {
		return link;
	}

	public String getLink_type() {
		return link_type;
	}

	public String getPic() {
		return pic;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public void setLink_type(String link_type) {
		this.link_type = link_type;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

}
