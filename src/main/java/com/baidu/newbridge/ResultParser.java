/*
 * Reads the members of one JSON object from a JsonReader into a ParsedContent holding a name, a
 * hidden flag and a list of items, each item parsed by ContentItemParser. Member names are matched
 * through the NAMES options and unknown members are skipped, so extra fields do not break parsing.
 * The reader must already be inside the object; parse stops when hasNext turns false and leaves
 * the closing brace to the caller.
 */
package com.baidu.newbridge;

import com.airbnb.lottie.parser.moshi.JsonReader;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 解析包含名称、隐藏标记与子项列表的内容
 */
public class ResultParser {

    /**
     * Selector order fixes the indexes that selectName returns and parse switches on: "nm" is 0,
     * "hd" is 1, "it" is 2.
     */
    public static JsonReader.Options NAMES;
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    static {
        // When the class-init interceptor returns a result with flag bit 1 set, initialisation is
        // finished through invokePostClinit and NAMES is not assigned here; in every other case
        // NAMES is built from the same three names.
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeClinit(-1497476509, "Lcom/baidu/newbridge/ou2;");
            if (result != null) {
                Interceptable interceptor = result.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                if ((result.flags & 1) != 0) {
                    interceptable.invokePostClinit(-1497476509, "Lcom/baidu/newbridge/ou2;");
                } else {
                    NAMES = JsonReader.Options.of("nm", "hd", "it");
                }
            } else {
                NAMES = JsonReader.Options.of("nm", "hd", "it");
            }
        } else {
            NAMES = JsonReader.Options.of(
                    "nm",
                    "hd",
                    "it"
            );
        }
    }

    public static ParsedContent parse(JsonReader reader, Composition composition) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(65537, null, reader, composition);
            if (result != null) {
                return (ParsedContent) result.objValue;
            }
        }
        boolean hidden = false;
        String name = null;
        List<ContentFactory> items = new ArrayList<>();
        while (reader.hasNext()) {
            // selectName gives -1 for a name not in NAMES, which falls to the default branch and
            // is skipped.
            switch (reader.selectName(NAMES)) {
                case 0:
                    name = reader.nextString();
                    break;
                case 1:
                    hidden = reader.nextBoolean();
                    break;
                case 2:
                    // "it" holds an array; items that ContentItemParser returns as null are
                    // dropped instead of stored.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        ContentFactory item = ContentItemParser.parse(reader, composition);
                        if (item != null) {
                            items.add(item);
                        }
                    }
                    reader.endArray();
                    break;
                default:
                    reader.skipValue();
            }
        }
        // Missing members keep their defaults: name null, hidden false, items an empty list.
        return new ParsedContent(name, items, hidden);
    }
}
