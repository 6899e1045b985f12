/*
 * Stand-in for the ESXi host's CIM server (https://<host>:5989) and, behind its provider, the
 * RAID controllers: a device behind a server that can't be had here and is not rebuilt. It
 * answers the project's CIM calls, sent by the client replacement in stubs/javax/wbem in the
 * encoding of javax.wbem.Wire, from a JSON data file, and sends an alert to each subscribed
 * listener after each call that changes the controllers.
 *
 * Start: java cimserver.CimServer <data.json> [own address], inside stubs/netns. The own address
 * (127.0.0.1 by default) is the host it names in its alerts. It prints one line a request.
 */
package cimserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.cim.CIMArgument;
import javax.cim.CIMDataType;
import javax.cim.CIMInstance;
import javax.cim.CIMObjectPath;
import javax.cim.CIMProperty;
import javax.cim.UnsignedInteger16;
import javax.cim.UnsignedInteger32;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.wbem.WBEMException;
import javax.wbem.Wire;

public class CimServer {

    public static final int PORT = 5989;
    private static final int HEADER = 32;

    private final Map<String, List<String>> subclasses = new HashMap<String, List<String>>();
    private final List<CIMInstance> instances = new ArrayList<CIMInstance>();
    private final List<CIMInstance> created = new ArrayList<CIMInstance>();
    private final String ownAddress;
    private HttpsServer server;

