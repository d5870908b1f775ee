/*
 * Renders a generated protocol message as indented protobuf-style text, finding its fields by
 * reflection. toText writes a "# " comment header and calls printMessage, which walks getters in
 * name order, decides which fields are present and passes each to printField. printField expands
 * lists and maps into repeated entries, converts names to snake case, and recurses back into
 * printMessage for nested messages with two more spaces of indent. Extensions and unknown fields
 * follow the regular fields.
 */
package o;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

final class TextFormatPrinter {
    /**
     * Shared blank run copied by appendIndent, filled once in the static block.
     */
    private static final char[] SPACES = new char[80];

    static {
        Arrays.fill(TextFormatPrinter.SPACES, ' ');
    }

    static String toText(ProtoMessage message, String comment) {
        StringBuilder sb = new StringBuilder();
        sb.append("# ");
        sb.append(comment);
        // No newline follows the comment here; each field starts with its own newline, so the
        // first field begins on the next line.
        TextFormatPrinter.printMessage(message, sb, 0);
        return sb.toString();
    }

    private static void printMessage(ProtoMessage message, StringBuilder sb, int indent) {
        // setters holds names only, while setterMethods holds the has methods. The TreeMap keeps
        // getters in name order, which fixes the order of the output fields.
        Set<String> setters = new HashSet<String>();
        Map<String, Method> setterMethods = new HashMap<String, Method>();
        Map<String, Method> getterMethods = new TreeMap<String, Method>();
        // Collect setter names, "has" methods and getters of the message class by reflection.
        for(Method method : message.getClass().getDeclaredMethods()) {
            if(!Modifier.isStatic(method.getModifiers()) && method.getName().length() >= 3) {
                // Setters are recorded whatever their visibility or parameters; has methods and
                // getters must be public and take no arguments.
                if(method.getName().startsWith("set")) {
                    setters.add(method.getName());
                    continue;
                }
                if(!Modifier.isPublic(method.getModifiers()) || method.getParameterTypes().length != 0) {
                    continue;
                }
                if(method.getName().startsWith("has")) {
                    setterMethods.put(method.getName(), method);
                    continue;
                }
                if(!method.getName().startsWith("get")) {
                    continue;
                }
                getterMethods.put(method.getName(), method);
            }
        }
        for(Map.Entry<String, Method> entry : getterMethods.entrySet()) {
            String suffix = entry.getKey().substring(3);
            // Repeated fields are exposed as "...List" getters.
            if(suffix.endsWith("List") && !suffix.endsWith("OrBuilderList") && !suffix.equals("List")) {
                Method listGetter = entry.getValue();
                if(listGetter != null && listGetter.getReturnType().equals(List.class)) {
                    TextFormatPrinter.printField(sb, indent, suffix.substring(0, suffix.length() - 4), GeneratedProtoMessage.invokeOrDie(listGetter, message));
                    continue;
                }
            }
            // Map fields are exposed as "...Map" getters.
            if(suffix.endsWith("Map") && !suffix.equals("Map")) {
                Method mapGetter = entry.getValue();
                // Deprecated or non-public map getters fall through to the plain-field checks
                // below.
                if(mapGetter != null && mapGetter.getReturnType().equals(Map.class) && !mapGetter.isAnnotationPresent(Deprecated.class) && Modifier.isPublic(mapGetter.getModifiers())) {
                    TextFormatPrinter.printField(sb, indent, suffix.substring(0, suffix.length() - 3), GeneratedProtoMessage.invokeOrDie(mapGetter, message));
                    continue;
                }
            }
            // A plain field needs a matching setter. getXBytes is skipped when getX exists, so a
            // string field is printed once and not again as its byte view.
            if(!setters.contains("set" + suffix) || (suffix.endsWith("Bytes")) && getterMethods.containsKey("get" + suffix.substring(0, suffix.length() - 5))) {
                continue;
            }
            Method getMethod = entry.getValue();
            Method hasMethod = setterMethods.get("has" + suffix);
            if(getMethod != null) {
                Object value = GeneratedProtoMessage.invokeOrDie(getMethod, message);
                // With a has method, its result decides presence; without one, the field is
                // printed only when isDefaultValue returns false.
                if(hasMethod == null ? !TextFormatPrinter.isDefaultValue(value) : ((Boolean)GeneratedProtoMessage.invokeOrDie(hasMethod, message)).booleanValue()) {
                    TextFormatPrinter.printField(sb, indent, suffix, value);
                }
            }
        }
        if(message instanceof GeneratedProtoMessage.ExtendableProto) {
            Iterator iter = ((GeneratedProtoMessage.ExtendableProto)message).extensions.iterator();
            while(iter.hasNext()) {
                Map.Entry<GeneratedProtoMessage.ExtensionInfo, Object> extension = (Map.Entry)iter.next();
                // Extensions are named by field number in brackets, such as [7]; printField leaves
                // that name as it is because it has no capitals.
                TextFormatPrinter.printField(sb, indent, "[" + extension.getKey().number + "]", extension.getValue());
            }
        }
        // The message must be a GeneratedProtoMessage here, or this cast throws.
        GeneratedProtoMessage generatedMessage = (GeneratedProtoMessage)message;
        if(generatedMessage.unknownFields != null) {
            generatedMessage.unknownFields.write(sb, indent);
        }
    }

