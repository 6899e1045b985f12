/*
 * Converts between Java primitives and little-endian byte arrays, where the byte at offset is the
 * lowest. It also formats bytes and shorts as hex text and turns block counts into readable sizes.
 * The readers treat each byte as unsigned 0 to 255 before shifting, and the writers keep only the
 * low bits of each field. No method checks bounds, so an offset too near the array end throws
 * ArrayIndexOutOfBoundsException.
 */
package com.landarex.servicelayer.utils;

import java.math.BigDecimal;

public class ConversionUtil
{

    public static int byteArrayToInt(byte[] b)
    {
        return byteArrayToInt(b, 0);
    }

    public static int byteArrayToInt(byte[] b, int offset)
    {
        // Adding 256 to a negative byte gives its unsigned value, e.g. (byte)0xFE = -2 becomes
        // 254. {0x78,0x56,0x34,0x12} gives 0x12345678. A last byte of 0x80 or more makes the int
        // negative, because a3 << 24 sets the sign bit.
        int a0 = (b[offset] >= 0) ? b[offset] : (256 + b[offset]);
        int a1 = (b[offset + 1] >= 0) ? b[offset + 1] : (256 + b[offset + 1]);
        int a2 = (b[offset + 2] >= 0) ? b[offset + 2] : (256 + b[offset + 2]);
        int a3 = (b[offset + 3] >= 0) ? b[offset + 3] : (256 + b[offset + 3]);

        int retVal = a0 + (a1 << 8) + (a2 << 16) + (a3 << 24);
        return retVal;
    }
        
    public static long byteArrayToLong(byte[] b, int offset)
    {
        long a0 = unsignedByteToInt(b[offset]);
        long a1 = unsignedByteToInt(b[offset + 1]);
        long a2 = unsignedByteToInt(b[offset + 2]);
        long a3 = unsignedByteToInt(b[offset + 3]);
        long a4 = unsignedByteToInt(b[offset + 4]);
        long a5 = unsignedByteToInt(b[offset + 5]);
        long a6 = unsignedByteToInt(b[offset + 6]);
        long a7 = unsignedByteToInt(b[offset + 7]);

        // Each part is already a long, so the shifts by 32 to 56 do not wrap as they would on an
        // int.
        long retVal = a0 + ( a1 << 8) +(a2 << 16) +(a3 << 24) +(a4 << 32) +(a5 << 40) +(a6 << 48) +(a7 << 56);
        return retVal;
    }

    public static short byteArrayToShort(byte[] b, int offset)
    {
        short a0 = (short) ((b[offset] >= 0) ? b[offset] : (256 + b[offset]));
        short a1 = (short) ((b[offset + 1] >= 0) ? b[offset + 1] : (256 + b[offset + 1]));

        // {0x34,0x12} gives 0x1234 = 4660. The cast to short makes values of 0x8000 and above
        // negative, e.g. {0xFF,0xFF} gives -1.
        short retVal = (short) (a0 + (a1 << 8));
        return retVal;
    }
    
    public static long byteArrayToUnsignedInt(byte[] b, int offset)
    {

        long a0 = unsignedByteToInt(b[offset]);
        long a1 = unsignedByteToInt(b[offset + 1]);
        long a2 = unsignedByteToInt(b[offset + 2]);
        long a3 = unsignedByteToInt(b[offset + 3]);


        // Same layout as byteArrayToInt but held in a long, so {0xFF,0xFF,0xFF,0xFF} gives
        // 4294967295 instead of -1.
        long retVal = a0 + (a1 << 8) + (a2 << 16) + (a3 << 24);
        return retVal;
    }
    
    public static int byteArrayToUnsignedShort(byte[] b, int offset) {

        int a0 = (b[offset] >= 0) ? b[offset] : (256 + b[offset]);
        int a1 = (b[offset + 1] >= 0) ? b[offset + 1] : (256 + b[offset + 1]);

        // Unlike byteArrayToShort, the int result keeps {0xFF,0xFF} as 65535.
        int retVal = a0 + (a1 << 8);
        return retVal;

    }

