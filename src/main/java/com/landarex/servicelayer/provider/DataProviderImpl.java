package com.landarex.servicelayer.provider;

import com.landarex.servicelayer.datamodel.Host;
import com.landarex.servicelayer.repository.EventListener;
import com.landarex.servicelayer.repository.EventLogSummary;
import com.landarex.servicelayer.repository.ServiceLayerRepository;
import com.landarex.servicelayer.repository.UpdatedResource;
import com.landarex.servicelayer.services.NytroServiceImpl;
import com.landarex.servicelayer.utils.CimUtil;
import com.landarex.servicelayer.utils.Constants;
import com.vmware.vim25.HostServiceTicket;
import com.vmware.vim25.InvalidPropertyFaultMsg;
import com.vmware.vim25.ManagedObjectReference;
import com.vmware.vim25.RuntimeFaultFaultMsg;
import com.vmware.vim25.ServiceContent;
import com.vmware.vim25.VimPortType;
import com.vmware.vim25.VimService;
import com.vmware.vise.data.ParameterSpec;
import com.vmware.vise.data.PropertySpec;
import com.vmware.vise.data.query.DataServiceExtensionRegistry;
import com.vmware.vise.data.query.PropertyProviderAdapter;
import com.vmware.vise.data.query.PropertyRequestSpec;
import com.vmware.vise.data.query.PropertyValue;
import com.vmware.vise.data.query.ResultItem;
import com.vmware.vise.data.query.ResultSet;
import com.vmware.vise.data.query.TypeInfo;
import com.vmware.vise.security.ClientSessionEndListener;
import com.vmware.vise.usersession.ServerInfo;
import com.vmware.vise.usersession.UserSession;
import com.vmware.vise.usersession.UserSessionService;
import com.vmware.vise.vim.data.VimObjectReferenceService;

import java.net.URL;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.xml.ws.BindingProvider;
import javax.xml.ws.handler.MessageContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This is the Data provider class
 * 
 * DataProviderImpl class implements PropertyProviderAdapter
 * By implementing this interface which provides a method 
 * for retrieving data which will appear in the tab that is its properties.
 *
 */
public class DataProviderImpl implements PropertyProviderAdapter, ClientSessionEndListener, Constants {

   /**
    * Static, so each constructed instance overwrites the value every other instance and the static
    * helpers use; the last constructor call wins.
    */
   public static VimObjectReferenceService _vimObjectReferenceService = null;
   
   private static final Log _logger = LogFactory.getLog(DataProviderImpl.class);
 
   private static UserSessionService _userSessionService = null;
   /**
    * Static state shared by every client session. getProperties is synchronized on the instance,
    * so it serializes only calls made through this one registered adapter.
    */
   private static ServiceLayerRepository servRepository;
   private static Host host;
   private static final String SERVICE_INSTANCE = "ServiceInstance";
   /**
    * Starts with a null repository so that startInventory can call stopListening and stop on the
    * first run without a null check.
    */
   private static EventListener eventListener = new EventListener(null);
   // WSDL-first service connection
   public static VimPortType _vimPort = initializeVimPort();
   
   /**
    * One port serves every server and user. getServiceContent rewrites its request context, which
    * is why ticket calls hold the lock on _vimPort.
    */
   private static VimPortType initializeVimPort() {
      VimService vimService = new VimService();	   
      return vimService.getVimPort();
   }

   public DataProviderImpl(
	         UserSessionService userSessionService,
	         VimObjectReferenceService vimObjectReferenceService,
	         DataServiceExtensionRegistry registry) {
	      _userSessionService = userSessionService;
	      _vimObjectReferenceService = vimObjectReferenceService;
	      
	      // Registers this adapter for HostSystem objects with the property names below.
	      registry.registerDataAdapter(this, getProvidedTypeInfos());
   }

   private TypeInfo[] getProvidedTypeInfos() {
      TypeInfo vmTypeInfo = new TypeInfo();
      vmTypeInfo.type = "HostSystem";
      // The registry routes all of these names here, but getProperties dispatches only
      // START_INVENTORY, GET_HOST, GET_EVENTS and GET_EVENT_SUMMARY.
      vmTypeInfo.properties = new String[] {"START_INVENTORY", "GET_CONTROLLER", "GET_ENCL", "GET_HOST", "GET_PD", "GET_DG", "GET_VD", "GET_EVENTS", "GET_EVENT_SUMMARY"};      
      return new TypeInfo[] { vmTypeInfo };
   }

   // implement these methods to perform cleanup
   // of previously created resources for the
   // current client.
   @Override
   public void sessionEnded(String clientId) {
      _logger.info("Logging out client session - " + clientId);
      // No Additional cleanup required ...
   }
    
