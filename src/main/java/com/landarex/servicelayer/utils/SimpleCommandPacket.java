/*
 * Holds the fields of one command packet and serializes them in getByteArray: a fixed header of
 * Constants.SL_LIB_CMD_PARAM_S bytes followed by dataSize bytes of payload. The constructors and
 * setters only store values, and nothing is checked until getByteArray copies them.
 */
package com.landarex.servicelayer.utils;

public class SimpleCommandPacket {
    
    public SimpleCommandPacket() {
    }
    
    public SimpleCommandPacket(byte cType, byte c, int ctrlid, int datasz) {
        this(cType, c, ctrlid, datasz, null);
    }
    
    public SimpleCommandPacket(byte cType, byte c, int ctrlid, int datasz, byte[] data) {
        cmdType = cType;
        cmd = c;
        ctrlId = ctrlid;
        dataSize = datasz;
        dataBuffer = data;
    }
    
    /**
     * A null ref keeps the default eight zero bytes. This constructor leaves dataBuffer null, so
     * the payload bytes come out as zeros.
     */
    public SimpleCommandPacket(byte cType, byte c, int ctrlid, byte[] ref, int datasz) {
        cmdType = cType;
        cmd = c;
        ctrlId = ctrlid;
        if (null != ref)
            cmdRef = ref;
        dataSize = datasz;
    }
    
    public SimpleCommandPacket(byte cType, byte c, int ctrlid, byte[] ref, int datasz, byte[] data) {
        cmdType = cType;
        cmd = c;
        ctrlId = ctrlid;
        if (null != ref)
            cmdRef = ref;
        dataSize = datasz;
        dataBuffer = data;
    }
    
    public SimpleCommandPacket(byte cType, byte c, int ctrlid, byte[] ref, byte[] usage, int datasz, byte[] data) {
        cmdType = cType;
        cmd = c;
        ctrlId = ctrlid;
        if (null != ref)
            cmdRef = ref;
        if (null != usage)
            cmdParamUsage = usage;
        dataSize = datasz;
        dataBuffer = data;
    }
    
    public void setCmdType( byte cmdType) {
        this.cmdType = cmdType;
    }
    
    public void setCmd( byte cmd) {
        this.cmd = cmd;
    }
    public void setCtrlId(int ctrlId) {
        this.ctrlId = ctrlId;
    }
    
    public void setCmdRef( byte[] cmdRef) {
        this.cmdRef = cmdRef;
    }
    
    public void setCmdParamUsage(byte[] cmdParamUsage) {
        this.cmdParamUsage = cmdParamUsage;
    }
    
    public void setDataSize(int dataSize) {
        this.dataSize = dataSize;
    }
    
    public void setDataBuffer(byte[] dataBuffer) {
        this.dataBuffer = dataBuffer;
    }
    
    public byte getCmdType() {
        return cmdType;
    }
    
    public byte getCmd() {
        return cmd;
    }
    
    public int getCtrlId() {
        return ctrlId;
    }
    
    public byte[] getCmdRef() {
        return cmdRef;
    }
    
    public byte[] getCmdParamUsage() {
        return cmdParamUsage;
    }

    public int getDataSize()
    {
         return dataSize;
    }

    public byte[] getDataBuffer() {
        return dataBuffer;
    }
    
    /**
     * Header layout: byte 0 is the type, byte 1 the command, bytes 4-7 ctrlId and bytes 28-31
     * dataSize, both little-endian. Bytes 8-15 hold the reference and 16-23 the parameter usage;
     * bytes 2-3 and 24-27 stay zero. cmdRef and cmdParamUsage must be non-null with at least eight
     * bytes, and a non-null dataBuffer must hold at least dataSize bytes, or the copies throw.
     */
    public  byte[] getByteArray(){
        byte[] byteArray =  new byte[Constants.SL_LIB_CMD_PARAM_S + getDataSize()];
        
        byteArray[0] = cmdType;
        byteArray[1] = cmd;
        ConversionUtil.intToByteArray(ctrlId, byteArray, 4);
        System.arraycopy(cmdRef, 0, byteArray, 8, 8);
        System.arraycopy(cmdParamUsage, 0, byteArray, 16, 8);
        // This write reaches byte 31, so the layout relies on the array having room through that
        // byte.
        ConversionUtil.intToByteArray(getDataSize(), byteArray, 28);
        if (null != getDataBuffer())
            System.arraycopy(getDataBuffer(), 0, byteArray, Constants.SL_LIB_CMD_PARAM_S, getDataSize());
        return byteArray;
    }
    
    private byte[] cmdRef = new byte[8];
    
    private byte[] cmdParamUsage = new byte[8];
    
    /**
     * dataSize sets the payload length on its own terms, separately from dataBuffer's actual
     * length.
     */
    private int dataSize = 0;
    
    private byte[] dataBuffer;
    
    private byte cmdType;
    
    private byte   cmd;
    
    private int ctrlId;

}
