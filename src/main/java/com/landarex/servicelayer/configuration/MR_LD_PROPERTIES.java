package com.landarex.servicelayer.configuration;

import com.landarex.servicelayer.utils.ConversionUtil;

import java.util.Arrays;

/**
 * <b>MR_LD_PROPERTIES</b>   details about ld properties
 *
 */
public class MR_LD_PROPERTIES
{
	/**
	 * Occupies bytes 0 to 3 of the 32-byte record. name takes bytes 4 to 19, the policy chars
	 * bytes 20 to 24, the flag bits byte 25, the power saving policies bytes 26 and 27, and
	 * reserved bytes 28 to 31.
	 */
	private MR_LD_REF ldRef; 		/* LD reference */
	private byte[] name = new byte[16]; 		/* LD name */
	private char defaultCachePolicy;/* LD default cache policy */
	private char accessPolicy;		/* LD access policy */
	private char diskCachePolicy;	/* disk cache policy */
	private char currentCachePolicy;/* Current LD cache policy. This holds valid
	                                 * contents only if the cache policy is dynamic */
	private char noBGI; 			/* Don't start background initialization. */
	private byte autoSnapshot;		/* TurnOn-off automatic snapshot creation. */
	private byte disableAutoDeleteOldestPIT; 	/* 0 = oldest PIT will be deleted if 'max limit' is reached,
												 * if no space left, PIT create request will fail.
												 * 1 = oldest PIT will not be deleted even if 'max limit' is reached,
												 * in this scenario PIT create request will fail if no space left. */
	private byte nonShared;			/* 0 - Default. LD is shared among all peer controller.
	                                 * 1 - can see the LD just on the creating controller */
	private byte defaultPSPolicy;	/* setting power saving policy for a virtual disk */
	private byte currentPSPolicy;	/* setting power saving policy for a virtual disk */
	private byte[] reserved = new byte[4];

	public MR_LD_PROPERTIES(byte[] data, int offset)
	{
		// A null ldRef makes update build a new MR_LD_REF from data instead of refreshing an
		// existing one.
		ldRef=null;
		update(data, offset);
	}
	
	public MR_LD_PROPERTIES()
	{
		ldRef = new MR_LD_REF();
	}
	
	/**
	 * Reads bytes offset through offset + 27, and the reserved bytes are not read. An existing
	 * ldRef is updated in place, so anyone holding that reference sees the new values.
	 */
	public void update(byte[] data, int offset)
	{
		int startOffset = offset;
		if(ldRef == null)
		{
			ldRef=new MR_LD_REF(data, startOffset);
		}
		else
		{
			ldRef.update(data, startOffset);
		}
		startOffset += 4;

		// Clearing first keeps a shorter name from leaving tail bytes of the previous one. Copying
		// stops at the first zero, so input "AB\0C" is kept as "AB" followed by zeros.
		Arrays.fill(name, (byte) 0);
		for(int i=0;i<name.length;i++)
		{
			if(data[startOffset+i]!=0)
			{
				name[i]=data[startOffset+i];
			}
			else
				break;
		}
		// Always moves past the full 16-byte name field, whatever length was copied.
		startOffset+= 16;
		defaultCachePolicy = (char) data[startOffset];
		startOffset++;
		accessPolicy= (char) data[startOffset];
		startOffset++;
		diskCachePolicy= (char) data[startOffset];
		startOffset++;
		currentCachePolicy= (char) data[startOffset];
		startOffset++;
		noBGI= (char) data[startOffset];
		startOffset++;
		// Byte 25 packs three flags: bit 0 is autoSnapshot, bit 1 is disableAutoDeleteOldestPIT
		// and bit 2 is nonShared. Any other bits in that byte are dropped.
		autoSnapshot= ConversionUtil.getBitValue(data[startOffset], 0);
		disableAutoDeleteOldestPIT= ConversionUtil.getBitValue(data[startOffset], 1);
		nonShared= ConversionUtil.getBitValue(data[startOffset], 2);
		startOffset++;
		defaultPSPolicy= data[startOffset];
		startOffset++;
		currentPSPolicy= data[startOffset];
		startOffset++;
	}
	
	public MR_LD_REF getldRef()
	{
		return ldRef;
	}

	public byte[] getname()
	{
		return name;
	}

	public char getdefaultCachePolicy()
	{
		return defaultCachePolicy;
	}

