/*
 * Holds 27 boolean flags for a physical drive, one per named drive operation, each with a getter
 * and a setter, on top of the OperationalCapabilities base class. Every flag starts false and
 * changes only through its setter or a direct write to the public field. No method reads or sets
 * one flag from another, so paired flags such as start and stop rebuild, or suspend and resume
 * copyback, can hold any combination. toString reports the inherited m_keyProperty followed by the
 * flags.
 */
package com.landarex.servicelayer.datamodel;

/**
 * Extends OperationalCapabilities, which supplies the m_keyProperty field that toString prints
 * first.
 */
public class PhysicalDriveOperationalCapabilities extends OperationalCapabilities 
{
	/**
	 * Set and read like every other flag: setting it does not clear the others, and setting the
	 * others does not clear it. toString leaves it out of the printed text.
	 */
	public boolean m_noneSupported 			=	false;
	public boolean m_makeOnline 					=	false;
	public boolean m_makeOffline 				=	false;
	public boolean m_makeFailed 					=	false;
	public boolean m_makeBad 					=	false;
	public boolean m_makeUnconfigured 	=	false;
	public boolean m_makeSpare 				=	false;
	public boolean m_removeSpare 			=	false;
	public boolean m_replaceMissing 			=	false;
	public boolean m_markMissing 			=	false;
	public boolean m_startRebuild 				=	false;
	public boolean m_stopRebuild 				=	false;
	public boolean m_locate 								=	false;
	public boolean m_pdClear 							=	false;
	public boolean m_foreignImportNotAllowed 	=	false;
	public boolean m_startCopyBack 				=	false;
	public boolean m_stopCopyBack 				=	false;
	public boolean m_fwDownloadAllowed 		=	false;
	public boolean m_reprovision 					=	false;
	public boolean m_makeSystem 					=	false;
	public boolean  m_T10PowerModeSupported 	=	false;
	public boolean m_suspendRebuild			= false;
	public boolean m_resumeRebuild				= false;
	public boolean m_suspendCopyback			= false;
	public boolean m_resumeCopyback			= false;
	public boolean m_startSecureEraseNonSED 	= false;
	public boolean m_stopSecureEraseNonSED 	= false;

	
/**
 * The accessor names keep each field stem's lowercase first letter, for example isnoneSupported
 * and setnoneSupported, so callers must use these exact spellings.
 */
public boolean isnoneSupported() {
		return m_noneSupported;
	}

	public void setnoneSupported(boolean noneSupported) {
	   m_noneSupported= noneSupported;
	}

	public boolean ismakeOnline() {
		return m_makeOnline;
	}

	public void setmakeOnline(boolean makeOnline) {
	   m_makeOnline= makeOnline;
	}

	public boolean ismakeOffline() {
		return m_makeOffline;
	}

	public void setmakeOffline(boolean  makeOffline) {
	   m_makeOffline = makeOffline;
	}

	public boolean ismakeFailed() {
		return  m_makeFailed;
	}

	public void setmakeFailed(boolean makeFailed) {
	   m_makeFailed = makeFailed;
	}

	public boolean ismakeBad() {
		return m_makeBad;
	}

	public void setmakeBad(boolean makeBad) {
	   m_makeBad = makeBad;
	}

	public boolean ismakeUnconfigured() {
		return m_makeUnconfigured;
	}

	public void setmakeUnconfigured(boolean makeUnconfigured) {
	   m_makeUnconfigured = makeUnconfigured;
	}

	public boolean ismakeSpare() {
		return m_makeSpare;
	}

	public void setmakeSpare(boolean makeSpare) {
	   m_makeSpare = makeSpare;
	}

	public boolean isremoveSpare() {
		return m_removeSpare;
	}

	public void setremoveSpare(boolean removeSpare) {
	   m_removeSpare = removeSpare;
	}

	public boolean isreplaceMissing() {
		return m_replaceMissing;
	}

	public void setreplaceMissing(boolean replaceMissing) {
	   m_replaceMissing= replaceMissing;
	}

	public boolean ismarkMissing() {
		return m_markMissing;
	}

	public void setmarkMissing(boolean markMissing) {
	   m_markMissing= markMissing;
	}

	/**
	 * The start and stop rebuild flags are independent fields, so both may be true or both false
	 * at the same time.
	 */
	public boolean isstartRebuild() {
		return m_startRebuild;
	}

	public void setstartRebuild(boolean  startRebuild) {
	   m_startRebuild= startRebuild;
	}

	public boolean isstopRebuild() {
		return m_stopRebuild;
	}

	public void setstopRebuild(boolean stopRebuild) {
	   m_stopRebuild= stopRebuild;
	}

	public boolean islocate() {
		return m_locate;
	}

	public void setlocate(boolean locate) {
	   m_locate= locate;
	}

	/**
	 * Getters return the stored field directly. A flag never set reads false because of its
	 * initialiser.
	 */
	public boolean ispdClear() {
		return m_pdClear;
	}

	public void setpdClear(boolean pdClear) {
	   m_pdClear= pdClear;
	}

	public boolean isforeignImportNotAllowed() {
		return m_foreignImportNotAllowed ;
	}

