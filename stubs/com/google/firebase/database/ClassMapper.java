// Part of the Firebase Realtime Database stand-in (the SDK is not served by the registries):
// turns values into the in-memory tree (nodes are key-sorted maps, leaves String, Boolean,
// Long or Double) and back, mapping model classes by their getters, setters and public fields
// under @PropertyName, leaving out what @Exclude marks.
package com.google.firebase.database;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Converts values to and from the key-sorted map tree that the in-memory database stores: toTree
 * runs on each write, put splices a value in by path, and toPlain or fromTree run when a snapshot
 * is read.
 */
final class ClassMapper {
    /** Keys that are 32-bit integers come first, by value; then the others, as strings. */
    static final Comparator<String> KEY_ORDER = (a, b) -> {
        Integer x = asIndex(a), y = asIndex(b);
        if (x != null && y != null) return Integer.compare(x, y);
        if (x != null) return -1;
        if (y != null) return 1;
        return a.compareTo(b);
    };

    private ClassMapper() {}

    private static Integer asIndex(String key) {
        if (!key.matches("-?(0|[1-9][0-9]{0,9})")) return null;
        long value = Long.parseLong(key);
        return value == (int) value ? (int) value : null;
    }

    static Object parseJson(String json) {
        return fromJson(JsonParser.parseString(json));
    }