	public char getaccessPolicy()
	{
		return accessPolicy;
	}
	
	public char getdiskCachePolicy()
	{
		return diskCachePolicy;
	}
	
	public char getcurrentCachePolicy()
	{
		return currentCachePolicy;
	}
	
	public char getnoBGI()
	{
		return noBGI;
	}
	
	public byte getautoSnapshot()
	{
		return autoSnapshot;
	}
	
	public byte getdisableAutoDeleteOldestPIT()
	{
		return disableAutoDeleteOldestPIT;
	}
	
	public byte getdefaultPSPolicy()
	{
		return defaultPSPolicy;
	}
	
	public byte getcurrentPSPolicy()
	{
		return currentPSPolicy;
	}
	
	public byte getnonShared()
	{
		return nonShared;
	}
	
	public byte[] getreserved()
	{
		return reserved;
	}
	
	public byte[] getByteArray()
	{
		byte[] retval=new byte[32];
		
		int offset=0;
		
		// getldRef must be non-null here. The no-argument constructor creates one, but
		// setldRef(null) leads to a NullPointerException.
		System.arraycopy(getldRef().getByteArray(), 0, retval, offset, 4);
		offset +=4;
		// name is always the 16-byte array, because setname copies into it rather than replacing
		// it.
		System.arraycopy(getname(), 0, retval, offset, 16);//name
		offset+= 16;
		retval[offset]=(byte) getdefaultCachePolicy();
		offset++;
		retval[offset]=(byte) getaccessPolicy();
		offset++;
		retval[offset]=(byte) getdiskCachePolicy();
		offset++;
		retval[offset]=(byte) getcurrentCachePolicy();
		offset++;
		retval[offset]=(byte) getnoBGI();
		offset++;
		// Repacks the flags into bits 0 to 2 and expects each to be 0 or 1. For example,
		// disableAutoDeleteOldestPIT = 1 and nonShared = 1 give 0x06, but an autoSnapshot of 2
		// would land in bit 1.
		retval[offset]= (byte) (getautoSnapshot() | getdisableAutoDeleteOldestPIT() << 1 | getnonShared() << 2);
		offset++;
		retval[offset]=getdefaultPSPolicy();
		offset++;
		retval[offset]=getcurrentPSPolicy();
		offset++;
		// The 4 reserved bytes stay zero, and the reserved array is not copied.
		offset += 4;
		
		return retval;
	}	
		
	public void setldRef(MR_LD_REF ldRef)
	{
		this.ldRef=ldRef;
	}

	/**
	 * Zeroes all 16 bytes and then copies at most 16 bytes of the input. Longer names are cut to
	 * 16, shorter ones are zero-padded, and a null name throws.
	 */
	public void setname(byte[] name)
	{
		for(int i=0;i<16;i+=4)
		{
			ConversionUtil.intToByteArray(0, this.name, i);
		}
		System.arraycopy(name, 0, this.name, 0, Math.min(name.length, this.name.length));
	}

	public void setdefaultCachePolicy(char defaultCachePolicy)
	{
		this.defaultCachePolicy = defaultCachePolicy;
		
	}

	public void setaccessPolicy(char accessPolicy)
	{
		this.accessPolicy = accessPolicy;
	}
	
	public void setdiskCachePolicy(char diskCachePolicy)
	{
		this.diskCachePolicy = diskCachePolicy;
	}
	
	public void setcurrentCachePolicy(char currentCachePolicy)
	{
		this.currentCachePolicy = currentCachePolicy;
	}
	
	public void setnoBGI(char noBGI)
	{
		this.noBGI = noBGI;
	}
	
	public void setautoSnapshot(byte enable)
	{
		this.autoSnapshot=enable;
	}
	
	public void setdisableAutoDeleteOldestPIT(byte enable)
	{
		this.disableAutoDeleteOldestPIT=enable;
	}
	
	public void setdefaultPSPolicy(byte defaultPSPolicy)
	{
		this.defaultPSPolicy=defaultPSPolicy;
	}
	
	public void setcurrentPSPolicy(byte currentPSPolicy)
	{
		this.currentPSPolicy = currentPSPolicy;
	}
	
	public void setreserved(byte[] reserved)
	{
		this.reserved=reserved;
	}
	
	public void setnonShared(byte nonShared)
	{
		this.nonShared=nonShared;
	}
}
