/*
 * Holds a virtual-drive reference made of a target id, a reserved byte and a sequence number.
 * update reads the id at offset, reserved at offset+1 and seqNum from offset+2. getByteArray fills
 * a 4-byte array with the id through a 2-byte slot at index 0 and seqNum at index 2.
 */
package com.landarex.servicelayer.configuration;

import com.landarex.servicelayer.utils.ConversionUtil;

/**
 * <b>MR_LD_REF</b>   details about virtual drive reference
 *
 */
public class MR_LD_REF
{
	private char targetId;		
	private char reserved;
	private short seqNum;
	
	public MR_LD_REF(byte[] data, int offset)
	{
		update(data, offset);
	}
	
	public MR_LD_REF()
	{
		targetId=0;
		seqNum=0;
	}
	
	public void update(byte[] data, int offset)
	{
		int startoffset=offset;
		settargetId((char) ConversionUtil.signedByteToShort(data, startoffset));
		startoffset++;
		reserved= (char) data[startoffset];
		startoffset++;
		setseqNum(ConversionUtil.byteArrayToShort(data, startoffset));
	}
	
	public char gettargetId()
	{
		return targetId;
	}

	public char getreserved()
	{
		return reserved;
	}
	
	public short getseqNum()
	{
		return seqNum;
	}
	
	public byte [] getByteArray()
	{
		byte[] retval = new byte[4];
		int offset=0;
		// The (byte) cast before widening to short sign-extends, so targetId 200 becomes byte -56
		// and is passed on as short -56.
		ConversionUtil.shortToSignedByte((short)((byte) gettargetId()), retval, offset);
		offset +=2;
		ConversionUtil.shortTobyteArray(getseqNum(), retval, offset);
		offset += 2;
		return retval;
	}

	/**
	 * Uses a different 8-byte layout: seqNum is written from index 0, the low byte of targetId
	 * goes at index 3, and indices 4 to 7 stay zero.
	 */
	public byte [] getSL_LD_Ref_ByteArray()
	{
		byte[] retval = new byte[8];
		ConversionUtil.shortTobyteArray(getseqNum(), retval, 0);
		retval[3]= (byte) gettargetId();
		return retval;
	}

	public void settargetId(char  targetId)
	{
		this.targetId = targetId;
	}

	public void setreserved(char  reserved)
	{
		this.reserved=reserved;
	}

	public void setseqNum(short seqNum)
	{
		this.seqNum = seqNum;
	}

}
