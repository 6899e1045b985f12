/*
 * Stand-in for the vSphere Web Client SDK's com.vmware.vise.data.query.ResultSet (the plug-in's host program, which
 * can't be had here): the answer to a data request, or its error.
 */
package com.vmware.vise.data.query;

public class ResultSet {

    public ResultItem[] items;

    public Exception error;
}
