package com.landarex.servicelayer.datamodel;

/**
 * One flag per virtual-drive operation, each recording whether that operation is offered. The key
 * property and any other shared state come from OperationalCapabilities.
 */
public class VirtualDriveOperationalCapabilities  extends OperationalCapabilities {
	
	/**
	 * Stands apart from the operation flags. Nothing here clears them when it is set true, or sets
	 * it when they are all false, so callers must keep the two consistent.
	 */
	public boolean m_noneSupported;
	
	/** Start Foreground Initialization */
	public boolean m_startFGI;
	
	/** Stop Foreground Initialization */
	public boolean m_stopFGI;
	
	/** Start Consistency Check */
	public boolean m_startCC;
	
	/** Stop Consistency Check */
	public boolean m_stopCC;
	
	/** Start reconstruction */
	public boolean m_startRecon;
	
	/** delete LD */
	public boolean m_deleteLD;
	
	/** secure LD */
	public boolean m_secure;
	
	/** Suspend CC/BGI*/
	public boolean m_suspendCCBGI;
	
	/** resume CC/BGI */
	public boolean m_resumeCCBGI;
	
	/** Suspend reconstruction */
	public boolean m_suspendRecon;
	
	/** resume reconstruction */
	public boolean m_resumeRecon;
	
	/** Start secure erase*/
	public boolean m_startSecureEraseNonSED;
	
	/** Abort secure erase */
	public boolean m_stopSecureEraseNonSED;
	
	/** Force delete LD */
	public boolean m_forceDeleteLD;
	
	
	
	public VirtualDriveOperationalCapabilities()
	{
		super();
		
		// Every flag starts false, so a new instance offers no operation until a caller sets one.
		m_noneSupported=false;
		m_startFGI=false;
		m_stopFGI=false;
		m_startCC=false;
		m_stopCC=false;
		m_startRecon=false;
		m_deleteLD=false;
		m_secure=false;
		m_suspendCCBGI=false;
		m_resumeCCBGI=false;
		m_suspendRecon=false;
		m_resumeRecon=false;
		m_startSecureEraseNonSED=false;
		m_stopSecureEraseNonSED=false;
		m_forceDeleteLD=false;
				
		
	}
	
	public boolean  isnoneSupported() {
		return m_noneSupported;
	}
	/**
	 * @param none the m_noneSupported to set
	 */
	public void setnoneSupported(boolean none) {
		this.m_noneSupported = none;
	}
	
	
	
	public boolean isstartFGI() {
		return m_startFGI;
	}
	/**
	 * @param m_startFGI the m_startFGI to set
	 */
	public void setstartFGI(boolean m_startFGI) {
		this.m_startFGI = m_startFGI;
	}
	
	
	
	
	/**
	 * @return the m_stopFGI
	 */
	public boolean isstopFGI() {
		return m_stopFGI;
	}
	
	/**
	 * @param m_stopFGI the m_stopFGI to set
	 */
	public void setstopFGI(boolean m_stopFGI) {
		this.m_stopFGI = m_stopFGI;
	}
	
	
	
	
	/**
	 * @return the m_startCC
	 */
	public boolean isstartCC() {
		return m_startCC;
	}
	
	/**
	 * @param m_startCC the m_startCC to set
	 */
	public void setstartCC(boolean m_startCC) {
		this.m_startCC = m_startCC;
	}
	
	
	
	
	
	/**
	 * @return the m_stopCC
	 */
	public boolean isstopCC() {
		return m_stopCC;
	}
	
	/**
	 * @param m_stopCC the m_stopCC to set
	 */
	public void setstopCC(boolean m_stopCC) {
		this.m_stopCC = m_stopCC;
	}
	
	
	
	
	
	
	/**
	 * @return the m_startRecon
	 */
	public boolean isstartRecon() {
		return m_startRecon;
	}
	
	/**
	 * @param m_startRecon the m_startRecon to set
	 */
	public void setstartRecon(boolean m_startRecon) {
		this.m_startRecon = m_startRecon;
	}
	
	
	
	
	
	
	/**
	 * @return the m_deleteLD
	 */
	public boolean isdeleteLD() {
		return m_deleteLD;
	}
	
	/**
	 * @param m_deleteLD the m_deleteLD to set
	 */
	public void setdeleteLD(boolean m_deleteLD) {
		this.m_deleteLD = m_deleteLD;
	}
	
	
	
	
	
	
	
	/**
	 * @return the m_secure
	 */
	public boolean issecure() {
		return m_secure;
	}
	
