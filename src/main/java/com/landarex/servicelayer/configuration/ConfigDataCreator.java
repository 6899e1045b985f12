/*
 * Builds the add-config command for a controller from ConfigParams. createConfigCommandPacket
 * calls createMRConfigData, which first builds one MR_ARRAY holding the selected physical drives
 * and then one MR_LD_CONFIG per virtual drive cut from that array. The result is serialized into
 * the packet payload. The array must exist before the LD configs are built, since their sizing
 * reads its drive count, and every LD points at that one array through its arrayRef.
 */
package com.landarex.servicelayer.configuration;

import com.landarex.servicelayer.datamodel.PhysicalDrive;
import com.landarex.servicelayer.services.ConfigParams;
import com.landarex.servicelayer.utils.Constants;
import com.landarex.servicelayer.utils.ConversionUtil;
import com.landarex.servicelayer.utils.SimpleCommandPacket;

public class ConfigDataCreator
{
	/**
	 * Stripe size code shared by the size rounding in createMRLDConfigs and the LD parameters; the
	 * value 4 gives a stripe of 2^(4-1)*2 = 16 blocks there.
	 */
	private static char m_cStripeSize = (char)0x04;
	
	public static SimpleCommandPacket createConfigCommandPacket(int ctrlID, String sasAddress, short sequenceNumber, ConfigParams cfgParams)
	{
		// Built outside the try, so an exception here, such as a non-numeric drive device id,
		// reaches the caller instead of being caught below.
		MR_CONFIG_DATA configData = createMRConfigData(sasAddress, cfgParams);
		SimpleCommandPacket cmdPacket = new SimpleCommandPacket();
		try
		{
		    // 8-byte reference field (Short.SIZE/Byte.SIZE*4 = 2*4): the sequence number is
		    // written unsigned at offset 0 and the rest stays zero.
		    byte[] ref = new byte[Short.SIZE/Byte.SIZE * 4];
		    ConversionUtil.unsignedShortTobyteArray(sequenceNumber, ref, 0);
			cmdPacket = new SimpleCommandPacket(Constants.SL_CONFIG_CMD_TYPE, Constants.SL_ADD_CONFIG, ctrlID, ref, configData.getByteArray().length, configData.getByteArray());
		}
		catch(Exception e)
		{
			// On failure the default-constructed packet from above is returned.
			e.printStackTrace();
		}
		return cmdPacket;
	}

	private static MR_ARRAY createMRArray(ConfigParams cfgParams)
	{
        byte maxArmsPerArray = 32;
		
		// Blocks per drive for all virtual drives together: vdSize 1000, 2 VDs and 4 drives give
		// 1000*2/4 = 500. An empty drive list throws ArithmeticException here.
		long lMinSizeOfArray = cfgParams.getVdSize()*cfgParams.getNumVirtualDrives()/cfgParams.getPdListForConfig().size(); //in Blocks

	    // Always 32 slots, because MR_ARRAY serializes 32 drive entries and calls getByteArray on
	    // each one; more than 32 drives would index past the end.
	    pd_MR_ARRAY[] pd_mr_Arrays = new pd_MR_ARRAY[maxArmsPerArray];
	    
	    short sNumDrives = (short)cfgParams.getPdListForConfig().size();
	    for( short i = 0; i < sNumDrives; i++ )
	    {
	        pd_mr_Arrays[i] = createPD_MR_ARRAY(cfgParams.getPdListForConfig().get(i));
	    }
	    
	    if (sNumDrives < maxArmsPerArray)
	    {
	        // Blank entries fill the unused slots so serialization never meets a null.
	        for (short i = sNumDrives; i < maxArmsPerArray; i++)
	        {
	            pd_mr_Arrays[i] = new pd_MR_ARRAY();
	        }
	    }
		MR_ARRAY objMRArray = new MR_ARRAY((short)0, (char)sNumDrives, pd_mr_Arrays, lMinSizeOfArray);
		return objMRArray;
	}

	private static MR_CONFIG_DATA createMRConfigData(String ctrlSASAddress, ConfigParams cfgParams)
	{
		MR_CONFIG_DATA configData = new MR_CONFIG_DATA();
		MR_ARRAY[] objMRArrays = new MR_ARRAY[1];
		objMRArrays[0] = createMRArray(cfgParams);
		configData.setarray(objMRArrays);
		
		MR_LD_CONFIG[] objMRLDs = createMRLDConfigs(objMRArrays, cfgParams.getNumVirtualDrives(), cfgParams.getVdSize());
		configData.setld(objMRLDs);
		return configData;
	}
	