   /** Since there is only Host Properties that we support, This method will be able to serve
    * only the Host Properties. 
    */

   
   @Override
   public synchronized ResultSet getProperties(PropertyRequestSpec propertyRequest) {
      ResultSet result = new ResultSet();
      List<ResultItem> resultItems = new ArrayList<ResultItem>();
      try {
    	  
         ResultItem resItem = null;
         for (Object vmRef : propertyRequest.objects) {

        	 // Runs before dispatch so that startInventory and getEventInfo pass a host built from
        	 // a fresh CIM services ticket.
        	 updateHost(vmRef);
        	 
             String strRequest = getRequestType(propertyRequest);
             String strID = getRequestParameter(propertyRequest);
             
             
             //Check for START_INVENTORY first 
             if (strRequest.equals("START_INVENTORY")) {
            	 resItem = startInventory(vmRef);             	
             }
             else if (strRequest.equals("GET_HOST")) {
            	 resItem = getHostInfo(vmRef);
             }
             else if (strRequest.equals("GET_EVENTS")){
            	 resItem = getEventInfo(vmRef, strID);
             }
             else if (strRequest.equals("GET_EVENT_SUMMARY")){
            	 resItem = getEventSummary(vmRef, strID);
             }
             resultItems.add(resItem);
         }
         // Set only after every object succeeds. Any exception leaves items unset and reports the
         // failure through result.error instead.
         result.items = resultItems.toArray(new ResultItem[] {});        
      } catch (Exception e) {
         _logger.error("DataProviderImpl.getProperties error: " + e);
         result.error = e;
      }
      return result;
   }

   /**
    * Compares GUIDs ignoring case, and returns null when no server in the user session matches.
    */
   private static ServerInfo getServerInfoObject(String serverGuid) {
      // Retrieve a list of servers information from the
      // UserSession
      UserSession userSession = _userSessionService.getUserSession();
      for (ServerInfo sinfo : userSession.serversInfo) {
         if (sinfo.serviceGuid.equalsIgnoreCase(serverGuid)) {
            return sinfo;
         }
      }
      return null;
   }
   
  
   /**
    * Get ServiceContent for a VIM server identified by its GUID.
    */
   public static ServiceContent getServiceContent(String serverGuid) {

      /**
       * Request header should contain VC session identifier (vmware_soap_session cookie). Hence we need to
       * retrieve that from ServerInfo object and add it to the binding.
       */
      ServerInfo serverInfoObject = getServerInfoObject(serverGuid);
      String sessionCookie = serverInfoObject.sessionCookie;
      String serviceUrl = serverInfoObject.serviceUrl;
	  if( _logger.isDebugEnabled() ) {
	     _logger.debug("getServiceContent: serviceUrl= " + serviceUrl);
      }
      List<String> values = new ArrayList<String>();
      values.add("vmware_soap_session=" + sessionCookie);
      Map<String, List<String>> reqHeadrs = new HashMap<String, List<String>>();
      reqHeadrs.put("Cookie", values);
      Map<String, Object> reqContext =
        ((BindingProvider)_vimPort).getRequestContext();
      reqContext.put(javax.xml.ws.BindingProvider.ENDPOINT_ADDRESS_PROPERTY, serviceUrl);
      // Keeps the session cookie across later calls on the same port.
      reqContext.put("javax.xml.ws.session.maintain", true);
      reqContext.put(MessageContext.HTTP_REQUEST_HEADERS, reqHeadrs);

      // ServiceInstance is the fixed root object of the vSphere API, so its type and value are the
      // same string.
      ManagedObjectReference svcInstanceRef = new ManagedObjectReference();
      svcInstanceRef.setType(SERVICE_INSTANCE);
      svcInstanceRef.setValue(SERVICE_INSTANCE);
      ServiceContent serviceContent = null;

      try {
          serviceContent = _vimPort.retrieveServiceContent(svcInstanceRef);
      } catch (RuntimeFaultFaultMsg e) {
         _logger.error ("getServiceContent error: " + e);
      }
      return serviceContent;
   }
 
   static {
      // verify SSL certificates and host names, as the JVM does by default
      // hostname verifier: asked only for a host name that the certificate does not hold
      javax.net.ssl.HostnameVerifier hostNameVerifier = new javax.net.ssl.HostnameVerifier() {
          
         // Returning false rejects the connection whenever the certificate does not match the host
         // name.
         public boolean verify(String urlHostName, javax.net.ssl.SSLSession session) {
             return false;
         }
      };
      // This is a JVM-wide default and affects every HttpsURLConnection, not only this class.
      HttpsURLConnection.setDefaultHostnameVerifier(hostNameVerifier);
      // trust manager: none given, the JVM's default trust store decides
      // init the SSL context
      javax.net.ssl.SSLContext sc = null;
      try {
         sc = javax.net.ssl.SSLContext.getInstance("SSL");
      } catch (NoSuchAlgorithmException e) {
         _logger.info(e);
      } 
      javax.net.ssl.SSLSessionContext sslsc = sc.getServerSessionContext();
      // A timeout of 0 puts no time limit on cached sessions.
      sslsc.setSessionTimeout(0);

      try {
        // Null arguments select the default key managers and the default source of randomness.
        sc.init(null, null, null);
      } catch (KeyManagementException e) {
         _logger.info(e);
      }
      // Also JVM-wide, replacing the default factory for all HTTPS connections.
      HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
   }
   
