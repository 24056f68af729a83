/*
 * Converts between DmiInfoData and UTF-8 text with one name=value field per line.
 * covertToDmiInfoData reads a file into ordered fields, skipping blank lines and lines starting
 * with #; covertToFile writes fields to a new temporary file. It rejects any field that would not
 * read back unchanged, so valid data round-trips, except that a null value comes back as "".
 */
package com.velvera.ssm.bmc.dmi;

import java.io.IOException;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

public final class DmiInfoConverter {
    private static final String FILE_PREFIX = "BIOS_NEW_DMI";

    private DmiInfoConverter() {
    }

    public static DmiInfoData covertToDmiInfoData(Path dmiFile) throws IOException, DmiConvertFailException {
        List<String> lines;
        try {
            // Invalid UTF-8 raises MalformedInputException, a CharacterCodingException, which
            // becomes DmiConvertFailException; other I/O errors propagate as IOException.
            lines = Files.readAllLines(dmiFile, StandardCharsets.UTF_8);
        } catch (CharacterCodingException e) {
            throw new DmiConvertFailException("DMI file " + dmiFile + " is not UTF-8 text", e);
        }
        DmiInfoData data = new DmiInfoData();
        // Counts skipped lines too, so the error names the real line of the file.
        int lineNumber = 0;
        for (String line : lines) {
            lineNumber++;
            // A # counts only as the first character: "  #x=1" is read as field "#x".
            if (line.trim().isEmpty() || line.startsWith("#")) {
                continue;
            }
            int separator = line.indexOf('=');
            // Both a line without '=' such as "abc" and an empty name such as "=5" are rejected.
            String name = separator < 0 ? "" : line.substring(0, separator).trim();
            if (name.isEmpty()) {
                throw new DmiConvertFailException("Line " + lineNumber + " of DMI file " + dmiFile
                        + " is not a name=value field");
            }
            // Splits at the first '=' and keeps the value untrimmed, so "Product = A=B" gives "
            // A=B"; a repeated name overwrites the value but keeps its first position.
            data.put(name, line.substring(separator + 1));
        }
        return data;
    }

    public static Path covertToFile(DmiInfoData data) throws IOException, DmiConvertFailException {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> field : data.getFields().entrySet()) {
            String name = field.getKey();
            String value = field.getValue() == null ? "" : field.getValue();
            // Each check keeps the line readable back: " a" would be trimmed on read, "#a"
            // skipped, and "a=b" split at its '='.
            if (name == null || name.trim().isEmpty() || !name.equals(name.trim()) || name.startsWith("#")
                    || name.contains("=") || hasLineBreak(name) || hasLineBreak(value)) {
                throw new DmiConvertFailException("DMI field \"" + name + "\" cannot be written as name=value");
            }
            text.append(name).append('=').append(value).append('\n');
        }
        // A new file in the default temp directory on each call; the caller must delete it.
        Path file = Files.createTempFile(FILE_PREFIX, ".txt");
        Files.write(file, text.toString().getBytes(StandardCharsets.UTF_8));
        return file;
    }

    private static boolean hasLineBreak(String text) {
        // Both \n and \r count, since readAllLines ends lines at either.
        return text.indexOf('\n') >= 0 || text.indexOf('\r') >= 0;
    }
}