    /** The printed line of each request, oldest first. */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<String>());

    public static void main(String[] args) throws Exception {
        new CimServer(args[0], args.length > 1 ? args[1] : "127.0.0.1").start(PORT);
        System.out.println("CIM server stand-in on port " + PORT + " with " + args[0]);
    }

    public CimServer(String dataFile, String ownAddress) throws IOException {
        this.ownAddress = ownAddress;
        try (Reader in = Files.newBufferedReader(Paths.get(dataFile), StandardCharsets.UTF_8)) {
            JsonObject data = JsonParser.parseReader(in).getAsJsonObject();
            for (Map.Entry<String, JsonElement> entry : data.getAsJsonObject("subclasses").entrySet()) {
                List<String> names = new ArrayList<String>();
                entry.getValue().getAsJsonArray().forEach(name -> names.add(name.getAsString()));
                subclasses.put(entry.getKey(), names);
            }
            for (JsonElement element : data.getAsJsonArray("instances")) {
                instances.add(instance(element.getAsJsonObject()));
            }
        }
    }

    private static CIMInstance instance(JsonObject data) {
        List<String> keyNames = new ArrayList<String>();
        data.getAsJsonArray("keys").forEach(name -> keyNames.add(name.getAsString()));
        List<CIMProperty<?>> properties = new ArrayList<CIMProperty<?>>();
        List<CIMProperty<?>> keys = new ArrayList<CIMProperty<?>>();
        for (Map.Entry<String, JsonElement> entry : data.getAsJsonObject("properties").entrySet()) {
            boolean key = keyNames.contains(entry.getKey());
            // Every property is typed as a string, whatever the JSON holds, where a CIM server
            // types each property by its class schema, for example uint16 or uint32.
            CIMProperty<?> property = new CIMProperty<Object>(entry.getKey(), CIMDataType.STRING_T,
                    value(entry.getValue()), key, false, null);
            properties.add(property);
            if (key) {
                keys.add(property);
            }
        }
        CIMObjectPath path = new CIMObjectPath(null, null, null, null, data.get("class").getAsString(),
                keys.toArray(new CIMProperty<?>[0]));
        return new CIMInstance(path, properties.toArray(new CIMProperty<?>[0]));
    }

    /** A JSON string is a string; an array of numbers an UnsignedInteger16[]; an array of strings a String[]. */
    private static Object value(JsonElement json) {
        if (!json.isJsonArray()) {
            return json.getAsString();
        }
        JsonArray array = json.getAsJsonArray();
        if (array.size() > 0 && array.get(0).getAsJsonPrimitive().isString()) {
            String[] strings = new String[array.size()];
            for (int i = 0; i < strings.length; i++) {
                strings[i] = array.get(i).getAsString();
            }
            return strings;
        }
        UnsignedInteger16[] numbers = new UnsignedInteger16[array.size()];
        for (int i = 0; i < numbers.length; i++) {
            numbers[i] = new UnsignedInteger16(array.get(i).getAsInt());
        }
        return numbers;
    }

    public void start(int port) throws Exception {
        server = HttpsServer.create(new InetSocketAddress(port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(selfSignedContext()));
        server.createContext("/cimom", exchange -> Wire.answer(exchange, answer((Object[]) Wire.read(exchange))));
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private static SSLContext selfSignedContext() throws Exception {
        Path store = Files.createTempDirectory("cimserver").resolve("cimserver.p12");
        char[] password = "cimserver".toCharArray();
        Process keytool = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(),
                "-genkeypair", "-alias", "cimserver", "-keyalg", "RSA", "-keysize", "2048", "-validity", "30",
                "-dname", "CN=cimserver", "-storetype", "PKCS12", "-keystore", store.toString(),
                "-storepass", new String(password)).redirectErrorStream(true)
                .redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        if (keytool.waitFor() != 0) {
            throw new IOException("keytool could not make the server's certificate");
        }
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(store.toFile())) {
            keys.load(in, password);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, password);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keyManagers.getKeyManagers(), null, null);
        return context;
    }

    synchronized Object answer(Object[] request) {
        String operation = (String) request[0];
        Object target = request[1];
        String method = request.length > 2 ? (String) request[2] : "";
        CIMArgument<?>[] inArgs = request.length > 3 && request[3] != null ? (CIMArgument<?>[]) request[3]
                : new CIMArgument<?>[0];
        StringBuilder line = new StringBuilder(operation + " " + target + " " + method);
        for (CIMArgument<?> arg : inArgs) {
            if (arg != null) {
                Object value = arg.getValue();
                line.append(' ').append(arg.getName()).append('=')
                        .append(value instanceof Object[] ? Arrays.toString((Object[]) value) : value);
            }
        }
        System.out.println(line.toString().trim());
        requests.add(line.toString().trim());
        try {
            if (operation.equals("createInstance")) {
                return create((CIMInstance) target);
            }
            CIMObjectPath path = (CIMObjectPath) target;
            switch (operation) {
                case "enumerateInstances":
                    return matching(path).toArray(new CIMInstance[0]);
                case "enumerateInstanceNames":
                    List<CIMObjectPath> names = new ArrayList<CIMObjectPath>();
                    for (CIMInstance instance : matching(path)) {
                        CIMObjectPath own = instance.getObjectPath();
                        names.add(new CIMObjectPath(null, null, null, path.getNamespace(), own.getObjectName(),
                                own.getKeys()));
                    }
                    return names.toArray(new CIMObjectPath[0]);
                case "getInstance":
                    return existing(path);
                case "deleteInstance":
                    // Only instances created at run time are removed. An instance from the data
                    // file stays listed here even though the call answers "deleted".
                    created.remove(existing(path));
                    return "deleted";
                case "invokeMethod":
                    return invoke(path, method, inArgs);
                default:
                    // Operations other than these six answer CIM_ERR_FAILED here. A CIM server
                    // also serves standard operations such as associators, references and
                    // modifyInstance.
                    return new WBEMException(WBEMException.CIM_ERR_FAILED, "Operation not supported: " + operation);
            }
        } catch (WBEMException e) {
            return e;
        }
    }

    /** A created instance's path carries all its properties as keys. */
    private CIMObjectPath create(CIMInstance instance) {
        // A CIM server builds this path from the class's key properties only, not from every
        // property.
        CIMObjectPath path = new CIMObjectPath(null, null, null, instance.getObjectPath().getNamespace(),
                instance.getClassName(), instance.getProperties());
        created.add(new CIMInstance(path, instance.getProperties()));
        return path;
    }

    private List<CIMInstance> all() {
        List<CIMInstance> all = new ArrayList<CIMInstance>(instances);
        all.addAll(created);
        return all;
    }

    private boolean isA(String className, String wanted) {
        if (className.equalsIgnoreCase(wanted)) {
            return true;
        }
        for (String subclass : subclasses.getOrDefault(wanted, Collections.<String>emptyList())) {
            if (isA(className, subclass)) {
                return true;
            }
        }
        return false;
    }

    /** The instances of the path's class and its subclasses whose properties equal every key of the path. */
    private List<CIMInstance> matching(CIMObjectPath path) {
        List<CIMInstance> found = new ArrayList<CIMInstance>();
        for (CIMInstance instance : all()) {
            // Only class and keys are compared, so the namespace of the path is ignored here. A
            // CIM server keeps instances apart by namespace.
            boolean match = isA(instance.getClassName(), path.getObjectName());
            for (CIMProperty<?> key : path.getKeys()) {
                CIMProperty<?> property = key == null ? null : instance.getProperty(key.getName());
                match &= key == null || property != null
                        && String.valueOf(property.getValue()).equals(String.valueOf(key.getValue()));
            }
            if (match) {
                found.add(instance);
            }
        }
        return found;
    }

    private CIMInstance find(CIMObjectPath path) {
        List<CIMInstance> found = matching(path);
        return found.isEmpty() ? null : found.get(0);
    }

    private CIMInstance existing(CIMObjectPath path) throws WBEMException {
        CIMInstance instance = find(path);
        if (instance == null) {
            throw new WBEMException(WBEMException.CIM_ERR_NOT_FOUND, "No instance " + path);
        }
        return instance;
    }

    private Object[] invoke(CIMObjectPath target, String method, CIMArgument<?>[] inArgs) throws WBEMException {
        CIMInstance instance = existing(target);
        CIMObjectPath element = target;
        for (CIMArgument<?> arg : inArgs) {
            if (arg != null && arg.getValue() instanceof CIMObjectPath) {
                if (find((CIMObjectPath) arg.getValue()) == null) {
                    return new Object[] { new UnsignedInteger32(5), new CIMArgument<?>[0] };
                }
                if (arg.getName().equals("TheElement")) {
                    element = (CIMObjectPath) arg.getValue();
                }
            }
        }
        if (method.equals("GetRecords")) {
            String[] records = (String[]) instance.getProperty("Records").getValue();
            int count = Math.min(records.length, ((Number) argument(inArgs, "NumberOfRecords")).intValue());
            return new Object[] { new UnsignedInteger32(0), new CIMArgument<?>[] {
                    new CIMArgument<String[]>("EventRecords", CIMDataType.STRING_T, Arrays.copyOf(records, count)) } };
        }
        CIMArgument<?>[] outArgs = new CIMArgument<?>[0];
        if (method.equals("InvokeCommandEx")) {
            byte[] cmd = Base64.getMimeDecoder().decode((String) argument(inArgs, "cmd"));
            byte[] reply = Arrays.copyOf(cmd, HEADER + ByteBuffer.wrap(cmd, 28, 4).order(ByteOrder.LITTLE_ENDIAN).getInt());
            long status = storeLib(cmd, reply, String.valueOf(target.getKey("SystemName").getValue()));
            outArgs = new CIMArgument<?>[] {
                    new CIMArgument<UnsignedInteger32>("Status", CIMDataType.UINT32_T, new UnsignedInteger32(status)),
                    new CIMArgument<String>("Response", CIMDataType.STRING_T, Base64.getEncoder().encodeToString(reply)) };
            if (status != 0 || cmd[0] != 4 || cmd[1] != 1) {
                return new Object[] { new UnsignedInteger32(0), outArgs };
            }
        }
        alert(element, target, method);
        return new Object[] { new UnsignedInteger32(0), outArgs };
    }

    private static Object argument(CIMArgument<?>[] args, String name) {
        for (CIMArgument<?> arg : args) {
            if (arg != null && arg.getName().equals(name)) {
                return arg.getValue();
            }
        }
        return null;
    }

    /** Carries out a StoreLib command packet (32-byte header, then data) on the controller; returns its status. */
    private long storeLib(byte[] cmd, byte[] reply, String sasAddress) {
        ByteBuffer packet = ByteBuffer.wrap(reply).order(ByteOrder.LITTLE_ENDIAN);
        int type = cmd[0];
        int command = cmd[1];
        CIMInstance controller = find(view("STX_ControllerView", "SVDeviceID", sasAddress, null, null));
        int controllerId = packet.getInt(4) - (type == 10 ? 0x2000000 : 0);
        if (controller == null || controllerId != Integer.parseInt(text(controller, "CVControllerID"))) {
            return 7;
        }
        String pdId = String.valueOf(packet.getShort(8));
        CIMInstance pd = find(view("STX_DiskDriveView", "DDSystemName", sasAddress, "PDId", pdId));
        if (type == 1 && command == 0) {
            reply[HEADER + 0x7c9] = Byte.parseByte(text(controller, "CVTemperatureROC"));
        } else if (type == 2 && command == 0 && pd != null) {
            reply[HEADER + 0x192] = Byte.parseByte(text(pd, "DDTemperature"));
        } else if (type == 10 && command == 2) {
            packet.putInt(HEADER + 4, Integer.parseInt(text(controller, "CVControllerSSDLifeLeft")));
            packet.putShort(HEADER + 18, Short.parseShort(text(controller, "CVControllerTemperature")));
        } else if (type == 10 && command == 3 && pd != null) {
            packet.putShort(HEADER + 2, Short.parseShort(text(pd, "SSDTemperature")));
            packet.putInt(HEADER + 8, Integer.parseInt(text(pd, "SSDLifeLeft")));
        } else if (type != 4 || command != 1) {
            return 1;
        }
        return 0;
    }

    private static CIMObjectPath view(String className, String key, String value, String key2, String value2) {
        List<CIMProperty<?>> keys = new ArrayList<CIMProperty<?>>();
        keys.add(new CIMProperty<String>(key, CIMDataType.STRING_T, value));
        if (key2 != null) {
            keys.add(new CIMProperty<String>(key2, CIMDataType.STRING_T, value2));
        }
        return new CIMObjectPath(null, null, null, null, className, keys.toArray(new CIMProperty<?>[0]));
    }

    private static String text(CIMInstance instance, String property) {
        return String.valueOf(instance.getProperty(property).getValue());
    }

    /** POSTs one STX_AlertIndication to the destination of each subscription. */
    private void alert(CIMObjectPath element, CIMObjectPath target, String method) {
        CIMProperty<?> system = target.getKey("SystemName") != null ? target.getKey("SystemName") : target.getKey("Name");
        CIMObjectPath alerting = new CIMObjectPath(null, ownAddress, null, element.getNamespace(),
                element.getObjectName(), element.getKeys());
        CIMInstance indication = new CIMInstance(
                new CIMObjectPath(null, null, null, "root/interop", "STX_AlertIndication", null),
                new CIMProperty<?>[] {
                        new CIMProperty<String>("AlertingManagedElement", CIMDataType.STRING_T, alerting.toString()),
                        new CIMProperty<String>("SystemName", CIMDataType.STRING_T,
                                system == null ? "" : String.valueOf(system.getValue())),
                        new CIMProperty<String>("Description", CIMDataType.STRING_T, method + " on " + target) });
        for (CIMInstance subscription : new ArrayList<CIMInstance>(created)) {
            if (!subscription.getClassName().equals("CIM_IndicationSubscription")) {
                continue;
            }
            CIMInstance handler = find((CIMObjectPath) subscription.getProperty("Handler").getValue());
            String destination = handler == null ? null : text(handler, "Destination");
            try {
                Wire.post(new URL(destination).openConnection(), indication);
                System.out.println("alert " + method + " sent to " + destination);
            } catch (IOException e) {
                System.out.println("alert " + method + " not delivered to " + destination + ": " + e);
            }
        }
    }
}
