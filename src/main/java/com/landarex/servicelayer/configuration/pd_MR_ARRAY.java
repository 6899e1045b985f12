/*
 * Maps one 8-byte physical-drive entry, made of a 4-byte MR_PD_REF, a 2-byte fwState and 2
 * reserved bytes, which the constructor decodes and getByteArray encodes again.
 */
package com.landarex.servicelayer.configuration;

import com.landarex.servicelayer.utils.ConversionUtil;

public class pd_MR_ARRAY {
	private MR_PD_REF ref; /*Physical Drive Reference*/							
	private short fwState; /*Firmware state of drive*/        
	private byte reserved[] = new byte[2]; /*Reserved*/     

	/**
	 * The two reserved bytes are skipped, not copied, so reserved keeps its zero-filled initial
	 * array.
	 */
	public pd_MR_ARRAY(final byte[] pdarray, int offset)
	{	
		this.ref = new MR_PD_REF(pdarray, offset);
		offset += 4;
		setfwState(ConversionUtil.byteArrayToShort(pdarray, offset));
		offset += 2;
		offset += 2;
	}

	public pd_MR_ARRAY()
	{
		this.ref = new MR_PD_REF();	
	}
	public MR_PD_REF getref() {
		return ref;
	}

	public void setPdRef(MR_PD_REF pdRef) {
		this.ref = pdRef;
	}

	public short getfwState() {
		return fwState;
	}

	public void setfwState(short fWState) {
		fwState = fWState;
	}
	public byte[] getreserved() {
		return reserved;
	}

	private void setreserved(byte[] Reserved) {
		this.reserved = Reserved;
	}
	
	/**
	 * Bytes 6 and 7 stay zero from the new array and are not taken from reserved; the ref's own
	 * encoding must be at least 4 bytes long for the copy to succeed.
	 */
	public byte[] getByteArray() {
		byte[] data = new byte[8];
		int offset = 0;
		System.arraycopy(this.getref().getByteArray(), 0, data, offset, 4);
		offset += 4;
		ConversionUtil.shortTobyteArray(this.getfwState(), data, offset);
		return data;
	}
	
}
