/*
 * Carries the changing readings of one controller or drive as strings: its key, the request type
 * that asked for them, a temperature and the SSD life left, each starting empty.
 */
package com.landarex.servicelayer.datamodel;

public class DynamicProperties {

	public String m_Key = "";
	public String m_Type = "";
	public String m_Temperature = "";
	public String m_SSDLifeLeft = "";

	public void setKey(String key) {
		m_Key = key;
	}

	public void setType(String type) {
		m_Type = type;
	}

	public void setTemperature(String temperature) {
		m_Temperature = temperature;
	}

	public void setSsdlifeleft(String ssdLifeLeft) {
		m_SSDLifeLeft = ssdLifeLeft;
	}

	@Override
	public String toString() {
		return "DynamicProperties [m_Key=" + m_Key
				+ ", m_Type=" + m_Type
				+ ", m_Temperature=" + m_Temperature
				+ ", m_SSDLifeLeft=" + m_SSDLifeLeft + "]" + "\n";
	}
}
