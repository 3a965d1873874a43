// Stand-in for DataFixerUpper's Codec: encodes to and decodes from a Gson JsonElement.
package com.mojang.serialization;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.LongStream;

public record Codec<A>(Function<A, JsonElement> encode, Function<JsonElement, A> decode) {
    public static final Codec<String> STRING = new Codec<>(JsonPrimitive::new, JsonElement::getAsString);
    public static final Codec<Integer> INT = new Codec<>(JsonPrimitive::new, JsonElement::getAsInt);
    public static final Codec<Long> LONG = new Codec<>(JsonPrimitive::new, JsonElement::getAsLong);
    public static final Codec<Double> DOUBLE = new Codec<>(JsonPrimitive::new, JsonElement::getAsDouble);
    public static final Codec<LongStream> LONG_STREAM = new Codec<>(
        stream -> { JsonArray array = new JsonArray(); stream.forEach(array::add); return array; },
        json -> { List<Long> list = new ArrayList<>(); json.getAsJsonArray().forEach(e -> list.add(e.getAsLong())); return list.stream().mapToLong(Long::longValue); });

    public <B> Codec<B> xmap(Function<A, B> to, Function<B, A> from) { return new Codec<>(b -> encode.apply(from.apply(b)), json -> to.apply(decode.apply(json))); }

    public Codec<List<A>> listOf() {
        return new Codec<>(list -> { JsonArray array = new JsonArray(); list.forEach(a -> array.add(encode.apply(a))); return array; },
            json -> { List<A> list = new ArrayList<>(); json.getAsJsonArray().forEach(e -> list.add(decode.apply(e))); return list; });
    }

    public static <K, V> Codec<Map<K, V>> unboundedMap(Codec<K> keys, Codec<V> values) {
        return new Codec<>(map -> { JsonObject object = new JsonObject(); map.forEach((k, v) -> object.add(keys.encode.apply(k).getAsString(), values.encode.apply(v))); return object; },
            json -> { Map<K, V> map = new HashMap<>(); json.getAsJsonObject().entrySet().forEach(e -> map.put(keys.decode.apply(new JsonPrimitive(e.getKey())), values.decode.apply(e.getValue()))); return map; });
    }

    public MapCodec<A> optionalFieldOf(String name, A defaultValue) { return new MapCodec<>(name, this, defaultValue); }
}
