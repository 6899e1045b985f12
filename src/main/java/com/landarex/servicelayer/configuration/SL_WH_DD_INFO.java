/*
 * Parses drive-health data from a 22-byte record in the constructor and exposes each value through
 * a getter and setter. The life helpers sort SSDLifeLeft into three bands against the warning and
 * error thresholds. The status helpers compare DDStatus with the SL_WH_DD_STATUS constants by
 * exact equality.
 */
package com.landarex.servicelayer.configuration;

import com.landarex.servicelayer.utils.ConversionUtil;

public class SL_WH_DD_INFO
{
	private short AuxiliaryPowerPresent;
	private short LifeCurveStatus;
	private int SSDLifeLeft;
	private int DDStatus;
	private byte LifeLeftWarningThreshold;
	private byte LifeLeftErrorThreshold;
	private short TemperatureWarningThreshold;
	private short TemperatureErrorThreshold;
	private short Temperature;
	private short Reserved1;
	
	public static final short AUX_POW_NOT_PRESENT = 0;//Auxiliary power is not present
	public static final short AUX_POW_PRESENT = 1;//Auxiliary power is present
	/**
	 * The (short)0xFF cast gives 255, which is distinct from the 0 and 1 values above.
	 */
	public static final short AUX_POW_NOT_SUPPORTED = (short)0xFF;//Auxiliary power is not supported
	public static final short SSD_THROTTLING = 90;
	public static final short NO_SSD_THROTTLING = 100;
	public static final int SL_WH_DD_STATUS_GOOD = 0;
	public static final int SL_WH_DD_STATUS_WARNING = 1;
	public static final int SL_WH_DD_STATUS_ERROR = 2;
	public static final int SL_WH_DD_STATUS_UNKNOWN = 0xFF;
	
	/**
	 * Consumes 2+2+4+4+1+1+2+2+2+2 = 22 bytes from offset, so data must hold all of them or
	 * indexing fails. Each value goes through its setter.
	 */
	public SL_WH_DD_INFO(byte[] data, int offset)
	{
		int startOffset = offset;
		setAuxiliaryPowerPresent(ConversionUtil.byteArrayToShort(data, startOffset));
		startOffset += 2;
		setLifeCurveStatus(ConversionUtil.byteArrayToShort(data, startOffset));
		startOffset += 2;
		setSSDLifeLeft(ConversionUtil.byteArrayToInt(data, startOffset));
		startOffset += 4;
		setDDStatus(ConversionUtil.byteArrayToInt(data, startOffset));
		startOffset += 4;
		setDriveLifeWarningThreshold(data[startOffset]);
		startOffset += 1;
		setDriveLifeErrorThreshold(data[startOffset]);
		startOffset += 1;
		setTemperatureWarningThreshold(ConversionUtil.byteArrayToShort(data, startOffset));
		startOffset += 2;
		setTemperatureErrorThreshold(ConversionUtil.byteArrayToShort(data, startOffset));
		startOffset += 2;
		setTemperature(ConversionUtil.byteArrayToShort(data, startOffset));
		startOffset += 2;
		setReserved1(ConversionUtil.byteArrayToShort(data, startOffset));
		startOffset += 2;
	}

	public short getAuxiliaryPowerPresent()
	{
		return AuxiliaryPowerPresent;
	}

	public void setAuxiliaryPowerPresent(short auxiliaryPowerPresent)
	{
		AuxiliaryPowerPresent = auxiliaryPowerPresent;
	}

	public short getLifeCurveStatus()
	{
		return LifeCurveStatus;
	}

	public void setLifeCurveStatus(short lifeCurveStatus)
	{
		LifeCurveStatus = lifeCurveStatus;
	}

	public int getSSDLifeLeft()
	{
		return SSDLifeLeft;
	}
	
	public void setSSDLifeLeft(int sSDLifeLeft)
	{
		SSDLifeLeft = sSDLifeLeft;
	}
	
	public int getDDStatus()
	{
		return DDStatus;
	}
	
	public void setDDStatus(int dDStatus)
	{
		DDStatus = dDStatus;
	}
	
	/**
	 * The getter widens the signed byte to int, so a stored 0xC8 is returned as -56, not 200; the
	 * life helpers compare against that same signed value.
	 */
	public int getDriveLifeWarningThreshold()
	{
		return LifeLeftWarningThreshold;
	}
	
	public void setDriveLifeWarningThreshold(byte lifeLeftWarningThreshold)
	{
		LifeLeftWarningThreshold = lifeLeftWarningThreshold;
	}
	
	public int getDriveLifeErrorThreshold()
	{
		return LifeLeftErrorThreshold;
	}
	
	public void setDriveLifeErrorThreshold(byte lifeLeftErrorThreshold)
	{
		LifeLeftErrorThreshold = lifeLeftErrorThreshold;
	}
	
	public short getReserved1()
	{
		return Reserved1;
	}
	
	public void setReserved1(short reserved1)
	{
		Reserved1 = reserved1;
	}

	/**
	 * The test is strict, so a value equal to the warning threshold falls into the needs-attention
	 * band instead.
	 */
	public boolean isDriveLifeLeftOptimal()
	{
		boolean status = false;
		
		if(SSDLifeLeft > LifeLeftWarningThreshold)
		{
			status = true;
		}
		return status;
	}
	
	/**
	 * With warning 20 and error 5, life values 20 and 6 qualify while 21 and 5 do not. If the
	 * warning threshold is not above the error threshold, no value passes both tests and the
	 * result is always false.
	 */
	public boolean isDriveLifeLeftNeedsAttention()
	{
		boolean status = false;
		
		if((SSDLifeLeft <= LifeLeftWarningThreshold)
		   && (SSDLifeLeft > LifeLeftErrorThreshold))
		{
			status = true;
		}
		return status;
	}
	
	/**
	 * When warning exceeds error, exactly one of the three life helpers is true for any
	 * SSDLifeLeft.
	 */
	public boolean isDriveLifeLeftExhausted()
	{
		boolean status = false;
		
		if(SSDLifeLeft <= LifeLeftErrorThreshold)
		{
			status = true;
		}
		return status;
	}
	
	/**
	 * A DDStatus outside 0, 1, 2 and 0xFF makes all four status helpers return false.
	 */
	public boolean isDDStatusGood(){
		boolean status = (DDStatus==SL_WH_DD_STATUS_GOOD)?true:false;
		return status;
	}

	public boolean isDDStatusWarning(){
		boolean status = (DDStatus == SL_WH_DD_STATUS_WARNING)?true:false;
		return status;
	}

	public boolean isDDStatusError(){
		boolean status = (DDStatus == SL_WH_DD_STATUS_ERROR)?true:false;
		return status;
	}

	public boolean isDDStatusUnknown(){
		boolean status = (DDStatus == SL_WH_DD_STATUS_UNKNOWN)?true:false;
		return status;
	}

	public short getTemperatureWarningThreshold()
	{
		return TemperatureWarningThreshold;
	}

	public void setTemperatureWarningThreshold(short temperatureWarningThreshold)
	{
		TemperatureWarningThreshold = temperatureWarningThreshold;
	}

	public short getTemperatureErrorThreshold()
	{
		return TemperatureErrorThreshold;
	}
	
	public void setTemperatureErrorThreshold(short temperatureErrorThreshold)
	{
		TemperatureErrorThreshold = temperatureErrorThreshold;
	}
	
	public short getTemperature()
	{
		return Temperature;
	}
	
	public void setTemperature(short temperature)
	{
		Temperature = temperature;
	}
}
