/*
 * Adds one controller's readings to the common Controller fields. Health, DD status and auxiliary
 * power are stored as the Constants.attrbMap text for a prefixed key. Life-curve statistics,
 * temperature and SSD life left are kept as given.
 */
package com.landarex.servicelayer.datamodel;

import com.landarex.servicelayer.utils.Constants;

// WarpDrive controller
public class NWDController extends Controller
{
	public String m_DDStatus = "";
	public String m_AuxillaryPower = "";
	public String m_LifeCurveStatistics = "";
	public String m_ControllerTemperature = "";
	public String m_SSDLifeLeft = "";

	// the WarpDrive health follows its DD status
	public void setHealth(String ddStatus) {
		// Uses the WDHEALTH_ prefix rather than DDSTATUS_, so one raw status can map to separate
		// health and status texts.
		ddStatus = "WDHEALTH_" + ddStatus;
		m_Health = Constants.attrbMap.get(ddStatus);
	}

	public void setDDStatus(String ddStatus) {
		ddStatus = "DDSTATUS_" + ddStatus;
		m_DDStatus = Constants.attrbMap.get(ddStatus);
	}

	public void setAuxillaryPower(String auxillaryPower) {
		auxillaryPower = "AUXPOWERPRESENT_" + auxillaryPower;
		m_AuxillaryPower = Constants.attrbMap.get(auxillaryPower);
	}

	public void setLifeCurveStatistics(String lifeCurveStatistics) {
		m_LifeCurveStatistics = lifeCurveStatistics;
	}

	public void setControllerTemperature(String controllerTemperature) {
		m_ControllerTemperature = controllerTemperature;
	}

	public void setSSDLifeLeft(String ssdLifeLeft) {
		m_SSDLifeLeft = ssdLifeLeft;
	}

	@Override
	public String toString() {
		return "NWDController [m_DDStatus=" + m_DDStatus
				+ ", m_AuxillaryPower=" + m_AuxillaryPower
				+ ", m_LifeCurveStatistics=" + m_LifeCurveStatistics
				+ ", m_ControllerTemperature=" + m_ControllerTemperature
				+ ", m_SSDLifeLeft=" + m_SSDLifeLeft + "]" + "\n"
				+ super.toString();
	}
}
