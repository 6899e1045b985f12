/*
 * Adds one controller's readings to the common Controller fields. Most setters prefix the raw CIM
 * value with a fixed tag and store whatever Constants.attrbMap returns for that key, so the field
 * holds the map's display text rather than the raw value. The ROC temperature is the one value
 * kept as given.
 */
package com.landarex.servicelayer.datamodel;

import com.landarex.servicelayer.utils.Constants;

// MegaRAID controller
public class NMRController extends Controller
{
	public String m_State = "";
	public String m_ROCTemperature = "";
	public String m_SupportFastPath = "";
	public String m_SupportFastPathWB = "";
	public String m_AlarmPresent = "";
	public String m_BBUPresent = "";

	public void setHealth(String health) {
		// The raw value keeps its case here, so the map must hold the key spelled exactly as
		// HEALTH_ plus the value received.
		health = "HEALTH_" + health;
		m_Health = Constants.attrbMap.get(health);
	}

	public void setState(String state) {
		state = "STATE_" + state;
		m_State = Constants.attrbMap.get(state);
	}

	public void setROCTemperature(String rocTemperature) {
		m_ROCTemperature = rocTemperature;
	}

	public void setSupportFastPath(String supportFastPath) {
		supportFastPath = "SUPPORTFASTPATH_" + supportFastPath;
		m_SupportFastPath = Constants.attrbMap.get(supportFastPath);
	}

	public void setSupportFastPathWB(String supportFastPathWB) {
		supportFastPathWB = "SUPPORTFASTPATHWB_" + supportFastPathWB;
		m_SupportFastPathWB = Constants.attrbMap.get(supportFastPathWB);
	}

	public void setAlarmPresent(String alarmPresent) {
		// Only the alarm and battery setters upper-case the value first, so "true" and "TRUE" both
		// look up ALARMPRESENT_TRUE. A null argument throws NullPointerException at toUpperCase.
		alarmPresent = "ALARMPRESENT_" + alarmPresent.toUpperCase();
		m_AlarmPresent = Constants.attrbMap.get(alarmPresent);
	}

	public void setBBUPresent(String bbuPresent) {
		bbuPresent = "BBUPRESENT_" + bbuPresent.toUpperCase();
		m_BBUPresent = Constants.attrbMap.get(bbuPresent);
	}

	@Override
	public String toString() {
		// Prints this class's own fields first, then the common Controller fields on the next
		// line.
		return "NMRController [m_State=" + m_State
				+ ", m_ROCTemperature=" + m_ROCTemperature
				+ ", m_SupportFastPath=" + m_SupportFastPath
				+ ", m_SupportFastPathWB=" + m_SupportFastPathWB
				+ ", m_AlarmPresent=" + m_AlarmPresent
				+ ", m_BBUPresent=" + m_BBUPresent + "]" + "\n"
				+ super.toString();
	}
}
