/*
 * Holds how to reach one host's CIM server (protocol, address, port, credentials and namespace)
 * together with the controllers found on it. The constructor sets every connection field. ctrlList
 * starts empty and is filled from outside, since this class never adds to it.
 */
package com.landarex.servicelayer.datamodel;

import java.util.ArrayList;

public class Host
{
	public String hostIP;
	public String m_Protocol;
	public String m_Port;
	public String m_UserName;
	public String m_Password;
	public String m_NameSpace;

	public ArrayList<Controller> ctrlList = new ArrayList<Controller>();

	public Host(String protocol, String ip, String port, String userName, String password, String nameSpace) {
		m_Protocol = protocol;
		hostIP = ip;
		m_Port = port;
		m_UserName = userName;
		m_Password = password;
		m_NameSpace = nameSpace;
	}

	public String getCimXmlProtocol() {
		return m_Protocol;
	}

	public String getIp() {
		return hostIP;
	}

	public String getPort() {
		return m_Port;
	}

	public String getUserName() {
		return m_UserName;
	}

	public String getPassword() {
		return m_Password;
	}

	public String getNameSpace() {
		return m_NameSpace;
	}

	@Override
	public String toString() {
		// Leaves out the user name and password, and prints each controller inside the list
		// through that controller's own toString.
		return "Host [hostIP=" + hostIP
				+ ", m_Protocol=" + m_Protocol
				+ ", m_Port=" + m_Port
				+ ", m_NameSpace=" + m_NameSpace
				+ "\n ctrlList=" + ctrlList + "]" + "\n";
	}
}
