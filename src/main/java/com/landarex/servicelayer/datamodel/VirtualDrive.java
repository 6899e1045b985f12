package com.landarex.servicelayer.datamodel;

import com.landarex.servicelayer.utils.Constants;

/**
 * Holds one virtual drive's attributes as strings. Most status and policy setters translate a raw
 * code into a label through attrbMap, so those getters return labels, not codes.
 */
public class VirtualDrive 
{


	
	public String m_keyProperty;
	public String m_VolumeId;
	public String m_Name;
	public String m_Size;
	public String m_RAIDLevel;
	public String m_NytroCache;
	public String m_Health;
	public String m_IsLDCached;
	public String m_CacheEnabled;
	public String m_DiskCachePolicy;
	public String m_ReadPolicy;
	public String m_DefaultWritePolicy;
	public String m_CurrentWritePolicy;
	public String m_Encryption;
	public String m_PIType;
	/**
	 * The constructor does not set this field, so it stays null until setSPoolId is called. The
	 * other string fields start at "".
	 */
	public String m_SPoolId;
	public String m_currentCachePolicy;
	public String m_ioPolicy;
	public String m_State;
	/**
	 * Kept apart from m_Health. setHealth fills only the label and leaves this number alone, so
	 * the two are set independently. It starts at 0.
	 */
	private Integer m_HealthInt;



	public VirtualDrive() 
	{
		super();
		m_keyProperty =  "";
		m_VolumeId = "";
		m_Name = "";
		m_Size = "";
		m_RAIDLevel = "";
		m_NytroCache = "";
		m_Health =  "";
		m_IsLDCached = "";
		m_CacheEnabled =  "";
		m_DiskCachePolicy =  "";
		m_ReadPolicy = "";
		m_DefaultWritePolicy = "";
		m_CurrentWritePolicy = "";
		m_Encryption = "";
		m_PIType = "";
		m_currentCachePolicy = "";
		m_ioPolicy = "";
		m_State = "";
		m_HealthInt = 0;
	}
	
	

	/**
	 * @return the m_keyProperty
	 */
	public String getKeyProperty() {
		return m_keyProperty;
	}
	/**
	 * @param m_keyProperty the m_keyProperty to set
	 */
	public void setKeyProperty(String m_keyProperty) {
		this.m_keyProperty = m_keyProperty;
	}


	/**
	 * @return the m_VolumeId
	 */
	public String getVolumeId() {
		return m_VolumeId;
	}


	/**
	 * @param m_VolumeId the m_VolumeId to set
	 */
	public void setVolumeId(String m_VolumeId) {
		this.m_VolumeId = m_VolumeId;
	}


	/**
	 * @return the m_Name
	 */
	public String getName() {
		return m_Name;
	}


	/**
	 * @param m_Name the m_Name to set
	 */
	public void setName(String m_Name) {
		this.m_Name = m_Name;
	}


	/**
	 * @return the m_Size
	 */
	public String getSize() {
		return m_Size;
	}


	/**
	 * @param string the m_Size to set
	 */
	public void setSize(String string) {
		this.m_Size = string;
	}


	/**
	 * @return the m_RAIDLevel
	 */
	public String getRAIDLevel() {
		return m_RAIDLevel;
	}


	/**
	 * @param m_RAIDLevel the m_RAIDLevel to set
	 */
	public void setRAIDLevel(String m_RAIDLevel) {
		this.m_RAIDLevel = m_RAIDLevel;
	}


	/**
	 * @return the nytroCache
	 */
	public String getNytroCache() {
		return m_NytroCache;
	}


	/**
	 * @param nytroCache the m_NytroCache to set
	 */
	public void setNytroCache(String nytroCache) {
		this.m_NytroCache = nytroCache;
	}


	/**
	 * @return the m_Health
	 */
	public String getHealth() {
		return m_Health;
	}


	/**
	 * @param health the m_Health to set
	 */
	public void setHealth(String health) {
		// The key is "HEALTH_" plus the raw value, e.g. "3" looks up "HEALTH_3", and a null
		// argument gives "HEALTH_null". The label found is what gets stored.
		health = "HEALTH_"+health;
		this.m_Health = Constants.attrbMap.get(health);
	}
	
	public Integer getHealthInt()
	{
		return m_HealthInt;
	}
	
	public void setHealthInt(Integer health)
	{
		 m_HealthInt = health;
	}
	/**
	 * @return the m_State
	 */
	public String getState() {
		return m_State;
	}


	/**
	 * @param state the m_State to set
	 */
	public void setState(String state) {
		// Translated the same way with the prefix "STATE_". A key with no entry leaves the field
		// holding whatever attrbMap returns for a miss.
		state = "STATE_"+state;
		this.m_State = Constants.attrbMap.get(state);
	}


	/**
	 * @return the m_IsLDCached
	 */
	public String getIsLDCached() {
		return m_IsLDCached;
	}


	/**
	 * @param m_IsLDCached the m_IsLDCached to set
	 */
	public void setIsLDCached(String m_IsLDCached) {
		this.m_IsLDCached = m_IsLDCached;
	}


	/**
	 * @return the m_CacheEnabled
	 */
	public String getCacheEnabled() {
		return m_CacheEnabled;
	}


