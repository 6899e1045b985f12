/*
 * Holds one logical drive's settings as 32 bytes of properties, 32 bytes of parameters and
 * MAX_SPAN_DEPTH span entries of 24 bytes each. It can be parsed from a buffer, refreshed in place
 * through update, or built empty and filled field by field, and getByteArray writes the same
 * layout back.
 */
package com.landarex.servicelayer.configuration;

import com.landarex.servicelayer.utils.Constants;

public class MR_LD_CONFIG
{
    public MR_LD_CONFIG(byte[]packet, int position)
    {
        // The span array from the field initializer already exists when this runs, so update can
        // fill it.
        update(packet, position);
    }

    public void update(byte[]packet, int position)
    {
        // Reuses existing sub-objects, so references that callers hold see the new values after a
        // refresh.
        if(properties == null)
            properties = new MR_LD_PROPERTIES(packet, position);
        else
            properties.update(packet, position);
        position += 32;

        if(params == null)
            params = new MR_LD_PARAMETERS(packet, position);
        else
            params.update(packet, position);
        position += 32;

        for(int i=0; i<Constants.MAX_SPAN_DEPTH; i++)
        {
            if(span[i] == null)
                span[i] = new MR_SPAN(packet, position);
            else
                span[i].update(packet, position);
            position += 24;
        }
    }

    public MR_LD_CONFIG()
    {
        properties = new MR_LD_PROPERTIES();
        params = new MR_LD_PARAMETERS();
        // Every span slot is filled, so callers such as ConfigDataCreator can use getspan()[0]
        // directly.
        for(int i=0; i<Constants.MAX_SPAN_DEPTH; i++)span[i] = new MR_SPAN();
    }

    public MR_LD_PROPERTIES getproperties()
    {
        return properties ;
    }

    public MR_LD_PARAMETERS getparams()
    {
        return params ;
    }

    public MR_SPAN[] getspan()
    {
        return span ;
    }

    public byte[] getByteArray()
    {
        // Sized for 32-byte properties and parameters; longer parts would overrun this buffer.
        byte[]retval = new byte[32+32+Constants.MAX_SPAN_DEPTH*24];
        int position=0;

        byte[] buff = properties.getByteArray();
        System.arraycopy(buff, 0, retval, position, buff.length);
        position += buff.length;

        buff = params.getByteArray();
        System.arraycopy(buff, 0, retval, position, buff.length);
        position += buff.length;

        for(int i=0; i<Constants.MAX_SPAN_DEPTH; i++)
        {
            buff = span[i].getByteArray();
            System.arraycopy(buff, 0, retval, position, buff.length);
            position += buff.length;
        }

        return retval;
    }

    public void setproperties(MR_LD_PROPERTIES properties)
    {
        this.properties = properties;
    }

    public void setparams(MR_LD_PARAMETERS params)
    {
        this.params = params;
    }

    public void setspan(MR_SPAN[] span)
    {
        // Copies element references into the fixed-length array; the argument needs at least
        // MAX_SPAN_DEPTH entries.
        for(int i=0; i<this.span.length; i++)this.span[i] = span[i];
    }

    private MR_LD_PROPERTIES properties;

    private MR_LD_PARAMETERS params;

    private MR_SPAN[] span = new MR_SPAN[Constants.MAX_SPAN_DEPTH];
}
