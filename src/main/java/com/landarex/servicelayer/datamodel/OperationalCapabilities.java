/*
 * An abstract base that gives each capabilities type a key property, which starts empty.
 */
package com.landarex.servicelayer.datamodel;

public abstract class OperationalCapabilities {

	public String m_keyProperty = "";

	public void setkeyProperty(String keyProperty) {
		this.m_keyProperty = keyProperty;
	}
}