    /**
     * Floats and doubles compare raw bits, so -0.0 counts as set and is printed. Unlisted types
     * such as Long are never treated as default, so they print whenever no has method exists.
     */
    private static boolean isDefaultValue(Object o) {
        boolean ret = false;
        if(o instanceof Boolean) {
            ret = !((Boolean)o).booleanValue();
        }
        else {
            if(o instanceof java.lang.Integer) {
                ret = ((java.lang.Integer)o).intValue() == 0;
                return ret;
            }
            if(o instanceof Float) {
                ret = Float.floatToRawIntBits(((Float)o).floatValue()) == 0;
                return ret;
            }
            if(o instanceof Double) {
                ret = Double.doubleToRawLongBits(((Double)o).doubleValue()) == 0L;
                return ret;
            }
            if(o instanceof String) {
                ret = o.equals("");
                return ret;
            }
            if(o instanceof ImmutableBytes) {
                ret = o.equals(ImmutableBytes.EMPTY);
                return ret;
            }
            if(o instanceof ProtoMessage) {
                // Compares identity, not equality, so only the shared default instance counts as
                // default.
                ret = o == ((ProtoMessage)o).getDefaultInstanceForType();
                return ret;
            }
            if(o instanceof Enum) {
                // The enum constant with ordinal 0 counts as default.
                ret = ((Enum)o).ordinal() == 0;
            }
        }
        return ret;
    }

    static void printField(StringBuilder sb, int indent, String name, Object value) {
        // Each list element is printed as its own entry under the same name; an empty list prints
        // nothing.
        if(value instanceof List) {
            Iterator iter = ((List)value).iterator();
            while(true) {
                if(iter.hasNext()) {
                    Object elem = iter.next();
                    TextFormatPrinter.printField(sb, indent, name, elem);
                    continue;
                }
                return;
            }
        }
        if(value instanceof Map) {
            Iterator iter1 = ((Map)value).entrySet().iterator();
            while(true) {
                if(iter1.hasNext()) {
                    Object entry = iter1.next();
                    // Each map entry becomes a nested block with key and value fields under the
                    // map's name.
                    TextFormatPrinter.printField(sb, indent, name, ((Map.Entry)entry));
                    continue;
                }
                return;
            }
        }
        sb.append('\n');
        TextFormatPrinter.appendIndent(indent, sb);
        // Convert the camel-case field name to snake case.
        if(!name.isEmpty()) {
            StringBuilder sb1 = new StringBuilder();
            sb1.append(((char)Character.toLowerCase(name.charAt(0))));
            for(int i = 1; i < name.length(); ++i) {
                char lower = name.charAt(i);
                if(Character.isUpperCase(lower)) {
                    sb1.append("_");
                }
                sb1.append(((char)Character.toLowerCase(lower)));
            }
            name = sb1.toString();
        }
        sb.append(name);
        if(value instanceof String) {
            sb.append(": \"");
            // Strings are escaped through their byte form, so they print the same way as byte
            // fields.
            sb.append(TextEscaper.escape(new TextEscaper$5(ImmutableBytes.fromString(((String)value)))));
            sb.append('\"');
            return;
        }
        if(value instanceof ImmutableBytes) {
            sb.append(": \"");
            final ImmutableBytes bs = (ImmutableBytes)value;
            sb.append(TextEscaper.escape(new TextEscaper$5(bs)));
            sb.append('\"');
            return;
        }
        // Nested messages recurse with two more spaces and close with a brace at the outer indent.
        if(value instanceof GeneratedProtoMessage) {
            sb.append(" {");
            TextFormatPrinter.printMessage(((GeneratedProtoMessage)value), sb, indent + 2);
            sb.append("\n");
            TextFormatPrinter.appendIndent(indent, sb);
            sb.append("}");
            return;
        }
        if(value instanceof Map.Entry) {
            sb.append(" {");
            int entryIndent = indent + 2;
            Map.Entry member = (Map.Entry)value;
            TextFormatPrinter.printField(sb, entryIndent, "key", member.getKey());
            TextFormatPrinter.printField(sb, entryIndent, "value", member.getValue());
            sb.append("\n");
            TextFormatPrinter.appendIndent(indent, sb);
            sb.append("}");
            return;
        }
        // Numbers, booleans, enums and any other values print through their string form.
        sb.append(": ");
        sb.append(value);
    }

    private static void appendIndent(int indent, StringBuilder sb) {
        char[] spaces = TextFormatPrinter.SPACES;
        // Appends at most 80 spaces per step; an indent of 100 appends 80 then 20, and zero or a
        // negative indent appends nothing.
        for(int remain = indent; remain > 0; remain -= spaces.length) {
            sb.append(spaces, 0, (remain > spaces.length ? spaces.length : remain));
        }
    }
}