    /******************************************************************************
       Name     :  byteToHex
      
       Function : Function for converting byte to hex format.
       Arguments:data - byte to be converted.
     
 ******************************************************************************/

    public static String byteToHex(byte data)
    {
        StringBuffer buf = new StringBuffer();
        // >>> promotes the byte to a sign-extended int first, so the & 0x0F mask is what isolates
        // the high nibble. 0x3C gives "3C", always two uppercase digits.
        buf.append(Integer.toHexString((data>>>4)&0X0F).toUpperCase());
        buf.append(Integer.toHexString(data&0X0F).toUpperCase());
        return buf.toString();
    }


    /******************************************************************************
    Name     :  getBitValue
    
    Function : Function to get the bit value at the position
 ******************************************************************************/

    public static byte getBitValue(int val, int pos)
    {
        // A negative pos returns val itself, cut to its low 8 bits by the cast. Otherwise the
        // result is 0 or 1, e.g. val 6, pos 1 gives 1.
        return (byte) ((pos<0)? val : ((val >> pos) & 0x01));
    }

    public static short getUnsignedVal(byte b)
    {
        return (b >=0) ?(short) b : (short) ( 256 + b);
    }

    public static void intToByteArray(int i, byte[] b)
    {
        intToByteArray(i,b,0);
    }

    public static void intToByteArray(int i, byte[] b, int offset )
    {
        b[offset+0] = (byte) (i&0xff);
        b[offset+1] = (byte)((i&0xff00)>>8);
        b[offset+2] = (byte)((i&0xff0000)>>16);
        // The >> 24 is arithmetic and may fill with sign bits, but the cast to byte drops them.
        b[offset+3] = (byte)((i&0xff000000)>>24);
    }

    public static void longToByteArray(long i, byte[] b, int offset)
    {
        // The long is split into low and high 32-bit halves, each written as four little-endian
        // bytes, so offset+0 holds the lowest byte and offset+7 the highest.
        int i1 = (int)i;
        int i2 = (int)(i>>32);

        b[offset+0] = (byte) (i1&0xff);
        b[offset+1] = (byte)((i1&0xff00)>>8);
        b[offset+2] = (byte)((i1&0xff0000)>>16);
        b[offset+3] = (byte)((i1&0xff000000)>>24);
        b[offset+4] = (byte) (i2&0xff);
        b[offset+5] = (byte)((i2&0xff00)>>8);
        b[offset+6] = (byte)((i2&0xff0000)>>16);
        b[offset+7] = (byte)((i2&0xff000000)>>24);
    }

    public static void shortTobyteArray(short i, byte[] b, int offset)
    {
        b[offset+0] = (byte) (i&0xff);
        b[offset+1] = (byte)((i&0xff00)>>8);
    }

    /******************************************************************************
      function    : shortToHexString
      parameter   : short i- number to be converted to string
      description : converts a two byte integer number to hex string
    *******************************************************************************/
    public static String shortToHexString(short i)
    {
    	String hexString = "";
    	byte val[]={ 0x00, 0x00, 0x00, 0x00};
    	   try
    	   {
    		   intToByteArray(0, val);
    		   // The short's two bytes fill the low half of a zeroed four-byte array, so reading
    		   // it back as an int gives the unsigned value. -1 becomes "0xffff" and 255 becomes
    		   // "0xff", in lowercase with no leading zeros.
    		   unsignedShortTobyteArray(i, val, 0);
    		   hexString = "0x" + Integer.toHexString(byteArrayToInt(val));
    	   }
    	   catch(Exception e)
    	   {
    	      e.printStackTrace();
    	   }
    	return hexString;
    }
    public static void shortToSignedByte(short i, byte[] b, int offset)
    {
        b[offset + 0] = (byte) (i & 0xff);
        // Only the low byte of the short is kept and the next byte is zeroed; signedByteToShort
        // reads just that first byte back, as 0 to 255.
        b[offset + 1] = 0;
    }
    public static short signedByteToShort(byte[] b, int offset)
    {
        short a0 = (short) ((b[offset] >= 0) ? b[offset] : (256 + b[offset]));
        short a1 = 0;

        short retVal = (short) (a0 + (a1 << 8));
        return retVal;
    }

