package com.velvera.ssm.bmc.exception;

import com.velvera.ssm.bmc.BMCCommand;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Collects why command implementations refused to execute, while {@code BMCCommandProvider} looks for one that can.
 */
public class ErrorCollector {

    private final List<CommandError> errors = new ArrayList<>();

    public void add(Class<? extends BMCCommand> cmdType, BMCCommandRequestException e) {
        errors.add(new CommandError(cmdType, e));
    }

    public List<CommandError> getErrors() {
        return Collections.unmodifiableList(errors);
    }

    /**
     * The refusal of one command implementation.
     */
    public record CommandError(Class<? extends BMCCommand> commandType, BMCCommandRequestException error) {
    }
}
