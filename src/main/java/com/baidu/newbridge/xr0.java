/*
 * Parses one font-character JSON object into a FontCharacter: ch, size, w, style and fFamily are
 * read directly, and the shapes array inside data becomes parsed content items. Both Options
 * tables are built once at class load and shared by every parse call. The reader must sit at the
 * object's opening brace and ends just past its closing one.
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

public class xr0 {
    /**
     * The order of these names fixes the indexes selectName returns, so cases 0 to 5 in parse must
     * stay in the same order as the names.
     */
    public static JsonReader.Options CHARACTER_NAMES;
    public static JsonReader.Options SHAPE_NAMES;
    // Titan hotfix interceptor; when set, a patch may take over the methods below
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    static {
        // Titan may take over the static initialisation of this class
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeClinit(-1497211335, "Lcom/baidu/newbridge/xr0;");
            if (result != null) {
                Interceptable interceptor = result.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                // With flag bit 1 set, the post-clinit hook runs instead of building the tables
                // here.
                if ((result.flags & 1) != 0) {
                    interceptable.invokePostClinit(-1497211335, "Lcom/baidu/newbridge/xr0;");
                } else {
                    CHARACTER_NAMES = JsonReader.Options.of("ch", "size", "w", "style", "fFamily", "data");
                    SHAPE_NAMES = JsonReader.Options.of("shapes");
                }
            } else {
                CHARACTER_NAMES = JsonReader.Options.of("ch", "size", "w", "style", "fFamily", "data");
                SHAPE_NAMES = JsonReader.Options.of("shapes");
            }
        } else {
            CHARACTER_NAMES = JsonReader.Options.of("ch", "size", "w", "style", "fFamily", "data");
            SHAPE_NAMES = JsonReader.Options.of("shapes");
        }
    }

    public static FontCharacter parse(JsonReader reader, Composition composition) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(65537, null, reader, composition);
            if (result != null) {
                return (FontCharacter) result.objValue;
            }
        }
        List<ParsedContent> list = new ArrayList<>();
        // Defaults for absent keys: character 0, size and width 0, style and family null, and an
        // empty content list.
        char c = 0;
        double size = 0;
        double width = 0;
        String style = null;
        String family = null;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(CHARACTER_NAMES)) {
                case 0:
                    // Only the first char is kept, so "AB" gives 'A'; an empty string throws
                    // StringIndexOutOfBoundsException.
                    c = reader.nextString().charAt(0);
                    break;
                case 1:
                    size = reader.nextDouble();
                    break;
                case 2:
                    width = reader.nextDouble();
                    break;
                case 3:
                    style = reader.nextString();
                    break;
                case 4:
                    family = reader.nextString();
                    break;
                case 5:
                    reader.beginObject();
                    while (reader.hasNext()) {
                        // Within data, any key other than shapes is skipped along with its value.
                        if (reader.selectName(SHAPE_NAMES) != 0) {
                            reader.skipName();
                            reader.skipValue();
                        } else {
                            reader.beginArray();
                            while (reader.hasNext()) {
                                // Each element goes through ContentItemParser and is cast to
                                // ParsedContent; a shapes array of two items adds two entries.
                                list.add((ParsedContent) ContentItemParser.parse(reader, composition));
                            }
                            reader.endArray();
                        }
                    }
                    reader.endObject();
                    break;
                default:
                    // Unknown keys are skipped so the reader stays aligned on the next name.
                    reader.skipName();
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        // For example {"ch":"A","size":12,"w":7.5} yields character 'A', size 12.0, width 7.5,
        // null style and family, and no content.
        return new FontCharacter(list, c, size, width, style, family);
    }
}
