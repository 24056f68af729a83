/*
 * Records, in order, each exception a rejected command implementation produced, paired with its
 * class. BMCCommandProvider fills it while trying candidates and adds the errors as suppressed
 * exceptions when none fits; getErrors is a read-only live view.
 */
package com.velvera.ssm.bmc.exception;

import com.velvera.ssm.bmc.BMCCommand;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ErrorCollector {

    private final List<CommandError> errors = new ArrayList<>();

    public void add(Class<? extends BMCCommand> cmdType, BMCCommandRequestException e) {
        errors.add(new CommandError(cmdType, e));
    }

    public List<CommandError> getErrors() {
        return Collections.unmodifiableList(errors);
    }

    public record CommandError(Class<? extends BMCCommand> commandType, BMCCommandRequestException error) {
    }
}