	public void setforeignImportNotAllowed(boolean foreignImportNotAllowed) {
	   m_foreignImportNotAllowed= foreignImportNotAllowed;
	}

	public boolean isstartCopyBack() {
		return m_startCopyBack ;
	}

	public void setstartCopyBack(boolean startCopyBack) {
	   m_startCopyBack= startCopyBack;
	}

	public boolean isstopCopyBack() {
		return m_stopCopyBack ;
	}

	public void setstopCopyBack(boolean stopCopyBack) {
	   m_stopCopyBack= stopCopyBack;
	}

	public boolean isfwDownloadAllowed() {
		return m_fwDownloadAllowed ;
	}

	public void setfwDownloadAllowed(boolean fwDownloadAllowed) {
	   m_fwDownloadAllowed= fwDownloadAllowed;
	}

	public boolean isreprovision() {
		return m_reprovision ;
	}

	public void setreprovision(boolean reprovision) {
	   m_reprovision= reprovision;
	}

	public boolean ismakeSystem() {
		return m_makeSystem ;
	}

	public void setmakeSystem(boolean makeSystem) {
	   m_makeSystem= makeSystem;
	}

	public boolean isT10PowerModeSupported() {
		return m_T10PowerModeSupported ;
	}

	public void setT10PowerModeSupported(boolean t10PowerModeSupported) {
	   m_T10PowerModeSupported= t10PowerModeSupported;
	}

	/**
	 * The suspend and resume rebuild flags sit beside the start and stop rebuild flags. None of
	 * the four affects any other.
	 */
	public boolean issuspendRebuild() {
		return m_suspendRebuild ;
	}

	public void setsuspendRebuild(boolean suspendRebuild) {
	   m_suspendRebuild= suspendRebuild;
	}

	public boolean isresumeRebuild() {
		return m_resumeRebuild ;
	}

	public void setresumeRebuild(boolean resumeRebuild) {
	   m_resumeRebuild= resumeRebuild;
	}

	/**
	 * The copyback suspend and resume flags are independent of the start and stop copyback flags
	 * above.
	 */
	public boolean issuspendCopyback() {
		return m_suspendCopyback ;
	}

	public void setsuspendCopyback(boolean  suspendCopyback) {
	   m_suspendCopyback= suspendCopyback;
	}

	public boolean isresumeCopyback() {
		return m_resumeCopyback ;
	}

	public void setresumeCopyback(boolean  resumeCopyback) {
	   m_resumeCopyback= resumeCopyback;
	}

	/**
	 * Plain field read; the start and stop secure erase flags are also separate and unlinked.
	 */
	public boolean isstartSecureEraseNonSED() {
		return m_startSecureEraseNonSED;
	}

	public void setstartSecureEraseNonSED(boolean startSecureEraseNonSED) {
		m_startSecureEraseNonSED = startSecureEraseNonSED;
	}

	public boolean isstopSecureEraseNonSED() {
		return m_stopSecureEraseNonSED;
	}

	public void setstopSecureEraseNonSED(boolean stopSecureEraseNonSED) {
		m_stopSecureEraseNonSED = stopSecureEraseNonSED;
	}

	/**
	 * The printed text starts with "DiskDriveOperationalCapabilities", not this class's name. It
	 * then lists m_keyProperty and every flag in declaration order except m_noneSupported, and
	 * ends with a newline.
	 */
	@Override
	public String toString() {
		return "DiskDriveOperationalCapabilities [m_keyProperty=" + m_keyProperty +
				", m_makeOnline=" + m_makeOnline
				+ ", m_makeOffline=" + m_makeOffline + ", m_makeFailed="
				+ m_makeFailed + ", m_makeBad=" + m_makeBad
				+ ", m_makeUnconfigured=" + m_makeUnconfigured
				+ ", m_makeSpare=" + m_makeSpare + ", m_removeSpare=" + m_removeSpare
				+ ", m_replaceMissing=" + m_replaceMissing
				+ ", m_markMissing=" + m_markMissing 
				+ ", m_startRebuild=" + m_startRebuild
				+ ", m_stopRebuild=" + m_stopRebuild +", m_locate=" + m_locate
				+ ", m_pdClear=" + m_pdClear 
				+ ", m_foreignImportNotAllowed=" +m_foreignImportNotAllowed
				+ ", m_startCopyBack=" + m_startCopyBack +", m_stopCopyBack=" + m_stopCopyBack 
				+ ", m_fwDownloadAllowed=" + m_fwDownloadAllowed 
				+ ", m_reprovision=" + m_reprovision+ ", m_makeSystem=" + m_makeSystem 
				+ ", m_T10PowerModeSupported=" + m_T10PowerModeSupported
				+ ", m_suspendRebuild=" + m_suspendRebuild +", m_resumeRebuild=" + m_resumeRebuild
				+ ", m_suspendCopyback=" + m_suspendCopyback 
				+ ", m_resumeCopyback=" + m_resumeCopyback
				+ ", m_startSecureEraseNonSED=" + m_startSecureEraseNonSED
				+ ", m_stopSecureEraseNonSED=" + m_stopSecureEraseNonSED+"]"+"\n";
				
	}
}
