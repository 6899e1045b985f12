/*
 * Holds one drive array in a 288-byte wire layout: an 8-byte size, the drive count, a reserved
 * byte, a 2-byte arrayRef, 20 pad bytes and 32 eight-byte pd_MR_ARRAY entries. The byte-array
 * constructor parses that layout and getByteArray writes it back. The other constructor takes
 * ready-made values from ConfigDataCreator.
 */
package com.landarex.servicelayer.configuration;

import com.landarex.servicelayer.utils.ConversionUtil;

public class MR_ARRAY
{
	public MR_ARRAY(byte[]packet, int position)
	{
		pd = new pd_MR_ARRAY[32];
		setsize(ConversionUtil.byteArrayToLong(packet, position));
		position += 8;
		numDrives = (char) packet[position++];
		reserved = (char) packet[position++];
		setarrayRef(ConversionUtil.byteArrayToShort(packet, position));
		position += 2;
		for(int i=0; i<pad.length; i++)
			pad[i] = packet[position+i];
		position += 20;		
		// Always parses 32 entries, whatever numDrives says.
		for(int i=0; i<pd.length; i++)
		{
			pd[i] = new pd_MR_ARRAY(packet, position);
			position += 8;
		}
	}

	public MR_ARRAY(short arrayRef, char numDrives, pd_MR_ARRAY[] ary, long size)
	{
		this.size = size;
		this.numDrives = numDrives;
		this.arrayRef = arrayRef;
		pd = ary;
	}
	
	public long getsize()
	{
		return size ;
	}

	public char getnumDrives()
	{
		return numDrives ;
	}

	public char getreserved()
	{
		return reserved ;
	}

	public short getarrayRef()
	{
		return arrayRef ;
	}

	public byte[] getpad()
	{
		return pad ;
	}

	public pd_MR_ARRAY[] getpd()
	{
		return pd ;
	}

	public byte[] getByteArray()
	{
		// 8+1+1+2+20+32*8 = 288 bytes. Reserved and pad are written as zeros, whatever the fields
		// hold.
		byte[]retval = new byte[8 + 1+1 + 2 + 20 + 32 * 8];
		int position=0;

		ConversionUtil.longToByteArray(getsize(), retval, position);
		position += 8;
		retval[position] = (byte)getnumDrives();
		position += 1;
		retval[position++] = 0;
		ConversionUtil.shortTobyteArray(getarrayRef(), retval, position);
		position += 2;
		position += 20;

		// Writes pd.length entries, so pd must hold no nulls and at most 32 entries, or the copy
		// overruns retval.
		for(int i=0; i<pd.length; i++)
		{
			System.arraycopy(pd[i].getByteArray(), 0, retval, position, 8);
			position += 8;
		}
		return retval;
	}

	public void setsize(long size)
	{
		this.size = size;
	}

	public void setnumDrives(char numDrives)
	{
		this.numDrives = numDrives;
	}

	public void setreserved(char reserved)
	{
		this.reserved = reserved;
	}

	public void setarrayRef(short arrayRef)
	{
		this.arrayRef = arrayRef;
	}

	public void setpad(byte[] pad)
	{
		this.pad = pad;
	}

	public void setpd(pd_MR_ARRAY[] pd)
	{
		this.pd = pd;
	}

	private long size;

	private char numDrives;

	private char reserved;

	private short arrayRef;

	private byte[] pad = new byte[20];

	private pd_MR_ARRAY[] pd;
}