	/**
	 * @param m_CacheEnabled the m_CacheEnabled to set
	 */
	public void setCacheEnabled(String m_CacheEnabled) {
		this.m_CacheEnabled = m_CacheEnabled;
	}


	/**
	 * @return the m_DiskCachePolicy
	 */
	public String getDiskCachePolicy() {
		return m_DiskCachePolicy;
	}


	/**
	 * @param cachePolicy the m_DiskCachePolicy to set
	 */
	public void setDiskCachePolicy(String cachePolicy) {
		// Uses the prefix "CACHEPOLICY_". setCurrentCachePolicy stores its value untranslated, so
		// the two cache fields can hold values in different forms.
		cachePolicy = "CACHEPOLICY_"+cachePolicy;
		this.m_DiskCachePolicy = Constants.attrbMap.get(cachePolicy);
	}


	/**
	 * @return the m_ReadPolicy
	 */
	public String getReadPolicy() {
		return m_ReadPolicy;
	}


	/**
	 * @param rdPolicy the m_ReadPolicy to set
	 */
	public void setReadPolicy(String rdPolicy) 
	{
		rdPolicy = "READPOLICY_"+rdPolicy;
		this.m_ReadPolicy = Constants.attrbMap.get(rdPolicy);
	}


	/**
	 * @return the m_DefaultWritePolicy
	 */
	public String getDefaultWritePolicy() {
		return m_DefaultWritePolicy;
	}


	/**
	 * @param wrPolicy the m_DefaultWritePolicy to set
	 */
	public void setDefaultWritePolicy(String wrPolicy) {
		// Both write-policy setters share the "WRITEPOLICY_" prefix, so the same raw code gives
		// the same label for the default and the current policy.
		wrPolicy = "WRITEPOLICY_"+wrPolicy;
		this.m_DefaultWritePolicy = Constants.attrbMap.get(wrPolicy);
	}


	/**
	 * @return the m_CurrentWritePolicy
	 */
	public String getCurrentWritePolicy() {
		return m_CurrentWritePolicy;
	}


	/**
	 * @param wrPolicy the m_CurrentWritePolicy to set
	 */
	public void setCurrentWritePolicy(String wrPolicy) {
		wrPolicy = "WRITEPOLICY_"+wrPolicy;
		this.m_CurrentWritePolicy = Constants.attrbMap.get(wrPolicy);
	}


	/**
	 * @return the m_Encryption
	 */
	public String getEncryption() {
		return m_Encryption;
	}


	/**
	 * @param encr the m_Encryption to set
	 */
	public void setEncryption(String encr) {
		encr = "ENCRYPTION_"+encr;
		this.m_Encryption = Constants.attrbMap.get(encr);
	}


	/**
	 * @return the m_ioPolicy
	 */
	public String getIOPolicy() {
		return m_ioPolicy;
	}


	/**
	 * @param ioPolicy the m_ioPolicy to set
	 */
	public void setIOPolicy(String ioPolicy) {
		ioPolicy = "IOPOLICY_"+ioPolicy;
		this.m_ioPolicy = Constants.attrbMap.get(ioPolicy);
	}


	
	/**
	 * @return the m_PIType
	 */
	public String getPIType() {
		return m_PIType;
	}
	
	/**
	 * @param piType the m_PIType to set
	 */
	public void setPIType(String piType) {
		piType = "PITYPE_"+piType;
		this.m_PIType = Constants.attrbMap.get(piType);
	}



	/**
	 * @return the m_SPoolId
	 */
	public String getSPoolId() {
		return m_SPoolId;
	}



	/**
	 * @param spoolId the m_SPoolId to set
	 */
	public void setSPoolId(String spoolId) {
		this.m_SPoolId = spoolId;
	}



	/**
	 * @return the m_currentCachePolicy
	 */
	public String getCurrentCachePolicy() {
		return m_currentCachePolicy;
	}



	/**
	 * @param currentCachePolicy the m_currentCachePolicy to set
	 */
	public void setCurrentCachePolicy(String currentCachePolicy) {
		this.m_currentCachePolicy = currentCachePolicy;
	}



	@Override
	public String toString() {
		// Prints the number m_HealthInt alongside the label m_Health. The trailing newline
		// separates entries when a list is printed.
		return "VirtualDrive [m_keyProperty=" + m_keyProperty
				+ ", m_VolumeId=" + m_VolumeId + ", m_Name=" + m_Name
				+ ", m_Size=" + m_Size + ", m_RAIDLevel=" + m_RAIDLevel
				+ ", m_NytroCache=" + m_NytroCache + ", m_Health=" + m_Health
				+ ", m_IsLDCached=" + m_IsLDCached + ", m_CacheEnabled="
				+ m_CacheEnabled + ", m_DiskCachePolicy=" + m_DiskCachePolicy
				+ ", m_ReadPolicy=" + m_ReadPolicy   
				+ ", m_DefaultWritePolicy=" + m_DefaultWritePolicy
				+ ", m_CurrentWritePolicy=" + m_CurrentWritePolicy
				+ ", m_Encryption=" + m_Encryption + ", m_PIType=" + m_PIType
				+ ", m_SPoolId=" + m_SPoolId + ", m_currentCachePolicy="
				+ m_currentCachePolicy + ", m_ioPolicy=" + m_ioPolicy + ", m_State="
				+ m_State + ", m_HealthInt=" + m_HealthInt 
				+ "]\n";
	}




	
}
