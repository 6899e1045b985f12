/*
 * Holds a physical-drive reference made of a device id and a sequence number. update reads them as
 * two shorts at offset and offset+2. getByteArray writes them with the matching ConversionUtil
 * short helper at indices 0 and 2 of a new 4-byte array, the same positions update reads.
 */
package com.landarex.servicelayer.configuration;

import com.landarex.servicelayer.utils.ConversionUtil;

/**
 * <b>MR_PD_REF</b>   physical disk reference
 *
 */
public class MR_PD_REF
{
	private short deviceId;		/* the PD (Target device Id) Id */
	private short seqNum;		/* the PD (Target Device ID) Sequence Number */
	
	public MR_PD_REF(byte[] data, int offset)
	{
		update(data, offset);
	}
	
	public void update(byte[] data, int offset)
	{
		int startOffset=offset;
		setdeviceId(ConversionUtil.byteArrayToShort(data, startOffset));
		startOffset += 2;
		setseqNum(ConversionUtil.byteArrayToShort(data, startOffset));
		startOffset += 2;

	}
	
	/**
	 * Builds a reference from known ids without parsing a buffer.
	 */
	public MR_PD_REF(short devId, short seqNum)
	{
		setdeviceId(devId);
		setseqNum(seqNum);
	}
	
	/**
	 * Both ids stay zero until set.
	 */
	public MR_PD_REF()
	{		
	}
	
	public short getdeviceId()
	{
		return deviceId;
	}

	public short getseqNum()
	{
		return seqNum;
	}
	
	public byte [] getByteArray()
	{
		byte[] retval = new byte[4];
		int offset=0;
		
		ConversionUtil.shortTobyteArray(getdeviceId(), retval, offset);
		offset +=2;
		ConversionUtil.shortTobyteArray(getseqNum(), retval, offset);
		offset +=2;
		
		return retval;
	}

	public void setdeviceId(short  id)
	{
		this.deviceId = id;
	}

	public void setseqNum(short seqNum)
	{
		this.seqNum = seqNum;
	}

}
