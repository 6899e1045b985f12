/*
 * Holds one event-log record as plain strings, set one by one through setters. Every field starts
 * empty, and values are stored exactly as given, with no parsing or checks.
 */
package com.landarex.servicelayer.datamodel;

public class Event {

	public String m_Index = "";
	public String m_CtrlId = "";
	public String m_SeqNum = "";
	public String m_Time = "";
	public String m_Code = "";
	public String m_Severity = "";
	public String m_Locale = "";
	public String m_Description = "";

	public void setIndex(String index) {
		m_Index = index;
	}

	public void setCtrlId(String ctrlId) {
		m_CtrlId = ctrlId;
	}

	public void setSeqNum(String seqNum) {
		m_SeqNum = seqNum;
	}

	public void setTime(String time) {
		m_Time = time;
	}

	public void setCode(String code) {
		m_Code = code;
	}

	public void setSeverity(String severity) {
		m_Severity = severity;
	}

	public void setLocale(String locale) {
		m_Locale = locale;
	}

	public void setDescription(String description) {
		m_Description = description;
	}

	@Override
	public String toString() {
		// Ends with a newline, so in a printed list of events each later record starts on its own
		// line.
		return "Event [m_Index=" + m_Index
				+ ", m_CtrlId=" + m_CtrlId
				+ ", m_SeqNum=" + m_SeqNum
				+ ", m_Time=" + m_Time
				+ ", m_Code=" + m_Code
				+ ", m_Severity=" + m_Severity
				+ ", m_Locale=" + m_Locale
				+ ", m_Description=" + m_Description + "]" + "\n";
	}
}
