/*
 * Runs a manual end-to-end check against one CIM server. It connects with fixed host settings,
 * builds the service-layer repository, and prints how long that took. It then finds the storage
 * command service for one controller and asks OperationsHelper to create one virtual drive from
 * all of that controller's drives in "Unconfigured Good" state. Any exception ends the whole run
 * and is printed.
 */
package com.landarex.servicelayer.utils;

import com.landarex.servicelayer.datamodel.Controller;
import com.landarex.servicelayer.datamodel.Host;
import com.landarex.servicelayer.datamodel.PhysicalDrive;
import com.landarex.servicelayer.repository.ServiceLayerRepository;
import com.landarex.servicelayer.services.ConfigParams;
import com.landarex.servicelayer.services.OperationsHelper;
import com.landarex.servicelayer.services.ServiceObject;

import java.net.URL;
import java.util.ArrayList;

import javax.cim.CIMObjectPath;
import javax.wbem.CloseableIterator;
import javax.wbem.client.WBEMClient;

public class Test {
    public static void main(String[] args) {
        Host host = new Host("https", "203.0.113.10", Constants.CIM_PROTOCOL_PORT, "root", "<password>", "lsi/lsimr13");
        ServiceLayerRepository servRepository = new ServiceLayerRepository();
        URL cimomUrl = null;
        try {
            cimomUrl= new URL("https" + "://" + host.getIp() + ":" + Constants.CIM_PROTOCOL_PORT);
            // connect returns null on failure instead of throwing, and that null is passed on to
            // the repository.
            WBEMClient wbemcl = CimUtil.connect(cimomUrl, host.getUserName(), host.getPassword());
            servRepository.initialize(host, wbemcl);
            long timeStamp = System.currentTimeMillis();
            // The timing covers only createHostObject, which fills the host.ctrlList read below.
            servRepository.createHostObject();

            System.out.println("Building Repositoty took " + (System.currentTimeMillis() - timeStamp) + " milli seconds \n");
            System.out.println(host.toString());
            System.out.println("End");
            
            CIMObjectPath objPath = new CIMObjectPath( host.getCimXmlProtocol(), host.getIp(), host.getPort(), host.getNameSpace(), "LSIESG_StoreLibCommandService", null);
            CloseableIterator<CIMObjectPath> iterator = wbemcl.enumerateInstanceNames(objPath);
            while (iterator.hasNext()) {
              final CIMObjectPath slCmdServicePath = iterator.next();
              // Only service instances whose path text contains the controller key are used; the
              // rest are skipped.
              if( !slCmdServicePath.toString().contains("5000000012345678") )
                  continue;
              
              String ctrlSASAddress = "5000000012345678";
              OperationsHelper objHelper = new OperationsHelper(host, wbemcl);
              ServiceObject servobj = new ServiceObject();
              servobj.setKey(ctrlSASAddress);
              ConfigParams cfgParams = new ConfigParams();

              //set needed VD parameters
              long vdSize = 0;

              // If no controller in host.ctrlList has this key, the list stays empty, and the
              // request goes out with no drives and a size of 0.
              ArrayList<PhysicalDrive> objPDList = new ArrayList<PhysicalDrive>();
              ArrayList<String> objPDKeysList = new ArrayList<String>();

              for(int i=0; i< host.ctrlList.size(); i++) {
                  Controller ctrl = host.ctrlList.get(i);
                  String ctrlKey = ctrl.getKeyProperty();
                  if( ctrlKey.equals(ctrlSASAddress) ) {
                      objPDList = ctrl.getCtrlPDList();
                      break;
                  }
              }


              /*PD State should be UnConfiguredGood */
              for(int i=0; i< objPDList.size(); i++) {
                  PhysicalDrive pd = objPDList.get(i);

                  // The drive key must contain the controller key, and the status text must match
                  // exactly, case included.
                  if( pd.getKeyProperty().contains(ctrlSASAddress) && pd.getDiskStatus().equals("Unconfigured Good") ) {
                  
                      objPDKeysList.add(pd.getKeyProperty());
                      // The size is the sum of the selected drives' usable capacities in blocks. A
                      // non-numeric value throws NumberFormatException, which the outer catch
                      // handles, ending the whole run.
                      vdSize+=Long.parseLong(pd.getUsableCapacityInBlocks());
                       
                  }
              }
              
              cfgParams.setPdKeyPropsList(objPDKeysList);
              cfgParams.setNumVirtualDrives(1);
              cfgParams.setVdSize(vdSize);
              objHelper.createVD(servobj, cfgParams);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
