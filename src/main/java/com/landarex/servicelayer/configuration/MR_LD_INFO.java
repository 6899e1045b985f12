/*
 * Reads a logical drive's information record from a buffer: an embedded MR_LD_CONFIG, then size,
 * owner device id, a reconstruct flag, 64 bytes into logicalVPDPage83 and a power state byte.
 * update can be called again on a new buffer to refresh the object in place, reusing the same
 * MR_LD_CONFIG. Only these fields come from the buffer. The snapshot, peer-access and reserved
 * fields keep their defaults unless set.
 */
package com.landarex.servicelayer.configuration;

import com.landarex.servicelayer.utils.ConversionUtil;

public class MR_LD_INFO
{
    public MR_LD_INFO(byte[]packet, int position)
    {
        update(packet, position);
    }

    public void update(byte[]packet, int position)
    {
        if ( ldConfig == null )
        {
            ldConfig = new MR_LD_CONFIG(packet, position);
        }
        else
        {
            ldConfig.update(packet, position);
        }
        // The embedded config is taken as 256 bytes, so size starts at offset 256, the owner id at
        // 264 and the reconstruct flag at 266.
        position += 256;
        setsize(ConversionUtil.byteArrayToLong(packet, position));
        position += 8;
        setclusterOwnerDeviceId(ConversionUtil.byteArrayToShort(packet, position));
        position += 2;
        reconstructActive = packet[position++];
        // Skips one byte after the flag, so the VPD bytes start at offset 268.
        position ++;

        // Copies into the existing array, so its current length decides how many bytes are read.
        for (int i=0; i<logicalVPDPage83.length; i++ )
        {
            logicalVPDPage83[i] = packet[position + i];
        }
        position+=64;
        // Skips 4 bytes after the 64 VPD bytes, which puts powerState at offset 336.
        position+=4;
        powerState =  packet[position];
        // This last step changes only the local position.
        position+=16;
    }

    public MR_LD_CONFIG getldConfig()
    {
        return ldConfig;
    }

    public long getsize()
    {
        return size;
    }

    public short getclusterOwnerDeviceId()
    {
        return clusterOwnerDeviceId;
    }

    public byte getreconstructActive()
    {
        return reconstructActive;
    }

    public byte getsnapshotRepository()
    {
        return snapshotRepository;
    }

    public byte getautoSnapshotEnabled()
    {
        return autoSnapshotEnabled;
    }

    /**
     * This and the other array getters return the internal arrays, so changes made by the caller
     * change this object.
     */
    public byte[] getreserved1()
    {
        return reserved1;
    }

    public byte[] getlogicalVPDPage83()
    {
        return logicalVPDPage83;
    }

    public byte getPowerState()
    {
        return powerState;
    }


    public byte[] getreserved2()
    {
        return reserved2;
    }

    public void setldConfig(MR_LD_CONFIG ldConfig)
    {
        this.ldConfig = ldConfig;
    }

    public void setsize(long size)
    {
        this.size = size;
    }

    public void setclusterOwnerDeviceId(short clusterOwnerDeviceId)
    {
        this.clusterOwnerDeviceId = clusterOwnerDeviceId;
    }

    public void setreserved1(byte[] reserved1)
    {
        this.reserved1 = reserved1;
    }

    public void setlogicalVPDPage83(byte[] logicalVPDPage83)
    {
        this.logicalVPDPage83 = logicalVPDPage83;
    }

    public void setPowerState(byte powerState)
    {
        this.powerState = powerState;
    }

    public void setreserved2(byte[] reserved2)
    {
        this.reserved2 = reserved2;
    }

    public byte getPeerHasExclusiveAccess()
    {
        return peerHasExclusiveAccess;
    }

    public void setPeerHasExclusiveAccess(byte peerHasExclusiveAccess)
    {
        this.peerHasExclusiveAccess = peerHasExclusiveAccess;
    }

    public byte getPeerHasNoAccess()
    {
        return peerHasNoAccess;
    }

    public void setPeerHasNoAccess(byte peerHasNoAccess)
    {
        this.peerHasNoAccess = peerHasNoAccess;
    }

    private MR_LD_CONFIG ldConfig;

    private long size;

    private short clusterOwnerDeviceId;

    private byte reconstructActive;

    private byte snapshotRepository;

    private byte autoSnapshotEnabled;

    private byte peerHasExclusiveAccess;

    private byte peerHasNoAccess;

    private byte[] reserved1 = new byte[2];

    private byte[] logicalVPDPage83 = new byte[64];

    private byte powerState = 0x00;

    private byte[] reserved2 = new byte[16];

    public static final short MR_LD_INVALID = 255;
}
