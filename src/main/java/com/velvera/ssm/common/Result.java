package com.velvera.ssm.common;

import java.util.ArrayList;
import java.util.List;

/**
 * Mutable outcome holder with a success flag plus collected exceptions; getErrors returns the live
 * list, so changes made to it show up here.
 */
public class Result {
    private boolean success;
    private final List<Exception> errors = new ArrayList<>();

    public Result(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public List<Exception> getErrors() {
        return errors;
    }

    public void addErrors(Exception e) {
        errors.add(e);
    }
}
