/*
 * Holds one virtual-drive parameter record. The array constructor and update unpack 21 one-byte
 * fields from consecutive positions starting at a caller-given offset. getByteArray packs the same
 * fields, in the same order, into a new 32-byte array. The no-argument constructor leaves every
 * field zero so setters can fill it first. Several single-byte values live in char fields, so they
 * are cast on the way in and out. isSSCD, isFastPathWBEnabled and getPIEnabled turn raw bytes into
 * flags.
 */
package com.landarex.servicelayer.configuration;

import com.landarex.servicelayer.utils.ConversionUtil;

public class MR_LD_PARAMETERS
{
	/**
	 * PRL, RLQ and SRL are the raw bytes at record positions 0, 1 and 2.
	 */
	private byte PRL, RLQ, SRL;		/* logical disk's primary raid level */
	private char stripeSize;		/* stripe size for this LD */
	private char numDrives;			/* Number of physical drives in SPAN 0.
	                                 * Note: A VD can only be spanned across one disk array. */
	private char spanDepth;			/* number of SPAN in this VD */
	private char state;				/* State of the logical disk */
	private char initState;		    /* State of VD initialization	 */
	private char isConsistent;	    /* VD consistency status */
	private char isMorphing;		/* 0 = not morphing, 1 = morphing */
	private byte encryptionType; 	/* encryption type of VD */
	private byte isCachePinned; 	/* VD is on cache pinned state */
	private char badBlocksExist;	/* 0 means no bad blocks along VD, otherwise bad blocks is present */
	private byte snapshotEnabled;	/* 0 means snapshot not enabled, 1 snapshot enabled */
	private byte notReady; 			/* VD is not ready, may be because of missing snapshot repository */
	private byte isSSCD;			/* Is Self Secure Controller Drive */
	private byte powerSavingOptions; /* Power Saving Options for VD */
	private byte piType;            /* Protection Information type */
	private byte accessPolicyStatus; /* MR_LD_ACCESS_POLICY */
	private byte currentAccessPolicy; /* MR_LD_ACCESS_POLICY */
	private byte fastPathWBEnabled; /* VD is FAST PATH WB enabled. */
	/**
	 * Its length of 11 matches the bytes getByteArray skips after the 21 fields, but neither
	 * update nor getByteArray reads this array.
	 */
	private byte[] rsvd2=new byte[11];
	
	/**
	 * Parses at once, so data needs the same 21 bytes past offset that update reads.
	 */
	public MR_LD_PARAMETERS(byte[] data, int offset)
	{
		update(data, offset);
	}
	
	/**
	 * Fields stay at their zero defaults, so getByteArray on a fresh instance returns 32 zero
	 * bytes.
	 */
	public MR_LD_PARAMETERS()
	{
		
	}
	
		/**
		 * Reads data[offset] through data[offset+20] in declaration order; fewer bytes past offset
		 * throw ArrayIndexOutOfBoundsException. Calling it again on an existing object overwrites
		 * every parsed field but leaves rsvd2 untouched.
		 */
		public void update(byte[] data, int offset)
		{
			int startOffset=offset;
			PRL= data[startOffset];
			startOffset++;
			RLQ= data[startOffset];
			startOffset++;
			SRL= data[startOffset];
			startOffset++;
			// A (char) cast of a byte sign-extends: byte 0x80 becomes char 0xFF80. The (byte) cast
			// in getByteArray truncates it back to 0x80.
			stripeSize= (char) data[startOffset];
			startOffset++;
			numDrives= (char) data[startOffset];
			startOffset++;
			spanDepth= (char) data[startOffset];
			startOffset++;
			state= (char) data[startOffset];
			startOffset++;
			initState= (char) data[startOffset];
			startOffset++;
			isConsistent= (char) data[startOffset];
			startOffset++;
			isMorphing= (char) data[startOffset];
			startOffset++;
			encryptionType= data[startOffset];
			startOffset++;
			isCachePinned= data[startOffset];
			startOffset++;
			badBlocksExist= (char) data[startOffset];
			startOffset++;
			snapshotEnabled= data[startOffset];
			startOffset++;
			notReady=data[startOffset];
			startOffset++;
			isSSCD= data[startOffset];
			startOffset++;
			powerSavingOptions=data[startOffset];
			startOffset++;
			piType= data[startOffset];
			startOffset++;
			accessPolicyStatus=data[startOffset];
			startOffset++;
			currentAccessPolicy=data[startOffset];
			startOffset++;
			// Unlike the other fields, this stores the result of ConversionUtil.getBitValue for
			// position 0, not the raw byte; getByteArray writes that stored value back as the
			// whole byte at index 20.
			fastPathWBEnabled= ConversionUtil.getBitValue(data[startOffset], 0);
			startOffset++;
		}
	
		public byte getPRL()
		{
			return PRL;
		}
		
		public byte getRLQ()
		{
			return RLQ;
		}
		
		public byte getSRL()
		{
			return SRL;
		}
		
		public char getstripeSize()
		{
			return stripeSize;
		}
		
		public char getnumDrives()
		{
			return numDrives;
		}
		
		public char getspanDepth()
		{
			return spanDepth;
		}
		
		public char getstate()
		{
			return state;
		}
		
		public char getinitState()
		{
			return initState;
		}
		
		public char getIsMorphing()
		{
			return isMorphing;
		}
		
		public byte getEncryptionType()
		{
			return encryptionType;
		}
		
		public byte getPinnedCacheState() // is cache pinned
		{
			return isCachePinned;
		}
		
		public byte getSnapshotEnabled()
		{
			return snapshotEnabled;
		}
		
