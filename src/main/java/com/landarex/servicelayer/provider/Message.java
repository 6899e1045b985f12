/*
 * Holds the fields of one request or indication message as plain mutable state, with a getter and
 * setter for each field and no validation or conversion.
 */
package com.landarex.servicelayer.provider;

/**
 * Defines a message to process client request and send notification to client for
 * indication.
 */
public class Message {

	/**
	 * The char fields default to the zero character until set, so an unset field cannot be told
	 * apart from one set to zero.
	 */
	private char callerID;
	private char resourceType;
	/**
	 * Kept apart from the int resourceID below; each has its own setter, and setting one leaves
	 * the other unchanged.
	 */
	private String strResourceID;
	private int resourceID;
	private char opCode;
	private char flags;
	private char status;
	private char reserved;
	private int sequenceNumber;
	/**
	 * Set independently of data, so nothing here keeps it equal to the payload's size.
	 */
	private int dataLength;
	private Object data;

	public Message() {
		super();
	}

	public char getCallerID() {
		return callerID;
	}

	public void setCallerID(char callerID) {
		this.callerID = callerID;
	}

	public char getResourceType() {
		return resourceType;
	}

	public void setResourceType(char resourceType) {
		this.resourceType = resourceType;
	}

	public String getStrResourceID() {
		return strResourceID;
	}

	/**
	 * Pairs with getStrResourceID despite the different name.
	 */
	public void setResourceIDString(String strResourceID) {
		this.strResourceID = strResourceID;
	}
	
	public int getResourceID() {
		return resourceID;
	}

	public void setResourceID(int resourceID) {
		this.resourceID = resourceID;
	}

	public char getOpCode() {
		return opCode;
	}

	public void setOpCode(char opCode) {
		this.opCode = opCode;
	}

	public char getFlags() {
		return flags;
	}

	public void setFlags(char flags) {
		this.flags = flags;
	}

	public char getStatus() {
		return status;
	}

	public void setStatus(char status) {
		this.status = status;
	}

	public char getReserved() {
		return reserved;
	}

	public void setReserved(char reserved) {
		this.reserved = reserved;
	}

	public int getSequenceNumber() {
		return sequenceNumber;
	}

	public void setSequenceNumber(int sequenceNumber) {
		this.sequenceNumber = sequenceNumber;
	}

	public int getDataLength() {
		return dataLength;
	}

	public void setDataLength(int dataLength) {
		this.dataLength = dataLength;
	}

	public Object getData() {
		return data;
	}

	public void setData(Object data) {
		this.data = data;
	}

}
