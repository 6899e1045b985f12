/*
 * Adds three boolean capability flags, all false until set, to OperationalCapabilities and prints
 * them together with the inherited m_keyProperty.
 */
package com.landarex.servicelayer.datamodel;

public class ControllerOperationalCapabilities extends OperationalCapabilities {

	public boolean m_noneSupported = false;
	public boolean m_changeConfiguration = false;
	public boolean m_clearConfiguration = false;
	
	
	
	public boolean isnoneSupported() {
		return m_noneSupported;
	}
	public void setnoneSupported(boolean noneSupported) {
		this.m_noneSupported = noneSupported;
	}
	public boolean ischangeConfiguration() {
		return m_changeConfiguration;
	}
	public void setchangeConfiguration(boolean changeConfiguration) {
		this.m_changeConfiguration = changeConfiguration;
	}
	public boolean isclearConfiguration() {
		return m_clearConfiguration;
	}
	public void setclearConfiguration(boolean clearConfiguration) {
		this.m_clearConfiguration = clearConfiguration;
	}
	
	/**
	 * m_keyProperty comes from OperationalCapabilities, and each dump ends with a newline, so
	 * several printed in a row appear one per line.
	 */
	@Override
	public String toString() {
		return "PortControllerOperationalCapabilities [m_keyProperty=" + m_keyProperty
				+ ", m_noneSupported=" + m_noneSupported
				+ ", m_changeConfiguration=" + m_changeConfiguration
				+ ", m_clearConfiguration=" + m_clearConfiguration + "]"
				+ "\n";
	}
	
}