	/**
	 * @param m_secure the m_secure to set
	 */
	public void setsecure(boolean m_secure) {
		this.m_secure = m_secure;
	}
	
	
	
	
	
	
	
	
	
	/**
	 * @return the m_suspendCCBGI
	 */
	public boolean issuspendCCBGI() {
		return m_suspendCCBGI;
	}
	
	/**
	 * @param m_suspendCCBGI the m_suspendCCBGI to set
	 */
	public void setsuspendCCBGI(boolean m_suspendCCBGI) {
		this.m_suspendCCBGI = m_suspendCCBGI;
	}
	
	
	
	
	
	
	
	
	/**
	 * @return the m_resumeCCBGI
	 */
	public boolean isresumeCCBGI() {
		return m_resumeCCBGI;
	}
	
	/**
	 * @param m_resumeCCBGI the m_resumeCCBGI to set
	 */
	public void setresumeCCBGI(boolean m_resumeCCBGI) {
		this.m_resumeCCBGI = m_resumeCCBGI;
	}
	
	
	
	
	
	
	
	
	
	/**
	 * @return the m_suspendRecon
	 */
	public boolean issuspendRecon() {
		return m_suspendRecon;
	}
	
	/**
	 * @param m_suspendRecon the m_suspendRecon to set
	 */
	public void setsuspendRecon(boolean m_suspendRecon) {
		this.m_suspendRecon = m_suspendRecon;
	}
	
	
	
	
	
	
	
	
	
	/**
	 * @return the m_resumeRecon
	 */
	public boolean isresumeRecon() {
		return m_resumeRecon;
	}
	
	/**
	 * @param m_resumeRecon the m_resumeRecon to set
	 */
	public void setresumeRecon(boolean m_resumeRecon) {
		this.m_resumeRecon = m_resumeRecon;
	}
	
	
	
	
	
	
	
	
	
	/**
	 * @return the m_startSecureEraseNonSED
	 */
	public boolean isstartSecureEraseNonSED() {
		return m_startSecureEraseNonSED;
	}
	
	/**
	 * @param m_startSecureEraseNonSED the m_startSecureEraseNonSED to set
	 */
	public void setstartSecureEraseNonSED(boolean m_startSecureEraseNonSED) {
		this.m_startSecureEraseNonSED = m_startSecureEraseNonSED;
	}
	
	
	
	
	
	
	
	
	
	/**
	 * @return the m_stopSecureEraseNonSED
	 */
	public boolean isstopSecureEraseNonSED() {
		return m_stopSecureEraseNonSED;
	}
	
	/**
	 * @param m_stopSecureEraseNonSED the m_stopSecureEraseNonSED to set
	 */
	public void setstopSecureEraseNonSED(boolean m_stopSecureEraseNonSED) {
		this.m_stopSecureEraseNonSED = m_stopSecureEraseNonSED;
	}
	
	
	
	
	
	
	
	
	
	/**
	 * @return the m_forceDeleteLD
	 */
	public boolean isforceDeleteLD() {
		return m_forceDeleteLD;
	}
	
	/**
	 * @param m_forceDeleteLD the m_forceDeleteLD to set
	 */
	public void setforceDeleteLD(boolean m_forceDeleteLD) {
		this.m_forceDeleteLD = m_forceDeleteLD;
	}
	
	@Override
	public String toString() {
		// The output is labelled StorageVolumeOperationalCapabilities rather than this class name,
		// so log searches must use that label. m_keyProperty is inherited from
		// OperationalCapabilities, and the trailing newline separates entries in a printed list.
		return "StorageVolumeOperationalCapabilities [m_keyProperty="
				+ m_keyProperty + ", m_noneSupported=" + m_noneSupported + ", m_startFGI="
				+ m_startFGI + ", m_stopFGI=" + m_stopFGI + ", m_startCC="
				+ m_startCC + ", m_stopCC=" + m_stopCC + ", m_startRecon="
				+ m_startRecon + ", m_deleteLD=" + m_deleteLD + ", m_secure="
				+ m_secure + ", m_suspendCCBGI=" + m_suspendCCBGI
				+ ", m_resumeCCBGI=" + m_resumeCCBGI + ", m_suspendRecon="
				+ m_suspendRecon + ", m_resumeRecon=" + m_resumeRecon
				+ ", m_startSecureEraseNonSED=" + m_startSecureEraseNonSED
				+ ", m_stopSecureEraseNonSED="
				+ m_stopSecureEraseNonSED + ", m_forceDeleteLD="
				+ m_forceDeleteLD 
				 + "]\n";
	}
}
