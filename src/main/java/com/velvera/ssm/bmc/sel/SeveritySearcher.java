/*
 * Finds a SEL record's severity by looking it up in a configured table first and falling back to
 * SeverityEnum.decode.
 */
package com.velvera.ssm.bmc.sel;

import com.velvera.ssm.ipmi.SELRecordBean;

import java.util.Map;

public final class SeveritySearcher {

    private SeveritySearcher() {
    }

    public static SeverityEnum searchSeverity(Map<String, Object> table, SELRecordBean record) {
        // The record's own sensor event key takes precedence over the key CheckSelUtil builds.
        String key = record.getSensorEventKey() != null ? record.getSensorEventKey()
                : CheckSelUtil.getSELRecordKey(record);
        Object configured = table.get(key);
        // A table value may be a SeverityEnum or any object whose text parse accepts; any other
        // value falls through to decode.
        SeverityEnum severity = configured instanceof SeverityEnum ? (SeverityEnum) configured
                : configured == null ? null : SeverityEnum.parse(configured.toString());
        if (severity != null) {
            return severity;
        }
        return SeverityEnum.decode(record.getSensorType() & 0xFF, record.getEventType() & 0xFF,
                record.getEventData1() & 0xFF, CheckSelUtil.isDeassertion(record));
    }
}
