/*
 * Decodes one fixed 20-byte SSD status record from a byte buffer into typed fields and exposes
 * them through getters and setters. The constructor reads the fields in a fixed sequence, taking
 * single bytes directly and handing 2- and 4-byte values to ConversionUtil, so the order of its
 * statements is the record layout. The constants give meaning to raw Location and FlashType
 * values, but nothing here checks decoded values against them.
 */
package com.landarex.servicelayer.configuration;

import com.landarex.servicelayer.utils.ConversionUtil;

public class SL_WH_SSD_INFO {

	/**
	 * Possible Location values; the constructor stores whatever byte the record holds without
	 * comparing it with these.
	 */
	public static final byte SSD_LOCATION_LOWER = 0;
	public static final byte SSD_LOCATION_UPPER = 1;

	/**
	 * The cast keeps the value 255 because a short can hold it, so unlike a byte constant it does
	 * not turn into -1.
	 */
	public static final short SL_WH_FLASHTYPE_UNKNOWN = (short) 0xFF;
	public static final short SL_WH_FLASHTYPE_SLC = 0;
	public static final short SL_WH_FLASHTYPE_MLC = 1;
	public static final short SL_WH_FLASHTYPE_EMLC = 2;

	private byte Cage; /*byte value identifying the cage*/
	private byte Location; /*byte location in the Cage*/
	private short Temperature; /* Current temperature of the drive*/
	private short FlashType; /*short value - Type of flash present. SLC-0,MLC-1,eMLC-2 */
	private short LifeCurveStatus;/* short value - life curve status*/
	private  int SSDLifeLeft;/*int value - drive life left*/
	private byte LifeLeftWarningThreshold;/* byte - drive life warning threshold*/
	private byte LifeLeftErrorThreshold; /* byte - drive life error threshold*/
	private short TemperatureWarningThreshold;/* temperature warning threshold */
	private short TemperatureErrorThreshold;  /* temperature error threshold */
	private short Reserved1;/* reserved*/

	

	/**
	 * Reads 20 bytes starting at offset, so data must hold at least offset + 20 bytes. offset is a
	 * local copy, so the caller's value does not move, and a caller walking several records must
	 * step by 20 itself. Example with offset 40: Cage 40, Location 41, Temperature 42-43,
	 * FlashType 44-45, LifeCurveStatus 46-47, SSDLifeLeft 48-51, the two life thresholds 52 and
	 * 53, the temperature thresholds 54-55 and 56-57, Reserved1 58-59.
	 */
	public SL_WH_SSD_INFO(final byte[] data, int offset)
	{
		setCage(data[offset++]);
		setLocation(data[offset++]);
		setTemperature(ConversionUtil.byteArrayToShort(data, offset));
		offset += 2;
		setFlashType(ConversionUtil.byteArrayToShort(data, offset));
		offset += 2;
		setLifeCurveStatus(ConversionUtil.byteArrayToShort(data, offset));
		offset += 2;
		setSSDLifeLeft(ConversionUtil.byteArrayToInt(data, offset));
		offset += 4;
		setDriveLifeWarningThreshold(data[offset++]);
		setDriveLifeErrorThreshold(data[offset++]);
		setTemperatureWarningThreshold(ConversionUtil.byteArrayToShort(data, offset));
		offset += 2;
		setTemperatureErrorThreshold(ConversionUtil.byteArrayToShort(data, offset));
		offset += 2;
		setReserved1(ConversionUtil.byteArrayToShort(data, offset));
		offset += 2;

	}

	public byte getCage() {
		return Cage;
	}

	public void setCage(byte cage) {
		Cage = cage;
	}

	public byte getLocation() {
		return Location;
	}

	public void setLocation(byte location) {
		Location = location;
	}

	public short getTemperature() {
		return Temperature;
	}

	public void setTemperature(short temperature) {
		Temperature = temperature;
	}

	public short getFlashType() {
		return FlashType;
	}

	public void setFlashType(short flashType) {
		FlashType = flashType;
	}

	public short getLifeCurveStatus() {
		return LifeCurveStatus;
	}

	public void setLifeCurveStatus(short lifeCurveStatus) {
		LifeCurveStatus = lifeCurveStatus;
	}

	public int getSSDLifeLeft() {
		return SSDLifeLeft;
	}

	public void setSSDLifeLeft(int sSDLifeLeft) {
		SSDLifeLeft = sSDLifeLeft;
	}

	/**
	 * Widening the byte field to int keeps its sign, so a stored 0xC8 comes back as -56, not 200;
	 * the error threshold getter behaves the same way.
	 */
	public int getDriveLifeWarningThreshold() {
		return LifeLeftWarningThreshold;
	}

	/**
	 * The parameter shadows the field, so the this. qualifier is what makes the assignment reach
	 * the field instead of the parameter.
	 */
	public void setDriveLifeWarningThreshold(byte LifeLeftWarningThreshold ) {
		this.LifeLeftWarningThreshold = LifeLeftWarningThreshold;
	}

	public int getDriveLifeErrorThreshold() {
		return LifeLeftErrorThreshold;
	}

	public void setDriveLifeErrorThreshold(byte LifeLeftErrorThreshold ) {
		this.LifeLeftErrorThreshold = LifeLeftErrorThreshold;
	}

	public short getReserved1() {
		return Reserved1;
	}

	public void setReserved1(short reserved1) {
		Reserved1 = reserved1;
	}

	public short getTemperatureWarningThreshold() {
		return TemperatureWarningThreshold;
	}

	public void setTemperatureWarningThreshold(short temperatureWarningThreshold) {
		TemperatureWarningThreshold = temperatureWarningThreshold;
	}

	public short getTemperatureErrorThreshold() {
		return TemperatureErrorThreshold;
	}

	public void setTemperatureErrorThreshold(short temperatureErrorThreshold) {
		TemperatureErrorThreshold = temperatureErrorThreshold;
	}

		
}
