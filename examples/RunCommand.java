/*
 * Runs one BMC command from the command line. main builds a Redfish config from the first three
 * arguments, findCommandInterface maps the fourth to a command interface through service-file
 * names, and BMCCommandProvider supplies an implementation. findMethod picks the method from the
 * remaining arguments, convert turns each string into its parameter type, and format prints the
 * result recursively. findMethod strips a matched method name from the shared argument list, so
 * conversion must run after it.
 */
import com.velvera.ssm.bmc.BMCCommand;
import com.velvera.ssm.bmc.BMCCommandProvider;
import com.velvera.ssm.bmc.BmcInterfaceConfig;
import com.velvera.ssm.bmc.BmcProtocol;

import java.io.File;
import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Optional;

/**
 * Plays SSM's part: builds the BMC config from the arguments, obtains the command through
 * BMCCommandProvider, calls it and prints the result.
 *
 * Usage: RunCommand <address> <user> <password> <CommandInterface> [method] [arguments...]
 * e.g.   RunCommand 127.0.0.1:8443 ADMIN ADMIN GetGUIDCommand
 */
public class RunCommand {
    public static void main(String[] args) throws Exception {
        // The protocol is REDFISH whatever the arguments say.
        BmcInterfaceConfig config = BmcInterfaceConfig.custom().withIp(args[0]).withId(args[1]).withPasswd(args[2])
                .withProtocol(BmcProtocol.REDFISH).build();
        Class<? extends BMCCommand> type = findCommandInterface(args[3]);
        BMCCommand command = BMCCommandProvider.get().createCommand(config, type);

        // Copied into an ArrayList because findMethod may remove the method name, and the
        // fixed-size list from Arrays.asList would throw UnsupportedOperationException on remove.
        List<String> rest = new ArrayList<>(Arrays.asList(args).subList(4, args.length));
        Method method = findMethod(type, rest);
        Class<?>[] parameterTypes = method.getParameterTypes();
        Object[] values = new Object[parameterTypes.length];
        // Parameters past the given arguments can only be an omitted trailing varargs parameter,
        // so each gets an empty array of its component type; e.g. GetLanConfCommand with no
        // arguments gets an empty LanConfigurationEnum array.
        for (int i = 0; i < values.length; i++) {
            values[i] = i < rest.size() ? convert(rest.get(i), parameterTypes[i])
                    : Array.newInstance(parameterTypes[i].getComponentType(), 0);
        }
        System.out.println(command.getClass().getSimpleName() + "." + method.getName() + ": "
                + format(method.invoke(command, values)));
    }

    /** The command interfaces are the service files the module registers its commands under. */
    @SuppressWarnings("unchecked")
    private static Class<? extends BMCCommand> findCommandInterface(String simpleName) throws Exception {
        for (URL url : Collections.list(RunCommand.class.getClassLoader().getResources("META-INF/services"))) {
            String[] names = "file".equals(url.getProtocol()) ? new File(url.toURI()).list() : new String[0];
            for (String name : names) {
                // Service files are named after the interface's fully qualified name, so
                // GetGUIDCommand matches com.velvera.ssm.bmc.chassis.GetGUIDCommand; only
                // file-system directories are listed, and the first match is returned.
                if (name.startsWith("com.velvera.ssm.bmc.") && name.endsWith("." + simpleName)) {
                    return (Class<? extends BMCCommand>) Class.forName(name);
                }
            }
        }
        throw new IllegalArgumentException("No command interface " + simpleName);
    }

    /** The named method, or else the command's own method whose parameters match the arguments in number
     *  (a trailing varargs parameter may be left empty). */
    private static Method findMethod(Class<?> type, List<String> rest) {
        // The first argument names the method and the rest must equal its parameter count, e.g.
        // execute 3 true selects SetBladeUIDCommand.execute(Integer, boolean).
        for (Method m : type.getMethods()) {
            if (!rest.isEmpty() && m.getName().equals(rest.get(0)) && m.getParameterCount() == rest.size() - 1) {
                rest.remove(0);
                return m;
            }
        }
        // getMethods has no fixed order, so when several methods fit without a name, as
        // clearIntrusion and isChassisIntrusionCleared both do with no arguments, which one runs
        // is not fixed; give the name to choose.
        for (Method m : type.getMethods()) {
            if (m.getDeclaringClass() != BMCCommand.class && !Modifier.isStatic(m.getModifiers())
                    && (m.getParameterCount() == rest.size()
                        || m.isVarArgs() && m.getParameterCount() == rest.size() + 1)) {
                return m;
            }
        }
        throw new IllegalArgumentException("No method of " + type.getSimpleName() + " takes " + rest.size() + " arguments");
    }

    /**
     * Integer.decode accepts decimal, 0x hex and leading-0 octal, so 0x10 gives 16 and 010 gives
     * 8; a byte keeps the low eight bits, so 200 becomes -56. Booleans are true only for "true" in
     * any case, and enums need the exact constant name.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object convert(String value, Class<?> type) {
        if (type == int.class || type == Integer.class) {
            return Integer.decode(value);
        } else if (type == byte.class || type == Byte.class) {
            return Integer.decode(value).byteValue();
        } else if (type == boolean.class || type == Boolean.class) {
            return Boolean.parseBoolean(value);
        } else if (type.isEnum()) {
            return Enum.valueOf((Class<? extends Enum>) type, value);
        }
        return value;
    }

    private static String format(Object result) throws Exception {
        if (result instanceof byte[]) {
            StringBuilder hex = new StringBuilder();
            for (byte b : (byte[]) result) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } else if (result instanceof Optional) {
            return format(((Optional<?>) result).orElse(null));
        } else if (result instanceof Collection) {
            StringBuilder lines = new StringBuilder();
            for (Object item : (Collection<?>) result) {
                lines.append(System.lineSeparator()).append("  ").append(format(item));
            }
            return lines.toString();
        } else if (result == null || result.getClass().getName().startsWith("java.")
                || result.getClass().getMethod("toString").getDeclaringClass() != Object.class) {
            // Null, JDK types and classes overriding toString print via String.valueOf; any other
            // object is expanded below.
            return String.valueOf(result);
        }
        // Other objects print as {getName=value, ...} from public no-argument get and is methods,
        // recursing so nested lists such as Blade.getNodes expand; entry order follows getMethods.
        StringBuilder fields = new StringBuilder("{");
        for (Method m : result.getClass().getMethods()) {
            if (m.getParameterCount() == 0 && m.getDeclaringClass() != Object.class
                    && (m.getName().startsWith("get") || m.getName().startsWith("is"))) {
                Object value;
                try {
                    value = m.invoke(result);
                } catch (InvocationTargetException e) {
                    continue; // a getter this result does not support
                }
                fields.append(fields.length() > 1 ? ", " : "").append(m.getName()).append("=").append(format(value));
            }
        }
        return fields.append("}").toString();
    }
}
