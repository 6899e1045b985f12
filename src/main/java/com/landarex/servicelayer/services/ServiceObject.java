package com.landarex.servicelayer.services;

/**
 * A key is a controller's key, or "<controller>_<id>" for a drive or volume. Type names the
 * request for some calls.
 */
public class ServiceObject {

	//"<serverGuid>:<type>:<value>" of the host
	public String uid;
	//key property of the resource
	public String key;
	//resource type or request type
	public String type;

	public String getUid() {
		return uid;
	}
	public void setUid(String uid) {
		this.uid = uid;
	}
	public String getKey() {
		return key;
	}
	public void setKey(String key) {
		this.key = key;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}

}