		/**
		 * Returns the internal array itself, so writes to it change this object; setrsvd2 likewise
		 * keeps the caller's array reference without a length check.
		 */
		public byte[] getrsvd2()
		{
			return rsvd2;
		}
		
		public char getBadBlocksExist()
		{
			return badBlocksExist;
		}
		
		public byte getisSSCD()
		{
			return isSSCD;
		}
		
		/**
		 * Writes the 21 fields at indices 0 to 20 in the order update reads them. Char fields keep
		 * only their low 8 bits: a stateSize char of 0x0105 is written as 0x05.
		 */
		public byte [] getByteArray()
		{
			byte[] retval=new byte[32];
			int offset=0;
			retval[offset]=getPRL();
			offset++;
			retval[offset]=getRLQ();
			offset++;
			retval[offset]=getSRL();
			offset++;
			retval[offset]=(byte) getstripeSize();
			offset++;
			retval[offset]=(byte) getnumDrives();
			offset++;
			retval[offset]=(byte) getspanDepth();
			offset++;
			retval[offset]=(byte) getstate();
			offset++;
			retval[offset]=(byte) getinitState();
			offset++;
			retval[offset]=(byte) getISConsistent();
			offset++;
			retval[offset]=(byte) getIsMorphing();
			offset++;
			retval[offset]=getEncryptionType();
			offset++;
			retval[offset]=getPinnedCacheState();
			offset++;
			retval[offset]=(byte) getBadBlocksExist();
			offset++;
			retval[offset]=getSnapshotEnabled();
			offset++;
			retval[offset]=getNotReady();
			offset++;
			retval[offset]=getisSSCD();
			offset++;
			retval[offset]=getpowerSavingOptions();
			offset++;
			retval[offset]=getPIType();
			offset++;
			retval[offset]=getAccessPolicyStatus();
			offset++;
			retval[offset]=getCurrentAccessPolicy();
			offset++;
			retval[offset]=getFastPathWBEnabled();
			offset++;
			// Skips indices 21 to 31 (0x0b is 11); they are never assigned, so they stay zero from
			// array creation.
			offset += 0x0b;
			return retval;
		}
		
		/**
		 * True only for exactly 1; a byte of 2 gives false, whereas isFastPathWBEnabled accepts
		 * any nonzero value.
		 */
		public boolean isSSCD()
		{
			if(isSSCD ==1)
				return true;
			else
				return false;
		}
		
		/**
		 * Stores only the char's low 8 bits, so (char)0x0102 becomes 0x02 and values 128 to 255
		 * read back from getPRL as negative bytes. setRLQ and setSRL narrow the same way.
		 */
		public void setPRL(char PRL)
		{
			this.PRL=(byte)PRL;
		}
		
		public void setRLQ(char RLQ)
		{
			this.RLQ=(byte)RLQ;
		}
		
		public void setSRL(char SRL)
		{
			this.SRL=(byte)SRL;
		}
		
		public void setstripeSize(char stripeSize)
		{
			this.stripeSize=stripeSize;
		}
		
		public void setnumDrives(char numDrives)
		{
			this.numDrives=numDrives;
		}
		
		public void setspanDepth(char spanDepth)
		{
			this.spanDepth=spanDepth;
		}
		
		public void setstate(char state)
		{
			this.state=state;
		}
	
		public void setinitState(char initState)
		{
			this.initState=initState;
		}
		
		public void setrsvd2(byte[] rsvd2)
		{
			this.rsvd2=rsvd2;
		}

		public void setISConsistent(char isConsistent)
		{
			this.isConsistent = isConsistent;
		}
		
		public char getISConsistent()
		{
			return this.isConsistent;
		}

		public void setIsMorphing(char isMorphing)
		{
			this.isMorphing = isMorphing;
		}
					
		public void setEncryptionType(byte encryptionType)
		{
			this.encryptionType = encryptionType;
		}
		
		public void setBadBlocksExist(char badBlocksExist)
		{
			this.badBlocksExist = badBlocksExist;
		}
	
		public void setisSSCD(byte isSSCD)
		{
			this.isSSCD = isSSCD;
		}
		
		public byte getNotReady()
 		{
			return notReady;
		}

		public void setAccessPolicyStatus(byte accessPolicyStatus)
		{
			this.accessPolicyStatus=accessPolicyStatus;
		}
		
		public void setCurrentAccessPolicy(byte currentAccessPolicy)
		{
			this.currentAccessPolicy=currentAccessPolicy;
		}
		
		public void setpowerSavingOptions(byte powerSavingOptions)
		{
			this.powerSavingOptions=powerSavingOptions;
		}
		
		public byte getpowerSavingOptions()
		{
			return powerSavingOptions;
		}
		
		public void setPIType(byte piType)
		{
			this.piType=piType;
		}
		
		public byte getPIType()
		{
			return this.piType;
		}
		
		public byte getAccessPolicyStatus()
		{
			return accessPolicyStatus;
		}
		
		public byte getCurrentAccessPolicy()
		{
			return currentAccessPolicy;
		}
		
		/**
		 * Collapses piType to a 0 or 1 flag: any nonzero type, negative bytes included, gives 1.
		 */
		public byte getPIEnabled()
		{
			if(getPIType() != 0)
				return 1;
			else
				return 0;
		}
		
		public void setNotReady(byte notReady)
		{
			this.notReady=notReady;
		}
		
		public byte getFastPathWBEnabled()
		{
			return fastPathWBEnabled;
		}

		public boolean isFastPathWBEnabled()
		{
			if(fastPathWBEnabled != 0)
				return true;
			else
				return false;					
		}
		
		public void setFastPathWBEnabled(byte fastPathWBEnabled)
		{
			this.fastPathWBEnabled = fastPathWBEnabled;
		}
}
