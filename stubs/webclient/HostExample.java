/*
 * Stand-in for the vSphere Web Client, the host program that loads this plug-in (it can't be had
 * here and is not rebuilt): the host example, which does the Web Client's part and no more. It
 * serves the user session (one vCenter server), the references to one ESXi host (HostSystem
 * host-10 on that server) and the data service registry; constructs DataProviderImpl as the Web
 * Client does and sends data requests to the adapter that registered itself; and makes the UI's
 * NytroService calls with a ServiceObject for that host.
 *
 * Run: java webclient.HostExample < requests.txt (one request a line, see stubs/sample-requests.txt);
 * it prints each answer's text and, at the end of its input, ends the client session.
 */
package webclient;

import com.landarex.servicelayer.provider.DataProviderImpl;
import com.landarex.servicelayer.services.ConfigParams;
import com.landarex.servicelayer.services.NytroService;
import com.landarex.servicelayer.services.NytroServiceImpl;
import com.landarex.servicelayer.services.ServiceObject;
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

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.UUID;

public class HostExample implements UserSessionService, VimObjectReferenceService, DataServiceExtensionRegistry {

    public static final String SERVER_GUID = "6a2f7c1e-8d3b-4e59-a0c4-2b7d9e1f3a58";
    /** The Web Client's reference to the ESXi host: "<server guid>:HostSystem:host-10". */
    public static final String HOST_REF = SERVER_GUID + ":HostSystem:host-10";
    public static final String CLIENT_ID = "webclient-session-1";

    private final String sessionCookie = UUID.randomUUID().toString();
    public PropertyProviderAdapter adapter;

    public HostExample() {
        new DataProviderImpl(this, this, this);
    }

    public UserSession getUserSession() {
        ServerInfo server = new ServerInfo();
        server.serviceGuid = SERVER_GUID;
        server.sessionCookie = sessionCookie;
        server.serviceUrl = "https://localhost/sdk";
        UserSession session = new UserSession();
        session.serversInfo = new ServerInfo[] { server };
        return session;
    }

    public String getServerGuid(Object reference) {
        return reference.toString().split(":")[0];
    }

    public String getResourceObjectType(Object reference) {
        return reference.toString().split(":")[1];
    }

    public String getValue(Object reference) {
        return reference.toString().split(":")[2];
    }

    /**
     * The types are ignored, and a later adapter replaces the earlier one; the Web Client keeps
     * one for each type.
     */
    public void registerDataAdapter(PropertyProviderAdapter adapter, TypeInfo[] types) {
        this.adapter = adapter;
    }

    /** Asks the registered adapter for one property of the host, with its parameter if not null. */
    public ResultSet data(String property, String parameter) {
        PropertySpec propertySpec = new PropertySpec();
        propertySpec.propertyNames = new String[] { property };
        if (parameter != null) {
            ParameterSpec parameterSpec = new ParameterSpec();
            parameterSpec.parameter = parameter;
            propertySpec.parameters = new ParameterSpec[] { parameterSpec };
        }
        PropertyRequestSpec request = new PropertyRequestSpec();
        request.objects = new Object[] { HOST_REF };
        request.properties = new PropertySpec[] { propertySpec };
        return adapter.getProperties(request);
    }

    /** What the UI hands to a NytroService call for a resource of the host. */
    public static ServiceObject serviceObject(String key, String type) {
        ServiceObject servObj = new ServiceObject();
        servObj.setUid(HOST_REF);
        servObj.setKey(key);
        servObj.setType(type);
        return servObj;
    }

    /** Carries out one request line and returns its answer. */
    public Object request(String line) {
        String[] words = line.trim().split("\\s+");
        NytroService ui = NytroServiceImpl.getInstance();
        String key = words.length > 1 ? words[1] : null;
        String argument = words.length > 2 ? words[2] : null;
        switch (words[0]) {
            case "START_INVENTORY":
            case "GET_HOST":
            case "GET_EVENTS":
            case "GET_EVENT_SUMMARY":
                ResultSet result = data(words[0], key);
                if (result.error != null) {
                    return result.error;
                }
                StringBuilder values = new StringBuilder();
                for (ResultItem item : result.items) {
                    for (PropertyValue value : item == null ? new PropertyValue[0] : item.properties) {
                        values.append(value.value);
                    }
                }
                return values;
            case "echo":
                return ui.echo(key);
            case "getHostInfo":
                return ui.getHostInfo(serviceObject(null, null));
            case "clearConfiguration":
                return ui.clearConfiguration(serviceObject(key, null));
            case "formatWD":
                return ui.formatWD(serviceObject(key, null));
            case "formatSSD":
                return ui.formatSSD(serviceObject(key, null));
            case "secureEraseStartPD":
                return ui.secureEraseStartPD(serviceObject(key, null), argument);
            case "secureEraseStopPD":
                return ui.secureEraseStopPD(serviceObject(key, null));
            case "secureEraseStartVD":
                return ui.secureEraseStartVD(serviceObject(key, null), argument);
            case "secureEraseStopVD":
                return ui.secureEraseStopVD(serviceObject(key, null));
            case "deleteVD":
                return ui.deleteVD(serviceObject(key, null));
            case "renameVD":
                return ui.renameVD(serviceObject(key, null), argument);
            case "getOperationalCapabilities":
                return ui.getOperationalCapabilities(serviceObject(key, argument));
            case "getDynamicProperties":
                return ui.getDynamicProperties(serviceObject(key, argument));
            case "createVD":
                ConfigParams cfgParams = new ConfigParams();
                cfgParams.setNumVirtualDrives(Integer.parseInt(argument));
                cfgParams.setVdSize(Long.parseLong(words[3]));
                cfgParams.setPdKeyPropsList(new ArrayList<String>(Arrays.asList(words).subList(4, words.length)));
                return ui.createVD(serviceObject(key, null), cfgParams);
            default:
                return "unknown request: " + words[0];
        }
    }

    public static void main(String[] args) throws IOException {
        HostExample webClient = new HostExample();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            if (!line.trim().isEmpty() && !line.startsWith("#")) {
                System.out.println("> " + line);
                System.out.println(webClient.request(line));
            }
        }
        ((ClientSessionEndListener) webClient.adapter).sessionEnded(CLIENT_ID);
        System.exit(0);
    }
}