    /******************************************************************************
      function    : subByteArraytoHexString
      parameter   : b - byte array
                    offset - start offset
                    upperval - end offset (inclusive)
      description : Converts a byte array to hex string
   *******************************************************************************/
    public static String subByteArraytoHexString( byte[] b, int offset, int upperVal)
    {
        String hexString = "";
        // upperVal is inclusive. Adding 0x100 forces three hex digits and substring(1) drops the
        // first, so each byte becomes two lowercase digits with a leading zero: {0x0A,0xFF} gives
        // "0aff". An upperVal below offset gives "".
        for (int i = offset; i <= upperVal; i++) {
            hexString += Integer.toString((b[i] & 0xff) + 0x100, 16).substring(1);
        }
        return hexString;
    }

    public static short U8ToShort(byte b)
    {
        return (short) (b & 0xFF);
    }
    
    public static int unsignedByteToInt(byte b)
    {
        return b & 0xFF;
    }

    public static int unsignedCharToInt(char c)
    {
        return c & 0xFFFFFFFF;

    }

    public static long unsignedIntToLong(int i)
    {
        // The long mask keeps all 32 bits without sign extension, so -1 gives 4294967295.
        return i & 0xFFFFFFFFL;

    }
    
    public static void unsignedShortTobyteArray(short i, byte[] b, int offset)
    {
        b[offset+0] = (byte) (i&0xff);
        b[offset+1] = (byte)((i&0xff00)>>8);

    }
    
    public static String getConvertedSize(double rawSizeInBlocks, int blockSize)
    {
        // The product is computed in double before it becomes a BigDecimal, which then holds that
        // double's exact binary value.
        BigDecimal sizeInBytes = new BigDecimal(rawSizeInBlocks * blockSize);
        BigDecimal maxLimit = new BigDecimal(Math.pow(1024,6));
        BigDecimal minLimit = new BigDecimal(Math.pow(1024,5));

        // Units are tried largest first, and the first limit the size reaches picks the unit, with
        // two decimals and ties rounded down. Example: 2048 blocks of 512 bytes = 1048576 bytes,
        // which is below 1024^3 but reaches 1024^2, so it gives "1.00 MB".
        if( sizeInBytes.compareTo(minLimit) >= 0 && sizeInBytes.compareTo(maxLimit) < 0)
            return "" + sizeInBytes.divide(minLimit, 2, BigDecimal.ROUND_HALF_DOWN) + " PB"; // PetaBytes
        
        minLimit = new BigDecimal(Math.pow(1024,4));

        // This test has no upper bound, so sizes of 1024^6 bytes or more, which miss the PB range
        // above, also land here as TB.
        if( sizeInBytes.compareTo(minLimit) >= 0)
            return "" + sizeInBytes.divide(minLimit, 2, BigDecimal.ROUND_HALF_DOWN) + " TB"; // Terabytes
        
        minLimit = new BigDecimal(Math.pow(1024,3));

        if( sizeInBytes.compareTo(minLimit) >= 0)
            return "" + sizeInBytes.divide(minLimit, 2, BigDecimal.ROUND_HALF_DOWN) + " GB"; // GigaBytes
        
        minLimit = new BigDecimal(Math.pow(1024,2));

        if( sizeInBytes.compareTo(minLimit) >= 0)
            return "" + sizeInBytes.divide(minLimit, 2, BigDecimal.ROUND_HALF_DOWN) + " MB"; // MegaBytes
        
        minLimit = new BigDecimal(1024);

        if( sizeInBytes.compareTo(minLimit) >= 0)
            return "" + sizeInBytes.divide(minLimit, 2, BigDecimal.ROUND_HALF_DOWN) + " KB"; // KiloBytes
            
        // Below 1024 the BigDecimal prints unscaled, e.g. 512.0 blocks of size 1 prints "512
        // Bytes".
        return "" + sizeInBytes + " " + "Bytes";
    }
}