	private static MR_LD_CONFIG[] createMRLDConfigs(MR_ARRAY[] objMRArrays, int iNumVirtualDrives, long capacityPerVD)
	{
		long lNumBlocks=0;
		long lStartBlock=0;
		int iNumPDsInArray = objMRArrays[0].getnumDrives();
		float fSizeDistributionFactor = iNumPDsInArray;
		
		long lSizeToFillInBlocks = 0;
		long lCapacityPerDrive = 0;
		// Computes capacityPerVD*n/n, which equals capacityPerVD; the rounding below then trims it
		// to whole stripes across all drives.
		lSizeToFillInBlocks = (long)(capacityPerVD * iNumPDsInArray / fSizeDistributionFactor);
		long lSizePerSpan = lSizeToFillInBlocks;
		long stripeSizeinBlocks = (long)Math.pow(2.0, m_cStripeSize - 1) * 2;
		// Rounds down to a multiple of stripe*drives. With capacityPerVD 1000 and 4 drives,
		// 1000/64 = 15 gives 960 blocks, which is 240 per drive and becomes lNumBlocks.
		long lNewEffectiveSize = lSizePerSpan / (stripeSizeinBlocks * iNumPDsInArray) * (iNumPDsInArray * stripeSizeinBlocks);
		long lBlocksPerStripe = lNewEffectiveSize / iNumPDsInArray;
		capacityPerVD = (long)( lBlocksPerStripe * fSizeDistributionFactor );
		lCapacityPerDrive = (long)( capacityPerVD / fSizeDistributionFactor );
		lNumBlocks = lCapacityPerDrive;
		
		MR_LD_CONFIG[] mrLDConfigs = new MR_LD_CONFIG[iNumVirtualDrives];

		for (byte i = 0; i < iNumVirtualDrives; i++)
		{
			mrLDConfigs[i] = new MR_LD_CONFIG();
			
			mrLDConfigs[i].setproperties(getLDProperties());
			// Passes the array's drive count, which getLDParameters stores as numDrives.
			mrLDConfigs[i].setparams(getLDParameters(iNumPDsInArray));
			MR_SPAN mrSpan = mrLDConfigs[i].getspan()[0];
			
			mrSpan.setarrayRef(objMRArrays[0].getarrayRef());
			// Each LD's single span starts where the previous one ended, so with 240 blocks per LD
			// the starts are 0, 240 and 480.
			mrSpan.setstartBlock(lStartBlock);
			mrSpan.setnumBlocks(lNumBlocks);
			
			lStartBlock += lNumBlocks;
			
			// The target id is the LD's index in the list.
			mrLDConfigs[i].getproperties().getldRef().settargetId((char)i);
 		}
		return mrLDConfigs;
	}
	
	private static pd_MR_ARRAY createPD_MR_ARRAY(PhysicalDrive pd)
	{
		MR_PD_REF pdRef = new MR_PD_REF();
		pdRef.setseqNum((short)pd.getSequenceNumber());
		// The device id string must parse as a decimal short, or NumberFormatException propagates.
		pdRef.setdeviceId(Short.parseShort(pd.getDeviceId()));
		
		pd_MR_ARRAY mr_pd_Array = new pd_MR_ARRAY();
		mr_pd_Array.setPdRef(pdRef);
		mr_pd_Array.setfwState((short)24);
		
		return mr_pd_Array;
	}

	private static MR_LD_PARAMETERS getLDParameters(int iNumVirtualDrives)
	{
		MR_LD_PARAMETERS mrLdParams = new MR_LD_PARAMETERS();
		mrLdParams.setPRL( (char)0x00 );
		mrLdParams.setRLQ((char)0x00);
		mrLdParams.setSRL((char)0x00);
		mrLdParams.setstripeSize(m_cStripeSize);
		mrLdParams.setnumDrives((char)iNumVirtualDrives);
		mrLdParams.setspanDepth((char)0x01);
		mrLdParams.setstate( (char)0x03 );
		mrLdParams.setinitState((char)0x00);
		return mrLdParams;
	}

	private static MR_LD_PROPERTIES getLDProperties()
	{
		MR_LD_PROPERTIES objMRLdProperties = new MR_LD_PROPERTIES();
		byte defaultReadPolicy = Constants.CachePolicy.MR_LD_CACHE_POLICY_READ_AHEAD_NONE;
		byte defaultWritePolicy = Constants.CachePolicy.MR_LD_CACHE_POLICY_WRITE_BACK;
		char defaultIOPolicy = Constants.CachePolicy.MR_LD_CACHE_POLICY_IO_CACHED;
		// The three policy constants are combined as bit flags into one byte.
		byte cachePolicy = (byte)( defaultReadPolicy | defaultWritePolicy | defaultIOPolicy );
		objMRLdProperties.setdefaultCachePolicy( (char)cachePolicy);
		return objMRLdProperties;
	}
}
