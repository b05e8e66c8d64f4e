/*
 * Extends the shared content record with an essay's title, tags string, URL and essay type code.
 * All four are reference or boxed fields and stay null until set.
 */
package com.zentator.magicemu.entity;

public class EssayEntity extends BaseEntity {
	private static final long serialVersionUID = 2504037726028100513L;
	private String tags;
	private String title;
	private String essayUrl;
	private Integer essayType;
	
	public Integer getEssayType() {
		return essayType;
	}
	public String getEssayUrl() {
		return essayUrl;
	}
	public String getTags() {
		return tags;
	}
	public String getTitle() {
		return title;
	}
	public void setEssayType(Integer essayType) {
		this.essayType = essayType;
	}
	public void setEssayUrl(String essayUrl) {
		this.essayUrl = essayUrl;
	}
	
	public void setTags(String tags) {
		this.tags = tags;
	}
	public void setTitle(String title) {
		this.title = title;
	}
		
}