   /**
    * Returns null unless there is exactly one PropertySpec. Only its first property name is used,
    * and any exception, such as an empty name array, also gives null.
    */
   private String getRequestType(PropertyRequestSpec propertyRequest) {
      try {
         // ensure we have exactly one property,
         // with a single property name.
         if (propertyRequest == null || 
               propertyRequest.properties == null || 
               propertyRequest.properties.length != 1) {
            return null;
         }
         PropertySpec propertySpec = propertyRequest.properties[0];
         // ensure we have a property spec
         if (propertySpec == null) {
            return null;
         }
         return propertySpec.propertyNames[0];
      } catch (Exception e) {
         return null;
      }
   }
   
   /**
    * Returns the first parameter as a string, or null when there is none or on any exception.
    */
   private String getRequestParameter(PropertyRequestSpec propertyRequest) {
      try {
         // ensure we have exactly one property,
         // with a single property name.
         if (propertyRequest == null || 
               propertyRequest.properties == null || 
               propertyRequest.properties.length != 1) {
            return null;
         }
         ParameterSpec[] paramSpec = propertyRequest.properties[0].parameters;
         // ensure parameters are not null, as they are passed by at least one
         // parameter.
         if (paramSpec != null & paramSpec.length > 0) {
            return paramSpec[0].parameter.toString();
         } else {
            return null;
         }
      } catch (Exception e) {
         return null;
      }
   }
   
   /**
    * Gets a CIM ticket, builds a new repository on the current host and replaces the event
    * listener. The value is the result word, '#' and the ticket host. Returns null when service
    * content cannot be retrieved.
    */
   private ResultItem startInventory(Object vmRef) throws InvalidPropertyFaultMsg, RuntimeFaultFaultMsg{
	   
	   // making HostAgentService calls requires
	   // creating a ManagedObjectReference of
	   // the same type and value for our created
	   // wrapper reference
	   ManagedObjectReference vmMor = new ManagedObjectReference();
	   vmMor.setType(_vimObjectReferenceService.getResourceObjectType(vmRef));
	   vmMor.setValue(_vimObjectReferenceService.getValue(vmRef));

	   String serverGuid = _vimObjectReferenceService.getServerGuid(vmRef);
	   HostServiceTicket ticket;
	   // the port's request context is shared by all users: hold it until the ticket is in
	   synchronized (_vimPort) {
		   // Must stay inside the lock so that another thread cannot swap the endpoint or cookie
		   // before acquireCimServicesTicket runs.
		   ServiceContent service = getServiceContent(serverGuid);
		   if( service == null ) {
			   return null;
		   }

		   // Acquire the CIM services ticket from the server.
		   ticket = _vimPort.acquireCimServicesTicket(vmMor);
	   }
	   String result = "SUCCESS";
	   
	   try {
		   	// The static repository is replaced even if initialization then fails.
		   	servRepository = new ServiceLayerRepository();
			servRepository.initialize(host, CimUtil.getCimClient());
			
			// stop the current eventListener, remove the existing subscriptions
			// and start a new eventListener
			
			eventListener.stopListening();
			// Order: stop the old listener, clear old subscriptions, subscribe, then start a
			// listener on the new repository. If this fails partway, eventListener still refers to
			// the stopped old listener.
			eventListener.stop();
			
			try {
				servRepository.cleanExistingSubscriptions();
				servRepository.subscribeForIndications();
				eventListener = new EventListener(servRepository);
				eventListener.start();
			} catch (Exception e) {
				// Distinguishes a repository that initialized from one whose subscription or
				// listener start failed, which gives FAILURE.
				result = "EVTREGFAILED";
			}
								
			
		} catch (Exception e) {
			_logger.error("Indication Subscription failed:" + e.getMessage());
			result = "FAILURE";
			e.printStackTrace();
		}
	   
	   ResultItem ri = new ResultItem();
	   ri.resourceObject = vmRef;
	   PropertyValue pv = new PropertyValue();
	   pv.resourceObject = vmRef;
	   pv.propertyName = "START_INVENTORY";
	   // For example, result SUCCESS and ticket host h give "SUCCESS#h".
	   pv.value = result +"#" + ticket.getHost() ; 

	   // The ticket host is added even when the result is FAILURE or EVTREGFAILED.
	   NytroServiceImpl.getInstance().addClient(ticket.getHost());
	   
	   ri.properties = new PropertyValue[] { pv };
	   
	   return ri;
   }
   
