/*
 * Chooses an implementation of a command interface at run time. findProviders loads the registered
 * ServiceLoader providers of that interface, drops abstract types and sorts them by Order value.
 * createCommand instantiates each in that order, sets the config and returns the first whose
 * canExecute is true, so lower Order values win. Reasons for rejection are gathered in an
 * ErrorCollector and attached as suppressed exceptions when no candidate fits.
 */
package com.velvera.ssm.bmc;

import com.velvera.ssm.annotation.Order;
import com.velvera.ssm.bmc.exception.BMCCommandRequestException;
import com.velvera.ssm.bmc.exception.ErrorCollector;

import java.lang.reflect.Modifier;
import java.util.Comparator;
import java.util.List;
import java.util.ServiceConfigurationError;
import java.util.ServiceLoader;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BMCCommandProvider {

    private static Logger logger = LoggerFactory.getLogger(BMCCommandProvider.class);
    private static final BMCCommandProvider instance = new BMCCommandProvider();

    public static BMCCommandProvider get() {
        return instance;
    }

    public <T extends BMCCommand> T createCommand(BmcInterfaceConfig config, Class<T> type)
            throws BMCCommandRequestException {
        ErrorCollector errorCollector = new ErrorCollector();
        for (ServiceLoader.Provider<T> provider : findProviders(type)) {
            Class<? extends T> cmdType = provider.type();
            try {
                // Instantiation failures arrive as ServiceConfigurationError from get; catching
                // them lets the loop try the next candidate while keeping the reason.
                T command = provider.get();
                command.setBMCInterfaceConfig(config);
                if (command.canExecute(errorCollector)) {
                    logger.debug("{} uses {}", type.getSimpleName(), cmdType.getName());
                    return command;
                }
            } catch (ServiceConfigurationError | RuntimeException e) {
                errorCollector.add(cmdType, new BMCCommandRequestException(config,
                        cmdType.getName() + " failed to check the BMC: " + e, e));
            }
        }

        BMCCommandRequestException ex = new BMCCommandRequestException(config, "No " + type.getName()
                + " command can execute with protocol " + config.getProtocol() + " on " + config.getIp());
        errorCollector.getErrors().forEach(error -> ex.addSuppressed(error.error()));
        throw ex;
    }

    private static <T> List<ServiceLoader.Provider<T>> findProviders(Class<T> type) {
        return ServiceLoader.load(type).stream()
                .filter(provider -> !Modifier.isAbstract(provider.type().getModifiers()))
                .sorted(Comparator.comparingInt(provider -> orderOf(provider.type())))
                .collect(Collectors.toList());
    }

    private static int orderOf(Class<?> cmdType) {
        Order order = cmdType.getAnnotation(Order.class);
        return order == null ? Integer.MAX_VALUE : order.value();
    }
}
