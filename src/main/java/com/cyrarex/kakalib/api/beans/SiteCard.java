/*
 * Card bean extending BaseCard with an icon, title, description and link, each stored as a plain
 * string.
 */
package com.cyrarex.kakalib.api.beans;

public class SiteCard extends BaseCard {

	private static final long serialVersionUID = -1138400665042118411L;

	private String icon;

	private String title;

	private String description;

	private String link;

	/**
	 * Overrides the BaseCard icon accessors to read and write this class's own icon field, so
	 * calls made through a BaseCard reference reach this field as well.
	 */
	@Override
	public String getIcon() {
		return icon;
	}

	@Override
	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}

}
