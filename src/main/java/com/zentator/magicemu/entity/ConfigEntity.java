/*
 * Stores one keyed configuration entry as a Bmob object, holding a string value, an optional file
 * and a type code.
 */
package com.zentator.magicemu.entity;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.datatype.BmobFile;

public class ConfigEntity extends BmobObject {
	private static final long serialVersionUID = -7682356972920145760L;

	public ConfigEntity(){
		
	}
	/**
	 * Fixes type at 0 for plain key/value entries; the no-argument constructor leaves type, key
	 * and value null.
	 */
	public ConfigEntity(String key, String value) {
		super();
		this.key = key;
		this.value = value;
		this.type = 0;
	}

	private Integer type;
	private String key;
	private String value;
	private BmobFile file;
	
	public BmobFile getFile() {
		return file;
	}

	public String getKey() {
		return key;
	}
	public Integer getType() {
		return type;
	}
	public String getValue() {
		return value;
	}

	public void setFile(BmobFile file) {
		this.file = file;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public void setType(Integer type) {
		this.type = type;
	}
	public void setValue(String value) {
		this.value = value;
	}

	
	
}
