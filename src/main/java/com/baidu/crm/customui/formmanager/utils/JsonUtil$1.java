/*
 * Gson adapter for numbers that reads each non-null value as a string and parses it as a double,
 * so quoted and unquoted numbers both work and JSON null gives null. Writing passes the number
 * through unchanged.
 */
package com.baidu.crm.customui.formmanager.utils;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class JsonUtil$1 extends TypeAdapter<Number> {
    public JsonUtil$1() {
    }

    @Override
    public Number read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        } else {
            try {
                String result = in.nextString();
                // an empty string is read as NaN
                return (Number)("".equals(result) ? Double.NaN : Double.parseDouble(result));
            } catch (NumberFormatException e) {
                // Text that does not parse comes out as Gson's syntax error.
                throw new JsonSyntaxException(e);
            }
        }
    }

    @Override
    public void write(JsonWriter out, Number value) throws IOException {
        out.value(value);
    }
}
