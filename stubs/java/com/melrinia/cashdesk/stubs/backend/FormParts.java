// Stand-in for the cloud backend (REST API at base_url + base_api): reads the multipart/form-data and
// x-www-form-urlencoded request bodies the backend's OAuth2 token endpoint accepts.
package com.melrinia.cashdesk.stubs.backend;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

final class FormParts {

    private FormParts() {
    }

    /** Text fields of a form body, by name; file parts keep their raw text. */
    static Map<String, String> parse(String contentType, byte[] body) {
        Map<String, String> fields = new LinkedHashMap<>();
        if (contentType == null) return fields;
        String lower = contentType.toLowerCase();
        if (lower.startsWith("multipart/")) {
            String boundary = null;
            for (String p : contentType.split(";")) {
                String t = p.trim();
                if (t.startsWith("boundary=")) boundary = t.substring(9).replace("\"", "");
            }
            if (boundary == null) return fields;
            String text = new String(body, StandardCharsets.UTF_8);
            String delimiter = "--" + boundary;
            for (String part : text.split(java.util.regex.Pattern.quote(delimiter))) {
                int headerEnd = part.indexOf("\r\n\r\n");
                if (headerEnd < 0) continue;
                String headers = part.substring(0, headerEnd);
                String value = part.substring(headerEnd + 4);
                if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
                String name = null;
                for (String line : headers.split("\r\n")) {
                    if (!line.toLowerCase().startsWith("content-disposition")) continue;
                    for (String attr : line.split(";")) {
                        String a = attr.trim();
                        if (a.startsWith("name=")) name = a.substring(5).replace("\"", "");
                    }
                }
                if (name != null) fields.put(name, value);
            }
        } else if (lower.startsWith("application/x-www-form-urlencoded")) {
            fields.putAll(query(new String(body, StandardCharsets.UTF_8)));
        }
        return fields;
    }

    /** Decoded query-string pairs; a repeated name keeps its values joined by commas. */
    static Map<String, String> query(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            out.merge(k, v, (a, b) -> a + "," + b);
        }
        return out;
    }
}