   private ResultItem getHostInfo(Object vmRef) throws InvalidPropertyFaultMsg, RuntimeFaultFaultMsg{
	   // Needs servRepository from startInventory. Any failure, including its absence, is logged,
	   // and the host from updateHost or an earlier call is returned.
	   try {
		   host = servRepository.createHostObject();	
		
		} catch (Exception e) {
			_logger.error(e);
		}
	   
	   ResultItem ri = new ResultItem();
	   ri.resourceObject = vmRef;
	   PropertyValue pv = new PropertyValue();
	   pv.resourceObject = vmRef;
	   pv.propertyName = "GET_HOST";
	   pv.value = host;
	   ri.properties = new PropertyValue[] { pv };
	   
	   return ri;
   }
   
   private ResultItem getEventInfo(Object vmRef, String ctrlID) throws InvalidPropertyFaultMsg, RuntimeFaultFaultMsg{
	   // Re-initializes with the host just refreshed by updateHost. Throws if startInventory has
	   // not yet created servRepository.
	   servRepository.initialize(host, CimUtil.getCimClient());
	   ResultItem ri = new ResultItem();
	   ri.resourceObject = vmRef;
	   PropertyValue pv = new PropertyValue();
	   pv.resourceObject = vmRef;
	   pv.propertyName = "GET_EVENTS";
	   pv.value = servRepository.getEventLog(ctrlID);
	   ri.properties = new PropertyValue[] { pv };
	   return ri;
   }
   
   private ResultItem getEventSummary(Object vmRef, String ctrlID) throws InvalidPropertyFaultMsg, RuntimeFaultFaultMsg{
	   ResultItem ri = new ResultItem();
	   ri.resourceObject = vmRef;
	   PropertyValue pv = new PropertyValue();
	   pv.resourceObject = vmRef;
	   pv.propertyName = "GET_EVENT_SUMMARY";
	   // Works from a clone, then copies each entry into new objects so the returned value shares
	   // no UpdatedResource with the listener.
	   EventLogSummary summary = eventListener.getEvtLogSummary().clone();
	   
	   //Update copy of event summary
	   EventLogSummary summaryCopy = new EventLogSummary();
	   summaryCopy.totalEventCount = summary.totalEventCount;
	   summaryCopy.ctrlEventCount = summary.ctrlEventCount;
	   summaryCopy.pdEventCount = summary.pdEventCount;
	   summaryCopy.vdEventCount = summary.vdEventCount;
	   
	   ArrayList<UpdatedResource> updatedResList = summary.updatedResources;
	   
	   for(int i=0; i<updatedResList.size(); i++){
		   UpdatedResource tempUpdatedRes = updatedResList.get(i);
			   
		   UpdatedResource copyRes = new UpdatedResource();
		   copyRes.reason = tempUpdatedRes.reason;
		   copyRes.resourceID = tempUpdatedRes.resourceID;
		   copyRes.resourceType = tempUpdatedRes.resourceType;
		   
		   summaryCopy.updatedResources.add(copyRes);
	   }
	   pv.value =  summaryCopy;
	   ri.properties = new PropertyValue[] { pv };

	   return ri;
   }
   
   // Refreshes the CIM connection and the host object from a new CIM services ticket
   private void updateHost(Object vmRef){
	   try{
		   ManagedObjectReference vmMor = new ManagedObjectReference();
		   vmMor.setType(_vimObjectReferenceService.getResourceObjectType(vmRef));
		   vmMor.setValue(_vimObjectReferenceService.getValue(vmRef));

		   String serverGuid = _vimObjectReferenceService.getServerGuid(vmRef);
		   // the port's request context is shared by all users: hold it until the ticket is in
		   synchronized (_vimPort) {
			   ServiceContent service = getServiceContent(serverGuid);
			   if( service != null ) {		   
				   HostServiceTicket ticket = _vimPort.acquireCimServicesTicket(vmMor);
				   
				   URL cimomUrl = new URL("https://" + ticket.getHost()
							+ ":" + CIM_PROTOCOL_PORT);
				   
				   // The ticket's session id serves as both credentials.
				   CimUtil.connect(cimomUrl, ticket.getSessionId(), ticket.getSessionId());
				   host = new Host("https://", ticket.getHost(), CIM_PROTOCOL_PORT, ticket.getSessionId(), ticket.getSessionId(), "stx/stx13");
			   } else{
				   _logger.info("Host Object not updated beacause service content is null");
			   }
		   }
	   } catch(Exception e){
		   _logger.error("Error in Host Object updation" + e.getMessage());
		   e.printStackTrace();
	   }
	   
   }
}
