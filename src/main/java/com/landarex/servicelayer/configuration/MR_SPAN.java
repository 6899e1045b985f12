/*
 * Represents one span as a 24-byte record. update reads startBlock and numBlocks as longs at
 * offset and offset+8, and arrayRef as a short at offset+16. getByteArray writes them back at
 * those same positions. The 6 trailing bytes are never parsed into reserved, and reserved is never
 * copied out.
 */
package com.landarex.servicelayer.configuration;

import com.landarex.servicelayer.utils.ConversionUtil;

/**
 * <b>MR_SPAN </b>	Span structure contains physical drives dimensions and logical drive arrayRef
 *
 */

public class MR_SPAN
{
   
	private long startBlock;	/*starting block number in array */
	private long numBlocks;		/*number of blocks in span     */
	private short arrayRef;	/*array reference 	*/
	private byte[] reserved = new byte [6];
	
	
	public MR_SPAN(byte[] data, int offset)
	{
		update(data, offset);
	}
	
	public void update(byte [] data, int offset)
	{
		int startOffset=offset;
		
		setstartBlock(ConversionUtil.byteArrayToLong(data, startOffset));
		startOffset += 8;
		setnumBlocks(ConversionUtil.byteArrayToLong(data, startOffset));
		startOffset += 8;
		setarrayRef(ConversionUtil.byteArrayToShort(data, startOffset));
		startOffset += 2;
		
	}
	
	public MR_SPAN()
	{
		
	}

	public long getstartBlock()
	{
		return startBlock;
	}

	public long getnumBlocks()
	{
		return numBlocks;
	}

	public short getarrayRef()
	{
		return arrayRef;
	}
	
	/**
	 * Returns the internal array, so changes made through it alter this span's state.
	 */
	public byte[] getreserved()
	{
		return reserved;
	}
	
	public byte [] getByteArray()
	{
		byte[] retval = new byte[24];
		int offset=0;
		ConversionUtil.longToByteArray(getstartBlock(), retval, offset);
		offset +=8;
		ConversionUtil.longToByteArray(getnumBlocks(), retval, offset);
		offset +=8;
		ConversionUtil.shortTobyteArray(getarrayRef(), retval, offset);
		offset +=2;
		// Indices 18 to 23 are never assigned and stay zero, which gives a total of 8+8+2+6 = 24
		// bytes.
		offset += 6;//skip 6 bytes
		return retval;
	}

	public void setstartBlock(long  startBlock)
	{
		this.startBlock = startBlock;
	}

	public void setnumBlocks(long numBlocks)
	{
		this.numBlocks = numBlocks;
	}

	public void setarrayRef(short arrayRef)
	{
		this.arrayRef = arrayRef;
	}
	
	public void setreserved(byte[] reserved)
	{
		this.reserved = reserved;
	}
}
