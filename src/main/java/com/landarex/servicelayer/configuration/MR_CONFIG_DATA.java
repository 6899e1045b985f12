/*
 * Holds a whole controller configuration: a 32-byte header followed by the arrays and then the LD
 * configs. The header carries the total size, the count and element size of the arrays, LDs and
 * spares, and 16 reserved bytes. setarray and setld keep size equal to the header plus all
 * elements, and getByteArray allocates exactly size bytes, so elements must be added through those
 * setters before serializing.
 */
package com.landarex.servicelayer.configuration;

import com.landarex.servicelayer.utils.ConversionUtil;

public class MR_CONFIG_DATA
{
	public MR_CONFIG_DATA(byte[]packet, int position)
	{
		size = ConversionUtil.byteArrayToInt(packet, position);
		position += 4;
		arrayCount = ConversionUtil.byteArrayToShort(packet, position);
		position += 2;
		arraySize = ConversionUtil.byteArrayToShort(packet, position);
		position += 2;
		logDrvCount = ConversionUtil.byteArrayToShort(packet, position);
		position += 2;
		logDrvSize = ConversionUtil.byteArrayToShort(packet, position);
		position += 2;
		sparesCount = ConversionUtil.byteArrayToShort(packet, position);
		position += 2;
		sparesSize = ConversionUtil.byteArrayToShort(packet, position);
		position += 2;

		// The reserved bytes are skipped here, not stored.
		position += 16;
		array = new MR_ARRAY[getarrayCount()];
		for(int i=0; i<array.length; i++)
		{
			array[i] = new MR_ARRAY(packet, position);
			// Steps by the element sizes read from the header, not by a fixed size.
			position += getarraySize();
		}
		ld = new MR_LD_CONFIG[getlogDrvCount()];
		for(int i=0; i<ld.length; i++)
		{
			ld[i] = new MR_LD_CONFIG(packet, position);
			position += getlogDrvSize();
		}
	}

	public MR_CONFIG_DATA()
	{
		// Header length only; setarray and setld add the element bytes. The spares count stays 0,
		// so no spare entries are written.
		size = 32;
		sparesSize = 40;
		sparesCount = 0;
	}

	public int getsize()
	{
		return size ;
	}

	public short getarrayCount()
	{
		return arrayCount ;
	}

	public short getarraySize()
	{
		return arraySize ;
	}

	public short getlogDrvCount()
	{
		return logDrvCount ;
	}

	public short getlogDrvSize()
	{
		return logDrvSize ;
	}

	public short getsparesCount()
	{
		return sparesCount ;
	}

	public short getsparesSize()
	{
		return sparesSize ;
	}

	public byte[] getreserved()
	{
		return reserved ;
	}

	public MR_ARRAY[] getarray()
	{
		return array ;
	}

	public MR_LD_CONFIG[] getld()
	{
		return ld ;
	}

	public byte[] getByteArray()
	{
		byte[]retval = new byte[getsize()];
		int position=0;

		ConversionUtil.intToByteArray(getsize(), retval, position);
		position += 4;
		ConversionUtil.shortTobyteArray(getarrayCount(), retval, position);
		position += 2;
		ConversionUtil.shortTobyteArray(getarraySize(), retval, position);
		position += 2;
		ConversionUtil.shortTobyteArray(getlogDrvCount(), retval, position);
		position += 2;
		ConversionUtil.shortTobyteArray(getlogDrvSize(), retval, position);
		position += 2;
		ConversionUtil.shortTobyteArray(getsparesCount(), retval, position);
		position += 2;
		ConversionUtil.shortTobyteArray(getsparesSize(), retval, position);
		position += 2+16;

		for(int i=0; i<arrayCount; i++)
		{
			// Copies arraySize bytes, a length taken from the first array's serialized form, so
			// each element must be at least that long.
			System.arraycopy(array[i].getByteArray(), 0, retval, position, arraySize);
			position += arraySize;
		}

		for(int i=0; i<logDrvCount; i++)
		{
			System.arraycopy(ld[i].getByteArray(), 0, retval, position, logDrvSize);
			position += logDrvSize;
		}

		return retval;
	}

	public void setarray(MR_ARRAY[] array)
	{
		// Removes the old arrays' bytes before adding the new ones, so a second call replaces
		// rather than adds: one 288-byte array makes size 32+288 = 320. The argument must be
		// non-empty.
		size -= arrayCount*arraySize;
		arraySize = (short)array[0].getByteArray().length;
		arrayCount = (short)array.length;
		this.array = array;
		size += arrayCount*arraySize;
	}

	public void setld(MR_LD_CONFIG[] ld)
	{
		// The same size bookkeeping as setarray, applied to the LD entries; the argument must be
		// non-empty.
		size -= logDrvCount*logDrvSize;
		logDrvSize = (short)ld[0].getByteArray().length;
		logDrvCount = (short)ld.length;
		this.ld = ld;
		size += logDrvCount*logDrvSize;
	}

	private int size;

	private short arrayCount;

	private short arraySize;

	private short logDrvCount;

	private short logDrvSize;

	private short sparesCount;

	private short sparesSize;

	private byte reserved[] = new byte[16];

	private MR_ARRAY array[];

	private MR_LD_CONFIG ld[];
}