    private static Object fromJson(JsonElement element) {
        if (element == null || element.isJsonNull()) return null;
        if (element.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            for (JsonElement item : (JsonArray) element) list.add(fromJson(item));
            return toTree(list);
        }
        if (element.isJsonObject()) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> e : ((JsonObject) element).entrySet()) map.put(e.getKey(), fromJson(e.getValue()));
            return toTree(map);
        }
        JsonPrimitive primitive = element.getAsJsonPrimitive();
        if (primitive.isBoolean()) return primitive.getAsBoolean();
        if (primitive.isString()) return primitive.getAsString();
        return toTree(primitive.getAsBigDecimal().doubleValue());
    }

    /** Writes value at path[index..] below node, copying the nodes on the way (snapshots stay as they were). */
    static Object put(Object node, String[] path, int index, Object value) {
        if (index == path.length) return value;
        TreeMap<String, Object> copy = new TreeMap<>(KEY_ORDER);
        if (node instanceof Map) copy.putAll(castMap(node));
        Object child = put(copy.get(path[index]), path, index + 1, value);
        if (child == null) copy.remove(path[index]);
        else copy.put(path[index], child);
        return copy.isEmpty() ? null : copy;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> castMap(Object node) {
        return (Map<String, Object>) node;
    }

    static Object toTree(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) return value;
        // The SDK writes an enum by name() and rejects a Character, but this stub stores
        // toString() for both, so an enum that overrides toString() is stored under that text.
        if (value instanceof Character || value instanceof Enum) return value.toString();
        if (value instanceof Number) {
            double d = ((Number) value).doubleValue();
            if (value instanceof Double || value instanceof Float) {
                return d == Math.rint(d) && Math.abs(d) < 9.0e15 ? (Object) (long) d : (Object) d;
            }
            return ((Number) value).longValue();
        }
        if (value instanceof Map && "timestamp".equals(((Map<?, ?>) value).get(".sv"))) return System.currentTimeMillis();
        TreeMap<String, Object> node = new TreeMap<>(KEY_ORDER);
        // The SDK rejects a map whose keys are not strings, but this stub turns any key into a
        // string with String.valueOf.
        if (value instanceof Map) {
            ((Map<?, ?>) value).forEach((k, v) -> node.put(String.valueOf(k), toTree(v)));
        } else if (value instanceof Collection || value.getClass().isArray()) {
            // This stub writes arrays as index-keyed nodes, whereas the SDK refuses to serialize
            // arrays and asks for Lists.
            Object[] items = value instanceof Collection ? ((Collection<?>) value).toArray() : boxed(value);
            for (int i = 0; i < items.length; i++) node.put(String.valueOf(i), toTree(items[i]));
        } else {
            for (Method getter : value.getClass().getMethods()) {
                String name = getterName(getter);
                if (name != null) node.put(name, toTree(invoke(getter, value)));
            }
            for (Field field : value.getClass().getFields()) {
                if (included(field)) node.put(name(field, field.getName()), toTree(read(field, value)));
            }
        }
        node.values().removeIf(v -> v == null);
        return node.isEmpty() ? null : node;
    }

    private static Object[] boxed(Object array) {
        Object[] items = new Object[Array.getLength(array)];
        for (int i = 0; i < items.length; i++) items[i] = Array.get(array, i);
        return items;
    }

    /** The plain form getValue() gives: maps whose keys are array indexes become lists. */
    static Object toPlain(Object node) {
        if (!(node instanceof Map)) return node;
        Map<String, Object> map = castMap(node);
        int max = -1;
        for (String key : map.keySet()) {
            Integer index = asIndex(key);
            if (index == null || index < 0) max = Integer.MAX_VALUE;
            else max = Math.max(max, index);
        }
        if (max < 2 * map.size()) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i <= max; i++) list.add(toPlain(map.get(String.valueOf(i))));
            return list;
        }
        Map<String, Object> plain = new LinkedHashMap<>();
        map.forEach((k, v) -> plain.put(k, toPlain(v)));
        return plain;
    }

    static Object fromTree(Object node, Type type) {
        if (node == null) return null;
        if (type instanceof WildcardType) return fromTree(node, ((WildcardType) type).getUpperBounds()[0]);
        if (type instanceof ParameterizedType) {
            ParameterizedType generic = (ParameterizedType) type;
            Class<?> raw = (Class<?>) generic.getRawType();
            Type[] args = generic.getActualTypeArguments();
            if (Map.class.isAssignableFrom(raw)) {
                Map<String, Object> map = new LinkedHashMap<>();
                castMap(expect(node, Map.class, type)).forEach((k, v) -> map.put(k, fromTree(v, args[1])));
                return map;
            }
            if (Collection.class.isAssignableFrom(raw)) {
                List<Object> list = new ArrayList<>();
                for (Object v : castMap(expect(node, Map.class, type)).values()) list.add(fromTree(v, args[0]));
                return list;
            }
            return fromTree(node, raw);
        }
        Class<?> target = (Class<?>) type;
        if (target == Object.class || Map.class.isAssignableFrom(target) || Collection.class.isAssignableFrom(target)) {
            return toPlain(node);
        }
        if (target == String.class) return expect(node, String.class, type);
        if (target == Boolean.class || target == boolean.class) return expect(node, Boolean.class, type);
        if (target.isPrimitive() || Number.class.isAssignableFrom(target)) {
            Number n = (Number) expect(node, Number.class, type);
            // The SDK throws for a number outside the 32-bit range, but intValue() here wraps
            // silently; for example, 3000000000 becomes -1294967296.
            if (target == Integer.class || target == int.class) return n.intValue();
            if (target == Long.class || target == long.class) return n.longValue();
            if (target == Float.class || target == float.class) return n.floatValue();
            if (target == Short.class || target == short.class) return n.shortValue();
            if (target == Byte.class || target == byte.class) return n.byteValue();
            return n.doubleValue();
        }
        if (target.isEnum()) {
            @SuppressWarnings({"unchecked", "rawtypes"})
            Object constant = Enum.valueOf((Class) target, (String) expect(node, String.class, type));
            return constant;
        }
        return toObject(castMap(expect(node, Map.class, type)), target);
    }

    private static Object expect(Object node, Class<?> kind, Type type) {
        if (!kind.isInstance(node)) {
            throw new IllegalArgumentException("Failed to convert value of type " + node.getClass().getName() + " to " + type.getTypeName());
        }
        return node;
    }

    private static Object toObject(Map<String, Object> node, Class<?> target) {
        Object object;
        try {
            Constructor<?> constructor = target.getDeclaredConstructor();
            constructor.setAccessible(true);
            object = constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Class " + target.getName() + " needs a constructor without arguments", e);
        }
        for (Method setter : target.getMethods()) {
            String name = setterName(setter);
            if (name != null && node.containsKey(name)) {
                invoke(setter, object, fromTree(node.get(name), setter.getGenericParameterTypes()[0]));
            }
        }
        for (Field field : target.getFields()) {
            String name = name(field, field.getName());
            if (included(field) && !Modifier.isFinal(field.getModifiers()) && node.containsKey(name)) {
                try {
                    field.set(object, fromTree(node.get(name), field.getGenericType()));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return object;
    }

    private static String getterName(Method m) {
        String n = m.getName();
        int prefix = n.startsWith("get") && n.length() > 3 ? 3 : n.startsWith("is") && n.length() > 2 ? 2 : 0;
        if (prefix == 0 || m.getParameterCount() != 0 || m.getReturnType() == void.class || n.equals("getClass")
                || Modifier.isStatic(m.getModifiers()) || excluded(m, n, prefix)) return null;
        return name(m, decapitalize(n.substring(prefix)));
    }

    private static String setterName(Method m) {
        String n = m.getName();
        if (!n.startsWith("set") || n.length() <= 3 || m.getParameterCount() != 1
                || Modifier.isStatic(m.getModifiers()) || excluded(m, n, 3)) return null;
        return name(m, decapitalize(n.substring(3)));
    }

    /** An accessor is left out when it, or the field behind it (Kotlin's name or the property's), has @Exclude. */
    private static boolean excluded(Method m, String methodName, int prefix) {
        if (m.isAnnotationPresent(Exclude.class)) return true;
        String property = decapitalize(methodName.substring(prefix));
        Field field = declaredField(m.getDeclaringClass(), property);
        if (field == null) field = declaredField(m.getDeclaringClass(), "is" + methodName.substring(prefix));
        return field != null && field.isAnnotationPresent(Exclude.class);
    }

    private static Field declaredField(Class<?> type, String name) {
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                return c.getDeclaredField(name);
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        return null;
    }

    private static boolean included(Field field) {
        int modifiers = field.getModifiers();
        return !Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !field.isAnnotationPresent(Exclude.class);
    }

    private static String name(java.lang.reflect.AnnotatedElement element, String fallback) {
        PropertyName annotated = element.getAnnotation(PropertyName.class);
        return annotated != null ? annotated.value() : fallback;
    }

    private static String decapitalize(String name) {
        return Character.toLowerCase(name.charAt(0)) + name.substring(1);
    }

    private static Object invoke(Method method, Object target, Object... args) {
        try {
            return method.invoke(target, args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot call " + method, e);
        }
    }

    private static Object read(Field field, Object target) {
        try {
            return field.get(target);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
