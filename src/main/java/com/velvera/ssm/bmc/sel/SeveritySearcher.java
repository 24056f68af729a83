package com.velvera.ssm.bmc.sel;

import com.velvera.ssm.ipmi.SELRecordBean;

import java.util.Map;

/**
 * Finds the severity of a SEL record.
 */
public final class SeveritySearcher {

    private SeveritySearcher() {
    }

    /**
     * The severity SSM's table configures for the record's key (see {@link CheckSelUtil#getSELRecordKey}); the
     * table value is a {@link SeverityEnum} or a text naming one (see {@link SeverityEnum#parse}). Without a
     * usable entry, the severity decoded from the record (see {@link SeverityEnum#decode}).
     *
     * @param table SSM's SEL severity table, by record key
     * @return the severity, or null if neither the table nor the decoding gives one
     */
    public static SeverityEnum searchSeverity(Map<String, Object> table, SELRecordBean record) {
        String key = record.getSensorEventKey() != null ? record.getSensorEventKey()
                : CheckSelUtil.getSELRecordKey(record);
        Object configured = table.get(key);
        SeverityEnum severity = configured instanceof SeverityEnum ? (SeverityEnum) configured
                : configured == null ? null : SeverityEnum.parse(configured.toString());
        if (severity != null) {
            return severity;
        }
        return SeverityEnum.decode(record.getSensorType() & 0xFF, record.getEventType() & 0xFF,
                record.getEventData1() & 0xFF, CheckSelUtil.isDeassertion(record));
    }
}
